/*
 * An immutable address-and-port pair for a server, plus helpers that resolve a host name by DNS
 * into one entry for each address and port. A failed resolution is logged and yields an empty
 * array, never null.
 */
package com.zentezo.carfm.net.heartbeat;

import com.zentezo.carfm.device.Logger;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * An IP address and port of a server. type: 0 resolved by DNS, 1 given otherwise (by a server's
 * address list or a report).
 */
public final class HostAddress {

    public final InetAddress address;
    public final int port;
    public final int type;

    public HostAddress(InetAddress address, int port, int type) {
        this.address = address;
        this.port = port;
        this.type = type;
    }

    /** All addresses DNS gives for host, with port; none when it cannot be resolved. */
    public static HostAddress[] resolve(String host, int port) {
        return createAddresses(host, new int[]{port});
    }

    /** Every resolved address of host with every port. */
    public static HostAddress[] createAddresses(String host, int[] ports) {
        List<HostAddress> list = new ArrayList<HostAddress>();
        try {
            // getAllByName can block on a DNS lookup, and it is the only call here that throws.
            for (InetAddress address : InetAddress.getAllByName(host)) {
                for (int port : ports) {
                    // Entries are ordered by address first: two addresses A and B with ports 80
                    // and 443 give A:80, A:443, B:80, B:443.
                    list.add(new HostAddress(address, port, 0));
                }
            }
        } catch (Exception e) {
            Logger.exception(e, "resolve %s failed", host);
        }
        return list.toArray(new HostAddress[list.size()]);
    }

    @Override
    public final String toString() {
        return address.getHostAddress() + ":" + port;
    }
}
