/*
 * Plays back recorded highlight clips and chooses which clip fits a match event. load reads a
 * table of 4-byte info records, one clip file per record, and a 54-entry position lookup table.
 * selectHighlight narrows the clips by outcome, situation, pass direction and field depth/width,
 * then picks one at random. playHighlight points the read cursor at a clip. Each update call then
 * decodes one frame into the shared m_playerStorage and m_ballStorage arrays until no frame marker
 * is left, waits a few ticks, and returns to the match screen.
 */
package com.telrivel;

public class Highlights {

	public final static boolean HIGHLIGHT_DEBUG = false;

	public final static int HSTATE_NONE = 0;
	public final static int HSTATE_PLAYING = 1;
	public final static int HSTATE_FINISHED = 2;

	/**
	 * Counts update calls in the finished state: m_frame goes 1, 2, 3, 4, and the match screen
	 * returns on the fourth call, when 4 > 3.
	 */
	private final static int HIGHLIGHT_END_DELAY = 3;

	public static int m_numHighlights;
	/**
	 * Indexed [team][player][field]: 0..2 hold the unpacked position, 4 the facing, 6 the shirt
	 * number (-1 for 63), and 7 and 8 the goal distance, all filled by copyNextFrame.
	 */
	public static int[][][] m_playerStorage;
	/**
	 * Slots 0..2 hold the unpacked ball position and slot 4 the moving byte of the current frame.
	 */
	public static int[] m_ballStorage;

	private static byte [] m_highlightData;
	/**
	 * Read cursor into m_highlightData; getInt, getShort and getByte read at it without moving it,
	 * so each caller adds the width read afterwards.
	 */
	private static int m_highlightIndex;
	public static int m_highlightState;
	private static int m_highlightDataLength;

	private static byte [][] m_highlightFiles;
	private static int [] m_highlightLengths;

	public static int m_highlight;
	private static int m_frame;

	private final static boolean DEBUG_VERBOSE = false;

	/**
	 * A big-endian 4-byte value that starts every frame; copyNextFrame also writes it into player
	 * slots that the frame does not fill.
	 */
	public static int FRAME_MARKER = 0xaaffffff;
	/**
	 * A byte whose top three bits are all set starts a player record; that same byte carries the
	 * player reference.
	 */
	public static int PLAYER_DATA_MARKER = 0xe0;
	public static int m_unsquashedX = 0, m_unsquashedY = 0, m_unsquashedZ = 0;

	public static int m_scoringTeam = 0;

	public static boolean m_hflip = false;
	public static boolean m_vflip = false;

	/**
	 * Compared for equality with the HLINFO_OUTCOME byte of each info record.
	 */
	private final static byte HL_OUTCOME_GOAL = 1;
	private final static byte HL_OUTCOME_GOAL_KICK = (1 << 1);
	private final static byte HL_OUTCOME_GK_HANDS = (1 << 2);
	private final static byte HL_OUTCOME_INTERCEPTED = (1 << 3);
	private final static byte HL_OUTCOME_CORNER = (1 << 4);

	public final static byte HL_SITUATION_OPEN_PLAY = 0;
	public final static byte HL_SITUATION_CORNER  = 3;
	public final static byte HL_SITUATION_PENALTY  = 5;
	public final static byte HL_SITUATION_FREE_KICK  = 4;
	public final static byte HL_SITUATION_THROW  = 1;
	public final static byte HL_SITUATION_KICK_OFF = 7;

	private final static byte HL_FLAG_LEFT = 1;
	private final static byte HL_FLAG_PASSED = 1 << 1;

	/**
	 * Depth sits in the low four bits of the HLINFO_POS byte (mask 15) and the width flag in bit
	 * 16; CORNER and PENALTY are the depths forced for those situations.
	 */
	private final static byte HL_POS_CORNER = 6;
	private final static byte HL_POS_PENALTY = 7;
	private final static byte HL_POS_WIDE = 16;
	private final static byte HL_POS_DEPTH = 15;

