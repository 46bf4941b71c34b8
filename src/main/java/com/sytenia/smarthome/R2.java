/*
 * Named int constants grouped by resource kind in static nested classes (styleable, style, string,
 * layout, integer, id, attr, color, bool). Every field is static final with a literal initializer,
 * so each is a compile-time constant that javac copies into any class reading it.
 */
package com.sytenia.smarthome;

public final class R2 {

  public static final class styleable {

    /**
     * First of the five ColorSeekBar constants, which occupy 22648 to 22652 one step apart; 22648
     * is also the smallest value anywhere in the class, and the group's last member,
     * ColorSeekBar_csb_value, sits 4 above it.
     */
    public static final int ColorSeekBar_csb_min =
      22648;

    public static final int ColorSeekBar_csb_scale =
      22649;

    public static final int ColorSeekBar_csb_step =
      22650;

    public static final int ColorSeekBar_csb_unit =
      22651;

    /**
     * Ends the ColorSeekBar run at 22652; the next declared constant takes 22653, so the groups
     * continue one shared sequence instead of each starting a fresh count.
     */
    public static final int ColorSeekBar_csb_value =
      22652;

    /**
     * Opens the three ColorStateListItem constants at 22653 to 22655; android_color is both
     * declared and numbered before android_alpha, so values in this group do not follow
     * alphabetical order of the suffixes.
     */
    public static final int ColorStateListItem_android_color =
      22653;

    public static final int ColorStateListItem_android_alpha =
      22654;

    /**
     * Holds 22655, one above ColorStateListItem_android_alpha at 22654; the two are separate
     * constants, so the android_ part of a name is part of its identity and must be kept when
     * choosing which one to read.
     */
    public static final int ColorStateListItem_alpha =
      22655;

    /**
     * Starts the 79 CommonTextView constants, 22656 to 22734, each one above the one declared
     * before it, so the k-th member counting from 0 holds 22656 + k; for example cCenterTextColor
     * is member k = 16 and holds 22672.
     */
    public static final int CommonTextView_cBackgroundColor =
      22656;

    public static final int CommonTextView_cBackgroundDrawableRes =
      22657;

    public static final int CommonTextView_cBothDividerLineMarginLeft =
      22658;

    public static final int CommonTextView_cBothDividerLineMarginRight =
      22659;

    /**
     * The bottom divider has an LR constant at 22660 next to its Left and Right ones at 22661 and
     * 22662, and the top divider repeats the pattern at 22731 to 22733; the LR value is its own
     * number, not derived from the pair's values.
     */
    public static final int CommonTextView_cBottomDividerLineMarginLR =
      22660;

    public static final int CommonTextView_cBottomDividerLineMarginLeft =
      22661;

    public static final int CommonTextView_cBottomDividerLineMarginRight =
      22662;

    public static final int CommonTextView_cCenterBottomTextColor =
      22663;

    public static final int CommonTextView_cCenterBottomTextSize =
      22664;

    public static final int CommonTextView_cCenterBottomTextString =
      22665;

    /**
     * The center-position constants run from 22663 to 22683, 21 values: the 19 text, icon,
     * gravity, spacing, clickable and padding entries that the right side also has, plus
     * cCenterSpaceHeight and cCenterViewMarginLeft.
     */
    public static final int CommonTextView_cCenterIconDrawablePadding =
      22666;

    public static final int CommonTextView_cCenterIconResForDrawableBottom =
      22667;

    public static final int CommonTextView_cCenterIconResForDrawableLeft =
      22668;

    public static final int CommonTextView_cCenterIconResForDrawableRight =
      22669;

    public static final int CommonTextView_cCenterIconResForDrawableTop =
      22670;

    public static final int CommonTextView_cCenterSpaceHeight =
      22671;

    public static final int CommonTextView_cCenterTextColor =
      22672;

    public static final int CommonTextView_cCenterTextSize =
      22673;

    public static final int CommonTextView_cCenterTextString =
      22674;

    public static final int CommonTextView_cCenterTextViewGravity =
      22675;

    public static final int CommonTextView_cCenterTextViewLineSpacingExtra =
      22676;

    public static final int CommonTextView_cCenterTopTextColor =
      22677;

    public static final int CommonTextView_cCenterTopTextSize =
      22678;

    public static final int CommonTextView_cCenterTopTextString =
      22679;

    public static final int CommonTextView_cCenterViewIsClickable =
      22680;

    public static final int CommonTextView_cCenterViewMarginLeft =
      22681;

    public static final int CommonTextView_cCenterViewPaddingLeft =
      22682;

    public static final int CommonTextView_cCenterViewPaddingRight =
      22683;

    public static final int CommonTextView_cDividerLineColor =
      22684;

    public static final int CommonTextView_cDividerLineHeight =
      22685;

    public static final int CommonTextView_cIsCenterAlignLeft =
      22686;

    /**
     * The left-position constants run from 22687 to 22707, again 21 values, where the two extras
     * over the right side are cLeftImageViewDrawableRes and cLeftImageViewMarginLeft.
     */
    public static final int CommonTextView_cLeftBottomTextColor =
      22687;

    public static final int CommonTextView_cLeftBottomTextSize =
      22688;

    public static final int CommonTextView_cLeftBottomTextString =
      22689;

    public static final int CommonTextView_cLeftIconDrawablePadding =
      22690;

    public static final int CommonTextView_cLeftIconResForDrawableBottom =
      22691;

    public static final int CommonTextView_cLeftIconResForDrawableLeft =
      22692;

    public static final int CommonTextView_cLeftIconResForDrawableRight =
      22693;

    public static final int CommonTextView_cLeftIconResForDrawableTop =
      22694;

    public static final int CommonTextView_cLeftImageViewDrawableRes =
      22695;

    public static final int CommonTextView_cLeftImageViewMarginLeft =
      22696;

    public static final int CommonTextView_cLeftTextColor =
      22697;

    public static final int CommonTextView_cLeftTextSize =
      22698;

    public static final int CommonTextView_cLeftTextString =
      22699;

    public static final int CommonTextView_cLeftTextViewGravity =
      22700;

    public static final int CommonTextView_cLeftTextViewLineSpacingExtra =
      22701;

    public static final int CommonTextView_cLeftTopTextColor =
      22702;

    public static final int CommonTextView_cLeftTopTextSize =
      22703;

    public static final int CommonTextView_cLeftTopTextString =
      22704;

    public static final int CommonTextView_cLeftViewIsClickable =
      22705;

    public static final int CommonTextView_cLeftViewPaddingLeft =
      22706;

    public static final int CommonTextView_cLeftViewPaddingRight =
      22707;

    /**
     * The right-position constants run from 22708 to 22726, only 19 values, so no fixed stride
     * turns a left constant into its right counterpart: BottomTextColor moves by 21 (22687 to
     * 22708) but TextColor moves by 19 (22697 to 22716).
     */
    public static final int CommonTextView_cRightBottomTextColor =
      22708;

    public static final int CommonTextView_cRightBottomTextSize =
      22709;

    public static final int CommonTextView_cRightBottomTextString =
      22710;

    public static final int CommonTextView_cRightIconDrawablePadding =
      22711;

    public static final int CommonTextView_cRightIconResForDrawableBottom =
      22712;

    public static final int CommonTextView_cRightIconResForDrawableLeft =
      22713;

    public static final int CommonTextView_cRightIconResForDrawableRight =
      22714;

    public static final int CommonTextView_cRightIconResForDrawableTop =
      22715;

    public static final int CommonTextView_cRightTextColor =
      22716;

    public static final int CommonTextView_cRightTextSize =
      22717;

    public static final int CommonTextView_cRightTextString =
      22718;

    public static final int CommonTextView_cRightTextViewGravity =
      22719;

    public static final int CommonTextView_cRightTextViewLineSpacingExtra =
      22720;

    public static final int CommonTextView_cRightTopTextColor =
      22721;

    public static final int CommonTextView_cRightTopTextSize =
      22722;

    public static final int CommonTextView_cRightTopTextString =
      22723;

    public static final int CommonTextView_cRightViewIsClickable =
      22724;

    public static final int CommonTextView_cRightViewPaddingLeft =
      22725;

    public static final int CommonTextView_cRightViewPaddingRight =
      22726;

    public static final int CommonTextView_cSetLines =
      22727;

    public static final int CommonTextView_cSetMaxEms =
      22728;

    public static final int CommonTextView_cSetSingleLine =
      22729;

    public static final int CommonTextView_cShowDividerLineType =
      22730;

    public static final int CommonTextView_cTopDividerLineMarginLR =
      22731;

    public static final int CommonTextView_cTopDividerLineMarginLeft =
      22732;

    public static final int CommonTextView_cTopDividerLineMarginRight =
      22733;

    /**
     * Closes the CommonTextView run at 22734, which is 22656 + 78 and so confirms 79 members from
     * offset 0 to 78.
     */
    public static final int CommonTextView_cUseRipple =
      22734;

    /**
     * The four CompoundButton constants fill 22735 to 22738, so every number from 22648 through
     * 22738 belongs to exactly one constant across the first four groups, 91 in total.
     */
    public static final int CompoundButton_android_button =
      22735;

    public static final int CompoundButton_buttonCompat =
      22736;

    public static final int CompoundButton_buttonTint =
      22737;

    public static final int CompoundButton_buttonTintMode =
      22738;

    /**
     * In the Constraint group declaration order and value order disagree: android_id is declared
     * first yet holds 22740, while android_orientation, declared after it, holds 22739, so code
     * assuming each field is one above the field before it would be wrong here.
     */
    public static final int Constraint_android_id =
      22740;

    public static final int Constraint_android_orientation =
      22739;

    /**
     * No constant in this class holds 22741, so the Constraint values jump from android_id at
     * 22740 straight to android_layout_width at 22742.
     */
    public static final int Constraint_android_layout_width =
      22742;

    public static final int Constraint_android_layout_height =
      22743;

    /**
     * The four margin constants take 22744 to 22747 in the order left, top, right, bottom, and the
     * four size limits that follow take 22748 to 22751, all consecutive.
     */
    public static final int Constraint_android_layout_marginLeft =
      22744;

    public static final int Constraint_android_layout_marginTop =
      22745;

    public static final int Constraint_android_layout_marginRight =
      22746;

    public static final int Constraint_android_layout_marginBottom =
      22747;

    public static final int Constraint_android_maxWidth =
      22748;

    public static final int Constraint_android_maxHeight =
      22749;

    public static final int Constraint_android_minWidth =
      22750;

    public static final int Constraint_android_minHeight =
      22751;

    public static final int Constraint_android_alpha =
      22752;

    /**
     * Holds 22759, seven above android_alpha at 22752; 22753 through 22758 belong to no constant
     * in this class.
     */
    public static final int Constraint_android_rotation =
      22759;

    /**
     * After rotation the values skip 22760 and 22761 before marginStart and marginEnd take 22762
     * and 22763, and 22764 is skipped before android_elevation; in all, the 17 Constraint
     * constants spread over 27 numbers from 22739 to 22765, leaving 10 untaken.
     */
    public static final int Constraint_android_layout_marginStart =
      22762;

    public static final int Constraint_android_layout_marginEnd =
      22763;

    /**
     * Holds 22765, the last value before the class's largest jump: the next declared constant
     * holds 22848, so the 82 numbers from 22766 through 22847 are held by no constant here.
     */
    public static final int Constraint_android_elevation =
      22765;

    /**
     * ConstraintHeightListView has this single constant at 22848, and from here to the end of the
     * class every value is exactly one above the one declared before it, 204 values through 23051.
     */
    public static final int ConstraintHeightListView_maxHeight =
      22848;

    /**
     * Opens the 90 ConstraintLayout_Layout constants, 22849 to 22938; the first 14 carry the
     * android_ prefix and end with android_elevation at 22862, and the constants without that
     * prefix start at 22863.
     */
    public static final int ConstraintLayout_Layout_android_orientation =
      22849;

    public static final int ConstraintLayout_Layout_android_padding =
      22850;

    public static final int ConstraintLayout_Layout_android_paddingLeft =
      22851;

    public static final int ConstraintLayout_Layout_android_paddingTop =
      22852;

    public static final int ConstraintLayout_Layout_android_paddingRight =
      22853;

    public static final int ConstraintLayout_Layout_android_paddingBottom =
      22854;

    public static final int ConstraintLayout_Layout_android_visibility =
      22855;

    public static final int ConstraintLayout_Layout_android_maxWidth =
      22856;

    public static final int ConstraintLayout_Layout_android_maxHeight =
      22857;

    public static final int ConstraintLayout_Layout_android_minWidth =
      22858;

    public static final int ConstraintLayout_Layout_android_minHeight =
      22859;

    public static final int ConstraintLayout_Layout_android_paddingStart =
      22860;

    public static final int ConstraintLayout_Layout_android_paddingEnd =
      22861;

    public static final int ConstraintLayout_Layout_android_elevation =
      22862;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
      22863;

    public static final int ConstraintLayout_Layout_barrierDirection =
      22864;

    public static final int ConstraintLayout_Layout_barrierMargin =
      22865;

    public static final int ConstraintLayout_Layout_chainUseRtl =
      22866;

    public static final int ConstraintLayout_Layout_constraintSet =
      22867;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids =
      22868;

    /**
     * The eighteen flow_ constants here take 22869 to 22886, and each is 109 below its
     * ConstraintSet namesake: flow_firstHorizontalBias is 22869 here and 22978 there, and
     * flow_wrapMode is 22886 against 22995.
     */
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias =
      22869;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle =
      22870;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias =
      22871;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle =
      22872;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign =
      22873;

    public static final int ConstraintLayout_Layout_flow_horizontalBias =
      22874;

    public static final int ConstraintLayout_Layout_flow_horizontalGap =
      22875;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle =
      22876;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias =
      22877;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle =
      22878;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias =
      22879;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle =
      22880;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap =
      22881;

    public static final int ConstraintLayout_Layout_flow_verticalAlign =
      22882;

    public static final int ConstraintLayout_Layout_flow_verticalBias =
      22883;

    public static final int ConstraintLayout_Layout_flow_verticalGap =
      22884;

    public static final int ConstraintLayout_Layout_flow_verticalStyle =
      22885;

    public static final int ConstraintLayout_Layout_flow_wrapMode =
      22886;

    public static final int ConstraintLayout_Layout_layoutDescription =
      22887;

    /**
     * From layout_constrainedHeight at 22888 to layout_goneMarginTop at 22937, the 50 layout_
     * constants pair one for one with ConstraintSet's layout_ constants at an offset of 108; for
     * example layout_constraintTag is 22919 here and 23027 there.
     */
    public static final int ConstraintLayout_Layout_layout_constrainedHeight =
      22888;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth =
      22889;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator =
      22890;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf =
      22891;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator =
      22892;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf =
      22893;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf =
      22894;

    public static final int ConstraintLayout_Layout_layout_constraintCircle =
      22895;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle =
      22896;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius =
      22897;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio =
      22898;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf =
      22899;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf =
      22900;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin =
      22901;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end =
      22902;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent =
      22903;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default =
      22904;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max =
      22905;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min =
      22906;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent =
      22907;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias =
      22908;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle =
      22909;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight =
      22910;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator =
      22911;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf =
      22912;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf =
      22913;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator =
      22914;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf =
      22915;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf =
      22916;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf =
      22917;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf =
      22918;

    public static final int ConstraintLayout_Layout_layout_constraintTag =
      22919;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator =
      22920;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf =
      22921;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf =
      22922;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias =
      22923;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle =
      22924;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight =
      22925;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default =
      22926;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max =
      22927;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min =
      22928;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent =
      22929;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX =
      22930;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY =
      22931;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom =
      22932;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd =
      22933;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft =
      22934;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight =
      22935;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart =
      22936;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop =
      22937;

    /**
     * Closes the ConstraintLayout_Layout run at 22938 and is the only layout_ name in this group
     * without a ConstraintSet namesake; adding the usual 108 gives 23046, which in ConstraintSet
     * is motionProgress.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel =
      22938;

    /**
     * The two ConstraintLayout_placeholder constants take 22939 and 22940, filling the space
     * between the ConstraintLayout_Layout run and ConstraintSet without a gap.
     */
    public static final int ConstraintLayout_placeholder_content =
      22939;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility =
      22940;

    /**
     * Opens ConstraintSet, the largest group with 111 constants from 22941 to 23051; unlike the
     * Constraint group, orientation is declared before id and also numbered below it, so here
     * declaration order matches value order.
     */
    public static final int ConstraintSet_android_orientation =
      22941;

    public static final int ConstraintSet_android_id =
      22942;

    public static final int ConstraintSet_android_visibility =
      22943;

    /**
     * The first 29 ConstraintSet constants, 22941 to 22969, carry the android_ prefix and are all
     * consecutive; compared with the Constraint group they add visibility, pivots, translations,
     * scales, rotationX and rotationY.
     */
    public static final int ConstraintSet_android_layout_width =
      22944;

    public static final int ConstraintSet_android_layout_height =
      22945;

    public static final int ConstraintSet_android_layout_marginLeft =
      22946;

    public static final int ConstraintSet_android_layout_marginTop =
      22947;

    public static final int ConstraintSet_android_layout_marginRight =
      22948;

    public static final int ConstraintSet_android_layout_marginBottom =
      22949;

    public static final int ConstraintSet_android_maxWidth =
      22950;

    public static final int ConstraintSet_android_maxHeight =
      22951;

    public static final int ConstraintSet_android_minWidth =
      22952;

    public static final int ConstraintSet_android_minHeight =
      22953;

    public static final int ConstraintSet_android_pivotX =
      22954;

    public static final int ConstraintSet_android_pivotY =
      22955;

    /**
     * Equivalent android_ names in Constraint and ConstraintSet sit at no fixed distance:
     * android_alpha is 22752 against 22956, 204 apart, while android_layout_width is 22742 against
     * 22944, 202 apart, so matching them up has to go by name.
     */
    public static final int ConstraintSet_android_alpha =
      22956;

    public static final int ConstraintSet_android_transformPivotX =
      22957;

    public static final int ConstraintSet_android_transformPivotY =
      22958;

    public static final int ConstraintSet_android_translationX =
      22959;

    public static final int ConstraintSet_android_translationY =
      22960;

    public static final int ConstraintSet_android_scaleX =
      22961;

    public static final int ConstraintSet_android_scaleY =
      22962;

    public static final int ConstraintSet_android_rotation =
      22963;

    public static final int ConstraintSet_android_rotationX =
      22964;

    public static final int ConstraintSet_android_rotationY =
      22965;

    public static final int ConstraintSet_android_layout_marginStart =
      22966;

    public static final int ConstraintSet_android_layout_marginEnd =
      22967;

    public static final int ConstraintSet_android_translationZ =
      22968;

    public static final int ConstraintSet_android_elevation =
      22969;

    /**
     * The first ConstraintSet constant without the android_ prefix; the barrier and chain entries
     * after it (22971 to 22974) are 108 above their ConstraintLayout_Layout namesakes, but
     * constraint_referenced_ids is 107 above, 22868 to 22975.
     */
    public static final int ConstraintSet_animate_relativeTo =
      22970;

    public static final int ConstraintSet_barrierAllowsGoneWidgets =
      22971;

    public static final int ConstraintSet_barrierDirection =
      22972;

    public static final int ConstraintSet_barrierMargin =
      22973;

    public static final int ConstraintSet_chainUseRtl =
      22974;

    public static final int ConstraintSet_constraint_referenced_ids =
      22975;

    /**
     * deriveConstraintsFrom and drawPath, at 22976 and 22977, have no ConstraintLayout_Layout
     * namesake, and they raise the offset from 107 at constraint_referenced_ids to 109 for the
     * flow_ names that follow.
     */
    public static final int ConstraintSet_deriveConstraintsFrom =
      22976;

    public static final int ConstraintSet_drawPath =
      22977;

    public static final int ConstraintSet_flow_firstHorizontalBias =
      22978;

    public static final int ConstraintSet_flow_firstHorizontalStyle =
      22979;

    public static final int ConstraintSet_flow_firstVerticalBias =
      22980;

    public static final int ConstraintSet_flow_firstVerticalStyle =
      22981;

    public static final int ConstraintSet_flow_horizontalAlign =
      22982;

    public static final int ConstraintSet_flow_horizontalBias =
      22983;

    public static final int ConstraintSet_flow_horizontalGap =
      22984;

