/*
 * Describes a request without sending it. BaseScene.send reads its packet, and SceneRequest reads
 * its op code, body and codec. Version and service type default to 0.
 */
package com.zentezo.carfm.network;

import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.response.ResponseParser;

/**
 * One request to the server: its op code, the packet that writes its body and the codec that reads
 * the reply. A request keeps one packet and one codec for its whole life.
 */
public abstract class NetworkScene {

    public abstract int getType();

    public abstract BasePacket getPacket();

    public abstract ResponseParser getCodec();

    public int getVersion() {
        return 0;
    }

    public int getServiceType() {
        return 0;
    }
}
