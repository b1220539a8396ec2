/*
 * Called by Header's search button and keyboard action; the keyboard handler returns this result.
 */
package com.zentezo.carfm.views;

public abstract interface SearchOptionsListener
{
  public abstract boolean onSearchAction();
}
