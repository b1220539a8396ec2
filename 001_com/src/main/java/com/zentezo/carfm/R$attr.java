package com.zentezo.carfm;

/**
 * attr 资源定义
 */
public final class R$attr {

	/**
	 * These transform attributes live in the app package 0x7f under attr type 0x01. They are
	 * distinct from the framework attributes of the same names, which use package 0x01. Their
	 * entries 0x004b to 0x0054 are declared first, although they are not the lowest IDs.
	 */
	public static final int alpha = 0x7f01004b;
	public static final int translationX = 0x7f01004c;
	public static final int translationY = 0x7f01004d;
	public static final int transformPivotX = 0x7f01004e;
	public static final int transformPivotY = 0x7f01004f;
	public static final int rotation = 0x7f010050;
	public static final int rotationX = 0x7f010051;
	public static final int rotationY = 0x7f010052;
	public static final int scaleX = 0x7f010053;
	public static final int scaleY = 0x7f010054;
	/**
	 * This is entry 0x0000 of the attr type. Declaration order in this class does not follow ID
	 * order, since only the value identifies an attribute.
	 */
	public static final int text = 0x7f010000;
	public static final int textColor = 0x7f010001;
	public static final int textSize = 0x7f010002;
	/**
	 * 自定义view的相关属性（进度条颜色）
	 */
	public static final int barColor = 0x7f010003;
	/**
	 * 自定义view的相关属性（进度外环的颜色）
	 */
	public static final int rimColor = 0x7f010004;
	/**
	 * 自定义view的相关属性（进度外环的宽度）
	 */
	public static final int rimWidth = 0x7f010005;
	/**
	 * 自定义view的相关属性（运动速度）
	 */
	public static final int spinSpeed = 0x7f010006;
	/**
	 * 自定义view的相关属性（开始圆环动画延迟）
	 */
	public static final int delayMillis = 0x7f010007;
	/**
	 * 自定义view的相关属性（中心圆圈颜色）
	 */
	public static final int circleColor = 0x7f010008;
	/**
	 * 自定义view的相关属性（中心圆圈半径）
	 */
	public static final int radius = 0x7f010009;
	/**
	 * 进度条的宽度
	 */
	public static final int barWidth = 0x7f01000a;
	/**
	 * 进度条的长度
	 */
	public static final int barLength = 0x7f01000b;
	public static final int roundWidth = 0x7f01000c;
	public static final int roundHeight = 0x7f01000d;
	/**
	 * These style attributes take entries 0x000e and 0x000f. They share the same 0x7f01 ID space
	 * as the plain attributes.
	 */
	public static final int absListViewStyle = 0x7f01000e;
	public static final int listViewStyle = 0x7f01000f;
	public static final int plaColumnNumber = 0x7f010010;
	public static final int plaLandscapeColumnNumber = 0x7f010011;
	public static final int plaColumnPaddingLeft = 0x7f010012;
	public static final int plaColumnPaddingRight = 0x7f010013;
	/**
	 * PullToRefresh view height
	 */
	public static final int ptrHeight = 0x7f010014;
	/**
	 * PullToRefresh arrow and progressbar margin right
	 */
	public static final int ptrSpinnerMarginRight = 0x7f010015;
	/**
	 * PullToRefresh arrow margin to right edge
	 */
	public static final int ptrArrowMarginRight = 0x7f010016;
	/**
	 * PullToRefresh text size
	 */
	public static final int ptrTextSize = 0x7f010017;
	/**
	 * PullToRefresh last update time text size
	 */
	public static final int ptrLastUpdateTextSize = 0x7f010018;
	/**
	 * These attribute names match View attributes such as id and tag. With value 0x7f010019 this
	 * is an app attribute, not the framework's own id attribute.
	 */
	public static final int id = 0x7f010019;
	public static final int tag = 0x7f01001a;
	public static final int scrollX = 0x7f01001b;
	public static final int scrollY = 0x7f01001c;
	/**
	 * <code>dimension</code> 所有四个边界的内边距值
	 */
	public static final int padding = 0x7f01001d;
	/**
	 * <code>dimension</code> 左边界的内边距值
	 */
	public static final int paddingLeft = 0x7f01001e;
	/**
	 * <code>dimension</code> 上边界的内边距值
	 */
	public static final int paddingTop = 0x7f01001f;
	/**
	 * <code>dimension</code> 右边界的内边距值
	 */
	public static final int paddingRight = 0x7f010020;
	/**
	 * <code>dimension</code> 底边界的内边距值
	 */
	public static final int paddingBottom = 0x7f010021;
	/**
	 * <code>dimension</code> 起始边界的内边距值
	 */
	public static final int paddingStart = 0x7f010022;
	/**
	 * <code>dimension</code> 结束边界的内边距值
	 */
	public static final int paddingEnd = 0x7f010023;
	/**
	 * <code>boolean</code> 是否可获取焦点的标识
	 */
	public static final int focusable = 0x7f010024;
	/**
	 * <code>boolean</code> 在触屏模式下是否可获取焦点的标识
	 */
	public static final int focusableInTouchMode = 0x7f010025;
	public static final int visibility = 0x7f010026;

