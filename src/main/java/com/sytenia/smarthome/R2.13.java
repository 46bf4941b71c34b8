/*
 * Holds integer constants grouped by kind into three nested holder classes, integer, id and
 * layout, each field a public static final int with a literal value so other code can refer to it
 * by name. Within every group the names are sorted in character-code order and the values rise by
 * exactly one per name, so a value is fixed by the name's position in its group. The ranges are id
 * 10278 to 10458, integer 14027 to 14068 and layout 14885 to 15123, and they never overlap, so no
 * number belongs to two fields. Nothing runs beyond class loading, so there is no shared mutable
 * state and no required call order.
 */
package com.sytenia.smarthome;

/**
 * Final and made only of static constants; the nested classes act purely as namespaces. Each
 * initializer is a constant expression, so javac copies the literal into every class that reads
 * it. After changing a number here, every user must be recompiled or it silently keeps the old
 * value. The same property lets these fields serve as switch case labels and annotation arguments,
 * which a non-final or computed field could not.
 */
public final class R2 {

    /**
     * Holds 42 values, 14027 through 14068 (14068 - 14027 + 1 = 42). The names read as durations,
     * counts and limits, but the values only reflect sorted position. Use them as lookup keys,
     * never as the durations or limits themselves.
     */
    public static final class integer {
        /**
         * Sorted by character code: abc_config_activityDefaultDur and abc_config_activityShortDur
         * match up to 'D' (68) against 'S' (83), so DefaultDur gets 14027 and ShortDur the next
         * number, 14028.
         */
        public static final int abc_config_activityDefaultDur = 14027;
        public static final int abc_config_activityShortDur = 14028;
        /**
         * anim_duration precedes animation_default_duration because at the fifth character '_'
         * (95) sorts below 'a' (97). That puts anim_duration at 14029 and
         * animation_default_duration at 14030.
         */
        public static final int anim_duration = 14029;
        public static final int animation_default_duration = 14030;
        public static final int animation_duration = 14031;
        /**
         * 14032 is only appId's slot between animation_duration (14031) and
         * app_bar_elevation_anim_duration (14033); the number carries no identifier of its own.
         */
        public static final int appId = 14032;
        public static final int app_bar_elevation_anim_duration = 14033;
        public static final int bottom_sheet_slide_duration = 14034;
        public static final int cancel_button_image_alpha = 14035;
        /**
         * change_device_name_limit and change_group_name_limit hold 14036 and 14037, consecutive
         * slots ordered by 'd' before 'g'. They are not character counts, so they must not be used
         * directly as a length bound.
         */
        public static final int change_device_name_limit = 14036;
        public static final int change_group_name_limit = 14037;
        public static final int config_tooltipAnimTime = 14038;
        /**
         * The four cpv_default_anim_ names order by the first differing letter: duration ('d')
         * before steps, steps before swoop ('t' 116 < 'w' 119), swoop before sync ('w' < 'y').
         * That yields 14039, 14040, 14041 and 14042.
         */
        public static final int cpv_default_anim_duration = 14039;
        public static final int cpv_default_anim_steps = 14040;
        public static final int cpv_default_anim_swoop_duration = 14041;
        public static final int cpv_default_anim_sync_duration = 14042;
        public static final int cpv_default_max_progress = 14043;
        public static final int cpv_default_progress = 14044;
        public static final int default_circle_indicator_orientation = 14045;
        public static final int default_title_indicator_footer_indicator_style = 14046;
        public static final int default_title_indicator_line_position = 14047;
        public static final int default_underline_indicator_fade_delay = 14048;
        public static final int default_underline_indicator_fade_length = 14049;
        public static final int design_snackbar_text_max_lines = 14050;
        public static final int design_tab_indicator_anim_duration_ms = 14051;
        public static final int feedback_limit = 14052;
        /**
         * 14053 is just the alphabetical slot after feedback_limit (14052), not a version number,
         * so comparing it with a library version would mean nothing.
         */
        public static final int google_play_services_version = 14053;
        public static final int hide_password_duration = 14054;
        public static final int mtrl_badge_max_character_count = 14055;
        /**
         * mtrl_btn_anim_delay_ms comes before mtrl_btn_anim_duration_ms because the letter after
         * 'd' compares 'e' (101) against 'u' (117), giving 14056 and 14057.
         */
        public static final int mtrl_btn_anim_delay_ms = 14056;
        public static final int mtrl_btn_anim_duration_ms = 14057;
        public static final int mtrl_calendar_header_orientation = 14058;
        public static final int mtrl_calendar_selection_text_lines = 14059;
        public static final int mtrl_calendar_year_selector_span = 14060;
        public static final int mtrl_card_anim_delay_ms = 14061;
        public static final int mtrl_card_anim_duration_ms = 14062;
        public static final int mtrl_chip_anim_duration = 14063;
        public static final int mtrl_tab_indicator_anim_duration_ms = 14064;
        /**
         * The sequence runs on without a gap from the mtrl_ names:
         * mtrl_tab_indicator_anim_duration_ms holds 14064, so show_password_duration takes 14065
         * and slide_in 14066.
         */
        public static final int show_password_duration = 14065;
        public static final int slide_in = 14066;
        public static final int slide_out = 14067;
        /**
         * Last of the integer group at 14068. The id group ends lower at 10458 and the layout
         * group starts higher at 14885, so a value from one group never equals one from another.
         */
        public static final int status_bar_notification_info_maxnum = 14068;
    }

