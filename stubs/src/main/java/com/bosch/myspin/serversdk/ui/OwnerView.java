// Stands in for the proprietary mySPIN SDK's owner view (the view its keyboard pieces draw in).
package com.bosch.myspin.serversdk.ui;

import android.content.Context;
import android.view.View;

/**
 * View that the SDK's runnables refresh and update from the handler thread.
 */
public class OwnerView extends View {

    public OwnerView(Context context) {
        super(context);
    }

    /** Lays the view out again for its changed content. */
    void refresh() {
        requestLayout();
    }

    /** Redraws the view, from any thread. */
    void update() {
        postInvalidate();
    }
}
