/*
 * Lays out, as integer constants, the byte positions, record sizes, bit flags and limits used to
 * read and write the game's packed data: league headers and team records, player files and player
 * records, per-player status, booking and sale flags, pitch positions, search results and
 * highlight replay frames. Each record type is given as offsets counted from that record's own
 * first byte plus a size constant, so offsets in one group overlap with those of other groups and
 * only mean something against the right record. Several values are built from others, so related
 * groups must be kept consistent when a field is added or resized.
 */
package com.telrivel;

class DataFormat {
	/**
	 * League header: the name fills bytes 0 to 15, so the team count sits at byte 16, straight
	 * after it.
	 */
	public static final int LDATA_LEAGUE_NAME = 0;
	public static final int LDATA_LEAGUE_NAME_LEN = 16;
	public static final int LDATA_LEAGUE_NUM_TEAMS = 16;
	public static final int LDATA_LEAGUE_DATA = 17;

	/**
	 * 18 is the 16 name bytes plus the count byte at 16 and the data byte at 17.
	 */
	public static final int LDATA_LEAGUE_HEADER_SIZE = 18;

	/**
	 * Team record offsets count from the start of one team record: long name in bytes 0 to 15,
	 * short name in 16 to 23, then the kit colours.
	 */
	public static final int LDATA_TEAM_NAME = 0;
	public static final int LDATA_TEAM_NAME_LEN = 16;
	public static final int LDATA_TEAM_SHORTNAME = 16;
	public static final int LDATA_TEAM_SHORTNAME_LEN = 8;
	/**
	 * Ten colour bytes, 24 to 33: five for the home kit and five for the away kit, each in the
	 * order first shirt colour, second shirt colour, shorts, socks, kit type.
	 */
	public static final int LDATA_TEAM_COLOURS_START = 24;
	public static final int LDATA_TEAM_COLOURS_HOME_SHIRT1 = 24;
	public static final int LDATA_TEAM_COLOURS_HOME_SHIRT2 = 25;
	public static final int LDATA_TEAM_COLOURS_HOME_SHORTS = 26;
	public static final int LDATA_TEAM_COLOURS_HOME_SOCKS = 27;
	public static final int LDATA_TEAM_COLOURS_HOME_KIT_TYPE = 28;
	public static final int LDATA_TEAM_COLOURS_AWAY_SHIRT1 = 29;
	public static final int LDATA_TEAM_COLOURS_AWAY_SHIRT2 = 30;
	public static final int LDATA_TEAM_COLOURS_AWAY_SHORTS = 31;
	public static final int LDATA_TEAM_COLOURS_AWAY_SOCKS = 32;
	public static final int LDATA_TEAM_COLOURS_AWAY_KIT_TYPE = 33;
	/**
	 * Six single-byte team settings, 34 to 39, sit between the colours and the squad list.
	 */
	public static final int LDATA_TEAM_MISC_START = 34;
	public static final int LDATA_STADIUM_CAPACITY = 34;
	public static final int LDATA_NUM_PLAYER = 35;
	public static final int LDATA_TEAM_FORMATION = 36;
	public static final int LDATA_TEAM_OVERALL_RATING = 37;
	public static final int LDATA_TEAM_BADGE_IMAGE = 38;

	public static final int LDATA_TEAM_BADGE_INDEX = 39;

