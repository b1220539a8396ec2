package com.zentezo.carfm.views;

import android.view.View;

/**
 * Attached to the header's search button; it passes the click to the search listener, if one is
 * set.
 */
final class HeaderSearchClickListener
  implements View.OnClickListener
{
  final Header header;
  
  HeaderSearchClickListener(Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (this.header.searchOptionsListener != null) {
      this.header.searchInput.getText().toString();
      this.header.searchOptionsListener.onSearchAction();
    }
  }
}
