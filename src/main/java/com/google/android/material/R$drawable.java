/*
 * Maps drawable names to int resource IDs held as compile-time constants, one public static final
 * field per drawable, with no methods, no mutable state and no call order to respect. A caller
 * reads a field such as mtrl_switch_thumb and can hand the int to an Android resource lookup
 * instead of naming the drawable by string. Every value begins with 0x7f08, and the values rise
 * strictly as the field names go up in alphabetical order. Each field is a constant expression, so
 * javac copies its value into any class that reads it, and a changed value only reaches that class
 * once it is recompiled.
 */
package com.google.android.material;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. Every field is static, so an instance would carry no data of its own. Field names must
 * match the drawable names character for character, because callers select a drawable purely by
 * which field they read.
 */
public final class R$drawable {
  /**
   * The abc_ fields form one unbroken run from 0x7f08003A through abc_vector_test at 0x7f080088,
   * which is 79 values in steps of exactly one. For example, abc_btn_check_material (0x7f08003D)
   * is abc_btn_borderless_material (0x7f08003C) plus one, but that adjacency is only a property of
   * these particular values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08003A;

  public static final int abc_action_bar_item_background_material=0x7f08003B;

  public static final int abc_btn_borderless_material=0x7f08003C;

  public static final int abc_btn_check_material=0x7f08003D;

  public static final int abc_btn_check_material_anim=0x7f08003E;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08003F;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f080040;

  public static final int abc_btn_colored_material=0x7f080041;

  public static final int abc_btn_default_mtrl_shape=0x7f080042;

  public static final int abc_btn_radio_material=0x7f080043;

  public static final int abc_btn_radio_material_anim=0x7f080044;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080045;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080046;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080047;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080048;

  public static final int abc_cab_background_internal_bg=0x7f080049;

  public static final int abc_cab_background_top_material=0x7f08004A;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f08004B;

  public static final int abc_control_background_material=0x7f08004C;

  public static final int abc_dialog_material_background=0x7f08004D;

  public static final int abc_edit_text_material=0x7f08004E;

  public static final int abc_ic_ab_back_material=0x7f08004F;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080050;

  public static final int abc_ic_clear_material=0x7f080051;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080052;

  public static final int abc_ic_go_search_api_material=0x7f080053;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080054;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080055;

  public static final int abc_ic_menu_overflow_material=0x7f080056;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080057;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080058;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080059;

  public static final int abc_ic_search_api_material=0x7f08005A;

  public static final int abc_ic_voice_search_api_material=0x7f08005B;

  public static final int abc_item_background_holo_dark=0x7f08005C;

  public static final int abc_item_background_holo_light=0x7f08005D;

  public static final int abc_list_divider_material=0x7f08005E;

  public static final int abc_list_divider_mtrl_alpha=0x7f08005F;

  public static final int abc_list_focused_holo=0x7f080060;

  public static final int abc_list_longpressed_holo=0x7f080061;

  public static final int abc_list_pressed_holo_dark=0x7f080062;

  public static final int abc_list_pressed_holo_light=0x7f080063;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080064;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080065;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080066;

  public static final int abc_list_selector_disabled_holo_light=0x7f080067;

  public static final int abc_list_selector_holo_dark=0x7f080068;

  public static final int abc_list_selector_holo_light=0x7f080069;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08006A;

  public static final int abc_popup_background_mtrl_mult=0x7f08006B;

  public static final int abc_ratingbar_indicator_material=0x7f08006C;

  public static final int abc_ratingbar_material=0x7f08006D;

  public static final int abc_ratingbar_small_material=0x7f08006E;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08006F;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080070;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080071;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080072;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080073;

  public static final int abc_seekbar_thumb_material=0x7f080074;

  public static final int abc_seekbar_tick_mark_material=0x7f080075;

  public static final int abc_seekbar_track_material=0x7f080076;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080077;

  public static final int abc_spinner_textfield_background_material=0x7f080078;

  public static final int abc_star_black_48dp=0x7f080079;

  public static final int abc_star_half_black_48dp=0x7f08007A;

  public static final int abc_switch_thumb_material=0x7f08007B;

  public static final int abc_switch_track_mtrl_alpha=0x7f08007C;

  public static final int abc_tab_indicator_material=0x7f08007D;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08007E;

  public static final int abc_text_cursor_material=0x7f08007F;

  public static final int abc_text_select_handle_left_mtrl=0x7f080080;

  public static final int abc_text_select_handle_middle_mtrl=0x7f080081;

  public static final int abc_text_select_handle_right_mtrl=0x7f080082;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080083;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080084;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080085;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080086;

  public static final int abc_textfield_search_material=0x7f080087;

  /**
   * This is the end of the contiguous abc_ run. The next field jumps from 0x7f080088 to
   * 0x7f080127, a step of 0x9F, so deriving one ID from another by adding an offset gives a wrong
   * drawable as soon as it crosses a block border.
   */
  public static final int abc_vector_test=0x7f080088;