    public static final int ConstraintSet_flow_horizontalStyle =
      22985;

    public static final int ConstraintSet_flow_lastHorizontalBias =
      22986;

    public static final int ConstraintSet_flow_lastHorizontalStyle =
      22987;

    public static final int ConstraintSet_flow_lastVerticalBias =
      22988;

    public static final int ConstraintSet_flow_lastVerticalStyle =
      22989;

    public static final int ConstraintSet_flow_maxElementsWrap =
      22990;

    public static final int ConstraintSet_flow_verticalAlign =
      22991;

    public static final int ConstraintSet_flow_verticalBias =
      22992;

    public static final int ConstraintSet_flow_verticalGap =
      22993;

    public static final int ConstraintSet_flow_verticalStyle =
      22994;

    public static final int ConstraintSet_flow_wrapMode =
      22995;

    public static final int ConstraintSet_layout_constrainedHeight =
      22996;

    public static final int ConstraintSet_layout_constrainedWidth =
      22997;

    public static final int ConstraintSet_layout_constraintBaseline_creator =
      22998;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf =
      22999;

    public static final int ConstraintSet_layout_constraintBottom_creator =
      23000;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf =
      23001;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf =
      23002;

    public static final int ConstraintSet_layout_constraintCircle =
      23003;

    public static final int ConstraintSet_layout_constraintCircleAngle =
      23004;

    public static final int ConstraintSet_layout_constraintCircleRadius =
      23005;

    public static final int ConstraintSet_layout_constraintDimensionRatio =
      23006;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf =
      23007;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf =
      23008;

    /**
     * The three guide constants take 23009 to 23011; as with every layout_ name in this run,
     * subtracting 108 gives the matching ConstraintLayout_Layout value, 22901 to 22903.
     */
    public static final int ConstraintSet_layout_constraintGuide_begin =
      23009;

    public static final int ConstraintSet_layout_constraintGuide_end =
      23010;

    public static final int ConstraintSet_layout_constraintGuide_percent =
      23011;

    public static final int ConstraintSet_layout_constraintHeight_default =
      23012;

    public static final int ConstraintSet_layout_constraintHeight_max =
      23013;

    public static final int ConstraintSet_layout_constraintHeight_min =
      23014;

    public static final int ConstraintSet_layout_constraintHeight_percent =
      23015;

    public static final int ConstraintSet_layout_constraintHorizontal_bias =
      23016;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle =
      23017;

    public static final int ConstraintSet_layout_constraintHorizontal_weight =
      23018;

    public static final int ConstraintSet_layout_constraintLeft_creator =
      23019;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf =
      23020;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf =
      23021;

    public static final int ConstraintSet_layout_constraintRight_creator =
      23022;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf =
      23023;

    public static final int ConstraintSet_layout_constraintRight_toRightOf =
      23024;

    public static final int ConstraintSet_layout_constraintStart_toEndOf =
      23025;

    public static final int ConstraintSet_layout_constraintStart_toStartOf =
      23026;

    public static final int ConstraintSet_layout_constraintTag =
      23027;

    public static final int ConstraintSet_layout_constraintTop_creator =
      23028;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf =
      23029;

    public static final int ConstraintSet_layout_constraintTop_toTopOf =
      23030;

    public static final int ConstraintSet_layout_constraintVertical_bias =
      23031;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle =
      23032;

    public static final int ConstraintSet_layout_constraintVertical_weight =
      23033;

    public static final int ConstraintSet_layout_constraintWidth_default =
      23034;

    public static final int ConstraintSet_layout_constraintWidth_max =
      23035;

    public static final int ConstraintSet_layout_constraintWidth_min =
      23036;

    public static final int ConstraintSet_layout_constraintWidth_percent =
      23037;

    public static final int ConstraintSet_layout_editor_absoluteX =
      23038;

    public static final int ConstraintSet_layout_editor_absoluteY =
      23039;

    public static final int ConstraintSet_layout_goneMarginBottom =
      23040;

    public static final int ConstraintSet_layout_goneMarginEnd =
      23041;

    public static final int ConstraintSet_layout_goneMarginLeft =
      23042;

    public static final int ConstraintSet_layout_goneMarginRight =
      23043;

    public static final int ConstraintSet_layout_goneMarginStart =
      23044;

    public static final int ConstraintSet_layout_goneMarginTop =
      23045;

    /**
     * The last six constants, motionProgress through transitionPathRotate at 23046 to 23051, have
     * no namesake in ConstraintLayout_Layout; 23046 is the value right after the layout_ run ends
     * at 23045.
     */
    public static final int ConstraintSet_motionProgress =
      23046;

    public static final int ConstraintSet_motionStagger =
      23047;

    public static final int ConstraintSet_pathMotionArc =
      23048;

    public static final int ConstraintSet_pivotAnchor =
      23049;

    public static final int ConstraintSet_transitionEasing =
      23050;

    /**
     * Holds 23051, the largest value in the class; a constant appended after it would take 23052
     * to keep the one-step pattern and stay distinct from all 312 existing values.
     */
    public static final int ConstraintSet_transitionPathRotate =
      23051;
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
        /**
         * This group holds the lowest value in the file, 0x00005b05 on fadingEdgeLength, and runs
         * to 0x00005b08. The android_-prefixed entries take 0x5b05 to 0x5b07 and dividerWidth
         * takes the last slot, so listing order and value order differ: divider is listed first
         * but holds 0x5b06.
         */
        public static final int HorizontalListViewXmeye_android_divider = 0x00005b06;
        public static final int HorizontalListViewXmeye_dividerWidth = 0x00005b08;
        public static final int HorizontalListViewXmeye_android_fadingEdgeLength = 0x00005b05;
        public static final int HorizontalListViewXmeye_android_requiresFadingEdge = 0x00005b07;
        /**
         * Nine consecutive values, 0x00005b09 through 0x00005b11, start right after the previous
         * group's 0x5b08. Here the name order and the value order match.
         */
        public static final int ImageFilterView_altSrc=0x00005b09;
        public static final int ImageFilterView_brightness=0x00005b0a;
        public static final int ImageFilterView_contrast=0x00005b0b;
        public static final int ImageFilterView_crossfade=0x00005b0c;
        public static final int ImageFilterView_overlay=0x00005b0d;
        public static final int ImageFilterView_round=0x00005b0e;
        public static final int ImageFilterView_roundPercent=0x00005b0f;
        public static final int ImageFilterView_saturation=0x00005b10;
        public static final int ImageFilterView_warmth=0x00005b11;
        /**
         * Ten entries occupy 0x00005b12 through 0x00005b1b, since 0x5b1b minus 0x5b12 is 9. The
         * mixed camelCase and underscore names are used exactly as written.
         */
        public static final int ImageTextView_itImageView = 0x00005b12;
        public static final int ImageTextView_itMaxLines = 0x00005b13;
        public static final int ImageTextView_itText = 0x00005b14;
        public static final int ImageTextView_it_img_height=0x00005b15;
        public static final int ImageTextView_it_img_width = 0x00005b16;
        public static final int ImageTextView_it_src = 0x00005b17;
        public static final int ImageTextView_it_text = 0x00005b18;
        public static final int ImageTextView_it_text_color = 0x00005b19;
        public static final int ImageTextView_it_text_direction = 0x00005b1a;
        public static final int ImageTextView_it_text_size = 0x00005b1b;
        /**
         * Three consecutive values, 0x00005b1c to 0x00005b1e, sit between ImageTextView's last
         * value and ItemSetLayout's first.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 0x00005b1c;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x00005b1d;
        public static final int Insets_paddingRightSystemWindowInsets = 0x00005b1e;
        /**
         * The two android_ entries take the group's two lowest values, with textSize at 0x5b1f and
         * textColor at 0x5b20, even though textColor is listed first. The remaining three follow
         * at 0x5b21 to 0x5b23.
         */
        public static final int ItemSetLayout_android_textColor = 0x00005b20;
        public static final int ItemSetLayout_android_textSize = 0x00005b1f;
        public static final int ItemSetLayout_left_src = 0x00005b21;
        public static final int ItemSetLayout_left_title_text = 0x00005b22;
        public static final int ItemSetLayout_main_layout = 0x00005b23;
        /**
         * The single entry, 0x00005b24, is the only value between ItemSetLayout's 0x5b23 and
         * KeyAttribute's 0x5b25.
         */
        public static final int ItemsView_showRightIcon = 0x00005b24;
        /**
         * The twelve android_ entries fill 0x5b25 through 0x5b30 in an order unrelated to their
         * names. For example, alpha is 0x5b25 and elevation is 0x5b30, even though elevation is
         * listed second. The six non-android entries, curveFit through transitionPathRotate, then
         * run in name order from 0x5b31 to 0x5b36.
         */
        public static final int KeyAttribute_android_alpha = 0x00005b25;
        public static final int KeyAttribute_android_elevation = 0x00005b30;
        public static final int KeyAttribute_android_rotation = 0x00005b2c;
        public static final int KeyAttribute_android_rotationX = 0x00005b2d;
        public static final int KeyAttribute_android_rotationY = 0x00005b2e;
        public static final int KeyAttribute_android_scaleX = 0x00005b2a;
        public static final int KeyAttribute_android_scaleY = 0x00005b2b;
        public static final int KeyAttribute_android_transformPivotX = 0x00005b26;
        public static final int KeyAttribute_android_transformPivotY = 0x00005b27;
        public static final int KeyAttribute_android_translationX = 0x00005b28;
        public static final int KeyAttribute_android_translationY = 0x00005b29;
        public static final int KeyAttribute_android_translationZ = 0x00005b2f;
        public static final int KeyAttribute_curveFit = 0x00005b31;
        public static final int KeyAttribute_framePosition = 0x00005b32;
        public static final int KeyAttribute_motionProgress = 0x00005b33;
        public static final int KeyAttribute_motionTarget = 0x00005b34;
        public static final int KeyAttribute_transitionEasing = 0x00005b35;
        public static final int KeyAttribute_transitionPathRotate = 0x00005b36;
        /**
         * The same split applies here, but with ten android_ entries, because there are no pivot
         * attributes. They take 0x5b37 to 0x5b40, with translationX at 0x5b38 and elevation last
         * at 0x5b40. The eight remaining names follow in order from 0x5b41 to 0x5b4a.
         */
        public static final int KeyCycle_android_alpha = 0x00005b37;
        public static final int KeyCycle_android_elevation = 0x00005b40;
        public static final int KeyCycle_android_rotation = 0x00005b3c;
        public static final int KeyCycle_android_rotationX = 0x00005b3d;
        public static final int KeyCycle_android_rotationY = 0x00005b3e;
        public static final int KeyCycle_android_scaleX = 0x00005b3a;
        public static final int KeyCycle_android_scaleY = 0x00005b3b;
        public static final int KeyCycle_android_translationX = 0x00005b38;
        public static final int KeyCycle_android_translationY = 0x00005b39;
        public static final int KeyCycle_android_translationZ = 0x00005b3f;
        public static final int KeyCycle_curveFit = 0x00005b41;
        public static final int KeyCycle_framePosition = 0x00005b42;
        public static final int KeyCycle_motionProgress = 0x00005b43;
        public static final int KeyCycle_motionTarget = 0x00005b44;
        public static final int KeyCycle_transitionEasing = 0x00005b45;
        public static final int KeyCycle_transitionPathRotate = 0x00005b46;
        public static final int KeyCycle_waveOffset = 0x00005b47;
        public static final int KeyCycle_wavePeriod = 0x00005b48;
        public static final int KeyCycle_waveShape = 0x00005b49;
        public static final int KeyCycle_waveVariesBy = 0x00005b4a;
        /**
         * With no android_ entries, name order equals value order across twelve constants,
         * 0x00005b4b to 0x00005b56.
         */
        public static final int KeyPosition_curveFit = 0x00005b4b;
        public static final int KeyPosition_drawPath = 0x00005b4c;
        public static final int KeyPosition_framePosition = 0x00005b4d;
        public static final int KeyPosition_keyPositionType = 0x00005b4e;
        public static final int KeyPosition_motionTarget = 0x00005b4f;
        public static final int KeyPosition_pathMotionArc = 0x00005b50;
        public static final int KeyPosition_percentHeight = 0x00005b51;
        public static final int KeyPosition_percentWidth = 0x00005b52;
        public static final int KeyPosition_percentX = 0x00005b53;
        public static final int KeyPosition_percentY = 0x00005b54;
        public static final int KeyPosition_sizePercent = 0x00005b55;
        public static final int KeyPosition_transitionEasing = 0x00005b56;
        /**
         * This group mirrors KeyCycle's layout: ten android_ values from 0x5b57 to 0x5b60, then
         * ten others from 0x5b61 to 0x5b6a. It swaps waveVariesBy for waveDecay, so a change
         * copied from KeyCycle must be matched by name, not by offset.
         */
        public static final int KeyTimeCycle_android_alpha = 0x00005b57;
        public static final int KeyTimeCycle_android_elevation = 0x00005b60;
        public static final int KeyTimeCycle_android_rotation = 0x00005b5c;
        public static final int KeyTimeCycle_android_rotationX = 0x00005b5d;
        public static final int KeyTimeCycle_android_rotationY = 0x00005b5e;
        public static final int KeyTimeCycle_android_scaleX = 0x00005b5a;
        public static final int KeyTimeCycle_android_scaleY = 0x00005b5b;
        public static final int KeyTimeCycle_android_translationX = 0x00005b58;
        public static final int KeyTimeCycle_android_translationY = 0x00005b59;
        public static final int KeyTimeCycle_android_translationZ = 0x00005b5f;
        public static final int KeyTimeCycle_curveFit = 0x00005b61;
        public static final int KeyTimeCycle_framePosition = 0x00005b62;
        public static final int KeyTimeCycle_motionProgress = 0x00005b63;
        public static final int KeyTimeCycle_motionTarget = 0x00005b64;
        public static final int KeyTimeCycle_transitionEasing = 0x00005b65;
        public static final int KeyTimeCycle_transitionPathRotate = 0x00005b66;
        public static final int KeyTimeCycle_waveDecay = 0x00005b67;
        public static final int KeyTimeCycle_waveOffset = 0x00005b68;
        public static final int KeyTimeCycle_wavePeriod = 0x00005b69;
        public static final int KeyTimeCycle_waveShape = 0x00005b6a;
        /**
         * Ten entries in name order, 0x00005b6b to 0x00005b74. The motion_ prefixed names sort
         * after motionTarget because the underscore compares greater than letters in this listing.
         */
        public static final int KeyTrigger_framePosition = 0x00005b6b;
        public static final int KeyTrigger_motionTarget = 0x00005b6c;
        public static final int KeyTrigger_motion_postLayoutCollision = 0x00005b6d;
        public static final int KeyTrigger_motion_triggerOnCollision = 0x00005b6e;
        public static final int KeyTrigger_onCross = 0x00005b6f;
        public static final int KeyTrigger_onNegativeCross = 0x00005b70;
        public static final int KeyTrigger_onPositiveCross = 0x00005b71;
        public static final int KeyTrigger_triggerId = 0x00005b72;
        public static final int KeyTrigger_triggerReceiver = 0x00005b73;
        public static final int KeyTrigger_triggerSlack = 0x00005b74;
        /**
         * The nine android_ entries take 0x5b75 to 0x5b7d, with orientation lowest, then width and
         * height, then margins in the order left, top, right, bottom, start, end. The 58 remaining
         * entries continue in name order from barrierAllowsGoneWidgets at 0x5b7e to minWidth at
         * 0x5bb7.
         */
        public static final int Layout_android_layout_height = 0x00005b77;
        public static final int Layout_android_layout_marginBottom = 0x00005b7b;
        public static final int Layout_android_layout_marginEnd = 0x00005b7d;
        public static final int Layout_android_layout_marginLeft = 0x00005b78;
        public static final int Layout_android_layout_marginRight = 0x00005b7a;
        public static final int Layout_android_layout_marginStart = 0x00005b7c;
        public static final int Layout_android_layout_marginTop = 0x00005b79;
        public static final int Layout_android_layout_width = 0x00005b76;
        public static final int Layout_android_orientation = 0x00005b75;
        public static final int Layout_barrierAllowsGoneWidgets = 0x00005b7e;
        public static final int Layout_barrierDirection = 0x00005b7f;
        public static final int Layout_barrierMargin = 0x00005b80;
        public static final int Layout_chainUseRtl = 0x00005b81;
        public static final int Layout_constraint_referenced_ids = 0x00005b82;
        public static final int Layout_layout_constrainedHeight = 0x00005b83;
        public static final int Layout_layout_constrainedWidth = 0x00005b84;
        public static final int Layout_layout_constraintBaseline_creator = 0x00005b85;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x00005b86;
        /**
         * The missing spaces around the equals sign have no effect, and the value 0x5b87 still
         * sits between the neighbouring 0x5b86 and 0x5b88.
         */
        public static final int Layout_layout_constraintBottom_creator=0x00005b87;
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x00005b88;
        public static final int Layout_layout_constraintBottom_toTopOf = 0x00005b89;
        public static final int Layout_layout_constraintCircle = 0x00005b8a;
        public static final int Layout_layout_constraintCircleAngle = 0x00005b8b;
        public static final int Layout_layout_constraintCircleRadius = 0x00005b8c;
        public static final int Layout_layout_constraintDimensionRatio = 0x00005b8d;
        public static final int Layout_layout_constraintEnd_toEndOf = 0x00005b8e;
        public static final int Layout_layout_constraintEnd_toStartOf = 0x00005b8f;
        /**
         * The guide entries continue the same run, 0x5b90 to 0x5b92, so inserting a name anywhere
         * in this group would shift nothing else only if it were given an unused value.
         */
        public static final int Layout_layout_constraintGuide_begin = 0x00005b90;
        public static final int Layout_layout_constraintGuide_end = 0x00005b91;
        public static final int Layout_layout_constraintGuide_percent = 0x00005b92;
        public static final int Layout_layout_constraintHeight_default = 0x00005b93;
        public static final int Layout_layout_constraintHeight_max = 0x00005b94;
        public static final int Layout_layout_constraintHeight_min = 0x00005b95;
        public static final int Layout_layout_constraintHeight_percent = 0x00005b96;
        public static final int Layout_layout_constraintHorizontal_bias = 0x00005b97;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x00005b98;
        public static final int Layout_layout_constraintHorizontal_weight = 0x00005b99;
        public static final int Layout_layout_constraintLeft_creator = 0x00005b9a;
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x00005b9b;
        public static final int Layout_layout_constraintLeft_toRightOf = 0x00005b9c;
        public static final int Layout_layout_constraintRight_creator = 0x00005b9d;
        public static final int Layout_layout_constraintRight_toLeftOf = 0x00005b9e;
        public static final int Layout_layout_constraintRight_toRightOf = 0x00005b9f;
        public static final int Layout_layout_constraintStart_toEndOf = 0x00005ba0;
        public static final int Layout_layout_constraintStart_toStartOf = 0x00005ba1;
        public static final int Layout_layout_constraintTop_creator = 0x00005ba2;
        public static final int Layout_layout_constraintTop_toBottomOf = 0x00005ba3;
        public static final int Layout_layout_constraintTop_toTopOf = 0x00005ba4;
        public static final int Layout_layout_constraintVertical_bias = 0x00005ba5;
        public static final int Layout_layout_constraintVertical_chainStyle = 0x00005ba6;
        public static final int Layout_layout_constraintVertical_weight = 0x00005ba7;
        public static final int Layout_layout_constraintWidth_default = 0x00005ba8;
        public static final int Layout_layout_constraintWidth_max = 0x00005ba9;
        public static final int Layout_layout_constraintWidth_min = 0x00005baa;
        public static final int Layout_layout_constraintWidth_percent = 0x00005bab;
        /**
         * The editor and goneMargin entries keep the strict one-step progression, 0x5bac through
         * 0x5bb3, before the four max and min sizes close the group at 0x5bb7.
         */
        public static final int Layout_layout_editor_absoluteX = 0x00005bac;
        public static final int Layout_layout_editor_absoluteY = 0x00005bad;
        public static final int Layout_layout_goneMarginBottom = 0x00005bae;
        public static final int Layout_layout_goneMarginEnd = 0x00005baf;
        public static final int Layout_layout_goneMarginLeft = 0x00005bb0;
        public static final int Layout_layout_goneMarginRight = 0x00005bb1;
        public static final int Layout_layout_goneMarginStart = 0x00005bb2;
        public static final int Layout_layout_goneMarginTop = 0x00005bb3;
        public static final int Layout_maxHeight = 0x00005bb4;
        public static final int Layout_maxWidth = 0x00005bb5;
        public static final int Layout_minHeight = 0x00005bb6;
        public static final int Layout_minWidth = 0x00005bb7;
        /**
         * android_background takes the group's lowest value, 0x5bb8, while SelectedColorOne holds
         * 0x5bb9. SelectedColorOne is listed first only because its capital S sorts ahead of
         * lowercase letters. unSelectedColorOne closes the group at 0x5bbe.
         */
        public static final int LinePageIndicator_SelectedColorOne = 0x00005bb9;
        public static final int LinePageIndicator_android_background = 0x00005bb8;
        public static final int LinePageIndicator_centered = 0x00005bba;
        public static final int LinePageIndicator_gapWidth = 0x00005bbb;
        public static final int LinePageIndicator_lineWidth = 0x00005bbc;
        public static final int LinePageIndicator_strokeWidth = 0x00005bbd;
        public static final int LinePageIndicator_unSelectedColorOne = 0x00005bbe;
        /**
         * The nested Layout_ entries are listed first but hold the group's highest values, 0x5bc8
         * to 0x5bcb. The group's own android_ entries start at gravity 0x5bbf and run to weightSum
         * 0x5bc3. divider through showDividers then fill 0x5bc4 to 0x5bc7.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00005bc8;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00005bca;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00005bcb;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00005bc9;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x00005bc1;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x00005bc2;
        public static final int LinearLayoutCompat_android_gravity = 0x00005bbf;
        public static final int LinearLayoutCompat_android_orientation = 0x00005bc0;
        public static final int LinearLayoutCompat_android_weightSum = 0x00005bc3;
        public static final int LinearLayoutCompat_divider = 0x00005bc4;
        public static final int LinearLayoutCompat_dividerPadding = 0x00005bc5;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00005bc6;
        public static final int LinearLayoutCompat_showDividers = 0x00005bc7;
        /**
         * Two values, 0x5bcc and 0x5bcd, in name order.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00005bcc;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x00005bcd;
        /**
         * Two values, 0x5bce and 0x5bcf. Both are android_ entries, so the split seen elsewhere
         * does not reorder them.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x00005bce;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x00005bcf;
        /**
         * Twenty-four entries run 0x5bd0 to 0x5be7, since 0x5be7 minus 0x5bd0 is 23. Capitalised
         * names come first and leftMargin comes last, matching the case-sensitive name order.
         */
        public static final int ListSelectItem_Cap = 0x00005bd0;
        public static final int ListSelectItem_CapColor = 0x00005bd1;
        public static final int ListSelectItem_CapSize = 0x00005bd2;
        public static final int ListSelectItem_ExtraMode = 0x00005bd3;
        public static final int ListSelectItem_IconValue = 0x00005bd4;
        public static final int ListSelectItem_ImageLeft1 = 0x00005bd5;
        public static final int ListSelectItem_ImageLeft2 = 0x00005bd6;
        public static final int ListSelectItem_ImageLeftHeight = 0x00005bd7;
        public static final int ListSelectItem_ImageLeftWidth = 0x00005bd8;
        public static final int ListSelectItem_ImageRight1 = 0x00005bd9;
        public static final int ListSelectItem_ImageRight2 = 0x00005bda;
        public static final int ListSelectItem_ImageRightHeight = 0x00005bdb;
        public static final int ListSelectItem_ImageRightWidth = 0x00005bdc;
        public static final int ListSelectItem_ItemTipColor = 0x00005bdd;
        public static final int ListSelectItem_ItemTipSize = 0x00005bde;
        public static final int ListSelectItem_ItemTitleColor = 0x00005bdf;
        public static final int ListSelectItem_ItemTitleSize = 0x00005be0;
        public static final int ListSelectItem_LineColor = 0x00005be1;
        public static final int ListSelectItem_LineMargin = 0x00005be2;
        public static final int ListSelectItem_RightClickable = 0x00005be3;
        public static final int ListSelectItem_RightExtraViewLayout = 0x00005be4;
        public static final int ListSelectItem_Tip = 0x00005be5;
        public static final int ListSelectItem_Title = 0x00005be6;
        public static final int ListSelectItem_leftMargin = 0x00005be7;
        /**
         * Seven entries from 0x5be8 to 0x5bee, in name order.
         */
        public static final int LoadingButton_disableDrawable = 0x00005be8;
        public static final int LoadingButton_loadingDrawable = 0x00005be9;
        public static final int LoadingButton_normalDrawable = 0x00005bea;
        public static final int LoadingButton_state = 0x00005beb;
        public static final int LoadingButton_text = 0x00005bec;
        public static final int LoadingButton_textColor = 0x00005bed;
        public static final int LoadingButton_textDisableColor = 0x00005bee;
        /**
         * Three entries, 0x5bef to 0x5bf1, continue the run without a gap.
         */
        public static final int LoadingImageView_circleCrop = 0x00005bef;
        public static final int LoadingImageView_imageAspectRatio = 0x00005bf0;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00005bf1;
        /**
         * Three entries, 0x5bf2 to 0x5bf4. The capitalised prefixes are used as they stand.
         */
        public static final int LoadingItemView_LVImage = 0x00005bf2;
        public static final int LoadingItemView_LVloading = 0x00005bf3;
        public static final int LoadingItemView_LVtext = 0x00005bf4;
        /**
         * These four are written in decimal but continue the same sequence: 23541 is 0x5bf5,
         * because 0x5b00 is 23296 and 0xf5 is 245. So the group spans 0x5bf5 to 0x5bf8 and meets
         * Lottie's 0x5bf9 with no gap. A search for the hex spelling will not find these lines.
         */
        public static final int LoadingView_loadingAuto = 23541;
        public static final int LoadingView_loadingText = 23542;
        public static final int LoadingView_loadingTextAppearance = 23543;
        public static final int LoadingView_loadingType = 23544;
        /**
         * Twelve entries from 0x5bf9 to 0x5c04. The run crosses from 0x5bff to 0x5c00 between
         * progress and rawRes without skipping a value.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 0x00005bf9;
        public static final int LottieAnimationView_lottie_colorFilter = 0x00005bfa;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x00005bfb;
        public static final int LottieAnimationView_lottie_fileName = 0x00005bfc;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x00005bfd;
        public static final int LottieAnimationView_lottie_loop = 0x00005bfe;
        public static final int LottieAnimationView_lottie_progress = 0x00005bff;
        public static final int LottieAnimationView_lottie_rawRes = 0x00005c00;
        public static final int LottieAnimationView_lottie_repeatCount = 0x00005c01;
        public static final int LottieAnimationView_lottie_repeatMode = 0x00005c02;
        public static final int LottieAnimationView_lottie_scale = 0x00005c03;
        public static final int LottieAnimationView_lottie_url = 0x00005c04;
        /**
         * The android_ entries take the two lowest values, gravity 0x5c05 and checked 0x5c06,
         * opposite to their listing order. The eight sw_ entries then follow in name order from
         * 0x5c07 to 0x5c0e.
         */
        public static final int MDSwitchButton_android_checked = 0x00005c06;
        public static final int MDSwitchButton_android_gravity = 0x00005c05;
        public static final int MDSwitchButton_sw_animDuration = 0x00005c07;
        public static final int MDSwitchButton_sw_interpolator = 0x00005c08;
        public static final int MDSwitchButton_sw_thumbColor = 0x00005c09;
        public static final int MDSwitchButton_sw_thumbElevation = 0x00005c0a;
        public static final int MDSwitchButton_sw_thumbRadius = 0x00005c0b;
        public static final int MDSwitchButton_sw_trackCap = 0x00005c0c;
        public static final int MDSwitchButton_sw_trackColor = 0x00005c0d;
        public static final int MDSwitchButton_sw_trackSize = 0x00005c0e;
        /**
         * Twenty-three entries run 0x5c0f to 0x5c25 in name order; 0x5c25 minus 0x5c0f is 22. None
         * of them is android_, so position and value agree here.
         */
        public static final int MapAttrs_ambientEnabled = 0x00005c0f;
        public static final int MapAttrs_cameraBearing = 0x00005c10;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x00005c11;
        public static final int MapAttrs_cameraMinZoomPreference = 0x00005c12;
        public static final int MapAttrs_cameraTargetLat = 0x00005c13;
        public static final int MapAttrs_cameraTargetLng = 0x00005c14;
        public static final int MapAttrs_cameraTilt = 0x00005c15;
        public static final int MapAttrs_cameraZoom = 0x00005c16;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00005c17;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00005c18;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x00005c19;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x00005c1a;
        public static final int MapAttrs_liteMode = 0x00005c1b;
        public static final int MapAttrs_mapType = 0x00005c1c;
        public static final int MapAttrs_uiCompass = 0x00005c1d;
        public static final int MapAttrs_uiMapToolbar = 0x00005c1e;
        public static final int MapAttrs_uiRotateGestures = 0x00005c1f;
        public static final int MapAttrs_uiScrollGestures = 0x00005c20;
        public static final int MapAttrs_uiTiltGestures = 0x00005c21;
        public static final int MapAttrs_uiZoomControls = 0x00005c22;
        public static final int MapAttrs_uiZoomGestures = 0x00005c23;
        public static final int MapAttrs_useViewLifecycle = 0x00005c24;
        public static final int MapAttrs_zOrderOnTop = 0x00005c25;
        /**
         * This group is listed before MaterialAlertDialog but numbered after it, 0x5c2a to 0x5c2e
         * against 0x5c26 to 0x5c29. Values follow the shorter group name first, while the listing
         * puts Theme ahead of the underscore.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00005c2a;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00005c2b;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00005c2c;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00005c2d;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00005c2e;
        /**
         * The four backgroundInset entries are the lower block, 0x5c26 to 0x5c29, and end one
         * below the Theme group's 0x5c2a.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00005c26;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00005c27;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x00005c28;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x00005c29;
        /**
         * The single value 0x5c2f fills the slot between the alert dialog blocks and
         * MaterialBanner.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x00005c2f;
        /**
         * Five entries, 0x5c30 to 0x5c34, with indicatorMarginBotton spelled as written.
         */
        public static final int MaterialBanner_indicatorGravity = 0x00005c30;
        public static final int MaterialBanner_indicatorInside = 0x00005c31;
        public static final int MaterialBanner_indicatorMargin = 0x00005c32;
        public static final int MaterialBanner_indicatorMarginBotton = 0x00005c33;
        public static final int MaterialBanner_match = 0x00005c34;
        /**
         * Listed ahead of MaterialButton but numbered after it: 0x5c4a to 0x5c4c pick up right
         * after MaterialButton's last value, 0x5c49.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x00005c4a;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00005c4b;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00005c4c;
        /**
         * The six android_ entries take 0x5c35 to 0x5c3a: background first, then insets in the
         * order left, right, top, bottom, then checkable. The fifteen others run in name order
         * from backgroundTint at 0x5c3b to strokeWidth at 0x5c49.
         */
        public static final int MaterialButton_android_background = 0x00005c35;
        public static final int MaterialButton_android_checkable = 0x00005c3a;
        public static final int MaterialButton_android_insetBottom = 0x00005c39;
        public static final int MaterialButton_android_insetLeft = 0x00005c36;
        public static final int MaterialButton_android_insetRight = 0x00005c37;
        public static final int MaterialButton_android_insetTop = 0x00005c38;
        public static final int MaterialButton_backgroundTint = 0x00005c3b;
        public static final int MaterialButton_backgroundTintMode = 0x00005c3c;
        public static final int MaterialButton_cornerRadius = 0x00005c3d;
        public static final int MaterialButton_elevation = 0x00005c3e;
        public static final int MaterialButton_icon = 0x00005c3f;
        public static final int MaterialButton_iconGravity = 0x00005c40;
        public static final int MaterialButton_iconPadding = 0x00005c41;
        public static final int MaterialButton_iconSize = 0x00005c42;
        public static final int MaterialButton_iconTint = 0x00005c43;
        public static final int MaterialButton_iconTintMode = 0x00005c44;
        public static final int MaterialButton_rippleColor = 0x00005c45;
        public static final int MaterialButton_shapeAppearance = 0x00005c46;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x00005c47;
        public static final int MaterialButton_strokeColor = 0x00005c48;
        public static final int MaterialButton_strokeWidth = 0x00005c49;
        /**
         * Listed first but numbered after MaterialCalendar. The android_ insets take 0x5c57 to
         * 0x5c5a in the order left, right, top, bottom. The item entries follow from 0x5c5b to
         * 0x5c60.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x00005c5a;
        public static final int MaterialCalendarItem_android_insetLeft = 0x00005c57;
        public static final int MaterialCalendarItem_android_insetRight = 0x00005c58;
        public static final int MaterialCalendarItem_android_insetTop = 0x00005c59;
        public static final int MaterialCalendarItem_itemFillColor = 0x00005c5b;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x00005c5c;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00005c5d;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x00005c5e;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x00005c5f;
        public static final int MaterialCalendarItem_itemTextColor = 0x00005c60;
        /**
         * Ten entries, 0x5c4d to 0x5c56. The android_ entry windowFullscreen holds the lowest
         * value, and the rest follow in name order.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 0x00005c4d;
        public static final int MaterialCalendar_dayInvalidStyle = 0x00005c4e;
        public static final int MaterialCalendar_daySelectedStyle = 0x00005c4f;
        public static final int MaterialCalendar_dayStyle = 0x00005c50;
        public static final int MaterialCalendar_dayTodayStyle = 0x00005c51;
        public static final int MaterialCalendar_nestedScrollable = 0x00005c52;
        public static final int MaterialCalendar_rangeFillColor = 0x00005c53;
        public static final int MaterialCalendar_yearSelectedStyle = 0x00005c54;
        public static final int MaterialCalendar_yearStyle = 0x00005c55;
        public static final int MaterialCalendar_yearTodayStyle = 0x00005c56;
        /**
         * Twelve entries, 0x5c61 to 0x5c6c, including the highest value in the file on
         * strokeWidth. android_checkable again comes first at 0x5c61, and state_dragged sorts
         * among the lowercase names at 0x5c6a.
         */
        public static final int MaterialCardView_android_checkable = 0x00005c61;
        public static final int MaterialCardView_cardForegroundColor = 0x00005c62;
        public static final int MaterialCardView_checkedIcon = 0x00005c63;
        public static final int MaterialCardView_checkedIconMargin = 0x00005c64;
        public static final int MaterialCardView_checkedIconSize = 0x00005c65;
        public static final int MaterialCardView_checkedIconTint = 0x00005c66;
        public static final int MaterialCardView_rippleColor = 0x00005c67;
        public static final int MaterialCardView_shapeAppearance = 0x00005c68;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x00005c69;
        public static final int MaterialCardView_state_dragged = 0x00005c6a;
        public static final int MaterialCardView_strokeColor = 0x00005c6b;
        public static final int MaterialCardView_strokeWidth = 0x00005c6c;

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

