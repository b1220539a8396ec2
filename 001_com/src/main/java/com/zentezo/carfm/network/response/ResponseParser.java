package com.zentezo.carfm.network.response;

/**
 * Parser to parse the response from server.
 */
public abstract class ResponseParser{

    /** 解析响应数据，返回结果码，解析失败时返回 -1. */
    public abstract int parse(byte[] data);
}
