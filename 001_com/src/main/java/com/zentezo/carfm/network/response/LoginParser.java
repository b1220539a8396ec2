package com.zentezo.carfm.network.response;

import com.b.a.l;
import com.zentezo.carfm.proto.ResponseLogin;

public final class LoginParser extends ResponseParser{

	public ResponseLogin message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseLogin.parseFrom(data);
			ret = message.rcode;
        } catch (l e) {
        }
		return ret;
	}

}
