package com.ea.sdk;

/**
* An image that can be drawn with {@link SDKGraphics}.
*/
public abstract class SDKImage {

	public abstract int getWidth();

	public abstract int getHeight();
}
