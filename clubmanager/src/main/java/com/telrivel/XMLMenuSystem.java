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

	/** Set when a screen must be drawn again; every frame is drawn. */
	static int m_menuRefreshCount;

	/** Numbers the screens show, at the M01DEFINE_* indices of each screen. */
	static int[] m_workArray = new int[255];

	/** Texts the screens show, at the M01DEFINE_*_IN_CDTA indices. */
	static SDKString[] m_codedTextArray = new SDKString[Menu01Attributes.M01DEFINE_PLAYER_0_NAME_IN_CDTA + 2 * DataFormat.MAX_PLAYERSPERTEAM];

	/** The match tab the match goes back to. */
	static int m_gameReturnMenu;

	static byte[] m_gameDayPrefix;

	/** Line-up slots of the players coming off and on in a substitution. */
	static int subplayeridoff;
	static int subplayeridon;

	/**
	 * The commentary lines of the language: a u16 count, count + 1 u16 offsets
	 * into the text, then the UTF-16 text, big-endian. In a line \0 and \1
	 * stand for the players of the team in possession and of the other team,
	 * \2 and \3 for the teams.
	 */
	static byte[] m_commentary;

	/** The commentary line shown, with its players' names. */
	private static SDKString m_commentaryLine;

	/** Where the commentary line breaks across the screen, as SDKUtils.wrapString gives it. */
	private static short[] m_commentaryLines;

	/** Both teams' kit colours on the match screens, as getKitColours gives them. */
	private static int[][] m_kitColours = new int[2][5];

	/** The teams in table order on the league table, as GameLogic.gameLeagueOrder gives it. */
	private static int[] m_tableOrder;

	/** Index of the minute in the coded text array. */
	static final int MATCH_TIME_IN_CDTA = 27;

	private static final int MATCH_TABS_Y = 70;
	private static final int MATCH_BODY_Y = 100;
	private static final int PITCH_X = 20;
	private static final int PITCH_WIDTH = 200;
	private static final int PITCH_HEIGHT = 120;
	private static final int PITCH_COLOUR = 0x2E8B3A;
	private static final int FLASH_COLOUR = 0xFFE14D;
	private static final int TABLE_ROW_HEIGHT = 20;
	private static final int TABLE_COLUMN_WIDTH = 24;
	/** The match statistics in the order of TEXT_STATS_NAMES. */
	private static final int STAT_SHOTS = 0;
	private static final int STAT_ON_TARGET = 1;
	private static final int STAT_OFF_TARGET = 2;
	private static final int STAT_FOULS = 3;
	private static final int STAT_OFFSIDES = 4;
	private static final int STAT_BOOKINGS = 5;
	private static final int STAT_POSSESSION = 6;
	private static final int STAT_CORNERS = 7;

	/**
	 * Shows a menu.
	 * 
	 * @param keepSelection
	 *            whether the highlighted item stays where it is; on the match
	 *            tabs false also takes the current commentary line anew
	 */
	static void setMenu(int menu, boolean keepSelection) {
		m_currMenu = menu;
		if (!keepSelection) {
			m_selected = 0;
		}
		switch (menu) {
		case Menu01Attributes.M01MENU_M_MAINMENU2:
			m_title = TEXT_GAME_TITLE;
			m_items = new int[] { TEXT_PLAY, TEXT_OPTIONS, TEXT_EXIT };
			break;
		case Menu01Attributes.M01MENU_M_MAINMEN2WITHMOREGAMES:
			m_title = TEXT_GAME_TITLE;
			m_items = new int[] { TEXT_PLAY, TEXT_OPTIONS, TEXT_MOREGAMES, TEXT_EXIT };
			break;
		case Menu01Attributes.M01MENU_M_OPTIONSMENU:
			m_title = TEXT_OPTIONS_MENU_TITLE;
			m_items = new int[] { TEXT_LANGUAGE, TEXT_SOUND, TEXT_COMMENTARY_SPEED, TEXT_BACK };
			break;
		case Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN:
		case Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN:
		case Menu01Attributes.M01MENU_M_MATCHDAY_AREASCREEN:
			// the tabs, left to right
			m_items = new int[] { TEXT_STATS, TEXT_MATCH, TEXT_AREA };
			// The three tab ids must be consecutive in the order stats, match, area. The tab's
			// offset from the stats id is its highlighted item, so the match tab is 1 whatever
			// keepSelection says.
			m_selected = menu - Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN;
			if (!keepSelection) {
				setUpCommentaryLine();
			}
			break;
		case Menu01Attributes.M01MENU_M_LEAGUETABLE:
			// The order is taken once when the table opens and reused on every paint.
			m_tableOrder = GameLogic.gameLeagueOrder();
			break;
		}
	}

	static boolean matchScreen() {
		// This range test relies on the same consecutive tab ids as setMenu.
		return m_currMenu >= Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN
				&& m_currMenu <= Menu01Attributes.M01MENU_M_MATCHDAY_AREASCREEN;
	}

	/** The week's results and the league table, shown after each league match. */
	static boolean leagueScreen() {
		return m_currMenu == Menu01Attributes.M01MENU_M_WEEKLYRESULTSMENU || m_currMenu == Menu01Attributes.M01MENU_M_LEAGUETABLE;
	}

	/** The main menu, with More Games when the SDK offers it. */
	static int mainMenu() {
		return m_globalArray[Menu01Attributes.M01DEFINE_G_MOREGAMES_AVAILABLE] != 0
				? Menu01Attributes.M01MENU_M_MAINMEN2WITHMOREGAMES : Menu01Attributes.M01MENU_M_MAINMENU2;
	}

	static void keyPressed(int keys) {
		if (matchScreen()) {
			matchKeyPressed(keys);
			return;
		}
		if (leagueScreen()) {
			// fire goes on from the results to the table, and from the table to the next match
			if ((keys & SELECT_KEYS) != 0 && m_currMenu == Menu01Attributes.M01MENU_M_WEEKLYRESULTSMENU) {
				setMenu(Menu01Attributes.M01MENU_M_LEAGUETABLE, false);
			} else if ((keys & SELECT_KEYS) != 0) {
				GameLogic.gameNextMatch();
			}
			return;
		}
		m_selected = moveSelection(keys, m_selected, m_items.length);
		int[] option = option(m_items[m_selected]);
		// An options item takes fire and Right as a step forward and Left as a step back, so fire
		// never reaches select for it.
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
		// Adding the count before the modulo keeps a step back from 0 non-negative. With 3 speeds,
		// 0 - 1 + 3 gives 2, and 2 + 1 + 3 = 6 wraps to 0. The stored value must already lie in
		// 0..count - 1, and count must be above zero.
		int value = (m_globalArray[option[0]] + step + option[2]) % option[2];
		m_globalArray[option[0]] = value;
		if (option[0] == Menu01Attributes.M01DEFINE_G_LANGUAGEOPTION) {
			SDKUtils.setCurrentLanguage(value);
		} else if (option[0] == Menu01Attributes.M01DEFINE_G_SOUNDOPTION) {
			// Value 0 turns sound on and 1 turns it off.
			SDKSoundManager.getManager().setSoundEnabled(value == 0);
		}
		saveGlobals();
	}

	static void saveGlobals() {
		byte[] data = new byte[m_globalArray.length];
		for (int i = 0; i < data.length; i++) {
			// Only the low 8 bits are kept, and loadGlobals reads them back signed, so a slot
			// survives a restart only if it lies within -128..127.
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
		// A shorter record leaves the later slots at their defaults, such as game speed 1; a
		// longer one is cut to the array.
		for (int i = 0; i < data.length && i < m_globalArray.length; i++) {
			m_globalArray[i] = data[i];
		}
		return true;
	}

	/** The highlighted item after Up or Down, wrapping round the list. */
	static int moveSelection(int keys, int selected, int count) {
		if ((keys & (K_UP | K_2)) != 0) {
			// Adding count before subtracting keeps the index non-negative: with 4 items, Up from
			// 0 gives 3. count must be above zero.
			return (selected + count - 1) % count;
		}
		if ((keys & (K_DOWN | K_8)) != 0) {
			return (selected + 1) % count;
		}
		return selected;
	}

	private static void select(int item) {
		switch (item) {
		case TEXT_PLAY:
			GameLogic.gameNewCareer();
			break;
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
		if (matchScreen()) {
			paintMatch(g);
			return;
		}
		if (leagueScreen()) {
			paintLeague(g);
			return;
		}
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
				// An option's value texts are consecutive from its first, so speed 2 shows
				// TEXT_COMMENTARY_SPEED_CYCLE + 2.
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
			// The bar starts 4 pixels above the text and is 24 high, leaving 4 pixels between
			// bars.
			g.fillRect(0, y - 4, DeviceAttributes.DEVICE_SCREEN_WIDTH, ITEM_HEIGHT - 4);
		}
		g.setColor(TEXT_COLOUR);
		if (text != null) {
			drawText(g, text, y);
		}
	}

	/**
	 * On the match tabs Left and Right switch tabs; at the end of a period
	 * fire starts the next one, or after full time goes on: to the week's
	 * results after a league match, else to the next match.
	 */
	private static void matchKeyPressed(int keys) {
		int tab = m_currMenu - Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN;
		if ((keys & (K_LEFT | K_4)) != 0) {
			// (tab + 2) % 3 is one tab to the left with wrap-around: Left from stats (0) goes to
			// area (2). Passing true keeps the commentary line rather than taking it anew.
			setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN + (tab + 2) % 3, true);
		} else if ((keys & (K_RIGHT | K_6)) != 0) {
			setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN + (tab + 1) % 3, true);
		} else if ((keys & SELECT_KEYS) != 0 && Match.m_matchState == Match.MATCH_STATE_ENDOF_PERIOD) {
			if (Match.m_matchEnded && GameLogic.m_gameCurrentMatchMessage[5] == 1) {
				// after a league match, the week's results
				setMenu(Menu01Attributes.M01MENU_M_WEEKLYRESULTSMENU, false);
			} else if (Match.m_matchEnded) {
				GameLogic.gameNextMatch();
			} else {
				Match.matchSetState(Match.MATCH_STATE_START_NEXT_PERIOD);
			}
		}
	}

	/** The teams' names and kits, for a new match. */
	static void setUpMatchScreen() {
		short[] match = GameLogic.m_gameCurrentMatchMessage;
		int[] kitUsed = new int[2];
		// Entries 6 and 7 hold the home and away team codes, and entries 3 and 4 their home-kit
		// types.
		checkKitClashes(match[6], match[3], match[7], match[4], kitUsed);
		for (int t = 0; t < 2; t++) {
			getKitColours(m_kitColours[t], match[6 + t], match[3 + t], kitUsed[t]);
			m_codedTextArray[Menu01Attributes.M01DEFINE_TEAM_ONE_NAME_IN_CDTA + t] = text(teamData(match[6 + t]),
					GameLogic.teamOffset(match[6 + t] % DataFormat.MAX_TEAMS_PER_LEAGUE), DataFormat.LDATA_TEAM_NAME_LEN);
		}
		// Clearing the line keeps the last match's commentary off the match tab until a new line
		// is taken.
		m_commentaryLine = null;
	}

	/** The league data holding a team code's team: league * MAX_TEAMS_PER_LEAGUE + team. */
	private static byte[] teamData(short kit) {
		// A team code is league * MAX_TEAMS_PER_LEAGUE + team, so if that constant were 20, code
		// 45 would be team 5 of league 2.
		return GameLogic.m_leagueInfo[kit / DataFormat.MAX_TEAMS_PER_LEAGUE];
	}

	/**
	 * Which kit each team wears: the home team its own (0), the away team its
	 * away kit (1) when its shirt is the colour of the home team's shirt.
	 * 
	 * @param homeKit
	 *            the home team's code (league * MAX_TEAMS_PER_LEAGUE + team)
	 * @param homeKitType
	 *            the type of the home team's home kit
	 */
	static void checkKitClashes(short homeKit, short homeKitType, short awayKit, short awayKitType, int[] kitUsed) {
		int[] home = new int[5];
		int[] away = new int[5];
		getKitColours(home, homeKit, homeKitType, 0);
		getKitColours(away, awayKit, awayKitType, 0);
		kitUsed[0] = 0;
		// Only shirt colours, at index 1, are compared, and only between both home kits; the home
		// team never changes kit.
		kitUsed[1] = home[1] == away[1] ? 1 : 0;
	}

	/**
	 * A team's kit colours as 0xRRGGBB: stripes, shirt, shorts, sleeves and
	 * socks, from its kit bytes and the team colour list.
	 * 
	 * @param kitType
	 *            the type of the home kit; the away kit's is in its bytes
	 * @param kitUsed
	 *            0 the home kit, 1 the away kit
	 */
	static void getKitColours(int[] colours, short kit, short kitType, int kitUsed) {
		byte[] league = teamData(kit);
		// Each kit takes 5 bytes: shirt, second colour, shorts, socks and type. kitUsed 1 starts 5
		// bytes into the team's colours, at the away kit.
		int offset = GameLogic.teamOffset(kit % DataFormat.MAX_TEAMS_PER_LEAGUE) + DataFormat.LDATA_TEAM_COLOURS_START + 5 * kitUsed;
		// The home kit's type comes from the caller; only the away kit's type is read from its
		// fifth byte.
		int type = kitUsed == 0 ? kitType : league[offset + 4];
		// League bytes are signed, so colour indices must lie within 0..127.
		int shirt = GameLogic.m_teamColourList[league[offset]];
		int second = GameLogic.m_teamColourList[league[offset + 1]];
		// Outside stripes and sleeves kits these take the shirt colour, so drawKit's stripes and
		// sleeves vanish into the shirt.
		colours[0] = type == DataFormat.KIT_TYPE_STRIPES ? second : shirt;
		colours[1] = shirt;
		colours[2] = GameLogic.m_teamColourList[league[offset + 2]];
		colours[3] = type == DataFormat.KIT_TYPE_SLEEVES ? second : shirt;
		colours[4] = GameLogic.m_teamColourList[league[offset + 3]];
	}

	/**
	 * Puts the names of both line-ups, with the substitutes when asked, into
	 * the coded text array: team t's slot s at PLAYER_0_NAME_IN_CDTA + 20t + s.
	 */
	static void setUpCodedTextArrayWithPlayerLineUp(byte[][] team1, byte[][] team2, int withSubstitutes) {
		for (int t = 0; t < 2; t++) {
			// Line-up 0 belongs to the user's team, so team t takes line-up 0 only when it is the
			// user's team.
			byte[] lineUp = GameLogic.m_matchLineUp[t == Match.m_userTeam ? 0 : 1];
			for (int slot = 0; slot < (withSubstitutes != 0 ? lineUp.length : Match.MAX_PLAYERS_ON_PITCH); slot++) {
				// A negative slot is empty and keeps whatever name was there before.
				if (lineUp[slot] >= 0) {
					// Team t's slot s goes MAX_PLAYERSPERTEAM * t + s past the first name; team
					// 1's slot 3 lands at PLAYER_0_NAME_IN_CDTA + MAX_PLAYERSPERTEAM + 3.
					m_codedTextArray[Menu01Attributes.M01DEFINE_PLAYER_0_NAME_IN_CDTA + DataFormat.MAX_PLAYERSPERTEAM * t + slot] = text(
							(t == 0 ? team1 : team2)[lineUp[slot]], DataFormat.PDATA_PLAYER_NAME, DataFormat.PDATA_PLAYER_NAME_LEN);
				}
			}
		}
	}

	/** A name of at most length bytes, ending early at a zero. */
	private static SDKString text(byte[] data, int offset, int length) {
		char[] chars = new char[length];
		int n = 0;
		while (n < length && data[offset + n] != 0) {
			// Masking maps each byte to 0..255, read as Latin-1: byte -23 becomes char 0xE9 rather
			// than a negative value.
			chars[n] = (char) (data[offset + n] & 0xFF);
			n++;
		}
		return new SDKString(chars, 0, n);
	}

	/** Puts a number into the coded text array, with leading zeros up to the given digits. */
	static void addNumberToCodedTextArray(int number, int digits, int index) {
		StringBuffer text = new StringBuffer().append(number);
		while (text.length() < digits) {
			// 7 with 2 digits gives "07"; numbers already longer are kept whole.
			text.insert(0, '0');
		}
		m_codedTextArray[index] = new SDKString(text.toString());
	}

	/**
	 * The current commentary line with its players' names, taken as the match
	 * engine takes them, so that the names are those the events go to.
	 */
	private static void setUpCommentaryLine() {
		// A negative line number means there is no line to show, and the line already shown stays.
		if (Match.m_matchCommentaryString < 0) {
			return;
		}
		int count = DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_commentary, 0);
		int from = DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_commentary, 2 + 2 * Match.m_matchCommentaryString) & 0xFFFF;
		// Offsets are masked to 0..65535 and count bytes, so the line's length in chars is half
		// their difference: offsets 40 and 64 give 12 chars.
		char[] chars = new char[((DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_commentary, 4 + 2 * Match.m_matchCommentaryString) & 0xFFFF) - from) / 2];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_commentary, 4 + 2 * count + from + 2 * i);
		}
		int team = Match.m_matchTeamWithPossession;
		// The order of this array gives \0 to \3: the possessing team's player, the other team's
		// player, then the possessing team's name and the other's. Teams are 0 and 1, so team ^ 1
		// is the other team.
		m_commentaryLine = new SDKString(chars, 0, chars.length).replace(new SDKString[] {
				playerName(GameLogic.MATCH_MESSAGE_PLAYER_TEAM1(Match.m_matchEventPlayers), team),
				playerName(GameLogic.MATCH_MESSAGE_PLAYER_TEAM2(Match.m_matchEventPlayers), team ^ 1),
				m_codedTextArray[Menu01Attributes.M01DEFINE_TEAM_ONE_NAME_IN_CDTA + team],
				m_codedTextArray[Menu01Attributes.M01DEFINE_TEAM_ONE_NAME_IN_CDTA + (team ^ 1)] });
		// The width leaves 8 pixels on each side, matching the x of 8 the line is drawn at.
		m_commentaryLines = SDKUtils.wrapString(m_commentaryLine, null, DeviceAttributes.DEVICE_SCREEN_WIDTH - 16, (short) '\n');
	}

	private static SDKString playerName(int position, int team) {
		int slot = Match.getPlayerFromCommentaryPosition(position, team,
				team == 0 ? GameLogic.m_matchTeam1Formation : GameLogic.m_matchTeam2Formation, false);
		return m_codedTextArray[Menu01Attributes.M01DEFINE_PLAYER_0_NAME_IN_CDTA + DataFormat.MAX_PLAYERSPERTEAM * team + slot];
	}

	/**
	 * The match tabs: both teams in their kits with the score, the period and
	 * the minute, the tabs, then the commentary and possession (match), the
	 * statistics (stats) or the pitch with where play is (area).
	 */
	private static void paintMatch(SDKGraphics g) {
		byte[] statistics = GameLogic.m_matchStatistics;
		for (int t = 0; t < 2; t++) {
			int y = 4 + 22 * t;
			drawKit(g, m_kitColours[t], 6, y);
			g.setColor(TEXT_COLOUR);
			SDKUtils.drawString(m_codedTextArray[Menu01Attributes.M01DEFINE_TEAM_ONE_NAME_IN_CDTA + t], 28, y, Graphics.LEFT | Graphics.TOP);
			SDKUtils.drawString(new SDKString(String.valueOf(statistics[t])), DeviceAttributes.DEVICE_SCREEN_WIDTH - 8, y,
					Graphics.RIGHT | Graphics.TOP);
		}
		boolean periodEnded = Match.m_matchState == Match.MATCH_STATE_ENDOF_PERIOD;
		// Each period has two texts, in play then ended, so period 1 when ended is
		// TEXT_MATCH_PERIOD_TEXT_ID + 3.
		SDKUtils.drawString(SDKUtils.getString(TEXT_MATCH_PERIOD_TEXT_ID + 2 * Match.m_matchPeriod + (periodEnded ? 1 : 0), m_string),
				6, 48, Graphics.LEFT | Graphics.TOP);
		SDKUtils.drawString(m_codedTextArray[MATCH_TIME_IN_CDTA].concat(SDKUtils.getString(TEXT_MINUTE_SYMBOL, m_string)),
				DeviceAttributes.DEVICE_SCREEN_WIDTH - 8, 48, Graphics.RIGHT | Graphics.TOP);
		// Integer division gives each tab an equal share, with any remainder left at the right.
		int tabWidth = DeviceAttributes.DEVICE_SCREEN_WIDTH / m_items.length;
		for (int i = 0; i < m_items.length; i++) {
			if (i == m_selected) {
				g.setColor(HIGHLIGHT_COLOUR);
				g.fillRect(i * tabWidth, MATCH_TABS_Y - 2, tabWidth, ITEM_HEIGHT - 6);
				g.setColor(TEXT_COLOUR);
			}
			SDKUtils.drawString(SDKUtils.getString(m_items[i], m_string), i * tabWidth + tabWidth / 2, MATCH_TABS_Y,
					Graphics.HCENTER | Graphics.TOP);
		}
		if (m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN) {
			if (m_commentaryLine != null) {
				g.setColor(Match.m_flashingText != 0 ? FLASH_COLOUR : TEXT_COLOUR);
				SDKUtils.drawWrappedString(m_commentaryLine, m_commentaryLines, 1, m_commentaryLines[0], 8, MATCH_BODY_Y + 10,
						Graphics.LEFT | Graphics.TOP);
			}
			// the possession bar: how far play is towards team 2's goal
			int barY = DeviceAttributes.DEVICE_SCREEN_HEIGHT - 60;
			// The possession position is a per cent of the pitch from team 1's end. On the
			// 200-pixel width, 25 puts the split at 20 + 50 = 70, with team 1's shirt colour left
			// of it.
			int split = PITCH_X + PITCH_WIDTH * Match.m_matchPossessionPosition / 100;
			g.setColor(m_kitColours[0][1]);
			g.fillRect(PITCH_X, barY, split - PITCH_X, 10);
			g.setColor(m_kitColours[1][1]);
			g.fillRect(split, barY, PITCH_X + PITCH_WIDTH - split, 10);
			g.setColor(TEXT_COLOUR);
			drawOutline(g, PITCH_X, barY, PITCH_WIDTH, 10);
		} else if (m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN) {
			for (int stat = STAT_SHOTS; stat <= STAT_CORNERS; stat++) {
				int y = MATCH_BODY_Y + 22 * stat;
				drawText(g, SDKUtils.getString(TEXT_STATS_NAMES + stat, m_string), y);
				SDKUtils.drawString(new SDKString(String.valueOf(matchStatistic(stat, 0))), 8, y, Graphics.LEFT | Graphics.TOP);
				SDKUtils.drawString(new SDKString(String.valueOf(matchStatistic(stat, 1))), DeviceAttributes.DEVICE_SCREEN_WIDTH - 8, y,
						Graphics.RIGHT | Graphics.TOP);
			}
		} else {
			// the pitch, team 1 defending the left goal, and the ball where play is
			g.setColor(PITCH_COLOUR);
			g.fillRect(PITCH_X, MATCH_BODY_Y, PITCH_WIDTH, PITCH_HEIGHT);
			g.setColor(TEXT_COLOUR);
			drawOutline(g, PITCH_X, MATCH_BODY_Y, PITCH_WIDTH, PITCH_HEIGHT);
			g.drawLine(PITCH_X + PITCH_WIDTH / 2, MATCH_BODY_Y, PITCH_X + PITCH_WIDTH / 2, MATCH_BODY_Y + PITCH_HEIGHT);
			// The penalty areas are a sixth of the pitch wide and half its height, centred
			// vertically.
			drawOutline(g, PITCH_X, MATCH_BODY_Y + PITCH_HEIGHT / 4, PITCH_WIDTH / 6, PITCH_HEIGHT / 2);
			drawOutline(g, PITCH_X + PITCH_WIDTH - PITCH_WIDTH / 6, MATCH_BODY_Y + PITCH_HEIGHT / 4, PITCH_WIDTH / 6, PITCH_HEIGHT / 2);
			// The 10-pixel ball is shifted 5 left to centre it on the position, so 50 gives x =
			// 115.
			int ballX = PITCH_X + PITCH_WIDTH * Match.m_matchPossessionPosition / 100 - 5;
			g.setColor(m_kitColours[Match.m_matchTeamWithPossession][1]);
			g.fillRect(ballX, MATCH_BODY_Y + PITCH_HEIGHT / 2 - 5, 10, 10);
			g.setColor(TEXT_COLOUR);
			drawOutline(g, ballX, MATCH_BODY_Y + PITCH_HEIGHT / 2 - 5, 10, 10);
			// minutes each team had the ball in each third
			drawText(g, SDKUtils.getString(TEXT_POSSESSION_AREA_STRING, m_string), MATCH_BODY_Y + PITCH_HEIGHT + 8);
			for (int third = 0; third < 3; third++) {
				// Entries 12 to 17 are pairs per third, team 1 then team 2. Each pair is centred
				// at 1/6, 3/6 and 5/6 of the pitch: x = 53, 120 and 186.
				SDKUtils.drawString(new SDKString(statistics[12 + 2 * third] + " - " + statistics[13 + 2 * third]),
						PITCH_X + PITCH_WIDTH * (2 * third + 1) / 6, MATCH_BODY_Y + PITCH_HEIGHT + 32, Graphics.HCENTER | Graphics.TOP);
			}
		}
		if (periodEnded) {
			SDKUtils.drawString(SDKUtils.getString(TEXT_CONTINUE, m_string), 2, DeviceAttributes.DEVICE_SCREEN_HEIGHT - 2,
					Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	/**
	 * The user's league's name, then the current round's fixtures with their
	 * scores (results), or the teams in table order with the user's club
	 * highlighted (table).
	 */
	private static void paintLeague(SDKGraphics g) {
		byte[] league = GameLogic.m_leagueInfo[GameLogic.m_gameLeagueID];
		boolean results = m_currMenu == Menu01Attributes.M01MENU_M_WEEKLYRESULTSMENU;
		drawText(g, SDKUtils.getString(results ? TEXT_PREVIOUS_RESULTS : TEXT_TABLE, m_string), TITLE_Y);
		drawText(g, text(league, DataFormat.LDATA_LEAGUE_NAME, DataFormat.LDATA_LEAGUE_NAME_LEN), TITLE_Y + 20);
		int centre = DeviceAttributes.DEVICE_SCREEN_WIDTH / 2;
		if (results) {
			int round = GameLogic.gameCurrentRound();
			for (int k = 0; k < GameLogic.gameFixturesPerRound(); k++) {
				// Fixtures are stored round by round: with 4 fixtures per round, round 2 takes
				// entries 8 to 11.
				short[] fixture = GameLogic.m_gameLeagueFixtures[round * GameLogic.gameFixturesPerRound() + k];
				int y = ITEMS_Y + ITEM_HEIGHT * k;
				SDKUtils.drawString(teamName(league, fixture[GameLogic.FIXTURE_HOME], DataFormat.LDATA_TEAM_NAME,
						DataFormat.LDATA_TEAM_NAME_LEN), centre - 18, y, Graphics.RIGHT | Graphics.TOP);
				SDKUtils.drawString(new SDKString(fixture[GameLogic.FIXTURE_HOME_GOALS] + "-" + fixture[GameLogic.FIXTURE_AWAY_GOALS]),
						centre, y, Graphics.HCENTER | Graphics.TOP);
				SDKUtils.drawString(teamName(league, fixture[GameLogic.FIXTURE_AWAY], DataFormat.LDATA_TEAM_NAME,
						DataFormat.LDATA_TEAM_NAME_LEN), centre + 18, y, Graphics.LEFT | Graphics.TOP);
			}
		} else {
			// the place and team, then played, won, drawn, lost, for, against and points
			int[] order = m_tableOrder;
			// Row -1 is the heading row. Rows sit 20 pixels apart from y 60, so the top team is at
			// 80.
			for (int row = -1; row < order.length; row++) {
				int y = ITEMS_Y - 20 + TABLE_ROW_HEIGHT * (row + 1);
				if (row >= 0 && order[row] == GameLogic.m_gameTeamID) {
					g.setColor(HIGHLIGHT_COLOUR);
					g.fillRect(0, y - 2, DeviceAttributes.DEVICE_SCREEN_WIDTH, TABLE_ROW_HEIGHT);
					g.setColor(TEXT_COLOUR);
				}
				SDKUtils.drawString(row < 0 ? SDKUtils.getString(TEXT_LEAGUE_TABLE_MENU_TEXT, m_string) : new SDKString((row + 1) + " ")
						.concat(teamName(league, order[row], DataFormat.LDATA_TEAM_SHORTNAME, DataFormat.LDATA_TEAM_SHORTNAME_LEN)), 4, y,
						Graphics.LEFT | Graphics.TOP);
				for (int column = GameLogic.TABLE_PLAYED; column <= GameLogic.TABLE_POINTS; column++) {
					// Column headings follow the team heading in the order of the TABLE_
					// constants. The points column ends 4 pixels from the right edge, and each
					// earlier column sits 24 pixels further left.
					SDKUtils.drawString(row < 0 ? SDKUtils.getString(TEXT_LEAGUE_TABLE_MENU_TEXT + 1 + column, m_string)
							: new SDKString(String.valueOf(GameLogic.m_gameLeagueTable[order[row]][column])),
							DeviceAttributes.DEVICE_SCREEN_WIDTH - 4 - TABLE_COLUMN_WIDTH * (GameLogic.TABLE_POINTS - column), y,
							Graphics.RIGHT | Graphics.TOP);
				}
			}
		}
		SDKUtils.drawString(SDKUtils.getString(TEXT_CONTINUE, m_string), 2, DeviceAttributes.DEVICE_SCREEN_HEIGHT - 2,
				Graphics.LEFT | Graphics.BOTTOM);
	}

	/** A team's name or short name in its league's data. */
	private static SDKString teamName(byte[] league, int team, int offset, int length) {
		return text(league, GameLogic.teamOffset(team) + offset, length);
	}

	private static void drawOutline(SDKGraphics g, int x, int y, int width, int height) {
		g.drawLine(x, y, x + width, y);
		g.drawLine(x, y + height, x + width, y + height);
		g.drawLine(x, y, x, y + height);
		g.drawLine(x + width, y, x + width, y + height);
	}

	/** A shirt in its colour with its stripes and sleeves, over the shorts and socks. */
	private static void drawKit(SDKGraphics g, int[] colours, int x, int y) {
		g.setColor(colours[1]);
		// The kit is 16 pixels wide and 18 high, and the stripes are painted over the shirt after
		// it.
		g.fillRect(x + 3, y, 10, 9);
		g.setColor(colours[0]);
		g.fillRect(x + 5, y, 2, 9);
		g.fillRect(x + 9, y, 2, 9);
		g.setColor(colours[3]);
		g.fillRect(x, y, 3, 6);
		g.fillRect(x + 13, y, 3, 6);
		g.setColor(colours[2]);
		g.fillRect(x + 3, y + 9, 10, 5);
		g.setColor(colours[4]);
		g.fillRect(x + 3, y + 14, 3, 4);
		g.fillRect(x + 10, y + 14, 3, 4);
	}

	/** A team's value of a statistic, in the order of TEXT_STATS_NAMES, from m_matchStatistics. */
	static int matchStatistic(int stat, int team) {
		byte[] statistics = GameLogic.m_matchStatistics;
		switch (stat) {
		case STAT_SHOTS:
			return statistics[2 + team];
		case STAT_ON_TARGET:
			return statistics[4 + team];
		case STAT_OFF_TARGET:
			// Off target is shots less shots on target.
			return statistics[2 + team] - statistics[4 + team];
		case STAT_FOULS:
			return statistics[6 + team];
		case STAT_OFFSIDES:
			return statistics[18 + team];
		case STAT_BOOKINGS:
			return statistics[8 + team];
		case STAT_POSSESSION:
			// per cent of the minutes played, in any third
			int minutes = statistics[12 + team] + statistics[14 + team] + statistics[16 + team];
			int all = 0;
			for (int i = 12; i < 18; i++) {
				all += statistics[i];
			}
			// A match with no minutes counted shows 50 for both teams. Otherwise the value is an
			// integer per cent: 30 of 45 minutes gives 66.
			return all == 0 ? 50 : 100 * minutes / all;
		}
		// Every other statistic, corners, reads entries 10 and 11.
		return statistics[10 + team];
	}
}
