/*
 * Checks the match engine of a pre-season friendly in the running game. One test plays a whole
 * friendly through key presses and follows its score into the friendly's record and on to the
 * league. The rest call kickOffAndStop, which freezes the clock right after Play, then invoke
 * engine methods such as matchHandleEvent, matchEndPeriod, onMatchMinute and
 * getPlayerFromCommentaryPosition by reflection. The results are read back from the statistics
 * array, the events list, the players' match info and the squad buffers.
 */
package com.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The match: a pre-season friendly from Play to full time, then the engine's rules it rests on. */
public class MatchTest extends GameTest {

	private static final String MATCH = "com.telrivel.Match";
	private static final String LOGIC = "com.telrivel.GameLogic";
	private static final String MENUS = "com.telrivel.XMLMenuSystem";

	/**
	 * As the checks below read them, statistics come in team pairs, even index for team 1 and odd
	 * for team 2: 0 and 1 goals, 4 shots on target of team 1, 9 bookings of team 2.
	 */
	private byte[] statistics() throws Exception {
		return (byte[]) get(LOGIC, "m_matchStatistics");
	}

	/** The global id of the player in a line-up slot of team t (0 home, 1 away). */
	private int playerId(int team, int slot) throws Exception {
		// The league and club ids go in as Byte, so call matches byte parameters, and the slot as
		// an int; team 1 reads m_matchTeam2LeagueId and m_matchTeam2.
		return (Integer) call(LOGIC, "getTeamPlayerId", field(LOGIC, "m_matchTeam" + (team + 1) + "LeagueId").getByte(null),
				field(LOGIC, "m_matchTeam" + (team + 1)).getByte(null), slot);
	}

	/** The id of a commentary line of the language, by its text. */
	private int commentaryLine(String text) throws Exception {
		byte[] lines = (byte[]) get(MENUS, "m_commentary");
		// The data opens with a big-endian line count, then count + 1 big-endian offsets; line i
		// runs from offset i to offset i + 1, counted from where the text starts after the 4 + 2 ×
		// count byte header, and is UTF-16BE.
		int count = (lines[0] & 0xFF) << 8 | lines[1] & 0xFF;
		for (int i = 0; i < count; i++) {
			int from = (lines[2 + 2 * i] & 0xFF) << 8 | lines[3 + 2 * i] & 0xFF;
			int to = (lines[4 + 2 * i] & 0xFF) << 8 | lines[5 + 2 * i] & 0xFF;
			if (new String(lines, 4 + 2 * count + from, to - from, "UTF-16BE").equals(text)) {
				return i;
			}
		}
		throw new AssertionError(text);
	}

