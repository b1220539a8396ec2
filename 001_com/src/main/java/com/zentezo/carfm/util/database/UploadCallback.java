/*
 * Runnable pairing an UploadDao with one UploadListener; notifyListeners posts one per listener to
 * the main handler.
 */
package com.zentezo.carfm.util.database;

final class UploadCallback
    implements Runnable
{

    final UploadDao owner;
    final UploadListener listener;

    UploadCallback(UploadDao uploaddao, UploadListener uploadlistener)
    {
        owner = uploaddao;
        listener = uploadlistener;
    }

    @Override
    public final void run()
    {
    }
}