	/**
	 * Offsets within each 4-byte record of hlinfo.bin; record i describes clip file hl<i>.bin.
	 */
	private final static int HLINFO_OUTCOME = 0;
	private final static int HLINFO_FLAGS = 1;
	private final static int HLINFO_POS = 2;
	private final static int HLINFO_SITUATION = 3;
	private final static int HLINFO_DATA_SIZE = 4;

	private static byte [] m_highlightInfo;

	/**
	 * Indexed by the field position fx passed to selectHighlight; each table has 54 entries.
	 */
	private static int [] m_posToWidth;
	private static int [] m_posToDepth;
	private static int [] m_posToSide;

	public static void init() {

		m_playerStorage = new int[2][11][10];
		m_ballStorage = new int[6];

		m_highlightIndex = 0;
		m_highlightDataLength = 0;
		m_highlight = 0;
		m_numHighlights = 0;
		m_frame = 0;

	}

	/**
	 * Stage 0 loads the info table and every clip, and stage 1 loads the lookup tables; any
	 * exception or error sets MainFrame.m_loadError to 1.
	 */
	public static void load(int loadStage) {

		try {
			switch (loadStage) {

				case 0:

					m_highlightInfo = DDFile.loadFileBytes("/hlinfo.bin");

					if (m_highlightInfo != null) {

						// Trailing bytes beyond a whole record are ignored; for example, 42 bytes
						// give 10 clips.
						m_numHighlights = m_highlightInfo.length / HLINFO_DATA_SIZE;
						m_highlightFiles = new byte[ m_numHighlights ][];
						m_highlightLengths = new int[m_numHighlights];

						for (int i = 0; i < m_numHighlights; ++i) {
							m_highlightFiles[ i ] = DDFile.loadFileBytes("/hl" + i + ".bin");
							// A clip file that comes back null makes .length throw, which lands in
							// the catch blocks below.
							m_highlightLengths[i] = m_highlightFiles[i].length;
						}

					}
					break;

				case 1:

					byte [] data = DDFile.loadFileBytes("/hllook.bin");

					if (data != null) {

						int j = 0;

						m_posToWidth = new int[54];
						m_posToDepth = new int[54];
						m_posToSide = new int[54];

						// The three tables are interleaved as width, depth, side per entry, so the
						// file must hold at least 162 bytes; & 0xff keeps each value in 0..255.
						for (int i = 0; i < 54; ++i) {
							m_posToWidth[i] = data[j++] & 0xff;
							m_posToDepth[i] = data[j++] & 0xff;
							m_posToSide[i] = data[j++] & 0xff;
						}

					}
					break;
			}
		}
		catch (Exception e) {
			MainFrame.m_loadError = 1;
		}
		catch (OutOfMemoryError e) {
			MainFrame.m_loadError = 1;
		}
		catch (Error e) {
			MainFrame.m_loadError = 1;
		}
	}

	public static void unload() {
		m_posToSide = null;
		m_posToDepth = null;
		m_posToWidth = null;
		m_highlightData = null;
		if (m_highlightFiles != null) {
			for (int i = 0; i < m_numHighlights; ++i)
				m_highlightFiles[i] = null;
		}
		m_highlightFiles = null;
		m_highlightLengths = null;
		m_highlightInfo = null;
	}

	public static void update() {
		switch (m_highlightState) {
			default:
				break;
			case HSTATE_PLAYING:
				// copyNextFrame returns false once no further frame marker is found;
				// setHighlightState also resets m_frame so the end delay counts from zero.
				if (!copyNextFrame()) {
					setHighlightState(HSTATE_FINISHED);
				}
				else {
					GameRender.updateCamera();
					GameRender.sortFrame();
				}
				break;
			case HSTATE_FINISHED:
				m_frame++;
				if (m_frame > HIGHLIGHT_END_DELAY) {
					GameLogic.m_gameState = 1;
					XMLMenuSystem.setMenu(Menu01Attributes.M01MENU_M_MATCHDAY_MATCHSCREEN, false);
					setHighlightState(HSTATE_NONE);
					Match.matchUpdate();
				}
				break;
		}
	}

