package com.telrivel;

import java.util.Random;

/**
* Random numbers for the match engine.
*/
class DDMath {

	private static final Random m_random = new Random();

	/** A random number; callers mask it to the bits they need. */
	static int getRandom() {
		return m_random.nextInt();
	}
}
