/*
 * Sends the events gathered in the watcherData builder as a ContentList, after attaching the
 * shared header to that same builder. Callers add events to watcherData before encoding. Because
 * encodeBody changes the builder in place, each call replaces the header. Before building, each
 * event with actionId 10501, 10502 or 10601 is written to the debug log with the fields of its
 * kind. Null entries and other ids are not logged.
 */
package com.zentezo.carfm.network.packet;

import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.ContentList;
import com.zentezo.carfm.proto.ContentListBuilder;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.WatcherEvent;

import java.util.Collections;
import java.util.List;

public final class WatcherReportPacket extends BasePacket {
	/**
	 * Created once per packet and public, so events added here remain across repeated encode
	 * calls.
	 */
	public ContentListBuilder watcherData = ContentList.newBuilder();

	@Override
	public final byte[] encodeBody() {
		ContentListBuilder builder = watcherData;
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField0 |= 1;
		// The loop reads through an unmodifiable view, so logging cannot change the event list.
		List<WatcherEvent> items = Collections.unmodifiableList(watcherData.items);
		for (int i = 0; i < items.size(); i++) {
			WatcherEvent event = items.get(i);
			if (event != null) {
				// Each known action id logs its own field set; for 10502 these include ip, port
				// and error details.
				if (event.actionId == 10502) {
					Logger.debug(
							"watcher data actionId=%s,Time=%s,NetType=%s，ErrType=%s，ErrCode=%s,Op=%s，Ip=%s,Port=%s,IfSuc=%s",
							new Object[] { Integer.valueOf(event.actionId), Integer.valueOf(event.time),
									Integer.valueOf(event.netType), Integer.valueOf(event.errType),
									Integer.valueOf(event.errCode), Integer.valueOf(event.op),
									Integer.valueOf(event.ip), Integer.valueOf(event.port),
									Integer.valueOf(event.ifSuccess) });
				} else if (event.actionId == 10501) {
					Logger.debug(
							"watcher data actionId=%s,Time=%s,Cost=%s，ErrType=%s，ErrCode=%s,UploadSize=%s，Speed=%s,Id=%s,IfSuc=%s",
							new Object[] { Integer.valueOf(event.actionId), Integer.valueOf(event.time),
									Integer.valueOf(event.cost), Integer.valueOf(event.errType),
									Integer.valueOf(event.errCode), Integer.valueOf(event.uploadSize),
									Integer.valueOf(event.speed), Long.valueOf(event.id),
									Integer.valueOf(event.ifSuccess) });
				} else if (event.actionId == 10601) {
					Logger.debug("watcher data actionId=%s,Time=%s,InterruptCount=%s,material=%s", new Object[] {
							Integer.valueOf(event.actionId), Integer.valueOf(event.time),
							Integer.valueOf(event.interruptCount), Integer.valueOf(event.material) });
				}
			}
		}
		ContentList msg = watcherData.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}

}
