package com.ea.sdk;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Static text, font and record store helpers. All state is static, so there is one current font,
 * language, graphics object and record position for the whole application.
 */
public class SDKUtils implements SDKDebug {

	private static String debugPrefix = null;

	static int ANCHOR_TOP = Graphics.TOP;
	static int ANCHOR_BOTTOM = Graphics.BOTTOM;
	private static int ANCHOR_BASELINE = Graphics.BASELINE;
	static int ANCHOR_HCENTER = Graphics.HCENTER;
	static int ANCHOR_VCENTER = Graphics.VCENTER;
	static int ANCHOR_LEFT = Graphics.LEFT;
	static int ANCHOR_RIGHT = Graphics.RIGHT;

	static String resNamespace = "";
	private static StringBuffer logBuffer;
	static MIDlet midlet;

	private static byte[] fontMetrics;

	private static short[] charCodes;
	private static short[] isoGlyphIndex;
	private static short[] glyphOffsets;
	private static byte[] glyphData;
	private static int[] colorPalette;

	private static Object currentFont;
	private static Object fontImage;
	private static int fontIndex;

	private static byte[][] chunkStringData;
	private static short[][] chunkStringOffsets;
	private static short[][] chunkSizes;
	private static short[] groupMaxSize;
	private static short[] groupMaxNumOffsets;
	private static byte[] groupMap;
	private static byte[] chunkFlags;
	private static byte[] chunkGroups;
	private static short[] numStringsPerChunk;

	private static byte chunkConfig;
	private static short[] charMap;
	private static short[] wrapOffsets;

	private static int textEncodings; // Bitmask of available text encodings
	private static byte[] languageEncodings; // For each language index, stores
												// the index of the encoding

	static String[] languageIsoCodes;
	private static byte[] languageFontDifferentiators;
	private static byte currentLanguageIndex = 0;

	private static int[] drawPosition = new int[2]; // Current position of the
													// draw
	
	private static int[] glyphOffsetScratch = new int[4];//used to store glyph offsets for all 4 drawing directions

	/**
	 * True only while setCurrentLanguage reloads chunks, making loadStringsChunk read loaded
	 * chunks again.
	 */
	private static boolean languageChanging = false;
	/**
	 * Shared scratch for big-endian reads from resource streams.
	 */
	private static byte[] twoByteBuffer = new byte[2];

	private static SDKGraphics graphics;
	private static StringBuffer systemFontBuffer;

	private SDKUtils() {

	}

	static {

		if (SDKConfig.getDebugEnabled()) {

			debugPrefix = "SDKUtils::";

		}

	}

	/**
	 * Loads a bitmap font specified by an image and a buffer for glyph data.
	 * 
	 * @param image
	 *            the image that the bitmap font is based on
	 * @param buf
	 *            buffer that stores the font chunk, starting with the version byte
	 * @return the formatted font object, ready to be set/applied
	 */
	static public Object loadFont(SDKImage image, byte[] buf) {
		Object[] parsedFont = parseFontChunk(buf);

		// Font array slots: 0 image, 1 metrics, 2 character codes, 3 ISO glyph index, 4 glyph
		// offsets, 5 glyph data, 6 colour palette (null unless rectangle font), 7 fontIndex as
		// Integer. setFont reads the same slots back.
		Object[] theFont = { image, parsedFont[0], parsedFont[1], parsedFont[2], parsedFont[3], parsedFont[4],
				parsedFont[5], new Integer(-1) };
		return theFont;
	}

	/**
	 * Skip the number of specified bytes on the native input stream
	 * 
	 * @param is
	 *            The input stream to skip data from
	 * @param bytesToSkip
	 *            the number of bytes to skip
	 * @return number of bytes skipped
	 * @throws IOException
	 *             if the input stream has issues
	 */
	static public long skipNative(InputStream is, long bytesToSkip) throws IOException {
		long i;
		// Skips by reading byte by byte; returns less than bytesToSkip only if the stream ends.
		for (i = 0; i < bytesToSkip; i++) {

			if (is.read() == -1) {
				return i;
			}

		}

		return bytesToSkip;
	}

	/**
	 * Replaces the image of the current font data and makes the result the
	 * current font.
	 * 
	 * @param image
	 *            the image for the font glyphs
	 * @return the formatted font object
	 */
	static public Object setFontImage(SDKImage image) {
		currentFont = null;
		fontImage = null; // Ensure garbage collection
		fontImage = image;
		fontIndex = -1;
		// Reuses the parsed arrays of the current font with the new image.
		Object[] theFont = { fontImage, fontMetrics, charCodes, isoGlyphIndex, glyphOffsets, glyphData, colorPalette,
				new Integer(fontIndex) };
		currentFont = theFont;
		return currentFont;
	}

	/**
	 * Parses a font chunk, combines it with the current font image and sets
	 * the result as the current font.
	 * 
	 * @param buf
	 *            buffer that stores the font chunk, starting with the version byte
	 * @return the font object that was set
	 */
	static public Object setFontChunk(byte[] buf) {
		// need to delete all pointers and let garbage collector handle it
		currentFont = null;
		// Dropping the old arrays before parsing lets them be collected while the new ones are
		// allocated.
		fontMetrics = null;
		charCodes = null;
		isoGlyphIndex = null;
		glyphOffsets = null;
		glyphData = null;
		colorPalette = null;

		Object[] parsedFont = parseFontChunk(buf);
		// Built from fontImage before setFont, which clears fontImage and then reads it back from
		// slot 0.
		Object[] theFont = { fontImage, parsedFont[0], parsedFont[1], parsedFont[2], parsedFont[3], parsedFont[4],
				parsedFont[5], new Integer(fontIndex) };
		setFont(theFont);
		return currentFont;
	}

	/**
	 * Sets the specified font. This font will be used for all the string rendering
	 * until another font is set.
	 * 
	 * @param font The {@link javax.microedition.lcdui.Font} instance or Object to use (the same type as passed to #loadFont or retrieved from #getFont)
	 * @see #getFont
	 * @see #loadFont
	 */
	static public void setFont(Object font) {
		// Everything is cleared first so nothing of the previous font is kept, also when font is
		// null.
		currentFont = null;
		fontMetrics = null;
		fontImage = null;
		charCodes = null;
		isoGlyphIndex = null;
		glyphOffsets = null;
		glyphData = null;
		colorPalette = null;
		//IMPORTANT: try to set null fields when switching fonts to avoid keeping stuff in memory for no reason

		if (font != null) {

			// Any other non-null object must be the 8-slot array built by loadFont, setFontImage
			// or setFontChunk.
			if ((font instanceof javax.microedition.lcdui.Font) && SDKConfig.getSystemFontSupport()) {

				// create dummy metrics, which is the same for every system font
				fontMetrics = new byte[12];

				/* For system fonts, textDir is never modified */
				fontMetrics[SF_TEXT_DIR] = TEXT_LEFT_TO_RIGHT;
				fontMetrics[SF_LINE_DIR] = TEXT_TOP_TO_BOTTOM;

				fontMetrics[SF_FONT_TRANSFORM] = 0;
				fontMetrics[SF_TEXT_TRANS_DIR] = TEXT_LEFT_TO_RIGHT;
				fontMetrics[SF_LINE_TRANS_DIR] = TEXT_TOP_TO_BOTTOM;
				// System fonts get a fresh metrics array on each call, so spacing set on them is
				// lost when the font is set again.
				fontMetrics[SF_FONT_TYPE] = SF_TYPE_SYSTEM;

				//apply the system font right away if possible
				if (graphics != null) {

					applyFont(graphics, font);

				}

			} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

				Object[] sdkFont = (Object[]) font;
				// The font's arrays are shared, not copied, so setCharSpacing, setLeadingSpacing,
				// setTransform and refreshIsoOffsets change the font object itself.
				fontMetrics = (byte[]) sdkFont[1];
				fontImage = sdkFont[0];
				fontIndex = ((Integer) sdkFont[7]).intValue();
				charCodes = (short[]) sdkFont[2];
				isoGlyphIndex = (short[]) sdkFont[3];
				glyphOffsets = (short[]) sdkFont[4];
				glyphData = (byte[]) sdkFont[5];
				colorPalette = (int[]) sdkFont[6];

				/* 0 - textDir
				 * 1 - lineDir
				 * 2 - leading
				 * 3 - ascent
				 * 4 - descent
				 * 5 - space spacing
				 * 11 - language encoding for ISO char mapping
				 *  */

				//check if encodings of current language and font differ to get isoGlyphIndex array refreshed
				if (languageEncodings != null
				        && fontMetrics[SF_LANGUAGE_ENCODING_INDEX] != languageEncodings[currentLanguageIndex]
				        && languageEncodings[currentLanguageIndex] > 1) {
					// The upper half of the ISO index is remapped only when the font was mapped
					// for another encoding and the language uses an 8-bit one (above 1).
					refreshIsoOffsets();
				}

			}
		}

