package com.zentezo.carfm.audioengine;

/**
 * This class has no members. The related receivers and service are separate classes whose names
 * carry the PlayerStateReceiver$ prefix.
 */
public final class PlayerStateReceiver {
}
