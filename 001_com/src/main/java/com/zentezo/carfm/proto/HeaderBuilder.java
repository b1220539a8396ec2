/*
 * Collects Header field values and presence bits through chainable setters or mergeFrom, and
 * build() copies them into a new Header. The builder and the messages it builds share the same
 * String or ByteString objects. clone produces an independent builder by building a Header first
 * and merging that result into a fresh builder.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

/**
 * Builds a Header. Bits up to 0x3f mark set fields as in the message.
 */
public final class HeaderBuilder extends k {

    public int clientType = 0;
    public Object deviceId = "";
    public Object accountId = "";
    public Object channel = "";
    public long uid = 0L;
    public Object userId = "";
    /**
     * Same bit layout as Header.bitField, from 0x1 for clientType through 0x20 for userId.
     */
    public int bitField;

    HeaderBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        // Returns a new HeaderBuilder, not a Header.
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private HeaderBuilder buildPartial() {
        return new HeaderBuilder().mergeFrom(build());
    }

    public HeaderBuilder setClientType(int value) {
        bitField |= 0x1;
        this.clientType = value;
        return this;
    }

    public HeaderBuilder setDeviceId(String value) {
        bitField |= 0x2;
        this.deviceId = value;
        return this;
    }

    public HeaderBuilder setAccountId(String value) {
        bitField |= 0x4;
        this.accountId = value;
        return this;
    }

    public HeaderBuilder setChannel(String value) {
        bitField |= 0x8;
        this.channel = value;
        return this;
    }

    public HeaderBuilder setUid(long value) {
        bitField |= 0x10;
        this.uid = value;
        return this;
    }

    public HeaderBuilder setUserId(String value) {
        bitField |= 0x20;
        this.userId = value;
        return this;
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     */
    public HeaderBuilder mergeFrom(Header other) {
        // Fields that other leaves unset do not touch this builder's values or bits, so merging
        // the default Header changes nothing.
        if ((other.bitField & 0x1) == 0x1) {
            clientType = other.clientType;
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            deviceId = other.deviceId;
            bitField |= 0x2;
        }
        if ((other.bitField & 0x4) == 0x4) {
            accountId = other.accountId;
            bitField |= 0x4;
        }
        if ((other.bitField & 0x8) == 0x8) {
            channel = other.channel;
            bitField |= 0x8;
        }
        if ((other.bitField & 0x10) == 0x10) {
            uid = other.uid;
            bitField |= 0x10;
        }
        if ((other.bitField & 0x20) == 0x20) {
            userId = other.userId;
            bitField |= 0x20;
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     */
    public Header build() {
        Header message = new Header();
        message.clientType = clientType;
        message.deviceId = deviceId;
        message.accountId = accountId;
        message.channel = channel;
        message.uid = uid;
        message.userId = userId;
        // The setters only use bits 0x1 to 0x20, so the 0x3f mask keeps all of them; for example
        // 0x12 (deviceId and uid) passes through as 0x12.
        message.bitField = bitField & 0x3f;
        return message;
    }
}