	private static void setHighlightState(int state) {
		m_highlightState = state;
		DDDebug.msg("Set highlight state to " + state);
		m_frame = 0;
	}

	public static void playHighlight(int highlight) {
		DDDebug.msg("Play highlight " + highlight);
		// With no clips loaded the call does nothing and the state stays as it was. The clip index
		// wraps, so 12 with 10 clips plays clip 2.
		if (m_numHighlights > 0) {
			m_highlightData = m_highlightFiles[highlight % m_numHighlights];
			m_highlightDataLength = m_highlightLengths[highlight % m_numHighlights];
			m_highlightIndex = 1;
			setHighlightState(HSTATE_PLAYING);
		}
	}

	public static void stopHighlight() {
		setHighlightState(HSTATE_NONE);
	}

	/**
	 * Frame layout: marker (4), camera x and y shorts, packed ball int, moving byte, then player
	 * records of 7 bytes each: reference byte, packed position int and flags short.
	 */
	private static boolean copyNextFrame()
	{
		// Leaves the cursor on the next marker, or near the end of the data when none is left, in
		// which case the check below fails and false is returned.
		playbackFindNextMarker();

		if (getInt() == FRAME_MARKER) {

			m_highlightIndex += 4; //FRAME_MARKER
			short x = getShort();
			m_highlightIndex += 2; //x
			short y = getShort();
			m_highlightIndex += 2; //y

			GameRender.getPixelPosition(x, y, 0);

			GameRender.m_camera[GameRender.CAM_X] = GameRender.m_screenPos[GameRender.POS_X];
			GameRender.m_camera[GameRender.CAM_Y] = GameRender.m_screenPos[GameRender.POS_Y];

			unsquashPosition(getInt());
			m_highlightIndex += 4;

			m_ballStorage[0] = m_unsquashedX;
			m_ballStorage[1] = m_unsquashedY;
			m_ballStorage[2] = m_unsquashedZ;

			m_ballStorage[4] = getByte() & 0xff;
			m_highlightIndex++; //moving

			for (int t = 0; t < 2; ++t) {
				for (int p = 0; p < 11; ++p) {
					int[] playerData = m_playerStorage[t][p];
					// Every player starts the frame with the marker value, so players absent from
					// this frame can be told apart.
					playerData[0] = 0xaaffffff;
					playerData[1] = 0xaaffffff;
				}
			}

			// The loop ends at a byte lacking the top three bits, such as the leading 0xaa of the
			// next frame marker, or at the 0 that getByte returns past the end.
			while ((getByte() & PLAYER_DATA_MARKER) == PLAYER_DATA_MARKER) {

				// Read at the same offset as the marker test, so the reference byte is also the
				// marker byte.
				byte playerRef = getByte();
				m_highlightIndex++; //playerRef

				// Bit 0 is the team and bits 1..4 are the player index.
				int team = playerRef & 1;
				int[] playerData = m_playerStorage[team][(playerRef >> 1) & 15];

				unsquashPosition(getInt());
				m_highlightIndex += 4;

				playerData[0] = m_unsquashedX;
				playerData[1] = m_unsquashedY;
				playerData[2] = m_unsquashedZ;

				short flags = getShort();
				m_highlightIndex += 2;

				// Example: flags 0x0A1B gives facing 5, number 3 and goal distance 3 << 5 = 96.
				playerData[4] = (flags >> 9) & 127; // facing
				playerData[6] = (flags >> 3) & 63; // number;
				playerData[7] = playerData[8] = ((flags >> 0) & 7) << 5; //goalDistance

				if (playerData[6] == 63)
					playerData[6] = -1; //no number, it's a keeper

			}

			return true;
		}

		return false;

	}

	/**
	 * X and Y take 12 bits each, scaled by 16, and Z takes the low 8 bits, scaled by 8; 0x00100101
	 * unpacks to 16, 16, 8.
	 */
	public static void unsquashPosition(int packedXYZ) {

		m_unsquashedX = ((packedXYZ >> 20) & 4095) << 4; // 12 bits
		m_unsquashedY = ((packedXYZ >> 8) & 4095) << 4; // 12 bits
		m_unsquashedZ = ((packedXYZ >> 0) & 255) << 3; // 8 bits

	}

