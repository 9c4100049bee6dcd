package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

/**
 * Starts the built jar and JAD in MicroEmulator, as a phone would, and works
 * the game through its keys. The game's classes live in MicroEmulator's
 * MIDlet class loader, so their state is read through that loader.
 */
public class StartTest {

	private static final int KEY_UP = -1;
	private static final int KEY_DOWN = -2;
	private static final int KEY_FIRE = -5;
	private static final int KEY_LEFT_SOFTKEY = -6;
	private static final int KEY_RIGHT_SOFTKEY = -7;

	private static final String JAD = System.getProperty("game.jad", "target/clubmanager.jad");

	private MIDlet midlet;

	/** Starts the MIDlet with the JAD's properties, Force-Locale replaced, and the phone set to a locale. */
	private void start(String forceLocale, String phoneLocale) throws Exception {
		MIDletSystemProperties.setProperty("microedition.locale", phoneLocale);
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		for (String line : new String(java.nio.file.Files.readAllBytes(new File(JAD).toPath()), "UTF-8").split("\n")) {
			if (!line.startsWith("Force-Locale")) {
				out.write(line + "\n");
			}
		}
		if (forceLocale != null) {
			out.write("Force-Locale: " + forceLocale + "\n");
		}
		out.close();
		String jar = JAD.replaceAll("\\.jad$", ".jar");
		Headless.main(new String[] { "--quiet", "--appclasspath", jar, "--propertiesjad", jad.getPath(), "com.ea.sdk.SDKMIDlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertEquals("com.ea.sdk.SDKMIDlet", midlet.getClass().getName());
	}

	private Field field(String className, String name) throws Exception {
		Field f = midlet.getClass().getClassLoader().loadClass(className).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private int intField(String className, String name) throws Exception {
		return field(className, name).getInt(null);
	}

	private int language() throws Exception {
		Method m = midlet.getClass().getClassLoader().loadClass("com.ea.sdk.SDKUtils").getMethod("getCurrentLanguage");
		return ((Integer) m.invoke(null)).intValue();
	}

	/** Waits up to five seconds for the game to reach a state. */
	private void waitForState(int state) throws Exception {
		for (int i = 0; i < 100 && intField("com.telrivel.MainFrame", "m_state") != state; i++) {
			Thread.sleep(50);
		}
		assertEquals(state, intField("com.telrivel.MainFrame", "m_state"));
	}

	/** Presses a key and gives the game loop a few frames to handle it. */
	private void press(int keyCode) throws Exception {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
		Thread.sleep(300);
	}

	/** Chooses Exit from the main menu and waits for the MIDlet to be destroyed. */
	private void exit() throws Exception {
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU2, intField("com.telrivel.XMLMenuSystem", "m_currMenu"));
		press(KEY_FIRE);
		Field finished = field("com.ea.sdk.SDKMIDlet", "finished");
		for (int i = 0; i < 100 && !finished.getBoolean(midlet); i++) {
			Thread.sleep(50);
		}
		assertTrue(finished.getBoolean(midlet));
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
	}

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
