/*
 * Process-wide singleton that owns a DefaultTaskController and hands out increasing ids; creating
 * it also creates the TaskQueue instance.
 */
package com.zentezo.carfm.audioengine.http;

import com.zentezo.carfm.device.Logger;

public final class HttpEngine {
   private int counter;
   private static HttpEngine instance = null;
   public final TaskController dispatcher = new DefaultTaskController(this);

   private HttpEngine() {
      Logger.info("HttpEngine", "new HttpEngine");
      TaskQueue.getInstance();
      this.counter = 0;
   }

   public static synchronized HttpEngine getInstance() {
      if (instance == null) {
         instance = new HttpEngine();
      }

      return instance;
   }

   /**
    * Under the engine's lock, ids run from 1 up to Integer.MAX_VALUE, then wrap back to 1.
    */
   final int nextId() {
      synchronized(this) {
         if (this.counter >= Integer.MAX_VALUE) {
            this.counter = 0;
         }

         return ++this.counter;
      }
   }
}