	public static void playbackFindNextMarker() {

		boolean lookingForStartMarker = true;

		// Steps one byte at a time and stops with the cursor on the first marker found; without
		// one it stops at length - 4.
		while ((m_highlightIndex < m_highlightDataLength - 4) && (lookingForStartMarker)) {
			if (getInt() == FRAME_MARKER) {
				lookingForStartMarker = false;
				break;
			}

			m_highlightIndex++;
		}

	}

	public static int getInt() {
		// Big-endian; past the end it returns 0, which never equals FRAME_MARKER, so marker tests
		// fail there.
		if (m_highlightIndex + 4 <= m_highlightDataLength) {
			return (((m_highlightData[m_highlightIndex + 0] & 0xff) << 24) + ((m_highlightData[m_highlightIndex + 1] & 0xff) << 16)
			+ ((m_highlightData[m_highlightIndex + 2] & 0xff) << 8) + ((m_highlightData[m_highlightIndex + 3] & 0xff) << 0));
		}
		else {
			return 0;
		}
	}

	public static short getShort() {
		if (m_highlightIndex + 2 <= m_highlightDataLength) {
			// The cast sign-extends, so values at or above 0x8000 come back negative.
			return (short) ((((m_highlightData[m_highlightIndex + 0] & 0xff) << 8) + ((m_highlightData[m_highlightIndex + 1] & 0xff) << 0)));
		}
		else {
			return 0;
		}
	}

	public static byte getByte() {
		if (m_highlightIndex + 1 <= m_highlightDataLength) {
			return (byte) (m_highlightData[m_highlightIndex + 0] & 0xff);
		}
		else {
			return 0;
		}
	}

	/**
	 * Example: scoringTeam 0, playerTeam 0 and side 1 give both flips true after the second test,
	 * and then the third test clears m_vflip.
	 */
	public static void setOptions(int scoringTeam, int playerTeam, int side) {

		m_scoringTeam = scoringTeam;

		if (scoringTeam == 1) {
			m_hflip = m_vflip = true;
		}
		else {
			m_hflip = m_vflip = false;
		}

		if (playerTeam != (1 - scoringTeam)) {
			m_hflip = !m_hflip;
			m_vflip = !m_vflip;
		}

		if (side != 0) {
			m_vflip = !m_vflip;
		}

	}

	public static boolean enabled() {
		return ((XMLMenuSystem.m_globalArray[Menu01Attributes.M01DEFINE_G_HIGHLIGHT_OPTION] == 0));
	}

