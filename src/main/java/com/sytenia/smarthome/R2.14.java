/*
 * Holds integer identifiers as compile-time constants, grouped under the nested class id so that
 * callers read them as R2.id followed by the field name. Nothing here runs. There are no methods,
 * no mutable state and no required call order, and every value is fixed when this class is
 * compiled. The names run in character order, from hy_sub_title at 0x2cfb to
 * lsi_human_detection_perimeter at 0x2f12. Each value is exactly one above the one before it, so
 * all 536 values in the class are distinct. Two names never share a number, even when the names
 * look alike.
 */
package com.sytenia.smarthome;

/**
 * Being final, R2 cannot be subclassed. It declares no constructor, so the compiler supplies a
 * public no-argument one. An instance would carry nothing, because every field below is static and
 * is read through the class name rather than through an object.
 */
public final class R2 {

    /**
     * The nested class is static, so reading R2.id.x needs no R2 instance. Each field is a static
     * final int set from a literal, which makes it a constant variable in the Java sense. The
     * compiler copies its value into every class that reads it, so a changed value takes effect in
     * those classes only after they are recompiled. Constant variables are also accepted where
     * Java demands a constant expression, such as switch case labels and annotation arguments.
     */
    public static final class id {

        /**
         * This is the lowest value in the class, 0x2cfb. The count follows from the two ends:
         * 0x2f12 minus 0x2cfb is 0x217, which is 535, and adding one for the first entry gives the
         * 536 fields listed.
         */
        public static final int hy_sub_title = 0x2cfb;

        public static final int hy_toolbar_close = 0x2cfc;

        public static final int hy_toolbar_title = 0x2cfd;

        public static final int hy_toolbar_top_view = 0x2cfe;

        /**
         * At 0x2cff the low byte reaches its maximum. The next field, ib_date_selector, is 0x2d00,
         * still exactly one higher, so the run has no gap at the byte boundary.
         */
        public static final int hybrid = 0x2cff;

        public static final int ib_date_selector = 0x2d00;

        public static final int ib_edit = 0x2d01;

        public static final int ico = 0x2d02;

        /**
         * The next field, icon2, is 0x2d04, one above icon at 0x2d03. A digit suffix makes a
         * separate identifier, not an alias, so comparing a value against icon never matches
         * icon2.
         */
        public static final int icon = 0x2d03;

        public static final int icon2 = 0x2d04;

        /**
         * Here the order is by character code, not by case-insensitive spelling. iconImg sorts
         * after icon2 because digits come before uppercase letters. icon_group sorts after
         * iconName because the underscore comes after uppercase letters. Knowing this helps when
         * looking for where a name sits in the list.
         */
        public static final int iconImg = 0x2d05;

        public static final int iconName = 0x2d06;

        public static final int icon_group = 0x2d07;

        public static final int icon_only = 0x2d08;

        public static final int icon_select_dev = 0x2d09;

        /**
         * This name differs from icon_select_dev above only by an underscore, yet the values
         * differ: 0x2d09 against 0x2d0a. The two are never interchangeable in a comparison.
         */
        public static final int iconselect = 0x2d0a;

        public static final int id_calendar = 0x2d0b;

        public static final int id_countdownTextView = 0x2d0c;

        public static final int id_tv_cancel = 0x2d0d;

        public static final int id_tv_today = 0x2d0e;

        public static final int id_tv_year_month = 0x2d0f;

        public static final int ifRoom = 0x2d10;

        /**
         * In character order, if_line comes after ifRoom, at 0x2d10 against 0x2d11, because the
         * underscore sorts above the uppercase R.
         */
        public static final int if_line = 0x2d11;

        public static final int ignore = 0x2d12;

        public static final int ignoreRequest = 0x2d13;

        public static final int ilop_3rd_auth_login_btn = 0x2d14;

        public static final int ilop_3rd_auth_login_username = 0x2d15;

        public static final int ilop_bind_back_btn = 0x2d16;

        public static final int ilop_main_add_big_btn = 0x2d17;

        public static final int ilop_main_add_btn = 0x2d18;

        public static final int ilop_main_back_btn = 0x2d19;

        public static final int im_me_define = 0x2d1a;

        /**
         * image (0x2d1b), imageView (0x2d1c), imageView1 (0x2d1d) and img (0x2d22) are four
         * distinct identifiers. A check written against one of them is false for the other three.
         */
        public static final int image = 0x2d1b;

