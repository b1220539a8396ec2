package com.zentezo.carfm.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenLockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
