/*
 * Callback that receives a single boolean enable flag.
 */
package com.zentezo.carfm.network.ipc;

public abstract interface EnableCallback
{
  public abstract void setEnabled(boolean paramBoolean);
}
