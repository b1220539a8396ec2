package com.zentezo.carfm;

/**
 * array 资源定义
 */
public final class R$array {

	/**
	 * 德文键盘字符按键
	 */
	public static final int keyboard_de = 0x7f060000;
	/**
	 * This is the digits array for the German layout. It sits at entry 0x0001, between the base
	 * keys at 0x0000 and the shift keys at 0x0002. The value is a compile-time constant, so it is
	 * copied into every class compiled against it. A changed value only reaches those classes once
	 * they are rebuilt.
	 */
	public static final int keyboard_de_digits = 0x7f060001;
	/**
	 * 德语键盘Shift字符按键
	 */
	public static final int keyboard_de_shift = 0x7f060002;
	/**
	 * 德文键盘Alt+1模式：符号按键
	 */
	public static final int keyboard_de_digits_alt = 0x7f060003;
	/**
	 * 英文键盘字符按键
	 */
	public static final int keyboard_en = 0x7f060004;
	/**
	 * This is the same role for the English layout, at entry 0x0005. The four English arrays fill
	 * 0x7f060004 to 0x7f060007, just as the German ones fill 0x0000 to 0x0003.
	 */
	public static final int keyboard_en_digits = 0x7f060005;
	/**
	 * 英文Shift键盘字符按键
	 */
	public static final int keyboard_en_shift = 0x7f060006;
	/**
	 * 英文键盘Alt+1模式：符号按键
	 */
	public static final int keyboard_en_digits_alt = 0x7f060007;
	/**
	 * 俄语键盘字符按键
	 */
	public static final int keyboard_ru = 0x7f060008;
	/**
	 * This is the Russian digits array at 0x7f060009. Each language takes four consecutive entries
	 * in a fixed order: base keys, digits, shift, then alt symbols. Russian therefore spans 0x0008
	 * to 0x000b.
	 */
	public static final int keyboard_ru_digits = 0x7f060009;
	/**
	 * 俄文键盘Shift字符按键
	 */
	public static final int keyboard_ru_shift = 0x7f06000a;
	/**
	 * 俄文键盘Alt+1模式：符号按键
	 */
	public static final int keyboard_ru_digits_alt = 0x7f06000b;
	/**
	 * 登录方式列表数组
	 */
	public static final int login_method_array = 0x7f06000c;
	/**
	 * 支持的邮箱后缀类型
	 */
	public static final int array_email_type = 0x7f06000d;
	/**
	 * 表情列表数组
	 */
	public static final int emoji = 0x7f06000e;
	/**
	 * fm播放器定时停止列表
	 */
	public static final int fmradio_player_timer_array = 0x7f06000f;
	/**
	 * fm播放器定时停止列表(有取消选项)
	 */
	public static final int fmradio_player_timer_array_has_cancel = 0x7f060010;
	/**
	 * 我的车载电台更多
	 */
	public static final int my_radio_more_options_no_sns = 0x7f060011;
	/**
	 * 我的车载电台更多
	 */
	public static final int my_radio_more_options = 0x7f060012;
	/**
	 * 车载电台更多
	 */
	public static final int radio_more_options_no_sns = 0x7f060013;
	/**
	 * 车载电台更多
	 */
	public static final int radio_more_options_no_sns_collected = 0x7f060014;
	/**
	 * 车载电台更多
	 */
	public static final int radio_more_options = 0x7f060015;
	/**
	 * 车载电台更多
	 */
	public static final int radio_more_options_collected = 0x7f060016;
	/**
	 * 专辑更多
	 */
	public static final int special_more_options = 0x7f060017;
	/**
	 * 专辑更多
	 */
	public static final int special_more_options_collected = 0x7f060018;
	/**
	 * 动态(管理员非圈主)
	 */
	public static final int feed_more_options_for_manager_with_top = 0x7f060019;
	/**
	 * 动态(管理员非圈主)
	 */
	public static final int feed_more_options_for_manager_with_top_without_ban_user = 0x7f06001a;
	/**
	 * 动态(管理员非圈主)
	 */
	public static final int feed_more_options_for_manager_with_cancel_top = 0x7f06001b;
	/**
	 * 动态(管理员非圈主)
	 */
	public static final int feed_more_options_for_manager_with_cancel_top_without_ban_user = 0x7f06001c;
	/**
	 * 动态(圈主)
	 */
	public static final int feed_more_options_for_host = 0x7f06001d;
	/**
	 * 动态（普通用户）
	 */
	public static final int feed_more_options_for_member = 0x7f06001e;
	/**
	 * 评论 more options
	 */
	public static final int comment_more_options_for_manager = 0x7f06001f;
	/**
	 * 评论 more options
	 */
	public static final int comment_more_options_for_manager_without_ban_user = 0x7f060020;
	/**
	 * 评论 more options
	 */
	public static final int comment_more_options_for_host = 0x7f060021;
	/**
	 * 评论 more options
	 */
	public static final int comment_more_options_for_member = 0x7f060022;
	/**
	 * 消息列表：更多
	 */
	public static final int message_more_options = 0x7f060023;
	/**
	 * 聊天消息长按
	 */
	public static final int chat_message_long_click_options = 0x7f060024;
	/**
	 * 聊天输入框长按
	 */
	public static final int chat_edit_long_click_options = 0x7f060025;
	/**
	 * 通知提示
	 */
	public static final int message_notify_navibar_items = 0x7f060026;
	/**
	 * 收藏节目列表的长按弹框
	 */
	public static final int collect_program_list_dialog = 0x7f060027;
	/**
	 * 朋友列表的日期头
	 */
	public static final int friend_list_date_head = 0x7f060028;
	/**
	 * 好友列表--接受好友申请
	 */
	public static final int dialog_list_operation_array = 0x7f06002a;
	/**
	 * 好友列表--删除好友
	 */
	public static final int dialog_list_remove_array = 0x7f060029;
	/**
	 * 删除专辑节目
	 */
	public static final int dialog_list_remove_album_program_array = 0x7f06002b;
	/**
	 * 我的专辑更多
	 */
	public static final int my_album_more_options_no_sns = 0x7f06002c;
	/**
	 * 我的专辑更多
	 */
	public static final int my_album_more_options = 0x7f06002d;
	/**
	 * 接受新好友
	 */
	public static final int acecept_new_friend_list_dialog = 0x7f06002e;
	/**
	 * 我的下载节目列表
	 */
	public static final int download_program_list_dialog = 0x7f06002f;
}
