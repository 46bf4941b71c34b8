/*
 * Defines two groups of named int constants, one per nested class, with no methods and no mutable
 * state, so callers only ever read the fields. Every field is public static final with a literal
 * initializer, which makes each one a compile-time constant. The Java compiler copies that value
 * into any class that references it instead of reading it here at run time. Values in styleable
 * run without gaps from 24736 to 25033, and values in style run from 20803 to 20857, so every name
 * has its own number and the two ranges never meet. Inside a group, numeric order often differs
 * from declaration order, so callers must refer to each name and never reach a neighbour by adding
 * an offset.
 */
package com.sytenia.smarthome;

/**
 * Because every field is a constant expression, these fields can serve as switch case labels and
 * annotation element values. Changing a number here only reaches callers that are recompiled,
 * because each caller keeps its own inlined copy.
 */
public final class R2 {

	/**
	 * Names share a group prefix before the first underscore, such as Toolbar_ or View_. Inside a
	 * group, members whose suffix starts with android_ take the lowest numbers and the rest
	 * follow. For example, View_android_theme is 24849 while View_theme is 24879.
	 */
	public static final class styleable {

		/**
		 * Toolbar entries occupy 24736 through 24755 in declaration order, and the next group
		 * starts at 24756 with no gap.
		 */
		public static final int Toolbar_contentInsetStartWithNavigation=24736;
		public static final int Toolbar_logo=24737;
		public static final int Toolbar_logoDescription=24738;

		public static final int Toolbar_maxButtonHeight=24739;
		public static final int Toolbar_menu=24740;
		public static final int Toolbar_navigationContentDescription=24741;
		public static final int Toolbar_navigationIcon=24742;
		public static final int Toolbar_popupTheme=24743;
		public static final int Toolbar_subtitle=24744;
		public static final int Toolbar_subtitleTextAppearance=24745;
		public static final int Toolbar_subtitleTextColor=24746;
		public static final int Toolbar_title=24747;
		public static final int Toolbar_titleMargin=24748;
		public static final int Toolbar_titleMarginBottom=24749;
		public static final int Toolbar_titleMarginEnd=24750;
		public static final int Toolbar_titleMarginStart=24751;
		public static final int Toolbar_titleMarginTop=24752;
		public static final int Toolbar_titleMargins=24753;
		public static final int Toolbar_titleTextAppearance=24754;
		public static final int Toolbar_titleTextColor=24755;
		/**
		 * Tooltip spans 24756 to 24762, but not in declaration order: android_textAppearance holds
		 * 24756, android_padding 24757, this entry 24758, and minWidth 24759 comes before
		 * minHeight 24760 even though it is declared after it.
		 */
		public static final int Tooltip_android_layout_margin=24758;
		public static final int Tooltip_android_minHeight=24760;
		public static final int Tooltip_android_minWidth=24759;
		public static final int Tooltip_android_padding=24757;
		public static final int Tooltip_android_text=24761;
		public static final int Tooltip_android_textAppearance=24756;
		/**
		 * The only Tooltip member without the android_ prefix takes the last number of its group,
		 * after every android_ member.
		 */
		public static final int Tooltip_backgroundTint=24762;

		/**
		 * TouchImageView holds 24763 to 24765, directly after Tooltip.
		 */
		public static final int TouchImageView_offsetTranslateTop=24763;

		public static final int TouchImageView_offsetTranslateX=24764;

		public static final int TouchImageView_offsetTranslateY=24765;

		/**
		 * Although elevation is declared first in the Transform group, it holds the highest
		 * Transform value, 24776.
		 */
		public static final int Transform_android_elevation=24776;

		public static final int Transform_android_rotation=24772;

		public static final int Transform_android_rotationX=24773;

		public static final int Transform_android_rotationY=24774;

		public static final int Transform_android_scaleX=24770;

		public static final int Transform_android_scaleY=24771;

		/**
		 * Numeric order in Transform is pivotX 24766, pivotY 24767, translationX and translationY
		 * 24768 to 24769, scaleX and scaleY 24770 to 24771, rotation, rotationX and rotationY
		 * 24772 to 24774, translationZ 24775, then elevation 24776.
		 */
		public static final int Transform_android_transformPivotX=24766;

