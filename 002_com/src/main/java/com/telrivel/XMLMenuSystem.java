package com.telrivel;

import javax.microedition.lcdui.Graphics;

import com.ea.IStringConstants;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKKeys;
import com.ea.sdk.SDKMIDlet;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/**
* The menus: each menu id of Menu01Attributes that the game offers is a
* title and a list of items, named by their text ids.
*/
class XMLMenuSystem implements IStringConstants, SDKKeys {

	/** Keys that choose the highlighted item. */
	static final int SELECT_KEYS = K_CENTER | K_5 | K_LSK;

	private static final int BACKGROUND_COLOUR = 0x0B3D1A;
	private static final int HIGHLIGHT_COLOUR = 0x2E7D32;
	private static final int TEXT_COLOUR = 0xFFFFFF;

	private static final int TITLE_Y = 16;
	private static final int ITEMS_Y = 80;
	private static final int ITEM_HEIGHT = 28;

	static int m_currMenu = -1;

	/** Highlighted item of the current menu. */
	static int m_selected = 0;

	private static int m_title;

	private static int[] m_items;

	private static SDKString m_string = new SDKString();

	/**
	 * Shows a menu.
	 * 
	 * @param keepSelection
	 *            whether the highlighted item stays where it is
	 */
	static void setMenu(int menu, boolean keepSelection) {
		m_currMenu = menu;
		if (!keepSelection) {
			m_selected = 0;
		}
		switch (menu) {
		case Menu01Attributes.M01MENU_M_MAINMENU2:
			m_title = TEXT_GAME_TITLE;
			m_items = new int[] { TEXT_EXIT };
			break;
		}
	}

	static void keyPressed(int keys) {
		m_selected = moveSelection(keys, m_selected, m_items.length);
		if ((keys & SELECT_KEYS) != 0) {
			select(m_items[m_selected]);
		}
	}

	/** The highlighted item after Up or Down, wrapping round the list. */
	static int moveSelection(int keys, int selected, int count) {
		if ((keys & (K_UP | K_2)) != 0) {
			return (selected + count - 1) % count;
		}
		if ((keys & (K_DOWN | K_8)) != 0) {
			return (selected + 1) % count;
		}
		return selected;
	}

	private static void select(int item) {
		switch (item) {
		case TEXT_EXIT:
			SDKMIDlet.exit();
			break;
		}
	}

	static void paint(SDKGraphics g) {
		clearScreen(g);
		drawText(g, SDKUtils.getString(m_title, m_string), TITLE_Y);
		for (int i = 0; i < m_items.length; i++) {
			drawItem(g, SDKUtils.getString(m_items[i], m_string), i, i == m_selected);
		}
		SDKUtils.drawString(SDKUtils.getString(TEXT_SELECT, m_string), 2,
				DeviceAttributes.DEVICE_SCREEN_HEIGHT - 2, Graphics.LEFT | Graphics.BOTTOM);
	}

	static void clearScreen(SDKGraphics g) {
		g.setColor(BACKGROUND_COLOUR);
		g.fillRect(0, 0, DeviceAttributes.DEVICE_SCREEN_WIDTH, DeviceAttributes.DEVICE_SCREEN_HEIGHT);
	}

	/** Draws a line of text centred at the given height. */
	static void drawText(SDKGraphics g, SDKString text, int y) {
		g.setColor(TEXT_COLOUR);
		SDKUtils.drawString(text, DeviceAttributes.DEVICE_SCREEN_WIDTH / 2, y, Graphics.HCENTER | Graphics.TOP);
	}

	/** Draws the index-th item of a list, on a bar when it is highlighted. */
	static void drawItem(SDKGraphics g, SDKString text, int index, boolean selected) {
		int y = ITEMS_Y + index * ITEM_HEIGHT;
		if (selected) {
			g.setColor(HIGHLIGHT_COLOUR);
			g.fillRect(0, y - 4, DeviceAttributes.DEVICE_SCREEN_WIDTH, ITEM_HEIGHT - 4);
		}
		drawText(g, text, y);
	}
}
