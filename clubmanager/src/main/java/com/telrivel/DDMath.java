package com.telrivel;

import java.util.Random;

/**
* Random numbers for the match engine, and bit counting.
*/
class DDMath {

	private static final Random m_random = new Random();

	/** A random number; callers mask it to the bits they need. */
	static int getRandom() {
		return m_random.nextInt();
	}

	/** The number of bits set in value. */
	static int countSetBits(int value) {
		int count = 0;
		// Each pass clears the lowest set bit, so the loop runs once per set bit, the sign bit
		// included.
		for (; value != 0; value &= value - 1) {
			count++;
		}
		return count;
	}
}
