/*
 * Receives download-task events and folds them into the shared state of an OnLinePlayer: buffered
 * and mark positions, total size, retry count, play state and error code. onProgress records the
 * range a running task reports. It issues the next request once the current range is fully
 * buffered and, while the player is paused, calls tryPlay after enough of that range has arrived.
 * onStateChanged pauses playback when too little is buffered ahead of the start position, and
 * onUnfinished maps a task's error type to a player error. onStart and onUnfinished drop events
 * from a task whose index differs from player.taskId.
 */
package com.zentezo.carfm.audioengine;

import android.os.Bundle;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.http.SplitTask;
import com.zentezo.carfm.audioengine.http.TaskListener;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.NetworkUtils;

/**
 * Holds no state of its own; every field it reads or writes belongs to the player passed to the
 * constructor.
 */
final class PlayerCallbacks implements TaskListener {
   final OnLinePlayer player;

   PlayerCallbacks(OnLinePlayer player) {
      this.player = player;
   }

   @Override
   public final void onStateChanged(int state) {
      // Acts only when bufferedPos is at or past startBufferPos but less than
      // getPlayableSize(2000) beyond it, and the play state is neither 1 nor 2; e.g.
      // startBufferPos 0, bufferedPos 5000 and a playable size of 8000 pass.
      if (this.player.bufferedPos >= this.player.startBufferPos && this.player.bufferedPos - this.player.startBufferPos < this.player.getPlayableSize(2000) && this.player.playState != 2 && this.player.playState != 1) {
         // Records the current time position in rate unless it is zero, so the rate == curTimePos
         // test in onUnfinished can tell whether playback has moved since.
         if (this.player.rate != this.player.curTimePos && this.player.curTimePos != 0L) {
            this.player.rate = (int)this.player.curTimePos;
         }

         switch(state) {
         // Only state 1 acts: the media player is paused if it is playing and the play state
         // becomes 5; other states change nothing beyond rate.
         case 1:
            if (this.player.mediaPlayer.isPlaying()) {
               this.player.mediaPlayer.pause();
            }

            this.player.setPlayState(5);
            break;
         default:
            break;
         }
      }
   }

   @Override
   public final void onComplete(Bundle extras) {
      this.player.onBufferFinished();
      Logger.debug("[notifyFinish] isBufferedFinished = %s", new Object[]{this.player.downloadDone});
      // The retry count comes from the "retry" extra; with null extras the previous count is kept
      // but is still copied to the network context.
      if (extras != null) {
         this.player.retries = extras.getInt("retry");
      }

      if (this.player.playerContext != null) {
         this.player.playerContext.retry = this.player.retries;
      }

      // Listener event 13 is sent on every completion, whether or not extras were given.
      this.player.notifyListener(13, 0, (Object)null);
   }

   @Override
   public final void onStart(SplitTask task, int retryCount) {
      // Ignores tasks other than the player's current one, so a stale task's retry count cannot
      // overwrite the live one.
      if (this.player.taskId == task.index) {
         this.player.retries = retryCount;
         if (this.player.playerContext != null) {
            this.player.playerContext.retry = retryCount;
         }

      }
   }

