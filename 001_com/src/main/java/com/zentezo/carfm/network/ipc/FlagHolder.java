/*
 * Mutable holder for one public boolean, which is false until set.
 */
package com.zentezo.carfm.network.ipc;

public final class FlagHolder
{
  public boolean enabled = false;
}
