package com.ea.sdk;

/**
* Constants of the target device (Nokia 5700, 240x320).
*/
public class SDKAutoConstants {

	/**
	 * Holds only static getters and is never instantiated.
	 */
	private SDKAutoConstants() {
	}

	/** Physical records of the record store that hold the virtual records. */
	public static int getMaxRecords() {
		return 4;
	}

	/** Volume cap on the 0..100 VolumeControl scale. */
	public static int getMaxSoundVolume() {
		return 100;
	}

	/**
	 * Whether the device can vibrate at all.
	 */
	public static boolean getSupportsVibration() {
		return true;
	}

	/**
	 * A vibration duration is scaled by multiplier / divider; with 1 and 1 a 200 ms request stays
	 * 200 ms.
	 */
	public static int getVibrationDurationMultiplier() {
		return 1;
	}

	public static int getVibrationDurationDivider() {
		return 1;
	}

	/** Extra time the device's watchdog allows a frame, in milliseconds. */
	public static int getWatchdogExtraTime() {
		// Zero: a frame gets no extra time.
		return 0;
	}

	/** The left softkey is on the left (-6) and the right one on the right (-7). */
	public static boolean getReversedSoftkeys() {
		return false;
	}
}
