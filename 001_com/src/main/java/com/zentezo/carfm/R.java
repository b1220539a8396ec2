package com.zentezo.carfm;

/**
 * 自动生成的资源类，禁止修改
 */
public final class R {
/**
 * anim 资源定义
 */
public static final class anim {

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
/**
 * array 资源定义
 */
public static final class array {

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
/**
 * attr 资源定义
 */
public static final class attr {

	/**
	 * These transform attributes live in the app package 0x7f under attr type 0x01. They are
	 * distinct from the framework attributes of the same names, which use package 0x01. Their
	 * entries 0x004b to 0x0054 are declared first, although they are not the lowest IDs.
	 */
	public static final int alpha = 0x7f01004b;
	public static final int translationX = 0x7f01004c;
	public static final int translationY = 0x7f01004d;
	public static final int transformPivotX = 0x7f01004e;
	public static final int transformPivotY = 0x7f01004f;
	public static final int rotation = 0x7f010050;
	public static final int rotationX = 0x7f010051;
	public static final int rotationY = 0x7f010052;
	public static final int scaleX = 0x7f010053;
	public static final int scaleY = 0x7f010054;
	/**
	 * This is entry 0x0000 of the attr type. Declaration order in this class does not follow ID
	 * order, since only the value identifies an attribute.
	 */
	public static final int text = 0x7f010000;
	public static final int textColor = 0x7f010001;
	public static final int textSize = 0x7f010002;
	/**
	 * 自定义view的相关属性（进度条颜色）
	 */
	public static final int barColor = 0x7f010003;
	/**
	 * 自定义view的相关属性（进度外环的颜色）
	 */
	public static final int rimColor = 0x7f010004;
	/**
	 * 自定义view的相关属性（进度外环的宽度）
	 */
	public static final int rimWidth = 0x7f010005;
	/**
	 * 自定义view的相关属性（运动速度）
	 */
	public static final int spinSpeed = 0x7f010006;
	/**
	 * 自定义view的相关属性（开始圆环动画延迟）
	 */
	public static final int delayMillis = 0x7f010007;
	/**
	 * 自定义view的相关属性（中心圆圈颜色）
	 */
	public static final int circleColor = 0x7f010008;
	/**
	 * 自定义view的相关属性（中心圆圈半径）
	 */
	public static final int radius = 0x7f010009;
	/**
	 * 进度条的宽度
	 */
	public static final int barWidth = 0x7f01000a;
	/**
	 * 进度条的长度
	 */
	public static final int barLength = 0x7f01000b;
	public static final int roundWidth = 0x7f01000c;
	public static final int roundHeight = 0x7f01000d;
	/**
	 * These style attributes take entries 0x000e and 0x000f. They share the same 0x7f01 ID space
	 * as the plain attributes.
	 */
	public static final int absListViewStyle = 0x7f01000e;
	public static final int listViewStyle = 0x7f01000f;
	public static final int plaColumnNumber = 0x7f010010;
	public static final int plaLandscapeColumnNumber = 0x7f010011;
	public static final int plaColumnPaddingLeft = 0x7f010012;
	public static final int plaColumnPaddingRight = 0x7f010013;
	/**
	 * PullToRefresh view height
	 */
	public static final int ptrHeight = 0x7f010014;
	/**
	 * PullToRefresh arrow and progressbar margin right
	 */
	public static final int ptrSpinnerMarginRight = 0x7f010015;
	/**
	 * PullToRefresh arrow margin to right edge
	 */
	public static final int ptrArrowMarginRight = 0x7f010016;
	/**
	 * PullToRefresh text size
	 */
	public static final int ptrTextSize = 0x7f010017;
	/**
	 * PullToRefresh last update time text size
	 */
	public static final int ptrLastUpdateTextSize = 0x7f010018;
	/**
	 * These attribute names match View attributes such as id and tag. With value 0x7f010019 this
	 * is an app attribute, not the framework's own id attribute.
	 */
	public static final int id = 0x7f010019;
	public static final int tag = 0x7f01001a;
	public static final int scrollX = 0x7f01001b;
	public static final int scrollY = 0x7f01001c;
	/**
	 * <code>dimension</code> 所有四个边界的内边距值
	 */
	public static final int padding = 0x7f01001d;
	/**
	 * <code>dimension</code> 左边界的内边距值
	 */
	public static final int paddingLeft = 0x7f01001e;
	/**
	 * <code>dimension</code> 上边界的内边距值
	 */
	public static final int paddingTop = 0x7f01001f;
	/**
	 * <code>dimension</code> 右边界的内边距值
	 */
	public static final int paddingRight = 0x7f010020;
	/**
	 * <code>dimension</code> 底边界的内边距值
	 */
	public static final int paddingBottom = 0x7f010021;
	/**
	 * <code>dimension</code> 起始边界的内边距值
	 */
	public static final int paddingStart = 0x7f010022;
	/**
	 * <code>dimension</code> 结束边界的内边距值
	 */
	public static final int paddingEnd = 0x7f010023;
	/**
	 * <code>boolean</code> 是否可获取焦点的标识
	 */
	public static final int focusable = 0x7f010024;
	/**
	 * <code>boolean</code> 在触屏模式下是否可获取焦点的标识
	 */
	public static final int focusableInTouchMode = 0x7f010025;
	public static final int visibility = 0x7f010026;

	public static final int fitsSystemWindows = 0x7f010027;
	public static final int scrollbars = 0x7f010028;
	public static final int scrollbarStyle = 0x7f010029;
	public static final int isScrollContainer = 0x7f01002a;
	public static final int fadeScrollbars = 0x7f01002b;
	public static final int scrollbarFadeDuration = 0x7f01002c;
	public static final int scrollbarDefaultDelayBeforeFade = 0x7f01002d;
	public static final int scrollbarSize = 0x7f01002e;
	public static final int scrollbarThumbHorizontal = 0x7f01002f;
	public static final int scrollbarThumbVertical = 0x7f010030;
	public static final int scrollbarTrackHorizontal = 0x7f010031;
	public static final int scrollbarTrackVertical = 0x7f010032;
	public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010033;
	public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010034;
	public static final int fadingEdge = 0x7f010035;
	public static final int requiresFadingEdge = 0x7f010036;
	public static final int fadingEdgeLength = 0x7f010037;
	public static final int nextFocusLeft = 0x7f010038;
	public static final int nextFocusRight = 0x7f010039;
	public static final int nextFocusUp = 0x7f01003a;
	public static final int nextFocusDown = 0x7f01003b;
	public static final int nextFocusForward = 0x7f01003c;
	public static final int clickable = 0x7f01003d;
	public static final int longClickable = 0x7f01003e;
	public static final int saveEnabled = 0x7f01003f;
	public static final int filterTouchesWhenObscured = 0x7f010040;
	/**
	 * keepScreenOn (0x0042) is declared before drawingCacheQuality (0x0041). Swapping the two
	 * lines changes nothing, because only the value identifies each attribute. Swapping their
	 * values would point each name at the other attribute.
	 */
	public static final int keepScreenOn = 0x7f010042;
	public static final int drawingCacheQuality = 0x7f010041;
	public static final int duplicateParentState = 0x7f010043;
	public static final int minHeight = 0x7f010044;
	public static final int minWidth = 0x7f010045;
	public static final int soundEffectsEnabled = 0x7f010046;
	public static final int hapticFeedbackEnabled = 0x7f010047;
	public static final int contentDescription = 0x7f010048;
	/**
	 * overScrollMode (0x004a) and onClick (0x0049) are likewise declared in reverse ID order.
	 */
	public static final int overScrollMode = 0x7f01004a;
	public static final int onClick = 0x7f010049;
	/**
	 * Numbering jumps from 0x004a to 0x0055 here. Entries 0x004b to 0x0054 are the transform
	 * attributes declared at the top of the class.
	 */
	public static final int verticalScrollbarPosition = 0x7f010055;
	public static final int layerType = 0x7f010056;
	public static final int layoutDirection = 0x7f010057;
	public static final int textDirection = 0x7f010058;
	public static final int textAlignment = 0x7f010059;
	public static final int importantForAccessibility = 0x7f01005a;
	public static final int accessibilityFocusable = 0x7f01005b;
	public static final int animateLayoutChanges = 0x7f01005c;
	public static final int clipChildren = 0x7f01005d;
	public static final int clipToPadding = 0x7f01005e;
	public static final int layoutAnimation = 0x7f01005f;
	public static final int animationCache = 0x7f010060;
	public static final int persistentDrawingCache = 0x7f010061;
	public static final int alwaysDrawnWithCache = 0x7f010062;
	public static final int addStatesFromChildren = 0x7f010063;
	public static final int descendantFocusability = 0x7f010064;
	public static final int splitMotionEvents = 0x7f010065;
	public static final int listSelector = 0x7f010066;
	public static final int drawSelectorOnTop = 0x7f010067;
	public static final int stackFromBottom = 0x7f010068;
	public static final int scrollingCache = 0x7f010069;
	public static final int textFilterEnabled = 0x7f01006a;
	public static final int transcriptMode = 0x7f01006b;
	public static final int cacheColorHint = 0x7f01006c;
	public static final int fastScrollEnabled = 0x7f01006d;
	public static final int smoothScrollbar = 0x7f01006e;
	public static final int choiceMode = 0x7f01006f;
	public static final int fastScrollAlwaysVisible = 0x7f010070;
	public static final int dividerHeight = 0x7f010071;
	public static final int headerDividersEnabled = 0x7f010072;
	public static final int footerDividersEnabled = 0x7f010073;
	public static final int overScrollHeader = 0x7f010074;
	public static final int overScrollFooter = 0x7f010075;
	/**
	 * This block covers 0x0076 to 0x007c in mixed order. dividerWidth takes 0x0076 although it is
	 * declared fourth, and unselectedColor and strokeWidth are swapped.
	 */
	public static final int vpiIconPageIndicatorStyle = 0x7f010077;
	public static final int vpiTabPageIndicatorStyle = 0x7f010078;
	public static final int centered = 0x7f010079;
	public static final int dividerWidth = 0x7f010076;
	public static final int selectedColor = 0x7f01007a;
	public static final int unselectedColor = 0x7f01007c;
	/**
	 * This is the highest attr ID, 0x7f01007c. Entries 0x0000 to 0x007c give 125 attributes, each
	 * value used once, so a new attribute needs 0x007d or above.
	 */
	public static final int strokeWidth = 0x7f01007b;
}
/**
 * color 资源定义
 */
public static final class color {