  /**
   * These two avd_ values sit next to each other at 0x127 and 0x128. The names
   * m3_avd_hide_password and m3_avd_show_password further down hold their own separate IDs (0x3C7
   * and 0x3C8), so switching between the two styles means reading a different field, not adjusting
   * a number.
   */
  public static final int avd_hide_password=0x7f080127;

  public static final int avd_show_password=0x7f080128;

  /**
   * The four btn_checkbox_ IDs run consecutively from 0x16F to 0x172, and the btn_radio_ IDs then
   * resume at 0x186, a step of 0x14. Each state name and each name containing to_ has its own
   * field and value.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f08016F;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080170;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080171;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080172;

  public static final int btn_radio_off_mtrl=0x7f080186;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080187;

  public static final int btn_radio_on_mtrl=0x7f080188;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080189;

  /**
   * The design_ entries run from 0x1DE to 0x1E1, and design_snackbar_background then jumps to
   * 0x1EA, a step of 9, so even fields sharing a prefix need not be contiguous.
   */
  public static final int design_fab_background=0x7f0801DE;

  public static final int design_ic_visibility=0x7f0801DF;

  public static final int design_ic_visibility_off=0x7f0801E0;

  public static final int design_password_eye=0x7f0801E1;

  public static final int design_snackbar_background=0x7f0801EA;

  /**
   * The ic_ values are scattered: 0x31C, 0x329, 0x32A, 0x347, then 0x34B to 0x34D, then 0x356 to
   * 0x359, then 0x37B. They keep ascending with the name order, yet they only occasionally step by
   * one.
   */
  public static final int ic_arrow_back_black_24=0x7f08031C;

  public static final int ic_clear_black_24=0x7f080329;

  public static final int ic_clock_black_24dp=0x7f08032A;

  public static final int ic_keyboard_black_24dp=0x7f080347;

  public static final int ic_m3_chip_check=0x7f08034B;

  public static final int ic_m3_chip_checked_circle=0x7f08034C;

  public static final int ic_m3_chip_close=0x7f08034D;

  public static final int ic_mtrl_checked_circle=0x7f080356;

  public static final int ic_mtrl_chip_checked_black=0x7f080357;

  public static final int ic_mtrl_chip_checked_circle=0x7f080358;

  public static final int ic_mtrl_chip_close_circle=0x7f080359;

  public static final int ic_search_black_24=0x7f08037B;

  /**
   * The eleven m3_ fields are contiguous from 0x3C6 to 0x3D0. Because values follow alphabetical
   * order, m3_ sorts and numbers after every ic_ field and before every material_ field.
   */
  public static final int m3_appbar_background=0x7f0803C6;

  public static final int m3_avd_hide_password=0x7f0803C7;

  public static final int m3_avd_show_password=0x7f0803C8;

  public static final int m3_password_eye=0x7f0803C9;

  public static final int m3_popupmenu_background_overlay=0x7f0803CA;

  public static final int m3_radiobutton_ripple=0x7f0803CB;

  public static final int m3_selection_control_ripple=0x7f0803CC;

  public static final int m3_tabs_background=0x7f0803CD;

  public static final int m3_tabs_line_indicator=0x7f0803CE;

  public static final int m3_tabs_rounded_line_indicator=0x7f0803CF;

  public static final int m3_tabs_transparent_background=0x7f0803D0;

  /**
   * The ten material_ fields run without a break from 0x3D4 to 0x3DD. The arrow names left, next,
   * previous and right each have their own distinct value rather than sharing one.
   */
  public static final int material_cursor_drawable=0x7f0803D4;

  public static final int material_ic_calendar_black_24dp=0x7f0803D5;

  public static final int material_ic_clear_black_24dp=0x7f0803D6;

  public static final int material_ic_edit_black_24dp=0x7f0803D7;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0803D8;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0803D9;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0803DA;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0803DB;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0803DC;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0803DD;

  /**
   * The mtrl_ fields form a single run of 37 values, from 0x40A at mtrl_bottomsheet_drag_handle to
   * 0x42E at mtrl_tabs_default_indicator.
   */
  public static final int mtrl_bottomsheet_drag_handle=0x7f08040A;

