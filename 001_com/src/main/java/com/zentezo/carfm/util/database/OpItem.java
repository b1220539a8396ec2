/*
 * Read-only view of one op-log record: an integer code and payload bytes.
 */
package com.zentezo.carfm.util.database;

public interface OpItem
{

	/**
	 * 获取操作代码
	 */
	public int getCode();

	/**
	 * 获取参数
	 */
	public byte[] getPayload();

}
