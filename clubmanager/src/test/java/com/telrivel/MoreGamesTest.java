package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** More Games: the SDK's catalogue from the main menu, its products from the JAD and the product data. */
public class MoreGamesTest extends GameTest {

	private static final int BROWSING = 0;
	private static final int CONFIRM = 1;

	/** What MicroEmulator was asked to show: the links the MIDlet requests. */
	private static final List<String> messages = new Vector<String>();

	static {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.add(text);
			}
		});
	}

	private Object moreGames() throws Exception {
		return field("com.telrivel.MainFrame", "m_moreGames").get(null);
	}

	private Object moreGamesField(String name) throws Exception {
		Object moreGames = moreGames();
		java.lang.reflect.Field f = moreGames.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(moreGames);
	}

	@Test
	public void mainMenuToAConfirmedProduct() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMEN2WITHMOREGAMES, menu());
		press(KEY_DOWN);
		press(KEY_DOWN);
		press(KEY_FIRE); // More Games
		assertTrue((Boolean) moreGamesField("active"));
		assertEquals("Rally Champions", moreGamesField("titleText").toString());
		press(KEY_RIGHT);
		assertEquals("Tennis Open", moreGamesField("titleText").toString());
		press(KEY_DOWN); // the category button
		press(KEY_FIRE);
		assertEquals(CONFIRM, moreGamesField("state"));
		messages.clear();
		press(KEY_LEFT_SOFTKEY); // Yes
		waitForExit();
		for (int i = 0; i < 20 && messages.isEmpty(); i++) {
			Thread.sleep(50);
		}
		assertEquals("MIDlet requests that the device handle the following URL: http://localhost/catalogue/sports",
				messages.get(0));
	}

	@Test
	public void productsAndKeys() throws Exception {
		// without MG_Impl there is no More Games
		start(null, "en-GB", "MG_Impl");
		waitForState(MainFrame.STATE_MENUS);
		assertEquals(Menu01Attributes.M01MENU_M_MAINMENU2, menu());
		exit();

		// a product without product data is left out
		start(null, "en-GB", "MG_PRODUCTS: 99999,28902");
		waitForState(MainFrame.STATE_MENUS);
		press(KEY_DOWN);
		press(KEY_DOWN);
		press(KEY_FIRE);
		assertEquals("Block Puzzle", moreGamesField("titleText").toString());
		press(KEY_RIGHT);
		assertEquals("Block Puzzle", moreGamesField("titleText").toString());

		// on the confirm screen only the left soft key confirms; No and Back go back
		press(KEY_FIRE);
		assertEquals(CONFIRM, moreGamesField("state"));
		press(KEY_FIRE);
		assertEquals(CONFIRM, moreGamesField("state"));
		press(KEY_RIGHT_SOFTKEY);
		assertEquals(BROWSING, moreGamesField("state"));
		press(KEY_RIGHT_SOFTKEY);
		assertFalse((Boolean) moreGamesField("active"));
		exit();
	}
}
