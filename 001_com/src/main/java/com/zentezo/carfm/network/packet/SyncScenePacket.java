/*
 * Encodes a SyncSceneMessage for scene syncing. It carries an optional positive scene id, the
 * logged-in account's sync key, one item per sceneData entry, and the shared header. The key is
 * read from account storage as hex and converted to bytes. The result is stored in the syncKey
 * field, replacing any value a caller set there. Each item is built and checked before it is
 * added, so a bad entry stops encoding with an exception.
 */
package com.zentezo.carfm.network.packet;

import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.SyncSceneItem;
import com.zentezo.carfm.proto.SyncSceneItemBuilder;
import com.zentezo.carfm.proto.SyncSceneMessage;
import com.zentezo.carfm.proto.SyncSceneMessageBuilder;
import com.zentezo.carfm.util.Md5Utils;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.util.database.AccountStorage;

import java.util.List;

public final class SyncScenePacket extends BasePacket {

	public long sceneId;
	public byte[] syncKey;
	/**
	 * Keys are ints and values must be byte[]; each pair becomes one SyncSceneItem, and any other
	 * value type fails the cast during encoding.
	 */
	public SparseArray sceneData = new SparseArray();

	@Override
	public final byte[] encodeBody() {
		Logger.debug("write sync scene");
		SyncSceneMessageBuilder builder = SyncSceneMessage.newBuilder();
		if (sceneId > 0L) {
			builder.setSceneId(sceneId);
		}
		AccountStorage accountStorage = LizhiFMCore.getAccountStorage().accountStorage;
		// When logged out, no key is sent and syncKey keeps its previous value.
		if (accountStorage.isLoggedIn()) {
			String key = (String) accountStorage.get(13);
			syncKey = Md5Utils.hexToBytes(key);
			// A null conversion result means no key is sent or logged.
			if (syncKey != null) {
				Logger.info("request sync key=%s", StringUtils.bytesToString(syncKey));
				builder.setSyncKey(ByteString.copyFrom(syncKey));
			}
		}
		// Starting at -1 and incrementing before each use visits indexes 0 through sceneCount-1.
		// With an empty array the body never runs.
		int i = -1;
		int sceneCount = sceneData.size();
		while (i + 1 < sceneCount) {
			i++;
			int key = sceneData.keyAt(i);
			byte[] value = (byte[]) sceneData.valueAt(i);
			SyncSceneItemBuilder itemBuilder = SyncSceneItem.newBuilder().setKey(key).setValue(ByteString.copyFrom(value));
			builder.ensureItemsMutable();
			List items = builder.items;
			SyncSceneItem item = itemBuilder.build();
			if (!item.isInitialized()) {
				throw new UninitializedMessageException(item);
			}
			items.add(item);
		}
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField |= 1;
		SyncSceneMessage msg = builder.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}
}
