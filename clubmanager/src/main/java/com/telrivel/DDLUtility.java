/*
 * Decodes 16- and 32-bit integers from byte arrays in either byte order, and clamps values to a
 * bound.
 */
package com.telrivel;

/**
* Reading numbers from file data, and small number helpers.
*/
class DDLUtility {

	/**
	 * Each byte is masked with 0xFF so a negative byte does not sign-extend into the higher bits;
	 * bytes 0x01, 0x02, 0x00, 0x00 give 513.
	 */
	static int MAKE_INT_LITTLE_ENDIAN(byte[] data, int offset) {
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
				| (data[offset + 3] & 0xFF) << 24;
	}

	static short MAKE_SHORT_LITTLE_ENDIAN(byte[] data, int offset) {
		return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
	}

	static int MAKE_INT_BIG_ENDIAN(byte[] data, int offset) {
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
				| (data[offset + 3] & 0xFF);
	}

	/**
	 * The cast to short keeps the sign: bytes 0xFF, 0xFE give -2.
	 */
	static short MAKE_SHORT_BIG_ENDIAN(byte[] data, int offset) {
		return (short) ((data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF));
	}

	/** The value, at most max. */
	static int CAP_NUMBER_HIGH(int value, int max) {
		return value > max ? max : value;
	}

	/** The value, at least min. */
	static int CAP_NUMBER_LOW(int value, int min) {
		return value < min ? min : value;
	}

	static long ELAPSED_TIME(long now, long then) {
		return now - then;
	}
}
