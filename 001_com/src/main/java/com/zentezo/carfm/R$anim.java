package com.zentezo.carfm;

/**
 * anim 资源定义
 */
public final class R$anim {

	/**
	 * 从底部滑入的动画
	 */
	public static final int enter_bottomtotop = 0x7f040000;
	/**
	 * 从左边滑入的动画
	 */
	public static final int enter_lefttoright = 0x7f040001;
	/**
	 * 从右边滑入的动画
	 */
	public static final int enter_righttoleft = 0x7f040002;
	/**
	 * 从左边滑出的动画
	 */
	public static final int exit_lefttoright = 0x7f040003;
	/**
	 * 从右边滑出的动画
	 */
	public static final int exit_righttoleft = 0x7f040004;
	/**
	 * 从顶部滑出的动画
	 */
	public static final int exit_toptobottom = 0x7f040005;
	/**
	 * 淡入动画
	 */
	public static final int fade_in = 0x7f040006;
	/**
	 * 淡出动画
	 */
	public static final int fade_out = 0x7f040007;
	/**
	 * Each ID packs three fields: 0x7f040008 is app package 0x7f, anim type 0x04 and entry 0x0008.
	 * Every anim constant here must keep the 0x7f04 prefix.
	 */
	public static final int head_exit_scale_action = 0x7f040008;
	public static final int head_in_scale_action = 0x7f040009;
	public static final int scale_in = 0x7f04000a;
	public static final int scale_out = 0x7f04000b;
	/**
	 * 从底部滑入的动画
	 */
	public static final int slide_in_bottom = 0x7f04000c;
	/**
	 * 向底部滑出的动画
	 */
	public static final int slide_out_bottom = 0x7f04000d;
	/**
	 * This is the highest anim entry, 0x000e. The 15 anim IDs run without gaps from 0x0000.
	 */
	public static final int tape_rotate = 0x7f04000e;
}
