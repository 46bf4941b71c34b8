/*
 * Declares a flat table of named int constants, grouped under a nested attr holder and read as
 * R2.attr.<name>, so that other code can use a name in place of a literal number. Every value is a
 * static final int set from a literal, so each one is a compile-time constant that javac copies
 * into any class that uses it. Those classes keep the old number until they are recompiled. The
 * values shown run from 1830 to 2308 with no gaps, one per name, and rise in the same order as the
 * names, which are sorted by character code.
 */
package com.sytenia.smarthome;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but nothing here needs an instance. Every member is static and is reached through
 * the class name alone.
 */
public final class R2 {

    /**
     * The nested class is static, so R2.attr.x needs no enclosing R2 object. It holds only
     * constants and no behaviour, so reading a field has no side effects and cannot fail at run
     * time. All 479 values are distinct, so any mix of them can serve as case labels in one switch
     * without a duplicate-label compile error.
     */
    public final static class attr {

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
}
