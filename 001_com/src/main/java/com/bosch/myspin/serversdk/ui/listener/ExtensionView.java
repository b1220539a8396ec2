/*
 * Contract for a pluggable view: creation at a position, priority, items, show and hide hooks,
 * edit-text binding and refresh.
 */
package com.bosch.myspin.serversdk.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public interface ExtensionView {

    View createView(final Context context, final int x, final int y);

    int getPriority();

    List getItems();

    void onShow();

    void onHide();

    void attachEditText(final EditText editText);

    void refresh();
}
