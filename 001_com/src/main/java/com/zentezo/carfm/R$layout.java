package com.zentezo.carfm;

/**
 * Layout IDs, type 0x03, for setContentView and LayoutInflater.inflate. Entries run gap-free in
 * alphabetical order from 0x0000 to 0x0025, 38 layouts. A new layout that sorts before an existing
 * name shifts the number of every layout after it.
 */
public final class R$layout {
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
}
