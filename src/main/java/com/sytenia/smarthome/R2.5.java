/*
 * Holds a flat table of named int constants, all inside the nested styleable class, which other
 * code reads by name rather than by number. Every field is static and final with a literal
 * initializer, so each is a compile-time constant: Java copies its value into every class that
 * references it, and it may be used in annotation elements and as a switch case label. The values
 * shown run from 24027 to 24376 with no gaps and no repeats, gathered into groups by a leading
 * name prefix. Nothing here holds state or runs logic, so no call order applies.
 */
package com.sytenia.smarthome;

/**
 * R2 declares no fields or methods of its own and has only the implicit constructor, so an
 * instance would carry nothing; all data sits in the nested class below.
 */
public final class R2 {


    /**
     * As a static nested class, styleable needs no enclosing R2 instance, so callers write
     * R2.styleable.Name directly; its fields are public so any package can read them.
     */
    public static final class styleable {

        /**
         * The RectLoadingView group takes the three lowest values shown, 24027 through 24029, in
         * the same order as the lines.
         */
        public static final int RectLoadingView_maxRectHeight = 24027;
        public static final int RectLoadingView_minRectHeight = 24028;
        public static final int RectLoadingView_round_mode = 24029;

        /**
         * RecycleListView and RecyclerView are separate prefixes despite the similar spelling, so
         * their values do not overlap: 24030 to 24031 here, 24032 onward below.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 24030;
        public static final int RecycleListView_paddingTopNoTitle = 24031;

        /**
         * The RecyclerView group spans 24032 to 24048, seventeen constants, but the listing order
         * differs from the numeric order, so a neighbour's value cannot be inferred from its
         * position in the source.
         */
        public static final int RecyclerView_android_clipToPadding = 24033;
        public static final int RecyclerView_android_descendantFocusability = 24034;
        /**
         * Orientation holds 24032, the lowest RecyclerView value, even though it is listed after
         * clipToPadding (24033) and descendantFocusability (24034); lookups go by name, so the
         * line order has no effect.
         */
        public static final int RecyclerView_android_orientation = 24032;
        public static final int RecyclerView_fastScrollEnabled = 24035;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 24036;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 24037;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 24038;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 24039;
        public static final int RecyclerView_itemLayout = 24040;
        public static final int RecyclerView_items = 24041;
        public static final int RecyclerView_layoutManager = 24042;
        public static final int RecyclerView_linkers = 24043;
        public static final int RecyclerView_onBindItem = 24044;
        public static final int RecyclerView_onLoadMore = 24045;
        public static final int RecyclerView_reverseLayout = 24046;
        public static final int RecyclerView_spanCount = 24047;
        public static final int RecyclerView_stackFromEnd = 24048;

        /**
         * A prefix with a single member still takes its own distinct value, 24049, which sits
         * between the RecyclerView and RippleBackground runs.
         */
        public static final int RefreshView_type = 24049;

        /**
         * RippleBackground covers seven consecutive values, 24050 to 24056, listed in ascending
         * order.
         */
        public static final int RippleBackground_rb_color = 24050;
        public static final int RippleBackground_rb_duration = 24051;
        public static final int RippleBackground_rb_radius = 24052;
        public static final int RippleBackground_rb_rippleAmount = 24053;
        public static final int RippleBackground_rb_scale = 24054;
        public static final int RippleBackground_rb_strokeWidth = 24055;
        public static final int RippleBackground_rb_type = 24056;

        /**
         * RippleDrawable is the larger rd_ group: twenty-one constants from 24057 to 24077, each
         * line one higher than the previous.
         */
        public static final int RippleDrawable_rd_backgroundAnimDuration = 24057;
        public static final int RippleDrawable_rd_backgroundColor = 24058;
        public static final int RippleDrawable_rd_bottomLeftCornerRadius = 24059;
        public static final int RippleDrawable_rd_bottomPadding = 24060;
        public static final int RippleDrawable_rd_bottomRightCornerRadius = 24061;
        public static final int RippleDrawable_rd_cornerRadius = 24062;
        public static final int RippleDrawable_rd_delayClick = 24063;
        public static final int RippleDrawable_rd_delayRipple = 24064;
        public static final int RippleDrawable_rd_inInterpolator = 24065;
        public static final int RippleDrawable_rd_leftPadding = 24066;
        public static final int RippleDrawable_rd_maskType = 24067;
        public static final int RippleDrawable_rd_maxRippleRadius = 24068;
        public static final int RippleDrawable_rd_outInterpolator = 24069;
        public static final int RippleDrawable_rd_padding = 24070;
        public static final int RippleDrawable_rd_rightPadding = 24071;
        public static final int RippleDrawable_rd_rippleAnimDuration = 24072;
        public static final int RippleDrawable_rd_rippleColor = 24073;
        public static final int RippleDrawable_rd_rippleType = 24074;
        public static final int RippleDrawable_rd_topLeftCornerRadius = 24075;
        public static final int RippleDrawable_rd_topPadding = 24076;
        public static final int RippleDrawable_rd_topRightCornerRadius = 24077;

