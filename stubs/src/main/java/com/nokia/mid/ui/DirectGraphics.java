/*
 * Stand-in for the Nokia UI API's DirectGraphics (no registry serves that
 * library). Only the members SDKUtils.drawRegionNokia calls. Written for this
 * project; it draws through MIDP 2.0's Graphics.drawRegion.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

	/** Counter-clockwise quarter turns, applied after the flips. */
	int ROTATE_90 = 1;
	int ROTATE_180 = 2;
	int ROTATE_270 = 3;

	int FLIP_HORIZONTAL = 4;
	int FLIP_VERTICAL = 8;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
