package com.ea.sdk;

/**
* Drawing surface of the SDK. Colours are 0xRRGGBB, anchors are the MIDP
* Graphics anchors and transforms the Sprite.TRANS_* values.
*/
public abstract class SDKGraphics {

	public abstract void setColor(int rgb);

	public abstract int getColor();

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	/**
	 * Angles are in degrees, counterclockwise from three o'clock, as in MIDP.
	 */
	public abstract void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	public abstract void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	/**
	 * Replaces the clip rather than intersecting it with the current one.
	 */
	public abstract void setClip(int x, int y, int width, int height);

	public abstract void drawImage(SDKImage img, int x, int y, int anchor);

	/**
	 * Copies the source rectangle of img, applies the transform, then places it at the destination
	 * by the anchor.
	 */
	public abstract void drawRegion(SDKImage img, int xSrc, int ySrc, int width, int height, int transform,
			int xDest, int yDest, int anchor);
}
