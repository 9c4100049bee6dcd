package com.ea.sdk;

/**
* An image that can be drawn with {@link SDKGraphics}.
*/
public abstract class SDKImage {

	/**
	 * Width and height are in pixels.
	 */
	public abstract int getWidth();

	public abstract int getHeight();

	/** A graphics that draws on the image, which must be mutable. */
	public abstract SDKGraphics getGraphics();
}
