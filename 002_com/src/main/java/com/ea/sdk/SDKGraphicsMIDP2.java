package com.ea.sdk;

import javax.microedition.lcdui.Graphics;

/**
* {@link SDKGraphics} over a MIDP 2.0 Graphics, held in {@link #a}.
*/
class SDKGraphicsMIDP2 extends SDKGraphics {

	Graphics a;

	public void setColor(int rgb) {
		a.setColor(rgb);
	}

	public int getColor() {
		return a.getColor();
	}

	public void fillRect(int x, int y, int width, int height) {
		a.fillRect(x, y, width, height);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		a.drawLine(x1, y1, x2, y2);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		a.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		a.fillArc(x, y, width, height, startAngle, arcAngle);
	}

	public void setClip(int x, int y, int width, int height) {
		a.setClip(x, y, width, height);
	}

	public void drawImage(SDKImage img, int x, int y, int anchor) {
		a.drawImage(((SDKImageMIDP2) img).image, x, y, anchor);
	}

	public void drawRegion(SDKImage img, int xSrc, int ySrc, int width, int height, int transform, int xDest,
			int yDest, int anchor) {
		a.drawRegion(((SDKImageMIDP2) img).image, xSrc, ySrc, width, height, transform, xDest, yDest,
				anchor);
	}
}
