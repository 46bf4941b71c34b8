/*
 * Defines 312 named int constants, all inside the nested class styleable, so other code can refer
 * to each value by a name built from a group prefix and an attribute suffix. Neither class has
 * methods, mutable fields or setup logic, so there is no shared state to guard and no call order
 * to respect; reading a constant is the only operation. Every field is static final with a literal
 * initializer, which makes each a Java constant variable that the compiler copies into any class
 * reading it, so an edited value reaches callers only after they are rebuilt as well. The values
 * run from 22648 to 23051 and are all distinct, mostly rising by one per declaration, with a few
 * jumps noted below.
 */
package com.sytenia.smarthome;

// Styleable attribute index constants.
public final class R2 {

  /**
   * Groups every constant under one nested name; being static, it needs no enclosing R2 instance.
   * Because all 312 values are distinct, any set of them can serve as case labels in a single
   * switch, while giving two constants the same value would turn such a switch into a
   * duplicate-label compile error, so a new constant needs a value no other field here already
   * holds.
   */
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
  }
}
