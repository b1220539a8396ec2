package com.zentezo.carfm;

/**
 * 自动生成的资源类，禁止修改
 */
public final class R {
}
