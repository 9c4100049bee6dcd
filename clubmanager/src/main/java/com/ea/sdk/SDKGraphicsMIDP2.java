/*
 * Passes each SDKGraphics call unchanged to the MIDP Graphics held in graphics, so colours, clips,
 * anchors and transforms behave as MIDP defines them. SDKCanvas points it at its back buffer, and
 * SDKImageMIDP2.getGraphics points it at an image, before any drawing.
 */
package com.ea.sdk;

import javax.microedition.lcdui.Graphics;

/**
* {@link SDKGraphics} over a MIDP 2.0 Graphics, held in {@link #graphics}.
*/
class SDKGraphicsMIDP2 extends SDKGraphics {

	/**
	 * Set by the creator right after construction; until then it is null and every call throws
	 * NullPointerException.
	 */
	Graphics graphics;

	public void setColor(int rgb) {
		graphics.setColor(rgb);
	}

	public int getColor() {
		return graphics.getColor();
	}

	public void fillRect(int x, int y, int width, int height) {
		graphics.fillRect(x, y, width, height);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		graphics.drawLine(x1, y1, x2, y2);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		graphics.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		graphics.fillArc(x, y, width, height, startAngle, arcAngle);
	}

	public void setClip(int x, int y, int width, int height) {
		graphics.setClip(x, y, width, height);
	}

	/**
	 * Only accepts SDKImageMIDP2 images; any other SDKImage throws ClassCastException.
	 */
	public void drawImage(SDKImage img, int x, int y, int anchor) {
		graphics.drawImage(((SDKImageMIDP2) img).image, x, y, anchor);
	}

	public void drawRegion(SDKImage img, int xSrc, int ySrc, int width, int height, int transform, int xDest,
			int yDest, int anchor) {
		graphics.drawRegion(((SDKImageMIDP2) img).image, xSrc, ySrc, width, height, transform, xDest, yDest,
				anchor);
	}
}
