/*
 * Holds a fixed table of named int constants in a final class, with no methods and no state beyond
 * these values. Every field is public static final and set to a literal, so each is a compile-time
 * constant that Java copies into any class reading it; a changed value reaches those classes only
 * after they are recompiled. The values rise strictly from the first constant to the last, so no
 * two are equal and any set of them can serve as distinct case labels in one switch. Names group
 * by prefix, and values run without gaps inside some groups and jump between others.
 */
package com.draveto.module.smartapp.style.defaultstyle;

/**
 * Members are read through the class name, for example DefaultStyleStrings.not_set, and need no
 * instance, since every field here is static.
 */
public final class DefaultStyleStrings {
    /**
     * The first run holds 27 constants with the abc_ prefix, from 2131623936 here to 2131623962 at
     * abc_toolbar_collapse_description, each one exactly 1 greater than the one before it.
     */
    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    public static final int abc_menu_alt_shortcut_label = 2131623944;

    public static final int abc_menu_ctrl_shortcut_label = 2131623945;

    public static final int abc_menu_delete_shortcut_label = 2131623946;

    public static final int abc_menu_enter_shortcut_label = 2131623947;

    public static final int abc_menu_function_shortcut_label = 2131623948;

    public static final int abc_menu_meta_shortcut_label = 2131623949;

    public static final int abc_menu_shift_shortcut_label = 2131623950;

    public static final int abc_menu_space_shortcut_label = 2131623951;

    public static final int abc_menu_sym_shortcut_label = 2131623952;

    public static final int abc_prepend_shortcut_label = 2131623953;

    public static final int abc_search_hint = 2131623954;

    public static final int abc_searchview_description_clear = 2131623955;

    public static final int abc_searchview_description_query = 2131623956;

    public static final int abc_searchview_description_search = 2131623957;

    public static final int abc_searchview_description_submit = 2131623958;

    public static final int abc_searchview_description_voice = 2131623959;

    public static final int abc_shareactionprovider_share_with = 2131623960;

    public static final int abc_shareactionprovider_share_with_application = 2131623961;

    public static final int abc_toolbar_collapse_description = 2131623962;

    /**
     * Values jump here: the abc_ run ends at 2131623962 and this constant is 2131623985, 23
     * higher, so none of the 22 numbers between them is used in this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131623985;

    /**
     * From here to clear_text_end_icon_content_description, seven constants take the consecutive
     * values 2131623991 through 2131623997, 6 above appbar_scrolling_view_behavior at the start.
     */
    public static final int bottom_sheet_behavior = 2131623991;

    public static final int bottomsheet_action_expand_halfway = 2131623992;

    public static final int character_counter_content_description = 2131623993;

    public static final int character_counter_overflowed_content_description = 2131623994;

    public static final int character_counter_pattern = 2131623995;

    public static final int chip_text = 2131623996;

    public static final int clear_text_end_icon_content_description = 2131623997;

    /**
     * copy jumps to 2131624042, 45 above the 2131623997 just before it.
     */
    public static final int copy = 2131624042;

    /**
     * error_icon_content_description through exposed_dropdown_menu_content_description take
     * 2131624060 to 2131624062, and the two fab_transformation_ constants follow at 2131624066 and
     * 2131624067, leaving three unused values between the groups.
     */
    public static final int error_icon_content_description = 2131624060;

    public static final int expand_button_title = 2131624061;

    public static final int exposed_dropdown_menu_content_description = 2131624062;

    public static final int fab_transformation_scrim_behavior = 2131624066;

    public static final int fab_transformation_sheet_behavior = 2131624067;

    /**
     * hide_bottom_view_on_scroll_behavior and icon_content_description are adjacent at 2131624116
     * and 2131624117, while item_view_role_description skips 2131624118 and takes 2131624119.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131624116;

    public static final int icon_content_description = 2131624117;

    public static final int item_view_role_description = 2131624119;

    /**
     * The 20 material_ constants run without a gap from 2131624122 here to 2131624141 at
     * material_timepicker_text_input_mode_description, 3 above item_view_role_description.
     */
    public static final int material_clock_display_divider = 2131624122;