	/**
	 * Color IDs use type 0x08, so 0x7f080000 is package 0x7f, type 0x08, entry 0x0000. These
	 * values are compile-time constants copied into referencing classes. Changing one without
	 * rebuilding those classes leaves them holding the old ID.
	 */
	public static final int lizhi_background_color = 0x7f080000;
	public static final int lizhi_navigation_bar_color = 0x7f080001;
	public static final int lizhi_status_bar_color = 0x7f080002;
	public static final int lizhi_list_item_pressed_color = 0x7f080003;
	/**
	 * 主要文本内容颜色
	 */
	public static final int lizhi_main_content_text_color = 0x7f080004;
	/**
	 * 次要文本内容颜色
	 */
	public static final int lizhi_vice_content_text_color = 0x7f080005;
	/**
	 * 主要标题，节目名称颜色
	 */
	public static final int lizhi_main_title_text_color = 0x7f080006;
	/**
	 * 特殊标题颜色，电台、专辑名称颜色
	 */
	public static final int lizhi_special_title_text_color = 0x7f080007;
	/**
	 * 突出标题颜色，更多、节目编号颜色
	 */
	public static final int lizhi_standout_title_text_color = 0x7f080008;
	/**
	 * 提示文字颜色，灰色提示文字
	 */
	public static final int lizhi_tootip_text_color = 0x7f080009;
	/**
	 * 对话框消息文本色
	 */
	public static final int lizhi_dialog_msg_text_color = 0x7f08000a;
	/**
	 * 标题栏背景色
	 */
	public static final int header_bg_color = 0x7f08000b;
	/**
	 * 标题栏按钮点击色
	 */
	public static final int header_btn_press_color = 0x7f08000c;
	/**
	 * 播放器控制按键的颜色
	 */
	public static final int header_music_player_controller_btn_color = 0x7f08000d;
	public static final int lizhi_devider_line_color = 0x7f08000e;
	public static final int title_color_white = 0x7f08000f;
	public static final int title_color = 0x7f080010;
	/**
	 * 标题颜色
	 */
	public static final int title_color_little = 0x7f080011;
	public static final int title_p_color = 0x7f080012;
	public static final int tip_color = 0x7f080013;
	/**
	 * subtitle_color (0x0015) and tab_title_color (0x0014) appear in reverse ID order. The lines
	 * may be reordered, but each value must stay with its name.
	 */
	public static final int subtitle_color = 0x7f080015;
	public static final int tab_title_color = 0x7f080014;
	public static final int edittext_no_focused_color = 0x7f080016;
	public static final int edittext_focused_color = 0x7f080017;
	public static final int context_color = 0x7f080018;
	/**
	 * item 标题文字颜色
	 */
	public static final int setting_list_text = 0x7f080019;
	/**
	 * item 描述文字颜色
	 */
	public static final int setting_list_sub_text = 0x7f08001a;
	public static final int default_cover_n = 0x7f08001b;
	public static final int default_cover_p = 0x7f08001c;
	/**
	 * 专辑封面颜色 N
	 */
	public static final int album_cover_n = 0x7f08001d;
	/**
	 * 专辑封面颜色 P
	 */
	public static final int album_cover_p = 0x7f08001e;
	/**
	 * 按钮文字白色外发光
	 */
	public static final int btn_text_white_shadow = 0x7f08001f;
	/**
	 * 按钮文字灰色
	 */
	public static final int btn_text_gray = 0x7f080020;
	/**
	 * 首页背景
	 */
	public static final int backgound_color = 0x7f080021;
	public static final int cache_color_hint = 0x7f080022;
	/**
	 * Dialog中的edittext的光标颜色
	 */
	public static final int edittext_cursor_color = 0x7f080023;
	public static final int dialog_msg_text = 0x7f080024;
	public static final int dialog_msg_text_shadow = 0x7f080025;
	/**
	 * Dialog中的button按钮的阴影颜色
	 */
	public static final int dialog_btn_text_shadow = 0x7f080026;
	public static final int login_forget_password_n = 0x7f080027;
	public static final int login_forget_password_p = 0x7f080028;
	public static final int login_mail_regist_n = 0x7f080029;
	public static final int login_mail_regist_p = 0x7f08002a;
	/**
	 * The vpi__ colors span 0x002d to 0x0034. vpi__background_holo_dark, at 0x002d, is declared
	 * last of the group.
	 */
	public static final int vpi__background_holo_light = 0x7f08002e;
	/**
	 * VPI标签文字在dark模式下的颜色
	 */
	public static final int vpi__bright_foreground_holo_dark = 0x7f08002f;
	/**
	 * VPI标签文字在light模式下的颜色
	 */
	public static final int vpi__bright_foreground_holo_light = 0x7f080030;
	/**
	 * vpi 不可点击的颜色
	 */
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f080031;
	/**
	 * vpi 不可点击的颜色
	 */
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f080032;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f080033;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f080034;
	public static final int vpi__background_holo_dark = 0x7f08002d;
	/**
	 * 登录页面提示状态的颜色
	 */
	public static final int login_third_login_tip = 0x7f08002b;
	/**
	 * 分割线颜色
	 */
	public static final int setting_list_sub_line = 0x7f08002c;
	/**
	 * 分割线颜色
	 */
	public static final int split_line_color = 0x7f08004b;
	/**
	 * From here source order stops following IDs. This run descends from 0x004b to 0x0043. The
	 * lines after it cover 0x0037 to 0x0042 in mixed order.
	 */
	public static final int download_path_btn = 0x7f08004a;
	public static final int title_transparent = 0x7f080049;
	public static final int contact_email = 0x7f080048;
	/**
	 * 登录窗口标题的颜色
	 */
	public static final int dialog_login_color = 0x7f080047;
	public static final int has_authorization = 0x7f080046;
	public static final int not_authorization = 0x7f080045;
	public static final int inc_settings_btn_part_button_n = 0x7f080043;
	public static final int inc_settings_btn_part_button_p = 0x7f080044;
	/** 列表item正常背景 */
	public static final int list_item_bg_normal = 0x7f08003f;
	/** 列表item按下背景 */
	public static final int list_item_bg_press = 0x7f080040;
	public static final int track_center_line = 0x7f080042;
	/**
	 * 消息通知栏选中的颜色
	 */
	public static final int msg_notify_tab_selected_color = 0x7f080041;
	/**
	 * 正在下载歌曲列表单项正常状态背景
	 */
	public static final int download_list_item_bg_normal = 0x7f080038;
	/**
	 * 正在下载歌曲列表单项按下状态背景
	 */
	public static final int download_list_item_bg_press = 0x7f080039;
	public static final int transparent = 0x7f080037;
	/**
	 * 下载进度--正在下载的显示颜色
	 */
	public static final int progress_download_running = 0x7f08003a;
	/**
	 * 下载进度--暂停下载的显示颜色
	 */
	public static final int progress_download_paused = 0x7f08003b;
	/**
	 * 正在下载歌曲名显示颜色
	 */
	public static final int progress_download_text = 0x7f08003c;
	public static final int fav_fm_program_item_n = 0x7f08003e;
	public static final int fav_fm_program_item_p = 0x7f08003d;
	/**
	 * 车载电台--接受新朋友--确定按钮颜色
	 */
	public static final int accept_friend_list_accept_text = 0x7f080050;
	/**
	 * 未认证文字颜色
	 */
	public static final int authorization_no_valid_text_color = 0x7f080054;
	/**
	 * Entries 0x004c to 0x0059 are declared out of order. Look up an existing entry by its value,
	 * not by its position in this class.
	 */
	public static final int list_item_pressedcolor = 0x7f08004c;
	public static final int list_item_normalcolor = 0x7f08004d;
	public static final int btn_add_friend_p_color = 0x7f08004e;
	public static final int btn_add_friend_n_color = 0x7f08004f;
	/**
	 * 车载电台未选中tab文字颜色
	 */
	public static final int tab_text_unselected_color = 0x7f080058;
	/**
	 * 车载电台选中tab文字颜色
	 */
	public static final int tab_text_selected_color = 0x7f080059;
	/**
	 * 认证文字色
	 */
	public static final int authorization_valid_text_color = 0x7f080053;
	public static final int listen_publish_selecter_album_item_n = 0x7f080057;
	public static final int listen_publish_selecter_album_item_p = 0x7f080056;
	/**
	 * 专辑列表中文字的颜色
	 */
	public static final int listen_publish_album_text_color = 0x7f080055;
	/**
	 * The nav_group_ colors take 0x005a to 0x005f. child_view_line, at 0x005d, is declared first.
	 */
	public static final int nav_group_child_view_line = 0x7f08005d;
	public static final int nav_group_child_view_textcolor_s = 0x7f08005a;
	public static final int nav_group_view_corsor_line = 0x7f08005b;
	public static final int nav_group_child_view_textcolor_n = 0x7f08005c;
	public static final int nav_group_layout_bg = 0x7f08005e;
	public static final int nav_group_layout_border_bg = 0x7f08005f;
	public static final int tab_text_n = 0x7f080035;
	public static final int tab_text_p = 0x7f080036;
	/**
	 * edittext提示文字颜色
	 */
	public static final int edittext_hint_color = 0x7f080063;
	/**
	 * white takes 0x0060, while edittext_hint_color above is 0x0063. Entries 0x0061, 0x0062 and
	 * 0x0068 are declared at the end of the class.
	 */
	public static final int white = 0x7f080060;
	/**
	 * 车载电台记忆电台字体颜色
	 */
	public static final int fav_fm_radio_item_text_light_color_selector = 0x7f080064;
	/**
	 * 我的车载电台页面radio item背景色
	 */
	public static final int btn_fav_fm_radio_item_pressed = 0x7f080052;
	public static final int btn_fav_fm_radio_item_nor = 0x7f080051;
	public static final int login_forget_password_selector = 0x7f080065;
	/**
	 * 登录和注册页面的登录文字颜色
	 */
	public static final int login_mail_regist_selector = 0x7f080066;
	public static final int nav_group_textcolor_selector = 0x7f080067;
	public static final int tab_title_color_selector = 0x7f080069;
	/**
	 * These selectors take 0x006a to 0x006e. Renaming one of these constants breaks every
	 * reference to it by name, even though the ID stays the same.
	 */
	public static final int text_867f6f_press_60553c_selector = 0x7f08006a;
	public static final int text_867f6f_press_c3beb2_selector = 0x7f08006b;
	public static final int text_a7a7a7_press_7d7d7d_selector = 0x7f08006c;
	public static final int text_e9e7e0_press_c1beb2_selector = 0x7f08006d;
	public static final int text_f0bf58_press_d8d9f36_selector = 0x7f08006e;
	public static final int vpi__dark_theme = 0x7f08006f;
	public static final int vpi__light_theme = 0x7f080070;
	public static final int btn_add_friend_item_selector = 0x7f080061;
	public static final int btn_text_color_selector = 0x7f080062;
	/**
	 * This is the highest color ID, 0x7f080070. Entries 0x0000 to 0x0070 give 113 colors with no
	 * value repeated, so a new color needs 0x0071 or above.
	 */
	public static final int regi_dlg_btn_color = 0x7f080068;
}
/**
 * Each constant is a drawable resource ID, laid out as 0xPPTTEEEE: PP is the package (0x7f for
 * this app), TT the resource type (0x02 for every drawable here) and EEEE the entry index within
 * that type. A value must match the resource table packaged in the same APK. A number typed by
 * hand resolves to whatever drawable sits at that index, or Resources.NotFoundException is thrown
 * if no drawable does. These are static final int constants, so javac copies the number into every
 * class that reads one. Any class built against an older table keeps the stale numbers until it is
 * recompiled.
 */
public static final class drawable {
    /**
     * Worked example: 0x7f020000 is package 0x7f, type 0x02, entry 0. Entries run with no gaps
     * from 0x0000 to 0x00c1, one per name in ASCII alphabetical order ('_' sorts before letters,
     * so shap_pop... precedes shape_red...). That makes 194 drawables in all.
     */
    public static final int bg_input_edittext_n=0x7f020000;
    public static final int bg_input_edittext_s=0x7f020001;
    public static final int bg_inputfield=0x7f020002;
    public static final int bg_intput_edittext_slector=0x7f020003;
    public static final int bg_main_page=0x7f020004;
    public static final int bg_nav_group_border=0x7f020005;
    public static final int bg_notification_n=0x7f020006;
    public static final int bg_notification_p=0x7f020007;
    public static final int bg_notification_selector=0x7f020008;
    public static final int bg_topbar=0x7f020009;
    public static final int bottom_ic_cancel_n=0x7f02000a;
    public static final int bottom_ic_cancel_p=0x7f02000b;
    public static final int bottom_ic_cancel_selector=0x7f02000c;
    public static final int btn_blue_n=0x7f02000d;
    public static final int btn_blue_p=0x7f02000e;
    public static final int btn_blue_selector=0x7f02000f;
    public static final int btn_fwd_n=0x7f020010;
    public static final int btn_fwd_p=0x7f020011;
    public static final int btn_fwd_selector=0x7f020012;
    public static final int btn_fwd_x=0x7f020013;
    public static final int btn_general_n=0x7f020014;
    public static final int btn_general_p=0x7f020015;
    public static final int btn_general_x=0x7f020016;
    public static final int btn_green_n=0x7f020017;
    public static final int btn_green_p=0x7f020018;
    public static final int btn_green_selector=0x7f020019;
    public static final int btn_juhong_n=0x7f02001a;
    public static final int btn_juhong_p=0x7f02001b;
    public static final int btn_juhong_selector=0x7f02001c;
    public static final int btn_juhong_x=0x7f02001d;
    public static final int btn_last_n=0x7f02001e;
    public static final int btn_last_p=0x7f02001f;
    public static final int btn_last_selector=0x7f020020;
    public static final int btn_last_x=0x7f020021;
    public static final int btn_more_n=0x7f020022;
    public static final int btn_more_p=0x7f020023;
    public static final int btn_more_selector=0x7f020024;
    public static final int btn_next_n=0x7f020025;
    public static final int btn_next_p=0x7f020026;
    public static final int btn_next_selector=0x7f020027;
    public static final int btn_next_x=0x7f020028;
    public static final int btn_normal_selector=0x7f020029;
    public static final int btn_pause_n=0x7f02002a;
    public static final int btn_pause_p=0x7f02002b;
    public static final int btn_pause_selector=0x7f02002c;
    public static final int btn_pause_x=0x7f02002d;
    public static final int btn_play_n=0x7f02002e;
    public static final int btn_play_p=0x7f02002f;
    public static final int btn_play_selector=0x7f020030;
    public static final int btn_play_x=0x7f020031;
    public static final int btn_red_n=0x7f020032;
    public static final int btn_red_p=0x7f020033;
    public static final int btn_rwd_n=0x7f020034;
    public static final int btn_rwd_p=0x7f020035;
    public static final int btn_rwd_selector=0x7f020036;
    public static final int btn_rwd_x=0x7f020037;
    public static final int btn_tuhuang_n=0x7f020038;
    public static final int btn_tuhuang_p=0x7f020039;
    public static final int btn_tuhuang_selector=0x7f02003a;
    public static final int btn_tuhuang_x=0x7f02003b;
    public static final int color_navbar_selector=0x7f02003c;
    public static final int cover_default_bg_selector=0x7f02003d;
    public static final int default_radio_cover=0x7f02003e;
    public static final int default_radio_list_cover=0x7f02003f;
    public static final int default_user_cover=0x7f020040;
    public static final int dialog_login_selector=0x7f020041;
    public static final int dotted_line=0x7f020042;
    public static final int download_dialog_progress_style=0x7f020043;
    public static final int download_lisg_item_bg_selector=0x7f020044;
    public static final int fav_fm_program_item_selector=0x7f020045;
    public static final int flat_header_music_player_controller_bg_selector=0x7f020046;
    public static final int fmradio_player_progress_style=0x7f020047;
    public static final int fmradio_player_timer_seeker=0x7f020048;
    public static final int header_btn_bg_selector=0x7f020049;
    public static final int header_button_back_bg=0x7f02004a;
    public static final int header_button_blue_bg=0x7f02004b;
    public static final int header_button_gray_bg=0x7f02004c;
    public static final int header_button_green_bg=0x7f02004d;
    public static final int ic_header_back_n=0x7f02004e;
    public static final int ic_header_home_n=0x7f02004f;
    public static final int ic_header_home_p=0x7f020050;
    public static final int ic_header_scan_n=0x7f020051;
    public static final int ic_header_share_n=0x7f020052;
    public static final int ic_notification_fwd_n=0x7f020053;
    public static final int ic_notification_fwd_p=0x7f020054;
    public static final int ic_notification_fwd_selector=0x7f020055;
    public static final int ic_notification_fwd_x=0x7f020056;
    public static final int ic_notification_n=0x7f020057;
    public static final int ic_notification_p=0x7f020058;
    public static final int ic_notification_pause_n=0x7f020059;
    public static final int ic_notification_pause_p=0x7f02005a;
    public static final int ic_notification_pause_selector=0x7f02005b;
    public static final int ic_notification_play_n=0x7f02005c;
    public static final int ic_notification_play_p=0x7f02005d;
    public static final int ic_notification_play_selector=0x7f02005e;
    public static final int ic_notification_rwd_n=0x7f02005f;
    public static final int ic_notification_rwd_p=0x7f020060;
    public static final int ic_notification_rwd_selector=0x7f020061;
    public static final int ic_notification_rwd_x=0x7f020062;
    public static final int ic_notification_selector=0x7f020063;
    public static final int ic_notification_turn_off_selector=0x7f020064;
    public static final int ic_progress_circle=0x7f020065;
    public static final int ic_triangle=0x7f020066;
    public static final int ic_turnoff_n=0x7f020067;
    public static final int ic_turnoff_p=0x7f020068;
    public static final int icon=0x7f020069;
    public static final int icon_large=0x7f02006a;
    public static final int icon_small=0x7f02006b;
    public static final int line=0x7f02006c;
    public static final int link_bg=0x7f02006d;
    public static final int list_item_bg_selector=0x7f02006e;
    public static final int listitem_downloadpath_selector=0x7f02006f;
    public static final int lizhi_dialog_list_item_selector=0x7f020070;
    public static final int lizhi_list_item_selector=0x7f020071;
    public static final int loading_black=0x7f020072;
    public static final int loading_white=0x7f020073;
    public static final int lockscreen_btn_fwd_n=0x7f020074;
    public static final int lockscreen_btn_fwd_p=0x7f020075;
    public static final int lockscreen_btn_fwd_selector=0x7f020076;
    public static final int lockscreen_btn_fwd_x=0x7f020077;
    public static final int lockscreen_btn_pause_n=0x7f020078;
    public static final int lockscreen_btn_pause_p=0x7f020079;
    public static final int lockscreen_btn_pause_selector=0x7f02007a;
    public static final int lockscreen_btn_play_n=0x7f02007b;
    public static final int lockscreen_btn_play_p=0x7f02007c;
    public static final int lockscreen_btn_play_selector=0x7f02007d;
    public static final int lockscreen_btn_rwd_n=0x7f02007e;
    public static final int lockscreen_btn_rwd_p=0x7f02007f;
    public static final int lockscreen_btn_rwd_selector=0x7f020080;
    public static final int lockscreen_btn_rwd_x=0x7f020081;
    public static final int lockscreen_default_cover=0x7f020082;
    public static final int lockscreen_player_progress_style=0x7f020083;
    public static final int lockscreen_progress_handle=0x7f020084;
    public static final int lockscreen_slide_bottom=0x7f020085;
    public static final int lockscreen_slide_light=0x7f020086;
    public static final int lockscreen_slide_top=0x7f020087;
    public static final int logo=0x7f020088;
    public static final int mainbg=0x7f020089;
    /**
     * The myspin_sdk_ names sort into one block, entries 0x8a through 0xaa (33 consecutive
     * drawables). Adding or removing one shifts every index from new_version_contract_n onward.
     */
    public static final int myspin_sdk_button_keyboard=0x7f02008a;
    public static final int myspin_sdk_button_keyboard_flyin=0x7f02008b;
    public static final int myspin_sdk_button_keyboard_flyin_pushed=0x7f02008c;
    public static final int myspin_sdk_button_keyboard_flyin_pushed_top=0x7f02008d;
    public static final int myspin_sdk_button_keyboard_flyin_top=0x7f02008e;
    public static final int myspin_sdk_button_keyboard_left=0x7f02008f;
    public static final int myspin_sdk_button_keyboard_ok=0x7f020090;
    public static final int myspin_sdk_button_keyboard_ok_pushed=0x7f020091;
    public static final int myspin_sdk_button_keyboard_ok_pushed_top=0x7f020092;
    public static final int myspin_sdk_button_keyboard_ok_top=0x7f020093;
    public static final int myspin_sdk_button_keyboard_pushed=0x7f020094;
    public static final int myspin_sdk_button_keyboard_pushed2=0x7f020095;
    public static final int myspin_sdk_button_keyboard_pushed2_top=0x7f020096;
    public static final int myspin_sdk_button_keyboard_pushed_top=0x7f020097;
    public static final int myspin_sdk_button_keyboard_right=0x7f020098;
    public static final int myspin_sdk_button_keyboard_top=0x7f020099;
    public static final int myspin_sdk_button_left_inactive=0x7f02009a;
    public static final int myspin_sdk_button_right_inactive=0x7f02009b;
    public static final int myspin_sdk_currentlocation=0x7f02009c;
    public static final int myspin_sdk_currentlocation_circle=0x7f02009d;
    public static final int myspin_sdk_icon_button_backspace=0x7f02009e;
    public static final int myspin_sdk_icon_button_erase=0x7f02009f;
    public static final int myspin_sdk_icon_button_key_caps1=0x7f0200a0;
    public static final int myspin_sdk_icon_button_key_caps2=0x7f0200a1;
    public static final int myspin_sdk_icon_button_key_caps3=0x7f0200a2;
    public static final int myspin_sdk_icon_button_key_language=0x7f0200a3;
    public static final int myspin_sdk_icon_button_key_nextpage1=0x7f0200a4;
    public static final int myspin_sdk_icon_button_key_nextpage2=0x7f0200a5;
    public static final int myspin_sdk_icon_button_keyboard=0x7f0200a6;
    public static final int myspin_sdk_icon_connected=0x7f0200a7;
    public static final int myspin_sdk_keyboard_back=0x7f0200a8;
    public static final int myspin_sdk_keyboard_flyin=0x7f0200a9;
    public static final int myspin_sdk_maps_pin=0x7f0200aa;
    public static final int new_version_contract_n=0x7f0200ab;
    public static final int new_version_contract_p=0x7f0200ac;
    public static final int new_version_contract_selector=0x7f0200ad;
    public static final int new_version_expand_n=0x7f0200ae;
    public static final int new_version_expand_p=0x7f0200af;
    public static final int new_version_expand_selector=0x7f0200b0;
    public static final int news=0x7f0200b1;
    public static final int notify_icon=0x7f0200b2;
    public static final int on_air=0x7f0200b3;
    public static final int point=0x7f0200b4;
    public static final int refreshing_animated_circle=0x7f0200b5;
    public static final int refreshing_animated_rotate_black=0x7f0200b6;
    public static final int refreshing_animated_rotate_white=0x7f0200b7;
    public static final int regi_popup_bg=0x7f0200b8;
    public static final int regi_popup_bg_no_title=0x7f0200b9;
    public static final int search_input_ic_search=0x7f0200ba;
    public static final int select_point=0x7f0200bb;
    public static final int shap_pop_function_layout_backgroud=0x7f0200bc;
    public static final int shape_red_circle=0x7f0200bd;
    public static final int sidebar_background=0x7f0200be;
    public static final int splash=0x7f0200bf;
    public static final int splash_horizontal=0x7f0200c0;
    /**
     * Highest drawable entry, 0xc1. A name that sorts after unselect_point would get 0x7f0200c2
     * and leave the others alone. A name that sorts anywhere earlier renumbers every entry after
     * it.
     */
    public static final int unselect_point=0x7f0200c1;
    public static final int notification=0x7f0200c2;
    public static final int notification_icon=0x7f0200c3;
    public static final int notify_lizhi_logo=0x7f0200c4;
    public static final int notify_pause=0x7f0200c5;
    public static final int notify_play=0x7f0200c6;
    public static final int notify_without_image_icon=0x7f0200c7;
}
/**
 * View ID constants of type 0x0a, used with findViewById and as android:id values in layouts. The
 * names are listed alphabetically but the values are not in that order: btn_wechat is entry 0x0000
 * while ad_image is 0x005c. Code must not compare these ids by size or derive one from another;
 * only equality between them means anything.
 */
public static final class id {
    /**
     * Worked example: 0x7f0a005c is package 0x7f, type 0x0a, entry 0x5c (92). The 176 names here
     * cover entries 0x0000 to 0x00af, so each index belongs to exactly one name. If two views in
     * one hierarchy carried the same id, findViewById would return whichever it reaches first.
     */
    public static final int ad_image=0x7f0a005c;
    /**
     * afterDescendants, alwaysScroll, ltr and the other attribute-value-like names share the id
     * type with view ids. Here they are plain int constants and do nothing on their own.
     */
    public static final int afterDescendants=0x7f0a0038;
    public static final int all=0x7f0a0035;
    public static final int always=0x7f0a001f;
    public static final int alwaysScroll=0x7f0a003b;
    public static final int animation=0x7f0a0036;
    public static final int anyRtl=0x7f0a002b;
    public static final int authorization_douban=0x7f0a000c;
    public static final int authorization_qq=0x7f0a0009;
    public static final int authorization_renren=0x7f0a000d;
    public static final int authorization_sinaweibo=0x7f0a000b;
    public static final int authorization_tencentweibo=0x7f0a000a;
    public static final int auto=0x7f0a001c;
    public static final int backward=0x7f0a00a1;
    public static final int beforeDescendants=0x7f0a0039;
    public static final int blocksDescendants=0x7f0a003a;
    public static final int btn_douban=0x7f0a0006;
    public static final int btn_qq=0x7f0a0004;
    public static final int btn_qzone=0x7f0a0005;
    public static final int btn_renren=0x7f0a0007;
    public static final int btn_sinaweibo=0x7f0a0002;
    public static final int btn_tencentweibo=0x7f0a0003;
    public static final int btn_url=0x7f0a0008;
    public static final int btn_wechat=0x7f0a0000;
    public static final int btn_wechatmoments=0x7f0a0001;
    public static final int center=0x7f0a002d;
    public static final int common_dialog_title_line=0x7f0a006f;
    public static final int common_list_dialog_item=0x7f0a0071;
    public static final int defaultPosition=0x7f0a0022;
    public static final int dialog_cancel=0x7f0a0062;
    public static final int dialog_list=0x7f0a0070;
    public static final int dialog_message=0x7f0a0061;
    public static final int dialog_message_content=0x7f0a0098;
    public static final int dialog_message_title=0x7f0a0097;
    public static final int dialog_ok=0x7f0a0063;
    public static final int dialog_program_name=0x7f0a0072;
    public static final int dialog_progress=0x7f0a0073;
    public static final int dialog_progress_text=0x7f0a0074;
    public static final int dialog_title=0x7f0a0060;
    public static final int disabled=0x7f0a003c;
    public static final int fav_program_update_count=0x7f0a007d;
    public static final int firstStrong=0x7f0a002c;
    public static final int fm_radio_item_subtitle=0x7f0a009e;
    public static final int fm_radioinfo_item1=0x7f0a009a;
    public static final int fm_radioinfo_item2=0x7f0a009b;
    public static final int fm_radioinfo_item_content=0x7f0a009f;
    public static final int fm_radioinfo_item_layout=0x7f0a009c;
    public static final int fm_radioinfo_item_title=0x7f0a009d;
    public static final int fm_radioinfo_layout=0x7f0a0099;
    public static final int fminfo_img_cover=0x7f0a0081;
    public static final int fminfo_layout_listview=0x7f0a0082;
    public static final int fminfo_listview=0x7f0a0083;
    public static final int forward=0x7f0a00a3;
    public static final int frameLayout_content=0x7f0a0059;
    public static final int frameLayout_navbar=0x7f0a0058;
    public static final int general_subtitle_progress=0x7f0a007f;
    public static final int general_subtitle_text=0x7f0a0080;
    public static final int general_title_content=0x7f0a007a;
    public static final int general_title_divider=0x7f0a0079;
    public static final int general_title_left_icon=0x7f0a007b;
    public static final int general_title_right_icon=0x7f0a007e;
    public static final int general_title_text=0x7f0a007c;
    public static final int gone=0x7f0a0012;
    public static final int gravity=0x7f0a002e;
    public static final int hardware=0x7f0a0025;
    public static final int header=0x7f0a005d;
    public static final int header_left_button=0x7f0a0064;
    public static final int header_left_button_img=0x7f0a0066;
    public static final int header_left_button_text=0x7f0a0065;
    public static final int header_mid_layout=0x7f0a006a;
    public static final int header_right_button=0x7f0a0067;
    public static final int header_right_button_img=0x7f0a0069;
    public static final int header_right_button_text=0x7f0a0068;
    public static final int header_search=0x7f0a006c;
    public static final int header_search_btn=0x7f0a006e;
    public static final int header_search_content_btn_del=0x7f0a006d;
    public static final int header_title=0x7f0a006b;
    public static final int high=0x7f0a001d;
    public static final int horizontal=0x7f0a0015;
    public static final int ifContentScrolls=0x7f0a0020;
    public static final int inherit=0x7f0a0027;
    public static final int insideInset=0x7f0a0018;
    public static final int insideOverlay=0x7f0a0019;
    public static final int invisible=0x7f0a0013;
    public static final int item_icon=0x7f0a0077;
    public static final int left=0x7f0a0023;
    public static final int list_item=0x7f0a0076;
    public static final int loading=0x7f0a00aa;
    public static final int loading_progress=0x7f0a005e;
    public static final int locale=0x7f0a0028;
    public static final int lockscreen_btn_fwd=0x7f0a0053;
    public static final int lockscreen_btn_play_or_pause=0x7f0a0052;
    public static final int lockscreen_btn_rwd=0x7f0a0051;
    public static final int lockscreen_cur_time=0x7f0a004c;
    public static final int lockscreen_date=0x7f0a004a;
    public static final int lockscreen_program_name=0x7f0a004f;
    public static final int lockscreen_progressbar=0x7f0a004d;
    public static final int lockscreen_radio_cover=0x7f0a0054;
    public static final int lockscreen_radio_info=0x7f0a0050;
    public static final int lockscreen_slide=0x7f0a0055;
    public static final int lockscreen_time=0x7f0a0049;
    public static final int lockscreen_total_time=0x7f0a004e;
    public static final int lockscreen_week=0x7f0a004b;
    public static final int low=0x7f0a001e;
    public static final int ltr=0x7f0a0029;
    public static final int main_btn_more=0x7f0a0056;
    public static final int main_btn_next=0x7f0a0048;
    public static final int main_btn_next_radio=0x7f0a0043;
    public static final int main_btn_playback=0x7f0a0046;
    public static final int main_btn_prev=0x7f0a0047;
    public static final int main_btn_prev_radio=0x7f0a0042;
    public static final int main_root_layout=0x7f0a0041;
    public static final int main_text_progress=0x7f0a0045;
    public static final int main_view_radioinfo=0x7f0a0044;
    public static final int multipleChoice=0x7f0a003e;
    public static final int multipleChoiceModal=0x7f0a003f;
    public static final int navbar_layout=0x7f0a0057;
    public static final int never=0x7f0a0021;
    public static final int new_version_content=0x7f0a0089;
    public static final int new_version_expand_or_contract_image=0x7f0a0088;
    public static final int new_version_expand_or_contract_layout=0x7f0a0086;
    public static final int new_version_expand_or_contract_text=0x7f0a0087;
    public static final int new_version_hide_text=0x7f0a008a;
    public static final int new_version_subtitle=0x7f0a0085;
    public static final int new_version_title=0x7f0a0084;
    public static final int new_version_update_btn=0x7f0a008b;
    public static final int no=0x7f0a0033;
    public static final int none=0x7f0a0016;
    public static final int normal=0x7f0a003d;
    public static final int noti_app_img=0x7f0a00a4;
    public static final int noti_btn_close=0x7f0a008d;
    public static final int noti_btn_fwd=0x7f0a0091;
    public static final int noti_btn_play=0x7f0a0090;
    public static final int noti_btn_rwd=0x7f0a008f;
    public static final int noti_program_jockey=0x7f0a0094;
    public static final int noti_program_name=0x7f0a0095;
    public static final int noti_radio_cover=0x7f0a008c;
    public static final int noti_radio_name=0x7f0a0093;
    public static final int noti_sns_push_msg_content=0x7f0a00a5;
    public static final int noti_sns_push_msg_from=0x7f0a00a6;
    public static final int noti_sys_push_msg=0x7f0a00a7;
    public static final int noti_sys_radio_name=0x7f0a00a8;
    public static final int noti_sys_update_program_count_str=0x7f0a00a9;
    public static final int noti_waveband=0x7f0a0092;
    public static final int outsideInset=0x7f0a001a;
    public static final int outsideOverlay=0x7f0a001b;
    public static final int path_name=0x7f0a0078;
    public static final int playNotificationBtns=0x7f0a008e;
    public static final int play_or_pause=0x7f0a00a2;
    public static final int progress_dialog_tv=0x7f0a00ab;
    public static final int radio_fm=0x7f0a00a0;
    public static final int right=0x7f0a0024;
    public static final int rtl=0x7f0a002a;
    public static final int scrolling=0x7f0a0037;
    public static final int shadow=0x7f0a005a;
    public static final int similarity_radio_item_id=0x7f0a0010;
    public static final int similarity_radio_item_position=0x7f0a0011;
    public static final int singleChoice=0x7f0a0040;
    public static final int software=0x7f0a0026;
    public static final int spilt_line=0x7f0a0075;
    public static final int splash_root_layout=0x7f0a005b;
    public static final int strength_header_container=0x7f0a00ad;
    public static final int strength_header_img=0x7f0a00ae;
    public static final int strength_header_scroll_view=0x7f0a00ac;
    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2 with
     * IllegalArgumentException. IDs in the 0x7f package always pass that check, so tag_first and
     * tag_second are valid tag keys.
     */
    public static final int tag_first=0x7f0a000e;
    public static final int tag_second=0x7f0a000f;
    public static final int text=0x7f0a0096;
    public static final int textEnd=0x7f0a002f;
    public static final int textStart=0x7f0a0030;
    public static final int vertical=0x7f0a0017;
    public static final int viewEnd=0x7f0a0031;
    public static final int viewStart=0x7f0a0032;
    public static final int visible=0x7f0a0014;
    public static final int webview_content=0x7f0a005f;
    public static final int xListView=0x7f0a00af;
    public static final int yes=0x7f0a0034;
    public static final int playController=0x7f0a00b0;
    public static final int radioInfoView=0x7f0a00b1;
    public static final int progressText=0x7f0a00b2;
    public static final int prevButton=0x7f0a00b3;
    public static final int nextButton=0x7f0a00b4;
    public static final int playButton=0x7f0a00b5;
    public static final int seekBackButton=0x7f0a00b6;
    public static final int seekForwardButton=0x7f0a00b7;
    public static final int launchAppButton=0x7f0a00b8;
    public static final int adArea=0x7f0a00b9;
    public static final int splashImage=0x7f0a00ba;
    public static final int title=0x7f0a00bb;
    public static final int btnOkText1=0x7f0a00bc;
    public static final int btnCancel=0x7f0a00bd;
    public static final int pp_custom_header_body=0x7f0a00be;
    public static final int pp_pb_download=0x7f0a00bf;
    public static final int wvMain=0x7f0a00c0;
    public static final int notify_text=0x7f0a00c1;
    public static final int message=0x7f0a00c2;
    public static final int notification_icon=0x7f0a00c3;
    public static final int notification_program_name=0x7f0a00c4;
    public static final int notification_text1=0x7f0a00c5;
    public static final int notification_text2=0x7f0a00c6;
    public static final int notification_title=0x7f0a00c7;
}
/**
 * Layout IDs, type 0x03, for setContentView and LayoutInflater.inflate. Entries run gap-free in
 * alphabetical order from 0x0000 to 0x0025, 38 layouts. A new layout that sorts before an existing
 * name shifts the number of every layout after it.
 */
public static final class layout {
    public static final int activity_bosch=0x7f030000;
    public static final int activity_lock_screen=0x7f030001;
    public static final int activity_main=0x7f030002;
    public static final int activity_navbar=0x7f030003;
    public static final int activity_shadow=0x7f030004;
    public static final int activity_splash=0x7f030005;
    public static final int activity_webview=0x7f030006;
    public static final int car_dialog=0x7f030007;
    public static final int common_dialog=0x7f030008;
    public static final int common_dialog_title=0x7f030009;
    public static final int common_header=0x7f03000a;
    public static final int common_list_dialog=0x7f03000b;
    public static final int common_list_dialog_item=0x7f03000c;
    public static final int confirm_dialog=0x7f03000d;
    public static final int dialog_change_program_name=0x7f03000e;
    public static final int download_progress_dialog=0x7f03000f;
    public static final int dropdown_item=0x7f030010;
    public static final int general_title=0x7f030011;
    public static final int layout_auto_complete_textview=0x7f030012;
    public static final int layout_fminfo_gesture=0x7f030013;
    public static final int new_version=0x7f030014;
    public static final int notification_expanded=0x7f030015;
    public static final int textinput_dialog=0x7f030016;
    public static final int update_version_dialog_view=0x7f030017;
    public static final int view_buffering_progressbar=0x7f030018;
    public static final int view_divider=0x7f030019;
    public static final int view_fm_radioinfo=0x7f03001a;
    public static final int view_fm_radioinfo_item=0x7f03001b;
    public static final int view_list=0x7f03001c;
    public static final int view_notification=0x7f03001d;
    public static final int view_notification_small=0x7f03001e;
    public static final int view_notification_small_version_lower=0x7f03001f;
    public static final int view_notification_sns_push=0x7f030020;
    public static final int view_notification_sys_push=0x7f030021;
    public static final int view_notification_update_radio_program=0x7f030022;
    public static final int view_progress_dialog=0x7f030023;
    public static final int view_stretch_header=0x7f030024;
    public static final int viewpager_itemview=0x7f030025;
    public static final int notification=0x7f030026;
    public static final int notification_big=0x7f030027;
    public static final int notification_small=0x7f030028;
    public static final int notify_state_layout=0x7f030029;
    public static final int pp_activity_bmb=0x7f03002a;
}
/**
 * Raw resource IDs, type 0x05, opened with Resources.openRawResource.
 */
public static final class raw {
    public static final int noise=0x7f050000;
    public static final int vera=0x7f050001;
}
/**
 * Each constant maps one string resource name to the integer id used to look it up through the
 * Android resources API. Ids follow the packed form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. All of them here share the prefix 0x7f07, so they belong to one package and
 * one resource type. They are constant variables in the Java sense, so any class that reads them
 * gets the number copied into its own bytecode at compile time. Editing a value here without
 * recompiling every user therefore leaves old numbers behind and points lookups at the wrong
 * string. Declaration order is plain ASCII order of the names, unrelated to the numeric order of
 * the values. Java gives that order no meaning, so it does not affect lookup.
 */
public static final class string {
	
