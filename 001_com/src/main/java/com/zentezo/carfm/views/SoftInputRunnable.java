/*
 * Asks the input method manager to show the keyboard for Header's search field, with no flags.
 * Header posts it 500 ms after construction.
 */
package com.zentezo.carfm.views;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class SoftInputRunnable
  implements Runnable
{
  final Header header;
  final Context context;
  
  SoftInputRunnable(Header paramHeader, Context paramContext)
  {
    this.header = paramHeader;
    this.context = paramContext;
  }
  
  @Override
  public final void run()
  {
    ((InputMethodManager)this.context.getSystemService("input_method")).showSoftInput(this.header.searchInput, 0);
  }
}
