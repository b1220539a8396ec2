/*
 * Address source for the upload pool that always returns an empty array; the owning manager it
 * receives is stored but not read here.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.net.ipc.heartbeat.AddressSource;
import com.zentezo.carfm.net.heartbeat.HostAddress;

final class EmptyAddrSource implements AddressSource {
    final UploadSocketMgr owner;

    EmptyAddrSource(UploadSocketMgr uploadsocketmgr) {
        owner = uploadsocketmgr;
    }

    @Override
    public final HostAddress[] getAddresses() {
        return new HostAddress[0];
    }
}
