/*
 * Moves the connected window's text to a random spot every 10 seconds. It repositions the text
 * once per run and reposts itself through the window's handler until ConnectedWindow.stopMoving
 * removes it.
 */
package com.bosch.myspin.serversdk.window;

import android.util.DisplayMetrics;
import android.util.TypedValue;

 final class TextMoveRunnable implements Runnable {

   final ConnectedWindow window;

   TextMoveRunnable(ConnectedWindow window) {
       this.window = window;
   }

   public void run() {
           DisplayMetrics metrics = this.window.context.getResources().getDisplayMetrics();
           // 30dp padding
           int shift = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,metrics);
           int coordinate;

           // Subtracting getLeft and adding shift puts the final left edge in [shift, layoutWidth
           // - textWidth - shift). For example, a layout of 1000, text of 400 and shift of 60 give
           // a left edge between 60 and 540.
           coordinate = (int) (Math.random()
                   * (this.window.layout.getWidth() - this.window.textView.getWidth() - 2 * shift)
                   - this.window.textView.getLeft() + shift);
           window.textView.setTranslationX(coordinate);
           coordinate = (int) (Math.random()
                   * (this.window.layout.getHeight() - this.window.textView.getHeight() - 2 * shift)
                   - this.window.textView.getTop() + shift);
           window.textView.setTranslationY(coordinate);
           // Rescheduling itself keeps the loop going; the window's dismiss ends it through
           // stopMoving.
           this.window.handler.postDelayed(this,10000);

   }
}