    public static final int material_clock_toggle_content_description = 2131624123;

    public static final int material_hour_selection = 2131624124;

    public static final int material_hour_suffix = 2131624125;

    public static final int material_minute_selection = 2131624126;

    public static final int material_minute_suffix = 2131624127;

    public static final int material_motion_easing_accelerated = 2131624128;

    public static final int material_motion_easing_decelerated = 2131624129;

    public static final int material_motion_easing_emphasized = 2131624130;

    public static final int material_motion_easing_linear = 2131624131;

    public static final int material_motion_easing_standard = 2131624132;

    public static final int material_slider_range_end = 2131624133;

    public static final int material_slider_range_start = 2131624134;

    public static final int material_timepicker_am = 2131624135;

    public static final int material_timepicker_clock_mode_description = 2131624136;

    public static final int material_timepicker_hour = 2131624137;

    public static final int material_timepicker_minute = 2131624138;

    public static final int material_timepicker_pm = 2131624139;

    public static final int material_timepicker_select_time = 2131624140;

    public static final int material_timepicker_text_input_mode_description = 2131624141;

    /**
     * The 35 mtrl_ constants continue from 2131624164 to 2131624198 at
     * mtrl_picker_toggle_to_year_selection, again 1 apart, after a jump of 23 from the last
     * material_ value.
     */
    public static final int mtrl_badge_numberless_content_description = 2131624164;

    public static final int mtrl_chip_close_icon_content_description = 2131624165;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131624166;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131624167;

    public static final int mtrl_picker_a11y_next_month = 2131624168;

    public static final int mtrl_picker_a11y_prev_month = 2131624169;

    public static final int mtrl_picker_announce_current_selection = 2131624170;

    public static final int mtrl_picker_cancel = 2131624171;

    public static final int mtrl_picker_confirm = 2131624172;

    public static final int mtrl_picker_date_header_selected = 2131624173;

    public static final int mtrl_picker_date_header_title = 2131624174;

    public static final int mtrl_picker_date_header_unselected = 2131624175;

    public static final int mtrl_picker_day_of_week_column_header = 2131624176;

    public static final int mtrl_picker_invalid_format = 2131624177;

    public static final int mtrl_picker_invalid_format_example = 2131624178;

    public static final int mtrl_picker_invalid_format_use = 2131624179;

    public static final int mtrl_picker_invalid_range = 2131624180;

    public static final int mtrl_picker_navigate_to_year_description = 2131624181;

    public static final int mtrl_picker_out_of_range = 2131624182;

    public static final int mtrl_picker_range_header_only_end_selected = 2131624183;

    public static final int mtrl_picker_range_header_only_start_selected = 2131624184;

    public static final int mtrl_picker_range_header_selected = 2131624185;

    public static final int mtrl_picker_range_header_title = 2131624186;

    public static final int mtrl_picker_range_header_unselected = 2131624187;

    public static final int mtrl_picker_save = 2131624188;

    public static final int mtrl_picker_text_input_date_hint = 2131624189;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624190;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624191;

    public static final int mtrl_picker_text_input_day_abbr = 2131624192;

    public static final int mtrl_picker_text_input_month_abbr = 2131624193;

    public static final int mtrl_picker_text_input_year_abbr = 2131624194;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624195;

    public static final int mtrl_picker_toggle_to_day_selection = 2131624196;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624197;

    public static final int mtrl_picker_toggle_to_year_selection = 2131624198;

    /**
     * not_set at 2131624199 follows the mtrl_ run directly; password_toggle_content_description
     * skips 2131624200, and the four path_ constants then fill 2131624202 to 2131624205.
     */
    public static final int not_set = 2131624199;

    public static final int password_toggle_content_description = 2131624201;

