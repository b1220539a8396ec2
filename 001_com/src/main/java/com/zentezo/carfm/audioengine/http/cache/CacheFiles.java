/*
 * Maps each url to a base name under the media cache directory and keeps three files per name,
 * plus one shared access-time index. A download starts with createRangeRecord, which marks the
 * whole file missing. updateLength fills in the real end once the length is known, and getRange
 * gives the next missing span from an offset. loadProperties and saveProperties expose the raw
 * range list, while updateAccessTime and deleteCache drive least-recently-used eviction through
 * the index. The synchronized methods call each other freely, because the class lock is reentrant.
 */
package com.zentezo.carfm.audioengine.http.cache;

import android.webkit.URLUtil;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.StoragePaths;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The player's cache files in getCacheDir(), named after URLUtil.guessFileName(url): X.tmp while
 * downloading, X.cached once complete, and X.prop, the byte ranges still missing (start to
 * ByteRange; empty means complete). temp_files_mgr.prop indexes the names with their last access
 * time, so a full disk can be freed oldest first. The download and player threads share these
 * files, so every method holds the class lock.
 */
public final class CacheFiles {
    /**
     * Lives in the same media/ directory as the cache files, so it moves with getCacheDir.
     */
    private static final String INDEX_FILE = "temp_files_mgr.prop";

    /**
     * The media/ directory under the cache path LizhiFMCore.initDirectories chooses, ending in '/'.
     */
    public static String getCacheDir() {
        // Computed afresh on every call with no caching, so when external storage becomes writable
        // or goes away, later calls look in another directory.
        String cachePath = AppContext.getAppContext().getCacheDir().getAbsolutePath() + "/";
        if (DeviceUtils.isExternalStorageWritable()) {
            cachePath = StoragePaths.cacheDir;
        }
        return cachePath + "media/";
    }

    /**
     * Only the guessed file name counts, so two urls that guess to the same name share all three
     * files and one index entry.
     */
    private static String getName(String url) {
        return URLUtil.guessFileName(url, null, null);
    }

    /**
     * Only builds the path; whether the file exists is not checked.
     */
    public static String getCachePath(String url) {
        return getCacheDir() + getName(url) + ".cached";
    }

