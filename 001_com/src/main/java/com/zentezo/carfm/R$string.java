package com.zentezo.carfm;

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
public final class R$string {
	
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

}
