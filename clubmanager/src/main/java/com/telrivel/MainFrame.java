package com.telrivel;

import javax.microedition.lcdui.Font;

import com.ea.IStringConstants;
import com.ea.sdk.ResourceLoader;
import com.ea.sdk.SDKApplication;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKInputStream;
import com.ea.sdk.SDKMoreGames;
import com.ea.sdk.SDKSoundManager;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

/**
* The game's application: loads the text, lets the user pick a language when
* the SDK cannot, then hands over to the menus and, while it is shown, to the
* SDK's More Games screen. It serves the sound manager its sounds from the pack.
*/
public class MainFrame extends SDKApplication implements IStringConstants, ResourceLoader {

	static final int STATE_LOADING = 0;
	static final int STATE_LANGUAGE_SELECT = 1;
	static final int STATE_MENUS = 2;

	static int m_state = STATE_LOADING;

	/** Language the SDK chose, negative when the user chooses. */
	private static int m_language;

	static int m_languageCount;

	/** Highlighted language of the language menu. */
	private static int m_languageSelected;

	/** Set once the loading screen has been drawn. */
	private static boolean m_loadingShown = false;

	private static SDKString m_string = new SDKString();

	/** The font of the game's screens. */
	private static final Font FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	/** The text colour of the More Games screen, on its white and blue. */
	private static final int MOREGAMES_TEXT_COLOUR = 0x000000;

	static SDKMoreGames m_moreGames;

	/** The time of the current frame, in milliseconds. */
	static long m_gameTime;

	/** Set while the game is interrupted (paused by the phone). */
	static boolean m_interrupted;

	/** Set to 1 when GameRender or Highlights fail to load; nothing loads them. */
	static int m_loadError;

	/** The whistles of soundPlay, from sound 1. */
	private static final int[] WHISTLES = { Res.WHISTLE1_WAV, Res.WHISTLE2_WAV, Res.WHISTLE3_WAV };

	public MainFrame() {
		SDKUtils.setFont(FONT);
		m_languageCount = SDKUtils.loadTextHeader(SDKInputStream.loadResourceAsByteArray("/t_hdr", null, 0));
		// a language saved before is kept
		m_language = SDKUtils.chooseLanguage(XMLMenuSystem.loadGlobals()
				? XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION] : -1);
		// -1 - index: the user chooses, starting from the language that matches the phone's
		m_languageSelected = m_language >= 0 ? m_language : (m_language == -1 ? 0 : -1 - m_language);
		// With m_language -3 the user starts on language 2, and with -1 on language 0. That
		// language applies until one is confirmed.
		SDKUtils.setCurrentLanguage(m_languageSelected);
		XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION] = m_languageSelected;
		// Only the common strings load now; the other chunks wait in update until the loading text
		// has been painted once.
		SDKUtils.loadStringsChunk(CHUNK_MENUCOMMON);
		SDKSoundManager.getManager().setLoader(this);
		SDKSoundManager.getManager().setSoundEnabled(
				XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_SOUNDOPTION] == 0);
	}

	/** Plays whistle 1, 2 or 3; the sound manager keeps quiet while sound is off. */
	static void soundPlay(int sound) {
		// sound must be 1 to 3; any other value falls outside WHISTLES and throws.
		SDKSoundManager.getManager().playSound(WHISTLES[sound - 1]);
	}

	public byte[] loadResource(int resourceId) {
		return SDKInputStream.loadResourceAsByteArray(resourceId);
	}

	public void update(long time) {
		m_gameTime = time;
		// m_loadingShown is set by paint, so the slow loads below run only after the loading
		// screen is on view.
		if (m_state == STATE_LOADING && m_loadingShown) {
			// The chunk range includes NUM_CHUNKS itself.
			for (int chunk = CHUNK_MENU01; chunk <= NUM_CHUNKS; chunk++) {
				SDKUtils.loadStringsChunk(chunk);
			}
			GameLogic.gameLoadData();
			m_moreGames = new SDKMoreGames(DeviceAttributes.DEVICE_SCREEN_WIDTH, DeviceAttributes.DEVICE_SCREEN_HEIGHT);
			m_moreGames.setProductData(SDKInputStream.loadResourceAsByteArray("/moregames.bin", null, 0));
			Font bold = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			// normal, unselected and selected button, soft keys (the game's font, kept after painting), title
			m_moreGames.setFonts(new Object[] { Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL),
					FONT, bold, FONT, bold });
			XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_MOREGAMES_AVAILABLE] = m_moreGames.isAvailable() ? 1 : 0;
			// A language chosen by the SDK skips the language menu.
			if (m_language >= 0) {
				startMenus();
			} else {
				m_state = STATE_LANGUAGE_SELECT;
			}
		} else if (m_state == STATE_MENUS && m_moreGames.isActive()) {
			// Reached only in STATE_MENUS, which is set after m_moreGames is created. While More
			// Games is active the match is not updated.
			m_moreGames.update(); // Back leaves it, on the main menu
		} else if (m_state == STATE_MENUS && XMLMenuSystem.matchScreen()) {
			Match.matchUpdate();
		}
	}

	private static void startMenus() {
		m_state = STATE_MENUS;
		XMLMenuSystem.setMenu(XMLMenuSystem.mainMenu(), false);
	}

	public void keyPressed(int keys) {
		if (m_state == STATE_LANGUAGE_SELECT) {
			m_languageSelected = XMLMenuSystem.moveSelection(keys, m_languageSelected, m_languageCount);
			if ((keys & XMLMenuSystem.SELECT_KEYS) != 0) {
				SDKUtils.setCurrentLanguage(m_languageSelected);
				XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION] = m_languageSelected;
				// Saved so the constructor finds this language in the globals at the next start.
				XMLMenuSystem.saveGlobals();
				startMenus();
			}
		} else if (m_state == STATE_MENUS && m_moreGames.isActive()) {
			m_moreGames.processKey(keys);
		} else if (m_state == STATE_MENUS) {
			XMLMenuSystem.keyPressed(keys);
		}
	}

	public void paint(SDKGraphics g) {
		if (m_state == STATE_LOADING) {
			XMLMenuSystem.clearScreen(g);
			XMLMenuSystem.drawText(g, SDKUtils.getString(TEXT_LOADING, m_string),
					DeviceAttributes.DEVICE_SCREEN_HEIGHT / 2);
			m_loadingShown = true;
		} else if (m_state == STATE_LANGUAGE_SELECT) {
			XMLMenuSystem.clearScreen(g);
			for (int i = 0; i < m_languageCount; i++) {
				XMLMenuSystem.drawItem(g, SDKUtils.getHeaderString(i, LANGUAGE_NAME_DISPLAYED, m_string), i,
						i == m_languageSelected);
			}
		} else if (m_moreGames.isActive()) {
			// Reached only after loading has created m_moreGames, since both earlier states are
			// left only after that.
			g.setColor(MOREGAMES_TEXT_COLOUR);
			m_moreGames.paint(g);
		} else {
			XMLMenuSystem.paint(g);
		}
	}

	public void pause() {
		// Match.matchSetState reads this before blowing the period whistle.
		m_interrupted = true;
	}

	public void resume() {
		m_interrupted = false;
	}

	public void exiting() {
	}
}