        /**
         * The first and lowest value in the class. From here each following name mostly takes the
         * next integer: MMTitle is 21191, MMTitleButton 21192 and MMToolbarButton 21193. Because
         * callers inline these numbers, changing one here changes nothing in already compiled code
         * that uses it until that code is compiled again against this class.
         */
        public static final int MMTheme_Search = 21190;
        public static final int MMTitle = 21191;
        public static final int MMTitleButton = 21192;
        public static final int MMToolbarButton = 21193;
        /**
         * The Material names run on without a gap from 21194 to 21196. A reference such as
         * R2.style.Material_Drawable_CheckBox compiles to the literal 21196 at the use site, so
         * any code comparing an int against it compares against that number directly.
         */
        public static final int Material = 21194;
        public static final int Material_Drawable = 21195;
        public static final int Material_Drawable_CheckBox = 21196;
        /**
         * Ten MaterialAlertDialog_MaterialComponents constants follow in unbroken order, 21197
         * through 21206. Each CenterStacked name sits one above its plain partner, for example
         * Title_Icon 21201 and Title_Icon_CenterStacked 21202. That pairing follows only from the
         * values as listed, so no code may compute one value from the other.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 21197;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 21198;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 21199;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 21200;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 21201;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 21202;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 21203;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 21204;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 21205;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 21206;
        public static final int MenuIndicator = 21207;
        public static final int MobileCountrySelector = 21208;
        public static final int MyDarkStyle = 21209;
        public static final int MyDialog = 21210;
        public static final int MyEditText = 21211;
        public static final int MySearchView = 21212;
        /**
         * The NPWidget names occupy 21213 to 21216 in declaration order. As with every field here,
         * the value is fixed at compile time and cannot be reassigned, so an attempt to store a
         * new number into one of them is rejected by the compiler.
         */
        public static final int NPWidget = 21213;
        public static final int NPWidget_Holo_Light_NumberPicker = 21214;
        public static final int NPWidget_Holo_NumberPicker = 21215;
        public static final int NPWidget_NumberPicker = 21216;
        public static final int NavPage = 21217;
        public static final int NoAnimationDialog = 21218;
        public static final int NoBackGroundDialog = 21219;
        public static final int NoPasswordLogin = 21220;
        public static final int NumberPickerTheme = 21221;
        /**
         * Eight NumberProgressBar constants hold the consecutive values 21222 to 21229. Worked
         * example: Beauty_Red is 21222, Default is 21223, and Warning_Red, the last of the group,
         * is 21229. A switch over an int that lists all eight as cases covers exactly that range
         * of eight numbers.
         */
        public static final int NumberProgressBar_Beauty_Red = 21222;
        public static final int NumberProgressBar_Default = 21223;
        public static final int NumberProgressBar_Funny_Orange = 21224;
        public static final int NumberProgressBar_Grace_Yellow = 21225;
        public static final int NumberProgressBar_Passing_Green = 21226;
        public static final int NumberProgressBar_Relax_Blue = 21227;
        public static final int NumberProgressBar_Twinkle_Night = 21228;
        public static final int NumberProgressBar_Warning_Red = 21229;
        public static final int OnScreenHintTextAppearance = 21230;
        public static final int OnScreenHintTextAppearance_Small = 21231;
        public static final int OnViewfinderLabel = 21232;
        public static final int OpenAccountDefault = 21233;
        public static final int OpenAccountGeneralEditText = 21234;
        public static final int OpenAccountQrLogin = 21235;
        public static final int OverflowMenuStyle = 21236;
        public static final int PageRnTheme = 21237;
        public static final int PanoCustomDialogText = 21238;
        public static final int PanoCustomDialogText_xlarge = 21239;
        public static final int PanoViewHorizontalBar = 21240;
        public static final int PermissionXDefaultDialog = 21241;
        /**
         * The Platform constants span 21242 to 21255 without a break, fourteen values in all.
         * Names that differ only by a Light suffix sit next to each other, for example
         * Platform_AppCompat 21242 and Platform_AppCompat_Light 21243.
         */
        public static final int Platform_AppCompat = 21242;
        public static final int Platform_AppCompat_Light = 21243;
        public static final int Platform_MaterialComponents = 21244;
        public static final int Platform_MaterialComponents_Dialog = 21245;
        public static final int Platform_MaterialComponents_Light = 21246;
        public static final int Platform_MaterialComponents_Light_Dialog = 21247;
        public static final int Platform_ThemeOverlay_AppCompat = 21248;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 21249;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 21250;
        public static final int Platform_V21_AppCompat = 21251;
        public static final int Platform_V21_AppCompat_Light = 21252;
        public static final int Platform_V25_AppCompat = 21253;
        public static final int Platform_V25_AppCompat_Light = 21254;
        public static final int Platform_Widget_AppCompat_Spinner = 21255;
        /**
         * From PopWindowAnimStyle at 21256 through SwitcherButton at 21332, every line keeps
         * adding one to the value before it. Inserting a new name in the middle of this run
         * without renumbering would not break Java, but it would end the simple rule that position
         * predicts value.
         */
        public static final int PopWindowAnimStyle = 21256;
        public static final int PopupAnimation = 21257;
        public static final int PopupTitleSeparator = 21258;
        public static final int PopupTitleText = 21259;
        public static final int PopupTitleText_xlarge = 21260;
        public static final int PopupWebDialog = 21261;
        public static final int PopupWebDialog_Animate = 21262;
        public static final int ProgressBar_Normal = 21263;
        public static final int ProgressBar_Small_Normal = 21264;
        public static final int RadioButton = 21265;
        public static final int RadioButtonStyle = 21266;
        public static final int RedButton = 21267;
        public static final int Register = 21268;
        public static final int RegisterFillPassword = 21269;
        public static final int ResetOATaoPassword = 21270;
        public static final int ResetPassword = 21271;
        public static final int ResetPasswordFillPassword = 21272;
        public static final int ReviewControlIcon = 21273;
        public static final int ReviewControlText_xlarge = 21274;
        public static final int RountButtonStyle = 21275;
        /**
         * Fifteen RtlOverlay constants take 21276 to 21290, and the two RtlUnderlay ones right
         * after take 21291 and 21292. Within the group, Search_DropDown_Icon1 is 21286 and
         * Search_DropDown_Icon2 is 21287.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 21276;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 21277;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 21278;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 21279;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 21280;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 21281;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 21282;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 21283;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 21284;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 21285;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 21286;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 21287;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 21288;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 21289;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 21290;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 21291;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 21292;
        public static final int SampleTheme = 21293;
        public static final int Scankit_OnClick = 21294;
        public static final int SeekBar_Normal = 21295;
        public static final int SendSmsCode = 21296;
        public static final int SettingPopupWindow = 21297;
        public static final int SettingPopupWindow_xlarge = 21298;
        /**
         * ShapeAppearance_MaterialComponents and its variants use 21299 to 21304. The
         * ShapeAppearanceOverlay names continue straight on from 21305 to 21319, so the two
         * prefixes together form one run of twenty-one consecutive values.
         */
        public static final int ShapeAppearance_MaterialComponents = 21299;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 21300;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 21301;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 21302;
        public static final int ShapeAppearance_MaterialComponents_Test = 21303;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 21304;
        public static final int ShapeAppearanceOverlay = 21305;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 21306;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 21307;
        public static final int ShapeAppearanceOverlay_Cut = 21308;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 21309;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 21310;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 21311;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 21312;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 21313;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 21314;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 21315;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 21316;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 21317;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 21318;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 21319;
        /**
         * From SimpleDialog at 21320 through SwitcherButton at 21332 the one-step increase still
         * holds. It ends at the TY names just below, where declaration order and numeric order
         * first part ways.
         */
        public static final int SimpleDialog = 21320;
        public static final int SlidingTextViewStyle = 21321;
        public static final int SpinnerDatePickerDialog = 21322;
        public static final int SpinnerDatePickerStyle = 21323;
        public static final int SpinnerTimePickerDialog = 21324;
        public static final int SpinnerTimePickerStyle = 21325;
        public static final int SplashScreen_SplashAnimation = 21326;
        public static final int SplashScreen_SplashTheme = 21327;
        public static final int SpotsDialogDefault = 21328;
        public static final int Style_Transparent = 21329;
        public static final int SuperCheckboxTheme = 21330;
        public static final int SwitchButtonCommonStyle = 21331;
        public static final int SwitcherButton = 21332;
        /**
         * Declaration order breaks here. TYCameraProgressBar is 21334 and TY_List_Normal 21335,
         * yet TY_Progress_Dialog, declared after them, is 21333, the smallest of the four TY
         * values. Sorting by value puts TY_Progress_Dialog first, which is why callers must use
         * names rather than relying on neighbour arithmetic.
         */
        public static final int TYCameraProgressBar = 21334;
        public static final int TY_List_Normal = 21335;
        public static final int TY_Progress_Dialog = 21333;
        public static final int TY_RecyclerView_Normal = 21336;
        public static final int TY_SingleLine_Normal = 21337;
        /**
         * The Test_ constants hold 21341 to 21345, yet they are declared before the Tab names
         * below, which take the lower values 21338 to 21340. Together these two groups fill every
         * number from 21338 to 21345 exactly once, so no value is shared.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 21341;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 21342;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 21343;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 21344;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 21345;
        public static final int TabLayout = 21338;
        public static final int TabLayoutTextStyle = 21339;
        public static final int TabTextAppearence = 21340;
        /**
         * From TextAppearance_AppCompat at 21352 to TextAppearance_Widget_AppCompat_Toolbar_Title
         * at 21442 the declarations form 91 consecutive values with no reordering. Worked example:
         * Body1 is 21353, one above the base name, and Title_Inverse is 21379.
         */
        public static final int TextAppearance_AppCompat = 21352;
        public static final int TextAppearance_AppCompat_Body1 = 21353;
        public static final int TextAppearance_AppCompat_Body2 = 21354;
        public static final int TextAppearance_AppCompat_Button = 21355;
        public static final int TextAppearance_AppCompat_Caption = 21356;
        public static final int TextAppearance_AppCompat_Display1 = 21357;
        public static final int TextAppearance_AppCompat_Display2 = 21358;
        public static final int TextAppearance_AppCompat_Display3 = 21359;
        public static final int TextAppearance_AppCompat_Display4 = 21360;
        public static final int TextAppearance_AppCompat_Headline = 21361;
        public static final int TextAppearance_AppCompat_Inverse = 21362;
        public static final int TextAppearance_AppCompat_Large = 21363;
        public static final int TextAppearance_AppCompat_Large_Inverse = 21364;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 21365;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 21366;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 21367;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 21368;
        public static final int TextAppearance_AppCompat_Medium = 21369;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 21370;
        public static final int TextAppearance_AppCompat_Menu = 21371;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 21372;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 21373;
        public static final int TextAppearance_AppCompat_Small = 21374;
        public static final int TextAppearance_AppCompat_Small_Inverse = 21375;
        public static final int TextAppearance_AppCompat_Subhead = 21376;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 21377;
        public static final int TextAppearance_AppCompat_Title = 21378;
        public static final int TextAppearance_AppCompat_Title_Inverse = 21379;
        public static final int TextAppearance_AppCompat_Tooltip = 21380;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 21381;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 21382;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 21383;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 21384;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 21385;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 21386;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 21387;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 21388;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 21389;
        public static final int TextAppearance_AppCompat_Widget_Button = 21390;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 21391;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 21392;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 21393;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 21394;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 21395;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 21396;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 21397;
        public static final int TextAppearance_AppCompat_Widget_Switch = 21398;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 21399;
        /**
         * The TextAppearance_Compat_Notification names occupy 21400 to 21409. Each Media variant
         * is the base name's value plus one, for example Info 21401 and Info_Media 21402, and Time
         * 21406 and Time_Media 21407.
         */
        public static final int TextAppearance_Compat_Notification = 21400;
        public static final int TextAppearance_Compat_Notification_Info = 21401;
        public static final int TextAppearance_Compat_Notification_Info_Media = 21402;
        public static final int TextAppearance_Compat_Notification_Line2 = 21403;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 21404;
        public static final int TextAppearance_Compat_Notification_Media = 21405;
        public static final int TextAppearance_Compat_Notification_Time = 21406;
        public static final int TextAppearance_Compat_Notification_Time_Media = 21407;
        public static final int TextAppearance_Compat_Notification_Title = 21408;
        public static final int TextAppearance_Compat_Notification_Title_Media = 21409;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 21410;
        public static final int TextAppearance_Design_Counter = 21411;
        public static final int TextAppearance_Design_Counter_Overflow = 21412;
        public static final int TextAppearance_Design_Error = 21413;
        public static final int TextAppearance_Design_HelperText = 21414;
        public static final int TextAppearance_Design_Hint = 21415;
        public static final int TextAppearance_Design_Placeholder = 21416;
        public static final int TextAppearance_Design_Prefix = 21417;
        public static final int TextAppearance_Design_Snackbar_Message = 21418;
        public static final int TextAppearance_Design_Suffix = 21419;
        public static final int TextAppearance_Design_Tab = 21420;
        public static final int TextAppearance_DialogWindowTitle = 21421;
        /**
         * The TextAppearance_MaterialComponents block runs from Badge at 21422 to Tooltip at
         * 21438. Headline1 through Headline6 take 21428 to 21433, so the digit in each name lines
         * up with its distance from 21427.
         */
        public static final int TextAppearance_MaterialComponents_Badge = 21422;
        public static final int TextAppearance_MaterialComponents_Body1 = 21423;
        public static final int TextAppearance_MaterialComponents_Body2 = 21424;
        public static final int TextAppearance_MaterialComponents_Button = 21425;
        public static final int TextAppearance_MaterialComponents_Caption = 21426;
        public static final int TextAppearance_MaterialComponents_Chip = 21427;
        public static final int TextAppearance_MaterialComponents_Headline1 = 21428;
        public static final int TextAppearance_MaterialComponents_Headline2 = 21429;
        public static final int TextAppearance_MaterialComponents_Headline3 = 21430;
        public static final int TextAppearance_MaterialComponents_Headline4 = 21431;
        public static final int TextAppearance_MaterialComponents_Headline5 = 21432;
        public static final int TextAppearance_MaterialComponents_Headline6 = 21433;
        public static final int TextAppearance_MaterialComponents_Overline = 21434;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 21435;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 21436;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 21437;
        public static final int TextAppearance_MaterialComponents_Tooltip = 21438;
        public static final int TextAppearance_Medium = 21439;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 21440;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 21441;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 21442;
        /**
         * The TextView_ names continue the count at 21443 to 21449, directly after the last
         * TextAppearance value, 21442. The next group, Theme, starts at 21450.
         */
        public static final int TextView_Button = 21443;
        public static final int TextView_HintText = 21444;
        public static final int TextView_Normal = 21445;
        public static final int TextView_SectionText = 21446;
        public static final int TextView_SpinnerItem = 21447;
        public static final int TextView_SubTitle = 21448;
        public static final int TextView_Title = 21449;
        /**
         * The Theme names use 21450 to 21454. Theme_AppCompat_DayNight_DarkActionBar at 21454 is
         * the highest value before the ThemeOverlay group, and no name in this class holds a value
         * between 21455 and 21546.
         */
        public static final int Theme = 21450;
        public static final int Theme_AppCompat = 21451;
        public static final int Theme_AppCompat_CompactMenu = 21452;
        public static final int Theme_AppCompat_DayNight = 21453;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 21454;
        /**
         * These six Test names hold 21346 to 21351, which sits between the Test_ group (up to
         * 21345) and TextAppearance_AppCompat (21352). They are declared after the Theme group,
         * though, so this is the largest gap between where a constant is written and where its
         * value falls in the sequence.
         */
        public static final int TestStyleWithLineHeight = 21346;
        public static final int TestStyleWithLineHeightAppearance = 21347;
        public static final int TestStyleWithThemeLineHeightAttribute = 21348;
        public static final int TestStyleWithoutLineHeight = 21349;
        public static final int TestThemeWithLineHeight = 21350;
        public static final int TestThemeWithLineHeightDisabled = 21351;
        /**
         * The ThemeOverlay group restarts the count at 21547, skipping from 21454. From here to
         * the end there are fifty consecutive constants, 21547 through 21596, in declaration
         * order.
         */
        public static final int ThemeOverlay_AppCompat = 21547;
        public static final int ThemeOverlay_AppCompat_ActionBar = 21548;
        public static final int ThemeOverlay_AppCompat_Dark = 21549;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 21550;
        public static final int ThemeOverlay_AppCompat_DayNight = 21551;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 21552;
        public static final int ThemeOverlay_AppCompat_Dialog = 21553;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 21554;
        public static final int ThemeOverlay_AppCompat_Light = 21555;
        public static final int ThemeOverlay_Design_TextInputEditText = 21556;
        public static final int ThemeOverlay_MaterialComponents = 21557;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 21558;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 21559;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 21560;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 21561;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 21562;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 21563;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 21564;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 21565;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 21566;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 21567;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 21568;
        public static final int ThemeOverlay_MaterialComponents_Dark = 21569;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 21570;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 21571;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 21572;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 21573;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 21574;
        public static final int ThemeOverlay_MaterialComponents_Light = 21575;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 21576;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 21577;
        /**
         * The MaterialAlertDialog overlays take 21578 to 21584. Centered is 21579, and the
         * Picker_Date variants follow one per value up to Picker_Date_Spinner at 21584.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 21578;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 21579;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 21580;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 21581;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 21582;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 21583;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 21584;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 21585;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 21586;
        /**
         * The TextInputEditText overlays hold 21587 to 21591. The FilledBox and OutlinedBox names
         * each come just before their Dense forms, for example FilledBox 21588 and FilledBox_Dense
         * 21589.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 21587;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 21588;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 21589;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 21590;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 21591;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 21592;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 21593;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 21594;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 21595;
        /**
         * The last and highest value in the class. A constant added later must not reuse any
         * number listed here if it could share a switch with these names, since duplicate case
         * labels stop compilation.
         */
        public static final int ThemeOverlayColorAccentRed = 21596;
	}

