/*
 * Builds Extras messages; with no fields to hold, build always returns a new empty Extras and
 * mergeFrom leaves the builder as it was.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

/**
 * Builds a Extras.
 */
public final class ExtrasBuilder extends k {

    public int bitField;

    ExtrasBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        // The copy goes through build and mergeFrom, so it is simply a new empty builder.
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private ExtrasBuilder buildPartial() {
        return new ExtrasBuilder().mergeFrom(build());
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     */
    public ExtrasBuilder mergeFrom(Extras other) {
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     */
    public Extras build() {
        // A new instance on each call, not the shared default.
        Extras message = new Extras();
        return message;
    }
}
