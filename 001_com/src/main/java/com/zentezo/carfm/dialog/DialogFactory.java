/*
 * Creates AlertDialogs with a title, a message and one or two buttons. Each button gets its own
 * ButtonListener, which runs an optional action and then dismisses. The dialogs are only created
 * here, not shown; the caller shows them.
 */
package com.zentezo.carfm.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's plain dialogs. Each button runs its runnable, if any, and closes the dialog.
 */
public final class DialogFactory {

    /**
     * A null runnable gives a button that only closes the dialog.
     */
    public static Dialog createDialog(Context context, String title, String message, String buttonText, Runnable runnable) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, new ButtonListener(runnable)).create();
    }

    /**
     * Two buttons: the first on the left (negative), the second on the right (positive).
     */
    public static Dialog createDialog(Context context, String title, String message, String firstText, Runnable first,
                                      String secondText, Runnable second) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(firstText, new ButtonListener(first))
                .setPositiveButton(secondText, new ButtonListener(second)).create();
    }

    /**
     * One instance per button, so each button runs its own runnable.
     */
    static final class ButtonListener implements DialogInterface.OnClickListener {
        final Runnable runnable;

        ButtonListener(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // A button with no action still reaches the dismiss below.
            if (runnable != null) {
                runnable.run();
            }
            // Dismissing after the action means the action runs while the dialog is still on
            // screen.
            dialog.dismiss();
        }
    }
}