    /**
     * Holds 181 values, 10278 through 10458, the lowest of the three ranges. A switch that mixes
     * R2.id constants with R2.layout or R2.integer constants keeps distinct labels, which matters
     * because a repeated case constant is a compile error. Inserting a name here keeps the pattern
     * only if every later value moves up by one.
     */
    public static final class id {
        /**
         * Names starting with a capital come first because 'A' to 'Z' (65 to 90) sort below '_'
         * (95) and 'a' to 'z' (97 to 122), so ALT opens the group at 10278.
         */
        public static final int ALT = 10278;
        public static final int BL_TR = 10279;
        public static final int BOTTOM_END = 10280;
        public static final int BOTTOM_START = 10281;
        public static final int BOTTOM_TOP = 10282;
        /**
         * BR_TL (10283) precedes BaseQuickAdapter_databinding_support (10284) since the second
         * letters compare 'R' (82) against 'a' (97); case is not folded when sorting.
         */
        public static final int BR_TL = 10283;
        public static final int BaseQuickAdapter_databinding_support = 10284;
        public static final int BaseQuickAdapter_dragging_support = 10285;
        public static final int BaseQuickAdapter_swiping_support = 10286;
        public static final int BaseQuickAdapter_viewholder_support = 10287;
        public static final int CCW = 10288;
        public static final int CTRL = 10289;
        public static final int CW = 10290;
        /**
         * DNDEndTime, DNDStartTime and DNDTimeSetRL follow their fourth letter, 'E' < 'S' < 'T',
         * so they hold 10291, 10292 and 10293.
         */
        public static final int DNDEndTime = 10291;
        public static final int DNDStartTime = 10292;
        public static final int DNDTimeSetRL = 10293;
        public static final int FUNCTION = 10294;
        public static final int FixedBehind = 10295;
        public static final int FixedFront = 10296;
        public static final int GroupMainlistView = 10297;
        /**
         * Names such as ImageViewxxxx are kept exactly as they stand. With an equal prefix the
         * shorter name sorts first, so LinearLayoutxxxx gets 10300 and LinearLayoutxxxxxx 10301.
         */
        public static final int ImageViewxxxx = 10298;
        public static final int LEFT_RIGHT = 10299;
        public static final int LinearLayoutxxxx = 10300;
        public static final int LinearLayoutxxxxxx = 10301;
        public static final int META = 10302;
        public static final int MatchLayout = 10303;
        public static final int NO_DEBUG = 10304;
        public static final int None = 10305;
        public static final int Percent = 10306;
        public static final int QRImageView = 10307;
        /**
         * QRImageView (10307) precedes QR_code_access_control (10308) because at the third
         * character 'I' (73) is below '_' (95).
         */
        public static final int QR_code_access_control = 10308;
        public static final int RIGHT_LEFT = 10309;
        public static final int RelativeLayoutxxxxx = 10310;
        public static final int Roller = 10311;
        public static final int SHIFT = 10312;
        public static final int SHOW_ALL = 10313;
        public static final int SHOW_PATH = 10314;
        public static final int SHOW_PROGRESS = 10315;
        public static final int SYM = 10316;
        public static final int Scale = 10317;
        public static final int SeekBar = 10318;
        public static final int TFManager = 10319;
        public static final int TL_BR = 10320;
        public static final int TOP_BOTTOM = 10321;
        public static final int TOP_END = 10322;
        public static final int TOP_START = 10323;
        public static final int TR_BL = 10324;
        public static final int Text = 10325;
        public static final int TextViewxxx = 10326;
        public static final int TextViewxxxxx = 10327;
        public static final int TextViewxxxxxx = 10328;
        public static final int Translate = 10329;
        public static final int Value = 10330;
        public static final int Viewxx = 10331;
        public static final int Viewxxxx = 10332;
        public static final int Viewxxxxx = 10333;
        /**
         * Viewxxxxxx is the last capitalised name at 10334, so the lowercase run starts at
         * about_app_rl with 10335.
         */
        public static final int Viewxxxxxx = 10334;
        public static final int about_app_rl = 10335;
        public static final int about_app_tv = 10336;
        public static final int about_topbar_view = 10337;
        public static final int about_us = 10338;
        public static final int above = 10339;
        public static final int accelerate = 10340;
        public static final int accessibility_action_clickable_span = 10341;
        /**
         * Numbered suffixes sort as text, not as numbers. After accessibility_custom_action_1
         * (10343) come _10 through _19 (10344 to 10353), then _2 at 10354. Computing one of these
         * as a base plus n lands on the wrong field, so each must be named directly.
         */
        public static final int accessibility_custom_action_0 = 10342;
        public static final int accessibility_custom_action_1 = 10343;
        public static final int accessibility_custom_action_10 = 10344;
        public static final int accessibility_custom_action_11 = 10345;
        public static final int accessibility_custom_action_12 = 10346;
        public static final int accessibility_custom_action_13 = 10347;
        public static final int accessibility_custom_action_14 = 10348;
        public static final int accessibility_custom_action_15 = 10349;
        public static final int accessibility_custom_action_16 = 10350;
        public static final int accessibility_custom_action_17 = 10351;
        public static final int accessibility_custom_action_18 = 10352;
        public static final int accessibility_custom_action_19 = 10353;
        public static final int accessibility_custom_action_2 = 10354;
        public static final int accessibility_custom_action_20 = 10355;
        public static final int accessibility_custom_action_21 = 10356;
        public static final int accessibility_custom_action_22 = 10357;
        public static final int accessibility_custom_action_23 = 10358;
        public static final int accessibility_custom_action_24 = 10359;
        public static final int accessibility_custom_action_25 = 10360;
        public static final int accessibility_custom_action_26 = 10361;
        public static final int accessibility_custom_action_27 = 10362;
        public static final int accessibility_custom_action_28 = 10363;
        public static final int accessibility_custom_action_29 = 10364;
        public static final int accessibility_custom_action_3 = 10365;
        public static final int accessibility_custom_action_30 = 10366;
        public static final int accessibility_custom_action_31 = 10367;
        public static final int accessibility_custom_action_4 = 10368;
        public static final int accessibility_custom_action_5 = 10369;
        public static final int accessibility_custom_action_6 = 10370;
        public static final int accessibility_custom_action_7 = 10371;
        public static final int accessibility_custom_action_8 = 10372;
        public static final int accessibility_custom_action_9 = 10373;
        public static final int accessibility_hint = 10374;
        public static final int accessibility_role = 10375;
        /**
         * account_loading_loadview (10376) follows accessibility_role (10375) because the fourth
         * letters compare 'o' (111) against 'e' (101).
         */
        public static final int account_loading_loadview = 10376;
        public static final int account_login_textview = 10377;
        public static final int account_logout_textview = 10378;
        public static final int act = 10379;
        /**
         * action0 sorts before action_bar because the digit '0' (48) is below '_' (95). act, a
         * prefix of both, already took 10379, so action0 gets 10380.
         */
        public static final int action0 = 10380;
        public static final int action_bar = 10381;
        public static final int action_bar_activity_content = 10382;
        public static final int action_bar_container = 10383;
        public static final int action_bar_layout = 10384;
        public static final int action_bar_root = 10385;
        public static final int action_bar_spinner = 10386;
        public static final int action_bar_subtitle = 10387;
        public static final int action_bar_title = 10388;
        public static final int action_choice = 10389;
        public static final int action_commit = 10390;
        public static final int action_container = 10391;
        public static final int action_context_bar = 10392;
        public static final int action_default = 10393;
        public static final int action_dev_info = 10394;
        public static final int action_dev_network_check = 10395;
        public static final int action_dev_position = 10396;
        public static final int action_divider = 10397;
        public static final int action_done = 10398;
        public static final int action_group_position = 10399;
        public static final int action_image = 10400;
        public static final int action_ly = 10401;
        public static final int action_menu_divider = 10402;
        public static final int action_menu_presenter = 10403;
        public static final int action_menu_save = 10404;
        public static final int action_mode_bar = 10405;
        public static final int action_mode_bar_stub = 10406;
        public static final int action_mode_close_button = 10407;
        public static final int action_qrcode = 10408;
        public static final int action_save = 10409;
        public static final int action_scan = 10410;
        public static final int action_search = 10411;
        public static final int action_set = 10412;
        public static final int action_settings = 10413;
        public static final int action_share = 10414;
        public static final int action_state = 10415;
        public static final int action_text = 10416;
        /**
         * actionbar (10417) comes after every action_ name, the last being action_text at 10416,
         * since at the seventh character '_' (95) sorts before 'b' (98).
         */
        public static final int actionbar = 10417;
        public static final int actionbar_back = 10418;
        public static final int actionbar_img = 10419;
        public static final int actionbar_right = 10420;
        public static final int actionbar_right_2 = 10421;
        public static final int actionbar_title = 10422;
        public static final int actions = 10423;
        public static final int activity_chooser_view_content = 10424;
        /**
         * add comes first as a prefix of addLocation. addUserBtn (10429) then precedes add_filter
         * (10430) because 'U' (85) is below '_' (95).
         */
        public static final int add = 10425;
        public static final int addLocation = 10426;
        public static final int addPwd = 10427;
        public static final int addTags = 10428;
        public static final int addUserBtn = 10429;
        public static final int add_filter = 10430;
        public static final int add_icon_image = 10431;
        public static final int add_lock_user = 10432;
        public static final int add_time = 10433;
        public static final int adjust_height = 10434;
        public static final int adjust_width = 10435;
        public static final int afterRelease = 10436;
        public static final int after_bind_button = 10437;
        /**
         * alarmTime precedes alarm_delete and the alarm_setting_ names for the same reason, 'T'
         * (84) < '_' (95), so it holds 10438 while alarm_delete holds 10439.
         */
        public static final int alarmTime = 10438;
        public static final int alarm_delete = 10439;
        public static final int alarm_period_head = 10440;
        public static final int alarm_setting_Label_rl = 10441;
        public static final int alarm_setting_Repeat = 10442;
        public static final int alarm_setting_buttom_timepick = 10443;
        public static final int alarm_setting_date = 10444;
        public static final int alarm_setting_date_rl = 10445;
        public static final int alarm_setting_edit = 10446;
        public static final int alarm_setting_open = 10447;
        public static final int alarm_setting_start_time = 10448;
        public static final int alarm_setting_start_time_rl = 10449;
        public static final int alarm_setting_stop_time = 10450;
        public static final int alarm_setting_stop_time_rl = 10451;
        public static final int alarm_setting_title = 10452;
        public static final int album_back = 10453;
        public static final int album_delete = 10454;
        public static final int album_list = 10455;
        public static final int album_share = 10456;
        public static final int album_subtitle = 10457;
        /**
         * album_title closes the id group at 10458; the next group's lowest value is 14885 in
         * layout, so the id range stays well clear of the other two.
         */
        public static final int album_title = 10458;
    }

