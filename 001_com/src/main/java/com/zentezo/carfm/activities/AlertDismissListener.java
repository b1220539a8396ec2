/*
 * Finishes the alert dialog activity it holds as soon as that activity's dialog is dismissed, so
 * the activity does not stay open after the dialog closes.
 */
package com.zentezo.carfm.activities;

import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnDismissListener {
    final ShowAlertDialogActivity activity;

    AlertDismissListener(ShowAlertDialogActivity showalertdialogactivity) {
        activity = showalertdialogactivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }
}
