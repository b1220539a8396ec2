package com.zentezo.carfm.util;

final class DownloadStartRunnable implements Runnable {
    final AppUpdater owner;
    final String apkUrl;

    DownloadStartRunnable(AppUpdater appUpdater, String str) {
        this.owner = appUpdater;
        this.apkUrl = str;
    }

    @Override
    public final void run() {
        new DownloadThread(this.owner, this.apkUrl).start();
        ToastUtils.showLongToast(this.owner.activity, owner.activity.getString(2131165390, this.owner.activity.getString(2131165193)));
    }
}
