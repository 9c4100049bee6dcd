package com.ea.sdk;

/**
* SDK Special Game Keys
*/
public interface SDKKeys
{
	/** Up key. */
	public static final int K_UP = 0x00000001;
	/** Down key. */
	public static final int K_DOWN = 0x00000002;
	/** Left key. */
	public static final int K_LEFT = 0x00000004;
	/** Right key. */
	public static final int K_RIGHT = 0x00000008;
	/** Center key. */
	public static final int K_CENTER = 0x00000010;

	/** Left softkey */
	public static final int K_LSK = 0x00000020;
	/** Right softkey */
	public static final int K_RSK = 0x00000040;

	/**
	 * Each key is its own single bit, so codes can be OR-ed into one mask of held keys and tested
	 * with AND. The digits take consecutive bits, so K_n equals K_0 << n; for example K_5 is 0x80
	 * << 5 = 0x1000.
	 */
	public static final int K_0 = 0x00000080;
	public static final int K_1 = 0x00000100;
	public static final int K_2 = 0x00000200;
	public static final int K_3 = 0x00000400;
	public static final int K_4 = 0x00000800;
	public static final int K_5 = 0x00001000;
	public static final int K_6 = 0x00002000;
	public static final int K_7 = 0x00004000;
	public static final int K_8 = 0x00008000;
	/**
	 * K_9 is the highest digit bit, at 0x80 << 9 = 0x10000, directly below K_STAR.
	 */
	public static final int K_9 = 0x00010000;

	/** "*" key on telephone keypads. */
	public static final int K_STAR = 0x00020000;
	/** "#" key on telephone keypads. */
	public static final int K_POUND = 0x00040000;

	/** Back key (alternative to softkey) */
	public static final int K_BACK = 0x00080000;
	/** Menu key (Alternative to softkey) */
	public static final int K_MENU = 0x00100000;
	/** Volume key + */
	public static final int K_VOLUME_UP = 0x00200000;
	/** Volume key - */
	public static final int K_VOLUME_DOWN = 0x00400000;
	/** Clear key */
	public static final int K_CLEAR = 0x00800000;
	/** Special key 0 */
	public static final int K_X0 = 0x04000000;
	/** Special key 1 */
	public static final int K_X1 = 0x08000000;
	/** Special key 2 */
	public static final int K_X2 = 0x10000000;
	/** Special key 3 */
	public static final int K_X3 = 0x20000000;
	/** Special key 4 */
	public static final int K_X4 = 0x40000000;
	/** Special key 5 */
	public static final int K_X5 = 0x80000000;
}
