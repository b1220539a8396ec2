package com.zentezo.carfm.data.channel.remote;

import android.os.IInterface;

/**
 * The core's data channel (IChannel), handed to the image downloader as its cache service. No
 * caller invokes a method on it.
 */
public interface IChannel extends IInterface
{
}
