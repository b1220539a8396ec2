/*
 * Switches the update dialog to the failure text, showing it again if it is hidden, and makes it
 * cancelable so the user can close it. Nothing happens when there is no dialog.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.R;

/**
 * 显示下载失败提示，并允许取消对话框
 */
final class DialogDoneRunnable implements Runnable {

	final DownloadDialogListener holder;

	DialogDoneRunnable(DownloadDialogListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		if (holder.progressDialog != null) {
			if (!holder.progressDialog.isShowing()) {
				holder.progressDialog.show();
			}
			holder.progressText.setText(holder.owner.activity.getString(R.string.aa_updatedialog_failed));
			holder.progressDialog.setCancelable(true);
		}
	}

}
