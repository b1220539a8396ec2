package com.zentezo.carfm;

/**
 * color 资源定义
 */
public final class R$color {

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
