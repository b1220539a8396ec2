package com.zentezo.carfm.network.ipc;

/**
 * Same argument order as reply, with the RequestResponse inserted before the byte array.
 */
public abstract interface RequestCallback
{
  public abstract void onRequest(int paramInt1, int paramInt2, int paramInt3, String paramString, RequestResponse paramIReqResp, byte[] paramArrayOfByte);
}
