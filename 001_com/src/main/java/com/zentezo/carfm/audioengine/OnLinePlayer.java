/*
 * Streams a remote audio file by downloading it through HttpEngine into a temp file in the cache
 * directory and feeding that file's descriptor to a MediaPlayer while the download is still
 * running. prepare starts the download and the player thread. run polls playState under a static
 * lock and compares the buffered byte position with the byte offset of the play position. It then
 * calls tryPlay, which parses the MP4 or ID3 header, prepares the player and applies a pending
 * seek held in rate. seekTo and attachPlayer restart the download and drop back to state 5, and
 * reportStat tears everything down, renaming a complete temp file to its cache path.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.webkit.URLUtil;
import android.media.AudioManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.http.DownloadRequest;
import com.zentezo.carfm.audioengine.http.HttpEngine;
import com.zentezo.carfm.audioengine.http.TaskListener;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.NativeUtils;
import com.zentezo.carfm.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public final class OnLinePlayer
extends AbstractPlayer
{
    private long 		duration; //播放时长
    /**
     * Static, so the run loops and attachPlayer calls of every OnLinePlayer instance take turns on
     * one monitor. run waits on it in 100 or 500 ms steps, which frees the monitor between ticks.
     */
    private static final Object lock = new Object(); 
    private long 		headerSize; // 数据头长度？
    private long 		startTime;
    boolean 			paused; //暂停模式.
    /**
     * Fallback byte count for getPlayableSize when the duration is unknown. It starts at 64 KiB
     * and grows by 64 KiB each time tryPlay asks for more data, for example from 65536 to 131072.
     */
    private int 		bufferChunk = 0x10000;
    private File 		tempFile; // 缓存文件
    private RandomAccessFile tempAccess; // 随机访问文件
    private long 		playStartTime;
    private int 		progress;//缓冲进度
    private boolean 	preload; //预缓冲模式
    private boolean 	prepared; //是否准备好
    private String 		currentUrl;
    long 		curTimePos;//当前播放位置
    private List 		headers;
    private int 		pauseCount; //暂停计数
    int 				startCount; // 开始计数
    private TaskListener listener2;
    int 				taskId; //下载任务ID
    long 				startBufferPos; // 开始缓冲位置
    public final boolean keepCache;
    boolean 			active;
    DownloadRequest 	request;
    DownloadRequest 	lastRequest;
    long 				bufferedPos; //已经缓冲位置
    long 				markPos;
    long 				totalSize; // 总大小
    boolean 			downloadDone; //pieces下载是否完成
    int 				retries;
    public String 		url2;


    public OnLinePlayer(Context context, String key, String url, int type,
    		PlayerEventListener listener, int startTime, boolean keepCache, List headers)
    {
      this(context, key, url, type, listener, startTime, keepCache, headers,
        (byte)0);
    }

    private OnLinePlayer(Context context, String key, String url, int type,
    		PlayerEventListener listener, int startTime, boolean keepCache, List headers, byte dummy)
    {
      super(context, key, url, type, startTime, listener);
      this.headers = headers;
      curTimePos = 0L;
      taskId = -1;
      progress = 0;
      preload = false;
      paused = false;
      prepared = false;
      currentUrl = url;
      url2 = url;
      pauseCount = 0;
      startCount = 0;
      listener2 = new PlayerCallbacks(this);

      this.keepCache = keepCache;
      active = true;
      startCount = 0;
      preload = false;
      
      if (preload)
        paused = true;
    }

    /**
     * Maps a time in ms to a byte offset into the payload by linear proportion. With totalSize
     * 1,010,000, headerSize 10,000 and duration 100,000, a time of 25,000 gives 1,000,000 * 25,000
     * / 100,000 = 250,000. It returns 0 until both the duration and a total beyond the header are
     * known.
     */
    private long timeToOffset(long time)
    {
      long l = 0L;
      if ((this.duration > 0L) && (this.totalSize > this.headerSize))
    	 l = (this.totalSize - this.headerSize) * time / this.duration;
      return l;
    }

    private static String dumpHeaderBytes(byte[] bytes)
    {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      
      for(int i = 0; i < 8; i++){
    	  builder.append(Integer.toHexString(bytes[i] & 0xFF) + ",");
      }
      
      builder.append("]");
      return builder.toString();
    }

    /**
     * A zero reading is ignored unless forced, so it keeps the last stored position. Any exception
     * also leaves curTimePos unchanged.
     */
    private void updatePosition(boolean force)
    {
      synchronized(this) 
      {
        try 
        {
          long pos = getCurrentPosition();
          if ((force) || (pos != 0L))
            curTimePos = pos;
        } catch (Exception e) {
        }
      }
    }

    /**
     * Returns the bytes needed for offsetMs of audio, using the same proportion as timeToOffset.
     * With the numbers above, 2000 ms gives 20,000 bytes. Without a duration the result is
     * bufferChunk.
     */
    final long getPlayableSize(int offsetMs)
    {
      long offset = 0L;

      if (this.duration > 0L)
        offset = offsetMs * (totalSize - headerSize) / duration;
      
      if (offset <= 0L)
        offset = bufferChunk;
      
      return offset;
    }

    /**
     * Returns 0 when ready to start, 1 when more data is needed, and -1 on failure. run() maps
     * these to startPlayback(), a larger bufferChunk, or state 2.
     */
    int tryPlay()
    {
      int code = -1;
      
      if (mediaPlayer == null) {
        code = -1;
      }
      else if (mediaPlayer.isPlaying()) {
        // A player that is already running needs no preparation. Marking it prepared and stopped
        // lets run start it through startPlayback.
        prepared = true;
        stopped = true;
        return 0;
      }
      else {
        try {
          // The file is reopened on demand because attachPlayer and reportStat close it and set it
          // to null.
          if(tempAccess == null){
        	  tempAccess = new RandomAccessFile(tempFile, "rw");
          }    	  
        }  catch (Exception ex) {
           Logger.error(ex, "OnLinePlayer FILE NOT FOUND", new Object[0]);
        }
        
        try {
          if (tempAccess == null) {
            code = -1;
          }
          else
          {
            if (!prepared)
            {
              // Not yet prepared: the player is reset so that setDataSource may be called again
              // after an earlier attempt.
              mediaPlayer.reset();
              code = readHeader();
              tempAccess.seek(0L);

              if (code == 0) 
              {
                Logger.debug("luoying totalSize = %s, fileLength = %s, curBufferedPos = %s, headerSize = %s", totalSize, tempAccess.length(), bufferedPos, headerSize);
                
                // Without a known total, the current file length is used. Otherwise the file is
                // stretched to totalSize so the descriptor range handed to the player covers the
                // whole stream before it is all written.
                if (totalSize <= 0L)
                	totalSize = tempAccess.length();
                else {
                	tempAccess.setLength(totalSize);
                }
                
                // Only header bytes are on disk, so there is nothing to decode yet and more data
                // is requested.
                if ((bufferedPos <= headerSize) && (!downloadDone)) {
                  code = 1;
                } else {
                  try {
                    mediaPlayer.setDataSource(tempAccess.getFD(), 0L, totalSize);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepare();
                  } catch (IOException e1) {
                    Logger.error(e1);
                    
                    // A failed prepare drops the cache entry for url2 and reports event 2/5. The
                    // rethrown exception reaches the outer catch, which returns -1.
                    CacheFiles.removeCache(url2);
                    notifyListener(2, 5, tag);
                    throw e1;
                  }
                  
                  duration = mediaPlayer.getDuration();
                  prepared = true;
                }
              }
            }
            else {
              code = 0;
            }
            
            if ((prepared) && (code == 0))
            { 
              Logger.debug("luoying seekTo = %s, curTimePos = %s", rate, curTimePos);
              stopped = true;
              
              // rate holds a pending seek target. If curTimePos has not reached it, seekTo
              // restarts the download there and 1 is returned. Once they match, the seek is
              // applied and rate is cleared.
              if (rate > 0) 
              {
                if (rate != curTimePos)
                {
                  seekTo(rate);
                  code = 1;
                } 
                else
                {
                  mediaPlayer.seekTo(rate);
                  rate = 0;
                }
              }
              else
              {
                // Starting needs 2000 ms worth of bytes beyond the header unless the download has
                // finished. With the timeToOffset numbers that is 20,000 bytes.
                long canPlaySize = getPlayableSize(2000);
                Logger.debug("canPlaySize = %s, curBufferedPos = %s", canPlaySize, bufferedPos);
                
                if ((!downloadDone) && (bufferedPos - headerSize < canPlaySize))
                  code = 1;
              } 
            }
          }
        } catch (Exception e) {
          Logger.error(e, "OnLinePlayer", new Object[0]);
          code = -1;
        }
      }

      Logger.debug("luoying return flag = %s", code);
      return code;
    }

    /**
     * Finds headerSize, the byte offset where the audio data starts, from the buffered temp file.
     * Returns 1 while too few bytes are on disk to decide, and 0 once headerSize is set; a value
     * set earlier is kept. Returns -1 when the file is not open, when the first ten bytes match
     * neither an MP4 ftyp box nor an ID3 tag, or on an exception.
     */
    private int readHeader()
    {
      int code = -1;
      
      if (tempAccess != null) {
        if ((!downloadDone) && (bufferedPos < 10L))
           code = 1;
        else {
          if (headerSize > 0L) {
            code = 0;
          }
          else {
            try 
            {
              byte[] buffer = new byte[10];
              tempAccess.seek(0L);
              tempAccess.read(buffer);

              // MP4: "ftyp" box first, walk the boxes until "mdat"
              if ((buffer[4] == 102) && (buffer[5] == 116) && (buffer[6] == 121) && (buffer[7] == 112))
              {
                // Big-endian 32-bit size of the first box. Each box starts with such a size,
                // followed by a four-byte type.
                long size = (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;
                tempAccess.seek(8L);

                do
                {
                  // getFilePointer() - 8 is the start of the current box, so start + size is the
                  // next box, which is read only when it lies within the buffered data. Example:
                  // an ftyp box of size 32 leads to offset 32, a box of size 5000 there leads to
                  // 5032, and an mdat box at 5032 sets headerSize to 5032.
                  if ((downloadDone) || (tempAccess.getFilePointer() - 8L + size <= bufferedPos))
                  {
                    tempAccess.seek(size + (tempAccess.getFilePointer() - 8L));
                    tempAccess.read(buffer, 0, 8);
                    size = (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;

                    Logger.debug("buffer = %s(%s), header = %s, filePointer = %s, curBufferedPos = %s", 
                  		  new String(buffer, 0, 8), dumpHeaderBytes(buffer), size, 
                  		  tempAccess.getFilePointer(), this.bufferedPos);

                    if ((buffer[4] == 109) && (buffer[5] == 100) && (buffer[6] == 97) && (buffer[7] == 116)) 
                    {
                  	  headerSize = tempAccess.getFilePointer() - 8L;
                  	  
                      code = 0;
                      break;
                    }
                  }
                  else {
                    // The next box is not downloaded yet. headerSize stays 0, so the walk starts
                    // again from the file start on the next call.
                    code = 1;
                    break;
                  }
                }
                while (true);
              }
              // ID3 tag
              else if ((buffer[0] == 73) && (buffer[1] == 68) && (buffer[2] == 51)) 
              {
                // Each size byte carries 7 bits. For example, bytes 6..9 = 00 00 02 01 give
                // (2<<7)+1 = 257, so the audio starts at 10 + 257 = 267.
                int skip = (buffer[6] << 21) + (buffer[7] << 14) + (buffer[8] << 7);
                headerSize = (10 + buffer[9] + skip);
                
                code = 0;
              }
            }
            catch (Exception e) {
              Logger.error(e);
            }
            
            Logger.debug("[readHeaderSize] headSize = %s", headerSize);
          }
        }
      }
      else
      {
        code = -1;
      }
      return code;
    }

    /**
     * The path depends only on url2, so a later prepare for the same URL reuses the same temp
     * file. The call also refreshes the URL's cache access time.
     */
    private String createTempFilePath()
    {
      String url = url2;
      CacheFiles.updateAccessTime(url, System.currentTimeMillis(), false);
      
      String tempFile = CacheFiles.getCacheDir() + URLUtil.guessFileName(url, null, null) + ".tmp";
      Logger.debug("tempFile = %s", tempFile);
      return tempFile;
    }

    /**
     * Starts a download from startBufferPos into the temp file, and results arrive through
     * listener2. This method does not remove a running task, so seekTo cancels first and run,
     * attachPlayer and resumePlayback check taskId before calling it.
     */
    final void sendRequest()
    {
      currentUrl = url2;	
      request = new DownloadRequest(currentUrl, tag, playType, headers);
      request.method = "GET";
      
      Logger.debug("range sendRequest request.url = %s, startBufferPos = %s", request.url, startBufferPos);
      taskId = HttpEngine.getInstance().dispatcher.add(request, startBufferPos, createTempFilePath(), listener2);
      
      Logger.debug("%s start the taskid = %s tag = %s", preload ? "Preload" : "Play", taskId, tag);
    }

    void cancelRequest()
    {
      if (taskId != -1)
      {
        Logger.debug("%s remove the taskid = %s tag = %s", preload ? "Preload" : "Play", taskId, tag);
        HttpEngine.getInstance().dispatcher.remove(taskId);
        taskId = -1;
      }
    }

    /**
     * A seek is accepted only with a non-negative position, a known totalSize and state 0, 1, 4, 5
     * or 6. An accepted seek returns the position and any other returns 0.
     */
    @Override
    protected final long seekTo(int position)
    {
      long curSizePos = 0L;

      Logger.debug("seekTo_to_setRange.... seekTo function");
      long seekToPos = timeToOffset(position);
      long seekToSizePos = headerSize + seekToPos;
      
      Logger.debug("seekToSizePos = %s, seekToPos = %s", seekToSizePos, position);
      if ((position >= 0) && (totalSize > 0L))
      {
        int state = this.playState;
        
        Logger.debug("state = %s", state);
        if ((state == 0) || (state == 6) || (state == 1) || (state == 5)
        		|| (state == 4)) {
          cancelRequest();
          rate = position;

          // With the whole file on disk the player seeks directly. Otherwise the player is paused,
          // curTimePos moves to the target and stopped is cleared. tryPlay, finding rate equal to
          // curTimePos, then applies the seek once enough data is buffered.
          if (downloadDone) {
            mediaPlayer.seekTo(position);      	
            updatePosition(true);
            stopped = true;
          } else {
            try {
              if (mediaPlayer.isPlaying())
            	 mediaPlayer.pause();
        
              curTimePos = position;
              stopped = false;
            } catch (Exception e) {
              active = false;
              reportStat();
              
              Logger.error(e, "OnLinePlayer", new Object[0]);
            }

            if (state != 1) {
              setPlayState(5);
            }
          }
          
          // The download restarts one second before the target. A target of 25,000 ms with the
          // timeToOffset numbers gives 10,000 + 240,000 = 250,000, and targets of 1000 ms or less
          // start from byte 0.
          if (position - 1000 > 0) {
            curSizePos = headerSize + timeToOffset(position - 1000);
          }
          
          startBufferPos = curSizePos;
          Logger.debug("seekToSizePos = %s, seekToPos = %s, startBufferPos = %s", seekToSizePos, position, this.startBufferPos);
          bufferedPos = this.startBufferPos;
          markPos = -1L;
          
          // In state 1 the download restarts only on Wi-Fi, matching pause(), which cancels it off
          // Wi-Fi.
          if ((state != 1) || (NetworkUtils.isWifiConnected(context))){
        	   sendRequest();
          }          
          curSizePos = position;
        }
      }

      return curSizePos;
    }
    
    /**
     * While paused is set, every event from this player is dropped, including the error events
     * raised in tryPlay and prepare.
     */
    @Override
    protected final void notifyListener(int eventCode, int eventResult, Object eventMsg){
      if (!paused) {
        super.notifyListener(eventCode, eventResult, eventMsg);
      }
    }
    
    /**
     * The log names this the completion logic. Within 2 s of the duration it counts as the end: a
     * duration of 100,000 with curTimePos 98,500 gives 100,500 >= 100,000. Otherwise the position
     * is kept in rate for tryPlay to seek back to, and the player is paused in state 5.
     */
    @Override
    protected final void attachPlayer(MediaPlayer player){
      int isCanTry = 1;

      Logger.debug("OnLinePlayer onCompletionLogic");
      synchronized(lock) {
        if ((this.duration > 0L) && (2000L + this.curTimePos >= this.duration))
        {
          this.curTimePos = this.duration;
          notifyListener(1, 0, null);
        } else{
          rate = (int)this.curTimePos;
          Logger.info("OnLinePlayer first piece on completion involked");
          if (!downloadDone) 
          {
            long pos = timeToOffset(this.curTimePos) + this.headerSize;  
            long distance = bufferedPos - pos;
            long playableSize = getPlayableSize(2000);

            // With too little buffered ahead (2 s worth or less) and markPos not reached, the
            // current preparation is kept and only a running download is ensured. In every other
            // case prepared is dropped and the file closed, so tryPlay prepares the player again
            // over the longer file.
            if (((markPos <= 0L) || (markPos > pos)) && (distance <= playableSize)) {
            	isCanTry = 0;
            }
          }

          if (isCanTry != 0) {
            prepared = false;
            if (tempAccess != null) {
              try {
            	tempAccess.close();
              } catch (IOException e) {
            }
              tempAccess = null;
            }
          }
          else {
            if ((taskId == -1) || (!HttpEngine.getInstance().dispatcher.contains(taskId))) {
            	sendRequest();
            }
          }

          player.pause();
          setPlayState(5);
        }
      }
    }

	@Override
	protected final boolean isPlayable() {
		boolean prepareable = false;
		int i = this.playState;
		if ((i == 0) || (i == 4) || (i == 5)) {
			prepareable = true;
		}

		return prepareable;
	}
	
	@Override
	protected final long getDuration() {
		return duration;
	}

	@Override
	protected final long getPosition() {
		return curTimePos;
	}

    /**
     * Sets state 4, creates the temp file, starts the download and starts
     * the worker thread. It returns true only when the thread is running.
     */
    @Override
    protected final boolean prepare() {
        downloadDone = false;
        boolean isPlaying = false;

        setPlayState(4);

        tempFile = new File(createTempFilePath());
        File parent = tempFile.getParentFile();
        
        if (!parent.exists()) {
        	parent.mkdirs();
        }
        
        try {
          if (!tempFile.exists()) {
            tempFile.createNewFile();
            // A range record is created only for a new file; an existing temp file is reused
            // without one.
            CacheFiles.createRangeRecord(url2, Long.MAX_VALUE);
          }
        } catch (IOException e) {
        	Logger.error(e, "OnLinePlayer", new Object[0]);
        	notifyListener(2, 6, tag);
        	return isPlaying;
        }

        startTime = System.currentTimeMillis();
        sendRequest();

        try {
          // A Thread may be started only once. A finished thread throws
          // IllegalThreadStateException, and prepare then returns false although the download
          // request has already been sent.
          if (!isAlive()) {
            start();    
          }         
          isPlaying = true;
        } catch (IllegalThreadStateException exception) {
          Logger.error(exception, "OnLinePlayer", new Object[0]);
        }

        return isPlaying;
      }

	@Override
	protected final void pause(){
        if (mediaPlayer != null)
        {
          setPlayState(1);
          if (stopped)
        	mediaPlayer.pause();

          if (!NetworkUtils.isWifiConnected(context))
        	cancelRequest();
        }
        else
        {
          setPlayState(2);
        }
    }

    @Override
    protected final void startPausing()
    {
      if (mediaPlayer != null)
        setPlayState(6);
    }

    @Override
    protected final void startPlayback()
    {
      if ((mediaPlayer != null) && (stopped))
      {
        // With paused set, the state still becomes 0 but the player is not started. playStartTime
        // records only the first start.
        if (!paused) 
        {
          mediaPlayer.start();

          if (startCount == 0) {
            playStartTime = System.currentTimeMillis();
            startCount += 1;
          }

        }

        setPlayState(0);
      }
    }

    @Override
    protected final void cancelPausing(){
      if (mediaPlayer != null)
        setPlayState(0);
    }

    @Override
    protected final void resumePlayback()
    {
      if (mediaPlayer != null)
      {
        // Not ready yet: the player waits in state 5 and a running download is ensured. When there
        // is no network at all, event 2/2 is reported instead.
        if (!stopped) {
          setPlayState(5);

          if (!NetworkUtils.isNetworkConnected(AppContext.getAppContext()))
            notifyListener(2, 2, tag);
          else
          {
            if ((taskId != -1) && (HttpEngine.getInstance().dispatcher.contains(taskId)))
              return;
            
            sendRequest();
          }
        }
        else
        {
          mediaPlayer.start();
          setPlayState(0);
        }
      }
    }

    @Override
    protected final void reportStat()
    {
      // active is cleared so run leaves its loop. prepared guards stop(), which MediaPlayer
      // rejects in states before prepare.
      super.reportStat();
      active = false;
      cancelRequest();
      setPlayState(2);
      
      if (mediaPlayer != null) {
        try {
          if (prepared) {
        	mediaPlayer.stop();    	  
          }
          
          mediaPlayer.release();
          mediaPlayer = null;
        } catch (Exception ex) {
          Logger.error(ex, "OnLinePlayer", new Object[0]);
        }
      }
      
      if (tempAccess != null) {
        try
        {
          tempAccess.close();
        }
        catch (IOException e2)
        {
          Logger.error(e2, "OnLinePlayer", new Object[0]);
        }
        
        tempAccess = null;
      }
      
      duration = 0L;
      rate = 0;
      bufferedPos = 0L;
      markPos = 0L;
 
      try {
        if (tempAccess != null) {
          tempAccess.close();
          tempAccess = null;
        }
        
        // Only a complete download replaces the cache file: any old file at the cache path is
        // deleted and the temp file is renamed onto it. An incomplete temp file stays in place for
        // the next prepare of the same URL.
        if ((tempFile != null) && (downloadDone==true)) {
          String cacheFile = CacheFiles.getCachePath(url2);
          
          if (cacheFile != null) {
            File targetFile = new File(cacheFile);
            
            try {
              if (targetFile.exists()) { 
            	targetFile.delete(); 
              }
            } catch (Exception ex) {
              Logger.error(ex, "OnLinePlayer", new Object[0]);
            }
            
            NativeUtils.rename(this.tempFile.getAbsolutePath(), cacheFile);
        }}
      } catch (Exception e) {
      }
      
      tempFile = null;
      context = null;
    }

    /**
     * Called when the download task reports that no range is missing.
     */
    final void onBufferFinished()
    {
      downloadDone = true;
    }

    /**
     * Clears paused. When the file is complete it reports event 13 instead of resuming the
     * download task.
     */
    public final void resumeDownload()
    {
      paused = false;
      
      if (downloadDone)
        notifyListener(13, 0, null);
      else if (taskId != -1)
        HttpEngine.getInstance().dispatcher.resume(taskId);
      
      startTime = System.currentTimeMillis();
    }

    /**
     * Polls playState until active is cleared. States 0 and 6 track the position and can drop back
     * to state 5 when buffered data runs short. States 4 and 5 decide whether enough is buffered
     * and call tryPlay, state 1 skips tryPlay, and other states only wait.
     */
    @Override
    public final void run(){
      if (this.playerContext != null) {
    	  fillNetworkInfo(currentUrl, playerContext);
      }
      
      synchronized (lock) {
        while (active) {         
          int state = playState;
          
          switch(state)
          {
		    case 1: 
		      break;
		    case 0:
		    case 6:
		      if (paused) {
		        try {
		          lock.wait(500L);
		        } catch (InterruptedException e) {       
		        }
		        continue;
		      }
		      progress = 100;
		      updatePosition(false);
		        
		      if ((!downloadDone) && (markPos > 0L)) {
		        long curSize = getPlayableSize(1000);
		        long pos = timeToOffset(curTimePos) + headerSize;
		        
		        // bufferedPos - pos is the data left ahead of playback. If that is at most 1 s
		        // worth while markPos is still ahead, the player is paused and the position is
		        // stored in rate so tryPlay seeks back to it.
		        if (bufferedPos - pos <= curSize&& markPos> pos) 
		        {
		          try {
		            pauseCount += 1;
		            
		            if (playerContext != null)
		              playerContext.interruptCount += 1;
		     
		            mediaPlayer.pause();
		          } catch (Exception ex) {
		            active = false;
		            reportStat();
		            Logger.error(ex, "OnLinePlayer", new Object[0]);
		          }
		          
		          setPlayState(5);
		          rate = (int)curTimePos;
		          
		          Logger.debug("playing to pause: seekTo = %s", rate);
		          if ((taskId == -1) || (!HttpEngine.getInstance().dispatcher.contains(taskId)))
		            sendRequest();     
		        }
		      }

		      try {
		        lock.wait(100L);
		      } catch (InterruptedException e) {
		      }
		      
		      continue;
		    case 4:
		    case 5:   
		    	// stopped is cleared while preparing or buffering, so startPlayback and pause
		    	// leave the MediaPlayer alone until tryPlay sets it again.
		    	stopped = false;
             break;
		    default:		      
		      try {
		        lock.wait(500L);
		      } catch (InterruptedException e) {
		      }
		      continue;
          }

          boolean isPlay;
          
          // Playback is tried when the file is complete, when markPos is set and already reached,
          // or when more than 2 s worth of bytes lie ahead of the play position. With too little
          // data and no network, the state becomes 5.
          if (!downloadDone) {
            long pos = timeToOffset(curTimePos) + headerSize;
            long distance = bufferedPos - pos;
            long curSize = getPlayableSize(2000);
            
            if ((markPos> 0L) && (markPos <= pos))
              isPlay = true;
            else if (distance > curSize)
              isPlay = true;
            else {
              isPlay = false;
            }
            
            if ((!isPlay) && (!NetworkUtils.isNetworkConnected(AppContext.getAppContext())) && (playState != 5))
              setPlayState(5);
          } else {
            progress = 100;
            isPlay = true;
          }
          
          if ((playState != 1) && (isPlay)) {
            progress = 100;
            int flag = tryPlay();

            // A result of 1 grows bufferChunk, which only changes getPlayableSize while the
            // duration is unknown.
            if (flag == 0) {
              startPlayback();
            }
            else if (flag == 1) {
              bufferChunk += 65536;
              setPlayState(5);
            }
            else if (flag == -1) {
              setPlayState(2);
            }
          }

          try {
            lock.wait(100L);
          } catch (InterruptedException e) {
          }
        }
      }
    }
}
