/*
 * Stand-in for the Nokia UI API's DirectUtils (no registry serves that
 * library). Only the members SDKUtils.drawRegionNokia calls. Written for this
 * project; it draws through MIDP 2.0's Graphics.drawRegion.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

	/** Sprite transforms for clockwise quarter turns, unmirrored and mirrored. */
	private static final int[][] TRANSFORMS = {
			{ Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180, Sprite.TRANS_ROT270 },
			{ Sprite.TRANS_MIRROR, Sprite.TRANS_MIRROR_ROT90, Sprite.TRANS_MIRROR_ROT180, Sprite.TRANS_MIRROR_ROT270 } };

	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {
			public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
				boolean flipV = (manipulation & FLIP_VERTICAL) != 0;
				// a vertical flip is a mirror turned half way round
				int mirror = ((manipulation & FLIP_HORIZONTAL) != 0) != flipV ? 1 : 0;
				int clockwise = (4 - (manipulation & 3) + (flipV ? 2 : 0)) & 3;
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), TRANSFORMS[mirror][clockwise], x, y,
						anchor);
			}
		};
	}
}
