package com.zentezo.carfm.network.response;

import com.b.a.l;
import com.zentezo.carfm.proto.ResponseListenedRadios;

public final class ListenedRadiosParser extends ResponseParser{

	public ResponseListenedRadios message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseListenedRadios.parseFrom(data);
			ret = message.rcode;
		} catch (l e) {
        }
		return ret;
	}

}
