/*
 * Callback with one query that answers whether an action is currently active.
 */
package com.zentezo.carfm.views;

public abstract interface BooleanActionListener
{
  public abstract boolean isActive();
}
