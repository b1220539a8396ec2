/*
 * Supplies fallback server addresses to an AddressPool whenever the pool's own list is empty.
 */
package com.zentezo.carfm.net.ipc.heartbeat;

import com.zentezo.carfm.net.heartbeat.HostAddress;

/**
 * Addresses an AddressPool falls back on when it holds none.
 */
public interface AddressSource {
    HostAddress[] getAddresses();
}
