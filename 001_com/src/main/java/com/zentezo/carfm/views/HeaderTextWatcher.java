/*
 * Shows Header's clear button while the search field holds text and sets it GONE when the field is
 * empty, including after the clear button empties it.
 */
package com.zentezo.carfm.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class HeaderTextWatcher
  implements TextWatcher
{
  final Header header;
  
  HeaderTextWatcher(Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  public final void afterTextChanged(Editable paramEditable) {}
  
  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Null or zero-length text counts as empty.
    if ((paramCharSequence != null) && (paramCharSequence.length() > 0))
    {
      this.header.clearButton.setVisibility(View.VISIBLE);
      return;
    }
    this.header.clearButton.setVisibility(View.GONE);
  }
}
