/*
 * Drives the league season of the running game, reading and writing its static state through
 * GameTest's reflection helpers. Each test begins with play(), which starts a fresh game, presses
 * Play and freezes the first friendly, so later steps can move the date and call the game's logic
 * directly while the match clock stands still. One test walks a round from kick-off through the
 * week's results and the table to the next match. The others check the double round-robin
 * fixtures, strength-driven results with the table's order, and the pre-match value worked out
 * from table places.
 */
package com.telrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The league season: a round from its kick-off to the table, then the rules of the fixtures, the table and the pre-match situation. */
public class LeagueTest extends GameTest {

	/**
	 * Class names are kept as strings because field and call look each class up in the MIDlet's
	 * class loader, while constants such as Match.MATCH_STATE_ENDOF_PERIOD come from the test's
	 * own classpath.
	 */
	private static final String MATCH = "com.telrivel.Match";
	private static final String LOGIC = "com.telrivel.GameLogic";
	private static final String MENUS = "com.telrivel.XMLMenuSystem";

	/**
	 * Returns the game's own table array, one row per club, so replacing a row here changes what
	 * the game's logic reads next.
	 */
	private short[][] table() throws Exception {
		return (short[][]) get(LOGIC, "m_gameLeagueTable");
	}

	/** Starts the game, presses Play and stops the clock of the first friendly. */
	private void play() throws Exception {
		start(null, "en-GB");
		waitForState(MainFrame.STATE_MENUS);
		((int[]) get(MENUS, "m_globalArray"))[Menu01Attributes.M01DEFINE_G_GAME_SPEED] = 2; // fast
		press(KEY_FIRE); // Play
		// The end-of-period state halts the friendly's clock; the pause gives the game loop time
		// to run with it before the test changes more state.
		field(MATCH, "m_matchState").setInt(null, Match.MATCH_STATE_ENDOF_PERIOD);
		Thread.sleep(200);
	}

	@Test
	public void aLeagueRoundFromKickOffToTheTable() throws Exception {
		play();
		// after the last friendly, fire goes on to the first round
		short[][] friendlies = (short[][]) get(LOGIC, "m_gamePreSeasonFriendly");
		// Index 2 holds the last friendly's date; with m_matchEnded set as well, the frozen
		// friendly counts as that last one, and as finished.
		field(LOGIC, "m_gameCurrentDate").setShort(null, friendlies[2][GameLogic.FRIENDLY_DATE]);
		field(MATCH, "m_matchEnded").setBoolean(null, true);
		press(KEY_FIRE);
		short[] dates = (short[]) get(LOGIC, "m_leagueFixtureDates");
		assertEquals(dates[0], field(LOGIC, "m_gameCurrentDate").getShort(null));
		waitForPeriodEnd();
		short[][] fixtures = (short[][]) get(LOGIC, "m_gameLeagueFixtures");
		// Round 0 fills the first teams / 2 fixture rows: with six clubs, rows 0 to 2, each
		// already scored by half time.
		int perRound = table().length / 2;
		for (int k = 0; k < perRound; k++) {
			assertTrue(fixtures[k][GameLogic.FIXTURE_HOME_GOALS] >= 0);
		}
		assertEquals(0, table()[0][GameLogic.TABLE_PLAYED]); // nothing counts before full time
		press(KEY_FIRE);
		waitForPeriodEnd();

		// the week's results: every fixture of the round, the user's with the match's score
		press(KEY_FIRE);
		assertEquals(Menu01Attributes.M01MENU_M_WEEKLYRESULTSMENU, menu());
		byte[] statistics = (byte[]) get(LOGIC, "m_matchStatistics");
		int[] total = new int[GameLogic.TABLE_POINTS + 1];
		for (int k = 0; k < perRound; k++) {
			assertTrue(fixtures[k][GameLogic.FIXTURE_HOME_GOALS] >= 0 && fixtures[k][GameLogic.FIXTURE_AWAY_GOALS] >= 0);
			// Club 0 is the user's club, so its fixture must carry the live match score, home
			// goals in statistics[0] and away goals in statistics[1].
			if (fixtures[k][GameLogic.FIXTURE_HOME] == 0 || fixtures[k][GameLogic.FIXTURE_AWAY] == 0) {
				assertEquals(statistics[0], fixtures[k][GameLogic.FIXTURE_HOME_GOALS]);
				assertEquals(statistics[1], fixtures[k][GameLogic.FIXTURE_AWAY_GOALS]);
			}
			total[GameLogic.TABLE_FOR] += fixtures[k][GameLogic.FIXTURE_HOME_GOALS] + fixtures[k][GameLogic.FIXTURE_AWAY_GOALS];
		}

		// the table: each club played once, and its totals add up
		press(KEY_FIRE);
		assertEquals(Menu01Attributes.M01MENU_M_LEAGUETABLE, menu());
		int[] sums = new int[GameLogic.TABLE_POINTS + 1];
		for (short[] row : table()) {
			assertEquals(1, row[GameLogic.TABLE_PLAYED]);
			assertEquals(1, row[GameLogic.TABLE_WON] + row[GameLogic.TABLE_DRAWN] + row[GameLogic.TABLE_LOST]);
			// Three points for a win and one for a draw: one win gives 3, one draw gives 1.
			assertEquals(3 * row[GameLogic.TABLE_WON] + row[GameLogic.TABLE_DRAWN], row[GameLogic.TABLE_POINTS]);
			for (int column = 0; column < sums.length; column++) {
				sums[column] += row[column];
			}
		}
		// Each win is another club's loss, and every goal is one club's for and the other's
		// against, so both column sums equal the round's goal total.
		assertEquals(sums[GameLogic.TABLE_WON], sums[GameLogic.TABLE_LOST]);
		assertEquals(total[GameLogic.TABLE_FOR], sums[GameLogic.TABLE_FOR]);
		assertEquals(total[GameLogic.TABLE_FOR], sums[GameLogic.TABLE_AGAINST]);

		// fire goes on to the next round's match
		press(KEY_FIRE);
		assertEquals(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, menu());
		assertEquals(dates[1], field(LOGIC, "m_gameCurrentDate").getShort(null));
	}