	/**
	 * Squad list: up to MAX_PLAYERSPERTEAM (20) player IDs of BYTES_PER_PLAYER (2) bytes each,
	 * high byte first, filling bytes 40 to 79; player n's high byte is at 40 + 2 * n, e.g. player
	 * 7 at 54 and its low byte at 55.
	 */
	public static final int LDATA_TEAM_PLAYERS_START = 40;
	public static final int LDATA_TEAM_P0_ID_HIGH = 40;
	public static final int LDATA_TEAM_P0_ID_LOW = 41;
	public static final int LDATA_TEAM_P1_ID_HIGH = 42;
	public static final int LDATA_TEAM_P1_ID_LOW = 43;
	public static final int LDATA_TEAM_P2_ID_HIGH = 44;
	public static final int LDATA_TEAM_P2_ID_LOW = 45;
	public static final int LDATA_TEAM_P3_ID_HIGH = 46;
	public static final int LDATA_TEAM_P3_ID_LOW = 47;
	public static final int LDATA_TEAM_P4_ID_HIGH = 48;
	public static final int LDATA_TEAM_P4_ID_LOW = 49;
	public static final int LDATA_TEAM_P5_ID_HIGH = 50;
	public static final int LDATA_TEAM_P5_ID_LOW = 51;
	public static final int LDATA_TEAM_P6_ID_HIGH = 52;
	public static final int LDATA_TEAM_P6_ID_LOW = 53;
	public static final int LDATA_TEAM_P7_ID_HIGH = 54;
	public static final int LDATA_TEAM_P7_ID_LOW = 55;
	public static final int LDATA_TEAM_P8_ID_HIGH = 56;
	public static final int LDATA_TEAM_P8_ID_LOW = 57;
	public static final int LDATA_TEAM_P9_ID_HIGH = 58;
	public static final int LDATA_TEAM_P9_ID_LOW = 59;
	public static final int LDATA_TEAM_P10_ID_HIGH = 60;
	public static final int LDATA_TEAM_P10_ID_LOW = 61;
	public static final int LDATA_TEAM_P11_ID_HIGH = 62;
	public static final int LDATA_TEAM_P11_ID_LOW = 63;
	public static final int LDATA_TEAM_P12_ID_HIGH = 64;
	public static final int LDATA_TEAM_P12_ID_LOW = 65;
	public static final int LDATA_TEAM_P13_ID_HIGH = 66;
	public static final int LDATA_TEAM_P13_ID_LOW = 67;
	public static final int LDATA_TEAM_P14_ID_HIGH = 68;
	public static final int LDATA_TEAM_P14_ID_LOW = 69;
	public static final int LDATA_TEAM_P15_ID_HIGH = 70;
	public static final int LDATA_TEAM_P15_ID_LOW = 71;
	public static final int LDATA_TEAM_P16_ID_HIGH = 72;
	public static final int LDATA_TEAM_P16_ID_LOW = 73;
	public static final int LDATA_TEAM_P17_ID_HIGH = 74;
	public static final int LDATA_TEAM_P17_ID_LOW = 75;
	public static final int LDATA_TEAM_P18_ID_HIGH = 76;
	public static final int LDATA_TEAM_P18_ID_LOW = 77;
	public static final int LDATA_TEAM_P19_ID_HIGH = 78;
	public static final int LDATA_TEAM_P19_ID_LOW = 79;

	/**
	 * Set-piece takers and the captain are held as player IDs in the same high-then-low two-byte
	 * form as the squad list.
	 */
	public static final int LDATA_TEAM_FREEKICK_TAKER_ID_HIGH = 80;
	public static final int LDATA_TEAM_FREEKICK_TAKER_ID_LOW = 81;
	public static final int LDATA_TEAM_CORNERKICK_TAKER_ID_HIGH = 82;
	public static final int LDATA_TEAM_CORNERKICK_TAKER_ID_LOW = 83;
	public static final int LDATA_TEAM_PENALTYKICK_TAKER_ID_HIGH = 84;
	public static final int LDATA_TEAM_PENALTYKICK_TAKER_ID_LOW = 85;
	public static final int LDATA_TEAM_CAPTAIN_ID_HIGH = 86;
	public static final int LDATA_TEAM_CAPTAIN_ID_LOW = 87;

	/**
	 * 88 = 40 bytes of names, colours and settings + 40 bytes of squad IDs + 8 bytes of taker and
	 * captain IDs.
	 */
	public static final int LDATA_TEAM_SIZE = 88;

