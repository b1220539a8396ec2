package com.zentezo.carfm.network.response;

import com.b.a.l;
import com.zentezo.carfm.proto.ResponseRadioList;

public final class RadioListParser extends ResponseParser{

	public ResponseRadioList message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
		try {
			message = ResponseRadioList.parseFrom(data);
			ret = message.rcode;
		} catch (l e) {
        }
		return ret;
	}

}
