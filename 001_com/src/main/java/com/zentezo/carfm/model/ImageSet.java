/*
 * Pairs a cover ImageInfo with a thumbnail ImageInfo and can fill both from a ProtoImageSet. Both
 * start as fresh empty objects, so a side the message lacks keeps null strings and zero numbers
 * instead of becoming null.
 */
package com.zentezo.carfm.model;

import com.zentezo.carfm.proto.ProtoImageSet;
import com.zentezo.carfm.util.StringUtils;

import java.io.Serializable;

/**
 * Cover and thumbnail image info.
 * 
 */
public final class ImageSet implements Serializable {

    /********************************************************
     * Member Variables define here **
     ********************************************************/

    public ImageInfo cover = new ImageInfo();

    public ImageInfo thumb = new ImageInfo();

    /********************************************************
     * Construction **
     ********************************************************/
    public ImageSet() {

    }

    public ImageSet(ProtoImageSet ps) {
        this();
        if (ps.hasCover()) {
            // The full URL is the set's base URL joined directly to the image's relative URL, with
            // a fixed CDN host when the base is empty; no slash is inserted, so the base must end
            // with any separator it needs.
            cover.url = (StringUtils.isEmpty(ps.getBaseUrl()) ? "http://cdn.audiohost.example" : ps.getBaseUrl())
                    + ps.cover.getUrl();
            cover.path = ps.cover.getPath();
            cover.width = ps.cover.width;
            cover.height = ps.cover.height;
            cover.progressive = ps.cover.progressive;
            cover.quality = ps.cover.quality;
            cover.format = ps.cover.getFormat();
        }
        if (ps.hasThumb()) {
            // The thumbnail uses the same base-URL rule as the cover, so an empty base gives both
            // images the same fallback host.
            thumb.url = (StringUtils.isEmpty(ps.getBaseUrl()) ? "http://cdn.audiohost.example" : ps.getBaseUrl())
                    + ps.thumb.getUrl();
            thumb.path = ps.thumb.getPath();
            thumb.width = ps.thumb.width;
            thumb.height = ps.thumb.height;
            thumb.progressive = ps.thumb.progressive;
            thumb.quality = ps.thumb.quality;
            thumb.format = ps.thumb.getFormat();
        }
    }
}