		currentFont = font;

	}

	/**
	 * Obtains the font currently in use. If the current font is uninitialized,
	 * returns null.
	 * 
	 * @return The {@link javax.microedition.lcdui.Font} instance or Object describing the current font (the same type as passed to #loadFont).
	 * @see #setFont
	 */
	static public Object getFont() {

		return currentFont;
	}

	/**
	 * Sets the spacing between consecutive characters in number of pixels
	 * 
	 * @param pixels
	 *            number of pixels
	 */
	static public void setCharSpacing(int pixels) {

		// Stored as a byte and read back unsigned, so 0 to 255 pixels round-trip.
		fontMetrics[SF_CHAR_SPACING] = (byte) pixels;

	}

	/**
	 * Returns the spacing between consecutive characters in number of pixels
	 * 
	 * @return Number of spaces between consecutive characters.
	 */
	static public int getCharSpacing() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getCharSpacing::no font loaded, use setFont(Object)", ERRORLEVEL);

			}
		}

		return (fontMetrics[SF_CHAR_SPACING] & 0xFF);

	}

	/**
	 * Sets the transformation used for drawing strings. Not supported for
	 * system and rectangle fonts. The method also rotates the transformed
	 * text and line directions.
	 * 
	 * @param transformFlags
	 *            The transformation flags.
	 */
	static public void setTransform(int transformFlags) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "setTransform::setting Font transform: " + transformFlags, INFOLEVEL);

		}

		// Rotate the direction bits with bitwise ops to avoid conditionals
		byte textDirMap = (byte) ((transformFlags & 0x2) + (transformFlags >> 2 & 0x1));
		// For TRANS_ROT90 (5) this is ((1 ^ 1) << 1) + 1 = 1, so lines running top-to-bottom (2)
		// then run right-to-left (4).
		byte lineDirMap = (byte) ((((transformFlags >> 2) ^ (transformFlags & 0x1)) << 1)
		        + (transformFlags >> 2 & 0x1));
		byte newTextDir = (byte) (fontMetrics[SF_TEXT_DIR] << textDirMap);
		// Folds bits shifted past bit 3 back to the bottom: bottom-to-top (8) shifted by 1 is 16,
		// and (16 & 0xF) | (16 >> 4) = 1, left-to-right. The largest shift, 8 << 3 = 64, still
		// fits a positive byte.
		fontMetrics[SF_TEXT_TRANS_DIR] = (byte) ((newTextDir & 0xF) | (newTextDir >> 4));
		byte newLineDir = (byte) (fontMetrics[SF_LINE_DIR] << lineDirMap);
		fontMetrics[SF_LINE_TRANS_DIR] = (byte) ((newLineDir & 0xF) | (newLineDir >> 4));
		// SF_TEXT_DIR and SF_LINE_DIR keep the font's own directions, so each call rotates from
		// them and not from the previous transform.
		fontMetrics[SF_FONT_TRANSFORM] = (byte) transformFlags;

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "setTransform::transformed text dir: " + fontMetrics[SF_TEXT_DIR]
			        + " to text dir: " + fontMetrics[SF_TEXT_TRANS_DIR], INFOLEVEL);
			SDKUtils.log(debugPrefix + "setTransform::transformed line dir: " + fontMetrics[SF_LINE_DIR]
			        + " to line dir: " + fontMetrics[SF_LINE_TRANS_DIR], INFOLEVEL);

		}
	}

	/**
	 * Sets the width of a space character in number of pixels
	 * 
	 * @param pixels
	 *            number of pixels
	 */
	static public void setSpaceSpacing(int pixels) {

		fontMetrics[SF_SPACE_SPACING] = (byte) pixels;

	}

	/**
	 * Returns the width of a space character in number of pixels
	 * 
	 * @return Width of a space character.
	 */
	static public int getSpaceSpacing() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getSpaceSpacing::no font loaded, use setFont(Object)", ERRORLEVEL);

			}
		}

		return (fontMetrics[SF_SPACE_SPACING] & 0xFF);

	}

	/**
	 * Sets leading spacing in number of pixels. Note that
	 * lineSize = (ascent + descent + leading)
	 * 
	 * @param pixels
	 *            number of pixels
	 */
	static public void setLeadingSpacing(int pixels) {

		// Leading may be negative but not below -(ascent + descent): with ascent 10 and descent 3,
		// -20 is clamped to -13, a line size of 0.
		if (((fontMetrics[SF_ASCENT] & 0xFF) + (fontMetrics[SF_DESCENT] & 0xFF) + pixels < 0)) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(
				        debugPrefix
				                + "setLeadingSpacing::negative magnitude of leading "
				                + "exceeds ASCENT+DESCENT, adjusting so that lineSize is 0, leading specified: "
				                + pixels, WARNLEVEL);

			}
			pixels = -((fontMetrics[SF_ASCENT] & 0xFF) + (fontMetrics[SF_DESCENT] & 0xFF));
		}

		fontMetrics[SF_LEADING] = (byte) pixels;

	}

	/**
	 * Returns the leading spacing in number of pixels <br>
	 * 
	 * @return Number of vertical spaces between consecutive lines.
	 */
	static public int getLeadingSpacing() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getLeadingSpacing::no font loaded, use setFont(Object)", ERRORLEVEL);

			}
		}

		// Read signed, since leading may be negative; the other metrics are unsigned.
		return fontMetrics[SF_LEADING];

	}

	/**
	 * Returns the position of the baseline in number of pixels <br>
	 * 
	 * @return The baseline of the current font, -1 if no font type is supported
	 */
	static public int getBaselinePosition() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getBaselinePosition::no font loaded, use setFont(Object)", ERRORLEVEL);

			}
		}

		if (((fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0) && SDKConfig.getSystemFontSupport()) {

			return ((Font) currentFont).getBaselinePosition();

		} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

			return (fontMetrics[SF_ASCENT] & 0xFF);

		}

		return -1;

	}

	/**
	 * The distance between two consecutive lines, including the leading
	 * spacing, in number of pixels <br>
	 * 
	 * @return The size of a single line of text.
	 */
	static public int getLineSize() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getLineSize::no font loaded, use setFont(Object)", ERRORLEVEL);

			}
		}

		if (((fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0) && SDKConfig.getSystemFontSupport()) {

			return ((Font) currentFont).getHeight();

		} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

			// Ascent 10, descent 3 and leading 2 give 15.
			return (fontMetrics[SF_ASCENT] & 0xFF) + (fontMetrics[SF_DESCENT] & 0xFF)
			        + fontMetrics[SF_LEADING];

		}

		return -1;

	}

	/**
	 * Returns the colorPalette of the font that is set
	 * 
	 * @return The font color palette of the current font.
	 */

	static public int[] getFontColorPalette() {

		if (currentFont == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getFontColorPalette::no font loaded, use setFont(Object)", ERRORLEVEL);

			}

		}

		if (colorPalette == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix
				        + "getFontColorPalette::the currently set font does not have a color palette",
				        WARNLEVEL);

			}

			return null;
		}

		return colorPalette;

	}

	/**
	 * Draws a string on the current graphics object according to current font
	 * 
	 * @param str
	 *            the SDKString to draw
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 * @param anchor
	 *            anchor flags
	 */
	public static void drawString(SDKString str, int x, int y, int anchor) {

		drawSubString(str, 0, str.length(), x, y, anchor);

	}

	/**
	 * Moves along the transformed text direction: left-to-right adds to x, bottom-to-top subtracts
	 * from y.
	 */
	private static void advancePosition(int[] dPos, int delta) {
		if (fontMetrics[SF_TEXT_TRANS_DIR] == TEXT_LEFT_TO_RIGHT) {

			dPos[0] += delta;
		} else if (fontMetrics[SF_TEXT_TRANS_DIR] == TEXT_RIGHT_TO_LEFT) {

			dPos[0] -= delta;
		} else if (fontMetrics[SF_TEXT_TRANS_DIR] == TEXT_TOP_TO_BOTTOM) {

			dPos[1] += delta;
		} else if (fontMetrics[SF_TEXT_TRANS_DIR] == TEXT_BOTTOM_TO_TOP) {

			dPos[1] -= delta;
		}
	}

	/**
	 * Draws a sub string on the current graphics object according to current
	 * font
	 * 
	 * @param str
	 *            the SDKString to draw
	 * @param strOffset
	 *            the offset into the string where to start
	 * @param strLen
	 *            the number of characters to print
	 * @param x
	 *            x coordinate
	 * @param y
	 *            y coordinate
	 * @param anchor
	 *            anchor flags
	 */
	public static void drawSubString(SDKString str, int strOffset, int strLen, int x, int y, int anchor) {
		if (SDKConfig.getDebugEnabled()) {

			if (graphics == null) {

				SDKUtils.log(debugPrefix + "drawSubString::Graphics are null, use setGraphics(Graphics)",
				        ERRORLEVEL);

			}

			if (currentFont == null) {

				SDKUtils.log(debugPrefix + "drawSubString ::Font is null, use setFont(Object)", ERRORLEVEL);

			}

			if (!SDKConfig.getSystemFontSupport() && !SDKConfig.getBitmapFontSupport()
			        && !SDKConfig.getRectangleFontSupport()) {

				SDKUtils.log(debugPrefix
				        + "drawSubString ::no font support enabled, you must enable at least "
				        + "1 type of font support in SDKConfig", ERRORLEVEL);

			}

		}

		// System fonts draw straight through MIDP graphics; transforms and direction metrics do
		// not apply.
		if (((fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0) && SDKConfig.getSystemFontSupport()) {

			if (systemFontBuffer == null) {

				systemFontBuffer = new StringBuffer();

			}

			systemFontBuffer.setLength(0);

			// Filter soft hyphens except the last character
			for (int i = strOffset; i < (strOffset + strLen); i++) {

				char curChar = str.charAt(i);

				// Soft hyphens are invisible except as the last drawn character, where wrapping
				// put a break.
				if (curChar != SOFT_HYPHEN || i == strOffset + strLen - 1) {

					systemFontBuffer.append(curChar);

				}

			}

			if (fontMetrics[SF_FONT_TRANSFORM] != 0) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix
					        + "drawSubString ::rendering of system fonts does not support transform: "
					        + fontMetrics[SF_FONT_TRANSFORM], ERRORLEVEL);

				}

			}

			((SDKGraphicsMIDP2) graphics).graphics.drawString(systemFontBuffer.toString(), x, y, anchor);

		} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

			// Collect variables (establish local context)
			final int ascent = (fontMetrics[SF_ASCENT] & 0xFF);
			final int lineSize = getLineSize();
			final byte textDir = fontMetrics[SF_TEXT_TRANS_DIR];
			final byte lineDir = fontMetrics[SF_LINE_TRANS_DIR];
			final boolean isRectangularFont = ((fontMetrics[SF_FONT_TYPE] & SF_TYPE_RECTANGLE) != 0);
			final boolean isMonospaceFont = ((fontMetrics[SF_FONT_TYPE] & SF_TYPE_MONOSPACE) != 0);
			// Determine anchor before we start drawing
			int anchorX = 0;
			int anchorY = 0;
			if ((anchor & ANCHOR_RIGHT) != 0) {

				// Anchors apply along the text direction: right moves the start back by the string
				// width, hcenter by half of it.
				anchorX = 0 - getSubStringSize(str, strOffset, strLen);

			} else if ((anchor & ANCHOR_HCENTER) != 0) {

				anchorX = 0 - (getSubStringSize(str, strOffset, strLen) >> 1);

			}
			if ((anchor & ANCHOR_BASELINE) != 0) {

				// Baseline moves up by the ascent; bottom by the full line size, leading included.
				anchorY = 0 - ascent;

			} else if ((anchor & ANCHOR_BOTTOM) != 0) {

				anchorY = 0 - lineSize;

			}

			// Anchored draw position
			if (textDir == TEXT_LEFT_TO_RIGHT) {

				x += anchorX;
				y += anchorY;

			} else if (textDir == TEXT_RIGHT_TO_LEFT) {

				// Right-to-left text mirrors the anchor shift; vertical text swaps the axes.
				x -= anchorX;
				y -= anchorY;

			} else if (textDir == TEXT_TOP_TO_BOTTOM) {

				x -= anchorY;
				y += anchorX;

			} else if (textDir == TEXT_BOTTOM_TO_TOP) {

				x += anchorY;
				y -= anchorX;

			}

			// Set draw position
			drawPosition[0] = x;
			drawPosition[1] = y;

			final int strEncoding = str.getEncoding();

			// Check for encoding type
			if (strEncoding != ENCODING_ASCII && strEncoding != ENCODING_UTF16
			        && strEncoding != languageEncodings[currentLanguageIndex] && SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "drawSubString::SDKString [" + str.toString()
				        + "] has encoding=" + str.getEncoding()
				        + " but the currently set language has encoding: "
				        + languageEncodings[currentLanguageIndex], ERRORLEVEL);
			}

			// Indices into glyphOffsetScratch for the text and line directions
			final byte dirOffset = (byte) (((textDir & (TEXT_LEFT_TO_RIGHT | TEXT_RIGHT_TO_LEFT)) != 0) ? (textDir & 0x4) >> 1
			        : ((lineDir & 0x1) << 1) + ((~lineDir & 0x2) >> 1));
			final byte lineOffset = (byte) (((textDir & (TEXT_BOTTOM_TO_TOP | TEXT_TOP_TO_BOTTOM)) != 0) ? (textDir & 0x8) >> 2
			        : (lineDir & 0x2) + ((~lineDir & 0x1)));

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "drawSubString::offset = " + strOffset + " len = " + strLen + " \""
				        + str.toString() + "\"", INFOLEVEL);

				if (isRectangularFont && SDKConfig.getRectangleFontSupport() && fontMetrics[SF_FONT_TRANSFORM] != 0) {

					SDKUtils.log(debugPrefix
					        + "drawSubString ::rendering of rectangle fonts does not currently support transform: "
					        + fontMetrics[SF_FONT_TRANSFORM], ERRORLEVEL);

				}

			}

			// The colour is tracked so setColor runs only when it changes, and the caller's colour
			// is restored at the end.
			int g_ColorBefore = graphics.getColor();
			int g_Color = g_ColorBefore;

			// Skip soft hyphens except the last character
			for (int i = strOffset; i < (strOffset + strLen); i++) {

				short curChar = str.rawAt(i);

				if (curChar != SOFT_HYPHEN || i == strOffset + strLen - 1) {

					// Get character advances according to direction taken
					final short charOffset = findGlyph(curChar, strEncoding);
					final int charAdvance = charAdvance(charOffset);

					// Get offset into glyph data and number of regions to render
					// offset != -1, we have a character
					if (charOffset != -1) {

						// Glyph data starts with the advance byte, then the region count, then the
						// regions.
						short offset = (short) (charOffset + 1);
						int numRegions = (glyphData[offset++] & 0xFF);

						for (int currentRegion = 0; currentRegion < numRegions; currentRegion++) {

							// Then we start drawing
							if (isRectangularFont && SDKConfig.getRectangleFontSupport()) {

								// Get region, color and offset
								int colorIndex = (glyphData[offset++] & 0xFF);
								byte dx = glyphData[offset++];
								byte dy = glyphData[offset++];
								int rWidth, rHeight;


								//support variable bits/nibbles for width and height for rectangular fonts
								if (isMonospaceFont) {

									// Monospace regions pack width in the high nibble and height
									// in the low one, so each is at most 15.
									rWidth = (glyphData[offset] >> 4) & 0xF;
									rHeight = (glyphData[offset++] & 0xF);

								} else {

									rWidth = (glyphData[offset++] & 0xFF);
									rHeight = (glyphData[offset++] & 0xFF);

								}

								// Render rectangle
								if (colorPalette[colorIndex] != g_Color) {

									graphics.setColor(colorPalette[colorIndex]);
									g_Color = colorPalette[colorIndex];

								}

								// Rectangles are placed from the draw position without the
								// transform offsets.
								graphics.fillRect(drawPosition[0] + dx, drawPosition[1] + ascent - dy, rWidth, rHeight);

							}

							if (!isRectangularFont && SDKConfig.getBitmapFontSupport()) {

								// Draw region from image
								int sx = (glyphData[offset++] & 0xFF);
								int sy = (glyphData[offset++] & 0xFF);
								byte dx = glyphData[offset++];
								byte dy = glyphData[offset++];
								int rWidth = (glyphData[offset++] & 0xFF);
								int rHeight = (glyphData[offset++] & 0xFF);

								// The four candidate corner offsets of the region; which two apply
								// is fixed for the whole string by dirOffset and lineOffset.
								glyphOffsetScratch[0] = dx;
								glyphOffsetScratch[1] = dy - ascent;
								glyphOffsetScratch[2] = -dx - rWidth;
								glyphOffsetScratch[3] = ascent - dy - rHeight;

								graphics.drawRegion((SDKImage) fontImage, sx, sy, rWidth, rHeight,
								        fontMetrics[SF_FONT_TRANSFORM], drawPosition[0]
								                + glyphOffsetScratch[dirOffset], drawPosition[1]
								                + glyphOffsetScratch[lineOffset], 0);

							}

						}

					} else if (curChar != 32) {

						// Character (glyph) not in font, draw a green box
						// crossed out in red instead

						if (SDKConfig.getDebugEnabled()) {
							// show the unicode value of 8-bit encoded characters
							SDKUtils.log(debugPrefix + "drawSubString::character not in Font: \\u"
							        + (strEncoding != ENCODING_UTF16 && curChar >= FALLBACK_CHAR_INDEX ? SDKUtils.iso2utf(curChar) : curChar),
							        ERRORLEVEL);
						}

						// Spaces without a glyph are only advanced over; other missing characters
						// get a green box crossed in red, as wide as a space plus character
						// spacing.
						graphics.setColor(0x00FF00);
						graphics.fillRect(drawPosition[0], drawPosition[1], charAdvance, lineSize);
						graphics.setColor(0xFF0000);
						// Recorded so the next rectangle region sets its own colour again.
						g_Color = 0xFF0000;
						graphics.drawLine(drawPosition[0], drawPosition[1], drawPosition[0] + charAdvance,
						        drawPosition[1] + lineSize);
						graphics.drawLine(drawPosition[0], drawPosition[1] + lineSize, drawPosition[0] + charAdvance,
						        drawPosition[1]);

					}

					// Update draw position by the width of character
					advancePosition(drawPosition, charAdvance);

				}

			}

			// Restore previous color
			graphics.setColor(g_ColorBefore);

		}
	}

	public static void drawWrappedString(SDKString str, short[] offsets, int startLine, int numLines, int x, int y,
	        int anchor) {

		// Warn about using 0 instead of 1 as startLine
		if (SDKConfig.getDebugEnabled() && startLine < 1) {

			SDKUtils.log(debugPrefix + "drawWrappedString: WARNING: startLine should be 1 based!", WARNLEVEL);

		}
		if (SDKConfig.getDebugEnabled()) {

			if (graphics == null) {

				SDKUtils.log(debugPrefix + "drawWrappedString::Graphics are null, use setGraphics(Graphics)",
				        ERRORLEVEL);

			}

			if (currentFont == null) {

				SDKUtils.log(debugPrefix + "drawWrappedString::Font is null, use setFont(Object)",
				        ERRORLEVEL);

			}

		}

		// Collect variables
		final int lineSize = getLineSize();
		int dX = 0;
		int dY = 0;

		// Determine vertical anchor for the whole block of lines
		int vCenterY = 0;
		if ((anchor & ANCHOR_VCENTER) != 0) {

			// The block height leaves out the last line's leading: 3 lines of 12 with leading 2
			// give (36 - 2) >> 1 = 17 for vcenter, 34 for bottom.
			vCenterY = ((offsets[0] * lineSize) - fontMetrics[SF_LEADING]) >> 1;
			// The vertical anchor is applied once for the block here, so each line is drawn
			// top-anchored; horizontal bits pass through.
			anchor = anchor ^ ANCHOR_VCENTER;

		} else if ((anchor & ANCHOR_BOTTOM) != 0) {

			vCenterY = ((offsets[0] * lineSize) - fontMetrics[SF_LEADING]);
			anchor = anchor ^ ANCHOR_BOTTOM;

		}
		anchor = anchor | ANCHOR_TOP;

		// Collect starting position and multiplier of current font
		if (fontMetrics[SF_LINE_TRANS_DIR] == TEXT_LEFT_TO_RIGHT) {

			// Lines advance along the transformed line direction, one line size each.
			x -= vCenterY;
			dX = lineSize;

		} else if (fontMetrics[SF_LINE_TRANS_DIR] == TEXT_RIGHT_TO_LEFT) {

			x += vCenterY;
			dX = -lineSize;

		} else if (fontMetrics[SF_LINE_TRANS_DIR] == TEXT_TOP_TO_BOTTOM) {

			y -= vCenterY;
			dY = lineSize;

		} else /* TEXT_BOTTOM_TO_TOP */{

			y += vCenterY;
			dY = -lineSize;

		}

		// Line break character stored after the last offset
		final short lineBreakChar = offsets[2 + (offsets[0] & 0xFFFF)];

		// Layout from wrapSubString: offsets[0] = n lines, offsets[1..n] line starts, offsets[n +
		// 1] the end, offsets[n + 2] the break character. Line i spans offsets[i] to offsets[i +
		// 1], so startLine is 1-based.
		for (int i = startLine; i < startLine + numLines; i++) {

			final int lineStart = offsets[i] & 0xFFFF;
			int lineLen = (offsets[i + 1] & 0xFFFF) - lineStart;

			// Drop a trailing line break or space
			short curChar = str.rawAt((offsets[i + 1] & 0xFFFF) - 1);
			// The break character or space that ended the line is not drawn; a trailing soft
			// hyphen stays and is drawn.
			if (curChar == lineBreakChar || curChar == 32) {

				lineLen--;

			}

			drawSubString(str, lineStart, lineLen, x, y, anchor);
			x += dX;
			y += dY;

		}

	}

	// Methods (Private)
	private static int charAdvance(short glyphOffset) {
		final int charSpacing = fontMetrics[SF_CHAR_SPACING] & 0xFF;
		// -1 means no glyph, which advances by the space width.
		if (glyphOffset == -1) {

			return (fontMetrics[SF_SPACE_SPACING] & 0xFF) + charSpacing;

		}
		// The first glyph data byte is the advance; character spacing is added on top.
		return (glyphData[glyphOffset & 0xFFFF] & 0xFF) + charSpacing;

	}

	private static short findGlyph(short charCode, int encoding) {

		// Unicode strings are looked up with a binary search in charCodes[]
		if (encoding == ENCODING_UTF16) {

			// A missing code gives charCodes.length, which indexes the -1 slot at the end of
			// glyphOffsets.
			return glyphOffsets[binarySearch(charCodes, charCode, 0, charCodes.length - 1)];

		} else {
			// Codes from 0x80 up are mapped per encoding and resolve only when the string's
			// encoding matches the language's; codes below 0x80 are common to all.
			if (charCode >= FALLBACK_CHAR_INDEX && encoding != languageEncodings[currentLanguageIndex]) {

				return -1; //encoding conflict

			} else { //8-bit encodings use the iso offsets

				// isoGlyphIndex maps the 8-bit code to a charCodes index, with the same not-found
				// slot.
				return glyphOffsets[isoGlyphIndex[charCode] & 0xFFFF];

			}
		}
	}

	public static short[] wrapString(SDKString str, short[] outOffsets, int width, short lineBreakChar) {

		// Similar to drawString
		return wrapSubString(str, 0, str.length(), outOffsets, width, lineBreakChar);

	}

	/**
	 * With null outOffsets a shared buffer grows as needed and a trimmed copy is returned. A
	 * caller's array is filled in place and never grown, so it must hold lines + 3 entries.
	 */
	public static short[] wrapSubString(SDKString str, int wrapOffset, int wrapLen, short[] outOffsets, int width,
	        short lineBreakChar) {

		if (currentFont == null && SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "wrapSubString ::Font is null, use setFont(Object)", ERRORLEVEL);

		}

		// State
		int line = 0;
		int lineSize = 0;
		int newWordSize = 0;
		int hyphenIndex = -1;
		int strEncoding = str.getEncoding();

		// Set first offset to first character to wrap (from offset)
		boolean localData = false;
		int defaultSize = 50;
		if (outOffsets == null) {

			// Create temporary array
			if (wrapOffsets == null) {
				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "wrapSubString ::allocating initial _wrapOffsets[] with size: "
					        + defaultSize, INFOLEVEL);

				}

				wrapOffsets = new short[defaultSize];

			}
			outOffsets = wrapOffsets;
			localData = true;

		}
		// Slot 0 gets the line count at the end; slot 1 is the first line's start, and line is the
		// next free slot.
		outOffsets[1] = (short) wrapOffset;
		line = 2;

		// Example: width 30, every character 10 wide, "ab cd". The space brings the line to 30,
		// not over, so it becomes the break point; 'c' reaches 40, so the next line starts after
		// the space at 3 with lineSize 10. Result: {2, 0, 3, 5, break char}.
		for (int i = wrapOffset; i < wrapOffset + wrapLen; i++) {

			short curChar = str.rawAt(i);

			if (line + 3 >= outOffsets.length && localData) { /*
															 * use + 3 to allow
															 * for the end offset
															 * and the terminator
															 */
				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "wrapSubString ::_wrapOffsets[] is growing to size: "
					        + (outOffsets.length + defaultSize), INFOLEVEL);

				}

				wrapOffsets = new short[outOffsets.length + defaultSize];
				System.arraycopy(outOffsets, 0, wrapOffsets, 0, outOffsets.length);
				outOffsets = wrapOffsets;

			}

			if (curChar == lineBreakChar) {

				// New offset when the occurence of lineBreakChar is encountered
				outOffsets[line++] = (short) (i + 1);
				lineSize = 0;
				hyphenIndex = -1;
				newWordSize = 0;

			} else {

				// Ordinary case, advance line size by character size
				int charWidth = 0;
				// Bitmap and rectangle fonts are measured with the same advance used for drawing.
				if (((fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0)
				        && SDKConfig.getSystemFontSupport()) {

					charWidth = ((Font) currentFont).charWidth(str.charAt(i));

				} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

					final short charOffset = findGlyph(curChar, strEncoding);
					charWidth = charAdvance(charOffset);

				}
				lineSize += charWidth;
				newWordSize += charWidth;

				// Set offset to last break position if we exceeded width
				if (lineSize > width) {

					// No break point on this line: the word is split before the current character,
					// which starts the next line.
					if (hyphenIndex == -1) {

						// No break position on this line, a single word exceeds width
						outOffsets[line++] = (short) i;
						lineSize = charWidth;
						newWordSize = 0;

					} else { /* Wrap after the last space or soft hyphen */

						outOffsets[line++] = (short) (hyphenIndex + 1);

						hyphenIndex = -1;
						// A space or soft hyphen that causes the wrap becomes the first break
						// point of the new line.
						if (curChar == 32 || curChar == SOFT_HYPHEN)
							hyphenIndex = i;

						// Word size resets and we count size from next word
						lineSize = newWordSize;
						newWordSize = 0;

					}

				} else {

					// Remember spaces and soft hyphens as break positions
					if (curChar == 32 || curChar == SOFT_HYPHEN) {

						// newWordSize counts only the width after the last break point; it becomes
						// the next line's width when wrapping.
						hyphenIndex = i;
						newWordSize = 0;

					}

				}

			}

		}
		// First element holds the number of lines
		outOffsets[0] = (short) (line - 1);

		// End offset of the last line
		outOffsets[line] = (short) (wrapOffset + wrapLen);

		// Terminate
		outOffsets[line + 1] = lineBreakChar;

		if (SDKConfig.getDebugEnabled()) {

			for (int i = 0; i <= line + 1; i++) {

				SDKUtils.log(debugPrefix + "wrapSubString::offsets[" + i + "] = " + (outOffsets[i] & 0xFFFF),
				        INFOLEVEL);

			}

		}

		// Copy any locally created array to output
		if (localData) {

			// A copy, so the next call can reuse the shared buffer without changing these offsets.
			short[] out = new short[line + 2];
			System.arraycopy(outOffsets, 0, out, 0, out.length);
			outOffsets = out;

		}
		return outOffsets;

	}

	public static int getStringSize(SDKString str) {

		return getSubStringSize(str, 0, str.length());

	}

	public static int getSubStringSize(SDKString str, int strOffset, int strLen) {

		if (currentFont == null && SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getSubStringSize::no font loaded, use setFont(Object)", ERRORLEVEL);

		}

		int width = 0;
		if (((fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0) && SDKConfig.getSystemFontSupport()) {

			width += ((Font) currentFont).substringWidth(str.toString(), strOffset, strLen);

		} else if ((SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

			final int strEncoding = str.getEncoding();

			for (int i = strOffset; i < (strOffset + strLen); i++) {
				// Character spacing counts after every character, the last included: three 5-pixel
				// glyphs with spacing 1 measure 18.
				width += charAdvance(findGlyph(str.rawAt(i), strEncoding));
			}
		}
		return width;
	}

	/**
	 * Checks if a particular strings chunk is loaded
	 * 
	 * @param chunkID
	 *            The string chunk id to check if loaded.
	 * @return True if the string chunk is in memory.
	 */

	static public boolean isLoadedStringsChunk(int chunkID) {

		byte groupID = chunkGroups[chunkID];
		// A group buffer holds one chunk at a time, so a chunk counts as loaded only if the buffer
		// exists and it was the last chunk read into it.
		if (chunkStringData[groupID] != null && groupMap[groupID] == chunkID) {

			return(true);

		} else {

			return(false);

		}

	}

	/**
	 * Loads a particular string chunk that is currently freed or has never been
	 * used
	 * 
	 * @param chunkID
	 *            The string chunk id to load.
	 * @return The number of strings in the loaded chunk.
	 */

	static public int loadStringsChunk(int chunkID) {

		// Preconditions in debug
		if (SDKConfig.getDebugEnabled()) {

			if (currentLanguageIndex == -1) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::language must be selected first!", ERRORLEVEL);

			}

			if (chunkID < 1 || chunkID >= chunkGroups.length) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::chunkID '" + chunkID
				        + "' is out of bounds, valid range is [1," + chunkGroups.length + "] inclusive", ERRORLEVEL);

			}

			if (midlet == null) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::midlet is null, use setMidlet(MIDlet)", ERRORLEVEL);

			}

		}

		// While setCurrentLanguage reloads, a loaded chunk must be read again in the new language,
		// so this shortcut is bypassed.
		if (isLoadedStringsChunk(chunkID) && !languageChanging) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::chunkID: " + chunkID
				        + " already loaded, it won't be loaded again", WARNLEVEL);

			}

			return numStringsPerChunk[chunkID];

		}
		InputStream is = null;

		try {

			// Shared chunks are read from the first language's resource
			byte resourceIndex = (chunkFlags[chunkID] & SDKUtils.CHUNK_CONTROL_LANG_SHARED) == 0 ? currentLanguageIndex
			        : 0;
			if (chunkConfig == SDKUtils.CHUNK_CONFIG_CONCAT) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::chunkID: " + chunkID
					        + " is being loaded using CHUNK_CONFIG_CONCAT for resIndex: " + resourceIndex, INFOLEVEL);

				}

				is = midlet.getClass().getResourceAsStream("/" + resNamespace + "t_" + SDKUtils.languageIsoCodes[resourceIndex]);

				// Skip preceding concatenated chunks (and their offsets)
				for (int i = 1; i < chunkID; i++) {

					// Shared chunks are only stored in the first language's resource
					if ((chunkFlags[i] & CHUNK_CONTROL_LANG_SHARED) == 0 || resourceIndex == 0) {

						// Each preceding chunk is (count + 1) 2-byte offsets followed by its data;
						// + binds before <<, so a chunk with 4 strings and 100 data bytes skips (5
						// << 1) + 100 = 110 bytes.
						SDKUtils.skipNative(is, (numStringsPerChunk[i] + 1 << 1) + (chunkSizes[resourceIndex][i] & 0xFFFF));

					}
				}

			} else if (chunkConfig == SDKUtils.CHUNK_CONFIG_SEPARATE) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::chunkID: " + chunkID
					        + " is being loaded using CHUNK_CONFIG_SEPARATE for resIndex: " + resourceIndex, INFOLEVEL);

				}

				is = midlet.getClass().getResourceAsStream(
				        "/" + resNamespace + "t_" + SDKUtils.languageIsoCodes[resourceIndex] + chunkID);

			} else {
				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::illegal value of chunk config: " + chunkConfig,
					        ERRORLEVEL);

				}

			}
			byte groupID = chunkGroups[chunkID];
			// Allocate and read string offsets from input stream
			if (chunkStringOffsets[groupID] == null) {

				// All chunks of a group share one offsets array and one data array, sized in
				// loadTextHeader for the group's largest chunk, so loading a chunk replaces any
				// other chunk of the same group. Existing arrays are reused.
				chunkStringOffsets[groupID] = new short[groupMaxNumOffsets[groupID]];

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::allocating _chunkStringOffsets[" + groupID
					        + "] to be of size: " + groupMaxNumOffsets[groupID], INFOLEVEL);

				}
			}

			// The stream holds numStrings + 1 big-endian offsets; the extra one ends the last
			// string, so string i spans offsets[i] to offsets[i + 1].
			for (int i = 0; i < numStringsPerChunk[chunkID] + 1; i++) {

				twoByteBuffer[0] = (byte) is.read();
				twoByteBuffer[1] = (byte) is.read();
				chunkStringOffsets[groupID][i] = SDKUtils.readShort(twoByteBuffer, 0);

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::_chunkStringOffsets[" + groupID + "][" + i + "]: "
					        + (chunkStringOffsets[groupID][i] & 0xFFFF), INFOLEVEL);

				}
			}

			// Allocate and read string data from input stream
			if (chunkStringData[groupID] == null) {

				chunkStringData[groupID] = new byte[(groupMaxSize[groupID] & 0xFFFF)];

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadStringsChunk::allocating _chunkStringData[" + groupID
					        + "] to be of size: " + (groupMaxSize[groupID] & 0xFFFF), INFOLEVEL);

				}
			}
			// Chunk sizes differ per language, so the size comes from the same resource index that
			// chose the stream.
			readBytesNative(is, chunkStringData[groupID], 0, chunkSizes[resourceIndex][chunkID] & 0xFFFF);

			// Redefine map to point at chunkID (used for testing if loaded)
			groupMap[groupID] = (byte) chunkID;

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::_groupMap[" + groupID + "]: " + chunkID, INFOLEVEL);

			}

			is.close();

		} catch (IOException e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadStringsChunk::IOException, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}

		return numStringsPerChunk[chunkID];

	}

	/**
	 * Frees a particular strings chunk that is loaded.
	 * 
	 * @param chunkID
	 *            The string chunk id to free up in memory.
	 */

	static public void freeStringsChunk(int chunkID) {

		// Free arrays corresponding to this chunk (use group ID for this)
		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "freeStringsChunk::freeing chunkID: " + chunkID, INFOLEVEL);

		}

		if (chunkID > 0) {

			// Nulls the whole group buffer, which also unloads any other chunk of that group.
			// Chunk 0 holds every language's header strings and is never freed here.
			chunkStringData[chunkGroups[chunkID]] = null;
			chunkStringOffsets[chunkGroups[chunkID]] = null;

		} else {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "freeStringsChunk::you are not allowed to free chunkID: " + chunkID,
				        WARNLEVEL);

			}

		}
	}

	/**
	 * Loads the header sizes from the SDKString file header. Note that the method
	 * will also load the header strings (all of them) for all languages,
	 * returning the number of languages that are supported from the file.
	 * 
	 * @param headerBuff
	 *            the header buffer
	 * @return The number of languages supported in the text file header.
	 */
	static public int loadTextHeader(byte[] headerBuff) {

		if (midlet == null) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::the MIDlet must be set first, use setMidlet(MIDlet)",
				        ERRORLEVEL);

			}
			return 0;
		}
		int offset = 0;

		// Save and verify version of header information
		byte version;
		if ((version = headerBuff[offset++]) != 1) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::unsupported text header format:" + version, ERRORLEVEL);

			}
			return 0;
		}

		// Get global linking and string loading behavior section
		chunkConfig = headerBuff[offset++];

		// Get all used encodings for all languages
		textEncodings = (headerBuff[offset++] & 0x000000FF) << 16;
		textEncodings |= (headerBuff[offset++] & 0x000000FF) << 8;
		textEncodings |= (headerBuff[offset++] & 0x000000FF);

		// Get number of strings in the header string block
		final short numHeaderStrings = readShort(headerBuff, offset);
		offset += 2;

		// Get number of languages
		final byte numLanguages = headerBuff[offset++];

		// Get number of groups
		final byte numGroups = headerBuff[offset++];

		// Get number of chunks
		final byte numChunks = headerBuff[offset++];

		// Chunks do not contain header block, but group data do
		final int numGroupChunks = numGroups + 1;

		// Chunks count header chunk
		final int numStringChunks = numChunks + 1;

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "loadTextHeader::_chunkConfig = " + chunkConfig, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::_textEncodings = " + textEncodings, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numHeaderStrings = " + numHeaderStrings, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numLangs = " + numLanguages, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numGroups = " + numGroups, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numChunks = " + numChunks, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numStorageChunks = " + numGroupChunks, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadTextHeader::numActualChunks = " + numStringChunks, INFOLEVEL);

		}

		// Arrays independent of chunkID
		languageEncodings = new byte[numLanguages];
		languageIsoCodes = new String[numLanguages];
		languageFontDifferentiators = new byte[numLanguages];
		numStringsPerChunk = new short[numStringChunks];
		chunkFlags = new byte[numStringChunks];
		chunkGroups = new byte[numStringChunks];
		// Per language, since the same chunk has a different byte size in each language's
		// resource.
		chunkSizes = new short[numLanguages][numStringChunks];
		// Group arrays are indexed by group ID but sized by chunk count, so group IDs must stay
		// below numStringChunks.
		groupMaxSize = new short[numStringChunks];
		groupMaxNumOffsets = new short[numStringChunks];
		groupMap = new byte[numStringChunks];

		// Arrays indexed on groupID, chunkID only for header
		// (_numStringsPerChunk[0])
		chunkStringData = new byte[numGroupChunks][];
		chunkStringOffsets = new short[numGroupChunks][];

		// Case for language chunk
		numStringsPerChunk[HEADER_CHUNK_INDEX] = numHeaderStrings;

		// Extra chunk header string for null terminator on each language
		final short numHeaderLangStrings = (short) (numHeaderStrings + 1);

		// Get language section
		for (int i = 0; i < numLanguages; i++) {

			// Get language specific data
			languageIsoCodes[i] = new String(headerBuff, offset, 5).trim();
			offset += 5;
			languageEncodings[i] = headerBuff[offset++];
			languageFontDifferentiators[i] = headerBuff[offset++];

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::_languageISOCodes[" + i + "]: " + languageIsoCodes[i],
				        INFOLEVEL);
				SDKUtils.log(debugPrefix + "loadTextHeader::_languageEncodings[" + i + "]: " + languageEncodings[i],
				        INFOLEVEL);
				SDKUtils.log(debugPrefix + "loadTextHeader::_languageFontDifferentiator[" + i + "]: "
				        + languageFontDifferentiators[i], INFOLEVEL);

			}

			// Read header strings only if we have some
			if (numHeaderStrings > 0) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadTextHeader::reading header string offsets for lang: " + i,
					        INFOLEVEL);

				}

				// Read string offsets for all languages (all strings)
				if (chunkStringOffsets[HEADER_CHUNK_INDEX] == null) {

					// One array for all languages, numHeaderStrings + 1 slots each: with 3 header
					// strings and 2 languages each gets 4 slots and the array holds 8.
					chunkStringOffsets[HEADER_CHUNK_INDEX] = new short[numLanguages * numHeaderLangStrings];

				}

				// Read string offsets of this language
				for (int j = 0; j < numHeaderLangStrings; j++) {

					chunkStringOffsets[HEADER_CHUNK_INDEX][i * numHeaderLangStrings + j] = readShort(headerBuff, offset);

					if (SDKConfig.getDebugEnabled()) {

						SDKUtils.log(debugPrefix + "loadTextHeader::_chunkStringOffsets[HEADER_CHUNK_INDEX]["
						        + (i * numHeaderLangStrings + j) + "]: "
						        + (chunkStringOffsets[HEADER_CHUNK_INDEX][(i * numHeaderLangStrings + j)] & 0xFFFF), INFOLEVEL);

					}

					offset += 2;

				}

			} // End of loading header string offsets

		}

		// Read header string data only if we have some
		if (numHeaderStrings > 0) {

			// Get language block size
			final short headerChunkLen = chunkStringOffsets[HEADER_CHUNK_INDEX][numLanguages * numHeaderLangStrings - 1];

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::headerChunkLen = " + headerChunkLen, INFOLEVEL);

			}
			chunkStringData[HEADER_CHUNK_INDEX] = new byte[headerChunkLen];
			System.arraycopy(headerBuff, offset, chunkStringData[HEADER_CHUNK_INDEX], 0, headerChunkLen);
			offset += headerChunkLen;

		} else {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::skipping allocation and reading of header "
				        + "string offsets and data because numHeaderStrings == 0", INFOLEVEL);

			}

		}

		// Parse out all chunkFlags, groupID's and numStringsPerChunk for all
		// non HEADER chunks
		for (int i = 1; i < numStringChunks; i++) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::reading data for chunk: " + i, INFOLEVEL);

			}

			// Read flag and groupID for chunk
			chunkFlags[i] = (byte) (headerBuff[offset] & CHUNK_CONTROL_FLAG_BITMASK);
			chunkGroups[i] = (byte) (headerBuff[offset] & ~CHUNK_CONTROL_FLAG_BITMASK);
			offset++;

			// Read number of strings in the chunk
			numStringsPerChunk[i] = readShort(headerBuff, offset);
			offset += 2;
			// Each group's offset array must fit its largest chunk plus the closing offset.
			if (numStringsPerChunk[i] + 1 > groupMaxNumOffsets[chunkGroups[i]]) {

				groupMaxNumOffsets[chunkGroups[i]] = (short) (numStringsPerChunk[i] + 1);

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadTextHeader::setting _groupMaxNumOffsets[" + chunkGroups[i]
					        + "]: " + groupMaxNumOffsets[chunkGroups[i]], INFOLEVEL);

				}

			}

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadTextHeader::_chunkFlags[" + i + "]: " + chunkFlags[i],
				        INFOLEVEL);
				SDKUtils.log(debugPrefix + "loadTextHeader::_chunkGroup[" + i + "]: " + chunkGroups[i],
				        INFOLEVEL);
				SDKUtils.log(debugPrefix + "loadTextHeader:: _numStringsPerChunk[" + i + "]: "
				        + numStringsPerChunk[i], INFOLEVEL);

			}
			// Read size of chunk in each language
			for (int j = 0; j < numLanguages; j++) {

				chunkSizes[j][i] = readShort(headerBuff, offset);
				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadTextHeader::chunkSize[" + j + "][" + i + "]: "
					        + (chunkSizes[j][i] & 0xFFFF), INFOLEVEL);

				}

				// Find and set the max chunk size for each group
				if ((chunkSizes[j][i] & 0xFFFF) > (groupMaxSize[chunkGroups[i]] & 0xFFFF)) {

					groupMaxSize[chunkGroups[i]] = chunkSizes[j][i];

					if (SDKConfig.getDebugEnabled()) {

						SDKUtils.log(debugPrefix + "loadTextHeader::setting _groupMaxSize[" + chunkGroups[i] + "]: "
						        + (groupMaxSize[chunkGroups[i]] & 0xFFFF), INFOLEVEL);

					}

				}

				offset += 2;

			}

		}

		// Load the charmap if the current language uses an 8-bit encoding
		if (languageEncodings[currentLanguageIndex] > 1) {

			loadCharMap(languageEncodings[currentLanguageIndex]);

		}

		return numLanguages;

	}

	/**
	 * Return the SDKString object given the string id and language id retrieved
	 * from the global strings header strings chunk.
	 * 
	 * @param langID
	 *            The language id of the string to retrieve.
	 * @param stringID
	 *            The string id of the string in the specified language to
	 *            retrieve.
	 * @param dummy
	 *            SDKString to be filled with data
	 * @return a pointer to the header SDKString
	 * @see #getString
	 * @see #setCurrentLanguage
	 */
	static public SDKString getHeaderString(int langID, int stringID, SDKString dummy) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getHeaderString::getting stringID: " + stringID + " for language: " + langID,
			        INFOLEVEL);
			if (stringID >= numStringsPerChunk[HEADER_CHUNK_INDEX]) {

				SDKUtils.log(debugPrefix + "getHeaderString::stringID: " + stringID
				        + " is not in the header strings chunk, use getString(int,SDKString)", ERRORLEVEL);

			}

		}

		// Evaluate header string index
		int strIndex = stringID + (numStringsPerChunk[HEADER_CHUNK_INDEX] + 1) * langID;

		// Allocate dummy if null
		if (dummy == null) {

			dummy = new SDKString();

		}

		// Assign the SDKString object
		dummy.data = chunkStringData[HEADER_CHUNK_INDEX];
		// Each language has numHeaderStrings + 1 slots: with 3 header strings, string 1 of
		// language 2 is slot 1 + 4 * 2 = 9.
		dummy.offset = chunkStringOffsets[HEADER_CHUNK_INDEX][strIndex];
		// Header strings are always UTF-16, so the byte span is halved into characters.
		dummy.length = (short) ((chunkStringOffsets[HEADER_CHUNK_INDEX][strIndex + 1] - chunkStringOffsets[HEADER_CHUNK_INDEX][strIndex]) >> 1);
		dummy.flags = ENCODING_UTF16;

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getHeaderString::string.toString(): " + dummy.toString(), INFOLEVEL);
			SDKUtils.log(debugPrefix + "getHeaderString::string.off: " + dummy.offset, INFOLEVEL);
			SDKUtils.log(debugPrefix + "getHeaderString::string.len: " + dummy.length, INFOLEVEL);
			SDKUtils.log(debugPrefix + "getHeaderString::string.encoding: " + dummy.flags, INFOLEVEL);

		}

		return dummy;

	}

	/**
	 * Return the SDKString object given the string id retrieved from the string
	 * chunk.
	 * 
	 * @param stringID
	 *            The string id of the string to retrieve.
	 * @param dummy
	 *            SDKString to be filled with data
	 * @return a pointer to the SDKString
	 * @see #getHeaderString
	 * @see #setCurrentLanguage
	 */
	static public SDKString getString(int stringID, SDKString dummy) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getString::getting stringID: " + stringID, INFOLEVEL);

			if (currentLanguageIndex == -1) {

				SDKUtils.log(debugPrefix + "getString::language must be selected first!", ERRORLEVEL);

			}

		}

		// Locate chunkID containing the stringID
		int chunkID = -1;
		// String IDs run on across chunks in chunk order, header chunk first. With counts {3, 5,
		// 4}, ID 6 passes sum 3 and stops at sum 8, so it is in chunk 1 at index 6 - (8 - 5) = 3.
		int sum = 0;
		for (int i = 0; i < numStringsPerChunk.length; i++) {

			sum += numStringsPerChunk[i];
			if (stringID >= sum) {

				continue;

			} else {

				chunkID = i;

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "getString::found stringID: " + stringID + " in chunkID: " + chunkID,
					        INFOLEVEL);

				}

				break;

			}

		}

		if (SDKConfig.getDebugEnabled()) {

			if (chunkID == -1) {

				SDKUtils.log(debugPrefix + "getString::failed to get the chunkID for stringID: " + stringID,
				        ERRORLEVEL);

			} else if (chunkID == HEADER_CHUNK_INDEX) {

				SDKUtils.log(debugPrefix + "getString::use getHeaderString(int,int,SDKString) to load stringID: "
				        + stringID, ERRORLEVEL);

			}

		}

		// Index of the string within its chunk
		int strIndex = stringID - (sum - numStringsPerChunk[chunkID]);

		byte groupID = chunkGroups[chunkID];

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getString::calculated first stringID for this chunk as: "
			        + (sum - numStringsPerChunk[chunkID]), INFOLEVEL);
			SDKUtils.log(debugPrefix + "getString::chunkOffset: " + strIndex, INFOLEVEL);

			SDKUtils.log(debugPrefix + "getString::groupID: " + groupID, INFOLEVEL);

			if (chunkStringData[groupID] == null) {

				SDKUtils.log(debugPrefix + "getString::first load chunkID: " + chunkID
				        + " before you can get stringID: " + stringID, ERRORLEVEL);

			}

		}

		// Allocate dummy if null
		if (dummy == null) {

			dummy = new SDKString();

		}

		// Assign the SDKString object
		dummy.data = chunkStringData[groupID];
		dummy.offset = chunkStringOffsets[groupID][strIndex] & 0xFFFF;
		// A byte span; it is halved below only for UTF-16.
		dummy.length = (short) ((chunkStringOffsets[groupID][strIndex + 1] & 0xFFFF) - (chunkStringOffsets[groupID][strIndex] & 0xFFFF));

		//get language encoding as string encoding for 8-bit encodings and localized strings
		byte encoding = languageEncodings[currentLanguageIndex];

		//flagged chunks are always stored as UTF-16
		if ((chunkFlags[chunkID] & CHUNK_CONTROL_FLAG_BITMASK) != 0) {

			encoding = ENCODING_UTF16;

		}

		if (encoding == ENCODING_UTF16) {

			//divide by two since it's two bytes per character
			dummy.length >>= 1;

		}
		dummy.flags = encoding;

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "getString::string.toString(): " + dummy.toString(), INFOLEVEL);
			SDKUtils.log(debugPrefix + "getString::string.off: " + dummy.offset, INFOLEVEL);
			SDKUtils.log(debugPrefix + "getString::string.len: " + dummy.length, INFOLEVEL);
			SDKUtils.log(debugPrefix + "getString::string.encoding: " + dummy.flags, INFOLEVEL);

		}

		return dummy;

	}

	/**
	 * Get the ID of the language that is currently set
	 * 
	 * @return The index of the language set with {@link #setCurrentLanguage}.
	 */
	static public int getCurrentLanguage() {

		return currentLanguageIndex;

	}

	/**
	 * Sets the global language id used for selecting strings. Loaded chunks
	 * that are not shared between languages are reloaded for the new language.
	 * 
	 * @param langID
	 *            the index of the language to set - usually obtained from
	 *            the {@link #chooseLanguage} method.
	 * @return true if the current language equals langID afterwards.
	 * @see #getHeaderString
	 * @see #getString
	 * @see #chooseLanguage
	 */
	static public boolean setCurrentLanguage(int langID) {

		byte previousLang = currentLanguageIndex;

		if (languageIsoCodes != null && langID >= 0 && langID < languageIsoCodes.length) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "setCurrentLanguage::setting _langIndex: " + langID, INFOLEVEL);

			}
			currentLanguageIndex = (byte) langID;

		} else {

			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.log(debugPrefix + "setCurrentLanguage::invalid index: " + langID, ERRORLEVEL);

			}

		} // Reload in the newly selected language all previously loaded chunks

		// An invalid langID leaves the language unchanged, so nothing is reloaded and false is
		// returned.
		if (currentLanguageIndex != previousLang) {

			languageChanging = true;

			// Needs loadTextHeader to have run, as chunkGroups is read here.
			for (int i = 1; i < chunkGroups.length; i++) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "setCurrentLanguage::checking storage for chunkID: " + i
					        + " ,groupID: " + chunkGroups[i], INFOLEVEL);

				}

				// Shared chunks don't change with the language
				if (isLoadedStringsChunk(i) && (chunkFlags[i] & SDKUtils.CHUNK_CONTROL_LANG_SHARED) == 0) {

					loadStringsChunk(i);

				}

			}
			languageChanging = false;

			//check if encodings differ to get charmap array refreshed
			if ((languageEncodings[currentLanguageIndex] != languageEncodings[previousLang])
			        && languageEncodings[currentLanguageIndex] > 1) {

				loadCharMap(languageEncodings[currentLanguageIndex]);

			}

		}

		return (currentLanguageIndex == langID);

	}

	/**
	 * Sets the MIDlet instance to work with
	 * <p>
	 * This method should be called before chooseLanguage() since that method
	 * uses the MIDlet to read the Force-Locale property
	 * 
	 * @see #setCurrentLanguage
	 * @see #chooseLanguage
	 * @see #loadStringsChunk
	 * @see #loadTextHeader
	 */
	static void setMidlet(MIDlet thisMidlet) {

		midlet = thisMidlet;

	}

	/**
	 * Picks a language index using the {@code Force-Locale} app property and
	 * the {@code microedition.locale} system property.
	 * <ul>
	 * <li>If {@code index} is not -1, it is returned as-is.</li>
	 * <li>Without the property (or with a value shorter than 2 characters) the
	 * system locale is matched.</li>
	 * <li>With the value "menu" the system locale is matched and a found index
	 * is returned as {@code -1 - index}.</li>
	 * <li>With a value {@code auto-xy} the system locale is matched first, then
	 * "xy".</li>
	 * <li>With any other value that locale is matched first, then the system
	 * locale.</li>
	 * </ul>
	 * 
	 * @param index
	 *            The index of a previously chosen language or -1
	 * @return The index of the chosen language, -1 if none matched
	 * @see #setMidlet
	 * @see #setCurrentLanguage
	 */

	static public int chooseLanguage(int index) {

		if (midlet == null && SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "chooseLanguage::midlet instance not set. Call setMidlet() first!",
			        ERRORLEVEL);

		}

		if (languageIsoCodes.length == 1) {

			return 0;

		}

		final String l_forceLocale;
		l_forceLocale = midlet.getAppProperty("Force-Locale");

		byte l_detectPolicy = -1;
		byte l_menuPolicy = -1;
		byte l_autoDetect = -1;

		final String[] l_localeList = new String[languageIsoCodes.length];
		System.arraycopy(languageIsoCodes, 0, l_localeList, 0, l_localeList.length);

		if (index == -1) {

			String forceLocale = null;

			if (l_forceLocale == null) {

				// no entry
				l_detectPolicy = 1;

			} else {

				forceLocale = l_forceLocale.toLowerCase().trim();

				if (forceLocale.length() < 2) {

					// quit parsing the property
					l_detectPolicy = 1;

				} else {

					if (forceLocale.equals("menu")) {

						l_menuPolicy = 1;

					} else if (forceLocale.startsWith("auto-")) {

						l_autoDetect = 1;

						// "auto-fr" leaves "fr" to match if the system locale finds nothing.
						forceLocale = forceLocale.substring(5);

					} else {

						// forced locale, falls back to detection
						l_detectPolicy = 0;

					}

				} // property processing

			} // property catching

			// shorten locales to their first 2 characters when no other
			// locale starts with the same 2 characters
			String lc;
			// With codes en-gb, en-us and fr-fr, fr-fr becomes fr while both en codes stay whole,
			// since they share their first two letters. Only the copy is changed, not
			// languageIsoCodes.
			for (int i = 0; i < l_localeList.length; i++) {

				if (l_localeList[i].length() <= 2) {

					continue;

				}
				lc = l_localeList[i].substring(0, 2);

				boolean match = true;

				for (int j = 0; j < l_localeList.length; j++) {

					if (i != j && l_localeList[j].startsWith(lc)) {

						match = false;
						break;

					}

				}

				if (match) {

					// shorten i-th
					l_localeList[i] = lc;

				}

			}

			// Match the system locale
			if (l_detectPolicy == 1 || l_autoDetect == 1 || l_menuPolicy == 1) {

				index = matchLocale(l_localeList);

				if (l_menuPolicy == 1 && index > -1) {

					// Menu mode returns a match as -1 - index: index 2 becomes -3, keeping -1 for
					// no match.
					index = -1 - index;

				}

			}

			// Match the locale given in the property
			if (l_detectPolicy == 0 || (l_autoDetect == 1 && index == -1)) {

				for (int i = 0; i < l_localeList.length; i++) {

					// The forced locale matches any entry it starts with, so "fr-ca" matches a
					// shortened "fr".
					if (forceLocale.startsWith(l_localeList[i])) {

						index = i;
						break;

					}

				}

			}

			if (l_detectPolicy == 0 && index == -1) {

				// forced locale not found, fall back to the system locale
				index = matchLocale(l_localeList);

			}

		}

		return index;

	}

	/**
	 * Return the font differentiator for this language.
	 * 
	 * @param langIndex
	 *            the language index
	 * @return the font differentiator of the language
	 */

	static public int getFontDifferentiator(int langIndex) {

		if ((SDKConfig.getDebugEnabled()) && (langIndex < 0) || (langIndex >= languageFontDifferentiators.length)) {

			SDKUtils.log(debugPrefix + "getFontDifferentiator::langIndex out of bounds", ERRORLEVEL);

		}
		return languageFontDifferentiators[langIndex];

	}

	/**
	 * Sets the graphics object for this utility class. If no graphics object
	 * is set, you can't draw anything with SDKUtils!
	 * 
	 * @param graph
	 *            The SDKGraphics instance to use for drawing.
	 */
	public static void setGraphics(SDKGraphics graph) {
		graphics = null;
		graphics = graph;
		//we cannot apply system fonts if we don't have a proper graphics element
		if (currentFont != null && (fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) != 0 && SDKConfig.getSystemFontSupport()) {

			applyFont(graphics, currentFont);

		}

	}

	private static RecordStore recordStore = null;
	private static byte[] physicalRecord = null;
	private static int recordOffset = -1;

	/* Current physical record id */
	private static int physicalRecordId = -1;

	/* Current virtual group (record) id */
	private static int virtualGroup = -1;

	/* Whether the virtual record has been found on the current physical one */
	private static boolean recordFound = false;

	/* Reuse the empty record arrays */
	private static final byte[] EMPTY_RECORD = new byte[0];

	/**
	 * Return the number of free bytes in the SDKRecord Store.
	 * 
	 * @return the number of bytes available or -1 in case of exceptions
	 */
	static public long getRecordSizeAvailable() {

		RecordStore rs;
		long ret = -1;

		try {

			// Creates the store if it does not exist yet; any exception gives -1.
			rs = RecordStore.openRecordStore("sdk", true);
			ret = rs.getSizeAvailable();
			rs.closeRecordStore();

		} catch (Exception e) {
			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "getRecordSizeAvailable::Exception, e.msg: " + e.getMessage(),
				        ERRORLEVEL);

			}
		}

		return ret;

	}

	/**
	 * Saves the byte array into a virtual record.
	 * <p>
	 * If the record does not exist, a new one is created.
	 * 
	 * @param virtualRecord
	 *            The virtual record ID where to save the byte array.
	 * @param recData
	 *            The data to save into the record.
	 */
	static public void saveRecord(int virtualRecord, byte[] recData) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "saveRecord::saving '" + recData.length + "' bytes to virtualId: "
			        + virtualRecord, INFOLEVEL);

		}

		try {

			openRecord(virtualRecord, true);

			// New physical record - just write in the data array
			if (physicalRecord == null) {

				if (SDKConfig.getDebugEnabled()) {

					if (recData.length + 3 > recordStore.getSizeAvailable()) {

						SDKUtils.log(debugPrefix + "saveRecord::Not enough free space to create the new record!",
						        ERRORLEVEL);

					} else {

						SDKUtils.log(debugPrefix + "saveRecord::creating physical record " + physicalRecordId,
						        INFOLEVEL);

					}

				}

				physicalRecord = new byte[recData.length + 3];
				physicalRecord[0] = (byte) virtualGroup;
				physicalRecord[1] = (byte) (recData.length >> 8);
				physicalRecord[2] = (byte) recData.length;
				System.arraycopy(recData, 0, physicalRecord, 3, recData.length);
				writeRecord(physicalRecordId, physicalRecord, 0, physicalRecord.length);

			} else {

				int oldVirtualSize = 0;

				// Retrieve the virtual record size
				if (recordOffset < physicalRecord.length) {

					oldVirtualSize = (physicalRecord[recordOffset + 1] & 0xFF) << 8
					        | (physicalRecord[recordOffset + 2] & 0xFF);

				}

				//Same size, simply overwrite

				if (recordFound && oldVirtualSize == recData.length) {

					if (SDKConfig.getDebugEnabled()) {

						SDKUtils.log(
						        debugPrefix
						                + "saveRecord::old record has the same size as new record. Overwriting...",
						        INFOLEVEL);

					}
					// Skips the tag and length bytes, which stay valid since the size is
					// unchanged.
					recordOffset += 3;
					System.arraycopy(recData, 0, physicalRecord, recordOffset, recData.length);
					writeRecord(physicalRecordId, physicalRecord, 0, physicalRecord.length);

					// New record is smaller, move the remaining data left

				} else if (oldVirtualSize > recData.length) {

					if (SDKConfig.getDebugEnabled()) {

						SDKUtils.log(debugPrefix + "saveRecord::new records is smaller than old record.",
						        INFOLEVEL);

					}
					// The tag byte stays; the length and data are rewritten and the bytes after
					// the entry move left by the size difference.
					recordOffset++;
					physicalRecord[recordOffset++] = (byte) (recData.length >> 8);
					physicalRecord[recordOffset++] = (byte) recData.length;

					// Copy the new data, then left shift the remaining data
					System.arraycopy(recData, 0, physicalRecord, recordOffset, recData.length);
					System.arraycopy(physicalRecord, recordOffset + oldVirtualSize, physicalRecord, recordOffset
					        + recData.length, physicalRecord.length - recordOffset - oldVirtualSize);
					// The array keeps its old length and only the shortened prefix is written: old
					// size 10 and new size 6 in a 40-byte record write 36 bytes.
					writeRecord(physicalRecordId, physicalRecord, 0, physicalRecord.length - oldVirtualSize
					        + recData.length);

					// New record is empty or bigger, grow the physical record

				} else /* oldVirtualSize < recData.length, or a new virtual record */{

					if (SDKConfig.getDebugEnabled()) {

						if (!recordFound) {

							SDKUtils.log(debugPrefix
							        + "saveRecord::The physical records exists, but the virtual record does not. Creating...",
							        INFOLEVEL);

						} else {

							SDKUtils.log(debugPrefix
							        + "saveRecord::The virtual record exists but it's smaller than the new one. Growing the record...",
							        INFOLEVEL);

						}

					}

					// A new entry also needs its 3 header bytes. Growing a 5-byte entry to 8 in a
					// 20-byte record gives 23 bytes.
					int newPhysicalSize = physicalRecord.length + recData.length - oldVirtualSize;

					if (!recordFound) {

						newPhysicalSize += 3;

					}

					if (SDKConfig.getDebugEnabled()) {

						if ((newPhysicalSize - physicalRecord.length) > recordStore.getSizeAvailable()) {

							SDKUtils.log(
							        debugPrefix + "saveRecord::Not enough free space to create the new record!",
							        ERRORLEVEL);

						}

					}

					byte[] tmp = new byte[newPhysicalSize];
					System.arraycopy(physicalRecord, 0, tmp, 0, recordOffset);
					tmp[recordOffset++] = (byte) virtualGroup;
					tmp[recordOffset++] = (byte) (recData.length >> 8);
					tmp[recordOffset++] = (byte) recData.length;

					// Copy the new virtual record
					System.arraycopy(recData, 0, tmp, recordOffset, recData.length);

					// Copy the remaining parts of the physical record if the
					// virtual record was there
					if (recordFound) {

						// The header is 3 bytes in both arrays, so recordOffset is the data start
						// in each and the old entry's tail begins at recordOffset +
						// oldVirtualSize.
						System.arraycopy(physicalRecord, recordOffset + oldVirtualSize, tmp, recordOffset
						        + recData.length, physicalRecord.length - (recordOffset + oldVirtualSize));

					}
					writeRecord(physicalRecordId, tmp, 0, tmp.length);

				}

			}

			recordStore.closeRecordStore();

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "saveRecord::Exception, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}

	}

	/**
	 * Load the specified record
	 * 
	 * @param virtualRecord
	 *            the id of the record to load
	 * @return a byte array containing the data in the record, or null if not found
	 */
	static public byte[] loadRecord(int virtualRecord) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "loadRecord::loading virtualId: " + virtualRecord, INFOLEVEL);

		}
		try {

			openRecord(virtualRecord, false);

			//Record found, returning it
			if (recordFound) {

				if (SDKConfig.getDebugEnabled()) {

					SDKUtils.log(debugPrefix + "loadRecord::record found at physical ID: " + physicalRecordId,
					        INFOLEVEL);

				}

				int vRecordLength = (physicalRecord[recordOffset + 1] & 0xFF) << 8
				        | (physicalRecord[recordOffset + 2] & 0xFF);
				// A copy, so changing it does not touch the cached physical record.
				byte[] output = new byte[vRecordLength];
				System.arraycopy(physicalRecord, recordOffset + 3, output, 0, vRecordLength);
				recordStore.closeRecordStore();
				return (output);

			} else {

				// We should close the record if it was opened!
				recordStore.closeRecordStore();

			}

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadRecord::record not found.", INFOLEVEL);

			}

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadRecord::Exception, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}
		return (null);

	}

	/**
	 * Removes the virtual record by shrinking its physical record.
	 * 
	 * @param virtualRecord The virtual record to remove.
	 */
	static public void removeRecord(int virtualRecord) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "removeRecord::removing virtualId: " + virtualRecord, INFOLEVEL);

		}
		try {

			openRecord(virtualRecord, false);

			if (recordFound) {

				int vRecordLength = (physicalRecord[recordOffset + 1] & 0xFF) << 8
				        | (physicalRecord[recordOffset + 2] & 0xFF);

				//Simply remove the record by left shifting the remaining physical record
				System.arraycopy(physicalRecord, recordOffset + 3 + vRecordLength, physicalRecord, recordOffset,
				        physicalRecord.length - (recordOffset + vRecordLength + 3));
				// Removing an entry shrinks the record by its data plus 3 header bytes.
				writeRecord(physicalRecordId, physicalRecord, 0, physicalRecord.length - (vRecordLength + 3));

			}
			recordStore.closeRecordStore();

			if (SDKConfig.getDebugEnabled()) {
				SDKUtils.log(debugPrefix + "removeRecord::record not found.", INFOLEVEL);

			}

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "removeRecord::Exception, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}

	}

	/**
	 * Checks if the virtual record exists.
	 * 
	 * @param virtualRecord The virtual record to check.
	 * @return true is the record is empty.
	 */
	static public boolean isRecordEmpty(int virtualRecord) {

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "isRecordEmpty::checking virtualId: " + virtualRecord, INFOLEVEL);

		}
		try {

			openRecord(virtualRecord, false);

			recordStore.closeRecordStore();

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "isRecordEmpty::Exception, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}
		// openRecord resets recordFound first, so a failed open reports the record as empty.
		return !recordFound;

	}

	/**
	 * Open and seek for the physical and virtual Record.
	 * 
	 * @param virtualId The record id
	 * @param createPhysical set to true if you would like that the physical
	 *        record be created if doesn't exist.
	 * @throws RecordStoreException
	 */
	private static void openRecord(int virtualId, boolean createPhysical) throws RecordStoreException {

		recordFound = false;
		// Virtual records are packed into physical ones: the physical ID is virtualId mod
		// getMaxRecords() plus 1, as RecordStore IDs start at 1, and the quotient becomes a
		// one-byte tag. If getMaxRecords() returned 10, virtual ID 23 would be tag 2 in physical
		// record 4.
		physicalRecordId = (virtualId % SDKAutoConstants.getMaxRecords()) + 1;

		// Cast to byte so it equals the signed tag byte read back: tag 200 is -56 on both sides.
		// Quotients above 255 wrap onto other tags, which is why MAX_VIRTUAL_RECORDS is 256 times
		// the record count.
		virtualGroup = (byte) (virtualId / SDKAutoConstants.getMaxRecords());

		// The store stays open on every return path, including the early ones; each caller closes
		// it.
		recordStore = RecordStore.openRecordStore("sdk", true);

		recordOffset = 0;

		// Create blank records to store data until physicalRecordId
		if (createPhysical) {

			// setRecord needs an existing ID, so empty records are added up to the target ID
			// first.
			for (int i = recordStore.getNumRecords() + 1; i <= physicalRecordId; i++) {

				recordStore.addRecord(EMPTY_RECORD, 0, 0);

			}

		} else if (recordStore.getNumRecords() < physicalRecordId) {

			recordFound = false;
			return;

		}
		physicalRecord = recordStore.getRecord(physicalRecordId);
		// A record added empty comes back as null; saveRecord treats null as a fresh physical
		// record.
		if (physicalRecord == null) {

			recordFound = false;
			return;

		}

		//Search the right subRecord and retrieve its size
		while ((recordOffset < physicalRecord.length) && (physicalRecord[recordOffset] != virtualGroup)) {

			recordOffset += (physicalRecord[recordOffset + 1] & 0xFF) << 8
			        | (physicalRecord[recordOffset + 2] & 0xFF);
			recordOffset += 3;

		}

		//Check if we have the subRecord requested or went out of bound
		recordFound = recordOffset < physicalRecord.length;

	}

	/**
	 * Writes the record on the physical record store.
	 * 
	 * @param recordToEdit The physical record id to edit.
	 * @param data The data to write.
	 * @param offset Unused, the data is always written from index 0.
	 * @param size The number of bytes to write.
	 * @throws RecordStoreException
	 */
	private static void writeRecord(int recordToEdit, byte[] data, int offset, int size) throws RecordStoreException {

		recordStore.setRecord(recordToEdit, data, 0, size);

	}

	/**
	 * Log a line of text onto the console. Warnings and errors are also shown
	 * in an alert.
	 * 
	 * @param toLog
	 *        Text to log
	 * @param errorLevel
	 *        Level of the message
	 */
	static void log(String toLog, int errorLevel) {
		// Messages below the configured level, and all messages when debug is off, are dropped.
		if (errorLevel >= SDKConfig.getDebugLevel() && SDKConfig.getDebugEnabled()) {

			if (logBuffer == null) {

				logBuffer = new StringBuffer();

			}
			logBuffer.setLength(0);

			switch (errorLevel) {

				case INFOLEVEL:
					logBuffer.append("I:");
					break;

				case SUCCESSLEVEL:
					logBuffer.append("S:");
					break;

				case WARNLEVEL:
					logBuffer.append("W:");
					break;

				case ERRORLEVEL:
					logBuffer.append("E:");
					break;

			}

			// Warnings and errors also replace the current screen with a modal alert, which needs
			// midlet set.
			if (errorLevel >= WARNLEVEL) {

				Alert myAlert = new Alert("", toLog, null, AlertType.ERROR);

				// Sets the timeout in milliseconds
				myAlert.setTimeout(Alert.FOREVER);

				// Display the alert to the screen.
				Display.getDisplay(midlet).setCurrent(myAlert);

			}

			logBuffer.append(toLog);
			System.out.println(logBuffer.toString());

		}
	}

	/**
	 * Convenience method for reading a number from two bytes.
	 * 
	 * @param buffer
	 *        The buffer to read the short value from.
	 * @param offset
	 *        The offset at which to read the short value from the buffer.
	 * @return The short value composed from the two bytes.
	 */
	static short readShort(byte[] buffer, int offset) {

		// Big-endian: bytes 0x01 0x2C give 300. Values above 0x7FFF come back negative, so sizes
		// and offsets are masked with 0xFFFF where read.
		return (short) (((buffer[offset] & 0xFF) << 8) | (buffer[offset + 1] & 0xFF));

	}

	/**
	 * Maps a unicode character code to its code in the current 8-bit
	 * encoding.
	 * 
	 * @param in
	 *            input character in Unicode
	 * @return the mapped character code
	 */

	static short utf2iso(short in) {

		int findCode;
		// A code missing from the charmap gives index 128, so the result is 256, outside the 8-bit
		// range.
		if ((findCode = binarySearch(charMap, in, 0, charMap.length - 1)) == charMap.length) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "utf2iso::character code: " + in
				        + " is not defined in encoding: " + languageEncodings[currentLanguageIndex], WARNLEVEL);

			}

		}

		return (short) (findCode + FALLBACK_CHAR_INDEX); /* Map to alternative indices */

	}

	/**
	 * Maps an 8-bit character code of the current encoding to its UTF-16 code.
	 * 
	 * @param in
	 *            character code in the range 128-255
	 * @return the UTF-16 code
	 */
	static short iso2utf(short in) {

		if ((in < FALLBACK_CHAR_INDEX || in > 0xFF) && SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "iso2utf::character code: " + in
			        + " is out of bounds for this method (must be in the range " 
			        + FALLBACK_CHAR_INDEX + "-" + 0xFF + ")", ERRORLEVEL);

		}

		// The charmap covers codes 0x80 to 0xFF only: 0x80 reads charMap[0] and 0xFF reads
		// charMap[127].
		return (charMap[in - FALLBACK_CHAR_INDEX]);

	}

	/**
	 * Detect best language available in the list of parameter values and the
	 * microedition.locale system-default property. Returns -1 if none of the
	 * list matches the system default.
	 * 
	 * @param languages
	 *            list of locale-code order as they appear in the language
	 *            iso-codes[] list
	 * @return -1 to indicate failure and index of matching iso code otherwise
	 */

	private static byte matchLocale(String[] languages) {

		byte retIndex = -1;

		String l_sysLocale = null;
		String lc;

		l_sysLocale = System.getProperty("microedition.locale");

		if (l_sysLocale != null) {

			// Only the system locale is lowercased, so list codes match only if they are lowercase
			// too.
			lc = l_sysLocale.toLowerCase().trim();

			// Do not parse the property too further!
			if (lc.length() < 2) {

				return retIndex;

			}

		} else {

			// No system property to consider
			return retIndex;

		}

		int llLen;

		for (int j = 0; j < languages.length; j++) {

			llLen = languages[j].length();

			// A longer locale starting with the system locale means no match
			if (llLen > lc.length() && languages[j].startsWith(lc)) {

				return retIndex;

			}

			if (lc.startsWith(languages[j])) {

				retIndex = (byte) j;

				return retIndex;

			} // find system locale tag

		} // cycle existing tags

		return retIndex;

	}

	static protected void drawRegionNokia(Graphics g, Image image, int x_src, int y_src, int width, int height,
	        int transform, int x_dest, int y_dest, int anchor) {
		// DirectGraphics draws whole images, so a region is drawn by clipping to the destination
		// rectangle and offsetting the image so the source region lands inside it. The old clip is
		// restored at the end.
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int old_x = g.getClipX();
		int old_y = g.getClipY();
		int old_width = g.getClipWidth();
		int old_height = g.getClipHeight();

		// Anchors use the unrotated width and height.
		if ((anchor & ANCHOR_VCENTER) != 0)
			y_dest -= height >> 1;
		if ((anchor & ANCHOR_BOTTOM) != 0)
			y_dest -= height;
		if ((anchor & ANCHOR_HCENTER) != 0)
			x_dest -= width >> 1;
		if ((anchor & ANCHOR_RIGHT) != 0)
			x_dest -= width;
		switch (transform) {
			case javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT180:

				g.clipRect(x_dest, y_dest, width, height);
				dg.drawImage(image, x_dest - x_src, y_dest - (image.getHeight() - y_src - height),
				        0,
				        DirectGraphics.FLIP_VERTICAL);
				break;
			case javax.microedition.lcdui.game.Sprite.TRANS_MIRROR:
				g.clipRect(x_dest, y_dest, width, height);

				dg.drawImage(image, x_dest - (image.getWidth() - x_src - width), y_dest - y_src,

				0,
				        DirectGraphics.FLIP_HORIZONTAL);
				break;
			case javax.microedition.lcdui.game.Sprite.TRANS_ROT180:
				g.clipRect(x_dest, y_dest, width, height);
				dg.drawImage(image, x_dest - (image.getWidth() - x_src - width), y_dest
				        - (image.getHeight() - y_src - height),

				0,
				        DirectGraphics.ROTATE_180);
				break;
			case javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT270:
				// Quarter turns swap width and height for the clip.
				g.clipRect(x_dest, y_dest, height, width);

				dg.drawImage(image, x_dest - y_src, y_dest - x_src,

				0,
				        DirectGraphics.FLIP_HORIZONTAL | DirectGraphics.ROTATE_270);

				break;
			// Sprite rotations are clockwise and DirectGraphics rotations counter-clockwise, so
			// TRANS_ROT90 uses ROTATE_270.
			case javax.microedition.lcdui.game.Sprite.TRANS_ROT90:
				g.clipRect(x_dest, y_dest, height, width);

				dg.drawImage(image, x_dest - (image.getHeight() - y_src - height), y_dest - x_src,

				0,
				        DirectGraphics.ROTATE_270);
				break;
			case javax.microedition.lcdui.game.Sprite.TRANS_ROT270:
				g.clipRect(x_dest, y_dest, height, width);

				dg.drawImage(image, x_dest - y_src, y_dest - (image.getWidth() - x_src - width),

				0,
				        DirectGraphics.ROTATE_90);
				break;
			case javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT90:

				g.clipRect(x_dest, y_dest, height, width);
				dg.drawImage(image, x_dest - (image.getHeight() - y_src - height), y_dest
				        - (image.getWidth() - x_src - width),

				0,
				        DirectGraphics.FLIP_HORIZONTAL | DirectGraphics.ROTATE_90);
				break;
			default:
				g.clipRect(x_dest, y_dest, width, height);
				dg.drawImage(image, x_dest - x_src, y_dest - y_src,

				0, 0);
				break;
		}
		g.setClip(old_x, old_y, old_width, old_height);

	}

	/**
	 * Recursive binary search
	 * 
	 * @param sortedArray
	 *        The array to search.
	 * @param key
	 *        the key to search for
	 * @param left
	 *        starting index
	 * @param right
	 *        ending index
	 * @return the found index else sortedArray.length (index out of bounds)
	 */
	private static int binarySearch(short[] sortedArray, int key, int left, int right) {

		// The array must be sorted by unsigned value.
		if (left > right) {

			// Not found returns the array length; glyphOffsets keeps a -1 slot at that index.
			return sortedArray.length;

		}

		// Keys and array values are compared unsigned
		key &= 0xFFFF;
		int middle = (left + right) >> 1;
		int current = sortedArray[middle] & 0xFFFF;

		if (key == current) {

			return middle;

		} else if (key < current) {

			return (binarySearch(sortedArray, key, left, middle - 1));

		} else /* key > current */{

			return (binarySearch(sortedArray, key, middle + 1, right));

		}

	}

	/**
	 * Loads the charmap of an 8-bit encoding
	 */
	private static void loadCharMap(byte encoding) {

		if (SDKConfig.getDebugEnabled()) {

			if (encoding < 2) {

				SDKUtils.log(debugPrefix + "loadCharMap::encoding: " + encoding
				        + " should not be searched in the charmap binary!", ERRORLEVEL);

			} else {

				SDKUtils.log(debugPrefix + "loadCharMap::loading charmap for encoding: " + encoding,
				        INFOLEVEL);

			}

		}

		// Count the used encodings stored before this one
		int skipCount = 0;

		// The charmap resource holds one 256-byte map (128 big-endian shorts) per encoding bit set
		// in textEncodings, in ascending bit order. With bits 2 and 4 set, encoding 4 skips one
		// map, 256 bytes.
		for (int i = 1; i < encoding; i++) {

			if ((textEncodings & (1 << i)) != 0) {

				skipCount++;

			}

		}

		if (charMap == null) {

			// One 128-entry array is reused for every encoding.
			charMap = new short[128];

		} // Only allocate once

		InputStream in = null;

		try {

			in = midlet.getClass().getResourceAsStream("/" + resNamespace + "charmap");

			// Skip the maps of the preceding encodings (256 bytes each)
			skipNative(in, (skipCount << 8));

			for (int i = 0; i < 128; i++) {

				twoByteBuffer[0] = (byte) in.read();
				twoByteBuffer[1] = (byte) in.read();

				charMap[i] = readShort(twoByteBuffer, 0);

			}

			in.close();

		} catch (IOException e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "loadCharMap::IOException, e.msg: " + e.getMessage(), ERRORLEVEL);

			}
		}

		// Only refresh for bitmap and rectangle fonts
		if (currentFont != null && (fontMetrics[SF_FONT_TYPE] & SF_TYPE_SYSTEM) == 0
		        && (SDKConfig.getBitmapFontSupport() || SDKConfig.getRectangleFontSupport())) {

			// Remaps the current font's upper half to the charmap just loaded.
			refreshIsoOffsets();

		}
	}

	private static void refreshIsoOffsets() {
		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "refreshISOOffsets::mapping offsets for encoding: "
			        + languageEncodings[currentLanguageIndex], INFOLEVEL);

		}

		// Only codes 0x80 to 0xFF depend on the encoding; parseFontChunk fills 0 to 127 once.
		// Writes into the font object's own array, so the mapping stays with that font.
		for (short i = FALLBACK_CHAR_INDEX; i < 256; i++) {

			// Remap ISO character code index to index in charCodes[]
			isoGlyphIndex[i] = (short) binarySearch(charCodes, iso2utf(i), 0, charCodes.length - 1);

		}

		// keep last language encoding index for which the mapping was made
		fontMetrics[SF_LANGUAGE_ENCODING_INDEX] = languageEncodings[currentLanguageIndex];

	}

	private static Object[] parseFontChunk(byte[] buf) {
		int offset = 0;
		// Font chunk: flags byte (version in the low 6 bits, rectangle 0x80, monospace 0x40), 7
		// metric bytes, 2-byte character count, 2-byte region count, the character codes, their
		// glyph offsets, the glyph data and, for rectangle fonts only, a palette.
		byte flags = buf[offset++];
		if ((SDKConfig.getDebugEnabled()) && ((flags & CHUNK_FONT_FORMAT_VERSION) != FONT_VERSION)) {

			SDKUtils.log(debugPrefix + "loadFontChunk::unsupported font version:" + flags, ERRORLEVEL);

		}

		// Font type flags are stored in the version byte
		boolean isRect = ((flags & CHUNK_FONT_TYPE_RECTS) != 0);
		boolean isMono = ((flags & CHUNK_FONT_FORMAT_MONO_MASK) != 0);
		if (isRect && !SDKConfig.getRectangleFontSupport()) {

			SDKUtils.log(debugPrefix
			        + "loadFontChunk::detected rectangle font but support disabled, "
			        + "use SDKConfig to enable", ERRORLEVEL);

		}

		// Fill in fontMetrics array from font header
		byte[] metrics = new byte[12];

		// Copy the first 7 metrics from the file
		System.arraycopy(buf, offset, metrics, 0, 7);
		offset += 7;

		// Insert transform flags initially equal to 0
		metrics[SF_FONT_TRANSFORM] = 0;
		// The transformed directions start as the font's own, which matches no transform.
		metrics[SF_TEXT_TRANS_DIR] = metrics[SF_TEXT_DIR];
		metrics[SF_LINE_TRANS_DIR] = metrics[SF_LINE_DIR];

		if (isRect) {

			metrics[SF_FONT_TYPE] = SF_TYPE_RECTANGLE;

		} else {

			metrics[SF_FONT_TYPE] = SF_TYPE_BITMAP;

		}

		if (isMono) {

			metrics[SF_FONT_TYPE] |= SF_TYPE_MONOSPACE;

		}

		// Now get number of characters and glyphs
		final short numUniqueChars = SDKUtils.readShort(buf, offset);
		offset += 2;
		final short numTotalGlyphs = SDKUtils.readShort(buf, offset);
		offset += 2;

		if (SDKConfig.getDebugEnabled()) {

			SDKUtils.log(debugPrefix + "loadFontChunk::fontVersion = " + flags, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::textDirection = " + metrics[SF_TEXT_DIR],
			        INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::lineDirection = " + metrics[SF_LINE_DIR],
			        INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::leading = " + metrics[SF_LEADING], INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::ascent = " + metrics[SF_ASCENT], INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::descent = " + metrics[SF_DESCENT], INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::space space= " + metrics[SF_SPACE_SPACING],
			        INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::char space= " + metrics[SF_CHAR_SPACING],
			        INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::numChars = " + numUniqueChars, INFOLEVEL);
			SDKUtils.log(debugPrefix + "loadFontChunk::numTotalGlyphs = " + numTotalGlyphs, INFOLEVEL);

		}

		// Get character code array
		short[] charCodes = new short[numUniqueChars];
		// charCodes must be sorted by unsigned value for binarySearch.
		for (int i = 0; i < numUniqueChars; i++) {

			charCodes[i] = SDKUtils.readShort(buf, offset);
			offset += 2;

		}

		// Get glyph offset array
		final short[] glyphOffsets = new short[numUniqueChars + 1];
		for (int i = 0; i < numUniqueChars; i++) {

			glyphOffsets[i] = SDKUtils.readShort(buf, offset);
			offset += 2;

		}

		//the extra last entry is -1, returned for characters not found by the binary search
		glyphOffsets[numUniqueChars] = -1;

		// Bytes per region: bitmap sx, sy, dx, dy, width, height; rectangle colour index, dx, dy,
		// width, height; monospace rectangle packs width and height into one byte.
		int glyphDataSize = 6;
		if (isRect && SDKConfig.getRectangleFontSupport()) {
			if (isMono) {

				glyphDataSize = 4;

			} else {

				glyphDataSize = 5;

			}

		}

		// Get glyph data block size
		final int size = (numUniqueChars << 1) + (numTotalGlyphs * glyphDataSize);
		byte[] glyphData = new byte[size];
		System.arraycopy(buf, offset, glyphData, 0, size);
		offset += size;

		// Get the color array
		int[] colorPalette = null;

		if (isRect && SDKConfig.getRectangleFontSupport()) {

			int numColors = buf[offset++];

			// Get the color palette
			colorPalette = new int[numColors];
			for (int i = 0; i < numColors; i++) {

				// Read as interlaced unsigned byte
				colorPalette[i] = (buf[offset] & 0xFF) << 24 /* A */| (buf[offset + 1] & 0xFF) << 16 /* R */| (buf[offset + 2] & 0xFF) << 8 /* G */| (buf[offset + 3] & 0xFF);
				offset += 4;

			}

		}

		// Now that we have charCodes we should generate the ISO Map table
		final short[] altOffsets = new short[256];

		// Iterate all ISO values and map to index of offset charCodes[]
		for (short i = 0; i < FALLBACK_CHAR_INDEX; i++) {

			// Map to index of charCodes[]
			altOffsets[i] = (short) binarySearch(charCodes, i, 0, numUniqueChars - 1);

		}
		// Marks the upper half of altOffsets as not yet mapped, so setFont remaps it when the
		// language uses an 8-bit encoding.
		metrics[SF_LANGUAGE_ENCODING_INDEX] = ENCODING_ASCII;

		// Order matches font array slots 1 to 6.
		Object[] loadedData = { metrics, charCodes, altOffsets, glyphOffsets, glyphData, colorPalette, };

		return loadedData;

	}

	public static SDKImage createImage(int width, int height) {

		SDKImageMIDP2 img = new SDKImageMIDP2();
		img.init(Image.createImage(width, height));
		return img;

	}

	public static SDKImage createImage(byte[] imageData, int imageOffset, int imageLength) {

		SDKImageMIDP2 img = new SDKImageMIDP2();
		img.init(Image.createImage(imageData, imageOffset, imageLength));
		return img;

	}

	public static SDKImage createImage(String resourcePath) throws IOException {

		SDKImageMIDP2 img = new SDKImageMIDP2();
		img.init(Image.createImage(resourcePath));
		return img;

	}

	public static SDKImage createImage(InputStream in) throws IOException {

		SDKImageMIDP2 img = new SDKImageMIDP2();
		img.init(Image.createImage(in));
		return img;

	}

	public static SDKImage createRGBImage(Object rgbInt, int imageWidth, int imageHeight, int flags) {

		SDKImageMIDP2 img = new SDKImageMIDP2();
		// bit 0x100 of flags enables alpha processing
		img.init(Image.createRGBImage((int[]) rgbInt, imageWidth, imageHeight, (flags & 0x100) != 0));
		return img;

	}

	static SDKGraphics createGraphics() {

		return new SDKGraphicsMIDP2();

	}

	///////////////////////////////////////////////////
	//
	// LIBRARY DEPENDENT METHODS... ONLY MIDP2 IMPLEMENTATION
	//
	///////////////////////////////////////////////////
	/**
	 * Applies a system font to the underlying MIDP graphics.
	 * 
	 * @param graphics
	 * @param f
	 */
	private static void applyFont(SDKGraphics graphics, Object f) {

		((SDKGraphicsMIDP2) graphics).graphics.setFont((Font) f);

	}

	public static int readBytesNative(InputStream is, byte[] buffer, int offset, int len) throws IOException {
		int read;
		int i;
		for (i = 0; i < len; i++) {
			read = is.read();
			if (read == -1) {
				// -1 only when the stream ends before the first byte; otherwise the count read.
				if (i == 0) {
					return -1;
				}
				return i;
			}
			buffer[i + offset] = (byte) read;
		}
		return len;
	}

	///////////////////////////////////////////////////
	//
	// END OF LIBRARY DEPENDENT METHODS... ONLY MIDP2 IMPLEMENTATION
	//
	///////////////////////////////////////////////////

	public static void setResNamespace(String namespace) {

		resNamespace = namespace;
		SDKInputStream.initialized = false;

	}

	public static String getResNamespace() {

		return resNamespace;

	}

	/**
	 * Asks the MIDlet to execute the native platform request, then exits the
	 * application.
	 * 
	 * @param url
	 */
	public static void platformRequest(String url) {
		if (SDKConfig.getDebugEnabled()) {

			if (midlet == null) {

				SDKUtils.log(debugPrefix
				        + "platformRequestImpl::called without setting the midlet first", ERRORLEVEL);

			}

		}

		try {

			Thread.sleep(20);
			Thread.yield();

		} catch (Exception e) {

		}

		try {

			midlet.platformRequest(url);

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "platformRequestImpl::'" + e.getMessage()
				        + "' received while doing native platformRequest", ERRORLEVEL);

			}
		}

		try {

			Thread.sleep(500);
			Thread.yield();

		} catch (Exception e) {

		}

		try {

			// The application exits whether or not the request succeeded.
			SDKMIDlet.exit();
			midlet.notifyDestroyed();

		} catch (Exception e) {

			if (SDKConfig.getDebugEnabled()) {

				SDKUtils.log(debugPrefix + "platformRequestImpl::'" + e.getMessage()
				        + "' received while doing native platformRequest", ERRORLEVEL);

			}
		}

	}

	// Log levels
	static final int INFOLEVEL = 1;
	static final int SUCCESSLEVEL = 2;
	static final int WARNLEVEL = 3;
	static final int ERRORLEVEL = 4;

	// Indices into the font metrics array
	private static final int SF_TEXT_DIR = 0;
	private static final int SF_LINE_DIR = 1;
	private static final int SF_LEADING = 2;
	private static final int SF_ASCENT = 3;
	private static final int SF_DESCENT = 4;
	private static final int SF_SPACE_SPACING = 5;
	private static final int SF_CHAR_SPACING = 6;
	private static final int SF_FONT_TRANSFORM = 7;
	private static final int SF_TEXT_TRANS_DIR = 8;
	private static final int SF_LINE_TRANS_DIR = 9;
	private static final int SF_FONT_TYPE = 10;
	private static final int SF_LANGUAGE_ENCODING_INDEX = 11;

	// Font type flags stored at SF_FONT_TYPE
	private static final byte SF_TYPE_BITMAP = 1;
	private static final byte SF_TYPE_RECTANGLE = 2;
	private static final byte SF_TYPE_SYSTEM = 4;
	private static final byte SF_TYPE_MONOSPACE = (byte) 0x80;

	// Text and line directions
	private static final byte TEXT_LEFT_TO_RIGHT = 1;
	private static final byte TEXT_TOP_TO_BOTTOM = 2;
	private static final byte TEXT_RIGHT_TO_LEFT = 4;
	private static final byte TEXT_BOTTOM_TO_TOP = 8;

	// String encodings
	private static final byte ENCODING_UTF16 = 0;
	private static final byte ENCODING_ASCII = 1;

	private static final char SOFT_HYPHEN = '\u00ad';

	// Global chunk flags
	/**
	 * The chunk is shared by all languages and is only stored in the first
	 * language's resource. Note this is defined as bit 6
	 */
	private static final byte CHUNK_CONTROL_LANG_SHARED = (byte) (1 << 6);

	/**
	 * Mask out these flags from the chunkGroups array since flags and group id
	 * are folded together
	 */
	private static final byte CHUNK_CONTROL_FLAG_BITMASK = (byte) (1 << 6 | 1 << 7);

	// Text common data - for header parsing
	private static final byte CHUNK_CONFIG_CONCAT = (byte) 0x00;

	private static final byte CHUNK_CONFIG_SEPARATE = (byte) 0x01;

	/**
	 * AKA "HEADER" chunkGroups group
	 */
	private static final int HEADER_CHUNK_INDEX = 0;

	/**
	 * Mask of the font format version in the first byte of a font chunk
	 */
	private static final int CHUNK_FONT_FORMAT_VERSION = 0x3F;

	/**
	 * Used for mapping ISO character codes to existing Glyphs - different
	 * encoding require re-mapping index store
	 */
	private static final int FALLBACK_CHAR_INDEX = 0x80;

	/**
	 * Font format properties (flags)
	 */
	private static final byte CHUNK_FONT_TYPE_RECTS = (byte) 0x80;
	private static final byte CHUNK_FONT_FORMAT_MONO_MASK = (byte) 0x40;
	private static final byte FONT_VERSION = (byte) 0x21;

	////////////////////////////////////////////////
	//
	// RECORDSTORE
	//
	////////////////////////////////////////////////

	/** Maximum of virtual records */
	public static final int MAX_VIRTUAL_RECORDS = 256 * SDKAutoConstants.getMaxRecords();
}
