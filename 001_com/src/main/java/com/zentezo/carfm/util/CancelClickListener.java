/*
 * Cancel button of the download progress dialog: it only dismisses the dialog, and the dialog's
 * DownloadDismissListener then exits the app.
 */
package com.zentezo.carfm.util;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DownloadDialogListener listener;

    CancelClickListener(DownloadDialogListener downloadDialogListener) {
        this.listener = downloadDialogListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.progressDialog.dismiss();
    }
}
