/*
 * Holds a fixed table of named int constants, all inside the nested class string and read as
 * R2.string.name; nothing here runs beyond class loading. The values form one unbroken run from
 * 0x40A9 to 0x4268. Each field is exactly one more than the field before it, and the fields are
 * listed in alphabetical order of their names, with the underscore sorting before letters. As a
 * result every name has its own number and no two names share one. Because each field is a static
 * final int set from a literal, Java treats it as a compile-time constant. Other classes copy the
 * number into their own bytecode and can use it as a switch case label, so a change here only
 * reaches them once they are recompiled.
 */
package com.sytenia.smarthome;

/**
 * Declared final, so it cannot be subclassed. It has no fields or methods of its own and only
 * serves as the outer name through which the string table is reached. No constructor is written,
 * so Java supplies a default one, but since every constant is static no instance is needed to read
 * them.
 */
public final class R2 {
    /**
     * Static nested class, so its constants are read through the class names alone, for example
     * R2.string.delete, without any R2 object. All 448 fields live here: 0x4268 minus 0x40A9 is
     * 0x1BF, and adding one for the first entry gives 0x1C0, which is 448 and matches the number
     * of declarations.
     */
    public static final class string {
        /**
         * Lowest value of the run: 0x40A9 is 16553 in decimal. Every later field equals this plus
         * its position in the list. So del_unlock_info at position 1 is 16554, and
         * dialog_load_data at position 447 is 16553 + 447 = 17000, which is 0x4268.
         */
        public static final int del_log_failed = 0x40A9;
        public static final int del_unlock_info = 0x40AA;
        /**
         * The bare name delete sorts after del_unlock_info because, after the shared "del", '_'
         * comes before 'e'. It also sorts ahead of every delete_ name, since a prefix comes before
         * any longer string that starts with it.
         */
        public static final int delete = 0x40AB;
        /**
         * The delete_ names take 25 consecutive values, 0x40AC through 0x40C4 (0xC4 minus 0xAC is
         * 0x18, or 24, plus one). Each tips_1 and tips_2 pair sits side by side, so in this list
         * the second id of a pair is the first plus one, for example 0x40AC and 0x40AD.
         */
        public static final int delete_all_face_tips_1 = 0x40AC;
        public static final int delete_all_face_tips_2 = 0x40AD;
        public static final int delete_all_fp_tips_1 = 0x40AE;
        public static final int delete_all_fp_tips_2 = 0x40AF;
        public static final int delete_all_nfc_tips_1 = 0x40B0;
        public static final int delete_all_nfc_tips_2 = 0x40B1;
        public static final int delete_all_psw_tips_1 = 0x40B2;
        public static final int delete_all_psw_tips_2 = 0x40B3;
        public static final int delete_all_users_tips_1 = 0x40B4;
        public static final int delete_all_users_tips_2 = 0x40B5;
        public static final int delete_face_failed = 0x40B6;
        public static final int delete_face_success = 0x40B7;
        public static final int delete_fp_failed = 0x40B8;
        public static final int delete_fp_success = 0x40B9;
        public static final int delete_key_failed = 0x40BA;
        public static final int delete_key_success = 0x40BB;
        public static final int delete_member_msg = 0x40BC;
        public static final int delete_member_tips = 0x40BD;
        public static final int delete_nfc_success = 0x40BE;
        public static final int delete_pwd_success = 0x40BF;
        public static final int delete_the_user = 0x40C0;
        public static final int delete_user_failed = 0x40C1;
        public static final int delete_user_success = 0x40C2;
        public static final int delete_users_failed = 0x40C3;
        public static final int delete_users_success = 0x40C4;
        /**
         * deleting follows delete_users_success because, after the shared "delet", 'i' sorts after
         * 'e'. It closes the delete-related stretch at 0x40C5.
         */
        public static final int deleting = 0x40C5;
        /**
         * dev_ names all come before every device name because '_' sorts before 'i'. Their block
         * starts at 0x40C6, directly after deleting.
         */
        public static final int dev_default = 0x40C6;
        public static final int dev_link = 0x40C7;
        public static final int dev_main = 0x40C8;
        /**
         * The dev_socket_data_ names take the ten values 0x40C9 through 0x40D2. Ordering is by
         * spelling, not by meaning, so begin is 0x40C9 while end is 0x40CE, with choseone,
         * choseweek, close and closetime in between.
         */
        public static final int dev_socket_data_begin = 0x40C9;
        public static final int dev_socket_data_choseone = 0x40CA;
        public static final int dev_socket_data_choseweek = 0x40CB;
        public static final int dev_socket_data_close = 0x40CC;
        public static final int dev_socket_data_closetime = 0x40CD;
        public static final int dev_socket_data_end = 0x40CE;
        public static final int dev_socket_data_open = 0x40CF;
        public static final int dev_socket_data_opentime = 0x40D0;
        public static final int dev_socket_data_switch = 0x40D1;
        public static final int dev_socket_data_week = 0x40D2;
        /**
         * dev_time_adjusting sits between the dev_socket_ and dev_type_ names because 't' follows
         * 's', and "time" sorts before "type" since 'i' precedes 'y'.
         */
        public static final int dev_time_adjusting = 0x40D3;
        /**
         * The dev_type_ group holds 24 values, 0x40D4 to 0x40EB: 0xEB minus 0xD4 is 0x17, or 23,
         * plus one for the first entry.
         */
        public static final int dev_type_bigeye = 0x40D4;
        public static final int dev_type_boutiquerotot = 0x40D5;
        public static final int dev_type_bullet = 0x40D6;
        public static final int dev_type_camera = 0x40D7;
        public static final int dev_type_carmate = 0x40D8;
        public static final int dev_type_dash_camera = 0x40D9;
        public static final int dev_type_drum = 0x40DA;
        public static final int dev_type_fish_fun = 0x40DB;
        public static final int dev_type_idr = 0x40DC;
        public static final int dev_type_intelligentsocket = 0x40DD;
        public static final int dev_type_lamp_fisheye = 0x40DE;
        public static final int dev_type_lampholder = 0x40DF;
        public static final int dev_type_linkcenter = 0x40E0;
        public static final int dev_type_minions = 0x40E1;
        public static final int dev_type_monitor = 0x40E2;
        public static final int dev_type_musicbox = 0x40E3;
        public static final int dev_type_powerstarip = 0x40E4;
        public static final int dev_type_scenelamp = 0x40E5;
        public static final int dev_type_smalleye = 0x40E6;
        public static final int dev_type_smallraindrops_fisheye = 0x40E7;
        public static final int dev_type_speaker = 0x40E8;
        public static final int dev_type_sportcamera = 0x40E9;
        public static final int dev_type_ufo = 0x40EA;
        /**
         * dev_type_unknown is last in its group only because of its spelling. Its value 0x40EB has
         * no special place in the range, unlike zero or minus one.
         */
        public static final int dev_type_unknown = 0x40EB;
        /**
         * device_add opens the long device_ block, which runs to device_weiqiangji at 0x4235. It
         * comes first because after the shared prefix 'a' is followed by 'd', which sorts ahead of
         * the 'l' in alarm.
         */
        public static final int device_add = 0x40EC;
        /**
         * The device_alarm_ names fill 29 slots, 0x40ED to 0x4109 (0x1C, or 28, plus one). The
         * center, func, local, message, motion, no_change, notification, output and video
         * sub-groups follow one another in alphabetical order. So ids that share a sub-prefix are
         * contiguous only because their names share that prefix.
         */
        public static final int device_alarm_center_alarm = 0x40ED;
        public static final int device_alarm_center_enable = 0x40EE;
        public static final int device_alarm_center_log = 0x40EF;
        public static final int device_alarm_center_protocol = 0x40F0;
        public static final int device_alarm_center_server_address = 0x40F1;
        public static final int device_alarm_center_server_port = 0x40F2;
        public static final int device_alarm_func_alarmout_tip = 0x40F3;
        public static final int device_alarm_func_capture = 0x40F4;
        public static final int device_alarm_func_capture_block_tip = 0x40F5;
        public static final int device_alarm_func_capture_motion_tip = 0x40F6;
        public static final int device_alarm_func_level = 0x40F7;
        public static final int device_alarm_func_level_motion_tip = 0x40F8;
        public static final int device_alarm_func_pushmsg = 0x40F9;
        public static final int device_alarm_func_pushmsg_block_tip = 0x40FA;
        public static final int device_alarm_func_pushmsg_motion_tip = 0x40FB;
        public static final int device_alarm_func_record = 0x40FC;
        public static final int device_alarm_func_record_block_tip = 0x40FD;
        public static final int device_alarm_func_record_motion_tip = 0x40FE;
        public static final int device_alarm_local_alarm = 0x40FF;
        public static final int device_alarm_message_empty = 0x4100;
        public static final int device_alarm_motion_detection = 0x4101;
        public static final int device_alarm_motion_detection_tip = 0x4102;
        public static final int device_alarm_no_change = 0x4103;
        public static final int device_alarm_notification = 0x4104;
        public static final int device_alarm_output = 0x4105;
        public static final int device_alarm_output_status = 0x4106;
        public static final int device_alarm_output_tipe = 0x4107;
        public static final int device_alarm_video_block = 0x4108;
        public static final int device_alarm_video_block_tip = 0x4109;
        /**
         * device_ap_disconnect takes 0x410A right after the alarm group, since "ap" sorts after
         * "alarm" ('p' after 'l').
         */
        public static final int device_ap_disconnect = 0x410A;
        public static final int device_belone_status_text = 0x410B;
        public static final int device_bluetooth_offline = 0x410C;
        public static final int device_bluetooth_scan = 0x410D;
        public static final int device_busy = 0x410E;
        public static final int device_camera_channels_preview = 0x410F;
        public static final int device_camera_channels_preview_title = 0x4110;
        public static final int device_camera_video_by_file = 0x4111;
        public static final int device_camera_video_by_time = 0x4112;
        public static final int device_camera_video_list_empty = 0x4113;
        public static final int device_can_not_wake_up = 0x4114;
        public static final int device_config_connecting = 0x4115;
        public static final int device_confirm_remove = 0x4116;
        public static final int device_confirm_removeshare = 0x4117;
        public static final int device_connect = 0x4118;
        public static final int device_detail = 0x4119;
        public static final int device_during_search_tip = 0x411A;
        public static final int device_err = 0x411B;
        public static final int device_functions_off = 0x411C;
        public static final int device_functions_on = 0x411D;
        public static final int device_get_status_success = 0x411E;
        public static final int device_grid_show_text = 0x411F;
        public static final int device_has_been_added = 0x4120;
        public static final int device_has_unbinded = 0x4121;
        public static final int device_help = 0x4122;
        public static final int device_hold_on = 0x4123;
        public static final int device_ip = 0x4124;
        public static final int device_lan_alarm_test = 0x4125;
        public static final int device_list_for_user = 0x4126;
        public static final int device_list_lan = 0x4127;
        public static final int device_list_nearby = 0x4128;
        public static final int device_list_show_text = 0x4129;
        /**
         * The device_login_ names take the eight values 0x412A to 0x4131. The bare device_login
         * comes first because it is a prefix of the others.
         */
        public static final int device_login = 0x412A;
        public static final int device_login_error_sn = 0x412B;
        public static final int device_login_input_password = 0x412C;
        public static final int device_login_ip = 0x412D;
        public static final int device_login_name = 0x412E;
        public static final int device_login_name_hint = 0x412F;
        public static final int device_login_password_hint = 0x4130;
        public static final int device_login_sn = 0x4131;
        public static final int device_mac = 0x4132;
        public static final int device_management = 0x4133;
        public static final int device_name_edit_failure = 0x4134;
        public static final int device_name_is_null = 0x4135;
        /**
         * The four device_net_connect_type_ values run 0x4136 to 0x4139, with ip, p2p, transmit
         * and unknown in spelling order, so unknown is simply the highest of the four.
         */
        public static final int device_net_connect_type_ip = 0x4136;
        public static final int device_net_connect_type_p2p = 0x4137;
        public static final int device_net_connect_type_transmit = 0x4138;
        public static final int device_net_connect_type_unknown = 0x4139;
        public static final int device_nodeid = 0x413A;
        public static final int device_not_exist = 0x413B;
        public static final int device_off = 0x413C;
        public static final int device_offline_text = 0x413D;
        public static final int device_on = 0x413E;
        public static final int device_on_off = 0x413F;
        public static final int device_online_status_text = 0x4140;
        public static final int device_online_text = 0x4141;
        public static final int device_online_zero = 0x4142;
        /**
         * The device_opt_ group is 44 values long, 0x4143 to 0x416E (0x2B, or 43, plus one).
         * Within it, setwifi at 0x416A comes after every set_wifi_ name because '_' sorts before
         * 'w', so the two spellings are not neighbours.
         */
        public static final int device_opt_add = 0x4143;
        public static final int device_opt_add_success = 0x4144;
        public static final int device_opt_add_tip = 0x4145;
        public static final int device_opt_alarm = 0x4146;
        public static final int device_opt_alarm_config = 0x4147;
        public static final int device_opt_alarm_notify = 0x4148;
        public static final int device_opt_alarm_push = 0x4149;
        public static final int device_opt_auto = 0x414A;
        public static final int device_opt_capture = 0x414B;
        public static final int device_opt_change_name = 0x414C;
        public static final int device_opt_change_name_success = 0x414D;
        public static final int device_opt_change_name_tip = 0x414E;
        public static final int device_opt_channel = 0x414F;
        public static final int device_opt_com_data_empty = 0x4150;
        public static final int device_opt_com_data_send = 0x4151;
        public static final int device_opt_connect = 0x4152;
        public static final int device_opt_control = 0x4153;
        public static final int device_opt_disconnect = 0x4154;
        public static final int device_opt_fisheye_info = 0x4155;
        public static final int device_opt_fullscreen = 0x4156;
        public static final int device_opt_get_preset = 0x4157;
        public static final int device_opt_off = 0x4158;
        public static final int device_opt_on = 0x4159;
        public static final int device_opt_picture_list = 0x415A;
        public static final int device_opt_play = 0x415B;
        public static final int device_opt_record = 0x415C;
        public static final int device_opt_record_list = 0x415D;
        public static final int device_opt_remove = 0x415E;
        public static final int device_opt_remove_by_user = 0x415F;
        public static final int device_opt_remove_by_user_tip = 0x4160;
        public static final int device_opt_remove_success = 0x4161;
        public static final int device_opt_rename = 0x4162;
        public static final int device_opt_set_preset = 0x4163;
        public static final int device_opt_set_wifi = 0x4164;
        public static final int device_opt_set_wifi_hint_passwd = 0x4165;
        public static final int device_opt_set_wifi_hint_ssid = 0x4166;
        public static final int device_opt_set_wifi_info_error = 0x4167;
        public static final int device_opt_set_wifi_success = 0x4168;
        public static final int device_opt_set_wifi_tip = 0x4169;
        public static final int device_opt_setwifi = 0x416A;
        public static final int device_opt_smallscreen = 0x416B;
        public static final int device_opt_stop = 0x416C;
        public static final int device_opt_timing = 0x416D;
        public static final int device_opt_transcom = 0x416E;
        public static final int device_os = 0x416F;
        public static final int device_own_text = 0x4170;
        public static final int device_pic_list_empty = 0x4171;
        /**
         * The device_pic_type_ names take eight values, 0x4172 to 0x4179. alarm gets 0x4172 and
         * all gets 0x4173, because after the shared "al" the 'a' of alarm sorts before the 'l' of
         * all.
         */
        public static final int device_pic_type_alarm = 0x4172;
        public static final int device_pic_type_all = 0x4173;
        public static final int device_pic_type_burst_shoot = 0x4174;
        public static final int device_pic_type_detect = 0x4175;
        public static final int device_pic_type_key = 0x4176;
        public static final int device_pic_type_lapse = 0x4177;
        public static final int device_pic_type_manual = 0x4178;
        public static final int device_pic_type_regular = 0x4179;
        public static final int device_position = 0x417A;
        public static final int device_request_status = 0x417B;
        public static final int device_request_system_info = 0x417C;
        public static final int device_reset = 0x417D;
        public static final int device_reset_text = 0x417E;
        public static final int device_room_manager_text = 0x417F;
        public static final int device_search_all_text = 0x4180;
        public static final int device_search_clear_history_text = 0x4181;
        public static final int device_search_history_text = 0x4182;
        public static final int device_select_for_add = 0x4183;
        /**
         * device_setup and its device_setup_ followers span 0x4184 to 0x41F9, 118 values in all
         * (0x75, or 117, plus one), making it the largest run in the table.
         */
        public static final int device_setup = 0x4184;
        public static final int device_setup_alarm_center = 0x4185;
        public static final int device_setup_auto_sense = 0x4186;
        public static final int device_setup_auto_sense_config_alarm = 0x4187;
        public static final int device_setup_btn_getconfig = 0x4188;
        public static final int device_setup_btn_setconfig = 0x4189;
        /**
         * In this stretch each device_setup_camera_ setting that has a _prompt partner is placed
         * directly before it, so the prompt id is the setting id plus one. For example, anti_shake
         * is 0x418A and its prompt is 0x418B, and flip is 0x418F with its prompt at 0x4190.
         */
        public static final int device_setup_camera_anti_shake = 0x418A;
        public static final int device_setup_camera_anti_shake_prompt = 0x418B;
        public static final int device_setup_camera_blcmode = 0x418C;
        public static final int device_setup_camera_blcmode_prompt = 0x418D;
        public static final int device_setup_camera_definition = 0x418E;
        public static final int device_setup_camera_flip = 0x418F;
        public static final int device_setup_camera_flip_prompt = 0x4190;
        public static final int device_setup_camera_metering = 0x4191;
        public static final int device_setup_camera_mirror = 0x4192;
        public static final int device_setup_camera_mirror_prompt = 0x4193;
        public static final int device_setup_camera_noise_reduction = 0x4194;
        public static final int device_setup_camera_noise_reduction_prompt = 0x4195;
        public static final int device_setup_camera_osd = 0x4196;
        public static final int device_setup_camera_osd_switch = 0x4197;
        public static final int device_setup_camera_osd_switch_prompt = 0x4198;
        public static final int device_setup_camera_osd_timeswitch = 0x4199;
        public static final int device_setup_camera_osd_timeswitch_prompt = 0x419A;
        public static final int device_setup_camera_white_balance = 0x419B;
        public static final int device_setup_camera_white_balance_prompt = 0x419C;
        public static final int device_setup_camera_wide_dynamic = 0x419D;
        public static final int device_setup_camera_wide_dynamic_prompt = 0x419E;
        /**
         * device_setup_camerafisheye lands at 0x419F, after every device_setup_camera_ name,
         * because '_' sorts before 'f'. A lookup of names starting with device_setup_camera_ will
         * therefore not include it.
         */
        public static final int device_setup_camerafisheye = 0x419F;
        public static final int device_setup_change_password = 0x41A0;
        public static final int device_setup_channelno = 0x41A1;
        public static final int device_setup_color_mode = 0x41A2;
        public static final int device_setup_defogging = 0x41A3;
        public static final int device_setup_defogging_prompt = 0x41A4;
        public static final int device_setup_devcheckupdate_clickupdate = 0x41A5;
        public static final int device_setup_devcheckupdate_versionlast = 0x41A6;
        public static final int device_setup_deviceupdate = 0x41A7;
        public static final int device_setup_electronic_slow_shutter = 0x41A8;
        public static final int device_setup_electronic_slow_shutter_prompt = 0x41A9;
        public static final int device_setup_encode = 0x41AA;
        public static final int device_setup_encode_audio = 0x41AB;
        public static final int device_setup_encode_definition = 0x41AC;
        public static final int device_setup_encode_frames = 0x41AD;
        public static final int device_setup_encode_resolution = 0x41AE;
        public static final int device_setup_encode_video = 0x41AF;
        public static final int device_setup_expert = 0x41B0;
        public static final int device_setup_exposure_time = 0x41B1;
        /**
         * The device_setup_gb_config_ names hold 20 values, 0x41B2 to 0x41C5 (0x13, or 19, plus
         * one). Their names are case-sensitive Java identifiers, so callers must match these
         * spellings exactly.
         */
        public static final int device_setup_gb_config_alarmid = 0x41B2;
        public static final int device_setup_gb_config_alarmlevel = 0x41B3;
        public static final int device_setup_gb_config_bcsenable = 0x41B4;
        public static final int device_setup_gb_config_camreaid = 0x41B5;
        public static final int device_setup_gb_config_camrealevel = 0x41B6;
        public static final int device_setup_gb_config_ihsintervaltime = 0x41B7;
        public static final int device_setup_gb_config_irsagedtime = 0x41B8;
        public static final int device_setup_gb_config_scsport = 0x41B9;
        public static final int device_setup_gb_config_sudpport = 0x41BA;
        public static final int device_setup_gb_config_szconnpass = 0x41BB;
        public static final int device_setup_gb_config_szcsip = 0x41BC;
        public static final int device_setup_gb_config_szdeviceno = 0x41BD;
        public static final int device_setup_gb_config_szserverdn = 0x41BE;
        public static final int device_setup_gb_config_szserverno = 0x41BF;
        public static final int device_setup_gb_config_uialarmstateblind = 0x41C0;
        public static final int device_setup_gb_config_uialarmstateconnect = 0x41C1;
        public static final int device_setup_gb_config_uialarmstateformance = 0x41C2;
        public static final int device_setup_gb_config_uialarmstategpin = 0x41C3;
        public static final int device_setup_gb_config_uialarmstatelose = 0x41C4;
        public static final int device_setup_gb_config_uialarmstatemotion = 0x41C5;
        /**
         * The device_setup_hint_ names hold 14 values, 0x41C6 to 0x41D3. They follow the
         * gb_config_ block because 'h' follows 'g'.
         */
        public static final int device_setup_hint_about_dev_alarm = 0x41C6;
        public static final int device_setup_hint_alarm_config_alarm = 0x41C7;
        public static final int device_setup_hint_camerafisheye = 0x41C8;
        public static final int device_setup_hint_dev_jsonset = 0x41C9;
        public static final int device_setup_hint_device_code_alarm = 0x41CA;
        public static final int device_setup_hint_encode_config_alarm = 0x41CB;
        public static final int device_setup_hint_expert_config_alarm = 0x41CC;
        public static final int device_setup_hint_harddisk_config_alarm = 0x41CD;
        public static final int device_setup_hint_picture_config_alarm = 0x41CE;
        public static final int device_setup_hint_picture_config_sport_alarm = 0x41CF;
        public static final int device_setup_hint_pilot_light_config_alarm = 0x41D0;
        public static final int device_setup_hint_pwd_modify_alarm = 0x41D1;
        public static final int device_setup_hint_record_config_alarm = 0x41D2;
        public static final int device_setup_hint_workrecord_alarm = 0x41D3;
        public static final int device_setup_image = 0x41D4;
        public static final int device_setup_jsonanddevcmd = 0x41D5;
        public static final int device_setup_jsonsn = 0x41D6;
        public static final int device_setup_nullconfigname = 0x41D7;
        public static final int device_setup_optno = 0x41D8;
        public static final int device_setup_optnohint = 0x41D9;
        public static final int device_setup_power = 0x41DA;
        public static final int device_setup_radio_bycmd = 0x41DB;
        public static final int device_setup_radio_byjson = 0x41DC;
        /**
         * The device_setup_record names cover twelve values, 0x41DD to 0x41E8. As in the camera
         * block, each item with a _prompt partner is directly followed by it, for example audio at
         * 0x41DE and its prompt at 0x41DF.
         */
        public static final int device_setup_record = 0x41DD;
        public static final int device_setup_record_audio = 0x41DE;
        public static final int device_setup_record_audio_prompt = 0x41DF;
        public static final int device_setup_record_cloud = 0x41E0;
        public static final int device_setup_record_length = 0x41E1;
        public static final int device_setup_record_length_prompt = 0x41E2;
        public static final int device_setup_record_minute = 0x41E3;
        public static final int device_setup_record_mode = 0x41E4;
        public static final int device_setup_record_mode_prompt = 0x41E5;
        public static final int device_setup_record_prerecord = 0x41E6;
        public static final int device_setup_record_prerecord_prompt = 0x41E7;
        public static final int device_setup_record_second = 0x41E8;
        public static final int device_setup_scene_mode = 0x41E9;
        public static final int device_setup_setconfigsuccess = 0x41EA;
        public static final int device_setup_spvmn_cfg_json = 0x41EB;
        public static final int device_setup_status_indicator = 0x41EC;
        public static final int device_setup_status_indicator_prompt = 0x41ED;
        /**
         * The device_setup_storage names take ten values, 0x41EE to 0x41F7, starting with the bare
         * device_setup_storage as the shortest prefix.
         */
        public static final int device_setup_storage = 0x41EE;
        public static final int device_setup_storage_capacity = 0x41EF;
        public static final int device_setup_storage_format = 0x41F0;
        public static final int device_setup_storage_format_tip = 0x41F1;
        public static final int device_setup_storage_record = 0x41F2;
        public static final int device_setup_storage_record_cycle = 0x41F3;
        public static final int device_setup_storage_record_full = 0x41F4;
        public static final int device_setup_storage_record_stop = 0x41F5;
        public static final int device_setup_storage_remain = 0x41F6;
        public static final int device_setup_storage_snapshot = 0x41F7;
        public static final int device_setup_system_function = 0x41F8;
        public static final int device_setup_systeminfo_devupdate = 0x41F9;
        public static final int device_share = 0x41FA;
        public static final int device_share_des = 0x41FB;
        public static final int device_share_note_title = 0x41FC;
        public static final int device_share_tab_note = 0x41FD;
        public static final int device_share_text = 0x41FE;
        public static final int device_sn = 0x41FF;
        /**
         * The device_socket_capture_ names take the six values 0x4200 to 0x4205. Each _success
         * name sits right after its action, so delete is 0x4200 and delete_success is 0x4201.
         */
        public static final int device_socket_capture_delete = 0x4200;
        public static final int device_socket_capture_delete_success = 0x4201;
        public static final int device_socket_capture_exist = 0x4202;
        public static final int device_socket_capture_preview = 0x4203;
        public static final int device_socket_capture_save = 0x4204;
        public static final int device_socket_capture_save_success = 0x4205;
        public static final int device_socket_modify_task = 0x4206;
        public static final int device_socket_new_task = 0x4207;
        /**
         * The device_sport_camera_ names hold 13 values, 0x4208 to 0x4214 (0xC, or 12, plus one).
         */
        public static final int device_sport_camera_download_success = 0x4208;
        public static final int device_sport_camera_download_to_phone = 0x4209;
        public static final int device_sport_camera_jpeg_to_mp4 = 0x420A;
        public static final int device_sport_camera_load_first = 0x420B;
        public static final int device_sport_camera_long_click_to_preview = 0x420C;
        public static final int device_sport_camera_normal_pic = 0x420D;
        public static final int device_sport_camera_pic_burst_shoot = 0x420E;
        public static final int device_sport_camera_pic_existed = 0x420F;
        public static final int device_sport_camera_pic_time_lapse = 0x4210;
        public static final int device_sport_camera_record_success = 0x4211;
        public static final int device_sport_camera_record_success_cancel = 0x4212;
        public static final int device_sport_camera_record_success_open = 0x4213;
        public static final int device_sport_camera_remove_pic_sucess = 0x4214;
        /**
         * device_staus_more at 0x4215 precedes the device_stauts_ names because, after the shared
         * "stau", 's' sorts before 't'. The identifiers must be used with these exact spellings.
         */
        public static final int device_staus_more = 0x4215;
        public static final int device_stauts_offline = 0x4216;
        public static final int device_stauts_online = 0x4217;
        public static final int device_stauts_sleep = 0x4218;
        public static final int device_stauts_unknown = 0x4219;
        public static final int device_sync = 0x421A;
        public static final int device_syncing = 0x421B;
        /**
         * The device_system_info names take 15 values, 0x421C to 0x422A (0xE, or 14, plus one),
         * with the bare name first as the shortest prefix.
         */
        public static final int device_system_info = 0x421C;
        public static final int device_system_info_defaultconfigsucc = 0x421D;
        public static final int device_system_info_defealtconfig = 0x421E;
        public static final int device_system_info_deviceupdate = 0x421F;
        public static final int device_system_info_hw_ver = 0x4220;
        public static final int device_system_info_model = 0x4221;
        public static final int device_system_info_nat_code = 0x4222;
        public static final int device_system_info_nat_status = 0x4223;
        public static final int device_system_info_pub_date = 0x4224;
        public static final int device_system_info_pub_time = 0x4225;
        public static final int device_system_info_run_time = 0x4226;
        public static final int device_system_info_sn = 0x4227;
        public static final int device_system_info_sw_ver = 0x4228;
        public static final int device_system_info_time_sync = 0x4229;
        public static final int device_system_info_upgrade = 0x422A;
        /**
         * Java identifiers are case-sensitive, so this name must be written with its capitals. Its
         * position is decided before the capitals matter: after "device_time_", 'i' sorts before
         * the 's' of device_time_sync_fail.
         */
        public static final int device_time_in_AP_or_local_mode = 0x422B;
        public static final int device_time_sync_fail = 0x422C;
        public static final int device_time_sync_succeed = 0x422D;
        public static final int device_timeout = 0x422E;
        public static final int device_title = 0x422F;
        public static final int device_type = 0x4230;
        public static final int device_type_text = 0x4231;
        public static final int device_unvirtual_text = 0x4232;
        public static final int device_virtual_status_text = 0x4233;
        public static final int device_virtual_text = 0x4234;
        public static final int device_weiqiangji = 0x4235;
        /**
         * The devicelist_ names follow device_weiqiangji because 'l' sorts after '_'. They hold 17
         * values, 0x4236 to 0x4246.
         */
        public static final int devicelist_morning = 0x4236;
        public static final int devicelist_myscene = 0x4237;
        public static final int devicelist_myscene_describe = 0x4238;
        public static final int devicelist_myscene_describe2 = 0x4239;
        public static final int devicelist_myscene_explain = 0x423A;
        public static final int devicelist_night = 0x423B;
        public static final int devicelist_nodevice = 0x423C;
        public static final int devicelist_noon = 0x423D;
        public static final int devicelist_noopen = 0x423E;
        public static final int devicelist_offline = 0x423F;
        public static final int devicelist_offline_remind = 0x4240;
        public static final int devicelist_remind = 0x4241;
        public static final int devicelist_scene_goset = 0x4242;
        public static final int devicelist_scene_noset = 0x4243;
        public static final int devicelist_scene_set = 0x4244;
        public static final int devicelist_title = 0x4245;
        public static final int devicelist_title2 = 0x4246;
        /**
         * The devices_ names take 28 values, 0x4247 to 0x4262. They come after devicelist_ because
         * 's' follows 'l'.
         */
        public static final int devices_cant_share = 0x4247;
        public static final int devices_cant_share_reason = 0x4248;
        public static final int devices_share_methods = 0x4249;
        /**
         * The devices_socket_ names make up the last 25 of them, 0x424A to 0x4262 (0x18, or 24,
         * plus one).
         */
        public static final int devices_socket_choose_time = 0x424A;
        public static final int devices_socket_device_power = 0x424B;
        public static final int devices_socket_device_type = 0x424C;
        public static final int devices_socket_devices_power_set = 0x424D;
        public static final int devices_socket_dialog = 0x424E;
        public static final int devices_socket_electric_quantity = 0x424F;
        public static final int devices_socket_electric_watt = 0x4250;
        public static final int devices_socket_energy_mon = 0x4251;
        public static final int devices_socket_energy_recently = 0x4252;
        public static final int devices_socket_input_null = 0x4253;
        public static final int devices_socket_input_one = 0x4254;
        public static final int devices_socket_item_close_day = 0x4255;
        public static final int devices_socket_item_close_time = 0x4256;
        public static final int devices_socket_item_open_day = 0x4257;
        public static final int devices_socket_item_open_time = 0x4258;
        public static final int devices_socket_power_consumption = 0x4259;
        public static final int devices_socket_power_set = 0x425A;
        public static final int devices_socket_save_failure = 0x425B;
        public static final int devices_socket_save_success = 0x425C;
        public static final int devices_socket_sensitivity_test = 0x425D;
        public static final int devices_socket_status_light = 0x425E;
        public static final int devices_socket_time_mon = 0x425F;
        public static final int devices_socket_time_recently = 0x4260;
        public static final int devices_socket_total_energy = 0x4261;
        public static final int devices_socket_total_time = 0x4262;
        /**
         * devid_copy_success takes 0x4263 after every "devic" name, since after the shared "devi"
         * 'd' sorts after 'c'.
         */
        public static final int devid_copy_success = 0x4263;
        /**
         * dfu_end_waiting takes 0x4264 because 'f' sorts after the 'e' of every "de" name.
         */
        public static final int dfu_end_waiting = 0x4264;
        public static final int dial_hide = 0x4265;
        /**
         * The dialog_ names take the last three values, 0x4266 to 0x4268. dial_hide comes just
         * before them because, after "dial", '_' sorts before 'o'.
         */
        public static final int dialog_cancel = 0x4266;
        public static final int dialog_default_title = 0x4267;
        /**
         * Highest value: 0x4268, which is 17000, so the table spans 17000 - 16553 + 1 = 448 ids.
         * If a field were added with a value already in use, a switch that has case labels for
         * both names would fail to compile because of the duplicate label.
         */
        public static final int dialog_load_data = 0x4268;
    }
}
