/*
 * Network scene for uploading stat reports: it reports type 13 and service type 1.
 */
package com.zentezo.carfm.modelstat;

import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.network.packet.WatcherReportPacket;
import com.zentezo.carfm.network.response.BsResponse;
import com.zentezo.carfm.network.response.ResponseParser;

/**
 * 上传埋点网络场景.
 * 
 */
final class StatNetScene
extends NetworkScene
{
	/**
	 * Created once per scene, so getPacket returns the same builder on every call, and getCodec
	 * likewise returns the same parser.
	 */
	private WatcherReportPacket requestBuilder = new WatcherReportPacket();
	private BsResponse responseParser = new BsResponse();
	
	@Override
	public int getType()
	{
		return 13;
	}

	@Override
	public BasePacket getPacket()
	{
		return requestBuilder;
	}

	@Override
	public ResponseParser getCodec()
	{
		return responseParser;
	}

	@Override
	public int getServiceType()
	{
		return 1;
	}
}