		public static final int Transform_android_transformPivotY=24767;

		public static final int Transform_android_translationX=24768;

		public static final int Transform_android_translationY=24769;

		public static final int Transform_android_translationZ=24775;

		/**
		 * Transition spans 24777 to 24787, and its android_ member takes the first number.
		 */
		public static final int Transition_android_id=24777;

		public static final int Transition_autoTransition=24778;

		public static final int Transition_constraintSetEnd=24779;

		public static final int Transition_constraintSetStart=24780;

		public static final int Transition_duration=24781;

		public static final int Transition_layoutDuringTransition=24782;

		public static final int Transition_motionInterpolator=24783;

		public static final int Transition_pathMotionArc=24784;

		public static final int Transition_staggered=24785;

		public static final int Transition_transitionDisable=24786;

		public static final int Transition_transitionFlags=24787;

		/**
		 * Within TuyaCirclePageIndicator, android_orientation holds 24788, one below
		 * android_background, even though it is declared after it.
		 */
		public static final int TuyaCirclePageIndicator_android_background=24789;

		public static final int TuyaCirclePageIndicator_android_orientation=24788;

		public static final int TuyaCirclePageIndicator_fillColor=24790;

		public static final int TuyaCirclePageIndicator_pageColor=24791;

		public static final int TuyaCirclePageIndicator_radius=24792;

		public static final int TuyaCirclePageIndicator_snap=24793;

		public static final int TuyaCirclePageIndicator_strokeColor=24794;

		public static final int TuyaCirclePageIndicator_strokeWidth=24795;

		/**
		 * The field name bglineClor must be written exactly as spelled, because Java resolves
		 * fields by exact name. TuyaSeekBar spans 24796 to 24805.
		 */
		public static final int TuyaSeekBar_bglineClor=24796;

		public static final int TuyaSeekBar_bglineHeight=24797;

		public static final int TuyaSeekBar_pointColor=24798;

		public static final int TuyaSeekBar_pointRadius=24799;

		public static final int TuyaSeekBar_pointStrokeColor=24800;

		public static final int TuyaSeekBar_progressLineColor=24801;

		public static final int TuyaSeekBar_progressLineHeight=24802;

		public static final int TuyaSeekBar_progressMax=24803;

		public static final int TuyaSeekBar_progressMin=24804;

		public static final int TuyaSeekBar_tuyaThumbIcon=24805;

		/**
		 * TwoLevelHeader holds 24806 to 24811, including srlFloorRage, srlMaxRage and
		 * srlRefreshRage as spelled.
		 */
		public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=24806;

		public static final int TwoLevelHeader_srlEnableTwoLevel=24807;

		public static final int TwoLevelHeader_srlFloorDuration=24808;

		public static final int TwoLevelHeader_srlFloorRage=24809;

		public static final int TwoLevelHeader_srlMaxRage=24810;

		public static final int TwoLevelHeader_srlRefreshRage=24811;

		/**
		 * Variant holds 24812 to 24816 in declaration order.
		 */
		public static final int Variant_constraints=24812;

		public static final int Variant_region_heightLessThan=24813;

		public static final int Variant_region_heightMoreThan=24814;

		public static final int Variant_region_widthLessThan=24815;

		public static final int Variant_region_widthMoreThan=24816;

		/**
		 * VectorDrawableClipPath is declared before the VectorDrawable_ group but numbered after
		 * it: 24826 to 24827 here, against 24817 to 24825 for VectorDrawable_.
		 */
		public static final int VectorDrawableClipPath_android_name=24826;

		public static final int VectorDrawableClipPath_vc_pathData=24827;

		/**
		 * VectorDrawableGroup spans 24828 to 24835, with the android_ members first and the two
		 * vc_ members at 24834 and 24835.
		 */
		public static final int VectorDrawableGroup_android_name=24828;

		public static final int VectorDrawableGroup_android_pivotX=24829;

