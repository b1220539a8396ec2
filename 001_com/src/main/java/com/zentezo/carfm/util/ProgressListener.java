package com.zentezo.carfm.util;

/**
 *  进度监听器
 *  
 */
public interface ProgressListener {

	/**
	 * 进度更新
	 */
	public void onProgress(final float progress);

	/**
	 * 下载失败
	 */
	public void onFailure();
						
}
