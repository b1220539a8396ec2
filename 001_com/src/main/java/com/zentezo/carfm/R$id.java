package com.zentezo.carfm;

/**
 * View ID constants of type 0x0a, used with findViewById and as android:id values in layouts. The
 * names are listed alphabetically but the values are not in that order: btn_wechat is entry 0x0000
 * while ad_image is 0x005c. Code must not compare these ids by size or derive one from another;
 * only equality between them means anything.
 */
public final class R$id {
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
}