		public static final int VectorDrawableGroup_android_pivotY=24830;

		/**
		 * Rotation is declared before the scale members but numbered after them: scaleX is 24831,
		 * scaleY 24832, and this is 24833.
		 */
		public static final int VectorDrawableGroup_android_rotation=24833;

		public static final int VectorDrawableGroup_android_scaleX=24831;

		public static final int VectorDrawableGroup_android_scaleY=24832;

		public static final int VectorDrawableGroup_vc_translateX=24834;

		public static final int VectorDrawableGroup_vc_translateY=24835;

		/**
		 * VectorDrawablePath runs from 24836 for android_name through 24848, with the vc_ members
		 * numbered in declaration order.
		 */
		public static final int VectorDrawablePath_android_name=24836;

		public static final int VectorDrawablePath_vc_fillAlpha=24837;

		public static final int VectorDrawablePath_vc_fillColor=24838;

		public static final int VectorDrawablePath_vc_pathData=24839;

		public static final int VectorDrawablePath_vc_strokeAlpha=24840;

		public static final int VectorDrawablePath_vc_strokeColor=24841;

		public static final int VectorDrawablePath_vc_strokeLineCap=24842;

		public static final int VectorDrawablePath_vc_strokeLineJoin=24843;

		public static final int VectorDrawablePath_vc_strokeMiterLimit=24844;

		public static final int VectorDrawablePath_vc_strokeWidth=24845;

		public static final int VectorDrawablePath_vc_trimPathEnd=24846;

		public static final int VectorDrawablePath_vc_trimPathOffset=24847;

		public static final int VectorDrawablePath_vc_trimPathStart=24848;

		/**
		 * The VectorDrawable_ android_ members are numbered name 24817, height 24818, width 24819,
		 * alpha 24820, so alpha is declared first but numbered last among them.
		 */
		public static final int VectorDrawable_android_alpha=24820;

		public static final int VectorDrawable_android_height=24818;

		public static final int VectorDrawable_android_name=24817;

		public static final int VectorDrawable_android_width=24819;

		/**
		 * The vc_ members of VectorDrawable_ follow the android_ ones, from 24821 to 24825.
		 */
		public static final int VectorDrawable_vc_autoMirrored=24821;

		public static final int VectorDrawable_vc_tint=24822;

		public static final int VectorDrawable_vc_tintMode=24823;

		public static final int VectorDrawable_vc_viewportHeight=24824;

		public static final int VectorDrawable_vc_viewportWidth=24825;

		/**
		 * View is the largest group, with 31 values from 24849 to 24879. Its lowest three numbers
		 * go to android_theme 24849, android_scrollbarSize 24850 and android_scrollbarStyle 24851,
		 * all declared further down.
		 */
		public static final int View_android_background=24852;

		public static final int View_android_backgroundTint=24875;

		public static final int View_android_backgroundTintMode=24876;

		public static final int View_android_elevation=24874;

		public static final int View_android_fadeScrollbars=24867;

		public static final int View_android_fadingEdgeLength=24860;

		public static final int View_android_focusable=24858;

		public static final int View_android_layoutDirection=24871;

		public static final int View_android_minHeight=24863;

		public static final int View_android_minWidth=24862;

		/**
		 * The four-sided padding members are numbered left 24854, top 24855, right 24856, bottom
		 * 24857, which is not alphabetical order.
		 */
		public static final int View_android_padding=24853;

		public static final int View_android_paddingBottom=24857;

		public static final int View_android_paddingEnd=24873;

		public static final int View_android_paddingLeft=24854;

		public static final int View_android_paddingRight=24856;

		/**
		 * android_paddingStart 24872 and android_paddingEnd 24873 sit apart from the other
		 * android_padding members, next to android_layoutDirection 24871.
		 */
		public static final int View_android_paddingStart=24872;

		public static final int View_android_paddingTop=24855;

		public static final int View_android_requiresFadingEdge=24868;

		public static final int View_android_scrollbarDefaultDelayBeforeFade=24866;

		public static final int View_android_scrollbarFadeDuration=24865;