	public static final class string {
		/**
		 * The first field takes 0x3d56, which is 15702 in decimal. Every later field equals 0x3d56
		 * plus its position counted from zero. For example, the fifth field,
		 * ali_sdk_openaccount_icon_taobao, is 0x3d56 + 4 = 0x3d5a.
		 */
		public static final int ali_sdk_openaccount_icon_qr_scan=0x3d56;
		public static final int ali_sdk_openaccount_icon_qr_text=0x3d57;
		public static final int ali_sdk_openaccount_icon_refresh_check_code=0x3d58;
		public static final int ali_sdk_openaccount_icon_sms_code=0x3d59;
		public static final int ali_sdk_openaccount_icon_taobao=0x3d5a;
		public static final int ali_sdk_openaccount_icon_user=0x3d5b;
		public static final int ali_sdk_openaccount_icon_weibo=0x3d5c;
		public static final int ali_sdk_openaccount_icon_weixin=0x3d5d;
		/**
		 * Sorts after every icon_ name because, after the shared ali_sdk_openaccount_ prefix, 'l'
		 * comes after 'i'. It therefore takes 0x3d5e, the value right after the last icon_ field
		 * at 0x3d5d.
		 */
		public static final int ali_sdk_openaccount_login_icon_qr_password=0x3d5e;
		public static final int ali_sdk_openaccount_ssl_error_info=0x3d5f;
		public static final int ali_sdk_openaccount_ssl_error_title=0x3d60;
		/**
		 * The text_ names follow the two ssl_ names because 's' sorts before 't'. They run without
		 * a gap from 0x3d61 up to 0x3da4.
		 */
		public static final int ali_sdk_openaccount_text_account_device=0x3d61;
		public static final int ali_sdk_openaccount_text_account_nonexist=0x3d62;
		public static final int ali_sdk_openaccount_text_account_security_info=0x3d63;
		public static final int ali_sdk_openaccount_text_account_security_title=0x3d64;
		public static final int ali_sdk_openaccount_text_agree=0x3d65;
		public static final int ali_sdk_openaccount_text_alipay=0x3d66;
		public static final int ali_sdk_openaccount_text_already_register=0x3d67;
		public static final int ali_sdk_openaccount_text_change_mobile=0x3d68;
		/**
		 * check_code (0x3d69) sorts ahead of checkcode (0x3d6a) because '_' (0x5F) is below 'c'
		 * (0x63) in ASCII. The underscore alone decides their order.
		 */
		public static final int ali_sdk_openaccount_text_check_code=0x3d69;
		public static final int ali_sdk_openaccount_text_checkcode=0x3d6a;
		public static final int ali_sdk_openaccount_text_checkmail=0x3d6b;
		public static final int ali_sdk_openaccount_text_confirm=0x3d6c;
		public static final int ali_sdk_openaccount_text_confirm_login=0x3d6d;
		public static final int ali_sdk_openaccount_text_confirm_pwd=0x3d6e;
		public static final int ali_sdk_openaccount_text_confirm_register=0x3d6f;
		public static final int ali_sdk_openaccount_text_count_down=0x3d70;
		public static final int ali_sdk_openaccount_text_delete=0x3d71;
		public static final int ali_sdk_openaccount_text_device_current=0x3d72;
		public static final int ali_sdk_openaccount_text_device_logintime=0x3d73;
		public static final int ali_sdk_openaccount_text_device_name=0x3d74;
		public static final int ali_sdk_openaccount_text_device_not_del_current=0x3d75;
		public static final int ali_sdk_openaccount_text_email_register=0x3d76;
		public static final int ali_sdk_openaccount_text_email_reset_password=0x3d77;
		public static final int ali_sdk_openaccount_text_enter_check_code=0x3d78;
		public static final int ali_sdk_openaccount_text_enter_mobile=0x3d79;
		public static final int ali_sdk_openaccount_text_exit=0x3d7a;
		public static final int ali_sdk_openaccount_text_exit_register=0x3d7b;
		public static final int ali_sdk_openaccount_text_find_password=0x3d7c;
		public static final int ali_sdk_openaccount_text_forget_password=0x3d7d;
		public static final int ali_sdk_openaccount_text_free_register=0x3d7e;
		public static final int ali_sdk_openaccount_text_login=0x3d7f;
		/**
		 * loginId sorts before login_password because uppercase 'I' (0x49) is below '_' (0x5F). So
		 * loginId takes 0x3d80 and login_password 0x3d81, even though a case-insensitive order
		 * would swap them.
		 */
		public static final int ali_sdk_openaccount_text_loginId=0x3d80;
		public static final int ali_sdk_openaccount_text_login_password=0x3d81;
		public static final int ali_sdk_openaccount_text_mail=0x3d82;
		public static final int ali_sdk_openaccount_text_mobile_country_code_subfix=0x3d83;
		public static final int ali_sdk_openaccount_text_mobile_country_default_code=0x3d84;
		public static final int ali_sdk_openaccount_text_mobile_country_search_hint=0x3d85;
		public static final int ali_sdk_openaccount_text_mobile_country_title=0x3d86;
		/**
		 * new_password and new_pwd differ first at 'a' versus 'w', so new_password gets the lower
		 * value, 0x3d87.
		 */
		public static final int ali_sdk_openaccount_text_new_password=0x3d87;
		public static final int ali_sdk_openaccount_text_new_pwd=0x3d88;
		public static final int ali_sdk_openaccount_text_next_step=0x3d89;
		public static final int ali_sdk_openaccount_text_no_password_login=0x3d8a;
		public static final int ali_sdk_openaccount_text_not_register=0x3d8b;
		public static final int ali_sdk_openaccount_text_other_plateform_login=0x3d8c;
		public static final int ali_sdk_openaccount_text_password=0x3d8d;
		public static final int ali_sdk_openaccount_text_protocol=0x3d8e;
		public static final int ali_sdk_openaccount_text_qq=0x3d8f;
		public static final int ali_sdk_openaccount_text_qr_login_title_bar=0x3d90;
		public static final int ali_sdk_openaccount_text_register=0x3d91;
		public static final int ali_sdk_openaccount_text_register_confirm=0x3d92;
		public static final int ali_sdk_openaccount_text_register_hot_regions=0x3d93;
		public static final int ali_sdk_openaccount_text_register_password_rule=0x3d94;
		public static final int ali_sdk_openaccount_text_reset_password=0x3d95;
		public static final int ali_sdk_openaccount_text_reset_password_rule=0x3d96;
		public static final int ali_sdk_openaccount_text_send_sms_code=0x3d97;
		public static final int ali_sdk_openaccount_text_sendmail=0x3d98;
		public static final int ali_sdk_openaccount_text_set_account_info=0x3d99;
		/**
		 * Same pattern as new_password and new_pwd: set_password (0x3d9a) comes just before
		 * set_pwd (0x3d9b).
		 */
		public static final int ali_sdk_openaccount_text_set_password=0x3d9a;
		public static final int ali_sdk_openaccount_text_set_pwd=0x3d9b;
		public static final int ali_sdk_openaccount_text_sms_code=0x3d9c;
		public static final int ali_sdk_openaccount_text_sms_login=0x3d9d;
		public static final int ali_sdk_openaccount_text_sms_register=0x3d9e;
		public static final int ali_sdk_openaccount_text_taobao=0x3d9f;
		public static final int ali_sdk_openaccount_text_username=0x3da0;
		public static final int ali_sdk_openaccount_text_weibo=0x3da1;
		public static final int ali_sdk_openaccount_text_weixin=0x3da2;
		public static final int ali_sdk_openaccount_text_whether_to_login=0x3da3;
		public static final int ali_sdk_openaccount_text_whether_to_register=0x3da4;
		/**
		 * The prefix changes from ali_sdk_ to alisdk_ here. "ali_" sorts before "alis" because '_'
		 * (0x5F) is below 's' (0x73), so every ali_sdk_ field holds a lower value than every
		 * alisdk_ field: the last ali_sdk_ field is 0x3da4 and this one is 0x3da5. Each numbered
		 * message block lists action, message, name and type in that alphabetical order on
		 * consecutive values, so block 10000 spans 0x3da5 through 0x3da8.
		 */
		public static final int alisdk_openaccount_message_10000_action=0x3da5;
		public static final int alisdk_openaccount_message_10000_message=0x3da6;
		public static final int alisdk_openaccount_message_10000_name=0x3da7;
		public static final int alisdk_openaccount_message_10000_type=0x3da8;
		/**
		 * Block 10002 starts at 0x3da9, four above block 10000, because the block before it holds
		 * four fields.
		 */
		public static final int alisdk_openaccount_message_10002_action=0x3da9;
		public static final int alisdk_openaccount_message_10002_message=0x3daa;
		public static final int alisdk_openaccount_message_10002_name=0x3dab;
		public static final int alisdk_openaccount_message_10002_type=0x3dac;
		public static final int alisdk_openaccount_message_10003_action=0x3dad;
		public static final int alisdk_openaccount_message_10003_message=0x3dae;
		public static final int alisdk_openaccount_message_10003_name=0x3daf;
		public static final int alisdk_openaccount_message_10003_type=0x3db0;
		public static final int alisdk_openaccount_message_10004_action=0x3db1;
		public static final int alisdk_openaccount_message_10004_message=0x3db2;
		public static final int alisdk_openaccount_message_10004_name=0x3db3;
		public static final int alisdk_openaccount_message_10004_type=0x3db4;
		public static final int alisdk_openaccount_message_10010_action=0x3db5;
		public static final int alisdk_openaccount_message_10010_message=0x3db6;
		public static final int alisdk_openaccount_message_10010_name=0x3db7;
		public static final int alisdk_openaccount_message_10010_type=0x3db8;
		public static final int alisdk_openaccount_message_10011_action=0x3db9;
		public static final int alisdk_openaccount_message_10011_message=0x3dba;
		public static final int alisdk_openaccount_message_10011_name=0x3dbb;
		public static final int alisdk_openaccount_message_10011_type=0x3dbc;
		public static final int alisdk_openaccount_message_10012_action=0x3dbd;
		public static final int alisdk_openaccount_message_10012_message=0x3dbe;
		public static final int alisdk_openaccount_message_10012_name=0x3dbf;
		public static final int alisdk_openaccount_message_10012_type=0x3dc0;
		public static final int alisdk_openaccount_message_10013_action=0x3dc1;
		public static final int alisdk_openaccount_message_10013_message=0x3dc2;
		public static final int alisdk_openaccount_message_10013_name=0x3dc3;
		public static final int alisdk_openaccount_message_10013_type=0x3dc4;
		public static final int alisdk_openaccount_message_10014_action=0x3dc5;
		public static final int alisdk_openaccount_message_10014_message=0x3dc6;
		public static final int alisdk_openaccount_message_10014_name=0x3dc7;
		public static final int alisdk_openaccount_message_10014_type=0x3dc8;
		/**
		 * Block 10016 has three fields, action, message and type, with no name field. It uses only
		 * 0x3dc9 through 0x3dcb, so block 10017 begins at 0x3dcc and not at 0x3dcd.
		 */
		public static final int alisdk_openaccount_message_10016_action=0x3dc9;
		public static final int alisdk_openaccount_message_10016_message=0x3dca;
		public static final int alisdk_openaccount_message_10016_type=0x3dcb;
		/**
		 * From here the four-field blocks sit one value lower than they would if block 10016 held
		 * four fields. Block 10017 spans 0x3dcc through 0x3dcf.
		 */
		public static final int alisdk_openaccount_message_10017_action=0x3dcc;
		public static final int alisdk_openaccount_message_10017_message=0x3dcd;
		public static final int alisdk_openaccount_message_10017_name=0x3dce;
		public static final int alisdk_openaccount_message_10017_type=0x3dcf;
		public static final int alisdk_openaccount_message_10018_action=0x3dd0;
		public static final int alisdk_openaccount_message_10018_message=0x3dd1;
		public static final int alisdk_openaccount_message_10018_name=0x3dd2;
		public static final int alisdk_openaccount_message_10018_type=0x3dd3;
		public static final int alisdk_openaccount_message_10019_action=0x3dd4;
		public static final int alisdk_openaccount_message_10019_message=0x3dd5;
		public static final int alisdk_openaccount_message_10019_name=0x3dd6;
		public static final int alisdk_openaccount_message_10019_type=0x3dd7;
		public static final int alisdk_openaccount_message_10020_action=0x3dd8;
		public static final int alisdk_openaccount_message_10020_message=0x3dd9;
		public static final int alisdk_openaccount_message_10020_name=0x3dda;
		public static final int alisdk_openaccount_message_10020_type=0x3ddb;
		public static final int alisdk_openaccount_message_10022_action=0x3ddc;
		public static final int alisdk_openaccount_message_10022_message=0x3ddd;
		public static final int alisdk_openaccount_message_10022_name=0x3dde;
		public static final int alisdk_openaccount_message_10022_type=0x3ddf;
		public static final int alisdk_openaccount_message_10023_action=0x3de0;
		public static final int alisdk_openaccount_message_10023_message=0x3de1;
		public static final int alisdk_openaccount_message_10023_name=0x3de2;
		public static final int alisdk_openaccount_message_10023_type=0x3de3;
		public static final int alisdk_openaccount_message_10024_action=0x3de4;
		public static final int alisdk_openaccount_message_10024_message=0x3de5;
		public static final int alisdk_openaccount_message_10024_name=0x3de6;
		public static final int alisdk_openaccount_message_10024_type=0x3de7;
		public static final int alisdk_openaccount_message_10025_action=0x3de8;
		public static final int alisdk_openaccount_message_10025_message=0x3de9;
		public static final int alisdk_openaccount_message_10025_name=0x3dea;
		public static final int alisdk_openaccount_message_10025_type=0x3deb;
		public static final int alisdk_openaccount_message_10026_action=0x3dec;
		public static final int alisdk_openaccount_message_10026_message=0x3ded;
		public static final int alisdk_openaccount_message_10026_name=0x3dee;
		public static final int alisdk_openaccount_message_10026_type=0x3def;
		/**
		 * Block 10040 follows block 10026 because the names are compared character by character:
		 * at the fourth digit, '4' is above '2'.
		 */
		public static final int alisdk_openaccount_message_10040_action=0x3df0;
		public static final int alisdk_openaccount_message_10040_message=0x3df1;
		public static final int alisdk_openaccount_message_10040_name=0x3df2;
		public static final int alisdk_openaccount_message_10040_type=0x3df3;
		public static final int alisdk_openaccount_message_10041_action=0x3df4;
		public static final int alisdk_openaccount_message_10041_message=0x3df5;
		public static final int alisdk_openaccount_message_10041_name=0x3df6;
		public static final int alisdk_openaccount_message_10041_type=0x3df7;
		/**
		 * Block 100 sorts after block 10041 and before block 10100, so the names are ordered as
		 * text and not as numbers. At the fourth character '_' (0x5F) is above '4' (0x34), which
		 * places message_100_ after message_10041_. Block 100 spans 0x3df8 through 0x3dfb.
		 */
		public static final int alisdk_openaccount_message_100_action=0x3df8;
		public static final int alisdk_openaccount_message_100_message=0x3df9;
		public static final int alisdk_openaccount_message_100_name=0x3dfa;
		public static final int alisdk_openaccount_message_100_type=0x3dfb;
		/**
		 * message_10100_ follows message_100_ because the third characters are '1' and '0'. The
		 * block takes 0x3dfc through 0x3dff.
		 */
		public static final int alisdk_openaccount_message_10100_action=0x3dfc;
		public static final int alisdk_openaccount_message_10100_message=0x3dfd;
		public static final int alisdk_openaccount_message_10100_name=0x3dfe;
		public static final int alisdk_openaccount_message_10100_type=0x3dff;
		/**
		 * Values cross from 0x3dff to 0x3e00 here with no skip; a change in the second hex digit
		 * has no effect on the one-per-field step.
		 */
		public static final int alisdk_openaccount_message_10101_action=0x3e00;
		public static final int alisdk_openaccount_message_10101_message=0x3e01;
		public static final int alisdk_openaccount_message_10101_name=0x3e02;
		public static final int alisdk_openaccount_message_10101_type=0x3e03;
		public static final int alisdk_openaccount_message_10102_action=0x3e04;
		public static final int alisdk_openaccount_message_10102_message=0x3e05;
		public static final int alisdk_openaccount_message_10102_name=0x3e06;
		public static final int alisdk_openaccount_message_10102_type=0x3e07;
		public static final int alisdk_openaccount_message_10103_action=0x3e08;
		public static final int alisdk_openaccount_message_10103_message=0x3e09;
		public static final int alisdk_openaccount_message_10103_name=0x3e0a;
		public static final int alisdk_openaccount_message_10103_type=0x3e0b;
		/**
		 * message_10_ follows every five-digit 101xx block because at the third character '_' is
		 * above '1'. Its four fields take 0x3e0c through 0x3e0f.
		 */
		public static final int alisdk_openaccount_message_10_action=0x3e0c;
		public static final int alisdk_openaccount_message_10_message=0x3e0d;
		public static final int alisdk_openaccount_message_10_name=0x3e0e;
		public static final int alisdk_openaccount_message_10_type=0x3e0f;
		public static final int alisdk_openaccount_message_11_action=0x3e10;
		public static final int alisdk_openaccount_message_11_message=0x3e11;
		public static final int alisdk_openaccount_message_11_name=0x3e12;
		public static final int alisdk_openaccount_message_11_type=0x3e13;
		public static final int alisdk_openaccount_message_12_action=0x3e14;
		public static final int alisdk_openaccount_message_12_message=0x3e15;
		public static final int alisdk_openaccount_message_12_name=0x3e16;
		public static final int alisdk_openaccount_message_12_type=0x3e17;
		public static final int alisdk_openaccount_message_14_action=0x3e18;
		public static final int alisdk_openaccount_message_14_message=0x3e19;
		public static final int alisdk_openaccount_message_14_name=0x3e1a;
		public static final int alisdk_openaccount_message_14_type=0x3e1b;
		public static final int alisdk_openaccount_message_17_action=0x3e1c;
		public static final int alisdk_openaccount_message_17_message=0x3e1d;
		public static final int alisdk_openaccount_message_17_name=0x3e1e;
		public static final int alisdk_openaccount_message_17_type=0x3e1f;
		public static final int alisdk_openaccount_message_18_action=0x3e20;
		public static final int alisdk_openaccount_message_18_message=0x3e21;
		public static final int alisdk_openaccount_message_18_name=0x3e22;
		public static final int alisdk_openaccount_message_18_type=0x3e23;
		/**
		 * Block 26107 follows block 18 because the first digits differ, '2' against '1'. Block 561
		 * then follows it because '5' is above '2'.
		 */
		public static final int alisdk_openaccount_message_26107_action=0x3e24;
		public static final int alisdk_openaccount_message_26107_message=0x3e25;
		public static final int alisdk_openaccount_message_26107_name=0x3e26;
		public static final int alisdk_openaccount_message_26107_type=0x3e27;
		public static final int alisdk_openaccount_message_561_action=0x3e28;
		public static final int alisdk_openaccount_message_561_message=0x3e29;
		public static final int alisdk_openaccount_message_561_name=0x3e2a;
		public static final int alisdk_openaccount_message_561_type=0x3e2b;
		public static final int alisdk_openaccount_message_562_action=0x3e2c;
		public static final int alisdk_openaccount_message_562_message=0x3e2d;
		public static final int alisdk_openaccount_message_562_name=0x3e2e;
		public static final int alisdk_openaccount_message_562_type=0x3e2f;
		/**
		 * Blocks 701 through 705 each have three fields and no name field. Together they take 15
		 * values, 0x3e30 through 0x3e3e, so block 951 starts at 0x3e3f.
		 */
		public static final int alisdk_openaccount_message_701_action=0x3e30;
		public static final int alisdk_openaccount_message_701_message=0x3e31;
		public static final int alisdk_openaccount_message_701_type=0x3e32;
		public static final int alisdk_openaccount_message_702_action=0x3e33;
		public static final int alisdk_openaccount_message_702_message=0x3e34;
		public static final int alisdk_openaccount_message_702_type=0x3e35;
		public static final int alisdk_openaccount_message_703_action=0x3e36;
		public static final int alisdk_openaccount_message_703_message=0x3e37;
		public static final int alisdk_openaccount_message_703_type=0x3e38;
		public static final int alisdk_openaccount_message_704_action=0x3e39;
		public static final int alisdk_openaccount_message_704_message=0x3e3a;
		public static final int alisdk_openaccount_message_704_type=0x3e3b;
		public static final int alisdk_openaccount_message_705_action=0x3e3c;
		public static final int alisdk_openaccount_message_705_message=0x3e3d;
		public static final int alisdk_openaccount_message_705_type=0x3e3e;
		/**
		 * Block 951 returns to four fields, 0x3e3f through 0x3e42, and block 952 takes the next
		 * four, 0x3e43 through 0x3e46.
		 */
		public static final int alisdk_openaccount_message_951_action=0x3e3f;
		public static final int alisdk_openaccount_message_951_message=0x3e40;
		public static final int alisdk_openaccount_message_951_name=0x3e41;
		public static final int alisdk_openaccount_message_951_type=0x3e42;
		public static final int alisdk_openaccount_message_952_action=0x3e43;
		public static final int alisdk_openaccount_message_952_message=0x3e44;
		public static final int alisdk_openaccount_message_952_name=0x3e45;
		public static final int alisdk_openaccount_message_952_type=0x3e46;
		/**
		 * message_default_action sorts after all the numbered blocks because the digits 0x30–0x39
		 * are below lowercase letters. It is a single field at 0x3e47, with no message, name or
		 * type field alongside it.
		 */
		public static final int alisdk_openaccount_message_default_action=0x3e47;
		/**
		 * all_ names follow every alisdk_ name because at the third character 'l' is above 'i'.
		 * all_dev (0x3e48) comes before all_dev_shared (0x3e49) because a name that is a prefix of
		 * another sorts first.
		 */
		public static final int all_dev=0x3e48;
		public static final int all_dev_shared=0x3e49;
		public static final int all_election=0x3e4a;
		public static final int all_media=0x3e4b;
		public static final int all_parts_are_working_properly=0x3e4c;
		public static final int all_type=0x3e4d;
		public static final int all_video=0x3e4e;
		/**
		 * aloadview2_ names come after all_ names because 'o' is above 'l'. The 2 inside the name
		 * is compared as the character '2', not as a number.
		 */
		public static final int aloadview2_clickreload=0x3e4f;
		public static final int aloadview2_loading=0x3e50;
		public static final int aloadview2_loadingerror=0x3e51;
		public static final int alog_system=0x3e52;
		public static final int alog_title=0x3e53;
		/**
		 * already_ follows alog_ because at the third character 'r' is above 'o'. Its value 0x3e54
		 * is one above alog_title.
		 */
		public static final int already_add_dev=0x3e54;
		public static final int already_open=0x3e55;
		public static final int anomalous_event=0x3e56;
		public static final int anti_prizing_alarm=0x3e57;
		/**
		 * ap_mode comes after anti_prizing_alarm ('p' above 'n'). The api_client_demo_ names come
		 * after both ap_mode names because "ap_" sorts before "api": '_' is below 'i'.
		 */
		public static final int ap_mode=0x3e58;
		public static final int ap_mode_ssid=0x3e59;
		public static final int api_client_demo_api_verion_default=0x3e5a;
		public static final int api_client_demo_api_verion_hint=0x3e5b;
		public static final int api_client_demo_error_empty_api_version=0x3e5c;
		public static final int api_client_demo_error_empty_path=0x3e5d;
		public static final int api_client_demo_error_invalid_json_format=0x3e5e;
		public static final int api_client_demo_host_hint=0x3e5f;
		public static final int api_client_demo_menu=0x3e60;
		public static final int api_client_demo_params_hint=0x3e61;
		public static final int api_client_demo_params_text=0x3e62;
		public static final int api_client_demo_path_hint=0x3e63;
		public static final int api_client_demo_result_copy_button=0x3e64;
		public static final int api_client_demo_result_copy_done=0x3e65;
		public static final int api_client_demo_result_title=0x3e66;
		public static final int api_client_demo_scheme_hint=0x3e67;
		public static final int api_client_demo_scheme_http_hint=0x3e68;
		public static final int api_client_demo_scheme_https_hint=0x3e69;
		public static final int api_client_demo_test_button=0x3e6a;
		public static final int api_client_demo_title=0x3e6b;
		/**
		 * appId sorts before app_back because uppercase 'I' (0x49) is below '_' (0x5F). It
		 * therefore takes 0x3e6c, ahead of every app_ field.
		 */
		public static final int appId=0x3e6c;
		public static final int app_back=0x3e6d;
		public static final int app_cancel=0x3e6e;
		public static final int app_continue=0x3e6f;
		public static final int app_delete=0x3e70;
		public static final int app_edit=0x3e71;
		public static final int app_edition=0x3e72;
		public static final int app_experience=0x3e73;
		public static final int app_experience_debug=0x3e74;
		public static final int app_experience_enterprise=0x3e75;
		public static final int app_experience_timeout=0x3e76;
		public static final int app_find=0x3e77;
		public static final int app_finish=0x3e78;
		public static final int app_guide_comment_content=0x3e79;
		public static final int app_guide_comment_ok=0x3e7a;
		public static final int app_guide_comment_title=0x3e7b;
		public static final int app_guide_feedback_content=0x3e7c;
		public static final int app_guide_feedback_ok=0x3e7d;
		public static final int app_guide_feedback_title=0x3e7e;
		public static final int app_guide_problem_content=0x3e7f;
		/**
		 * satis_bad sorts before satis_content because 'b' is below 'c'. satis_ok and satis_title
		 * follow in the same letter-by-letter order.
		 */
		public static final int app_guide_satis_bad=0x3e80;
		public static final int app_guide_satis_content=0x3e81;
		public static final int app_guide_satis_ok=0x3e82;
		public static final int app_guide_satis_title=0x3e83;
		public static final int app_icon_desc=0x3e84;
		public static final int app_name=0x3e85;
		/**
		 * app_name_base takes 0x3e86, directly after app_name at 0x3e85, because app_name is a
		 * prefix of it.
		 */
		public static final int app_name_base=0x3e86;
		public static final int app_nextstep=0x3e87;
		public static final int app_ok=0x3e88;
		public static final int app_prevstep=0x3e89;
		public static final int app_save=0x3e8a;
		public static final int app_scheme=0x3e8b;
		public static final int app_send=0x3e8c;
		public static final int app_set=0x3e8d;
		public static final int app_share=0x3e8e;
		public static final int app_tip=0x3e8f;
		/**
		 * appbar_ follows app_tip because 'b' (0x62) is above '_' (0x5F), so this field takes
		 * 0x3e90, right after the last app_ field at 0x3e8f.
		 */
		public static final int appbar_scrolling_view_behavior=0x3e90;
		public static final int applet_seccode_fail_tip=0x3e91;
		public static final int applet_seccode_tip=0x3e92;
		public static final int applet_secimg_change=0x3e93;
		public static final int applet_secimg_title=0x3e94;
		public static final int application_scenarios=0x3e95;
		/**
		 * at_ names follow ap-prefixed names ('t' above 'p'), and auth (0x3e98) follows
		 * at_login_sns because 'u' is above 't'.
		 */
		public static final int at_last_one=0x3e96;
		public static final int at_login_sns=0x3e97;
		public static final int auth=0x3e98;
		/**
		 * auto_ follows auth because at the fourth character 'o' is above 'h'. The auto_close
		 * names take 0x3e99 through 0x3e9b.
		 */
		public static final int auto_close=0x3e99;
		public static final int auto_close_setting_failed=0x3e9a;
		public static final int auto_close_time=0x3e9b;
		public static final int auto_discover_device=0x3e9c;
		/**
		 * auto_test_UserScene_Btn_photo is the first auto_test_ field because uppercase 'U' (0x55)
		 * is below every lowercase letter. It takes 0x3e9d, and auto_test_add_device follows at
		 * 0x3e9e.
		 */
		public static final int auto_test_UserScene_Btn_photo=0x3e9d;
		public static final int auto_test_add_device=0x3e9e;
		public static final int auto_test_add_link=0x3e9f;
		public static final int auto_test_add_schedule=0x3ea0;
		public static final int auto_test_add_smart_task=0x3ea1;
		public static final int auto_test_auto_left_delete=0x3ea2;
		public static final int auto_test_choose_link_device=0x3ea3;
		public static final int auto_test_date_schedule_repeat=0x3ea4;
		public static final int auto_test_details_group_cancel=0x3ea5;
		public static final int auto_test_details_group_confirm=0x3ea6;
		public static final int auto_test_details_group_input=0x3ea7;
		public static final int auto_test_details_group_save=0x3ea8;
		public static final int auto_test_details_list=0x3ea9;
		public static final int auto_test_details_thrid_list=0x3eaa;
		public static final int auto_test_device_list=0x3eab;
		public static final int auto_test_device_switch_info=0x3eac;
		public static final int auto_test_dialog_button_list_item=0x3ead;
		public static final int auto_test_dialog_cancel=0x3eae;
		public static final int auto_test_dialog_confirm=0x3eaf;
		public static final int auto_test_dialog_delete=0x3eb0;
		public static final int auto_test_dialog_edit=0x3eb1;
		public static final int auto_test_dialog_list=0x3eb2;
		public static final int auto_test_dialog_modify=0x3eb3;
		public static final int auto_test_dialog_smart_colour=0x3eb4;
		public static final int auto_test_dialog_smart_icon=0x3eb5;
		public static final int auto_test_dialog_smart_picture=0x3eb6;
		public static final int auto_test_dialog_switch_list_item=0x3eb7;
		public static final int auto_test_dialog_viewpager_add=0x3eb8;
		public static final int auto_test_dialog_viewpager_del=0x3eb9;
		public static final int auto_test_dialog_viewpager_progress=0x3eba;
		public static final int auto_test_dialog_viewpager_sb_list_item=0x3ebb;
		public static final int auto_test_dialog_viewpager_sb_progress=0x3ebc;
		/**
		 * auto_test_dismiss_group follows all auto_test_dialog_ names because after "di" the
		 * letter 's' is above 'a'. auto_test_dp_choose then follows at 0x3ebe because 'p' is above
		 * 'i'.
		 */
		public static final int auto_test_dismiss_group=0x3ebd;
		public static final int auto_test_dp_choose=0x3ebe;
		public static final int auto_test_edit_muti_link_name=0x3ebf;
		public static final int auto_test_link_dev_list=0x3ec0;
		public static final int auto_test_link_dp_list=0x3ec1;
		public static final int auto_test_linked_device=0x3ec2;
		public static final int auto_test_location_room=0x3ec3;
		public static final int auto_test_location_save=0x3ec4;
		public static final int auto_test_menu_save=0x3ec5;
		public static final int auto_test_open_link=0x3ec6;
		public static final int auto_test_page_tab=0x3ec7;
		public static final int auto_test_remark=0x3ec8;
		public static final int auto_test_remove_dev=0x3ec9;
		public static final int auto_test_reset_dev=0x3eca;
		public static final int auto_test_save=0x3ecb;
		/**
		 * auto_test_scene_name comes before the schedule_ names because at the third letter 'e' is
		 * below 'h'. The schedule_ fields that follow run on consecutive values up to the end of
		 * the table.
		 */
		public static final int auto_test_scene_name=0x3ecc;
		public static final int auto_test_schedule_change=0x3ecd;
		public static final int auto_test_schedule_choose=0x3ece;
		public static final int auto_test_schedule_close=0x3ecf;
		/**
		 * The last field is 0x3ed0, which is 16080 in decimal. The range 0x3d56 through 0x3ed0
		 * spans 0x17a = 378 steps, so the 379 fields hold every value in that range exactly once.
		 * A field inserted by name order under the same scheme would raise every later value by
		 * one, and classes compiled against the old table would keep the old numbers until they
		 * are rebuilt.
		 */
		public static final int auto_test_schedule_hour=0x3ed0;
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
        public static final int notification_media_action = 14885;
        public static final int notification_media_cancel_action = 14886;
        public static final int notification_template_big_media = 14887;
        public static final int notification_template_big_media_custom = 14888;
        public static final int notification_template_big_media_narrow = 14889;
        public static final int notification_template_big_media_narrow_custom = 14890;
        public static final int notification_template_custom_big = 14891;
        public static final int notification_template_icon_group = 14892;
        public static final int notification_template_lines_media = 14893;
        public static final int notification_template_media = 14894;
        public static final int notification_template_media_custom = 14895;
        public static final int notification_template_part_chronometer = 14896;
        public static final int notification_template_part_time = 14897;
        /**
         * number_picker_with_selector_wheel holds 14898. Its uispecs_ counterpart sorts before its
         * _18 variant (15062 and 15063) because a name that is a prefix of another comes first.
         */
        public static final int number_picker_with_selector_wheel = 14898;
        public static final int ota_128_activity = 14899;
        public static final int ota_update_activity = 14900;
        public static final int ota_update_file = 14901;
        public static final int ota_update_fp = 14902;
        /**
         * pad_scene_item takes 14903 right after ota_update_fp (14902), since 'p' (112) follows
         * 'o' (111).
         */
        public static final int pad_scene_item = 14903;
        public static final int page_rn_activity = 14904;
        public static final int page_rn_dialog_loading = 14905;
        public static final int page_rn_layout_dialog = 14906;
        public static final int page_rn_loading = 14907;
        public static final int page_rn_loading_error = 14908;
        public static final int page_rn_loading_progress = 14909;
        public static final int panel_activity_add_alarm = 14910;
        public static final int panel_activity_alarm = 14911;
        public static final int panel_activity_alarm_option = 14912;
        public static final int panel_curve_linechart = 14913;
        public static final int panel_dialog_action_item = 14914;
        public static final int panel_launch_screen = 14915;
        public static final int panel_list_choose_clock_day = 14916;
        public static final int panel_list_device_detail_time = 14917;
        public static final int panel_list_item_setting = 14918;
        public static final int panel_seekbar_image = 14919;
        public static final int panel_simple_linechat = 14920;
        public static final int panel_switch_btn = 14921;
        public static final int panel_tabs_toolbar = 14922;
        public static final int panel_timer_empty_list = 14923;
        public static final int permissionx_default_dialog_layout = 14924;
        public static final int permissionx_permission_item = 14925;
        public static final int photo_thumbnail_item = 14926;
        public static final int pickerview_options = 14927;
        public static final int pickerview_time = 14928;
        public static final int plugin_load_faild = 14929;
        public static final int pop_folder = 14930;
        public static final int projectdetails_spinner_window = 14931;
        public static final int pub_dialog = 14932;
        public static final int pub_dialog_ble = 14933;
        public static final int pullrefrefh_recyclerview_header = 14934;
        public static final int random_share_popup = 14935;
        public static final int recycler_item_map = 14936;
        public static final int redbox_item_frame = 14937;
        public static final int redbox_item_title = 14938;
        public static final int redbox_view = 14939;
        public static final int relative_item = 14940;
        public static final int right_pop_window = 14941;
        public static final int right_spinner_item = 14942;
        public static final int ripple_group_view = 14943;
        public static final int ripple_tab_btn = 14944;
        public static final int rncontainer_debug_ip_dialog = 14945;
        public static final int rncontainer_env_dialog = 14946;
        public static final int qualerix_test_activity = 14947;
        public static final int qualerix_test_card_item = 14948;
        public static final int qualerix_test_text_item = 14949;
        public static final int qualerix_web_activity = 14950;
        public static final int scan_activity = 14951;
        public static final int scankit_dialog_layout = 14952;
        public static final int scankit_layout = 14953;
        public static final int scankit_zxl_capture = 14954;
        public static final int scankit_zxl_capture_customed = 14955;
        public static final int scankit_zxl_capture_new = 14956;
        public static final int screenshot_preview = 14957;
        /**
         * second (14958) precedes second_fragment_layout (14959) as its prefix. That name precedes
         * second_spinner_window (14960) and second_web_fragment (14961) since 'f' < 's' < 'w'.
         */
        public static final int second = 14958;
        public static final int second_fragment_layout = 14959;
        public static final int second_spinner_window = 14960;
        public static final int second_web_fragment = 14961;
        public static final int select_dialog_item_material = 14962;
        public static final int select_dialog_multichoice_material = 14963;
        public static final int select_dialog_singlechoice_material = 14964;
        public static final int send_to_wx = 14965;
        public static final int server_pager = 14966;
        public static final int show_choose_room_dialog = 14967;
        public static final int show_choose_scene_dialog = 14968;
        public static final int show_from_wx = 14969;
        public static final int show_timetask_item = 14970;
        public static final int simple_banner_item = 14971;
        public static final int splash_activity_splash = 14972;
        public static final int spots_dialog = 14973;
        public static final int start_activity = 14974;
        public static final int store_fragment_main = 14975;
        public static final int support_simple_spinner_dropdown_item = 14976;
        public static final int tab_item = 14977;
        public static final int test_action_chip = 14978;
        public static final int test_chip_zero_corner_radius = 14979;
        public static final int test_design_checkbox = 14980;
        public static final int test_design_radiobutton = 14981;
        public static final int test_reflow_chipgroup = 14982;
        public static final int test_toolbar = 14983;
        public static final int test_toolbar_custom_background = 14984;
        public static final int test_toolbar_elevation = 14985;
        public static final int test_toolbar_surface = 14986;
        public static final int text_view_with_line_height_from_appearance = 14987;
        public static final int text_view_with_line_height_from_layout = 14988;
        public static final int text_view_with_line_height_from_style = 14989;
        public static final int text_view_with_theme_line_height = 14990;
        public static final int text_view_without_line_height = 14991;
        public static final int time_number_pick = 14992;
        public static final int titlebar = 14993;
        public static final int toast_gray = 14994;
        public static final int toggle_switch_define = 14995;
        public static final int toobar_newui_layout = 14996;
        public static final int toolbar_back_title = 14997;
        public static final int toolbar_top_view = 14998;
        public static final int topbar_layout_view = 14999;
        public static final int treeview_item = 15000;
        public static final int tuya_browser_ly = 15001;
        public static final int tuya_test_activity = 15002;
        public static final int ty_data_empty = 15003;
        public static final int ty_dialog_simple_input = 15004;
        public static final int ty_dialog_simple_list = 15005;
        public static final int ty_progress_dialog_h = 15006;
        public static final int ty_simple_list_item_1 = 15007;
        public static final int ty_simple_list_item_2 = 15008;
        public static final int ty_simple_list_item_3 = 15009;
        public static final int ty_tab_item_icon = 15010;
        public static final int ty_tab_item_mixed = 15011;
        /**
         * ty_tab_item_mixed (15011) precedes type_pop_window (15012) because the third characters
         * compare '_' (95) against 'p' (112).
         */
        public static final int type_pop_window = 15012;
        /**
         * The uipsecs_ names come before the uispces_ ones because the fourth letters compare 'p'
         * (112) against 's' (115). These differing spellings must be matched exactly when
         * referring to them.
         */
        public static final int uipsecs_item_family_dialog_content_choose_icon = 15013;
        public static final int uipsecs_item_family_dialog_content_choose_image = 15014;
        public static final int uipsecs_item_family_dialog_content_item_click = 15015;
        public static final int uipsecs_item_family_dialog_content_palette = 15016;
        public static final int uipsecs_item_family_dialog_content_single_choice = 15017;
        public static final int uipsecs_item_family_dialog_content_text = 15018;
        public static final int uipsecs_item_family_dialog_footer_confirm = 15019;
        public static final int uipsecs_layout_adaptive_itemview = 15020;
        public static final int uipsecs_layout_family_dialog = 15021;
        public static final int uipsecs_layout_family_dialog_content_input = 15022;
        public static final int uipsecs_layout_family_dialog_content_list = 15023;
        public static final int uipsecs_layout_family_dialog_content_numberpicker = 15024;
        public static final int uipsecs_layout_family_dialog_content_percent_progress = 15025;
        public static final int uipsecs_layout_family_dialog_content_rv = 15026;
        public static final int uipsecs_layout_family_dialog_content_rv_center = 15027;
        public static final int uipsecs_layout_family_dialog_content_seekbar = 15028;
        public static final int uipsecs_layout_family_dialog_content_switch = 15029;
        public static final int uipsecs_layout_family_dialog_content_viewpager = 15030;
        public static final int uipsecs_layout_family_dialog_footer_bottom = 15031;
        public static final int uipsecs_layout_family_dialog_footer_confirm_and_cancel = 15032;
        public static final int uipsecs_layout_family_dialog_title = 15033;
        public static final int uipsecs_layout_family_dialog_title_and_tip = 15034;
        public static final int uipsecs_loading_button = 15035;
        /**
         * uispces_ names (15036 to 15040) sort before uispec_ because at the fifth letter 'c' (99)
         * is below 'e' (101). uispec_guide_mask_fragment (15041) then precedes the uispecs_ run
         * since '_' (95) is below 's' (115).
         */
        public static final int uispces_dialog_loading_full_page = 15036;
        public static final int uispces_dialog_loading_in_page = 15037;
        public static final int uispces_dialog_loading_in_page_anim = 15038;
        public static final int uispces_dialog_progress = 15039;
        public static final int uispces_dialog_progress_loading = 15040;
        public static final int uispec_guide_mask_fragment = 15041;
        public static final int uispecs_country_list_item = 15042;
        public static final int uispecs_dialog_loading = 15043;
        public static final int uispecs_dialog_tip_view = 15044;
        public static final int uispecs_effective_period = 15045;
        public static final int uispecs_fragment_search_static_list = 15046;
        public static final int uispecs_iconfont_np_countdown_dialog = 15047;
        public static final int uispecs_item_family_dailog_content_list_item = 15048;
        public static final int uispecs_item_single_choice_dialog = 15049;
        public static final int uispecs_layout_custom_refresh = 15050;
        public static final int uispecs_layout_display_data = 15051;
        public static final int uispecs_layout_family_dialog_content_list_item = 15052;
        public static final int uispecs_layout_family_dialog_title_pagertab = 15053;
        public static final int uispecs_layout_family_dialog_title_pagertab_colorful = 15054;
        public static final int uispecs_layout_indicator = 15055;
        public static final int uispecs_layout_ln_seekbar = 15056;
        public static final int uispecs_layout_np_choose_timer = 15057;
        public static final int uispecs_layout_pagertab = 15058;
        public static final int uispecs_layout_pagertab_imagetabview = 15059;
        public static final int uispecs_layout_single_choose_bar = 15060;
        public static final int uispecs_layout_swipe_to_load_hasfooter = 15061;
        public static final int uispecs_number_picker_with_selector_wheel = 15062;
        public static final int uispecs_number_picker_with_selector_wheel_18 = 15063;
        public static final int uispecs_recycler_swipe_view_item = 15064;
        public static final int uispecs_recycler_swipe_view_load_more = 15065;
        public static final int uispecs_search_toolbar_top_view = 15066;
        public static final int uispecs_toolbar_top_view = 15067;
        public static final int uispecs_widget_search_bar = 15068;
        public static final int uispecs_widget_search_bar_expanded = 15069;
        /**
         * uispesc_item_search_view closes the u-names at 15070: it shares uispe with the uispecs_
         * names, but its sixth letter 's' sorts above their 'c'.
         */
        public static final int uispesc_item_search_view = 15070;
        public static final int update_app_dialog = 15071;
        public static final int update_tip_dlg = 15072;
        public static final int video_activity_message_vedio = 15073;
        public static final int video_cloud_newui_controller_layout = 15074;
        public static final int video_controller_bottom = 15075;
        public static final int video_controller_error = 15076;
        public static final int video_controller_loading = 15077;
        public static final int video_controller_title = 15078;
        public static final int video_live_newui_controller_layout = 15079;
        public static final int video_media_controller = 15080;
        public static final int video_overlay_progress = 15081;
        public static final int video_overlay_system = 15082;
        public static final int video_playback_newui_controller_layout = 15083;
        public static final int video_view = 15084;
        /**
         * video_view (15084) precedes view_bluetooth (15085) because 'd' (100) sorts below 'e'
         * (101) at the third letter.
         */
        public static final int view_bluetooth = 15085;
        public static final int view_chooseadress = 15086;
        public static final int view_chooseimgs = 15087;
        public static final int view_color_area = 15088;
        public static final int view_commenditem = 15089;
        public static final int view_commodity = 15090;
        public static final int view_custom_scan = 15091;
        public static final int view_dialog_item = 15092;
        public static final int view_dialog_select = 15093;
        public static final int view_emptycommend = 15094;
        public static final int view_emptyfeedback = 15095;
        public static final int view_extraspinner = 15096;
        public static final int view_feedbackdetail = 15097;
        public static final int view_friendcicleitem = 15098;
        public static final int view_messageitem = 15099;
        public static final int view_paymentpay = 15100;
        public static final int view_payservice = 15101;
        public static final int view_projectintroduction = 15102;
        public static final int view_qr = 15103;
        public static final int view_response = 15104;
        public static final int view_scene_toast = 15105;
        public static final int view_schedule = 15106;
        public static final int view_searchitem = 15107;
        public static final int view_statistics = 15108;
        public static final int view_title_and_message = 15109;
        public static final int view_title_bar = 15110;
        public static final int vplayer_biz_video_media_controller = 15111;
        public static final int vplayer_super_vodeo_player_layout = 15112;
        public static final int web_conatainer_ly = 15113;
        public static final int widget_common_datepicker = 15114;
        public static final int widget_common_title = 15115;
        public static final int widget_progressbarview = 15116;
        public static final int wifi_config_main = 15117;
        public static final int window_image_folders = 15118;
        public static final int xm_config_find_view = 15119;
        public static final int xm_showpic_list_item = 15120;
        public static final int xtabbar = 15121;
        public static final int xupdate_dialog_update = 15122;
        /**
         * Final value, 15123, the highest in the file. Every layout value is 14885 plus the name's
         * sorted index; for example, xtabbar at index 236 gives 15121.
         */
        public static final int xupdate_layout_update_prompter = 15123;
    }

