package com.telrivel;

/**
 * Compile-time constants for one handset build. Java inlines static final primitives and strings
 * into every class that reads them, so changing a value means recompiling all users. Code guarded
 * by a flag that is false can be left out of the build entirely.
 */
class DeviceAttributes {
	/*------------------------------------------------------------------------
	 * Cross platform attributes - Do NOT change
	 *------------------------------------------------------------------------*/
	public static final String DEVICE_HANDSET = "NOKIA_5700";
	public static final boolean NOKIA_API_V1 = false;

	/*------------------------------------------------------------------------
	 * Cross platform user configurable attributes
	 *------------------------------------------------------------------------*/
	public static final boolean DEVICE_COLOUR = true;

	/*------------------------------------------------------------------------
	 * MIDP 1.0/MIDP 2.0
	 *------------------------------------------------------------------------*/
	public static final boolean DEVICE_MIDP2 = true;
	public static final boolean DEVICE_MIDP1 = false;

	/*------------------------------------------------------------------------
	 * Brew
	 *------------------------------------------------------------------------*/
	public static final boolean DEVICE_BREW = false;

	/*------------------------------------------------------------------------
	 * Screen size and colour
	 *------------------------------------------------------------------------*/

	// small size, eg usu 96x65
	public static final boolean DEVICE_SMALL = false;

	// medium, typically portrait, eg. usu 128x160
	public static final boolean DEVICE_MEDIUM = false;

	// large, typically square screens, eg. usu 176x176
	public static final boolean DEVICE_LARGE = false;

	// extra-large, typically larger landscape with menus,eg. usu
	// 240x320,176x204,176x208
	public static final boolean DEVICE_XLARGE = true;

	/**
	 * 240x320 is the example size given for DEVICE_XLARGE. Keep these consistent with whichever
	 * size flag is set.
	 */
	public static final int DEVICE_SCREEN_WIDTH = 240;
	public static final int DEVICE_SCREEN_HEIGHT = 320;

	/* Softkeys */
	/*------------------------------------------------------------------------
	 * Softkey bar at bottom of the screen
	 *------------------------------------------------------------------------*/
	public static final boolean DEVICE_SOFTKEY_BAR = false;

	/* Transparency */
	/*------------------------------------------------------------------------
	 * Alpha tranparency say whether alpha transparency is supported or not.
	 *------------------------------------------------------------------------*/
	public static final boolean DEVICE_ALPHATRANS = true;

	/*------------------------------------------------------------------------
	 * Device Button value say which button values are used by the device
	 *------------------------------------------------------------------------*/
	public static final int DEVICE_BUTTON_LEFT = -3;
	/**
	 * Negative values keep these key codes apart from the positive character codes MIDP reports
	 * for the digits, star and hash keys.
	 */
	public static final int DEVICE_BUTTON_RIGHT = -4;
	public static final int DEVICE_BUTTON_UP = -1;
	public static final int DEVICE_BUTTON_DOWN = -2;
	public static final int DEVICE_BUTTON_FIRE = -5;
	public static final int DEVICE_BUTTON_LSK = -6;
	public static final int DEVICE_BUTTON_RSK = -7;
	public static final int DEVICE_BUTTON_OTHER1 = -8;
	public static final int DEVICE_BUTTON_OTHER2 = 0;
}
