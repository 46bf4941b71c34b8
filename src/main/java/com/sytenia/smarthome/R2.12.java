/*
 * Maps each layout name to a fixed int identifier through public static final fields of a nested
 * class, with no methods, no mutable state and no required call order. Callers read
 * R2.layout.<name> and get back a compile-time constant, so the value can appear in switch case
 * labels and annotation element values. The names run in ascending character order, with the
 * underscore sorting before letters. The values climb by exactly one per field, from 0x384b
 * (14411) to 0x3a24 (14884): 474 entries with no gap and no repeat.
 */
package com.sytenia.smarthome;

/**
 * Declares no fields or methods of its own and holds only the nested layout table, so every lookup
 * goes through the static nested class and never needs an R2 instance.
 */
public final class R2 {
    /**
     * Static, so it is reached as R2.layout without an outer instance; the lowercase type name is
     * legal Java and callers must spell it exactly this way. Each field here is a constant
     * variable, so reading one does not trigger initialization of this class. A reading class also
     * holds the number itself rather than a reference, so changing a value only reaches callers
     * once they are rebuilt.
     */
    public static final class layout {
        /**
         * Anchors the run at 0x384b, which is 14411 in decimal (0x3800 is 14336, plus 0x4b is 75).
         * Every later field is the previous one plus one, so a field's value equals 0x384b plus
         * its zero-based position in the list; camera_item_seek_bar, at position one, therefore
         * holds 0x384c.
         */
        public static final int camera_item_layout_loading=0x384b;
        public static final int camera_item_seek_bar=0x384c;
        public static final int camera_layout_control_func_list=0x384d;
        /**
         * camera_layout_control_panel (0x384e) precedes camera_layout_control_panel_doorbell
         * (0x384f) because a name that is a prefix of another sorts first; the longer name differs
         * only after the shorter one ends.
         */
        public static final int camera_layout_control_panel=0x384e;
        public static final int camera_layout_control_panel_doorbell=0x384f;
        public static final int camera_layout_controller_tool_bar=0x3850;
        public static final int camera_layout_errorloading=0x3851;
        public static final int camera_layout_input_pass=0x3852;
        /**
         * The bare camera_layout_loading takes 0x3853 under the same prefix rule. The two extended
         * names follow at 0x3854 and 0x3855, ordered by their first differing letter after the
         * shared part, i before t.
         */
        public static final int camera_layout_loading=0x3853;
        public static final int camera_layout_loading_imageview=0x3854;
        public static final int camera_layout_loading_textview=0x3855;
        public static final int camera_layout_operater_screen=0x3856;
        public static final int camera_layout_view_calendar_black=0x3857;
        public static final int camera_menu_cloud_platform=0x3858;
        public static final int camera_message_center_calendar=0x3859;
        public static final int camera_message_center_class_item=0x385a;
        public static final int camera_message_center_class_type=0x385b;
        public static final int camera_mobile_network_tip_layout=0x385c;
        public static final int camera_newui_cloud_days_recycle_item=0x385d;
        public static final int camera_newui_cloud_timerange_recycle_item=0x385e;
        public static final int camera_newui_error_layout=0x385f;
        /**
         * The increment carries into the next hex digit here: camera_newui_error_layout holds
         * 0x385f, and one more gives 0x3860. Ordering and arithmetic on these ids behave as for
         * plain ints, so 0x3860 - 0x385f is exactly 1.
         */
        public static final int camera_newui_full_operate_btn=0x3860;
        public static final int camera_newui_full_talk_btn=0x3861;
        public static final int camera_newui_item_center_tab_view=0x3862;
        public static final int camera_newui_item_tab_view=0x3863;
        public static final int camera_newui_layout_imageview=0x3864;
        public static final int camera_newui_loading_layout=0x3865;
        public static final int camera_newui_more_motion_recycle_item=0x3866;
        public static final int camera_newui_panel_more_toolbar_top_view=0x3867;
        public static final int camera_newui_preview_tablayout=0x3868;
        public static final int camera_newui_recycle_item_btn_update=0x3869;
        public static final int camera_newui_recycle_item_button=0x386a;
        public static final int camera_newui_recycle_item_checkable=0x386b;
        public static final int camera_newui_recycle_item_checkable_clickable=0x386c;
        public static final int camera_newui_recycle_item_clickable_title_and_tip=0x386d;
        public static final int camera_newui_recycle_item_grid_item_layout=0x386e;
        public static final int camera_newui_recycle_item_grid_layout=0x386f;
        public static final int camera_newui_recycle_item_message_clickable=0x3870;
        public static final int camera_newui_recycle_item_seek_bar=0x3871;
        public static final int camera_newui_recycle_item_seek_bar_sub=0x3872;
        public static final int camera_newui_recycle_item_space=0x3873;
        public static final int camera_newui_recycle_item_switch=0x3874;
        public static final int camera_newui_recycle_item_switch_sub_title=0x3875;
        public static final int camera_newui_recycle_item_text=0x3876;
        public static final int camera_newui_recycle_item_title=0x3877;
        public static final int camera_newui_recycle_item_updating_btn=0x3878;
        public static final int camera_newui_timerange_recycle_item=0x3879;
        public static final int camera_newui_timerange_recycle_more_item=0x387a;
        public static final int camera_newui_toolbar_top_view=0x387b;
        public static final int camera_newui_video_toolbar_top_view=0x387c;
        public static final int camera_newui_wake_up_layout=0x387d;
        public static final int camera_number_picker_with_selector_wheel=0x387e;
        public static final int camera_permission_dialog=0x387f;
        public static final int camera_photo_layout=0x3880;
        public static final int camera_platform_ptz_control=0x3881;
        public static final int camera_playback_activity_newui_no_sdcard=0x3882;
        public static final int camera_playback_activity_newui_panel=0x3883;
        public static final int camera_preset_point_activity=0x3884;
        public static final int camera_preset_point_item=0x3885;
        public static final int camera_preset_point_preview_activity=0x3886;
        public static final int camera_recycle_item_control_panel=0x3887;
        public static final int camera_recycle_item_playback_timer_item=0x3888;
        public static final int camera_siren_adjust=0x3889;
        public static final int camera_textview_waiting=0x388a;
        public static final int camera_toolbar_left_arrow=0x388b;
        public static final int camera_toolbar_right_arrow=0x388c;
        public static final int camera_toolbar_title_view=0x388d;
        public static final int camera_video_player_controller=0x388e;
        /**
         * channel_activity (0x388f) follows camera_video_player_controller (0x388e) with no gap
         * between families. A value on its own carries no mark of the name prefix it came from. A
         * range test such as value >= 0x384b && value <= 0x388e covers exactly the camera_ fields
         * only while no field is added or renumbered.
         */
        public static final int channel_activity=0x388f;
        public static final int choose_add_aircondition_channel=0x3890;
        public static final int choose_project_spinner_window=0x3891;
        public static final int chronometer_view=0x3892;
        public static final int code_build_machine_content=0x3893;
        public static final int code_machine_content=0x3894;
        public static final int code_machine_select=0x3895;
        public static final int common_actionbar_back=0x3896;
        public static final int common_dialog_bottom_input=0x3897;
        public static final int common_dialog_bottom_single_choose=0x3898;
        public static final int common_dialog_bottom_tip=0x3899;
        public static final int common_dialog_device_info_change=0x389a;
        public static final int common_dialog_item_room_select=0x389b;
        public static final int common_dialog_item_single_choose=0x389c;
        public static final int common_dialog_loading=0x389d;
        /**
         * Single-word names sit among the prefixed ones purely by spelling. 'complete' sorts after
         * the 'common_' names because at the fourth letter p follows m, so it takes 0x389e, right
         * after common_dialog_loading at 0x389d.
         */
        public static final int complete=0x389e;
        public static final int copyright_activity=0x389f;
        public static final int creat_dark_view=0x38a0;
        public static final int creat_tree_for_grant=0x38a1;
        public static final int custom_dialog=0x38a2;
        public static final int custom_progress_dialog=0x38a3;
        public static final int data_dialog_loading=0x38a4;
        public static final int debug_fragment_layout=0x38a5;
        public static final int debug_layout_view=0x38a6;
        /**
         * design_bottom_navigation_item through design_text_input_start_icon take 0x38a7 to
         * 0x38b5, fifteen consecutive values (0x38b5 - 0x38a7 + 1). design_text_input_end_icon
         * comes before design_text_input_start_icon only because e precedes s.
         */
        public static final int design_bottom_navigation_item=0x38a7;
        public static final int design_bottom_sheet_dialog=0x38a8;
        public static final int design_layout_snackbar=0x38a9;
        public static final int design_layout_snackbar_include=0x38aa;
        public static final int design_layout_tab_icon=0x38ab;
        public static final int design_layout_tab_text=0x38ac;
        public static final int design_menu_item_action_area=0x38ad;
        public static final int design_navigation_item=0x38ae;
        public static final int design_navigation_item_header=0x38af;
        public static final int design_navigation_item_separator=0x38b0;
        public static final int design_navigation_item_subheader=0x38b1;
        public static final int design_navigation_menu=0x38b2;
        public static final int design_navigation_menu_item=0x38b3;
        public static final int design_text_input_end_icon=0x38b4;
        public static final int design_text_input_start_icon=0x38b5;
        public static final int dev_loading_view=0x38b6;
        public static final int device_detail_pub_part=0x38b7;
        public static final int device_dialog_filter_device=0x38b8;
        public static final int device_filter_dialog_item=0x38b9;
        public static final int device_firm_update_alert=0x38ba;
        public static final int device_fragment_grid_list_item=0x38bb;
        public static final int device_fragment_linear_list_item=0x38bc;
        public static final int device_fragment_main=0x38bd;
        public static final int device_fragment_search_list_view=0x38be;
        public static final int device_listview_item=0x38bf;
        public static final int device_panel_layout=0x38c0;
        public static final int device_popup_list_item=0x38c1;
        public static final int device_popup_window=0x38c2;
        /**
         * deviceselectitem (0x38c3) and devicespinneritem (0x38c4) come after every device_ name
         * because, past the shared 'device', the underscore sorts before s. Between the two,
         * 'devicese' precedes 'devicesp' because e precedes p.
         */
        public static final int deviceselectitem=0x38c3;
        public static final int devicespinneritem=0x38c4;
        /**
         * No value in this table repeats, and that matters where callers branch on these fields. A
         * switch that lists several of them as case labels compiles only because their values
         * differ; two equal values would be rejected as duplicate labels.
         */
        public static final int dialog=0x38c5;
        public static final int dialog_activity=0x38c6;
        public static final int dialog_base=0x38c7;
        public static final int dialog_bottom_base=0x38c8;
        public static final int dialog_bottom_button=0x38c9;
        public static final int dialog_bottom_list=0x38ca;
        public static final int dialog_bottom_list_item=0x38cb;
        public static final int dialog_bottom_photo=0x38cc;
        public static final int dialog_button=0x38cd;
        public static final int dialog_call=0x38ce;
        public static final int dialog_card=0x38cf;
        public static final int dialog_change_password=0x38d0;
        public static final int dialog_choice=0x38d1;
        public static final int dialog_choosetime=0x38d2;
        public static final int dialog_create_msg_layout=0x38d3;
        public static final int dialog_create_qr=0x38d4;
        public static final int dialog_create_temp_pwd=0x38d5;
        public static final int dialog_custom=0x38d6;
        public static final int dialog_delete=0x38d7;
        public static final int dialog_direction_pick=0x38d8;
        public static final int dialog_edit=0x38d9;
        public static final int dialog_editor=0x38da;
        public static final int dialog_fail=0x38db;
        public static final int dialog_finger=0x38dc;
        public static final int dialog_fingerprint=0x38dd;
        public static final int dialog_info=0x38de;
        public static final int dialog_input_my=0x38df;
        public static final int dialog_loading=0x38e0;
        public static final int dialog_lock_count_time=0x38e1;
        public static final int dialog_lock_input=0x38e2;
        public static final int dialog_lock_verify=0x38e3;
        public static final int dialog_more_delete_card=0x38e4;
        public static final int dialog_more_pay=0x38e5;
        public static final int dialog_my_alert=0x38e6;
        public static final int dialog_nomore_delete=0x38e7;
        public static final int dialog_open_lock_mode=0x38e8;
        public static final int dialog_p2p=0x38e9;
        public static final int dialog_photo=0x38ea;
        public static final int dialog_progress=0x38eb;
        public static final int dialog_prompt=0x38ec;
        public static final int dialog_psdlist=0x38ed;
        public static final int dialog_retry_dialog=0x38ee;
        public static final int dialog_set_date_and_time=0x38ef;
        public static final int dialog_set_time=0x38f0;
        public static final int dialog_set_time_period=0x38f1;
        public static final int dialog_standard=0x38f2;
        public static final int dialog_standard_vertical=0x38f3;
        public static final int dialog_text_input=0x38f4;
        public static final int dialog_tip_my=0x38f5;
        public static final int dialog_tips_with_cancel=0x38f6;
        public static final int dialog_tips_with_confirm=0x38f7;
        public static final int dialog_tips_with_confirm_cancel=0x38f8;
        public static final int dialog_toast=0x38f9;
        public static final int dialog_update_dialog=0x38fa;
        public static final int dialog_waiting=0x38fb;
        public static final int dialog_warning=0x38fc;
        public static final int dialog_wheel_select_date=0x38fd;
        public static final int dialog_wheel_select_time=0x38fe;
        public static final int dialog_wheel_select_week=0x38ff;
        /**
         * Moving from dialog_wheel_select_week (0x38ff) to dlg_alarm_period (0x3900) carries
         * through two hex digits. The two families split at the second letter, where i comes
         * before l, so every dialog_ field holds a smaller value than every dlg_ field.
         */
        public static final int dlg_alarm_period=0x3900;
        public static final int dlg_content_item=0x3901;
        public static final int dlg_error_prompt=0x3902;
        public static final int dlg_pass_err=0x3903;
        public static final int dlg_progress=0x3904;
        public static final int dlg_single_selection=0x3905;
        public static final int dlg_wait=0x3906;
        public static final int download_dialog=0x3907;
        public static final int download_layout=0x3908;
        public static final int download_progress_dialog=0x3909;
        /**
         * empty (0x390a) and error (0x390b) are ordered by their second letters, m before r.
         * Reading either leaves this class uninitialized, so first access runs no static setup
         * that could fail.
         */
        public static final int empty=0x390a;
        public static final int error=0x390b;
        public static final int error_content_ly=0x390c;
        public static final int exo_list_divider=0x390d;
        public static final int exo_playback_control_view=0x390e;
        /**
         * exo_player_control_view (0x390f) sorts before exo_player_view (0x3910) because, after
         * the shared 'exo_player_', c precedes v. The whole exo_ group follows error_content_ly
         * because x follows r.
         */
        public static final int exo_player_control_view=0x390f;
        public static final int exo_player_view=0x3910;
        public static final int exo_simple_player_view=0x3911;
        public static final int exo_track_selection_dialog=0x3912;
        public static final int faq_item_layout=0x3913;
        public static final int feedback_view=0x3914;
        public static final int feedbackitem=0x3915;
        public static final int fileupload_status_layout=0x3916;
        public static final int find_ble_device=0x3917;
        public static final int find_new_device=0x3918;
        public static final int find_new_device_item=0x3919;
        public static final int float_window=0x391a;
        public static final int float_window_collapsed_view=0x391b;
        public static final int float_window_expanded_view=0x391c;
        public static final int footer_item=0x391d;
        public static final int fps_view=0x391e;
        public static final int fragment_alert_set_function=0x391f;
        public static final int fragment_alert_set_preview=0x3920;
        public static final int fragment_base_listview=0x3921;
        public static final int fragment_capture=0x3922;
        public static final int fragment_crash_log=0x3923;
        public static final int fragment_device_key=0x3924;
        public static final int fragment_device_scene=0x3925;
        public static final int fragment_device_weather=0x3926;
        public static final int fragment_events=0x3927;
        public static final int fragment_image_photo_layout=0x3928;
        public static final int fragment_media_live=0x3929;
        public static final int fragment_media_record=0x392a;
        public static final int fragment_scene_item=0x392b;
        public static final int fragment_service=0x392c;
        public static final int fragment_setlines=0x392d;
        public static final int fragment_tab_discover=0x392e;
        public static final int fragment_user_manager=0x392f;
        /**
         * fragmtn_project (0x3930) falls after every fragment_ name: both start 'fragm', and at
         * the next letter e comes before t. Its neighbour fragmtn_replace_project takes 0x3931.
         */
        public static final int fragmtn_project=0x3930;
        public static final int fragmtn_replace_project=0x3931;
        public static final int function_item=0x3932;
        public static final int geofence_map_layout=0x3933;
        public static final int group_device_choose=0x3934;
        public static final int group_listview_item=0x3935;
        public static final int group_main_list_item=0x3936;
        public static final int header=0x3937;
        public static final int home_activity_main=0x3938;
        public static final int home_activity_transfer_smallpackage=0x3939;
        public static final int home_fragment=0x393a;
        public static final int home_group_item=0x393b;
        public static final int home_list_item=0x393c;
        public static final int home_pop_window=0x393d;
        public static final int home_spacekeeplist_item=0x393e;
        public static final int home_spinner_window=0x393f;
        public static final int hometab_fragment_layout=0x3940;
        public static final int house_dialog=0x3941;
        public static final int house_dialog_item=0x3942;
        public static final int house_item=0x3943;
        public static final int hymain_fragment_main=0x3944;
        public static final int icon_select_item=0x3945;
        public static final int include_layout_actionbar=0x3946;
        public static final int include_pickerview_topbar=0x3947;
        public static final int include_top_bar=0x3948;
        public static final int index_item_action_btn=0x3949;
        public static final int index_item_layout=0x394a;
        public static final int intellect_fragment_main=0x394b;
        /**
         * The bare name item, at 0x394c, opens the largest family in the table. The item_ names
         * run from 0x394d to item_zigbee_gateway at 0x39b0, which is 0x39b0 - 0x394d + 1 = 100
         * fields.
         */
        public static final int item=0x394c;
        public static final int item_adddevice=0x394d;
        public static final int item_adddevicetype=0x394e;
        public static final int item_addtags=0x394f;
        public static final int item_addupdate=0x3950;
        public static final int item_banner=0x3951;
        public static final int item_bluetooth_find=0x3952;
        public static final int item_bluetoothview=0x3953;
        public static final int item_bookread=0x3954;
        public static final int item_card=0x3955;
        public static final int item_chooseproject=0x3956;
        public static final int item_choosezone=0x3957;
        public static final int item_commenditem=0x3958;
        public static final int item_commenditemreply=0x3959;
        public static final int item_complaint=0x395a;
        public static final int item_convenience=0x395b;
        public static final int item_cpsmsfinds=0x395c;
        public static final int item_cpsmsfinds_in=0x395d;
        public static final int item_cpsmsfinds_inner=0x395e;
        public static final int item_crash_log=0x395f;
        public static final int item_creatdrawerlayout=0x3960;
        public static final int item_customerdtails=0x3961;
        public static final int item_customermanagement=0x3962;
        public static final int item_dev=0x3963;
        public static final int item_device_camera_pic=0x3964;
        public static final int item_device_camera_record=0x3965;
        public static final int item_event=0x3966;
        public static final int item_extraspinner=0x3967;
        public static final int item_feature=0x3968;
        public static final int item_feedback_picker=0x3969;
        public static final int item_feedbackdetail=0x396a;
        public static final int item_feedbacklist=0x396b;
        public static final int item_findlocal=0x396c;
        public static final int item_firstintroduction=0x396d;
        public static final int item_footer_confirm=0x396e;
        public static final int item_friendcicle=0x396f;
        public static final int item_gateway=0x3970;
        public static final int item_horizontalchoose=0x3971;
        public static final int item_image_text=0x3972;
        public static final int item_images=0x3973;
        public static final int item_jx_spinner=0x3974;
        public static final int item_jxoutdoordevice=0x3975;
        public static final int item_jxsdktags=0x3976;
        public static final int item_language=0x3977;
        public static final int item_life=0x3978;
        public static final int item_lifepayment=0x3979;
        public static final int item_lifepaymentlist=0x397a;
        public static final int item_lifepaymentlistmonth=0x397b;
        public static final int item_list=0x397c;
        public static final int item_location=0x397d;
        public static final int item_lock_manager=0x397e;
        public static final int item_multiitem=0x397f;
        public static final int item_multiitem_two=0x3980;
        public static final int item_new_bindanduser=0x3981;
        public static final int item_new_home=0x3982;
        public static final int item_newdevicemanage=0x3983;
        public static final int item_newnetethernet=0x3984;
        public static final int item_one_location=0x3985;
        public static final int item_ota_firmware=0x3986;
        public static final int item_pop_choise_photo=0x3987;
        public static final int item_popw_view=0x3988;
        public static final int item_processrecycler=0x3989;
        public static final int item_project=0x398a;
        public static final int item_project_firstfragment=0x398b;
        public static final int item_project_fragment_adapter=0x398c;
        public static final int item_projectdetails=0x398d;
        public static final int item_projectintroduction=0x398e;
        public static final int item_react_wheelview=0x398f;
        public static final int item_recycle_foot=0x3990;
        public static final int item_recycler=0x3991;
        public static final int item_recycler_dev_management=0x3992;
        public static final int item_recycler_select_mangement=0x3993;
        public static final int item_recycler_temp_pwd=0x3994;
        public static final int item_recyclerview_camera=0x3995;
        public static final int item_recyclerview_folder=0x3996;
        public static final int item_recyclerview_image=0x3997;
        public static final int item_recyclerview_video=0x3998;
        /**
         * item_right (0x3999), item_right_verticalspinner (0x399a) and item_rightpop (0x399b) show
         * where the underscore falls. After the shared 'item_right', the bare name ends first, and
         * '_' (0x5F) sorts before 'p' (0x70), so the underscore variant precedes rightpop.
         */
        public static final int item_right=0x3999;
        public static final int item_right_verticalspinner=0x399a;
        public static final int item_rightpop=0x399b;
        /**
         * item_rojectdetailsspinner takes 0x399c because, after 'item_r', o follows i. A caller
         * resolves it only with exactly this spelling.
         */
        public static final int item_rojectdetailsspinner=0x399c;
        public static final int item_schedule=0x399d;
        public static final int item_schedule_text=0x399e;
        public static final int item_second_spinner=0x399f;
        public static final int item_servicespay=0x39a0;
        public static final int item_simple_text=0x39a1;
        public static final int item_simple_text_multichoice=0x39a2;
        public static final int item_single_selection=0x39a3;
        public static final int item_spacekeep=0x39a4;
        public static final int item_statistics=0x39a5;
        public static final int item_title_bar=0x39a6;
        public static final int item_treegrant=0x39a7;
        public static final int item_typeevice=0x39a8;
        public static final int item_user=0x39a9;
        public static final int item_verticalchoose2=0x39aa;
        public static final int item_verticalspinner=0x39ab;
        public static final int item_visitorslist=0x39ac;
        public static final int item_wifi=0x39ad;
        public static final int item_xcroundbanner=0x39ae;
        public static final int item_zigbee=0x39af;
        public static final int item_zigbee_gateway=0x39b0;
        /**
         * jx_spinner_window, at 0x39b1, is the first value after the item_ run ends at 0x39b0.
         * item_jx_spinner (0x3974) is a separate field with its own value; names that share words
         * never share a number.
         */
        public static final int jx_spinner_window=0x39b1;
        public static final int kprogresshud_hud=0x39b2;
        public static final int larhone_spinner_list_select_item=0x39b3;
        public static final int layout_alert_dialog=0x39b4;
        public static final int layout_basepickerview=0x39b5;
        public static final int layout_input_dialog=0x39b6;
        public static final int layout_item_set=0x39b7;
        public static final int layout_photo_gallery_preview=0x39b8;
        public static final int layout_progress_dialog=0x39b9;
        public static final int layout_result_dialog=0x39ba;
        public static final int layout_swipe_item_default_and_unbind=0x39bb;
        public static final int layout_swipe_item_hidden_share_or_delete=0x39bc;
        public static final int layout_swipe_item_hiden=0x39bd;
        public static final int layout_swipe_item_state=0x39be;
        public static final int layout_swipe_user_item=0x39bf;
        public static final int lechange_activity_record_list=0x39c0;
        public static final int lechange_activity_record_list_item=0x39c1;
        public static final int lechange_montion_plan_item=0x39c2;
        public static final int lifecycle_exception=0x39c3;
        /**
         * list_item (0x39c4) precedes list_item_image, list_select_item and listdialog_item
         * because '_' sorts before 'd'. The same character-code order, not a dictionary order that
         * ignores punctuation, governs the whole table.
         */
        public static final int list_item=0x39c4;
        public static final int list_item_image=0x39c5;
        public static final int list_select_item=0x39c6;
        public static final int list_select_item_extra=0x39c7;
        public static final int listdialog_item=0x39c8;
        public static final int listview_footer=0x39c9;
        public static final int load_bar=0x39ca;
        public static final int load_bar_ping=0x39cb;
        public static final int loading=0x39cc;
        public static final int loading_dialog=0x39cd;
        public static final int local_album_list_item=0x39ce;
        public static final int lock_alarm_message_list=0x39cf;
        public static final int lock_open_message_list=0x39d0;
        /**
         * login_activity_login, login_activity_register and login_activity_show_html hold 0x39d1
         * to 0x39d3. login_dialog_showhtml follows at 0x39d4 despite sharing words with the last
         * of them, because ordering looks only at the first differing character: a against d in
         * the segment after 'login_'.
         */
        public static final int login_activity_login=0x39d1;
        public static final int login_activity_register=0x39d2;
        public static final int login_activity_show_html=0x39d3;
        public static final int login_dialog_showhtml=0x39d4;
        public static final int login_load=0x39d5;
        public static final int login_login_part=0x39d6;
        public static final int login_register_part=0x39d7;
        public static final int ly_dialog_custom=0x39d8;
        public static final int machine_lock_layout=0x39d9;
        /**
         * main sits between machine_lock_layout and map_activity. The three names compare at their
         * third letter, c before i before p, which gives 0x39d9, 0x39da and 0x39db.
         */
        public static final int main=0x39da;
        public static final int map_activity=0x39db;
        public static final int map_family_layout=0x39dc;
        public static final int material_banner=0x39dd;
        public static final int material_chip_input_combo=0x39de;
        public static final int material_clock_display=0x39df;
        public static final int material_clock_display_divider=0x39e0;
        public static final int material_clock_period_toggle=0x39e1;
        public static final int material_clock_period_toggle_land=0x39e2;
        public static final int material_clockface_textview=0x39e3;
        public static final int material_clockface_view=0x39e4;
        public static final int material_radial_view_group=0x39e5;
        public static final int material_textinput_timepicker=0x39e6;
        public static final int material_time_chip=0x39e7;
        public static final int material_time_input=0x39e8;
        public static final int material_timepicker=0x39e9;
        public static final int material_timepicker_dialog=0x39ea;
        public static final int material_timepicker_textinput_display=0x39eb;
        public static final int me_fragment=0x39ec;
        public static final int me_own_define=0x39ed;
        public static final int media_play_video_wnd=0x39ee;
        public static final int menu_dialog=0x39ef;
        public static final int message_list=0x39f0;
        public static final int mm_preference=0x39f1;
        public static final int mm_preference_catalog=0x39f2;
        public static final int mm_preference_checkbox=0x39f3;
        public static final int mm_preference_child=0x39f4;
        public static final int mm_preference_dialog_edittext=0x39f5;
        public static final int mm_preference_screen=0x39f6;
        /**
         * The mtrl_ block spans 0x39f7 to 0x3a12, that is 0x3a12 - 0x39f7 + 1 = 28 fields. Within
         * it, names again split at their first differing character.
         */
        public static final int mtrl_alert_dialog=0x39f7;
        public static final int mtrl_alert_dialog_actions=0x39f8;
        public static final int mtrl_alert_dialog_title=0x39f9;
        public static final int mtrl_alert_select_dialog_item=0x39fa;
        public static final int mtrl_alert_select_dialog_multichoice=0x39fb;
        public static final int mtrl_alert_select_dialog_singlechoice=0x39fc;
        public static final int mtrl_calendar_day=0x39fd;
        public static final int mtrl_calendar_day_of_week=0x39fe;
        public static final int mtrl_calendar_days_of_week=0x39ff;
        /**
         * mtrl_calendar_horizontal takes 0x3a00, right after mtrl_calendar_days_of_week at 0x39ff.
         * The carry across two hex digits changes nothing for comparison or arithmetic beyond the
         * ordinary increment of one.
         */
        public static final int mtrl_calendar_horizontal=0x3a00;
        public static final int mtrl_calendar_month=0x3a01;
        public static final int mtrl_calendar_month_labeled=0x3a02;
        public static final int mtrl_calendar_month_navigation=0x3a03;
        public static final int mtrl_calendar_months=0x3a04;
        public static final int mtrl_calendar_vertical=0x3a05;
        public static final int mtrl_calendar_year=0x3a06;
        public static final int mtrl_layout_snackbar=0x3a07;
        public static final int mtrl_layout_snackbar_include=0x3a08;
        public static final int mtrl_picker_actions=0x3a09;
        public static final int mtrl_picker_dialog=0x3a0a;
        public static final int mtrl_picker_fullscreen=0x3a0b;
        public static final int mtrl_picker_header_dialog=0x3a0c;
        public static final int mtrl_picker_header_fullscreen=0x3a0d;
        public static final int mtrl_picker_header_selection_text=0x3a0e;
        public static final int mtrl_picker_header_title_text=0x3a0f;
        public static final int mtrl_picker_header_toggle=0x3a10;
        public static final int mtrl_picker_text_input_date=0x3a11;
        public static final int mtrl_picker_text_input_date_range=0x3a12;
        /**
         * multi_linechat follows every mtrl_ name because the two spellings differ at the second
         * letter, t before u.
         */
        public static final int multi_linechat=0x3a13;
        public static final int my_adapter_product_book_header=0x3a14;
        public static final int my_adapter_product_book_item=0x3a15;
        public static final int my_dialog_product_book_filter=0x3a16;
        public static final int my_fragment_main=0x3a17;
        /**
         * my_fragment_main (0x3a17) precedes myaccounttab_fragment_layout (0x3a18) because the
         * underscore in third position sorts before the letter a.
         */
        public static final int myaccounttab_fragment_layout=0x3a18;
        public static final int myfragment_tab_layout=0x3a19;
        public static final int myinputitem=0x3a1a;
        public static final int myitem=0x3a1b;
        public static final int need_update_devices_popw=0x3a1c;
        public static final int new_add_device_activity=0x3a1d;
        public static final int new_bind_and_use_activity=0x3a1e;
        public static final int new_home_pop_window=0x3a1f;
        public static final int new_show_choose_room_dialog=0x3a20;
        public static final int newnetethernet_activity=0x3a21;
        public static final int next_activity_define=0x3a22;
        /**
         * notification_action (0x3a23) precedes notification_action_tombstone (0x3a24) under the
         * same prefix rule that orders the camera_ names at the start.
         */
        public static final int notification_action=0x3a23;
        /**
         * 0x3a24 equals 14884, the highest value here. With the first value at 14411, the run
         * holds 14884 - 14411 + 1 = 474 fields, one per field with none skipped. Adding a name in
         * sorted order without repeating a value means either a value outside the one-step
         * sequence or renumbering every later field. Because callers hold copies of the numbers,
         * any renumbering reaches them only when they are rebuilt.
         */
        public static final int notification_action_tombstone=0x3a24;
    }
}
