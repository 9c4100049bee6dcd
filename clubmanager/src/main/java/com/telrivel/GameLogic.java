package com.telrivel;

import com.ea.sdk.SDKUtils;

/**
* The career: the game's data (leagues and teams, players, fixture dates,
* formations), the user's club and its pre-season friendlies, and the set-up
* of each match that Match plays.
*/
class GameLogic {

	/** The country names and commentary lines of each language, in the order of the languages. */
	private static final String[] COUNTRY_FILES = { "/country_en.bin", "/country_br.bin", "/country_co.bin" };
	/**
	 * Both arrays are indexed by SDKUtils.getCurrentLanguage(), so each needs an entry for every
	 * index it returns, in the same order.
	 */
	private static final String[] COMMENTARY_FILES = { "/export_en.fmx", "/export_br.fmx", "/export_co.fmx" };

	/** Goals and cards a match can hold. */
	private static final int MAX_MATCH_EVENTS = 64;

	/** A player's fatigue at kick-off, on the scale of Match.m_matchPlayerInfo. */
	private static final short FATIGUE_FRESH = 10000;

	/** Columns of m_gamePreSeasonFriendly; Match keeps the score in 3 and 4. */
	static final int FRIENDLY_LEAGUE = 0;
	static final int FRIENDLY_TEAM = 1;
	static final int FRIENDLY_DATE = 2;

	/** Columns of m_gameLeagueFixtures: the home and away team and their goals, -1 before kick-off. */
	static final int FIXTURE_HOME = 0;
	static final int FIXTURE_AWAY = 1;
	static final int FIXTURE_HOME_GOALS = 2;
	static final int FIXTURE_AWAY_GOALS = 3;

	/** Columns of m_gameLeagueTable. */
	static final int TABLE_PLAYED = 0;
	static final int TABLE_WON = 1;
	static final int TABLE_DRAWN = 2;
	static final int TABLE_LOST = 3;
	static final int TABLE_FOR = 4;
	static final int TABLE_AGAINST = 5;
	static final int TABLE_POINTS = 6;

	/** Goal chances a team has in each half of a fixture that is not shown. */
	private static final int CHANCES_PER_HALF = 3;
	/** Per cent chance of a goal from each, when both teams are as strong. */
	private static final int GOAL_PERCENT = 22;

	// the data
	static byte[][] m_leagueInfo;
	static short m_gameTotalPlayers;
	static byte[] m_loadedPlayer;
	static byte[] m_playersInfo;
	static byte[][] m_playerSearchViewData;
	static short[] m_playerSearchResults;
	static short[] m_preSeasonFixtureDates;
	static short[] m_leagueFixtureDates;
	static byte[] m_initialFunds;
	static byte[] m_initialSponsorship;
	static byte[] m_gameYearlyCalendar;
	static int[] m_teamColourList;
	static byte[] playerTypeMap;
	static byte[][] formations;

	// the career
	static int m_gameLeagueID;
	static int m_gameTeamID;
	static int m_gameNumSeason;
	static short m_gameCurrentDate;
	/** Per friendly: the opponent's league and team, the date, and the score (team 1, team 2). */
	static short[][] m_gamePreSeasonFriendly;
	/**
	 * The fixtures of the user's league, round by round, a round a week on the
	 * league dates: FIXTURE_* columns.
	 */
	static short[][] m_gameLeagueFixtures;
	/** The user's league's table, by team: TABLE_* columns. */
	static short[][] m_gameLeagueTable;
	static byte[][] m_usersTeamBuffer;
	static byte[][] m_otherTeamBuffer;

	// tactics and training of the user's club
	static int m_tacticsTackling = 2; // neither harder nor softer
	static int m_tacticsPassing;
	static int m_strategy = 1; // with the default training and passing its bias is small
	static byte[] m_trainingInfo = new byte[16];
	static byte[] m_trainingBonus = new byte[40];
	static boolean[] cheatActive = new boolean[9];

