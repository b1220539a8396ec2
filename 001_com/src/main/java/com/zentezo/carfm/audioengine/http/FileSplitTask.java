/*
 * A download task that writes into a local cache file through a RandomAccessFile and keeps the
 * cache's record of missing byte ranges current. wakeWaiters prepares the task: it asks CacheFiles
 * for the missing range at the offset, opens or creates the file, sets startPos and endPos,
 * reports them to the listener and seeks there. writeChunk writes downloaded bytes, deleting cache
 * entries when storage runs out. isComplete cuts the written span out of the range record, saves
 * it, closes the file and reports whether any range remains. readFirstChunk reads the first 10
 * bytes without moving the write position.
 */
package com.zentezo.carfm.audioengine.http;

import android.content.Context;

import com.zentezo.carfm.audioengine.http.cache.ByteRange;
import com.zentezo.carfm.audioengine.http.cache.CacheFile;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public final class FileSplitTask extends SplitTask {
   /**
    * Null until wakeWaiters opens it, and null again after isComplete closes it or opening fails;
    * writeChunk then drops data and readFirstChunk returns null.
    */
   private RandomAccessFile bufferFile = null;
   private final String filePath;
   /**
    * The task's starting position; wakeWaiters moves it to startPos, and isComplete uses it as the
    * start of the written range.
    */
   private long offset;

   protected FileSplitTask(Context context, DownloadRequest request, long start, String path, TaskListener listener) {
      super(context, request, listener);
      this.filePath = path;
      this.offset = start;
   }

   @Override
   protected final boolean wakeWaiters() {
      boolean fileReady = true;
      boolean result = false;

      try {
         ByteRange range = CacheFiles.getRange(this.url, this.offset);
         Logger.debug("[initSplit] range = %s", new Object[]{range});
         // No missing range means nothing to download. At offset 0 the listener gets onComplete,
         // otherwise onProgress with -1/-1, the pair PlayerCallbacks treats as the whole file; the
         // method then returns false.
         if (range == null) {
            if (this.listener != null) {
               if (this.offset == 0L) {
                  this.listener.onComplete(this.extras);
               } else {
                  this.listener.onProgress(this, -1L, -1L);
               }
            }
         } else {
            if (this.bufferFile == null) {
               // The directory part is everything up to and including the last separator, and
               // missing directories are created.
               String dirPath = this.filePath.substring(0, this.filePath.lastIndexOf(47) + 1);
               File dir = new File(dirPath);
               if (!dir.exists()) {
                  dir.mkdirs();
               }

               Logger.info("CommonSplitTask prepareDownload");
               File file = new File(this.filePath);
               // A new file also gets a new range record in CacheFiles; if creating the file
               // fails, bufferFile stays null and the method returns false.
               if (!file.exists()) {
                  fileReady = file.createNewFile();
                  CacheFiles.createRangeRecord(this.url, Long.MAX_VALUE);
               }

               if (fileReady) {
                  this.bufferFile = new RandomAccessFile(file, "rw");
               } else {
                  this.bufferFile = null;
               }
            }

            Logger.debug("initSplit: range = %s, bufferFile = %s", new Object[]{range, this.bufferFile});
            if (range != null) {
               // Starts below 10 drop to 0, so a range starting at 7 restarts at 0 and the 10
               // bytes readFirstChunk reads are downloaded together.
               if (range.start >= 10L) {
                  this.startPos = range.start;
               } else {
                  this.startPos = 0L;
               }

               // An end of Long.MAX_VALUE - 1 marks an open range and becomes -1.
               if (range.end != 9223372036854775806L) {
                  this.endPos = range.end;
               } else {
                  this.endPos = -1L;
               }

               if (this.listener != null) {
                  this.listener.onProgress(this, this.startPos, this.endPos);
               }
            }

            // Seeking to startPos makes the following writes land at their true byte position in
            // the file.
            if (this.bufferFile != null) {
               this.bufferFile.seek(this.startPos);
               this.offset = this.startPos;
            }

            result = fileReady;
         }
      } catch (FileNotFoundException e) {
         Logger.error(e, "CommonSplitTask", new Object[0]);
         this.bufferFile = null;
         result = false;
      } catch (IOException e) {
         Logger.error(e, "CommonSplitTask", new Object[0]);
         this.bufferFile = null;
         result = false;
      } catch (Exception e) {
         Logger.error(e, "CommonSplitTask", new Object[0]);
         this.bufferFile = null;
         result = false;
      }

      return result;
   }

   @Override
   protected final boolean writeChunk(byte[] buffer, int size) throws IOException {
      // Without an open file the bytes are dropped and the write still counts as successful.
      if (this.bufferFile == null) {
         return true;
      } else {
         boolean was = false;

         while(!was) {
            try {
               this.bufferFile.write(buffer, 0, size);
               was = true;
            } catch (IOException e) {
               String msg = e.getMessage();
               if (msg == null || !msg.contains("No space left on device")) {
                  throw e;
               }

               if (CacheFiles.listCacheFiles((CacheFile)null).size() <= 1) {
                  throw e;
               }

               Logger.debug("the cached storage is full, delete a tmp file.");
               CacheFiles.deleteCache(this.url, 0L, true);
            }
         }

         return true;
      }
   }

   @Override
   protected final boolean isComplete() {
      boolean complete;
      if (this.bufferFile != null) {
         String url = this.url;
         // The written range runs from offset to startPos, or to endPos if that is smaller, so it
         // is non-empty only if startPos has moved past offset since wakeWaiters set them equal.
         // An empty or reversed range leaves the record untouched and reports incomplete.
         ByteRange range = new ByteRange(this.offset, this.startPos > this.endPos ? this.endPos : this.startPos);
         Logger.debug("setRange: url = %s, range = %s", new Object[]{url, range});
         if (range.start >= range.end) {
            complete = false;
         } else {
            // Cut the range written by this task out of the recorded ranges; none left means the file is complete
            Properties prop = CacheFiles.loadProperties(url);
            TreeMap map = CacheFiles.toRangeMap(prop);
            Logger.debug("setRange: get prop.map = %s", new Object[]{map});
            Long ceilkey = (Long)map.ceilingKey(range.start);
            // The floor lookup uses start - 1, never below 0, so a recorded range beginning
            // exactly at range.start goes to the ceiling branch instead.
            Long floorkey = (Long)map.floorKey(range.start - 1L > 0L ? range.start - 1L : 0L);
            Logger.debug("setRange: ceilkey = %s, floorkey = %s", new Object[]{ceilkey, floorkey});
            boolean handled = false;
            // A recorded range that starts earlier and reaches into the written one is cut to end
            // at range.start, and any part past range.end is re-added from range.end; e.g. record
            // [0,1000) with write [200,500) leaves [0,200) and [500,1000).
            if (floorkey != null) {
               long end = ((ByteRange)map.get(floorkey)).end;
               if (end > range.start) {
                  if (end > range.end) {
                     map.put(range.end, new ByteRange(range.end, end));
                  }

                  if (((ByteRange)map.get(floorkey)).start < range.start) {
                     ((ByteRange)map.get(floorkey)).end = range.start;
                  } else {
                     map.remove(floorkey);
                  }

                  handled = true;
               }
            }

            // Otherwise the first recorded range at or after range.start is removed, keeping only
            // its part beyond range.end; e.g. record [300,800) with write [300,500) leaves
            // [500,800).
            if (!handled && ceilkey != null) {
               if (((ByteRange)map.get(ceilkey)).end > range.end) {
                  map.put(range.end, new ByteRange(range.end, ((ByteRange)map.get(ceilkey)).end));
               }

               map.remove(ceilkey);
            }

            Logger.debug("setRange: set prop.map = %s", new Object[]{map});
            // The properties are rebuilt from the map keyed by range start; an empty result means
            // every range has been filled.
            prop.clear();
            for (Long key : (Set<Long>)map.keySet()) {
               prop.put(key.toString(), ((ByteRange)map.get(key)).toString());
            }

            CacheFiles.saveProperties(url, prop);
            complete = prop.isEmpty();
         }

         try {
            // The file is closed on every call that had it open, so the task writes nothing after
            // isComplete.
            this.bufferFile.close();
         } catch (IOException e) {
            Logger.error(e, "CommonSplitTask", new Object[0]);
         }

         this.bufferFile = null;
      } else {
         complete = false;
      }

      return complete;
   }

   @Override
   protected final byte[] readFirstChunk() {
      if (this.bufferFile != null) {
         try {
            long savePos = this.bufferFile.getFilePointer();
            this.bufferFile.seek(0L);
            byte[] buffer = new byte[10];
            this.bufferFile.read(buffer);
            this.bufferFile.seek(savePos);
            return buffer;
         } catch (IOException e) {
            Logger.error(e);
         }
      }

      return null;
   }
}