   @Override
   public final void onUnfinished(SplitTask task, int type, int code, Bundle extras) {
      Logger.debug("[OnLinePlayer notifyError] isBufferedFinished = %s, errType = %s, errCode = %s, taskId = %s, this.taskid = %s\uff0c curState = %s",
            new Object[]{this.player.downloadDone, type, code, task.index, this.player.taskId, this.player.playState});
      // Errors that arrive without extras or after the download is marked done are ignored
      // entirely. Other tasks still update the retry count, but only the current task sets an
      // error.
      if (extras != null && !this.player.downloadDone) {
         int taskIndex = task.index;
         this.player.retries = extras.getInt("retry");
         if (this.player.playerContext != null) {
            this.player.playerContext.retry = this.player.retries;
         }

         if (taskIndex == this.player.taskId) {
            switch(type) {
            case -8:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_INIT_TASK", new Object[]{type});
               this.player.setError(6, -100L);
               break;
            case -7:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_REDIRECT", new Object[]{type});
               this.player.setError(5, 3L);
               break;
            case -6:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_DISK", new Object[]{type});
               this.player.setError(1, -100L);
               break;
            case -5:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_CANCEL", new Object[]{type});
               break;
            case -2:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_IO", new Object[]{type});
               // For I/O errors the code passed in becomes the error detail, and rate is pinned to
               // the current position, which makes the rate check below true.
               this.player.setError(2, code);
               this.player.rate = (int) this.player.curTimePos;
               break;
            case -1:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_TIMEOUT", new Object[]{type});
               this.player.setError(2, 2L);
               break;
            default:
               Logger.debug("[OnLinePlayer notifyError] (%s) ERR_REQUEST or ERRSERVER", new Object[]{type});
               // Unknown types become an error only when both type and code are nonzero and the
               // code is outside 2xx; e.g. type -4 with code 404 sets error 4, while code 206 sets
               // nothing.
               if (type != 0 && code != 0 && (code < 200 || code >= 300)) {
                  this.player.setError(4, code);
               }
               break;
            }

            // In state 4 or 5, if playback has not moved since rate was recorded (or has not
            // started), the listener gets the stored state code, the play state becomes 2 and the
            // request is cancelled.
            if ((this.player.playState == 4 || this.player.playState == 5) && (this.player.rate == this.player.curTimePos || this.player.curTimePos == 0L)) {
               this.player.notifyListener(2, this.player.stateCode, this.player.tag);
               this.player.setPlayState(2);
               this.player.cancelRequest();
            }
         }
      }
   }

   @Override
   public final boolean onContentLength(long contentLength) {
      Logger.debug("notifyTotalSize: total = %s", new Object[]{contentLength});
      // Stores the reported length; onProgress falls back to totalSize when a task reports the
      // -1/-1 pair.
      if (this.player.totalSize != contentLength) {
         this.player.totalSize = contentLength;
      }

      return false;
   }

   @Override
   public final boolean onProgress(SplitTask task, long curBufferedPos, long endBufferedPos) {
      // Positions change under the player's lock and only while the task still runs, so a late
      // report from a stopped task cannot move them.
      synchronized(this.player) {
         if (task.isRunning()) {
            // The pair -1/-1 stands for the whole file, so both positions jump to totalSize.
            if (curBufferedPos == -1L && endBufferedPos == -1L) {
               this.player.bufferedPos = this.player.totalSize;
               this.player.markPos = this.player.totalSize;
            } else {
               this.player.bufferedPos = curBufferedPos;
               this.player.markPos = endBufferedPos;
            }
         }
      }

      // Once the buffered position reaches the mark, the next request starts at the mark, or at 0
      // when the mark equals totalSize; e.g. mark 1000 of 5000 restarts at 1000.
      if (this.player.bufferedPos == this.player.markPos) {
         Logger.debug("range: curBufferedPos = %s, endBufferedPos = %s", new Object[]{this.player.bufferedPos, this.player.markPos});
         if (this.player.markPos == this.player.totalSize) {
            this.player.startBufferPos = 0L;
         } else {
            this.player.startBufferPos = this.player.markPos;
         }

         this.player.sendRequest();
      }

      // A paused player resumes after a tenth of the range without Wi-Fi or a quarter with Wi-Fi;
      // e.g. end 40000 needs more than 4000 or 10000. The end > 0 test excludes the -1 pair.
      if (this.player.paused && endBufferedPos > 0L) {
         if (!NetworkUtils.isWifiConnected(AppContext.getAppContext())) {
            if (curBufferedPos > endBufferedPos / 10L) {
               this.player.tryPlay();
            }
         } else if (curBufferedPos > endBufferedPos / 4L) {
            this.player.tryPlay();
         }
      }

      return true;
   }
}