	// the match
	static byte m_matchTeam1;
	static byte m_matchTeam2;
	static byte m_matchTeam1LeagueId;
	static byte m_matchTeam2LeagueId;
	static int m_matchTeam1Formation;
	static int m_matchTeam2Formation;
	static int m_matchType;
	/** [3]/[4] the home kit type of team 1/2, [5] the match kind, [6]/[7] the kit (team code) of team 1/2. */
	static short[] m_gameCurrentMatchMessage = new short[8];
	/** The home and away club's home shirt colours, indices of m_teamColourList (GameRender's crowd). */
	static int homeTeamColourID;
	static int awayTeamColourID;
	/** Highlights sets it to 1 (the match) when a highlight ends; nothing reads it. */
	static int m_gameState;
	/** Squad index of each line-up slot: [0] the user's side, [1] the other. */
	static byte[][] m_matchLineUp;
	static byte[] m_matchStatistics;

	/** Loads the data every match needs. */
	static void gameLoadData() {
		Match.matchLoadMiscData("/misc.bin");
		Match.matchLoadCommentaryTreeData("/treedata.fmx");
		Match.initialisePlayerData();
		// u8 number of leagues, then each league as it is kept in memory
		byte[] data = DDFile.loadFileBytes("/leagueandteamdata.bin");
		// The count is a signed byte, so at most 127 leagues can be read.
		m_leagueInfo = new byte[data[0]][];
		int offset = 1;
		for (int league = 0; league < m_leagueInfo.length; league++) {
			// the league ends where a club after its last would start
			m_leagueInfo[league] = new byte[teamOffset(data[offset + DataFormat.LDATA_LEAGUE_NUM_TEAMS])];
			System.arraycopy(data, offset, m_leagueInfo[league], 0, m_leagueInfo[league].length);
			offset += m_leagueInfo[league].length;
		}
	}

	/** A new career with the first club of the data, from its first pre-season friendly. */
	static void gameNewCareer() {
		int language = SDKUtils.getCurrentLanguage();
		Match.matchLoadCountryData(COUNTRY_FILES[language]);
		XMLMenuSystem.m_commentary = DDFile.loadFileBytes(COMMENTARY_FILES[language]);
		Match.m_gameMode = 0;
		m_gameNumSeason = 0;
		m_gameLeagueID = 0;
		m_gameTeamID = 0;
		// the friendlies are against the clubs of the next league
		m_gamePreSeasonFriendly = new short[m_preSeasonFixtureDates.length][];
		for (int i = 0; i < m_gamePreSeasonFriendly.length; i++) {
			// Opponent i is team i of the next league, wrapping to league 0 after the last one.
			// With a single league it is the user's own league. The next league needs at least as
			// many teams as there are pre-season dates. The score stays -1, -1 until the match is
			// played.
			m_gamePreSeasonFriendly[i] = new short[] { (short) ((m_gameLeagueID + 1) % m_leagueInfo.length), (short) i,
					m_preSeasonFixtureDates[i], -1, -1 };
		}
		int numTeams = m_leagueInfo[m_gameLeagueID][DataFormat.LDATA_LEAGUE_NUM_TEAMS];
		gameMakeLeagueFixtures(numTeams);
		m_gameLeagueTable = new short[numTeams][TABLE_POINTS + 1];
		gameStartFriendly(0);
	}

	/** Plays the friendly of that row on its date, at home for the even rows. */
	private static void gameStartFriendly(int friendly) {
		m_gameCurrentDate = m_gamePreSeasonFriendly[friendly][FRIENDLY_DATE];
		// gameSetUpMatch copies this into m_matchType, so it must be set before the call: 0 is a
		// friendly, 1 a league match.
		m_gameCurrentMatchMessage[5] = 0;
		int league = m_gamePreSeasonFriendly[friendly][FRIENDLY_LEAGUE];
		int team = m_gamePreSeasonFriendly[friendly][FRIENDLY_TEAM];
		if (friendly % 2 == 0) {
			gameSetUpMatch(m_gameLeagueID, m_gameTeamID, league, team, 0);
		} else {
			gameSetUpMatch(league, team, m_gameLeagueID, m_gameTeamID, 1);
		}
	}

