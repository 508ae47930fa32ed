/*
 * Gives each drawable resource of the app a named int constant, so Java code can pass a name such
 * as ad_close instead of a raw number to platform calls that load a drawable, for example
 * ImageView.setImageResource. Every value follows the platform's 0xPPTTEEEE resource ID layout:
 * the top byte 0x7f is the application package, the next byte 0x08 is the resource type that all
 * fields here share, and the low 16 bits are the entry index. There are no methods or mutable
 * state, so there is no call order to keep. A value only works if it matches the compiled resource
 * table packaged with the app; a number absent from that table makes the lookup throw
 * Resources.NotFoundException.
 */
package dormedor.com.amr_adapter_unity;

/**
 * Declared final with only static fields, so it carries no per-object state and cannot be
 * subclassed. Each field is a static final int set from a constant expression, so javac copies the
 * number into every class that reads it; changing a value here leaves already compiled callers
 * holding the old number until they are rebuilt as well. The dollar sign is part of the class
 * name, so source refers to it as R$drawable, not R.drawable.
 */
public final class R$drawable {
    /**
     * Decoding the first value: for 0x7f08003a, (id >>> 24) is 0x7f, (id >> 16) & 0xff is 0x08,
     * and id & 0xffff is 0x003a, which is entry 58. It is the smallest value in the class; the
     * fields run in name order and their values rise strictly with them down to the last line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;
    /**
     * In decimal these IDs are large positive ints: the previous field's 0x7f08003a is 2130706432
     * + 524288 + 58 = 2131230778, and this one is one more. A top byte of 0x7f leaves the sign bit
     * clear, so none of the values is negative.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08003b;
    public static final int abc_btn_borderless_material = 0x7f08003c;
    public static final int abc_btn_check_material = 0x7f08003d;
    public static final int abc_btn_check_material_anim = 0x7f08003e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080040;
    public static final int abc_btn_colored_material = 0x7f080041;
    public static final int abc_btn_default_mtrl_shape = 0x7f080042;
    public static final int abc_btn_radio_material = 0x7f080043;
    public static final int abc_btn_radio_material_anim = 0x7f080044;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080045;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080046;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080047;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080048;
    public static final int abc_cab_background_internal_bg = 0x7f080049;
    public static final int abc_cab_background_top_material = 0x7f08004a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004b;
    public static final int abc_control_background_material = 0x7f08004c;
    public static final int abc_dialog_material_background = 0x7f08004d;
    public static final int abc_edit_text_material = 0x7f08004e;
    public static final int abc_ic_ab_back_material = 0x7f08004f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080050;
    public static final int abc_ic_clear_material = 0x7f080051;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080052;
    public static final int abc_ic_go_search_api_material = 0x7f080053;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080054;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080055;
    public static final int abc_ic_menu_overflow_material = 0x7f080056;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080057;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080058;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080059;
    public static final int abc_ic_search_api_material = 0x7f08005a;
    public static final int abc_ic_voice_search_api_material = 0x7f08005b;
    public static final int abc_item_background_holo_dark = 0x7f08005c;
    public static final int abc_item_background_holo_light = 0x7f08005d;
    public static final int abc_list_divider_material = 0x7f08005e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08005f;
    public static final int abc_list_focused_holo = 0x7f080060;
    public static final int abc_list_longpressed_holo = 0x7f080061;
    public static final int abc_list_pressed_holo_dark = 0x7f080062;
    public static final int abc_list_pressed_holo_light = 0x7f080063;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080064;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080065;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080066;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080067;
    public static final int abc_list_selector_holo_dark = 0x7f080068;
    public static final int abc_list_selector_holo_light = 0x7f080069;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08006a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08006b;
    public static final int abc_ratingbar_indicator_material = 0x7f08006c;
    public static final int abc_ratingbar_material = 0x7f08006d;
    public static final int abc_ratingbar_small_material = 0x7f08006e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080070;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080071;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080072;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080073;
    public static final int abc_seekbar_thumb_material = 0x7f080074;
    public static final int abc_seekbar_tick_mark_material = 0x7f080075;
    public static final int abc_seekbar_track_material = 0x7f080076;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080077;
    public static final int abc_spinner_textfield_background_material = 0x7f080078;
    public static final int abc_star_black_48dp = 0x7f080079;
    public static final int abc_star_half_black_48dp = 0x7f08007a;
    public static final int abc_switch_thumb_material = 0x7f08007b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08007c;
    public static final int abc_tab_indicator_material = 0x7f08007d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007e;
    public static final int abc_text_cursor_material = 0x7f08007f;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080080;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080081;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080082;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080083;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080084;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080085;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080086;
    public static final int abc_textfield_search_material = 0x7f080087;
    /**
     * Every field keeps the same upper half 0x7f08 and only the low half differs, so two IDs from
     * this class can be told apart by id & 0xffff alone. Only the int reaches the resource lookup
     * at runtime; renaming a field changes what Java callers write but not which image a given
     * number loads.
     */
    public static final int abc_vector_test = 0x7f080088;
    /**
     * Values are not always consecutive: ad_button is entry 0x0089 (137) and ad_button_full is
     * 0x008c (140), a step of 3. So an ID must never be computed by adding an offset to a
     * neighbouring field; refer to each field by name.
     */
    public static final int ad_button = 0x7f080089;
    public static final int ad_button_full = 0x7f08008c;
    public static final int ad_button_tk = 0x7f08008d;
    public static final int ad_circle = 0x7f08008e;
    public static final int ad_close = 0x7f08008f;
    /**
     * The same rule holds inside the ad_close group: ad_close is entry 0x008f and ad_close_black
     * is 0x0091, a step of 2.
     */
    public static final int ad_close_black = 0x7f080091;
    public static final int ad_close_timer = 0x7f080092;
    public static final int ad_flurry_starburst = 0x7f080093;
    public static final int ad_image_back = 0x7f080094;
    public static final int ad_mopub_daa = 0x7f080095;
    public static final int ad_privacy_default_icon = 0x7f080096;
    public static final int ad_sound_off = 0x7f080097;
    public static final int ad_sound_on = 0x7f080098;
    public static final int ad_test_suite_back = 0x7f080099;
    public static final int ad_waterfall_circle = 0x7f08009a;
    public static final int admob_close_button_black_circle_white_cross = 0x7f08009b;
    public static final int admob_close_button_white_circle_black_cross = 0x7f08009c;
    /**
     * The al_exo_ fields start at entry 0x009e, two above the previous 0x009c. They and the
     * applovin_exo_ fields below are distinct IDs even where the rest of the names match:
     * al_exo_controls_play is 0x7f0800a3 while applovin_exo_icon_play is 0x7f0800ed.
     */
    public static final int al_exo_controls_fastforward = 0x7f08009e;
    public static final int al_exo_controls_fullscreen_enter = 0x7f08009f;
    public static final int al_exo_controls_fullscreen_exit = 0x7f0800a0;
    public static final int al_exo_controls_next = 0x7f0800a1;
    public static final int al_exo_controls_pause = 0x7f0800a2;
    public static final int al_exo_controls_play = 0x7f0800a3;
    public static final int al_exo_controls_previous = 0x7f0800a4;
    public static final int al_exo_controls_repeat_all = 0x7f0800a5;
    public static final int al_exo_controls_repeat_off = 0x7f0800a6;
    public static final int al_exo_controls_repeat_one = 0x7f0800a7;
    public static final int al_exo_controls_rewind = 0x7f0800a8;
    public static final int al_exo_controls_shuffle_off = 0x7f0800a9;
    public static final int al_exo_controls_shuffle_on = 0x7f0800aa;
    public static final int al_exo_controls_vr = 0x7f0800ab;
    public static final int al_exo_notification_fastforward = 0x7f0800ac;
    public static final int al_exo_notification_next = 0x7f0800ad;
    public static final int al_exo_notification_pause = 0x7f0800ae;
    public static final int al_exo_notification_play = 0x7f0800af;
    public static final int al_exo_notification_previous = 0x7f0800b0;
    public static final int al_exo_notification_rewind = 0x7f0800b1;
    public static final int al_exo_notification_small_icon = 0x7f0800b2;
    public static final int al_exo_notification_stop = 0x7f0800b3;
    public static final int al_exo_styled_controls_audiotrack = 0x7f0800b4;
    public static final int al_exo_styled_controls_check = 0x7f0800b5;
    public static final int al_exo_styled_controls_fastforward = 0x7f0800b6;
    public static final int al_exo_styled_controls_fullscreen_enter = 0x7f0800b7;
    public static final int al_exo_styled_controls_fullscreen_exit = 0x7f0800b8;
    public static final int al_exo_styled_controls_next = 0x7f0800b9;
    public static final int al_exo_styled_controls_overflow_hide = 0x7f0800ba;
    public static final int al_exo_styled_controls_overflow_show = 0x7f0800bb;
    public static final int al_exo_styled_controls_pause = 0x7f0800bc;
    public static final int al_exo_styled_controls_play = 0x7f0800bd;
    public static final int al_exo_styled_controls_previous = 0x7f0800be;
    public static final int al_exo_styled_controls_repeat_all = 0x7f0800bf;
    public static final int al_exo_styled_controls_repeat_off = 0x7f0800c0;
    public static final int al_exo_styled_controls_repeat_one = 0x7f0800c1;
    public static final int al_exo_styled_controls_rewind = 0x7f0800c2;
    public static final int al_exo_styled_controls_settings = 0x7f0800c3;
    public static final int al_exo_styled_controls_shuffle_off = 0x7f0800c4;
    public static final int al_exo_styled_controls_shuffle_on = 0x7f0800c5;
    public static final int al_exo_styled_controls_speed = 0x7f0800c6;
    public static final int al_exo_styled_controls_subtitle_off = 0x7f0800c7;
    public static final int al_exo_styled_controls_subtitle_on = 0x7f0800c8;
    public static final int al_exo_styled_controls_vr = 0x7f0800c9;
    /**
     * The entry index jumps from 0x00c9 (201) on the previous line to 0x00d4 (212) here, a step of
     * 11. From here the run is consecutive through 0x00f7 on applovin_exo_rounded_rectangle: 36
     * fields, one entry apart each.
     */
    public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800d4;
    public static final int applovin_exo_edit_mode_logo = 0x7f0800d5;
    public static final int applovin_exo_ic_audiotrack = 0x7f0800d6;
    public static final int applovin_exo_ic_check = 0x7f0800d7;
    public static final int applovin_exo_ic_chevron_left = 0x7f0800d8;
    public static final int applovin_exo_ic_chevron_right = 0x7f0800d9;
    public static final int applovin_exo_ic_default_album_image = 0x7f0800da;
    public static final int applovin_exo_ic_forward = 0x7f0800db;
    public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800dc;
    public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800dd;
    public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800de;
    public static final int applovin_exo_ic_play_circle_filled = 0x7f0800df;
    public static final int applovin_exo_ic_rewind = 0x7f0800e0;
    public static final int applovin_exo_ic_settings = 0x7f0800e1;
    public static final int applovin_exo_ic_skip_next = 0x7f0800e2;
    public static final int applovin_exo_ic_skip_previous = 0x7f0800e3;
    public static final int applovin_exo_ic_speed = 0x7f0800e4;
    public static final int applovin_exo_ic_subtitle_off = 0x7f0800e5;
    public static final int applovin_exo_ic_subtitle_on = 0x7f0800e6;
    public static final int applovin_exo_icon_circular_play = 0x7f0800e7;
    public static final int applovin_exo_icon_fastforward = 0x7f0800e8;
    public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800e9;
    public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800ea;
    public static final int applovin_exo_icon_next = 0x7f0800eb;
    public static final int applovin_exo_icon_pause = 0x7f0800ec;
    public static final int applovin_exo_icon_play = 0x7f0800ed;
    public static final int applovin_exo_icon_previous = 0x7f0800ee;
    public static final int applovin_exo_icon_repeat_all = 0x7f0800ef;
    public static final int applovin_exo_icon_repeat_off = 0x7f0800f0;
    public static final int applovin_exo_icon_repeat_one = 0x7f0800f1;
    public static final int applovin_exo_icon_rewind = 0x7f0800f2;
    public static final int applovin_exo_icon_shuffle_off = 0x7f0800f3;
    public static final int applovin_exo_icon_shuffle_on = 0x7f0800f4;
    public static final int applovin_exo_icon_stop = 0x7f0800f5;
    public static final int applovin_exo_icon_vr = 0x7f0800f6;
    public static final int applovin_exo_rounded_rectangle = 0x7f0800f7;
    public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800f8;
    public static final int applovin_ic_check_mark_bordered = 0x7f0800f9;
    public static final int applovin_ic_check_mark_borderless = 0x7f0800fa;
    public static final int applovin_ic_disclosure_arrow = 0x7f0800fb;
    /**
     * The applovin_ic_mediation_ fields count up one entry at a time from 0x00fc (252) until the
     * step noted at applovin_ic_mediation_tiktok.
     */
    public static final int applovin_ic_mediation_adcolony = 0x7f0800fc;
    public static final int applovin_ic_mediation_admob = 0x7f0800fd;
    public static final int applovin_ic_mediation_amazon_marketplace = 0x7f0800fe;
    public static final int applovin_ic_mediation_applovin = 0x7f0800ff;
    public static final int applovin_ic_mediation_bidmachine = 0x7f080100;
    public static final int applovin_ic_mediation_chartboost = 0x7f080101;
    public static final int applovin_ic_mediation_criteo = 0x7f080102;
    public static final int applovin_ic_mediation_facebook = 0x7f080103;
    public static final int applovin_ic_mediation_fyber = 0x7f080104;
    public static final int applovin_ic_mediation_google_ad_manager = 0x7f080105;
    public static final int applovin_ic_mediation_hyprmx = 0x7f080106;
    public static final int applovin_ic_mediation_inmobi = 0x7f080107;
    public static final int applovin_ic_mediation_ironsource = 0x7f080108;
    public static final int applovin_ic_mediation_line = 0x7f080109;
    public static final int applovin_ic_mediation_maio = 0x7f08010a;
    public static final int applovin_ic_mediation_mintegral = 0x7f08010b;
    public static final int applovin_ic_mediation_mobilefuse = 0x7f08010c;
    public static final int applovin_ic_mediation_mytarget = 0x7f08010d;
    public static final int applovin_ic_mediation_nend = 0x7f08010e;
    public static final int applovin_ic_mediation_ogury_presage = 0x7f08010f;
    public static final int applovin_ic_mediation_pangle = 0x7f080110;
    public static final int applovin_ic_mediation_placeholder = 0x7f080111;
    public static final int applovin_ic_mediation_smaato = 0x7f080112;
    /**
     * Here the index steps by 2, from 0x0112 on the previous line to 0x0114 (276), then it counts
     * up by one again through 0x0126 (294).
     */
    public static final int applovin_ic_mediation_tiktok = 0x7f080114;
    public static final int applovin_ic_mediation_unity = 0x7f080115;
    public static final int applovin_ic_mediation_verve = 0x7f080116;
    public static final int applovin_ic_mediation_vungle = 0x7f080117;
    public static final int applovin_ic_mediation_yandex = 0x7f080118;
    public static final int applovin_ic_mute_to_unmute = 0x7f080119;
    public static final int applovin_ic_pause_icon = 0x7f08011a;
    public static final int applovin_ic_play_icon = 0x7f08011b;
    public static final int applovin_ic_privacy_icon = 0x7f08011c;
    public static final int applovin_ic_privacy_icon_layered_list = 0x7f08011d;
    public static final int applovin_ic_replay_icon = 0x7f08011e;
    public static final int applovin_ic_unmute_to_mute = 0x7f08011f;
    public static final int applovin_ic_warning = 0x7f080120;
    public static final int applovin_ic_warning_outline = 0x7f080121;
    public static final int applovin_ic_white_small = 0x7f080122;
    public static final int applovin_ic_x_mark = 0x7f080123;
    public static final int applovin_rounded_black_background = 0x7f080124;
    public static final int applovin_rounded_button = 0x7f080125;
    public static final int applovin_rounded_text_view_border = 0x7f080126;
    /**
     * The largest step so far: entry 0x0126 (294) on the previous line to 0x016f (367) here is 73.
     * The index therefore says nothing about how many fields come before a name.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08016f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080170;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080171;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080172;
    /**
     * Entry 0x0172 (370) on the previous line to 0x0186 (390) here is a step of 20.
     */
    public static final int btn_radio_off_mtrl = 0x7f080186;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080187;
    public static final int btn_radio_on_mtrl = 0x7f080188;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080189;
    /**
     * Entry 0x0189 (393) to 0x01b6 (438) is a step of 45. The common_google_signin_btn_ fields
     * after this one are consecutive, 0x01b7 through 0x01c8: 18 values in name order.
     */
    public static final int common_full_open_on_phone = 0x7f0801b6;
    public static final int common_google_signin_btn_icon_dark = 0x7f0801b7;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801b8;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801b9;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801ba;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0801bb;
    public static final int common_google_signin_btn_icon_light = 0x7f0801bc;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0801bd;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0801be;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801bf;
    public static final int common_google_signin_btn_text_dark = 0x7f0801c0;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0801c1;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0801c2;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801c3;
    public static final int common_google_signin_btn_text_disabled = 0x7f0801c4;
    public static final int common_google_signin_btn_text_light = 0x7f0801c5;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0801c6;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0801c7;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801c8;
    /**
     * From 0x01c8 (456) to 0x0313 (787) the entry index rises by 331. The 16-bit entry field still
     * has plenty of room, since its maximum is 0xffff (65535).
     */
    public static final int googleg_disabled_color_18 = 0x7f080313;
    public static final int googleg_standard_color_18 = 0x7f080314;
    /**
     * Worked decode: 0x7f080348 is package 0x7f, type 0x08, entry 0x0348 = 3 × 256 + 72 = 840,
     * which is 52 above the previous field's 0x0314 (788).
     */
    public static final int ic_launcher = 0x7f080348;
    /**
     * After 0x0348 (840) the next value is 0x0434 (1076). Within the notification_ and notify_
     * fields the entries are consecutive again, 0x0434 through 0x043f: twelve values in name
     * order.
     */
    public static final int notification_action_background = 0x7f080434;
    public static final int notification_bg = 0x7f080435;
    public static final int notification_bg_low = 0x7f080436;
    public static final int notification_bg_low_normal = 0x7f080437;
    public static final int notification_bg_low_pressed = 0x7f080438;
    public static final int notification_bg_normal = 0x7f080439;
    public static final int notification_bg_normal_pressed = 0x7f08043a;
    public static final int notification_icon_background = 0x7f08043b;
    public static final int notification_template_icon_bg = 0x7f08043c;
    public static final int notification_template_icon_low_bg = 0x7f08043d;
    public static final int notification_tile_bg = 0x7f08043e;
    public static final int notify_panel_notification_icon_bg = 0x7f08043f;
    /**
     * From 0x043f (1087) the index jumps to 0x04aa = 4 × 256 + 170 = 1194, a step of 107.
     */
    public static final int tooltip_frame_dark = 0x7f0804aa;
    /**
     * Highest value in the class, 0x7f0804ab (entry 1195). Because the values rise strictly from
     * top to bottom, each value appears only once, and none is 0, the number platform calls treat
     * as no resource.
     */
    public static final int tooltip_frame_light = 0x7f0804ab;
}