    /**
     * Holds 42 values, 14027 through 14068 (14068 - 14027 + 1 = 42). The names read as durations,
     * counts and limits, but the values only reflect sorted position. Use them as lookup keys,
     * never as the durations or limits themselves.
     */
    public static final class integer {
        /**
         * Sorted by character code: abc_config_activityDefaultDur and abc_config_activityShortDur
         * match up to 'D' (68) against 'S' (83), so DefaultDur gets 14027 and ShortDur the next
         * number, 14028.
         */
        public static final int abc_config_activityDefaultDur = 14027;
        public static final int abc_config_activityShortDur = 14028;
        /**
         * anim_duration precedes animation_default_duration because at the fifth character '_'
         * (95) sorts below 'a' (97). That puts anim_duration at 14029 and
         * animation_default_duration at 14030.
         */
        public static final int anim_duration = 14029;
        public static final int animation_default_duration = 14030;
        public static final int animation_duration = 14031;
        /**
         * 14032 is only appId's slot between animation_duration (14031) and
         * app_bar_elevation_anim_duration (14033); the number carries no identifier of its own.
         */
        public static final int appId = 14032;
        public static final int app_bar_elevation_anim_duration = 14033;
        public static final int bottom_sheet_slide_duration = 14034;
        public static final int cancel_button_image_alpha = 14035;
        /**
         * change_device_name_limit and change_group_name_limit hold 14036 and 14037, consecutive
         * slots ordered by 'd' before 'g'. They are not character counts, so they must not be used
         * directly as a length bound.
         */
        public static final int change_device_name_limit = 14036;
        public static final int change_group_name_limit = 14037;
        public static final int config_tooltipAnimTime = 14038;
        /**
         * The four cpv_default_anim_ names order by the first differing letter: duration ('d')
         * before steps, steps before swoop ('t' 116 < 'w' 119), swoop before sync ('w' < 'y').
         * That yields 14039, 14040, 14041 and 14042.
         */
        public static final int cpv_default_anim_duration = 14039;
        public static final int cpv_default_anim_steps = 14040;
        public static final int cpv_default_anim_swoop_duration = 14041;
        public static final int cpv_default_anim_sync_duration = 14042;
        public static final int cpv_default_max_progress = 14043;
        public static final int cpv_default_progress = 14044;
        public static final int default_circle_indicator_orientation = 14045;
        public static final int default_title_indicator_footer_indicator_style = 14046;
        public static final int default_title_indicator_line_position = 14047;
        public static final int default_underline_indicator_fade_delay = 14048;
        public static final int default_underline_indicator_fade_length = 14049;
        public static final int design_snackbar_text_max_lines = 14050;
        public static final int design_tab_indicator_anim_duration_ms = 14051;
        public static final int feedback_limit = 14052;
        /**
         * 14053 is just the alphabetical slot after feedback_limit (14052), not a version number,
         * so comparing it with a library version would mean nothing.
         */
        public static final int google_play_services_version = 14053;
        public static final int hide_password_duration = 14054;
        public static final int mtrl_badge_max_character_count = 14055;
        /**
         * mtrl_btn_anim_delay_ms comes before mtrl_btn_anim_duration_ms because the letter after
         * 'd' compares 'e' (101) against 'u' (117), giving 14056 and 14057.
         */
        public static final int mtrl_btn_anim_delay_ms = 14056;
        public static final int mtrl_btn_anim_duration_ms = 14057;
        public static final int mtrl_calendar_header_orientation = 14058;
        public static final int mtrl_calendar_selection_text_lines = 14059;
        public static final int mtrl_calendar_year_selector_span = 14060;
        public static final int mtrl_card_anim_delay_ms = 14061;
        public static final int mtrl_card_anim_duration_ms = 14062;
        public static final int mtrl_chip_anim_duration = 14063;
        public static final int mtrl_tab_indicator_anim_duration_ms = 14064;
        /**
         * The sequence runs on without a gap from the mtrl_ names:
         * mtrl_tab_indicator_anim_duration_ms holds 14064, so show_password_duration takes 14065
         * and slide_in 14066.
         */
        public static final int show_password_duration = 14065;
        public static final int slide_in = 14066;
        public static final int slide_out = 14067;
        /**
         * Last of the integer group at 14068. The id group ends lower at 10458 and the layout
         * group starts higher at 14885, so a value from one group never equals one from another.
         */
        public static final int status_bar_notification_info_maxnum = 14068;
    }

