/*
 * Serializable holder for one image's location, size and encoding settings; ImageSet fills it
 * field by field from a protocol message.
 */
package com.zentezo.carfm.model;

import java.io.Serializable;

/**
 * Image Info.
 * 
 */
public final class ImageInfo implements Serializable {

    /********************************************************
     * Member Variables define here **
     ********************************************************/
    public String url;

    public String path;

    public int width;

    public int height;

    public boolean progressive;

    public int quality;

    public String format;
}