	/**
	 * Every club meets every other at home and away, one round a week: the
	 * circle method, the last club staying while the others turn round it,
	 * for an even number of clubs. The second half of the season is the
	 * first with home and away swapped.
	 */
	private static void gameMakeLeagueFixtures(int numTeams) {
		// This needs an even count of at least 2. With 4 teams the rounds are 0-3, 1-2; 3-1, 2-0;
		// 2-3, 0-1, and every pair meets once.
		int rounds = numTeams - 1;
		int perRound = numTeams / 2;
		// With 20 teams this gives 2 * 19 * 10 = 380 fixtures.
		m_gameLeagueFixtures = new short[2 * rounds * perRound][];
		for (int round = 0; round < rounds; round++) {
			for (int k = 0; k < perRound; k++) {
				int home = k == 0 ? rounds : (round + k) % rounds;
				int away = (round + rounds - k) % rounds;
				if (k == 0 && round % 2 == 0) {
					// the staying club plays at home and away in turn
					home = away;
					away = rounds;
				}
				m_gameLeagueFixtures[round * perRound + k] = new short[] { (short) home, (short) away, -1, -1 };
				// Round rounds + round repeats this round with home and away swapped.
				m_gameLeagueFixtures[(rounds + round) * perRound + k] = new short[] { (short) away, (short) home, -1, -1 };
			}
		}
	}

	/** Fixtures in each round of the user's league. */
	static int gameFixturesPerRound() {
		// This relies on the table having one row per team, as gameNewCareer makes it.
		return m_gameLeagueTable.length / 2;
	}

	/** Rounds of the user's league's season. */
	static int gameNumRounds() {
		return m_gameLeagueFixtures.length / gameFixturesPerRound();
	}

	/** The league round on the current date, or -1 when there is none. */
	static int gameCurrentRound() {
		for (int round = 0; round < gameNumRounds(); round++) {
			// Only a date equal to the current one matches.
			if (gameCompareDates(m_leagueFixtureDates[round], m_gameCurrentDate) == 1) {
				return round;
			}
		}
		return -1;
	}

	/** Plays the user's fixture of a league round on its date. */
	private static void gameStartLeagueMatch(int round) {
		m_gameCurrentDate = m_leagueFixtureDates[round];
		m_gameCurrentMatchMessage[5] = 1;
		// Each club plays once per round, so exactly one fixture here sets up the match.
		for (int k = round * gameFixturesPerRound(); k < (round + 1) * gameFixturesPerRound(); k++) {
			short[] fixture = m_gameLeagueFixtures[k];
			if (fixture[FIXTURE_HOME] == m_gameTeamID) {
				gameSetUpMatch(m_gameLeagueID, m_gameTeamID, m_gameLeagueID, fixture[FIXTURE_AWAY], 0);
			} else if (fixture[FIXTURE_AWAY] == m_gameTeamID) {
				gameSetUpMatch(m_gameLeagueID, fixture[FIXTURE_HOME], m_gameLeagueID, m_gameTeamID, 1);
			}
		}
	}

	/**
	 * The first match after the current date: a friendly, then the league
	 * rounds; after the last round, back to the main menu.
	 */
	static void gameNextMatch() {
		for (int i = 0; i < m_gamePreSeasonFriendly.length; i++) {
			// Only strictly later dates count, so the current date's match is not replayed.
			// Friendlies are taken in row order and all come before any league round, whatever the
			// dates.
			if (gameCompareDates(m_gamePreSeasonFriendly[i][FRIENDLY_DATE], m_gameCurrentDate) == 2) {
				gameStartFriendly(i);
				return;
			}
		}
		for (int round = 0; round < gameNumRounds(); round++) {
			if (gameCompareDates(m_leagueFixtureDates[round], m_gameCurrentDate) == 2) {
				gameStartLeagueMatch(round);
				return;
			}
		}
		XMLMenuSystem.setMenu(XMLMenuSystem.mainMenu(), false);
	}

