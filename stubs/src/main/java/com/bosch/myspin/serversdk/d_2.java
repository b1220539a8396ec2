// Stands in for the proprietary mySPIN SDK's registration exception (obfuscated name kept).
package com.bosch.myspin.serversdk;

/**
 * Thrown when the SDK is used before the application registered with it.
 */
public final class d_2 extends Exception {

    public d_2(String message) {
        super(message);
    }
}
