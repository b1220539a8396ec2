// Stands in for the proprietary mySPIN SDK's "more than one launcher app" exception.
package com.bosch.myspin.serversdk.i;

/**
 * More than one installed launcher app answers the intent.
 */
public final class h extends Exception {

    public h(String message) {
        super(message);
    }
}
