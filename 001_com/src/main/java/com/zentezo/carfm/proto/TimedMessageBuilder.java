/*
 * Mutable builder for TimedMessage: the setters and header field record presence in bitField with
 * the message's own bit values, and build() copies all three fields and the bits into a new
 * TimedMessage. clone() goes through buildPartial, which builds a message and replays it into a
 * fresh builder.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

public final class TimedMessageBuilder extends k
        implements TimedMessageOrBuilder {

    public Header header = Header.getDefaultInstance();
    private long timestamp;
    private int code;
    /**
     * Bits 0x1 header, 0x2 timestamp, 0x4 code; build() maps them one to one.
     */
    public int bitField;


    TimedMessageBuilder() {
    }

    private TimedMessageBuilder buildPartial() {
        TimedMessageBuilder builder = new TimedMessageBuilder();
        TimedMessage message = build();
        if (message != TimedMessage.getDefaultInstance()) {
            if ((message.bitField & 0x00000001) == 0x00000001) {
                Header value = message.header;
                // A fresh builder has bitField 0, so the message's header is taken as is.
                if ((builder.bitField & 0x00000001) == 0x00000001 &&
                        builder.header != Header.getDefaultInstance()) {
                    builder.header =
                            Header.newBuilder(builder.header).mergeFrom(value).build();
                } else {
                    builder.header = value;
                }
                builder.bitField |= 0x00000001;
            }
            if ((message.bitField & 0x00000002) == 0x00000002) {
                long value = message.timestamp;
                // Goes through the setter so bit 0x2 is set along with the value.
                builder.setTimestamp(value);

            }
            if ((message.bitField & 0x00000004) == 0x00000004) {
                int value = message.code;
                builder.setCode(value);
            }
        }

        return builder;
    }

    /**
     * Sets bit 0x4 so the built message writes code even when it is 0; returns this for chaining.
     */
    public TimedMessageBuilder setCode(int value) {
        bitField |= 0x00000004;
        code = value;

        return this;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    /**
     * Marks timestamp present through bit 0x2, so a zero timestamp is still written.
     */
    public TimedMessageBuilder setTimestamp(long value) {
        bitField |= 0x00000002;
        timestamp = value;

        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Copies fields regardless of their bits; the bits alone decide what the message serializes.
     */
    public TimedMessage build() {
        TimedMessage message = new TimedMessage();
        int bidField = bitField;
        int messageBitField = 0x00000000;
        if ((bidField & 0x00000001) == 0x00000001) {
            messageBitField |= 0x00000001;
        }
        message.header = header;
        if ((bidField & 0x00000002) == 0x00000002) {
            messageBitField |= 0x00000002;
        }
        message.timestamp = timestamp;
        if ((bidField & 0x00000004) == 0x00000004) {
            messageBitField |= 0x00000004;
        }
        message.code = code;
        message.bitField = messageBitField;
        return message;
    }
}
