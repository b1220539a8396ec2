package com.bosch.myspin.serversdk.service.client;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bosch.myspin.serversdk.dialog.DialogManager;
import com.bosch.myspin.serversdk.dialog.DialogRef;

import java.util.ArrayList;

/**
 * Task that refreshes the tracked dialogs and the activity's view hierarchy.
 */
final class DialogCleanupTask implements Runnable {

    /** Host reference. */
    final ClientHost host;

    /**
     * Standard constructor.
     * @param clientHost reference
     */
    DialogCleanupTask(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void run() {
        // reset and close external resources:
        host.resources.release();

        // attach dialogs that are still alive and drop the collected ones:
        DialogManager dialogManager = host.dialogManager;
        // Dead references are collected and removed after the loop, because removing during a
        // for-each over an ArrayList throws ConcurrentModificationException.
        ArrayList<DialogRef> collectedRefs = new ArrayList<>();
        for (DialogRef dialogRef : dialogManager.dialogReferences) {
            Dialog dialog = dialogRef.reference.get();
            if (dialog != null) {
                dialogManager.attachDialog(dialog);
                continue;
            }
            collectedRefs.add(dialogRef);
        }
        dialogManager.dialogReferences.removeAll(collectedRefs);

        if (host.activity != null) {
            final View contentView = host.activity.getWindow().getDecorView().getRootView();
            // Applied only while hierarchyManager.applied is false and the decor root is a
            // ViewGroup. Otherwise nothing happens.
            if (!host.hierarchyManager.applied && contentView instanceof ViewGroup) {
                host.hierarchyManager.applyHierarchy((ViewGroup) contentView, host.activity);
            }
        }
    }
}