	// total bytes per player (for using on pdata below)
	public static final int BYTES_PER_PLAYER = 2;

	public static final int MAX_POOL_PLAYER_PER_TEAM = 3;

	public static final int MAX_TEAMS_PER_LEAGUE = 24;

	// kit constants defined
	public static final int KIT_TYPE_PLAIN = 0;
	public static final int KIT_TYPE_STRIPES = 1;
	public static final int KIT_TYPE_SLEEVES = 2;

	/**
	 * A squad holds 14 to 20 players; the upper bound matches the 20 ID slots that start at
	 * LDATA_TEAM_PLAYERS_START.
	 */
	public static final int MAX_PLAYERSPERTEAM = 20;
	public static final int MIN_PLAYERSPERTEAM = 14;

	public static final int INITIAL_NUM_PER_TEAM = 14;

	/**
	 * Works out as 14 - 1 = 13, the zero-based index of the fourteenth squad slot.
	 */
	public static final int PLAYER_POOL_START_POS = (MIN_PLAYERSPERTEAM - 1);

	// pfile flags defined below
	public static final int PFILE_FLAG_LENGTH4 = 0x01;
	/**
	 * The four LENGTH flags are the separate bits 1, 2, 4 and 8 and NEEDS_DOT is 0x20, so each can
	 * be tested on its own with a bitwise AND.
	 */
	public static final int PFILE_FLAG_LENGTH8 = 0x02;
	public static final int PFILE_FLAG_LENGTH12 = 0x04;
	public static final int PFILE_FLAG_LENGTH16 = 0x08;
	public static final int PFILE_FLAG_NEEDS_DOT = 0x20;

	/**
	 * Player file header: two 16-bit counts, each stored high byte first, filling the 4 header
	 * bytes.
	 */
	public static final int PFILE_TOTAL_PLAYERS_HIGH_BITS = 0;
	public static final int PFILE_TOTAL_PLAYERS_LOW_BITS = 1;
	public static final int PFILE_TOTAL_PLAYERS_PER_FILE_HIGH_BITS = 2;
	public static final int PFILE_TOTAL_PLAYERS_PER_FILE_LOW_BITS = 3;
	public static final int PFILE_HEADER_SIZE = 4;
	public static final int PFILE_FLAG_BYTE = 0;
	public static final int PFILE_DATA_LENGTH = 8;

	/**
	 * Country info begins with a one-byte country count; within an entry the name length is at
	 * offset 0 and the name starts at offset 1.
	 */
	public static final int COUNTRYINFO_NUM_COUNTRIES = 0;
	public static final int COUNTRYINFO_HEADER_SIZE = 1;
	public static final int COUNTRYINFO_NAME_LENGTH = 0;
	public static final int COUNTRYINFO_NAME = 1;

	/**
	 * Player record, 34 bytes: name in 0 to 15, eight stat bytes in 16 to 23, fixed details in 24
	 * to 27, and the in-game values from 28 to 33.
	 */
	public static final int PDATA_PLAYER_NAME = 0;
	public static final int PDATA_PLAYER_NAME_LEN = 16;
	public static final int PDATA_PLAYER_STAT_1 = 16;
	public static final int PDATA_PLAYER_STAT_2 = 17;
	public static final int PDATA_PLAYER_STAT_3 = 18;
	public static final int PDATA_PLAYER_STAT_4 = 19;
	public static final int PDATA_PLAYER_STAT_5 = 20;
	public static final int PDATA_PLAYER_STAT_6 = 21;
	public static final int PDATA_PLAYER_STAT_7 = 22;
	public static final int PDATA_PLAYER_STAT_8 = 23;
	public static final int PDATA_PLAYER_DEFAULT_POS = 24;
	public static final int PDATA_PLAYER_NATIONALITY = 25;
	public static final int PDATA_PLAYER_AGE = 26;
	public static final int PDATA_PLAYER_EST_VALUE = 27;
	public static final int PDATA_DYNAMIC_STATS_START = 28;
	public static final int PDATA_PLAYER_FATIGUE = 28;
	public static final int PDATA_PLAYER_RATING = 29;
	public static final int PDATA_BOOKINGS = 30;
	public static final int PDATA_STATUS = 31;
  public static final int PDATA_MORALE = 32;
  public static final int PDATA_FORM = 33;
  public static final int PDATA_PLAYER_STRUCT_SIZE = 34;