    public static final int path_password_eye = 2131624202;

    public static final int path_password_eye_mask_strike_through = 2131624203;

    public static final int path_password_eye_mask_visible = 2131624204;

    public static final int path_password_strike_through = 2131624205;

    /**
     * preference_copied, search_menu_title and smartad_loading sit apart at 2131624208, 2131624224
     * and 2131624227, so each lies 3, 16 and 3 above the value before it.
     */
    public static final int preference_copied = 2131624208;

    public static final int search_menu_title = 2131624224;

    public static final int smartad_loading = 2131624227;

    /**
     * The 33 smartapp_default_style_ constants form one gap-free run from 2131624229 here to
     * 2131624261 at smartapp_default_style_version_code, starting 2 above smartad_loading.
     */
    public static final int smartapp_default_style_about_title = 2131624229;

    public static final int smartapp_default_style_app_version = 2131624230;

    public static final int smartapp_default_style_channel_name = 2131624231;

    public static final int smartapp_default_style_feedback_button_left = 2131624232;

    public static final int smartapp_default_style_feedback_button_right = 2131624233;

    public static final int smartapp_default_style_feedback_contact_hint = 2131624234;

    public static final int smartapp_default_style_feedback_contact_label = 2131624235;

    public static final int smartapp_default_style_feedback_description_hint = 2131624236;

    public static final int smartapp_default_style_feedback_description_label = 2131624237;

    public static final int smartapp_default_style_feedback_title = 2131624238;

    public static final int smartapp_default_style_feedback_toast_please_input = 2131624239;

    public static final int smartapp_default_style_feedback_toast_send_complete = 2131624240;

    public static final int smartapp_default_style_feedback_toast_send_failed = 2131624241;

    public static final int smartapp_default_style_open_operation_app = 2131624242;

    public static final int smartapp_default_style_package_name = 2131624243;

    public static final int smartapp_default_style_pay_btn_pay = 2131624244;

    public static final int smartapp_default_style_pay_btn_watch_ad = 2131624245;

    public static final int smartapp_default_style_pay_message = 2131624246;

    public static final int smartapp_default_style_pay_title = 2131624247;

    public static final int smartapp_default_style_privacy_policy_btn_agree = 2131624248;

    public static final int smartapp_default_style_privacy_policy_btn_disagree = 2131624249;

    public static final int smartapp_default_style_privacy_policy_dialog_message = 2131624250;

    public static final int smartapp_default_style_privacy_policy_dialog_privacy_policy = 2131624251;

    public static final int smartapp_default_style_privacy_policy_dialog_terms_service = 2131624252;

    public static final int smartapp_default_style_privacy_policy_dialog_title = 2131624253;

    public static final int smartapp_default_style_remove_ads_btn_pay = 2131624254;

    public static final int smartapp_default_style_remove_ads_message = 2131624255;

    public static final int smartapp_default_style_remove_ads_title = 2131624256;

    public static final int smartapp_default_style_settings = 2131624257;

    public static final int smartapp_default_style_unlock_btn_watch_ad = 2131624258;

    public static final int smartapp_default_style_unlock_message = 2131624259;

    public static final int smartapp_default_style_unlock_title = 2131624260;

    public static final int smartapp_default_style_version_code = 2131624261;

    /**
     * status_bar_notification_info_overflow and summary_collapsed_preference_list carry the
     * smartapp_default_style_ run on at 2131624262 and 2131624263, so 35 values in a row end here.
     */
    public static final int status_bar_notification_info_overflow = 2131624262;

    public static final int summary_collapsed_preference_list = 2131624263;

    /**
     * The two v7_preference_ constants jump 135 past 2131624263 to 2131624398 and close the table
     * at 2131624399, the largest value here, which is still 15859248 below Integer.MAX_VALUE, so
     * none of these ints is near overflow.
     */
    public static final int v7_preference_off = 2131624398;

    public static final int v7_preference_on = 2131624399;
}
