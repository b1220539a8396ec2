/*
 * Pairs a dialog with the BaseActivity it belongs to and shows it only while that activity is not
 * finishing.
 */
package com.zentezo.carfm.dialog;

import android.app.Dialog;

import com.zentezo.carfm.activities.BaseActivity;

/**
 * Shows a dialog over a live activity and records it there, so the activity can dismiss it
 * (BaseActivity.dismissDialog) or close it on destroy.
 */
public final class DialogShower {
    public final BaseActivity activity;
    public final Dialog dialog;

    public DialogShower(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void show() {
        // For a finishing activity the dialog is neither recorded nor shown.
        if (activity.isFinishing()) {
            return;
        }
        activity.dialogs.add(dialog);
        // The activity keeps only the latest shower, while its dialogs list collects every dialog
        // shown.
        activity.dialogHelper = this;
        dialog.show();
    }
}
