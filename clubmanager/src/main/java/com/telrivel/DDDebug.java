package com.telrivel;

import com.ea.sdk.SDKConfig;

/**
* Debug messages of the game, printed when the SDK's debugging is on.
*/
class DDDebug {

	/**
	 * Checked on every call, so switching debugging on or off applies at once.
	 */
	static void msg(String message) {
		if (SDKConfig.getDebugEnabled()) {
			System.out.println(message);
		}
	}
}