    /**
     * Worked example: 0x7f0700c5 splits into package 0x7f, type 0x07 and entry 0x00c5, which is
     * index 197. Every value is positive because the top byte is 0x7f, and none is 0. Android
     * treats 0 as "no resource", so a field holding 0 would mean something else entirely.
     */
    public static final int about_check_version=0x7f0700c5;
    public static final int about_dialog_false_msg_bottom=0x7f0700c9;
    public static final int about_dialog_false_msg_head=0x7f0700c8;
    public static final int about_dialog_false_title=0x7f0700c7;
    public static final int about_dialog_true_msg=0x7f0700c6;
    public static final int about_subtitle_01=0x7f0700c3;
    public static final int about_subtitle_02=0x7f0700c4;
    /**
     * about_title has the lowest entry (0x00c2) in the about_ group even though it sorts last by
     * name. Code must not assume that alphabetical neighbours have neighbouring ids.
     */
    public static final int about_title=0x7f0700c2;
    
    /**
     * The trailing underscore is part of the resource name. This identifier must match the
     * resource entry name byte for byte, or it no longer names the same string. Because '_' sorts
     * before letters in ASCII, it comes ahead of accept_friend_accept_btn.
     */
    public static final int accept_friend_=0x7f070326;
    public static final int accept_friend_accept_btn=0x7f070322;
    public static final int accept_friend_accept_text=0x7f070323;
    public static final int accept_friend_activity_title=0x7f070324;
    public static final int accept_friend_add_new_friend_message_content=0x7f070328;
    public static final int accept_friend_list_dialog_title=0x7f070327;
    public static final int accept_friend_list_remove=0x7f070325;
    /**
     * Entries 0x000a to 0x000c are the three account-state messages. Their low indices place them
     * among the earliest entries, next to app_name at 0x0009.
     */
    public static final int account_frozened=0x7f07000b;
    public static final int account_login_in_other=0x7f07000a;
    public static final int account_not_login_long_time=0x7f07000c;
    public static final int add_album=0x7f0702b9;
    public static final int add_album_add_program=0x7f0702c2;
    public static final int add_album_add_program_count=0x7f0702c3;
    public static final int add_album_empty_name_msg=0x7f0702bd;
    public static final int add_album_err_max_program_count=0x7f0702ca;
    public static final int add_album_err_name=0x7f0702c9;
    public static final int add_album_fail_intro_invalid_msg=0x7f0702bf;
    public static final int add_album_fail_name_invalid_msg=0x7f0702be;
    public static final int add_album_intro_hint=0x7f0702bc;
    public static final int add_album_name_hint=0x7f0702bb;
    public static final int add_album_selected_program_title=0x7f0702c4;
    public static final int add_friend_bind=0x7f07031f;
    public static final int add_friend_bind_sina_weibo_tooltip=0x7f07031e;
    public static final int add_friend_can_add_friend_count=0x7f070320;
    public static final int add_friend_can_invite_friend_count=0x7f070321;
    public static final int add_friend_list_add_friend=0x7f070312;
    public static final int add_friend_list_invite=0x7f070313;
    public static final int add_friend_platform_contacts=0x7f070317;
    public static final int add_friend_platform_qq=0x7f070319;
    public static final int add_friend_platform_search_hint=0x7f070315;
    public static final int add_friend_platform_sina_weibo=0x7f070316;
    public static final int add_friend_platform_title=0x7f070314;
    public static final int add_friend_platform_wechat=0x7f070318;
    public static final int add_invite_friend_contact_title=0x7f07031b;
    public static final int add_invite_friend_qq_title=0x7f07031d;
    public static final int add_invite_friend_sina_weibo_title=0x7f07031a;
    public static final int add_invite_friend_wechat_title=0x7f07031c;
    public static final int add_songs_list=0x7f0701ab;
    public static final int add_to_download_list=0x7f0701e6;
    public static final int album_add_success=0x7f0702cc;
    public static final int album_delete_content=0x7f0702c7;
    public static final int album_delete_success=0x7f0702cb;
    public static final int album_delete_title=0x7f0702c6;
    public static final int album_info_detail_intro=0x7f0702c5;
    public static final int album_info_title=0x7f0702c8;
    public static final int album_list_activity_title=0x7f0702b7;
    public static final int album_not_exist=0x7f0702cf;
    public static final int album_remove_program_success=0x7f0702cd;
    public static final int album_select_program_cancel_content=0x7f0702d2;
    public static final int album_select_program_cancel_title=0x7f0702d1;
    public static final int album_update_success=0x7f0702ce;
    /**
     * The identifier is spelled exactly as the resource name. Changing the spelling in one place
     * only breaks the match between the two.
     */
    public static final int aleady_in_download_list=0x7f0701e7;
    public static final int all_search_history=0x7f070196;
    public static final int app_name=0x7f070009;
    public static final int apply_fm_cover_tips=0x7f07017d;
    public static final int apply_fm_empty_agress_msg=0x7f070183;
    public static final int apply_fm_empty_cover_msg=0x7f070180;
    public static final int apply_fm_empty_intro_msg=0x7f070182;
    public static final int apply_fm_empty_name_msg=0x7f070181;
    public static final int apply_fm_fail_applyed_msg=0x7f07018b;
    public static final int apply_fm_fail_existed_msg=0x7f07018a;
    public static final int apply_fm_fail_intro_invalid_msg=0x7f070189;
    public static final int apply_fm_fail_name_invalid_msg=0x7f070188;
    public static final int apply_fm_fail_name_used_msg=0x7f070187;
    public static final int apply_fm_fail_name_used_title=0x7f070186;
    public static final int apply_fm_intro_hint=0x7f07017f;
    public static final int apply_fm_name_hint=0x7f07017e;
    public static final int apply_fm_op_fail_title=0x7f070185;
    public static final int apply_fm_op_success_title=0x7f070184;
    public static final int apply_fm_title=0x7f07017c;
    public static final int authorization_not_exist=0x7f07008a;
    public static final int authorization_user_can_login=0x7f07008b;
    public static final int be_sure_cut_record_msg=0x7f0701d7;
    public static final int bind_authorization=0x7f07008c;
    public static final int bind_email_failed_content=0x7f07011a;
    public static final int bind_email_failed_reinput=0x7f07011b;
    public static final int bind_email_failed_title=0x7f070119;
    public static final int bind_email_finish=0x7f070115;
    public static final int bind_email_msg=0x7f070114;
    public static final int bind_email_password_hint=0x7f0700fd;
    public static final int bind_email_success_content=0x7f070117;
    public static final int bind_email_success_sure=0x7f070118;
    public static final int bind_email_success_title=0x7f070116;
    public static final int bind_email_title=0x7f070113;
    public static final int cancel=0x7f07000d;
    public static final int cancel_bind_authorization=0x7f07008d;
    public static final int cancel_collect_program=0x7f07029e;
    public static final int cancel_thirdplatform_bind_failed=0x7f07030c;
    public static final int cancel_top_feed_failed=0x7f07027c;
    public static final int cancel_top_feed_success=0x7f070279;
    public static final int change_other=0x7f070347;
    public static final int changepassword_confirm=0x7f0700ab;
    public static final int changepassword_dialog_length_msg=0x7f0700b3;
    public static final int changepassword_dialog_length_title=0x7f0700b2;
    public static final int changepassword_dialog_new_wrong_title=0x7f0700b5;
    public static final int changepassword_dialog_old_wrong_title=0x7f0700b4;
    public static final int changepassword_dialog_retry_msg=0x7f0700b1;
    public static final int changepassword_dialog_retry_title=0x7f0700b0;
    public static final int changepassword_dialog_title_hint=0x7f0700ac;
    public static final int changepassword_done=0x7f0700a8;
    public static final int changepassword_new=0x7f0700aa;
    public static final int changepassword_none_confirm=0x7f0700af;
    public static final int changepassword_none_new=0x7f0700ae;
    public static final int changepassword_none_old=0x7f0700ad;
    public static final int changepassword_old=0x7f0700a9;
    public static final int changepassword_toast=0x7f0700b6;
    public static final int changeuserinfo_dialog_length_msg=0x7f0700ba;
    public static final int changeuserinfo_dialog_length_title=0x7f0700b9;
    public static final int changeuserinfo_dialog_namehold_msg=0x7f0700bf;
    public static final int changeuserinfo_dialog_namehold_title=0x7f0700be;
    public static final int changeuserinfo_dialog_nickname_msg=0x7f0700b8;
    public static final int changeuserinfo_dialog_nickname_title=0x7f0700b7;
    public static final int changeuserinfo_dialog_wrongname_msg=0x7f0700bc;
    public static final int changeuserinfo_dialog_wrongname_title=0x7f0700bb;
    public static final int changeuserinfo_dialog_wrongpic_msg=0x7f0700c1;
    public static final int changeuserinfo_dialog_wrongpic_title=0x7f0700c0;
    /**
     * The spelling "taost" must match the resource name. The neighbouring changeuserinfo_dialog_
     * entries run from 0x00b7 to 0x00c1, and this one sits inside that block at 0x00bd.
     */
    public static final int changeuserinfo_taost_done=0x7f0700bd;
    public static final int chat_add_blacklist=0x7f070215;
    public static final int chat_add_friend=0x7f070214;
    public static final int chat_add_relation_tooltip=0x7f070212;
    public static final int chat_dialog_add_blacklist_title=0x7f070217;
    public static final int chat_dialog_add_blacklist_tooltip=0x7f070218;
    public static final int chat_dialog_remove_blacklist_title=0x7f070219;
    public static final int chat_dialog_remove_blacklist_tooltip=0x7f07021a;
    public static final int chat_message_long_click_copy=0x7f07016c;
    public static final int chat_message_long_click_paste=0x7f07016d;
    public static final int chat_no_target=0x7f07020e;
    public static final int chat_refused=0x7f070210;
    public static final int chat_remove_blacklist=0x7f070216;
    public static final int chat_remove_relation_tooltip=0x7f070213;
    public static final int chat_resend_tips_content=0x7f070200;
    public static final int chat_resend_tips_title=0x7f0701ff;
    public static final int chat_send=0x7f0701fb;
    public static final int chat_time_yesterday=0x7f0701fe;
    public static final int chat_toast_cannot_send_msg_to_blacklist=0x7f07021b;
    public static final int chat_un_standard=0x7f07020f;
    public static final int check_caution=0x7f07003c;
    public static final int check_not_original=0x7f07003d;
    public static final int choose_gallery=0x7f070010;
    public static final int choose_gallery_delete=0x7f070011;
    public static final int choose_gallery_fail_promt=0x7f070012;
    public static final int choose_photo_title=0x7f07000f;
    public static final int clear_search_history=0x7f070197;
    public static final int click_pic_more_controll=0x7f070048;
    public static final int client_not_installed_or_supported=0x7f070306;
    public static final int collect_data=0x7f0702a5;
    public static final int collect_program_id_not_exist=0x7f0702a2;
    public static final int collect_program_list_edit=0x7f07029c;
    public static final int collect_program_list_finish_edit=0x7f07029d;
    public static final int collect_program_max=0x7f0702a3;
    public static final int collect_program_success=0x7f0702a0;
    public static final int comment_error=0x7f070276;
    public static final int comment_floor=0x7f070273;
    public static final int comment_more=0x7f070275;
    public static final int comment_not_exist=0x7f070281;
    public static final int confirm=0x7f07000e;
    public static final int contact_cooperation=0x7f070234;
    public static final int contact_cooperation_email=0x7f070235;
    public static final int contact_copy_email=0x7f070236;
    public static final int contact_feedback=0x7f07022e;
    public static final int contact_feedback_email=0x7f07022f;
    public static final int contact_market=0x7f070230;
    public static final int contact_market_email=0x7f070231;
    public static final int contact_media=0x7f070232;
    public static final int contact_media_email=0x7f070233;
    public static final int contact_notice=0x7f07022d;
    public static final int continue_after_cutted=0x7f0701d8;
    public static final int continue_after_cutted_msg=0x7f0701d9;
    public static final int continue_play=0x7f07004b;
    public static final int continue_recording=0x7f0701b1;
    public static final int continue_recording_max_duration=0x7f0701a6;
    public static final int continue_recording_version_old=0x7f0701a7;
    public static final int copy_url=0x7f07003f;
    public static final int crash_file_restore_dialog_cancel=0x7f0701a2;
    public static final int crash_file_restore_dialog_continue=0x7f0701a0;
    public static final int crash_file_restore_dialog_continue_content=0x7f07019e;
    public static final int crash_file_restore_dialog_error=0x7f0701a4;
    public static final int crash_file_restore_dialog_handling=0x7f0701a3;
    public static final int crash_file_restore_dialog_save=0x7f0701a1;
    public static final int crash_file_restore_dialog_save_content=0x7f07019f;
    public static final int crash_file_restore_dialog_title=0x7f07019d;
    public static final int create_download_file=0x7f070297;
    public static final int crop_image_error=0x7f07018c;
    public static final int cut_record=0x7f0701d6;
    public static final int default_primary_folder=0x7f070298;
    public static final int denounce_comment_message=0x7f0701dd;
    public static final int denounce_comment_title=0x7f0701db;
    public static final int denounce_feed_message=0x7f0701de;
    public static final int denounce_feed_title=0x7f0701dc;
    public static final int denounce_program_failure=0x7f0701e1;
    public static final int denounce_program_message=0x7f0701df;
    public static final int denounce_program_success=0x7f0701e0;
    public static final int denounce_program_title=0x7f0701da;
    public static final int device_has_no_market_app=0x7f070094;
    public static final int dialog_install=0x7f0700d2;
    public static final int dialog_update_vertion_update_content=0x7f0700d3;
    public static final int douban=0x7f0702f9;
    public static final int download_alert_msg=0x7f0701ed;
    public static final int download_alert_title=0x7f0701ec;
    public static final int download_data=0x7f0701f7;
    public static final int download_delete=0x7f0701f0;
    public static final int download_error_content=0x7f0701f2;
    public static final int download_error_title=0x7f0701f1;
    public static final int download_file_not_exist=0x7f0701fa;
    public static final int download_io_error_content=0x7f0701f4;
    public static final int download_io_error_title=0x7f0701f3;
    public static final int download_list_set_played=0x7f0701e3;
    public static final int download_new_version_failed=0x7f0700cd;
    public static final int download_path=0x7f07024a;
    public static final int download_path_save_notice=0x7f07029a;
    public static final int download_paused_msg=0x7f0701ef;
    public static final int download_program_list_edit=0x7f0701f8;
    public static final int download_program_list_finish_edit=0x7f0701f9;
    public static final int download_running_msg=0x7f0701ee;
    public static final int dropbox=0x7f070303;
    public static final int edit_album=0x7f0702ba;
    public static final int edit_fm_auditing=0x7f07018e;
    public static final int edit_fm_fail_cover_invalid_msg=0x7f070193;
    public static final int edit_fm_has_comfirmed=0x7f07018f;
    public static final int edit_fm_info_auditing=0x7f070190;
    public static final int edit_fm_info_edit=0x7f070191;
    public static final int edit_fm_op_fail_title=0x7f070192;
    public static final int edit_fm_title=0x7f07018d;
    public static final int email=0x7f0702f4;
    public static final int empty_collect_list=0x7f0701e5;
    public static final int empty_download_list=0x7f0701e4;
    public static final int enable_sd_card=0x7f070295;
    public static final int error_camera=0x7f070015;
    public static final int evernote=0x7f0702fb;
    public static final int exit=0x7f070043;
    public static final int exit_add_album_content=0x7f0702c1;
    public static final int exit_add_album_title=0x7f0702c0;
    public static final int exit_confirm_toast=0x7f070016;
    public static final int exit_sns_msg=0x7f070284;
    public static final int exit_sns_success=0x7f070268;
    public static final int facebook=0x7f0702f0;
    public static final int fail_to_create_folder=0x7f070294;
    public static final int fans_list_empty=0x7f07022c;
    public static final int fav_fm_program=0x7f07032d;
    public static final int fav_fm_program_empty=0x7f07032f;
    public static final int fav_fm_program_info_format=0x7f070331;
    public static final int fav_fm_radio=0x7f07032e;
    public static final int fav_fm_radio_empty=0x7f070330;
    public static final int feed=0x7f07025c;
    public static final int feed_comment_more_options_ban=0x7f070162;
    public static final int feed_comment_more_options_delete=0x7f070161;
    public static final int feed_comment_more_options_delete_content=0x7f070167;
    public static final int feed_comment_more_options_delete_title=0x7f070165;
    public static final int feed_comment_more_options_reply=0x7f070160;
    public static final int feed_comment_more_options_report=0x7f070163;
    public static final int feed_content=0x7f07026b;
    public static final int feed_content_error=0x7f07026e;
    public static final int feed_content_error_title=0x7f07026d;
    public static final int feed_delete_item_content=0x7f070206;
    public static final int feed_delete_item_title=0x7f070203;
    public static final int feed_delete_list_content=0x7f070209;
    public static final int feed_join_sns=0x7f07025b;
    public static final int feed_list_empty=0x7f07020b;
    public static final int feed_more_need_join_sns=0x7f070266;
    public static final int feed_more_options_ban_content=0x7f070169;
    public static final int feed_more_options_ban_title=0x7f070168;
    public static final int feed_more_options_cancel_top=0x7f07015f;
    public static final int feed_more_options_delete_content=0x7f070166;
    public static final int feed_more_options_delete_title=0x7f070164;
    public static final int feed_more_options_share=0x7f07015d;
    public static final int feed_more_options_top=0x7f07015e;
    public static final int feed_not_exist=0x7f07027d;
    public static final int feed_or_comment_not_exist=0x7f070280;
    public static final int feed_select_program=0x7f07026c;
    public static final int feed_title=0x7f07026a;
    public static final int feed_title_error=0x7f07026f;
    public static final int feed_title_error_no_title=0x7f070271;
    public static final int feed_title_error_title_too_long=0x7f070272;
    public static final int feedback_advise=0x7f0700d4;
    public static final int feedback_comments=0x7f0700d5;
    public static final int feedback_contact=0x7f0700d6;
    public static final int feedback_dialog_msg=0x7f0700d8;
    public static final int feedback_dialog_title=0x7f0700d7;
    public static final int feedback_toast_comments=0x7f0700d9;
    public static final int feedback_toast_contact=0x7f0700da;
    public static final int feedback_toast_done=0x7f0700db;
    public static final int female=0x7f070013;
    /**
     * Kept as "finad" to match its resource. As a result it sorts before, not among, the
     * find_password_ entries, although its id 0x0112 follows theirs (0x010b to 0x0111).
     */
    public static final int finad_password_account_frozen_msg=0x7f070112;
    public static final int find_password_done=0x7f07010b;
    public static final int find_password_fail=0x7f07010d;
    public static final int find_password_mail_msg=0x7f07010f;
    public static final int find_password_mail_title=0x7f07010e;
    public static final int find_password_register_msg=0x7f070111;
    public static final int find_password_register_title=0x7f070110;
    public static final int find_password_title=0x7f07010c;
    public static final int finish=0x7f070014;
    public static final int finish_recording=0x7f0701b2;
    public static final int flickr=0x7f070301;
    public static final int fm_radio_intro_tag=0x7f070141;
    public static final int fm_radion_intro_certification_info=0x7f07013f;
    public static final int fm_radion_intro_intro_info=0x7f070140;
    public static final int fm_similarity_radio_empty_result=0x7f070143;
    public static final int fm_similarity_radio_title=0x7f070142;
    public static final int fminfo_detail_item_intro=0x7f07011d;
    public static final int fminfo_detail_item_tag=0x7f07011e;
    public static final int fminfo_title=0x7f07011c;
    public static final int fmlist_title=0x7f070144;
    public static final int fmradio_album_title=0x7f070058;
    public static final int fmradio_change_program_cancle=0x7f07012f;
    public static final int fmradio_change_program_confirm=0x7f07012e;
    public static final int fmradio_change_program_error_name=0x7f07012b;
    public static final int fmradio_change_program_error_no_program=0x7f07012c;
    public static final int fmradio_change_program_error_no_radio=0x7f07012a;
    public static final int fmradio_change_program_success=0x7f070129;
    public static final int fmradio_change_program_title=0x7f07012d;
    public static final int fmradio_detail_albums_count=0x7f070132;
    public static final int fmradio_detail_listners=0x7f070137;
    public static final int fmradio_detail_myalbums_count=0x7f070133;
    public static final int fmradio_detail_programs=0x7f070130;
    public static final int fmradio_detail_programs_count=0x7f070131;
    public static final int fmradio_detail_radio_intro=0x7f070134;
    public static final int fmradio_detail_radio_similarity=0x7f070135;
    public static final int fmradio_detail_send_msg=0x7f070136;
    public static final int fmradio_jacker_title=0x7f070056;
    public static final int fmradio_no_jockey=0x7f070055;
    public static final int fmradio_no_radio=0x7f070054;
    public static final int fmradio_player_downloading_finish=0x7f070065;
    public static final int fmradio_player_downloading_pause=0x7f070064;
    public static final int fmradio_player_err_disk=0x7f070067;
    public static final int fmradio_player_err_disk_create_file_faile=0x7f07006a;
    public static final int fmradio_player_err_io_redirect=0x7f070068;
    public static final int fmradio_player_err_media=0x7f070069;
    public static final int fmradio_player_not_find_radio=0x7f070066;
    /**
     * This entry and the next use the prefix "time_", while the four after them use "timer_". Each
     * identifier must keep its own resource's spelling, so the two prefixes cannot be merged here.
     */
    public static final int fmradio_player_time_0min=0x7f07005a;
    public static final int fmradio_player_time_30min=0x7f07005b;
    /**
     * The 10, 15, 30 and 60 minute entries happen to hold consecutive ids 0x005d to 0x0060. That
     * adjacency belongs to this one numbering. Computing one of these ids by adding an offset to
     * another breaks as soon as the ids are renumbered.
     */
    public static final int fmradio_player_timer_10min=0x7f07005d;
    public static final int fmradio_player_timer_15min=0x7f07005e;
    public static final int fmradio_player_timer_30min=0x7f07005f;
    public static final int fmradio_player_timer_60min=0x7f070060;
    public static final int fmradio_player_timer_cancel=0x7f070062;
    public static final int fmradio_player_timer_program_done=0x7f070061;
    public static final int fmradio_player_timer_title=0x7f07005c;
    public static final int fmradio_program_title=0x7f070059;
    public static final int fmradio_radio_title=0x7f070057;
    /**
     * "activity2" sorts before "activity_1" because '2' (0x32) is lower than '_' (0x5f) in ASCII.
     * The numeric suffixes do not order these two entries.
     */
    public static final int fmradio_search_activity2=0x7f07013e;
    public static final int fmradio_search_activity_1=0x7f07013d;
    public static final int fmradio_search_program=0x7f07013b;
    public static final int fmradio_tag_limit=0x7f07013a;
    public static final int fmradio_tag_limit_common=0x7f070139;
    public static final int fmradiolist_delete_no_program_content=0x7f070126;
    public static final int fmradiolist_delete_program_content=0x7f070125;
    public static final int fmradiolist_delete_program_fail_no_program=0x7f070124;
    public static final int fmradiolist_delete_program_success=0x7f070123;
    public static final int fmradiolist_delete_program_title=0x7f070122;
    public static final int fmradiolist_fav_empty=0x7f07011f;
    public static final int fmradiolist_has_apply_radio=0x7f070128;
    public static final int fmradiolist_other_fav_empty=0x7f070120;
    public static final int fmradiolist_radio_empty=0x7f070121;
    public static final int fmradiolist_upload_program_no_radio_content=0x7f070127;
    public static final int foursquare=0x7f0702fe;
    public static final int friend_head_title=0x7f0702a7;
    public static final int friend_list_add_fail_max=0x7f0702ad;
    public static final int friend_list_add_fail_other_max=0x7f0702ae;
    public static final int friend_list_add_friend=0x7f0702a9;
    public static final int friend_list_add_success=0x7f0702ac;
    public static final int friend_list_empty=0x7f0702b4;
    public static final int friend_list_new_friends=0x7f0702aa;
    public static final int friend_list_new_friends_emptys=0x7f0702b6;
    public static final int friend_list_remove_content=0x7f0702b1;
    public static final int friend_list_remove_success=0x7f0702af;
    public static final int friend_list_remove_title=0x7f0702b0;
    public static final int friend_side_bar_search_char=0x7f0702a6;
    public static final int from_feed=0x7f070274;
    public static final int funtion_delay=0x7f07003b;
    public static final int generate_qrcodes_failed=0x7f07028c;
    public static final int google_plus_client_inavailable=0x7f0702e7;
    public static final int googleplus=0x7f0702fd;
    public static final int guide_go_in=0x7f070052;
    public static final int guide_next=0x7f070051;
    public static final int guide_notice=0x7f070053;
    public static final int has_copy_chat_content=0x7f070041;
    public static final int has_copy_url=0x7f070040;
    public static final int has_new_content=0x7f070211;
    public static final int has_no_camera_or_gallery=0x7f07003e;
    public static final int head_pop_add_friend=0x7f070229;
    public static final int head_pop_her_favorite=0x7f070225;
    public static final int head_pop_his_favorite=0x7f070224;
    public static final int head_pop_radio=0x7f070227;
    public static final int head_pop_radio_jockey=0x7f070228;
    public static final int head_pop_send_msg=0x7f070226;
    public static final int high_band_sound_version=0x7f0701e9;
    public static final int hot_program_listeners=0x7f070332;
    public static final int iknow=0x7f070017;
    public static final int input_program_name=0x7f0701c2;
    public static final int input_tip_title=0x7f070018;
    public static final int inreverse=0x7f07004e;
    public static final int insequence=0x7f07004d;
    public static final int instagram=0x7f070305;
    public static final int instagram_client_inavailable=0x7f0702ea;
    public static final int is_recording=0x7f0701a8;
    public static final int jacket=0x7f070019;
    public static final int join_sns=0x7f070249;
    public static final int join_sns_again=0x7f070260;
    public static final int join_sns_banned=0x7f070263;
    public static final int join_sns_more_msg=0x7f070261;
    public static final int join_sns_success=0x7f07025f;
    public static final int join_sns_user_banned=0x7f070262;
    public static final int kaixin=0x7f0702f3;
    /**
     * keyboard_abc (0x0007) and keyboard_abc_ru (0x0008) are distinct resources. The _ru suffix is
     * part of the name, not a locale qualifier, so each has its own id.
     */
    public static final int keyboard_abc=0x7f070007;
    public static final int keyboard_abc_ru=0x7f070008;
    public static final int keyboard_done=0x7f070001;
    public static final int keyboard_go=0x7f070002;
    public static final int keyboard_next=0x7f070003;
    public static final int keyboard_ok=0x7f070006;
    public static final int keyboard_prev=0x7f070004;
    public static final int keyboard_search=0x7f070005;
    /**
     * keyboard_space holds entry 0x0000, the lowest index in the range. The entries here cover
     * every index from 0x0000 to 0x0353 exactly once, 852 ids for 852 constants. A duplicate value
     * would make two names resolve to one string.
     */
    public static final int keyboard_space=0x7f070000;
    public static final int left_turn_guid=0x7f070046;
    public static final int linkedin=0x7f0702fc;
    public static final int list_empty=0x7f07001e;
    public static final int list_friends=0x7f0702df;
    public static final int list_remove=0x7f0702ab;
    public static final int list_remove_album_program=0x7f0702d0;
    public static final int list_remove_all=0x7f0702b5;
    public static final int list_select_all=0x7f0701e2;
    public static final int listen=0x7f0701b7;
    public static final int listen_back_content=0x7f0701bd;
    public static final int listen_back_title=0x7f0701bc;
    public static final int listen_remove_content=0x7f0701bf;
    public static final int listen_remove_title=0x7f0701be;
    public static final int listen_share_after_upload=0x7f0701cf;
    public static final int loading=0x7f07001a;
    public static final int loading_qrcodes=0x7f07028b;
    public static final int login=0x7f0700fe;
    public static final int login_fail=0x7f070103;
    public static final int login_fail_invalid_msg=0x7f070107;
    public static final int login_fail_invalid_title=0x7f070106;
    public static final int login_fail_mail_empty_msg=0x7f070104;
    public static final int login_fail_myfavorite=0x7f07014b;
    public static final int login_fail_password_empty_msg=0x7f070105;
    public static final int login_fail_violation_msg=0x7f070108;
    public static final int login_forget_password_title=0x7f070101;
    public static final int login_from_qq_account=0x7f070310;
    public static final int login_from_sina_weibo=0x7f07030f;
    public static final int login_from_wechat_account=0x7f070311;
    public static final int login_mail_regist_text=0x7f07010a;
    public static final int login_password=0x7f070102;
    public static final int login_success_titile=0x7f070100;
    public static final int login_third_login_tip=0x7f070109;
    public static final int login_title=0x7f0700ff;
    public static final int login_user_push_content=0x7f070333;
    public static final int low_band_sound_version=0x7f0701ea;
    public static final int male=0x7f07001b;
    public static final int message=0x7f0701fc;
    public static final int message_delete_item_content=0x7f070204;
    public static final int message_delete_item_title=0x7f070201;
    public static final int message_delete_list_content=0x7f070207;
    public static final int message_list_item_message_count=0x7f070288;
    public static final int message_list_item_message_title=0x7f070287;
    public static final int message_more_options_clear=0x7f07016b;
    public static final int message_more_options_read=0x7f07016a;
    public static final int message_notification_activity_title=0x7f070335;
    public static final int message_notification_tooltip=0x7f070336;
    public static final int message_notification_vibrate=0x7f070338;
    public static final int message_notification_voice=0x7f070337;
    public static final int msg_list_empty=0x7f07020a;
    public static final int msg_notification_feed=0x7f07021e;
    public static final int msg_notification_friends=0x7f07021d;
    public static final int msg_notification_notify=0x7f07021f;
    public static final int msg_notification_stranger=0x7f070220;
    public static final int msg_notification_title=0x7f07021c;
    public static final int my_collect_programs=0x7f07023e;
    public static final int my_download_programs=0x7f07023d;
    public static final int my_favorite_radios=0x7f07023c;
    public static final int my_favorite_title=0x7f07023a;
    public static final int my_friends_list=0x7f070245;
    public static final int my_history_play=0x7f07023f;
    public static final int my_messages=0x7f070243;
    public static final int my_messages_count=0x7f070244;
    public static final int my_personal_title=0x7f070238;
    public static final int my_radio_more_options_comment=0x7f070157;
    public static final int my_radio_more_options_delete=0x7f070156;
    public static final int my_radio_more_options_rename=0x7f070155;
    public static final int my_sns=0x7f070240;
    public static final int my_sns_new_message_count=0x7f070242;
    public static final int my_sns_title=0x7f07023b;
    public static final int my_social_title=0x7f070239;
    public static final int my_title=0x7f070237;
    public static final int myfm_goto_to_record=0x7f070174;
    public static final int myfm_header_apply_radio_tips=0x7f070171;
    public static final int myfm_header_apply_radio_title=0x7f070170;
    public static final int myfm_header_audit_radio_tip=0x7f070173;
    public static final int myfm_header_audit_radio_title=0x7f070172;
    public static final int myfm_header_login_tips=0x7f07016f;
    public static final int myfm_title=0x7f07016e;
    public static final int navigate_program_radio=0x7f07029f;
    public static final int need_login_op_msg=0x7f07001d;
    public static final int need_login_op_title=0x7f07001c;
    public static final int net_checker=0x7f07034d;
    public static final int net_checker_check=0x7f07034f;
    public static final int net_checker_content=0x7f07034e;
    public static final int net_checker_report=0x7f070350;
    public static final int net_checker_report_failed=0x7f070352;
    public static final int net_checker_report_success=0x7f070351;
    /**
     * net_err_reload holds 0x0353, index 851, the highest entry in the range. It is the last of
     * the 852 indices even though it is not last by name.
     */
    public static final int net_err_reload=0x7f070353;
    public static final int neteasemicroblog=0x7f0702f8;
    public static final int network_busy=0x7f070024;
    public static final int network_dialog_title=0x7f070044;
    public static final int network_error_parameter=0x7f07002a;
    public static final int network_fail=0x7f07002b;
    public static final int network_internal=0x7f070026;
    public static final int network_invaild_auth=0x7f070028;
    public static final int network_invaild_permissions=0x7f070029;
    public static final int network_player_fail=0x7f07002d;
    public static final int network_session_timeout=0x7f070027;
    public static final int network_timeout=0x7f07002c;
    public static final int network_unknown=0x7f070025;
    public static final int new_folder_name=0x7f070293;
    public static final int new_version_contract_text=0x7f07034a;
    public static final int new_version_details=0x7f070348;
    public static final int new_version_expand_text=0x7f070349;
    public static final int new_version_text=0x7f07034c;
    public static final int new_version_update_text=0x7f07034b;
    public static final int nickname_jacket=0x7f07002e;
    public static final int no_search_program_result=0x7f07019b;
    public static final int no_search_radio_result=0x7f07019a;
    public static final int notification_bg_running=0x7f070221;
    public static final int notification_download_complement_msg=0x7f0700d0;
    public static final int notification_download_failed_msg=0x7f0700d1;
    public static final int notification_downloading_msg=0x7f0700cf;
    public static final int notification_downloading_title=0x7f0700ce;
    public static final int notification_no_play_his=0x7f070222;
    public static final int notification_update_program_count_str=0x7f070223;
    public static final int notify=0x7f0701fd;
    public static final int notify_delete_item_content=0x7f070205;
    public static final int notify_delete_item_title=0x7f070202;
    public static final int notify_delete_list_content=0x7f070208;
    public static final int notify_list_empty=0x7f07020c;
    public static final int offline_play_title=0x7f07002f;
    public static final int operation_create_folder=0x7f070290;
    public static final int operation_create_folder_message=0x7f070292;
    /**
     * The identifier matches its resource name as spelled. Its sibling option_success is the next
     * line but sits one index lower, at 0x027e.
     */
    public static final int option_failsed=0x7f07027f;
    public static final int option_success=0x7f07027e;
    public static final int pause=0x7f07004c;
    public static final int pinterest=0x7f070300;
    public static final int pinterest_client_inavailable=0x7f0702e9;
    public static final int play_deleted_download_program_msg=0x7f07029b;
    public static final int play_two_hours=0x7f07004a;
    public static final int please_play_first=0x7f070063;
    public static final int please_wait=0x7f07001f;
    public static final int post_feed=0x7f070269;
    public static final int program_name=0x7f0701bb;
    public static final int program_not_exists=0x7f07006c;
    public static final int program_play_pos=0x7f0701f6;
    public static final int program_play_pos_finish=0x7f0701f5;
    public static final int publish_album=0x7f0701b8;
    public static final int publish_no_album=0x7f0701b9;
    public static final int publish_no_select_album=0x7f0701ba;
    public static final int qq=0x7f0702ff;
    public static final int qq_account_login=0x7f07030e;
    public static final int qq_client=0x7f070308;
    public static final int qq_client_inavailable=0x7f0702e8;
    public static final int qzone=0x7f0702ed;
    public static final int radio_fans_head_title=0x7f07022a;
    public static final int radio_fans_subscribe_title=0x7f07022b;
    public static final int radio_list_item_jacket_content=0x7f070150;
    public static final int radio_list_item_more=0x7f070153;
    public static final int radio_list_item_program_content=0x7f070151;
    public static final int radio_list_item_subscribe_content=0x7f070152;
    public static final int radio_list_tab_download_title=0x7f07014f;
    public static final int radio_list_tab_fovar_title=0x7f07014e;
    public static final int radio_list_tab_hot_title=0x7f07014c;
    public static final int radio_list_tab_new_title=0x7f07014d;
    public static final int radio_more_options_collect=0x7f07015a;
    public static final int radio_more_options_comment=0x7f070159;
    public static final int radio_more_options_qrcode=0x7f070154;
    public static final int radio_more_options_remove_collect=0x7f07015b;
    public static final int radio_more_options_report=0x7f070158;
    public static final int radio_not_exists=0x7f07006b;
    public static final int radio_search_activity_title=0x7f07013c;
    public static final int radio_tag_tip=0x7f070138;
    public static final int rcode_permission_denied=0x7f070020;
    public static final int recommend_sns=0x7f070241;
    public static final int record_back_content=0x7f0701c1;
    public static final int record_back_title=0x7f0701c0;
    public static final int record_channel_forbidden_error=0x7f0701d5;
    public static final int record_channel_forbidden_error_title=0x7f0701d4;
    public static final int record_open_media_error=0x7f0701d2;
    public static final int record_out_of_memmory_error=0x7f0701d3;
    public static final int record_time_short=0x7f0701d1;
    public static final int recording_content=0x7f0701b4;
    public static final int recording_pause=0x7f0701b6;
    public static final int recording_start=0x7f0701b5;
    public static final int recording_title=0x7f0701b3;
    public static final int register_agree=0x7f0700e1;
    public static final int register_dialog_agree_msg=0x7f0700ed;
    public static final int register_dialog_agree_title=0x7f0700ec;
    public static final int register_dialog_mail_invalid_msg=0x7f0700e7;
    public static final int register_dialog_mail_invalid_title=0x7f0700e6;
    public static final int register_dialog_mail_msg=0x7f0700e3;
    public static final int register_dialog_mail_title=0x7f0700e2;
    public static final int register_dialog_mail_used_msg=0x7f0700e5;
    public static final int register_dialog_mail_used_title=0x7f0700e4;
    public static final int register_dialog_password_error_content=0x7f0700eb;
    public static final int register_dialog_password_error_title=0x7f0700ea;
    public static final int register_dialog_password_msg=0x7f0700e9;
    public static final int register_dialog_password_title=0x7f0700e8;
    public static final int register_done=0x7f0700dc;
    public static final int register_fail_gender_invalid_msg=0x7f0700f3;
    public static final int register_fail_mail_password_invalid_msg=0x7f0700f1;
    public static final int register_fail_mail_used_msg=0x7f0700f0;
    public static final int register_fail_nick_invalid_msg=0x7f0700f2;
    public static final int register_fail_nick_used_msg=0x7f0700f5;
    public static final int register_fail_portrait_invalid_msg=0x7f0700f4;
    public static final int register_fail_title=0x7f0700ef;
    public static final int register_mail=0x7f0700df;
    public static final int register_next=0x7f0700dd;
    public static final int register_password=0x7f0700e0;
    public static final int register_profile_confirm_mail=0x7f0700f7;
    public static final int register_profile_dialog_gender_msg=0x7f0700f9;
    public static final int register_profile_dialog_nick_invalid_msg=0x7f0700fc;
    public static final int register_profile_dialog_nick_length_msg=0x7f0700fb;
    public static final int register_profile_dialog_nick_title=0x7f0700fa;
    public static final int register_profile_dialog_title=0x7f0700f8;
    public static final int register_profile_title=0x7f0700f6;
    public static final int register_success_title=0x7f0700ee;
    public static final int register_title=0x7f0700de;
    public static final int reinput=0x7f070030;
    public static final int remove_collect_program_success=0x7f0702a1;
    public static final int renren=0x7f0702f2;
    public static final int reply_comment_success=0x7f07025e;
    public static final int reply_feed_success=0x7f07025d;
    public static final int reset_download_path=0x7f070299;
    public static final int right_turn_guid=0x7f070045;
    public static final int rule_title=0x7f0701a5;
    public static final int save_download_path=0x7f070296;
    public static final int save_qrcdoes_failed=0x7f07028f;
    public static final int save_qrcdoes_success=0x7f07028e;
    public static final int save_qrcodes=0x7f07028d;
    public static final int sd_folder=0x7f070291;
    public static final int search=0x7f07019c;
    public static final int search_bg_text=0x7f070194;
    public static final int search_content_text=0x7f070195;
    public static final int search_history_title=0x7f070198;
    public static final int search_key_word_title=0x7f070199;
    public static final int search_program_name_hint=0x7f0702a4;
    public static final int search_user_name_hint=0x7f0702a8;
    public static final int select_default_download_sound_version=0x7f0701eb;
    public static final int select_one_plat_at_least=0x7f0702de;
    public static final int select_sound_version=0x7f0701e8;
    public static final int send_comment_ban_notice=0x7f070267;
    public static final int send_comment_need_join_sns=0x7f070265;
    public static final int send_content_too_long=0x7f070270;
    public static final int send_feed_exist_content=0x7f070277;
    public static final int send_feed_failed=0x7f070285;
    public static final int send_feed_need_join_sns=0x7f070264;
    public static final int send_feed_repeated=0x7f070286;
    public static final int send_feed_success=0x7f07020d;
    /**
     * The numeric parts of service_115 and service_123 are part of the resource names. They are
     * not values this class defines. Their ids (0x0022, 0x0021) run opposite to their names.
     */
    public static final int service_115=0x7f070022;
    public static final int service_123=0x7f070021;
    public static final int service_product=0x7f070023;
    public static final int set_top_feed_failed=0x7f07027a;
    public static final int set_top_feed_limit=0x7f07027b;
    public static final int set_top_feed_success=0x7f070278;
    public static final int settings_about=0x7f07007d;
    public static final int settings_about_guide=0x7f0700a7;
    public static final int settings_account=0x7f07006e;
    public static final int settings_another=0x7f07008f;
    public static final int settings_authorization_manager=0x7f07006f;
    public static final int settings_bind_email=0x7f070070;
    public static final int settings_check_version=0x7f070093;
    public static final int settings_clear_cache=0x7f070077;
    public static final int settings_clear_cache_doing=0x7f07007c;
    public static final int settings_clear_cache_msg=0x7f070089;
    public static final int settings_clear_image_cache=0x7f070096;
    public static final int settings_clear_image_cache_msg=0x7f070098;
    public static final int settings_clear_program_cache=0x7f070095;
    public static final int settings_clear_program_cache_msg=0x7f070097;
    public static final int settings_contact=0x7f07007e;
    public static final int settings_download_audio_quality=0x7f07009a;
    public static final int settings_download_audio_quality_default=0x7f0700a1;
    public static final int settings_download_audio_quality_default_msg=0x7f0700a2;
    public static final int settings_download_audio_quality_high=0x7f0700a5;
    public static final int settings_download_audio_quality_high_msg=0x7f0700a6;
    public static final int settings_download_audio_quality_low=0x7f0700a3;
    public static final int settings_download_audio_quality_low_msg=0x7f0700a4;
    public static final int settings_download_path=0x7f070076;
    public static final int settings_edit_password=0x7f070071;
    public static final int settings_edit_profile=0x7f070072;
    public static final int settings_edit_radio=0x7f070073;
    public static final int settings_feedback=0x7f070080;
    public static final int settings_function=0x7f07008e;
    public static final int settings_headset_wire=0x7f070090;
    public static final int settings_help=0x7f070081;
    public static final int settings_locksreen=0x7f070091;
    public static final int settings_login=0x7f070083;
    public static final int settings_login_tip=0x7f070084;
    public static final int settings_login_tips=0x7f070082;
    public static final int settings_logout=0x7f070086;
    public static final int settings_logout_alert_msg=0x7f070087;
    public static final int settings_logout_success_title=0x7f070088;
    public static final int settings_mark=0x7f07007f;
    public static final int settings_new_msg_notify=0x7f070092;
    public static final int settings_online_audio_quality=0x7f070099;
    public static final int settings_online_audio_quality_default=0x7f07009b;
    public static final int settings_online_audio_quality_default_msg=0x7f07009c;
    public static final int settings_online_audio_quality_high=0x7f07009f;
    public static final int settings_online_audio_quality_high_msg=0x7f0700a0;
    public static final int settings_online_audio_quality_low=0x7f07009d;
    public static final int settings_online_audio_quality_low_msg=0x7f07009e;
    public static final int settings_radio_timer=0x7f070074;
    public static final int settings_radio_timer_close=0x7f07007b;
    public static final int settings_radio_update=0x7f070078;
    public static final int settings_radio_update_close=0x7f070079;
    public static final int settings_radio_update_open=0x7f07007a;
    public static final int settings_register=0x7f070085;
    public static final int settings_select_audio_quality=0x7f070075;
    public static final int settings_title=0x7f07006d;
    public static final int share_album_annotation_format=0x7f07033f;
    public static final int share_album_audience_text_format=0x7f07033b;
    public static final int share_album_title=0x7f07033e;
    public static final int share_album_user_text_format=0x7f07033a;
    public static final int share_app_to_friend_text=0x7f0702b3;
    public static final int share_app_to_friend_title=0x7f0702b2;
    public static final int share_auth_fail=0x7f0702e2;
    public static final int share_auth_success=0x7f0702e1;
    public static final int share_canceled=0x7f0702dd;
    public static final int share_completed=0x7f0702dc;
    public static final int share_default_text_format=0x7f0702d4;
    public static final int share_failed=0x7f0702e0;
    public static final int share_radio_annotation_format=0x7f070340;
    public static final int share_radio_audience_text_format=0x7f07033d;
    public static final int share_radio_user_text_format=0x7f07033c;
    public static final int share_special_text_format=0x7f070339;
    public static final int share_text_format2=0x7f0702d9;
    public static final int share_text_format_feed_my=0x7f0702d7;
    public static final int share_text_format_feed_other=0x7f0702d8;
    public static final int share_text_format_my=0x7f0702d5;
    public static final int share_text_format_other=0x7f0702d6;
    public static final int share_title=0x7f0702d3;
    public static final int share_to=0x7f0702db;
    public static final int share_to_weixin_failed=0x7f070309;
    public static final int sharing=0x7f0702da;
    public static final int shortmessage=0x7f0702f5;
    public static final int show_more_album=0x7f0702b8;
    public static final int sina_weibo_login=0x7f07030d;
    public static final int sinaweibo=0x7f0702eb;
    public static final int single_recycle=0x7f07004f;
    public static final int sns_belone_radio=0x7f070252;
    public static final int sns_belone_radio_info=0x7f070253;
    public static final int sns_data=0x7f070250;
    public static final int sns_data_exit=0x7f070256;
    public static final int sns_data_info=0x7f070255;
    public static final int sns_data_manager=0x7f070254;
    public static final int sns_data_name=0x7f070251;
    public static final int sns_join=0x7f07024c;
    public static final int sns_join_doing=0x7f07024d;
    public static final int sns_join_notice=0x7f07024e;
    public static final int sns_join_notice_no_radio=0x7f07024f;
    public static final int sns_list_empty=0x7f07025a;
    public static final int sns_list_item_feeds=0x7f070259;
    public static final int sns_list_item_members=0x7f070258;
    public static final int sns_list_title=0x7f070257;
    public static final int sns_members_feeds_count=0x7f07024b;
    public static final int sns_message_list_item_reply_comment=0x7f07028a;
    public static final int sns_message_list_item_reply_feed=0x7f070289;
    public static final int sns_title=0x7f070248;
    public static final int sohumicroblog=0x7f0702f6;
    public static final int sohusuishenkan=0x7f0702f7;
    public static final int song_list_empty=0x7f0701ad;
    public static final int song_list_sdcard_error=0x7f0701ae;
    public static final int song_name_hint=0x7f0701aa;
    public static final int song_search_bg_text=0x7f0701a9;
    public static final int special_more_options_check_radio=0x7f07015c;
    public static final int stop_recording=0x7f0701af;
    public static final int stop_recording_prompt=0x7f0701b0;
    /**
     * Resource names are case-sensitive, so subScribe_cancel_fail_title and the lowercase
     * subscribe_ entries are separate names. The capital 'S' (0x53) sorts before 's' (0x73), which
     * puts this line first in the group.
     */
    public static final int subScribe_cancel_fail_title=0x7f070034;
    public static final int subscribe=0x7f070031;
    public static final int subscribe_cancel=0x7f070032;
    public static final int subscribe_cancel_success_title=0x7f070033;
    /**
     * The subscribe_dialod_ entries form the 0x0341 to 0x0346 block. Every identifier in the group
     * must keep the "dialod" spelling to stay tied to its resource.
     */
    public static final int subscribe_dialod_cancel_subscribe=0x7f070346;
    public static final int subscribe_dialod_close=0x7f070344;
    public static final int subscribe_dialod_listview_title=0x7f070343;
    public static final int subscribe_dialod_subscribe=0x7f070345;
    public static final int subscribe_dialod_success=0x7f070341;
    public static final int subscribe_dialod_tooltip=0x7f070342;
    public static final int subscribe_fail_title=0x7f070035;
    public static final int subscribe_max_title=0x7f070036;
    public static final int subscribe_success_title=0x7f070037;
    public static final int take_photo=0x7f070038;
    public static final int take_photo_fail_promt=0x7f070039;
    public static final int tencentweibo=0x7f0702ec;
    public static final int test_right_turn_now=0x7f070047;
    public static final int thirdplatform_bind_cancel_helper=0x7f07030b;
    public static final int thirdplatform_bind_failed=0x7f07030a;
    /**
     * The name thousand is used as it stands. Only its id, 0x0042, is defined here.
     */
    public static final int thousand=0x7f070042;
    public static final int tips=0x7f0701c3;
    public static final int tips_content=0x7f0701c4;
    public static final int tips_content_for_memory=0x7f0701c5;
    public static final int tips_for_sdcard_content=0x7f0701c7;
    public static final int tips_for_sdcard_title=0x7f0701c6;
    public static final int tips_handling=0x7f0701ca;
    public static final int tips_loading_record=0x7f0701cb;
    public static final int tips_no_sdcard=0x7f0701c9;
    public static final int tips_record_battery_low=0x7f0701cc;
    public static final int tips_scan_content=0x7f0701c8;
    public static final int tips_scanning_dirs=0x7f0701ce;
    public static final int tips_select_song_not_support=0x7f0701cd;
    public static final int try_again=0x7f07003a;
    public static final int try_again_later=0x7f070050;
    public static final int tumblr=0x7f070302;
    public static final int twitter=0x7f0702f1;
    public static final int unknown_song_singer=0x7f0701ac;
    public static final int unlogin_user_push_content=0x7f070334;
    public static final int update_cancel=0x7f0700cb;
    public static final int update_notification_ticker=0x7f0700cc;
    public static final int update_version=0x7f0700ca;
    public static final int upload_error_content=0x7f070179;
    public static final int upload_error_timeout=0x7f07017a;
    public static final int upload_error_title=0x7f070178;
    public static final int upload_file_not_exist=0x7f07017b;
    public static final int upload_paused_msg=0x7f070176;
    public static final int upload_paused_msg_unupload=0x7f070177;
    public static final int upload_program_encoding=0x7f0701d0;
    public static final int upload_programs_empty=0x7f070247;
    public static final int upload_programs_title=0x7f070246;
    public static final int upload_running_msg=0x7f070175;
    public static final int user_not_exist=0x7f070282;
    public static final int user_not_join_sns=0x7f070283;
    public static final int validate_friend_default_content=0x7f07032b;
    public static final int validate_friend_has_sended=0x7f07032c;
    public static final int validate_friend_prompt=0x7f07032a;
    public static final int validate_friend_title=0x7f070329;
    public static final int vkontakte=0x7f070304;
    public static final int warm_tips=0x7f070049;
    public static final int website=0x7f0702e4;
    public static final int wechat=0x7f0702ee;
    public static final int wechat_client_inavailable=0x7f0702e6;
    public static final int wechatmoments=0x7f0702ef;
    /**
     * The identifier matches its resource name as spelled, and weibo_upload_content follows it at
     * 0x02e5.
     */
    public static final int weibo_oauth_regiseter=0x7f0702e3;
    public static final int weibo_upload_content=0x7f0702e5;
    public static final int weixin=0x7f070307;
    /**
     * The xlistview_ header and footer hints hold 0x0145 to 0x014a in an order that differs from
     * their alphabetical order. Lookups go by name or by these fields, never by position in this
     * list.
     */
    public static final int xlistview_footer_hint_normal=0x7f070149;
    public static final int xlistview_footer_hint_ready=0x7f07014a;
    public static final int xlistview_header_hint_loading=0x7f070147;
    public static final int xlistview_header_hint_normal=0x7f070145;
    public static final int xlistview_header_hint_ready=0x7f070146;
    public static final int xlistview_header_last_time=0x7f070148;
    public static final int youdao=0x7f0702fa;

