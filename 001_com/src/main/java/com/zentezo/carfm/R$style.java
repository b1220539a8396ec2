package com.zentezo.carfm;

/**
 * Style IDs, type 0x0b, passed as theme or style references. An underscore in a field name stands
 * for a dot in the style's resource name, so Theme_LockViewActivity refers to the style
 * Theme.LockViewActivity.
 */
public final class R$style {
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