	public static final int fitsSystemWindows = 0x7f010027;
	public static final int scrollbars = 0x7f010028;
	public static final int scrollbarStyle = 0x7f010029;
	public static final int isScrollContainer = 0x7f01002a;
	public static final int fadeScrollbars = 0x7f01002b;
	public static final int scrollbarFadeDuration = 0x7f01002c;
	public static final int scrollbarDefaultDelayBeforeFade = 0x7f01002d;
	public static final int scrollbarSize = 0x7f01002e;
	public static final int scrollbarThumbHorizontal = 0x7f01002f;
	public static final int scrollbarThumbVertical = 0x7f010030;
	public static final int scrollbarTrackHorizontal = 0x7f010031;
	public static final int scrollbarTrackVertical = 0x7f010032;
	public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010033;
	public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010034;
	public static final int fadingEdge = 0x7f010035;
	public static final int requiresFadingEdge = 0x7f010036;
	public static final int fadingEdgeLength = 0x7f010037;
	public static final int nextFocusLeft = 0x7f010038;
	public static final int nextFocusRight = 0x7f010039;
	public static final int nextFocusUp = 0x7f01003a;
	public static final int nextFocusDown = 0x7f01003b;
	public static final int nextFocusForward = 0x7f01003c;
	public static final int clickable = 0x7f01003d;
	public static final int longClickable = 0x7f01003e;
	public static final int saveEnabled = 0x7f01003f;
	public static final int filterTouchesWhenObscured = 0x7f010040;
	/**
	 * keepScreenOn (0x0042) is declared before drawingCacheQuality (0x0041). Swapping the two
	 * lines changes nothing, because only the value identifies each attribute. Swapping their
	 * values would point each name at the other attribute.
	 */
	public static final int keepScreenOn = 0x7f010042;
	public static final int drawingCacheQuality = 0x7f010041;
	public static final int duplicateParentState = 0x7f010043;
	public static final int minHeight = 0x7f010044;
	public static final int minWidth = 0x7f010045;
	public static final int soundEffectsEnabled = 0x7f010046;
	public static final int hapticFeedbackEnabled = 0x7f010047;
	public static final int contentDescription = 0x7f010048;
	/**
	 * overScrollMode (0x004a) and onClick (0x0049) are likewise declared in reverse ID order.
	 */
	public static final int overScrollMode = 0x7f01004a;
	public static final int onClick = 0x7f010049;
	/**
	 * Numbering jumps from 0x004a to 0x0055 here. Entries 0x004b to 0x0054 are the transform
	 * attributes declared at the top of the class.
	 */
	public static final int verticalScrollbarPosition = 0x7f010055;
	public static final int layerType = 0x7f010056;
	public static final int layoutDirection = 0x7f010057;
	public static final int textDirection = 0x7f010058;
	public static final int textAlignment = 0x7f010059;
	public static final int importantForAccessibility = 0x7f01005a;
	public static final int accessibilityFocusable = 0x7f01005b;
	public static final int animateLayoutChanges = 0x7f01005c;
	public static final int clipChildren = 0x7f01005d;
	public static final int clipToPadding = 0x7f01005e;
	public static final int layoutAnimation = 0x7f01005f;
	public static final int animationCache = 0x7f010060;
	public static final int persistentDrawingCache = 0x7f010061;
	public static final int alwaysDrawnWithCache = 0x7f010062;
	public static final int addStatesFromChildren = 0x7f010063;
	public static final int descendantFocusability = 0x7f010064;
	public static final int splitMotionEvents = 0x7f010065;
	public static final int listSelector = 0x7f010066;
	public static final int drawSelectorOnTop = 0x7f010067;
	public static final int stackFromBottom = 0x7f010068;
	public static final int scrollingCache = 0x7f010069;
	public static final int textFilterEnabled = 0x7f01006a;
	public static final int transcriptMode = 0x7f01006b;
	public static final int cacheColorHint = 0x7f01006c;
	public static final int fastScrollEnabled = 0x7f01006d;
	public static final int smoothScrollbar = 0x7f01006e;
	public static final int choiceMode = 0x7f01006f;
	public static final int fastScrollAlwaysVisible = 0x7f010070;
	public static final int dividerHeight = 0x7f010071;
	public static final int headerDividersEnabled = 0x7f010072;
	public static final int footerDividersEnabled = 0x7f010073;
	public static final int overScrollHeader = 0x7f010074;
	public static final int overScrollFooter = 0x7f010075;
	/**
	 * This block covers 0x0076 to 0x007c in mixed order. dividerWidth takes 0x0076 although it is
	 * declared fourth, and unselectedColor and strokeWidth are swapped.
	 */
	public static final int vpiIconPageIndicatorStyle = 0x7f010077;
	public static final int vpiTabPageIndicatorStyle = 0x7f010078;
	public static final int centered = 0x7f010079;
	public static final int dividerWidth = 0x7f010076;
	public static final int selectedColor = 0x7f01007a;
	public static final int unselectedColor = 0x7f01007c;
	/**
	 * This is the highest attr ID, 0x7f01007c. Entries 0x0000 to 0x007c give 125 attributes, each
	 * value used once, so a new attribute needs 0x007d or above.
	 */
	public static final int strokeWidth = 0x7f01007b;
}
