// Stands in for the proprietary mySPIN SDK's "no launcher app installed" exception.
package com.bosch.myspin.serversdk.i;

/**
 * No installed launcher app answers the intent.
 */
public final class g extends Exception {

    public g(String message) {
        super(message);
    }
}
