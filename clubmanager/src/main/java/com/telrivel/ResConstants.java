/*
 * Holds fixed integer layout measurements (offsets, margins, widths and heights) as static final
 * fields, one per layout value.
 */
package com.telrivel;

class ResConstants
{
	/**
	 * Each field is a compile-time constant, so its value is copied into every class that reads
	 * it, and changing one means rebuilding those classes.
	 */
	public static final int POSSESSION_BAR_OFFSET_X = 10;
	public static final int POSSESSION_BAR_OFFSET_Y = 18;
	public static final int SWATCH_OFFSET_X = 5;
	public static final int SWATCH_OFFSET_Y = 2;
    public static final int TABPOS_UNSELECTED_Y_OFFSET = 8;
    public static final int TABPOS_TEXT_MARGIN = 4;
    // the number of pixels a selected menu item is indented
    public static final int MENU_SELECTED_ITEM_INDENT = 16;
    public static final int ICON_TIMER_ADJUST_X = 3;
    public static final int ICON_TIMER_ADJUST_Y = 6;
	public static final int TOUCH_ARROW_WIDTH = 7;
	public static final int MATCH_HEADER_HEIGHT = 78;
	public static final int MATCH_FOOTER_HEIGHT = 24;
	/**
	 * Holds the same value as MATCH_FOOTER_HEIGHT and SOFTKEY_HEIGHT but is a separate field, so
	 * changing it leaves the others unchanged.
	 */
	public static final int GAME_FOOTER_HEIGHT = 24;
	public final static int SOFTKEY_HEIGHT = 24;
	public static final int MENU_SMALL_FONT_HEIGHT = 13;
}
