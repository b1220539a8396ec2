package com.zentezo.carfm.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils2 {

    private static Toast toast = null;

    public static void showToast(Context context, String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