    /**
     * Null entries never match, and neither does a null name; for example {"a", null, "a"} with
     * "a" gives 2.
     */
    public static int countMatches(String[] names, String name) {
        int count = 0;
        for (String s : names) {
            if (s != null && s.equals(name)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A missing path or a directory gives an empty Properties. On a read error the half-filled
     * object is replaced by an empty one, so callers never see part of a file.
     */
    private static synchronized Properties load(File file) {
        Properties prop = new Properties();
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                prop.load(in);
            } catch (Exception e) {
                Logger.error(e);
                prop = new Properties();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
        }
        return prop;
    }

    /**
     * Creates the parent directory first, so the first save into a fresh media/ works, then
     * overwrites the whole file. Failures are only logged, so a caller cannot tell that nothing
     * was written.
     */
    private static synchronized void save(File file, Properties prop) {
        OutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            prop.store(out, null);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    private static File getIndexFile() {
        return new File(getCacheDir() + INDEX_FILE);
    }

    /**
     * Deletes the .cached, .tmp and .prop files of the url and its index entry.
     */
    public static synchronized void removeCache(String url) {
        deleteFiles(getName(url));
    }

    private static synchronized void deleteFiles(String name) {
        Logger.debug("CacheFiles delete %s", name);
        String base = getCacheDir() + name;
        // File.delete just returns false for a missing file, so a name that has only some of its
        // files is cleaned up without error.
        new File(base + ".cached").delete();
        new File(base + ".tmp").delete();
        new File(base + ".prop").delete();
        Properties index = load(getIndexFile());
        // The index is rewritten only when it actually held the name.
        if (index.remove(name) != null) {
            save(getIndexFile(), index);
        }
    }

    /**
     * Frees space for the url's download: deletes the least recently used entries other than the
     * url's own until at least size bytes are freed, and at least one entry. Returns the bytes
     * freed.
     */
    public static synchronized long deleteCache(String url, long size, boolean keepUrl) {
        // keep stays null when keepUrl is false, and equals(null) is false, so every entry, the
        // url's own included, may then be evicted.
        String keep = keepUrl ? getName(url) : null;
        long freed = 0L;
        boolean deleted = false;
        // deleted makes the loop run at least once, so even a size of 0 evicts one entry if any is
        // eligible; after that it goes on until freed reaches size. Example: size 5 MB with
        // eligible entries of 3 MB and 4 MB, oldest first. The first pass frees 3 (3 < 5), the
        // second frees 4 (7), and the loop ends.
        while (!deleted || freed < size) {
            CacheFile oldest = null;
            // The index is read again on each pass, so entries already deleted are no longer seen.
            for (CacheFile file : listCacheFiles(null)) {
                if (!file.name.equals(keep) && (oldest == null || file.accessTime < oldest.accessTime)) {
                    oldest = file;
                }
            }
            // Nothing eligible is left, so the returned count may fall short of size.
            if (oldest == null) {
                break;
            }
            String base = getCacheDir() + oldest.name;
            // Sizes are taken before deleting. The .prop file is not counted and a missing file
            // adds 0, so an entry with no files still counts as the one required deletion.
            freed += new File(base + ".cached").length() + new File(base + ".tmp").length();
            deleteFiles(oldest.name);
            deleted = true;
        }
        return freed;
    }

    /**
     * Records the access time of the url's files in the index. With onlyIfPresent, a url not yet
     * indexed is left out.
     */
    public static synchronized void updateAccessTime(String url, long time, boolean onlyIfPresent) {
        Properties index = load(getIndexFile());
        String name = getName(url);
        // Without onlyIfPresent a new name is added. The time is stored as a decimal string, which
        // listCacheFiles parses back.
        if (!onlyIfPresent || index.containsKey(name)) {
            index.setProperty(name, String.valueOf(time));
            save(getIndexFile(), index);
        }
    }

    /**
     * The index entries other than except, in no particular order.
     */
    public static synchronized List<CacheFile> listCacheFiles(CacheFile except) {
        List<CacheFile> files = new ArrayList<CacheFile>();
        for (Map.Entry<Object, Object> entry : load(getIndexFile()).entrySet()) {
            String name = (String) entry.getKey();
            // except matches by name only; its accessTime is ignored.
            if (except != null && except.name.equals(name)) {
                continue;
            }
            // A value that does not parse leaves time at 0, which makes that entry the oldest and
            // so the first one deleteCache evicts.
            long time = 0L;
            try {
                time = Long.parseLong((String) entry.getValue());
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
            files.add(new CacheFile(name, time));
        }
        return files;
    }

    /**
     * Uses the same base name as the .cached and .tmp files. A missing .prop file loads as empty,
     * which reads as nothing missing.
     */
    public static synchronized Properties loadProperties(String url) {
        return load(new File(getCacheDir() + getName(url) + ".prop"));
    }

    public static synchronized void saveProperties(String url, Properties prop) {
        save(new File(getCacheDir() + getName(url) + ".prop"), prop);
    }

    /**
     * Reads the "start-end" values back into ByteRanges, ordered by start. Entries that do not
     * parse are left out.
     */
    public static TreeMap<Long, ByteRange> toRangeMap(Properties prop) {
        // Keys are ignored and the map is keyed by the start parsed from each value. If two values
        // share a start, the one met last in the Properties' iteration order wins.
        TreeMap<Long, ByteRange> map = new TreeMap<Long, ByteRange>();
        for (Map.Entry<Object, Object> entry : prop.entrySet()) {
            String value = (String) entry.getValue();
            // A value without '-' gives -1 here, and substring(0, -1) throws, so that entry is
            // logged and skipped. Example: "300-499" becomes start 300, end 499.
            int dash = value.indexOf('-');
            try {
                ByteRange range = new ByteRange(Long.parseLong(value.substring(0, dash)),
                        Long.parseLong(value.substring(dash + 1)));
                map.put(range.start, range);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return map;
    }

    /**
     * Records the whole file as missing: one range from 0 to length - 1. Long.MAX_VALUE stands for
     * an unknown length.
     */
    public static synchronized void createRangeRecord(String url, long length) {
        // A fresh Properties replaces every earlier range of the url. Example: length 1000 saves
        // key "0" with value "0-999"; length Long.MAX_VALUE saves end Long.MAX_VALUE - 1, the
        // unknown-length marker.
        Properties prop = new Properties();
        ByteRange range = new ByteRange(0L, length - 1L);
        prop.setProperty(String.valueOf(range.start), range.toString());
        saveProperties(url, prop);
    }

    /**
     * Gives the range whose end is still unknown (Long.MAX_VALUE - 1) the real last offset.
     */
    public static synchronized void updateLength(String url, long length) {
        // Zero or negative lengths are ignored, so the marker stays until a real length arrives.
        if (length <= 0L) {
            return;
        }
        Properties prop = loadProperties(url);
        TreeMap<Long, ByteRange> map = toRangeMap(prop);
        for (ByteRange range : map.values()) {
            // Every range still carrying the marker is updated. Its key is its start, so
            // setProperty overwrites that same entry. Example: a range starting at 500 with the
            // marker end and length 1000 becomes "500-999".
            if (range.end == Long.MAX_VALUE - 1L) {
                range.end = length - 1L;
                prop.setProperty(String.valueOf(range.start), range.toString());
            }
        }
        // Saved even when no range changed.
        saveProperties(url, prop);
    }

    /**
     * The first missing range that ends past offset, starting no earlier than offset. null when
     * nothing is missing from offset on.
     */
    public static synchronized ByteRange getRange(String url, long offset) {
        // Ranges come in ascending start order. Example: with 0-99 and 300-499 missing and offset
        // 350, 0-99 ends before the offset, so 350-499 is returned; offset 120 gives 300-499
        // unchanged. A new ByteRange is returned, so the caller may change it without touching the
        // file.
        for (ByteRange range : toRangeMap(loadProperties(url)).values()) {
            if (range.end > offset) {
                return new ByteRange(Math.max(range.start, offset), range.end);
            }
        }
        return null;
    }
}
