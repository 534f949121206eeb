/*
 * Maps each drawable name to a fixed int identifier through a final class that holds only public
 * static final int fields and has no methods. Callers read a field by name and pass the number on,
 * and nothing here computes or looks anything up. All but two fields are compile-time constants,
 * which the Java compiler copies into every class that reads them. madsdk_ic_ad and
 * madsdk_ic_close are blank finals filled in by the static initializer at the bottom, so reads of
 * those two reach this class at run time and trigger its initialization.
 */
package app.resources.drawable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and an instance
 * would carry no state because every field is static. The 421 fields are sorted by name in plain
 * character order, and their values rise strictly in that same order, from 2131230726 at the top
 * to 2131231612 at the bottom. Because every value is larger than the one before it, no two names
 * share a number, and a sorted search over the values would find them in declaration order.
 */
public final class DrawableResourceIds {
    /**
     * A compile-time constant: a class that reads abc_ab_share_pack_mtrl_alpha gets 2131230726
     * written into its own bytecode. Changing the number here therefore has no effect on callers
     * that are already compiled until they are rebuilt too. Being a constant expression, the value
     * can also serve as a case label in a switch statement.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The suffixes 000 and 015 are zero-padded to the same width, so their text order matches
     * their numeric order, and the values 2131230730 and 2131230731 follow the same order. The
     * radio pair two lines below and the scrubber pair ending in 000 and 005 follow the same
     * pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * Five-digit padded suffixes keep 00001 ahead of 00012 in text order, matching the values
     * 2131230737 and 2131230738. Without the padding, a suffix such as 12 would sort before 2 and
     * the numbers would no longer follow the visible frame order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * In each _dark and _light pair here and in the list and text-select-handle entries below, the
     * _dark field comes first and is exactly one lower, because 'd' sorts before 'l'. For example,
     * abc_item_background_holo_dark is 2131230764 and abc_item_background_holo_light is
     * 2131230765.
     */
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    /**
     * This is the end of the first unbroken run. From 2131230726 at the top to 2131230808 here,
     * each field is exactly one above the previous one, which makes 83 fields. The next field
     * jumps to 2131230816, so 2131230809 through 2131230815 have no name in this class. Deriving
     * one identifier from another by adding an offset is only valid within such a run.
     */
    public static final int abc_vector_test = 2131230808;
    /**
     * The appdownloader_ entries take the six consecutive values 2131230816 to 2131230821. The
     * following avd_hide_password is 20 higher, at 2131230841.
     */
    public static final int appdownloader_action_bg = 2131230816;
    public static final int appdownloader_ad_detail_download_progress = 2131230817;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 2131230818;
    public static final int appdownloader_detail_download_success_bg = 2131230819;
    public static final int appdownloader_download_progress_bar_horizontal = 2131230820;
    public static final int appdownloader_download_progress_bar_horizontal_night = 2131230821;
    /**
     * The two avd_ entries hold the adjacent values 2131230841 and 2131230842. The next field,
     * design_bottom_navigation_item_background, is 100 higher, at 2131230942.
     */
    public static final int avd_hide_password = 2131230841;
    public static final int avd_show_password = 2131230842;
    /**
     * The design_ entries run without a break from 2131230942 to 2131230947, six fields. The first
     * gdt_ field that follows is 38 higher, at 2131230985.
     */
    public static final int design_bottom_navigation_item_background = 2131230942;
    public static final int design_fab_background = 2131230943;
    public static final int design_ic_visibility = 2131230944;
    public static final int design_ic_visibility_off = 2131230945;
    public static final int design_password_eye = 2131230946;
    public static final int design_snackbar_background = 2131230947;
    /**
     * The gdt_ entries run without a break from 2131230985 to 2131231008, 24 fields.
     * Character-by-character comparison puts gdt_ic_express_ names before gdt_ic_native_ names,
     * and those before gdt_ic_pause, because 'e' sorts before 'n' and 'n' before 'p'.
     */
    public static final int gdt_ic_back = 2131230985;
    public static final int gdt_ic_browse = 2131230986;
    public static final int gdt_ic_download = 2131230987;
    public static final int gdt_ic_enter_fullscreen = 2131230988;
    public static final int gdt_ic_exit_fullscreen = 2131230989;
    public static final int gdt_ic_express_back_to_port = 2131230990;
    public static final int gdt_ic_express_close = 2131230991;
    public static final int gdt_ic_express_enter_fullscreen = 2131230992;
    public static final int gdt_ic_express_pause = 2131230993;
    public static final int gdt_ic_express_play = 2131230994;
    public static final int gdt_ic_express_volume_off = 2131230995;
    public static final int gdt_ic_express_volume_on = 2131230996;
    public static final int gdt_ic_native_back = 2131230997;
    public static final int gdt_ic_native_download = 2131230998;
    public static final int gdt_ic_native_volume_off = 2131230999;
    public static final int gdt_ic_native_volume_on = 2131231000;
    public static final int gdt_ic_pause = 2131231001;
    public static final int gdt_ic_play = 2131231002;
    public static final int gdt_ic_progress_thumb_normal = 2131231003;
    public static final int gdt_ic_replay = 2131231004;
    public static final int gdt_ic_seekbar_background = 2131231005;
    public static final int gdt_ic_seekbar_progress = 2131231006;
    public static final int gdt_ic_volume_off = 2131231007;
    public static final int gdt_ic_volume_on = 2131231008;
    /**
     * This single entry, 2131231057, stands apart: it is 49 above gdt_ic_volume_on (2131231008)
     * and 30 below jz_add_volume (2131231087).
     */
    public static final int ic_launcher_background = 2131231057;
    public static final int jz_add_volume = 2131231087;
    public static final int jz_back_normal = 2131231088;
    public static final int jz_back_pressed = 2131231089;
    public static final int jz_back_tiny_normal = 2131231090;
    public static final int jz_back_tiny_pressed = 2131231091;
    public static final int jz_backward_icon = 2131231092;
    /**
     * These names are sorted as text, not as numbers. jz_battery_level_10 is 2131231093,
     * jz_battery_level_100 is 2131231094, and jz_battery_level_30 is 2131231095. Choosing one of
     * these by a level number needs an explicit mapping to the field, because stepping up from
     * 2131231093 visits 10, 100, 30, 50, 70 and then 90.
     */
    public static final int jz_battery_level_10 = 2131231093;
    public static final int jz_battery_level_100 = 2131231094;
    public static final int jz_battery_level_30 = 2131231095;
    public static final int jz_battery_level_50 = 2131231096;
    public static final int jz_battery_level_70 = 2131231097;
    public static final int jz_battery_level_90 = 2131231098;
    public static final int jz_bottom_bg = 2131231099;
    public static final int jz_bottom_progress = 2131231100;
    public static final int jz_bottom_seek_progress = 2131231101;
    public static final int jz_bottom_seek_thumb = 2131231102;
    public static final int jz_brightness_video = 2131231103;
    public static final int jz_clarity_popwindow_bg = 2131231104;
    public static final int jz_click_back_selector = 2131231105;
    public static final int jz_click_back_tiny_selector = 2131231106;
    public static final int jz_click_pause_selector = 2131231107;
    public static final int jz_click_play_selector = 2131231108;
    public static final int jz_click_replay_selector = 2131231109;
    public static final int jz_click_share_selector = 2131231110;
    public static final int jz_close_volume = 2131231111;
    public static final int jz_dialog_progress = 2131231112;
    public static final int jz_dialog_progress_bg = 2131231113;
    public static final int jz_enlarge = 2131231114;
    public static final int jz_forward_icon = 2131231115;
    public static final int jz_loading = 2131231116;
    public static final int jz_loading_bg = 2131231117;
    public static final int jz_pause_normal = 2131231118;
    public static final int jz_pause_pressed = 2131231119;
    public static final int jz_play_normal = 2131231120;
    public static final int jz_play_pressed = 2131231121;
    public static final int jz_restart_normal = 2131231122;
    public static final int jz_restart_pressed = 2131231123;
    public static final int jz_seek_thumb_normal = 2131231124;
    public static final int jz_seek_thumb_pressed = 2131231125;
    public static final int jz_share_normal = 2131231126;
    public static final int jz_share_pressed = 2131231127;
    public static final int jz_shrink = 2131231128;
    public static final int jz_title_bg = 2131231129;
    public static final int jz_volume_icon = 2131231130;
    /**
     * The jz_ run ends here at 2131231131, 45 fields starting at 2131231087. The next field,
     * ksad_ad_dislike_bottom, is 2131231133, so 2131231132 has no name in this class.
     */
    public static final int jz_volume_progress_bg = 2131231131;
    /**
     * The ksad_ entries form the largest unbroken run: 124 fields from 2131231133 up to
     * ksad_webview_titlebar_back_normal at 2131231256, each exactly one above the previous.
     */
    public static final int ksad_ad_dislike_bottom = 2131231133;
    public static final int ksad_ad_dislike_gray = 2131231134;
    public static final int ksad_ad_dislike_white = 2131231135;
    public static final int ksad_ad_label_black = 2131231136;
    public static final int ksad_ad_label_gray = 2131231137;
    public static final int ksad_ad_label_immerse = 2131231138;
    public static final int ksad_ad_label_white = 2131231139;
    public static final int ksad_ad_label_white_padding = 2131231140;
    public static final int ksad_app_download_icon = 2131231141;
    public static final int ksad_app_score_gray = 2131231142;
    public static final int ksad_app_score_half = 2131231143;
    public static final int ksad_app_score_yellow = 2131231144;
    public static final int ksad_arrow_left = 2131231145;
    public static final int ksad_content_gray_bg = 2131231146;
    public static final int ksad_content_network_error = 2131231147;
    public static final int ksad_content_no_data = 2131231148;
    public static final int ksad_content_no_network = 2131231149;
    public static final int ksad_default_app_icon = 2131231150;
    public static final int ksad_draw_bottom_bg = 2131231151;
    public static final int ksad_draw_card_close = 2131231152;
    public static final int ksad_draw_card_white_bg = 2131231153;
    public static final int ksad_draw_concert_light_bg = 2131231154;
    public static final int ksad_draw_convert_light_press = 2131231155;
    public static final int ksad_draw_convert_light_unpress = 2131231156;
    public static final int ksad_draw_convert_normal_bg = 2131231157;
    public static final int ksad_draw_download_progress = 2131231158;
    public static final int ksad_entry_arrow = 2131231159;
    public static final int ksad_entry_like = 2131231160;
    public static final int ksad_entry_play = 2131231161;
    public static final int ksad_entry_play_pressed = 2131231162;
    public static final int ksad_entry_play_selector = 2131231163;
    public static final int ksad_feed_app_download_before_bg = 2131231164;
    public static final int ksad_feed_download_progress = 2131231165;
    public static final int ksad_feed_immerse_image_bg = 2131231166;
    public static final int ksad_func_button_photo_share = 2131231167;
    /**
     * A name that is a prefix of another sorts first, so ksad_func_button_photo_share (2131231167)
     * comes just before ksad_func_button_photo_share_2 (2131231168).
     */
    public static final int ksad_func_button_photo_share_2 = 2131231168;
    public static final int ksad_h5_detail_icon = 2131231169;
    public static final int ksad_loading = 2131231170;
    /**
     * The frames ksad_loading_1 to ksad_loading_10 hold 2131231171 to 2131231180 in text order, so
     * ksad_loading_10 sits directly after ksad_loading_1, at 2131231172. Computing frame n as
     * 2131231170 + n works for n = 1, but for n = 2 it gives 2131231172, which is ksad_loading_10
     * rather than ksad_loading_2 (2131231173).
     */
    public static final int ksad_loading_1 = 2131231171;
    public static final int ksad_loading_10 = 2131231172;
    public static final int ksad_loading_2 = 2131231173;
    public static final int ksad_loading_3 = 2131231174;
    public static final int ksad_loading_4 = 2131231175;
    public static final int ksad_loading_5 = 2131231176;
    public static final int ksad_loading_6 = 2131231177;
    public static final int ksad_loading_7 = 2131231178;
    public static final int ksad_loading_8 = 2131231179;
    public static final int ksad_loading_9 = 2131231180;
    public static final int ksad_loading_btn_bg = 2131231181;
    public static final int ksad_loading_btn_rect_bg = 2131231182;
    public static final int ksad_loading_entry = 2131231183;
    public static final int ksad_lookmore_black_bg = 2131231184;
    /**
     * Digits sort before lowercase letters, so ksad_message_toast_2_bg (2131231185) comes before
     * ksad_message_toast_bg (2131231186). The same rule puts ksad_photo_bottom_panel_2_bg one
     * below ksad_photo_bottom_panel_bg.
     */
    public static final int ksad_message_toast_2_bg = 2131231185;
    public static final int ksad_message_toast_bg = 2131231186;
    public static final int ksad_native_video_duration_bg = 2131231187;
    public static final int ksad_notification_default_icon = 2131231188;
    public static final int ksad_notification_install_bg = 2131231189;
    public static final int ksad_notification_progress = 2131231190;
    public static final int ksad_notification_small_icon = 2131231191;
    public static final int ksad_page_close = 2131231192;
    public static final int ksad_photo_bottom_panel_2_bg = 2131231193;
    public static final int ksad_photo_bottom_panel_bg = 2131231194;
    public static final int ksad_photo_comment_button_2 = 2131231195;
    public static final int ksad_photo_comment_button_bg = 2131231196;
    public static final int ksad_photo_comment_button_normal = 2131231197;
    public static final int ksad_photo_comment_button_pressed = 2131231198;
    public static final int ksad_photo_comment_fire = 2131231199;
    public static final int ksad_photo_comment_item_self = 2131231200;
    public static final int ksad_photo_comment_like_button_2_normal = 2131231201;
    public static final int ksad_photo_comment_like_button_2_selected = 2131231202;
    public static final int ksad_photo_comment_like_button_normal = 2131231203;
    public static final int ksad_photo_comment_like_button_selected = 2131231204;
    public static final int ksad_photo_comment_list_panel_close_bg = 2131231205;
    public static final int ksad_photo_comment_list_panel_close_btn_2 = 2131231206;
    public static final int ksad_photo_comment_list_panel_close_normal = 2131231207;
    public static final int ksad_photo_comment_list_panel_close_pressed = 2131231208;
    public static final int ksad_photo_comment_no_data = 2131231209;
    public static final int ksad_photo_comment_retry_load_button_bg = 2131231210;
    public static final int ksad_photo_comment_retry_load_button_normal = 2131231211;
    public static final int ksad_photo_comment_retry_load_button_pressed = 2131231212;
    public static final int ksad_photo_default_author_icon = 2131231213;
    public static final int ksad_photo_default_author_icon_2 = 2131231214;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131231215;
    public static final int ksad_photo_detail_top_mask_bg = 2131231216;
    public static final int ksad_photo_like_button_2_normal = 2131231217;
    public static final int ksad_photo_like_button_2_selected = 2131231218;
    public static final int ksad_photo_like_button_normal = 2131231219;
    public static final int ksad_photo_like_button_selected = 2131231220;
    public static final int ksad_photo_more_button_2_bg = 2131231221;
    public static final int ksad_photo_more_button_bg = 2131231222;
    public static final int ksad_photo_more_button_normal = 2131231223;
    public static final int ksad_photo_more_button_pressed = 2131231224;
    public static final int ksad_photo_name_shape_circle = 2131231225;
    public static final int ksad_photo_newui_record = 2131231226;
    public static final int ksad_photo_video_play_icon = 2131231227;
    public static final int ksad_photo_video_play_icon_2 = 2131231228;
    public static final int ksad_reward_call_bg = 2131231229;
    public static final int ksad_sdk_logo = 2131231230;
    public static final int ksad_toast_text = 2131231231;
    public static final int ksad_video_actionbar_app_progress = 2131231232;
    public static final int ksad_video_actionbar_cover_bg = 2131231233;
    public static final int ksad_video_actionbar_cover_normal = 2131231234;
    public static final int ksad_video_actionbar_cover_pressed = 2131231235;
    public static final int ksad_video_actionbar_h5_bg = 2131231236;
    public static final int ksad_video_app_12_bg = 2131231237;
    public static final int ksad_video_app_16_bg = 2131231238;
    public static final int ksad_video_app_20_bg = 2131231239;
    public static final int ksad_video_btn_bg = 2131231240;
    public static final int ksad_video_closedialog_bg = 2131231241;
    public static final int ksad_video_install_bg = 2131231242;
    public static final int ksad_video_play = 2131231243;
    public static final int ksad_video_play_continue_bg = 2131231244;
    public static final int ksad_video_progress = 2131231245;
    public static final int ksad_video_progress_normal = 2131231246;
    public static final int ksad_video_reward_icon = 2131231247;
    public static final int ksad_video_seek_line = 2131231248;
    public static final int ksad_video_seek_thumb = 2131231249;
    public static final int ksad_video_skip_icon = 2131231250;
    public static final int ksad_video_sound_close = 2131231251;
    public static final int ksad_video_sound_open = 2131231252;
    public static final int ksad_video_sound_selector = 2131231253;
    public static final int ksad_video_water_mark_icon = 2131231254;
    public static final int ksad_webview_titlebar_back = 2131231255;
    /**
     * The ksad_ run ends here at 2131231256. The first madsdk_ field is 25 higher, at 2131231281.
     */
    public static final int ksad_webview_titlebar_back_normal = 2131231256;
    public static final int madsdk_background_circle = 2131231281;
    public static final int madsdk_close = 2131231282;
    public static final int madsdk_close_black = 2131231283;
    public static final int madsdk_close_grey = 2131231284;
    /**
     * This field is declared without a value, so it is not a compile-time constant, and the static
     * initializer below assigns 2131231285. A class that reads it compiles to a field access
     * rather than a copied number, the value cannot serve as a switch case label, and the first
     * such read from another class causes this class to be initialized.
     */
    public static final int madsdk_ic_ad;
    /**
     * This is the same kind of blank final as the field above, and it receives 2131231286 in the
     * static initializer. Its name sorts between madsdk_ic_ad and madsdk_left_black, and its value
     * keeps the rising order between 2131231285 and 2131231287.
     */
    public static final int madsdk_ic_close;
    public static final int madsdk_left_black = 2131231287;
    public static final int madsdk_load_progress = 2131231288;
    public static final int madsdk_logo = 2131231289;
    public static final int madsdk_play_progress = 2131231290;
    public static final int madsdk_player_center_play = 2131231291;
    public static final int madsdk_video_ic_back = 2131231292;
    public static final int madsdk_video_ic_title_close = 2131231293;
    public static final int madsdk_video_select_corner_op_btn = 2131231294;
    public static final int madsdk_video_selector_default_btn = 2131231295;
    public static final int madsdk_video_tips_bg = 2131231296;
    public static final int madsdk_video_web_explorer_progress = 2131231297;
    /**
     * The madsdk_ run ends here at 2131231298, 18 fields starting at 2131231281, counting the two
     * set in the static initializer. navigation_empty_icon follows 50 higher, at 2131231348.
     */
    public static final int madsdk_webview_progress = 2131231298;
    public static final int navigation_empty_icon = 2131231348;
    /**
     * The notification_ entries run from 2131231351 to 2131231361, and
     * notify_panel_notification_icon_bg continues at 2131231362. The names match through "notif",
     * and the next character, 'i', sorts before 'y', which places all notification_ names first.
     */
    public static final int notification_action_background = 2131231351;
    public static final int notification_bg = 2131231352;
    public static final int notification_bg_low = 2131231353;
    public static final int notification_bg_low_normal = 2131231354;
    public static final int notification_bg_low_pressed = 2131231355;
    public static final int notification_bg_normal = 2131231356;
    public static final int notification_bg_normal_pressed = 2131231357;
    public static final int notification_icon_background = 2131231358;
    public static final int notification_template_icon_bg = 2131231359;
    public static final int notification_template_icon_low_bg = 2131231360;
    public static final int notification_tile_bg = 2131231361;
    public static final int notify_panel_notification_icon_bg = 2131231362;
    /**
     * This single entry, 2131231394, is 32 above notify_panel_notification_icon_bg (2131231362)
     * and 114 below tooltip_frame_dark (2131231508).
     */
    public static final int retry_bg = 2131231394;
    public static final int tooltip_frame_dark = 2131231508;
    public static final int tooltip_frame_light = 2131231509;
    /**
     * The tt_ entries run without a break from 2131231517 to 2131231612, 96 fields, which is 8
     * above tooltip_frame_light. tooltip_ sorts before tt_ because 'o' comes before 't'.
     */
    public static final int tt_ad_backup_bk = 2131231517;
    /**
     * Because a shorter name that is a prefix of a longer one sorts first, tt_ad_backup_bk2
     * (2131231518) directly follows tt_ad_backup_bk (2131231517). tt_dislike_icon2 follows
     * tt_dislike_icon in the same way.
     */
    public static final int tt_ad_backup_bk2 = 2131231518;
    public static final int tt_ad_cover_btn_begin_bg = 2131231519;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231520;
    public static final int tt_ad_download_progress_bar_horizontal = 2131231521;
    public static final int tt_ad_logo = 2131231522;
    public static final int tt_ad_logo_background = 2131231523;
    public static final int tt_ad_logo_reward_full = 2131231524;
    public static final int tt_ad_logo_small = 2131231525;
    public static final int tt_ad_skip_btn_bg = 2131231526;
    public static final int tt_back_video = 2131231527;
    public static final int tt_backup_btn_1 = 2131231528;
    public static final int tt_backup_btn_2 = 2131231529;
    public static final int tt_browser_download_selector = 2131231530;
    public static final int tt_browser_progress_style = 2131231531;
    public static final int tt_circle_solid_mian = 2131231532;
    public static final int tt_close_move_detail = 2131231533;
    public static final int tt_close_move_details_normal = 2131231534;
    public static final int tt_close_move_details_pressed = 2131231535;
    public static final int tt_custom_dialog_bg = 2131231536;
    public static final int tt_detail_video_btn_bg = 2131231537;
    public static final int tt_dislike_bottom_seletor = 2131231538;
    public static final int tt_dislike_cancle_bg_selector = 2131231539;
    public static final int tt_dislike_icon = 2131231540;
    public static final int tt_dislike_icon2 = 2131231541;
    public static final int tt_dislike_middle_seletor = 2131231542;
    public static final int tt_dislike_top_bg = 2131231543;
    public static final int tt_dislike_top_seletor = 2131231544;
    public static final int tt_download_corner_bg = 2131231545;
    public static final int tt_draw_back_bg = 2131231546;
    public static final int tt_enlarge_video = 2131231547;
    public static final int tt_forward_video = 2131231548;
    public static final int tt_install_bk = 2131231549;
    public static final int tt_install_btn_bk = 2131231550;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231551;
    public static final int tt_leftbackicon_selector = 2131231552;
    public static final int tt_leftbackicon_selector_for_dark = 2131231553;
    public static final int tt_lefterbackicon_titlebar = 2131231554;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231555;
    public static final int tt_lefterbackicon_titlebar_press = 2131231556;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231557;
    public static final int tt_mute = 2131231558;
    public static final int tt_mute_btn_bg = 2131231559;
    public static final int tt_new_pause_video = 2131231560;
    public static final int tt_new_pause_video_press = 2131231561;
    public static final int tt_new_play_video = 2131231562;
    public static final int tt_normalscreen_loading = 2131231563;
    public static final int tt_play_movebar_textpage = 2131231564;
    public static final int tt_playable_btn_bk = 2131231565;
    public static final int tt_playable_l_logo = 2131231566;
    public static final int tt_playable_progress_style = 2131231567;
    public static final int tt_refreshing_video_textpage = 2131231568;
    public static final int tt_refreshing_video_textpage_normal = 2131231569;
    public static final int tt_refreshing_video_textpage_pressed = 2131231570;
    public static final int tt_reward_countdown_bg = 2131231571;
    public static final int tt_reward_dislike_icon = 2131231572;
    public static final int tt_reward_full_new_bar_bg = 2131231573;
    public static final int tt_reward_full_new_bar_btn_bg = 2131231574;
    public static final int tt_reward_full_video_backup_btn_bg = 2131231575;
    public static final int tt_reward_video_download_btn_bg = 2131231576;
    public static final int tt_seek_progress = 2131231577;
    public static final int tt_seek_thumb = 2131231578;
    public static final int tt_seek_thumb_fullscreen = 2131231579;
    public static final int tt_seek_thumb_fullscreen_press = 2131231580;
    public static final int tt_seek_thumb_fullscreen_selector = 2131231581;
    public static final int tt_seek_thumb_normal = 2131231582;
    public static final int tt_seek_thumb_press = 2131231583;
    public static final int tt_shadow_btn_back = 2131231584;
    public static final int tt_shadow_btn_back_withoutnight = 2131231585;
    public static final int tt_shadow_fullscreen_top = 2131231586;
    public static final int tt_shadow_lefterback_titlebar = 2131231587;
    public static final int tt_shadow_lefterback_titlebar_press = 2131231588;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231589;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231590;
    public static final int tt_shrink_fullscreen = 2131231591;
    public static final int tt_shrink_video = 2131231592;
    public static final int tt_skip_text_bg = 2131231593;
    public static final int tt_splash_mute = 2131231594;
    public static final int tt_splash_unmute = 2131231595;
    public static final int tt_star_empty_bg = 2131231596;
    public static final int tt_star_full_bg = 2131231597;
    public static final int tt_stop_movebar_textpage = 2131231598;
    public static final int tt_titlebar_close_drawable = 2131231599;
    public static final int tt_titlebar_close_for_dark = 2131231600;
    public static final int tt_titlebar_close_press = 2131231601;
    public static final int tt_titlebar_close_press_for_dark = 2131231602;
    public static final int tt_titlebar_close_seletor = 2131231603;
    public static final int tt_titlebar_close_seletor_for_dark = 2131231604;
    public static final int tt_unmute = 2131231605;
    public static final int tt_video_black_desc_gradient = 2131231606;
    public static final int tt_video_close_drawable = 2131231607;
    public static final int tt_video_loading_progress_bar = 2131231608;
    public static final int tt_video_progress_drawable = 2131231609;
    public static final int tt_video_traffic_continue_play_bg = 2131231610;
    public static final int tt_white_lefterbackicon_titlebar = 2131231611;
    /**
     * This is the highest value in the class, 2131231612, which is 886 above the lowest,
     * 2131230726. The range covers 887 numbers, but only 421 fields are declared, so 466 values in
     * between have no name here.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 2131231612;

    static {
        // This runs once, when the class is initialized, and another class can read neither field
        // before then. The values 2131231285 and 2131231286 lie exactly between madsdk_close_grey
        // (2131231284) and madsdk_left_black (2131231287), so the rising order of values holds
        // even though these two are set here and not at their declarations.
        madsdk_ic_ad = 2131231285;
        // Neither assignment reads the other, so their order here has no effect. Each blank final
        // must still be assigned exactly once in this block, or the class does not compile.
        madsdk_ic_close = 2131231286;
    }
}
