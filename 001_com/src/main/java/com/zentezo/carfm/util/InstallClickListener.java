/*
 * Install button of the progress dialog: it opens the system installer on the downloaded file
 * through createInstallIntent and leaves the dialog open.
 */
package com.zentezo.carfm.util;

import android.view.View;

final class InstallClickListener implements View.OnClickListener {
    final DownloadDialogListener listener;

    InstallClickListener(DownloadDialogListener downloadDialogListener) {
        this.listener = downloadDialogListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.owner.activity.startActivity(AppUpdater.createInstallIntent(this.listener.apkPath));
    }
}
