/*
 * Accumulates the fields of an AuthMessage along with a presence mask, then copies them into a new
 * AuthMessage when build is called. The payload and flags setters and mergeFrom each store a value
 * and set its bit. build passes on only the low five bits, so the resulting message writes exactly
 * the fields marked here. A builder is obtained within the package, filled, and built; building
 * does not reset it, so it can be built again.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;
import com.google.protobuf.ByteString;

/**
 * Builds a AuthMessage. Bits up to 0x1f mark set fields as in the message.
 */
public final class AuthMessageBuilder extends k {

    /**
     * Starts as the shared default Header, and mergeFrom compares against it by identity to choose
     * between merging and plain replacement.
     */
    public Header header = Header.getDefaultInstance();
    public Object sessionId = "";
    public Object appName = "";
    public ByteString payload = ByteString.EMPTY;
    public int flags = 0;
    /**
     * Presence mask: 0x1 header, 0x2 sessionId, 0x4 appName, 0x8 payload, 0x10 flags.
     */
    public int bitField;

    AuthMessageBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private AuthMessageBuilder buildPartial() {
        return new AuthMessageBuilder().mergeFrom(build());
    }

    public AuthMessageBuilder setPayload(ByteString value) {
        bitField |= 0x8;
        this.payload = value;
        return this;
    }

    public AuthMessageBuilder setFlags(int value) {
        bitField |= 0x10;
        this.flags = value;
        return this;
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     */
    public AuthMessageBuilder mergeFrom(AuthMessage other) {
        if ((other.bitField & 0x1) == 0x1) {
            // Merging happens only when this builder already holds its own non-default header;
            // otherwise it adopts other's header as is, as a fresh builder always does.
            if ((bitField & 0x1) == 0x1 && header != Header.getDefaultInstance()) {
                header = Header.newBuilder(header).mergeFrom(other.header).build();
            } else {
                header = other.header;
            }
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            sessionId = other.sessionId;
            bitField |= 0x2;
        }
        if ((other.bitField & 0x4) == 0x4) {
            appName = other.appName;
            bitField |= 0x4;
        }
        if ((other.bitField & 0x8) == 0x8) {
            payload = other.payload;
            bitField |= 0x8;
        }
        if ((other.bitField & 0x10) == 0x10) {
            flags = other.flags;
            bitField |= 0x10;
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     */
    public AuthMessage build() {
        AuthMessage message = new AuthMessage();
        message.header = header;
        message.sessionId = sessionId;
        message.appName = appName;
        message.payload = payload;
        message.flags = flags;
        // Masking with 0x1f drops any bit above the five fields.
        message.bitField = bitField & 0x1f;
        return message;
    }
}