        /**
         * RippleView reuses the rd_ suffix style but its own prefix, and its values 24078 and
         * 24079 do not coincide with any RippleDrawable value, so a shared suffix never means a
         * shared number.
         */
        public static final int RippleView_rd_enable = 24078;
        public static final int RippleView_rd_style = 24079;

        /**
         * RollerRadioGroup holds nine values, 24080 to 24088, in line order.
         */
        public static final int RollerRadioGroup_auto_selected = 24080;
        public static final int RollerRadioGroup_background_use_selected_color = 24081;
        public static final int RollerRadioGroup_normal_color = 24082;
        public static final int RollerRadioGroup_normal_size = 24083;
        public static final int RollerRadioGroup_selected_color = 24084;
        public static final int RollerRadioGroup_selected_size = 24085;
        public static final int RollerRadioGroup_shader_color = 24086;
        public static final int RollerRadioGroup_show_edge_line = 24087;
        public static final int RollerRadioGroup_text_padding = 24088;

        /**
         * Rotate3dAnimation has five values, 24089 to 24093; as compile-time constants they can be
         * compared in a switch without a runtime lookup.
         */
        public static final int Rotate3dAnimation_fromDeg = 24089;
        public static final int Rotate3dAnimation_pivotX = 24090;
        public static final int Rotate3dAnimation_pivotY = 24091;
        public static final int Rotate3dAnimation_rollType = 24092;
        public static final int Rotate3dAnimation_toDeg = 24093;

        public static final int RotateLoading_loading_color = 24094;
        public static final int RotateLoading_loading_width = 24095;
        public static final int RotateLoading_shadow_position = 24096;

        /**
         * Names are case-sensitive Java identifiers, so RotateView_Direction must be written with
         * the capital D exactly as declared; it holds 24098, one above android_src.
         */
        public static final int RotateView_android_src = 24097;
        public static final int RotateView_Direction = 24098;

        /**
         * SVGImageView's two values, 24099 and 24100, continue the run without a gap.
         */
        public static final int SVGImageView_css = 24099;
        public static final int SVGImageView_svg = 24100;

        /**
         * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout are one-member groups holding
         * 24101 and 24102; the second prefix itself contains an underscore, so splitting a name at
         * its first underscore does not give its group.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 24101;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 24102;

        /**
         * The SearchView group runs from 24103 to 24119, seventeen constants, with the four
         * android_ entries taking the lowest four values.
         */
        public static final int SearchView_android_focusable = 24103;
        public static final int SearchView_android_maxWidth = 24104;
        public static final int SearchView_android_inputType = 24105;
        public static final int SearchView_android_imeOptions = 24106;
        public static final int SearchView_closeIcon = 24107;
        public static final int SearchView_commitIcon = 24108;
        public static final int SearchView_defaultQueryHint = 24109;
        public static final int SearchView_goIcon = 24110;
        public static final int SearchView_iconifiedByDefault = 24111;
        public static final int SearchView_layout = 24112;
        public static final int SearchView_queryBackground = 24113;
        public static final int SearchView_queryHint = 24114;
        public static final int SearchView_searchHintIcon = 24115;
        public static final int SearchView_searchIcon = 24116;
        public static final int SearchView_submitBackground = 24117;
        public static final int SearchView_suggestionRowLayout = 24118;
        public static final int SearchView_voiceIcon = 24119;

