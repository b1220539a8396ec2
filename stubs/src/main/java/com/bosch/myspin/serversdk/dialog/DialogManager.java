// Stands in for the proprietary mySPIN SDK's dialog manager.
package com.bosch.myspin.serversdk.dialog;

import android.app.Dialog;
import android.view.View;

import com.bosch.myspin.serversdk.service.client.ViewManager;

import java.util.ArrayList;

/**
 * Dialogs the app registers for the head unit. While an attached dialog shows, its window is a
 * capture view tagged "myspin:dialog" and takes the head unit's touches before the activity.
 */
public final class DialogManager {

    /** Registered dialogs; they are attached again after each refresh. */
    public final ArrayList<DialogRef> dialogReferences = new ArrayList<>();

    public final DialogHandler dialogHandler = new DialogHandler();

    public void attachDialog(Dialog dialog) {
        View window = dialog.getWindow().getDecorView();
        if (!dialogHandler.attached.contains(window)) {
            window.setTag("myspin:dialog");
            window.addOnAttachStateChangeListener(dialogHandler);
            dialogHandler.attached.add(window);
            if (window.isAttachedToWindow()) {
                ViewManager.getInstance().addCaptureView(window);
            }
        }
    }

    /** Captures the window of each attached dialog while it shows. */
    public static final class DialogHandler implements View.OnAttachStateChangeListener {

        final ArrayList<View> attached = new ArrayList<>();

        @Override
        public void onViewAttachedToWindow(View window) {
            ViewManager.getInstance().addCaptureView(window);
        }

        @Override
        public void onViewDetachedFromWindow(View window) {
            ViewManager.getInstance().removeCaptureView(window);
        }

        /** Detaches every attached dialog. */
        public void reset() {
            for (View window : attached) {
                window.removeOnAttachStateChangeListener(this);
                ViewManager.getInstance().removeCaptureView(window);
            }
            attached.clear();
        }
    }
}