    public static final int aa_notification_progress=0x7f070354;
    public static final int aa_updatedialog_done=0x7f070355;
    public static final int aa_updatedialog_failed=0x7f070356;
    public static final int aa_updatedialog_progress=0x7f070357;
    public static final int aard_dialog_title_info=0x7f070358;
    public static final int app_name_fm=0x7f070359;
    public static final int driver_safe_stop_music_msg=0x7f07035a;
    public static final int error_common=0x7f07035b;
    public static final int global_description=0x7f07035c;
    public static final int global_running_service=0x7f07035d;
    public static final int global_singer=0x7f07035e;
    public static final int network_not_available=0x7f07035f;
    public static final int not_now=0x7f070360;
    public static final int notify_text_subscribe=0x7f070361;
    public static final int notify_text_unsubscribe=0x7f070362;
    public static final int offline_freeze=0x7f070363;
    public static final int offline_other_phone=0x7f070364;
    public static final int ok_i_know=0x7f070365;
    public static final int one_fm_title=0x7f070366;
    public static final int pp_fy_version=0x7f070367;
    public static final int program_detail=0x7f070368;
    public static final int sd_card_error=0x7f070369;
}
/**
 * Style IDs, type 0x0b, passed as theme or style references. An underscore in a field name stands
 * for a dot in the style's resource name, so Theme_LockViewActivity refers to the style
 * Theme.LockViewActivity.
 */
public static final class style {
    public static final int AppBaseTheme=0x7f0b0000;
    public static final int AppTheme=0x7f0b0001;
    public static final int Button_Normal_Common=0x7f0b000b;
    public static final int Button_Shadow_Common=0x7f0b000a;
    public static final int CommonDialog=0x7f0b0002;
    public static final int CommonDialogNoTitle=0x7f0b0003;
    public static final int Dialog_Msg=0x7f0b0005;
    public static final int Dialog_NegativeButton=0x7f0b0008;
    public static final int Dialog_PositiveButton=0x7f0b0007;
    public static final int Dialog_Title=0x7f0b0004;
    public static final int GreenButton=0x7f0b001d;
    public static final int Input_Chat=0x7f0b000e;
    public static final int Input_Common=0x7f0b000c;
    public static final int Input_FeedBack=0x7f0b000f;
    public static final int Input_Search=0x7f0b000d;
    public static final int JuHongButton=0x7f0b001f;
    public static final int NormalButton=0x7f0b001c;
    public static final int Settings_Button_Text1=0x7f0b0011;
    public static final int Settings_Button_Text2=0x7f0b0012;
    public static final int Text_Gender=0x7f0b0010;
    public static final int Theme=0x7f0b0019;
    public static final int Theme_LockViewActivity=0x7f0b001b;
    public static final int Theme_TransparentActivity=0x7f0b001a;
    public static final int Transparent=0x7f0b0013;
    public static final int Transparent_toast=0x7f0b0014;
    public static final int XListView=0x7f0b0015;
    