	/**
	 * Sets up a match and kicks off.
	 * 
	 * @param userTeam
	 *            0 when the user's club is team 1 (at home), 1 when it is team 2
	 */
	private static void gameSetUpMatch(int league1, int team1, int league2, int team2, int userTeam) {
		Match.init();
		Match.m_matchCommentaryTable = new short[Match.MATCH_MESSAGE_HEADER_SIZE + 71 * Match.MATCH_MESSAGE_ENTRY_LENGTH];
		Match.m_commentaryUsedPositionList = new byte[2][Match.NO_COMMENTARY_POSITIONS];
		Match.m_fairometer = new short[Match.FAIROMETER_NUM_NODES];
		// Five shorts per event, with room for MAX_MATCH_EVENTS.
		Match.m_matchEvents = new short[5 * MAX_MATCH_EVENTS];
		Match.m_matchNumEvents = 0;
		Match.m_matchPlayerInfo = new short[DataFormat.MAX_PLAYERSPERTEAM][Match.PLRINFO_DATA_SIZE];
		m_matchStatistics = new byte[20];
		m_matchTeam1LeagueId = (byte) league1;
		m_matchTeam1 = (byte) team1;
		m_matchTeam2LeagueId = (byte) league2;
		m_matchTeam2 = (byte) team2;
		m_matchType = m_gameCurrentMatchMessage[5];
		m_matchTeam1Formation = m_leagueInfo[league1][teamOffset(team1) + DataFormat.LDATA_TEAM_FORMATION];
		m_matchTeam2Formation = m_leagueInfo[league2][teamOffset(team2) + DataFormat.LDATA_TEAM_FORMATION];
		m_gameCurrentMatchMessage[3] = m_leagueInfo[league1][teamOffset(team1) + DataFormat.LDATA_TEAM_COLOURS_HOME_KIT_TYPE];
		m_gameCurrentMatchMessage[4] = m_leagueInfo[league2][teamOffset(team2) + DataFormat.LDATA_TEAM_COLOURS_HOME_KIT_TYPE];
		// league * 24 + team: league 1, team 3 gives 27.
		m_gameCurrentMatchMessage[6] = (short) (league1 * DataFormat.MAX_TEAMS_PER_LEAGUE + team1);
		m_gameCurrentMatchMessage[7] = (short) (league2 * DataFormat.MAX_TEAMS_PER_LEAGUE + team2);
		homeTeamColourID = m_leagueInfo[league1][teamOffset(team1) + DataFormat.LDATA_TEAM_COLOURS_HOME_SHIRT1];
		awayTeamColourID = m_leagueInfo[league2][teamOffset(team2) + DataFormat.LDATA_TEAM_COLOURS_HOME_SHIRT1];
		Match.m_userTeam = userTeam;
		Match.m_hideEvents = false;
		m_matchLineUp = new byte[2][DataFormat.MAX_PLAYERSPERTEAM];
		for (int t = 0; t < 2; t++) {
			int league = t == 0 ? league1 : league2;
			int team = t == 0 ? team1 : team2;
			// The squad buffer follows the match team (0 home, 1 away), while the line-up row
			// follows the user: row 0 is always the user's side.
			byte[][] squad = Match.getTeamsBuffer(t);
			Match.loadTeamPlayers(squad, m_leagueInfo, league, team);
			for (int k = 0; k < squad.length; k++) {
				// fresh, no cards, middling morale
				squad[k][DataFormat.PDATA_PLAYER_FATIGUE] = 100;
				squad[k][DataFormat.PDATA_BOOKINGS] = 0;
				squad[k][DataFormat.PDATA_STATUS] = 0;
				squad[k][DataFormat.PDATA_MORALE] = 50;
			}
			gameSelectLineUp(m_matchLineUp[t == userTeam ? 0 : 1], squad, m_leagueInfo[league], team);
			Match.m_matchRoles[t] = Match.getSetPieceTakers((short) league, (short) team);
		}
		int formation = userTeam == 0 ? m_matchTeam1Formation : m_matchTeam2Formation;
		// Rating and fatigue are reset for every slot. Target ratings are set only for the user's
		// side and are stored by squad index, not by slot.
		for (int slot = 0; slot < DataFormat.MAX_PLAYERSPERTEAM; slot++) {
			Match.m_matchPlayerInfo[slot][Match.PLRINFO_RATING] = Match.START_RATING;
			Match.m_matchPlayerInfo[slot][Match.PLRINFO_FATIGUE] = FATIGUE_FRESH;
			int squadIndex = m_matchLineUp[0][slot];
			if (squadIndex >= 0) {
				Match.m_matchPlayerInfo[squadIndex][Match.PLRINFO_RATING_TARGET] = (short) Match.playerCalculateTargetRating(
						m_usersTeamBuffer[squadIndex], getPlayerTypeFromTeamFormation(formation, slot));
			}
		}
		XMLMenuSystem.setUpMatchScreen();
		Match.m_matchPeriod = -1;
		Match.matchSetState(Match.MATCH_STATE_START_NEXT_PERIOD);
		XMLMenuSystem.setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, false);
	}

	/**
	 * Fills the slots of the formation with the squad: each slot takes the
	 * free player who fits its position best, the first of them when several
	 * fit as well; the rest are the substitutes. Slots beyond the squad stay -1.
	 */
	private static void gameSelectLineUp(byte[] lineUp, byte[][] squad, byte[] league, int team) {
		// The squad must have at least size rows, and the formation at least lineUp.length
		// positions.
		int size = league[teamOffset(team) + DataFormat.LDATA_NUM_PLAYER];
		byte[] positions = Match.m_formationLineup[league[teamOffset(team) + DataFormat.LDATA_TEAM_FORMATION]];
		boolean[] used = new boolean[size];
		for (int slot = 0; slot < lineUp.length; slot++) {
			int pick = -1;
			for (int k = 0; k < size; k++) {
				// Only a strictly better fit replaces the pick, so among equal fits the earlier
				// squad player wins.
				if (!used[k] && (pick < 0 || gameFitsPosition(squad[k], positions[slot]) > gameFitsPosition(squad[pick], positions[slot]))) {
					pick = k;
				}
			}
			lineUp[slot] = (byte) pick;
			if (pick >= 0) {
				used[pick] = true;
			}
		}
	}

	/** How well a player fits a position: 2 it is his own, 1 it is of his type, 0 else. */
	private static int gameFitsPosition(byte[] player, int position) {
		int own = player[DataFormat.PDATA_PLAYER_DEFAULT_POS];
		// Both positions index playerTypeMap, so every stored position must lie within it.
		return own == position ? 2 : (playerTypeMap[own] == playerTypeMap[position] ? 1 : 0);
	}

	/** Where a club's record starts in its league's data. */
	static int teamOffset(int team) {
		// Team 3 starts at 18 + 88 * 3 = 282.
		return DataFormat.LDATA_LEAGUE_HEADER_SIZE + DataFormat.LDATA_TEAM_SIZE * team;
	}

	/** The line-up of a team of the match. */
	private static byte[] getTeamLineUp(byte leagueId, byte teamId) {
		// Any team that is not team 1 of the match is taken as team 2.
		int team = leagueId == m_matchTeam1LeagueId && teamId == m_matchTeam1 ? 0 : 1;
		return m_matchLineUp[team == Match.m_userTeam ? 0 : 1];
	}

	/** The global id of the player in a line-up slot of a team of the match. */
	static int getTeamPlayerId(byte leagueId, byte teamId, int slot) {
		// The id is read high byte first, matching the P*_ID_HIGH/LOW layout. As a short, ids from
		// 32768 up come out negative.
		return DDLUtility.MAKE_SHORT_BIG_ENDIAN(m_leagueInfo[leagueId], teamOffset(teamId)
				+ DataFormat.LDATA_TEAM_PLAYERS_START + DataFormat.BYTES_PER_PLAYER * getTeamLineUp(leagueId, teamId)[slot]);
	}

	/** The line-up slot (0..10) of a player of a team of the match, or -1 when he is not on the pitch. */
	static int getTeamPlayerIndex(byte leagueId, byte teamId, short playerId) {
		for (int slot = 0; slot < Match.MAX_PLAYERS_ON_PITCH; slot++) {
			if (getTeamPlayerId(leagueId, teamId, slot) == playerId) {
				return slot;
			}
		}
		return -1;
	}

	/** 0 goalkeeper, 1 defender, 2 midfielder, 3 forward, 4 the player's own. */
	static int getPlayerTypeFromTeamFormation(int formation, int slot) {
		return playerTypeMap[Match.m_formationLineup[formation][slot]];
	}

	static int getPlayerTypeFromPositionId(byte[] player) {
		return playerTypeMap[player[DataFormat.PDATA_PLAYER_DEFAULT_POS]];
	}

	/** The commentary position of the team in possession in an entry's players. */
	static int MATCH_MESSAGE_PLAYER_TEAM1(int players) {
		return players & 0xFF;
	}

	/** The commentary position of the other team in an entry's players. */
	static int MATCH_MESSAGE_PLAYER_TEAM2(int players) {
		return (players >> 8) & 0xFF;
	}

	/** 0 when the first date is earlier, 1 when the dates are the same, 2 when it is later. */
	static int gameCompareDates(int date1, int date2) {
		// Callers test 1 for the same day and 2 for a later one.
		return date1 < date2 ? 0 : (date1 == date2 ? 1 : 2);
	}

	/**
	 * The pre-match situation of the user's league match from the table: 10
	 * a big game, both clubs in the top CLOSE_LEAGUE_POSITION places; 9 a
	 * close one, at most CLOSE_LEAGUE_POSITION places apart; 0 else, and
	 * before the first round.
	 * 
	 * @param preMatch
	 *            true before the match, as Match asks
	 */
	static int gameGenerateResultMessages(boolean preMatch) {
		// The table holds only the user's league, so this is valid only for a league match. Before
		// the first round, team 1 has played nothing.
		if (m_gameLeagueTable[m_matchTeam1][TABLE_PLAYED] == 0) {
			return 0;
		}
		int[] order = gameLeagueOrder();
		int place1 = 0;
		int place2 = 0;
		// A team that is not found keeps place 0.
		for (int place = 0; place < order.length; place++) {
			if (order[place] == m_matchTeam1) {
				place1 = place;
			} else if (order[place] == m_matchTeam2) {
				place2 = place;
			}
		}
		if (place1 < Match.CLOSE_LEAGUE_POSITION && place2 < Match.CLOSE_LEAGUE_POSITION) {
			return 10;
		}
		return Math.abs(place1 - place2) <= Match.CLOSE_LEAGUE_POSITION ? 9 : 0;
	}

	/**
	 * Plays the other fixtures of the current round of the user's league, a
	 * half at each call, and at full time puts the round's results, the
	 * user's match with them, into the table.
	 */
	static void gameCalculateCurrentWeeklyFixtureResults(short leagueId, boolean fullTime) {
		// gameCurrentRound is -1 on a day without a league round, so call this only on the date of
		// a round.
		int round = gameCurrentRound();
		for (int k = round * gameFixturesPerRound(); k < (round + 1) * gameFixturesPerRound(); k++) {
			short[] fixture = m_gameLeagueFixtures[k];
			int home = fixture[FIXTURE_HOME];
			int away = fixture[FIXTURE_AWAY];
			if (home == m_gameTeamID || away == m_gameTeamID) {
				// Team 1 is the home club in a league match, so statistics 0 and 1 are the home
				// and away goals.
				fixture[FIXTURE_HOME_GOALS] = m_matchStatistics[0];
				fixture[FIXTURE_AWAY_GOALS] = m_matchStatistics[1];
			} else {
				// The half-time call must come first. It replaces the -1 placeholders with 0
				// before adding the first half, and the full-time call adds the second half on
				// top.
				if (!fullTime) {
					fixture[FIXTURE_HOME_GOALS] = 0;
					fixture[FIXTURE_AWAY_GOALS] = 0;
				}
				fixture[FIXTURE_HOME_GOALS] += gamePlayHalf(leagueId, home, away);
				fixture[FIXTURE_AWAY_GOALS] += gamePlayHalf(leagueId, away, home);
			}
			// Each full-time call adds the round to the table again, so make it only once per
			// round.
			if (fullTime) {
				gameAddResult(home, fixture[FIXTURE_HOME_GOALS], fixture[FIXTURE_AWAY_GOALS]);
				gameAddResult(away, fixture[FIXTURE_AWAY_GOALS], fixture[FIXTURE_HOME_GOALS]);
			}
		}
	}

	/** A team's goals in a half against another, its chances weighed by both teams' overall ratings. */
	private static int gamePlayHalf(int leagueId, int team, int other) {
		int rating = m_leagueInfo[leagueId][teamOffset(team) + DataFormat.LDATA_TEAM_OVERALL_RATING];
		int otherRating = m_leagueInfo[leagueId][teamOffset(other) + DataFormat.LDATA_TEAM_OVERALL_RATING];
		int goals = 0;
		for (int chance = 0; chance < CHANCES_PER_HALF; chance++) {
			// The mask keeps the number positive, so the remainder is 0 to 99. Equal ratings give
			// 2 * 22 * r / (2 * r) = 22 per cent; ratings 60 and 40 give 44 * 60 / 100 = 26,
			// rounded down. Two ratings of 0 divide by zero.
			if ((DDMath.getRandom() & 0xFFFF) % 100 < 2 * GOAL_PERCENT * rating / (rating + otherRating)) {
				goals++;
			}
		}
		return goals;
	}

	/** A result in a team's row of the table: 3 points a win, 1 a draw. */
	private static void gameAddResult(int team, int goalsFor, int goalsAgainst) {
		short[] row = m_gameLeagueTable[team];
		row[TABLE_PLAYED]++;
		row[goalsFor > goalsAgainst ? TABLE_WON : (goalsFor == goalsAgainst ? TABLE_DRAWN : TABLE_LOST)]++;
		row[TABLE_FOR] += goalsFor;
		row[TABLE_AGAINST] += goalsAgainst;
		row[TABLE_POINTS] += goalsFor > goalsAgainst ? 3 : (goalsFor == goalsAgainst ? 1 : 0);
	}

	/** The teams in table order: by points, then goal difference, then goals scored. */
	static int[] gameLeagueOrder() {
		// This is an insertion sort. gameRanksAbove is strict, so teams level on all three keys
		// keep their index order.
		int[] order = new int[m_gameLeagueTable.length];
		for (int i = 0; i < order.length; i++) {
			int place = i;
			for (; place > 0 && gameRanksAbove(i, order[place - 1]); place--) {
				order[place] = order[place - 1];
			}
			order[place] = i;
		}
		return order;
	}

	/**
	 * True only when team ranks strictly above other.
	 */
	private static boolean gameRanksAbove(int team, int other) {
		short[] row = m_gameLeagueTable[team];
		short[] otherRow = m_gameLeagueTable[other];
		if (row[TABLE_POINTS] != otherRow[TABLE_POINTS]) {
			return row[TABLE_POINTS] > otherRow[TABLE_POINTS];
		}
		int difference = row[TABLE_FOR] - row[TABLE_AGAINST];
		int otherDifference = otherRow[TABLE_FOR] - otherRow[TABLE_AGAINST];
		if (difference != otherDifference) {
			return difference > otherDifference;
		}
		return row[TABLE_FOR] > otherRow[TABLE_FOR];
	}
}