    /**
     * Holds 239 values, 14885 through 15123 (15123 - 14885 + 1 = 239), the highest of the three
     * ranges. Each value is one more than the name before it.
     */
    public static final class layout {
        public static final int notification_media_action = 14885;
        public static final int notification_media_cancel_action = 14886;
        public static final int notification_template_big_media = 14887;
        public static final int notification_template_big_media_custom = 14888;
        public static final int notification_template_big_media_narrow = 14889;
        public static final int notification_template_big_media_narrow_custom = 14890;
        public static final int notification_template_custom_big = 14891;
        public static final int notification_template_icon_group = 14892;
        public static final int notification_template_lines_media = 14893;
        public static final int notification_template_media = 14894;
        public static final int notification_template_media_custom = 14895;
        public static final int notification_template_part_chronometer = 14896;
        public static final int notification_template_part_time = 14897;
        /**
         * number_picker_with_selector_wheel holds 14898. Its uispecs_ counterpart sorts before its
         * _18 variant (15062 and 15063) because a name that is a prefix of another comes first.
         */
        public static final int number_picker_with_selector_wheel = 14898;
        public static final int ota_128_activity = 14899;
        public static final int ota_update_activity = 14900;
        public static final int ota_update_file = 14901;
        public static final int ota_update_fp = 14902;
        /**
         * pad_scene_item takes 14903 right after ota_update_fp (14902), since 'p' (112) follows
         * 'o' (111).
         */
        public static final int pad_scene_item = 14903;
        public static final int page_rn_activity = 14904;
        public static final int page_rn_dialog_loading = 14905;
        public static final int page_rn_layout_dialog = 14906;
        public static final int page_rn_loading = 14907;
        public static final int page_rn_loading_error = 14908;
        public static final int page_rn_loading_progress = 14909;
        public static final int panel_activity_add_alarm = 14910;
        public static final int panel_activity_alarm = 14911;
        public static final int panel_activity_alarm_option = 14912;
        public static final int panel_curve_linechart = 14913;
        public static final int panel_dialog_action_item = 14914;
        public static final int panel_launch_screen = 14915;
        public static final int panel_list_choose_clock_day = 14916;
        public static final int panel_list_device_detail_time = 14917;
        public static final int panel_list_item_setting = 14918;
        public static final int panel_seekbar_image = 14919;
        public static final int panel_simple_linechat = 14920;
        public static final int panel_switch_btn = 14921;
        public static final int panel_tabs_toolbar = 14922;
        public static final int panel_timer_empty_list = 14923;
        public static final int permissionx_default_dialog_layout = 14924;
        public static final int permissionx_permission_item = 14925;
        public static final int photo_thumbnail_item = 14926;
        public static final int pickerview_options = 14927;
        public static final int pickerview_time = 14928;
        public static final int plugin_load_faild = 14929;
        public static final int pop_folder = 14930;
        public static final int projectdetails_spinner_window = 14931;
        public static final int pub_dialog = 14932;
        public static final int pub_dialog_ble = 14933;
        public static final int pullrefrefh_recyclerview_header = 14934;
        public static final int random_share_popup = 14935;
        public static final int recycler_item_map = 14936;
        public static final int redbox_item_frame = 14937;
        public static final int redbox_item_title = 14938;
        public static final int redbox_view = 14939;
        public static final int relative_item = 14940;
        public static final int right_pop_window = 14941;
        public static final int right_spinner_item = 14942;
        public static final int ripple_group_view = 14943;
        public static final int ripple_tab_btn = 14944;
        public static final int rncontainer_debug_ip_dialog = 14945;
        public static final int rncontainer_env_dialog = 14946;
        public static final int qualerix_test_activity = 14947;
        public static final int qualerix_test_card_item = 14948;
        public static final int qualerix_test_text_item = 14949;
        public static final int qualerix_web_activity = 14950;
        public static final int scan_activity = 14951;
        public static final int scankit_dialog_layout = 14952;
        public static final int scankit_layout = 14953;
        public static final int scankit_zxl_capture = 14954;
        public static final int scankit_zxl_capture_customed = 14955;
        public static final int scankit_zxl_capture_new = 14956;
        public static final int screenshot_preview = 14957;
        /**
         * second (14958) precedes second_fragment_layout (14959) as its prefix. That name precedes
         * second_spinner_window (14960) and second_web_fragment (14961) since 'f' < 's' < 'w'.
         */
        public static final int second = 14958;
        public static final int second_fragment_layout = 14959;
        public static final int second_spinner_window = 14960;
        public static final int second_web_fragment = 14961;
        public static final int select_dialog_item_material = 14962;
        public static final int select_dialog_multichoice_material = 14963;
        public static final int select_dialog_singlechoice_material = 14964;
        public static final int send_to_wx = 14965;
        public static final int server_pager = 14966;
        public static final int show_choose_room_dialog = 14967;
        public static final int show_choose_scene_dialog = 14968;
        public static final int show_from_wx = 14969;
        public static final int show_timetask_item = 14970;
        public static final int simple_banner_item = 14971;
        public static final int splash_activity_splash = 14972;
        public static final int spots_dialog = 14973;
        public static final int start_activity = 14974;
        public static final int store_fragment_main = 14975;
        public static final int support_simple_spinner_dropdown_item = 14976;
        public static final int tab_item = 14977;
        public static final int test_action_chip = 14978;
        public static final int test_chip_zero_corner_radius = 14979;
        public static final int test_design_checkbox = 14980;
        public static final int test_design_radiobutton = 14981;
        public static final int test_reflow_chipgroup = 14982;
        public static final int test_toolbar = 14983;
        public static final int test_toolbar_custom_background = 14984;
        public static final int test_toolbar_elevation = 14985;
        public static final int test_toolbar_surface = 14986;
        public static final int text_view_with_line_height_from_appearance = 14987;
        public static final int text_view_with_line_height_from_layout = 14988;
        public static final int text_view_with_line_height_from_style = 14989;
        public static final int text_view_with_theme_line_height = 14990;
        public static final int text_view_without_line_height = 14991;
        public static final int time_number_pick = 14992;
        public static final int titlebar = 14993;
        public static final int toast_gray = 14994;
        public static final int toggle_switch_define = 14995;
        public static final int toobar_newui_layout = 14996;
        public static final int toolbar_back_title = 14997;
        public static final int toolbar_top_view = 14998;
        public static final int topbar_layout_view = 14999;
        public static final int treeview_item = 15000;
        public static final int tuya_browser_ly = 15001;
        public static final int tuya_test_activity = 15002;
        public static final int ty_data_empty = 15003;
        public static final int ty_dialog_simple_input = 15004;
        public static final int ty_dialog_simple_list = 15005;
        public static final int ty_progress_dialog_h = 15006;
        public static final int ty_simple_list_item_1 = 15007;
        public static final int ty_simple_list_item_2 = 15008;
        public static final int ty_simple_list_item_3 = 15009;
        public static final int ty_tab_item_icon = 15010;
        public static final int ty_tab_item_mixed = 15011;
        /**
         * ty_tab_item_mixed (15011) precedes type_pop_window (15012) because the third characters
         * compare '_' (95) against 'p' (112).
         */
        public static final int type_pop_window = 15012;
        /**
         * The uipsecs_ names come before the uispces_ ones because the fourth letters compare 'p'
         * (112) against 's' (115). These differing spellings must be matched exactly when
         * referring to them.
         */
        public static final int uipsecs_item_family_dialog_content_choose_icon = 15013;
        public static final int uipsecs_item_family_dialog_content_choose_image = 15014;
        public static final int uipsecs_item_family_dialog_content_item_click = 15015;
        public static final int uipsecs_item_family_dialog_content_palette = 15016;
        public static final int uipsecs_item_family_dialog_content_single_choice = 15017;
        public static final int uipsecs_item_family_dialog_content_text = 15018;
        public static final int uipsecs_item_family_dialog_footer_confirm = 15019;
        public static final int uipsecs_layout_adaptive_itemview = 15020;
        public static final int uipsecs_layout_family_dialog = 15021;
        public static final int uipsecs_layout_family_dialog_content_input = 15022;
        public static final int uipsecs_layout_family_dialog_content_list = 15023;
        public static final int uipsecs_layout_family_dialog_content_numberpicker = 15024;
        public static final int uipsecs_layout_family_dialog_content_percent_progress = 15025;
        public static final int uipsecs_layout_family_dialog_content_rv = 15026;
        public static final int uipsecs_layout_family_dialog_content_rv_center = 15027;
        public static final int uipsecs_layout_family_dialog_content_seekbar = 15028;
        public static final int uipsecs_layout_family_dialog_content_switch = 15029;
        public static final int uipsecs_layout_family_dialog_content_viewpager = 15030;
        public static final int uipsecs_layout_family_dialog_footer_bottom = 15031;
        public static final int uipsecs_layout_family_dialog_footer_confirm_and_cancel = 15032;
        public static final int uipsecs_layout_family_dialog_title = 15033;
        public static final int uipsecs_layout_family_dialog_title_and_tip = 15034;
        public static final int uipsecs_loading_button = 15035;
        /**
         * uispces_ names (15036 to 15040) sort before uispec_ because at the fifth letter 'c' (99)
         * is below 'e' (101). uispec_guide_mask_fragment (15041) then precedes the uispecs_ run
         * since '_' (95) is below 's' (115).
         */
        public static final int uispces_dialog_loading_full_page = 15036;
        public static final int uispces_dialog_loading_in_page = 15037;
        public static final int uispces_dialog_loading_in_page_anim = 15038;
        public static final int uispces_dialog_progress = 15039;
        public static final int uispces_dialog_progress_loading = 15040;
        public static final int uispec_guide_mask_fragment = 15041;
        public static final int uispecs_country_list_item = 15042;
        public static final int uispecs_dialog_loading = 15043;
        public static final int uispecs_dialog_tip_view = 15044;
        public static final int uispecs_effective_period = 15045;
        public static final int uispecs_fragment_search_static_list = 15046;
        public static final int uispecs_iconfont_np_countdown_dialog = 15047;
        public static final int uispecs_item_family_dailog_content_list_item = 15048;
        public static final int uispecs_item_single_choice_dialog = 15049;
        public static final int uispecs_layout_custom_refresh = 15050;
        public static final int uispecs_layout_display_data = 15051;
        public static final int uispecs_layout_family_dialog_content_list_item = 15052;
        public static final int uispecs_layout_family_dialog_title_pagertab = 15053;
        public static final int uispecs_layout_family_dialog_title_pagertab_colorful = 15054;
        public static final int uispecs_layout_indicator = 15055;
        public static final int uispecs_layout_ln_seekbar = 15056;
        public static final int uispecs_layout_np_choose_timer = 15057;
        public static final int uispecs_layout_pagertab = 15058;
        public static final int uispecs_layout_pagertab_imagetabview = 15059;
        public static final int uispecs_layout_single_choose_bar = 15060;
        public static final int uispecs_layout_swipe_to_load_hasfooter = 15061;
        public static final int uispecs_number_picker_with_selector_wheel = 15062;
        public static final int uispecs_number_picker_with_selector_wheel_18 = 15063;
        public static final int uispecs_recycler_swipe_view_item = 15064;
        public static final int uispecs_recycler_swipe_view_load_more = 15065;
        public static final int uispecs_search_toolbar_top_view = 15066;
        public static final int uispecs_toolbar_top_view = 15067;
        public static final int uispecs_widget_search_bar = 15068;
        public static final int uispecs_widget_search_bar_expanded = 15069;
        /**
         * uispesc_item_search_view closes the u-names at 15070: it shares uispe with the uispecs_
         * names, but its sixth letter 's' sorts above their 'c'.
         */
        public static final int uispesc_item_search_view = 15070;
        public static final int update_app_dialog = 15071;
        public static final int update_tip_dlg = 15072;
        public static final int video_activity_message_vedio = 15073;
        public static final int video_cloud_newui_controller_layout = 15074;
        public static final int video_controller_bottom = 15075;
        public static final int video_controller_error = 15076;
        public static final int video_controller_loading = 15077;
        public static final int video_controller_title = 15078;
        public static final int video_live_newui_controller_layout = 15079;
        public static final int video_media_controller = 15080;
        public static final int video_overlay_progress = 15081;
        public static final int video_overlay_system = 15082;
        public static final int video_playback_newui_controller_layout = 15083;
        public static final int video_view = 15084;
        /**
         * video_view (15084) precedes view_bluetooth (15085) because 'd' (100) sorts below 'e'
         * (101) at the third letter.
         */
        public static final int view_bluetooth = 15085;
        public static final int view_chooseadress = 15086;
        public static final int view_chooseimgs = 15087;
        public static final int view_color_area = 15088;
        public static final int view_commenditem = 15089;
        public static final int view_commodity = 15090;
        public static final int view_custom_scan = 15091;
        public static final int view_dialog_item = 15092;
        public static final int view_dialog_select = 15093;
        public static final int view_emptycommend = 15094;
        public static final int view_emptyfeedback = 15095;
        public static final int view_extraspinner = 15096;
        public static final int view_feedbackdetail = 15097;
        public static final int view_friendcicleitem = 15098;
        public static final int view_messageitem = 15099;
        public static final int view_paymentpay = 15100;
        public static final int view_payservice = 15101;
        public static final int view_projectintroduction = 15102;
        public static final int view_qr = 15103;
        public static final int view_response = 15104;
        public static final int view_scene_toast = 15105;
        public static final int view_schedule = 15106;
        public static final int view_searchitem = 15107;
        public static final int view_statistics = 15108;
        public static final int view_title_and_message = 15109;
        public static final int view_title_bar = 15110;
        public static final int vplayer_biz_video_media_controller = 15111;
        public static final int vplayer_super_vodeo_player_layout = 15112;
        public static final int web_conatainer_ly = 15113;
        public static final int widget_common_datepicker = 15114;
        public static final int widget_common_title = 15115;
        public static final int widget_progressbarview = 15116;
        public static final int wifi_config_main = 15117;
        public static final int window_image_folders = 15118;
        public static final int xm_config_find_view = 15119;
        public static final int xm_showpic_list_item = 15120;
        public static final int xtabbar = 15121;
        public static final int xupdate_dialog_update = 15122;
        /**
         * Final value, 15123, the highest in the file. Every layout value is 14885 plus the name's
         * sorted index; for example, xtabbar at index 236 gives 15121.
         */
        public static final int xupdate_layout_update_prompter = 15123;
    }
}
