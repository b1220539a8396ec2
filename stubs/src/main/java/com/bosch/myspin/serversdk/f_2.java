// Stands in for the proprietary mySPIN SDK's connection state listener (obfuscated name kept).
package com.bosch.myspin.serversdk;

/**
 * Told when the connection to the head unit comes or goes; the listener reads the state through
 * {@link e_2#b()}.
 */
public interface f_2 {

    void a();
}
