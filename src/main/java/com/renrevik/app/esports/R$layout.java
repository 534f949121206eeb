/*
 * Maps 449 layout names to int resource ids, one public static final constant per name, so code
 * can hand a layout to Android APIs that take a resource id, such as inflating a view or setting
 * an activity's content. The class has no methods and no state beyond these constants, so no call
 * order applies. Every id shares the upper half 0x7f0b, and the lower half counts up by one from
 * 0x0000 to 0x01c0 as the names run in alphabetical order. An id has meaning only against the
 * resource table packaged with the same app build, so names and values must stay in step with that
 * table.
 */
package com.renrevik.app.esports;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance would carry nothing. Each
 * field is a compile-time constant, so javac copies its number into any class that reads it. A
 * caller compiled against an older value keeps that old number until it is recompiled, and the
 * class is never consulted at run time for it.
 */
public final class R$layout {
    /**
     * An id reads as three parts. The top byte 0x7f is the package byte Android gives to an app's
     * own resources, and the next byte, 0x0b, is shared by every field in this class. The low 16
     * bits are the entry index, which is 0 here. It is the first of 27 consecutive abc_ entries,
     * which run through 0x001a.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    /**
     * Names are compared character by character. abc_action_bar_title_item and
     * abc_action_bar_up_container match up to "abc_action_bar_", where 't' sorts before 'u', so
     * this entry takes 0x0001, right after 0x0000.
     */
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    public static final int abc_dialog_title_material = 0x7f0b000b;
    public static final int abc_expanded_menu_layout = 0x7f0b000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
    public static final int abc_list_menu_item_icon = 0x7f0b000e;
    public static final int abc_list_menu_item_layout = 0x7f0b000f;
    public static final int abc_list_menu_item_radio = 0x7f0b0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
    public static final int abc_popup_menu_item_layout = 0x7f0b0012;
    public static final int abc_screen_content_include = 0x7f0b0013;
    public static final int abc_screen_simple = 0x7f0b0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
    public static final int abc_screen_toolbar = 0x7f0b0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
    public static final int abc_search_view = 0x7f0b0018;
    public static final int abc_select_dialog_material = 0x7f0b0019;
    /**
     * Worked example: 0x001a is 26 in decimal, and abc_tooltip is the 27th field because indexing
     * starts at zero. The same rule, that a field's position equals its index, holds for all 449
     * fields, ending at 0x01c0, which is 448.
     */
    public static final int abc_tooltip = 0x7f0b001a;
    /**
     * The 49 activity_ entries continue with no gap from 0x001b to 0x004b. Counting them gives
     * 0x4b minus 0x1b, which is 0x30 or 48, plus one for the inclusive range.
     */
    public static final int activity_about_view = 0x7f0b001b;
    public static final int activity_all_game = 0x7f0b001c;
    public static final int activity_app_base = 0x7f0b001d;
    public static final int activity_apply_view = 0x7f0b001e;
    public static final int activity_attestation_card_view = 0x7f0b001f;
    public static final int activity_attestation_view = 0x7f0b0020;
    public static final int activity_base_detail_view = 0x7f0b0021;
    public static final int activity_card_success_view = 0x7f0b0022;
    public static final int activity_change_info = 0x7f0b0023;
    public static final int activity_collect_view = 0x7f0b0024;
    public static final int activity_convert_score_view = 0x7f0b0025;
    public static final int activity_evaluate_detail = 0x7f0b0026;
    public static final int activity_evaluate_mation_view = 0x7f0b0027;
    public static final int activity_exchange_view = 0x7f0b0028;
    public static final int activity_feedback_view = 0x7f0b0029;
    public static final int activity_game_classify_view = 0x7f0b002a;
    public static final int activity_game_mation = 0x7f0b002b;
    public static final int activity_guide_page = 0x7f0b002c;
    public static final int activity_invite_view = 0x7f0b002d;
    public static final int activity_land_video_view = 0x7f0b002e;
    public static final int activity_league_detail_view = 0x7f0b002f;
    /**
     * activity_main sits at 0x0030, which is 48 decimal. The number comes only from where the name
     * falls alphabetically, between activity_land_video_view and activity_match_detail_view, and
     * says nothing about how the layout is used.
     */
    public static final int activity_main = 0x7f0b0030;
    public static final int activity_match_detail_view = 0x7f0b0031;
    public static final int activity_mation_detail = 0x7f0b0032;
    public static final int activity_mobadsdk_webview = 0x7f0b0033;
    public static final int activity_msg_list_view = 0x7f0b0034;
    public static final int activity_my_message_view = 0x7f0b0035;
    public static final int activity_my_ticket = 0x7f0b0036;
    public static final int activity_new_evaluate_detail = 0x7f0b0037;
    public static final int activity_person_view = 0x7f0b0038;
    public static final int activity_personal_info = 0x7f0b0039;
    public static final int activity_photo_picker = 0x7f0b003a;
    public static final int activity_publish_view = 0x7f0b003b;
    public static final int activity_read_record_view = 0x7f0b003c;
    public static final int activity_score_success_view = 0x7f0b003d;
    public static final int activity_score_view = 0x7f0b003e;
    public static final int activity_search_view = 0x7f0b003f;
    public static final int activity_setting_view = 0x7f0b0040;
    /**
     * A name that is a prefix of another sorts first. activity_splash therefore takes 0x0041, and
     * activity_splash_layout on the next line takes 0x0042.
     */
    public static final int activity_splash = 0x7f0b0041;
    public static final int activity_splash_layout = 0x7f0b0042;
    public static final int activity_team_detail_view = 0x7f0b0043;
    public static final int activity_tx_play_game = 0x7f0b0044;
    public static final int activity_user_detail_view = 0x7f0b0045;
    public static final int activity_user_login = 0x7f0b0046;
    public static final int activity_web_dialog_view = 0x7f0b0047;
    public static final int activity_web_image_view = 0x7f0b0048;
    public static final int activity_web_view = 0x7f0b0049;
    public static final int activity_welcome = 0x7f0b004a;
    public static final int activity_write_code_view = 0x7f0b004b;
    /**
     * The 58 adapter_ entries occupy 0x004c through 0x0085. That is 0x85 minus 0x4c, which is 57,
     * plus one.
     */
    public static final int adapter_ad_banner_item = 0x7f0b004c;
    public static final int adapter_ad_score_item = 0x7f0b004d;
    public static final int adapter_apply_bottom_item = 0x7f0b004e;
    public static final int adapter_apply_center_item = 0x7f0b004f;
    public static final int adapter_apply_top_item = 0x7f0b0050;
    public static final int adapter_battle_progress_view = 0x7f0b0051;
    /**
     * Suffixes _one and _two sort by 'o' before 't'. That gives adapter_battle_view_one 0x0052 and
     * adapter_battle_view_two 0x0053, and the same holds for the other _one and _two pairs in this
     * class.
     */
    public static final int adapter_battle_view_one = 0x7f0b0052;
    public static final int adapter_battle_view_two = 0x7f0b0053;
    public static final int adapter_before_hero_one = 0x7f0b0054;
    public static final int adapter_before_hero_two = 0x7f0b0055;
    public static final int adapter_comment_item = 0x7f0b0056;
    public static final int adapter_coupon_item = 0x7f0b0057;
    public static final int adapter_coupon_record_item = 0x7f0b0058;
    public static final int adapter_dislike_view = 0x7f0b0059;
    public static final int adapter_evaluate_content_item = 0x7f0b005a;
    public static final int adapter_evaluate_select_item = 0x7f0b005b;
    public static final int adapter_follow_fans_view = 0x7f0b005c;
    public static final int adapter_game_item = 0x7f0b005d;
    public static final int adapter_hero_data_view_two = 0x7f0b005e;
    public static final int adapter_league_matches_item = 0x7f0b005f;
    public static final int adapter_league_matches_third_item = 0x7f0b0060;
    public static final int adapter_league_matches_two_item = 0x7f0b0061;
    public static final int adapter_league_title_item = 0x7f0b0062;
    public static final int adapter_mation_ad_big_item = 0x7f0b0063;
    public static final int adapter_mation_ad_right_item = 0x7f0b0064;
    public static final int adapter_mation_ad_third_item = 0x7f0b0065;
    public static final int adapter_mation_big_item = 0x7f0b0066;
    public static final int adapter_mation_big_video_item = 0x7f0b0067;
    public static final int adapter_mation_item = 0x7f0b0068;
    public static final int adapter_mation_title_item = 0x7f0b0069;
    public static final int adapter_mation_ttad_item = 0x7f0b006a;
    public static final int adapter_message_item = 0x7f0b006b;
    public static final int adapter_message_item_view = 0x7f0b006c;
    public static final int adapter_new_hand_item = 0x7f0b006d;
    public static final int adapter_player_data_view_two = 0x7f0b006e;
    public static final int adapter_prize_record_item = 0x7f0b006f;
    public static final int adapter_read_record_work_item = 0x7f0b0070;
    public static final int adapter_real_battle_view = 0x7f0b0071;
    public static final int adapter_real_hero_one = 0x7f0b0072;
    public static final int adapter_real_hero_two = 0x7f0b0073;
    public static final int adapter_real_player_item_view = 0x7f0b0074;
    public static final int adapter_real_player_tab_view = 0x7f0b0075;
    public static final int adapter_recent_data_one = 0x7f0b0076;
    public static final int adapter_recent_data_two = 0x7f0b0077;
    public static final int adapter_reward_gold_item = 0x7f0b0078;
    public static final int adapter_reward_work_item = 0x7f0b0079;
    public static final int adapter_score_history_view = 0x7f0b007a;
    public static final int adapter_search_mation_item = 0x7f0b007b;
    public static final int adapter_team_data_view_one = 0x7f0b007c;
    public static final int adapter_team_data_view_two = 0x7f0b007d;
    public static final int adapter_team_player_item = 0x7f0b007e;
    public static final int adapter_team_rank_view = 0x7f0b007f;
    public static final int adapter_ticket_item = 0x7f0b0080;
    public static final int adapter_ticket_record_item = 0x7f0b0081;
    public static final int adapter_trends_record_item = 0x7f0b0082;
    public static final int adapter_video_mation_item = 0x7f0b0083;
    public static final int adapter_whole_index_team_view = 0x7f0b0084;
    public static final int adapter_whole_index_view = 0x7f0b0085;
    /**
     * Three single or paired prefixes fill 0x0086 through 0x008a between the adapter_ and design_
     * blocks: appdownloader_, custom_ (two entries) and cv_ (two entries).
     */
    public static final int appdownloader_notification_layout = 0x7f0b0086;
    public static final int custom_marker_view = 0x7f0b0087;
    public static final int custom_markerblue_view = 0x7f0b0088;
    public static final int cv_layout_calendar_view = 0x7f0b0089;
    public static final int cv_week_bar = 0x7f0b008a;
    /**
     * The 14 design_ entries span 0x008b to 0x0098. design_layout_snackbar comes before
     * design_layout_snackbar_include by the prefix rule, at 0x008d and 0x008e.
     */
    public static final int design_bottom_navigation_item = 0x7f0b008b;
    public static final int design_bottom_sheet_dialog = 0x7f0b008c;
    public static final int design_layout_snackbar = 0x7f0b008d;
    public static final int design_layout_snackbar_include = 0x7f0b008e;
    public static final int design_layout_tab_icon = 0x7f0b008f;
    public static final int design_layout_tab_text = 0x7f0b0090;
    public static final int design_menu_item_action_area = 0x7f0b0091;
    public static final int design_navigation_item = 0x7f0b0092;
    public static final int design_navigation_item_header = 0x7f0b0093;
    public static final int design_navigation_item_separator = 0x7f0b0094;
    public static final int design_navigation_item_subheader = 0x7f0b0095;
    public static final int design_navigation_menu = 0x7f0b0096;
    public static final int design_navigation_menu_item = 0x7f0b0097;
    public static final int design_text_input_password_icon = 0x7f0b0098;
    /**
     * The 19 dialog_ entries run from 0x0099 to 0x00ab. Counting: 0xab minus 0x99 is 18, plus one.
     */
    public static final int dialog_base = 0x7f0b0099;
    public static final int dialog_calendar_view = 0x7f0b009a;
    public static final int dialog_card_alert_view = 0x7f0b009b;
    public static final int dialog_conceal_view = 0x7f0b009c;
    public static final int dialog_coupon_view = 0x7f0b009d;
    public static final int dialog_double_message = 0x7f0b009e;
    public static final int dialog_exchange_success_view = 0x7f0b009f;
    public static final int dialog_is_login_view = 0x7f0b00a0;
    public static final int dialog_photo = 0x7f0b00a1;
    public static final int dialog_publish_miaoshu = 0x7f0b00a2;
    public static final int dialog_reward_view = 0x7f0b00a3;
    public static final int dialog_share_view = 0x7f0b00a4;
    public static final int dialog_shumei_view = 0x7f0b00a5;
    public static final int dialog_success_coupon_view = 0x7f0b00a6;
    public static final int dialog_ticket_success_view = 0x7f0b00a7;
    public static final int dialog_tip_msg = 0x7f0b00a8;
    public static final int dialog_upgrade = 0x7f0b00a9;
    public static final int dialog_visition_view = 0x7f0b00aa;
    public static final int dialog_young_view = 0x7f0b00ab;
    /**
     * dlg_dislike_custom follows every dialog_ name because, at the second letter, 'i' sorts
     * before 'l'. This places it at 0x00ac, and fload_list_layout_stub follows at 0x00ad.
     */
    public static final int dlg_dislike_custom = 0x7f0b00ac;
    public static final int fload_list_layout_stub = 0x7f0b00ad;
    /**
     * The 30 fragment_ entries cover 0x00ae to 0x00cb. That is 0xcb minus 0xae, which is 0x1d or
     * 29, plus one.
     */
    public static final int fragment_before_content_view = 0x7f0b00ae;
    public static final int fragment_comment = 0x7f0b00af;
    public static final int fragment_data_view = 0x7f0b00b0;
    public static final int fragment_esports_view = 0x7f0b00b1;
    public static final int fragment_evaluate_view = 0x7f0b00b2;
    public static final int fragment_game_grid_view = 0x7f0b00b3;
    public static final int fragment_game_mation = 0x7f0b00b4;
    /**
     * The unsuffixed fragment_guide_fragment comes first at 0x00b5. The digit suffixes 2, 3 and 4
     * follow in character order at 0x00b6, 0x00b7 and 0x00b8.
     */
    public static final int fragment_guide_fragment = 0x7f0b00b5;
    public static final int fragment_guide_fragment2 = 0x7f0b00b6;
    public static final int fragment_guide_fragment3 = 0x7f0b00b7;
    public static final int fragment_guide_fragment4 = 0x7f0b00b8;
    public static final int fragment_hero_data_view = 0x7f0b00b9;
    public static final int fragment_home = 0x7f0b00ba;
    public static final int fragment_home_video_top_view = 0x7f0b00bb;
    public static final int fragment_league_matches_view = 0x7f0b00bc;
    public static final int fragment_league_rank_view = 0x7f0b00bd;
    public static final int fragment_match_before_view = 0x7f0b00be;
    public static final int fragment_mine_view = 0x7f0b00bf;
    public static final int fragment_player_data_view = 0x7f0b00c0;
    public static final int fragment_real_time_view = 0x7f0b00c1;
    public static final int fragment_reward_banner = 0x7f0b00c2;
    public static final int fragment_reward_image = 0x7f0b00c3;
    public static final int fragment_reward_view = 0x7f0b00c4;
    public static final int fragment_search_view = 0x7f0b00c5;
    public static final int fragment_signin_view = 0x7f0b00c6;
    public static final int fragment_sybanner = 0x7f0b00c7;
    public static final int fragment_syimage = 0x7f0b00c8;
    public static final int fragment_team_detail_data_view = 0x7f0b00c9;
    public static final int fragment_team_player_grid_view = 0x7f0b00ca;
    public static final int fragment_whole_index_view = 0x7f0b00cb;
    /**
     * Index 0x00cc is 204 decimal, matching this field's place as the 205th entry.
     */
    public static final int getui_notification = 0x7f0b00cc;
    public static final int image_detail_pager = 0x7f0b00cd;
    /**
     * The three item_ entries take 0x00ce to 0x00d0, right after image_detail_pager at 0x00cd.
     */
    public static final int item_camera_layout = 0x7f0b00ce;
    public static final int item_folder_layout = 0x7f0b00cf;
    public static final int item_photo_layout = 0x7f0b00d0;
    /**
     * The five jl_ entries run from 0x00d1 to 0x00d5, and the six jz_ entries that follow continue
     * from 0x00d6 to 0x00db.
     */
    public static final int jl_activity_tx_red = 0x7f0b00d1;
    public static final int jl_activity_tx_reward = 0x7f0b00d2;
    public static final int jl_dialog_tip_layout = 0x7f0b00d3;
    public static final int jl_loading_progress = 0x7f0b00d4;
    public static final int jl_webview_layout = 0x7f0b00d5;
    public static final int jz_dialog_brightness = 0x7f0b00d6;
    public static final int jz_dialog_progress = 0x7f0b00d7;
    public static final int jz_dialog_volume = 0x7f0b00d8;
    public static final int jz_layout_clarity = 0x7f0b00d9;
    public static final int jz_layout_clarity_item = 0x7f0b00da;
    public static final int jz_layout_std = 0x7f0b00db;
    /**
     * ksad_ is the largest prefix group, with 93 entries from 0x00dc to 0x0138. That is just over
     * a fifth of the 449 fields.
     */
    public static final int ksad_activity_ad_webview = 0x7f0b00dc;
    public static final int ksad_activity_feed_download = 0x7f0b00dd;
    public static final int ksad_activity_fullscreen_video = 0x7f0b00de;
    public static final int ksad_activity_reward_video = 0x7f0b00df;
    public static final int ksad_activity_webview = 0x7f0b00e0;
    public static final int ksad_ad_web_card_layout = 0x7f0b00e1;
    public static final int ksad_app_score = 0x7f0b00e2;
    /**
     * An _2 variant sorts directly after its unsuffixed name because the base name is its prefix.
     * ksad_content_alliance_bottom_panel is 0x00e3 and its _2 form is 0x00e4, and the same pattern
     * repeats through this block.
     */
    public static final int ksad_content_alliance_bottom_panel = 0x7f0b00e3;
    public static final int ksad_content_alliance_bottom_panel_2 = 0x7f0b00e4;
    public static final int ksad_content_alliance_comment_like_button = 0x7f0b00e5;
    public static final int ksad_content_alliance_comment_like_button_2 = 0x7f0b00e6;
    public static final int ksad_content_alliance_comment_list_panel = 0x7f0b00e7;
    public static final int ksad_content_alliance_comment_list_panel_2 = 0x7f0b00e8;
    public static final int ksad_content_alliance_detail_ad = 0x7f0b00e9;
    public static final int ksad_content_alliance_detail_ad_bottom = 0x7f0b00ea;
    public static final int ksad_content_alliance_detail_photo = 0x7f0b00eb;
    public static final int ksad_content_alliance_detail_photo_2 = 0x7f0b00ec;
    public static final int ksad_content_alliance_detail_photo_bottom = 0x7f0b00ed;
    public static final int ksad_content_alliance_detail_photo_bottom_2 = 0x7f0b00ee;
    public static final int ksad_content_alliance_detail_photo_common = 0x7f0b00ef;
    public static final int ksad_content_alliance_func_button = 0x7f0b00f0;
    public static final int ksad_content_alliance_func_button_2 = 0x7f0b00f1;
    public static final int ksad_content_alliance_guider = 0x7f0b00f2;
    public static final int ksad_content_alliance_home_fragment = 0x7f0b00f3;
    public static final int ksad_content_alliance_hot_shoot_refresh_view = 0x7f0b00f4;
    public static final int ksad_content_alliance_hot_shoot_refresh_view_2 = 0x7f0b00f5;
    public static final int ksad_content_alliance_loading = 0x7f0b00f6;
    public static final int ksad_content_alliance_loading_2 = 0x7f0b00f7;
    public static final int ksad_content_alliance_loading_detail = 0x7f0b00f8;
    public static final int ksad_content_alliance_photo_comment_button = 0x7f0b00f9;
    public static final int ksad_content_alliance_photo_comment_button_2 = 0x7f0b00fa;
    public static final int ksad_content_alliance_photo_like_button = 0x7f0b00fb;
    public static final int ksad_content_alliance_photo_like_button_2 = 0x7f0b00fc;
    public static final int ksad_content_alliance_photo_more_button = 0x7f0b00fd;
    public static final int ksad_content_alliance_photo_more_button_2 = 0x7f0b00fe;
    public static final int ksad_content_alliance_shoot_refresh_view = 0x7f0b00ff;
    /**
     * At this entry the index rolls from 0x00ff, on the line above, to 0x0100. The carry stays
     * inside the 16-bit low half, so the 0x0b type byte does not change; that half can hold
     * indexes up to 0xffff.
     */
    public static final int ksad_content_alliance_toast = 0x7f0b0100;
    public static final int ksad_content_alliance_toast_2 = 0x7f0b0101;
    public static final int ksad_content_alliance_toast_light = 0x7f0b0102;
    public static final int ksad_draw_card_app = 0x7f0b0103;
    public static final int ksad_draw_card_h5 = 0x7f0b0104;
    public static final int ksad_draw_download_bar = 0x7f0b0105;
    public static final int ksad_draw_layout = 0x7f0b0106;
    public static final int ksad_draw_video_palyer_controller = 0x7f0b0107;
    public static final int ksad_draw_video_tailframe = 0x7f0b0108;
    public static final int ksad_feed_app_download = 0x7f0b0109;
    public static final int ksad_feed_label_dislike = 0x7f0b010a;
    public static final int ksad_feed_label_dislike_bottom = 0x7f0b010b;
    public static final int ksad_feed_open_h5 = 0x7f0b010c;
    public static final int ksad_feed_text_above_group_image = 0x7f0b010d;
    public static final int ksad_feed_text_above_image = 0x7f0b010e;
    public static final int ksad_feed_text_above_video = 0x7f0b010f;
    public static final int ksad_feed_text_below_image = 0x7f0b0110;
    public static final int ksad_feed_text_below_video = 0x7f0b0111;
    public static final int ksad_feed_text_immerse_image = 0x7f0b0112;
    public static final int ksad_feed_text_left_image = 0x7f0b0113;
    public static final int ksad_feed_text_right_image = 0x7f0b0114;
    public static final int ksad_feed_video_palyer_controller = 0x7f0b0115;
    public static final int ksad_fragment_empty_container = 0x7f0b0116;
    public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0b0117;
    public static final int ksad_fullscreen_end_top_toolbar = 0x7f0b0118;
    public static final int ksad_native_video_layout = 0x7f0b0119;
    public static final int ksad_notification_download_completed = 0x7f0b011a;
    public static final int ksad_notification_download_progress = 0x7f0b011b;
    public static final int ksad_photo_comment_item = 0x7f0b011c;
    public static final int ksad_photo_comment_item_2 = 0x7f0b011d;
    public static final int ksad_photo_comment_list_footer = 0x7f0b011e;
    public static final int ksad_photo_comment_list_footer_2 = 0x7f0b011f;
    public static final int ksad_photo_newui_author_icon_view = 0x7f0b0120;
    public static final int ksad_photo_newui_soundtrack_view = 0x7f0b0121;
    public static final int ksad_reward_detail_top_toolbar = 0x7f0b0122;
    public static final int ksad_reward_end_top_toolbar = 0x7f0b0123;
    public static final int ksad_video_actionbar_app_landscape = 0x7f0b0124;
    public static final int ksad_video_actionbar_app_portrait = 0x7f0b0125;
    public static final int ksad_video_actionbar_h5 = 0x7f0b0126;
    public static final int ksad_video_actionbar_landscape_vertical = 0x7f0b0127;
    public static final int ksad_video_actionbar_portrait_horizontal = 0x7f0b0128;
    public static final int ksad_video_close_dialog = 0x7f0b0129;
    public static final int ksad_video_tf_bar_app_landscape = 0x7f0b012a;
    public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0b012b;
    public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0b012c;
    public static final int ksad_video_tf_bar_h5_landscape = 0x7f0b012d;
    public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0b012e;
    public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0b012f;
    public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0b0130;
    public static final int ksad_video_tf_view_landscape_vertical = 0x7f0b0131;
    public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0b0132;
    public static final int ksad_video_tf_view_portrait_vertical = 0x7f0b0133;
    public static final int ksad_video_water_mark = 0x7f0b0134;
    public static final int ksad_video_water_mark_2 = 0x7f0b0135;
    public static final int ksad_view_entry_twophoto = 0x7f0b0136;
    public static final int ksad_view_entry_viewpager = 0x7f0b0137;
    /**
     * The underscore has a lower character code than lowercase letters. ksad_view_entry_twophoto
     * (0x0136) and ksad_view_entry_viewpager (0x0137) therefore sort before ksad_view_entryphoto
     * (0x0138), even though "entry" ends the same way in all three.
     */
    public static final int ksad_view_entryphoto = 0x7f0b0138;
    /**
     * The nine layout_ entries take 0x0139 to 0x0141. layout_tab precedes its _bottom, _left,
     * _right, _segment and _top variants, which then follow in letter order.
     */
    public static final int layout_empty = 0x7f0b0139;
    public static final int layout_lol_recycler = 0x7f0b013a;
    public static final int layout_recycler = 0x7f0b013b;
    public static final int layout_tab = 0x7f0b013c;
    public static final int layout_tab_bottom = 0x7f0b013d;
    public static final int layout_tab_left = 0x7f0b013e;
    public static final int layout_tab_right = 0x7f0b013f;
    public static final int layout_tab_segment = 0x7f0b0140;
    public static final int layout_tab_top = 0x7f0b0141;
    /**
     * line_base comes after every layout_ name because 'i' sorts after 'a' at the second letter.
     * It takes 0x0142, and list_task_layout follows at 0x0143.
     */
    public static final int line_base = 0x7f0b0142;
    public static final int list_task_layout = 0x7f0b0143;
    /**
     * The ten madsdk_ entries span 0x0144 to 0x014d. matches_top_view at 0x014e and the two mine_
     * entries at 0x014f and 0x0150 follow them.
     */
    public static final int madsdk_activity_webview = 0x7f0b0144;
    public static final int madsdk_download_notification_layout = 0x7f0b0145;
    public static final int madsdk_video_activity_video = 0x7f0b0146;
    public static final int madsdk_video_complete_h5 = 0x7f0b0147;
    public static final int madsdk_video_complete_native = 0x7f0b0148;
    public static final int madsdk_video_frg_webview = 0x7f0b0149;
    public static final int madsdk_video_player_layout = 0x7f0b014a;
    public static final int madsdk_video_video_empty = 0x7f0b014b;
    public static final int madsdk_video_video_loading = 0x7f0b014c;
    public static final int madsdk_video_web_toolbar = 0x7f0b014d;
    public static final int matches_top_view = 0x7f0b014e;
    public static final int mine_more_service_item = 0x7f0b014f;
    public static final int mine_more_service_min_item = 0x7f0b0150;
    /**
     * The 15 notification_ entries cover 0x0151 through 0x015f. The block ends just before the
     * index reaches 0x0160.
     */
    public static final int notification_action = 0x7f0b0151;
    public static final int notification_action_tombstone = 0x7f0b0152;
    public static final int notification_media_action = 0x7f0b0153;
    public static final int notification_media_cancel_action = 0x7f0b0154;
    public static final int notification_template_big_media = 0x7f0b0155;
    public static final int notification_template_big_media_custom = 0x7f0b0156;
    public static final int notification_template_big_media_narrow = 0x7f0b0157;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b0158;
    public static final int notification_template_custom_big = 0x7f0b0159;
    public static final int notification_template_icon_group = 0x7f0b015a;
    public static final int notification_template_lines_media = 0x7f0b015b;
    public static final int notification_template_media = 0x7f0b015c;
    public static final int notification_template_media_custom = 0x7f0b015d;
    public static final int notification_template_part_chronometer = 0x7f0b015e;
    public static final int notification_template_part_time = 0x7f0b015f;
    /**
     * The three pop_ entries take 0x0160 to 0x0162, and qiqi_activity_clip_picture follows at
     * 0x0163.
     */
    public static final int pop_all_game_view = 0x7f0b0160;
    public static final int pop_report_view = 0x7f0b0161;
    public static final int pop_ticket_game_view = 0x7f0b0162;
    public static final int qiqi_activity_clip_picture = 0x7f0b0163;
    /**
     * The three select_ entries run from 0x0164 to 0x0166, and
     * support_simple_spinner_dropdown_item follows at 0x0167.
     */
    public static final int select_dialog_item_material = 0x7f0b0164;
    public static final int select_dialog_multichoice_material = 0x7f0b0165;
    public static final int select_dialog_singlechoice_material = 0x7f0b0166;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0167;
    /**
     * tabbar_layout at 0x0168 comes before tablayout_tabitem_view at 0x0169 because, after "tab",
     * 'b' sorts before 'l'.
     */
    public static final int tabbar_layout = 0x7f0b0168;
    public static final int tablayout_tabitem_view = 0x7f0b0169;
    /**
     * The 48 tt_ entries cover 0x016a to 0x0199. That is 0x199 minus 0x16a, which is 0x2f or 47,
     * plus one.
     */
    public static final int tt_activity_full_video = 0x7f0b016a;
    /**
     * After "tt_activity_full_video_new", the underscore sorts before 's'. So the _new_bar_3_style
     * name gets 0x016b and the newstyle name gets 0x016c.
     */
    public static final int tt_activity_full_video_new_bar_3_style = 0x7f0b016b;
    public static final int tt_activity_full_video_newstyle = 0x7f0b016c;
    public static final int tt_activity_reward_and_full_video_bar = 0x7f0b016d;
    public static final int tt_activity_reward_and_full_video_new_bar = 0x7f0b016e;
    public static final int tt_activity_reward_video_newstyle = 0x7f0b016f;
    /**
     * tt_activity_rewardvideo at 0x0170 follows tt_activity_reward_video_newstyle at 0x016f. After
     * "reward", the underscore sorts before 'v'.
     */
    public static final int tt_activity_rewardvideo = 0x7f0b0170;
    public static final int tt_activity_rewardvideo_new_bar_3_style = 0x7f0b0171;
    public static final int tt_activity_ttlandingpage = 0x7f0b0172;
    public static final int tt_activity_ttlandingpage_playable = 0x7f0b0173;
    public static final int tt_activity_videolandingpage = 0x7f0b0174;
    /**
     * tt_backup_ad, tt_backup_ad1 and tt_backup_ad2 take 0x0175, 0x0176 and 0x0177. The bare name
     * comes first by the prefix rule, then the digits in order.
     */
    public static final int tt_backup_ad = 0x7f0b0175;
    public static final int tt_backup_ad1 = 0x7f0b0176;
    public static final int tt_backup_ad2 = 0x7f0b0177;
    public static final int tt_backup_banner_layout1 = 0x7f0b0178;
    public static final int tt_backup_banner_layout2 = 0x7f0b0179;
    public static final int tt_backup_banner_layout3 = 0x7f0b017a;
    public static final int tt_backup_draw = 0x7f0b017b;
    public static final int tt_backup_feed_horizontal = 0x7f0b017c;
    public static final int tt_backup_feed_img_group = 0x7f0b017d;
    public static final int tt_backup_feed_img_small = 0x7f0b017e;
    public static final int tt_backup_feed_vertical = 0x7f0b017f;
    public static final int tt_backup_feed_video = 0x7f0b0180;
    public static final int tt_backup_full_reward = 0x7f0b0181;
    public static final int tt_backup_insert_layout1 = 0x7f0b0182;
    public static final int tt_backup_insert_layout2 = 0x7f0b0183;
    public static final int tt_backup_insert_layout3 = 0x7f0b0184;
    public static final int tt_browser_download_layout = 0x7f0b0185;
    public static final int tt_browser_titlebar = 0x7f0b0186;
    public static final int tt_browser_titlebar_for_dark = 0x7f0b0187;
    public static final int tt_custom_dailog_layout = 0x7f0b0188;
    public static final int tt_dialog_listview_item = 0x7f0b0189;
    public static final int tt_dislike_dialog_layout = 0x7f0b018a;
    public static final int tt_insert_ad_layout = 0x7f0b018b;
    public static final int tt_install_dialog_layout = 0x7f0b018c;
    public static final int tt_native_video_ad_view = 0x7f0b018d;
    public static final int tt_native_video_img_cover_layout = 0x7f0b018e;
    public static final int tt_playable_loading_layout = 0x7f0b018f;
    public static final int tt_splash_view = 0x7f0b0190;
    public static final int tt_top_full_1 = 0x7f0b0191;
    public static final int tt_top_reward_1 = 0x7f0b0192;
    public static final int tt_top_reward_dislike_2 = 0x7f0b0193;
    public static final int tt_video_ad_cover_layout = 0x7f0b0194;
    public static final int tt_video_detail_layout = 0x7f0b0195;
    public static final int tt_video_draw_btn_layout = 0x7f0b0196;
    public static final int tt_video_play_layout_for_live = 0x7f0b0197;
    public static final int tt_video_traffic_tip = 0x7f0b0198;
    public static final int tt_video_traffic_tips_layout = 0x7f0b0199;
    /**
     * The 38 view_ entries fill 0x019a to 0x01bf. That is 0x1bf minus 0x19a, which is 0x25 or 37,
     * plus one.
     */
    public static final int view_banner = 0x7f0b019a;
    public static final int view_base_detail_comment = 0x7f0b019b;
    public static final int view_before_battle_grid_tab = 0x7f0b019c;
    /**
     * The single-letter suffixes _a and _b sort in letter order, so view_before_recent_a is 0x019d
     * and view_before_recent_b is 0x019e.
     */
    public static final int view_before_recent_a = 0x7f0b019d;
    public static final int view_before_recent_b = 0x7f0b019e;
    public static final int view_before_recent_grid_tab = 0x7f0b019f;
    public static final int view_before_recent_grid_tab_red = 0x7f0b01a0;
    public static final int view_comm_bottom = 0x7f0b01a1;
    public static final int view_comm_mation = 0x7f0b01a2;
    public static final int view_comm_top_head = 0x7f0b01a3;
    public static final int view_comm_video = 0x7f0b01a4;
    public static final int view_detail_image = 0x7f0b01a5;
    public static final int view_detail_latyout = 0x7f0b01a6;
    public static final int view_detail_text = 0x7f0b01a7;
    public static final int view_detail_title = 0x7f0b01a8;
    public static final int view_detail_video = 0x7f0b01a9;
    public static final int view_eval_detail_text = 0x7f0b01aa;
    public static final int view_evaluate_content = 0x7f0b01ab;
    public static final int view_evaluate_selected = 0x7f0b01ac;
    public static final int view_game_mation_top_head = 0x7f0b01ad;
    public static final int view_guide_evaluate = 0x7f0b01ae;
    public static final int view_guide_mation = 0x7f0b01af;
    public static final int view_guide_reward = 0x7f0b01b0;
    public static final int view_hero_data_tab = 0x7f0b01b1;
    public static final int view_item = 0x7f0b01b2;
    /**
     * view_jz_layout_std, at 0x01b3, is a separate constant from jz_layout_std at 0x00db. Each
     * name has its own id even when names share words, and no two fields in this class hold the
     * same value.
     */
    public static final int view_jz_layout_std = 0x7f0b01b3;
    public static final int view_league_rank_tab = 0x7f0b01b4;
    public static final int view_league_top_head = 0x7f0b01b5;
    public static final int view_mation_bottom = 0x7f0b01b6;
    public static final int view_mation_progress_gold = 0x7f0b01b7;
    public static final int view_player_data_tab = 0x7f0b01b8;
    public static final int view_publish_edit = 0x7f0b01b9;
    public static final int view_publish_image = 0x7f0b01ba;
    public static final int view_real_battle_grid_tab = 0x7f0b01bb;
    public static final int view_study_bar_legend = 0x7f0b01bc;
    public static final int view_team_data_tab = 0x7f0b01bd;
    public static final int view_user_detail_head = 0x7f0b01be;
    public static final int view_video_item = 0x7f0b01bf;
    /**
     * The last field has index 0x01c0, which is 448 decimal. The field count, 449, is one more
     * than this final index.
     */
    public static final int wb_message_layout = 0x7f0b01c0;
}
