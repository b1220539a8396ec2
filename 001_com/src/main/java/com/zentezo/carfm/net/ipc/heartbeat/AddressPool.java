/*
 * Holds the address list for one server, along with a connect timeout and a retry counter that
 * callers read and write. While nothing has been set, getAddresses falls back to the AddressSource
 * on each call, so an empty pool still yields addresses whenever the source has some.
 */
package com.zentezo.carfm.net.ipc.heartbeat;

import com.zentezo.carfm.net.heartbeat.HostAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The addresses of one server, tried in order. connectTimeout is the base connect timeout (5000
 * ms); retry counts the attempts on the current address.
 */
public final class AddressPool {

    public final String host;
    public final int port;
    public int connectTimeout = 5000;
    public final List<HostAddress> addresses = new ArrayList<HostAddress>();
    /**
     * Written directly by callers; this class only resets it.
     */
    public int retry;
    private final AddressSource source;

    public AddressPool(String host, int port, AddressSource source) {
        this.host = host;
        this.port = port;
        this.source = source;
    }

    public final synchronized boolean hasAddresses() {
        return !addresses.isEmpty();
    }

    public final synchronized void setAddresses(HostAddress[] list) {
        if (list != null) {
            // Addresses are appended, not replaced, so setting the same list twice doubles the
            // entries; null is ignored.
            addresses.addAll(Arrays.asList(list));
        }
    }

    /** The pool's addresses, or the source's while the pool is empty. */
    public final synchronized HostAddress[] getAddresses() {
        if (addresses.isEmpty()) {
            return source.getAddresses();
        }
        // Returns a copy, so a caller can iterate it while another thread appends.
        return addresses.toArray(new HostAddress[addresses.size()]);
    }

    public final void resetRetry() {
        retry = 0;
    }
}