        public static final int imageView = 0x2d1c;

        public static final int imageView1 = 0x2d1d;

        public static final int image_text_name = 0x2d1e;

        public static final int images_detail_smooth_image = 0x2d1f;

        public static final int imageview_expandedImage = 0x2d20;

        public static final int imageview_nodeImage = 0x2d21;

        /**
         * The short name img sits after imageview_nodeImage because it is compared character by
         * character with the longer image names. At 'g' against 'a' it sorts later, which gives
         * 0x2d22.
         */
        public static final int img = 0x2d22;

        public static final int imgQRCode = 0x2d23;

        public static final int img_btn = 0x2d24;

        public static final int img_delete = 0x2d25;

        public static final int img_door_bell_pic = 0x2d26;

        public static final int img_item = 0x2d27;

        public static final int img_left = 0x2d28;

        public static final int img_line = 0x2d29;

        public static final int img_loading = 0x2d2a;

        public static final int img_man = 0x2d2b;

        public static final int img_other_speaker_accept = 0x2d2c;

        public static final int img_other_speaker_reject = 0x2d2d;

        public static final int img_password_clear = 0x2d2e;

        public static final int img_pic_browser = 0x2d2f;

        public static final int img_recording = 0x2d30;

        public static final int img_right_two = 0x2d31;

        public static final int img_speaker_active = 0x2d32;

        public static final int img_speaker_cancel = 0x2d33;

        public static final int img_woman = 0x2d34;

        public static final int indicator = 0x2d35;

        public static final int indicatorInside = 0x2d36;

        public static final int indicator_container = 0x2d37;

        public static final int info = 0x2d38;

        public static final int info_tv = 0x2d39;

        public static final int input = 0x2d3a;

        public static final int input_box = 0x2d3b;

        public static final int input_cancel_dialog = 0x2d3c;

        public static final int input_confirm_dialog = 0x2d3d;

        public static final int input_current_pass_layout = 0x2d3e;

        public static final int input_dialog_fenggexian = 0x2d3f;

        public static final int input_dialog_message = 0x2d40;

        public static final int input_dialog_title = 0x2d41;

        public static final int input_history = 0x2d42;

        public static final int input_left_fengge = 0x2d43;

        public static final int input_new_pass_layout = 0x2d44;

        public static final int input_pub_dialog_view = 0x2d45;

        public static final int input_rl_dialog_message = 0x2d46;

        public static final int input_text_rl = 0x2d47;

        public static final int intType = 0x2d48;

        public static final int invisible = 0x2d49;

        public static final int inward = 0x2d4a;

        public static final int isSelectView = 0x2d4b;

        public static final int italic = 0x2d4c;

        public static final int item = 0x2d4d;

        public static final int item_cb = 0x2d4e;

        public static final int item_choose = 0x2d4f;

        public static final int item_confirm = 0x2d50;

        public static final int item_edit = 0x2d51;

        public static final int item_image_key = 0x2d52;

        public static final int item_list_tip = 0x2d53;

        public static final int item_ll_card = 0x2d54;

        public static final int item_ll_dev = 0x2d55;

        public static final int item_ll_dev_management = 0x2d56;

        public static final int item_ll_event = 0x2d57;

        public static final int item_ll_ota = 0x2d58;

        public static final int item_ll_recycler = 0x2d59;

        public static final int item_ll_temp_pwd = 0x2d5a;

        public static final int item_ll_user = 0x2d5b;

        public static final int item_ll_wifi = 0x2d5c;

        public static final int item_photos_and_videos = 0x2d5d;

        public static final int item_pic = 0x2d5e;

        public static final int item_react_wheelview_parrent = 0x2d5f;

        public static final int item_react_wheelview_unit_tv = 0x2d60;

        public static final int item_react_wheelview_wheelview = 0x2d61;

        public static final int item_save = 0x2d62;

        public static final int item_set_unlock_key = 0x2d63;

        public static final int item_set_unlock_time = 0x2d64;

        public static final int item_title = 0x2d65;

        public static final int item_title_bar = 0x2d66;

        public static final int item_touch_helper_previous_elevation = 0x2d67;

        /**
         * The bare name iv is 0x2d68. Every longer iv_ name follows it, and the values rise one by
         * one in their sorted order through iv_wifi_level at 0x2df3.
         */
        public static final int iv = 0x2d68;

        public static final int ivArrow = 0x2d69;

        public static final int ivFlash = 0x2d6a;

