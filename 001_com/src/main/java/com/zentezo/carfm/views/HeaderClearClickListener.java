/*
 * Empties Header's search field on click; the text watcher then hides the clear button.
 */
package com.zentezo.carfm.views;

import android.view.View;

final class HeaderClearClickListener
  implements View.OnClickListener
{
  final Header header;
  
  HeaderClearClickListener(Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.header.searchInput.setText("");
  }
}
