// Stands in for the proprietary mySPIN SDK's registered dialog entry.
package com.bosch.myspin.serversdk.dialog;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/**
 * A dialog registered with the {@link DialogManager}; it is held weakly, so the manager does not
 * keep it alive.
 */
public final class DialogRef {

    public final DialogManager manager;

    public final WeakReference<Dialog> reference;

    /** Two further references the registering code hands over with the dialog. */
    final WeakReference<?> second;

    final WeakReference<?> third;

    public DialogRef(DialogManager manager, WeakReference<Dialog> reference, WeakReference<?> second,
            WeakReference<?> third) {
        this.manager = manager;
        this.reference = reference;
        this.second = second;
        this.third = third;
    }
}
