/*
 * Wraps a MIDP Image for the SDK; init must set it before any other call.
 */
package com.ea.sdk;

import javax.microedition.lcdui.Image;

/**
* {@link SDKImage} over a MIDP 2.0 Image.
*/
class SDKImageMIDP2 extends SDKImage {

	Image image;

	void init(Image img) {
		image = img;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/**
	 * MIDP throws IllegalStateException here for an immutable image.
	 */
	public SDKGraphics getGraphics() {
		SDKGraphicsMIDP2 graphics = new SDKGraphicsMIDP2();
		graphics.graphics = image.getGraphics();
		return graphics;
	}
}
