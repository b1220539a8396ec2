/*
 * Image-loader listener that, once a program's cover finishes loading, looks up the disk-cached
 * file for the URL given at construction and hands that file's absolute path to the audio player
 * as the cover for that program id.
 */
package com.zentezo.carfm.audioengine.playlist;

import android.graphics.Bitmap;
import android.view.View;

import com.zentezo.carfm.LizhiFMCore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.zentezo.carfm.model.Program;

import java.io.File;

final class CoverLoadCallback extends SimpleImageLoadingListener {
	final Program program;
	final String path;

	CoverLoadCallback(Program program, String path) {
		this.program = program;
		this.path = path;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		File file = ImageLoader.getInstance().getDiscCache().get(path);
		String filePath = file.getAbsolutePath();
		LizhiFMCore.instance.audioPlayer.setRadioCover(program.id, filePath);
	}
}