		public static final int View_android_scrollbarSize=24850;

		public static final int View_android_scrollbarStyle=24851;

		public static final int View_android_soundEffectsEnabled=24864;

		public static final int View_android_src=24861;

		public static final int View_android_textAlignment=24870;

		public static final int View_android_textDirection=24869;

		public static final int View_android_theme=24849;

		public static final int View_android_visibility=24859;

		/**
		 * View_paddingEnd 24877 and View_paddingStart 24878 differ from their android_
		 * counterparts 24873 and 24872, so the two pairs are separate names with separate values
		 * and cannot stand in for each other.
		 */
		public static final int View_paddingEnd=24877;

		public static final int View_paddingStart=24878;

		/**
		 * View_theme closes the View group at 24879, thirty above View_android_theme.
		 */
		public static final int View_theme=24879;

		/**
		 * ViewBackgroundHelper holds 24880 to 24882, and ViewPager2 follows with a single value.
		 */
		public static final int ViewBackgroundHelper_android_background=24880;

		public static final int ViewBackgroundHelper_backgroundTint=24881;

		public static final int ViewBackgroundHelper_backgroundTintMode=24882;

		public static final int ViewPager2_android_orientation=24883;

		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=24884;

		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=24885;

		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=24886;

		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=24887;

		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=24888;

		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=24889;

		/**
		 * ViewStubCompat numbers android_id 24890, android_layout 24891 and android_inflatedId
		 * 24892, so layout falls between the other two despite being declared last.
		 */
		public static final int ViewStubCompat_android_id=24890;

		public static final int ViewStubCompat_android_inflatedId=24892;

		public static final int ViewStubCompat_android_layout=24891;

		/**
		 * ViewfinderView holds 19 values, 24893 to 24911, in declaration order.
		 */
		public static final int ViewfinderView_scankit_cornerColor=24893;

		public static final int ViewfinderView_scankit_frameColor=24894;

		public static final int ViewfinderView_scankit_frameHeight=24895;

		public static final int ViewfinderView_scankit_frameWidth=24896;

		public static final int ViewfinderView_scankit_gridColumn=24897;

		public static final int ViewfinderView_scankit_gridHeight=24898;

		public static final int ViewfinderView_scankit_labelText=24899;

		public static final int ViewfinderView_scankit_labelTextColor=24900;

		public static final int ViewfinderView_scankit_labelTextLocation=24901;

		public static final int ViewfinderView_scankit_labelTextPadding=24902;

		public static final int ViewfinderView_scankit_labelTextSize=24903;

		public static final int ViewfinderView_scankit_laserColor=24904;

		public static final int ViewfinderView_scankit_laserStyle=24905;

		public static final int ViewfinderView_scankit_line_anim=24906;

		public static final int ViewfinderView_scankit_maskColor=24907;

		public static final int ViewfinderView_scankit_resultPointColor=24908;

		public static final int ViewfinderView_scankit_showResultPoint=24909;

		public static final int ViewfinderView_scankit_titleColor=24910;

		public static final int ViewfinderView_scankit_titleSize=24911;

		/**
		 * WaveSwipeHeader takes 24912 to 24915.
		 */
		public static final int WaveSwipeHeader_wshAccentColor=24912;

		public static final int WaveSwipeHeader_wshPrimaryColor=24913;

		public static final int WaveSwipeHeader_wshShadowColor=24914;

		public static final int WaveSwipeHeader_wshShadowRadius=24915;

		/**
		 * WheelHorizontalView and WheelVerticalView each hold one value, 24916 and 24917, apart
		 * from the WheelView group at 24918 to 24928.
		 */
		public static final int WheelHorizontalView_selectionDividerWidth=24916;

		public static final int WheelVerticalView_selectionDividerHeight=24917;

		public static final int WheelView_isEnable=24918;

		public static final int WheelView_itemNumber=24919;

		public static final int WheelView_lineColor=24920;

		public static final int WheelView_lineHeight=24921;

		/**
		 * maskHight is used as spelled, and unitHight below follows the same spelling.
		 */
		public static final int WheelView_maskHight=24922;

