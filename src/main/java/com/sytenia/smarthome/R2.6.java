/*
 * Holds a flat table of named int constants, grouped by a shared name prefix such as
 * SuperTextView_, SwipeToLoadLayout_ or TextInputLayout_, and nested in R2.styleable so callers
 * reach them as R2.styleable.NAME. Nothing here has behaviour or mutable state. Every field is
 * public static final with a literal initializer, so each is a compile-time constant that the Java
 * compiler copies into referencing code and that may appear in switch case labels or annotation
 * arguments. The values run from 24377 to 24735, and each integer in that range is used exactly
 * once, which keeps constants distinct across all groups. No call order applies, and reading a
 * field needs no instance of either class.
 */
package com.sytenia.smarthome;

/**
 * Declared final so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, but no member needs an instance because every member is static.
 */
public final class R2 {
    /**
     * A static nested class, so its constants are reached through the type name alone with no
     * enclosing R2 object. Being final, it also cannot be extended to shadow constants through a
     * subtype.
     */
    public static final class styleable {
        /**
         * The SuperTextView_ group spans 24377 to 24447: 71 consecutive values in the same order
         * as the names appear, so sLeftTopMaxEms is 24377 and sUseShape, the last, is 24377 + 70 =
         * 24447. Because these fields are inlined constants, changing a value here does not reach
         * already-compiled callers until they are rebuilt, so old and new numbers can coexist in
         * one build if only part of it is recompiled.
         */
        public static final int SuperTextView_sLeftTopMaxEms = 24377;
        public static final int SuperTextView_sLeftTopTextColor = 24378;
        public static final int SuperTextView_sLeftTopTextSize = 24379;
        public static final int SuperTextView_sLeftTopTextString = 24380;
        public static final int SuperTextView_sLeftTvDrawableHeight = 24381;
        public static final int SuperTextView_sLeftTvDrawableLeft = 24382;
        public static final int SuperTextView_sLeftTvDrawableRight = 24383;
        public static final int SuperTextView_sLeftTvDrawableWidth = 24384;
        public static final int SuperTextView_sLeftViewGravity = 24385;
        public static final int SuperTextView_sLeftViewMarginLeft = 24386;
        public static final int SuperTextView_sLeftViewMarginRight = 24387;
        public static final int SuperTextView_sLeftViewWidth = 24388;
        /**
         * The right-side entries continue the same run with no gap. sRightBottomLines follows
         * sLeftViewWidth (24388) at 24389, and each later name adds one up to sRightViewType at
         * 24421.
         */
        public static final int SuperTextView_sRightBottomLines = 24389;
        public static final int SuperTextView_sRightBottomMaxEms = 24390;
        public static final int SuperTextView_sRightBottomTextColor = 24391;
        public static final int SuperTextView_sRightBottomTextSize = 24392;
        public static final int SuperTextView_sRightBottomTextString = 24393;
        public static final int SuperTextView_sRightCheckBoxMarginRight = 24394;
        public static final int SuperTextView_sRightCheckBoxRes = 24395;
        public static final int SuperTextView_sRightIconHeight = 24396;
        public static final int SuperTextView_sRightIconMarginRight = 24397;
        public static final int SuperTextView_sRightIconRes = 24398;
        public static final int SuperTextView_sRightIconShowCircle = 24399;
        public static final int SuperTextView_sRightIconWidth = 24400;
        public static final int SuperTextView_sRightLines = 24401;
        public static final int SuperTextView_sRightMaxEms = 24402;
        public static final int SuperTextView_sRightSwitchMarginRight = 24403;
        public static final int SuperTextView_sRightTextBackground = 24404;
        public static final int SuperTextView_sRightTextColor = 24405;
        public static final int SuperTextView_sRightTextGravity = 24406;
        public static final int SuperTextView_sRightTextSize = 24407;
        public static final int SuperTextView_sRightTextString = 24408;
        public static final int SuperTextView_sRightTopLines = 24409;
        public static final int SuperTextView_sRightTopMaxEms = 24410;
        public static final int SuperTextView_sRightTopTextColor = 24411;
        public static final int SuperTextView_sRightTopTextSize = 24412;
        public static final int SuperTextView_sRightTopTextString = 24413;
        public static final int SuperTextView_sRightTvDrawableHeight = 24414;
        public static final int SuperTextView_sRightTvDrawableLeft = 24415;
        public static final int SuperTextView_sRightTvDrawableRight = 24416;
        public static final int SuperTextView_sRightTvDrawableWidth = 24417;
        public static final int SuperTextView_sRightViewGravity = 24418;
        public static final int SuperTextView_sRightViewMarginLeft = 24419;
        public static final int SuperTextView_sRightViewMarginRight = 24420;
        public static final int SuperTextView_sRightViewType = 24421;
        /**
         * The shape entries begin at 24422 and step by one through the eleven names that follow,
         * ending with sShapeStrokeWidth at 24433. The switch, text and divider entries then carry
         * on from 24434.
         */
        public static final int SuperTextView_sShapeCornersBottomLeftRadius = 24422;
        public static final int SuperTextView_sShapeCornersBottomRightRadius = 24423;
        public static final int SuperTextView_sShapeCornersRadius = 24424;
        public static final int SuperTextView_sShapeCornersTopLeftRadius = 24425;
        public static final int SuperTextView_sShapeCornersTopRightRadius = 24426;
        public static final int SuperTextView_sShapeSelectorNormalColor = 24427;
        public static final int SuperTextView_sShapeSelectorPressedColor = 24428;
        public static final int SuperTextView_sShapeSolidColor = 24429;
        public static final int SuperTextView_sShapeStrokeColor = 24430;
        public static final int SuperTextView_sShapeStrokeDashGap = 24431;
        public static final int SuperTextView_sShapeStrokeDashWidth = 24432;
        public static final int SuperTextView_sShapeStrokeWidth = 24433;
        public static final int SuperTextView_sSwitchIsChecked = 24434;
        public static final int SuperTextView_sSwitchMinWidth = 24435;
        public static final int SuperTextView_sSwitchPadding = 24436;
        public static final int SuperTextView_sTextOff = 24437;
        public static final int SuperTextView_sTextOn = 24438;
        public static final int SuperTextView_sTextViewDrawablePadding = 24439;
        public static final int SuperTextView_sThumbResource = 24440;
        public static final int SuperTextView_sThumbTextPadding = 24441;
        public static final int SuperTextView_sTopDividerLineMarginLR = 24442;
        public static final int SuperTextView_sTopDividerLineMarginLeft = 24443;
        public static final int SuperTextView_sTopDividerLineMarginRight = 24444;
        public static final int SuperTextView_sTrackResource = 24445;
        public static final int SuperTextView_sUseRipple = 24446;
        public static final int SuperTextView_sUseShape = 24447;
        /**
         * The SwipeLayout_ group takes 24448 to 24454, starting right after sUseShape's 24447.
         * Groups abut with no spare numbers between them, so putting a new value inside the range
         * would duplicate an existing one, and two constants with the same value in one switch
         * would fail to compile as duplicate case labels.
         */
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 24448;
        public static final int SwipeLayout_clickToClose = 24449;
        public static final int SwipeLayout_drag_edge = 24450;
        public static final int SwipeLayout_leftEdgeSwipeOffset = 24451;
        public static final int SwipeLayout_rightEdgeSwipeOffset = 24452;
        public static final int SwipeLayout_show_mode = 24453;
        public static final int SwipeLayout_topEdgeSwipeOffset = 24454;
        /**
         * SwipeMenu_anim_duration (24455) and the SwipeMenuLayout_ entries (24456 to 24458) carry
         * different prefixes despite the shared stem. Code covering every SwipeMenuLayout_
         * constant therefore handles three values: ios, leftSwipe and swipeEnable.
         */
        public static final int SwipeMenu_anim_duration = 24455;
        public static final int SwipeMenuLayout_ios = 24456;
        public static final int SwipeMenuLayout_leftSwipe = 24457;
        public static final int SwipeMenuLayout_swipeEnable = 24458;
        /**
         * The SwipeToLoadLayout_ group covers 24459 to 24476, eighteen values in listing order.
         * For example, refresh_enabled is 24469 and swipe_style is 24474.
         */
        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 24459;
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 24460;
        public static final int SwipeToLoadLayout_drag_ratio = 24461;
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 24462;
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 24463;
        public static final int SwipeToLoadLayout_load_more_enabled = 24464;
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 24465;
        public static final int SwipeToLoadLayout_load_more_trigger_offset = 24466;
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 24467;
        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 24468;
        public static final int SwipeToLoadLayout_refresh_enabled = 24469;
        public static final int SwipeToLoadLayout_refresh_final_drag_offset = 24470;
        public static final int SwipeToLoadLayout_refresh_trigger_offset = 24471;
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 24472;
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 24473;
        public static final int SwipeToLoadLayout_swipe_style = 24474;
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 24475;
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 24476;
        /**
         * The SwitchButton_ entries, all named with the ksw prefix as they stand, run from 24477
         * (kswAnimationDuration) to 24500 (kswTintColor). That is 24 consecutive values in listing
         * order.
         */
        public static final int SwitchButton_kswAnimationDuration = 24477;
        public static final int SwitchButton_kswBackColor = 24478;
        public static final int SwitchButton_kswBackDrawable = 24479;
        public static final int SwitchButton_kswBackMeasureRatio = 24480;
        public static final int SwitchButton_kswBackRadius = 24481;
        public static final int SwitchButton_kswFadeBack = 24482;
        public static final int SwitchButton_kswTextAdjust = 24483;
        public static final int SwitchButton_kswTextExtra = 24484;
        public static final int SwitchButton_kswTextMarginH = 24485;
        public static final int SwitchButton_kswTextOff = 24486;
        public static final int SwitchButton_kswTextOn = 24487;
        public static final int SwitchButton_kswTextThumbInset = 24488;
        public static final int SwitchButton_kswThumbColor = 24489;
        public static final int SwitchButton_kswThumbDrawable = 24490;
        public static final int SwitchButton_kswThumbHeight = 24491;
        public static final int SwitchButton_kswThumbMargin = 24492;
        public static final int SwitchButton_kswThumbMarginBottom = 24493;
        public static final int SwitchButton_kswThumbMarginLeft = 24494;
        public static final int SwitchButton_kswThumbMarginRight = 24495;
        public static final int SwitchButton_kswThumbMarginTop = 24496;
        public static final int SwitchButton_kswThumbRadius = 24497;
        public static final int SwitchButton_kswThumbRangeRatio = 24498;
        public static final int SwitchButton_kswThumbWidth = 24499;
        public static final int SwitchButton_kswTintColor = 24500;
        /**
         * In SwitchCompat_, the value order departs from the listing: android_textOff is written
         * first but holds 24502, while android_textOn holds 24501. A constant's value therefore
         * cannot be inferred from where it sits in this list. From android_thumb at 24503 onward,
         * values again follow the listing up to trackTintMode at 24514.
         */
        public static final int SwitchCompat_android_textOff = 24502;
        public static final int SwitchCompat_android_textOn = 24501;
        public static final int SwitchCompat_android_thumb = 24503;
        public static final int SwitchCompat_showText = 24504;
        public static final int SwitchCompat_splitTrack = 24505;
        public static final int SwitchCompat_switchMinWidth = 24506;
        public static final int SwitchCompat_switchPadding = 24507;
        public static final int SwitchCompat_switchTextAppearance = 24508;
        public static final int SwitchCompat_thumbTextPadding = 24509;
        public static final int SwitchCompat_thumbTint = 24510;
        public static final int SwitchCompat_thumbTintMode = 24511;
        public static final int SwitchCompat_track = 24512;
        public static final int SwitchCompat_trackTint = 24513;
        public static final int SwitchCompat_trackTintMode = 24514;
        /**
         * The SwitchIconView_ entries, named with si_ as they stand, occupy 24515 to 24520. The
         * single SwitchMaterial_ constant takes 24521, between this group and SwitchMultiButton_.
         */
        public static final int SwitchIconView_si_animation_duration = 24515;
        public static final int SwitchIconView_si_disabled_alpha = 24516;
        public static final int SwitchIconView_si_disabled_color = 24517;
        public static final int SwitchIconView_si_enabled = 24518;
        public static final int SwitchIconView_si_no_dash = 24519;
        public static final int SwitchIconView_si_tint_color = 24520;
        public static final int SwitchMaterial_useMaterialThemeColors = 24521;
        /**
         * The SwitchMultiButton_ group runs from 24522 to 24529. Its textSize and typeface names
         * repeat words used by other prefixes, so callers must use the full prefixed identifier to
         * get these values.
         */
        public static final int SwitchMultiButton_disableColor = 24522;
        public static final int SwitchMultiButton_selectedColor = 24523;
        public static final int SwitchMultiButton_selectedTab = 24524;
        public static final int SwitchMultiButton_strokeRadius = 24525;
        public static final int SwitchMultiButton_strokeWidth = 24526;
        public static final int SwitchMultiButton_switchTabs = 24527;
        public static final int SwitchMultiButton_textSize = 24528;
        public static final int SwitchMultiButton_typeface = 24529;
        /**
         * The TabItem_ values 24530 to 24532 are followed directly by TabLayout_, which fills
         * 24533 (tabBackground) to 24558 (tabUnboundedRipple): 26 values in listing order.
         */
        public static final int TabItem_android_icon = 24530;
        public static final int TabItem_android_layout = 24531;
        public static final int TabItem_android_text = 24532;
        public static final int TabLayout_tabBackground = 24533;
        public static final int TabLayout_tabContentStart = 24534;
        public static final int TabLayout_tabGravity = 24535;
        public static final int TabLayout_tabIconTint = 24536;
        public static final int TabLayout_tabIconTintMode = 24537;
        public static final int TabLayout_tabIndicator = 24538;
        public static final int TabLayout_tabIndicatorAnimationDuration = 24539;
        public static final int TabLayout_tabIndicatorAnimationMode = 24540;
        public static final int TabLayout_tabIndicatorColor = 24541;
        public static final int TabLayout_tabIndicatorFullWidth = 24542;
        public static final int TabLayout_tabIndicatorGravity = 24543;
        public static final int TabLayout_tabIndicatorHeight = 24544;
        public static final int TabLayout_tabInlineLabel = 24545;
        public static final int TabLayout_tabMaxWidth = 24546;
        public static final int TabLayout_tabMinWidth = 24547;
        public static final int TabLayout_tabMode = 24548;
        public static final int TabLayout_tabPadding = 24549;
        public static final int TabLayout_tabPaddingBottom = 24550;
        public static final int TabLayout_tabPaddingEnd = 24551;
        public static final int TabLayout_tabPaddingStart = 24552;
        public static final int TabLayout_tabPaddingTop = 24553;
        public static final int TabLayout_tabRippleColor = 24554;
        public static final int TabLayout_tabSelectedTextColor = 24555;
        public static final int TabLayout_tabTextAppearance = 24556;
        public static final int TabLayout_tabTextColor = 24557;
        public static final int TabLayout_tabUnboundedRipple = 24558;
        /**
         * TagFlowLayout_ holds 24559 and 24560, and the lone TaurusHeader_thPrimaryColor takes
         * 24561, just before the TextAppearance_ block starts at 24562.
         */
        public static final int TagFlowLayout_max_select = 24559;
        public static final int TagFlowLayout_tag_gravity = 24560;
        public static final int TaurusHeader_thPrimaryColor = 24561;
        /**
         * The TextAppearance_android_ names are listed alphabetically, but their values follow
         * another order: textSize 24562, typeface 24563, textStyle 24564, textColor 24565, and so
         * on up to textFontWeight at 24578. The whole TextAppearance_ group still fills 24562 to
         * 24583 with no gaps, so sorting these constants by name and sorting them by value give
         * different sequences.
         */
        public static final int TextAppearance_android_elegantTextHeight = 24575;
        public static final int TextAppearance_android_fontFamily = 24574;
        public static final int TextAppearance_android_fontFeatureSettings = 24577;
        public static final int TextAppearance_android_letterSpacing = 24576;
        public static final int TextAppearance_android_shadowColor = 24569;
        public static final int TextAppearance_android_shadowDx = 24570;
        public static final int TextAppearance_android_shadowDy = 24571;
        public static final int TextAppearance_android_shadowRadius = 24572;
        public static final int TextAppearance_android_textAllCaps = 24573;
        public static final int TextAppearance_android_textColor = 24565;
        public static final int TextAppearance_android_textColorHighlight = 24566;
        public static final int TextAppearance_android_textColorHint = 24567;
        public static final int TextAppearance_android_textColorLink = 24568;
        public static final int TextAppearance_android_textFontWeight = 24578;
        public static final int TextAppearance_android_textSize = 24562;
        public static final int TextAppearance_android_textStyle = 24564;
        public static final int TextAppearance_android_typeface = 24563;
        /**
         * The unprefixed fontFamily here (24579) is a different constant from android_fontFamily
         * (24574) and from tv_fontFamily (24583). The three names must not be swapped, because
         * each maps to its own number.
         */
        public static final int TextAppearance_fontFamily = 24579;
        public static final int TextAppearance_fontVariationSettings = 24580;
        public static final int TextAppearance_textAllCaps = 24581;
        public static final int TextAppearance_textLocale = 24582;
        public static final int TextAppearance_tv_fontFamily = 24583;
        /**
         * TextInputEditText_ has one constant, 24584, placed between the TextAppearance_ block
         * ending at 24583 and the TextInputLayout_ block starting at 24585.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 24584;
        /**
         * The first three TextInputLayout_ values do not follow listing order: android_enabled is
         * 24585, android_textColorHint is 24586 and android_hint is 24587. The box, counter, icon,
         * hint, placeholder, prefix, shape and suffix entries then run in listing order from 24588
         * to suffixTextColor at 24647, giving 63 values in all.
         */
        public static final int TextInputLayout_android_enabled = 24585;
        public static final int TextInputLayout_android_hint = 24587;
        public static final int TextInputLayout_android_textColorHint = 24586;
        public static final int TextInputLayout_boxBackgroundColor = 24588;
        public static final int TextInputLayout_boxBackgroundMode = 24589;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 24590;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 24591;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 24592;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 24593;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 24594;
        public static final int TextInputLayout_boxStrokeColor = 24595;
        public static final int TextInputLayout_boxStrokeErrorColor = 24596;
        public static final int TextInputLayout_boxStrokeWidth = 24597;
        public static final int TextInputLayout_boxStrokeWidthFocused = 24598;
        public static final int TextInputLayout_counterEnabled = 24599;
        public static final int TextInputLayout_counterMaxLength = 24600;
        public static final int TextInputLayout_counterOverflowTextAppearance = 24601;
        public static final int TextInputLayout_counterOverflowTextColor = 24602;
        public static final int TextInputLayout_counterTextAppearance = 24603;
        public static final int TextInputLayout_counterTextColor = 24604;
        public static final int TextInputLayout_endIconCheckable = 24605;
        public static final int TextInputLayout_endIconContentDescription = 24606;
        public static final int TextInputLayout_endIconDrawable = 24607;
        public static final int TextInputLayout_endIconMode = 24608;
        public static final int TextInputLayout_endIconTint = 24609;
        public static final int TextInputLayout_endIconTintMode = 24610;
        public static final int TextInputLayout_errorContentDescription = 24611;
        public static final int TextInputLayout_errorEnabled = 24612;
        public static final int TextInputLayout_errorIconDrawable = 24613;
        public static final int TextInputLayout_errorIconTint = 24614;
        public static final int TextInputLayout_errorIconTintMode = 24615;
        public static final int TextInputLayout_errorTextAppearance = 24616;
        public static final int TextInputLayout_errorTextColor = 24617;
        public static final int TextInputLayout_expandedHintEnabled = 24618;
        public static final int TextInputLayout_helperText = 24619;
        public static final int TextInputLayout_helperTextEnabled = 24620;
        public static final int TextInputLayout_helperTextTextAppearance = 24621;
        public static final int TextInputLayout_helperTextTextColor = 24622;
        public static final int TextInputLayout_hintAnimationEnabled = 24623;
        public static final int TextInputLayout_hintEnabled = 24624;
        public static final int TextInputLayout_hintTextAppearance = 24625;
        public static final int TextInputLayout_hintTextColor = 24626;
        public static final int TextInputLayout_passwordToggleContentDescription = 24627;
        public static final int TextInputLayout_passwordToggleDrawable = 24628;
        public static final int TextInputLayout_passwordToggleEnabled = 24629;
        public static final int TextInputLayout_passwordToggleTint = 24630;
        public static final int TextInputLayout_passwordToggleTintMode = 24631;
        public static final int TextInputLayout_placeholderText = 24632;
        public static final int TextInputLayout_placeholderTextAppearance = 24633;
        public static final int TextInputLayout_placeholderTextColor = 24634;
        public static final int TextInputLayout_prefixText = 24635;
        public static final int TextInputLayout_prefixTextAppearance = 24636;
        public static final int TextInputLayout_prefixTextColor = 24637;
        public static final int TextInputLayout_shapeAppearance = 24638;
        public static final int TextInputLayout_shapeAppearanceOverlay = 24639;
        public static final int TextInputLayout_startIconCheckable = 24640;
        public static final int TextInputLayout_startIconContentDescription = 24641;
        public static final int TextInputLayout_startIconDrawable = 24642;
        public static final int TextInputLayout_startIconTint = 24643;
        public static final int TextInputLayout_startIconTintMode = 24644;
        public static final int TextInputLayout_suffixText = 24645;
        public static final int TextInputLayout_suffixTextAppearance = 24646;
        public static final int TextInputLayout_suffixTextColor = 24647;
        /**
         * TextViewAppearance_android_textAppearance is listed before every TextView_ entry but
         * holds 24693. That is one above TextView_tv_fontFamily (24692), the highest TextView_
         * value.
         */
        public static final int TextViewAppearance_android_textAppearance = 24693;
        /**
         * The TextView_ block fills 24648 to 24692 with 45 values whose order differs from the
         * alphabetical listing: textSize is 24648, typeface 24649, textStyle 24650 and textColor
         * 24651. The drawable and font entries sit near the top of the range, for example
         * drawableTop at 24678 and fontFamily at 24688.
         */
        public static final int TextView_android_cursorVisible = 24661;
        public static final int TextView_android_drawableBottom = 24679;
        public static final int TextView_android_drawableEnd = 24687;
        public static final int TextView_android_drawableLeft = 24680;
        public static final int TextView_android_drawablePadding = 24682;
        public static final int TextView_android_drawableRight = 24681;
        public static final int TextView_android_drawableStart = 24686;
        public static final int TextView_android_drawableTop = 24678;
        public static final int TextView_android_elegantTextHeight = 24689;
        public static final int TextView_android_ems = 24667;
        public static final int TextView_android_fontFamily = 24688;
        public static final int TextView_android_fontFeatureSettings = 24691;
        public static final int TextView_android_gravity = 24655;
        public static final int TextView_android_height = 24664;
        public static final int TextView_android_includeFontPadding = 24672;
        public static final int TextView_android_letterSpacing = 24690;
        public static final int TextView_android_lineSpacingExtra = 24683;
        public static final int TextView_android_lineSpacingMultiplier = 24684;
        public static final int TextView_android_lines = 24663;
        public static final int TextView_android_maxEms = 24666;
        public static final int TextView_android_maxHeight = 24657;
        public static final int TextView_android_maxLength = 24673;
        public static final int TextView_android_maxLines = 24662;
        public static final int TextView_android_maxWidth = 24656;
        public static final int TextView_android_minEms = 24669;
        public static final int TextView_android_minHeight = 24659;
        public static final int TextView_android_minLines = 24665;
        public static final int TextView_android_minWidth = 24658;
        public static final int TextView_android_scrollHorizontally = 24670;
        public static final int TextView_android_shadowColor = 24674;
        public static final int TextView_android_shadowDx = 24675;
        public static final int TextView_android_shadowDy = 24676;
        public static final int TextView_android_shadowRadius = 24677;
        public static final int TextView_android_singleLine = 24671;
        public static final int TextView_android_textAllCaps = 24685;
        public static final int TextView_android_textColor = 24651;
        public static final int TextView_android_textColorHighlight = 24652;
        public static final int TextView_android_textColorHint = 24653;
        public static final int TextView_android_textColorLink = 24654;
        public static final int TextView_android_textScaleX = 24660;
        public static final int TextView_android_textSize = 24648;
        public static final int TextView_android_textStyle = 24650;
        public static final int TextView_android_typeface = 24649;
        public static final int TextView_android_width = 24668;
        /**
         * tv_fontFamily is the only TextView_ entry without the android_ prefix, and it takes the
         * block's last value, 24692. TextAppearance_tv_fontFamily, a separate constant, holds
         * 24583.
         */
        public static final int TextView_tv_fontFamily = 24692;
        /**
         * The value order interleaves three prefixes that the listing keeps apart.
         * ThemableView_v_styleId is 24694, the two Theme_ entries listed further down hold 24695
         * and 24696, and ThemeEnforcement_ follows at 24697 to 24699.
         */
        public static final int ThemableView_v_styleId = 24694;
        public static final int ThemeEnforcement_android_textAppearance = 24697;
        public static final int ThemeEnforcement_enforceMaterialTheme = 24698;
        public static final int ThemeEnforcement_enforceTextAppearance = 24699;
        public static final int Theme_discreteSeekBarStyle = 24695;
        public static final int Theme_morphButtonStyle = 24696;
        /**
         * Themes_, with the plural prefix, is a separate group from Theme_ and holds 24700 to
         * 24703. The style names it carries do not overlap with the two Theme_ entries.
         */
        public static final int Themes_arcProgressStyle = 24700;
        public static final int Themes_circleProgressStyle = 24701;
        public static final int Themes_donutProgressStyle = 24702;
        public static final int Themes_numberProgressBarStyle = 24703;
        /**
         * The TimeAxis_ entries run from 24704 to 24709. Their names use capitalised suffixes such
         * as TimeLineColor exactly as written, and Java identifiers are case-sensitive, so
         * references must match that spelling.
         */
        public static final int TimeAxis_TimeAxisAlpha = 24704;
        public static final int TimeAxis_TimeBottomPadding = 24705;
        public static final int TimeAxis_TimeLineColor = 24706;
        public static final int TimeAxis_TimeLineSize = 24707;
        public static final int TimeAxis_TimeTextColor = 24708;
        public static final int TimeAxis_TimeTextSize = 24709;
        /**
         * The TitleBar_ group spans 24710 to 24722, thirteen values. Its names mix styles, such as
         * leftText beside left_Drawable and right_Text_color, and each must be referenced exactly
         * as spelled here.
         */
        public static final int TitleBar_backgroundColor = 24710;
        public static final int TitleBar_buttonSelector = 24711;
        public static final int TitleBar_leftText = 24712;
        public static final int TitleBar_left_Drawable = 24713;
        public static final int TitleBar_right_Drawable = 24714;
        public static final int TitleBar_right_Text = 24715;
        public static final int TitleBar_right_Text_background = 24716;
        public static final int TitleBar_right_Text_color = 24717;
        public static final int TitleBar_showLeftImage = 24718;
        public static final int TitleBar_showLeftText = 24719;
        public static final int TitleBar_showRightImage = 24720;
        public static final int TitleBar_showRightText = 24721;
        public static final int TitleBar_titleText = 24722;
        /**
         * The ToolBarTitleView_ entries hold 24723 to 24725. IvRightArrow comes before IvleftArrow
         * because uppercase R sorts ahead of lowercase l in character order, and the values follow
         * that same order.
         */
        public static final int ToolBarTitleView_IvRightArrow = 24723;
        public static final int ToolBarTitleView_IvleftArrow = 24724;
        public static final int ToolBarTitleView_TvTitle = 24725;
        /**
         * Toolbar_ differs from ToolBarTitleView_ in the case of one letter and in its suffix, so
         * the two prefixes never produce the same identifier. This group fills 24726
         * (android_gravity) to 24735, and its two android_ entries come first by value.
         */
        public static final int Toolbar_android_gravity = 24726;
        public static final int Toolbar_android_minHeight = 24727;
        public static final int Toolbar_buttonGravity = 24728;
        public static final int Toolbar_collapseContentDescription = 24729;
        public static final int Toolbar_collapseIcon = 24730;
        public static final int Toolbar_contentInsetEnd = 24731;
        public static final int Toolbar_contentInsetEndWithActions = 24732;
        public static final int Toolbar_contentInsetLeft = 24733;
        public static final int Toolbar_contentInsetRight = 24734;
        /**
         * contentInsetStart holds 24735, the highest value in the table. Any further constant
         * would need a number outside 24377 to 24735 to stay distinct from every existing entry.
         */
        public static final int Toolbar_contentInsetStart = 24735;
    }
}
