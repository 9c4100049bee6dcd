package com.telrivel;

import javax.microedition.lcdui.Graphics;

import com.ea.IStringConstants;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKKeys;
import com.ea.sdk.SDKMIDlet;
import com.ea.sdk.SDKSoundManager;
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

	/** The record that keeps m_globalArray between runs. */
	private static final int GLOBALS_RECORD = 0;

	/** Settings and state kept between runs, at the M01DEFINE_G_* slots. */
	static int[] m_globalArray = new int[Menu01Attributes.M01DEFINE_G_HIGHLIGHT_OPTION + 1];

	static {
		m_globalArray[Menu01Attributes.M01DEFINE_G_GAME_SPEED] = 1; // medium
	}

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
			m_items = new int[] { TEXT_OPTIONS, TEXT_EXIT };
			break;
		case Menu01Attributes.M01MENU_M_MAINMEN2WITHMOREGAMES:
			m_title = TEXT_GAME_TITLE;
			m_items = new int[] { TEXT_OPTIONS, TEXT_MOREGAMES, TEXT_EXIT };
			break;
		case Menu01Attributes.M01MENU_M_OPTIONSMENU:
			m_title = TEXT_OPTIONS_MENU_TITLE;
			m_items = new int[] { TEXT_LANGUAGE, TEXT_SOUND, TEXT_COMMENTARY_SPEED, TEXT_BACK };
			break;
		}
	}

	/** The main menu, with More Games when the SDK offers it. */
	static int mainMenu() {
		return m_globalArray[Menu01Attributes.M01DEFINE_G_MOREGAMES_AVAILABLE] != 0
				? Menu01Attributes.M01MENU_M_MAINMEN2WITHMOREGAMES : Menu01Attributes.M01MENU_M_MAINMENU2;
	}

	static void keyPressed(int keys) {
		m_selected = moveSelection(keys, m_selected, m_items.length);
		int[] option = option(m_items[m_selected]);
		if (option != null && (keys & (SELECT_KEYS | K_RIGHT | K_6)) != 0) {
			changeOption(option, 1);
		} else if (option != null && (keys & (K_LEFT | K_4)) != 0) {
			changeOption(option, -1);
		} else if ((keys & SELECT_KEYS) != 0) {
			select(m_items[m_selected]);
		} else if ((keys & K_RSK) != 0 && m_currMenu != mainMenu()) {
			setMenu(mainMenu(), false);
		}
	}

	/**
	 * The global-array slot that an item of the options menu sets, the text
	 * of its first value and its number of values; null for other items.
	 */
	private static int[] option(int item) {
		switch (item) {
		case TEXT_LANGUAGE:
			return new int[] { Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION, TEXT_LANGUAGES, MainFrame.m_languageCount };
		case TEXT_SOUND:
			return new int[] { Menu01Attributes.M01DEFINE_G_SOUNDOPTION, TEXT_ONOFF, 2 };
		case TEXT_COMMENTARY_SPEED:
			return new int[] { Menu01Attributes.M01DEFINE_G_GAME_SPEED, TEXT_COMMENTARY_SPEED_CYCLE, 3 };
		}
		return null;
	}

	/** Steps an option to its next or previous value, applies it and saves it. */
	private static void changeOption(int[] option, int step) {
		int value = (m_globalArray[option[0]] + step + option[2]) % option[2];
		m_globalArray[option[0]] = value;
		if (option[0] == Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION) {
			SDKUtils.setCurrentLanguage(value);
		} else if (option[0] == Menu01Attributes.M01DEFINE_G_SOUNDOPTION) {
			SDKSoundManager.getManager().setSoundEnabled(value == 0);
		}
		saveGlobals();
	}

	static void saveGlobals() {
		byte[] data = new byte[m_globalArray.length];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) m_globalArray[i];
		}
		SDKUtils.saveRecord(GLOBALS_RECORD, data);
	}

	/** Reads back what saveGlobals kept; false when nothing was saved. */
	static boolean loadGlobals() {
		byte[] data = SDKUtils.loadRecord(GLOBALS_RECORD);
		if (data == null) {
			return false;
		}
		for (int i = 0; i < data.length && i < m_globalArray.length; i++) {
			m_globalArray[i] = data[i];
		}
		return true;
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
		case TEXT_OPTIONS:
			setMenu(Menu01Attributes.M01MENU_M_OPTIONSMENU, false);
			break;
		case TEXT_BACK:
			setMenu(mainMenu(), false);
			break;
		case TEXT_MOREGAMES:
			MainFrame.m_moreGames.reset();
			break;
		case TEXT_EXIT:
			SDKMIDlet.exit();
			break;
		}
	}

	static void paint(SDKGraphics g) {
		clearScreen(g);
		drawText(g, SDKUtils.getString(m_title, m_string), TITLE_Y);
		for (int i = 0; i < m_items.length; i++) {
			int[] option = option(m_items[i]);
			if (option == null) {
				drawItem(g, SDKUtils.getString(m_items[i], m_string), i, i == m_selected);
			} else {
				// the option on the left, its value on the right
				drawItem(g, null, i, i == m_selected);
				int y = ITEMS_Y + i * ITEM_HEIGHT;
				SDKUtils.drawString(SDKUtils.getString(m_items[i], m_string), 8, y, Graphics.LEFT | Graphics.TOP);
				SDKUtils.drawString(SDKUtils.getString(option[1] + m_globalArray[option[0]], m_string),
						DeviceAttributes.DEVICE_SCREEN_WIDTH - 8, y, Graphics.RIGHT | Graphics.TOP);
			}
		}
		SDKUtils.drawString(SDKUtils.getString(TEXT_SELECT, m_string), 2,
				DeviceAttributes.DEVICE_SCREEN_HEIGHT - 2, Graphics.LEFT | Graphics.BOTTOM);
		if (m_currMenu != mainMenu()) {
			SDKUtils.drawString(SDKUtils.getString(TEXT_BACK, m_string), DeviceAttributes.DEVICE_SCREEN_WIDTH - 2,
					DeviceAttributes.DEVICE_SCREEN_HEIGHT - 2, Graphics.RIGHT | Graphics.BOTTOM);
		}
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

	/** Draws the index-th item of a list, on a bar when it is highlighted; text may be null. */
	static void drawItem(SDKGraphics g, SDKString text, int index, boolean selected) {
		int y = ITEMS_Y + index * ITEM_HEIGHT;
		if (selected) {
			g.setColor(HIGHLIGHT_COLOUR);
			g.fillRect(0, y - 4, DeviceAttributes.DEVICE_SCREEN_WIDTH, ITEM_HEIGHT - 4);
		}
		g.setColor(TEXT_COLOUR);
		if (text != null) {
			drawText(g, text, y);
		}
	}
}
