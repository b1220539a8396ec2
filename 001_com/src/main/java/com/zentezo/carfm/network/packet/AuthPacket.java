/*
 * Turns the authentication fields into AuthMessage protobuf bytes, with the common header from
 * BasePacket. Null strings, a null or empty payload and flags of zero or less are left out. The
 * header is attached with bit 1 of the builder's mask. If the built message lacks required fields,
 * encoding throws instead of returning bytes.
 */
package com.zentezo.carfm.network.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.proto.AuthMessage;
import com.zentezo.carfm.proto.AuthMessageBuilder;
import com.zentezo.carfm.proto.Header;

public final class AuthPacket extends BasePacket {

	public String sessionId;
	public String appName;
	public byte[] payload;
	/**
	 * Sent only when above zero, so 0 and negative values both mean no flags.
	 */
	public int flags;

	@Override
	public final byte[] encodeBody() {
		AuthMessageBuilder builder = AuthMessage.newBuilder();
		if (sessionId != null) {
			String sidStr = sessionId;
			if (sidStr == null) {
				throw new NullPointerException();
			}
			builder.bitField |= 2;
			builder.sessionId = sidStr;
		}
		if (appName != null) {
			String appStr = appName;
			if (appStr == null) {
				throw new NullPointerException();
			}
			builder.bitField |= 4;
			builder.appName = appStr;
		}
		// copyFrom copies the array, so changes made to payload after this line do not reach the
		// message.
		if ((payload != null) && (payload.length > 0)) {
			builder.setPayload(ByteString.copyFrom(payload));
		}
		if (flags > 0) {
			builder.setFlags(flags);
		}
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField |= 1;
		AuthMessage msg = builder.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}

}
