/*
 * Maps attribute names to fixed int constants, grouped by widget or attribute set inside the
 * nested styleable class, with each constant named group_attribute. Every initializer is a
 * literal, so each field is a compile-time constant, which Java copies into any class that reads
 * it. Taken together, the 360 fields cover every value from 0x00005b05 to 0x00005c6c exactly once,
 * with no gap and no repeat. Fields are listed by name, not by value, so a field's value cannot be
 * inferred from its position in the list. A few entries are written in decimal, and a few omit the
 * spaces around the equals sign; neither changes the value.
 */
package com.sytenia.smarthome;

/**
 * Holds no instance state and declares no methods, so everything is reached through the static
 * nested class. Because the class is final, it cannot be extended to add or shadow constants.
 */
public final class R2 {
    /**
     * A static nested class, so constants are read as R2.styleable.Name without any R2 instance.
     * Every field is static final int with a constant initializer, so the fields can serve as
     * switch case labels and annotation element values, which plain static fields cannot. Because
     * readers compile the value in, editing a number here only reaches a caller once that caller
     * is recompiled.
     */
    public static final class styleable {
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
    }
}