	/**
	 * Returns 0 when no clip fits. Otherwise it returns 1 + clip index, positive when
	 * m_posToSide[fx] equals the clip's left flag and negative when it does not. Each stage
	 * compacts the survivors into a list of length n.
	 */
	public static int selectHighlight(int ballData, int fx, int px, int jx, int matchSituation) {

		int j = 0;
		int[] highlights = new int[m_numHighlights];
		int[] filteredHighlights = new int[m_numHighlights];
		int n = m_numHighlights;
		int m = 0;

		//initial selection from ball data
		{

			for (int i = 0; i < m_numHighlights; ++i) {
				highlights[i] = i;
			}

			j = 0;

			byte outcome = 0;

			// Goal takes precedence over corner, and corner over saved; any other event maps to a
			// goal kick.
			if ((ballData & Match.MATCH_EVENT_HIGHLIGHT_GOAL) != 0)
				outcome = HL_OUTCOME_GOAL;
			else if ((ballData & Match.MATCH_EVENT_HIGHLIGHT_CORNER) != 0)
				outcome = HL_OUTCOME_CORNER;
			else if ((ballData & Match.MATCH_EVENT_HIGHLIGHT_SAVED) != 0)
				outcome = HL_OUTCOME_GK_HANDS;
			else
				outcome = HL_OUTCOME_GOAL_KICK;

			for (int i = 0; i < n; ++i) {
				if (m_highlightInfo[highlights[i] * HLINFO_DATA_SIZE + HLINFO_OUTCOME] == outcome) {
					filteredHighlights[j++] = highlights[i];
				}
			}
			n = j;

			highlights = null;

			if (n == 0) {
				filteredHighlights = null;
				return 0;
			}
		}

		//filter by situation
		{
			j = 0;
			highlights = filteredHighlights;
			filteredHighlights = new int[n];

			byte situation = (byte) matchSituation;
			// Only corners and penalties keep their own situation; every other situation is
			// matched against open-play clips.
			if ((situation == HL_SITUATION_CORNER) ||
			(situation == HL_SITUATION_PENALTY))
				;	//these situations require specific footage
			else
				situation = HL_SITUATION_OPEN_PLAY;
			for (int i = 0; i < n; ++i) {
				if (m_highlightInfo[highlights[i] * HLINFO_DATA_SIZE + HLINFO_SITUATION] == situation) {
					filteredHighlights[j++] = highlights[i];
				}
			}

			highlights = null;

			n = j;

			if (n == 0) {
				filteredHighlights = null;
				return 0;
			}
		}

		// 0 when px equals jx, otherwise 1, compared with each clip's passed flag. Compacting in
		// place works because j never passes i.
		int passedLeftToRight = (px == jx) ? 0 : 1;

		j = 0;

		for (int i = 0; i < n; ++i) {
			m = (m_highlightInfo[filteredHighlights[i] * HLINFO_DATA_SIZE + HLINFO_FLAGS] & HL_FLAG_PASSED) == 0 ? 0 : 1;
			if (passedLeftToRight == m) {
				filteredHighlights[j++] = filteredHighlights[i];
			}
		}

		n = j;
		j = 0;

		if (n == 0) {
			filteredHighlights = null;
			return 0;
		}

		//select a final highlight file, which should roughly match the width and depth of the pass on the field
		// facing left or right is handled later on
		{

			int[] suitableHighlights = new int[n];
			int chosenHighlight;
			int k, l;
			int widthIndex = m_posToWidth[fx];
			int depthIndex = m_posToDepth[fx];

			if ((byte) matchSituation == HL_SITUATION_CORNER)
				depthIndex = HL_POS_CORNER;
			else if ((byte) matchSituation == HL_SITUATION_PENALTY)
				depthIndex = HL_POS_PENALTY;

			m = 0;

			for (int i = 0; i < n; ++i) {

				// k takes the clip's depth and l keeps the whole position byte for the width test.
				k = l = m_highlightInfo[filteredHighlights[i] * HLINFO_DATA_SIZE + HLINFO_POS];
				k = k & HL_POS_DEPTH;	//depth

				if (k == depthIndex) {
					suitableHighlights[m++] = filteredHighlights[i];
				}
				else {

					//allow a slightly deeper pass when the width matches
					if ((l & HL_POS_WIDE) == widthIndex) {

						l = (l & HL_POS_DEPTH) + 1;
						l = l - depthIndex;

						// This accepts clip depths from target - 1 to target + 1; with target 5,
						// depths 4 and 6 pass here, since 5 already matched above.
						if (l >= 0 && l <= 2) {
							suitableHighlights[m++] = filteredHighlights[i];
						}

					}

				}

			}
			filteredHighlights = null;

			if (m == 0) {
				suitableHighlights = null;
				return 0;
			}

			int ran = 0;

			if (m > 1) {
				// Picks an index in 0..m-1 from the low 16 bits of the random value.
				ran = (DDMath.getRandom() & 0xffff) % m;
			}

			chosenHighlight = suitableHighlights[ran];
			suitableHighlights = null;

			return (m_posToSide[fx] == (m_highlightInfo[(chosenHighlight) * HLINFO_DATA_SIZE + HLINFO_FLAGS] & HL_FLAG_LEFT)) ? 1 + chosenHighlight : -(1 + chosenHighlight);
		}

	}

}
