package com.zentezo.carfm;

/**
 * Each constant is a drawable resource ID, laid out as 0xPPTTEEEE: PP is the package (0x7f for
 * this app), TT the resource type (0x02 for every drawable here) and EEEE the entry index within
 * that type. A value must match the resource table packaged in the same APK. A number typed by
 * hand resolves to whatever drawable sits at that index, or Resources.NotFoundException is thrown
 * if no drawable does. These are static final int constants, so javac copies the number into every
 * class that reads one. Any class built against an older table keeps the stale numbers until it is
 * recompiled.
 */
public final class R$drawable {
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
}
