package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.util.MIDletSystemProperties;

/**
 * Starts the built jar and JAD in MicroEmulator, as a phone would, and works
 * the game through its keys. The game's classes live in MicroEmulator's
 * MIDlet class loader, so their state is read through that loader.
 */
abstract class GameTest {

	static final int KEY_UP = -1;
	static final int KEY_DOWN = -2;
	static final int KEY_LEFT = -3;
	static final int KEY_RIGHT = -4;
	static final int KEY_FIRE = -5;
	static final int KEY_LEFT_SOFTKEY = -6;
	static final int KEY_RIGHT_SOFTKEY = -7;

	/**
	 * The jar is looked up beside the JAD under the same name, so this property moves both.
	 */
	private static final String JAD = System.getProperty("game.jad", "target/clubmanager.jad");

	MIDlet midlet;

	/**
	 * Starts the game as on a phone that never ran it: no saved records. Each
	 * JAD change is a "Name: value" line in place of the JAD's, or a bare name
	 * to leave it out.
	 */
	void start(String forceLocale, String phoneLocale, String... jadChanges) throws Exception {
		// a game loop that an earlier MIDlet left waiting for a repaint after it exited
		// would end later, and its notifyDestroyed would end the MIDlet current then
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only a waiting thread still inside SDKMIDlet.run is ended, and each join gives up
			// after a second so a thread that will not end cannot stall the start.
			if (thread.getState() == Thread.State.WAITING
					&& java.util.Arrays.toString(thread.getStackTrace()).contains("com.ea.sdk.SDKMIDlet.run")) {
				thread.interrupt();
				thread.join(1000);
			}
		}
		// Deleting every file under each suite folder of the emulator's home empties all record
		// stores; listFiles gives null for a folder that is not there, hence the null checks.
		File[] suites = new File(System.getProperty("user.home"), ".microemulator").listFiles();
		for (int i = 0; suites != null && i < suites.length; i++) {
			File[] records = suites[i].listFiles();
			for (int j = 0; records != null && j < records.length; j++) {
				records[j].delete();
			}
		}
		restart(forceLocale, phoneLocale, jadChanges);
	}

	/** Starts the MIDlet with the JAD's properties, Force-Locale replaced, and the phone set to a locale. */
	void restart(String forceLocale, String phoneLocale, String... jadChanges) throws Exception {
		// Set before Headless starts, so the MIDlet reads this locale from its first call.
		MIDletSystemProperties.setProperty("microedition.locale", phoneLocale);
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		// A change is matched by the text before its first colon: "MIDlet-Version: 2" drops the
		// JAD's "MIDlet-Version:" line, and a bare "MIDlet-Version" drops it with nothing written
		// in its place.
		lines: for (String line : new String(java.nio.file.Files.readAllBytes(new File(JAD).toPath()), "UTF-8").split("\n")) {
			for (String change : jadChanges) {
				if (line.startsWith(change.split(":")[0] + ":")) {
					continue lines;
				}
			}
			// Force-Locale is always dropped here and written again only when forceLocale is not
			// null, so null leaves the JAD with no Force-Locale at all.
			if (!line.startsWith("Force-Locale")) {
				out.write(line + "\n");
			}
		}
		for (String change : jadChanges) {
			if (change.contains(":")) {
				out.write(change + "\n");
			}
		}
		if (forceLocale != null) {
			out.write("Force-Locale: " + forceLocale + "\n");
		}
		out.close();
		// Only a trailing ".jad" is replaced: target/clubmanager.jad gives target/clubmanager.jar.
		String jar = JAD.replaceAll("\\.jad$", ".jar");
		// File record stores are kept under the emulator's home, which is the folder start()
		// empties.
		Headless.main(new String[] { "--quiet", "--rms", "file", "--appclasspath", jar, "--propertiesjad", jad.getPath(), "com.ea.sdk.SDKMIDlet" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertEquals("com.ea.sdk.SDKMIDlet", midlet.getClass().getName());
	}

	Field field(String className, String name) throws Exception {
		// The class is loaded through the MIDlet's loader; the test's own class of the same name
		// is a different class whose statics the game never sets.
		Field f = midlet.getClass().getClassLoader().loadClass(className).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	Object get(String className, String name) throws Exception {
		// Static fields only.
		return field(className, name).get(null);
	}

	int intField(String className, String name) throws Exception {
		return field(className, name).getInt(null);
	}

	/** Calls a static method of the game; Integer, Short, Byte and Boolean arguments stand for their primitive types. */
	Object call(String className, String name, Object... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			// Any other argument is looked up by its runtime class, so a parameter of a supertype,
			// long or char is not found, and a null argument throws.
			types[i] = args[i] instanceof Integer ? int.class : args[i] instanceof Short ? short.class
					: args[i] instanceof Byte ? byte.class : args[i] instanceof Boolean ? boolean.class : args[i].getClass();
		}
		// Only methods declared in that very class are found, not inherited ones.
		Method m = midlet.getClass().getClassLoader().loadClass(className).getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(null, args);
	}

	int language() throws Exception {
		return ((Integer) call("com.ea.sdk.SDKUtils", "getCurrentLanguage")).intValue();
	}

	int global(int slot) throws Exception {
		return ((int[]) field("com.telrivel.XMLMenuSystem", "m_globalArray").get(null))[slot];
	}

	/** Waits up to five seconds for the game to reach a state. */
	void waitForState(int state) throws Exception {
		// 100 steps of 50 ms make the five seconds.
		for (int i = 0; i < 100 && intField("com.telrivel.MainFrame", "m_state") != state; i++) {
			Thread.sleep(50);
		}
		assertEquals(state, intField("com.telrivel.MainFrame", "m_state"));
	}

	/** Waits up to a minute for the match's period to end, and for the game to handle it. */
	void waitForPeriodEnd() throws Exception {
		waitForPeriodEnd(1200);
	}

	/** Waits up to a number of 50 ms steps for the match's period to end, and for the game to handle it. */
	void waitForPeriodEnd(int steps) throws Exception {
		// 1200 steps of 50 ms make the minute.
		for (int i = 0; i < steps && intField("com.telrivel.Match", "m_matchState") != Match.MATCH_STATE_ENDOF_PERIOD; i++) {
			Thread.sleep(50);
		}
		assertEquals(Match.MATCH_STATE_ENDOF_PERIOD, intField("com.telrivel.Match", "m_matchState"));
		waitForNextFrame(); // the state is set before the period's end is handled
	}

	/** Waits for the next frame's update, which begins when the game loop's current update has ended. */
	private void waitForNextFrame() throws Exception {
		// m_gameTime moves once per frame; after two seconds (100 × 20 ms) this returns without an
		// assertion.
		long frame = field("com.telrivel.MainFrame", "m_gameTime").getLong(null);
		for (int i = 0; i < 100 && field("com.telrivel.MainFrame", "m_gameTime").getLong(null) == frame; i++) {
			Thread.sleep(20);
		}
	}

	/** Presses a key and gives the game loop a few frames to handle it. */
	void press(int keyCode) throws Exception {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
		// Press and release go in together; the pause lets the loop see both.
		Thread.sleep(300);
	}

	int menu() throws Exception {
		return intField("com.telrivel.XMLMenuSystem", "m_currMenu");
	}

	/** Chooses Exit, the last item of the main menu, and waits for the MIDlet to be destroyed. */
	void exit() throws Exception {
		// Exit is reached from the main menu only.
		assertEquals(call("com.telrivel.XMLMenuSystem", "mainMenu"), menu());
		while (intField("com.telrivel.XMLMenuSystem", "m_selected")
				!= ((int[]) field("com.telrivel.XMLMenuSystem", "m_items").get(null)).length - 1) {
			press(KEY_DOWN);
		}
		press(KEY_FIRE);
		waitForExit();
		// Read on the MIDlet instance, unlike the static fields read elsewhere.
		assertTrue(field("com.ea.sdk.SDKMIDlet", "finished").getBoolean(midlet));
	}

	/** Waits up to five seconds for MicroEmulator to end the MIDlet. */
	void waitForExit() throws Exception {
		// 100 steps of 50 ms make the five seconds.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
			Thread.sleep(50);
		}
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
