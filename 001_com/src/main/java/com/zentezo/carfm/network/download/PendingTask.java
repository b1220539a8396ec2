/*
 * A queue entry for the download thread, compared by program id only.
 */
package com.zentezo.carfm.network.download;

import com.zentezo.carfm.model.Download;

/**
 * A queued download: the program and the path of its media file (its state is kept beside it in
 * mediaPath + ".prop"). Two tasks are equal when they download the same program, so
 * removeDownload can match a task built without a path.
 */
final class PendingTask {

    final Download download;
    final String mediaPath;

    PendingTask(Download download, String mediaPath) {
        this.download = download;
        this.mediaPath = mediaPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PendingTask && ((PendingTask) o).download.programId == download.programId;
    }

    @Override
    public int hashCode() {
        // Depends only on programId, like equals, so hash-based lookups agree with equals even
        // when mediaPath differs.
        return (int) (download.programId ^ (download.programId >>> 32));
    }
}
