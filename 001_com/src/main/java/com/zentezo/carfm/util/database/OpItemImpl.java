/*
 * Plain OpItem whose package-visible fields are filled directly while op.log is parsed.
 */
package com.zentezo.carfm.util.database;

final class OpItemImpl implements OpItem
{
	int code;
	byte[] payload;

	@Override
	public final int getCode()
	{
		return code;
	}

	@Override
	public final byte[] getPayload()
	{
		return payload;
	}

}
