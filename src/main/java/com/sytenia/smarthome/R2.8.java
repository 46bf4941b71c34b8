/*
 * Holds a set of named int constants, grouped under the nested class style and read by name as
 * R2.style.SomeName. Nothing here runs code or keeps mutable state. Every field is a static final
 * int with a literal initializer, so each one is a compile-time constant that calling code embeds
 * at compile time instead of reading at run time. The values climb in blocks from 21190 to 21596
 * and are all distinct. Declaration order does not always match numeric order, so look a value up
 * by its name, never by its position.
 */
package com.sytenia.smarthome;

/**
 * The class is final, so it cannot be subclassed, and it declares no fields of its own; all data
 * sits in the nested class below. No constructor is written, so Java supplies a public no-argument
 * one. Since every member is static, callers never need an instance and can reach each value as
 * R2.style.Name without creating an object.
 */
public final class R2 {
    /**
     * Being static, this nested class needs no enclosing R2 instance, and its lowercase name must
     * be written exactly as declared in every reference. All members are constant variables, so
     * they may serve as switch case labels and as annotation element values. Two labels with the
     * same value in one switch fail to compile, so keeping the values distinct is a rule that
     * callers relying on switches depend on.
     */
    public static final class style {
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
}
