/*
 * Holds integer constants under one nested class, each named for a view or component and one of
 * its attributes, so other code can refer to an attribute by a fixed name instead of a bare
 * number. There are no methods and no mutable state. Every member is a public static final int set
 * from a literal, which makes it a compile-time constant that the Java compiler copies into each
 * class that uses it, so a changed value reaches a caller only after that caller is recompiled.
 * Values run from 22741 to 23300, and from 23052 upward they form one unbroken run across all
 * groups.
 */
package com.sytenia.smarthome;

/**
 * 定义资源文件内容
 */
public final class R2 {
    /**
     * Being a static nested class, its members are reached as R2.styleable.NAME without any R2
     * instance. Being final, it cannot be subclassed to add or shadow constants. The lowercase
     * name stays as it is, and renaming it changes every qualified reference to these constants.
     */
    public static final class styleable {
        /**
         * The Constraint group spans 22741 to 22847, but its first ten android_ entries are not
         * declared in value order. For example, rotationX here is 22760, while visibility two
         * lines below is 22741, the smallest value in the class. Anything that assumes declaration
         * order equals numeric order, such as a sorted table built by reading these fields from
         * top to bottom, has to sort by value first.
         */
        public static final int Constraint_android_rotationX = 22760;
        public static final int Constraint_android_rotationY = 22761;
        /**
         * No constant in this class takes 22742 through 22752, so after this value the next
         * Constraint value is 22753, held by transformPivotX below.
         */
        public static final int Constraint_android_visibility = 22741;
        public static final int Constraint_android_scaleX = 22757;
        public static final int Constraint_android_scaleY = 22758;
        /**
         * transformPivotX, transformPivotY, translationX and translationY take 22753 to 22756, and
         * scaleX and scaleY above take 22757 and 22758. No constant uses 22759, and rotationX
         * resumes at 22760.
         */
        public static final int Constraint_android_transformPivotX = 22753;
        public static final int Constraint_android_transformPivotY = 22754;
        public static final int Constraint_android_translationX = 22755;
        public static final int Constraint_android_translationY = 22756;
        /**
         * translationZ is 22764, so 22762 and 22763 are used by no constant here.
         * animate_relativeTo at 22766 likewise leaves 22765 unused. Because every value in the
         * class is distinct, a switch over these constants compiles without duplicate case labels,
         * and a new constant must keep that property.
         */
        public static final int Constraint_android_translationZ = 22764;
        public static final int Constraint_animate_relativeTo = 22766;
        /**
         * From barrierAllowsGoneWidgets at 22767 to visibilityMode at 22847 the values rise by
         * exactly one per line: 81 constants with no gap. Inserting a line in the middle without
         * renumbering everything after it would either repeat a value or break the run.
         */
        public static final int Constraint_barrierAllowsGoneWidgets = 22767;
        public static final int Constraint_barrierDirection = 22768;
        public static final int Constraint_barrierMargin = 22769;
        public static final int Constraint_chainUseRtl = 22770;
        public static final int Constraint_constraint_referenced_ids = 22771;
        public static final int Constraint_drawPath = 22772;
        public static final int Constraint_flow_firstHorizontalBias = 22773;
        public static final int Constraint_flow_firstHorizontalStyle = 22774;
        public static final int Constraint_flow_firstVerticalBias = 22775;
        public static final int Constraint_flow_firstVerticalStyle = 22776;
        public static final int Constraint_flow_horizontalAlign = 22777;
        public static final int Constraint_flow_horizontalBias = 22778;
        public static final int Constraint_flow_horizontalGap = 22779;
        public static final int Constraint_flow_horizontalStyle = 22780;
        public static final int Constraint_flow_lastHorizontalBias = 22781;
        public static final int Constraint_flow_lastHorizontalStyle = 22782;
        public static final int Constraint_flow_lastVerticalBias = 22783;
        public static final int Constraint_flow_lastVerticalStyle = 22784;
        public static final int Constraint_flow_maxElementsWrap = 22785;
        public static final int Constraint_flow_verticalAlign = 22786;
        public static final int Constraint_flow_verticalBias = 22787;
        public static final int Constraint_flow_verticalGap = 22788;
        public static final int Constraint_flow_verticalStyle = 22789;
        public static final int Constraint_flow_wrapMode = 22790;
        public static final int Constraint_layout_constrainedHeight = 22791;
        public static final int Constraint_layout_constrainedWidth = 22792;
        /**
         * The four side attributes each come as a creator entry plus one or two toXOf entries,
         * each with its own value. For example, Top_creator, Top_toBottomOf and Top_toTopOf are
         * 22823, 22824 and 22825. Code must name the exact constant and must not derive one from
         * another by arithmetic, because the spacing depends only on where a name falls in the
         * list.
         */
        public static final int Constraint_layout_constraintBaseline_creator = 22793;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 22794;
        public static final int Constraint_layout_constraintBottom_creator = 22795;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 22796;
        public static final int Constraint_layout_constraintBottom_toTopOf = 22797;
        public static final int Constraint_layout_constraintCircle = 22798;
        public static final int Constraint_layout_constraintCircleAngle = 22799;
        public static final int Constraint_layout_constraintCircleRadius = 22800;
        public static final int Constraint_layout_constraintDimensionRatio = 22801;
        public static final int Constraint_layout_constraintEnd_toEndOf = 22802;
        public static final int Constraint_layout_constraintEnd_toStartOf = 22803;
        public static final int Constraint_layout_constraintGuide_begin = 22804;
        public static final int Constraint_layout_constraintGuide_end = 22805;
        public static final int Constraint_layout_constraintGuide_percent = 22806;
        public static final int Constraint_layout_constraintHeight_default = 22807;
        public static final int Constraint_layout_constraintHeight_max = 22808;
        public static final int Constraint_layout_constraintHeight_min = 22809;
        public static final int Constraint_layout_constraintHeight_percent = 22810;
        public static final int Constraint_layout_constraintHorizontal_bias = 22811;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 22812;
        public static final int Constraint_layout_constraintHorizontal_weight = 22813;
        public static final int Constraint_layout_constraintLeft_creator = 22814;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 22815;
        public static final int Constraint_layout_constraintLeft_toRightOf = 22816;
        public static final int Constraint_layout_constraintRight_creator = 22817;
        public static final int Constraint_layout_constraintRight_toLeftOf = 22818;
        public static final int Constraint_layout_constraintRight_toRightOf = 22819;
        public static final int Constraint_layout_constraintStart_toEndOf = 22820;
        public static final int Constraint_layout_constraintStart_toStartOf = 22821;
        public static final int Constraint_layout_constraintTag = 22822;
        public static final int Constraint_layout_constraintTop_creator = 22823;
        public static final int Constraint_layout_constraintTop_toBottomOf = 22824;
        public static final int Constraint_layout_constraintTop_toTopOf = 22825;
        public static final int Constraint_layout_constraintVertical_bias = 22826;
        public static final int Constraint_layout_constraintVertical_chainStyle = 22827;
        public static final int Constraint_layout_constraintVertical_weight = 22828;
        public static final int Constraint_layout_constraintWidth_default = 22829;
        public static final int Constraint_layout_constraintWidth_max = 22830;
        public static final int Constraint_layout_constraintWidth_min = 22831;
        public static final int Constraint_layout_constraintWidth_percent = 22832;
        public static final int Constraint_layout_editor_absoluteX = 22833;
        public static final int Constraint_layout_editor_absoluteY = 22834;
        public static final int Constraint_layout_goneMarginBottom = 22835;
        public static final int Constraint_layout_goneMarginEnd = 22836;
        public static final int Constraint_layout_goneMarginLeft = 22837;
        public static final int Constraint_layout_goneMarginRight = 22838;
        public static final int Constraint_layout_goneMarginStart = 22839;
        public static final int Constraint_layout_goneMarginTop = 22840;
        public static final int Constraint_motionProgress = 22841;
        public static final int Constraint_motionStagger = 22842;
        public static final int Constraint_pathMotionArc = 22843;
        public static final int Constraint_pivotAnchor = 22844;
        public static final int Constraint_transitionEasing = 22845;
        public static final int Constraint_transitionPathRotate = 22846;
        /**
         * visibilityMode at 22847 is the highest Constraint value. The next value declared, 23052,
         * belongs to CoordinatorLayout, so no constant in this class uses 22848 through 23051.
         */
        public static final int Constraint_visibilityMode = 22847;
        /**
         * The seven CoordinatorLayout_Layout_ entries take 23054 through 23060 and are declared
         * before the two plain CoordinatorLayout_ entries at 23052 and 23053. Together the nine
         * values fill 23052 to 23060 without a gap; only their declaration order differs from
         * their numeric order.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 23054;
        public static final int CoordinatorLayout_Layout_layout_anchor = 23055;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 23056;
        public static final int CoordinatorLayout_Layout_layout_behavior = 23057;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 23058;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 23059;
        public static final int CoordinatorLayout_Layout_layout_keyline = 23060;
        /**
         * keylines at 23052 starts the unbroken run. From here to GradientColorItem_android_offset
         * at 23300, every integer is used exactly once, which makes 249 constants in all.
         */
        public static final int CoordinatorLayout_keylines = 23052;
        public static final int CoordinatorLayout_statusBarBackground = 23053;
        /**
         * CropImageView starts at 23061, one past the last CoordinatorLayout_Layout value. The run
         * carries straight across group boundaries: each group's first value is the previous
         * group's last value plus one.
         */
        public static final int CropImageView_cropBorderColor = 23061;
        public static final int CropImageView_cropBorderWidth = 23062;
        public static final int CropImageView_cropFocusHeight = 23063;
        public static final int CropImageView_cropFocusWidth = 23064;
        public static final int CropImageView_cropMaskColor = 23065;
        public static final int CropImageView_cropStyle = 23066;
        public static final int CustomAttribute_attributeName = 23067;
        public static final int CustomAttribute_customBoolean = 23068;
        public static final int CustomAttribute_customColorDrawableValue = 23069;
        public static final int CustomAttribute_customColorValue = 23070;
        public static final int CustomAttribute_customDimension = 23071;
        public static final int CustomAttribute_customFloatValue = 23072;
        public static final int CustomAttribute_customIntegerValue = 23073;
        public static final int CustomAttribute_customPixelDimension = 23074;
        public static final int CustomAttribute_customStringValue = 23075;
        public static final int CustomStatusView_csvSize = 23076;
        public static final int CustomStatusView_csvStrokeColor = 23077;
        public static final int CustomStatusView_csvStrokeWidth = 23078;
        /**
         * These four suffixes, like the Dialog ones below, begin with an uppercase letter. Java
         * identifiers are case-sensitive, so a reference has to match this spelling exactly.
         */
        public static final int CutOutView_CenterColor = 23079;
        public static final int CutOutView_DownloadBgColor = 23080;
        public static final int CutOutView_DownloadProgressColor = 23081;
        public static final int CutOutView_TouchColor = 23082;
        public static final int DebugLayout_bonePluginAPIDemo = 23083;
        public static final int DebugLayout_bonePluginUIDemo = 23084;
        public static final int DebugLayout_title = 23085;
        public static final int DebugLayout_titleFontSize = 23086;
        /**
         * DefaultTimeBar holds 13 constants, 23087 to 23099, in alphabetical order of suffix. That
         * order places scrubber_drawable at 23096 between scrubber_dragged_size at 23095 and
         * scrubber_enabled_size at 23097, so related sizes are not grouped together.
         */
        public static final int DefaultTimeBar_ad_marker_color = 23087;
        public static final int DefaultTimeBar_ad_marker_width = 23088;
        public static final int DefaultTimeBar_bar_height = 23089;
        public static final int DefaultTimeBar_buffered_color = 23090;
        public static final int DefaultTimeBar_played_ad_marker_color = 23091;
        public static final int DefaultTimeBar_played_color = 23092;
        public static final int DefaultTimeBar_scrubber_color = 23093;
        public static final int DefaultTimeBar_scrubber_disabled_size = 23094;
        public static final int DefaultTimeBar_scrubber_dragged_size = 23095;
        public static final int DefaultTimeBar_scrubber_drawable = 23096;
        public static final int DefaultTimeBar_scrubber_enabled_size = 23097;
        public static final int DefaultTimeBar_touch_target_height = 23098;
        public static final int DefaultTimeBar_unplayed_color = 23099;
        public static final int DeleteToTrashView_trashClose = 23100;
        public static final int DeleteToTrashView_trashOpen = 23101;
        public static final int Dialog_DialogSpotColor = 23102;
        public static final int Dialog_DialogSpotCount = 23103;
        public static final int Dialog_DialogTitleAppearance = 23104;
        public static final int Dialog_DialogTitleText = 23105;
        /**
         * DonutProgress holds 18 constants, 23106 to 23123. Its finished and unfinished pairs are
         * far apart: finished_color is 23108 while unfinished_color is 23122, because the suffixes
         * are ordered alphabetically and not by meaning.
         */
        public static final int DonutProgress_donut_background_color = 23106;
        public static final int DonutProgress_donut_circle_starting_degree = 23107;
        public static final int DonutProgress_donut_finished_color = 23108;
        public static final int DonutProgress_donut_finished_stroke_width = 23109;
        public static final int DonutProgress_donut_inner_bottom_text = 23110;
        public static final int DonutProgress_donut_inner_bottom_text_color = 23111;
        public static final int DonutProgress_donut_inner_bottom_text_size = 23112;
        public static final int DonutProgress_donut_inner_drawable = 23113;
        public static final int DonutProgress_donut_max = 23114;
        public static final int DonutProgress_donut_prefix_text = 23115;
        public static final int DonutProgress_donut_progress = 23116;
        public static final int DonutProgress_donut_show_text = 23117;
        public static final int DonutProgress_donut_suffix_text = 23118;
        public static final int DonutProgress_donut_text = 23119;
        public static final int DonutProgress_donut_text_color = 23120;
        public static final int DonutProgress_donut_text_size = 23121;
        public static final int DonutProgress_donut_unfinished_color = 23122;
        public static final int DonutProgress_donut_unfinished_stroke_width = 23123;
        public static final int DrawGeometry_geometry_type = 23124;
        public static final int DrawGeometry_line_color = 23125;
        public static final int DrawGeometry_rotate_ico = 23126;
        public static final int DrawableTextView_bottomDrawable = 23127;
        public static final int DrawableTextView_bottomDrawableHeight = 23128;
        public static final int DrawableTextView_bottomDrawableWidth = 23129;
        public static final int DrawableTextView_leftDrawable = 23130;
        public static final int DrawableTextView_leftDrawableHeight = 23131;
        public static final int DrawableTextView_leftDrawableWidth = 23132;
        public static final int DrawableTextView_rightDrawable = 23133;
        public static final int DrawableTextView_rightDrawableHeight = 23134;
        public static final int DrawableTextView_rightDrawableWidth = 23135;
        public static final int DrawableTextView_topDrawable = 23136;
        public static final int DrawableTextView_topDrawableHeight = 23137;
        public static final int DrawableTextView_topDrawableWidth = 23138;
        /**
         * Generic suffixes such as color and thickness repeat across groups under different
         * prefixes. For example, DrawerArrowToggle_color is 23142 while DrawGeometry_line_color is
         * 23125. The prefix therefore fixes the value, and picking the wrong group still compiles.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 23139;
        public static final int DrawerArrowToggle_arrowShaftLength = 23140;
        public static final int DrawerArrowToggle_barLength = 23141;
        public static final int DrawerArrowToggle_color = 23142;
        public static final int DrawerArrowToggle_drawableSize = 23143;
        public static final int DrawerArrowToggle_gapBetweenBars = 23144;
        public static final int DrawerArrowToggle_spinBars = 23145;
        public static final int DrawerArrowToggle_thickness = 23146;
        public static final int DropBoxHeader_dhDrawable1 = 23147;
        public static final int DropBoxHeader_dhDrawable2 = 23148;
        public static final int DropBoxHeader_dhDrawable3 = 23149;
        /**
         * ExtendedFloatingActionButton_elevation is 23151 and FloatingActionButton_elevation
         * further down is 23201. Two constants with the same suffix are never the same number
         * here, so code reading the elevation of one widget must use that widget's prefix.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 23150;
        public static final int ExtendedFloatingActionButton_elevation = 23151;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 23152;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 23153;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 23154;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 23155;
        /**
         * The two Behavior_Layout_ entries follow the main ExtendedFloatingActionButton group
         * directly, at 23156 and 23157. The similarly named
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 23214, a different value.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 23156;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 23157;
        /**
         * FeedBackItemView holds 18 constants, 23158 to 23175. Several suffixes carry spellings
         * such as Visable and Defalut, and any reference has to repeat them character for
         * character.
         */
        public static final int FeedBackItemView_leftInputFeedBackText = 23158;
        public static final int FeedBackItemView_leftInputFeedBackTextColor = 23159;
        public static final int FeedBackItemView_leftInputFeedBackTextImg = 23160;
        public static final int FeedBackItemView_leftInputFeedBackTextVisable = 23161;
        public static final int FeedBackItemView_mustFillInFeedBackText = 23162;
        public static final int FeedBackItemView_mustFillInFeedBackTextColor = 23163;
        public static final int FeedBackItemView_mustFillInFeedBackTextVisable = 23164;
        public static final int FeedBackItemView_rightInputEditTextFeedBackBackground = 23165;
        public static final int FeedBackItemView_rightInputEditTextFeedBackDefalut = 23166;
        public static final int FeedBackItemView_rightInputEditTextFeedBackHint = 23167;
        public static final int FeedBackItemView_rightInputEditTextFeedBackVisable = 23168;
        public static final int FeedBackItemView_rightInputFeedBackImg = 23169;
        public static final int FeedBackItemView_rightInputImgFeedBackVisable = 23170;
        public static final int FeedBackItemView_rightTextFeedBackBackground = 23171;
        public static final int FeedBackItemView_rightTextFeedBackHint = 23172;
        public static final int FeedBackItemView_rightTextFeedBackVisable = 23173;
        public static final int FeedBackItemView_setFeedBackInputEditType = 23174;
        public static final int FeedBackItemView_setFeedBackInputEndVisable = 23175;
        /**
         * FlexboxLayout has 11 container entries, 23176 to 23186, followed by 10 Layout_ entries,
         * 23187 to 23196. Unlike CoordinatorLayout, the plain group comes first here, so
         * declaration order and value order agree.
         */
        public static final int FlexboxLayout_alignContent = 23176;
        public static final int FlexboxLayout_alignItems = 23177;
        public static final int FlexboxLayout_dividerDrawable = 23178;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 23179;
        public static final int FlexboxLayout_dividerDrawableVertical = 23180;
        public static final int FlexboxLayout_flexDirection = 23181;
        public static final int FlexboxLayout_flexWrap = 23182;
        public static final int FlexboxLayout_justifyContent = 23183;
        public static final int FlexboxLayout_showDivider = 23184;
        public static final int FlexboxLayout_showDividerHorizontal = 23185;
        public static final int FlexboxLayout_showDividerVertical = 23186;
        public static final int FlexboxLayout_Layout_layout_alignSelf = 23187;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 23188;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 23189;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 23190;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 23191;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 23192;
        public static final int FlexboxLayout_Layout_layout_minHeight = 23193;
        public static final int FlexboxLayout_Layout_layout_minWidth = 23194;
        public static final int FlexboxLayout_Layout_layout_order = 23195;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 23196;
        /**
         * FloatingActionButton spans 23197 to 23214, 18 constants, with its single android_ entry
         * first at 23197 and its Behavior_Layout_ entry last.
         */
        public static final int FloatingActionButton_android_enabled = 23197;
        public static final int FloatingActionButton_backgroundTint = 23198;
        public static final int FloatingActionButton_backgroundTintMode = 23199;
        public static final int FloatingActionButton_borderWidth = 23200;
        public static final int FloatingActionButton_elevation = 23201;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 23202;
        public static final int FloatingActionButton_fabCustomSize = 23203;
        public static final int FloatingActionButton_fabSize = 23204;
        public static final int FloatingActionButton_hideMotionSpec = 23205;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 23206;
        public static final int FloatingActionButton_maxImageSize = 23207;
        public static final int FloatingActionButton_pressedTranslationZ = 23208;
        public static final int FloatingActionButton_rippleColor = 23209;
        public static final int FloatingActionButton_shapeAppearance = 23210;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 23211;
        public static final int FloatingActionButton_showMotionSpec = 23212;
        public static final int FloatingActionButton_useCompatPadding = 23213;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 23214;
        public static final int FlowLayout_itemSpacing = 23215;
        public static final int FlowLayout_lineSpacing = 23216;
        /**
         * FontFamily takes seven values, 23217 to 23223, all fontProvider entries in alphabetical
         * order.
         */
        public static final int FontFamily_fontProviderAuthority = 23217;
        public static final int FontFamily_fontProviderCerts = 23218;
        public static final int FontFamily_fontProviderFetchStrategy = 23219;
        public static final int FontFamily_fontProviderFetchTimeout = 23220;
        public static final int FontFamily_fontProviderPackage = 23221;
        public static final int FontFamily_fontProviderQuery = 23222;
        public static final int FontFamily_fontProviderSystemFontFamily = 23223;
        /**
         * FontFamilyFont declares the same five suffixes twice: android_ forms at 23224 to 23228
         * and plain forms at 23229 to 23233. For example, android_fontWeight is 23225 while
         * fontWeight is 23232, so the two spellings are distinct values and cannot stand in for
         * each other. The android_ forms are not alphabetical, while the plain forms are.
         */
        public static final int FontFamilyFont_android_font = 23224;
        public static final int FontFamilyFont_android_fontWeight = 23225;
        public static final int FontFamilyFont_android_fontStyle = 23226;
        public static final int FontFamilyFont_android_ttcIndex = 23227;
        public static final int FontFamilyFont_android_fontVariationSettings = 23228;
        public static final int FontFamilyFont_font = 23229;
        public static final int FontFamilyFont_fontStyle = 23230;
        public static final int FontFamilyFont_fontVariationSettings = 23231;
        public static final int FontFamilyFont_fontWeight = 23232;
        public static final int FontFamilyFont_ttcIndex = 23233;
        public static final int ForegroundLinearLayout_android_foreground = 23234;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 23235;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 23236;
        /**
         * Fragment_android_name, id and tag take 23237 to 23239. FragmentContainerView's name and
         * tag follow at 23240 and 23241, and that group has no id entry. Fragment_android_name and
         * FragmentContainerView_android_name therefore differ by three.
         */
        public static final int Fragment_android_name = 23237;
        public static final int Fragment_android_id = 23238;
        public static final int Fragment_android_tag = 23239;
        public static final int FragmentContainerView_android_name = 23240;
        public static final int FragmentContainerView_android_tag = 23241;
        /**
         * FunGameHitBlockHeader holds only two values, 23242 and 23243, and FunGameView continues
         * at 23244 with 14 constants up to 23257.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 23242;
        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 23243;
        public static final int FunGameView_fghBackColor = 23244;
        public static final int FunGameView_fghLeftColor = 23245;
        public static final int FunGameView_fghMaskTextBottom = 23246;
        public static final int FunGameView_fghMaskTextSizeBottom = 23247;
        public static final int FunGameView_fghMaskTextSizeTop = 23248;
        public static final int FunGameView_fghMaskTextTop = 23249;
        public static final int FunGameView_fghMaskTextTopPull = 23250;
        public static final int FunGameView_fghMaskTextTopRelease = 23251;
        public static final int FunGameView_fghMiddleColor = 23252;
        public static final int FunGameView_fghRightColor = 23253;
        public static final int FunGameView_fghTextGameOver = 23254;
        public static final int FunGameView_fghTextLoading = 23255;
        public static final int FunGameView_fghTextLoadingFailed = 23256;
        public static final int FunGameView_fghTextLoadingFinished = 23257;
        /**
         * GenericDraweeHierarchy is the largest group after Constraint, with 29 constants from
         * 23258 to 23286.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 23258;
        public static final int GenericDraweeHierarchy_backgroundImage = 23259;
        public static final int GenericDraweeHierarchy_fadeDuration = 23260;
        public static final int GenericDraweeHierarchy_failureImage = 23261;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 23262;
        public static final int GenericDraweeHierarchy_overlayImage = 23263;
        public static final int GenericDraweeHierarchy_placeholderImage = 23264;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 23265;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 23266;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 23267;
        public static final int GenericDraweeHierarchy_progressBarImage = 23268;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 23269;
        public static final int GenericDraweeHierarchy_retryImage = 23270;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 23271;
        public static final int GenericDraweeHierarchy_roundAsCircle = 23272;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 23273;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 23274;
        public static final int GenericDraweeHierarchy_roundBottomRight = 23275;
        public static final int GenericDraweeHierarchy_roundBottomStart = 23276;
        public static final int GenericDraweeHierarchy_roundTopEnd = 23277;
        public static final int GenericDraweeHierarchy_roundTopLeft = 23278;
        public static final int GenericDraweeHierarchy_roundTopRight = 23279;
        public static final int GenericDraweeHierarchy_roundTopStart = 23280;
        /**
         * The round entries follow character-code order, in which uppercase sorts before
         * lowercase. roundWithOverlayColor, at 23281, therefore comes before roundedCornerRadius
         * at 23282, since W precedes e, and roundingBorderColor follows at 23283 since e precedes
         * i.
         */
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 23281;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 23282;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 23283;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 23284;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 23285;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 23286;
        /**
         * GradientColor holds 12 android_ constants, 23287 to 23298, in an order that is neither
         * alphabetical nor paired. For example, startColor is 23287 and endColor is 23288, but
         * centerColor sits at 23294 between tileMode and startX.
         */
        public static final int GradientColor_android_startColor = 23287;
        public static final int GradientColor_android_endColor = 23288;
        public static final int GradientColor_android_type = 23289;
        public static final int GradientColor_android_centerX = 23290;
        public static final int GradientColor_android_centerY = 23291;
        public static final int GradientColor_android_gradientRadius = 23292;
        public static final int GradientColor_android_tileMode = 23293;
        public static final int GradientColor_android_centerColor = 23294;
        public static final int GradientColor_android_startX = 23295;
        public static final int GradientColor_android_startY = 23296;
        public static final int GradientColor_android_endX = 23297;
        public static final int GradientColor_android_endY = 23298;
        public static final int GradientColorItem_android_color = 23299;
        /**
         * offset at 23300 is the largest value in the class. A constant appended after it keeps
         * the run unbroken only if it takes 23301, and any other value must still differ from all
         * 337 values already declared.
         */
        public static final int GradientColorItem_android_offset = 23300;
    }
}
