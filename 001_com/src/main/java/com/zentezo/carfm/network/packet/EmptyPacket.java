/*
 * Encodes a RecordMessage whose only content is the shared header from buildHead, marked by bit 1
 * of the builder's mask. It throws UninitializedMessageException if the built message is missing
 * required fields.
 */
package com.zentezo.carfm.network.packet;

import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.RecordMessage;
import com.zentezo.carfm.proto.RecordMessageBuilder;

public final class EmptyPacket extends BasePacket {

    @Override
    public final byte[] encodeBody() {
        RecordMessageBuilder builder = RecordMessage.newBuilder();

        Header head = buildHead();
        if (head == null) {
            throw new NullPointerException();
        }
        builder.header = head;
        builder.bitField |= 1;
        RecordMessage msg = builder.build();
        if (!msg.isInitialized()) {
            throw new UninitializedMessageException(msg);
        }
        return msg.toByteArray();
    }

}
