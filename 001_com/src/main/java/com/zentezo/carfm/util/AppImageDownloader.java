/*
 * Implements Universal Image Loader's ImageDownloader by forwarding every stream request, with its
 * URI and extra unchanged, to the BaseImageDownloader given at construction.
 */
package com.zentezo.carfm.util;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's image downloader: streams come from the wrapped downloader. service is the core
 * service's cache service, set once the service connects (CoreServiceConnection).
 */
public class AppImageDownloader implements ImageDownloader {

    public Object service;
    private final BaseImageDownloader downloader;

    public AppImageDownloader(BaseImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // Exceptions from the wrapped downloader propagate as they are, and a null downloader
        // passed to the constructor fails here on the first request.
        return downloader.getStream(imageUri, extra);
    }
}
