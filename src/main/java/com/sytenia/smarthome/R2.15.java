/*
 * Holds named int constants grouped into three nested classes, attr, color and bool, each a run of
 * consecutive values ordered by field name. Nothing here reads or writes them; other code names a
 * field such as R2.color.white. Because every field is a static final int set from a literal, the
 * compiler copies the value into each class that refers to it instead of reading it at run time.
 * The three runs do not overlap: attr spans 207 to 362, bool 2591 to 2600 and color 3560 to 3895,
 * so no value appears twice in the file.
 */
package com.sytenia.smarthome;

/**
 * Resource id constants: the nested color, bool and attr classes.
 */
public final class R2 {
    /**
     * Holds 156 fields valued 207 through 362, one apart with no gaps, so a field's offset in the
     * list is its value minus 207; for example Text is 282, the 76th entry, offset 75. Fields are
     * sorted by plain character code, which puts every name that starts with an upper-case letter
     * (BtImageCorners to TvTitle, 207 to 305) ahead of every lower-case one (from
     * about_company_name at 306). It is final and declares no constructor, but nothing needs an
     * instance since every member is static.
     */
    public static final class attr {
        /**
         * Opens the attr run at its lowest value. Inserting a name earlier in sorted order while
         * keeping the run gap-free would move every later field up by one. Since these are
         * compile-time constants inlined by the compiler, any class built against the old numbers
         * would keep using them until it is recompiled.
         */
        public static final int BtImageCorners = 207;
        public static final int BtImageNormalBg = 208;
        public static final int BtImageSelectedBg = 209;
        public static final int BtMaxLines = 210;
        public static final int BtText = 211;
        public static final int BtTextNormalColor = 212;
        public static final int BtTextSelectedColor = 213;
        public static final int BtTextSize = 214;
        public static final int BtValue = 215;
        /**
         * BtnValue (216) follows BtValue (215) because the names first differ at the third
         * character, where upper-case V (0x56) sorts before lower-case n (0x6E). A case-blind
         * order would swap the two names and so exchange their values.
         */
        public static final int BtnValue = 216;
        public static final int Cap = 217;
        public static final int CapColor = 218;
        public static final int CapSize = 219;
        public static final int CenterColor = 220;
        public static final int DescribeText = 221;
        public static final int DescribeTextColor = 222;
        public static final int DescribeTextSize = 223;
        public static final int DialogSpotColor = 224;
        public static final int DialogSpotCount = 225;
        public static final int DialogTitleAppearance = 226;
        public static final int DialogTitleText = 227;
        public static final int Direction = 228;
        public static final int DownloadBgColor = 229;
        public static final int DownloadProgressColor = 230;
        public static final int ExtraMode = 231;
        public static final int IconValue = 232;
        public static final int ImageLeft1 = 233;
        public static final int ImageLeft2 = 234;
        public static final int ImageLeftHeight = 235;
        public static final int ImageLeftWidth = 236;
        public static final int ImageRight1 = 237;
        public static final int ImageRight2 = 238;
        public static final int ImageRightHeight = 239;
        public static final int ImageRightWidth = 240;
        public static final int ImageValue = 241;
        public static final int IsSetToBK = 242;
        public static final int ItemTipColor = 243;
        public static final int ItemTipSize = 244;
        public static final int ItemTitleColor = 245;
        public static final int ItemTitleSize = 246;
        /**
         * IvRightArrow (247) sorts ahead of IvleftArrow (248) by the same rule: R is 0x52 and l is
         * 0x6C, so the case of the third letter decides the order, not the words themselves.
         */
        public static final int IvRightArrow = 247;
        public static final int IvleftArrow = 248;
        public static final int LVImage = 249;
        public static final int LVloading = 250;
        public static final int LVtext = 251;
        public static final int LeftBtn_Nor = 252;
        public static final int LeftBtn_Sel = 253;
        public static final int LeftText = 254;
        public static final int LeftTextColor = 255;
        public static final int LeftTextSize = 256;
        public static final int LineColor = 257;
        public static final int LineMargin = 258;
        public static final int NormalBkg = 259;
        public static final int NormalFrameBg = 260;
        public static final int NormalImage = 261;
        public static final int PbColor = 262;
        public static final int PlaySrc = 263;
        public static final int RightBtn_Nor = 264;
        public static final int RightBtn_Sel = 265;
        public static final int RightClickable = 266;
        public static final int RightExtraViewLayout = 267;
        public static final int RightText = 268;
        public static final int RightTextColor = 269;
        public static final int RightTextEllipsize = 270;
        public static final int RightTextMaxEms = 271;
        public static final int RightTextSingleLine = 272;
        public static final int RightTextSize = 273;
        public static final int RippleRes = 274;
        public static final int SecondRightBtn_Nor = 275;
        public static final int SecondRightBtn_Sel = 276;
        public static final int SelectedBkg = 277;
        public static final int SelectedColorOne = 278;
        public static final int SelectedFrameBg = 279;
        public static final int SelectedImage = 280;
        public static final int ShowPhotoSrc = 281;
        /**
         * Text takes 282 and Text1 to Text6 take 283 to 288, because a name that is a prefix of
         * another sorts first. Digits after the prefix then compare one character at a time, as
         * the username fields in color show with username10 landing between username1 and
         * username2.
         */
        public static final int Text = 282;
        public static final int Text1 = 283;
        public static final int Text2 = 284;
        public static final int Text3 = 285;
        public static final int Text4 = 286;
        public static final int Text5 = 287;
        public static final int Text6 = 288;
        public static final int TextNormalColor = 289;
        public static final int TextSelectedColor = 290;
        public static final int TextSize = 291;
        public static final int TimeAxisAlpha = 292;
        public static final int TimeBottomPadding = 293;
        public static final int TimeLineColor = 294;
        public static final int TimeLineSize = 295;
        public static final int TimeTextColor = 296;
        public static final int TimeTextSize = 297;
        public static final int Tip = 298;
        /**
         * Title (299) comes before TitleRightExtraViewLayout (300) and TitleText (301), since the
         * shorter prefix sorts first. Of the two longer names, R sorts before T, so TitleText
         * takes the higher value even though it reads as the plainer name.
         */
        public static final int Title = 299;
        public static final int TitleRightExtraViewLayout = 300;
        public static final int TitleText = 301;
        public static final int TitleTextColor = 302;
        public static final int TitleTextSize = 303;
        public static final int TouchColor = 304;
        public static final int TvTitle = 305;
        /**
         * First lower-case name, at 306, directly after TvTitle at 305. The whole upper-case block
         * ends before it because every upper-case letter has a lower character code than any
         * lower-case letter. So a new field starting with a capital would push all 57 lower-case
         * attr values up by one.
         */
        public static final int about_company_name = 306;
        public static final int about_menu_get_from = 307;
        public static final int abstractWheelViewStyle = 308;
        public static final int actionBarDivider = 309;
        public static final int actionBarItemBackground = 310;
        public static final int actionBarPopupTheme = 311;
        public static final int actionBarSize = 312;
        public static final int actionBarSplitStyle = 313;
        public static final int actionBarStyle = 314;
        public static final int actionBarTabBarStyle = 315;
        public static final int actionBarTabStyle = 316;
        public static final int actionBarTabTextStyle = 317;
        public static final int actionBarTheme = 318;
        public static final int actionBarWidgetTheme = 319;
        public static final int actionButtonStyle = 320;
        public static final int actionDropDownStyle = 321;
        public static final int actionLayout = 322;
        public static final int actionMenuTextAppearance = 323;
        public static final int actionMenuTextColor = 324;
        public static final int actionModeBackground = 325;
        public static final int actionModeCloseButtonStyle = 326;
        public static final int actionModeCloseContentDescription = 327;
        public static final int actionModeCloseDrawable = 328;
        public static final int actionModeCopyDrawable = 329;
        public static final int actionModeCutDrawable = 330;
        public static final int actionModeFindDrawable = 331;
        public static final int actionModePasteDrawable = 332;
        public static final int actionModePopupWindowStyle = 333;
        public static final int actionModeSelectAllDrawable = 334;
        public static final int actionModeShareDrawable = 335;
        public static final int actionModeSplitBackground = 336;
        public static final int actionModeStyle = 337;
        public static final int actionModeTheme = 338;
        public static final int actionModeWebSearchDrawable = 339;
        public static final int actionOverflowButtonStyle = 340;
        public static final int actionOverflowMenuStyle = 341;
        public static final int actionProviderClass = 342;
        /**
         * actionTextColorAlpha (343) sits between actionProviderClass (342) and actionViewClass
         * (344) because the comparison reaches the character after "action", where P < T < V.
         * Names sharing a long stem are therefore ordered by their first differing letter, not by
         * length.
         */
        public static final int actionTextColorAlpha = 343;
        public static final int actionViewClass = 344;
        public static final int activityChooserViewStyle = 345;
        public static final int actualImageResource = 346;
        public static final int actualImageScaleType = 347;
        public static final int actualImageUri = 348;
        /**
         * ad_marker_color and ad_marker_width (349, 350) come before adapterSubtitle (351) because
         * after "ad" the underscore, code 0x5F, sorts below the letter a, code 0x61. The same rule
         * places an underscore-joined name ahead of a longer word sharing its stem, though after
         * any upper-case continuation.
         */
        public static final int ad_marker_color = 349;
        public static final int ad_marker_width = 350;
        public static final int adapterSubtitle = 351;
        public static final int adapterTitle = 352;
        public static final int add_device_tip_icon = 353;
        public static final int alertDialogButtonGroupStyle = 354;
        public static final int alertDialogCenterButtons = 355;
        public static final int alertDialogStyle = 356;
        public static final int alertDialogTheme = 357;
        public static final int ali_sdk_openaccount_attrs_fill_password_text = 358;
        public static final int ali_sdk_openaccount_attrs_fill_password_text_color = 359;
        public static final int ali_sdk_openaccount_attrs_hint = 360;
        public static final int ali_sdk_openaccount_attrs_historyViewId = 361;
        /**
         * Closes the attr run at 362, so the upper-case block holds 99 fields and the lower-case
         * block 57. No field shown here takes a value from 363 up to 2590. A lookup by number in
         * that span matches nothing in this class and nothing in the other two.
         */
        public static final int ali_sdk_openaccount_attrs_inputType = 362;
    }
    /**
     * Holds 336 fields valued 3560 through 3895, again one apart in character-code order and all
     * with lower-case names, so the offset is value minus 3560; white, for instance, is 3869,
     * offset 309. The values are plain int, so the compiler does not stop a color field being
     * passed where an attr or bool value is wanted. Only the separate ranges keep the numbers from
     * colliding.
     */
    public static final class color {
        /**
         * page_backgroud (3560) and page_background (3561) are separate fields with separate
         * values. They first differ at the fourteenth character, where d sorts before n. Switching
         * a reference from one to the other changes the number used by one.
         */
        public static final int page_backgroud = 3560;
        public static final int page_background = 3561;
        public static final int page_rn_background_color = 3562;
        public static final int page_rn_title_color = 3563;
        public static final int panel_third_control_name_color = 3564;
        public static final int pano_progress_done = 3565;
        public static final int pano_progress_empty = 3566;
        public static final int pano_progress_indication = 3567;
        public static final int pano_progress_indication_fast = 3568;
        public static final int permissionx_default_dialog_bg = 3569;
        public static final int permissionx_split_line = 3570;
        public static final int permissionx_text_color = 3571;
        public static final int permissionx_tint_color = 3572;
        public static final int phone_button_text_color = 3573;
        public static final int phone_button_text_hint_color = 3574;
        public static final int phone_call_bg = 3575;
        public static final int phone_hold_bg = 3576;
        public static final int phone_hold_button_bg = 3577;
        public static final int photo_background = 3578;
        public static final int photo_placeholder = 3579;
        public static final int photo_share_cancel = 3580;
        public static final int photo_share_line = 3581;
        public static final int photo_share_subtitle = 3582;
        public static final int photo_share_title = 3583;
        public static final int pickerview_bgColor_default = 3584;
        public static final int pickerview_bgColor_overlay = 3585;
        public static final int pickerview_bg_topbar = 3586;
        public static final int pickerview_timebtn_nor = 3587;
        public static final int pickerview_timebtn_pre = 3588;
        public static final int pickerview_topbar_title = 3589;
        public static final int pickerview_wheelview_textcolor_center = 3590;
        public static final int pickerview_wheelview_textcolor_divider = 3591;
        public static final int pickerview_wheelview_textcolor_out = 3592;
        public static final int pink = 3593;
        public static final int pop_press_bg = 3594;
        public static final int popup_background = 3595;
        public static final int popup_cancel = 3596;
        public static final int popup_cancel_press = 3597;
        public static final int popup_title_color = 3598;
        public static final int possible_result_points = 3599;
        public static final int pressed_false = 3600;
        public static final int pressed_true = 3601;
        public static final int primaryText = 3602;
        public static final int primary_button_bg_color = 3603;
        public static final int primary_button_disable_color = 3604;
        public static final int primary_button_font_color = 3605;
        public static final int primary_button_select_color = 3606;
        public static final int primary_dark_material_dark = 3607;
        public static final int primary_dark_material_light = 3608;
        public static final int primary_material_dark = 3609;
        public static final int primary_material_light = 3610;
        public static final int primary_text_default_material_dark = 3611;
        public static final int primary_text_default_material_light = 3612;
        public static final int primary_text_disabled_material_dark = 3613;
        public static final int primary_text_disabled_material_light = 3614;
        public static final int progress_green = 3615;
        public static final int qrcode_title_bg = 3616;
        public static final int radio_colors = 3617;
        public static final int radiobutton_themeable_attribute_color = 3618;
        public static final int ratateimgdefault = 3619;
        public static final int recode_bottom_text_color = 3620;
        public static final int recode_data_text_color = 3621;
        public static final int recode_icon_title_color = 3622;
        public static final int recode_list_background2 = 3623;
        public static final int recode_list_log_color = 3624;
        public static final int recode_time_title_color = 3625;
        public static final int recording_time_elapsed_text = 3626;
        public static final int recording_time_remaining_text = 3627;
        public static final int recycler_swipe_color_loading_color1 = 3628;
        public static final int recycler_swipe_color_loading_color2 = 3629;
        public static final int recycler_swipe_color_loading_color3 = 3630;
        public static final int recycler_swipe_color_text_gray = 3631;
        public static final int red = 3632;
        public static final int red_btn_bg_color = 3633;
        public static final int red_btn_bg_pressed_color = 3634;
        public static final int red_button = 3635;
        public static final int red_button_press = 3636;
        public static final int red_button_shape = 3637;
        public static final int red_light = 3638;
        public static final int red_logo = 3639;
        public static final int reddishPink = 3640;
        public static final int reget_code_color = 3641;
        public static final int rename = 3642;
        public static final int repair_drak_darkgrey_check = 3643;
        public static final int result_image_border = 3644;
        public static final int result_minor_text = 3645;
        public static final int result_points = 3646;
        public static final int result_text = 3647;
        public static final int result_view = 3648;
        public static final int reveal_color = 3649;
        public static final int review_background = 3650;
        public static final int review_control_pressed_color = 3651;
        public static final int review_control_pressed_fan_color = 3652;
        public static final int rewardlist_buttom_ts = 3653;
        public static final int rewardlist_right_item_ts = 3654;
        public static final int rewardlist_share_title_ts = 3655;
        /**
         * rippelColor (3656) precedes ripple_material_dark (3657) because the names first differ
         * at the fifth character, e against l. Two near-identical spellings can therefore be
         * adjacent values that any caller must keep apart.
         */
        public static final int rippelColor = 3656;
        public static final int ripple_material_dark = 3657;
        public static final int ripple_material_light = 3658;
        public static final int sbc_header_text = 3659;
        public static final int sbc_header_view = 3660;
        public static final int sbc_layout_view = 3661;
        public static final int sbc_list_item = 3662;
        public static final int sbc_page_number_text = 3663;
        public static final int sbc_snippet_text = 3664;
        public static final int scan_popbgcolor_tranblack = 3665;
        public static final int scan_text_white = 3666;
        public static final int scancolor = 3667;
        public static final int scankit_mask = 3668;
        public static final int scankit_viewfinder_corner = 3669;
        public static final int scankit_viewfinder_frame = 3670;
        public static final int scankit_viewfinder_lasers = 3671;
        public static final int scankit_viewfinder_mask = 3672;
        public static final int scankit_viewfinder_result_point_color = 3673;
        public static final int scankit_viewfinder_text_color = 3674;
        public static final int scankit_viewfinder_translant = 3675;
        public static final int scene_info = 3676;
        public static final int search_shortcut_background_color = 3677;
        public static final int search_shortcut_icon_color = 3678;
        public static final int searchbox_background_color = 3679;
        public static final int searchbox_hint_text_color = 3680;
        public static final int searchbox_icon_tint = 3681;
        public static final int searchbox_text_color = 3682;
        public static final int secondaryText = 3683;
        public static final int secondary_text_default_material_dark = 3684;
        public static final int secondary_text_default_material_light = 3685;
        public static final int secondary_text_disabled_material_dark = 3686;
        public static final int secondary_text_disabled_material_light = 3687;
        public static final int self_check_blue = 3688;
        public static final int self_check_green = 3689;
        public static final int semitransparent = 3690;
        public static final int setting_bg = 3691;
        public static final int shadow_end_color = 3692;
        public static final int shadow_mid_color = 3693;
        public static final int shadow_start_color = 3694;
        public static final int share_front_choose_background_tc = 3695;
        public static final int share_front_choose_type_tc = 3696;
        public static final int share_text = 3697;
        public static final int share_view = 3698;
        public static final int share_widget_background = 3699;
        public static final int share_widget_title = 3700;
        public static final int shortcut_dialog_enum_choose = 3701;
        public static final int shortcut_dialog_normal_text = 3702;
        public static final int silver = 3703;
        public static final int skyblue = 3704;
        public static final int slideshow_background = 3705;
        public static final int small_title_bule = 3706;
        public static final int snackbar_background_color = 3707;
        public static final int spots_dialog_color = 3708;
        public static final int status_bar_for_bg = 3709;
        public static final int status_text = 3710;
        public static final int status_view = 3711;
        public static final int success_stroke_color = 3712;
        public static final int sure_to_load_color = 3713;
        public static final int sweet_dialog_bg_color = 3714;
        public static final int switch_bg_color = 3715;
        public static final int switch_thumb_disabled_material_dark = 3716;
        public static final int switch_thumb_disabled_material_light = 3717;
        public static final int switch_thumb_material_dark = 3718;
        public static final int switch_thumb_material_light = 3719;
        public static final int switch_thumb_normal_material_dark = 3720;
        public static final int switch_thumb_normal_material_light = 3721;
        public static final int switchbtn_back_color = 3722;
        public static final int teal = 3723;
        public static final int test_mtrl_calendar_day = 3724;
        public static final int test_mtrl_calendar_day_selected = 3725;
        /**
         * text through textDisable (3726 to 3730) come before text_add_dev_button (3731) because
         * upper-case C and D sort below the underscore. textcolor_green_black (3755) falls after
         * text_white_ff (3754) because lower-case c sorts above it. Names that read alike can thus
         * sit twenty-nine values apart.
         */
        public static final int text = 3726;
        public static final int textColor = 3727;
        public static final int textColorGray = 3728;
        public static final int textColorOpen = 3729;
        public static final int textDisable = 3730;
        public static final int text_add_dev_button = 3731;
        public static final int text_botton_navigation = 3732;
        /**
         * text_color is 3733, text_color1 to text_color8 take 3734 to 3741, and text_colorA2
         * follows at 3742 because the letter A (0x41) ranks above every digit. The digit suffix of
         * text_colorN therefore matches its offset from text_color only while N is a single digit.
         */
        public static final int text_color = 3733;
        public static final int text_color1 = 3734;
        public static final int text_color2 = 3735;
        public static final int text_color3 = 3736;
        public static final int text_color4 = 3737;
        public static final int text_color5 = 3738;
        public static final int text_color6 = 3739;
        public static final int text_color7 = 3740;
        public static final int text_color8 = 3741;
        public static final int text_colorA2 = 3742;
        public static final int text_dark_gray = 3743;
        public static final int text_gray = 3744;
        public static final int text_green = 3745;
        public static final int text_grey_8f = 3746;
        public static final int text_hint_color = 3747;
        public static final int text_normal_black = 3748;
        public static final int text_normal_color = 3749;
        public static final int text_normal_gray = 3750;
        public static final int text_scene_bottom = 3751;
        public static final int text_start_smartlife = 3752;
        public static final int text_them_gray = 3753;
        public static final int text_white_ff = 3754;
        public static final int textcolor_green_black = 3755;
        public static final int them_green = 3756;
        public static final int theme_color = 3757;
        public static final int theme_color1 = 3758;
        public static final int three = 3759;
        public static final int thumbnail_bg_color = 3760;
        public static final int time_lapse_arc = 3761;
        public static final int title_color_background = 3762;
        public static final int title_color_center = 3763;
        public static final int title_color_divider = 3764;
        public static final int toasterro = 3765;
        public static final int tool_bar_color = 3766;
        public static final int toolbar_transparent = 3767;
        public static final int tooltip_background_dark = 3768;
        public static final int tooltip_background_light = 3769;
        public static final int trans_success_stroke_color = 3770;
        public static final int transparent = 3771;
        public static final int transparent2 = 3772;
        public static final int transparent_grey = 3773;
        public static final int transparentbg = 3774;
        public static final int tuya_red = 3775;
        public static final int tuya_title = 3776;
        public static final int two = 3777;
        public static final int txt_black_default = 3778;
        public static final int txt_black_green = 3779;
        public static final int txt_dark_black_select = 3780;
        public static final int txt_dark_default = 3781;
        public static final int txt_dark_green = 3782;
        public static final int txt_dark_green1 = 3783;
        public static final int txt_dark_white_press = 3784;
        public static final int txt_default_white = 3785;
        public static final int txt_grey_black_select = 3786;
        public static final int txt_lowdark_default = 3787;
        public static final int txt_red_white = 3788;
        public static final int txt_white_default = 3789;
        public static final int ty_tab_item_normal = 3790;
        public static final int uispecs_check_color = 3791;
        public static final int uispecs_dialog_item_select = 3792;
        public static final int uispecs_indicator_back = 3793;
        public static final int uispecs_primary_color = 3794;
        public static final int uispecs_progress_color_full_page = 3795;
        public static final int uispecs_progress_color_in_page = 3796;
        public static final int uispecs_shadow_color = 3797;
        public static final int uispecs_text_blue = 3798;
        public static final int uispecs_text_color_black = 3799;
        public static final int uispecs_text_color_deep_background = 3800;
        public static final int uispecs_text_color_desc = 3801;
        public static final int uispecs_text_color_desc_second = 3802;
        public static final int uispecs_text_color_disabled = 3803;
        public static final int uispecs_text_color_title = 3804;
        public static final int uispecs_text_color_title_second = 3805;
        public static final int uispecs_view_background = 3806;
        public static final int unlock_time_text_color = 3807;
        public static final int upgrade_item_left_title = 3808;
        public static final int upgrade_item_middle_subtitle = 3809;
        public static final int upgrade_item_middle_title = 3810;
        public static final int upgrade_main_title = 3811;
        public static final int upgrade_product_item_left_title_one = 3812;
        public static final int upgrade_product_item_left_title_three = 3813;
        public static final int upgrade_product_item_left_title_two = 3814;
        public static final int upgrade_product_item_middle_subtitle = 3815;
        public static final int upgrade_product_item_middle_title = 3816;
        public static final int upgrade_product_item_right_title = 3817;
        public static final int upgrade_progress_default = 3818;
        public static final int upgrade_progress_loading = 3819;
        public static final int upload_button_background_1 = 3820;
        public static final int upload_button_background_2 = 3821;
        public static final int upload_green_color = 3822;
        public static final int upload_no_color = 3823;
        public static final int upload_white_color = 3824;
        public static final int uploading_delete_color = 3825;
        public static final int uploading_list_item_date = 3826;
        public static final int uploading_list_item_delete = 3827;
        public static final int uploading_list_item_reupload = 3828;
        public static final int uploading_list_item_size = 3829;
        public static final int uploading_list_top_close = 3830;
        public static final int uploading_list_top_text = 3831;
        public static final int uploading_list_top_text_background = 3832;
        public static final int uploading_photo_fragment = 3833;
        public static final int uploading_photo_fragment_detail = 3834;
        public static final int uploading_photo_fragment_text = 3835;
        public static final int uploading_photo_framgent_tip = 3836;
        /**
         * username0 is 3837, then username1 3838, username10 3839, username11 3840, and only then
         * username2 3841. Digits compare one character at a time, not as numbers, so usernameN
         * equals 3837 plus N only for N of 0 or 1. username9, for example, is 3848, which is 3837
         * plus 11.
         */
        public static final int username0 = 3837;
        public static final int username1 = 3838;
        public static final int username10 = 3839;
        public static final int username11 = 3840;
        public static final int username2 = 3841;
        public static final int username3 = 3842;
        public static final int username4 = 3843;
        public static final int username5 = 3844;
        public static final int username6 = 3845;
        public static final int username7 = 3846;
        public static final int username8 = 3847;
        public static final int username9 = 3848;
        public static final int video_btn_text = 3849;
        public static final int viewfinder_border = 3850;
        public static final int viewfinder_frame = 3851;
        public static final int viewfinder_laser = 3852;
        public static final int viewfinder_mask = 3853;
        public static final int wait_for_get_validation = 3854;
        public static final int warmGrey = 3855;
        public static final int warning_stroke_color = 3856;
        public static final int water_bar_blue_bg = 3857;
        public static final int water_bar_blue_progress = 3858;
        public static final int water_bar_red_bg = 3859;
        public static final int water_bar_red_progress = 3860;
        public static final int water_bar_violet_bg = 3861;
        public static final int water_bar_violet_progress = 3862;
        public static final int water_bar_yellow_bg = 3863;
        public static final int water_bar_yellow_progress = 3864;
        public static final int welcome_bg_color = 3865;
        public static final int weocome_btn_color = 3866;
        public static final int wheel_bg = 3867;
        public static final int wheel_unselect_text = 3868;
        /**
         * white through white_transparent (3869 to 3881) run white, white2, white30, whiteThree,
         * whiteTwo, then white_10 to white_90 and white_transparent. Digits sort below upper-case
         * letters, which sort below the underscore. Within white_10 to white_90, the equal-length
         * two-digit suffixes happen to order the same way as their numeric values.
         */
        public static final int white = 3869;
        public static final int white2 = 3870;
        public static final int white30 = 3871;
        public static final int whiteThree = 3872;
        public static final int whiteTwo = 3873;
        public static final int white_10 = 3874;
        public static final int white_30 = 3875;
        public static final int white_50 = 3876;
        public static final int white_60 = 3877;
        public static final int white_75 = 3878;
        public static final int white_80 = 3879;
        public static final int white_90 = 3880;
        public static final int white_transparent = 3881;
        public static final int window_background = 3882;
        public static final int windowbackground = 3883;
        public static final int wnd_cover_gray = 3884;
        public static final int words_experise_center = 3885;
        public static final int xupdate_button_text_color = 3886;
        public static final int xupdate_close_line_color = 3887;
        public static final int xupdate_content_text_color = 3888;
        public static final int xupdate_default_bg_color = 3889;
        public static final int xupdate_default_theme_color = 3890;
        public static final int xupdate_title_text_color = 3891;
        public static final int yallow_pause = 3892;
        public static final int yellow = 3893;
        public static final int yellow_ff = 3894;
        /**
         * Last and highest value in the file, 3895. A field added after it in sorted order would
         * take 3896 without moving any other value. One sorted earlier in color would shift every
         * later color field by one and require recompiling every class that inlined the old
         * numbers.
         */
        public static final int yellow_select = 3895;
    }
    /**
     * Holds ten fields, 2591 through 2600, the smallest of the three runs. It lies between attr
     * and color in value yet is declared last, so the source order of the nested classes does not
     * reflect their numeric ranges.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs (2591) precedes abc_config_actionMenuItemAllCaps (2592)
         * because a sorts before c at the fifth character. Though the class is named bool, its
         * fields are int values like the other two, and no boolean is stored here.
         */
        public static final int abc_action_bar_embed_tabs = 2591;
        public static final int abc_config_actionMenuItemAllCaps = 2592;
        public static final int cpv_default_anim_autostart = 2593;
        public static final int cpv_default_is_indeterminate = 2594;
        public static final int default_circle_indicator_centered = 2595;
        public static final int default_circle_indicator_snap = 2596;
        public static final int default_line_indicator_centered = 2597;
        public static final int default_title_indicator_selected_bold = 2598;
        public static final int default_underline_indicator_fades = 2599;
        /**
         * Ends bool at 2600, which is 2591 plus nine. As a compile-time constant it may serve as a
         * switch case label. A switch that mixes it with attr or color fields still compiles
         * because the three ranges share no value, so no two labels can be duplicates.
         */
        public static final int mtrl_btn_textappearance_all_caps = 2600;
    }
}