        public static final int ivScan = 0x2d6b;

        public static final int iv_actionBar_back = 0x2d6c;

        public static final int iv_add = 0x2d6d;

        public static final int iv_arrow = 0x2d6e;

        public static final int iv_back = 0x2d6f;

        public static final int iv_back_selfinfo = 0x2d70;

        public static final int iv_back_sysset = 0x2d71;

        public static final int iv_background = 0x2d72;

        public static final int iv_brightness_left = 0x2d73;

        public static final int iv_brightness_right = 0x2d74;

        public static final int iv_camera_back = 0x2d75;

        public static final int iv_camera_clarity = 0x2d76;

        public static final int iv_camera_cloud_mute = 0x2d77;

        public static final int iv_camera_full_play = 0x2d78;

        public static final int iv_camera_mute = 0x2d79;

        public static final int iv_camera_mute_preview_screen = 0x2d7a;

        public static final int iv_camera_play_screen = 0x2d7b;

        public static final int iv_camera_play_selector = 0x2d7c;

        public static final int iv_camera_speak_screen = 0x2d7d;

        public static final int iv_card_bg = 0x2d7e;

        public static final int iv_checked = 0x2d7f;

        public static final int iv_choose = 0x2d80;

        public static final int iv_circle = 0x2d81;

        public static final int iv_close = 0x2d82;

        public static final int iv_cloud_full_screen = 0x2d83;

        public static final int iv_cloud_play = 0x2d84;

        public static final int iv_cloud_record = 0x2d85;

        public static final int iv_cloud_snapshot = 0x2d86;

        public static final int iv_cloud_time_snapshot = 0x2d87;

        public static final int iv_collection_delete = 0x2d88;

        public static final int iv_collection_edit = 0x2d89;

        public static final int iv_collection_snapshot = 0x2d8a;

        public static final int iv_color_left = 0x2d8b;

        public static final int iv_color_right = 0x2d8c;

        public static final int iv_connect = 0x2d8d;

        public static final int iv_cover = 0x2d8e;

        public static final int iv_delete = 0x2d8f;

        public static final int iv_dev_management_default_flag = 0x2d90;

        public static final int iv_dot = 0x2d91;

        public static final int iv_electric_quantity = 0x2d92;

        public static final int iv_equipment = 0x2d93;

        public static final int iv_error = 0x2d94;

        public static final int iv_error_link = 0x2d95;

        public static final int iv_event = 0x2d96;

        public static final int iv_eye = 0x2d97;

        public static final int iv_file_list_fast_play = 0x2d98;

        public static final int iv_file_list_normal_play = 0x2d99;

        public static final int iv_file_list_play_state = 0x2d9a;

        public static final int iv_file_list_slow_play = 0x2d9b;

        public static final int iv_fill = 0x2d9c;

        public static final int iv_folder_check = 0x2d9d;

        /**
         * The next field, iv_fullscreen, is 0x2d9f, one above iv_full_screen at 0x2d9e. The two
         * names differ only by an underscore but are separate values, so a test for one is false
         * for the other.
         */
        public static final int iv_full_screen = 0x2d9e;

        public static final int iv_fullscreen = 0x2d9f;

        public static final int iv_grey_icon = 0x2da0;

        public static final int iv_head = 0x2da1;

        public static final int iv_icon = 0x2da2;

        public static final int iv_img = 0x2da3;

        /**
         * The names iv_item_check through iv_item_video take the consecutive values 0x2da4 to
         * 0x2da8. iv_item_imageCover sorts after iv_item_image because the shorter name is a
         * prefix of the longer one.
         */
        public static final int iv_item_check = 0x2da4;

        public static final int iv_item_gif = 0x2da5;

        public static final int iv_item_image = 0x2da6;

        public static final int iv_item_imageCover = 0x2da7;

        public static final int iv_item_video = 0x2da8;

        public static final int iv_left = 0x2da9;

        public static final int iv_load = 0x2daa;

        public static final int iv_loading = 0x2dab;

        public static final int iv_location = 0x2dac;

        public static final int iv_location_center = 0x2dad;

        public static final int iv_lock = 0x2dae;

        public static final int iv_long_arrow = 0x2daf;

        public static final int iv_main_play = 0x2db0;

        public static final int iv_man = 0x2db1;

        public static final int iv_media_controller = 0x2db2;

        public static final int iv_menu_first = 0x2db3;

        public static final int iv_menu_ipc = 0x2db4;

