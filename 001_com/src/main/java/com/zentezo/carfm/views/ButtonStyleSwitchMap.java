package com.zentezo.carfm.views;

// Maps each button style constant to its case in Header's style switch.
final class ButtonStyleSwitchMap
{
  /**
   * Slots that are never assigned stay 0, which falls through to the default case.
   */
  static final int[] INDEX = new int[ButtonStyle.values().length];
  
  static
  {
    try
    {
      // Style constants start at 1, hence the minus one.
      INDEX[ButtonStyle.DARK - 1] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      INDEX[ButtonStyle.BLUE - 1] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      INDEX[ButtonStyle.GREEN - 1] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      INDEX[ButtonStyle.BACK - 1] = 4;
    }
    catch (NoSuchFieldError e) {}
  }
}
