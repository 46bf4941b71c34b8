/*
 * Declares a flat table of int constants inside the nested class styleable. Each name has the form
 * Group_attribute. The values run without a gap from 0x5c6d to 0x5dda, which is 366 entries, one
 * per declared field. Nothing here reads or computes them. Each is a static final int set by a
 * constant expression, so the compiler copies the number into every class that names it, and
 * callers see a changed value only after they are recompiled. Being compile-time constants, they
 * can also serve as switch case labels or annotation arguments, where an ordinary field could not.
 */
package com.sytenia.smarthome;

/**
 * Final with no fields of its own, so nothing can extend it and it holds no state; it only serves
 * as the outer name for the constant class below.
 */
public final class R2 {
  /**
   * Static nested class, so its constants are reached as R2.styleable.NAME with no instance of R2.
   * Across groups, numbers rise in case-sensitive sorted order of the group prefix. Declaration
   * order sometimes differs from numeric order, so never rely on a field's position in this
   * listing.
   */
  public static final class styleable {

    /**
     * 0x5c6d is the lowest number in the table. MaterialCheckBox_buttonTint and
     * MaterialRadioButton_buttonTint share an attribute name but carry different numbers, 0x5c6d
     * and 0x5c73, so one group's constant cannot stand in for another's.
     */
    public static final int MaterialCheckBox_buttonTint = 0x5c6d;
    public static final int MaterialCheckBox_useMaterialThemeColors = 0x5c6e;
    /**
     * Four entries from 0x5c6f to 0x5c72, numbered in alphabetical order of the mh-prefixed
     * attribute names.
     */
    public static final int MaterialHeader_mhPrimaryColor = 0x5c6f;
    public static final int MaterialHeader_mhShadowColor = 0x5c70;
    public static final int MaterialHeader_mhShadowRadius = 0x5c71;
    public static final int MaterialHeader_mhShowBezierWave = 0x5c72;
    public static final int MaterialRadioButton_buttonTint = 0x5c73;
    public static final int MaterialRadioButton_useMaterialThemeColors = 0x5c74;
    public static final int MaterialShape_shapeAppearance = 0x5c75;
    public static final int MaterialShape_shapeAppearanceOverlay = 0x5c76;
    /**
     * Within a group, the android_-prefixed entries come first: android_letterSpacing 0x5c77 and
     * android_lineHeight 0x5c78 precede the unprefixed lineHeight 0x5c79.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 0x5c77;
    public static final int MaterialTextAppearance_android_lineHeight = 0x5c78;
    public static final int MaterialTextAppearance_lineHeight = 0x5c79;
    /**
     * android_textAppearance 0x5c7a comes before android_lineHeight 0x5c7b, so the android_ block
     * is not sorted by name. Read its numbers from the declarations rather than deriving them from
     * spelling.
     */
    public static final int MaterialTextView_android_textAppearance = 0x5c7a;
    public static final int MaterialTextView_android_lineHeight = 0x5c7b;
    public static final int MaterialTextView_lineHeight = 0x5c7c;
    public static final int MaterialTimePicker_clockIcon = 0x5c7d;
    public static final int MaterialTimePicker_keyboardIcon = 0x5c7e;
    public static final int MaterialToolbar_navigationIconTint = 0x5c7f;
    /**
     * Each single-entry group takes exactly one slot: 0x5c80 here and 0x5c81 on the next line.
     */
    public static final int MaxHeightRecyclerView_maxHeight = 0x5c80;
    public static final int MaxHeightScrollView_maxScrollHeight = 0x5c81;
    /**
     * Six android_ entries from 0x5c82 to 0x5c87, in the non-alphabetical order enabled, id,
     * visible, menuCategory, orderInCategory, checkableBehavior.
     */
    public static final int MenuGroup_android_enabled = 0x5c82;
    public static final int MenuGroup_android_id = 0x5c83;
    public static final int MenuGroup_android_visible = 0x5c84;
    public static final int MenuGroup_android_menuCategory = 0x5c85;
    public static final int MenuGroup_android_orderInCategory = 0x5c86;
    public static final int MenuGroup_android_checkableBehavior = 0x5c87;
    /**
     * 23 entries from 0x5c88 to 0x5c9e, which checks as 0x5c9e − 0x5c88 + 1 = 23. The 13 android_
     * entries fill 0x5c88–0x5c94, then the 10 unprefixed ones run alphabetically from actionLayout
     * 0x5c95 to tooltipText 0x5c9e.
     */
    public static final int MenuItem_android_icon = 0x5c88;
    public static final int MenuItem_android_enabled = 0x5c89;
    public static final int MenuItem_android_id = 0x5c8a;
    public static final int MenuItem_android_checked = 0x5c8b;
    public static final int MenuItem_android_visible = 0x5c8c;
    public static final int MenuItem_android_menuCategory = 0x5c8d;
    public static final int MenuItem_android_orderInCategory = 0x5c8e;
    public static final int MenuItem_android_title = 0x5c8f;
    public static final int MenuItem_android_titleCondensed = 0x5c90;
    public static final int MenuItem_android_alphabeticShortcut = 0x5c91;
    public static final int MenuItem_android_numericShortcut = 0x5c92;
    public static final int MenuItem_android_checkable = 0x5c93;
    public static final int MenuItem_android_onClick = 0x5c94;
    public static final int MenuItem_actionLayout = 0x5c95;
    public static final int MenuItem_actionProviderClass = 0x5c96;
    public static final int MenuItem_actionViewClass = 0x5c97;
    public static final int MenuItem_alphabeticModifiers = 0x5c98;
    public static final int MenuItem_contentDescription = 0x5c99;
    public static final int MenuItem_iconTint = 0x5c9a;
    public static final int MenuItem_iconTintMode = 0x5c9b;
    public static final int MenuItem_numericModifiers = 0x5c9c;
    public static final int MenuItem_showAsAction = 0x5c9d;
    public static final int MenuItem_tooltipText = 0x5c9e;
    /**
     * Seven entries from 0x5c9f to 0x5ca5, whose attribute parts use underscores, such as
     * left_text_color. The group prefix is still everything before the first underscore.
     */
    public static final int MenuListItem_left_text = 0x5c9f;
    public static final int MenuListItem_left_text_color = 0x5ca0;
    public static final int MenuListItem_left_text_size = 0x5ca1;
    public static final int MenuListItem_right_icon_image = 0x5ca2;
    public static final int MenuListItem_right_text = 0x5ca3;
    public static final int MenuListItem_right_text_color = 0x5ca4;
    public static final int MenuListItem_right_text_size = 0x5ca5;
    /**
     * Nine entries from 0x5ca6 to 0x5cae: seven android_ entries, then preserveIconSpacing 0x5cad
     * and subMenuArrow 0x5cae.
     */
    public static final int MenuView_android_windowAnimationStyle = 0x5ca6;
    public static final int MenuView_android_itemTextAppearance = 0x5ca7;
    public static final int MenuView_android_horizontalDivider = 0x5ca8;
    public static final int MenuView_android_verticalDivider = 0x5ca9;
    public static final int MenuView_android_headerBackground = 0x5caa;
    public static final int MenuView_android_itemBackground = 0x5cab;
    public static final int MenuView_android_itemIconDisabledAlpha = 0x5cac;
    public static final int MenuView_preserveIconSpacing = 0x5cad;
    public static final int MenuView_subMenuArrow = 0x5cae;
    /**
     * Six entries from 0x5caf to 0x5cb4, all with the mock_ prefix and alphabetical from
     * mock_diagonalsColor to mock_showLabel.
     */
    public static final int MockView_mock_diagonalsColor = 0x5caf;
    public static final int MockView_mock_label = 0x5cb0;
    public static final int MockView_mock_labelBackgroundColor = 0x5cb1;
    public static final int MockView_mock_labelColor = 0x5cb2;
    public static final int MockView_mock_showDiagonals = 0x5cb3;
    public static final int MockView_mock_showLabel = 0x5cb4;
    /**
     * Eight entries from 0x5cb5 to 0x5cbc, declared out of numeric order. Sorted, they are
     * android_scaleType 0x5cb5, then vc_autoStartAnimation 0x5cb6 (declared last), up to
     * vc_startDrawable 0x5cbc (declared third).
     */
    public static final int MorphButton_android_scaleType = 0x5cb5;
    public static final int MorphButton_vc_endDrawable = 0x5cb9;
    public static final int MorphButton_vc_startDrawable = 0x5cbc;
    public static final int MorphButton_vc_backgroundTint = 0x5cb7;
    public static final int MorphButton_vc_backgroundTintMode = 0x5cb8;
    public static final int MorphButton_vc_foregroundTint = 0x5cba;
    public static final int MorphButton_vc_foregroundTintMode = 0x5cbb;
    public static final int MorphButton_vc_autoStartAnimation = 0x5cb6;
    /**
     * Motion, MotionHelper, MotionLayout, MotionScene and MotionTelltales are separate groups
     * because the text before the first underscore differs. Motion itself takes six slots,
     * 0x5cbd–0x5cc2.
     */
    public static final int Motion_animate_relativeTo = 0x5cbd;
    public static final int Motion_drawPath = 0x5cbe;
    public static final int Motion_motionPathRotate = 0x5cbf;
    public static final int Motion_motionStagger = 0x5cc0;
    public static final int Motion_pathMotionArc = 0x5cc1;
    public static final int Motion_transitionEasing = 0x5cc2;
    public static final int MotionHelper_onHide = 0x5cc3;
    public static final int MotionHelper_onShow = 0x5cc4;
    /**
     * Six entries from 0x5cc5 to 0x5cca, alphabetical from applyMotionScene to showPaths.
     */
    public static final int MotionLayout_applyMotionScene = 0x5cc5;
    public static final int MotionLayout_currentState = 0x5cc6;
    public static final int MotionLayout_layoutDescription = 0x5cc7;
    public static final int MotionLayout_motionDebug = 0x5cc8;
    public static final int MotionLayout_motionProgress = 0x5cc9;
    public static final int MotionLayout_showPaths = 0x5cca;
    /**
     * MotionScene takes 0x5ccb–0x5ccc. MotionTelltales then takes 0x5ccd–0x5ccf, and its attribute
     * parts keep their own telltales_ prefix.
     */
    public static final int MotionScene_defaultDuration = 0x5ccb;
    public static final int MotionScene_layoutDuringTransition = 0x5ccc;
    public static final int MotionTelltales_telltales_tailColor = 0x5ccd;
    public static final int MotionTelltales_telltales_tailScale = 0x5cce;
    public static final int MotionTelltales_telltales_velocityMode = 0x5ccf;
    /**
     * MountainSceneView uses 0x5cd0–0x5cd1. MultiWinLayout follows with capitalised attribute
     * names: NormalFrameBg 0x5cd2 before SelectedFrameBg 0x5cd3.
     */
    public static final int MountainSceneView_msvPrimaryColor = 0x5cd0;
    public static final int MountainSceneView_msvViewportHeight = 0x5cd1;
    public static final int MultiWinLayout_NormalFrameBg = 0x5cd2;
    public static final int MultiWinLayout_SelectedFrameBg = 0x5cd3;
    /**
     * Sixteen entries from 0x5cd4 to 0x5ce3, grouped as leftInput…, rightInput… and setInput….
     * Spellings such as Visable and Defalut are part of the field names and must be written
     * exactly so.
     */
    public static final int MyInputItemView_leftInputTextColor = 0x5cd4;
    public static final int MyInputItemView_leftInputTextVisable = 0x5cd5;
    public static final int MyInputItemView_leftInputTexts = 0x5cd6;
    public static final int MyInputItemView_leftInputTextsImg = 0x5cd7;
    public static final int MyInputItemView_rightInputEditTextBackground = 0x5cd8;
    public static final int MyInputItemView_rightInputEditTextDefalut = 0x5cd9;
    public static final int MyInputItemView_rightInputEditTextHint = 0x5cda;
    public static final int MyInputItemView_rightInputEditTextVisable = 0x5cdb;
    public static final int MyInputItemView_rightInputImg = 0x5cdc;
    public static final int MyInputItemView_rightInputImgVisable = 0x5cdd;
    public static final int MyInputItemView_rightInputTextBackground = 0x5cde;
    public static final int MyInputItemView_rightInputTextHint = 0x5cdf;
    public static final int MyInputItemView_rightInputTextVisable = 0x5ce0;
    public static final int MyInputItemView_setInputEditType = 0x5ce1;
    public static final int MyInputItemView_setInputEndVisable = 0x5ce2;
    public static final int MyInputItemView_setInputPadding = 0x5ce3;
    /**
     * Twenty entries from 0x5ce4 to 0x5cf7. The names parallel the group above without Input, for
     * example setPadding 0x5cf7 here against MyInputItemView_setInputPadding 0x5ce3, and the two
     * are not interchangeable.
     */
    public static final int MyItemView_leftImg = 0x5ce4;
    public static final int MyItemView_leftImgVisable = 0x5ce5;
    public static final int MyItemView_leftTextColor = 0x5ce6;
    public static final int MyItemView_leftTextVisable = 0x5ce7;
    public static final int MyItemView_leftTexts = 0x5ce8;
    public static final int MyItemView_leftTextsImg = 0x5ce9;
    public static final int MyItemView_middleColor = 0x5cea;
    public static final int MyItemView_middleText = 0x5ceb;
    public static final int MyItemView_middleVisable = 0x5cec;
    public static final int MyItemView_rightEditTextBackground = 0x5ced;
    public static final int MyItemView_rightEditTextHint = 0x5cee;
    public static final int MyItemView_rightEditTextVisable = 0x5cef;
    public static final int MyItemView_rightImg = 0x5cf0;
    public static final int MyItemView_rightImgVisable = 0x5cf1;
    public static final int MyItemView_rightTextColor = 0x5cf2;
    public static final int MyItemView_rightTextVisable = 0x5cf3;
    public static final int MyItemView_rightTexts = 0x5cf4;
    public static final int MyItemView_setEditType = 0x5cf5;
    public static final int MyItemView_setEndVisable = 0x5cf6;
    public static final int MyItemView_setPadding = 0x5cf7;
    /**
     * 23 entries from 0x5cf8 to 0x5d0e: three android_ entries, then 20 unprefixed ones.
     * itemIconPadding 0x5cff and itemIconSize 0x5d00 sit on either side of the rollover into
     * 0x5d00.
     */
    public static final int NavigationView_android_background = 0x5cf8;
    public static final int NavigationView_android_fitsSystemWindows = 0x5cf9;
    public static final int NavigationView_android_maxWidth = 0x5cfa;
    public static final int NavigationView_elevation = 0x5cfb;
    public static final int NavigationView_headerLayout = 0x5cfc;
    public static final int NavigationView_itemBackground = 0x5cfd;
    public static final int NavigationView_itemHorizontalPadding = 0x5cfe;
    public static final int NavigationView_itemIconPadding = 0x5cff;
    public static final int NavigationView_itemIconSize = 0x5d00;
    public static final int NavigationView_itemIconTint = 0x5d01;
    public static final int NavigationView_itemMaxLines = 0x5d02;
    public static final int NavigationView_itemShapeAppearance = 0x5d03;
    public static final int NavigationView_itemShapeAppearanceOverlay = 0x5d04;
    public static final int NavigationView_itemShapeFillColor = 0x5d05;
    public static final int NavigationView_itemShapeInsetBottom = 0x5d06;
    public static final int NavigationView_itemShapeInsetEnd = 0x5d07;
    public static final int NavigationView_itemShapeInsetStart = 0x5d08;
    public static final int NavigationView_itemShapeInsetTop = 0x5d09;
    public static final int NavigationView_itemTextAppearance = 0x5d0a;
    public static final int NavigationView_itemTextColor = 0x5d0b;
    public static final int NavigationView_menu = 0x5d0c;
    public static final int NavigationView_shapeAppearance = 0x5d0d;
    public static final int NavigationView_shapeAppearanceOverlay = 0x5d0e;
    /**
     * Seventeen entries from 0x5d0f to 0x5d1f, declared out of order. Numbering follows
     * case-sensitive sorting: selectTextColor 0x5d16 and selectTextSize 0x5d17 precede
     * selectionDivider 0x5d18 because 'T' sorts before 'i'. divider1 holds the lowest number and
     * virtualButtonPressedDrawable the highest.
     */
    public static final int NumberPicker_internalMaxHeight = 0x5d12;
    public static final int NumberPicker_internalMaxWidth = 0x5d13;
    public static final int NumberPicker_internalMinHeight = 0x5d14;
    public static final int NumberPicker_internalMinWidth = 0x5d15;
    public static final int NumberPicker_internalLayout = 0x5d11;
    public static final int NumberPicker_virtualButtonPressedDrawable = 0x5d1f;
    public static final int NumberPicker_divider1 = 0x5d0f;
    public static final int NumberPicker_selectionDivider = 0x5d18;
    public static final int NumberPicker_selectionDividerHeight = 0x5d19;
    public static final int NumberPicker_selectionDividersDistance = 0x5d1a;
    public static final int NumberPicker_solidColor = 0x5d1c;
    public static final int NumberPicker_hasIconFont = 0x5d10;
    public static final int NumberPicker_selectTextColor = 0x5d16;
    public static final int NumberPicker_unSelectTextColor = 0x5d1d;
    public static final int NumberPicker_selectTextSize = 0x5d17;
    public static final int NumberPicker_unSelectTextSize = 0x5d1e;
    public static final int NumberPicker_selectorMiddleItemIndex = 0x5d1b;
    /**
     * Ten entries from 0x5d20 to 0x5d29, numbered as current, max, reached_*, text_*, unreached_*.
     * unreached_color is declared third but holds the highest number, 0x5d29.
     */
    public static final int NumberProgressBar_progress_current = 0x5d20;
    public static final int NumberProgressBar_progress_max = 0x5d21;
    public static final int NumberProgressBar_progress_unreached_color = 0x5d29;
    public static final int NumberProgressBar_progress_reached_color = 0x5d23;
    public static final int NumberProgressBar_progress_reached_bar_height = 0x5d22;
    public static final int NumberProgressBar_progress_unreached_bar_height = 0x5d28;
    public static final int NumberProgressBar_progress_text_size = 0x5d26;
    public static final int NumberProgressBar_progress_text_color = 0x5d24;
    public static final int NumberProgressBar_progress_text_offset = 0x5d25;
    public static final int NumberProgressBar_progress_text_visibility = 0x5d27;
    /**
     * Two entries: clickAction 0x5d2a and targetId 0x5d2b.
     */
    public static final int OnClick_clickAction = 0x5d2a;
    public static final int OnClick_targetId = 0x5d2b;
    /**
     * Twelve entries from 0x5d2c to 0x5d37. dragDirection, declared third, is the lowest, and
     * touchRegionId the highest. The first two declared, touchAnchorId and touchAnchorSide, sit at
     * 0x5d35 and 0x5d36.
     */
    public static final int OnSwipe_touchAnchorId = 0x5d35;
    public static final int OnSwipe_touchAnchorSide = 0x5d36;
    public static final int OnSwipe_dragDirection = 0x5d2c;
    public static final int OnSwipe_touchRegionId = 0x5d37;
    public static final int OnSwipe_onTouchUp = 0x5d34;
    public static final int OnSwipe_nestedScrollFlags = 0x5d33;
    public static final int OnSwipe_limitBoundsTo = 0x5d2f;
    public static final int OnSwipe_maxAcceleration = 0x5d30;
    public static final int OnSwipe_maxVelocity = 0x5d31;
    public static final int OnSwipe_moveWhenScrollAtTop = 0x5d32;
    public static final int OnSwipe_dragScale = 0x5d2d;
    public static final int OnSwipe_dragThreshold = 0x5d2e;
    /**
     * Fourteen entries from 0x5d38 to 0x5d45: bgDrawable first, then the bottom, left, right and
     * top drawables numbered 1 to 3, with ptzTitle 0x5d3f between left and right.
     */
    public static final int PTZControlView_bgDrawable = 0x5d38;
    public static final int PTZControlView_bottomDrawable1 = 0x5d39;
    public static final int PTZControlView_bottomDrawable2 = 0x5d3a;
    public static final int PTZControlView_bottomDrawable3 = 0x5d3b;
    public static final int PTZControlView_leftDrawable1 = 0x5d3c;
    public static final int PTZControlView_leftDrawable2 = 0x5d3d;
    public static final int PTZControlView_leftDrawable3 = 0x5d3e;
    public static final int PTZControlView_ptzTitle = 0x5d3f;
    public static final int PTZControlView_rightDrawable1 = 0x5d40;
    public static final int PTZControlView_rightDrawable2 = 0x5d41;
    public static final int PTZControlView_rightDrawable3 = 0x5d42;
    public static final int PTZControlView_topDrawable1 = 0x5d43;
    public static final int PTZControlView_topDrawable2 = 0x5d44;
    public static final int PTZControlView_topDrawable3 = 0x5d45;
    /**
     * Twelve entries from 0x5d46 to 0x5d51. The group comes numerically after PTZControlView
     * because uppercase 'T' sorts before 'a'. pstsDividerColor, declared last, holds the lowest
     * number, 0x5d46.
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x5d48;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x5d49;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x5d51;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x5d47;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x5d4e;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x5d4c;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x5d4a;
    public static final int PagerSlidingTabStrip_pstsTabMarginRight = 0x5d4d;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x5d4b;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x5d4f;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x5d50;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x5d46;
    /**
     * Sixteen entries from 0x5d52 to 0x5d61, from ptHasIndicator 0x5d52 to ptUnSelectTextStyle
     * 0x5d61. The indicator entries fill 0x5d53–0x5d59.
     */
    public static final int PagerTab_ptUnSelectTextColor = 0x5d5f;
    public static final int PagerTab_ptUnSelectTextSize = 0x5d60;
    public static final int PagerTab_ptSelectTextColor = 0x5d5a;
    public static final int PagerTab_ptSelectTextSize = 0x5d5b;
    public static final int PagerTab_ptIndicatorMode = 0x5d58;
    public static final int PagerTab_ptIndicatorLineScrollMode = 0x5d56;
    public static final int PagerTab_ptIndicatorLineWidth = 0x5d57;
    public static final int PagerTab_ptIndicatorLineHeight = 0x5d54;
    public static final int PagerTab_ptIndicatorLineRadius = 0x5d55;
    public static final int PagerTab_ptTabToIndicator = 0x5d5d;
    public static final int PagerTab_ptIndicatorToBottom = 0x5d59;
    public static final int PagerTab_ptIndicatorLineColor = 0x5d53;
    public static final int PagerTab_ptHasIndicator = 0x5d52;
    public static final int PagerTab_ptUnSelectTextStyle = 0x5d61;
    public static final int PagerTab_ptSelectTextStyle = 0x5d5c;
    public static final int PagerTab_ptTabToTab = 0x5d5e;
    /**
     * Twenty entries from 0x5d62 to 0x5d75, from wheel_atmospheric up to wheel_visible_item_count.
     * Fields declared side by side, such as wheel_selected_item_position 0x5d73 and
     * wheel_selected_item_text_color 0x5d74, are adjacent only by their sorted names.
     */
    public static final int PanelWheelPicker_wheel_data = 0x5d67;
    public static final int PanelWheelPicker_wheel_item_text_size = 0x5d6f;
    public static final int PanelWheelPicker_wheel_item_text_color = 0x5d6e;
    public static final int PanelWheelPicker_wheel_selected_item_text_color = 0x5d74;
    public static final int PanelWheelPicker_wheel_selected_item_position = 0x5d73;
    public static final int PanelWheelPicker_wheel_same_width = 0x5d72;
    public static final int PanelWheelPicker_wheel_maximum_width_text_position = 0x5d71;
    public static final int PanelWheelPicker_wheel_maximum_width_text = 0x5d70;
    public static final int PanelWheelPicker_wheel_visible_item_count = 0x5d75;
    public static final int PanelWheelPicker_wheel_indicator = 0x5d69;
    public static final int PanelWheelPicker_wheel_indicator_color = 0x5d6a;
    public static final int PanelWheelPicker_wheel_indicator_size = 0x5d6b;
    public static final int PanelWheelPicker_wheel_curtain = 0x5d63;
    public static final int PanelWheelPicker_wheel_curtain_color = 0x5d64;
    public static final int PanelWheelPicker_wheel_atmospheric = 0x5d62;
    public static final int PanelWheelPicker_wheel_cyclic = 0x5d66;
    public static final int PanelWheelPicker_wheel_curved = 0x5d65;
    public static final int PanelWheelPicker_wheel_item_align = 0x5d6c;
    public static final int PanelWheelPicker_wheel_font_path = 0x5d68;
    public static final int PanelWheelPicker_wheel_item_space = 0x5d6d;
    /**
     * The group name itself contains an underscore, PercentLayout_Layout. It has nine entries from
     * 0x5d76 (layout_heightPercent) to 0x5d7e (layout_widthPercent), with the margin entries
     * between.
     */
    public static final int PercentLayout_Layout_layout_widthPercent = 0x5d7e;
    public static final int PercentLayout_Layout_layout_heightPercent = 0x5d76;
    public static final int PercentLayout_Layout_layout_marginPercent = 0x5d7a;
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 0x5d79;
    public static final int PercentLayout_Layout_layout_marginTopPercent = 0x5d7d;
    public static final int PercentLayout_Layout_layout_marginRightPercent = 0x5d7b;
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 0x5d77;
    public static final int PercentLayout_Layout_layout_marginStartPercent = 0x5d7c;
    public static final int PercentLayout_Layout_layout_marginEndPercent = 0x5d78;
    /**
     * Two entries numbered by name: phAccentColor 0x5d7f, then phPrimaryColor 0x5d80.
     */
    public static final int PhoenixHeader_phPrimaryColor = 0x5d80;
    public static final int PhoenixHeader_phAccentColor = 0x5d7f;
    /**
     * Five entries from 0x5d81 to 0x5d85, sorted as DescribeText, DescribeTextColor,
     * DescribeTextSize, PlaySrc, ShowPhotoSrc.
     */
    public static final int PhotoGalleryView_ShowPhotoSrc = 0x5d85;
    public static final int PhotoGalleryView_PlaySrc = 0x5d84;
    public static final int PhotoGalleryView_DescribeText = 0x5d81;
    public static final int PhotoGalleryView_DescribeTextColor = 0x5d82;
    public static final int PhotoGalleryView_DescribeTextSize = 0x5d83;
    /**
     * Six entries from 0x5d86 to 0x5d8b. controller_layout_id here is 0x5d86, while
     * PlayerView_controller_layout_id is 0x5d8d, so same-named attributes in the two player groups
     * differ.
     */
    public static final int PlayerControlView_controller_layout_id = 0x5d86;
    public static final int PlayerControlView_repeat_toggle_modes = 0x5d88;
    public static final int PlayerControlView_show_shuffle_button = 0x5d8a;
    public static final int PlayerControlView_show_timeout = 0x5d8b;
    public static final int PlayerControlView_rewind_increment = 0x5d89;
    public static final int PlayerControlView_fastforward_increment = 0x5d87;
    /**
     * Eighteen entries from 0x5d8c to 0x5d9d. auto_show has the lowest number and use_controller
     * the highest.
     */
    public static final int PlayerView_default_artwork = 0x5d8e;
    public static final int PlayerView_use_artwork = 0x5d9c;
    public static final int PlayerView_use_controller = 0x5d9d;
    public static final int PlayerView_surface_type = 0x5d9b;
    public static final int PlayerView_resize_mode = 0x5d95;
    public static final int PlayerView_shutter_background_color = 0x5d9a;
    public static final int PlayerView_player_layout_id = 0x5d93;
    public static final int PlayerView_controller_layout_id = 0x5d8d;
    public static final int PlayerView_keep_content_on_player_reset = 0x5d92;
    public static final int PlayerView_hide_during_ads = 0x5d90;
    public static final int PlayerView_hide_on_touch = 0x5d91;
    public static final int PlayerView_auto_show = 0x5d8c;
    public static final int PlayerView_show_buffering = 0x5d97;
    public static final int PlayerView_show_shuffle_button = 0x5d98;
    public static final int PlayerView_show_timeout = 0x5d99;
    public static final int PlayerView_repeat_toggle_modes = 0x5d94;
    public static final int PlayerView_rewind_increment = 0x5d96;
    public static final int PlayerView_fastforward_increment = 0x5d8f;
    /**
     * PopupWindow takes three slots, 0x5d9e–0x5da0. PopupWindowBackgroundState is a separate
     * one-entry group at 0x5da1.
     */
    public static final int PopupWindow_android_popupBackground = 0x5d9e;
    public static final int PopupWindow_android_popupAnimationStyle = 0x5d9f;
    public static final int PopupWindow_overlapAnchor = 0x5da0;
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x5da1;
    /**
     * Ten entries from 0x5da2 to 0x5dab, from matProg_barColor up to matProg_spinSpeed.
     */
    public static final int ProgressWheel_matProg_linearProgress = 0x5da7;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 0x5da3;
    public static final int ProgressWheel_matProg_circleRadius = 0x5da5;
    public static final int ProgressWheel_matProg_progressIndeterminate = 0x5da8;
    public static final int ProgressWheel_matProg_barWidth = 0x5da4;
    public static final int ProgressWheel_matProg_barColor = 0x5da2;
    public static final int ProgressWheel_matProg_rimWidth = 0x5daa;
    public static final int ProgressWheel_matProg_rimColor = 0x5da9;
    public static final int ProgressWheel_matProg_spinSpeed = 0x5dab;
    public static final int ProgressWheel_matProg_fillRadius = 0x5da6;
    /**
     * PropertyAnimator takes 0x5dac–0x5dad. PropertySet follows at 0x5dae–0x5db2, with its
     * android_ entries first (visibility before alpha).
     */
    public static final int PropertyAnimator_android_propertyName = 0x5dac;
    public static final int PropertyAnimator_vc_pathData = 0x5dad;
    public static final int PropertySet_android_visibility = 0x5dae;
    public static final int PropertySet_android_alpha = 0x5daf;
    public static final int PropertySet_layout_constraintTag = 0x5db0;
    public static final int PropertySet_motionProgress = 0x5db1;
    public static final int PropertySet_visibilityMode = 0x5db2;
    /**
     * Declared before RNContainer, but numbered 0x5dd6–0x5dd7, after RadioButtonDrawable, because
     * case-sensitive order puts RNContainer and RTextView ahead of names starting with "Ra".
     */
    public static final int RangeSlider_minSeparation = 0x5dd6;
    public static final int RangeSlider_values = 0x5dd7;
    /**
     * Single entry 0x5db3, the first of the R-prefixed groups by number.
     */
    public static final int RNContainer_debuggable = 0x5db3;
    /**
     * 26 entries from 0x5db4 to 0x5dcd. They break down as 3 background_, 8 border_, 5
     * corner_radius, 6 icon_ and 4 text_ entries, giving 3+8+5+6+4 = 26.
     */
    public static final int RTextView_background_normal = 0x5db4;
    public static final int RTextView_background_pressed = 0x5db5;
    public static final int RTextView_background_unable = 0x5db6;
    public static final int RTextView_border_color_normal = 0x5db7;
    public static final int RTextView_border_color_pressed = 0x5db8;
    public static final int RTextView_border_color_unable = 0x5db9;
    public static final int RTextView_border_dash_gap = 0x5dba;
    public static final int RTextView_border_dash_width = 0x5dbb;
    public static final int RTextView_border_width_normal = 0x5dbc;
    public static final int RTextView_border_width_pressed = 0x5dbd;
    public static final int RTextView_border_width_unable = 0x5dbe;
    public static final int RTextView_corner_radius = 0x5dbf;
    public static final int RTextView_corner_radius_bottom_left = 0x5dc0;
    public static final int RTextView_corner_radius_bottom_right = 0x5dc1;
    public static final int RTextView_corner_radius_top_left = 0x5dc2;
    public static final int RTextView_corner_radius_top_right = 0x5dc3;
    public static final int RTextView_icon_direction = 0x5dc4;
    public static final int RTextView_icon_height = 0x5dc5;
    public static final int RTextView_icon_src_normal = 0x5dc6;
    public static final int RTextView_icon_src_pressed = 0x5dc7;
    public static final int RTextView_icon_src_unable = 0x5dc8;
    public static final int RTextView_icon_width = 0x5dc9;
    public static final int RTextView_text_color_normal = 0x5dca;
    public static final int RTextView_text_color_pressed = 0x5dcb;
    public static final int RTextView_text_color_unable = 0x5dcc;
    public static final int RTextView_text_typeface = 0x5dcd;
    /**
     * Single entry 0x5dce, placed between RTextView's last value and RadioButtonDrawable's first.
     */
    public static final int RadialViewGroup_materialCircleRadius = 0x5dce;
    /**
     * Seven entries from 0x5dcf to 0x5dd5. rbd_width, declared second, holds the highest number,
     * 0x5dd5.
     */
    public static final int RadioButtonDrawable_rbd_animDuration = 0x5dcf;
    public static final int RadioButtonDrawable_rbd_width = 0x5dd5;
    public static final int RadioButtonDrawable_rbd_height = 0x5dd0;
    public static final int RadioButtonDrawable_rbd_radius = 0x5dd2;
    public static final int RadioButtonDrawable_rbd_innerRadius = 0x5dd1;
    public static final int RadioButtonDrawable_rbd_strokeSize = 0x5dd4;
    public static final int RadioButtonDrawable_rbd_strokeColor = 0x5dd3;
    /**
     * Three entries, 0x5dd8–0x5dda, the highest numbers in the table. The set ends at 0x5dda, with
     * the spelling duartion kept as declared.
     */
    public static final int RectLoadingView_color = 0x5dd8;
    public static final int RectLoadingView_count = 0x5dd9;
    public static final int RectLoadingView_duartion = 0x5dda;
  }
}