    /**
     * Position in this file carries no meaning. The entries below are numbered 0x16, 0x06, 0x17,
     * 0x18, 0x09, 0x1e, 0x20, so neither name order nor line order tracks the value.
     */
    public static final int bufferring_progressbar=0x7f0b0016;
    public static final int dialog_btn_text_style=0x7f0b0006;
    public static final int music_contorller_popup_window_animation=0x7f0b0017;
    public static final int share_popup_window_animation=0x7f0b0018;
    public static final int item_title_textview_style=0x7f0b0009;
    public static final int BlueButton=0x7f0b001e;
    public static final int TuHuangButton=0x7f0b0020;
}
/**
 * Each int[] lists the attribute ids of one styleable, and each Name_attr constant is an index
 * into that array, not an attribute id. To read a value, pass the array to obtainStyledAttributes
 * and the index to the returned TypedArray getter.
 */
public static final class styleable {
	/**
	 * Eleven consecutive ids, so valid indices run 0 to 10. The constants below are sorted by
	 * name, not by position: AbsListView_listSelector = 0 selects AbsListView[0], which is
	 * 2130772070.
	 */
	public static final int[] AbsListView = { 2130772070, 2130772071,
			2130772072, 2130772073, 2130772074, 2130772075, 2130772076,
			2130772077, 2130772078, 2130772079, 2130772080 };
	/**
	 * Reordering, inserting or removing an id in the array shifts every index after it, so the
	 * constants must be changed to match.
	 */
	public static final int AbsListView_cacheColorHint = 6;
	public static final int AbsListView_choiceMode = 9;
	public static final int AbsListView_drawSelectorOnTop = 1;
	public static final int AbsListView_fastScrollAlwaysVisible = 10;
	public static final int AbsListView_fastScrollEnabled = 7;
	public static final int AbsListView_listSelector = 0;
	public static final int AbsListView_scrollingCache = 3;
	public static final int AbsListView_smoothScrollbar = 8;
	public static final int AbsListView_stackFromBottom = 2;
	public static final int AbsListView_textFilterEnabled = 4;
	public static final int AbsListView_transcriptMode = 5;

