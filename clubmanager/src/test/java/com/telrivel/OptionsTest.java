package com.telrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Options and sounds: the settings, the pack that serves resources by id, the whistles. */
public class OptionsTest extends GameTest {

	private static final int SOUND = Menu01Attributes.M01DEFINE_G_SOUNDOPTION;
	private static final int SPEED = Menu01Attributes.M01DEFINE_G_GAME_SPEED;

	private String string(int id) throws Exception {
		Class<?> text = midlet.getClass().getClassLoader().loadClass("com.ea.sdk.SDKString");
		return midlet.getClass().getClassLoader().loadClass("com.ea.sdk.SDKUtils").getMethod("getString", int.class, text)
				.invoke(null, id, text.newInstance()).toString();
	}

	private Object soundManager() throws Exception {
		return call("com.ea.sdk.SDKSoundManager", "getManager");
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		start("menu", "en-GB");
		waitForState(MainFrame.STATE_LANGUAGE_SELECT);
		press(KEY_DOWN);
		press(KEY_FIRE); // Português
		press(KEY_DOWN);
		press(KEY_FIRE); // Options
		assertEquals(Menu01Attributes.M01MENU_M_OPTIONSMENU, intField("com.telrivel.XMLMenuSystem", "m_currMenu"));
		assertEquals("Opções", string(com.ea.IStringConstants.TEXT_OPTIONS_MENU_TITLE));
		press(KEY_RIGHT); // the language shows at once
		assertEquals(2, language());
		assertEquals("Opciones", string(com.ea.IStringConstants.TEXT_OPTIONS_MENU_TITLE));
		press(KEY_DOWN);
		press(KEY_FIRE); // sound off
		assertEquals(1, global(SOUND));
		assertFalse((Boolean) soundManager().getClass().getMethod("isSoundEnabled").invoke(soundManager()));
		press(KEY_DOWN);
		press(KEY_LEFT); // from medium to slow, and round to fast
		press(KEY_LEFT);
		assertEquals(2, global(SPEED));
		press(KEY_RIGHT_SOFTKEY);
		exit();

		restart("menu", "en-GB");
		waitForState(MainFrame.STATE_MENUS); // no language menu
		assertEquals(2, language());
		assertEquals(1, global(SOUND));
		assertEquals(2, global(SPEED));
		assertFalse((Boolean) soundManager().getClass().getMethod("isSoundEnabled").invoke(soundManager()));
	}

	@Test
	public void anEmptyRecordGrowsWithoutLosingTheOthers() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		byte[] globals = (byte[]) call("com.ea.sdk.SDKUtils", "loadRecord", 0);
		// virtual records 0, 4, 8 and 12 share the first physical record
		call("com.ea.sdk.SDKUtils", "saveRecord", 4, new byte[0]);
		call("com.ea.sdk.SDKUtils", "saveRecord", 8, new byte[] { 7 });
		call("com.ea.sdk.SDKUtils", "saveRecord", 4, new byte[] { 5, 5 });
		assertArrayEquals(new byte[] { 7 }, (byte[]) call("com.ea.sdk.SDKUtils", "loadRecord", 8));
		assertArrayEquals(new byte[] { 5, 5 }, (byte[]) call("com.ea.sdk.SDKUtils", "loadRecord", 4));
		assertArrayEquals(globals, (byte[]) call("com.ea.sdk.SDKUtils", "loadRecord", 0));
		// an empty record is kept beside the others
		call("com.ea.sdk.SDKUtils", "saveRecord", 12, new byte[0]);
		assertArrayEquals(new byte[0], (byte[]) call("com.ea.sdk.SDKUtils", "loadRecord", 12));
	}

	@Test
	public void whistlesOnlyWhileSoundIsOn() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		Vector<?> played = (Vector<?>) field("com.ea.sdk.SDKSoundManager", "cachedIds").get(soundManager());
		// a sound with no data gets no player, and the sounds after it are still served
		soundManager().getClass().getMethod("playSound", int.class).invoke(soundManager(), Res.CLICK_WAV);
		call("com.telrivel.MainFrame", "soundPlay", 2);
		Thread.sleep(300);
		assertTrue(played.contains(Res.WHISTLE2_WAV));
		press(KEY_DOWN);
		press(KEY_FIRE); // Options
		press(KEY_DOWN);
		press(KEY_FIRE); // sound off
		call("com.telrivel.MainFrame", "soundPlay", 1);
		Thread.sleep(300);
		assertFalse(played.contains(Res.WHISTLE1_WAV));
		press(KEY_FIRE); // sound on
		call("com.telrivel.MainFrame", "soundPlay", 1);
		Thread.sleep(300);
		assertTrue(played.contains(Res.WHISTLE1_WAV));
	}

	@Test
	public void packServesResourcesByIdAndName() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		byte[] whistle = (byte[]) call("com.ea.sdk.SDKInputStream", "loadResourceAsByteArray", Res.WHISTLE3_WAV);
		assertEquals("RIFF", new String(whistle, 0, 4, "US-ASCII"));
		assertEquals(whistle.length - 8, (whistle[4] & 0xFF) | (whistle[5] & 0xFF) << 8 | (whistle[6] & 0xFF) << 16);
		assertEquals(0, ((byte[]) call("com.ea.sdk.SDKInputStream", "loadResourceAsByteArray", Res.CLICK_WAV)).length);
		// a buffer too small for the resource takes the part that fits
		byte[] part = new byte[10];
		call("com.ea.sdk.SDKInputStream", "loadResourceAsByteArray", Res.WHISTLE3_WAV, part, 2);
		assertArrayEquals(Arrays.copyOf(whistle, 8), Arrays.copyOfRange(part, 2, 10));
		// DDFile finds a file by its name through the file-name map; an unknown name gives null
		assertArrayEquals(whistle, (byte[]) call("com.telrivel.DDFile", "loadFileBytes", "/whistle3.wav"));
		assertArrayEquals((byte[]) call("com.ea.sdk.SDKInputStream", "loadResourceAsByteArray", Res.PD0_BIN),
				(byte[]) call("com.telrivel.DDFile", "loadFileBytes", "/pd0.bin"));
		assertNull(call("com.telrivel.DDFile", "loadFileBytes", "/pd1.bin"));
	}
}
