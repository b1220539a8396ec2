package com.zentezo.carfm.audioengine;

public interface PlayerEventListener {
   /**
    * PlaybackEngine handles event 1 (stop), 2 (state change) and 4 (progress with a Long in extra).
    */
   void onPlayerEvent(int event, int state, Object extra);
}
