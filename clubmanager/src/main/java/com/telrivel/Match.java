/*
 * Simulates a football match as a stream of timed commentary lines. Loaders unpack a binary
 * commentary tree, a misc-data file of tables and packed player records into static arrays. For
 * each period, matchCreateMatchCommentaryTable walks the tree from situation bitmasks and writes
 * one table entry per chosen node, picking among sibling nodes by a stat-weighted random draw.
 * matchUpdate is polled each frame: it dispatches the entry whose time equals the period clock,
 * applies its event bits through matchHandleEvent (statistics, ratings, cards, stored goal and
 * card records), and advances the minute clock. All state is static and shared with GameLogic and
 * XMLMenuSystem, so the misc and tree loaders must run before any table is built;
 * m_matchCommentaryTable, m_matchEvents, m_fairometer, m_commentaryUsedPositionList and
 * m_matchPlayerInfo are never allocated in this class.
 */
package com.telrivel;

class Match
{
    public static final int MIN_NUM_PENALTY_ROUNDS = 5;
    private static final int PENALTIES_SCORE_MAX = 8;
    private static final int MAX_NUM_PENALTY_ROUNDS = 8;
    /**
     * Values for m_matchState; matchSetState runs the side effects of each, and matchUpdate does
     * work only in MATCH_STATE_INPLAY.
     */
    public static final int MATCH_STATE_ENDOF_PERIOD = 0;
    public static final int MATCH_STATE_START_NEXT_PERIOD = 1;
    public static final int MATCH_STATE_INPLAY = 2;
    /**
     * Commentary table layout: three header shorts (entry count, clock time for the next chunk,
     * current possession), then entries of MATCH_MESSAGE_ENTRY_LENGTH shorts; entry i starts at
     * MATCH_MESSAGE_HEADER_SIZE + i * MATCH_MESSAGE_ENTRY_LENGTH, so entry 2 starts at 3 + 16 =
     * 19.
     */
    public static final int MATCH_MESSAGE_HEADER_NUM_ENTRIES = 0;
    public static final int MATCH_MESSAGE_HEADER_NEXT_TIME = 1;
    public static final int MATCH_MESSAGE_HEADER_CURRENT_POSSESSION = 2;
    public static final int MATCH_MESSAGE_HEADER_SIZE = 3;
    /**
     * Offsets inside one entry. The 32-bit event mask is split across EVENT_HI (upper 16 bits) and
     * EVENT_LO (lower 16 bits); EVENT_PLAYERS packs the attacking commentary position in the low
     * byte and the defending one in the high byte; DATA_1 is written only on a table-full marker,
     * where it holds a situation bit number.
     */
    public static final int MATCH_MESSAGE_TIME = 0;
    public static final int MATCH_MESSAGE_TEXT = 1;
    public static final int MATCH_MESSAGE_BALL_POSITION = 2;
    public static final int MATCH_MESSAGE_EVENT_HI = 3;
    public static final int MATCH_MESSAGE_EVENT_LO = 4;
    public static final int MATCH_MESSAGE_EVENT_PLAYERS = 5;
    public static final int MATCH_MESSAGE_POSSESSION = 6;
    public static final int MATCH_MESSAGE_DATA_1 = 7;
    public static final int MATCH_MESSAGE_ENTRY_LENGTH = 8;
    /**
     * Event bits, each a distinct power of two so that one int can carry several;
     * HIGHLIGHT_OUTCOMES equals HIGHLIGHT_GOAL | HIGHLIGHT_CORNER | HIGHLIGHT_SAVED (33554432 +
     * 67108864 + 134217728).
     */
    public static final int MATCH_EVENT_FULL_TIME = 1;
    public static final int MATCH_EVENT_END_OF_PERIOD = 2;
    public static final int MATCH_EVENT_GOAL_T1 = 4;
    public static final int MATCH_EVENT_GOAL_T2 = 8;
    public static final int MATCH_EVENT_SUBSTITUTION = 16;
    public static final int MATCH_EVENT_INJURY = 32;
    public static final int MATCH_EVENT_GAVE_POSSESSION_T1 = 64;
    public static final int MATCH_EVENT_GAVE_POSSESSION_T2 = 128;
    public static final int MATCH_EVENT_FLASHING_TEXT = 256;
    public static final int MATCH_EVENT_BOOKING = 512;
    public static final int MATCH_EVENT_FORCE_SUBSTITUTION = 1024;
    public static final int MATCH_EVENT_SHOT_ON_TARGET = 2048;
    public static final int MATCH_EVENT_CORNER = 4096;
    public static final int MATCH_EVENT_SHOT = 8192;
    public static final int MATCH_EVENT_FOUL = 16384;
    public static final int MATCH_EVENT_OFFSIDE = 32768;
    public static final int MATCH_EVENT_SET_UP_OFFENDER = 65536;
    public static final int MATCH_EVENT_ASSIGN_YELLOW = 131072;
    public static final int MATCH_EVENT_ASSIGN_RED = 262144;
    public static final int MATCH_EVENT_RESET_LINEUP_SELECTION = 524288;
    public static final int MATCH_EVENT_LOAD_PEN_TAKERS = 1048576;
    public static final int MATCH_EVENT_OWN_GOAL_FLAG = 2097152;
    public static final int MATCH_EVENT_DISPLAY_OFF = 4194304;
    public static final int MATCH_EVENT_DISPLAY_ON = 8388608;
    public static final int MATCH_EVENT_HIGHLIGHT_START = 16777216;
    public static final int MATCH_EVENT_HIGHLIGHT_GOAL = 33554432;
    public static final int MATCH_EVENT_HIGHLIGHT_CORNER = 67108864;
    public static final int MATCH_EVENT_HIGHLIGHT_SAVED = 134217728;
    public static final int MATCH_EVENT_HIGHLIGHT_OUTCOMES = 234881024;
    public static final int MATCH_EVENT_HIGHLIGHT_TRIGGER = 268435456;
    /**
     * Bit 29, which addChunkToTable stores pre-shifted as 8192 in EVENT_HI; the dispatcher shifts
     * it back when it rebuilds the 32-bit mask.
     */
    public static final int MATCH_EVENT_RECALCULATE_TABLE = 536870912;
    /**
     * Lower bound passed to CAP_NUMBER_LOW when a child's fairometer slot count is set in
     * matchCreatorChooseChild, so a low-weighted sibling still gets slots.
     */
    public static final int NODE_CHOICE_MIN_NUM_ENTRYS = 2;
    /**
     * Capacity of the candidate array in matchCreatorFindChunk; at most this many root siblings
     * may match one situation.
     */
    public static final int MAX_ROOT_NODES = 40;
    /**
     * Milliseconds between commentary lines, indexed through m_commentarytimearray by the
     * game-speed setting (0 slow, 1 medium, 2 fast).
     */
    public static final int COMMENTARY_SPEED_SLOW = 1700;
    public static final int COMMENTARY_SPEED_MEDIUM = 1000;
    public static final int COMMENTARY_SPEED_FAST = 300;
    /**
     * Delay used in place of the speed-based one while the current event contains a goal bit.
     */
    public static final int COMMENTARY_LENGTH_GOAL = 2000;
    /**
     * Milliseconds per match minute, indexed through m_matchminutetimearray by the same game-speed
     * setting.
     */
    public static final int MINUTE_SPEED_SLOW = 400;
    public static final int MINUTE_SPEED_MEDIUM = 200;
    public static final int MINUTE_SPEED_FAST = 100;
    /**
     * Interval at which matchUpdate toggles m_flashingText while the current event has
     * MATCH_EVENT_FLASHING_TEXT.
     */
    public static final int FLASHING_MILLISECONDS = 300;
    public static final int MAX_PLAYERS_ON_PITCH = 11;
    /**
     * Multiplier that lifts a 0-100 stat onto the rating scale in playerCalculateTargetRating; a
     * stat of 80 becomes 800.
     */
    public static final int CONVERT_STAT_TO_1000 = 10;
    /**
     * Rating bounds and steps used by matchHandleEvent: a goal adds 150 and is capped at 1000, a
     * yellow card subtracts 150 and is floored at 400.
     */
    public static final int MAX_PLAYER_RATING = 1000;
    public static final int MIN_PLAYER_RATING = 400;
    public static final int RATING_MATCH_START_LEVEL = 600;
    public static final int RATING_GOOD_INCREMENT = 150;
    public static final int RATING_BAD_DECREMENT = -150;
    /**
     * Layout of nextsituationtable: two ints per outcome, the next situation mask at offset 0 and
     * the flag bits at offset 1.
     */
    public static final int SITUATION_NEXT = 0;
    public static final int SITUATION_FLAGS = 1;
    public static final int SITUATION_ENTRY_SIZE = 2;
    public static final int SITUATION_FLAG_RESET_COMMENTARY_LIST = 1;
    public static final int FOUL_PERCENT = 100;
    /**
     * Base percentage for the yellow-card roll in getNextSituationFlagFromOutcome, before the
     * tackling-tactics modifier is added.
     */
    public static final int YELLOW_CARD_PERCENT_CRITERIA = 60;
    public static final int RED_CARD_PERCENT_CRITERIA = 75;
    /**
     * Stat level treated as neutral in matchCreatorChooseChild; a child's weight rises or falls
     * with the distance of the player's total stat from it.
     */
    public static final short GOOD_STAT_VALUE = 80;
    public static final int CLOSE_LEAGUE_POSITION = 3;
    public static final int MATCH_FULL_LENGTH = 90;
    public static final int START_RATING = 600;
    /**
     * onMatchMinute drains MAX_FATIGUE_LOSS_PER_MINUTE minus half the player's stamina each
     * minute; stamina 80 gives 86 - 40 = 46.
     */
    public static final int DECREMENT_FATIGUE_LEVEL_PER_MINUTE = 51;
    public static final int MAX_FATIGUE_LOSS_PER_MINUTE = 86;
    /**
     * Indices into the four-element arrays from getSetPieceTakers and the rows of m_matchRoles.
     */
    public static final int ROLE_FREEKICK_TAKER = 0;
    public static final int ROLE_CORNER_TAKER = 1;
    public static final int ROLE_PENALTY_TAKER = 2;
    public static final int ROLE_CAPTAIN = 3;
    /**
     * Columns of m_matchPlayerInfo, which has one row per squad index; the _PREV columns are
     * copied from GOALS and CARDS at the start of every period.
     */
    public static final int PLRINFO_RATING = 0;
    public static final int PLRINFO_RATING_TARGET = 1;
    public static final int PLRINFO_FATIGUE = 2;
    public static final int PLRINFO_FATIGUE_TARGET = 3;
    public static final int PLRINFO_GOALS = 4;
    public static final int PLRINFO_CARDS = 5;
    public static final int PLRINFO_GOALS_PREV = 6;
    public static final int PLRINFO_CARDS_PREV = 7;
    public static final int PLRINFO_DATA_SIZE = 8;
    public static final int PLRINFO_FLAG_RED_CARD = 256;
    public static short[][] m_matchPlayerInfo;
    /**
     * Number of outcome rows in nextsituationtable; the array holds twice this many ints.
     */
    public static final int NEXTSITUATIONTABLE_LEN = 18;
    public static int[] nextsituationtable;
    /**
     * Per-period length and starting minute, filled from the misc data file and indexed by
     * m_matchPeriod.
     */
    private static byte[] m_matchPeriodTimeList;
    private static byte[] m_matchPeriodStartTimeList;
    /**
     * Maps a tree node's ball-position code to a 0-100 pitch position, seen from team 0's side.
     */
    public static byte[] m_ballpositionLookUp;
    public static byte[][] m_formationLineup;
    public static final int NO_COMMENTARY_POSITIONS = 50;
    public static byte[][] m_commentaryPositions;
    /**
     * Per team and commentary position, the lineup index already chosen for that position, or
     * NOT_USED; getPlayerFromCommentaryPosition reuses it so the same position names the same
     * player until the list is reset.
     */
    public static byte[][] m_commentaryUsedPositionList;
    /**
     * Category for each of the 50 commentary positions as read by the switch in
     * getPlayerFromCommentaryPosition: 0 lineup index 0, 1 a defender, 2 a midfielder, 3 a
     * forward, 5 the penalty-taker role; any other value falls to the random outfield fallback.
     */
    public static byte[] m_commentaryPositionsMappedToPlayerType;
    public static int[] m_commentarytimearray;
    public static int[] m_matchminutetimearray;
    public static int m_commentaryPositionsNum;
    public static final int FAIROMETER_NUM_NODES = 100;
    /**
     * Weighted draw buffer for matchCreatorChooseChild: each slot holds a child node id, and a
     * child appears once per unit of weight.
     */
    public static short[] m_fairometer;
    /**
     * Table being dispatched; after every build it refers to the same array as
     * m_matchCommentaryTable, which is why the dispatcher can read the count from one and the
     * entries from the other.
     */
    public static short[] m_matchMessagesQueue;
    /**
     * Index of the next entry to dispatch; reset to 0 whenever a new table is built.
     */
    public static int m_matchMessagesDispatchCounter;
    /**
     * Working possession (0 or 1) while a table is being built, copied back into the table header
     * when a chunk ends.
     */
    public static int m_possession;
    public static int m_gameMode;
    public static int m_commentaryTreeNumNodes;
    public static int m_commentaryTreeRootNodeId;
    /**
     * Lineup indices of the last players named for each side while building; they select the
     * player whose stats weight the next choice.
     */
    public static int m_lastTouchPlayerFromTeamInPossession;
    public static int m_lastTouchPlayerFromTeamWithOutPossession;
    public static int m_matchCommentaryString;
    public static short[] m_matchCommentaryTable;
    public static short[][] m_commentaryTree;
    public static int m_matchState;
    /**
     * Minute at which the current period starts; the shown time is this plus m_matchPeriodClock.
     */
    public static int m_matchClock;
    public static int m_matchPeriod;
    public static int m_matchPeriodClock;
    public static long m_matchMinuteTimer;
    public static int m_matchEvent;
    /**
     * Drawn possession position, eased each update toward m_matchIdealPossessionPosition, which
     * takes the ball position of each dispatched entry.
     */
    public static int m_matchPossessionPosition;
    public static int m_matchIdealPossessionPosition;
    /**
     * Country records, each a length byte followed by that many bytes; the count byte at the start
     * of the file is held apart.
     */
    public static byte[] m_matchCountryInfo;
    public static byte m_matchCountryNumCountries;
    private static int m_currentChunkStart;
    /**
     * Game time of the last dispatched commentary line, compared with the commentary delay.
     */
    private static long m_matchTextCounter;
    public static byte m_flashingText;
    public static long m_flashingTextTimer;
    public static int m_currentEventData;
    public static int m_highlightPitchPos;
    public static int m_highlightStartPlayer;
    public static int m_highlightSituation;
    private static boolean m_shotTaken;
    /**
     * Number of records in m_matchEvents, each five shorts long; matchStoreEvent appends and
     * nothing in this class resets it.
     */
    public static int m_matchNumEvents;
    public static byte m_matchTeamWithPossession;
    public static int m_matchEventPlayers;
    public static short[] m_matchEvents;
    public static byte m_penaltyround;
    public static byte m_matchTeam1Pentaker;
    public static byte m_matchTeam2Pentaker;
    /**
     * Players per pd file, read from the header of file 0; getPlayer divides player ids by it.
     */
    public static int m_playersperfile;
    /**
     * One-file cache for LoadBufferedPlayerFile; the starting id of -1 forces the first load.
     */
    public static int m_currentBufferFileId;
    public static byte[] m_currentBufferFile;
    /**
     * Ball position of the most recently built entry before mirroring for team 1; the card
     * decision treats a value above 80 as a special case.
     */
    public static short m_tempballposition;
    /**
     * Which side (0 or 1) the user controls; it picks row 0 of m_matchLineUp and
     * GameLogic.m_usersTeamBuffer for that side, row 1 and m_otherTeamBuffer for the other.
     */
    public static int m_userTeam;
    /**
     * Set-piece and captain ids per side, [team][ROLE_*]; init allocates it zeroed.
     */
    public static short[][] m_matchRoles;
    /**
     * Set by matchEndPeriod to say whether the period just ended closes the match.
     */
    public static boolean m_matchEnded;
    private static boolean m_crowdPlayed;
    /**
     * Indexed by GameLogic.m_tacticsTackling (0-2). The card modifier shifts the yellow-card
     * threshold; the stat modifier shifts the tackling stat, with the opposite sign.
     */
    private static int[] m_tacklingCardModifier;
    private static short[] m_tacklingStatModifier;
    private static byte[][] m_penaltyTakers;
    /**
     * Commentary positions of the last named players; they persist across entries, so an entry
     * whose node names nobody repeats the previous pair in EVENT_PLAYERS.
     */
    public static int lastplayerpos1;
    public static int lastplayerpos2;
    /**
     * Lineup index of the fouling player, set when an event carries SET_UP_OFFENDER and read by
     * card handling and by commentary position 41.
     */
    public static int m_offenderindex;
    /**
     * While true, matchUpdate runs messages and minutes without waiting for timers and mutes foul
     * and offside sounds; an end-of-period event clears it.
     */
    public static boolean m_hideEvents;
    /**
     * Sentinel for an empty slot in m_commentaryUsedPositionList; a failed lookup returning -1
     * stores the same value, so failure is not remembered.
     */
    public static final int NOT_USED = -1;
    /**
     * Maps a training-info value (0-9) to the column used in the two training-effect tables; it is
     * a permutation of 0-9.
     */
    private static int[] m_trainingIndex;
    /**
     * Bias tables for calculateStrategyBias: rows by formation or by GameLogic.m_strategy, ten
     * columns chosen through m_trainingIndex; m_strategyVsPassing has four columns chosen by the
     * passing tactic.
     */
    public static byte[][] m_formationTrainingEffects;
    public static byte[][] m_strategyTrainingEffects;
    private static byte[][] m_strategyVsPassing;
    
