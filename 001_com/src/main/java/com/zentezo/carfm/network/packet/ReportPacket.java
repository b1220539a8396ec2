/*
 * Encodes a ReportMessage with the shared header and these fields: a key suffixed "@id" or "@fm",
 * the page index and count, optional flags and an optional retry limit.
 */
package com.zentezo.carfm.network.packet;

import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.ReportMessage;
import com.zentezo.carfm.proto.ReportMessageBuilder;

public final class ReportPacket extends BasePacket {
	public long userId;
	public int pageIndex;
	public int pageCount;
	public int maxRetries;
	public int flags;
	public String format;

	@Override
	public final byte[] encodeBody() {
		ReportMessageBuilder builder = ReportMessage.newBuilder();
		// A userId of 42 gives the key "42@id". Negative ids such as -1 skip this step.
		if (userId >= 0L) {
			builder.setKey(userId + "@id");
		}
		// Page index and count are always set, zero included.
		builder.setPageIndex(pageIndex);
		builder.setPageCount(pageCount);
		// Zero flags are still sent; only negative values are left out.
		if (flags >= 0) {
			builder.setFlags(flags);
		}
		// only when bit 0x20 of the builder's field mask is not yet set
		if ((format != null) && ((builder.bitField & 0x20) != 32)) {
			builder.setKey(format + "@fm");
		}
		// Only a positive retry count is sent; 0 leaves the field unset.
		if (maxRetries > 0) {
			builder.setMaxRetries(maxRetries);
		}
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField |= 1;
		ReportMessage msg = builder.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}

}
