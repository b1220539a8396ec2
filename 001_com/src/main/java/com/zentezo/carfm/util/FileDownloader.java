/*
 * Downloads a URL into a file, resuming where it stopped, with up to three attempts. The expected
 * size lives in a "<name>.prop" properties file beside the target. Each attempt asks for the bytes
 * after the current file length and hands the response to DownloadResponseHandler, which writes
 * the file and updates the properties. The listener is called directly, so it must not be null.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.device.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 下载文件工具类，支持续传、多次连接
 * 
 */
public final class FileDownloader {

	/**
	 * 下载文件
	 * @param url 下载地址
	 * @param file 目标文件
	 * @param listener 进度回调
	 * @return 是否下载成功
	 */
	public static boolean downloadFile(final String url, final File file, final ProgressListener listener) {
		boolean bRet = true;
		OutputStream outputStream = null;
		Properties downloadedProp = loadProgress(file);
		long contentTotalSize = -1;
		
		final String TOTA_LSIZE_KEY = "size";
		try{
			contentTotalSize = Long.parseLong(downloadedProp.getProperty(TOTA_LSIZE_KEY, "-1"));
		}
		catch(Exception e){
			Logger.error(e);
		}
		//文件已存在并且文件大小匹配时不需要重新下载
		if(file.exists() && file.length() == contentTotalSize){
			listener.onProgress(1.0F);
			return true;
		}
		int retryCount = 0;
		final int retryTotalCount = 3;
		// retryCount runs 1, 2, 3. downloadedProp is loaded only once, so a size stored by a
		// failed attempt is what the next attempt checks against.
		while(retryCount++ < retryTotalCount){
			try {
				//记录当前进度的文件
				File progressFile = new File(file.getParent(), file.getName() + ".prop");
				// Append mode keeps earlier size entries; when the file is loaded, the last entry
				// wins.
				outputStream = new FileOutputStream(progressFile, true);
				
				Logger.debug("FileDownloader.downloadFile url = %s, file = %s, retry = %s", url, file, retryCount);
				
				Map<String, String> headers = new HashMap<String, String>();
				long downloadedSize = 0;
				if (file.exists()) {
					//获取断点
					downloadedSize = file.length();
					Logger.debug("FileDownloader.downloadFile Range = %s - %s", downloadedSize, "##");
					headers.put("Range", "bytes=" + downloadedSize + "-");
				}
				long downloadTotalSize = -1;
				try{
					downloadTotalSize = Long.parseLong(downloadedProp.getProperty(TOTA_LSIZE_KEY, "-1"));				
				}
				catch(Exception e){
					Logger.error(e);
				}
				float oldProgress = 0;
				if(downloadTotalSize > 0){
					oldProgress = downloadedSize * 1.0F /downloadTotalSize;
				}
				
				listener.onProgress(oldProgress);

				//回调
				ConnectionCallback callback = new DownloadResponseHandler(downloadTotalSize, downloadedSize, downloadedProp, outputStream, file, url, listener);

				NetUtils.connectAndHandle(url, headers, callback);
				bRet = true;
				break;

			} catch (Exception e) {
				Logger.error(e);
				bRet = false;
				//重试次数用完时通知失败
				if(retryCount >= retryTotalCount){
					listener.onFailure();
				}
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}
		}
		
		return bRet;
	}

	private static Properties loadProgress(File file) {
		Properties properties = new Properties();
		File progressFile = new File(file.getParent(), file.getName() + ".prop");
		// A missing or unreadable progress file gives empty properties, so the size reads as -1.
		if (progressFile.exists() &&  progressFile.isFile()){
			InputStream inputStream = null;
			try {
				inputStream = new FileInputStream(progressFile);
				properties.load(inputStream);
			} 
			catch (Exception e) {
				Logger.error(e);
				properties = new Properties();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception e) {
						Logger.error(e);
					}
				}
			}
		}
		return properties;
	}
}
