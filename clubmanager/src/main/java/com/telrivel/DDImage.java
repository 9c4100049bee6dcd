package com.telrivel;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKUtils;

/**
* A sprite: frames cut from one PNG, drawn in one of its palettes. A .spr
* file is big-endian: a u16 frame count, then per frame six s16, the x, y,
* width and height of the frame in the image and the x, y offset it is drawn
* at from the point given; then the PNG, to the end of the file. A sprite
* with palettes needs an indexed PNG: each palette replaces the first colours
* of its PLTE, and its image is made at once, so the caller may reuse the
* colours it passed. The PNG's tRNS chunk, if any, keeps its transparency.
*/
class DDImage {

	/** Per frame: x, y, width, height, x offset, y offset. */
	private short[] m_frames;

	/** One image per palette. */
	private SDKImage[] m_images;

	/** The sprite in the PNG's own colours. */
	static DDImage createSprite(String fileName) {
		return createSprite(fileName, null, 0, 0, 1, false);
	}

	/**
	 * The sprite in numPals palettes: palette p is the coloursPerPal RGB
	 * triples from rgb[p * coloursPerPal * 3]. trans and the flag are not
	 * used: every frame is drawn untransformed.
	 */
	static DDImage createSprite(String fileName, byte[] rgb, int trans, int coloursPerPal, int numPals, boolean flag) {
		byte[] data = DDFile.loadFileBytes(fileName);
		DDImage sprite = new DDImage();
		// The u16 frame count becomes six shorts per frame.
		sprite.m_frames = new short[DDLUtility.MAKE_SHORT_BIG_ENDIAN(data, 0) * 6];
		for (int i = 0; i < sprite.m_frames.length; i++) {
			sprite.m_frames[i] = DDLUtility.MAKE_SHORT_BIG_ENDIAN(data, 2 + i * 2);
		}
		// The PNG follows the header. For example, 3 frames give 2 + 36 bytes of header, so the
		// PNG starts at byte 38.
		byte[] png = new byte[data.length - 2 - sprite.m_frames.length * 2];
		System.arraycopy(data, data.length - png.length, png, 0, png.length);
		sprite.m_images = new SDKImage[numPals];
		for (int p = 0; p < numPals; p++) {
			if (rgb != null) {
				// Every palette is written over the same PLTE bytes, and its image is made before
				// the next palette replaces it.
				int palette = pngFindPLTE(png, png.length);
				System.arraycopy(rgb, p * coloursPerPal * 3, png, palette, coloursPerPal * 3);
				// The PNG decoder checks the chunk CRC, so it must match the new colours.
				pngCalcCRC(png, palette);
			}
			sprite.m_images[p] = SDKUtils.createImage(png, 0, png.length);
		}
		return sprite;
	}

	/**
	 * Draws a frame in a palette (0 for a sprite of its own colours; one the
	 * sprite was not made with throws) at x, y moved by the frame's offset,
	 * within the clip. extra is not used.
	 */
	void drawFrame(SDKGraphics g, int x, int y, int frame, int palette, int anchor, int extra) {
		// Each frame takes six shorts in m_frames.
		int f = frame * 6;
		g.drawRegion(m_images[palette], m_frames[f], m_frames[f + 1], m_frames[f + 2], m_frames[f + 3], 0,
				x + m_frames[f + 4], y + m_frames[f + 5], anchor);
	}

	int getFrameWidth(int frame) {
		return m_frames[frame * 6 + 2];
	}

	int getFrameHeight(int frame) {
		return m_frames[frame * 6 + 3];
	}

	/** The offset of the first RGB byte of the PNG's PLTE chunk, or -1 when it has none. */
	static int pngFindPLTE(byte[] png, int length) {
		// after the 8-byte signature, chunks: u32 data length, 4-byte type, data, u32 CRC
		for (int offset = 8; offset + 8 <= length; offset += 12 + DDLUtility.MAKE_INT_BIG_ENDIAN(png, offset)) {
			if (png[offset + 4] == 'P' && png[offset + 5] == 'L' && png[offset + 6] == 'T' && png[offset + 7] == 'E') {
				return offset + 8;
			}
		}
		return -1;
	}

	/** Writes the CRC-32 of the PLTE chunk whose data is at paletteOffset, big-endian after the data. */
	static void pngCalcCRC(byte[] png, int paletteOffset) {
		// The chunk's length field sits 8 bytes before its data, ahead of the type.
		int end = paletteOffset + DDLUtility.MAKE_INT_BIG_ENDIAN(png, paletteOffset - 8);
		int crc = -1;
		// over the type and the data
		for (int i = paletteOffset - 4; i < end; i++) {
			crc ^= png[i] & 0xFF;
			for (int k = 0; k < 8; k++) {
				// -(crc & 1) is all ones when the low bit is set and zero otherwise, so the
				// reflected polynomial is applied without a branch.
				crc = (crc >>> 1) ^ (0xEDB88320 & -(crc & 1));
			}
		}
		crc = ~crc;
		for (int k = 0; k < 4; k++) {
			png[end + k] = (byte) (crc >> (24 - k * 8));
		}
	}
}