	/** Starts the game, presses Play and stops the clock of the first friendly, for the engine to be worked by hand. */
	private void kickOffAndStop() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		press(KEY_FIRE); // Play
		// The end-of-period state halts the clock, so the engine moves only through each test's
		// own calls.
		field(MATCH, "m_matchState").setInt(null, Match.MATCH_STATE_ENDOF_PERIOD);
		Thread.sleep(200);
	}

	@Test
	public void aFriendlyFromKickOffToFullTime() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		((int[]) get(MENUS, "m_globalArray"))[Menu01Attributes.M01DEFINE_G_GAME_SPEED] = 2; // fast
		press(KEY_FIRE); // Play
		assertEquals(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, menu());
		assertEquals(0, intField(MATCH, "m_userTeam")); // the first friendly is at home
		String[] names = new String[Match.MAX_PLAYERS_ON_PITCH];
		for (int slot = 0; slot < Match.MAX_PLAYERS_ON_PITCH; slot++) {
			names[slot] = ((Object[]) get(MENUS, "m_codedTextArray"))[Menu01Attributes.M01DEFINE_PLAYER_0_NAME_IN_CDTA + slot].toString();
		}
		boolean namesAPlayer = false;
		// Polls every 100 ms, up to 600 times (one minute), until half time, checking each
		// commentary line for one of the line-up's names.
		for (int i = 0; i < 600 && intField(MATCH, "m_matchState") != Match.MATCH_STATE_ENDOF_PERIOD; i++) {
			String line = String.valueOf(get(MENUS, "m_commentaryLine"));
			for (String name : names) {
				namesAPlayer |= line.contains(name);
			}
			Thread.sleep(100);
		}
		assertTrue(namesAPlayer);
		// Period 0 and not ended: the first half is over but the match is not.
		assertEquals(0, intField(MATCH, "m_matchPeriod"));
		assertFalse(field(MATCH, "m_matchEnded").getBoolean(null));
		assertTrue(((int[]) get(MENUS, "m_workArray"))[Menu01Attributes.M01DEFINE_MATCH_TIME] >= 45);
		press(KEY_RIGHT); // the area tab
		assertEquals(Menu01Attributes.M01MENU_M_MATCHDAY_AREASCREEN, menu());
		// Fire on the area tab starts the second half, which runs to full time as period 1.
		press(KEY_FIRE); // the second half
		waitForPeriodEnd();
		assertEquals(1, intField(MATCH, "m_matchPeriod"));
		assertTrue(field(MATCH, "m_matchEnded").getBoolean(null));
		assertTrue(((int[]) get(MENUS, "m_workArray"))[Menu01Attributes.M01DEFINE_MATCH_TIME] >= 90);

		// the score is the goals of the events list, and it is kept by the friendly's date
		byte[] statistics = statistics();
		short[] events = (short[]) get(MATCH, "m_matchEvents");
		int[] goals = new int[2];
		for (int i = 0; i < intField(MATCH, "m_matchNumEvents"); i++) {
			// Each event takes five shorts: kind, the player id as high and low byte, then the
			// team at offset 3; kind 0 is counted as a goal.
			if (events[5 * i] == 0) {
				goals[events[5 * i + 3]]++;
			}
		}
		// Only the totals are compared, since an own goal's entry carries the defender's team
		// while the score counts it for the other side.
		assertEquals(statistics[0] + statistics[1], goals[0] + goals[1]);
		short[][] friendlies = (short[][]) get(LOGIC, "m_gamePreSeasonFriendly");
		// Columns 3 and 4 of a friendly row hold home and away goals; -1 marks a friendly not yet
		// played.
		assertEquals(statistics[0], friendlies[0][3]);
		assertEquals(statistics[1], friendlies[0][4]);
		assertEquals(-1, friendlies[1][3]);

		// fire goes on to the next friendly, away; after the last, to the first league round
		press(KEY_FIRE);
		assertEquals(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, menu());
		assertEquals(friendlies[1][GameLogic.FRIENDLY_DATE], field(LOGIC, "m_gameCurrentDate").getShort(null));
		assertEquals(1, intField(MATCH, "m_userTeam"));
		assertEquals(0, field(LOGIC, "m_matchTeam2").getByte(null)); // the user's club
		assertEquals(0, statistics()[0] + statistics()[1] + intField(MATCH, "m_matchNumEvents"));
		field(MATCH, "m_matchState").setInt(null, Match.MATCH_STATE_ENDOF_PERIOD);
		// The same jump as in LeagueTest: the last friendly's date plus an ended match sends fire
		// to the first league date.
		field(LOGIC, "m_gameCurrentDate").setShort(null, friendlies[2][GameLogic.FRIENDLY_DATE]);
		field(MATCH, "m_matchEnded").setBoolean(null, true);
		press(KEY_FIRE);
		assertEquals(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, menu());
		assertEquals(1, ((short[]) get(LOGIC, "m_gameCurrentMatchMessage"))[5]);
		assertEquals(((short[]) get(LOGIC, "m_leagueFixtureDates"))[0], field(LOGIC, "m_gameCurrentDate").getShort(null));
	}

	@Test
	public void hiddenEventsPlayTheHalfAtOnce() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		press(KEY_FIRE); // Play
		field(MATCH, "m_hideEvents").setBoolean(null, true);
		// With events hidden, the half plays out at once, so 40 steps suffice; the engine clears
		// the flag when the period ends.
		waitForPeriodEnd(40); // two seconds
		assertFalse(field(MATCH, "m_hideEvents").getBoolean(null));
		assertTrue(((int[]) get(MENUS, "m_workArray"))[Menu01Attributes.M01DEFINE_MATCH_TIME] >= 45);
	}

	@Test
	public void eventsGoToTheScoreAndStatistics() throws Exception {
		kickOffAndStop();
		byte[] lineUp = ((byte[][]) get(LOGIC, "m_matchLineUp"))[0]; // the user's, team 1
		short[][] info = (short[][]) get(MATCH, "m_matchPlayerInfo");
		// Possession decides which side each event flag counts for; team 0 is the user's side
		// here.
		field(MATCH, "m_matchTeamWithPossession").setByte(null, (byte) 0);
		// Clears which player each commentary position has named, so positions pick afresh.
		call(MATCH, "resetCommentaryPlayerList");
		// the goal's line names the player the goal goes to
		field(MATCH, "m_matchCommentaryString").setInt(null, commentaryLine("GOAL! \\0 scores for \\2!"));
		// Packs the event's two positions, 1 in the high byte and 29 in the low: 1 << 8 | 29 =
		// 285; they match the 29 and 1 passed to matchHandleEvent.
		field(MATCH, "m_matchEventPlayers").setInt(null, 1 << 8 | 29);
		call(MENUS, "setMenu", Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, false);
		call(MATCH, "matchHandleEvent", Match.MATCH_EVENT_GOAL_T1 | Match.MATCH_EVENT_SHOT_ON_TARGET, 29, 1);
		// Row 0 of the list holds the slot named for each position of team 1, so position 29 gives
		// the scorer; row 1 at position 1 gives team 2's defender.
		int scorer = ((byte[][]) get(MATCH, "m_commentaryUsedPositionList"))[0][29];
		Object[] texts = (Object[]) get(MENUS, "m_codedTextArray");
		assertEquals("GOAL! " + texts[Menu01Attributes.M01DEFINE_PLAYER_0_NAME_IN_CDTA + scorer] + " scores for Redport United!",
				get(MENUS, "m_commentaryLine").toString());
		int defender = ((byte[][]) get(MATCH, "m_commentaryUsedPositionList"))[1][1];
		assertEquals(1, statistics()[0]);
		assertEquals(1, statistics()[4]);
		short[] events = (short[]) get(MATCH, "m_matchEvents");
		assertEquals(1, intField(MATCH, "m_matchNumEvents"));
		assertEquals(playerId(0, scorer), (events[1] & 0xFF) << 8 | events[2] & 0xFF);
		assertEquals(0, events[3]);
		// Match info is indexed by squad index, lineUp[slot], not by slot; a goal raises the
		// rating by RATING_GOOD_INCREMENT from START_RATING.
		assertEquals(Match.START_RATING + Match.RATING_GOOD_INCREMENT, info[lineUp[scorer]][Match.PLRINFO_RATING]);
		assertEquals(1, info[lineUp[scorer]][Match.PLRINFO_GOALS]);

		// an own goal counts for team 1, and the event names the defender of team 2
		call(MATCH, "matchHandleEvent", Match.MATCH_EVENT_GOAL_T1 | Match.MATCH_EVENT_OWN_GOAL_FLAG, 29, 1);
		assertEquals(2, statistics()[0]);
		// The second entry starts at offset 5: player id at 6 and 7, team at 8.
		assertEquals(playerId(1, defender), (events[6] & 0xFF) << 8 | events[7] & 0xFF);
		assertEquals(1, events[8]);

		// shots, corners and offsides count for the team on the ball, fouls for the other
		call(MATCH, "matchHandleEvent", Match.MATCH_EVENT_SHOT | Match.MATCH_EVENT_CORNER | Match.MATCH_EVENT_OFFSIDE
				| Match.MATCH_EVENT_FOUL, 29, 1);
		// One call with four flags counts each: shots at 2, corners at 10 and offsides at 18 for
		// team 1, fouls at 7 for team 2.
		assertEquals(1, statistics()[2]);
		assertEquals(1, statistics()[10]);
		assertEquals(1, statistics()[18]);
		assertEquals(1, statistics()[7]);
		// Off target is shots less on target: 1 − 1 = 0.
		assertEquals(0, call(MENUS, "matchStatistic", 2, 0)); // off target: one shot, on target
	}

	@Test
	public void cardsAndSendingsOff() throws Exception {
		kickOffAndStop();
		byte[][] other = (byte[][]) get(LOGIC, "m_otherTeamBuffer");
		byte[] lineUp = ((byte[][]) get(LOGIC, "m_matchLineUp"))[1];
		field(MATCH, "m_matchTeamWithPossession").setByte(null, (byte) 0);
		// SET_UP_OFFENDER lets the engine choose the booked player and store his slot in
		// m_offenderindex.
		int yellow = Match.MATCH_EVENT_BOOKING | Match.MATCH_EVENT_ASSIGN_YELLOW | Match.MATCH_EVENT_SET_UP_OFFENDER;
		// Position 5 of team 2 picks the offender, as row 1 of the position list then shows.
		call(MATCH, "matchHandleEvent", yellow, 9, 5);
		int offender = intField(MATCH, "m_offenderindex");
		assertEquals(offender, ((byte[][]) get(MATCH, "m_commentaryUsedPositionList"))[1][5]);
		assertEquals(DataFormat.PLAYER_CARD_YELLOW1, other[lineUp[offender]][DataFormat.PDATA_BOOKINGS]);
		assertEquals(0, other[lineUp[offender]][DataFormat.PDATA_STATUS]);
		assertEquals(1, statistics()[9]);

		// a second yellow sends him off, and commentary names him no more
		call(MATCH, "matchHandleEvent", yellow, 9, 5);
		assertEquals(DataFormat.PLAYER_STATUS_SENT_OFF, other[lineUp[offender]][DataFormat.PDATA_STATUS]);
		short[] events = (short[]) get(MATCH, "m_matchEvents");
		// The list now holds two entries, of kinds 1 and 2; the second names the offender, with
		// team index 1.
		assertEquals(1, events[0]);
		assertEquals(2, events[5]);
		assertEquals(playerId(1, offender), (events[6] & 0xFF) << 8 | events[7] & 0xFF);
		assertEquals(1, events[8]);
		assertNotEquals(offender, call(MATCH, "getPlayerFromCommentaryPosition", 5, 1, field(LOGIC, "m_matchTeam2Formation").getInt(null), false));

		// a straight red for the user's team
		field(MATCH, "m_matchTeamWithPossession").setByte(null, (byte) 1);
		// With team 1 on the ball, the booking falls on the user's side, team index 0, through
		// position 12.
		call(MATCH, "matchHandleEvent", Match.MATCH_EVENT_BOOKING | Match.MATCH_EVENT_ASSIGN_RED | Match.MATCH_EVENT_SET_UP_OFFENDER, 9, 12);
		offender = intField(MATCH, "m_offenderindex");
		byte[][] users = (byte[][]) get(LOGIC, "m_usersTeamBuffer");
		assertEquals(DataFormat.PLAYER_STATUS_SENT_OFF, users[((byte[][]) get(LOGIC, "m_matchLineUp"))[0][offender]][DataFormat.PDATA_STATUS]);
		assertEquals(2, events[10]);
		assertEquals(0, events[13]);
	}

	@Test
	public void endOfPeriodAndMinutes() throws Exception {
		kickOffAndStop();
		statistics()[0] = 2;
		statistics()[1] = 1;
		// Ending period 0 writes the score so far into the friendly's row but leaves the match
		// running.
		call(MATCH, "matchEndPeriod", 0);
		assertFalse(field(MATCH, "m_matchEnded").getBoolean(null));
		short[][] friendlies = (short[][]) get(LOGIC, "m_gamePreSeasonFriendly");
		assertEquals(2, friendlies[0][3]);
		// Starting the next period sets period 1 and clock 45; the state is frozen again at once
		// so the clock stays put.
		call(MATCH, "matchSetState", Match.MATCH_STATE_START_NEXT_PERIOD);
		field(MATCH, "m_matchState").setInt(null, Match.MATCH_STATE_ENDOF_PERIOD);
		assertEquals(1, intField(MATCH, "m_matchPeriod"));
		assertEquals(45, intField(MATCH, "m_matchClock"));
		statistics()[1] = 3;
		call(MATCH, "matchEndPeriod", 1);
		assertTrue(field(MATCH, "m_matchEnded").getBoolean(null));
		assertEquals(3, friendlies[0][4]);

		// each minute on the pitch tires a player by his own stamina; one sent off rests
		byte[] lineUp = ((byte[][]) get(LOGIC, "m_matchLineUp"))[0];
		byte[][] users = (byte[][]) get(LOGIC, "m_usersTeamBuffer");
		short[][] info = (short[][]) get(MATCH, "m_matchPlayerInfo");
		users[lineUp[3]][DataFormat.PDATA_STATUS] = DataFormat.PLAYER_STATUS_SENT_OFF;
		// Fatigue is kept by squad index, so the whole squad's values are copied first.
		short[] before = new short[DataFormat.MAX_PLAYERSPERTEAM];
		for (int k = 0; k < DataFormat.MAX_PLAYERSPERTEAM; k++) {
			before[k] = info[k][Match.PLRINFO_FATIGUE];
		}
		call(MATCH, "onMatchMinute");
		for (int slot = 0; slot < Match.MAX_PLAYERS_ON_PITCH; slot++) {
			int k = lineUp[slot];
			// Each player on the pitch loses 86 − stamina / 2 a minute: stamina 60 gives 86 − 30 =
			// 56; slot 3 loses nothing.
			assertEquals(slot == 3 ? 0 : 86 - (users[k][DataFormat.PSTAT_STAMINA] >> 1), before[k] - info[k][Match.PLRINFO_FATIGUE]);
		}
	}

	@Test
	public void commentaryPositionsToPlayers() throws Exception {
		kickOffAndStop();
		int formation = field(LOGIC, "m_matchTeam1Formation").getInt(null);
		// lines[1] counts defenders and lines[2] midfielders; in 4-4-2, defenders take slots 1 to
		// 4, midfielders 5 to 8, forwards 9 and 10.
		byte[] lines = ((byte[][]) get(LOGIC, "formations"))[formation];
		assertEquals(3, lines[0]); // the user's club plays 4-4-2
		call(MATCH, "resetCommentaryPlayerList");
		assertEquals(0, call(MATCH, "getPlayerFromCommentaryPosition", 0, 0, formation, false));
		int defender = (Integer) call(MATCH, "getPlayerFromCommentaryPosition", 3, 0, formation, false);
		assertTrue(defender >= 1 && defender <= lines[1]);
		// Asking for the same position again gives the same player, since the list remembers him;
		// position 4 then picks a different defender.
		assertEquals(defender, call(MATCH, "getPlayerFromCommentaryPosition", 3, 0, formation, false));
		int other = (Integer) call(MATCH, "getPlayerFromCommentaryPosition", 4, 0, formation, false);
		assertTrue(other != defender && other >= 1 && other <= lines[1]);
		// Positions 20 and 31 fall in the midfield and forward lines.
		int midfielder = (Integer) call(MATCH, "getPlayerFromCommentaryPosition", 20, 0, formation, false);
		assertTrue(midfielder > lines[1] && midfielder <= lines[1] + lines[2]);
		int forward = (Integer) call(MATCH, "getPlayerFromCommentaryPosition", 31, 0, formation, false);
		assertTrue(forward > lines[1] + lines[2] && forward <= 10);
		// the penalty taker of the data, when he is on the pitch
		short taker = ((short[][]) get(MATCH, "m_matchRoles"))[0][Match.ROLE_PENALTY_TAKER];
		int slot = (Integer) call(MATCH, "getPlayerFromCommentaryPosition", 34, 0, formation, false);
		assertEquals(taker, playerId(0, slot));
		field(MATCH, "m_offenderindex").setInt(null, 7);
		assertEquals(7, call(MATCH, "getPlayerFromCommentaryPosition", 41, 0, formation, false));
	}
}