	/**
	 * Entries named android_ index framework attribute ids, and dividerWidth indexes the app's own
	 * id. The ids are in ascending order, so the framework ids come first.
	 */
	public static final int[] HorizontalListView = {
			16842976, 16843049,
			16843685, 2130772086 };

	public static final int HorizontalListView_android_divider = 1;
	public static final int HorizontalListView_android_fadingEdgeLength = 0;
	public static final int HorizontalListView_android_requiresFadingEdge = 2;
	/**
	 * HorizontalListView_dividerWidth = 3 selects HorizontalListView[3], which is 2130772086.
	 */
	public static final int HorizontalListView_dividerWidth = 3;

	public static final int[] ListView = { 2130772081, 2130772082,
			2130772083, 2130772084, 2130772085 };
	public static final int ListView_dividerHeight = 0;
	public static final int ListView_footerDividersEnabled = 2;
	public static final int ListView_headerDividersEnabled = 1;
	public static final int ListView_overScrollFooter = 4;
	public static final int ListView_overScrollHeader = 3;

	/**
	 * Four ids with indices 0 to 3. plaColumnNumber = 0 selects 2130771984 and
	 * plaLandscapeColumnNumber = 1 selects 2130771985.
	 */
	public static final int[] MultiColumnListView = { 2130771984,
			2130771985, 2130771986, 2130771987 };
	public static final int MultiColumnListView_plaColumnNumber = 0;
	public static final int MultiColumnListView_plaColumnPaddingLeft = 2;
	public static final int MultiColumnListView_plaColumnPaddingRight = 3;
	public static final int MultiColumnListView_plaLandscapeColumnNumber = 1;

