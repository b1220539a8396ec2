package com.zentezo.carfm;

/**
 * Raw resource IDs, type 0x05, opened with Resources.openRawResource.
 */
public final class R$raw {
    public static final int noise=0x7f050000;
    public static final int vera=0x7f050001;
}
