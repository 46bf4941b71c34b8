/*
 * Defines a fixed table of named int constants in the nested class string, so other code refers to
 * each one as R2.string.name. Every field is public static final with a literal initializer, which
 * makes it a compile-time constant. The compiler copies its value into any class that reads it,
 * and the field can be used as a switch case label or an annotation element value. The values run
 * without gaps from 0x4f29 (20265) to 0x50fa (20730), one per field, in the same order as the
 * field names sorted by character code. Nothing is computed or changed at run time, so there is no
 * shared mutable state and no call order to respect.
 */
package com.sytenia.smarthome;

/**
 * The outer class is final and has no fields or methods of its own. It only scopes the nested
 * table, so every lookup goes through R2.string rather than through an instance.
 */
public final class R2 {
    /**
     * This class is static, so its constants are read without any enclosing R2 instance. It holds
     * 466 constants, from offset 0 to offset 465 above 0x4f29. Each value is the previous one plus
     * one, so a new name inserted mid-list in sorted position would shift every later value.
     * Classes compiled earlier keep the old inlined numbers until they are recompiled. A name
     * appended after weekend with 0x50fb leaves all existing values unchanged.
     */
    public static final class string {
        /**
         * This is the base of the sequence, 0x4f29 = 20265. Any field's position is its value
         * minus 0x4f29. For example, ty_scene is 0x4f55 - 0x4f29 = 0x2c = 44, so it is the 45th
         * constant. Values must stay unique: two case labels in one switch with the same constant
         * value fail to compile.
         */
        public static final int ty_panel_confirm_unbind_and_remove_data = 0x4f29;
        public static final int ty_panel_confirm_unbind_device = 0x4f2a;
        public static final int ty_panel_device_tz = 0x4f2b;
        public static final int ty_panel_group_confirm_remove = 0x4f2c;
        public static final int ty_panel_share_group = 0x4f2d;
        /**
         * The ty_permission_tip_ names take 0x4f2e through 0x4f34, seven consecutive values. Their
         * order is by spelling: contact, location, phone_state, read_set, tail, title,
         * write_storage. So tail (0x4f32) comes before title (0x4f33) only because 'a' sorts
         * before 'i'.
         */
        public static final int ty_permission_tip_contact = 0x4f2e;
        public static final int ty_permission_tip_location = 0x4f2f;
        public static final int ty_permission_tip_phone_state = 0x4f30;
        public static final int ty_permission_tip_read_set = 0x4f31;
        public static final int ty_permission_tip_tail = 0x4f32;
        public static final int ty_permission_tip_title = 0x4f33;
        public static final int ty_permission_tip_write_storage = 0x4f34;
        public static final int ty_personal_data = 0x4f35;
        public static final int ty_personal_search_time_zone = 0x4f36;
        public static final int ty_personalcenter_time_zone = 0x4f37;
        public static final int ty_phone_email = 0x4f38;
        public static final int ty_phone_num_error = 0x4f39;
        public static final int ty_please_join_beta_app = 0x4f3a;
        public static final int ty_please_select_type = 0x4f3b;
        public static final int ty_private_user_agree_tip = 0x4f3c;
        public static final int ty_profile_gesture = 0x4f3d;
        public static final int ty_profile_myorder = 0x4f3e;
        public static final int ty_profile_scan = 0x4f3f;
        public static final int ty_profile_select_tz = 0x4f40;
        public static final int ty_recommend_scene = 0x4f41;
        /**
         * The four ty_refresh_footer_ constants run 0x4f42 to 0x4f45. Their numeric order is idle,
         * nomoredata, pulling, refreshing, which follows the letters of the suffixes. Code
         * comparing these values with less-than would be comparing spellings, not any sequence of
         * states.
         */
        public static final int ty_refresh_footer_idle = 0x4f42;
        public static final int ty_refresh_footer_nomoredata = 0x4f43;
        public static final int ty_refresh_footer_pulling = 0x4f44;
        public static final int ty_refresh_footer_refreshing = 0x4f45;
        public static final int ty_register_phone_email = 0x4f46;
        public static final int ty_remove_binding = 0x4f47;
        public static final int ty_remove_binding_and_clean_data = 0x4f48;
        public static final int ty_remove_out_family = 0x4f49;
        public static final int ty_remove_out_family_subtitle = 0x4f4a;
        public static final int ty_remove_out_family_title = 0x4f4b;
        public static final int ty_report_pairing_issue = 0x4f4c;
        public static final int ty_request_fail_to_open = 0x4f4d;
        public static final int ty_request_location_permission_fail = 0x4f4e;
        public static final int ty_room_none_permission_tip = 0x4f4f;
        public static final int ty_room_none_permission_title = 0x4f50;
        public static final int ty_save_room_suc = 0x4f51;
        public static final int ty_scanning_fail = 0x4f52;
        public static final int ty_scanning_remind = 0x4f53;
        public static final int ty_scanning_skip = 0x4f54;
        /**
         * The ty_scene_ names take 0x4f55 through 0x4f5e, ten values. The bare ty_scene comes
         * first because a name that is a prefix of another sorts before it.
         * ty_scene_and_automation follows at 0x4f56, since '_' must then be compared with the next
         * letters.
         */
        public static final int ty_scene = 0x4f55;
        public static final int ty_scene_and_automation = 0x4f56;
        public static final int ty_scene_dp_duration = 0x4f57;
        public static final int ty_scene_empty_tip = 0x4f58;
        public static final int ty_scene_list_edit_condition = 0x4f59;
        public static final int ty_scene_member_back_home = 0x4f5a;
        public static final int ty_scene_no_related_scenes = 0x4f5b;
        public static final int ty_scene_recom_not_interest_toast = 0x4f5c;
        public static final int ty_scene_set_time = 0x4f5d;
        public static final int ty_scene_stop_ahead_of_time = 0x4f5e;
        public static final int ty_search_retry = 0x4f5f;
        public static final int ty_search_timeout_no_device = 0x4f60;
        public static final int ty_send_veri_code = 0x4f61;
        public static final int ty_set_cover = 0x4f62;
        public static final int ty_set_mobile = 0x4f63;
        public static final int ty_set_password = 0x4f64;
        public static final int ty_set_photo = 0x4f65;
        public static final int ty_set_photoalbum = 0x4f66;
        public static final int ty_set_read_external_permission = 0x4f67;
        /**
         * The ty_share_ block runs 0x4f68 through 0x4f7b: 0x7b - 0x68 = 0x13 = 19 steps, so 20
         * constants. The ty_share_add_ subgroup inside it is 0x4f68 to 0x4f71. ty_share_beshared
         * follows at 0x4f72 because "add" sorts before "beshared".
         */
        public static final int ty_share_add = 0x4f68;
        public static final int ty_share_add_device = 0x4f69;
        public static final int ty_share_add_device_nodevice = 0x4f6a;
        public static final int ty_share_add_device_setting = 0x4f6b;
        public static final int ty_share_add_newdevice = 0x4f6c;
        public static final int ty_share_add_no = 0x4f6d;
        public static final int ty_share_add_remove = 0x4f6e;
        public static final int ty_share_add_select = 0x4f6f;
        public static final int ty_share_add_shared = 0x4f70;
        public static final int ty_share_add_succeed = 0x4f71;
        public static final int ty_share_beshared = 0x4f72;
        public static final int ty_share_default_info = 0x4f73;
        public static final int ty_share_delete = 0x4f74;
        public static final int ty_share_details = 0x4f75;
        public static final int ty_share_edit_account = 0x4f76;
        public static final int ty_share_edit_alias = 0x4f77;
        public static final int ty_share_empty_device = 0x4f78;
        public static final int ty_share_empty_device_content = 0x4f79;
        public static final int ty_share_fail = 0x4f7a;
        public static final int ty_share_succeed = 0x4f7b;
        public static final int ty_shortcut_adddevice = 0x4f7c;
        public static final int ty_shortcut_message = 0x4f7d;
        public static final int ty_shortcut_voice = 0x4f7e;
        public static final int ty_simple_confirm_title = 0x4f7f;
        public static final int ty_siri_shortcut = 0x4f80;
        /**
         * Names beginning ty_smart span 0x4f81 through 0x4fb6, 54 values. They contain the
         * ty_smart_scene_ run from 0x4f89 to 0x4fb4: 0x4fb4 - 0x4f89 = 0x2b = 43, so 44 constants.
         * ty_smart_search_city and ty_smart_setting follow, because "sc" sorts before "se".
         */
        public static final int ty_smart = 0x4f81;
        public static final int ty_smart_city = 0x4f82;
        public static final int ty_smart_no = 0x4f83;
        public static final int ty_smart_nopositioning = 0x4f84;
        public static final int ty_smart_positioning = 0x4f85;
        public static final int ty_smart_positioning_address = 0x4f86;
        public static final int ty_smart_positioning_city = 0x4f87;
        public static final int ty_smart_positioning_selectcity = 0x4f88;
        /**
         * ty_smart_scene (0x4f89) precedes ty_smart_scene_add (0x4f8a) because the shorter name is
         * a prefix of the longer one. The same rule places ty_smart_scene_add before
         * ty_smart_scene_add_condition.
         */
        public static final int ty_smart_scene = 0x4f89;
        public static final int ty_smart_scene_add = 0x4f8a;
        public static final int ty_smart_scene_add_condition = 0x4f8b;
        public static final int ty_smart_scene_add_new_scene = 0x4f8c;
        public static final int ty_smart_scene_add_newwork = 0x4f8d;
        public static final int ty_smart_scene_add_notadded = 0x4f8e;
        public static final int ty_smart_scene_add_notaddedwork = 0x4f8f;
        public static final int ty_smart_scene_all_device_abnor = 0x4f90;
        public static final int ty_smart_scene_all_device_offline = 0x4f91;
        public static final int ty_smart_scene_all_device_remove = 0x4f92;
        public static final int ty_smart_scene_choose_device = 0x4f93;
        public static final int ty_smart_scene_choose_func = 0x4f94;
        public static final int ty_smart_scene_condition = 0x4f95;
        public static final int ty_smart_scene_del_info_cont = 0x4f96;
        public static final int ty_smart_scene_del_info_title = 0x4f97;
        public static final int ty_smart_scene_delete_condition = 0x4f98;
        public static final int ty_smart_scene_device = 0x4f99;
        public static final int ty_smart_scene_device_error = 0x4f9a;
        public static final int ty_smart_scene_device_fail = 0x4f9b;
        public static final int ty_smart_scene_device_null = 0x4f9c;
        public static final int ty_smart_scene_device_offline = 0x4f9d;
        public static final int ty_smart_scene_device_online = 0x4f9e;
        /**
         * The four ty_smart_scene_edit_ comparison names are numbered 0x4f9f, 0x4fa0, 0x4fa1 and
         * 0x4fa2. The order is equal, explain, lessthan, morethan, set by "eq" < "ex" < "l" < "m".
         * So these values carry no ordering of the comparisons themselves.
         */
        public static final int ty_smart_scene_edit_equal = 0x4f9f;
        public static final int ty_smart_scene_edit_explain = 0x4fa0;
        public static final int ty_smart_scene_edit_lessthan = 0x4fa1;
        public static final int ty_smart_scene_edit_morethan = 0x4fa2;
        public static final int ty_smart_scene_edit_quit_pop_info = 0x4fa3;
        public static final int ty_smart_scene_edit_quit_pop_title = 0x4fa4;
        public static final int ty_smart_scene_edit_title = 0x4fa5;
        public static final int ty_smart_scene_edit_title2 = 0x4fa6;
        public static final int ty_smart_scene_empty = 0x4fa7;
        public static final int ty_smart_scene_error_add_work = 0x4fa8;
        public static final int ty_smart_scene_error_enter_name = 0x4fa9;
        public static final int ty_smart_scene_error_no_device = 0x4faa;
        public static final int ty_smart_scene_feedback_no_respond = 0x4fab;
        public static final int ty_smart_scene_feedback_offline = 0x4fac;
        public static final int ty_smart_scene_name_enter = 0x4fad;
        public static final int ty_smart_scene_nocity = 0x4fae;
        public static final int ty_smart_scene_pop_know = 0x4faf;
        public static final int ty_smart_scene_save = 0x4fb0;
        public static final int ty_smart_scene_select_condition = 0x4fb1;
        public static final int ty_smart_scene_start = 0x4fb2;
        public static final int ty_smart_scene_start_succ = 0x4fb3;
        /**
         * This name is used exactly as spelled. Renaming it to another spelling would move it in
         * sort order and change both its value and the values between its old and new positions.
         */
        public static final int ty_smart_scene_titile_demo = 0x4fb4;
        public static final int ty_smart_search_city = 0x4fb5;
        public static final int ty_smart_setting = 0x4fb6;
        public static final int ty_sms = 0x4fb7;
        public static final int ty_sort_fail = 0x4fb8;
        public static final int ty_sort_suc = 0x4fb9;
        public static final int ty_splash_skip_ad = 0x4fba;
        public static final int ty_sure_delete_scene = 0x4fbb;
        /**
         * The ty_sync_control_ constants cover 0x4fbc to 0x4fc3, eight values. ty_sync_exit_tip at
         * 0x4fc4 follows them because "sync_c" sorts before "sync_e".
         */
        public static final int ty_sync_control_choose_clear = 0x4fbc;
        public static final int ty_sync_control_choose_error_tips = 0x4fbd;
        public static final int ty_sync_control_choose_tips = 0x4fbe;
        public static final int ty_sync_control_devices = 0x4fbf;
        public static final int ty_sync_control_empty = 0x4fc0;
        public static final int ty_sync_control_empty_tips = 0x4fc1;
        public static final int ty_sync_control_enable = 0x4fc2;
        public static final int ty_sync_control_item = 0x4fc3;
        public static final int ty_sync_exit_tip = 0x4fc4;
        public static final int ty_testflight_content = 0x4fc5;
        public static final int ty_testflight_join = 0x4fc6;
        public static final int ty_thanks = 0x4fc7;
        public static final int ty_thirdparty_no_device = 0x4fc8;
        public static final int ty_thirdparty_no_device_tip = 0x4fc9;
        public static final int ty_time_correct = 0x4fca;
        public static final int ty_time_error = 0x4fcb;
        public static final int ty_timer_repeat = 0x4fcc;
        public static final int ty_timer_success_notification = 0x4fcd;
        public static final int ty_to_add_blue_device = 0x4fce;
        public static final int ty_tool_integration_tip = 0x4fcf;
        public static final int ty_touch = 0x4fd0;
        public static final int ty_touch_smart = 0x4fd1;
        public static final int ty_touch_start = 0x4fd2;
        public static final int ty_touch_stop = 0x4fd3;
        public static final int ty_tp_timer_zone_remian = 0x4fd4;
        public static final int ty_update_cover = 0x4fd5;
        public static final int ty_update_family_info = 0x4fd6;
        public static final int ty_update_name = 0x4fd7;
        public static final int ty_update_scene = 0x4fd8;
        public static final int ty_update_smart = 0x4fd9;
        public static final int ty_use_exists_account = 0x4fda;
        public static final int ty_useful_tool = 0x4fdb;
        public static final int ty_user_agreement = 0x4fdc;
        public static final int ty_virtual_device_add_fail = 0x4fdd;
        public static final int ty_virtual_device_add_succ = 0x4fde;
        public static final int ty_warm_tips = 0x4fdf;
        /**
         * The ty_watch_ block is 0x4fe0 through 0x4fed, fourteen values. It has three sub-runs:
         * device (0x4fe0 to 0x4fe3), login and refresh (0x4fe4 to 0x4fe9), and scene (0x4fea to
         * 0x4fed).
         */
        public static final int ty_watch_device_close = 0x4fe0;
        public static final int ty_watch_device_empty = 0x4fe1;
        public static final int ty_watch_device_offline = 0x4fe2;
        public static final int ty_watch_device_open = 0x4fe3;
        public static final int ty_watch_login_behoove = 0x4fe4;
        public static final int ty_watch_login_tips = 0x4fe5;
        public static final int ty_watch_no_device = 0x4fe6;
        public static final int ty_watch_refresh_tips = 0x4fe7;
        public static final int ty_watch_refreshed = 0x4fe8;
        public static final int ty_watch_refreshing = 0x4fe9;
        public static final int ty_watch_scene_empty = 0x4fea;
        public static final int ty_watch_scene_excuting = 0x4feb;
        public static final int ty_watch_scene_execute_failure = 0x4fec;
        public static final int ty_watch_scene_execute_succeed = 0x4fed;
        public static final int ty_wifi_name = 0x4fee;
        public static final int ty_wifi_remind_step1 = 0x4fef;
        public static final int ty_wifi_remind_step2 = 0x4ff0;
        public static final int ty_wifi_remind_title = 0x4ff1;
        public static final int ty_wifi_strength = 0x4ff2;
        public static final int ty_will_exe = 0x4ff3;
        public static final int ty_will_remove = 0x4ff4;
        public static final int ty_will_touch = 0x4ff5;
        /**
         * The six ty_zigbee_ values, 0x4ff6 to 0x4ffb, close the ty_ prefix. Everything from
         * 0x4f29 to 0x4ffb starts with ty_: 0x4ffb - 0x4f29 = 0xd2 = 210, giving 211 constants.
         */
        public static final int ty_zigbee_gateway_connect = 0x4ff6;
        public static final int ty_zigbee_gateway_connecting = 0x4ff7;
        public static final int ty_zigbee_gateway_not_found = 0x4ff8;
        public static final int ty_zigbee_pair_empty_tip = 0x4ff9;
        public static final int ty_zigbee_pair_title = 0x4ffa;
        public static final int ty_zigbee_pair_top_tip = 0x4ffb;
        /**
         * type_alert_area comes after every ty_ name even though both start with "ty". At the
         * third character, '_' (0x5f) is lower than 'p' (0x70). Its value 0x4ffc simply continues
         * the count.
         */
        public static final int type_alert_area = 0x4ffc;
        public static final int type_alert_line = 0x4ffd;
        /**
         * uispecs_switch_close (0x4ffe) and uispecs_switch_open (0x4fff) sit just below the 0x5000
         * boundary. The step to the next field is still exactly one.
         */
        public static final int uispecs_switch_close = 0x4ffe;
        public static final int uispecs_switch_open = 0x4fff;
        /**
         * unable is 0x5000 = 20480. Its offset is 0x5000 - 0x4f29 = 0xd7 = 215, so it is the 216th
         * constant. Crossing from 0x4fff to 0x5000 is an ordinary increment, not a gap or a new
         * block.
         */
        public static final int unable = 0x5000;
        public static final int unable_ble = 0x5001;
        public static final int unbind = 0x5002;
        public static final int unconnected = 0x5003;
        public static final int unconnected_device = 0x5004;
        public static final int unit = 0x5005;
        public static final int unknow_device = 0x5006;
        public static final int unknown = 0x5007;
        public static final int unlock = 0x5008;
        public static final int unlock_event = 0x5009;
        public static final int unlock_failed = 0x500a;
        public static final int unlock_key = 0x500b;
        public static final int unlock_record = 0x500c;
        public static final int unlock_success = 0x500d;
        public static final int unlock_timeout = 0x500e;
        public static final int unlocking = 0x500f;
        public static final int unregister_from_weixin = 0x5010;
        /**
         * The update names run 0x5011 through 0x5022, eighteen values. The bare update comes first
         * as a prefix. update_data_ and update_download_ follow, and update_install_ is placed
         * between the download and notify entries purely by spelling.
         */
        public static final int update = 0x5011;
        public static final int update_data_finish = 0x5012;
        public static final int update_data_wait = 0x5013;
        public static final int update_download_later_hint = 0x5014;
        public static final int update_download_now_hint = 0x5015;
        public static final int update_downloading = 0x5016;
        public static final int update_failure = 0x5017;
        public static final int update_install_later_hint = 0x5018;
        public static final int update_install_now_hint = 0x5019;
        public static final int update_no_new_version = 0x501a;
        public static final int update_notify_desc = 0x501b;
        public static final int update_notify_install_desc = 0x501c;
        public static final int update_notify_title = 0x501d;
        public static final int update_ready_download_title = 0x501e;
        public static final int update_ready_install_title = 0x501f;
        public static final int update_time = 0x5020;
        public static final int update_title = 0x5021;
        public static final int update_version = 0x5022;
        /**
         * upgrade_at_once through upgrade_success take 0x5023 to 0x5027. upgrading at 0x5028 comes
         * after them because "upgrade" then 'i' sorts after "upgrade_" only when compared with '_'
         * (0x5f) against 'i' (0x69).
         */
        public static final int upgrade_at_once = 0x5023;
        public static final int upgrade_error = 0x5024;
        public static final int upgrade_get_infoing = 0x5025;
        public static final int upgrade_remind = 0x5026;
        public static final int upgrade_success = 0x5027;
        public static final int upgrading = 0x5028;
        public static final int upload_files = 0x5029;
        public static final int upload_log_tip = 0x502a;
        public static final int upper_limit_of_fp_verification_times = 0x502b;
        public static final int url_tips = 0x502c;
        public static final int use = 0x502d;
        public static final int useless_instruction = 0x502e;
        /**
         * The user_ block runs 0x502f through 0x508e: 0x8e - 0x2f = 0x5f = 95, so 96 constants.
         * username_phone_is_null at 0x508f comes right after user_tz because '_' sorts before 'n'.
         */
        public static final int user_agreement = 0x502f;
        /**
         * The user_change_password names occupy 0x5030 to 0x5039, ten values. The bare name is
         * first, then the _error_ entries, the _hint_ entries and _sucess, in letter order.
         */
        public static final int user_change_password = 0x5030;
        public static final int user_change_password_error_emptypassw = 0x5031;
        public static final int user_change_password_error_emptyusername = 0x5032;
        public static final int user_change_password_error_passwnotequal = 0x5033;
        public static final int user_change_password_error_passwtooshort = 0x5034;
        public static final int user_change_password_hint_new_password = 0x5035;
        public static final int user_change_password_hint_new_password_confirm = 0x5036;
        public static final int user_change_password_hint_old_password = 0x5037;
        public static final int user_change_password_hint_username = 0x5038;
        public static final int user_change_password_sucess = 0x5039;
        public static final int user_confirm = 0x503a;
        public static final int user_disable = 0x503b;
        public static final int user_exists = 0x503c;
        /**
         * The user_forget_pwd_ names take 0x503d through 0x504d: 0x10 steps, seventeen constants.
         * The verify_code_ entries (0x5048 to 0x504b) sit before verify_failed and verify_success
         * because "c" precedes "f" and "s".
         */
        public static final int user_forget_pwd_email = 0x503d;
        public static final int user_forget_pwd_new_passw = 0x503e;
        public static final int user_forget_pwd_new_passw_confirm = 0x503f;
        public static final int user_forget_pwd_new_password_confirm_error = 0x5040;
        public static final int user_forget_pwd_new_password_error = 0x5041;
        public static final int user_forget_pwd_phone = 0x5042;
        public static final int user_forget_pwd_reset_passw_success = 0x5043;
        public static final int user_forget_pwd_send_verify_code = 0x5044;
        public static final int user_forget_pwd_submit = 0x5045;
        public static final int user_forget_pwd_username = 0x5046;
        public static final int user_forget_pwd_verify = 0x5047;
        public static final int user_forget_pwd_verify_code = 0x5048;
        public static final int user_forget_pwd_verify_code_first = 0x5049;
        public static final int user_forget_pwd_verify_code_format_erroe = 0x504a;
        public static final int user_forget_pwd_verify_code_sent = 0x504b;
        public static final int user_forget_pwd_verify_failed = 0x504c;
        public static final int user_forget_pwd_verify_success = 0x504d;
        public static final int user_info_email = 0x504e;
        public static final int user_info_id = 0x504f;
        public static final int user_info_not_login = 0x5050;
        public static final int user_info_phone = 0x5051;
        public static final int user_info_reg_time = 0x5052;
        public static final int user_info_sex = 0x5053;
        public static final int user_info_sex_female = 0x5054;
        public static final int user_info_sex_man = 0x5055;
        public static final int user_info_username = 0x5056;
        public static final int user_input_preset_number = 0x5057;
        public static final int user_input_preset_number_warn = 0x5058;
        /**
         * user_login and its sixteen-value run, 0x5059 to 0x5068, follow user_input_ because 'l'
         * sorts after 'i'. The error_ entries are numbered 0x505d through 0x5061.
         */
        public static final int user_login = 0x5059;
        public static final int user_login_auto_login = 0x505a;
        public static final int user_login_byqq = 0x505b;
        public static final int user_login_byweibo = 0x505c;
        public static final int user_login_error_email = 0x505d;
        public static final int user_login_error_emptypassword = 0x505e;
        public static final int user_login_error_emptyusername = 0x505f;
        public static final int user_login_error_emptyverifycode = 0x5060;
        public static final int user_login_error_phone_number = 0x5061;
        public static final int user_login_forgot_passwd = 0x5062;
        public static final int user_login_hint_password = 0x5063;
        public static final int user_login_hint_username = 0x5064;
        public static final int user_login_noaccount = 0x5065;
        public static final int user_login_otherway = 0x5066;
        public static final int user_login_register = 0x5067;
        public static final int user_login_save_password = 0x5068;
        public static final int user_logout = 0x5069;
        public static final int user_logout_not_login = 0x506a;
        public static final int user_name = 0x506b;
        public static final int user_name_repeat_btn = 0x506c;
        public static final int user_not_exist = 0x506d;
        public static final int user_not_login = 0x506e;
        public static final int user_now = 0x506f;
        public static final int user_pause_contact_admin = 0x5070;
        public static final int user_pause_warning = 0x5071;
        public static final int user_pwd = 0x5072;
        /**
         * user_register_ spans 0x5073 to 0x5082, sixteen values. user_registering at 0x5083
         * follows, since "register_" against "registeri" compares '_' (0x5f) below 'i' (0x69).
         */
        public static final int user_register_account = 0x5073;
        public static final int user_register_by_cellphone = 0x5074;
        public static final int user_register_by_email = 0x5075;
        public static final int user_register_china = 0x5076;
        public static final int user_register_error_password_length = 0x5077;
        public static final int user_register_error_password_unmatched = 0x5078;
        public static final int user_register_error_username_length = 0x5079;
        public static final int user_register_get_verify_code = 0x507a;
        public static final int user_register_hint_email = 0x507b;
        public static final int user_register_hint_password = 0x507c;
        public static final int user_register_hint_password_confirm = 0x507d;
        public static final int user_register_hint_phone = 0x507e;
        public static final int user_register_hint_username = 0x507f;
        public static final int user_register_hint_verify_code = 0x5080;
        public static final int user_register_login_success = 0x5081;
        public static final int user_register_success = 0x5082;
        public static final int user_registering = 0x5083;
        /**
         * From user_select_preset at 0x5084 to user_tz at 0x508e there are 0x508e - 0x5084 = 10
         * steps, eleven constants. This finishes the 96-value user_ block.
         */
        public static final int user_select_preset = 0x5084;
        public static final int user_set_debug_info = 0x5085;
        public static final int user_set_debug_set = 0x5086;
        public static final int user_set_preset_fail = 0x5087;
        public static final int user_set_preset_succeed = 0x5088;
        public static final int user_setting = 0x5089;
        public static final int user_share_detail = 0x508a;
        public static final int user_share_device_list = 0x508b;
        public static final int user_share_oren = 0x508c;
        public static final int user_share_oren_from = 0x508d;
        public static final int user_tz = 0x508e;
        public static final int username_phone_is_null = 0x508f;
        public static final int valid_password = 0x5090;
        public static final int valid_period = 0x5091;
        public static final int valid_time_period = 0x5092;
        public static final int verification = 0x5093;
        public static final int verification_code_is_not_correct = 0x5094;
        public static final int verify_code_error = 0x5095;
        public static final int verify_password_null_tip = 0x5096;
        public static final int version_check = 0x5097;
        public static final int version_download = 0x5098;
        public static final int version_empty = 0x5099;
        public static final int version_info = 0x509a;
        public static final int video_default_time = 0x509b;
        /**
         * The video_monitor_ names run 0x509c through 0x50b0: 0x14 = 20 steps, 21 constants.
         * video_default_time at 0x509b precedes them, and video_network_play_error at 0x50b1
         * follows, because 'd' < 'm' < 'n'.
         */
        public static final int video_monitor_change_stream_hd = 0x509c;
        public static final int video_monitor_change_stream_normal = 0x509d;
        public static final int video_monitor_data_cache = 0x509e;
        public static final int video_monitor_image_capture_failed = 0x509f;
        public static final int video_monitor_image_capture_success = 0x50a0;
        public static final int video_monitor_load_talk_sound_error = 0x50a1;
        public static final int video_monitor_media_record = 0x50a2;
        public static final int video_monitor_media_talk = 0x50a3;
        public static final int video_monitor_media_talk_close = 0x50a4;
        public static final int video_monitor_media_talk_ready = 0x50a5;
        public static final int video_monitor_online_fail_restart = 0x50a6;
        public static final int video_monitor_online_restart = 0x50a7;
        public static final int video_monitor_play_error = 0x50a8;
        public static final int video_monitor_record_play_error = 0x50a9;
        public static final int video_monitor_seek_error = 0x50aa;
        public static final int video_monitor_sound_close = 0x50ab;
        public static final int video_monitor_sound_open = 0x50ac;
        public static final int video_monitor_talk_open_error = 0x50ad;
        public static final int video_monitor_unsupport_audio_talk = 0x50ae;
        public static final int video_monitor_video_record_failed = 0x50af;
        public static final int video_monitor_video_record_success = 0x50b0;
        public static final int video_network_play_error = 0x50b1;
        public static final int virtual_dev_id = 0x50b2;
        /**
         * The visitors_ block takes 0x50b3 through 0x50ce: 0x1b = 27 steps, 28 constants. Its
         * list_ sub-run is 0x50bc to 0x50c0, and its manage entries are 0x50c1 to 0x50c4.
         */
        public static final int visitors_car_number = 0x50b3;
        public static final int visitors_choose_time = 0x50b4;
        public static final int visitors_drive = 0x50b5;
        public static final int visitors_gender_man = 0x50b6;
        public static final int visitors_gender_woman = 0x50b7;
        public static final int visitors_input_car_number = 0x50b8;
        public static final int visitors_input_name = 0x50b9;
        public static final int visitors_input_peoele_num = 0x50ba;
        public static final int visitors_input_phone = 0x50bb;
        public static final int visitors_list_check_qrcode = 0x50bc;
        public static final int visitors_list_has_visited = 0x50bd;
        public static final int visitors_list_not_visited = 0x50be;
        public static final int visitors_list_qecode_name = 0x50bf;
        public static final int visitors_list_qecode_time = 0x50c0;
        public static final int visitors_manage = 0x50c1;
        public static final int visitors_manage_tag = 0x50c2;
        public static final int visitors_manage_time = 0x50c3;
        public static final int visitors_management = 0x50c4;
        public static final int visitors_message = 0x50c5;
        public static final int visitors_name = 0x50c6;
        public static final int visitors_peoele_num = 0x50c7;
        public static final int visitors_phone = 0x50c8;
        public static final int visitors_savepic = 0x50c9;
        public static final int visitors_shareqrcod = 0x50ca;
        public static final int visitors_string = 0x50cb;
        public static final int visitors_sure_visitor = 0x50cc;
        public static final int visitors_time = 0x50cd;
        public static final int visitors_wellcome = 0x50ce;
        /**
         * The voice_ names occupy 0x50cf to 0x50e0, eighteen values. The voice_guidance_ entries
         * are the first eight of them, 0x50cf to 0x50d6.
         */
        public static final int voice_guidance = 0x50cf;
        public static final int voice_guidance_click = 0x50d0;
        public static final int voice_guidance_content = 0x50d1;
        public static final int voice_guidance_example = 0x50d2;
        public static final int voice_guidance_example_content = 0x50d3;
        public static final int voice_guidance_ok = 0x50d4;
        public static final int voice_guidance_start = 0x50d5;
        public static final int voice_guidance_support_keda = 0x50d6;
        public static final int voice_nonetwork = 0x50d7;
        public static final int voice_nopermissions_content = 0x50d8;
        public static final int voice_nopermissions_contentaz = 0x50d9;
        public static final int voice_nopermissions_title = 0x50da;
        public static final int voice_not_found_error = 0x50db;
        public static final int voice_not_support_error = 0x50dc;
        public static final int voice_prompt = 0x50dd;
        public static final int voice_same_name_different_type_error = 0x50de;
        public static final int voice_time_error = 0x50df;
        public static final int voice_timing_over_limit_error = 0x50e0;
        /**
         * volume through volume_middle are 0x50e1 to 0x50e5. Their order is close, high, low,
         * middle, which is alphabetical, so these numbers do not rise with loudness.
         */
        public static final int volume = 0x50e1;
        public static final int volume_close = 0x50e2;
        public static final int volume_high = 0x50e3;
        public static final int volume_low = 0x50e4;
        public static final int volume_middle = 0x50e5;
        public static final int wait = 0x50e6;
        public static final int wait_reply = 0x50e7;
        public static final int warn = 0x50e8;
        public static final int warn_machine_house = 0x50e9;
        public static final int warn_machine_time = 0x50ea;
        public static final int warn_machine_type = 0x50eb;
        public static final int warning = 0x50ec;
        public static final int was = 0x50ed;
        /**
         * This mixed-case name takes its slot like any other. Its place between was (0x50ed) and
         * web_site (0x50ef) is settled by 'a' < 'b' < 'e' at the second character, before the
         * capital letter is ever compared.
         */
        public static final int wbAppKey = 0x50ee;
        public static final int web_site = 0x50ef;
        public static final int webview_reload = 0x50f0;
        /**
         * wednesday (0x50f1) sits before the week_ entries and apart from other day names, because
         * "wed" sorts before "wee".
         */
        public static final int wednesday = 0x50f1;
        /**
         * The seven week_num_ constants follow a fixed formula: week_num_n = 0x50f1 + n for n from
         * 1 to 7. For example, week_num_4 = 0x50f5 and week_num_7 = 0x50f8.
         */
        public static final int week_num_1 = 0x50f2;
        public static final int week_num_2 = 0x50f3;
        public static final int week_num_3 = 0x50f4;
        public static final int week_num_4 = 0x50f5;
        public static final int week_num_5 = 0x50f6;
        public static final int week_num_6 = 0x50f7;
        public static final int week_num_7 = 0x50f8;
        /**
         * weekday (0x50f9) and weekend (0x50fa) come after the week_num_ entries, since '_' (0x5f)
         * sorts below 'd' (0x64) and 'e' (0x65).
         */
        public static final int weekday = 0x50f9;
        /**
         * weekend is the last and highest value, 0x50fa = 20730, at offset 0x1d1 = 465 from the
         * base. The next unused number in the sequence is 0x50fb.
         */
        public static final int weekend = 0x50fa;
    }
}