	public static final int BASE_STAT_PTS = 5;
	public static final int BASE_AGE = 16;
	public static final int MAXIMUM_STAT_VALUE = 140;
 
	public static final int NUM_PLAYER_STATS = 7;

	// player stats defined below
	public static final int PSTAT_SHOOTING = 16;
	/**
	 * These equal PDATA_PLAYER_STAT_1 to _8 (16 to 23), so they index straight into a player
	 * record rather than counting from zero.
	 */
	public static final int PSTAT_HEADING = 17;
	public static final int PSTAT_PASSING = 18;
	public static final int PSTAT_TACKLING = 19;
	public static final int PSTAT_CREATIVITY = 20;
	public static final int PSTAT_TECHNIQUE = 21;
	public static final int PSTAT_SPEED = 22;
	public static final int PSTAT_STAMINA = 23;

	// goalkeeper stats share the same offsets as the outfield stats
	public static final int GKSTAT_POSITIONING = 16;
	public static final int GKSTAT_REFLEXES = 17;
	public static final int GKSTAT_REACTIONS = 18;
	public static final int GKSTAT_SPEED = 19;
	public static final int GKSTAT_HANDLING = 20;
	public static final int GKSTAT_DIVING = 21;
	public static final int GKSTAT_COMPOSURE = 22;
	public static final int GKSTAT_STAMINA = 23;

	// pdata in-game (non-static) status bits
	public static final int PLAYER_STATUS_ACTIVE = 0x00;
	public static final int PLAYER_STATUS_INJURED = 0x01;
	public static final int PLAYER_STATUS_SUSPENDED = 0x02;
	public static final int PLAYER_STATUS_SENT_OFF = 0x04;
	/**
	 * 0x03 is the INJURED and SUSPENDED bits together, while SENT_OFF stays the separate bit 0x04.
	 */
	public static final int PLAYER_STATUS_OUT = 0x03;

	// use these to discover if player is eligible to play in current match, or
	// in next match
	public static final int IN_MATCH_STATUS_FLAG = 0x07;
	/**
	 * IN_MATCH_STATUS_FLAG (0x07) masks the three low status bits; ONE_MATCH_BAN works out to 2 <<
	 * 2 = 0x08 and THREE_MATCH_BAN to 3 << 3 = 0x18, both above that mask.
	 */
	public static final int ONE_MATCH_BAN = (PLAYER_STATUS_SUSPENDED << 2);
	public static final int THREE_MATCH_BAN = (PLAYER_STATUS_OUT << 3);

	// PDATA_BOOKINGS values
	public static final int PLAYER_NO_CARDS = 0x00;
	/**
	 * Card values are single bits, 1, 2 and 4, so a first yellow, a second yellow and a red can be
	 * held together in one PDATA_BOOKINGS byte; IN_GAME_BOOKINGS_FLAG (0x07) covers all three.
	 */
	public static final int PLAYER_CARD_YELLOW1 = 0x01;
	public static final int PLAYER_CARD_YELLOW2 = 0x02;
	public static final int PLAYER_CARD_RED = 0x04;

	// bookings flag for in-game notebook
	public static final int IN_GAME_BOOKINGS_FLAG = 0x07;

	public static final int MAX_YELLOW_CARDS_FOR_BAN = 5;

