package com.zentezo.carfm.network.ipc;

/**
 * Start/stop lifecycle plus getters for a count, a status and a RequestResponse.
 */
public abstract interface RequestChannel
{
  public abstract int getCount();

  public abstract RequestResponse getRequest();

  public abstract int getStatus();

  public abstract void start();

  public abstract void stop();
}
