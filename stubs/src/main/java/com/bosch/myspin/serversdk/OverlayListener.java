// Stands in for the proprietary mySPIN SDK's overlay listener.
package com.bosch.myspin.serversdk;

/**
 * Follows the overlay while the head unit shows the app: the head unit enables or disables it.
 */
public interface OverlayListener {

    void onEnabledChanged(boolean enabled);
}