        /**
         * The SeekBar group spans 24120 to 24140, twenty-one constants, but its two lowest values
         * are declared last, so the first line here starts at 24122 rather than 24120.
         */
        public static final int SeekBar_dsb_indicatorColor = 24122;
        public static final int SeekBar_dsb_indicatorElevation = 24123;
        public static final int SeekBar_dsb_indicatorPopupEnabled = 24124;
        public static final int SeekBar_dsb_indicatorSeparation = 24125;
        public static final int SeekBar_dsb_indicatorTextAppearance = 24126;
        public static final int SeekBar_dsb_max = 24127;
        public static final int SeekBar_dsb_min = 24128;
        public static final int SeekBar_dsb_mirrorForRtl = 24129;
        public static final int SeekBar_dsb_progressColor = 24130;
        public static final int SeekBar_dsb_progress_type = 24131;
        public static final int SeekBar_dsb_rippleColor = 24132;
        public static final int SeekBar_dsb_scrubberHeight = 24133;
        public static final int SeekBar_dsb_step = 24134;
        public static final int SeekBar_dsb_thumbColor = 24135;
        public static final int SeekBar_dsb_thumbShadowColor = 24136;
        public static final int SeekBar_dsb_thumbSize = 24137;
        public static final int SeekBar_dsb_trackColor = 24138;
        public static final int SeekBar_dsb_trackHeight = 24139;
        public static final int SeekBar_dsb_value = 24140;
        /**
         * bgdrawable holds 24121 and sits just above allowTrackClickToDrag at 24120; both fill the
         * gap between SearchView_voiceIcon (24119) and indicatorColor (24122).
         */
        public static final int SeekBar_dsb_bgdrawable = 24121;
        public static final int SeekBar_dsb_allowTrackClickToDrag = 24120;

        /**
         * ShadowLayout's five values, 24141 to 24145, are listed in ascending order.
         */
        public static final int ShadowLayout_sl_cornerRadius = 24141;
        public static final int ShadowLayout_sl_dx = 24142;
        public static final int ShadowLayout_sl_dy = 24143;
        public static final int ShadowLayout_sl_shadowColor = 24144;
        public static final int ShadowLayout_sl_shadowRadius = 24145;

        /**
         * ShapeAppearance takes ten values, 24146 to 24155, covering the five cornerFamily and
         * five cornerSize names.
         */
        public static final int ShapeAppearance_cornerFamily = 24146;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 24147;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 24148;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 24149;
        public static final int ShapeAppearance_cornerFamilyTopRight = 24150;
        public static final int ShapeAppearance_cornerSize = 24151;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 24152;
        public static final int ShapeAppearance_cornerSizeBottomRight = 24153;
        public static final int ShapeAppearance_cornerSizeTopLeft = 24154;
        public static final int ShapeAppearance_cornerSizeTopRight = 24155;

        /**
         * ShapeableImageView follows directly with eleven values, 24156 to 24166; the
         * shapeAppearance names inside it are distinct constants from the ShapeAppearance group
         * above despite the shared wording.
         */
        public static final int ShapeableImageView_contentPadding = 24156;
        public static final int ShapeableImageView_contentPaddingBottom = 24157;
        public static final int ShapeableImageView_contentPaddingEnd = 24158;
        public static final int ShapeableImageView_contentPaddingLeft = 24159;
        public static final int ShapeableImageView_contentPaddingRight = 24160;
        public static final int ShapeableImageView_contentPaddingStart = 24161;
        public static final int ShapeableImageView_contentPaddingTop = 24162;
        public static final int ShapeableImageView_shapeAppearance = 24163;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 24164;
        public static final int ShapeableImageView_strokeColor = 24165;
        public static final int ShapeableImageView_strokeWidth = 24166;

        /**
         * SignInButton has three values, 24167 to 24169.
         */
        public static final int SignInButton_buttonSize = 24167;
        public static final int SignInButton_colorScheme = 24168;
        public static final int SignInButton_scopeUris = 24169;

