package com.telrivel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start: language choice, the main menu, keys and Exit. */
public class StartTest extends GameTest {

	@Test
	public void languageMenuThenMainMenuThenExit() throws Exception {
		start("menu", "pt-BR");
		waitForState(MainFrame.STATE_LANGUAGE_SELECT);
		// the phone's language is highlighted first
		assertEquals(1, intField("com.telrivel.MainFrame", "m_languageSelected"));
		press(KEY_DOWN);
		press(KEY_FIRE);
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(2, language());
		exit();
	}

	@Test
	public void languageChoice() throws Exception {
		// no Force-Locale: the phone's locale, no menu
		start(null, "es-CO");
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(2, language());
		exit();
		// a forced locale wins over the phone's
		start("pt", "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(1, language());
		exit();
		// the menu for a phone whose language the game lacks starts on the first language
		start("menu", "de-DE");
		waitForState(MainFrame.STATE_LANGUAGE_SELECT);
		assertEquals(0, intField("com.telrivel.MainFrame", "m_languageSelected"));
	}

	@Test
	public void keyMapping() throws Exception {
		start("menu", "en-GB");
		waitForState(MainFrame.STATE_LANGUAGE_SELECT);
		press(KEY_UP);
		assertEquals("Up wraps round to the last language", 2, intField("com.telrivel.MainFrame", "m_languageSelected"));
		press('8');
		assertEquals("8 is Down", 0, intField("com.telrivel.MainFrame", "m_languageSelected"));
		press(KEY_RIGHT_SOFTKEY);
		press('1');
		assertEquals(MainFrame.STATE_LANGUAGE_SELECT, intField("com.telrivel.MainFrame", "m_state"));
		press(KEY_LEFT_SOFTKEY);
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(0, language());
		exit();
	}
}