	@Test
	public void theFixturesMeetEveryPairTwiceOneRoundAWeek() throws Exception {
		play();
		short[][] fixtures = (short[][]) get(LOGIC, "m_gameLeagueFixtures");
		int teams = table().length;
		// A double round robin: with six clubs, 2 × 5 = 10 rounds.
		assertEquals(2 * (teams - 1), call(LOGIC, "gameNumRounds"));
		int[][] met = new int[teams][teams];
		for (int round = 0; round < 2 * (teams - 1); round++) {
			boolean[] plays = new boolean[teams];
			for (int k = 0; k < teams / 2; k++) {
				// Rows are stored round after round, teams / 2 a round: with six clubs, fixture 1
				// of round 2 is row 2 × 6 / 2 + 1 = 7.
				short[] fixture = fixtures[round * teams / 2 + k];
				for (int side = GameLogic.FIXTURE_HOME; side <= GameLogic.FIXTURE_AWAY; side++) {
					assertTrue(!plays[fixture[side]]);
					plays[fixture[side]] = true;
				}
				met[fixture[GameLogic.FIXTURE_HOME]][fixture[GameLogic.FIXTURE_AWAY]]++;
			}
		}
		for (int home = 0; home < teams; home++) {
			for (int away = 0; away < teams; away++) {
				// Each ordered home-away pair occurs exactly once, so every two clubs meet twice,
				// once at each ground, and no club meets itself.
				assertEquals(home == away ? 0 : 1, met[home][away]);
			}
		}
		// the season ends after its last round
		field(LOGIC, "m_gameCurrentDate").setShort(null, ((short[]) get(LOGIC, "m_leagueFixtureDates"))[2 * (teams - 1) - 1]);
		// With the date on the last round's date, moving on ends the season and returns to the
		// main menu.
		call(LOGIC, "gameNextMatch");
		assertEquals(call(MENUS, "mainMenu"), menu());
	}

	@Test
	public void resultsByStrengthAndTheTableOrder() throws Exception {
		play();
		// a club with no strength never scores
		field(LOGIC, "m_gameCurrentDate").setShort(null, ((short[]) get(LOGIC, "m_leagueFixtureDates"))[0]);
		byte[] league = ((byte[][]) get(LOGIC, "m_leagueInfo"))[0];
		short[][] fixtures = (short[][]) get(LOGIC, "m_gameLeagueFixtures");
		int weak = fixtures[1][GameLogic.FIXTURE_HOME];
		// Round 0's date is current, and row 1 is a round 0 fixture; its home club's overall
		// rating is set to 0.
		league[GameLogic.teamOffset(weak) + DataFormat.LDATA_TEAM_OVERALL_RATING] = 0;
		// (short) 0 boxes to Short, which call maps to a short parameter.
		call(LOGIC, "gameCalculateCurrentWeeklyFixtureResults", (short) 0, false);
		call(LOGIC, "gameCalculateCurrentWeeklyFixtureResults", (short) 0, true);
		assertEquals(0, fixtures[1][GameLogic.FIXTURE_HOME_GOALS]);
		assertEquals(fixtures[1][GameLogic.FIXTURE_AWAY_GOALS], table()[weak][GameLogic.TABLE_AGAINST]);

		// points, then goal difference, then goals scored
		short[][] table = table();
		// Rows read played, won, drawn, lost, for, against, points. Club 3 leads on 7 points;
		// among the 6-point clubs, 2 has difference +3, while 0 and 1 both have +2 and 0 goes
		// ahead on 5 goals to 4; then 5 on 1 point and 4 on 0.
		table[0] = new short[] { 3, 2, 0, 1, 5, 3, 6 };
		table[1] = new short[] { 3, 2, 0, 1, 4, 2, 6 };
		table[2] = new short[] { 3, 2, 0, 1, 4, 1, 6 };
		table[3] = new short[] { 3, 2, 1, 0, 2, 1, 7 };
		table[4] = new short[] { 3, 0, 0, 3, 0, 6, 0 };
		table[5] = new short[] { 3, 0, 1, 2, 1, 3, 1 };
		assertArrayEquals(new int[] { 3, 2, 0, 1, 5, 4 }, (int[]) call(LOGIC, "gameLeagueOrder"));
	}

	@Test
	public void thePreMatchSituationFromTheTable() throws Exception {
		play();
		short[][] table = table();
		assertEquals(0, call(LOGIC, "gameGenerateResultMessages", true)); // before the first round
		for (int team = 0; team < table.length; team++) {
			// in table order 0, 1, ..., 5
			table[team] = new short[] { 1, 0, 0, 0, 0, 0, (short) (10 - team) };
		}
		// both in the top three places, three places apart, and further
		int[][] matches = { { 0, 2 }, { 0, 3 }, { 5, 1 } };
		// Points run from 10 down to 5, so club n sits in place n: the pairs 0 and 2, 0 and 3, 5
		// and 1 are two, three and four places apart.
		int[] expected = { 10, 9, 0 };
		for (int i = 0; i < matches.length; i++) {
			field(LOGIC, "m_matchTeam1").setByte(null, (byte) matches[i][0]);
			field(LOGIC, "m_matchTeam2").setByte(null, (byte) matches[i][1]);
			assertEquals("teams " + matches[i][0] + " and " + matches[i][1], expected[i], call(LOGIC, "gameGenerateResultMessages", true));
		}
	}
}
