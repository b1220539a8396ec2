/*
 * Read-write contract that pairs a String label with a long value.
 */
package com.zentezo.carfm.network.ipc;

public abstract interface LabeledValue
{
  public abstract String getLabel();

  public abstract long getValue();

  public abstract void setLabel(String paramString);

  public abstract void setValue(long paramLong);
}