	/**
	 * Morale and form are capped at 100; morale starts at 70, above the upper threshold of 60, and
	 * form starts at 50.
	 */
	public static final byte BASE_MORALE = 70;
	public static final byte BASE_FORM   = 50;
	public static final byte MAX_MORALE  = 100;
	public static final byte MAX_FORM    =	100;
	public static final byte MORALE_THRESHOLD_LOW     = 40;
 	public static final byte MORALE_THRESHOLD_HIGH    = 60; 	
  

  // player positions
	public static final int PP_GK = 0;
	/**
	 * Positions run goalkeeper, then the back, midfield and striker lines, each in right, centre,
	 * left order, giving 0 to 9, with substitutes at 10.
	 */
	public static final int PP_RB = 1;
	public static final int PP_CB = 2;
	public static final int PP_LB = 3;
	public static final int PP_RM = 4;
	public static final int PP_CM = 5;
	public static final int PP_LM = 6;
	public static final int PP_RS = 7;
	public static final int PP_CS = 8;
	public static final int PP_LS = 9;
	public static final int PP_SUB = 10;
	// not really a position (resting, injured, suspended) - must be highest
	// value
	public static final int PP_RES = 11;

	// league identifiers - for player sales, promotion/relegation etc.
	public static final int ENGLISH_LEAGUE = 0;
	public static final int FRENCH_LEAGUE = 1;
	public static final int GERMAN_LEAGUE = 2;
	public static final int ITALIAN_LEAGUE = 3;
	public static final int SPANISH_LEAGUE = 4;

	// league codes
	public static final int TOP_LEAGUE = 0;
	public static final int LOWER_LEAGUE = 1;

	// if bit 7 is set in a team namestring length byte,
	// long name, short name and players are same as preceding line
	public static final int SAME_TEAM_NAME_FLAG = 0x80;

	/**
	 * Per-player info is one flag byte, and the three defined flags are the separate bits 1, 2 and
	 * 4.
	 */
	public static final int PLAYERINFO_FLAGS = 0;
	public static final int PLAYERINFO_STRUCT_SIZE = 1;
	// defined flags
	public static final int PLAYER_NOT_FOR_SALE_FLAG = 0x01;
	public static final int PLAYER_BEEN_BIDDED_FLAG = 0x02;
	public static final int PLAYER_NOT_IN_ORIGINAL_TEAM_FLAG = 0x04;

	// player search and selection structure
	public static final int SEARCH_PLAYER_NAME = 0;
	/**
	 * Search result record, 21 bytes: 16-byte name, one estimated value byte, a two-byte player ID
	 * high byte first, then a club byte and a league byte.
	 */
	public static final int SEARCH_PLAYER_NAME_LEN = 16;
	public static final int SEARCH_PLAYER_EST_VALUE = 16;
	public static final int SEARCH_PLAYER_ID_HI = 17;
	public static final int SEARCH_PLAYER_ID_LO = 18;
	public static final int SEARCH_PLAYER_CLUB_ID = 19;
	public static final int SEARCH_PLAYER_LEAGUE_ID = 20;
	public static final int SEARCH_PLAYER_STRUCT_SIZE = 21;

	// Fixture and budget data offsets and lengths
	public static final int INITIAL_FUNDS_LENGTH = 3;
	public static final int INITIAL_SPONSORSHIP_LENGTH = 3;
	public static final int YEARLY_CALENDAR_LENGTH = 12;
	public static final int DAY_PREFIX_LENGTH = 10;
	public static final int PRESEASON_FIXTURE_DATE_LENGTH = 3;
	public static final int LEAGUE_FIXTURE_DATE_LENGTH = 46;

	public static final int NO_OF_TEAM_COLOURS = 64;
	public static final int MATCHPERIOD_TIMELIST_LENGTH = 5;
	public static final int MATCHPERIOD_STARTTIME_LENGTH = 5;
	public static final int BALL_POSITION_LOOKUP_LENGTH = 54;
	public static final int PLAYER_TYPE_MAP_LENGTH = 11;

