/*
 * Encodes a TimedMessage with the shared header, plus the timestamp and the sequence (the latter
 * sent as the code field). Each of the two is sent only when it is not negative. A value of -1
 * leaves its field unset; zero is still sent.
 */
package com.zentezo.carfm.network.packet;

import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.TimedMessage;
import com.zentezo.carfm.proto.TimedMessageBuilder;

public final class TimedPacket extends BasePacket {
	public long timestamp;
	public int sequence;

	@Override
	public final byte[] encodeBody() {
		TimedMessageBuilder builder = TimedMessage.newBuilder();
		if (timestamp >= 0L) {
			builder.setTimestamp(timestamp);
		}
		if (sequence >= 0) {
			builder.setCode(sequence);
		}
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField |= 1;
		TimedMessage msg = builder.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}
}