	/**
	 * Twelve ids with indices 0 to 11. ProgressWheel_barLength = 11 is the last slot.
	 */
	public static final int[] ProgressWheel = { 2130771968, 2130771969,
			2130771970, 2130771971, 2130771972, 2130771973,
			2130771974, 2130771975, 2130771976, 2130771977,
			2130771978, 2130771979 };
	public static final int ProgressWheel_barColor = 3;
	public static final int ProgressWheel_barLength = 11;
	public static final int ProgressWheel_barWidth = 10;
	public static final int ProgressWheel_circleColor = 8;
	public static final int ProgressWheel_delayMillis = 7;
	public static final int ProgressWheel_radius = 9;
	public static final int ProgressWheel_rimColor = 4;
	public static final int ProgressWheel_rimWidth = 5;
	public static final int ProgressWheel_spinSpeed = 6;
	public static final int ProgressWheel_text = 0;
	public static final int ProgressWheel_textColor = 1;
	public static final int ProgressWheel_textSize = 2;

	public static final int[] PullToRefreshView = { 2130771988, 2130771989,
			2130771990, 2130771991, 2130771992 };
	public static final int PullToRefreshView_ptrArrowMarginRight = 2;
	public static final int PullToRefreshView_ptrHeight = 0;
	public static final int PullToRefreshView_ptrLastUpdateTextSize = 4;
	public static final int PullToRefreshView_ptrSpinnerMarginRight = 1;
	public static final int PullToRefreshView_ptrTextSize = 3;