		public static final int WheelView_noEmpty=24923;

		public static final int WheelView_normalTextColor=24924;

		public static final int WheelView_normalTextSize=24925;

		public static final int WheelView_selectedTextColor=24926;

		public static final int WheelView_selectedTextSize=24927;

		public static final int WheelView_unitHight=24928;

		/**
		 * XCRoundRectImageView holds 24929 to 24934, and XImageBtn follows at 24935 to 24937.
		 */
		public static final int XCRoundRectImageView_xc_radius=24929;

		public static final int XCRoundRectImageView_xc_src_no_press=24930;

		public static final int XCRoundRectImageView_xc_src_press=24931;

		public static final int XCRoundRectImageView_xc_text=24932;

		public static final int XCRoundRectImageView_xc_textColor=24933;

		public static final int XCRoundRectImageView_xc_textSize=24934;

		public static final int XImageBtn_IsSetToBK=24935;

		public static final int XImageBtn_NormalImage=24936;

		public static final int XImageBtn_SelectedImage=24937;

		/**
		 * XNumberProgressBar spans 24938 to 24947 in declaration order.
		 */
		public static final int XNumberProgressBar_xnpb_current=24938;

		public static final int XNumberProgressBar_xnpb_max=24939;

		public static final int XNumberProgressBar_xnpb_reached_bar_height=24940;

		public static final int XNumberProgressBar_xnpb_reached_color=24941;

		public static final int XNumberProgressBar_xnpb_text_color=24942;

		public static final int XNumberProgressBar_xnpb_text_offset=24943;

		public static final int XNumberProgressBar_xnpb_text_size=24944;

		public static final int XNumberProgressBar_xnpb_text_visibility=24945;

		public static final int XNumberProgressBar_xnpb_unreached_bar_height=24946;

		public static final int XNumberProgressBar_xnpb_unreached_color=24947;

		/**
		 * Text1 starts at 24949 because android_textColor, declared further down, takes 24948.
		 * tb_backgroud, spelled as it stands, ends the XTabBar group at 24955.
		 */
		public static final int XTabBar_Text1=24949;

		public static final int XTabBar_Text2=24950;

		public static final int XTabBar_Text3=24951;

		public static final int XTabBar_Text4=24952;

		public static final int XTabBar_Text5=24953;

		public static final int XTabBar_Text6=24954;

		public static final int XTabBar_android_textColor=24948;

		public static final int XTabBar_tb_backgroud=24955;

		/**
		 * ImageValue starts at 24957 because android_background, declared at the end of XTitleBar,
		 * holds 24956. The group ends at 24976.
		 */
		public static final int XTitleBar_ImageValue=24957;

		public static final int XTitleBar_LeftBtn_Nor=24958;

		public static final int XTitleBar_LeftBtn_Sel=24959;

		public static final int XTitleBar_LeftText=24960;

		public static final int XTitleBar_LeftTextColor=24961;

		public static final int XTitleBar_LeftTextSize=24962;

		public static final int XTitleBar_RightBtn_Nor=24963;

		public static final int XTitleBar_RightBtn_Sel=24964;

		public static final int XTitleBar_RightText=24965;

		public static final int XTitleBar_RightTextColor=24966;

		public static final int XTitleBar_RightTextEllipsize=24967;

		public static final int XTitleBar_RightTextMaxEms=24968;

		public static final int XTitleBar_RightTextSingleLine=24969;

		public static final int XTitleBar_RightTextSize=24970;

		public static final int XTitleBar_SecondRightBtn_Nor=24971;

		public static final int XTitleBar_SecondRightBtn_Sel=24972;

		public static final int XTitleBar_TitleRightExtraViewLayout=24973;

		public static final int XTitleBar_TitleText=24974;

		public static final int XTitleBar_TitleTextColor=24975;

		public static final int XTitleBar_TitleTextSize=24976;

		public static final int XTitleBar_android_background=24956;

		/**
		 * The lowercase prefix androidWheelView is declared after every uppercase group, and its
		 * values continue at 24977 to 24985.
		 */
		public static final int androidWheelView_awv_centerTextColor=24977;

