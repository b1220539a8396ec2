package com.zentezo.carfm.util;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ShowProgressDialogRunnable implements Runnable {
    final DownloadDialogListener listener;
    final AppUpdater owner;

    ShowProgressDialogRunnable(DownloadDialogListener downloadDialogListener, AppUpdater appUpdater) {
        this.listener = downloadDialogListener;
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        DownloadDialogListener listener = this.listener;
        DownloadDialogListener listener2 = this.listener;
        Dialog dialog = new Dialog(listener2.owner.activity, 2131427330);
        dialog.setContentView(2130903055);
        ((TextView) dialog.findViewById(2131361888)).setText(listener2.owner.activity.getString(2131165390, new Object[]{""}));
        ((TextView) dialog.findViewById(2131361889)).setText(listener2.owner.activity.getString(2131165390, new Object[]{listener2.owner.activity.getString(2131165193)}));
        listener2.progressBar = (ProgressBar) dialog.findViewById(2131361907);
        listener2.progressText = (TextView) dialog.findViewById(2131361908);
        listener2.positiveButton = (Button) dialog.findViewById(2131361891);
        listener2.negativeButton = (Button) dialog.findViewById(2131361890);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DownloadDismissListener(listener2));
        listener2.positiveButton.setOnClickListener(new InstallClickListener(listener2));
        listener2.negativeButton.setOnClickListener(new CancelClickListener(listener2));
        listener.progressDialog = dialog;
    }
}
