package com.zentezo.carfm.audioengine.playlist;

/**播放列表变动监听*/
public interface PlayListListener extends ProgramChangeListener, ProgramSwitchListener {

}