		public static final int androidWheelView_awv_dividerTextColor=24978;

		public static final int androidWheelView_awv_initialPosition=24979;

		public static final int androidWheelView_awv_isLoop=24980;

		public static final int androidWheelView_awv_itemsVisibleCount=24981;

		public static final int androidWheelView_awv_lineSpace=24982;

		public static final int androidWheelView_awv_outerTextColor=24983;

		public static final int androidWheelView_awv_scaleX=24984;

		public static final int androidWheelView_awv_textsize=24985;

		/**
		 * customAttrs holds 22 values, from 24986 to 25007.
		 */
		public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text=24986;

		public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color=24987;

		/**
		 * The initializer sits on the next line, and the split does not affect the value.
		 */
		public static final int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color=
			24988;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg=24989;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg=24990;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg=24991;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg=24992;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_5_bg=24993;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform=24994;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color=24995;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color=
			24996;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color=
			24997;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color=
			24998;

		public static final int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color=
			24999;

		public static final int customAttrs_ali_sdk_openaccount_attrs_main_bg=25000;

		public static final int customAttrs_ali_sdk_openaccount_attrs_next_step_bg=25001;

		public static final int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color=
			25002;

		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color=
			25003;

		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg=25004;

		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color=
			25005;

		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_title=25006;

		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility=
			25007;

		/**
		 * Both dialog_bottom members take 25008 and 25009.
		 */
		public static final int dialog_bottom_button_cancel_name=25008;

		public static final int dialog_bottom_button_confirm_name=25009;

		/**
		 * inputBox holds 25010 to 25013.
		 */
		public static final int inputBox_ali_sdk_openaccount_attrs_hint=25010;

		public static final int inputBox_ali_sdk_openaccount_attrs_inputType=25011;

		public static final int inputBox_ali_sdk_openaccount_attrs_input_maxLength=25012;

		public static final int inputBox_ali_sdk_openaccount_attrs_leftIconText=25013;

		/**
		 * inputHistory shares several suffixes with inputBox but has its own numbers, 25014 to
		 * 25019. For example, its hint is 25014 while inputBox's hint is 25010.
		 */
		public static final int inputHistory_ali_sdk_openaccount_attrs_hint=25014;

		public static final int inputHistory_ali_sdk_openaccount_attrs_historyViewId=25015;

		public static final int inputHistory_ali_sdk_openaccount_attrs_inputType=25016;

		public static final int inputHistory_ali_sdk_openaccount_attrs_input_maxLength=25017;

		public static final int inputHistory_ali_sdk_openaccount_attrs_leftIconText=25018;

		public static final int inputHistory_ali_sdk_openaccount_attrs_storeKey=25019;

		/**
		 * pickerview_wheelview holds 25020 to 25026.
		 */
		public static final int pickerview_wheelview_dividerColor=25020;

		public static final int pickerview_wheelview_dividerWidth=25021;

		public static final int pickerview_wheelview_gravity=25022;

		public static final int pickerview_wheelview_lineSpacingMultiplier=25023;

		public static final int pickerview_wheelview_textColorCenter=25024;

		public static final int pickerview_wheelview_textColorOut=25025;

		public static final int pickerview_wheelview_textSize=25026;

		/**
		 * ratateImage, spelled as it stands, holds 25027 to 25028.
		 */
		public static final int ratateImage_color=25027;

		public static final int ratateImage_duration=25028;

		/**
		 * recycler_swipe_SwipeMenuLayout holds 25029 to 25031, and scaleStyle follows at 25032.
		 */
		public static final int recycler_swipe_SwipeMenuLayout_contentViewId=25029;

		public static final int recycler_swipe_SwipeMenuLayout_leftViewId=25030;

		public static final int recycler_swipe_SwipeMenuLayout_rightViewId=25031;

		public static final int scaleStyle_scalableType=25032;

		/**
		 * At 25033 this is the highest styleable value. It is distinct from
		 * pickerview_wheelview_gravity at 25022, despite the similar suffix.
		 */
		public static final int wheelview_gravity=25033;
	}

