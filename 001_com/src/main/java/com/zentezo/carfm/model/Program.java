/*
 * A plain holder for a program's identity, counts and artwork. Every field is public and mutable,
 * and all default to Java's zeros and nulls except images.
 */
package com.zentezo.carfm.model;

/**
 * A program of a radio, as the programs, playlist, downloads and uploads tables hold it.
 */
public final class Program {

    public long id;

    public long radioId;

    public long realRadioId;

    public String name;

    public int duration;

    public int createTime;

    /**
     * The user id of the program's jockey.
     */
    public long jockey;

    public String shareUrl;

    public String imageUrl;

    public int downloadCount;

    public int sharedCount;

    public int laudedCount;

    public int replayCount;

    /**
     * isImageText is a separate field from bit 4 of flags; nothing here keeps the two in step.
     */
    public boolean isImageText;

    /**
     * Bit 1 marks the program as liked by the logged-in user, bit 4 as image-text.
     */
    public int flags;

    /**
     * The low (cover) and high (thumb) audio files. Never null after construction.
     */
    public ImageSet images = new ImageSet();
}