        public static final int iv_menu_left_1 = 0x2db5;

        public static final int iv_menu_left_2 = 0x2db6;

        public static final int iv_menu_placeholder = 0x2db7;

        public static final int iv_menu_second = 0x2db8;

        public static final int iv_motion_model_all_select = 0x2db9;

        public static final int iv_motion_model_opentime_select = 0x2dba;

        public static final int iv_mute = 0x2dbb;

        public static final int iv_nap_shot = 0x2dbc;

        public static final int iv_next_icon = 0x2dbd;

        public static final int iv_none_data = 0x2dbe;

        public static final int iv_panel_func = 0x2dbf;

        public static final int iv_permission_micro = 0x2dc0;

        public static final int iv_permission_next = 0x2dc1;

        public static final int iv_permission_storage = 0x2dc2;

        public static final int iv_pic = 0x2dc3;

        public static final int iv_play_replay = 0x2dc4;

        public static final int iv_play_stop = 0x2dc5;

        public static final int iv_preset_point = 0x2dc6;

        public static final int iv_progressCircle = 0x2dc7;

        public static final int iv_push_result_checked = 0x2dc8;

        public static final int iv_qr = 0x2dc9;

        public static final int iv_quality = 0x2dca;

        public static final int iv_record = 0x2dcb;

        public static final int iv_record_shot = 0x2dcc;

        public static final int iv_record_tip = 0x2dcd;

        public static final int iv_right = 0x2dce;

        /**
         * iv_right_click and its numbered forms 1 to 5 take six consecutive values, 0x2dcf to
         * 0x2dd4. Nothing in this class links them as a series, so any offset computed from the
         * first holds only while the values stay in that unbroken run.
         */
        public static final int iv_right_click = 0x2dcf;

        public static final int iv_right_click1 = 0x2dd0;

        public static final int iv_right_click2 = 0x2dd1;

        public static final int iv_right_click3 = 0x2dd2;

        public static final int iv_right_click4 = 0x2dd3;

        public static final int iv_right_click5 = 0x2dd4;

        /**
         * The three numbered ripple names are 0x2dd5, 0x2dd6 and 0x2dd7, each one apart.
         * iv_ripple_bg follows at 0x2dd8 because 'b' sorts after the digits.
         */
        public static final int iv_ripple_action_1 = 0x2dd5;

        public static final int iv_ripple_action_2 = 0x2dd6;

        public static final int iv_ripple_action_3 = 0x2dd7;

        public static final int iv_ripple_bg = 0x2dd8;

        public static final int iv_saturation_left = 0x2dd9;

        public static final int iv_saturation_right = 0x2dda;

        public static final int iv_screenshot_preview = 0x2ddb;

        public static final int iv_search_magnifying_glass = 0x2ddc;

        public static final int iv_searching = 0x2ddd;

        public static final int iv_seek_direction = 0x2dde;

        public static final int iv_select = 0x2ddf;

        public static final int iv_self_check_fp = 0x2de0;

        public static final int iv_self_check_key = 0x2de1;

        public static final int iv_self_check_nfc = 0x2de2;

        public static final int iv_shild = 0x2de3;

        public static final int iv_short_arrow = 0x2de4;

        public static final int iv_snapshot = 0x2de5;

        public static final int iv_stroke = 0x2de6;

        public static final int iv_switch = 0x2de7;

        public static final int iv_switch_light = 0x2de8;

        public static final int iv_temp_left = 0x2de9;

        public static final int iv_temp_pwd_valid = 0x2dea;

        public static final int iv_temp_right = 0x2deb;

        public static final int iv_thumb = 0x2dec;

        public static final int iv_time_range_snapshot = 0x2ded;

        public static final int iv_timer_type = 0x2dee;

        public static final int iv_to_details = 0x2def;

        public static final int iv_top = 0x2df0;

        public static final int iv_type = 0x2df1;

        public static final int iv_video_start = 0x2df2;

        public static final int iv_wifi_level = 0x2df3;

        /**
         * jumpToEnd comes before jumpToStart only through character order: 'E' sorts below 'S'.
         * Their values are 0x2df4 and 0x2df5.
         */
        public static final int jumpToEnd = 0x2df4;

        public static final int jumpToStart = 0x2df5;

        public static final int label = 0x2df6;

        public static final int labelGroup = 0x2df7;

        public static final int labeled = 0x2df8;

        public static final int largeLabel = 0x2df9;

        public static final int latest_version = 0x2dfa;

