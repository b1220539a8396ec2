/*
 * Handles one HTTP response of a resumable download started by FileDownloader. It accepts only 200
 * or 206, works out the full size, and checks it against the bytes already on disk and the size
 * kept in the progress properties. On a mismatch it stores the new size, deletes the partial file
 * and throws, so the caller retries from zero. Otherwise it writes the body after the old end of
 * the file and reports progress to the listener.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.device.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Properties;

/**
 * 处理下载响应，显示下载进度并存储文件
 * 
 */
final class DownloadResponseHandler implements ConnectionCallback {

	final long fileTotalSize;
	final long downloadedSize;
	final Properties properties;
	final OutputStream outputStream;
	final File file;
	final String url;
	final ProgressListener listener;
	
	DownloadResponseHandler(long fileTotalSize, long downloadedSize, Properties properties, OutputStream outputStream, File file, String url, ProgressListener listener) {
		this.fileTotalSize = fileTotalSize;
		this.downloadedSize = downloadedSize;
		this.properties = properties;
		this.outputStream = outputStream;
		this.file = file;
		this.url = url;
		this.listener = listener;
	}
	
	@Override
	public final void onConnection(HttpURLConnection urlConnection) throws Exception {
		// 获取状态代码
		int statuseCode = urlConnection.getResponseCode();
		Logger.debug("FileDownloader.downloadFile statuseCode = %s", statuseCode);
		
		if ((statuseCode == HttpURLConnection.HTTP_OK) ||( statuseCode == HttpURLConnection.HTTP_PARTIAL)) {
			String contentRange = urlConnection.getHeaderField("Content-Range");
			Logger.debug("FileDownloader.downloadFile Content-Range = %s", contentRange);
			long totalSize = 0;
			//获取总大小
			if(contentRange!= null){
				// The full size follows the last slash: "bytes 100-999/1000" gives 1000.
				int split = contentRange.lastIndexOf('/');
				if(split != -1){
					totalSize = Long.parseLong(contentRange.substring(split+1));
				}
			}else{
				totalSize = urlConnection.getContentLength();
			}
			Logger.debug("FileDownloader.downloadFile totalSize = %s, contentLen = %s, fileTotalSize = %s", totalSize, urlConnection.getContentLength(), fileTotalSize);
			// A resume is consistent only when the old bytes plus this body equal the total, for
			// example 100 on disk + 900 received = 1000. A server that ignores Range and sends all
			// 1000 bytes gives 1100, so the file is discarded.
			if( (totalSize  != (downloadedSize + urlConnection.getContentLength())) || (fileTotalSize > 0 && totalSize != fileTotalSize)){
				properties.put("size",String.valueOf(totalSize)); 
				properties.store(outputStream,"");
				outputStream.flush();
				file.delete();
				throw new Exception("this url[" +url+"] download file[" + file.getAbsolutePath()+"] is changed.");
			}
			
			// Only a fresh download records its size; store writes the whole property set to the
			// progress stream, which the caller opened in append mode.
			if(downloadedSize==0){
				properties.put("size",String.valueOf(totalSize)); 
				properties.store(outputStream,"");
				outputStream.flush();
			}
			
			// 存下缓存到本地
			if (urlConnection != null && urlConnection.getContentLength() != 0) {
				long tempDownloadSize = downloadedSize;
				float oldProgress = downloadedSize *1.0F / totalSize;
				
				InputStream inputStream = null;
				RandomAccessFile randomAFile = null;
				try {
					inputStream = urlConnection.getInputStream();
					// 将下载文件写入本地文件
					randomAFile = new RandomAccessFile(file, "rw");
					// Writing starts at the old length, so resumed bytes follow the ones already
					// saved.
					randomAFile.seek(downloadedSize);
					byte[] buffer = new byte[4096];
					int bytesRead;
					long totalCount = System.currentTimeMillis();
					while (-1 != (bytesRead = inputStream.read(buffer))) {
						randomAFile.write(buffer, 0, bytesRead);
						tempDownloadSize += bytesRead;
						
						// Progress is reported at most once a second, unless it has jumped more
						// than 0.3 since the last report; the end of the loop always reports 1.0.
						if((System.currentTimeMillis() - totalCount > 1000) 
							|| ((tempDownloadSize* 1.0f / totalSize) - oldProgress) > 0.3){
							totalCount = System.currentTimeMillis();
							Logger.debug("FileDownloader.downloadFile before oldProgress = %s",oldProgress);
							oldProgress = tempDownloadSize *1.0f / totalSize;
							Logger.debug("FileDownloader.downloadFile after oldProgress = %s",oldProgress);
							if(listener != null){
								listener.onProgress(oldProgress);
							}
						}
					}
					
					if(listener != null){
						listener.onProgress(1.0F);
					}
					
				} catch (Exception e) {
					// A failed transfer removes the partial file, so the next attempt starts from
					// byte 0.
					if (file.exists()) {
						file.delete();
					}
					throw e;
				}
				finally {
					if (inputStream != null) {
						inputStream.close();
					}
					if (randomAFile != null) {
						randomAFile.close();
					}
				}
				
			}
		} else {
			throw new Exception("this url[" +url+"] answered status " + statuseCode);
		}
	}
	
}
