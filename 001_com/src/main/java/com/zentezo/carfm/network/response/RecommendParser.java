/*
 * Parses the recommendation response into message and returns its rcode; any exception is
 * swallowed silently and gives -1.
 */
package com.zentezo.carfm.network.response;

import com.zentezo.carfm.proto.ResponseRecommend;

public final class RecommendParser extends ResponseParser{

	public ResponseRecommend message;

	@Override
	public int parse(byte[] data) {
		int ret = -1;
        try {
			message = ResponseRecommend.parseFrom(data);
			ret = message.rcode;
        } catch (Exception e) {
        }
		return ret;
	}

}