        /**
         * SimpleDraweeView is one of the larger groups: thirty-one constants from 24170 to 24200,
         * for example roundAsCircle at 24186 is the seventeenth (24170 plus 16).
         */
        public static final int SimpleDraweeView_actualImageResource = 24170;
        public static final int SimpleDraweeView_actualImageScaleType = 24171;
        public static final int SimpleDraweeView_actualImageUri = 24172;
        public static final int SimpleDraweeView_backgroundImage = 24173;
        public static final int SimpleDraweeView_fadeDuration = 24174;
        public static final int SimpleDraweeView_failureImage = 24175;
        public static final int SimpleDraweeView_failureImageScaleType = 24176;
        public static final int SimpleDraweeView_overlayImage = 24177;
        public static final int SimpleDraweeView_placeholderImage = 24178;
        public static final int SimpleDraweeView_placeholderImageScaleType = 24179;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 24180;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 24181;
        public static final int SimpleDraweeView_progressBarImage = 24182;
        public static final int SimpleDraweeView_progressBarImageScaleType = 24183;
        public static final int SimpleDraweeView_retryImage = 24184;
        public static final int SimpleDraweeView_retryImageScaleType = 24185;
        public static final int SimpleDraweeView_roundAsCircle = 24186;
        public static final int SimpleDraweeView_roundBottomEnd = 24187;
        public static final int SimpleDraweeView_roundBottomLeft = 24188;
        public static final int SimpleDraweeView_roundBottomRight = 24189;
        public static final int SimpleDraweeView_roundBottomStart = 24190;
        public static final int SimpleDraweeView_roundTopEnd = 24191;
        public static final int SimpleDraweeView_roundTopLeft = 24192;
        public static final int SimpleDraweeView_roundTopRight = 24193;
        public static final int SimpleDraweeView_roundTopStart = 24194;
        public static final int SimpleDraweeView_roundWithOverlayColor = 24195;
        public static final int SimpleDraweeView_roundedCornerRadius = 24196;
        public static final int SimpleDraweeView_roundingBorderColor = 24197;
        public static final int SimpleDraweeView_roundingBorderPadding = 24198;
        public static final int SimpleDraweeView_roundingBorderWidth = 24199;
        public static final int SimpleDraweeView_viewAspectRatio = 24200;

        /**
         * SimpleProgressBar's values are declared out of order: android_text is 24202 and PbColor
         * 24203, while android_textColor, written last, holds the lowest value 24201.
         */
        public static final int SimpleProgressBar_android_text = 24202;
        public static final int SimpleProgressBar_PbColor = 24203;
        public static final int SimpleProgressBar_android_textColor = 24201;

        /**
         * The Slider group covers twenty-two values, 24204 to 24225; android_value (24205) is
         * numerically before android_stepSize (24206) although it is written after it.
         */
        public static final int Slider_android_enabled = 24204;
        public static final int Slider_android_stepSize = 24206;
        public static final int Slider_android_value = 24205;
        public static final int Slider_android_valueFrom = 24207;
        public static final int Slider_android_valueTo = 24208;
        /**
         * From haloColor onward the Slider values rise by one per line, up to trackHeight at
         * 24225.
         */
        public static final int Slider_haloColor = 24209;
        public static final int Slider_haloRadius = 24210;
        public static final int Slider_labelBehavior = 24211;
        public static final int Slider_labelStyle = 24212;
        public static final int Slider_thumbColor = 24213;
        public static final int Slider_thumbElevation = 24214;
        public static final int Slider_thumbRadius = 24215;
        public static final int Slider_thumbStrokeColor = 24216;
        public static final int Slider_thumbStrokeWidth = 24217;
        public static final int Slider_tickColor = 24218;
        public static final int Slider_tickColorActive = 24219;
        public static final int Slider_tickColorInactive = 24220;
        public static final int Slider_tickVisible = 24221;
        public static final int Slider_trackColor = 24222;
        public static final int Slider_trackColorActive = 24223;
        public static final int Slider_trackColorInactive = 24224;
        public static final int Slider_trackHeight = 24225;

        /**
         * The two SmartRefreshLayout_Layout constants are written first but hold 24260 and 24261,
         * above every SmartRefreshLayout value, because they form their own prefix that follows
         * the main group numerically.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 24260;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 24261;
        /**
         * The main SmartRefreshLayout group runs from srlAccentColor at 24226 to
         * srlReboundDuration at 24259, thirty-four constants in ascending order.
         */
        public static final int SmartRefreshLayout_srlAccentColor = 24226;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 24227;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 24228;
        public static final int SmartRefreshLayout_srlDragRate = 24229;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 24230;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 24231;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 24232;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 24233;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 24234;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 24235;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 24236;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 24237;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 24238;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 24239;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 24240;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 24241;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 24242;
        public static final int SmartRefreshLayout_srlEnableRefresh = 24243;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 24244;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 24245;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 24246;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 24247;
        public static final int SmartRefreshLayout_srlFooterHeight = 24248;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 24249;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 24250;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 24251;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 24252;
        public static final int SmartRefreshLayout_srlHeaderHeight = 24253;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 24254;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 24255;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 24256;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 24257;
        public static final int SmartRefreshLayout_srlPrimaryColor = 24258;
        public static final int SmartRefreshLayout_srlReboundDuration = 24259;

