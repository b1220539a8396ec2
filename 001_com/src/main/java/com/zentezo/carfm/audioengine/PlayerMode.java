/*
 * Holds the three int codes for the whitelist check, with no instances or logic.
 */
package com.zentezo.carfm.audioengine;

/**
 * Verdicts of UrlPlayer.checkWhiteList on the device model.
 */
public final class PlayerMode {
    public static final int UNCHECKED = 0;
    public static final int WHITE_LISTED = 1;
    public static final int NOT_WHITE_LISTED = 2;
}