        public static final int launch_product_query = 0x2dfb;

        public static final int lay_down = 0x2dfc;

        /**
         * layout is 0x2dfd. The camel-case layout names that follow, up to 0x2e0c, sort before the
         * underscore forms starting at layout_about (0x2e0d), because uppercase letters come
         * before the underscore.
         */
        public static final int layout = 0x2dfd;

        public static final int layoutChangePassword = 0x2dfe;

        public static final int layoutDeviceSN = 0x2dff;

        public static final int layoutDirectionControl = 0x2e00;

        public static final int layoutMotionDetectionAlarmLevel = 0x2e01;

        public static final int layoutPlayWnd = 0x2e02;

        public static final int layoutRecordCloudUnderLine = 0x2e03;

        public static final int layoutRoot = 0x2e04;

        public static final int layoutSetupRecordAudio = 0x2e05;

        public static final int layoutSetupRecordCloud = 0x2e06;

        public static final int layoutSetupRecordLength = 0x2e07;

        public static final int layoutSetupRecordMode = 0x2e08;

        public static final int layoutSetupRecordPre = 0x2e09;

        public static final int layoutState = 0x2e0a;

        public static final int layoutTop = 0x2e0b;

        public static final int layoutVideoControl = 0x2e0c;

        public static final int layout_about = 0x2e0d;

        public static final int layout_actionBar = 0x2e0e;

        public static final int layout_audio = 0x2e0f;

        public static final int layout_progress = 0x2e10;

        public static final int layout_recording = 0x2e11;

        public static final int layout_service = 0x2e12;

        public static final int ld_btn_confirm = 0x2e13;

        public static final int ld_btn_negative = 0x2e14;

        public static final int ld_btn_neutral = 0x2e15;

        public static final int ld_btn_no = 0x2e16;

        public static final int ld_btn_yes = 0x2e17;

        public static final int ld_cb_dont_show_again = 0x2e18;

        public static final int ld_choices = 0x2e19;

        public static final int ld_color_area = 0x2e1a;

        public static final int ld_custom_view_container = 0x2e1b;

        public static final int ld_error_message = 0x2e1c;

        public static final int ld_icon = 0x2e1d;

        public static final int ld_message = 0x2e1e;

        public static final int ld_text_input = 0x2e1f;

        public static final int ld_title = 0x2e20;

        public static final int ld_top_title = 0x2e21;

        public static final int lechange_device_set = 0x2e22;

        public static final int lechange_middle = 0x2e23;

        public static final int lechange_montion_plan_end_time = 0x2e24;

        public static final int lechange_montion_plan_hour = 0x2e25;

        public static final int lechange_montion_plan_start_time = 0x2e26;

        public static final int lechange_montion_plan_week = 0x2e27;

        /**
         * left, at 0x2e28, starts a block where camel-case and underscore spellings both exist.
         * leftBottom is 0x2e29 while left_bottom is 0x2e32. leftCenter is 0x2e2b while left_center
         * is 0x2e34. leftTop is 0x2e30 while left_top is 0x2e3b. Each pair holds two unrelated
         * values.
         */
        public static final int left = 0x2e28;

        public static final int leftBottom = 0x2e29;

        public static final int leftBottomCrop = 0x2e2a;

        public static final int leftCenter = 0x2e2b;

        public static final int leftCenterCrop = 0x2e2c;

        public static final int leftImage = 0x2e2d;

        public static final int leftText = 0x2e2e;

        /**
         * leftToRight, at 0x2e2f, sorts before leftTop, at 0x2e30. After the shared "leftTo",
         * uppercase R is below lowercase p in character order.
         */
        public static final int leftToRight = 0x2e2f;

        public static final int leftTop = 0x2e30;

        public static final int leftTopCrop = 0x2e31;

        /**
         * This is the first underscore form of a left name, at 0x2e32. It is separate from
         * leftBottom at 0x2e29, so code using one spelling does not see values that use the other.
         */
        public static final int left_bottom = 0x2e32;

        public static final int left_button = 0x2e33;

        public static final int left_center = 0x2e34;

        public static final int left_content = 0x2e35;

        public static final int left_fengge = 0x2e36;

        public static final int left_ib = 0x2e37;

        public static final int left_icon = 0x2e38;

        public static final int left_iv = 0x2e39;

        public static final int left_title_tv = 0x2e3a;

        public static final int left_top = 0x2e3b;

        public static final int left_tv = 0x2e3c;

