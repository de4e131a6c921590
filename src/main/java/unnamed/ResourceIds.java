/*
 * Declares named int constants and nothing else: 52 in StringIds and 294 in DrawableIds, with no
 * methods, no changing state and no code that runs. Inside each nested class the values rise
 * strictly in the order the names are listed, and that order is the character order of the names,
 * so a name's place in the list and its number agree. The values come in runs of consecutive
 * numbers separated by gaps, and no constant here takes a value inside a gap. Every field is
 * static final and set from a literal, so it is a compile-time constant that the Java compiler
 * copies into any class that reads it. Callers therefore see a changed value only after they are
 * recompiled.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Holds values from 2131689473 to 2131689629, all larger than the largest DrawableIds value,
     * 2131165770, so no number appears in both nested classes and a value alone shows which of the
     * two it belongs to.
     */
    public static final class StringIds {

        /**
         * First of 29 consecutive values: this one is 2131689473 and each following constant adds
         * one, so abc_toolbar_collapse_description, the 29th, is 2131689473 + 28 = 2131689501.
         */
        public static final int abc_action_bar_home_description = 2131689473;

        public static final int abc_action_bar_up_description = 2131689474;

        public static final int abc_action_menu_overflow_description = 2131689475;

        public static final int abc_action_mode_done = 2131689476;

        public static final int abc_activity_chooser_view_see_all = 2131689477;

        /**
         * Follows abc_activity_chooser_view_see_all because the underscore sorts before the letter
         * c, so it takes the next value, 2131689478.
         */
        public static final int abc_activitychooserview_choose_application = 2131689478;

        /**
         * abc_capital_off sorts before abc_capital_on because f precedes n, which is why it holds
         * the smaller value of the pair, 2131689479 against 2131689480.
         */
        public static final int abc_capital_off = 2131689479;

        public static final int abc_capital_on = 2131689480;

        /**
         * The twelve font family constants fill 2131689481 to 2131689492 in character order, so
         * display_1 to display_4 take 2131689485 to 2131689488 and title, the last name, takes
         * 2131689492.
         */
        public static final int abc_font_family_body_1_material = 2131689481;

        public static final int abc_font_family_body_2_material = 2131689482;

        public static final int abc_font_family_button_material = 2131689483;

        public static final int abc_font_family_caption_material = 2131689484;

        public static final int abc_font_family_display_1_material = 2131689485;

        public static final int abc_font_family_display_2_material = 2131689486;

        public static final int abc_font_family_display_3_material = 2131689487;

        public static final int abc_font_family_display_4_material = 2131689488;

        public static final int abc_font_family_headline_material = 2131689489;

        public static final int abc_font_family_menu_material = 2131689490;

        public static final int abc_font_family_subhead_material = 2131689491;

        public static final int abc_font_family_title_material = 2131689492;

        /**
         * Comes before the abc_searchview names since the underscore sorts before v; it takes
         * 2131689493 and the five searchview constants take 2131689494 through 2131689498.
         */
        public static final int abc_search_hint = 2131689493;

        public static final int abc_searchview_description_clear = 2131689494;

        public static final int abc_searchview_description_query = 2131689495;

        public static final int abc_searchview_description_search = 2131689496;

        public static final int abc_searchview_description_submit = 2131689497;

        public static final int abc_searchview_description_voice = 2131689498;

        public static final int abc_shareactionprovider_share_with = 2131689499;

        public static final int abc_shareactionprovider_share_with_application = 2131689500;

        public static final int abc_toolbar_collapse_description = 2131689501;

        /**
         * Starts a second run after a gap: the previous value is 2131689501 and this one is
         * 2131689584, so the 82 numbers from 2131689502 to 2131689583 belong to no constant here.
         * The run holds 19 consecutive values, up to mr_controller_volume_slider at 2131689602.
         */
        public static final int mr_button_content_description = 2131689584;

        public static final int mr_cast_button_connected = 2131689585;

        public static final int mr_cast_button_connecting = 2131689586;

        public static final int mr_cast_button_disconnected = 2131689587;

        public static final int mr_chooser_searching = 2131689588;

        public static final int mr_chooser_title = 2131689589;

        /**
         * The thirteen mr_controller constants run from album_art at 2131689590 to volume_slider
         * at 2131689602; stop (2131689600) precedes stop_casting (2131689601) because a name sorts
         * before any longer name that starts with it.
         */
        public static final int mr_controller_album_art = 2131689590;

        public static final int mr_controller_casting_screen = 2131689591;

        public static final int mr_controller_close_description = 2131689592;

        public static final int mr_controller_collapse_group = 2131689593;

        public static final int mr_controller_disconnect = 2131689594;

        public static final int mr_controller_expand_group = 2131689595;

        public static final int mr_controller_no_info_available = 2131689596;

        public static final int mr_controller_no_media_selected = 2131689597;

        public static final int mr_controller_pause = 2131689598;

        public static final int mr_controller_play = 2131689599;

        public static final int mr_controller_stop = 2131689600;

        public static final int mr_controller_stop_casting = 2131689601;

        public static final int mr_controller_volume_slider = 2131689602;

        /**
         * The four values 2131689603 through 2131689606 are skipped, and this pair takes
         * 2131689607 and 2131689608.
         */
        public static final int mr_system_route_name = 2131689607;

        public static final int mr_user_route_category_name = 2131689608;

        /**
         * Another gap of 19 values, 2131689609 through 2131689627, puts the last pair at
         * 2131689628 and 2131689629, the largest values in StringIds.
         */
        public static final int search_menu_title = 2131689628;

        public static final int status_bar_notification_info_overflow = 2131689629;

    }

    /**
     * Holds values between 2131165185 and 2131165770 in 11 runs of consecutive numbers; every one
     * is below the smallest StringIds value, 2131689473.
     */
    public static final class DrawableIds {
        /**
         * Opens an 83-value run ending at abc_vector_test; counting from zero, the constant at
         * position n in this run holds 2131165185 + n, so position 82 gives 2131165267.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165185;

        public static final int abc_action_bar_item_background_material = 2131165186;

        public static final int abc_btn_borderless_material = 2131165187;

        public static final int abc_btn_check_material = 2131165188;

        /**
         * The suffixes 000 and 015 do not set the spacing: the two names sit next to each other in
         * character order, so they take adjacent values 2131165189 and 2131165190.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;

        public static final int abc_btn_colored_material = 2131165191;

        public static final int abc_btn_default_mtrl_shape = 2131165192;

        public static final int abc_btn_radio_material = 2131165193;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165194;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165195;

        /**
         * As with the check pair, the suffixes 00001 and 00012 only decide order, and the two
         * names take adjacent values 2131165196 and 2131165197.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165196;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165197;

        public static final int abc_cab_background_internal_bg = 2131165198;

        public static final int abc_cab_background_top_material = 2131165199;

        public static final int abc_cab_background_top_mtrl_alpha = 2131165200;

        public static final int abc_control_background_material = 2131165201;

        public static final int abc_dialog_material_background = 2131165202;

        public static final int abc_edit_text_material = 2131165203;

        public static final int abc_ic_ab_back_material = 2131165204;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165205;

        public static final int abc_ic_clear_material = 2131165206;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165207;

        public static final int abc_ic_go_search_api_material = 2131165208;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165209;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165210;

        public static final int abc_ic_menu_overflow_material = 2131165211;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165212;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165213;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131165214;

        public static final int abc_ic_search_api_material = 2131165215;

        /**
         * The six star constants take 2131165216 to 2131165221; every plain black size sorts
         * before every half_black size since b precedes h, so black 48dp (2131165218) comes just
         * before half_black 16dp (2131165219).
         */
        public static final int abc_ic_star_black_16dp = 2131165216;

        public static final int abc_ic_star_black_36dp = 2131165217;

        public static final int abc_ic_star_black_48dp = 2131165218;

        public static final int abc_ic_star_half_black_16dp = 2131165219;

        public static final int abc_ic_star_half_black_36dp = 2131165220;

        public static final int abc_ic_star_half_black_48dp = 2131165221;

        public static final int abc_ic_voice_search_api_material = 2131165222;

        public static final int abc_item_background_holo_dark = 2131165223;

        public static final int abc_item_background_holo_light = 2131165224;

        public static final int abc_list_divider_mtrl_alpha = 2131165225;

        public static final int abc_list_focused_holo = 2131165226;

        public static final int abc_list_longpressed_holo = 2131165227;

        public static final int abc_list_pressed_holo_dark = 2131165228;

        public static final int abc_list_pressed_holo_light = 2131165229;

        /**
         * Inside abc_list_selector, background_transition sorts before disabled and disabled
         * before holo, so the dark and light pairs take 2131165230 and 2131165231, then 2131165232
         * and 2131165233, then 2131165234 and 2131165235.
         */
        public static final int abc_list_selector_background_transition_holo_dark = 2131165230;

        public static final int abc_list_selector_background_transition_holo_light = 2131165231;

        public static final int abc_list_selector_disabled_holo_dark = 2131165232;

        public static final int abc_list_selector_disabled_holo_light = 2131165233;

        public static final int abc_list_selector_holo_dark = 2131165234;

        public static final int abc_list_selector_holo_light = 2131165235;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;

        public static final int abc_popup_background_mtrl_mult = 2131165237;

        public static final int abc_ratingbar_indicator_material = 2131165238;

        public static final int abc_ratingbar_material = 2131165239;

        public static final int abc_ratingbar_small_material = 2131165240;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;

        public static final int abc_scrubber_track_mtrl_alpha = 2131165245;

        public static final int abc_seekbar_thumb_material = 2131165246;

        public static final int abc_seekbar_tick_mark_material = 2131165247;

        public static final int abc_seekbar_track_material = 2131165248;

        public static final int abc_spinner_mtrl_am_alpha = 2131165249;

        public static final int abc_spinner_textfield_background_material = 2131165250;

        public static final int abc_switch_thumb_material = 2131165251;

        public static final int abc_switch_track_mtrl_alpha = 2131165252;

        public static final int abc_tab_indicator_material = 2131165253;

        public static final int abc_tab_indicator_mtrl_alpha = 2131165254;

        /**
         * abc_text_cursor_material and the six text_select_handle names come before the
         * abc_textfield names because the underscore sorts before f; together they take 2131165255
         * through 2131165261.
         */
        public static final int abc_text_cursor_material = 2131165255;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;

        public static final int abc_text_select_handle_left_mtrl_light = 2131165257;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;

        public static final int abc_text_select_handle_right_mtrl_light = 2131165261;

        public static final int abc_textfield_activated_mtrl_alpha = 2131165262;

        public static final int abc_textfield_default_mtrl_alpha = 2131165263;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;

        public static final int abc_textfield_search_material = 2131165266;

        /**
         * Last of the first run at 2131165267; the next constant, ic_audiotrack_dark, is
         * 2131165401, leaving 133 values, 2131165268 through 2131165400, without a constant here.
         */
        public static final int abc_vector_test = 2131165267;

        public static final int ic_audiotrack_dark = 2131165401;

        public static final int ic_audiotrack_light = 2131165402;

        /**
         * A gap of 14 values, 2131165403 through 2131165416, comes before this pair at 2131165417
         * and 2131165418.
         */
        public static final int ic_dialog_close_dark = 2131165417;

        public static final int ic_dialog_close_light = 2131165418;

        /**
         * After 5 skipped values, starts 32 consecutive ones: collapse frame k is 2131165424 + k
         * and expand frame k is 2131165440 + k, for k from 0 to 15. The zero-padded two-digit
         * suffix keeps character order equal to frame order, so frame 02 still precedes frame 10.
         */
        public static final int ic_group_collapse_00 = 2131165424;

        public static final int ic_group_collapse_01 = 2131165425;

        public static final int ic_group_collapse_02 = 2131165426;

        public static final int ic_group_collapse_03 = 2131165427;

        public static final int ic_group_collapse_04 = 2131165428;

        public static final int ic_group_collapse_05 = 2131165429;

        public static final int ic_group_collapse_06 = 2131165430;

        public static final int ic_group_collapse_07 = 2131165431;

        public static final int ic_group_collapse_08 = 2131165432;

        public static final int ic_group_collapse_09 = 2131165433;

        public static final int ic_group_collapse_10 = 2131165434;

        public static final int ic_group_collapse_11 = 2131165435;

        public static final int ic_group_collapse_12 = 2131165436;

        public static final int ic_group_collapse_13 = 2131165437;

        public static final int ic_group_collapse_14 = 2131165438;

        public static final int ic_group_collapse_15 = 2131165439;

        /**
         * Follows collapse frame 15 directly, so expand frame 00 is 2131165424 + 16 = 2131165440.
         */
        public static final int ic_group_expand_00 = 2131165440;

        public static final int ic_group_expand_01 = 2131165441;

        public static final int ic_group_expand_02 = 2131165442;

        public static final int ic_group_expand_03 = 2131165443;

        public static final int ic_group_expand_04 = 2131165444;

        public static final int ic_group_expand_05 = 2131165445;

        public static final int ic_group_expand_06 = 2131165446;

        public static final int ic_group_expand_07 = 2131165447;

        public static final int ic_group_expand_08 = 2131165448;

        public static final int ic_group_expand_09 = 2131165449;

        public static final int ic_group_expand_10 = 2131165450;

        public static final int ic_group_expand_11 = 2131165451;

        public static final int ic_group_expand_12 = 2131165452;

        public static final int ic_group_expand_13 = 2131165453;

        public static final int ic_group_expand_14 = 2131165454;

        public static final int ic_group_expand_15 = 2131165455;

        /**
         * After 11 skipped values, 2131165456 to 2131165466, this pair takes 2131165467 and
         * 2131165468; then 2131165469 is skipped before ic_media_play_dark at 2131165470.
         */
        public static final int ic_media_pause_dark = 2131165467;

        public static final int ic_media_pause_light = 2131165468;

        public static final int ic_media_play_dark = 2131165470;

        public static final int ic_media_play_light = 2131165471;

        public static final int ic_media_stop_dark = 2131165472;

        public static final int ic_media_stop_light = 2131165473;

        /**
         * Starts a 129-value run ending with ic_mr_button_grey at 2131165603. Each frame k from 00
         * to 30 has a dark and then a light constant, so connected frame k dark is 2131165475 + 2k
         * and light is one more; k = 30 gives 2131165535 and 2131165536.
         */
        public static final int ic_mr_button_connected_00_dark = 2131165475;

        public static final int ic_mr_button_connected_00_light = 2131165476;

        public static final int ic_mr_button_connected_01_dark = 2131165477;

        public static final int ic_mr_button_connected_01_light = 2131165478;

        public static final int ic_mr_button_connected_02_dark = 2131165479;

        public static final int ic_mr_button_connected_02_light = 2131165480;

        public static final int ic_mr_button_connected_03_dark = 2131165481;

        public static final int ic_mr_button_connected_03_light = 2131165482;

        public static final int ic_mr_button_connected_04_dark = 2131165483;

        public static final int ic_mr_button_connected_04_light = 2131165484;

        public static final int ic_mr_button_connected_05_dark = 2131165485;

        public static final int ic_mr_button_connected_05_light = 2131165486;

        public static final int ic_mr_button_connected_06_dark = 2131165487;

        public static final int ic_mr_button_connected_06_light = 2131165488;

        public static final int ic_mr_button_connected_07_dark = 2131165489;

        public static final int ic_mr_button_connected_07_light = 2131165490;

        public static final int ic_mr_button_connected_08_dark = 2131165491;

        public static final int ic_mr_button_connected_08_light = 2131165492;

        public static final int ic_mr_button_connected_09_dark = 2131165493;

        public static final int ic_mr_button_connected_09_light = 2131165494;

        public static final int ic_mr_button_connected_10_dark = 2131165495;

        public static final int ic_mr_button_connected_10_light = 2131165496;

        public static final int ic_mr_button_connected_11_dark = 2131165497;

        public static final int ic_mr_button_connected_11_light = 2131165498;

        public static final int ic_mr_button_connected_12_dark = 2131165499;

        public static final int ic_mr_button_connected_12_light = 2131165500;

        public static final int ic_mr_button_connected_13_dark = 2131165501;

        public static final int ic_mr_button_connected_13_light = 2131165502;

        public static final int ic_mr_button_connected_14_dark = 2131165503;

        public static final int ic_mr_button_connected_14_light = 2131165504;

        public static final int ic_mr_button_connected_15_dark = 2131165505;

        public static final int ic_mr_button_connected_15_light = 2131165506;

        public static final int ic_mr_button_connected_16_dark = 2131165507;

        public static final int ic_mr_button_connected_16_light = 2131165508;

        public static final int ic_mr_button_connected_17_dark = 2131165509;

        public static final int ic_mr_button_connected_17_light = 2131165510;

        public static final int ic_mr_button_connected_18_dark = 2131165511;

        public static final int ic_mr_button_connected_18_light = 2131165512;

        public static final int ic_mr_button_connected_19_dark = 2131165513;

        public static final int ic_mr_button_connected_19_light = 2131165514;

        public static final int ic_mr_button_connected_20_dark = 2131165515;

        public static final int ic_mr_button_connected_20_light = 2131165516;

        public static final int ic_mr_button_connected_21_dark = 2131165517;

        public static final int ic_mr_button_connected_21_light = 2131165518;

        public static final int ic_mr_button_connected_22_dark = 2131165519;

        public static final int ic_mr_button_connected_22_light = 2131165520;

        public static final int ic_mr_button_connected_23_dark = 2131165521;

        public static final int ic_mr_button_connected_23_light = 2131165522;

        public static final int ic_mr_button_connected_24_dark = 2131165523;

        public static final int ic_mr_button_connected_24_light = 2131165524;

        public static final int ic_mr_button_connected_25_dark = 2131165525;

        public static final int ic_mr_button_connected_25_light = 2131165526;

        public static final int ic_mr_button_connected_26_dark = 2131165527;

        public static final int ic_mr_button_connected_26_light = 2131165528;

        public static final int ic_mr_button_connected_27_dark = 2131165529;

        public static final int ic_mr_button_connected_27_light = 2131165530;

        public static final int ic_mr_button_connected_28_dark = 2131165531;

        public static final int ic_mr_button_connected_28_light = 2131165532;

        public static final int ic_mr_button_connected_29_dark = 2131165533;

        public static final int ic_mr_button_connected_29_light = 2131165534;

        public static final int ic_mr_button_connected_30_dark = 2131165535;

        public static final int ic_mr_button_connected_30_light = 2131165536;

        /**
         * Connecting frames follow the last connected frame directly with the same layout: frame k
         * dark is 2131165537 + 2k, so frame 30 dark is 2131165597 and light is 2131165598.
         */
        public static final int ic_mr_button_connecting_00_dark = 2131165537;

        public static final int ic_mr_button_connecting_00_light = 2131165538;

        public static final int ic_mr_button_connecting_01_dark = 2131165539;

        public static final int ic_mr_button_connecting_01_light = 2131165540;

        public static final int ic_mr_button_connecting_02_dark = 2131165541;

        public static final int ic_mr_button_connecting_02_light = 2131165542;

        public static final int ic_mr_button_connecting_03_dark = 2131165543;

        public static final int ic_mr_button_connecting_03_light = 2131165544;

        public static final int ic_mr_button_connecting_04_dark = 2131165545;

        public static final int ic_mr_button_connecting_04_light = 2131165546;

        public static final int ic_mr_button_connecting_05_dark = 2131165547;

        public static final int ic_mr_button_connecting_05_light = 2131165548;

        public static final int ic_mr_button_connecting_06_dark = 2131165549;

        public static final int ic_mr_button_connecting_06_light = 2131165550;

        public static final int ic_mr_button_connecting_07_dark = 2131165551;

        public static final int ic_mr_button_connecting_07_light = 2131165552;

        public static final int ic_mr_button_connecting_08_dark = 2131165553;

        public static final int ic_mr_button_connecting_08_light = 2131165554;

        public static final int ic_mr_button_connecting_09_dark = 2131165555;

        public static final int ic_mr_button_connecting_09_light = 2131165556;

        public static final int ic_mr_button_connecting_10_dark = 2131165557;

        public static final int ic_mr_button_connecting_10_light = 2131165558;

        public static final int ic_mr_button_connecting_11_dark = 2131165559;

        public static final int ic_mr_button_connecting_11_light = 2131165560;

        public static final int ic_mr_button_connecting_12_dark = 2131165561;

        public static final int ic_mr_button_connecting_12_light = 2131165562;

        public static final int ic_mr_button_connecting_13_dark = 2131165563;

        public static final int ic_mr_button_connecting_13_light = 2131165564;

        public static final int ic_mr_button_connecting_14_dark = 2131165565;

        public static final int ic_mr_button_connecting_14_light = 2131165566;

        public static final int ic_mr_button_connecting_15_dark = 2131165567;

        public static final int ic_mr_button_connecting_15_light = 2131165568;

        public static final int ic_mr_button_connecting_16_dark = 2131165569;

        public static final int ic_mr_button_connecting_16_light = 2131165570;

        public static final int ic_mr_button_connecting_17_dark = 2131165571;

        public static final int ic_mr_button_connecting_17_light = 2131165572;

        public static final int ic_mr_button_connecting_18_dark = 2131165573;

        public static final int ic_mr_button_connecting_18_light = 2131165574;

        public static final int ic_mr_button_connecting_19_dark = 2131165575;

        public static final int ic_mr_button_connecting_19_light = 2131165576;

        public static final int ic_mr_button_connecting_20_dark = 2131165577;

        public static final int ic_mr_button_connecting_20_light = 2131165578;

        public static final int ic_mr_button_connecting_21_dark = 2131165579;

        public static final int ic_mr_button_connecting_21_light = 2131165580;

        public static final int ic_mr_button_connecting_22_dark = 2131165581;

        public static final int ic_mr_button_connecting_22_light = 2131165582;

        public static final int ic_mr_button_connecting_23_dark = 2131165583;

        public static final int ic_mr_button_connecting_23_light = 2131165584;

        public static final int ic_mr_button_connecting_24_dark = 2131165585;

        public static final int ic_mr_button_connecting_24_light = 2131165586;

        public static final int ic_mr_button_connecting_25_dark = 2131165587;

        public static final int ic_mr_button_connecting_25_light = 2131165588;

        public static final int ic_mr_button_connecting_26_dark = 2131165589;

        public static final int ic_mr_button_connecting_26_light = 2131165590;

        public static final int ic_mr_button_connecting_27_dark = 2131165591;

        public static final int ic_mr_button_connecting_27_light = 2131165592;

        public static final int ic_mr_button_connecting_28_dark = 2131165593;

        public static final int ic_mr_button_connecting_28_light = 2131165594;

        public static final int ic_mr_button_connecting_29_dark = 2131165595;

        public static final int ic_mr_button_connecting_29_light = 2131165596;

        public static final int ic_mr_button_connecting_30_dark = 2131165597;

        public static final int ic_mr_button_connecting_30_light = 2131165598;

        /**
         * disabled sorts before disconnected since a precedes c, and grey after both, giving the
         * five values 2131165599 to 2131165603.
         */
        public static final int ic_mr_button_disabled_dark = 2131165599;

        public static final int ic_mr_button_disabled_light = 2131165600;

        public static final int ic_mr_button_disconnected_dark = 2131165601;

        public static final int ic_mr_button_disconnected_light = 2131165602;

        public static final int ic_mr_button_grey = 2131165603;

        /**
         * A gap of 23 values, 2131165604 to 2131165626, precedes this run of six. The
         * speaker_group pair sits between speaker_dark and speaker_light because names are
         * compared character by character and g falls between d and l.
         */
        public static final int ic_vol_type_speaker_dark = 2131165627;

        public static final int ic_vol_type_speaker_group_dark = 2131165628;

        public static final int ic_vol_type_speaker_group_light = 2131165629;

        public static final int ic_vol_type_speaker_light = 2131165630;

        public static final int ic_vol_type_tv_dark = 2131165631;

        public static final int ic_vol_type_tv_light = 2131165632;

        /**
         * Another 23 values, 2131165633 to 2131165655, are skipped, then 12 consecutive values
         * follow up to mr_group_expand at 2131165667; mr_button_dark (2131165660) comes after the
         * mr_button_connecting pair because c sorts before d.
         */
        public static final int mr_button_connected_dark = 2131165656;

        public static final int mr_button_connected_light = 2131165657;

        public static final int mr_button_connecting_dark = 2131165658;

        public static final int mr_button_connecting_light = 2131165659;

        public static final int mr_button_dark = 2131165660;

        public static final int mr_button_light = 2131165661;

        public static final int mr_dialog_close_dark = 2131165662;

        public static final int mr_dialog_close_light = 2131165663;

        public static final int mr_dialog_material_background_dark = 2131165664;

        public static final int mr_dialog_material_background_light = 2131165665;

        public static final int mr_group_collapse = 2131165666;

        public static final int mr_group_expand = 2131165667;

        /**
         * A third gap of 23 values, 2131165668 to 2131165690, then a 20-value run up to
         * notify_panel_notification_icon_bg at 2131165710.
         */
        public static final int mr_media_pause_dark = 2131165691;

        public static final int mr_media_pause_light = 2131165692;

        public static final int mr_media_play_dark = 2131165693;

        public static final int mr_media_play_light = 2131165694;

        public static final int mr_media_stop_dark = 2131165695;

        public static final int mr_media_stop_light = 2131165696;

        public static final int mr_vol_type_audiotrack_dark = 2131165697;

        public static final int mr_vol_type_audiotrack_light = 2131165698;

        public static final int notification_action_background = 2131165699;

        /**
         * Each name sorts before the longer names that start with it, so notification_bg
         * (2131165700) precedes notification_bg_low (2131165701), then its normal and pressed
         * variants, before notification_bg_normal at 2131165704.
         */
        public static final int notification_bg = 2131165700;

        public static final int notification_bg_low = 2131165701;

        public static final int notification_bg_low_normal = 2131165702;

        public static final int notification_bg_low_pressed = 2131165703;

        public static final int notification_bg_normal = 2131165704;

        public static final int notification_bg_normal_pressed = 2131165705;

        public static final int notification_icon_background = 2131165706;

        public static final int notification_template_icon_bg = 2131165707;

        public static final int notification_template_icon_low_bg = 2131165708;

        public static final int notification_tile_bg = 2131165709;

        /**
         * Sorts after every notification_ name because y follows i in the sixth character, so it
         * closes the run at 2131165710.
         */
        public static final int notify_panel_notification_icon_bg = 2131165710;

        /**
         * After 58 skipped values, 2131165711 to 2131165768, the last pair takes 2131165769 and
         * 2131165770, the largest values in DrawableIds.
         */
        public static final int tooltip_frame_dark = 2131165769;

        public static final int tooltip_frame_light = 2131165770;

    }
}