	/**
	 * Holds only framework ids, so both indices refer to android: layout attributes.
	 */
	public static final int[] RadioTagStyleable = {
			16842999, 16843001 };
	public static final int RadioTagStyleable_android_layout_marginLeft = 0;
	public static final int RadioTagStyleable_android_layout_marginRight = 1;

	public static final int[] RoundAngleImageView = { 2130771980, 2130771981 };
	public static final int RoundAngleImageView_roundWidth = 0;
	public static final int RoundAngleImageView_roundHeight = 1;

	/**
	 * Sixty-seven consecutive ids, 2130771993 through 2130772059, so indices run 0 to 66 and
	 * View_accessibilityFocusable = 66 is the last. Each index is the id minus 2130771993. For
	 * example, View_alpha = 50 maps to 2130772043.
	 */
	public static final int[] View = { 2130771993, 2130771994,
			2130771995, 2130771996, 2130771997, 2130771998,
			2130771999, 2130772000, 2130772001, 2130772002,
			2130772003, 2130772004, 2130772005, 2130772006,
			2130772007, 2130772008, 2130772009, 2130772010,
			2130772011, 2130772012, 2130772013, 2130772014,
			2130772015, 2130772016, 2130772017, 2130772018,
			2130772019, 2130772020, 2130772021, 2130772022,
			2130772023, 2130772024, 2130772025, 2130772026,
			2130772027, 2130772028, 2130772029, 2130772030,
			2130772031, 2130772032, 2130772033, 2130772034,
			2130772035, 2130772036, 2130772037, 2130772038,
			2130772039, 2130772040, 2130772041, 2130772042,
			2130772043, 2130772044, 2130772045, 2130772046,
			2130772047, 2130772048, 2130772049, 2130772050,
			2130772051, 2130772052, 2130772053, 2130772054,
			2130772055, 2130772056, 2130772057, 2130772058,
			2130772059 };
	public static final int View_accessibilityFocusable = 66;
	public static final int View_alpha = 50;
	public static final int View_clickable = 36;
	public static final int View_contentDescription = 47;
	public static final int View_drawingCacheQuality = 40;
	public static final int View_duplicateParentState = 42;
	public static final int View_fadeScrollbars = 18;
	public static final int View_fadingEdge = 28;
	public static final int View_fadingEdgeLength = 30;
	public static final int View_filterTouchesWhenObscured = 39;
	public static final int View_fitsSystemWindows = 14;
	public static final int View_focusable = 11;
	public static final int View_focusableInTouchMode = 12;
	public static final int View_hapticFeedbackEnabled = 46;
	public static final int View_id = 0;
	public static final int View_importantForAccessibility = 65;
	public static final int View_isScrollContainer = 17;
	public static final int View_keepScreenOn = 41;
	public static final int View_layerType = 61;
	public static final int View_layoutDirection = 62;
	public static final int View_longClickable = 37;
	public static final int View_minHeight = 43;
	public static final int View_minWidth = 44;
	public static final int View_nextFocusDown = 34;
	public static final int View_nextFocusForward = 35;
	public static final int View_nextFocusLeft = 31;
	public static final int View_nextFocusRight = 32;
	public static final int View_nextFocusUp = 33;
	public static final int View_onClick = 48;
	public static final int View_overScrollMode = 49;
	public static final int View_padding = 4;
	public static final int View_paddingBottom = 8;
	public static final int View_paddingEnd = 10;
	public static final int View_paddingLeft = 5;
	public static final int View_paddingRight = 7;
	public static final int View_paddingStart = 9;
	public static final int View_paddingTop = 6;
	public static final int View_requiresFadingEdge = 29;
	public static final int View_rotation = 55;
	public static final int View_rotationX = 56;
	public static final int View_rotationY = 57;
	public static final int View_saveEnabled = 38;
	public static final int View_scaleX = 58;
	public static final int View_scaleY = 59;
	public static final int View_scrollX = 2;
	public static final int View_scrollY = 3;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
	public static final int View_scrollbarDefaultDelayBeforeFade = 20;
	public static final int View_scrollbarFadeDuration = 19;
	public static final int View_scrollbarSize = 21;
	public static final int View_scrollbarStyle = 16;
	public static final int View_scrollbarThumbHorizontal = 22;
	public static final int View_scrollbarThumbVertical = 23;
	public static final int View_scrollbarTrackHorizontal = 24;
	public static final int View_scrollbarTrackVertical = 25;
	public static final int View_scrollbars = 15;
	public static final int View_soundEffectsEnabled = 45;
	public static final int View_tag = 1;
	public static final int View_textAlignment = 64;
	public static final int View_textDirection = 63;
	public static final int View_transformPivotX = 53;
	public static final int View_transformPivotY = 54;
	public static final int View_translationX = 51;
	public static final int View_translationY = 52;
	public static final int View_verticalScrollbarPosition = 60;
	public static final int View_visibility = 13;

	/**
	 * Ten consecutive ids with indices 0 to 9. As with View, each index equals the id minus the
	 * first id, 2130772060.
	 */
	public static final int[] ViewGroup = { 2130772060, 2130772061,
			2130772062, 2130772063, 2130772064, 2130772065,
			2130772066, 2130772067, 2130772068, 2130772069 };
	public static final int ViewGroup_addStatesFromChildren = 7;
	public static final int ViewGroup_alwaysDrawnWithCache = 6;
	public static final int ViewGroup_animateLayoutChanges = 0;
	public static final int ViewGroup_animationCache = 4;
	public static final int ViewGroup_clipChildren = 1;
	public static final int ViewGroup_clipToPadding = 2;
	public static final int ViewGroup_descendantFocusability = 8;
	public static final int ViewGroup_layoutAnimation = 3;
	public static final int ViewGroup_persistentDrawingCache = 5;
	public static final int ViewGroup_splitMotionEvents = 9;

	public static final int[] ViewPagerIndicator = { 2130772087,
			2130772088 };
	public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0;
	public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
}
}