        public static final int lifecycle_status_component = 0x2e3d;

        public static final int lifecycle_status_first_show_off_action = 0x2e3e;

        public static final int lifecycle_status_is_first_show_action = 0x2e3f;

        public static final int light = 0x2e40;

        public static final int light_icon = 0x2e41;

        public static final int light_times = 0x2e42;

        /**
         * line (0x2e43), line1 (0x2e44) and line3 (0x2e45) are consecutive. The suffixes skip 2,
         * but the values do not, because the values follow the sorted order of the names present,
         * not the digits within them.
         */
        public static final int line = 0x2e43;

        public static final int line1 = 0x2e44;

        public static final int line3 = 0x2e45;

        public static final int lineChart = 0x2e46;

        public static final int line_events = 0x2e47;

        public static final int line_long = 0x2e48;

        public static final int linear = 0x2e49;

        public static final int linearFocusable = 0x2e4a;

        public static final int linear_area = 0x2e4b;

        public static final int linear_weather = 0x2e4c;

        public static final int linkvisual_video_view = 0x2e4d;

        public static final int listMode = 0x2e4e;

        /**
         * listView at 0x2e4f and list_view at 0x2e5f are sixteen apart and unrelated. Which one a
         * caller compares against decides which one it matches.
         */
        public static final int listView = 0x2e4f;

        public static final int list_alarm = 0x2e50;

        public static final int list_background_tip = 0x2e51;

        public static final int list_bg_video = 0x2e52;

        public static final int list_icon = 0x2e53;

        public static final int list_item = 0x2e54;

        public static final int list_item_device_action = 0x2e55;

        public static final int list_item_device_icon = 0x2e56;

        public static final int list_item_device_name = 0x2e57;

        public static final int list_open = 0x2e58;

        public static final int list_record_download = 0x2e59;

        public static final int list_record_time = 0x2e5a;

        public static final int list_records = 0x2e5b;

        public static final int list_records_novideo = 0x2e5c;

        public static final int list_right = 0x2e5d;

        public static final int list_tv = 0x2e5e;

        public static final int list_view = 0x2e5f;

        /**
         * The three list_view_type names have the values 0x2e61, 0x2e62 and 0x2e63, in the same
         * order as their numeric suffixes, and one apart.
         */
        public static final int list_view_select_dev = 0x2e60;

        public static final int list_view_type1 = 0x2e61;

        public static final int list_view_type2 = 0x2e62;

        public static final int list_view_type3 = 0x2e63;

        public static final int listselectdevice = 0x2e64;

        public static final int live_menu = 0x2e65;

        public static final int live_mode = 0x2e66;

        public static final int live_play_load = 0x2e67;

        public static final int live_play_pressed = 0x2e68;

        public static final int live_ptz = 0x2e69;

        public static final int live_record = 0x2e6a;

        public static final int live_scale = 0x2e6b;

        public static final int live_screenshot = 0x2e6c;

        public static final int live_sound = 0x2e6d;

        public static final int live_talk = 0x2e6e;

        public static final int live_use_layout = 0x2e6f;

        public static final int live_window = 0x2e70;

        public static final int live_window_content = 0x2e71;

        /**
         * ll is 0x2e72. llPlay0 follows at 0x2e73, ahead of every ll_ name, because uppercase P
         * sorts below the underscore. The ll_ names then run up to ll_version_content at 0x2ebf.
         */
        public static final int ll = 0x2e72;

        public static final int llPlay0 = 0x2e73;

        public static final int ll_add_key = 0x2e74;

        public static final int ll_add_user = 0x2e75;

        public static final int ll_btn = 0x2e76;

        public static final int ll_btn_setting_btn = 0x2e77;

        public static final int ll_close = 0x2e78;

        public static final int ll_cloud_time_start_time = 0x2e79;

        public static final int ll_content = 0x2e7a;

        public static final int ll_countdown = 0x2e7b;

        public static final int ll_current_pass = 0x2e7c;

        public static final int ll_del_tv = 0x2e7d;

        public static final int ll_delete = 0x2e7e;

        public static final int ll_dev_management = 0x2e7f;

        public static final int ll_dev_management_set_default = 0x2e80;

        public static final int ll_dev_select = 0x2e81;

        public static final int ll_dialog = 0x2e82;

        public static final int ll_dir = 0x2e83;

        public static final int ll_empty = 0x2e84;

        public static final int ll_fingerprint = 0x2e85;

