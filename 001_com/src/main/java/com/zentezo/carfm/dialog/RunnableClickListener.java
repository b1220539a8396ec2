/*
 * A click listener for a view inside a dialog that couples one action with closing that dialog.
 */
package com.zentezo.carfm.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Runs the task, then closes the dialog.
 */
public final class RunnableClickListener implements View.OnClickListener {
    final Runnable task;
    final Dialog dialog;

    public RunnableClickListener(Runnable task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // task has no null check here, and if run throws, the dismiss is skipped and the dialog
        // stays open.
        task.run();
        dialog.dismiss();
    }
}
