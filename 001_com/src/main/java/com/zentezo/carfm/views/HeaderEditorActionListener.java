/*
 * Handles the search field's keyboard action by calling Header's search listener and returning its
 * result. With no listener it returns false, which leaves the default editor action to run.
 */
package com.zentezo.carfm.views;

import android.view.KeyEvent;
import android.widget.TextView;

final class HeaderEditorActionListener
  implements TextView.OnEditorActionListener
{
  final Header header;
  
  HeaderEditorActionListener(Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean handled;
    if (this.header.searchOptionsListener != null)
    {
      SearchOptionsListener listener = this.header.searchOptionsListener;
      this.header.searchInput.getText().toString();
      handled = listener.onSearchAction();
    }
    else
    {
      handled = false;
    }
    return handled;
  }
}