    public static final class id {
        /**
         * Names starting with a capital come first because 'A' to 'Z' (65 to 90) sort below '_'
         * (95) and 'a' to 'z' (97 to 122), so ALT opens the group at 10278.
         */
        public static final int ALT = 10278;
        public static final int BL_TR = 10279;
        public static final int BOTTOM_END = 10280;
        public static final int BOTTOM_START = 10281;
        public static final int BOTTOM_TOP = 10282;
        /**
         * BR_TL (10283) precedes BaseQuickAdapter_databinding_support (10284) since the second
         * letters compare 'R' (82) against 'a' (97); case is not folded when sorting.
         */
        public static final int BR_TL = 10283;
        public static final int BaseQuickAdapter_databinding_support = 10284;
        public static final int BaseQuickAdapter_dragging_support = 10285;
        public static final int BaseQuickAdapter_swiping_support = 10286;
        public static final int BaseQuickAdapter_viewholder_support = 10287;
        public static final int CCW = 10288;
        public static final int CTRL = 10289;
        public static final int CW = 10290;
        /**
         * DNDEndTime, DNDStartTime and DNDTimeSetRL follow their fourth letter, 'E' < 'S' < 'T',
         * so they hold 10291, 10292 and 10293.
         */
        public static final int DNDEndTime = 10291;
        public static final int DNDStartTime = 10292;
        public static final int DNDTimeSetRL = 10293;
        public static final int FUNCTION = 10294;
        public static final int FixedBehind = 10295;
        public static final int FixedFront = 10296;
        public static final int GroupMainlistView = 10297;
        /**
         * Names such as ImageViewxxxx are kept exactly as they stand. With an equal prefix the
         * shorter name sorts first, so LinearLayoutxxxx gets 10300 and LinearLayoutxxxxxx 10301.
         */
        public static final int ImageViewxxxx = 10298;
        public static final int LEFT_RIGHT = 10299;
        public static final int LinearLayoutxxxx = 10300;
        public static final int LinearLayoutxxxxxx = 10301;
        public static final int META = 10302;
        public static final int MatchLayout = 10303;
        public static final int NO_DEBUG = 10304;
        public static final int None = 10305;
        public static final int Percent = 10306;
        public static final int QRImageView = 10307;
        /**
         * QRImageView (10307) precedes QR_code_access_control (10308) because at the third
         * character 'I' (73) is below '_' (95).
         */
        public static final int QR_code_access_control = 10308;
        public static final int RIGHT_LEFT = 10309;
        public static final int RelativeLayoutxxxxx = 10310;
        public static final int Roller = 10311;
        public static final int SHIFT = 10312;
        public static final int SHOW_ALL = 10313;
        public static final int SHOW_PATH = 10314;
        public static final int SHOW_PROGRESS = 10315;
        public static final int SYM = 10316;
        public static final int Scale = 10317;
        public static final int SeekBar = 10318;
        public static final int TFManager = 10319;
        public static final int TL_BR = 10320;
        public static final int TOP_BOTTOM = 10321;
        public static final int TOP_END = 10322;
        public static final int TOP_START = 10323;
        public static final int TR_BL = 10324;
        public static final int Text = 10325;
        public static final int TextViewxxx = 10326;
        public static final int TextViewxxxxx = 10327;
        public static final int TextViewxxxxxx = 10328;
        public static final int Translate = 10329;
        public static final int Value = 10330;
        public static final int Viewxx = 10331;
        public static final int Viewxxxx = 10332;
        public static final int Viewxxxxx = 10333;
        /**
         * Viewxxxxxx is the last capitalised name at 10334, so the lowercase run starts at
         * about_app_rl with 10335.
         */
        public static final int Viewxxxxxx = 10334;
        public static final int about_app_rl = 10335;
        public static final int about_app_tv = 10336;
        public static final int about_topbar_view = 10337;
        public static final int about_us = 10338;
        public static final int above = 10339;
        public static final int accelerate = 10340;
        public static final int accessibility_action_clickable_span = 10341;
        /**
         * Numbered suffixes sort as text, not as numbers. After accessibility_custom_action_1
         * (10343) come _10 through _19 (10344 to 10353), then _2 at 10354. Computing one of these
         * as a base plus n lands on the wrong field, so each must be named directly.
         */
        public static final int accessibility_custom_action_0 = 10342;
        public static final int accessibility_custom_action_1 = 10343;
        public static final int accessibility_custom_action_10 = 10344;
        public static final int accessibility_custom_action_11 = 10345;
        public static final int accessibility_custom_action_12 = 10346;
        public static final int accessibility_custom_action_13 = 10347;
        public static final int accessibility_custom_action_14 = 10348;
        public static final int accessibility_custom_action_15 = 10349;
        public static final int accessibility_custom_action_16 = 10350;
        public static final int accessibility_custom_action_17 = 10351;
        public static final int accessibility_custom_action_18 = 10352;
        public static final int accessibility_custom_action_19 = 10353;
        public static final int accessibility_custom_action_2 = 10354;
        public static final int accessibility_custom_action_20 = 10355;
        public static final int accessibility_custom_action_21 = 10356;
        public static final int accessibility_custom_action_22 = 10357;
        public static final int accessibility_custom_action_23 = 10358;
        public static final int accessibility_custom_action_24 = 10359;
        public static final int accessibility_custom_action_25 = 10360;
        public static final int accessibility_custom_action_26 = 10361;
        public static final int accessibility_custom_action_27 = 10362;
        public static final int accessibility_custom_action_28 = 10363;
        public static final int accessibility_custom_action_29 = 10364;
        public static final int accessibility_custom_action_3 = 10365;
        public static final int accessibility_custom_action_30 = 10366;
        public static final int accessibility_custom_action_31 = 10367;
        public static final int accessibility_custom_action_4 = 10368;
        public static final int accessibility_custom_action_5 = 10369;
        public static final int accessibility_custom_action_6 = 10370;
        public static final int accessibility_custom_action_7 = 10371;
        public static final int accessibility_custom_action_8 = 10372;
        public static final int accessibility_custom_action_9 = 10373;
        public static final int accessibility_hint = 10374;
        public static final int accessibility_role = 10375;
        /**
         * account_loading_loadview (10376) follows accessibility_role (10375) because the fourth
         * letters compare 'o' (111) against 'e' (101).
         */
        public static final int account_loading_loadview = 10376;
        public static final int account_login_textview = 10377;
        public static final int account_logout_textview = 10378;
        public static final int act = 10379;
        /**
         * action0 sorts before action_bar because the digit '0' (48) is below '_' (95). act, a
         * prefix of both, already took 10379, so action0 gets 10380.
         */
        public static final int action0 = 10380;
        public static final int action_bar = 10381;
        public static final int action_bar_activity_content = 10382;
        public static final int action_bar_container = 10383;
        public static final int action_bar_layout = 10384;
        public static final int action_bar_root = 10385;
        public static final int action_bar_spinner = 10386;
        public static final int action_bar_subtitle = 10387;
        public static final int action_bar_title = 10388;
        public static final int action_choice = 10389;
        public static final int action_commit = 10390;
        public static final int action_container = 10391;
        public static final int action_context_bar = 10392;
        public static final int action_default = 10393;
        public static final int action_dev_info = 10394;
        public static final int action_dev_network_check = 10395;
        public static final int action_dev_position = 10396;
        public static final int action_divider = 10397;
        public static final int action_done = 10398;
        public static final int action_group_position = 10399;
        public static final int action_image = 10400;
        public static final int action_ly = 10401;
        public static final int action_menu_divider = 10402;
        public static final int action_menu_presenter = 10403;
        public static final int action_menu_save = 10404;
        public static final int action_mode_bar = 10405;
        public static final int action_mode_bar_stub = 10406;
        public static final int action_mode_close_button = 10407;
        public static final int action_qrcode = 10408;
        public static final int action_save = 10409;
        public static final int action_scan = 10410;
        public static final int action_search = 10411;
        public static final int action_set = 10412;
        public static final int action_settings = 10413;
        public static final int action_share = 10414;
        public static final int action_state = 10415;
        public static final int action_text = 10416;
        /**
         * actionbar (10417) comes after every action_ name, the last being action_text at 10416,
         * since at the seventh character '_' (95) sorts before 'b' (98).
         */
        public static final int actionbar = 10417;
        public static final int actionbar_back = 10418;
        public static final int actionbar_img = 10419;
        public static final int actionbar_right = 10420;
        public static final int actionbar_right_2 = 10421;
        public static final int actionbar_title = 10422;
        public static final int actions = 10423;
        public static final int activity_chooser_view_content = 10424;
        /**
         * add comes first as a prefix of addLocation. addUserBtn (10429) then precedes add_filter
         * (10430) because 'U' (85) is below '_' (95).
         */
        public static final int add = 10425;
        public static final int addLocation = 10426;
        public static final int addPwd = 10427;
        public static final int addTags = 10428;
        public static final int addUserBtn = 10429;
        public static final int add_filter = 10430;
        public static final int add_icon_image = 10431;
        public static final int add_lock_user = 10432;
        public static final int add_time = 10433;
        public static final int adjust_height = 10434;
        public static final int adjust_width = 10435;
        public static final int afterRelease = 10436;
        public static final int after_bind_button = 10437;
        /**
         * alarmTime precedes alarm_delete and the alarm_setting_ names for the same reason, 'T'
         * (84) < '_' (95), so it holds 10438 while alarm_delete holds 10439.
         */
        public static final int alarmTime = 10438;
        public static final int alarm_delete = 10439;
        public static final int alarm_period_head = 10440;
        public static final int alarm_setting_Label_rl = 10441;
        public static final int alarm_setting_Repeat = 10442;
        public static final int alarm_setting_buttom_timepick = 10443;
        public static final int alarm_setting_date = 10444;
        public static final int alarm_setting_date_rl = 10445;
        public static final int alarm_setting_edit = 10446;
        public static final int alarm_setting_open = 10447;
        public static final int alarm_setting_start_time = 10448;
        public static final int alarm_setting_start_time_rl = 10449;
        public static final int alarm_setting_stop_time = 10450;
        public static final int alarm_setting_stop_time_rl = 10451;
        public static final int alarm_setting_title = 10452;
        public static final int album_back = 10453;
        public static final int album_delete = 10454;
        public static final int album_list = 10455;
        public static final int album_share = 10456;
        public static final int album_subtitle = 10457;
        /**
         * album_title closes the id group at 10458; the next group's lowest value is 14885 in
         * layout, so the id range stays well clear of the other two.
         */
        public static final int album_title = 10458;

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