        public static final int ll_footer = 0x2e86;

        public static final int ll_friend_tip = 0x2e87;

        public static final int ll_gv_lock = 0x2e88;

        public static final int ll_head = 0x2e89;

        public static final int ll_hide = 0x2e8a;

        public static final int ll_hide_default_and_unbind = 0x2e8b;

        public static final int ll_hide_share = 0x2e8c;

        public static final int ll_human_detection_perimeter = 0x2e8d;

        public static final int ll_item = 0x2e8e;

        public static final int ll_loading = 0x2e8f;

        public static final int ll_lock_manager = 0x2e90;

        public static final int ll_lock_name = 0x2e91;

        public static final int ll_login_tip = 0x2e92;

        public static final int ll_management = 0x2e93;

        public static final int ll_manual_addition = 0x2e94;

        public static final int ll_modify = 0x2e95;

        public static final int ll_modify_memo = 0x2e96;

        public static final int ll_more = 0x2e97;

        public static final int ll_motion_desc = 0x2e98;

        public static final int ll_narbar = 0x2e99;

        public static final int ll_net_connection = 0x2e9a;

        public static final int ll_net_info = 0x2e9b;

        public static final int ll_new_pass = 0x2e9c;

        public static final int ll_next_activity = 0x2e9d;

        public static final int ll_numberpicker = 0x2e9e;

        public static final int ll_open_album = 0x2e9f;

        public static final int ll_pause = 0x2ea0;

        public static final int ll_pics = 0x2ea1;

        public static final int ll_playback_operate = 0x2ea2;

        public static final int ll_pre_select = 0x2ea3;

        public static final int ll_pwd = 0x2ea4;

        public static final int ll_record = 0x2ea5;

        public static final int ll_recovey = 0x2ea6;

        public static final int ll_rescanning = 0x2ea7;

        public static final int ll_result_view = 0x2ea8;

        public static final int ll_retrieve = 0x2ea9;

        public static final int ll_scan_qr = 0x2eaa;

        public static final int ll_search_box_start_search = 0x2eab;

        public static final int ll_search_expanded_box = 0x2eac;

        public static final int ll_search_expanded_root = 0x2ead;

        public static final int ll_searching = 0x2eae;

        public static final int ll_setting = 0x2eaf;

        public static final int ll_share = 0x2eb0;

        public static final int ll_status = 0x2eb1;

        public static final int ll_swipe_gateway_devs = 0x2eb2;

        public static final int ll_switch = 0x2eb3;

        public static final int ll_tabParent = 0x2eb4;

        public static final int ll_temp_pwd = 0x2eb5;

        public static final int ll_time = 0x2eb6;

        public static final int ll_tips = 0x2eb7;

        public static final int ll_title = 0x2eb8;

        public static final int ll_top = 0x2eb9;

        public static final int ll_unbind = 0x2eba;

        public static final int ll_unlock = 0x2ebb;

        /**
         * The three ll_unlock_time names take 0x2ebc, 0x2ebd and 0x2ebe, each one above the last,
         * matching their numeric suffixes.
         */
        public static final int ll_unlock_time1 = 0x2ebc;

        public static final int ll_unlock_time2 = 0x2ebd;

        public static final int ll_unlock_time3 = 0x2ebe;

        public static final int ll_version_content = 0x2ebf;

        public static final int load = 0x2ec0;

        /**
         * loadMore at 0x2ec1 and load_more at 0x2eca are separate values. Likewise loadingLayout
         * at 0x2ed6 differs from every loading_ name, so each spelling has to be matched on its
         * own.
         */
        public static final int loadMore = 0x2ec1;

        public static final int load_cancel = 0x2ec2;

        public static final int load_circle = 0x2ec3;

        public static final int load_dialog_layout = 0x2ec4;

        public static final int load_error = 0x2ec5;

        public static final int load_faild_image = 0x2ec6;

        public static final int load_faild_image_new = 0x2ec7;

        public static final int load_faild_page = 0x2ec8;

        public static final int load_fill_view = 0x2ec9;

        public static final int load_more = 0x2eca;

        public static final int load_more_load_complete_view = 0x2ecb;

        public static final int load_more_load_end_view = 0x2ecc;

        public static final int load_more_load_fail_view = 0x2ecd;

        public static final int load_more_loading_view = 0x2ece;

        public static final int load_progress = 0x2ecf;

        public static final int load_rokidh5 = 0x2ed0;

