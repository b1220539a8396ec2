/*
 * Builds the download progress dialog on the main thread. It stores the progress bar, progress
 * text and both buttons into the DownloadDialogListener so later progress posts can update them.
 * It also wires Install and Cancel clicks and the exit-on-dismiss hook.
 */
package com.zentezo.carfm.util;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zentezo.carfm.R;

final class ShowProgressDialogRunnable implements Runnable {
    final DownloadDialogListener listener;
    final AppUpdater owner;

    ShowProgressDialogRunnable(DownloadDialogListener downloadDialogListener, AppUpdater appUpdater) {
        this.listener = downloadDialogListener;
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        // listener and listener2 hold the same object.
        DownloadDialogListener listener = this.listener;
        DownloadDialogListener listener2 = this.listener;
        Dialog dialog = new Dialog(listener2.owner.activity, R.style.CommonDialog);
        // After the layout is set, the title formats the downloading string with an empty argument
        // and the message formats it with the app name.
        dialog.setContentView(R.layout.download_progress_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(listener2.owner.activity.getString(R.string.notification_downloading_title, new Object[]{""}));
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(listener2.owner.activity.getString(R.string.notification_downloading_title, new Object[]{listener2.owner.activity.getString(R.string.app_name)}));
        listener2.progressBar = (ProgressBar) dialog.findViewById(R.id.dialog_progress);
        listener2.progressText = (TextView) dialog.findViewById(R.id.dialog_progress_text);
        listener2.positiveButton = (Button) dialog.findViewById(R.id.dialog_ok);
        listener2.negativeButton = (Button) dialog.findViewById(R.id.dialog_cancel);
        // Not cancelable, so the back key cannot close the dialog; closing goes through Cancel,
        // which dismisses it and so exits the app.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DownloadDismissListener(listener2));
        listener2.positiveButton.setOnClickListener(new InstallClickListener(listener2));
        listener2.negativeButton.setOnClickListener(new CancelClickListener(listener2));
        // progressDialog is assigned last, so it is set only after every view field is in place.
        listener.progressDialog = dialog;
    }
}
