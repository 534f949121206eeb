/*
 * Maps 928 drawable names to integer IDs, one public static final int per name, and contains no
 * logic. The values rise by exactly one from 0x7f080006 to 0x7f0803a5, and the names run in
 * ascending character order. Each field's number therefore comes from its position in the list,
 * not from anything in its name. Nothing here is computed at run time, no state is mutated, and no
 * call order matters; the constants are read through the class name.
 */
package com.renrevik.app.esports;

/**
 * The class is final and has only static members, so neither a subclass nor an instance adds
 * anything. Each field is a constant variable, a static final int with a literal initializer. Java
 * copies such a value into every class that references it at build time and allows it in switch
 * case labels. A class built against an older copy of this table keeps the old numbers until that
 * class is itself recompiled, so a changed value here reaches all users only after a full rebuild.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the table, with low 16 bits 0x0006 (6). Each following field is
     * one greater than the field above it, so a field n lines below this one holds 0x7f080006 + n.
     * The upper 16 bits, 0x7f08, are the same for all 928 fields. The top byte 0x7f leaves the
     * sign bit clear, so every value is a positive int. As a result, 0 or any negative number
     * never equals a constant here and can mark "no drawable" without clashing.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    /**
     * A worked trace of the position rule: this is the fourth field (0x06, 0x07, 0x08, then 0x09),
     * so its value is 0x7f080006 + 3 = 0x7f080009. The words check and material play no part in
     * the number. If the field were renamed so that it sorted elsewhere, keeping the ordering
     * would mean giving it whatever number its new position implies.
     */
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * Numeric suffixes are compared as characters, not as numbers. _000 and _015 first differ at
     * their second digit, where '0' (0x30) comes before '1' (0x31), so _000 takes 0x7f08000a and
     * _015 takes 0x7f08000b. The radio pair below follows the same rule at 0x7f08000f and
     * 0x7f080010, where the low byte rolls from 0x0f to 0x10 with no gap.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The switch pair uses the same character comparison on five-digit suffixes. 00001 and 00012
     * share "000", and then '0' sorts before '1', giving 0x7f080011 before 0x7f080012. Zero
     * padding makes string order match numeric order here. That does not hold for unpadded
     * suffixes further down, such as the reward_gold series.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    /**
     * abc_ic_ab_back_material (0x7f080019) sorts ahead of abc_ic_arrow_drop_right_black_24dp
     * (0x7f08001a) because, after the shared "abc_ic_a", the next characters are 'b' and 'r'.
     * Adjacent IDs reflect only this sort position, not related images. One drawable's ID must
     * never be derived by adding an offset to another's.
     */
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    /**
     * The star names sort on two keys in turn. The three star_black sizes come first (0x7f080025
     * to 0x7f080027) because "black" sorts before "half" ('b' < 'h'). The star_half_black sizes
     * follow at 0x7f080028 to 0x7f08002a. Within each group 16dp, 36dp and 48dp also ascend as
     * strings, since every size has two digits.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    /**
     * Dark and light variants whose names are otherwise identical sit side by side in this block.
     * Dark comes first because 'd' (0x64) sorts before 'l' (0x6c), giving 0x7f08002c and
     * 0x7f08002d here. The holo_dark/holo_light pairs below follow the same pattern at 0x31/0x32,
     * 0x33/0x34, 0x35/0x36 and 0x37/0x38.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    public static final int abc_list_focused_holo = 0x7f08002f;
    public static final int abc_list_longpressed_holo = 0x7f080030;
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    /**
     * Within the abc_list_selector_ names, the word after the shared prefix decides the order.
     * background_transition_ ('b') comes before disabled_ ('d'), which comes before holo_ ('h').
     * So the shorter abc_list_selector_holo_dark at 0x7f080037 still follows the longer
     * background_transition_holo_dark at 0x7f080033. Length matters only when one name is a prefix
     * of another.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    public static final int abc_list_selector_holo_light = 0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    public static final int abc_ratingbar_material = 0x7f08003c;
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    public static final int abc_seekbar_track_material = 0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_material = 0x7f080057;
    /**
     * abc_vector_test, at 0x7f080058, is the last abc_ name. The next field, above_shadow, differs
     * at the third character ('c' against 'o'). The whole abc_ block therefore occupies the
     * contiguous range 0x7f080006 through 0x7f080058, which is 83 fields.
     */
    public static final int abc_vector_test = 0x7f080058;
    public static final int above_shadow = 0x7f080059;
    public static final int ad_delete = 0x7f08005a;
    public static final int ad_icon_conrner = 0x7f08005b;
    public static final int adapter_whole_tv_corner = 0x7f08005c;
    public static final int ali_alert_icon = 0x7f08005d;
    public static final int anim_score_bg = 0x7f08005e;
    public static final int animation_gold = 0x7f08005f;
    public static final int appdownloader_action_bg = 0x7f080060;
    public static final int appdownloader_ad_detail_download_progress = 0x7f080061;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 0x7f080062;
    public static final int appdownloader_detail_download_success_bg = 0x7f080063;
    public static final int appdownloader_download_progress_bar_horizontal = 0x7f080064;
    public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f080065;
    public static final int apply_alert_pop_down = 0x7f080066;
    public static final int apply_alert_pop_up = 0x7f080067;
    public static final int arrow_down = 0x7f080068;
    /**
     * A name that is a prefix of another sorts first. attestation_card_alert1l_bg (0x7f080069)
     * precedes attestation_card_alert1l_bg_night (0x7f08006a). attestation_card_alert2_bg then
     * follows at 0x7f08006b because '1' sorts before '2'.
     */
    public static final int attestation_card_alert1l_bg = 0x7f080069;
    public static final int attestation_card_alert1l_bg_night = 0x7f08006a;
    public static final int attestation_card_alert2_bg = 0x7f08006b;
    public static final int attestation_card_alert2_bg_night = 0x7f08006c;
    public static final int attestation_card_biaoshi_icon = 0x7f08006d;
    public static final int attestation_card_fail_bg = 0x7f08006e;
    public static final int attestation_card_fanmian_bg = 0x7f08006f;
    public static final int attestation_card_fanmian_bg_night = 0x7f080070;
    public static final int attestation_card_success_bg = 0x7f080071;
    public static final int attestation_card_zhengmian_bg = 0x7f080072;
    public static final int attestation_card_zhengmian_bg_night = 0x7f080073;
    public static final int attestation_center_user_icon = 0x7f080074;
    public static final int attestation_max_user_icon = 0x7f080075;
    public static final int attestation_tequan_icon = 0x7f080076;
    public static final int attestation_user_icon = 0x7f080077;
    public static final int attestation_zuanshi_icon = 0x7f080078;
    public static final int avd_hide_password = 0x7f080079;
    public static final int avd_show_password = 0x7f08007a;
    /**
     * Position alone sets each number, so every field depends on the names above it. A name such
     * as b_x would sort after avd_show_password and before bac2, because '_' (0x5f) is below 'a'
     * (0x61). Under the same ordering it would take 0x7f08007b, which pushes bac2 to 0x7f08007c
     * and every later field up by one. Any of these numbers kept outside the running code, for
     * example in stored data, would then point to a different name.
     */
    public static final int bac2 = 0x7f08007b;
    public static final int below_shadow = 0x7f08007c;
    public static final int btn_black_stroke_corner = 0x7f08007d;
    public static final int btn_black_stroke_corner_night = 0x7f08007e;
    public static final int btn_blue_gradient_corner = 0x7f08007f;
    public static final int btn_gray_square = 0x7f080080;
    /**
     * A name that ends at a shared stem sorts before any longer name on that stem, because running
     * out of characters ranks lowest. So btn_green_solid_corner takes 0x7f080081, ahead of
     * btn_green_solid_corner_disable at 0x7f080082.
     */
    public static final int btn_green_solid_corner = 0x7f080081;
    public static final int btn_green_solid_corner_disable = 0x7f080082;
    public static final int btn_green_solid_corner_disable_night = 0x7f080083;
    /**
     * A _night variant is not always next to its base name. btn_green_solid_corner (0x7f080081)
     * and btn_green_solid_corner_night (0x7f080084) are three apart, because _disable and
     * _disable_night sort between them ('d' < 'n'). The _press and _press_night forms follow at
     * 0x85 and 0x86. The class stores no link between a base name and its variant; any pairing
     * exists only through the names.
     */
    public static final int btn_green_solid_corner_night = 0x7f080084;
    public static final int btn_green_solid_corner_press = 0x7f080085;
    public static final int btn_green_solid_corner_press_night = 0x7f080086;
    public static final int btn_green_stroke_corner = 0x7f080087;
    public static final int btn_invite_solid_corner = 0x7f080088;
    public static final int btn_invite_solid_corner_press = 0x7f080089;
    public static final int btn_jump_solid_corner = 0x7f08008a;
    public static final int btn_orange_stroke_corner = 0x7f08008b;
    public static final int btn_receive_work = 0x7f08008c;
    public static final int btn_receive_work_press = 0x7f08008d;
    public static final int btn_red_square = 0x7f08008e;
    public static final int btn_search_solid_corner = 0x7f08008f;
    public static final int btn_search_solid_corner_night = 0x7f080090;
    public static final int btn_search_solid_corner_press = 0x7f080091;
    public static final int btn_search_solid_corner_press_night = 0x7f080092;
    public static final int btn_select_selector = 0x7f080093;
    public static final int btn_selected = 0x7f080094;
    public static final int btn_ticket_red_corner = 0x7f080095;
    public static final int btn_ticket_red_corner_press = 0x7f080096;
    public static final int btn_ticket_solid_corner = 0x7f080097;
    public static final int btn_ticket_solid_corner_night = 0x7f080098;
    public static final int btn_ticket_solid_corner_press = 0x7f080099;
    public static final int btn_unselected = 0x7f08009a;
    public static final int btn_work_doing = 0x7f08009b;
    public static final int btn_work_doing_enable = 0x7f08009c;
    public static final int btn_work_doing_enable_night = 0x7f08009d;
    public static final int btn_work_doing_night = 0x7f08009e;
    public static final int btn_work_doing_press = 0x7f08009f;
    public static final int btn_work_doing_press_night = 0x7f0800a0;
    /**
     * button (0x7f0800a1) comes after every btn_ name because the second letters differ, 't'
     * against 'u'. It comes before button_close (0x7f0800a2) because it is a prefix of that name.
     * The btn_ block therefore ends at btn_work_doing_press_night, 0x7f0800a0.
     */
    public static final int button = 0x7f0800a1;
    public static final int button_close = 0x7f0800a2;
    public static final int button_open = 0x7f0800a3;
    public static final int card_eidt_bg = 0x7f0800a4;
    public static final int card_eidt_bg_night = 0x7f0800a5;
    public static final int card_iv_check_icon = 0x7f0800a6;
    public static final int card_iv_checked_icon = 0x7f0800a7;
    public static final int center_loading = 0x7f0800a8;
    public static final int comm_item_delete_icon = 0x7f0800a9;
    public static final int comm_item_delete_icon_night = 0x7f0800aa;
    public static final int comm_mation_bottom_corner = 0x7f0800ab;
    public static final int common_full_open_on_phone = 0x7f0800ac;
    /**
     * The common_google_signin_btn_ names cross icon and text, then dark and light, then states.
     * Each bare theme name, such as this one at 0x7f0800ad, precedes its state forms. Those forms
     * are disabled, focused, normal and pressed (0x7f0800ae to 0x7f0800b1), in alphabetical order
     * d, f, n, p. The four groups sit at 0xad, 0xb2, 0xb7 and 0xbc, five apart.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0800ad;
    public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0800ae;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800af;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800b0;
    public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0800b1;
    public static final int common_google_signin_btn_icon_light = 0x7f0800b2;
    public static final int common_google_signin_btn_icon_light_disabled = 0x7f0800b3;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800b4;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800b5;
    public static final int common_google_signin_btn_icon_light_pressed = 0x7f0800b6;
    public static final int common_google_signin_btn_text_dark = 0x7f0800b7;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0800b8;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800b9;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ba;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0800bb;
    public static final int common_google_signin_btn_text_light = 0x7f0800bc;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0800bd;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800be;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800bf;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0800c0;
    public static final int common_ic_googleplayservices = 0x7f0800c1;
    /**
     * The common_plus_signin_btn_ names repeat the same 20-entry layout as the block above,
     * shifted by 0x15 (21). The shift comes from common_ic_googleplayservices, which sorts between
     * the two blocks ('g' < 'i' < 'p'). For example, the icon_dark entry moves from 0x7f0800ad to
     * 0x7f0800c2.
     */
    public static final int common_plus_signin_btn_icon_dark = 0x7f0800c2;
    public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f0800c3;
    public static final int common_plus_signin_btn_icon_dark_focused = 0x7f0800c4;
    public static final int common_plus_signin_btn_icon_dark_normal = 0x7f0800c5;
    public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f0800c6;
    public static final int common_plus_signin_btn_icon_light = 0x7f0800c7;
    public static final int common_plus_signin_btn_icon_light_disabled = 0x7f0800c8;
    public static final int common_plus_signin_btn_icon_light_focused = 0x7f0800c9;
    public static final int common_plus_signin_btn_icon_light_normal = 0x7f0800ca;
    public static final int common_plus_signin_btn_icon_light_pressed = 0x7f0800cb;
    public static final int common_plus_signin_btn_text_dark = 0x7f0800cc;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0800cd;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f0800ce;
    public static final int common_plus_signin_btn_text_dark_normal = 0x7f0800cf;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0800d0;
    public static final int common_plus_signin_btn_text_light = 0x7f0800d1;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f0800d2;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f0800d3;
    public static final int common_plus_signin_btn_text_light_normal = 0x7f0800d4;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f0800d5;
    public static final int confrim_bg = 0x7f0800d6;
    public static final int corner_white_solid_6dp = 0x7f0800d7;
    public static final int corner_white_solid_6dp_night = 0x7f0800d8;
    public static final int cv_bg_material = 0x7f0800d9;
    public static final int dailog_update_top_icon = 0x7f0800da;
    public static final int dailog_update_top_icon_night = 0x7f0800db;
    public static final int default_ad = 0x7f0800dc;
    public static final int default_icon = 0x7f0800dd;
    public static final int design_bottom_navigation_item_background = 0x7f0800de;
    public static final int design_fab_background = 0x7f0800df;
    public static final int design_ic_visibility = 0x7f0800e0;
    public static final int design_ic_visibility_off = 0x7f0800e1;
    public static final int design_password_eye = 0x7f0800e2;
    public static final int design_snackbar_background = 0x7f0800e3;
    public static final int detail_bottom_bg = 0x7f0800e4;
    /**
     * detail_collect_icon (0x7f0800e5) and detail_collect_icon_night (0x7f0800e6) come before
     * detail_collected_icon (0x7f0800e7). The reason is that '_' (0x5f) ranks below 'e' (0x65) at
     * the first differing character. Names differing by one letter, as here, are distinct
     * constants, and swapping them compiles without complaint.
     */
    public static final int detail_collect_icon = 0x7f0800e5;
    public static final int detail_collect_icon_night = 0x7f0800e6;
    public static final int detail_collected_icon = 0x7f0800e7;
    public static final int detail_comment_bg = 0x7f0800e8;
    public static final int detail_comment_bg_night = 0x7f0800e9;
    public static final int detail_eva_top_bg = 0x7f0800ea;
    public static final int detail_like_icon = 0x7f0800eb;
    public static final int detail_like_icon_night = 0x7f0800ec;
    public static final int detail_liked_icon = 0x7f0800ed;
    public static final int detail_share_icon = 0x7f0800ee;
    public static final int detail_top_write_corner = 0x7f0800ef;
    public static final int detail_top_write_corner_night = 0x7f0800f0;
    public static final int detail_video_play_icon = 0x7f0800f1;
    public static final int dialog_calendar_top_bg = 0x7f0800f2;
    public static final int dialog_car_top_icon = 0x7f0800f3;
    public static final int dialog_corner = 0x7f0800f4;
    public static final int dialog_coupon_icon = 0x7f0800f5;
    public static final int dialog_coupon_top_icon = 0x7f0800f6;
    public static final int dialog_delete = 0x7f0800f7;
    public static final int dialog_exchange_bg_icon = 0x7f0800f8;
    public static final int dialog_exchange_top_icon = 0x7f0800f9;
    public static final int dialog_is_login_bg = 0x7f0800fa;
    public static final int dialog_left_bg = 0x7f0800fb;
    public static final int dialog_right_bg = 0x7f0800fc;
    public static final int dialog_ticket_top_icon = 0x7f0800fd;
    public static final int dialog_upadate_corner = 0x7f0800fe;
    public static final int dialog_upadate_corner_night = 0x7f0800ff;
    public static final int dialog_young_icon = 0x7f080100;
    public static final int djspop_icon_gold = 0x7f080101;
    public static final int djspop_mask = 0x7f080102;
    public static final int edit_feed_bg = 0x7f080103;
    public static final int edit_feed_bg_night = 0x7f080104;
    public static final int empty_studyrecord_icon = 0x7f080105;
    public static final int esport_top_right_icon = 0x7f080106;
    public static final int evaluate_item_bg = 0x7f080107;
    public static final int follow_fans_empty_icon = 0x7f080108;
    public static final int gdt_ic_back = 0x7f080109;
    public static final int gdt_ic_browse = 0x7f08010a;
    public static final int gdt_ic_download = 0x7f08010b;
    public static final int gdt_ic_enter_fullscreen = 0x7f08010c;
    public static final int gdt_ic_exit_fullscreen = 0x7f08010d;
    public static final int gdt_ic_express_back_to_port = 0x7f08010e;
    public static final int gdt_ic_express_close = 0x7f08010f;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f080110;
    public static final int gdt_ic_express_pause = 0x7f080111;
    public static final int gdt_ic_express_play = 0x7f080112;
    public static final int gdt_ic_express_volume_off = 0x7f080113;
    public static final int gdt_ic_express_volume_on = 0x7f080114;
    public static final int gdt_ic_native_back = 0x7f080115;
    public static final int gdt_ic_native_download = 0x7f080116;
    public static final int gdt_ic_native_volume_off = 0x7f080117;
    public static final int gdt_ic_native_volume_on = 0x7f080118;
    public static final int gdt_ic_pause = 0x7f080119;
    public static final int gdt_ic_play = 0x7f08011a;
    public static final int gdt_ic_progress_thumb_normal = 0x7f08011b;
    public static final int gdt_ic_replay = 0x7f08011c;
    public static final int gdt_ic_seekbar_background = 0x7f08011d;
    public static final int gdt_ic_seekbar_progress = 0x7f08011e;
    public static final int gdt_ic_volume_off = 0x7f08011f;
    public static final int gdt_ic_volume_on = 0x7f080120;
    /**
     * With single-digit suffixes, string order and numeric order agree. gold_icon1 through
     * gold_icon7 run from 0x7f080121 to 0x7f080127, so gold_iconN happens to equal 0x7f080120 + N.
     * That is purely a fact of position. It stops holding once a numbered series reaches two
     * digits, as reward_gold and ksad_loading show.
     */
    public static final int gold_icon1 = 0x7f080121;
    public static final int gold_icon2 = 0x7f080122;
    public static final int gold_icon3 = 0x7f080123;
    public static final int gold_icon4 = 0x7f080124;
    public static final int gold_icon5 = 0x7f080125;
    public static final int gold_icon6 = 0x7f080126;
    public static final int gold_icon7 = 0x7f080127;
    public static final int guide1 = 0x7f080128;
    public static final int guide2 = 0x7f080129;
    public static final int guide3 = 0x7f08012a;
    public static final int head_back = 0x7f08012b;
    public static final int head_back_green = 0x7f08012c;
    public static final int head_back_green_night = 0x7f08012d;
    public static final int home_all_mation_icon = 0x7f08012e;
    /**
     * Pairs ending _nor and _pre sit side by side, _nor first ('n' < 'p'). Here home_chapter_nor
     * is 0x7f08012f and home_chapter_pre is 0x7f080130, and the jyc, live, mine, sy and video
     * pairs below follow the same pattern. A name built on another stem, such as selector_chapter
     * at 0x7f0802e8, lands far away. Grouping in this list follows spelling only.
     */
    public static final int home_chapter_nor = 0x7f08012f;
    public static final int home_chapter_pre = 0x7f080130;
    public static final int home_delet_icon = 0x7f080131;
    public static final int home_down_icon = 0x7f080132;
    public static final int home_eva_top_icon = 0x7f080133;
    public static final int home_grid_bottom_bg = 0x7f080134;
    public static final int home_hot_icon = 0x7f080135;
    public static final int home_jyc_nor = 0x7f080136;
    public static final int home_jyc_pre = 0x7f080137;
    public static final int home_live_nor = 0x7f080138;
    public static final int home_live_pre = 0x7f080139;
    public static final int home_look_icon1 = 0x7f08013a;
    public static final int home_look_icon2 = 0x7f08013b;
    public static final int home_mation_defult_icon = 0x7f08013c;
    public static final int home_mation_top_icon = 0x7f08013d;
    public static final int home_mine_nor = 0x7f08013e;
    public static final int home_mine_pre = 0x7f08013f;
    public static final int home_new_user_icon1 = 0x7f080140;
    public static final int home_new_user_icon2 = 0x7f080141;
    public static final int home_search_bg = 0x7f080142;
    public static final int home_serch_icon = 0x7f080143;
    public static final int home_star_icon = 0x7f080144;
    public static final int home_sy_nor = 0x7f080145;
    public static final int home_sy_pre = 0x7f080146;
    public static final int home_tt_ad_icon = 0x7f080147;
    public static final int home_video_bg = 0x7f080148;
    public static final int home_video_nor = 0x7f080149;
    public static final int home_video_pre = 0x7f08014a;
    public static final int hot_apply_bottom_icon = 0x7f08014b;
    public static final int hot_apply_top_icon = 0x7f08014c;
    public static final int hot_apply_view_bg = 0x7f08014d;
    public static final int huan_icon = 0x7f08014e;
    public static final int ic_camera = 0x7f08014f;
    public static final int ic_dir_choose = 0x7f080150;
    public static final int ic_launcher_background = 0x7f080151;
    public static final int ic_photo_loading = 0x7f080152;
    public static final int icon_new = 0x7f080153;
    public static final int invate_bg = 0x7f080154;
    public static final int invate_bg_solid_corner = 0x7f080155;
    public static final int invate_bg_solid_corner_night = 0x7f080156;
    public static final int invate_bottom_icon1 = 0x7f080157;
    public static final int invate_bottom_icon2 = 0x7f080158;
    public static final int invate_bottom_icon3 = 0x7f080159;
    public static final int invate_top = 0x7f08015a;
    public static final int jl_alert_dialog_icon = 0x7f08015b;
    public static final int jl_bg_round_download = 0x7f08015c;
    public static final int jl_bg_round_download_login = 0x7f08015d;
    public static final int jl_bg_round_white = 0x7f08015e;
    public static final int jl_btn_close = 0x7f08015f;
    public static final int jl_btn_djs = 0x7f080160;
    public static final int jl_btn_download = 0x7f080161;
    public static final int jl_btn_lq = 0x7f080162;
    public static final int jl_btn_mian = 0x7f080163;
    public static final int jl_btn_oval_white = 0x7f080164;
    public static final int jl_btn_title_back_nor = 0x7f080165;
    public static final int jl_btn_white_selector = 0x7f080166;
    public static final int jl_btn_xian = 0x7f080167;
    public static final int jl_foot_btn = 0x7f080168;
    public static final int jl_icon_download = 0x7f080169;
    public static final int jl_pic_kulian = 0x7f08016a;
    public static final int jl_pop_bg = 0x7f08016b;
    public static final int jl_pop_logo = 0x7f08016c;
    public static final int jl_red_bg = 0x7f08016d;
    public static final int jl_sdk_bg = 0x7f08016e;
    /**
     * The jz_ names fill the contiguous range 0x7f08016f to 0x7f08019b, 45 fields. Any value in
     * that range belongs to a jz_ name, and no value outside it does.
     */
    public static final int jz_add_volume = 0x7f08016f;
    public static final int jz_back_normal = 0x7f080170;
    public static final int jz_back_pressed = 0x7f080171;
    public static final int jz_back_tiny_normal = 0x7f080172;
    public static final int jz_back_tiny_pressed = 0x7f080173;
    public static final int jz_backward_icon = 0x7f080174;
    /**
     * Unpadded numbers break numeric order. jz_battery_level_10 (0x7f080175) is followed by _100
     * (0x7f080176) because "10" is a prefix of "100". Only then come _30, _50, _70 and _90 (0x177
     * to 0x17a). Code that needs these levels in numeric order has to arrange them itself rather
     * than rely on ascending IDs.
     */
    public static final int jz_battery_level_10 = 0x7f080175;
    public static final int jz_battery_level_100 = 0x7f080176;
    public static final int jz_battery_level_30 = 0x7f080177;
    public static final int jz_battery_level_50 = 0x7f080178;
    public static final int jz_battery_level_70 = 0x7f080179;
    public static final int jz_battery_level_90 = 0x7f08017a;
    public static final int jz_bottom_bg = 0x7f08017b;
    public static final int jz_bottom_progress = 0x7f08017c;
    public static final int jz_bottom_seek_progress = 0x7f08017d;
    public static final int jz_bottom_seek_thumb = 0x7f08017e;
    public static final int jz_brightness_video = 0x7f08017f;
    public static final int jz_clarity_popwindow_bg = 0x7f080180;
    public static final int jz_click_back_selector = 0x7f080181;
    public static final int jz_click_back_tiny_selector = 0x7f080182;
    public static final int jz_click_pause_selector = 0x7f080183;
    public static final int jz_click_play_selector = 0x7f080184;
    public static final int jz_click_replay_selector = 0x7f080185;
    public static final int jz_click_share_selector = 0x7f080186;
    public static final int jz_close_volume = 0x7f080187;
    public static final int jz_dialog_progress = 0x7f080188;
    public static final int jz_dialog_progress_bg = 0x7f080189;
    public static final int jz_enlarge = 0x7f08018a;
    public static final int jz_forward_icon = 0x7f08018b;
    public static final int jz_loading = 0x7f08018c;
    public static final int jz_loading_bg = 0x7f08018d;
    public static final int jz_pause_normal = 0x7f08018e;
    public static final int jz_pause_pressed = 0x7f08018f;
    public static final int jz_play_normal = 0x7f080190;
    public static final int jz_play_pressed = 0x7f080191;
    public static final int jz_restart_normal = 0x7f080192;
    public static final int jz_restart_pressed = 0x7f080193;
    public static final int jz_seek_thumb_normal = 0x7f080194;
    public static final int jz_seek_thumb_pressed = 0x7f080195;
    public static final int jz_share_normal = 0x7f080196;
    public static final int jz_share_pressed = 0x7f080197;
    public static final int jz_shrink = 0x7f080198;
    public static final int jz_title_bg = 0x7f080199;
    public static final int jz_volume_icon = 0x7f08019a;
    public static final int jz_volume_progress_bg = 0x7f08019b;
    /**
     * kong, at 0x7f08019c (low bits 412), stands alone between the jz_ block ('j' < 'k') and the
     * ksad_ block ('o' < 's'). The ksad_ names then fill 0x7f08019d to 0x7f080218, 124 fields in a
     * row.
     */
    public static final int kong = 0x7f08019c;
    public static final int ksad_ad_dislike_bottom = 0x7f08019d;
    public static final int ksad_ad_dislike_gray = 0x7f08019e;
    public static final int ksad_ad_dislike_white = 0x7f08019f;
    public static final int ksad_ad_label_black = 0x7f0801a0;
    public static final int ksad_ad_label_gray = 0x7f0801a1;
    public static final int ksad_ad_label_immerse = 0x7f0801a2;
    public static final int ksad_ad_label_white = 0x7f0801a3;
    public static final int ksad_ad_label_white_padding = 0x7f0801a4;
    public static final int ksad_app_download_icon = 0x7f0801a5;
    public static final int ksad_app_score_gray = 0x7f0801a6;
    public static final int ksad_app_score_half = 0x7f0801a7;
    public static final int ksad_app_score_yellow = 0x7f0801a8;
    public static final int ksad_arrow_left = 0x7f0801a9;
    public static final int ksad_content_gray_bg = 0x7f0801aa;
    public static final int ksad_content_network_error = 0x7f0801ab;
    public static final int ksad_content_no_data = 0x7f0801ac;
    public static final int ksad_content_no_network = 0x7f0801ad;
    public static final int ksad_default_app_icon = 0x7f0801ae;
    public static final int ksad_draw_bottom_bg = 0x7f0801af;
    public static final int ksad_draw_card_close = 0x7f0801b0;
    public static final int ksad_draw_card_white_bg = 0x7f0801b1;
    public static final int ksad_draw_concert_light_bg = 0x7f0801b2;
    public static final int ksad_draw_convert_light_press = 0x7f0801b3;
    public static final int ksad_draw_convert_light_unpress = 0x7f0801b4;
    public static final int ksad_draw_convert_normal_bg = 0x7f0801b5;
    public static final int ksad_draw_download_progress = 0x7f0801b6;
    public static final int ksad_entry_arrow = 0x7f0801b7;
    public static final int ksad_entry_like = 0x7f0801b8;
    public static final int ksad_entry_play = 0x7f0801b9;
    public static final int ksad_entry_play_pressed = 0x7f0801ba;
    public static final int ksad_entry_play_selector = 0x7f0801bb;
    public static final int ksad_feed_app_download_before_bg = 0x7f0801bc;
    public static final int ksad_feed_download_progress = 0x7f0801bd;
    public static final int ksad_feed_immerse_image_bg = 0x7f0801be;
    public static final int ksad_func_button_photo_share = 0x7f0801bf;
    public static final int ksad_func_button_photo_share_2 = 0x7f0801c0;
    public static final int ksad_h5_detail_icon = 0x7f0801c1;
    /**
     * The numbered ksad_loading names show three orderings at once. The bare ksad_loading at
     * 0x7f0801c2 precedes all its suffixed forms. _1 and _10 come before _2 (0x7f0801c3,
     * 0x7f0801c4, 0x7f0801c5). _9 at 0x7f0801cc precedes _btn_bg at 0x7f0801cd, since digits (0x30
     * to 0x39) rank below letters. Ascending ID therefore does not give the order 1 to 10.
     */
    public static final int ksad_loading = 0x7f0801c2;
    public static final int ksad_loading_1 = 0x7f0801c3;
    public static final int ksad_loading_10 = 0x7f0801c4;
    public static final int ksad_loading_2 = 0x7f0801c5;
    public static final int ksad_loading_3 = 0x7f0801c6;
    public static final int ksad_loading_4 = 0x7f0801c7;
    public static final int ksad_loading_5 = 0x7f0801c8;
    public static final int ksad_loading_6 = 0x7f0801c9;
    public static final int ksad_loading_7 = 0x7f0801ca;
    public static final int ksad_loading_8 = 0x7f0801cb;
    public static final int ksad_loading_9 = 0x7f0801cc;
    public static final int ksad_loading_btn_bg = 0x7f0801cd;
    public static final int ksad_loading_btn_rect_bg = 0x7f0801ce;
    public static final int ksad_loading_entry = 0x7f0801cf;
    public static final int ksad_lookmore_black_bg = 0x7f0801d0;
    public static final int ksad_message_toast_2_bg = 0x7f0801d1;
    public static final int ksad_message_toast_bg = 0x7f0801d2;
    public static final int ksad_native_video_duration_bg = 0x7f0801d3;
    public static final int ksad_notification_default_icon = 0x7f0801d4;
    public static final int ksad_notification_install_bg = 0x7f0801d5;
    public static final int ksad_notification_progress = 0x7f0801d6;
    public static final int ksad_notification_small_icon = 0x7f0801d7;
    public static final int ksad_page_close = 0x7f0801d8;
    public static final int ksad_photo_bottom_panel_2_bg = 0x7f0801d9;
    public static final int ksad_photo_bottom_panel_bg = 0x7f0801da;
    public static final int ksad_photo_comment_button_2 = 0x7f0801db;
    public static final int ksad_photo_comment_button_bg = 0x7f0801dc;
    public static final int ksad_photo_comment_button_normal = 0x7f0801dd;
    public static final int ksad_photo_comment_button_pressed = 0x7f0801de;
    public static final int ksad_photo_comment_fire = 0x7f0801df;
    public static final int ksad_photo_comment_item_self = 0x7f0801e0;
    /**
     * A digit after the shared stem sorts before a letter. ksad_photo_comment_like_button_2_normal
     * (0x7f0801e1) and _2_selected (0x7f0801e2) come ahead of _normal (0x7f0801e3) and _selected
     * (0x7f0801e4). Within each pair, normal precedes selected ('n' < 's').
     */
    public static final int ksad_photo_comment_like_button_2_normal = 0x7f0801e1;
    public static final int ksad_photo_comment_like_button_2_selected = 0x7f0801e2;
    public static final int ksad_photo_comment_like_button_normal = 0x7f0801e3;
    public static final int ksad_photo_comment_like_button_selected = 0x7f0801e4;
    public static final int ksad_photo_comment_list_panel_close_bg = 0x7f0801e5;
    public static final int ksad_photo_comment_list_panel_close_btn_2 = 0x7f0801e6;
    public static final int ksad_photo_comment_list_panel_close_normal = 0x7f0801e7;
    public static final int ksad_photo_comment_list_panel_close_pressed = 0x7f0801e8;
    public static final int ksad_photo_comment_no_data = 0x7f0801e9;
    public static final int ksad_photo_comment_retry_load_button_bg = 0x7f0801ea;
    public static final int ksad_photo_comment_retry_load_button_normal = 0x7f0801eb;
    public static final int ksad_photo_comment_retry_load_button_pressed = 0x7f0801ec;
    public static final int ksad_photo_default_author_icon = 0x7f0801ed;
    public static final int ksad_photo_default_author_icon_2 = 0x7f0801ee;
    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0801ef;
    public static final int ksad_photo_detail_top_mask_bg = 0x7f0801f0;
    public static final int ksad_photo_like_button_2_normal = 0x7f0801f1;
    public static final int ksad_photo_like_button_2_selected = 0x7f0801f2;
    public static final int ksad_photo_like_button_normal = 0x7f0801f3;
    public static final int ksad_photo_like_button_selected = 0x7f0801f4;
    public static final int ksad_photo_more_button_2_bg = 0x7f0801f5;
    public static final int ksad_photo_more_button_bg = 0x7f0801f6;
    public static final int ksad_photo_more_button_normal = 0x7f0801f7;
    public static final int ksad_photo_more_button_pressed = 0x7f0801f8;
    public static final int ksad_photo_name_shape_circle = 0x7f0801f9;
    public static final int ksad_photo_newui_record = 0x7f0801fa;
    public static final int ksad_photo_video_play_icon = 0x7f0801fb;
    public static final int ksad_photo_video_play_icon_2 = 0x7f0801fc;
    public static final int ksad_reward_call_bg = 0x7f0801fd;
    public static final int ksad_sdk_logo = 0x7f0801fe;
    public static final int ksad_toast_text = 0x7f0801ff;
    public static final int ksad_video_actionbar_app_progress = 0x7f080200;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080201;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080202;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080203;
    public static final int ksad_video_actionbar_h5_bg = 0x7f080204;
    public static final int ksad_video_app_12_bg = 0x7f080205;
    public static final int ksad_video_app_16_bg = 0x7f080206;
    public static final int ksad_video_app_20_bg = 0x7f080207;
    public static final int ksad_video_btn_bg = 0x7f080208;
    public static final int ksad_video_closedialog_bg = 0x7f080209;
    public static final int ksad_video_install_bg = 0x7f08020a;
    public static final int ksad_video_play = 0x7f08020b;
    public static final int ksad_video_play_continue_bg = 0x7f08020c;
    public static final int ksad_video_progress = 0x7f08020d;
    public static final int ksad_video_progress_normal = 0x7f08020e;
    public static final int ksad_video_reward_icon = 0x7f08020f;
    public static final int ksad_video_seek_line = 0x7f080210;
    public static final int ksad_video_seek_thumb = 0x7f080211;
    public static final int ksad_video_skip_icon = 0x7f080212;
    public static final int ksad_video_sound_close = 0x7f080213;
    public static final int ksad_video_sound_open = 0x7f080214;
    public static final int ksad_video_sound_selector = 0x7f080215;
    public static final int ksad_video_water_mark_icon = 0x7f080216;
    public static final int ksad_webview_titlebar_back = 0x7f080217;
    public static final int ksad_webview_titlebar_back_normal = 0x7f080218;
    public static final int layout_selector = 0x7f080219;
    public static final int league_detail_top_bg = 0x7f08021a;
    public static final int league_detail_top_bg_night = 0x7f08021b;
    public static final int league_rank_bg_corner = 0x7f08021c;
    public static final int league_top_adapter_corner = 0x7f08021d;
    public static final int league_top_view_corner = 0x7f08021e;
    /**
     * Zero-padded suffixes keep numeric order. loading_01 through loading_08 fill 0x7f08021f to
     * 0x7f080226 in counting order, unlike the unpadded ksad_loading_ series.
     */
    public static final int loading_01 = 0x7f08021f;
    public static final int loading_02 = 0x7f080220;
    public static final int loading_03 = 0x7f080221;
    public static final int loading_04 = 0x7f080222;
    public static final int loading_05 = 0x7f080223;
    public static final int loading_06 = 0x7f080224;
    public static final int loading_07 = 0x7f080225;
    public static final int loading_08 = 0x7f080226;
    public static final int login_app_icon = 0x7f080227;
    public static final int login_wx_icon = 0x7f080228;
    public static final int lqjl_pop_bg = 0x7f080229;
    public static final int lqjl_pop_btn_az = 0x7f08022a;
    public static final int lqjl_pop_btn_jinbi = 0x7f08022b;
    public static final int lqjl_pop_btn_lq = 0x7f08022c;
    public static final int lqjl_pop_guang = 0x7f08022d;
    public static final int lqjl_pop_icon_aq = 0x7f08022e;
    public static final int lqjl_pop_xh1 = 0x7f08022f;
    public static final int lqjl_pop_xh2 = 0x7f080230;
    public static final int madsdk_background_circle = 0x7f080231;
    public static final int madsdk_close = 0x7f080232;
    public static final int madsdk_close_black = 0x7f080233;
    public static final int madsdk_close_grey = 0x7f080234;
    public static final int madsdk_ic_ad = 0x7f080235;
    public static final int madsdk_ic_close = 0x7f080236;
    public static final int madsdk_left_black = 0x7f080237;
    public static final int madsdk_load_progress = 0x7f080238;
    public static final int madsdk_logo = 0x7f080239;
    public static final int madsdk_play_progress = 0x7f08023a;
    public static final int madsdk_player_center_play = 0x7f08023b;
    public static final int madsdk_video_ic_back = 0x7f08023c;
    public static final int madsdk_video_ic_title_close = 0x7f08023d;
    public static final int madsdk_video_select_corner_op_btn = 0x7f08023e;
    public static final int madsdk_video_selector_default_btn = 0x7f08023f;
    public static final int madsdk_video_tips_bg = 0x7f080240;
    public static final int madsdk_video_web_explorer_progress = 0x7f080241;
    public static final int madsdk_webview_progress = 0x7f080242;
    public static final int main_coupon_alert_bg = 0x7f080243;
    public static final int main_prize_icon = 0x7f080244;
    public static final int marker_view_corner = 0x7f080245;
    public static final int match_before_battle_grid_corner = 0x7f080246;
    public static final int match_before_hero_grid_corner = 0x7f080247;
    public static final int match_before_vs_icon = 0x7f080248;
    public static final int match_detail_top_bg = 0x7f080249;
    public static final int mation_detail_like_gif = 0x7f08024a;
    public static final int mation_detail_star_gif = 0x7f08024b;
    public static final int mation_empty_icon = 0x7f08024c;
    public static final int message_empty_icon = 0x7f08024d;
    public static final int mine_apply_icon = 0x7f08024e;
    public static final int mine_close_icon = 0x7f08024f;
    public static final int mine_coupon_icon = 0x7f080250;
    public static final int mine_coupon_money_icon = 0x7f080251;
    public static final int mine_icon_about = 0x7f080252;
    public static final int mine_icon_arrowleft = 0x7f080253;
    public static final int mine_icon_arrowright = 0x7f080254;
    public static final int mine_icon_caech = 0x7f080255;
    public static final int mine_icon_collect = 0x7f080256;
    public static final int mine_icon_idea = 0x7f080257;
    public static final int mine_icon_login_out = 0x7f080258;
    public static final int mine_icon_msg = 0x7f080259;
    public static final int mine_icon_young = 0x7f08025a;
    public static final int mine_info_user_icon = 0x7f08025b;
    public static final int mine_logout_icon = 0x7f08025c;
    public static final int mine_photo_icon = 0x7f08025d;
    public static final int mine_photo_kefu = 0x7f08025e;
    public static final int mine_publish_icon = 0x7f08025f;
    public static final int mine_set_icon = 0x7f080260;
    public static final int mine_top_attestation_text = 0x7f080261;
    public static final int mine_userinfor_all_bg = 0x7f080262;
    public static final int mine_version_icon = 0x7f080263;
    public static final int money = 0x7f080264;
    public static final int more_no = 0x7f080265;
    public static final int msg_btn_down = 0x7f080266;
    public static final int msg_btn_down_press = 0x7f080267;
    /**
     * msg_content_bg at 0x7f080268 precedes msg_content_bg1 to msg_content_bg4 (0x269 to 0x26c).
     * msg_content_icon and icon1 to icon3 follow at 0x26d to 0x270. The 'b' < 'i' comparison keeps
     * the two families apart.
     */
    public static final int msg_content_bg = 0x7f080268;
    public static final int msg_content_bg1 = 0x7f080269;
    public static final int msg_content_bg2 = 0x7f08026a;
    public static final int msg_content_bg3 = 0x7f08026b;
    public static final int msg_content_bg4 = 0x7f08026c;
    public static final int msg_content_icon = 0x7f08026d;
    public static final int msg_content_icon1 = 0x7f08026e;
    public static final int msg_content_icon2 = 0x7f08026f;
    public static final int msg_content_icon3 = 0x7f080270;
    public static final int msg_list_action_icon = 0x7f080271;
    public static final int msg_list_mine_icon = 0x7f080272;
    public static final int msg_yidu_icon = 0x7f080273;
    public static final int navigation_empty_icon = 0x7f080274;
    public static final int new_hand_item_bg = 0x7f080275;
    public static final int new_netcrashicon = 0x7f080276;
    public static final int notification_action_background = 0x7f080277;
    public static final int notification_bg = 0x7f080278;
    public static final int notification_bg_low = 0x7f080279;
    public static final int notification_bg_low_normal = 0x7f08027a;
    public static final int notification_bg_low_pressed = 0x7f08027b;
    public static final int notification_bg_normal = 0x7f08027c;
    public static final int notification_bg_normal_pressed = 0x7f08027d;
    public static final int notification_icon_background = 0x7f08027e;
    public static final int notification_template_icon_bg = 0x7f08027f;
    public static final int notification_template_icon_low_bg = 0x7f080280;
    public static final int notification_tile_bg = 0x7f080281;
    public static final int notify_panel_notification_icon_bg = 0x7f080282;
    public static final int personal_center_level_progress_bg = 0x7f080283;
    public static final int pop_report_bg = 0x7f080284;
    public static final int pop_report_bg_night = 0x7f080285;
    public static final int prize_shixiao_icon = 0x7f080286;
    public static final int progress_bar_bg = 0x7f080287;
    public static final int progress_bar_team_blue = 0x7f080288;
    public static final int progress_bar_team_red = 0x7f080289;
    public static final int progress_drawable = 0x7f08028a;
    public static final int publish_img_delete_icon = 0x7f08028b;
    public static final int publish_img_miaoshu_icon = 0x7f08028c;
    public static final int push = 0x7f08028d;
    public static final int push_small = 0x7f08028e;
    public static final int qiehuan = 0x7f08028f;
    public static final int read_record_top_bg = 0x7f080290;
    public static final int read_record_work_item = 0x7f080291;
    public static final int read_record_work_item_night = 0x7f080292;
    /**
     * '2' (0x32) sorts before '_' (0x5f). So read_record_work_title2 (0x7f080294) and its _night
     * form (0x7f080295) fall between read_record_work_title (0x7f080293) and
     * read_record_work_title_night (0x7f080296). A name and its night form can thus be separated
     * by other names.
     */
    public static final int read_record_work_title = 0x7f080293;
    public static final int read_record_work_title2 = 0x7f080294;
    public static final int read_record_work_title2_night = 0x7f080295;
    public static final int read_record_work_title_night = 0x7f080296;
    public static final int real_blood_icon = 0x7f080297;
    public static final int real_da_long_icon = 0x7f080298;
    public static final int real_five_kill_icon = 0x7f080299;
    public static final int real_money_icon = 0x7f08029a;
    public static final int real_ten_kill_icon = 0x7f08029b;
    public static final int real_tower_icon = 0x7f08029c;
    public static final int real_xiao_long_icon = 0x7f08029d;
    public static final int report_pop_down_icon = 0x7f08029e;
    public static final int report_pop_down_icon_night = 0x7f08029f;
    public static final int report_pop_up_icon = 0x7f0802a0;
    public static final int report_pop_up_icon_night = 0x7f0802a1;
    public static final int retry_bg = 0x7f0802a2;
    /**
     * String order splits this numbered series. reward_gold1 is 0x7f0802a3, then reward_gold10 to
     * reward_gold19 fill 0x2a4 to 0x2ad. reward_gold2 follows at 0x2ae, then reward_gold20 to
     * reward_gold27 at 0x2af to 0x2b6, reward_gold3 at 0x2b7, and so on up to reward_gold9 at
     * 0x2bd. Adding one to reward_gold1's ID gives reward_gold10, not reward_gold2. Stepping
     * through the 27 in numeric order needs each field picked by name.
     */
    public static final int reward_gold1 = 0x7f0802a3;
    public static final int reward_gold10 = 0x7f0802a4;
    public static final int reward_gold11 = 0x7f0802a5;
    public static final int reward_gold12 = 0x7f0802a6;
    public static final int reward_gold13 = 0x7f0802a7;
    public static final int reward_gold14 = 0x7f0802a8;
    public static final int reward_gold15 = 0x7f0802a9;
    public static final int reward_gold16 = 0x7f0802aa;
    public static final int reward_gold17 = 0x7f0802ab;
    public static final int reward_gold18 = 0x7f0802ac;
    public static final int reward_gold19 = 0x7f0802ad;
    public static final int reward_gold2 = 0x7f0802ae;
    public static final int reward_gold20 = 0x7f0802af;
    public static final int reward_gold21 = 0x7f0802b0;
    public static final int reward_gold22 = 0x7f0802b1;
    public static final int reward_gold23 = 0x7f0802b2;
    public static final int reward_gold24 = 0x7f0802b3;
    public static final int reward_gold25 = 0x7f0802b4;
    public static final int reward_gold26 = 0x7f0802b5;
    public static final int reward_gold27 = 0x7f0802b6;
    public static final int reward_gold3 = 0x7f0802b7;
    public static final int reward_gold4 = 0x7f0802b8;
    public static final int reward_gold5 = 0x7f0802b9;
    public static final int reward_gold6 = 0x7f0802ba;
    public static final int reward_gold7 = 0x7f0802bb;
    public static final int reward_gold8 = 0x7f0802bc;
    public static final int reward_gold9 = 0x7f0802bd;
    /**
     * reward_gold_gif (0x7f0802be) follows reward_gold9 because '_' (0x5f) is above every digit.
     * It therefore closes the numbered series rather than opening it.
     */
    public static final int reward_gold_gif = 0x7f0802be;
    public static final int reward_list_top_title = 0x7f0802bf;
    public static final int reward_list_top_title_night = 0x7f0802c0;
    public static final int reward_look_time_bg = 0x7f0802c1;
    public static final int reward_look_time_go = 0x7f0802c2;
    public static final int reward_no_sign_gold = 0x7f0802c3;
    public static final int reward_pop_bg = 0x7f0802c4;
    public static final int reward_sign_gold = 0x7f0802c5;
    public static final int reward_success_dialog_bg = 0x7f0802c6;
    public static final int reward_success_ok_btn = 0x7f0802c7;
    public static final int reward_top_no_prize_icon = 0x7f0802c8;
    public static final int reward_top_prize_icon = 0x7f0802c9;
    public static final int reward_top_right_icon = 0x7f0802ca;
    public static final int reward_work_list_bg = 0x7f0802cb;
    public static final int reward_work_list_bg_night = 0x7f0802cc;
    public static final int score_amt_icon = 0x7f0802cd;
    public static final int score_coupon_icon = 0x7f0802ce;
    public static final int score_day_icon = 0x7f0802cf;
    public static final int score_ticket_icon = 0x7f0802d0;
    /**
     * score_top_bg (0x7f0802d1), score_top_bg1 (0x2d2) and score_top_bg1_night (0x2d3) stay
     * together before score_top_title (0x2d4), since "bg" sorts before "title". The night form at
     * 0x2d3 is adjacent to score_top_bg1, not to score_top_bg.
     */
    public static final int score_top_bg = 0x7f0802d1;
    public static final int score_top_bg1 = 0x7f0802d2;
    public static final int score_top_bg1_night = 0x7f0802d3;
    public static final int score_top_title = 0x7f0802d4;
    public static final int score_top_title_night = 0x7f0802d5;
    public static final int scrollbar_vertical_thumb = 0x7f0802d6;
    public static final int sdk_app_pop_toux = 0x7f0802d7;
    public static final int sdk_btn_anzhuanglq = 0x7f0802d8;
    public static final int sdk_btn_close = 0x7f0802d9;
    public static final int sdk_btn_download = 0x7f0802da;
    public static final int sdk_foot_btn = 0x7f0802db;
    public static final int search_delet_icon = 0x7f0802dc;
    public static final int search_gray_round = 0x7f0802dd;
    public static final int search_hot_icon = 0x7f0802de;
    public static final int search_view_bg = 0x7f0802df;
    public static final int search_view_bg_night = 0x7f0802e0;
    /**
     * All selector_ names sort together, from 0x7f0802e1 to 0x7f0802fb, away from the names they
     * embed, such as btn_green_solid_corner at 0x7f080081. The table itself records no relation
     * between them.
     */
    public static final int selector_btn_green_solid_corner = 0x7f0802e1;
    public static final int selector_btn_green_solid_corner_night = 0x7f0802e2;
    public static final int selector_btn_invite_solid_corner = 0x7f0802e3;
    public static final int selector_btn_search_solid_corner = 0x7f0802e4;
    public static final int selector_btn_search_solid_corner_night = 0x7f0802e5;
    public static final int selector_btn_ticket_red_corner = 0x7f0802e6;
    public static final int selector_btn_ticket_solid_corner = 0x7f0802e7;
    public static final int selector_chapter = 0x7f0802e8;
    public static final int selector_dialog_left_btn = 0x7f0802e9;
    public static final int selector_dialog_right_btn = 0x7f0802ea;
    public static final int selector_head_button = 0x7f0802eb;
    public static final int selector_head_button_night = 0x7f0802ec;
    public static final int selector_img_down = 0x7f0802ed;
    public static final int selector_jwc = 0x7f0802ee;
    public static final int selector_live = 0x7f0802ef;
    public static final int selector_mine = 0x7f0802f0;
    public static final int selector_mine_button = 0x7f0802f1;
    public static final int selector_mine_button_night = 0x7f0802f2;
    public static final int selector_new_mine_button = 0x7f0802f3;
    public static final int selector_new_mine_button_night = 0x7f0802f4;
    public static final int selector_receive_work_btn = 0x7f0802f5;
    public static final int selector_sy = 0x7f0802f6;
    public static final int selector_tv_whole_corner = 0x7f0802f7;
    public static final int selector_tv_whole_corner_night = 0x7f0802f8;
    public static final int selector_video = 0x7f0802f9;
    public static final int selector_work_doing_btn = 0x7f0802fa;
    public static final int selector_work_doing_btn_night = 0x7f0802fb;
    public static final int set_night_icon = 0x7f0802fc;
    /**
     * shape_head (0x7f0802fd) comes before shapehead (0x7f0802fe) because '_' (0x5f) is lower than
     * 'h' (0x68). The two are separate fields with distinct values, so a mix-up between them
     * compiles without complaint.
     */
    public static final int shape_head = 0x7f0802fd;
    public static final int shapehead = 0x7f0802fe;
    public static final int share_copy_icon = 0x7f0802ff;
    public static final int share_qq_icon = 0x7f080300;
    public static final int share_wx_friend_icon = 0x7f080301;
    public static final int share_wx_icon = 0x7f080302;
    public static final int share_wx_pic = 0x7f080303;
    public static final int submit_add_pic_icon = 0x7f080304;
    public static final int submit_add_pic_icon_night = 0x7f080305;
    public static final int submit_game_check_icon = 0x7f080306;
    public static final int submit_game_down_icon = 0x7f080307;
    public static final int submit_game_up_icon = 0x7f080308;
    public static final int sw_btn_dklq = 0x7f080309;
    public static final int sw_btn_down = 0x7f08030a;
    public static final int sw_btn_ylq = 0x7f08030b;
    public static final int sw_top_bg = 0x7f08030c;
    public static final int team_detail_top_bg = 0x7f08030d;
    public static final int team_detail_top_bg_night = 0x7f08030e;
    public static final int text_indicator_normal = 0x7f08030f;
    public static final int text_indicator_pressed = 0x7f080310;
    public static final int text_indicator_selector = 0x7f080311;
    public static final int ticket_check_icon = 0x7f080312;
    public static final int ticket_checked_icon = 0x7f080313;
    public static final int tooltip_frame_dark = 0x7f080314;
    public static final int tooltip_frame_light = 0x7f080315;
    public static final int top_coupon_icon = 0x7f080316;
    public static final int top_money_icon = 0x7f080317;
    public static final int trends_comm_icon = 0x7f080318;
    public static final int trends_delet_icon = 0x7f080319;
    public static final int trends_like_icon = 0x7f08031a;
    public static final int trends_liked_icon = 0x7f08031b;
    public static final int trends_more_icon = 0x7f08031c;
    /**
     * The tt_ names fill the contiguous range 0x7f08031d to 0x7f08037c, 96 fields. tt_ad_backup_bk
     * and tt_ad_backup_bk2 sit first and second by the prefix rule.
     */
    public static final int tt_ad_backup_bk = 0x7f08031d;
    public static final int tt_ad_backup_bk2 = 0x7f08031e;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f08031f;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f080320;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f080321;
    public static final int tt_ad_logo = 0x7f080322;
    public static final int tt_ad_logo_background = 0x7f080323;
    public static final int tt_ad_logo_reward_full = 0x7f080324;
    public static final int tt_ad_logo_small = 0x7f080325;
    public static final int tt_ad_skip_btn_bg = 0x7f080326;
    public static final int tt_back_video = 0x7f080327;
    public static final int tt_backup_btn_1 = 0x7f080328;
    public static final int tt_backup_btn_2 = 0x7f080329;
    public static final int tt_browser_download_selector = 0x7f08032a;
    public static final int tt_browser_progress_style = 0x7f08032b;
    public static final int tt_circle_solid_mian = 0x7f08032c;
    public static final int tt_close_move_detail = 0x7f08032d;
    public static final int tt_close_move_details_normal = 0x7f08032e;
    public static final int tt_close_move_details_pressed = 0x7f08032f;
    public static final int tt_custom_dialog_bg = 0x7f080330;
    public static final int tt_detail_video_btn_bg = 0x7f080331;
    public static final int tt_dislike_bottom_seletor = 0x7f080332;
    public static final int tt_dislike_cancle_bg_selector = 0x7f080333;
    public static final int tt_dislike_icon = 0x7f080334;
    public static final int tt_dislike_icon2 = 0x7f080335;
    public static final int tt_dislike_middle_seletor = 0x7f080336;
    public static final int tt_dislike_top_bg = 0x7f080337;
    public static final int tt_dislike_top_seletor = 0x7f080338;
    public static final int tt_download_corner_bg = 0x7f080339;
    public static final int tt_draw_back_bg = 0x7f08033a;
    public static final int tt_enlarge_video = 0x7f08033b;
    public static final int tt_forward_video = 0x7f08033c;
    public static final int tt_install_bk = 0x7f08033d;
    public static final int tt_install_btn_bk = 0x7f08033e;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08033f;
    public static final int tt_leftbackicon_selector = 0x7f080340;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f080341;
    public static final int tt_lefterbackicon_titlebar = 0x7f080342;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080343;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f080344;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080345;
    public static final int tt_mute = 0x7f080346;
    public static final int tt_mute_btn_bg = 0x7f080347;
    public static final int tt_new_pause_video = 0x7f080348;
    public static final int tt_new_pause_video_press = 0x7f080349;
    public static final int tt_new_play_video = 0x7f08034a;
    public static final int tt_normalscreen_loading = 0x7f08034b;
    public static final int tt_play_movebar_textpage = 0x7f08034c;
    public static final int tt_playable_btn_bk = 0x7f08034d;
    public static final int tt_playable_l_logo = 0x7f08034e;
    public static final int tt_playable_progress_style = 0x7f08034f;
    public static final int tt_refreshing_video_textpage = 0x7f080350;
    public static final int tt_refreshing_video_textpage_normal = 0x7f080351;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f080352;
    public static final int tt_reward_countdown_bg = 0x7f080353;
    public static final int tt_reward_dislike_icon = 0x7f080354;
    public static final int tt_reward_full_new_bar_bg = 0x7f080355;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080356;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f080357;
    public static final int tt_reward_video_download_btn_bg = 0x7f080358;
    public static final int tt_seek_progress = 0x7f080359;
    public static final int tt_seek_thumb = 0x7f08035a;
    public static final int tt_seek_thumb_fullscreen = 0x7f08035b;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f08035c;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f08035d;
    public static final int tt_seek_thumb_normal = 0x7f08035e;
    public static final int tt_seek_thumb_press = 0x7f08035f;
    /**
     * tt_shadow_btn_back (0x7f080360) and tt_shadow_btn_back_withoutnight (0x7f080361) are
     * adjacent by the prefix rule. tt_shadow_lefterback_titlebar (0x363) and its _withoutnight
     * form (0x366) are split by _press (0x364) and _press_withoutnight (0x365). That happens
     * because 'p' sorts before 'w'.
     */
    public static final int tt_shadow_btn_back = 0x7f080360;
    public static final int tt_shadow_btn_back_withoutnight = 0x7f080361;
    public static final int tt_shadow_fullscreen_top = 0x7f080362;
    public static final int tt_shadow_lefterback_titlebar = 0x7f080363;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080364;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080365;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080366;
    public static final int tt_shrink_fullscreen = 0x7f080367;
    public static final int tt_shrink_video = 0x7f080368;
    public static final int tt_skip_text_bg = 0x7f080369;
    public static final int tt_splash_mute = 0x7f08036a;
    public static final int tt_splash_unmute = 0x7f08036b;
    public static final int tt_star_empty_bg = 0x7f08036c;
    public static final int tt_star_full_bg = 0x7f08036d;
    public static final int tt_stop_movebar_textpage = 0x7f08036e;
    public static final int tt_titlebar_close_drawable = 0x7f08036f;
    public static final int tt_titlebar_close_for_dark = 0x7f080370;
    public static final int tt_titlebar_close_press = 0x7f080371;
    public static final int tt_titlebar_close_press_for_dark = 0x7f080372;
    public static final int tt_titlebar_close_seletor = 0x7f080373;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f080374;
    public static final int tt_unmute = 0x7f080375;
    public static final int tt_video_black_desc_gradient = 0x7f080376;
    public static final int tt_video_close_drawable = 0x7f080377;
    public static final int tt_video_loading_progress_bar = 0x7f080378;
    public static final int tt_video_progress_drawable = 0x7f080379;
    public static final int tt_video_traffic_continue_play_bg = 0x7f08037a;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f08037b;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08037c;
    public static final int tv_banner_icon_bg = 0x7f08037d;
    public static final int tv_detail_game_bg = 0x7f08037e;
    public static final int tv_detail_yuanchuang_icon = 0x7f08037f;
    public static final int tv_login_color = 0x7f080380;
    public static final int tv_red_dot = 0x7f080381;
    public static final int tv_tab_item_color = 0x7f080382;
    public static final int tv_tab_item_color_night = 0x7f080383;
    public static final int tv_ticket_color = 0x7f080384;
    /**
     * tv_whole_no_select (0x7f080385) and its _night form (0x386) precede tv_whole_select (0x387)
     * and its _night form (0x388), since "no_" sorts before "select" ('n' < 's').
     */
    public static final int tv_whole_no_select = 0x7f080385;
    public static final int tv_whole_no_select_night = 0x7f080386;
    public static final int tv_whole_select = 0x7f080387;
    public static final int tv_whole_select_night = 0x7f080388;
    public static final int user_center_more_icon = 0x7f080389;
    public static final int user_center_photo_icon = 0x7f08038a;
    public static final int user_center_share_icon = 0x7f08038b;
    public static final int user_center_top_bg = 0x7f08038c;
    public static final int user_msg_no_trends_icon = 0x7f08038d;
    public static final int user_renzheng_icon = 0x7f08038e;
    public static final int user_start_push_icon = 0x7f08038f;
    public static final int video_comm_icon = 0x7f080390;
    public static final int video_comm_icon_night = 0x7f080391;
    public static final int video_heng_top_bg = 0x7f080392;
    public static final int video_nolike_icon = 0x7f080393;
    public static final int video_nolike_icon_night = 0x7f080394;
    public static final int view_coupon_button_corner = 0x7f080395;
    public static final int view_guide_mation_bg = 0x7f080396;
    public static final int view_guide_pingce_bg = 0x7f080397;
    public static final int view_guide_reward_bg = 0x7f080398;
    public static final int view_img_delete_bg = 0x7f080399;
    public static final int view_publish_corner_bg = 0x7f08039a;
    public static final int view_publish_edit_bg = 0x7f08039b;
    public static final int view_ticket_record_bg = 0x7f08039c;
    public static final int view_ticket_record_bg_night = 0x7f08039d;
    public static final int visitor_dailog_top_icon = 0x7f08039e;
    public static final int visitor_dailog_top_icon_night = 0x7f08039f;
    public static final int web_progress_bar_states = 0x7f0803a0;
    public static final int welcome_bg = 0x7f0803a1;
    public static final int white_30f_round1_bg = 0x7f0803a2;
    public static final int white_round1_bg = 0x7f0803a3;
    public static final int write_code_top_icon = 0x7f0803a4;
    /**
     * This is the highest value, 0x7f0803a5 (low bits 933). The 928 fields span 0x006 to 0x3a5,
     * which is 927 steps of one, so there are no gaps and no repeated values. Any int from
     * 0x7f080006 to 0x7f0803a5 inclusive matches exactly one field here, and any int outside that
     * range matches none.
     */
    public static final int wuxing = 0x7f0803a5;

    /**
     * The constructor is a public no-argument one with an empty body. An instance carries no
     * fields of its own, and every constant is reached through the class name, so creating one has
     * no effect beyond the allocation.
     */
    public R$drawable() {
    }
}