        /**
         * Snackbar (24262 to 24264) and SnackbarLayout (24265 to 24272) are separate groups, even
         * though one prefix begins the other.
         */
        public static final int Snackbar_snackbarButtonStyle = 24262;
        public static final int Snackbar_snackbarStyle = 24263;
        public static final int Snackbar_snackbarTextViewStyle = 24264;
        public static final int SnackbarLayout_android_maxWidth = 24265;
        public static final int SnackbarLayout_actionTextColorAlpha = 24266;
        public static final int SnackbarLayout_animationMode = 24267;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 24268;
        public static final int SnackbarLayout_backgroundTint = 24269;
        public static final int SnackbarLayout_backgroundTintMode = 24270;
        public static final int SnackbarLayout_elevation = 24271;
        public static final int SnackbarLayout_maxActionInlineWidth = 24272;
        /**
         * Spinner (24273 to 24277) and SpinnerSelectItem (24278 to 24283) are likewise distinct
         * groups with adjacent, non-overlapping ranges.
         */
        public static final int Spinner_android_entries = 24273;
        public static final int Spinner_android_popupBackground = 24274;
        public static final int Spinner_android_prompt = 24275;
        public static final int Spinner_android_dropDownWidth = 24276;
        public static final int Spinner_popupTheme = 24277;
        public static final int SpinnerSelectItem_left_padding = 24278;
        public static final int SpinnerSelectItem_right_padding = 24279;
        public static final int SpinnerSelectItem_right_text = 24280;
        public static final int SpinnerSelectItem_tip = 24281;
        public static final int SpinnerSelectItem_tip_style = 24282;
        public static final int SpinnerSelectItem_title = 24283;

        /**
         * State, StateListDrawable, StateListDrawableItem and StateSet are four separate prefixes
         * occupying 24284 through 24293 in turn.
         */
        public static final int State_android_id = 24284;
        public static final int State_constraints = 24285;
        public static final int StateListDrawable_android_dither = 24286;
        public static final int StateListDrawable_android_visible = 24287;
        public static final int StateListDrawable_android_variablePadding = 24288;
        public static final int StateListDrawable_android_constantSize = 24289;
        public static final int StateListDrawable_android_enterFadeDuration = 24290;
        public static final int StateListDrawable_android_exitFadeDuration = 24291;
        public static final int StateListDrawableItem_android_drawable = 24292;
        public static final int StateSet_defaultState = 24293;

        /**
         * StoreHouseHeader spans 24294 to 24297, but shhEnableFadeAnimation, written last, holds
         * 24295, so the second line here jumps to 24296.
         */
        public static final int StoreHouseHeader_shhDropHeight = 24294;
        public static final int StoreHouseHeader_shhLineWidth = 24296;
        public static final int StoreHouseHeader_shhText = 24297;
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 24295;

        /**
         * SuperButton holds twenty-eight constants, 24298 to 24325, all in line order;
         * sCornersRadius (24300) is a separate value from the four per-corner radius constants.
         */
        public static final int SuperButton_sCornersBottomLeftRadius = 24298;
        public static final int SuperButton_sCornersBottomRightRadius = 24299;
        public static final int SuperButton_sCornersRadius = 24300;
        public static final int SuperButton_sCornersTopLeftRadius = 24301;
        public static final int SuperButton_sCornersTopRightRadius = 24302;
        public static final int SuperButton_sGradientAngle = 24303;
        public static final int SuperButton_sGradientCenterColor = 24304;
        public static final int SuperButton_sGradientCenterX = 24305;
        public static final int SuperButton_sGradientCenterY = 24306;
        public static final int SuperButton_sGradientEndColor = 24307;
        public static final int SuperButton_sGradientGradientRadius = 24308;
        public static final int SuperButton_sGradientOrientation = 24309;
        public static final int SuperButton_sGradientStartColor = 24310;
        public static final int SuperButton_sGradientType = 24311;
        public static final int SuperButton_sGradientUseLevel = 24312;
        /**
         * Values keep rising by one across the gravity, selector, shape, size, solid and stroke
         * names, with no gap through sUseSelector at 24325.
         */
        public static final int SuperButton_sGravity = 24313;
        public static final int SuperButton_sSelectorDisableColor = 24314;
        public static final int SuperButton_sSelectorNormalColor = 24315;
        public static final int SuperButton_sSelectorPressedColor = 24316;
        public static final int SuperButton_sShapeType = 24317;
        public static final int SuperButton_sSizeHeight = 24318;
        public static final int SuperButton_sSizeWidth = 24319;
        public static final int SuperButton_sSolidColor = 24320;
        public static final int SuperButton_sStrokeColor = 24321;
        public static final int SuperButton_sStrokeDashGap = 24322;
        public static final int SuperButton_sStrokeDashWidth = 24323;
        public static final int SuperButton_sStrokeWidth = 24324;
        public static final int SuperButton_sUseSelector = 24325;