  /**
   * The mtrl_checkbox_button_icon_ names cover checked, unchecked and indeterminate in both
   * directions. For example, checked_unchecked is 0x40F and unchecked_checked is 0x412, so
   * reversing the word order picks a different ID.
   */
  public static final int mtrl_checkbox_button=0x7f08040B;

  public static final int mtrl_checkbox_button_checked_unchecked=0x7f08040C;

  public static final int mtrl_checkbox_button_icon=0x7f08040D;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f08040E;

  public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f08040F;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f080410;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f080411;

  public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f080412;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f080413;

  public static final int mtrl_checkbox_button_unchecked_checked=0x7f080414;

  public static final int mtrl_dialog_background=0x7f080415;

  public static final int mtrl_dropdown_arrow=0x7f080416;

  public static final int mtrl_ic_arrow_drop_down=0x7f080417;

  public static final int mtrl_ic_arrow_drop_up=0x7f080418;

  public static final int mtrl_ic_cancel=0x7f080419;

  public static final int mtrl_ic_check_mark=0x7f08041A;

  public static final int mtrl_ic_checkbox_checked=0x7f08041B;

  public static final int mtrl_ic_checkbox_unchecked=0x7f08041C;

  public static final int mtrl_ic_error=0x7f08041D;

  public static final int mtrl_ic_indeterminate=0x7f08041E;

  public static final int mtrl_navigation_bar_item_background=0x7f08041F;

  public static final int mtrl_popupmenu_background=0x7f080420;

  public static final int mtrl_popupmenu_background_overlay=0x7f080421;

  /**
   * Word order also matters among the mtrl_switch_thumb_ names. checked_unchecked is 0x425 while
   * unchecked_checked is 0x42A, and pressed_checked (0x427) differs from checked_pressed (0x424).
   * Swapping two words in a name therefore selects a different drawable.
   */
  public static final int mtrl_switch_thumb=0x7f080422;

  public static final int mtrl_switch_thumb_checked=0x7f080423;

  public static final int mtrl_switch_thumb_checked_pressed=0x7f080424;

  public static final int mtrl_switch_thumb_checked_unchecked=0x7f080425;

  public static final int mtrl_switch_thumb_pressed=0x7f080426;

  public static final int mtrl_switch_thumb_pressed_checked=0x7f080427;

  public static final int mtrl_switch_thumb_pressed_unchecked=0x7f080428;

  public static final int mtrl_switch_thumb_unchecked=0x7f080429;

  public static final int mtrl_switch_thumb_unchecked_checked=0x7f08042A;

  public static final int mtrl_switch_thumb_unchecked_pressed=0x7f08042B;

  public static final int mtrl_switch_track=0x7f08042C;

  public static final int mtrl_switch_track_decoration=0x7f08042D;

  public static final int mtrl_tabs_default_indicator=0x7f08042E;

  /**
   * navigation_empty_icon at 0x432 sits 4 above mtrl_tabs_default_indicator at 0x42E and 2 below
   * the first notification_ value at 0x434, so neither neighbour is adjacent to it.
   */
  public static final int navigation_empty_icon=0x7f080432;

  /**
   * The notification_ IDs are contiguous from 0x434 to 0x43E, and
   * notify_panel_notification_icon_bg follows at 0x43F. notify sorts after notification because
   * 'y' sorts after 'i'.
   */
  public static final int notification_action_background=0x7f080434;

  public static final int notification_bg=0x7f080435;

  public static final int notification_bg_low=0x7f080436;

  public static final int notification_bg_low_normal=0x7f080437;

  public static final int notification_bg_low_pressed=0x7f080438;

  public static final int notification_bg_normal=0x7f080439;

  public static final int notification_bg_normal_pressed=0x7f08043A;

  public static final int notification_icon_background=0x7f08043B;

  public static final int notification_template_icon_bg=0x7f08043C;

  public static final int notification_template_icon_low_bg=0x7f08043D;

  public static final int notification_tile_bg=0x7f08043E;

  public static final int notify_panel_notification_icon_bg=0x7f08043F;

  /**
   * test_level_drawable at 0x4A7 is followed by the two tooltip_frame_ IDs at 0x4AA and 0x4AB.
   * tooltip_frame_light, at 0x7f0804AB, is the highest value in the class and the last in name
   * order.
   */
  public static final int test_level_drawable=0x7f0804A7;

  public static final int tooltip_frame_dark=0x7f0804AA;

  public static final int tooltip_frame_light=0x7f0804AB;
}
