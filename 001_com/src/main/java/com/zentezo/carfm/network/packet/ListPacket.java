/*
 * Encodes a ListMessage with the shared header, an optional limit, and the ids and tags lists.
 * Each list goes in only when it is non-null and non-empty. ensureIdsMutable and ensureTagsMutable
 * run before elements are appended to the builder's own lists.
 */
package com.zentezo.carfm.network.packet;

import com.b.a.k;
import com.google.protobuf.UninitializedMessageException;
import com.zentezo.carfm.proto.Header;
import com.zentezo.carfm.proto.ListMessage;
import com.zentezo.carfm.proto.ListMessageBuilder;

import java.util.List;

public final class ListPacket extends BasePacket {
	/**
	 * Zero or negative means no limit is sent.
	 */
	public int limit;
	public List ids;
	public List tags;

	@Override
	public final byte[] encodeBody() {
		ListMessageBuilder builder = ListMessage.newBuilder();
		if (limit > 0) {
			builder.setLimit(limit);
		}
		if ((ids != null) && (ids.size() > 0)) {
			List idList = ids;
			builder.ensureIdsMutable();
			k.addAll(idList, builder.ids);
		}
		if ((tags != null) && (tags.size() > 0)) {
			List tagList = tags;
			builder.ensureTagsMutable();
			k.addAll(tagList, builder.tags);
		}
		Header head = buildHead();
		if (head == null) {
			throw new NullPointerException();
		}
		builder.header = head;
		builder.bitField |= 1;
		ListMessage msg = builder.build();
		if (!msg.isInitialized()) {
			throw new UninitializedMessageException(msg);
		}
		return msg.toByteArray();
	}
}