	/**
	 * Values here run from 20803 to 20857, all below styleable's lowest value of 24736, so no
	 * style value equals any styleable value. The same compile-time inlining applies.
	 */
	public static final class style {


		/**
		 * 20803 is the lowest value in this class, and the numbers rise one per name.
		 */
		public static final int APIClientSwitch=20803;

		public static final int ASlideDialog=20804;


		public static final int AbStyle=20805;

		public static final int About_Info_TextView=20806;

		public static final int About_Info_Value_TextView=20807;

		public static final int AccountDevice=20808;

		public static final int ActionSheetDialogAnimation=20809;

		public static final int ActionSheetDialogStyle=20810;

		public static final int AlertDialog_AppCompat=20811;

		public static final int AlertDialog_AppCompat_Light=20812;

		public static final int AliUserMaterialAppThemeBase=20813;

		public static final int AndroidThemeColorAccentYellow=20814;

		public static final int AnimBottom=20815;

		public static final int Animation_AppCompat_Dialog=20816;

		public static final int Animation_AppCompat_DropDownUp=20817;

		public static final int Animation_AppCompat_Tooltip=20818;

		public static final int Animation_Catalyst_RedBox=20819;

		public static final int Animation_Design_BottomSheetDialog=20820;

		public static final int Animation_MaterialComponents_BottomSheetDialog=20821;

		public static final int Animation_OnScreenHint=20822;

		public static final int Animation_OnScreenToast=20823;

		public static final int AppBaseTheme=20824;

		public static final int AppDialog=20825;

		public static final int AppPopupAnim=20826;

		public static final int AppStartTheme=20827;


		/**
		 * AppTheme takes 20828, and its underscore variants follow from 20829 to 20837.
		 */
		public static final int AppTheme=20828;

		/**
		 * AppTheme_8_0 is declared right after AppTheme but holds 20837, one above
		 * AppTheme_Translucent at 20836, so it is numbered after every lettered variant.
		 */
		public static final int AppTheme_8_0=20837;

		public static final int AppTheme_ActionBar=20829;

		public static final int AppTheme_AppBarOverlay=20830;

		public static final int AppTheme_Base=20831;

		public static final int AppTheme_FullScreen=20832;

		public static final int AppTheme_Launcher=20833;

		public static final int AppTheme_NoActionBar=20834;

		public static final int AppTheme_PopupOverlay=20835;

		public static final int AppTheme_Translucent=20836;

		/**
		 * Base_ members continue at 20838, right after AppTheme_8_0.
		 */
		public static final int Base_AlertDialog_AppCompat=20838;

		public static final int Base_AlertDialog_AppCompat_Light=20839;

		public static final int Base_Animation_AppCompat_Dialog=20840;

		public static final int Base_Animation_AppCompat_DropDownUp=20841;

		public static final int Base_Animation_AppCompat_Tooltip=20842;

		public static final int Base_CardView=20843;

		/**
		 * DialogWindowTitleBackground is declared before DialogWindowTitle but holds 20845, one
		 * above it.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat=20845;

		public static final int Base_DialogWindowTitle_AppCompat=20844;

		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=20846;

		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=20847;

		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=20848;

		/**
		 * Base_TextAppearance_AppCompat starts a run from 20849 to 20857 that follows declaration
		 * order exactly.
		 */
		public static final int Base_TextAppearance_AppCompat=20849;

		public static final int Base_TextAppearance_AppCompat_Body1=20850;

		public static final int Base_TextAppearance_AppCompat_Body2=20851;

		public static final int Base_TextAppearance_AppCompat_Button=20852;

		public static final int Base_TextAppearance_AppCompat_Caption=20853;

		public static final int Base_TextAppearance_AppCompat_Display1=20854;

		public static final int Base_TextAppearance_AppCompat_Display2=20855;

		public static final int Base_TextAppearance_AppCompat_Display3=20856;

		/**
		 * At 20857 this is the highest value in the style class.
		 */
		public static final int Base_TextAppearance_AppCompat_Display4=20857;

	}
}
