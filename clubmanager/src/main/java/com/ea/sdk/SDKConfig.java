package com.ea.sdk;

/**
* Build configuration of the SDK for this game.
*/
public class SDKConfig {

	/**
	 * Holds only static getters and is never instantiated.
	 */
	private SDKConfig() {
	}

	/** Master debug switch: a release build logs nothing. */
	public static boolean getDebugEnabled() {
		return false;
	}

	/** Lowest log level printed (1 info, 2 success, 3 warning, 4 error). */
	public static int getDebugLevel() {
		return 3;
	}

	/**
	 * Font kinds compiled into this build.
	 */
	public static boolean getSystemFontSupport() {
		return true;
	}

	public static boolean getBitmapFontSupport() {
		return true;
	}

	public static boolean getRectangleFontSupport() {
		return true;
	}

	/**
	 * At 20 frames a second, a frame lasts 50 ms.
	 */
	public static int getMaxFPS() {
		return 20;
	}

	public static byte getMoreGamesArrowAnimMax() {
		return 8;
	}

	public static byte getMoreGamesArrowSize() {
		return 6;
	}

	public static boolean getMoreGamesCheatsEnabled() {
		return false;
	}

	/** This game's string chunk 4 and product data are in the 1.5 format. */
	public static boolean getSDKMoreGamesVersionIs15() {
		return true;
	}
}
