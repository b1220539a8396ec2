/*
 * Holds the header fields that each packet shares and builds the protobuf Header that subclasses
 * attach in encodeBody. Callers set these public fields before encoding. If an account is logged
 * in, the header also gets its uid and stored user id.
 */
package com.zentezo.carfm.network.packet;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.HeaderBuilder;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.AccountStorage;

public abstract class BasePacket {
	public int clientType;
	public String deviceId;
	public String accountId;
	public String channel;

	public final Header buildHead() {
		// An empty or null device id is only logged; encoding goes on without it.
		if (StringUtils.isNullOrEmpty(deviceId)) {
			Logger.debug("ITClient pbHead deviceId is null!");
		}
		HeaderBuilder headBuilder = Header.newBuilder();
		headBuilder.setClientType(clientType);
		if (deviceId != null) {
			headBuilder.setDeviceId(deviceId);
		}
		if (accountId != null) {
			headBuilder.setAccountId(accountId);
		}
		if (channel != null) {
			headBuilder.setChannel(channel);
		}
		// Account state is read on every call, so a packet encoded after login or logout reflects
		// that change.
		AccountStorage store = LizhiFMCore.getAccountStorage().accountStorage;
		if (store.isLoggedIn()) {
			headBuilder.setUid(store.uid);
			headBuilder.setUserId((String) store.get(14));
		}

		return headBuilder.build();
	}

	public byte[] encodeBody() {
		return new byte[0];
	}
}
