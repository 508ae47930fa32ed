/*
 * Holds the integer resource IDs for the drawables packaged with the app, one public static final
 * int per drawable name, so Java code can pass a drawable to Android APIs that take a resource ID
 * rather than a name. There are no methods and no mutable state. Every member is a constant with a
 * literal initializer, so each is a compile-time constant that javac copies into any class that
 * reads it. Callers therefore see a changed value only after they are recompiled against this
 * class. Every value shares the high part 0x7f08, and only the low 16 bits tell entries apart.
 */
package dormedor.com.amr_adapter_tiktok;

/**
 * The class is final and has only static fields, so there is nothing to subclass or hold per
 * instance. Because the fields are constant expressions, a read that javac has inlined never
 * touches this class at run time.
 */
public final class R$drawable {
    /**
     * Fields are ordered by name, and their values rise in that same order. Across this first run
     * they go up by one per field: abc_ab_share_pack_mtrl_alpha is 0x7f08003a and abc_vector_test
     * is 0x7f080088, so 79 fields take 79 consecutive values. In decimal, 0x7f08003a is
     * 2131230778, which is the number that appears when the ID is printed or logged as an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003a;
    public static final int abc_action_bar_item_background_material = 0x7f08003b;
    public static final int abc_btn_borderless_material = 0x7f08003c;
    public static final int abc_btn_check_material = 0x7f08003d;
    public static final int abc_btn_check_material_anim = 0x7f08003e;
    /**
     * The zero-padded suffixes _000 and _015 sort the same way as text and as numbers, so their
     * IDs rise in frame order here (0x7f08003f, then 0x7f080040). The unpadded tt_slide_up_ series
     * further down does not behave this way.
     */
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
    /**
     * Sizes such as 48dp inside these names are only part of the identifier. The constant holds
     * just an ID, so a drawable's dimensions cannot be read from the value.
     */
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
    public static final int abc_vector_test = 0x7f080088;
    /**
     * The ad_ group starts at 0x7f080089, right after the abc_ run, but the next value, for
     * ad_button_full, is 0x7f08008c, skipping 0x7f08008a and 0x7f08008b. IDs here are therefore
     * not contiguous. No drawable's ID may be derived by adding an offset to another's; each must
     * be read from its own field.
     */
    public static final int ad_button = 0x7f080089;
    public static final int ad_button_full = 0x7f08008c;
    public static final int ad_button_tk = 0x7f08008d;
    public static final int ad_circle = 0x7f08008e;
    public static final int ad_close = 0x7f08008f;
    /**
     * Here the values skip again: ad_close is 0x7f08008f and ad_close_black is 0x7f080091, and no
     * field here holds 0x7f080090. Adjacent names do not imply adjacent values.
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
    /**
     * The two admob_close_button_ entries differ only in the colours their names list for circle
     * and cross. They are separate IDs (0x7f08009b and 0x7f08009c), and one cannot stand in for
     * the other at a call site.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f08009b;
    public static final int admob_close_button_white_circle_black_cross = 0x7f08009c;
    /**
     * The al_exo_ run begins at 0x7f08009e, skipping 0x7f08009d after admob's 0x7f08009c. It then
     * runs without a gap through al_exo_styled_controls_vr at 0x7f0800c9, 44 fields for 44 values.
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
    /**
     * The al_exo_controls_, al_exo_notification_ and al_exo_styled_controls_ families reuse the
     * same action words (play, pause, rewind, next, previous), but each entry is its own field.
     * For example, al_exo_notification_play is 0x7f0800af while al_exo_controls_play is
     * 0x7f0800a3, so a caller must pick the field from the family it means.
     */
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
     * A larger jump sits here. al_exo_styled_controls_vr ends at 0x7f0800c9 and this entry is
     * 0x7f0800d4, eleven steps on, so no field here holds any value from 0x7f0800ca to 0x7f0800d3.
     */
    public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800d4;
    /**
     * The applovin_exo_ names repeat several actions already covered by al_exo_, such as play,
     * pause, rewind and fullscreen, under separate IDs. For example, applovin_exo_icon_play
     * (0x7f0800ed) and al_exo_controls_play (0x7f0800a3) are distinct constants, so swapping one
     * for the other changes which resource is requested.
     */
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
     * The applovin_ic_mediation_ entries form one list keyed by name suffix. Code that maps a
     * suffix string to one of these IDs has to list each field by hand. The values rise in name
     * order but carry no information about the suffix itself.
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
     * This list skips 0x7f080113: applovin_ic_mediation_smaato is 0x7f080112 and this entry is
     * 0x7f080114. It is another case where alphabetically neighbouring names do not have
     * neighbouring values.
     */
    public static final int applovin_ic_mediation_tiktok = 0x7f080114;
    public static final int applovin_ic_mediation_unity = 0x7f080115;
    public static final int applovin_ic_mediation_verve = 0x7f080116;
    public static final int applovin_ic_mediation_vungle = 0x7f080117;
    public static final int applovin_ic_mediation_yandex = 0x7f080118;
    /**
     * applovin_ic_mute_to_unmute and applovin_ic_unmute_to_mute are separate constants whose names
     * point opposite ways. A toggle between them needs both IDs. They sit at 0x7f080119 and
     * 0x7f08011f with other entries between them, so neither can be computed from the other.
     */
    public static final int applovin_ic_mute_to_unmute = 0x7f080119;
    public static final int applovin_ic_pause_icon = 0x7f08011a;
    public static final int applovin_ic_play_icon = 0x7f08011b;
    public static final int applovin_ic_privacy_icon = 0x7f08011c;
    /**
     * These two privacy icon entries have consecutive IDs (0x7f08011c and 0x7f08011d) but are
     * distinct resources. The _layered_list suffix is the only thing that separates them in this
     * class.
     */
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
     * The btn_ group starts at 0x7f08016f, after applovin_rounded_text_view_border at 0x7f080126.
     * Within the group, values jump from 0x7f080172 to 0x7f080186 at the radio entries, so even
     * one name prefix can span non-consecutive values.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08016f;
    /**
     * The _animation names pair a start state with an end state, and each direction has its own
     * ID. The checked-to-unchecked entry is 0x7f080170 and the unchecked-to-checked entry is
     * 0x7f080172, with the static unchecked entry at 0x7f080171 between them.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080170;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080171;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080172;
    public static final int btn_radio_off_mtrl = 0x7f080186;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080187;
    public static final int btn_radio_on_mtrl = 0x7f080188;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080189;
    /**
     * The common_ run is contiguous from 0x7f0801b6 to 0x7f0801c8, nineteen fields for nineteen
     * values.
     */
    public static final int common_full_open_on_phone = 0x7f0801b6;
    /**
     * In the common_google_signin_btn_ names, icon or text, dark or light, and focused, normal or
     * normal_background are separate words, and each combination is its own constant. The disabled
     * state appears once for icon and once for text, with no dark or light split (the icon one is
     * 0x7f0801bb).
     */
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
     * After 0x7f0801c8 the values jump to 0x7f080313 and 0x7f080314 for these two googleg_
     * entries. The low 16 bits are therefore not bounded by the field count: 0x0313 is 787, while
     * the class declares 463 constants.
     */
    public static final int googleg_disabled_color_18 = 0x7f080313;
    public static final int googleg_standard_color_18 = 0x7f080314;
    /**
     * The ic_call_ entries come with and without _low, and answer comes with and without _video,
     * giving six IDs from 0x7f080322 to 0x7f080327. Callers choose one by name, not by arithmetic
     * on the suffixes.
     */
    public static final int ic_call_answer = 0x7f080322;
    public static final int ic_call_answer_low = 0x7f080323;
    public static final int ic_call_answer_video = 0x7f080324;
    public static final int ic_call_answer_video_low = 0x7f080325;
    public static final int ic_call_decline = 0x7f080326;
    public static final int ic_call_decline_low = 0x7f080327;
    /**
     * ic_launcher at 0x7f080348 sits alone between two jumps: after 0x7f080327 and before
     * 0x7f080434. It is the only ic_ entry without the ic_call_ prefix.
     */
    public static final int ic_launcher = 0x7f080348;
    /**
     * The notification_ and notify_panel_ entries are contiguous from 0x7f080434 to 0x7f08043f,
     * twelve fields for twelve values. The _normal, _pressed and _low forms of notification_bg are
     * separate IDs, so a caller picking a background per state needs each field.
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
     * tooltip_frame_dark and tooltip_frame_light are adjacent at 0x7f0804aa and 0x7f0804ab. The
     * values then skip to 0x7f0804b0, where the tt_ run begins.
     */
    public static final int tooltip_frame_dark = 0x7f0804aa;
    public static final int tooltip_frame_light = 0x7f0804ab;
    /**
     * The tt_ run is the longest contiguous block in the class. Its 191 fields hold every value
     * from 0x7f0804b0 through 0x7f08056e with no skip, and it ends the class.
     */
    public static final int tt_ad_arrow_backward = 0x7f0804b0;
    public static final int tt_ad_arrow_backward_wrapper = 0x7f0804b1;
    public static final int tt_ad_arrow_forward = 0x7f0804b2;
    public static final int tt_ad_arrow_forward_wrapper = 0x7f0804b3;
    /**
     * Numbers inside names, such as 300_250 and 320_50, are just part of the identifier. Each
     * constant is only an ID (0x7f0804b4 and 0x7f0804b5 here) and encodes no size.
     */
    public static final int tt_ad_closed_background_300_250 = 0x7f0804b4;
    public static final int tt_ad_closed_background_320_50 = 0x7f0804b5;
    public static final int tt_ad_closed_logo_red = 0x7f0804b6;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0804b7;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0804b8;
    public static final int tt_ad_feedback = 0x7f0804b9;
    public static final int tt_ad_landing_loading_three_left = 0x7f0804ba;
    public static final int tt_ad_landing_loading_three_mid = 0x7f0804bb;
    public static final int tt_ad_landing_loading_three_right = 0x7f0804bc;
    public static final int tt_ad_link = 0x7f0804bd;
    public static final int tt_ad_loading_rect = 0x7f0804be;
    public static final int tt_ad_loading_three_left = 0x7f0804bf;
    public static final int tt_ad_loading_three_mid = 0x7f0804c0;
    public static final int tt_ad_loading_three_right = 0x7f0804c1;
    public static final int tt_ad_logo = 0x7f0804c2;
    public static final int tt_ad_logo_new = 0x7f0804c3;
    public static final int tt_ad_logo_reward_full = 0x7f0804c4;
    public static final int tt_ad_refresh = 0x7f0804c5;
    public static final int tt_ad_report_info_bg = 0x7f0804c6;
    public static final int tt_ad_report_info_button_bg = 0x7f0804c7;
    public static final int tt_ad_skip_btn_bg = 0x7f0804c8;
    public static final int tt_ad_skip_btn_bg2 = 0x7f0804c9;
    public static final int tt_ad_threedots = 0x7f0804ca;
    public static final int tt_ad_xmark = 0x7f0804cb;
    public static final int tt_app_open_top_bg = 0x7f0804cc;
    public static final int tt_back_video = 0x7f0804cd;
    public static final int tt_backup_btn_1 = 0x7f0804ce;
    public static final int tt_backup_btn_2 = 0x7f0804cf;
    public static final int tt_blue_hand = 0x7f0804d0;
    public static final int tt_browser_download_selector = 0x7f0804d1;
    public static final int tt_browser_progress_style = 0x7f0804d2;
    public static final int tt_button_back = 0x7f0804d3;
    public static final int tt_button_blue_back = 0x7f0804d4;
    public static final int tt_circle_solid_mian = 0x7f0804d5;
    public static final int tt_close_btn = 0x7f0804d6;
    public static final int tt_close_move_detail = 0x7f0804d7;
    public static final int tt_close_move_details_normal = 0x7f0804d8;
    public static final int tt_close_move_details_pressed = 0x7f0804d9;
    public static final int tt_comment_tv = 0x7f0804da;
    public static final int tt_custom_dialog_bg = 0x7f0804db;
    public static final int tt_detail_video_btn_bg = 0x7f0804dc;
    /**
     * Fields are referenced by their exact declared name, such as tt_dislike_bottom_seletor or
     * tt_dislike_cancle_bg_selector. Any other spelling does not compile, and renaming a field
     * forces every reader to change and be recompiled.
     */
    public static final int tt_dislike_bottom_seletor = 0x7f0804dd;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0804de;
    public static final int tt_dislike_dialog_bg = 0x7f0804df;
    public static final int tt_dislike_icon = 0x7f0804e0;
    public static final int tt_dislike_icon2 = 0x7f0804e1;
    public static final int tt_dislike_middle_seletor = 0x7f0804e2;
    public static final int tt_dislike_top_bg = 0x7f0804e3;
    public static final int tt_dislike_top_seletor = 0x7f0804e4;
    public static final int tt_download_corner_bg = 0x7f0804e5;
    public static final int tt_enlarge_video = 0x7f0804e6;
    public static final int tt_forward_video = 0x7f0804e7;
    public static final int tt_full_reward_loading_progress_style = 0x7f0804e8;
    public static final int tt_interact_circle = 0x7f0804e9;
    public static final int tt_interact_four_transparent_round_rect = 0x7f0804ea;
    public static final int tt_interact_oval = 0x7f0804eb;
    public static final int tt_interact_round_rect = 0x7f0804ec;
    public static final int tt_interact_round_rect_stroke = 0x7f0804ed;
    public static final int tt_item_background_material = 0x7f0804ee;
    public static final int tt_landingpage_loading_1_progress_style = 0x7f0804ef;
    public static final int tt_landingpage_loading_text_rect = 0x7f0804f0;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0804f1;
    /**
     * Entries ending in _for_dark have a plain twin, such as tt_leftbackicon_selector at
     * 0x7f0804f2 and its _for_dark form at 0x7f0804f3. Choosing between them is up to the caller,
     * since this class holds only the two numbers.
     */
    public static final int tt_leftbackicon_selector = 0x7f0804f2;
    public static final int tt_leftbackicon_selector_for_dark = 0x7f0804f3;
    public static final int tt_lefterbackicon_titlebar = 0x7f0804f4;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0804f5;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f0804f6;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0804f7;
    public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f0804f8;
    /**
     * tt_mute, tt_mute_btn_bg and tt_mute_wrapper sit at 0x7f0804f9 to 0x7f0804fb. The matching
     * tt_unmute and tt_unmute_wrapper are far below at 0x7f08055e and 0x7f08055f, so a mute toggle
     * needs fields from two places in the list.
     */
    public static final int tt_mute = 0x7f0804f9;
    public static final int tt_mute_btn_bg = 0x7f0804fa;
    public static final int tt_mute_wrapper = 0x7f0804fb;
    public static final int tt_new_pause_video = 0x7f0804fc;
    public static final int tt_new_pause_video_press = 0x7f0804fd;
    public static final int tt_new_play_video = 0x7f0804fe;
    public static final int tt_normalscreen_loading = 0x7f0804ff;
    public static final int tt_pangle_ad_close_btn_bg = 0x7f080500;
    public static final int tt_pangle_ad_close_drawable = 0x7f080501;
    public static final int tt_pangle_ad_mute_btn_bg = 0x7f080502;
    public static final int tt_pangle_banner_btn_bg = 0x7f080503;
    public static final int tt_pangle_btn_bg = 0x7f080504;
    public static final int tt_pangle_close_icon = 0x7f080505;
    public static final int tt_pangle_logo_white = 0x7f080506;
    public static final int tt_pangle_star_empty_bg = 0x7f080507;
    public static final int tt_pangle_star_full_bg = 0x7f080508;
    public static final int tt_play_movebar_textpage = 0x7f080509;
    public static final int tt_playable_btn_bk = 0x7f08050a;
    public static final int tt_playable_progress_style = 0x7f08050b;
    public static final int tt_privacy_back_icon = 0x7f08050c;
    public static final int tt_privacy_bg = 0x7f08050d;
    public static final int tt_privacy_btn_bg = 0x7f08050e;
    public static final int tt_privacy_progress_style = 0x7f08050f;
    public static final int tt_privacy_webview_bg = 0x7f080510;
    public static final int tt_refreshing_video_textpage = 0x7f080511;
    public static final int tt_refreshing_video_textpage_normal = 0x7f080512;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f080513;
    public static final int tt_reward_countdown_bg = 0x7f080514;
    public static final int tt_reward_dislike_icon = 0x7f080515;
    public static final int tt_reward_full_feedback = 0x7f080516;
    public static final int tt_reward_full_mute = 0x7f080517;
    public static final int tt_reward_full_new_bar_bg = 0x7f080518;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f080519;
    public static final int tt_reward_full_unmute = 0x7f08051a;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f08051b;
    public static final int tt_reward_video_download_btn_bg = 0x7f08051c;
    public static final int tt_seek_progress = 0x7f08051d;
    public static final int tt_seek_thumb = 0x7f08051e;
    public static final int tt_seek_thumb_fullscreen = 0x7f08051f;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f080520;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f080521;
    public static final int tt_seek_thumb_normal = 0x7f080522;
    public static final int tt_seek_thumb_press = 0x7f080523;
    public static final int tt_shadow_btn_back = 0x7f080524;
    /**
     * The _withoutnight names are separate IDs from their plain twins, for example 0x7f080524 for
     * tt_shadow_btn_back and 0x7f080525 for this one. Selecting one is the caller's job.
     */
    public static final int tt_shadow_btn_back_withoutnight = 0x7f080525;
    public static final int tt_shadow_fullscreen_top = 0x7f080526;
    public static final int tt_shadow_lefterback_titlebar = 0x7f080527;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f080528;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080529;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08052a;
    public static final int tt_shrink_fullscreen = 0x7f08052b;
    public static final int tt_shrink_video = 0x7f08052c;
    public static final int tt_skip_btn = 0x7f08052d;
    public static final int tt_skip_btn_wrapper = 0x7f08052e;
    /**
     * The tt_slide_up_ numbers sort as text, not as integers, and their IDs follow that text
     * order. tt_slide_up_1 is 0x7f08052f, tt_slide_up_10 through _15 are 0x7f080530 to 0x7f080535,
     * and tt_slide_up_2 through _9 are 0x7f080536 to 0x7f08053d. Looping over IDs from 0x7f08052f
     * upward therefore visits frames 1, 10 to 15, then 2 to 9. For numeric order, build the array
     * from the named fields 1, 2, 3 up to 15.
     */
    public static final int tt_slide_up_1 = 0x7f08052f;
    public static final int tt_slide_up_10 = 0x7f080530;
    public static final int tt_slide_up_11 = 0x7f080531;
    public static final int tt_slide_up_12 = 0x7f080532;
    public static final int tt_slide_up_13 = 0x7f080533;
    public static final int tt_slide_up_14 = 0x7f080534;
    public static final int tt_slide_up_15 = 0x7f080535;
    public static final int tt_slide_up_2 = 0x7f080536;
    public static final int tt_slide_up_3 = 0x7f080537;
    public static final int tt_slide_up_4 = 0x7f080538;
    public static final int tt_slide_up_5 = 0x7f080539;
    public static final int tt_slide_up_6 = 0x7f08053a;
    public static final int tt_slide_up_7 = 0x7f08053b;
    public static final int tt_slide_up_8 = 0x7f08053c;
    public static final int tt_slide_up_9 = 0x7f08053d;
    public static final int tt_splash_brush_bg = 0x7f08053e;
    public static final int tt_splash_hand = 0x7f08053f;
    public static final int tt_splash_hand2 = 0x7f080540;
    public static final int tt_splash_hand3 = 0x7f080541;
    public static final int tt_splash_mute = 0x7f080542;
    public static final int tt_splash_rock = 0x7f080543;
    public static final int tt_splash_shake_hand = 0x7f080544;
    public static final int tt_splash_slide_right_bg = 0x7f080545;
    public static final int tt_splash_slide_right_circle = 0x7f080546;
    /**
     * This is the only numbered tt_splash_slide_up_ entry. It is a separate constant (0x7f080547)
     * from tt_slide_up_10 (0x7f080530), despite the shared suffix.
     */
    public static final int tt_splash_slide_up_10 = 0x7f080547;
    public static final int tt_splash_slide_up_arrow = 0x7f080548;
    public static final int tt_splash_slide_up_bg = 0x7f080549;
    public static final int tt_splash_slide_up_circle = 0x7f08054a;
    public static final int tt_splash_slide_up_finger = 0x7f08054b;
    public static final int tt_splash_twist = 0x7f08054c;
    public static final int tt_splash_unlock_btn_bg = 0x7f08054d;
    public static final int tt_splash_unlock_icon_empty = 0x7f08054e;
    public static final int tt_splash_unlock_image_arrow = 0x7f08054f;
    public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f080550;
    public static final int tt_splash_unlock_image_go = 0x7f080551;
    public static final int tt_splash_unmute = 0x7f080552;
    public static final int tt_star = 0x7f080553;
    public static final int tt_star_thick = 0x7f080554;
    public static final int tt_stop_movebar_textpage = 0x7f080555;
    public static final int tt_suggestion_logo = 0x7f080556;
    public static final int tt_titlebar_close = 0x7f080557;
    public static final int tt_titlebar_close_drawable = 0x7f080558;
    public static final int tt_titlebar_close_for_dark = 0x7f080559;
    public static final int tt_titlebar_close_press = 0x7f08055a;
    public static final int tt_titlebar_close_press_for_dark = 0x7f08055b;
    /**
     * The titlebar close entries include _press, _seletor and their _for_dark forms, seven
     * separate IDs from 0x7f080557 to 0x7f08055d. Each has to be referenced by its own field.
     */
    public static final int tt_titlebar_close_seletor = 0x7f08055c;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f08055d;
    public static final int tt_unmute = 0x7f08055e;
    public static final int tt_unmute_wrapper = 0x7f08055f;
    public static final int tt_up_slide = 0x7f080560;
    public static final int tt_user = 0x7f080561;
    public static final int tt_user_info = 0x7f080562;
    public static final int tt_video_black_desc_gradient = 0x7f080563;
    public static final int tt_video_close = 0x7f080564;
    public static final int tt_video_close_drawable = 0x7f080565;
    public static final int tt_video_loading_progress_bar = 0x7f080566;
    public static final int tt_video_progress = 0x7f080567;
    public static final int tt_video_progress_drawable = 0x7f080568;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f080569;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08056a;
    public static final int tt_white_righterbackicon_titlebar = 0x7f08056b;
    public static final int tt_white_slide_up = 0x7f08056c;
    /**
     * tt_wriggle_union and tt_wriggle_union_white hold 0x7f08056d and 0x7f08056e, the highest
     * values declared. Every constant here therefore falls between 0x7f08003a and 0x7f08056e.
     */
    public static final int tt_wriggle_union = 0x7f08056d;
    public static final int tt_wriggle_union_white = 0x7f08056e;
}