        public static final int load_rokidskillh5 = 0x2ed1;

        public static final int load_text = 0x2ed2;

        public static final int load_title = 0x2ed3;

        public static final int loadfaild_back = 0x2ed4;

        /**
         * loading at 0x2ed5 is followed by loadingLayout and then the loading_ names. Uppercase L
         * sorts below the underscore, which puts loadingLayout first at 0x2ed6.
         */
        public static final int loading = 0x2ed5;

        public static final int loadingLayout = 0x2ed6;

        public static final int loading_pb = 0x2ed7;

        public static final int loading_progress = 0x2ed8;

        public static final int loading_text = 0x2ed9;

        public static final int loading_view = 0x2eda;

        public static final int local_device_name = 0x2edb;

        public static final int local_photo_tv = 0x2edc;

        public static final int lock_cancel = 0x2edd;

        public static final int lock_confirm = 0x2ede;

        public static final int lock_count = 0x2edf;

        public static final int lock_error_tips_tv = 0x2ee0;

        public static final int lock_error_tv = 0x2ee1;

        public static final int lock_img = 0x2ee2;

        public static final int lock_manager = 0x2ee3;

        public static final int lock_rl = 0x2ee4;

        public static final int lock_rl_error = 0x2ee5;

        public static final int lock_status = 0x2ee6;

        public static final int lock_user = 0x2ee7;

        public static final int log = 0x2ee8;

        public static final int log_crash_enable = 0x2ee9;

        public static final int log_enable = 0x2eea;

        public static final int log_push = 0x2eeb;

        /**
         * The login_ names run from 0x2eec to 0x2f09 without a gap, in character order. Names that
         * extend another, such as login_code_number_re after login_code_number, sit directly after
         * the shorter one.
         */
        public static final int login_activity_register = 0x2eec;

        public static final int login_agreement_check = 0x2eed;

        public static final int login_agreement_check_rl = 0x2eee;

        public static final int login_code_number = 0x2eef;

        public static final int login_code_number_re = 0x2ef0;

        public static final int login_error_msg = 0x2ef1;

        public static final int login_error_msg_code = 0x2ef2;

        public static final int login_get_code = 0x2ef3;

        public static final int login_html_content = 0x2ef4;

        public static final int login_id = 0x2ef5;

        public static final int login_part = 0x2ef6;

        public static final int login_passwd = 0x2ef7;

        public static final int login_passwd_re = 0x2ef8;

        public static final int login_phone_number = 0x2ef9;

        public static final int login_progressBar = 0x2efa;

        public static final int login_register_code_number = 0x2efb;

        public static final int login_register_code_number_re = 0x2efc;

        public static final int login_register_get_code = 0x2efd;

        public static final int login_register_part = 0x2efe;

        public static final int login_register_passwd = 0x2eff;

        /**
         * login_register_passwd_again is 0x2f00. Its variant ending in _re follows at 0x2f01, and
         * only after that comes login_register_passwd_re at 0x2f02, because "_again" sorts below
         * "_re".
         */
        public static final int login_register_passwd_again = 0x2f00;

        public static final int login_register_passwd_again_re = 0x2f01;

        public static final int login_register_passwd_re = 0x2f02;

        public static final int login_register_phone_number = 0x2f03;

        public static final int login_register_phone_number_ll = 0x2f04;

        public static final int login_register_relative_next = 0x2f05;

        public static final int login_register_text_hint = 0x2f06;

        public static final int login_relative_next = 0x2f07;

        public static final int login_text_hint = 0x2f08;

        public static final int login_title = 0x2f09;

        public static final int lottie_layer_name = 0x2f0a;

        public static final int low_quality = 0x2f0b;

        /**
         * The lsi_ names close the list. Their values run from 0x2f0c to 0x2f12, still one apart
         * and in character order.
         */
        public static final int lsi_direction_backward = 0x2f0c;

        public static final int lsi_direction_forward = 0x2f0d;

        public static final int lsi_direction_two_way = 0x2f0e;

        public static final int lsi_extra_spinnet = 0x2f0f;

        public static final int lsi_human_detection_area = 0x2f10;

        public static final int lsi_human_detection_line = 0x2f11;

        /**
         * This is the highest value in the class, 0x2f12, and it closes both nested blocks. The
         * full range is 0x2cfb to 0x2f12 with no gaps and no repeated value.
         */
        public static final int lsi_human_detection_perimeter = 0x2f12;
    }
}
