/*
 * Callback that takes an int and a byte array in one call.
 */
package com.zentezo.carfm.network.ipc;

public abstract interface DataCallback
{
  public abstract void onData(int paramInt, byte[] paramArrayOfByte);
}