        /**
         * SuperTextView starts at 24326 and runs to the end of the listing; every name carries the
         * s prefix after the group name.
         */
        public static final int SuperTextView_sBackgroundDrawableRes = 24326;
        public static final int SuperTextView_sBottomDividerLineMarginLR = 24327;
        public static final int SuperTextView_sBottomDividerLineMarginLeft = 24328;
        public static final int SuperTextView_sBottomDividerLineMarginRight = 24329;
        public static final int SuperTextView_sCenterBottomLines = 24330;
        public static final int SuperTextView_sCenterBottomMaxEms = 24331;
        public static final int SuperTextView_sCenterBottomTextColor = 24332;
        public static final int SuperTextView_sCenterBottomTextSize = 24333;
        public static final int SuperTextView_sCenterBottomTextString = 24334;
        public static final int SuperTextView_sCenterLines = 24335;
        public static final int SuperTextView_sCenterMaxEms = 24336;
        public static final int SuperTextView_sCenterSpaceHeight = 24337;
        public static final int SuperTextView_sCenterTextBackground = 24338;
        public static final int SuperTextView_sCenterTextColor = 24339;
        public static final int SuperTextView_sCenterTextGravity = 24340;
        public static final int SuperTextView_sCenterTextSize = 24341;
        public static final int SuperTextView_sCenterTextString = 24342;
        public static final int SuperTextView_sCenterTopLines = 24343;
        public static final int SuperTextView_sCenterTopMaxEms = 24344;
        public static final int SuperTextView_sCenterTopTextColor = 24345;
        public static final int SuperTextView_sCenterTopTextSize = 24346;
        public static final int SuperTextView_sCenterTopTextString = 24347;
        public static final int SuperTextView_sCenterTvDrawableHeight = 24348;
        public static final int SuperTextView_sCenterTvDrawableLeft = 24349;
        public static final int SuperTextView_sCenterTvDrawableRight = 24350;
        public static final int SuperTextView_sCenterTvDrawableWidth = 24351;
        public static final int SuperTextView_sCenterViewGravity = 24352;
        public static final int SuperTextView_sCenterViewMarginLeft = 24353;
        public static final int SuperTextView_sCenterViewMarginRight = 24354;
        /**
         * The divider-line constants continue the same run, 24355 to 24357, with no gap after the
         * center-view margins.
         */
        public static final int SuperTextView_sDividerLineColor = 24355;
        public static final int SuperTextView_sDividerLineHeight = 24356;
        public static final int SuperTextView_sDividerLineType = 24357;
        public static final int SuperTextView_sIsChecked = 24358;
        /**
         * The left-side constants resume at 24359 right after sIsChecked (24358), keeping the
         * group gapless.
         */
        public static final int SuperTextView_sLeftBottomLines = 24359;
        public static final int SuperTextView_sLeftBottomMaxEms = 24360;
        public static final int SuperTextView_sLeftBottomTextColor = 24361;
        public static final int SuperTextView_sLeftBottomTextSize = 24362;
        public static final int SuperTextView_sLeftBottomTextString = 24363;
        public static final int SuperTextView_sLeftIconHeight = 24364;
        public static final int SuperTextView_sLeftIconMarginLeft = 24365;
        public static final int SuperTextView_sLeftIconRes = 24366;
        public static final int SuperTextView_sLeftIconShowCircle = 24367;
        public static final int SuperTextView_sLeftIconWidth = 24368;
        public static final int SuperTextView_sLeftLines = 24369;
        public static final int SuperTextView_sLeftMaxEms = 24370;
        public static final int SuperTextView_sLeftTextBackground = 24371;
        public static final int SuperTextView_sLeftTextColor = 24372;
        public static final int SuperTextView_sLeftTextGravity = 24373;
        public static final int SuperTextView_sLeftTextSize = 24374;
        public static final int SuperTextView_sLeftTextString = 24375;
        /**
         * sLeftTopLines holds 24376, the highest value shown; because it is a compile-time
         * constant, classes that read it keep the copied number until they are recompiled, even if
         * this value is later changed.
         */
        public static final int SuperTextView_sLeftTopLines = 24376;
    }
}
