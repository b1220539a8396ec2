/*
 * Pushes one progress value into the update dialog. The bar and text get the truncated percent,
 * and the positive button stays disabled below 1. At 1 or more the button is re-enabled and the
 * activity from AppUpdater.createInstallIntent(apkPath) is started, again on every such run.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.R;

/**
 * 更新进度条runnable
 */
final class ProgressRunnable implements Runnable {

	final DownloadDialogListener holder;
	final float progress;
	
	ProgressRunnable(DownloadDialogListener holder, float progress) {
		this.holder = holder;
		this.progress = progress;
	}

	@Override
	public final void run() {
		if (holder.progressDialog != null) {
			if (!holder.progressDialog.isShowing()) {
				holder.progressDialog.show();
			}
			holder.progressBar.setProgress((int) (progress *100));
			holder.progressText.setText(holder.owner.activity.getString(R.string.aa_updatedialog_progress, ((int)((progress) *100))+"%"));
			//下载未完成时，按钮不可用
			holder.positiveButton.setEnabled(false);
			
			if (progress >= 1) {
				//下载完成，按钮恢复可用并启动安装
				holder.positiveButton.setEnabled(true);
				holder.owner.activity.startActivity(AppUpdater.createInstallIntent(holder.apkPath));
			}
		}
	}
}
