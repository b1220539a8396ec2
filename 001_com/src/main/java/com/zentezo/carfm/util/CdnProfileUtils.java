/*
 * Stores the name of the CDN host in use for each process and turns it into a CdnConfig. The
 * static block picks one file name each for the main, :push and :player processes, so each keeps
 * its own file under files/cdn_cfg. Any other process gets no file name: nothing is saved, and
 * reads fall back to "cdn". The file holds one string, written with writeUTF and read back with
 * readUTF.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.device.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 按进程保存当前使用的cdn名称
 * 
 */
public final class CdnProfileUtils {

	private static String cdnDir = AppContext.getAppContext().getFilesDir() + "/cdn_cfg";
	private static String cfgFileName;
	private static String processName = LizhiFMApplication.getProcessName();

	static {
		Logger.debug("CdnProfileUtils mProcessName = %s", processName);
		String packageName = AppContext.getPackageName();
		if (packageName.equals(processName)) {
			cfgFileName = "cdn_main.cfg";
		}
		else if ((packageName + ":push").equals(processName)) {
			cfgFileName = "cdn_push.cfg";
		}
		else if ((packageName + ":player").equals(processName)) {
			cfgFileName = "cdn_player.cfg";
		}
	}

	/**
	 * 获取cdn配置
	 */
	public static synchronized CdnConfig getCdnConfig() {
		// A missing or unreadable file gives null here, which becomes the default "cdn".
		String cdnName = readCdnName();
		if (cdnName == null) {
			cdnName = "cdn";
		}

		CdnConfig config = new CdnConfig();
		config.name = cdnName;
		//修正下一个cdn
		if ("cdn2".equals(cdnName)) {
			config.alternate = "cdn1";
		}
		else if ("cdn1".equals(cdnName)) {
			config.alternate = "cdn";
		}
		else {
			config.alternate = "cdn2";
		}
		
		config.origin = cdnName;
		
		return config;
	}

	/**
	 * 保存cdn
	 */
	public static synchronized void saveCdnName(String cdnName) {
		// Empty names are ignored, and the FileOutputStream replaces any earlier name rather than
		// appending to it.
		if (!StringUtils.isEmpty(cfgFileName)) {
			if (!StringUtils.isEmpty(cdnName)) {
				DataOutputStream dos = null;
				try {
					File fileDir = new File(cdnDir, cfgFileName);
					if (!fileDir.getParentFile().exists()) {
						if (!fileDir.getParentFile().mkdirs()) {
							return;
						}
					}
					
					dos = new DataOutputStream(new FileOutputStream(fileDir));
					dos.writeUTF(cdnName);
				}
				catch (Exception e) {
					Logger.error(e);
				}
				finally {
					if (dos != null) {
						try {
							dos.close();
						}
						catch (IOException e) {
							Logger.error(e);
						}
					}
				}
			}
		}
	}

	/**
	 * 读取cdn
	 */
	private static synchronized String readCdnName() {
		String cdnName = null;
		if (!StringUtils.isEmpty(cfgFileName)) {
			DataInputStream dis = null;
			try {
				dis = new DataInputStream(new FileInputStream(new File(cdnDir, cfgFileName)));
				cdnName = dis.readUTF();
			}
			catch (Exception e) {
				Logger.error(e);
			}
			finally {
				if (dis != null) {
					try {
						dis.close();
					}
					catch (IOException e) {
						Logger.error(e);
					}
				}
			}
		}
		return cdnName;
	}
}