        /**
         * This is the lowest value in the table, 1830. Each later name is exactly one higher than
         * the one before it. Inserting a name here in sorted order would push every later value up
         * by one, and every class that inlined the old numbers would then need recompiling.
         */
        public final static int refresh_enabled = 1830;
        public final static int refresh_final_drag_offset = 1831;
        public final static int refresh_trigger_offset = 1832;
        /**
         * These four names differ only in their last word, and each has its own value, from 1833
         * through 1836. Because a constant is chosen by its exact spelling, a mix-up among them
         * still compiles but passes the wrong number.
         */
        public final static int region_heightLessThan = 1833;
        public final static int region_heightMoreThan = 1834;
        public final static int region_widthLessThan = 1835;
        public final static int region_widthMoreThan = 1836;
        /**
         * A long name costs nothing at run time. The compiler replaces each use with the literal
         * 1837, so the name exists only in source and in this class's own field table.
         */
        public final static int release_to_loading_more_scrolling_duration = 1837;
        public final static int release_to_refreshing_scrolling_duration = 1838;
        public final static int repeat_toggle_modes = 1839;
        public final static int resize_mode = 1840;
        public final static int retryImage = 1841;
        public final static int retryImageScaleType = 1842;
        public final static int reverseLayout = 1843;
        public final static int rewind_increment = 1844;
        /**
         * rightDrawable and the numbered names after it are four separate constants, 1845 through
         * 1848. The digit suffix is part of the identifier and does not index into anything, so
         * rightDrawable2 is simply 1847.
         */
        public final static int rightDrawable = 1845;
        public final static int rightDrawable1 = 1846;
        public final static int rightDrawable2 = 1847;
        public final static int rightDrawable3 = 1848;
        public final static int rightDrawableHeight = 1849;
        public final static int rightDrawableWidth = 1850;
        public final static int rightEdgeSwipeOffset = 1851;
        public final static int rightEditTextBackground = 1852;
        public final static int rightEditTextHint = 1853;
        public final static int rightEditTextVisable = 1854;
        public final static int rightImg = 1855;
        public final static int rightImgVisable = 1856;
        public final static int rightInputEditTextBackground = 1857;
        /**
         * These names are used exactly as they are spelled. Any code that refers to them must
         * match that spelling, because Java resolves constants by exact identifier and a respelled
         * name would not compile.
         */
        public final static int rightInputEditTextDefalut = 1858;
        public final static int rightInputEditTextFeedBackBackground = 1859;
        public final static int rightInputEditTextFeedBackDefalut = 1860;
        public final static int rightInputEditTextFeedBackHint = 1861;
        public final static int rightInputEditTextFeedBackVisable = 1862;
        public final static int rightInputEditTextHint = 1863;
        public final static int rightInputEditTextVisable = 1864;
        public final static int rightInputFeedBackImg = 1865;
        public final static int rightInputImg = 1866;
        public final static int rightInputImgFeedBackVisable = 1867;
        public final static int rightInputImgVisable = 1868;
        public final static int rightInputTextBackground = 1869;
        public final static int rightInputTextHint = 1870;
        public final static int rightInputTextVisable = 1871;
        /**
         * rightText (1872), right_Text (1882) and right_text (1888) are three different constants.
         * Java identifiers are case-sensitive and treat underscores as significant. Choosing the
         * wrong one of the three still compiles, but the wrong number flows to the caller.
         */
        public final static int rightText = 1872;
        public final static int rightTextColor = 1873;
        public final static int rightTextFeedBackBackground = 1874;
        public final static int rightTextFeedBackHint = 1875;
        public final static int rightTextFeedBackVisable = 1876;
        public final static int rightTextMargin = 1877;
        public final static int rightTextVisable = 1878;
        public final static int rightTexts = 1879;
        public final static int rightViewId = 1880;
        /**
         * This shows how the ordering works. Under character-code order, uppercase letters sort
         * before the underscore, and the underscore sorts before lowercase letters. So rightViewId
         * (1880) comes just before right_Drawable (1881), and right_Text_color (1884) comes before
         * right_drawable_color (1885).
         */
        public final static int right_Drawable = 1881;
        public final static int right_Text = 1882;
        public final static int right_Text_background = 1883;
        public final static int right_Text_color = 1884;
        public final static int right_drawable_color = 1885;
        public final static int right_icon_image = 1886;
        public final static int right_padding = 1887;
        public final static int right_text = 1888;
        /**
         * right_text_color (1889) is separate from rightTextColor (1873) and right_Text_color
         * (1884). Code that reads one of them gets only that value, never the others.
         */
        public final static int right_text_color = 1889;
        public final static int right_text_size = 1890;
        public final static int rippleColor = 1891;
        public final static int rollType = 1892;
        public final static int rotate_ico = 1893;
        /**
         * round takes 1894 and sorts ahead of its longer relatives because it is a prefix of them.
         * Next, round_mode (1906) falls between roundWithOverlayColor (1905) and
         * roundedCornerRadius (1907), since the underscore sorts after W and before e.
         */
        public final static int round = 1894;
        public final static int roundAsCircle = 1895;
        public final static int roundBottomEnd = 1896;
        public final static int roundBottomLeft = 1897;
        public final static int roundBottomRight = 1898;
        public final static int roundBottomStart = 1899;
        public final static int roundPercent = 1900;
        public final static int roundTopEnd = 1901;
        public final static int roundTopLeft = 1902;
        public final static int roundTopRight = 1903;
        public final static int roundTopStart = 1904;
        public final static int roundWithOverlayColor = 1905;
        public final static int round_mode = 1906;
        public final static int roundedCornerRadius = 1907;
        public final static int roundingBorderColor = 1908;
        public final static int roundingBorderPadding = 1909;
        public final static int roundingBorderWidth = 1910;
        /**
         * The names starting with a lowercase s followed by an uppercase letter form one unbroken
         * run. It goes from sBackgroundDrawableRes at 1911 to sUseShape at 2060, which is 2060 −
         * 1911 + 1 = 150 constants. The run sits ahead of saturation because uppercase letters
         * sort before lowercase ones.
         */
        public final static int sBackgroundDrawableRes = 1911;
        public final static int sBottomDividerLineMarginLR = 1912;
        public final static int sBottomDividerLineMarginLeft = 1913;
        public final static int sBottomDividerLineMarginRight = 1914;
        public final static int sCenterBottomLines = 1915;
        public final static int sCenterBottomMaxEms = 1916;
        public final static int sCenterBottomTextColor = 1917;
        public final static int sCenterBottomTextSize = 1918;
        public final static int sCenterBottomTextString = 1919;
        public final static int sCenterLines = 1920;
        public final static int sCenterMaxEms = 1921;
        public final static int sCenterSpaceHeight = 1922;
        public final static int sCenterTextBackground = 1923;
        public final static int sCenterTextColor = 1924;
        public final static int sCenterTextGravity = 1925;
        public final static int sCenterTextSize = 1926;
        public final static int sCenterTextString = 1927;
        public final static int sCenterTopLines = 1928;
        public final static int sCenterTopMaxEms = 1929;
        public final static int sCenterTopTextColor = 1930;
        public final static int sCenterTopTextSize = 1931;
        public final static int sCenterTopTextString = 1932;
        public final static int sCenterTvDrawableHeight = 1933;
        public final static int sCenterTvDrawableLeft = 1934;
        public final static int sCenterTvDrawableRight = 1935;
        public final static int sCenterTvDrawableWidth = 1936;
        public final static int sCenterViewGravity = 1937;
        public final static int sCenterViewMarginLeft = 1938;
        public final static int sCenterViewMarginRight = 1939;
        /**
         * The sCorners names (1940 to 1944) and the sShapeCorners names (2026 to 2030) are two
         * independent sets of five. Nothing links sCornersRadius (1942) to sShapeCornersRadius
         * (2028) apart from their similar spelling.
         */
        public final static int sCornersBottomLeftRadius = 1940;
        public final static int sCornersBottomRightRadius = 1941;
        public final static int sCornersRadius = 1942;
        public final static int sCornersTopLeftRadius = 1943;
        public final static int sCornersTopRightRadius = 1944;
        public final static int sDividerLineColor = 1945;
        public final static int sDividerLineHeight = 1946;
        public final static int sDividerLineType = 1947;
        public final static int sGradientAngle = 1948;
        public final static int sGradientCenterColor = 1949;
        public final static int sGradientCenterX = 1950;
        public final static int sGradientCenterY = 1951;
        public final static int sGradientEndColor = 1952;
        public final static int sGradientGradientRadius = 1953;
        public final static int sGradientOrientation = 1954;
        public final static int sGradientStartColor = 1955;
        public final static int sGradientType = 1956;
        public final static int sGradientUseLevel = 1957;
        public final static int sGravity = 1958;
        public final static int sIsChecked = 1959;
        public final static int sLeftBottomLines = 1960;
        public final static int sLeftBottomMaxEms = 1961;
        public final static int sLeftBottomTextColor = 1962;
        public final static int sLeftBottomTextSize = 1963;
        public final static int sLeftBottomTextString = 1964;
        public final static int sLeftIconHeight = 1965;
        public final static int sLeftIconMarginLeft = 1966;
        public final static int sLeftIconRes = 1967;
        public final static int sLeftIconShowCircle = 1968;
        public final static int sLeftIconWidth = 1969;
        public final static int sLeftLines = 1970;
        public final static int sLeftMaxEms = 1971;
        public final static int sLeftTextBackground = 1972;
        public final static int sLeftTextColor = 1973;
        public final static int sLeftTextGravity = 1974;
        public final static int sLeftTextSize = 1975;
        public final static int sLeftTextString = 1976;
        public final static int sLeftTopLines = 1977;
        public final static int sLeftTopMaxEms = 1978;
        public final static int sLeftTopTextColor = 1979;
        public final static int sLeftTopTextSize = 1980;
        public final static int sLeftTopTextString = 1981;
        public final static int sLeftTvDrawableHeight = 1982;
        public final static int sLeftTvDrawableLeft = 1983;
        public final static int sLeftTvDrawableRight = 1984;
        public final static int sLeftTvDrawableWidth = 1985;
        public final static int sLeftViewGravity = 1986;
        public final static int sLeftViewMarginLeft = 1987;
        public final static int sLeftViewMarginRight = 1988;
        public final static int sLeftViewWidth = 1989;
        /**
         * The left, center and right groups use parallel naming, but their values are spaced out
         * by the sort order, not set a fixed distance apart. For example, sLeftBottomLines is 1960
         * and sRightBottomLines is 1990, so code cannot work out one from the other by adding a
         * fixed offset.
         */
        public final static int sRightBottomLines = 1990;
        public final static int sRightBottomMaxEms = 1991;
        public final static int sRightBottomTextColor = 1992;
        public final static int sRightBottomTextSize = 1993;
        public final static int sRightBottomTextString = 1994;
        public final static int sRightCheckBoxMarginRight = 1995;
        public final static int sRightCheckBoxRes = 1996;
        public final static int sRightIconHeight = 1997;
        public final static int sRightIconMarginRight = 1998;
        public final static int sRightIconRes = 1999;
        public final static int sRightIconShowCircle = 2000;
        public final static int sRightIconWidth = 2001;
        public final static int sRightLines = 2002;
        public final static int sRightMaxEms = 2003;
        public final static int sRightSwitchMarginRight = 2004;
        public final static int sRightTextBackground = 2005;
        public final static int sRightTextColor = 2006;
        public final static int sRightTextGravity = 2007;
        public final static int sRightTextSize = 2008;
        public final static int sRightTextString = 2009;
        public final static int sRightTopLines = 2010;
        public final static int sRightTopMaxEms = 2011;
        public final static int sRightTopTextColor = 2012;
        public final static int sRightTopTextSize = 2013;
        public final static int sRightTopTextString = 2014;
        public final static int sRightTvDrawableHeight = 2015;
        public final static int sRightTvDrawableLeft = 2016;
        public final static int sRightTvDrawableRight = 2017;
        public final static int sRightTvDrawableWidth = 2018;
        public final static int sRightViewGravity = 2019;
        public final static int sRightViewMarginLeft = 2020;
        public final static int sRightViewMarginRight = 2021;
        public final static int sRightViewType = 2022;
        /**
         * These three sSelector names (2023 to 2025) are separate from sShapeSelectorNormalColor
         * (2031) and sShapeSelectorPressedColor (2032). Each name carries only its own number.
         */
        public final static int sSelectorDisableColor = 2023;
        public final static int sSelectorNormalColor = 2024;
        public final static int sSelectorPressedColor = 2025;
        public final static int sShapeCornersBottomLeftRadius = 2026;
        public final static int sShapeCornersBottomRightRadius = 2027;
        public final static int sShapeCornersRadius = 2028;
        public final static int sShapeCornersTopLeftRadius = 2029;
        public final static int sShapeCornersTopRightRadius = 2030;
        public final static int sShapeSelectorNormalColor = 2031;
        public final static int sShapeSelectorPressedColor = 2032;
        public final static int sShapeSolidColor = 2033;
        public final static int sShapeStrokeColor = 2034;
        public final static int sShapeStrokeDashGap = 2035;
        public final static int sShapeStrokeDashWidth = 2036;
        public final static int sShapeStrokeWidth = 2037;
        public final static int sShapeType = 2038;
        public final static int sSizeHeight = 2039;
        public final static int sSizeWidth = 2040;
        public final static int sSolidColor = 2041;
        public final static int sStrokeColor = 2042;
        public final static int sStrokeDashGap = 2043;
        public final static int sStrokeDashWidth = 2044;
        public final static int sStrokeWidth = 2045;
        /**
         * sSwitchIsChecked (2046) and sIsChecked (1959) are different constants, 87 apart. That
         * gap comes only from the alphabetical positions of their names.
         */
        public final static int sSwitchIsChecked = 2046;
        public final static int sSwitchMinWidth = 2047;
        public final static int sSwitchPadding = 2048;
        public final static int sTextOff = 2049;
        public final static int sTextOn = 2050;
        public final static int sTextViewDrawablePadding = 2051;
        public final static int sThumbResource = 2052;
        public final static int sThumbTextPadding = 2053;
        public final static int sTopDividerLineMarginLR = 2054;
        public final static int sTopDividerLineMarginLeft = 2055;
        public final static int sTopDividerLineMarginRight = 2056;
        public final static int sTrackResource = 2057;
        public final static int sUseRipple = 2058;
        public final static int sUseSelector = 2059;
        public final static int sUseShape = 2060;
        /**
         * saturation (2061) follows sUseShape (2060) directly, because the lowercase a after the s
         * sorts later than every uppercase letter used in the run above.
         */
        public final static int saturation = 2061;
        public final static int scalableType = 2062;
        /**
         * The scankit_ names form a block of 19 values, from 2063 through 2081. Adding another
         * scankit_ name in sorted position would shift every value from that point down to the end
         * of the table.
         */
        public final static int scankit_cornerColor = 2063;
        public final static int scankit_frameColor = 2064;
        public final static int scankit_frameHeight = 2065;
        public final static int scankit_frameWidth = 2066;
        public final static int scankit_gridColumn = 2067;
        public final static int scankit_gridHeight = 2068;
        public final static int scankit_labelText = 2069;
        public final static int scankit_labelTextColor = 2070;
        public final static int scankit_labelTextLocation = 2071;
        public final static int scankit_labelTextPadding = 2072;
        public final static int scankit_labelTextSize = 2073;
        public final static int scankit_laserColor = 2074;
        public final static int scankit_laserStyle = 2075;
        public final static int scankit_line_anim = 2076;
        public final static int scankit_maskColor = 2077;
        public final static int scankit_resultPointColor = 2078;
        public final static int scankit_showResultPoint = 2079;
        public final static int scankit_titleColor = 2080;
        public final static int scankit_titleSize = 2081;
        /**
         * scopeUris takes 2082, the next number after the scankit_ block. Its position depends
         * only on sorting: the letters c, o come after c, a in the scankit_ names.
         */
        public final static int scopeUris = 2082;
        public final static int scrimAnimationDuration = 2083;
        public final static int scrimBackground = 2084;
        public final static int scrimVisibleHeightTrigger = 2085;
        public final static int scroll_time = 2086;
        public final static int scrubber_color = 2087;
        public final static int scrubber_disabled_size = 2088;
        public final static int scrubber_dragged_size = 2089;
        public final static int scrubber_drawable = 2090;
        public final static int scrubber_enabled_size = 2091;
        public final static int searchHintIcon = 2092;
        public final static int searchIcon = 2093;
        public final static int searchViewStyle = 2094;
        public final static int secondary_button_bg_color = 2095;
        public final static int secondary_button_font_color = 2096;
        public final static int seekBarStyle = 2097;
        public final static int selectTextColor = 2098;
        public final static int selectTextSize = 2099;
        public final static int selectableItemBackground = 2100;
        public final static int selectableItemBackgroundBorderless = 2101;
        public final static int selectedColor = 2102;
        public final static int selectedRaduis = 2103;
        public final static int selectedTab = 2104;
        public final static int selectedTextColor = 2105;
        public final static int selectedTextSize = 2106;
        /**
         * selectedColor (2102), selected_Color (2107) and selected_color (2108) are three distinct
         * constants. The last two differ only in the case of one letter, and the sort order places
         * the uppercase C first.
         */
        public final static int selected_Color = 2107;
        public final static int selected_color = 2108;
        public final static int selected_size = 2109;
        public final static int selectionDivider = 2110;
        public final static int selectionDividerActiveAlpha = 2111;
        public final static int selectionDividerDimmedAlpha = 2112;
        public final static int selectionDividerHeight = 2113;
        public final static int selectionDividerWidth = 2114;
        public final static int selectionDividersDistance = 2115;
        public final static int selectionRequired = 2116;
        public final static int selectorMiddleItemIndex = 2117;
        public final static int selectorSize = 2118;
        /**
         * Despite the set prefix, these are plain int fields with no behaviour, from 2119 through
         * 2126. Reading setPadding returns 2126 and changes nothing.
         */
        public final static int setEditType = 2119;
        public final static int setEndVisable = 2120;
        public final static int setFeedBackInputEditType = 2121;
        public final static int setFeedBackInputEndVisable = 2122;
        public final static int setInputEditType = 2123;
        public final static int setInputEndVisable = 2124;
        public final static int setInputPadding = 2125;
        public final static int setPadding = 2126;
        public final static int shader_color = 2127;
        public final static int shadow_position = 2128;
        public final static int shapeAppearance = 2129;
        public final static int shapeAppearanceLargeComponent = 2130;
        public final static int shapeAppearanceMediumComponent = 2131;
        public final static int shapeAppearanceOverlay = 2132;
        public final static int shapeAppearanceSmallComponent = 2133;
        /**
         * The shh names are four consecutive values, 2134 through 2137. They are used as spelled,
         * and nothing in this class groups them beyond their shared prefix.
         */
        public final static int shhDropHeight = 2134;
        public final static int shhEnableFadeAnimation = 2135;
        public final static int shhLineWidth = 2136;
        public final static int shhText = 2137;
        public final static int shortcutMatchRequired = 2138;
        public final static int showAnimationBehavior = 2139;
        public final static int showAsAction = 2140;
        public final static int showDelay = 2141;
        public final static int showDivider = 2142;
        public final static int showDividerHorizontal = 2143;
        public final static int showDividerVertical = 2144;
        public final static int showDividers = 2145;
        public final static int showLeftImage = 2146;
        public final static int showLeftText = 2147;
        public final static int showMotionSpec = 2148;
        public final static int showPaths = 2149;
        public final static int showRightIcon = 2150;
        public final static int showRightImage = 2151;
        public final static int showRightText = 2152;
        public final static int showText = 2153;
        public final static int showTitle = 2154;
        public final static int show_buffering = 2155;
        public final static int show_edge_line = 2156;
        public final static int show_mode = 2157;
        public final static int show_shuffle_button = 2158;
        public final static int show_timeout = 2159;
        public final static int shrinkMotionSpec = 2160;
        public final static int shutter_background_color = 2161;
        /**
         * The si_ names run from 2162 to 2167, six values. The sl_ names further down are a
         * separate block of five, from 2172 to 2176.
         */
        public final static int si_animation_duration = 2162;
        public final static int si_disabled_alpha = 2163;
        public final static int si_disabled_color = 2164;
        public final static int si_enabled = 2165;
        public final static int si_no_dash = 2166;
        public final static int si_tint_color = 2167;
        public final static int singleChoiceItemLayout = 2168;
        public final static int singleLine = 2169;
        public final static int singleSelection = 2170;
        public final static int sizePercent = 2171;
        public final static int sl_cornerRadius = 2172;
        public final static int sl_dx = 2173;
        public final static int sl_dy = 2174;
        public final static int sl_shadowColor = 2175;
        public final static int sl_shadowRadius = 2176;
        public final static int sliderStyle = 2177;
        public final static int smallRulerHeight = 2178;
        public final static int smallTickHeight = 2179;
        public final static int snackbarButtonStyle = 2180;
        public final static int snackbarStyle = 2181;
        public final static int snackbarTextViewStyle = 2182;
        public final static int snap = 2183;
        public final static int solidColor = 2184;
        public final static int spacing = 2185;
        public final static int spanCount = 2186;
        public final static int spinBars = 2187;
        public final static int spinnerDropDownItemStyle = 2188;
        public final static int spinnerStyle = 2189;
        public final static int splitTrack = 2190;
        public final static int srcCompat = 2191;
        /**
         * The srl names are the largest block with one prefix, from srlAccentColor at 2192 to
         * srlTextTimeMarginTop at 2246. That is 2246 − 2192 + 1 = 55 constants, all consecutive.
         */
        public final static int srlAccentColor = 2192;
        public final static int srlAnimatingColor = 2193;
        public final static int srlClassicsSpinnerStyle = 2194;
        public final static int srlDisableContentWhenLoading = 2195;
        public final static int srlDisableContentWhenRefresh = 2196;
        public final static int srlDragRate = 2197;
        public final static int srlDrawableArrow = 2198;
        public final static int srlDrawableArrowSize = 2199;
        public final static int srlDrawableMarginRight = 2200;
        public final static int srlDrawableProgress = 2201;
        public final static int srlDrawableProgressSize = 2202;
        public final static int srlDrawableSize = 2203;
        public final static int srlEnableAutoLoadMore = 2204;
        public final static int srlEnableClipFooterWhenFixedBehind = 2205;
        public final static int srlEnableClipHeaderWhenFixedBehind = 2206;
        public final static int srlEnableFooterFollowWhenLoadFinished = 2207;
        public final static int srlEnableFooterTranslationContent = 2208;
        public final static int srlEnableHeaderTranslationContent = 2209;
        public final static int srlEnableHorizontalDrag = 2210;
        public final static int srlEnableLastTime = 2211;
        public final static int srlEnableLoadMore = 2212;
        public final static int srlEnableLoadMoreWhenContentNotFull = 2213;
        public final static int srlEnableNestedScrolling = 2214;
        public final static int srlEnableOverScrollBounce = 2215;
        public final static int srlEnableOverScrollDrag = 2216;
        public final static int srlEnablePreviewInEditMode = 2217;
        public final static int srlEnablePullToCloseTwoLevel = 2218;
        public final static int srlEnablePureScrollMode = 2219;
        public final static int srlEnableRefresh = 2220;
        public final static int srlEnableScrollContentWhenLoaded = 2221;
        public final static int srlEnableScrollContentWhenRefreshed = 2222;
        public final static int srlEnableTwoLevel = 2223;
        public final static int srlFinishDuration = 2224;
        public final static int srlFixedFooterViewId = 2225;
        public final static int srlFixedHeaderViewId = 2226;
        public final static int srlFloorDuration = 2227;
        /**
         * srlFloorDuration (2227) and srlFloorRage (2228) are adjacent only because of sorting.
         * The numbers say nothing about the two being related.
         */
        public final static int srlFloorRage = 2228;
        public final static int srlFooterHeight = 2229;
        public final static int srlFooterInsetStart = 2230;
        public final static int srlFooterMaxDragRate = 2231;
        public final static int srlFooterTranslationViewId = 2232;
        public final static int srlFooterTriggerRate = 2233;
        public final static int srlHeaderHeight = 2234;
        public final static int srlHeaderInsetStart = 2235;
        public final static int srlHeaderMaxDragRate = 2236;
        public final static int srlHeaderTranslationViewId = 2237;
        public final static int srlHeaderTriggerRate = 2238;
        public final static int srlMaxRage = 2239;
        public final static int srlNormalColor = 2240;
        public final static int srlPrimaryColor = 2241;
        public final static int srlReboundDuration = 2242;
        public final static int srlRefreshRage = 2243;
        public final static int srlTextSizeTime = 2244;
        public final static int srlTextSizeTitle = 2245;
        public final static int srlTextTimeMarginTop = 2246;
        public final static int stackFromEnd = 2247;
        public final static int staggered = 2248;
        public final static int startIconCheckable = 2249;
        public final static int startIconContentDescription = 2250;
        public final static int startIconDrawable = 2251;
        public final static int startIconTint = 2252;
        public final static int startIconTintMode = 2253;
        /**
         * state takes 2254, ahead of the six state_ names (2255 through 2260), because a shorter
         * name that is a prefix sorts first.
         */
        public final static int state = 2254;
        public final static int state_above_anchor = 2255;
        public final static int state_collapsed = 2256;
        public final static int state_collapsible = 2257;
        public final static int state_dragged = 2258;
        public final static int state_liftable = 2259;
        public final static int state_lifted = 2260;
        public final static int statusBarBackground = 2261;
        public final static int statusBarForeground = 2262;
        public final static int statusBarScrim = 2263;
        public final static int status_bg_color = 2264;
        public final static int status_bg_color_75 = 2265;
        public final static int status_bg_color_90 = 2266;
        public final static int status_font_color = 2267;
        public final static int status_system_bg_color = 2268;
        public final static int strokeColor = 2269;
        public final static int strokeRadius = 2270;
        public final static int strokeWidth = 2271;
        public final static int subMenuArrow = 2272;
        public final static int submitBackground = 2273;
        public final static int subtitle = 2274;
        public final static int subtitleTextAppearance = 2275;
        public final static int subtitleTextColor = 2276;
        public final static int subtitleTextStyle = 2277;
        public final static int suffixText = 2278;
        public final static int suffixTextAppearance = 2279;
        public final static int suffixTextColor = 2280;
        public final static int suggestionRowLayout = 2281;
        public final static int surface_type = 2282;
        public final static int svg = 2283;
        /**
         * The sw_ names are a block of eight, from 2284 to 2291. They are independent of
         * switchMinWidth (2296) and sSwitchMinWidth (2047), even though all three sets concern
         * switch-like names.
         */
        public final static int sw_animDuration = 2284;
        public final static int sw_interpolator = 2285;
        public final static int sw_thumbColor = 2286;
        public final static int sw_thumbElevation = 2287;
        public final static int sw_thumbRadius = 2288;
        public final static int sw_trackCap = 2289;
        public final static int sw_trackColor = 2290;
        public final static int sw_trackSize = 2291;
        public final static int swipeEnable = 2292;
        public final static int swipe_style = 2293;
        public final static int swiping_to_load_more_to_default_scrolling_duration = 2294;
        public final static int swiping_to_refresh_to_default_scrolling_duration = 2295;
        /**
         * switchMinWidth (2296) and switchPadding (2297) use the same words as sSwitchMinWidth
         * (2047) and sSwitchPadding (2048). Each pair still resolves to different numbers.
         */
        public final static int switchMinWidth = 2296;
        public final static int switchPadding = 2297;
        public final static int switchStyle = 2298;
        public final static int switchTabs = 2299;
        public final static int switchTextAppearance = 2300;
        /**
         * The tab names start at 2301, just after switchTextAppearance (2300). They continue the
         * single rising sequence with no gap.
         */
        public final static int tabBackground = 2301;
        public final static int tabContentStart = 2302;
        public final static int tabGravity = 2303;
        public final static int tabIconTint = 2304;
        public final static int tabIconTintMode = 2305;
        public final static int tabIndicator = 2306;
        public final static int tabIndicatorAnimationDuration = 2307;
        /**
         * This is the highest value shown, 2308. A name sorting after it would take 2309 to keep
         * the sequence unbroken. The int range leaves plenty of room, so overflow is not a concern
         * here.
         */
        public final static int tabIndicatorAnimationMode = 2308;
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
