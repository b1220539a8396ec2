/*
 * Static helper for creating directories; an existing path, even a plain file, is left as it is.
 */
package com.zentezo.carfm.util;

import java.io.File;

public final class FileUtils {

    /**
     * Makes the directory at path, with its parents, when it does not exist yet.
     */
    public static void prepareDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