    static {
        Match.m_commentaryPositionsMappedToPlayerType = new byte[] { 0, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 5, 6, 6, 6, 7, 7, 8, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
        Match.m_commentarytimearray = new int[] { COMMENTARY_SPEED_SLOW, COMMENTARY_SPEED_MEDIUM, COMMENTARY_SPEED_FAST };
        Match.m_matchminutetimearray = new int[] { MINUTE_SPEED_SLOW, MINUTE_SPEED_MEDIUM, MINUTE_SPEED_FAST };
        Match.m_commentaryPositionsNum = NO_COMMENTARY_POSITIONS;
        Match.m_matchMessagesDispatchCounter = 0;
        Match.m_matchCommentaryString = 0;
        Match.m_matchEvent = 0;
        Match.m_matchPossessionPosition = 0;
        Match.m_matchIdealPossessionPosition = 0;
        Match.m_matchTextCounter = 0L;
        Match.m_flashingText = 0;
        Match.m_matchEventPlayers = 0;
        Match.m_penaltyround = 0;
        Match.m_currentBufferFileId = -1;
        Match.m_tacklingCardModifier = new int[] { 10, -10, 0 };
        Match.m_tacklingStatModifier = new short[] { -10, 10, 0 };
        Match.m_penaltyTakers = new byte[][] { { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0 }, { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0 } };
        Match.m_offenderindex = 0;
        Match.m_hideEvents = false;
        Match.m_trainingIndex = new int[] { 6, 8, 5, 4, 3, 2, 1, 0, 9, 7 };
        Match.m_formationTrainingEffects = new byte[][] { { 2, 0, 2, 2, 3, 1, 2, 2, 1, 3 }, { 2, 0, 2, 2, 3, 1, -1, 2, 1, -3 }, { -4, 5, 2, 3, 0, 0, -2, 1, 4, -3 }, { -2, 3, 2, -2, 1, -2, -2, 3, 1, -3 }, { -5, 4, 2, 3, 0, -1, 0, 3, -2, 2 }, { 5, 2, 2, 1, 5, 4, 3, -3, 0, 3 }, { 1, 2, 2, 3, 2, 1, 0, 1, -3, 1 }, { 3, 2, 2, 1, 4, 4, 2, 0, -1, -2 }, { 3, 1, 2, -1, 1, 3, -2, -2, 1, 2 }, { 3, 1, 2, -1, 1, 3, -2, 2, 1, -3 }, { 3, 1, 2, -1, 1, 3, 0, -2, 1, 1 }, { 1, 1, 2, -2, 1, 1, -4, 3, -1, 1 } };
        Match.m_strategyTrainingEffects = new byte[][] { { -5, 5, 2, -5, 0, -3, -3, 3, 3, 2 }, { 1, 0, 4, 0, 2, 2, 0, 1, 1, 2 }, { 3, 3, 2, -3, 0, 3, 3, -3, -2, 2 }, { 3, 2, 2, 4, 2, 0, -3, 2, 1, 3 }, { 0, 1, 2, 5, 2, 0, -1, -2, 1, 2 }, { -5, 5, 2, -1, 3, -3, 2, 2, 1, -1 } };
        Match.m_strategyVsPassing = new byte[][] { { 2, -3, -1, 3 }, { 1, 1, 1, 1 }, { 3, -1, 1, -1 }, { 3, 1, 0, -2 }, { 1, 2, 1, -1 }, { 1, -2, -1, 3 } };
    }
    
    /**
     * Resets per-match role ids and highlight state and clears the ended flag; it has to run
     * before each new match.
     */
    public static void init() {
        Match.m_matchRoles = new short[2][4];
        Match.m_highlightPitchPos = 0;
        Match.m_highlightStartPlayer = 0;
        Match.m_matchEnded = false;
    }
    
    /**
     * Looks up the next situation mask for an outcome. For outcome 6 the stored value is replaced:
     * a ball position above 80 gives 32; otherwise a roll of 0-99 below 60 plus the card modifier
     * gives 1024, or 2048 if the offender already holds a yellow; failing the roll gives 2048 when
     * game mode isn't 1 and the current match message type is nonzero, else 1024. With tackling
     * setting 0 the threshold is 70, so a roll of 65 takes the first branch.
     */
    public static int getNextSituationFlagFromOutcome(final int outcome) {
        int nextSituation = Match.nextsituationtable[outcome * SITUATION_ENTRY_SIZE + SITUATION_NEXT];
        if (outcome == 6) {
            int cardModifier = 0;
            if (Match.m_matchTeamWithPossession == Match.m_userTeam) {
                // The modifier applies only when the user's side has possession, so the user's
                // tackling setting changes the card odds for the opposing, fouling side.
                cardModifier = Match.m_tacklingCardModifier[GameLogic.m_tacticsTackling];
            }
            if (Match.m_tempballposition > 80) {
                nextSituation = 32;
            }
            else if ((DDMath.getRandom() & 0xFFFF) % 100 < YELLOW_CARD_PERCENT_CRITERIA + cardModifier) {
                // The offender belongs to the side without possession; m_offenderindex is the
                // value left by the last dispatched event, not one chosen during this build.
                final byte offendingTeam = (byte)(Match.m_matchTeamWithPossession ^ 0x1);
                nextSituation = 1024;
                if ((getTeamsBuffer(offendingTeam)[Match.m_offenderindex][DataFormat.PDATA_BOOKINGS] & DataFormat.PLAYER_CARD_YELLOW1) != 0x0) {
                    DDDebug.msg("!!!!!!!!!!!!!!!!!!!!!!!!!RED CARD1!!!!!!!!!!!!!!!!!!!!!!!!!");
                    nextSituation = 2048;
                }
            }
            else if (Match.m_gameMode != 1 && GameLogic.m_gameCurrentMatchMessage[5] != 0) {
                DDDebug.msg("!!!!!!!!!!!!!!!!!!!!!!!!!RED CARD2!!!!!!!!!!!!!!!!!!!!!!!!!");
                nextSituation = 2048;
            }
            else {
                nextSituation = 1024;
            }
        }
        // Outcomes flagged in the table's top bit also clear the used-position list, so later
        // entries can pick fresh players.
        if ((Match.nextsituationtable[outcome * SITUATION_ENTRY_SIZE + SITUATION_FLAGS] & SITUATION_FLAG_RESET_COMMENTARY_LIST) != 0x0) {
            resetCommentaryPlayerList();
        }
        return nextSituation;
    }
    
    /**
     * Turns a node outcome code into the event mask for the side in possession. Any outcome that
     * loses the ball sets GAVE_POSSESSION for the other side. Outcome 0 for team 1 gives GOAL_T2 |
     * SHOT_ON_TARGET | RESET_LINEUP_SELECTION | HIGHLIGHT_START | HIGHLIGHT_GOAL |
     * GAVE_POSSESSION_T1. Codes with no case return 0.
     */
    public static int getMatchEventFromOutcome(final int outcome, final int team) {
        int events = 0;
        int changesPossession = 0;
        switch (outcome) {
            case 0: {
                if (team == 0) {
                    events |= MATCH_EVENT_GOAL_T1;
                }
                else {
                    events |= MATCH_EVENT_GOAL_T2;
                }
                events |= MATCH_EVENT_SHOT_ON_TARGET;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                events |= MATCH_EVENT_HIGHLIGHT_START;
                events |= MATCH_EVENT_HIGHLIGHT_GOAL;
                changesPossession = 1;
                break;
            }
            // Own goal: the goal is credited to the team passed in, and OWN_GOAL_FLAG tells
            // matchHandleEvent to name a defender of the other side as scorer.
            case 1: {
                if (team == 0) {
                    events |= MATCH_EVENT_GOAL_T1;
                }
                else {
                    events |= MATCH_EVENT_GOAL_T2;
                }
                changesPossession = 1;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                events |= MATCH_EVENT_OWN_GOAL_FLAG;
                break;
            }
            case 2: {
                events |= MATCH_EVENT_SHOT_ON_TARGET;
                events |= MATCH_EVENT_SHOT;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                events |= MATCH_EVENT_HIGHLIGHT_START;
                events |= MATCH_EVENT_HIGHLIGHT_SAVED;
                changesPossession = 1;
                break;
            }
            case 3: {
                changesPossession = 1;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                if (Match.m_shotTaken) {
                    events |= MATCH_EVENT_HIGHLIGHT_START;
                    Match.m_shotTaken = false;
                    break;
                }
                break;
            }
            case 5: {
                DDDebug.msg("!!!!!!!!!!!!!!!CommentaryTreeFormat.NODE_OUTCOME_INJURY!!!!!!!!!!!!!!!");
                events |= MATCH_EVENT_INJURY;
                break;
            }
            case 6: {
                events |= MATCH_EVENT_FOUL;
                events |= MATCH_EVENT_SET_UP_OFFENDER;
                break;
            }
            case 7: {
                events |= MATCH_EVENT_FOUL;
                changesPossession = 1;
                break;
            }
            case 8: {
                changesPossession = 1;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                break;
            }
            case 9: {
                events |= MATCH_EVENT_CORNER;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                if (Match.m_shotTaken) {
                    events |= MATCH_EVENT_HIGHLIGHT_START;
                    events |= MATCH_EVENT_HIGHLIGHT_CORNER;
                    Match.m_shotTaken = false;
                    break;
                }
                break;
            }
            case 12: {
                changesPossession = 1;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                break;
            }
            case 13: {
                events |= MATCH_EVENT_SHOT;
                break;
            }
            case 14: {
                events |= MATCH_EVENT_OFFSIDE;
                events |= MATCH_EVENT_RESET_LINEUP_SELECTION;
                changesPossession = 1;
                break;
            }
            case 15: {
                events |= MATCH_EVENT_BOOKING;
                events |= MATCH_EVENT_ASSIGN_YELLOW;
                events |= MATCH_EVENT_SET_UP_OFFENDER;
                break;
            }
            case 16: {
                events |= MATCH_EVENT_BOOKING;
                events |= MATCH_EVENT_ASSIGN_RED;
                // With cheat 8 active no offender is set, so the red card falls on the player
                // already held in m_offenderindex.
                if (!GameLogic.cheatActive[8]) {
                    events |= MATCH_EVENT_SET_UP_OFFENDER;
                    break;
                }
                break;
            }
        }
        // The ball goes to the side that didn't have it: losing possession as team 0 sets the T2
        // bit.
        if (changesPossession != 0) {
            if (team == 0) {
                events |= MATCH_EVENT_GAVE_POSSESSION_T2;
            }
            else {
                events |= MATCH_EVENT_GAVE_POSSESSION_T1;
            }
        }
        return events;
    }
    
    // Node layout: 0 type, 1 next sibling, 2 first child, 3 flags, 4/5 outcome or situation mask / text,
    // 6 time step, 7 stat bias, 8 stat index, 9 ball position, 10/11 commentary positions.
    public static void matchLoadCommentaryTreeData(final String fileName) {
        // Little-endian file: a node count, the root node id, then per node either 8 bytes (top
        // bit of the first word set: type 1 with child, sibling and flags packed in 10/10/6 bits
        // and a 32-bit situation mask split over fields 4 and 5) or 10 bytes (type 0 with outcome,
        // ball code, bias and two commentary positions, then child, sibling and text, then a
        // 16-bit word of stat index, time step and flags).
        int offset = 0;
        byte[] fileData = DDFile.loadFileBytes(fileName);
        Match.m_commentaryTreeNumNodes = DDLUtility.MAKE_INT_LITTLE_ENDIAN(fileData, offset);
        offset += 4;
        Match.m_commentaryTreeRootNodeId = DDLUtility.MAKE_INT_LITTLE_ENDIAN(fileData, offset);
        offset += 4;
        // Twelve shorts per node, matching the field list above; fields a node type doesn't decode
        // stay 0.
        Match.m_commentaryTree = new short[Match.m_commentaryTreeNumNodes][12];
        for (int i = 0; i < Match.m_commentaryTreeNumNodes; ++i) {
            final int firstWord = DDLUtility.MAKE_INT_LITTLE_ENDIAN(fileData, offset);
            offset += 4;
            // Integer.MIN_VALUE has only bit 31 set, so this tests the node-type bit.
            if ((firstWord & Integer.MIN_VALUE) != 0x0) {
                Match.m_commentaryTree[i][0] = 1;
                Match.m_commentaryTree[i][2] = (short)(firstWord & 0x3FF);
                Match.m_commentaryTree[i][1] = (short)(firstWord >> 10 & 0x3FF);
                Match.m_commentaryTree[i][3] = (short)(firstWord >> 20 & 0x3F);
                final int secondWord = DDLUtility.MAKE_INT_LITTLE_ENDIAN(fileData, offset);
                offset += 4;
                Match.m_commentaryTree[i][4] = (short)(secondWord >> 0 & 0xFFFF);
                Match.m_commentaryTree[i][5] = (short)(secondWord >> 16 & 0xFFFF);
            }
            else {
                Match.m_commentaryTree[i][0] = 0;
                Match.m_commentaryTree[i][4] = (short)(firstWord >> 0 & 0x3F);
                Match.m_commentaryTree[i][9] = (short)(firstWord >> 6 & 0x7F);
                Match.m_commentaryTree[i][7] = (short)(firstWord >> 13 & 0x1F);
                Match.m_commentaryTree[i][10] = (short)(firstWord >> 18 & 0x3F);
                Match.m_commentaryTree[i][11] = (short)(firstWord >> 24 & 0x3F);
                final int secondWord = DDLUtility.MAKE_INT_LITTLE_ENDIAN(fileData, offset);
                offset += 4;
                Match.m_commentaryTree[i][2] = (short)(secondWord >> 0 & 0x3FF);
                Match.m_commentaryTree[i][1] = (short)(secondWord >> 10 & 0x3FF);
                Match.m_commentaryTree[i][5] = (short)(secondWord >> 20 & 0xFFF);
                final short thirdWord = DDLUtility.MAKE_SHORT_LITTLE_ENDIAN(fileData, offset);
                offset += 2;
                Match.m_commentaryTree[i][8] = (short)(thirdWord >> 0 & 0x1F);
                Match.m_commentaryTree[i][6] = (short)(thirdWord >> 5 & 0x1F);
                Match.m_commentaryTree[i][3] = (short)(thirdWord >> 10 & 0x7);
                // All-ones field values mean "none" and become -1, which the walkers test with < 0
                // or >= 0; the text field is 12 bits wide but compared with 1023.
                if (Match.m_commentaryTree[i][5] == 1023) {
                    Match.m_commentaryTree[i][5] = -1;
                }
                if (Match.m_commentaryTree[i][10] == 63) {
                    Match.m_commentaryTree[i][10] = -1;
                }
                if (Match.m_commentaryTree[i][11] == 63) {
                    Match.m_commentaryTree[i][11] = -1;
                }
            }
            // Both node types use 10-bit child and sibling fields, so 1023 maps to -1 for either.
            if (Match.m_commentaryTree[i][2] == 1023) {
                Match.m_commentaryTree[i][2] = -1;
            }
            if (Match.m_commentaryTree[i][1] == 1023) {
                Match.m_commentaryTree[i][1] = -1;
            }
        }
        // Dropping the reference lets the collector reclaim the raw file buffer once the tree is
        // unpacked.
        fileData = null;
        System.gc();
    }
    
    /**
     * Appends a five-short record: event type (0 goal, 1 yellow, 2 red as called from
     * matchHandleEvent), player id high and low bytes, team, minute. Each value is cast to byte
     * first, so stored values are sign-extended; player id 200 has a low byte stored as -56, and
     * readers must mask with 0xFF. The array needs room for 5 * (count + 1) shorts.
     */
    public static void matchStoreEvent(final int eventType, final int playerId, final int team, final int minute) {
        final int base = Match.m_matchNumEvents * 5;
        Match.m_matchEvents[base + 0] = (byte)eventType;
        Match.m_matchEvents[base + 1] = (byte)(playerId >> 8 & 0xFF);
        Match.m_matchEvents[base + 2] = (byte)(playerId & 0xFF);
        Match.m_matchEvents[base + 3] = (byte)team;
        Match.m_matchEvents[base + 4] = (byte)minute;
        ++Match.m_matchNumEvents;
    }
    
    /**
     * Builds the commentary table for m_matchPeriod from startClock. Chunks are appended until the
     * header clock reaches the period length or a chunk reports the table full (-1); the do-while
     * always adds at least one chunk. A forced end-of-period chunk follows, and its last entry
     * gets END_OF_PERIOD. With period length 45 and start 0, chunks are added until the next time
     * is at least 45.
     */
    public static short[] matchCreateMatchCommentaryTable(final byte[][] team1Players, final byte[][] team2Players, final short startClock, final int situation, final short possession, final short matchType, final int team1Formation, final int team2Formation) {
        final short periodLength = Match.m_matchPeriodTimeList[Match.m_matchPeriod];
        final short randomisedPeriodLength = (short)(periodLength + (DDMath.getRandom() & 0xFF) % 3);
        Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NUM_ENTRIES] = 0;
        Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NEXT_TIME] = startClock;
        Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_CURRENT_POSSESSION] = possession;
        int nextSituation = situation;
        do {
            nextSituation = addChunkToTable(Match.m_matchCommentaryTable, team1Players, team2Players, nextSituation, team1Formation, team2Formation);
        } while (Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NEXT_TIME] < periodLength && nextSituation != -1);
        DDDebug.msg("Add end of period chunk");
        addChunkToTable(Match.m_matchCommentaryTable, team1Players, team2Players, getEndOfPeriodSituation(Match.m_matchCommentaryTable, matchType), team1Formation, team2Formation);
        // Index of the final entry: with 20 entries this is 3 + 19 * 8 = 155.
        final int lastEntry = MATCH_MESSAGE_HEADER_SIZE + (Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NUM_ENTRIES] - 1) * MATCH_MESSAGE_ENTRY_LENGTH;
        Match.m_matchCommentaryTable[lastEntry + MATCH_MESSAGE_EVENT_LO] |= MATCH_EVENT_END_OF_PERIOD;
        // The first entry's text and players are loaded right away so the screen has a line before
        // the first dispatch; the event is cleared so nothing is applied twice.
        Match.m_matchCommentaryString = Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_SIZE + MATCH_MESSAGE_TEXT];
        Match.m_matchEventPlayers = Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_SIZE + MATCH_MESSAGE_EVENT_PLAYERS];
        Match.m_matchEvent = 0;
        Match.m_flashingText = 0;
        DDDebug.msg(new StringBuffer().append("Table length:").append(Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NUM_ENTRIES]).toString());
        // Building resolves players into the used-position list; clearing it lets dispatch-time
        // lookups start fresh.
        resetCommentaryPlayerList();
        return Match.m_matchCommentaryTable;
    }
    
    /**
     * Adds the goals queued in a table to the current score from GameLogic.m_matchStatistics; the
     * incoming contents of score are overwritten. An entry counts for team 0 if it has GOAL_T1,
     * otherwise for team 1 if it has GOAL_T2.
     */
    public static byte[] getScoreFromMatchTable(final short[] table, final byte[] score) {
        score[0] = GameLogic.m_matchStatistics[0];
        score[1] = GameLogic.m_matchStatistics[1];
        for (int i = 0; i < table[MATCH_MESSAGE_HEADER_NUM_ENTRIES]; ++i) {
            final int events = (table[MATCH_MESSAGE_HEADER_SIZE + i * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_EVENT_HI] & 0xFFFF) << 16 | (table[MATCH_MESSAGE_HEADER_SIZE + i * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_EVENT_LO] & 0xFFFF);
            if ((events & MATCH_EVENT_GOAL_T1) != 0x0) {
                ++score[0];
            }
            else if ((events & MATCH_EVENT_GOAL_T2) != 0x0) {
                ++score[1];
            }
        }
        return score;
    }
    
    /**
     * Picks the situation mask for the closing chunk: 268435456 after periods 0 and 2, 536870912
     * after period 1, and 0 for any other period.
     */
    public static int getEndOfPeriodSituation(final short[] table, final int matchType) {
        final byte[] score = getScoreFromMatchTable(table, new byte[] { GameLogic.m_matchStatistics[0], GameLogic.m_matchStatistics[1] });
        int situation = 0;
        if (Match.m_matchPeriod == 0 || Match.m_matchPeriod == 2) {
            situation = 268435456;
        }
        else if (Match.m_matchPeriod == 1) {
            situation = 536870912;
        }
        return situation;
    }
    
    /**
     * Appends one chunk: picks a root node for the situation, then repeatedly chooses a child and
     * writes it as an entry until a chosen node has no children. The root itself writes nothing.
     * Each entry takes the running clock before the node's time step is added. Returns the next
     * situation from the last outcome, or -1 when the table filled. Entries stop at 70, so the
     * table must hold at least 3 + 70 * 8 = 563 shorts.
     */
    public static int addChunkToTable(final short[] table, final byte[][] team1Players, final byte[][] team2Players, int situation, final int team1Formation, final int team2Formation) {
        final short startEntries = table[MATCH_MESSAGE_HEADER_NUM_ENTRIES];
        short numEntries = startEntries;
        Match.m_possession = table[MATCH_MESSAGE_HEADER_CURRENT_POSSESSION];
        short clock = table[MATCH_MESSAGE_HEADER_NEXT_TIME];
        short situationBit;
        // Finds the lowest set bit from bit 1 upward, for the table-full marker; 1024 gives 10,
        // and a mask with only bit 0 set runs to 31.
        for (situationBit = 1; (situation >> situationBit & 0x1) == 0x0 && situationBit < 31; ++situationBit) {
        }
        short node = (short)matchCreatorFindChunk(situation);
        do {
            int lineUpIndex = 1;
            // Row 0 of m_matchLineUp belongs to the user's side, whichever of team 0 and team 1
            // that is.
            if (Match.m_possession == Match.m_userTeam) {
                lineUpIndex = 0;
            }
            final int entry = MATCH_MESSAGE_HEADER_SIZE + numEntries * MATCH_MESSAGE_ENTRY_LENGTH;
            if (Match.m_lastTouchPlayerFromTeamInPossession < 0) {
                DDDebug.msg("Invalid player id in addChunkToTable()");
                Match.m_lastTouchPlayerFromTeamInPossession = 0;
            }
            byte[] playerData;
            int attackingFormation;
            int defendingFormation;
            if (Match.m_possession == 0) {
                // Lineup index to squad index to player record; the last-touch player's stats
                // weight the next choice.
                playerData = team1Players[GameLogic.m_matchLineUp[lineUpIndex][Match.m_lastTouchPlayerFromTeamInPossession]];
                attackingFormation = team1Formation;
                defendingFormation = team2Formation;
            }
            else {
                playerData = team2Players[GameLogic.m_matchLineUp[lineUpIndex][Match.m_lastTouchPlayerFromTeamInPossession]];
                attackingFormation = team2Formation;
                defendingFormation = team1Formation;
            }
            if (Match.m_commentaryTree[node][2] >= 0) {
                node = (short)matchCreatorChooseChild(node, playerData, attackingFormation);
                table[entry + MATCH_MESSAGE_TIME] = clock;
                table[entry + MATCH_MESSAGE_TEXT] = Match.m_commentaryTree[node][5];
                table[entry + MATCH_MESSAGE_BALL_POSITION] = (Match.m_tempballposition = Match.m_ballpositionLookUp[Match.m_commentaryTree[node][9]]);
                table[entry + MATCH_MESSAGE_EVENT_PLAYERS] = 0;
                table[entry + MATCH_MESSAGE_POSSESSION] = (short)Match.m_possession;
                int events = getMatchEventFromOutcome(Match.m_commentaryTree[node][4], Match.m_possession);
                clock += Match.m_commentaryTree[node][6];
                // Either of the two low node flag bits makes the line flash.
                if ((Match.m_commentaryTree[node][3] & 0x3) != 0x0) {
                    events |= MATCH_EVENT_FLASHING_TEXT;
                }
                table[entry + MATCH_MESSAGE_EVENT_HI] = 0;
                table[entry + MATCH_MESSAGE_EVENT_LO] = 0;
                table[entry + MATCH_MESSAGE_EVENT_HI] |= (short)(events >> 16 & 0xFFFF);
                table[entry + MATCH_MESSAGE_EVENT_LO] |= (short)(events >> 0 & 0xFFFF);
                if (Match.m_commentaryTree[node][10] >= 0) {
                    Match.lastplayerpos1 = Match.m_commentaryTree[node][10];
                    // Positions are masked to 0-255 before lookup; the resolved lineup index
                    // becomes the player whose stats drive the next choice.
                    Match.m_lastTouchPlayerFromTeamInPossession = getPlayerFromCommentaryPosition(Match.m_commentaryTree[node][10] & 0xFF, Match.m_possession, attackingFormation, true);
                }
                if (Match.m_commentaryTree[node][11] >= 0) {
                    Match.lastplayerpos2 = Match.m_commentaryTree[node][11];
                    Match.m_lastTouchPlayerFromTeamWithOutPossession = getPlayerFromCommentaryPosition(Match.m_commentaryTree[node][11] & 0xFF, Match.m_possession ^ 0x1, defendingFormation, true);
                }
                table[entry + MATCH_MESSAGE_EVENT_PLAYERS] |= (short)(Match.lastplayerpos1 & 0xFF);
                table[entry + MATCH_MESSAGE_EVENT_PLAYERS] |= (short)((Match.lastplayerpos2 & 0xFF) << 8);
                // Positions are stored from team 0's side, so for team 1 they are mirrored: 30
                // becomes 70.
                if (Match.m_possession == 1) {
                    table[entry + MATCH_MESSAGE_BALL_POSITION] = (short)(100 - table[entry + MATCH_MESSAGE_BALL_POSITION]);
                }
                // In period 4 the ball never changes sides through GAVE_POSSESSION bits.
                if (Match.m_matchPeriod != 4) {
                    if ((events & MATCH_EVENT_GAVE_POSSESSION_T1) != 0x0) {
                        Match.m_possession = 0;
                    }
                    else if ((events & MATCH_EVENT_GAVE_POSSESSION_T2) != 0x0) {
                        Match.m_possession = 1;
                    }
                }
                situation = getNextSituationFlagFromOutcome(Match.m_commentaryTree[node][4]);
                ++numEntries;
                if (numEntries >= 70) {
                    // Table full: replace this chunk with a request to rebuild the table from its situation
                    final int chunkStart = MATCH_MESSAGE_HEADER_SIZE + startEntries * MATCH_MESSAGE_ENTRY_LENGTH;
                    table[chunkStart + MATCH_MESSAGE_EVENT_HI] = MATCH_EVENT_RECALCULATE_TABLE >> 16;
                    table[chunkStart + MATCH_MESSAGE_EVENT_LO] = 0;
                    table[chunkStart + MATCH_MESSAGE_DATA_1] = situationBit;
                    numEntries = (short)(startEntries + 1);
                    clock = table[chunkStart + MATCH_MESSAGE_TIME];
                    Match.m_possession = table[chunkStart + MATCH_MESSAGE_POSSESSION];
                    situation = -1;
                    break;
                }
            }
            else {
                node = Match.m_commentaryTree[node][2];
            }
        } while (node >= 0);
        table[MATCH_MESSAGE_HEADER_NUM_ENTRIES] = numEntries;
        table[MATCH_MESSAGE_HEADER_NEXT_TIME] = clock;
        table[MATCH_MESSAGE_HEADER_CURRENT_POSSESSION] = (short)Match.m_possession;
        return situation;
    }
    
    public static void debugPrintTextString(final int textId) {
    }
    
    /**
     * Rebuilds the table from the current period minute and possession for the given situation
     * mask, and restarts dispatch at entry 0. The first new entry is timed at the current minute,
     * so it can be dispatched at once.
     */
    public static void interruptMatchAndRecalculateMatchTable(final int situation) {
        final byte team1Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam1LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam1) + DataFormat.LDATA_TEAM_FORMATION];
        final byte team2Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam2LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam2) + DataFormat.LDATA_TEAM_FORMATION];
        Match.m_matchMessagesQueue = matchCreateMatchCommentaryTable(getTeamsBuffer(0), getTeamsBuffer(1), (short)Match.m_matchPeriodClock, situation, Match.m_matchTeamWithPossession, (short)GameLogic.m_matchType, team1Formation, team2Formation);
        Match.m_matchMessagesDispatchCounter = 0;
    }
    
    /**
     * Walks the root node's sibling chain and keeps each node whose 32-bit mask (field 5 high,
     * field 4 low) shares a bit with the situation and that has children, then returns one
     * uniformly at random. A node with field 4 = 1024 matches situation 1024. At least one node
     * must match; with none the modulo divides by zero.
     */
    private static int matchCreatorFindChunk(final int situation) {
        int node = Match.m_commentaryTreeRootNodeId;
        final int[] candidates = new int[MAX_ROOT_NODES];
        for (int i = 0; i < MAX_ROOT_NODES; ++i) {
            candidates[i] = 0;
        }
        int numCandidates = 0;
        while (node >= 0) {
            final int situationMask = (Match.m_commentaryTree[node][5] & 0xFFFF) << 16 | (Match.m_commentaryTree[node][4] & 0xFFFF) << 0;
            if ((situationMask & situation) != 0 && Match.m_commentaryTree[node][2] >= 0) {
                candidates[numCandidates++] = node;
            }
            node = Match.m_commentaryTree[node][1];
        }
        return candidates[(DDMath.getRandom() & 0xFFFF) % numCandidates];
    }
    
    // Picks a child node at random, weighting each by the player's relevant stat and the team's tactics.
    private static int matchCreatorChooseChild(final short parent, final byte[] playerData, final int formation) {
        // Field 2 of the parent is its first child; siblings are chained through field 1.
        short child = Match.m_commentaryTree[parent][2];
        short numSlots = 0;
        int strategyBias = 0;
        short tacklingModifier;
        // A lone child is returned without a draw, so no random number is used.
        if (Match.m_commentaryTree[child][1] < 0) {
            return child;
        }
        for (int i = 0; i < FAIROMETER_NUM_NODES; ++i) {
            Match.m_fairometer[i] = 0;
        }
        short statBonus = 0;
        tacklingModifier = 0;
        // Bonuses apply only while the user's side has possession; for the other side every child
        // starts from the raw stat.
        if (Match.m_possession == Match.m_userTeam) {
            final int formationPlayerType = GameLogic.getPlayerTypeFromTeamFormation(formation, Match.m_lastTouchPlayerFromTeamInPossession);
            // Formation type 4 defers to the player's own position to pick the type.
            final int playerType = (formationPlayerType == 4) ? GameLogic.getPlayerTypeFromPositionId(playerData) : formationPlayerType;
            // Training bonus from two training-info entries for the player type, plus (morale -
            // 50) / 4 and (100 - fatigue) / 16. Morale 70 adds 5; fatigue 20 adds 5 more.
            statBonus = (short)(GameLogic.m_trainingBonus[playerType * 10 + GameLogic.m_trainingInfo[playerType * 4 + 0]] + GameLogic.m_trainingBonus[playerType * 10 + GameLogic.m_trainingInfo[playerType * 4 + 2 + 0]]);
            strategyBias = calculateStrategyBias(formation, playerType);
            statBonus += (short)(playerData[DataFormat.PDATA_MORALE] - 50 >> 2);
            statBonus += (short)(100 - playerData[DataFormat.PDATA_PLAYER_FATIGUE] >> 4);
            tacklingModifier = Match.m_tacklingStatModifier[GameLogic.m_tacticsTackling];
        }
        while (true) {
            short weight = 5;
            final short stat = playerData[DataFormat.PDATA_PLAYER_STAT_1 + Match.m_commentaryTree[child][8]];
            short adjustedStat = stat;
            // The tackling modifier applies only when the child weighs the tackling stat and the
            // last-touch player isn't lineup index 0.
            if (DataFormat.PDATA_PLAYER_STAT_1 + Match.m_commentaryTree[child][8] == DataFormat.PSTAT_TACKLING && Match.m_lastTouchPlayerFromTeamInPossession != 0) {
                adjustedStat += tacklingModifier;
            }
            final short totalStat = (short)(adjustedStat + statBonus);
            final short statDifference = (short)(totalStat - GOOD_STAT_VALUE);
            final short nodeBias = Match.m_commentaryTree[child][7];
            // Field 7 biases the child: above 5 it grows with the stat, below 5 it shrinks with
            // it, and exactly 5 keeps the base weight of 5. Positive differences count by a
            // quarter, negative ones by a sixteenth. With bias 8, a total stat of 92 gives 5 + 3 =
            // 8 and a total of 60 gives 5 + (-20 / 16) = 4, each plus strategyBias.
            if (nodeBias > 5) {
                short scaledWeight;
                if (statDifference >= 0) {
                    scaledWeight = (short)(weight + (statDifference >> 2));
                }
                else {
                    scaledWeight = (short)(weight + statDifference / 16);
                }
                weight = (short)(scaledWeight + strategyBias);
            }
            else if (nodeBias < 5) {
                short scaledWeight;
                if (statDifference >= 0) {
                    scaledWeight = (short)(weight - (statDifference >> 2));
                }
                else {
                    scaledWeight = (short)(weight - statDifference / 16);
                }
                weight = (short)(scaledWeight - strategyBias);
            }
            // Each child fills as many slots as its weight; once 100 slots are used, later
            // siblings get none and cannot be chosen.
            for (short cappedWeight = (short)DDLUtility.CAP_NUMBER_LOW(weight, NODE_CHOICE_MIN_NUM_ENTRYS), slot = 0; slot < cappedWeight && numSlots < FAIROMETER_NUM_NODES; ++slot, ++numSlots) {
                Match.m_fairometer[numSlots] = child;
            }
            if (numSlots >= FAIROMETER_NUM_NODES) {
                DDDebug.msg(new StringBuffer().append("Fairometer overflow, node id ").append(child).toString());
            }
            child = Match.m_commentaryTree[child][1];
            if (child < 0) {
                break;
            }
        }
        // The draw is uniform over filled slots, so each child's chance is its slot count over
        // numSlots.
        final int choice = (DDMath.getRandom() & 0xFFFF) % numSlots;
        return Match.m_fairometer[choice];
    }
    
    /**
     * Builds the situation mask for the first chunk of period 0. It always includes 524288 and
     * adds bits by the current match message type; type 1 also depends on the code returned by
     * gameGenerateResultMessages(true).
     */
    private static int matchGetPreMatchCommentaryTypes() {
        int types = 524288;
        switch (GameLogic.m_gameCurrentMatchMessage[5]) {
            case 0: {
                types |= 0x8000000;
                break;
            }
            case 1: {
                switch (GameLogic.gameGenerateResultMessages(true)) {
                    case 9: {
                        types |= 0x400000;
                        break;
                    }
                    case 10: {
                        types |= 0x800000;
                        types |= 0x4000000;
                        break;
                    }
                }
                break;
            }
            case 2:
            case 3: {
                types |= 0x1000000;
                break;
            }
        }
        return types;
    }
    
    /**
     * Starts the current period: resets the period clock, sets the start minute, builds a fresh
     * table from clock 0, loads player names into the coded text array, centres the possession bar
     * and snapshots goals and cards. It ends by entering MATCH_STATE_INPLAY, which resets the
     * timers.
     */
    private static int matchInitPeriod() {
        int commentaryTypes = 0;
        Match.m_matchTeamWithPossession = 0;
        Match.m_matchPeriodClock = 0;
        Match.m_matchClock = Match.m_matchPeriodStartTimeList[Match.m_matchPeriod];
        Match.m_matchEvent = 0;
        final byte team1Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam1LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam1) + DataFormat.LDATA_TEAM_FORMATION];
        final byte team2Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam2LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam2) + DataFormat.LDATA_TEAM_FORMATION];
        // Period 0 opens with the pre-match situations and team 0 on the ball; every later period
        // uses mask 256 and sets the display possession to team 1, while the table header takes
        // period % 2.
        if (Match.m_matchPeriod == 0) {
            Match.m_matchTeamWithPossession = 0;
            commentaryTypes = matchGetPreMatchCommentaryTypes();
        }
        else {
            Match.m_matchTeamWithPossession = 1;
            commentaryTypes = 256;
        }
        DDDebug.msg("Create commentary table");
        Match.m_matchMessagesQueue = matchCreateMatchCommentaryTable(getTeamsBuffer(0), getTeamsBuffer(1), (short)0, commentaryTypes, (short)(Match.m_matchPeriod % 2), (short)GameLogic.m_matchType, team1Formation, team2Formation);
        DDDebug.msg("Set up player names");
        XMLMenuSystem.setUpCodedTextArrayWithPlayerLineUp(getTeamsBuffer(0), getTeamsBuffer(1), 1);
        resetCommentaryPlayerList();
        Match.m_matchPossessionPosition = 50;
        Match.m_matchIdealPossessionPosition = 50;
        Match.m_matchMessagesDispatchCounter = 0;
        if (XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN) {
            XMLMenuSystem.setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, false);
        }
        // Copies current goals and cards into the _PREV columns for every squad index, not only
        // the eleven on the pitch.
        for (int i = 0; i < DataFormat.MAX_PLAYERSPERTEAM; ++i) {
            Match.m_matchPlayerInfo[i][PLRINFO_GOALS_PREV] = Match.m_matchPlayerInfo[i][PLRINFO_GOALS];
            Match.m_matchPlayerInfo[i][PLRINFO_CARDS_PREV] = Match.m_matchPlayerInfo[i][PLRINFO_CARDS];
        }
        DDDebug.msg("Set to in-play");
        matchSetState(MATCH_STATE_INPLAY);
        return 0;
    }
    
    /**
     * Rebuilds each 16-bit player id from its high and low bytes in the team's league record; high
     * 0x01 and low 0x2C give 300.
     */
    public static short[] getSetPieceTakers(final short leagueId, final short teamId) {
        final short[] takers = new short[4];
        final int teamOffset = GameLogic.teamOffset(teamId);
        takers[ROLE_FREEKICK_TAKER] = (short)((GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_FREEKICK_TAKER_ID_HIGH] & 0xFF) << 8 | (GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_FREEKICK_TAKER_ID_LOW] & 0xFF) << 0);
        takers[ROLE_CORNER_TAKER] = (short)((GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_CORNERKICK_TAKER_ID_HIGH] & 0xFF) << 8 | (GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_CORNERKICK_TAKER_ID_LOW] & 0xFF) << 0);
        takers[ROLE_PENALTY_TAKER] = (short)((GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_PENALTYKICK_TAKER_ID_HIGH] & 0xFF) << 8 | (GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_PENALTYKICK_TAKER_ID_LOW] & 0xFF) << 0);
        takers[ROLE_CAPTAIN] = (short)((GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_CAPTAIN_ID_HIGH] & 0xFF) << 8 | (GameLogic.m_leagueInfo[leagueId][teamOffset + DataFormat.LDATA_TEAM_CAPTAIN_ID_LOW] & 0xFF) << 0);
        return takers;
    }
    
    /**
     * Reads the big-endian header of player file 0 (total players, then players per file) and
     * allocates the player buffers. Opponent slots start at morale 50 and fatigue 100.
     * m_playersperfile must be set here before getPlayer is called.
     */
    public static void initialisePlayerData() {
        int offset = 0;
        final byte[] playerFile = LoadBufferedPlayerFile(0);
        GameLogic.m_gameTotalPlayers = DDLUtility.MAKE_SHORT_BIG_ENDIAN(playerFile, offset);
        offset += 2;
        Match.m_playersperfile = DDLUtility.MAKE_SHORT_BIG_ENDIAN(playerFile, offset);
        offset += 2;
        GameLogic.m_loadedPlayer = new byte[DataFormat.PDATA_PLAYER_STRUCT_SIZE];
        GameLogic.m_usersTeamBuffer = new byte[DataFormat.MAX_PLAYERSPERTEAM][DataFormat.PDATA_PLAYER_STRUCT_SIZE];
        for (int i = 0; i < DataFormat.MAX_PLAYERSPERTEAM; ++i) {
            for (int j = 0; j < DataFormat.PDATA_PLAYER_STRUCT_SIZE; ++j) {
                GameLogic.m_usersTeamBuffer[i][j] = 0;
            }
        }
        GameLogic.m_otherTeamBuffer = new byte[DataFormat.MAX_PLAYERSPERTEAM][DataFormat.PDATA_PLAYER_STRUCT_SIZE];
        for (int k = 0; k < DataFormat.MAX_PLAYERSPERTEAM; ++k) {
            GameLogic.m_otherTeamBuffer[k][DataFormat.PDATA_MORALE] = 50;
            GameLogic.m_otherTeamBuffer[k][DataFormat.PDATA_PLAYER_FATIGUE] = 100;
        }
        GameLogic.m_playersInfo = new byte[GameLogic.m_gameTotalPlayers];
        GameLogic.m_playerSearchViewData = new byte[20][DataFormat.SEARCH_PLAYER_STRUCT_SIZE];
        GameLogic.m_playerSearchResults = new short[GameLogic.m_gameTotalPlayers];
        System.gc();
    }
    
    /**
     * Reads MAX_PLAYERSPERTEAM big-endian ids spaced BYTES_PER_PLAYER apart from the team's league
     * record and loads each into its slot. A negative id leaves that slot unchanged.
     */
    public static void loadTeamPlayers(final byte[][] teamBuffer, final byte[][] leagueInfo, final int leagueId, final int teamId) {
        int offset = GameLogic.teamOffset(teamId) + DataFormat.LDATA_TEAM_PLAYERS_START;
        for (int i = 0; i < DataFormat.MAX_PLAYERSPERTEAM; ++i) {
            final short playerId = DDLUtility.MAKE_SHORT_BIG_ENDIAN(leagueInfo[leagueId], offset);
            if (playerId >= 0) {
                teamBuffer[i] = getPlayer(playerId, teamBuffer[i]);
            }
            offset += DataFormat.BYTES_PER_PLAYER;
        }
    }
    
    /**
     * Splits the id into file and record index: with 100 players per file, id 250 is record 50 of
     * pd2. A passed-in buffer is reused, and only bytes below PDATA_DYNAMIC_STATS_START are
     * cleared, so dynamic data survives a reload.
     */
    public static byte[] getPlayer(final int playerId, byte[] player) {
        final int fileId = playerId / Match.m_playersperfile;
        final int indexInFile = playerId % Match.m_playersperfile;
        final byte[] playerFile = LoadBufferedPlayerFile(fileId);
        if (player == null) {
            player = new byte[DataFormat.PDATA_PLAYER_STRUCT_SIZE];
        }
        else {
            for (int i = 0; i < DataFormat.PDATA_DYNAMIC_STATS_START; ++i) {
                player[i] = 0;
            }
        }
        int offset = DataFormat.PFILE_HEADER_SIZE;
        // Records vary in length (low five bits of the header byte plus PFILE_DATA_LENGTH), so the
        // reader skips earlier records one by one.
        for (int j = 0; j < indexInFile; ++j) {
            final int recordLength = (playerFile[offset++] & 0x1F) + DataFormat.PFILE_DATA_LENGTH;
            offset += recordLength;
        }
        final byte nameHeader = playerFile[offset++];
        int nameLength = nameHeader & 0x1F;
        // Flag 0x20 marks an abbreviated first name, which gets a '.' inserted after the initial
        int insertDot = 0;
        int pos = 0;
        while (pos < nameLength) {
            // An inserted '.' takes a slot without consuming a file byte, so nameLength grows by
            // one to keep every stored character.
            if (insertDot != 0) {
                player[pos] = 46;
                ++nameLength;
                insertDot = 0;
            }
            else {
                player[pos] = playerFile[offset++];
                // The dot goes after the first byte when that byte is positive, or after the
                // second when the first byte is negative.
                if (pos == 0 && player[pos] > 0 && (nameHeader & DataFormat.PFILE_FLAG_NEEDS_DOT) != 0x0) {
                    insertDot = 1;
                }
                else if (pos == 1 && player[0] < 0 && (nameHeader & DataFormat.PFILE_FLAG_NEEDS_DOT) != 0x0) {
                    insertDot = 1;
                }
            }
            // Lower-case ASCII letters are upper-cased at the start of the name and after a space,
            // '.' or '-'.
            if (player[pos] >= 97 && player[pos] <= 122) {
                if (pos == 0) {
                    player[pos] -= 32;
                }
                else if (player[pos - 1] == 32 || player[pos - 1] == 46 || player[pos - 1] == 45) {
                    player[pos] -= 32;
                }
            }
            ++pos;
        }
        // Each packed byte holds two 4-bit values, and each stat is (own nibble + 5) * 5 + 2 -
        // (other nibble & 3). 0x73 gives low 3 and high 7: stat 1 = 42 - 3 = 39, stat 2 = 62 - 3 =
        // 59. Values range from 24 to 102.
        final int packedStats1 = playerFile[offset++] & 0xFF;
        final int low1 = packedStats1 >> 0 & 0xF;
        final int high1 = packedStats1 >> 4 & 0xF;
        player[DataFormat.PDATA_PLAYER_STAT_1] = (byte)((low1 + 5) * 5 + 2 - (high1 & 0x3));
        player[DataFormat.PDATA_PLAYER_STAT_2] = (byte)((high1 + 5) * 5 + 2 - (low1 & 0x3));
        final int packedStats2 = playerFile[offset++] & 0xFF;
        final int low2 = packedStats2 >> 0 & 0xF;
        final int high2 = packedStats2 >> 4 & 0xF;
        player[DataFormat.PDATA_PLAYER_STAT_3] = (byte)((low2 + 5) * 5 + 2 - (high2 & 0x3));
        player[DataFormat.PDATA_PLAYER_STAT_4] = (byte)((high2 + 5) * 5 + 2 - (low2 & 0x3));
        final int packedStats3 = playerFile[offset++] & 0xFF;
        final int low3 = packedStats3 >> 0 & 0xF;
        final int high3 = packedStats3 >> 4 & 0xF;
        player[DataFormat.PDATA_PLAYER_STAT_5] = (byte)((low3 + 5) * 5 + 2 - (high3 & 0x3));
        player[DataFormat.PDATA_PLAYER_STAT_6] = (byte)((high3 + 5) * 5 + 2 - (low3 & 0x3));
        final int packedStats4 = playerFile[offset++] & 0xFF;
        final int low4 = packedStats4 >> 0 & 0xF;
        final int high4 = packedStats4 >> 4 & 0xF;
        player[DataFormat.PDATA_PLAYER_STAT_7] = (byte)((low4 + 5) * 5 + 2 - (high4 & 0x3));
        player[DataFormat.PDATA_PLAYER_STAT_8] = (byte)((high4 + 5) * 5 + 2 - (low4 & 0x3));
        player[DataFormat.PDATA_PLAYER_DEFAULT_POS] = playerFile[offset++];
        player[DataFormat.PDATA_PLAYER_NATIONALITY] = playerFile[offset++];
        // Stored ages are offset by the number of seasons played.
        player[DataFormat.PDATA_PLAYER_AGE] = (byte)(playerFile[offset++] + GameLogic.m_gameNumSeason);
        player[DataFormat.PDATA_PLAYER_EST_VALUE] = playerFile[offset++];
        return player;
    }
    
    /**
     * Keeps one player file in memory. Asking for another file drops the old buffer first so both
     * are never held at once; asking for the cached id returns it without reading.
     */
    public static byte[] LoadBufferedPlayerFile(final int fileId) {
        if (Match.m_currentBufferFileId != fileId) {
            Match.m_currentBufferFile = null;
            System.gc();
            Match.m_currentBufferFileId = fileId;
            DDDebug.msg(new StringBuffer().append("try to load /pd").append(fileId).append(".bin").toString());
            Match.m_currentBufferFile = DDFile.loadFileBytes(new StringBuffer().append("/pd").append(fileId).append(".bin").toString());
        }
        return Match.m_currentBufferFile;
    }
    
    /**
     * Reads the misc data file in a fixed order, each section starting where the last ended, so
     * the order of these reads must match the file exactly. Fixture dates are big-endian shorts.
     */
    public static void matchLoadMiscData(final String fileName) {
        int offset = 0;
        byte[] fileData = DDFile.loadFileBytes(fileName);
        GameLogic.m_preSeasonFixtureDates = new short[DataFormat.PRESEASON_FIXTURE_DATE_LENGTH];
        for (int i = 0; i < DataFormat.PRESEASON_FIXTURE_DATE_LENGTH; ++i) {
            GameLogic.m_preSeasonFixtureDates[i] = (short)((fileData[offset++] & 0xFF) << 8 | (fileData[offset++] & 0xFF) << 0);
        }
        GameLogic.m_leagueFixtureDates = new short[DataFormat.LEAGUE_FIXTURE_DATE_LENGTH];
        for (int j = 0; j < DataFormat.LEAGUE_FIXTURE_DATE_LENGTH; ++j) {
            GameLogic.m_leagueFixtureDates[j] = (short)((fileData[offset++] & 0xFF) << 8 | (fileData[offset++] & 0xFF) << 0);
        }
        GameLogic.m_initialFunds = new byte[DataFormat.INITIAL_FUNDS_LENGTH];
        offset = matchPopulateByteArray(GameLogic.m_initialFunds, fileData, offset, DataFormat.INITIAL_FUNDS_LENGTH);
        GameLogic.m_initialSponsorship = new byte[DataFormat.INITIAL_SPONSORSHIP_LENGTH];
        offset = matchPopulateByteArray(GameLogic.m_initialSponsorship, fileData, offset, DataFormat.INITIAL_SPONSORSHIP_LENGTH);
        GameLogic.m_gameYearlyCalendar = new byte[DataFormat.YEARLY_CALENDAR_LENGTH];
        offset = matchPopulateByteArray(GameLogic.m_gameYearlyCalendar, fileData, offset, DataFormat.YEARLY_CALENDAR_LENGTH);
        XMLMenuSystem.m_gameDayPrefix = new byte[DataFormat.DAY_PREFIX_LENGTH];
        offset = matchPopulateByteArray(XMLMenuSystem.m_gameDayPrefix, fileData, offset, DataFormat.DAY_PREFIX_LENGTH);
        GameLogic.m_teamColourList = new int[DataFormat.NO_OF_TEAM_COLOURS];
        for (int k = 0; k < DataFormat.NO_OF_TEAM_COLOURS; ++k) {
            // Colours are three little-endian bytes forming a 24-bit value, followed by a fourth
            // byte that is skipped.
            GameLogic.m_teamColourList[k] = ((fileData[offset++] & 0xFF) << 0 | (fileData[offset++] & 0xFF) << 8 | (fileData[offset++] & 0xFF) << 16);
            ++offset;
        }
        Match.m_matchPeriodTimeList = new byte[DataFormat.MATCHPERIOD_TIMELIST_LENGTH];
        offset = matchPopulateByteArray(Match.m_matchPeriodTimeList, fileData, offset, DataFormat.MATCHPERIOD_TIMELIST_LENGTH);
        Match.m_matchPeriodStartTimeList = new byte[DataFormat.MATCHPERIOD_STARTTIME_LENGTH];
        offset = matchPopulateByteArray(Match.m_matchPeriodStartTimeList, fileData, offset, DataFormat.MATCHPERIOD_STARTTIME_LENGTH);
        Match.m_ballpositionLookUp = new byte[DataFormat.BALL_POSITION_LOOKUP_LENGTH];
        offset = matchPopulateByteArray(Match.m_ballpositionLookUp, fileData, offset, DataFormat.BALL_POSITION_LOOKUP_LENGTH);
        GameLogic.playerTypeMap = new byte[DataFormat.PLAYER_TYPE_MAP_LENGTH];
        offset = matchPopulateByteArray(GameLogic.playerTypeMap, fileData, offset, DataFormat.PLAYER_TYPE_MAP_LENGTH);
        Match.m_formationLineup = new byte[DataFormat.NO_OF_FORMATIONS][DataFormat.MAX_PLAYERSPERTEAM];
        for (int formation = 0; formation < DataFormat.NO_OF_FORMATIONS; ++formation) {
            for (int slot = 0; slot < DataFormat.MAX_PLAYERSPERTEAM; ++slot) {
                // The file holds only the eleven pitch slots per formation; the rest are set to
                // PP_SUB.
                if (slot < MAX_PLAYERS_ON_PITCH) {
                    Match.m_formationLineup[formation][slot] = fileData[offset++];
                }
                else {
                    Match.m_formationLineup[formation][slot] = DataFormat.PP_SUB;
                }
            }
        }
        GameLogic.formations = new byte[DataFormat.NO_OF_FORMATIONS][DataFormat.NO_OF_DATA_PER_FORMATION];
        for (int formation = 0; formation < DataFormat.NO_OF_FORMATIONS; ++formation) {
            offset = matchPopulateByteArray(GameLogic.formations[formation], fileData, offset, DataFormat.NO_OF_DATA_PER_FORMATION);
        }
        Match.m_commentaryPositions = new byte[NO_COMMENTARY_POSITIONS][];
        for (int position = 0; position < NO_COMMENTARY_POSITIONS; ++position) {
            // Each commentary position block is a length byte followed by that many bytes; a
            // length above 127 reads as negative.
            final byte length = fileData[offset++];
            Match.m_commentaryPositions[position] = new byte[length];
            offset = matchPopulateByteArray(Match.m_commentaryPositions[position], fileData, offset, length);
        }
        Match.nextsituationtable = new int[NEXTSITUATIONTABLE_LEN * SITUATION_ENTRY_SIZE];
        for (int entry = 0; entry < NEXTSITUATIONTABLE_LEN; ++entry) {
            // Big-endian int: the low 31 bits are the next situation and the top bit is the reset
            // flag, so 0x80000400 gives next 1024 with flag 1.
            final int value = (fileData[offset++] & 0xFF) << 24 | (fileData[offset++] & 0xFF) << 16 | (fileData[offset++] & 0xFF) << 8 | (fileData[offset++] & 0xFF) << 0;
            Match.nextsituationtable[entry * SITUATION_ENTRY_SIZE + SITUATION_NEXT] = (value & Integer.MAX_VALUE);
            Match.nextsituationtable[entry * SITUATION_ENTRY_SIZE + SITUATION_FLAGS] = (value >> 31 & 0x1);
        }
        fileData = null;
        System.gc();
    }
    
    /**
     * Copies count bytes from source at offset into the start of target and returns offset + count
     * for the next read.
     */
    public static int matchPopulateByteArray(final byte[] target, final byte[] source, int offset, final int count) {
        for (int i = 0; i < count; ++i) {
            target[i] = source[offset + i];
        }
        offset += count;
        return offset;
    }
    
    /**
     * The first byte is the country count and the rest is copied as the record area that
     * matchGetCountryOffsetByID walks.
     */
    public static void matchLoadCountryData(final String fileName) {
        byte[] fileData = DDFile.loadFileBytes(fileName);
        final int length = fileData.length;
        Match.m_matchCountryNumCountries = fileData[0];
        Match.m_matchCountryInfo = new byte[length - 1];
        System.arraycopy(fileData, 1, Match.m_matchCountryInfo, 0, length - 1);
        fileData = null;
        System.gc();
    }
    
    /**
     * Skips countryId records, each a length byte plus that many bytes. With lengths 5 then 7, id
     * 2 sits at (5 + 1) + (7 + 1) = 14. Lengths must stay at or below 127, since the byte is read
     * signed.
     */
    public static int matchGetCountryOffsetByID(final int countryId) {
        int offset = 0;
        for (int i = 0; i < countryId; ++i) {
            offset += Match.m_matchCountryInfo[offset] + 1;
        }
        return offset;
    }
    
    /**
     * Per-frame driver. It picks delays by game speed, eases the possession bar, and while in play
     * dispatches a due entry or, if none is due, advances a minute once its timer expires. It also
     * toggles flashing text and publishes the match time.
     */
    public static int matchUpdate() {
        final long gameTime = MainFrame.m_gameTime;
        long commentaryDelay = Match.m_commentarytimearray[XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_GAME_SPEED]];
        final long minuteDelay = Match.m_matchminutetimearray[XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_GAME_SPEED]];
        if ((Match.m_matchEvent & (MATCH_EVENT_GOAL_T1 | MATCH_EVENT_GOAL_T2)) != 0x0) {
            commentaryDelay = COMMENTARY_LENGTH_GOAL;
        }
        GameLogic.m_matchTeam1Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam1LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam1) + DataFormat.LDATA_TEAM_FORMATION];
        GameLogic.m_matchTeam2Formation = GameLogic.m_leagueInfo[GameLogic.m_matchTeam2LeagueId][GameLogic.teamOffset(GameLogic.m_matchTeam2) + DataFormat.LDATA_TEAM_FORMATION];
        // The bar moves about an eighth of the gap per update, and the +/-4 makes small gaps close
        // too. Ideal 80 from 50 gives (30 + 4) >> 3 = 4, reaching 54; ideal 49 from 50 gives (-1 -
        // 4) >> 3 = -1. Equal values give 4 >> 3 = 0.
        int possessionDelta = Match.m_matchIdealPossessionPosition - Match.m_matchPossessionPosition;
        if (possessionDelta < 0) {
            possessionDelta -= 4;
        }
        else {
            possessionDelta += 4;
        }
        Match.m_matchPossessionPosition += possessionDelta >> 3;
        // While events are hidden, messages and minutes are processed without waiting for the timers
        boolean skipping = Match.m_hideEvents;
        switch (Match.m_matchState) {
            case MATCH_STATE_INPLAY: {
                // Without hiding this body runs once; while hiding it keeps dispatching entries
                // and advancing minutes with no timer checks until an end-of-period event clears
                // m_hideEvents.
                do {
                    if (skipping || DDLUtility.ELAPSED_TIME(gameTime, Match.m_matchTextCounter) > commentaryDelay) {
                        if (matchMessageDispatcher() > 0) {
                            // If hiding stopped while this pass was skipping, the entry just taken
                            // is handed back by decrementing the counter, so it replays with
                            // normal timing on a later call.
                            if (skipping && !Match.m_hideEvents) {
                                skipping = false;
                                --Match.m_matchMessagesDispatchCounter;
                            }
                            else {
                                XMLMenuSystem.setMenu(XMLMenuSystem.m_currMenu, false);
                                if (Match.m_matchEvent > 0) {
                                    matchHandleEvent(Match.m_matchEvent, GameLogic.MATCH_MESSAGE_PLAYER_TEAM1(Match.m_matchEventPlayers), GameLogic.MATCH_MESSAGE_PLAYER_TEAM2(Match.m_matchEventPlayers));
                                }
                                Match.m_matchTextCounter = gameTime;
                                XMLMenuSystem.m_menuRefreshCount = 1;
                                skipping = Match.m_hideEvents;
                            }
                        }
                        else if (skipping || DDLUtility.ELAPSED_TIME(gameTime, Match.m_matchMinuteTimer) > minuteDelay) {
                            onMatchMinute();
                            ++Match.m_matchPeriodClock;
                            Match.m_matchMinuteTimer = gameTime;
                            XMLMenuSystem.m_menuRefreshCount = 1;
                        }
                    }
                } while (skipping || Match.m_hideEvents);
                if ((Match.m_matchEvent & MATCH_EVENT_FLASHING_TEXT) != 0x0) {
                    if (DDLUtility.ELAPSED_TIME(gameTime, Match.m_flashingTextTimer) > FLASHING_MILLISECONDS) {
                        Match.m_flashingText ^= 0x1;
                        Match.m_flashingTextTimer = gameTime;
                    }
                }
                else {
                    Match.m_flashingText = 0;
                }
                XMLMenuSystem.m_workArray[Menu01Attributes.M01DEFINE_MATCH_TIME] = Match.m_matchClock + Match.m_matchPeriodClock;
                XMLMenuSystem.addNumberToCodedTextArray(XMLMenuSystem.m_workArray[Menu01Attributes.M01DEFINE_MATCH_TIME], 0, XMLMenuSystem.MATCH_TIME_IN_CDTA);
                break;
            }
            default: {
                break;
            }
        }
        return 0;
    }
    
    /**
     * Dispatches the next entry only if its time equals the current period minute exactly, copying
     * its text, ball position, events, possession, players and data into the current-event fields.
     * It returns 1 on dispatch and 0 otherwise, including when the table is used up.
     */
    public static int matchMessageDispatcher() {
        final int index = Match.m_matchMessagesDispatchCounter;
        if (Match.m_matchMessagesDispatchCounter < Match.m_matchCommentaryTable[MATCH_MESSAGE_HEADER_NUM_ENTRIES]) {
            if (Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_TIME] == Match.m_matchPeriodClock) {
                Match.m_matchCommentaryString = Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_TEXT];
                Match.m_matchIdealPossessionPosition = Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_BALL_POSITION];
                Match.m_matchEvent = ((Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_EVENT_HI] & 0xFFFF) << 16 | (Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_EVENT_LO] & 0xFFFF));
                Match.m_matchTeamWithPossession = (byte)Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_POSSESSION];
                Match.m_matchEventPlayers = Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_EVENT_PLAYERS];
                Match.m_currentEventData = Match.m_matchMessagesQueue[MATCH_MESSAGE_HEADER_SIZE + index * MATCH_MESSAGE_ENTRY_LENGTH + MATCH_MESSAGE_DATA_1];
                ++Match.m_matchMessagesDispatchCounter;
                return 1;
            }
        }
        return 0;
    }
    
    /**
     * Per-minute bookkeeping: credits the side in possession with a minute in the pitch third of
     * the bar (stats 12, 14 or 16 plus team), then updates rating and fatigue of the user's active
     * eleven. Bar 50 with team 1 increments stat 15.
     */
    public static void onMatchMinute() {
        if (Match.m_matchPossessionPosition < 33) {
            ++GameLogic.m_matchStatistics[12 + Match.m_matchTeamWithPossession];
        }
        else if (Match.m_matchPossessionPosition < 66) {
            ++GameLogic.m_matchStatistics[14 + Match.m_matchTeamWithPossession];
        }
        else {
            ++GameLogic.m_matchStatistics[16 + Match.m_matchTeamWithPossession];
        }
        for (int i = 0; i < MAX_PLAYERS_ON_PITCH; ++i) {
            final byte squadIndex = GameLogic.m_matchLineUp[0][i];
            if (GameLogic.m_usersTeamBuffer[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                // Move the rating 1/90th of the way towards its target, in 8.8 fixed point
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] = (short)((Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] << 8) + (Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] - Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] << 8) / MATCH_FULL_LENGTH >> 8);
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_FATIGUE] -= (short)(MAX_FATIGUE_LOSS_PER_MINUTE - (GameLogic.m_usersTeamBuffer[squadIndex][DataFormat.PSTAT_STAMINA] >> 1));
            }
        }
    }
    
    /**
     * Applies one dispatched event mask. Both commentary positions are resolved to lineup indices
     * first; each flag is then handled in a fixed order. END_OF_PERIOD comes first, yet the
     * remaining flags of the same entry are still processed afterwards.
     */
    private static void matchHandleEvent(final int eventFlags, final int team1Position, final int team2Position) {
        final int attackerIndex = getPlayerFromCommentaryPosition(team1Position, Match.m_matchTeamWithPossession, (Match.m_matchTeamWithPossession == 0) ? GameLogic.m_matchTeam1Formation : GameLogic.m_matchTeam2Formation, false);
        final int defenderIndex = getPlayerFromCommentaryPosition(team2Position, Match.m_matchTeamWithPossession ^ 0x1, ((Match.m_matchTeamWithPossession ^ 0x1) == 0) ? GameLogic.m_matchTeam1Formation : GameLogic.m_matchTeam2Formation, false);
        if ((eventFlags & MATCH_EVENT_END_OF_PERIOD) != 0x0) {
            matchSetState(MATCH_STATE_ENDOF_PERIOD);
            if (Match.m_hideEvents) {
                Match.m_hideEvents = false;
            }
        }
        if ((eventFlags & MATCH_EVENT_GOAL_T1) != 0x0) {
            ++GameLogic.m_matchStatistics[0];
            int scoringTeam = 0;
            byte squadIndex;
            // Row 0 of m_matchLineUp belongs to the user's side, so the scorer's squad index is
            // taken from whichever row matches team 0.
            if (scoringTeam == Match.m_userTeam) {
                squadIndex = GameLogic.m_matchLineUp[0][attackerIndex];
            }
            else {
                squadIndex = GameLogic.m_matchLineUp[1][attackerIndex];
            }
            // Rating bonuses go only to the user's side and never for own goals; both the target
            // and the current rating rise so the jump shows at once.
            if ((eventFlags & MATCH_EVENT_OWN_GOAL_FLAG) == 0x0 && scoringTeam == Match.m_userTeam) {
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] += RATING_GOOD_INCREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] += RATING_GOOD_INCREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] = (short)DDLUtility.CAP_NUMBER_HIGH(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET], MAX_PLAYER_RATING);
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] = (short)DDLUtility.CAP_NUMBER_HIGH(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING], MAX_PLAYER_RATING);
                ++Match.m_matchPlayerInfo[squadIndex][PLRINFO_GOALS];
            }
            short scorerId;
            if ((eventFlags & MATCH_EVENT_OWN_GOAL_FLAG) == 0x0) {
                final int squadOffset = GameLogic.teamOffset(GameLogic.m_matchTeam1) + DataFormat.LDATA_TEAM_PLAYERS_START;
                // Each player id takes two bytes in the team's league record, hence squadIndex <<
                // 1.
                scorerId = DDLUtility.MAKE_SHORT_BIG_ENDIAN(GameLogic.m_leagueInfo[GameLogic.m_matchTeam1LeagueId], squadOffset + (squadIndex << 1));
            }
            else {
                // Own goal: the stored record credits the other side, and the named player is team
                // 2's defender.
                final int squadOffset = GameLogic.teamOffset(GameLogic.m_matchTeam2) + DataFormat.LDATA_TEAM_PLAYERS_START;
                scoringTeam = 1;
                byte ownGoalSquadIndex;
                if (scoringTeam == Match.m_userTeam) {
                    ownGoalSquadIndex = GameLogic.m_matchLineUp[0][defenderIndex];
                }
                else {
                    ownGoalSquadIndex = GameLogic.m_matchLineUp[1][defenderIndex];
                }
                scorerId = DDLUtility.MAKE_SHORT_BIG_ENDIAN(GameLogic.m_leagueInfo[GameLogic.m_matchTeam2LeagueId], squadOffset + (ownGoalSquadIndex << 1));
            }
            // Goal record with minute = period start + minutes elapsed.
            matchStoreEvent(0, scorerId, scoringTeam, Match.m_matchClock + Match.m_matchPeriodClock);
        }
        if ((eventFlags & MATCH_EVENT_GOAL_T2) != 0x0) {
            ++GameLogic.m_matchStatistics[1];
            int scoringTeam = 1;
            byte squadIndex;
            if (scoringTeam == Match.m_userTeam) {
                squadIndex = GameLogic.m_matchLineUp[0][attackerIndex];
            }
            else {
                squadIndex = GameLogic.m_matchLineUp[1][attackerIndex];
            }
            if ((eventFlags & MATCH_EVENT_OWN_GOAL_FLAG) == 0x0 && scoringTeam == Match.m_userTeam) {
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] += RATING_GOOD_INCREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] += RATING_GOOD_INCREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] = (short)DDLUtility.CAP_NUMBER_HIGH(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET], MAX_PLAYER_RATING);
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] = (short)DDLUtility.CAP_NUMBER_HIGH(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING], MAX_PLAYER_RATING);
                ++Match.m_matchPlayerInfo[squadIndex][PLRINFO_GOALS];
            }
            short scorerId;
            if ((eventFlags & MATCH_EVENT_OWN_GOAL_FLAG) == 0x0) {
                final int squadOffset = GameLogic.teamOffset(GameLogic.m_matchTeam2) + DataFormat.LDATA_TEAM_PLAYERS_START;
                scorerId = DDLUtility.MAKE_SHORT_BIG_ENDIAN(GameLogic.m_leagueInfo[GameLogic.m_matchTeam2LeagueId], squadOffset + (squadIndex << 1));
            }
            else {
                final int squadOffset = GameLogic.teamOffset(GameLogic.m_matchTeam1) + DataFormat.LDATA_TEAM_PLAYERS_START;
                scoringTeam = 0;
                byte ownGoalSquadIndex;
                if (scoringTeam == Match.m_userTeam) {
                    ownGoalSquadIndex = GameLogic.m_matchLineUp[0][defenderIndex];
                }
                else {
                    ownGoalSquadIndex = GameLogic.m_matchLineUp[1][defenderIndex];
                }
                scorerId = DDLUtility.MAKE_SHORT_BIG_ENDIAN(GameLogic.m_leagueInfo[GameLogic.m_matchTeam1LeagueId], squadOffset + (ownGoalSquadIndex << 1));
            }
            matchStoreEvent(0, scorerId, scoringTeam, Match.m_matchClock + Match.m_matchPeriodClock);
        }
        if ((eventFlags & MATCH_EVENT_SHOT) != 0x0) {
            // Statistic pairs are [base + team]: shots at 2, on target at 4, fouls at 6, bookings
            // at 8, corners at 10, offsides at 18. Fouls and bookings count against the side
            // without the ball.
            ++GameLogic.m_matchStatistics[2 + Match.m_matchTeamWithPossession];
        }
        if ((eventFlags & MATCH_EVENT_SHOT_ON_TARGET) != 0x0) {
            ++GameLogic.m_matchStatistics[4 + Match.m_matchTeamWithPossession];
        }
        if ((eventFlags & MATCH_EVENT_OFFSIDE) != 0x0) {
            if (!Match.m_hideEvents) {
                MainFrame.soundPlay(1);
            }
            ++GameLogic.m_matchStatistics[18 + Match.m_matchTeamWithPossession];
        }
        if ((eventFlags & MATCH_EVENT_BOOKING) != 0x0) {
            ++GameLogic.m_matchStatistics[8 + (Match.m_matchTeamWithPossession ^ 0x1)];
        }
        // Set before the card flags below, so an event carrying both (as outcome 15 does) books
        // this entry's defender.
        if ((eventFlags & MATCH_EVENT_SET_UP_OFFENDER) != 0x0) {
            Match.m_offenderindex = defenderIndex;
            XMLMenuSystem.m_menuRefreshCount = 1;
        }
        // Yellow card for the side without the ball. The user's player loses 150 rating, floored
        // at 400. A player already holding YELLOW1 is instead set to PLAYER_CARD_RED and sent off,
        // stored as event 2; otherwise YELLOW1 is added and event 1 is stored.
        if ((eventFlags & MATCH_EVENT_ASSIGN_YELLOW) != 0x0) {
            final byte offendingTeam = (byte)(Match.m_matchTeamWithPossession ^ 0x1);
            byte squadIndex;
            if (offendingTeam == Match.m_userTeam) {
                squadIndex = GameLogic.m_matchLineUp[0][Match.m_offenderindex];
            }
            else {
                squadIndex = GameLogic.m_matchLineUp[1][Match.m_offenderindex];
            }
            if (offendingTeam == Match.m_userTeam) {
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] += RATING_BAD_DECREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] += RATING_BAD_DECREMENT;
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET] = (short)DDLUtility.CAP_NUMBER_LOW(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING_TARGET], MIN_PLAYER_RATING);
                Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING] = (short)DDLUtility.CAP_NUMBER_LOW(Match.m_matchPlayerInfo[squadIndex][PLRINFO_RATING], MIN_PLAYER_RATING);
                ++Match.m_matchPlayerInfo[squadIndex][PLRINFO_CARDS];
            }
            byte leagueId;
            byte teamId;
            if (offendingTeam == 0) {
                leagueId = GameLogic.m_matchTeam1LeagueId;
                teamId = GameLogic.m_matchTeam1;
            }
            else {
                leagueId = GameLogic.m_matchTeam2LeagueId;
                teamId = GameLogic.m_matchTeam2;
            }
            if ((getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_BOOKINGS] & DataFormat.PLAYER_CARD_YELLOW1) != 0x0) {
                // Second yellow: sent off
                getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_BOOKINGS] = DataFormat.PLAYER_CARD_RED;
                getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_STATUS] = DataFormat.PLAYER_STATUS_SENT_OFF;
                matchStoreEvent(2, GameLogic.getTeamPlayerId(leagueId, teamId, Match.m_offenderindex), offendingTeam, Match.m_matchClock + Match.m_matchPeriodClock);
            }
            else {
                getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_BOOKINGS] |= DataFormat.PLAYER_CARD_YELLOW1;
                matchStoreEvent(1, GameLogic.getTeamPlayerId(leagueId, teamId, Match.m_offenderindex), offendingTeam, Match.m_matchClock + Match.m_matchPeriodClock);
            }
        }
        // A straight red ORs in the red flag, marks the player sent off and stores event 2; there
        // is no rating change.
        if ((eventFlags & MATCH_EVENT_ASSIGN_RED) != 0x0) {
            final byte offendingTeam = (byte)(Match.m_matchTeamWithPossession ^ 0x1);
            byte squadIndex;
            if (offendingTeam == Match.m_userTeam) {
                squadIndex = GameLogic.m_matchLineUp[0][Match.m_offenderindex];
            }
            else {
                squadIndex = GameLogic.m_matchLineUp[1][Match.m_offenderindex];
            }
            byte leagueId;
            byte teamId;
            if (offendingTeam == 0) {
                leagueId = GameLogic.m_matchTeam1LeagueId;
                teamId = GameLogic.m_matchTeam1;
            }
            else {
                leagueId = GameLogic.m_matchTeam2LeagueId;
                teamId = GameLogic.m_matchTeam2;
            }
            getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_BOOKINGS] |= DataFormat.PLAYER_CARD_RED;
            getTeamsBuffer(offendingTeam)[squadIndex][DataFormat.PDATA_STATUS] = DataFormat.PLAYER_STATUS_SENT_OFF;
            matchStoreEvent(2, GameLogic.getTeamPlayerId(leagueId, teamId, Match.m_offenderindex), offendingTeam, Match.m_matchClock + Match.m_matchPeriodClock);
        }
        if ((eventFlags & MATCH_EVENT_FOUL) != 0x0) {
            if (!Match.m_hideEvents) {
                MainFrame.soundPlay(1);
            }
            ++GameLogic.m_matchStatistics[6 + (Match.m_matchTeamWithPossession ^ 0x1)];
        }
        if ((eventFlags & MATCH_EVENT_CORNER) != 0x0) {
            ++GameLogic.m_matchStatistics[10 + Match.m_matchTeamWithPossession];
        }
        if ((eventFlags & MATCH_EVENT_RESET_LINEUP_SELECTION) != 0x0) {
            resetCommentaryPlayerList();
        }
        // Table-full marker: the table is rebuilt from situation 1 << DATA_1, and the first new
        // entry is dispatched right away because it falls on the current minute.
        if ((eventFlags & MATCH_EVENT_RECALCULATE_TABLE) != 0x0) {
            DDDebug.msg(new StringBuffer().append("**** Recalculate match table ").append(Match.m_currentEventData).toString());
            interruptMatchAndRecalculateMatchTable(1 << Match.m_currentEventData);
            matchMessageDispatcher();
        }
    }
    
    /**
     * Stores the state and runs its entry work. START_NEXT_PERIOD increments the period before
     * matchInitPeriod, which itself re-enters this method with MATCH_STATE_INPLAY. INPLAY sets all
     * three timers to now, so the first line and first minute each wait a full delay.
     */
    public static int matchSetState(final int newState) {
        Match.m_matchState = newState;
        switch (newState) {
            case MATCH_STATE_ENDOF_PERIOD: {
                MainFrame.soundPlay(2);
                XMLMenuSystem.setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, false);
                matchEndPeriod(Match.m_matchPeriod);
                Match.m_crowdPlayed = false;
                Match.m_flashingTextTimer = MainFrame.m_gameTime;
                break;
            }
            case MATCH_STATE_START_NEXT_PERIOD: {
                DDDebug.msg(new StringBuffer().append("Begin period ").append(Match.m_matchPeriod + 1).toString());
                ++Match.m_matchPeriod;
                if (!MainFrame.m_interrupted) {
                    MainFrame.soundPlay(1);
                }
                matchInitPeriod();
                break;
            }
            case MATCH_STATE_INPLAY: {
                Match.m_matchTextCounter = MainFrame.m_gameTime;
                Match.m_flashingTextTimer = (Match.m_matchMinuteTimer = Match.m_matchTextCounter);
                break;
            }
        }
        return 0;
    }
    
    /**
     * Settles the period just ended and decides m_matchEnded. Periods 0 and 2 never end the match.
     * Period 1 ends it in game mode 0, and in other modes unless mode 2 with message type 2 or 3
     * and a level score. Period 3 ends it unless level. Period 4 always ends it.
     */
    public static int matchEndPeriod(final int period) {
        Match.m_matchEnded = false;
        switch (period) {
            case 0: {
                if (XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_AREASCREEN || XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN || XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN) {
                    XMLMenuSystem.m_gameReturnMenu = XMLMenuSystem.m_currMenu;
                }
                if (Match.m_gameMode == 0) {
                    if (GameLogic.m_gameCurrentMatchMessage[5] == 1) {
                        GameLogic.gameCalculateCurrentWeeklyFixtureResults((short)GameLogic.m_gameLeagueID, false);
                        break;
                    }
                    // Only match message type 0 gets past this, since any nonzero type breaks.
                    if (GameLogic.m_gameCurrentMatchMessage[5] == 2 || GameLogic.m_gameCurrentMatchMessage[5] == 3 || GameLogic.m_gameCurrentMatchMessage[5] != 0) {
                        break;
                    }
                    for (int i = 0; i < DataFormat.PRESEASON_FIXTURE_DATE_LENGTH; ++i) {
                        // At half time the score goes to the friendly for which gameCompareDates
                        // returns 1; at full time the friendly whose date equals the current date
                        // exactly.
                        if (GameLogic.gameCompareDates(GameLogic.m_gamePreSeasonFriendly[i][GameLogic.FRIENDLY_DATE], GameLogic.m_gameCurrentDate) == 1) {
                            GameLogic.m_gamePreSeasonFriendly[i][3] = GameLogic.m_matchStatistics[0];
                            GameLogic.m_gamePreSeasonFriendly[i][4] = GameLogic.m_matchStatistics[1];
                            break;
                        }
                    }
                }
                break;
            }
            case 1: {
                Match.m_matchEnded = true;
                if (Match.m_gameMode == 0) {
                    if (XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_AREASCREEN || XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN || XMLMenuSystem.m_currMenu == Menu01Attributes.M01MENU_M_MATCHDAY_STATISTICSSCREEN) {
                        XMLMenuSystem.m_gameReturnMenu = XMLMenuSystem.m_currMenu;
                    }
                    if (GameLogic.m_gameCurrentMatchMessage[5] == 1) {
                        GameLogic.gameCalculateCurrentWeeklyFixtureResults((short)GameLogic.m_gameLeagueID, true);
                        break;
                    }
                    if (GameLogic.m_gameCurrentMatchMessage[5] == 0) {
                        for (int j = 0; j < DataFormat.PRESEASON_FIXTURE_DATE_LENGTH; ++j) {
                            if (GameLogic.m_gamePreSeasonFriendly[j][GameLogic.FRIENDLY_DATE] == GameLogic.m_gameCurrentDate) {
                                GameLogic.m_gamePreSeasonFriendly[j][3] = GameLogic.m_matchStatistics[0];
                                GameLogic.m_gamePreSeasonFriendly[j][4] = GameLogic.m_matchStatistics[1];
                                break;
                            }
                        }
                    }
                    break;
                }
                if (Match.m_gameMode == 2 && (GameLogic.m_gameCurrentMatchMessage[5] == 2 || GameLogic.m_gameCurrentMatchMessage[5] == 3) && GameLogic.m_matchStatistics[0] == GameLogic.m_matchStatistics[1]) {
                    Match.m_matchEnded = false;
                }
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                Match.m_matchEnded = true;
                if (GameLogic.m_matchStatistics[0] != GameLogic.m_matchStatistics[1]) {
                    break;
                }
                Match.m_matchEnded = false;
                break;
            }
            case 4: {
                Match.m_matchEnded = true;
                break;
            }
        }
        return 0;
    }
    
    /**
     * Averages four stats suited to the player's natural type on the 0-1000 scale, then scales
     * down when the played type differs. Stats 70, 60, 80, 90 give 750 for a midfielder; played as
     * a defender, 750 * 3 / 4 = 562. An unmatched natural type yields 0.
     */
    public static int playerCalculateTargetRating(final byte[] player, final int playedType) {
        int rating = 0;
        switch (GameLogic.getPlayerTypeFromPositionId(player)) {
            case GameAIConstants.PTYPE_GOALKEEPER: {
                rating = (player[DataFormat.GKSTAT_REFLEXES] * CONVERT_STAT_TO_1000 + player[DataFormat.GKSTAT_REACTIONS] * CONVERT_STAT_TO_1000 + player[DataFormat.GKSTAT_POSITIONING] * CONVERT_STAT_TO_1000 + player[DataFormat.GKSTAT_SPEED] * CONVERT_STAT_TO_1000) / 4;
                if (playedType != GameAIConstants.PTYPE_GOALKEEPER) {
                    rating = rating * 3 / 4;
                    break;
                }
                break;
            }
            case GameAIConstants.PTYPE_DEFENDER: {
                rating = (player[DataFormat.PSTAT_SPEED] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_TACKLING] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_HEADING] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_PASSING] * CONVERT_STAT_TO_1000) / 4;
                if (playedType == GameAIConstants.PTYPE_GOALKEEPER) {
                    rating = rating * 3 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_MIDFIELDER) {
                    rating = rating * 3 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_FORWARD) {
                    rating = rating * 2 / 4;
                    break;
                }
                break;
            }
            case GameAIConstants.PTYPE_MIDFIELDER: {
                rating = (player[DataFormat.PSTAT_PASSING] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_TACKLING] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_TECHNIQUE] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_CREATIVITY] * CONVERT_STAT_TO_1000) / 4;
                if (playedType == GameAIConstants.PTYPE_GOALKEEPER) {
                    rating = rating * 2 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_DEFENDER) {
                    rating = rating * 3 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_FORWARD) {
                    rating = rating * 3 / 4;
                    break;
                }
                break;
            }
            case GameAIConstants.PTYPE_FORWARD: {
                rating = (player[DataFormat.PSTAT_SPEED] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_SHOOTING] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_TECHNIQUE] * CONVERT_STAT_TO_1000 + player[DataFormat.PSTAT_CREATIVITY] * CONVERT_STAT_TO_1000) / 4;
                if (playedType == GameAIConstants.PTYPE_GOALKEEPER) {
                    rating = rating * 1 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_DEFENDER) {
                    rating = rating * 2 / 4;
                    break;
                }
                if (playedType == GameAIConstants.PTYPE_MIDFIELDER) {
                    rating = rating * 9 / 10;
                    break;
                }
                break;
            }
        }
        return rating;
    }
    
    /**
     * Marks every commentary position of both sides as unassigned, so the next lookups pick
     * players afresh.
     */
    public static void resetCommentaryPlayerList() {
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < NO_COMMENTARY_POSITIONS; ++j) {
                Match.m_commentaryUsedPositionList[i][j] = NOT_USED;
            }
        }
    }
    
    /**
     * Returns false if the lineup index already fills any commentary position for that team, so
     * one player isn't named for two positions at once.
     */
    private static boolean checkPlayerIsntAlreadyUsedInCommentaryPlayerList(final int playerIndex, final int team) {
        for (int i = 0; i < NO_COMMENTARY_POSITIONS; ++i) {
            if (Match.m_commentaryUsedPositionList[team][i] == playerIndex) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Resolves a commentary position to a lineup index for a team. A remembered active player for
     * positions below 41 is reused. Otherwise the position picks an outfield line (index 0, then
     * defenders, midfielders and forwards in order), the offender, a substitution slot or the
     * penalty taker. A random outfield fallback follows, and the result, even -1, is remembered.
     * The flag parameter is not read.
     */
    public static int getPlayerFromCommentaryPosition(final int position, final int team, final int formation, final boolean flag) {
        int playerIndex = -1;
        byte numDefenders = 0;
        int numMidfielders = 0;
        int numForwards = 0;
        final byte numLines = GameLogic.formations[formation][0];
        byte[] lineUp = GameLogic.m_matchLineUp[0];
        if (team != Match.m_userTeam) {
            lineUp = GameLogic.m_matchLineUp[1];
        }
        if (Match.m_commentaryUsedPositionList[team][position] != NOT_USED && position < 41) {
            final byte squadIndex = lineUp[Match.m_commentaryUsedPositionList[team][position]];
            if (getTeamsBuffer(team)[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                return Match.m_commentaryUsedPositionList[team][position];
            }
        }
        // formations[f][0] is the number of lines. With four lines the last two count as forwards;
        // with five the middle three count as midfielders. Other counts leave the lines at zero.
        if (numLines == 3) {
            numDefenders = GameLogic.formations[formation][1];
            numMidfielders = GameLogic.formations[formation][2];
            numForwards = GameLogic.formations[formation][3];
        }
        else if (numLines == 4) {
            numDefenders = GameLogic.formations[formation][1];
            numMidfielders = GameLogic.formations[formation][2];
            numForwards = GameLogic.formations[formation][3] + GameLogic.formations[formation][4];
        }
        else if (numLines == 5) {
            numDefenders = GameLogic.formations[formation][1];
            numMidfielders = GameLogic.formations[formation][2] + GameLogic.formations[formation][3] + GameLogic.formations[formation][4];
            numForwards = GameLogic.formations[formation][5];
        }
        if (position == 41) {
            playerIndex = Match.m_offenderindex;
        }
        else if (position == 48) {
            playerIndex = XMLMenuSystem.subplayeridoff;
        }
        else if (position == 49) {
            playerIndex = XMLMenuSystem.subplayeridon;
        }
        else {
            switch (Match.m_commentaryPositionsMappedToPlayerType[position]) {
                case 0: {
                    playerIndex = 0;
                    break;
                }
                case 1: {
                    // Starts at a random member of the line and wraps round, taking the first one
                    // that is unused and active. With four defenders and start 2 the order is 3,
                    // 4, 1, 2. An empty line would divide by zero.
                    final int start = (DDMath.getRandom() & 0xFFFF) % numDefenders;
                    for (int i = 0; i < numDefenders; ++i) {
                        final int candidate = 1 + (start + i) % numDefenders;
                        if (checkPlayerIsntAlreadyUsedInCommentaryPlayerList(candidate, team)) {
                            final byte squadIndex = lineUp[candidate];
                            if (getTeamsBuffer(team)[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                                playerIndex = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    final int start = (DDMath.getRandom() & 0xFFFF) % numMidfielders;
                    for (int j = 0; j < numMidfielders; ++j) {
                        final int candidate = 1 + numDefenders + (start + j) % numMidfielders;
                        if (checkPlayerIsntAlreadyUsedInCommentaryPlayerList(candidate, team)) {
                            final byte squadIndex = lineUp[candidate];
                            if (getTeamsBuffer(team)[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                                playerIndex = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    final int start = (DDMath.getRandom() & 0xFFFF) % numForwards;
                    for (int k = 0; k < numForwards; ++k) {
                        final int candidate = 1 + numDefenders + numMidfielders + (start + k) % numForwards;
                        if (checkPlayerIsntAlreadyUsedInCommentaryPlayerList(candidate, team)) {
                            final byte squadIndex = lineUp[candidate];
                            if (getTeamsBuffer(team)[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                                playerIndex = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                case 5: {
                    if (team == 0) {
                        // Converts the stored penalty-taker player id to that team's lineup index.
                        playerIndex = GameLogic.getTeamPlayerIndex(GameLogic.m_matchTeam1LeagueId, GameLogic.m_matchTeam1, Match.m_matchRoles[team][ROLE_PENALTY_TAKER]);
                        break;
                    }
                    playerIndex = GameLogic.getTeamPlayerIndex(GameLogic.m_matchTeam2LeagueId, GameLogic.m_matchTeam2, Match.m_matchRoles[team][ROLE_PENALTY_TAKER]);
                    break;
                }
            }
        }
        if (playerIndex < 0) {
            // Tries lineup indices 1-10 from a random start: start 3 gives 5, 6, 7, 8, 9, 10, 1,
            // 2, 3, 4. Index 0 is never picked here.
            final int start = (DDMath.getRandom() & 0xFFFF) % 10;
            for (int l = 1; l < 11; ++l) {
                final int candidate = 1 + (start + l) % 10;
                if (checkPlayerIsntAlreadyUsedInCommentaryPlayerList(candidate, team)) {
                    final byte squadIndex = lineUp[candidate];
                    if (getTeamsBuffer(team)[squadIndex][DataFormat.PDATA_STATUS] == DataFormat.PLAYER_STATUS_ACTIVE) {
                        playerIndex = candidate;
                        break;
                    }
                }
            }
        }
        if (playerIndex < 0) {
            DDDebug.msg(new StringBuffer().append("error no players could be found for ").append(position).append("  ARRRRGGGGHHHH!").toString());
        }
        Match.m_commentaryUsedPositionList[team][position] = (byte)playerIndex;
        return playerIndex;
    }
    
    /**
     * The user's side always uses GameLogic.m_usersTeamBuffer and the other side
     * m_otherTeamBuffer, whether the user is team 0 or team 1.
     */
    public static byte[][] getTeamsBuffer(final int team) {
        if (Match.m_userTeam == team) {
            return GameLogic.m_usersTeamBuffer;
        }
        return GameLogic.m_otherTeamBuffer;
    }
    
    private static void setHighlightTrigger(final short[] table, final short entry, final int situation, final short player, final int pitchPosition) {
    }
    
    /**
     * Adds three table lookups: formation effect and strategy effect at the column m_trainingIndex
     * gives for the player type's training value, plus strategy-versus-passing at (passing + 1) &
     * 3. Formation 0, training value 0 (column 6), strategy 0 and passing 0 give 2 + (-3) + (-3) =
     * -4.
     */
    public static int calculateStrategyBias(final int formation, final int playerType) {
        int bias = 0;
        bias += Match.m_formationTrainingEffects[formation][Match.m_trainingIndex[GameLogic.m_trainingInfo[playerType * 4 + 0]]];
        bias += Match.m_strategyTrainingEffects[GameLogic.m_strategy][Match.m_trainingIndex[GameLogic.m_trainingInfo[playerType * 4 + 0]]];
        final int passingIndex = GameLogic.m_tacticsPassing + 1 & 0x3;
        bias += Match.m_strategyVsPassing[GameLogic.m_strategy][passingIndex];
        return bias;
    }
}
