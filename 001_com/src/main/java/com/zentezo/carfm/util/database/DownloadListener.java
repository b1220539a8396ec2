/*
 * Marker type for entries of DownloadDao.listeners; it declares no methods.
 */
package com.zentezo.carfm.util.database;

public interface DownloadListener {
}
