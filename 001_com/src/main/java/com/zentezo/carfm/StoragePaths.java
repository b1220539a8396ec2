/*
 * Works out the app's storage locations once, when the class is first loaded: a CarFM folder under
 * the app's private files directory, and a CarFM tree on external storage with Caches and Files
 * subfolders. Every path except externalStorageDir ends in a slash, so callers append file names
 * directly.
 */
package com.zentezo.carfm;

import android.content.Context;
import android.os.Environment;

public final class StoragePaths {
  public static final String appFilesDir;
  public static final String cacheDir;
  public static final String carFmDir;
  public static final String externalStorageDir;
  public static final String filesDir;

  static {
    // AppContext must already return a context when this class is first touched, or the static
    // initializer fails.
    Context context = AppContext.getAppContext();
    appFilesDir = context.getFilesDir().getAbsolutePath() + "/CarFM/";
    externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    carFmDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/183/CarFM/";
    cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/183/CarFM/Caches/";
    filesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/183/CarFM/Files/";
  }
}