	// formation view data
	public static final int NO_OF_FORMATIONS_POSITIONS = 121;
	public static final int NO_OF_FORMATIONS = 12;
	public static final int NO_OF_DATA_PER_FORMATION = 6;
	public static final int NO_OF_DATA_PER_FORMATION_LINK = 50;
	

	// INFO FOR HIGHLIGHT FILE
	public static final int HIGHLIGHT_FRAME_INDICATOR = 0xAAFFFFFF;
	/**
	 * Both markers have the top bit set, so as Java ints they are negative: 0xAAFFFFFF and -1.
	 */
	public static final int HIGHLIGHT_FRAME_INDICATOR_OLD = 0xFFFFFFFF;

	/**
	 * Recorded ball and player entries share their first four slots (X, Y, Z, flags); from slot 4
	 * the ball holds frame and direction (6 slots in all), while a player holds animation,
	 * direction and state (10 slots in all).
	 */
	public static final int REC_OBJECT_X = 0;
	public static final int REC_OBJECT_Y = 1;
	public static final int REC_OBJECT_Z = 2;
	public static final int REC_OBJECT_FLAGS = 3;
	public static final int REC_BALL_FRAME = 4;
	public static final int REC_BALL_DIR = 5;
	public static final int REC_BALL_DATA_SIZE = 6;
	public static final int REC_PLAYER_ANIM_SEQ = 4;
	public static final int REC_PLAYER_ANIM_COUNT = 5;
	public static final int REC_PLAYER_ANIM_FRAME = 6;
	public static final int REC_PLAYER_DIR = 7;
	public static final int REC_PLAYER_DESIRED_DIR = 8;
	public static final int REC_PLAYER_STATE = 9;
	public static final int REC_PLAYER_DATA_SIZE = 10;

	/**
	 * Highlight frame layout: the marker, scroll and camera values and match state fill slots 0 to
	 * 6, the ball record fills 7 to 12, so team data starts at 7 + 6 = 13.
	 */
	public static final int HIGHLIGHT_FRAME_MARKER = 0;
	public static final int HIGHLIGHT_SCROLL_X = 1;
	public static final int HIGHLIGHT_SCROLL_Y = 2;
	public static final int HIGHLIGHT_CAMERA_TARGET_RENDER_X = 3;
	public static final int HIGHLIGHT_CAMERA_TARGET_RENDER_Y = 4;
	public static final int HIGHLIGHT_MATCH_STATE = 5;
	public static final int HIGHLIGHT_MATCH_SUBSTATE = 6;
	public static final int HIGHLIGHT_BALL = 7;
	public static final int HIGHLIGHT_BALL_X = HIGHLIGHT_BALL + REC_OBJECT_X;
	public static final int HIGHLIGHT_BALL_Y = HIGHLIGHT_BALL + REC_OBJECT_Y;
	public static final int HIGHLIGHT_BALL_Z = HIGHLIGHT_BALL + REC_OBJECT_Z;
	public static final int HIGHLIGHT_BALL_FLAGS = HIGHLIGHT_BALL
			+ REC_OBJECT_FLAGS;
	public static final int HIGHLIGHT_BALL_FRAME = HIGHLIGHT_BALL
			+ REC_BALL_FRAME;
	public static final int HIGHLIGHT_BALL_DIR = HIGHLIGHT_BALL + REC_BALL_DIR;
	public static final int HIGHLIGHT_TEAM_DATA = HIGHLIGHT_BALL
			+ REC_BALL_DATA_SIZE;
	/**
	 * 13 + 22 * 10 = 233 slots per frame, one REC_PLAYER_DATA_SIZE record for each of 22 players.
	 */
	public static final int HIGHLIGHT_DATA_SIZE = HIGHLIGHT_TEAM_DATA + (22 * REC_PLAYER_DATA_SIZE); 
}
