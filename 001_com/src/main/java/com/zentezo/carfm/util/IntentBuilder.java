/*
 * Wraps one Intent, either empty or explicitly targeting the given component class, exposed
 * through a final field.
 */
package com.zentezo.carfm.util;

import android.content.Context;
import android.content.Intent;

public final class IntentBuilder {
    public final Intent intent;

    public IntentBuilder() {
        intent = new Intent();
    }

    public IntentBuilder(Context context, Class<?> cls) {
        intent = new Intent(context, cls);
    }
}
