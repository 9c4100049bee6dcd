/*
 * Draws the match view for highlights playback from player and ball data held in Highlights. Pitch
 * positions (x across the width 0..24622, y along the length 0..32015, z height) are projected
 * with fixed-point perspective into pitch pixel space, then shifted by the camera into the view
 * rectangle. gameRenderInit must run first, since projection writes into m_screenPos, and load
 * stages 0 to 3 then run in order, kit colours before player palettes. draw relies on m_scrollX/Y
 * from updateCamera and on m_sortTable from sortFrame, and paints a scrolling grass buffer, pitch
 * lines, shadows and then the sorted objects. All state is static and shared.
 */
package com.telrivel;

import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;
import com.ea.sdk.SDKUtils;

/**
 * Holds only static members; every method works on the shared static fields, so no instance is
 * needed.
 */
class GameRender {
// <editor-fold defaultstate="collapsed" desc="Constants">

    private static final int G_TOP = 16;// 0x10
    private static final int G_BOTTOM = 32;// 0x20
    private static final int G_LEFT = 4;// 0x4
    private static final int G_HCENTER = 1;// 0x1
    private static final int G_RIGHT = 8;// 0x8
    /**
     * Passed as the transform argument to drawFrame and createSprite wherever no transform is
     * wanted.
     */
    private static final int SPRITE_TRANS_NONE = 0;
    /**
     * Indexes into m_screenPos and into every stored x/y pair, such as the corner flag
     * coordinates.
     */
    public static final int POS_X = 0;
    public static final int POS_Y = 1;
    static final int PITCHLINETHICKNESS = 1;
    public static int m_pitchEdgeLength = 2560;
    public static int m_pitchEdgeWidth = 1280;
    /**
     * View rectangle on screen, filled from the VIEW_ constants by gameRenderInit; draws clip to
     * it and screen positions are offset by its left and top.
     */
    public static int m_viewTop;
    public static int m_viewLeft;
    public static int m_viewWidth;
    public static int m_viewHeight;
    public static int m_viewScaleX;
    public static int m_viewScaleY;
    /**
     * Colours are 0xRRGGBB values for setColor.
     */
    public static final int COLOUR_WHITE = 0xFFFFFF;
    public static final int COLOUR_RED = 0xFF0000;
    public static final int COLOUR_GREEN = 0x00FF00;
    public static final int COLOUR_BLUE = 0xFF;
    public static final int COLOUR_BALL = 0xF8FF35;
    public static final int COLOUR_PITCH = 0x22DD22;
    public static final int COLOUR_BLACK = 0x000000;
    public static final int COLOUR_YELLOW = 0xFFFF00;
    public static final int COLOUR_HUMAN_CONTROL_PLAYER = 0xFFFFFF;
    public static final int COLOUR_TEAM_1_NORMAL = 0xF42806;
    public static final int COLOUR_TEAM_1_SHORT_PASS_TARGET = 0xFB8673;
    public static final int COLOUR_TEAM_1_LONG_PASS_TARGET = 0x881704;
    public static final int COLOUR_PLAIN_PITCH = 0x559922;
    public static final int COLOUR_BALL_SHADOW = 0x152600;
    /**
     * Boot colour ids: each selects a row of nine bytes (three RGB shades) in BOOT_COLOURS through
     * id * 9 in playerCreateKitPalette.
     */
    public static final int PLAYER_BOOTS_BLACK = 0x00;
    public static final int PLAYER_BOOTS_BLUE = 0x01;
    public static final int PLAYER_BOOTS_RED = 0x02;
    public static final int PLAYER_BOOTS_WHITE = 0x03;
    public static final int COLOUR_TEAM_2_NORMAL = 0x1F4DF9;
    public static final int COLOUR_TEAM_2_SHORT_PASS_TARGET = 0x8EA5FC;
    public static final int COLOUR_TEAM_2_LONG_PASS_TARGET = 0x032293;
    /**
     * With TILE_SIZE 16, MAX_SCROLLED_TILES works out as 16 / 320 + 1 = 1.
     */
    public static final int TARGETSIZE = 320;
    /**
     * Unscaled screen size; the view is the 240 x 218 band starting 78 pixels down, so it ends at
     * row 296.
     */
    public static final int SCREEN_WIDTH = 240;//unscaledscreen dimensions
    public static final int SCREEN_HEIGHT = 320;
    public static final int VIEW_LEFT = 0;
    public static final int VIEW_TOP = 78;
    public static final int VIEW_WIDTH = 240;
    public static final int VIEW_HEIGHT = 218;
    /**
     * Two-slot output of pitchProjectObject, getPixelPosition and getScreenPosition; each call
     * overwrites it, so callers copy the values out before projecting the next point.
     */
    public static int[] m_screenPos;
    public static final int CAM_X = 0;
    public static final int CAM_Y = 1;
    public static final int CAM_DATA_SIZE = 2;
    /**
     * Camera centre in pitch pixel space; starts at 445, 195 and is pushed right or down by
     * updateCamera when the view would start left of or above zero.
     */
    public static int[] m_camera;
    /**
     * Side of the filled square drawSinglePlayer draws, centred on the projected position.
     */
    private static final int RECT_PLAYER_SIZE = 8;
    private static final int BALL_RADIUS = 2;
    /**
     * Colour group indices into the kitColours array that playerCreateKitPalette reads; their
     * order fixes where each group's shades fall in the palette.
     */
    public static final int COLOUR_STRIPES = 0;
    public static final int COLOUR_SHIRT = 1;
    public static final int COLOUR_SHORTS = 2;
    public static final int COLOUR_SLEEVES = 3;
    public static final int COLOUR_SOCKS = 4;
    public static final int COLOUR_ARMS = 5;
    public static final int COLOUR_SKIN = 6;
    public static final int COLOUR_SHOES = 7;
    public static final int COLOUR_HAIR = 8;
    public static final int NUM_COLOUR_GROUPS = 9;
    /**
     * Palette size in entries: entry 0 stays black, then eight groups of three shades plus skin
     * with six make 30 more, 93 bytes in all.
     */
    public static final int PLAYERS_NUM_PALETTE_ENTRIES = 31;
    /**
     * Sprite group ids, the first index of m_playerDDImages and the other per-group arrays;
     * playerDraw takes the group from bits 6-7 of playType.
     */
    public static final int GROUP_COMMON = 0;
    public static final int GROUP_OUTFIELD = 1;
    public static final int GROUP_GOALIE = 2;
    public static final int NUM_GROUPS = 3;
    /**
     * Layer slots per group, drawn by playerDraw in this order so later layers paint over earlier
     * ones.
     */
    public static final int LAYER_CLOTHES = 0;
    public static final int LAYER_ARMS = 1;
    public static final int LAYER_SKIN = 2;
    public static final int LAYER_HAIR = 3;
    public static final int LAYER_BOOTS = 4;
    public static final int NUM_LAYERS = 5;
    /**
     * LAYER_ALL shares slot 0 with LAYER_CLOTHES; playersLoad stores the kit sheets through it.
     */
    private static final int LAYER_ALL = 0;
    /**
     * Slots in m_playerSpecialDDImages for the legs overlay: clothes, skin and boots.
     */
    private static final int LAYER_SPECIAL_CLOTHES = 0;
    private static final int LAYER_SPECIAL_SKIN = 1;
    private static final int LAYER_SPECIAL_BOOTS = 2;
    private static final int NUM_SPECIAL_LAYERS = 3;
    // three shades (rgb) per boot colour
    private static final byte[] BOOT_COLOURS = {
        0x00, 0x00, 0x00,
        0x2B, 0x39, 0x32,
        0x3A, 0x68, 0x22,
        0x28, 0x57, (byte) 0xA0,
        0x39, 0x6B, (byte) 0xB6,
        0x4F, (byte) 0x81, 0x5C,
        (byte) 0xB0, 0x00, 0x00,
        (byte) 0xCC, 0x1C, 0x1B,
        (byte) 0x96, 0x58, 0x0F,
        (byte) 0xD8, (byte) 0xDB, (byte) 0xD2,
        (byte) 0xF1, (byte) 0xF2, (byte) 0xF5,
        (byte) 0xAA, (byte) 0xC6, 0x78
    };
    public static final int BALL_EXTRA_DATA_HEADER_SIZE = 4;
    public static final int BALL_EXTRA_DATA_FRAME_ID_LOW = 0;
    public static final int BALL_EXTRA_DATA_FRAME_ID_HI = 1;
    public static final int BALL_EXTRA_DATA_FRAME_XPOS_LOW = 2;
    public static final int BALL_EXTRA_DATA_FRAME_XPOS_HI = 3;
    public static final int BALL_EXTRA_DATA_FRAME_YPOS_LOW = 4;
    public static final int BALL_EXTRA_DATA_FRAME_YPOS_HI = 5;
    public static final int BALL_EXTRA_DATA_FRAME_ZPOS_LOW = 6;
    public static final int BALL_EXTRA_DATA_FRAME_ZPOS_HI = 7;
    public static final int BALL_EXTRA_DATA_ENTRY_SIZE = 8;
    /**
     * images for the ball when it is built into the players
     */
    private static byte[][] m_ballbuildintoplayerData;
    /**
     * Indexed by sprite group; playerDraw draws the group's sheet with the player's own frame id
     * when hasBall is true.
     */
    private static DDImage[] m_ballbuiltintoplayerDDImages;
    /**
     * images that have players colours drawn over them
     */
    private static DDImage[][] m_playerDDImages;
    /**
     * images drawn over the top of the player based on the players animation
     * sequence
     */
    private static DDImage[] m_playerSpecialDDImages;
    /**
     * Taken from frame 0 of the goalkeeper sheets in playersLoad: width from the skin layer,
     * height from the clothes layer.
     */
    public static int m_playerWidth;
    public static int m_playerHeight;
    private static final boolean PLAYERS_ANIMATION_LOADER_DEBUG_OUTPUT = false;
    /**
     * Column indices into each playersAnimControl row. The loader fills columns 0-5 from six file
     * bytes in this order and fills column 6 from the frame count.
     */
    private static final int PLAYERS_ANIMATION_DIRECTIONS = 0;
    private static final int PLAYERS_ANIMATION_GROUP = 1;
    private static final int PLAYERS_ANIMATION_CONTROL_TYPE = 2;
    public static final int PLAYERS_ANIMATION_ACTION_TIME = 3;
    public static final int PLAYERS_ANIMATION_ACTION_DURATION = 4;
    public static final int PLAYERS_ANIMATION_ACTION_TEMPO = 5;
    public static final int PLAYERS_ANIMATION_NUM_FRAMES = 6;
    private static final int PLAYERS_ANIMATION_NUM_OBJECTS = 7;
    /**
     * One row of PLAYERS_ANIMATION_NUM_OBJECTS bytes per action id, filled by playerAnimationLoad
     * and read through the animationGet accessors.
     */
    public static byte[][] playersAnimControl;
    /**
     * Frame ids by [action][direction 0-7][step]; a direction the file does not list stays null,
     * and playerCalculateDisplayFrame then falls back to the nearest listed direction.
     */
    public static short[][][] playersAnimFrameSequences;
    /**
     * Per group, maps a player frame id to a legs overlay frame; a value at or past the table
     * length means that frame has no overlay.
     */
    private static short[][] playersAnimSpecialFrames;
    /**
     * Play style values held in the control-type column; playerUpdateAnimation restarts LOOP
     * sequences and holds any other style on its last frame.
     */
    private static final int PLAYERS_ANIMATION_SEQUENCE_EXTEND_LAST_FRAME = 0;
    private static final int PLAYERS_ANIMATION_SEQUENCE_LOOP = 1;
    /**
     * One sheet for all shadows: players use frame 0 or a direction/step frame, the ball uses
     * frames 64 to 67.
     */
    private static DDImage m_Player_shadowDDImage;
    /**
     * Four skin and four hair colours set in playersLoad; only indices 2 and 3 are read there.
     */
    private static int[] skinColours;
    private static final int PLAYERS_NUM_SKIN_COLOURS = 1;
    private static int[] hairColours;
    private static final int NUM_HAIR_COLOURS = 1;
    public static final int NUM_BOOT_COLOURS = 1;
    /**
     * Kit colours per team, rows 0 and 1 filled by setTeamColours in the order stripes, shirt,
     * shorts, sleeves, socks.
     */
    public static int[][] m_kitColours = new int[3][5];
    private static final int PLAYER_OFFSET_X = 0;
    private static final int PLAYER_OFFSET_Y = 2;
    /**
     * A player shadow's top-left sits 24 pixels left of and 50 above the projected ground
     * position.
     */
    private static final int PLAYER_SHADOW_OFFSET_X = 24;
    private static final int PLAYER_SHADOW_OFFSET_Y = 50;
    private static final int PLAYER_LEGS_OFFSET_X = -25; //needed to line legs image up with player body
    private static final int PLAYER_LEGS_OFFSET_Y = -52;
    private static final int PLAYER_BORDER_WIDTH = 20;	//horizontal margin used when culling players
    private static final int PLAYER_BORDER_HEIGHT = 40;	//vertical margin used when culling players
    /**
     * Fixed-point constants for pitchProjectObject; SOP_ZY_MULTIPLIER turns height into screen
     * pixels in 16.16 form, negative so height moves a point up.
     */
    public static int SOP_ZY_MULTIPLIER = -5251;
    public static int PROJECTION_W1 = 228096;
    public static int PROJECTION_W2 = 329472;
    public static int PROJECTION_H1 = 99840;
    public static int PROJECTION_H2 = 41216;
    public static int PROJECTION_BX = 152;					/*98H*/
    public static int PROJECTION_BY = 16;					/*10H*/
    public static int IPROJECTION_YXSCALE = 129;
    public static int IPROJECTION_YSCALE = 286208;
    /**
     * Maps pitch x 0..24622 onto 0..PROJECTION_H1 in 8.8 form: (99840 << 8) / 24622 = 1038, and
     * 24622 * 1038 >> 8 = 99834.
     */
    public static int IPROJECTION_IYSCALE = (PROJECTION_H1 << 8) / (24622);
    /**
     * allthough this constant is named flip we actually use it as defining the
     * top two bits of the tile info in the stadiumRendererTwoDTilemap[]. To get
     * the this data use the PITCH_FLIP_FLAG constant as a bitmask, and shift
     * right the result by PITCH_FLIP_SHFT bits.
     */
    private static final int PITCH_FLIP_FLAG = 0xC000;
    /**
     * Shift that brings the top two flag bits down to 0..3 for m_stadiumRendererFlipTable.
     */
    private static final int PITCH_FLIP_SHFT = 14;
    /**
     * Used in conjuntion with PITCH_FLIP_FLAG to get the bottom 14 bits with
     * the pitch tile data. The tile data is the lower 14 bits of a short and to
     * get the particular tile offset you need to "and" it with PITCH_FLIP_MASK
     */
    private static final int PITCH_FLIP_MASK = 0x3FFF;
    /**
     * Masks a short tile value to 0..65535 so the sign bit becomes the top flag bit rather than a
     * negative number.
     */
    private static final int DATA_MASK = 0xFFFF;
    /**
     * Tiles are 16 pixels (1 << 4); & ~TILEMASK rounds a pixel offset down to a tile edge.
     */
    private static final int TILESHIFT = 4;
    private static final int TILE_SIZE = (1 << TILESHIFT);
    private static final int TILEMASK = TILE_SIZE - 1;
    private static final int MAX_SCROLLED_TILES = (TILE_SIZE / TARGETSIZE) + 1;
    /**
     * Top-left of the view in pitch pixel space, set by updateCamera and never below zero;
     * backdrop, line, flag and goal drawing all subtract it.
     */
    public static int m_scrollX;
    public static int m_scrollY;
    /**
     * Wrap-around backdrop buffer of 256 x 240 pixels (16 x 15 tiles) that stadiumRendererDraw
     * refreshes tile by tile.
     */
    private static SDKImage m_stadiumRendererBuffer;
    private static SDKGraphics m_stadiumRendererBufferGraphics;
    /**
     * Scroll position of the previous frame, in the same shifted space as stadiumRendererDraw's
     * screenY; Integer.MAX_VALUE forces a full repaint.
     */
    private static int m_stadiumRendererLastXOffset;
    private static int m_stadiumRendererLastYOffset;
    /**
     * The 2D layer: a 150 x 14 tile map whose shorts hold two flag bits above a 14-bit tile number
     * into this sheet.
     */
    private static SDKImage m_stadiumRendererTwoDTilesheet;
    private static short[] m_stadiumRendererTwoDTilemap;
    private static final int STADIUM_RENDERER_TWOD_MAP_WIDTH = 150;
    private static final int STADIUM_RENDERER_TWOD_MAP_HEIGHT = 14;
    /**
     * 14 rows of 16 pixels, so 224.
     */
    public static final int STADIUM_RENDERER_TWOD_MAP_PIXEL_HEIGHT = (STADIUM_RENDERER_TWOD_MAP_HEIGHT * TILE_SIZE);
    /**
     * Grass texture that stadiumRendererDrawThreeDTile draws through a clip, placed by the
     * precomputed slope data.
     */
    private static SDKImage m_stadiumRendererThreeDTilesheet;
    /**
     * Pairs of x,y pixel offsets into the grass image, indexed by an even colour value 0..6;
     * entries from 8 on serve tiles with no slope.
     */
    private static byte[] STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS;
    private static int m_stadiumRendererGrassDarkPalette;
    private static int m_stadiumRendererGrassLightPalette;
    private static final int STADIUM_RENDERER_GRASS_PALETTE_LIGHT_SUNNY = 1;
    private static final int STADIUM_RENDERER_GRASS_PALETTE_DARK_SUNNY = 0;
    private static final int STADIUM_RENDERER_GRASS_PALETTE_LIGHT_RAINY = 0;
    private static final int STADIUM_RENDERER_GRASS_PALETTE_DARK_RAINY = 1;
    /**
     * Row stride of the slope tables, set to the pitch map's 151 columns.
     */
    private static int m_stadiumRendererThreeDMapWidth;
    /**
     * Row limit for stadiumRendererDrawThreeDTile: tile indices at or past width * 42 are filled
     * with the plain pitch colour.
     */
    private static final int STADIUM_RENDERER_THREED_MAP_HEIGHT = 42;
    private static SDKImage m_stadiumRendererStandShadowImage;
    private static final int STADIUM_RENDERER_STAND_SHADOW_Y_OFFSET = 6; //the gap between the edge of the field and the shadow
    /**
     * Four crowd colours, two for the home side and two for the away side, each pair made to
     * differ in stadiumRendererLoad.
     */
    private static int[] m_stadiumRendererTeamsColours;
    /*tiled screen and buffer image dimensions*/
    private static final int TILED_SCR_X = 240;
    /**
     * The backdrop covers a 240 x 224 band and its buffer is one tile larger each way, 256 x 240,
     * so a partly shown tile at each edge still fits.
     */
    private static final int TILED_SCR_Y = 224;
    private static final int TILED_IMG_X = 256;
    private static final int TILED_IMG_Y = 240;
    private static final int TILED_SCR_Y_L = 240;
    private static final int TILED_SCR_X_L = 224;
    private static final int TILED_IMG_X_L = 240;
    private static final int TILED_IMG_Y_L = 256;
    private static DDImage m_stadiumRendererLowEndGrassDark;
    private static DDImage m_stadiumRendererLowEndGrassLight;
    private static int[] m_stadiumRendererLowEndYLines;
    private static final int STADIUM_RENDERER_LOW_END_NUM_Y_LINES = 24;
    private static int m_stadiumRenderLowEndTileHeight;
    /**
     * this contains the number of the tiles that are to be drawn before we
     * have to flip the tile to cover the horizontal length of the pitch.
     */
    private static int m_stadiumRenderLowEndTileRepeatWidth;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_RANDOM_RANGE = 4;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_GRASS_INDEX = 0;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_GRASS_TRACK_INDEX = 1;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_TRACK_GRASS_INDEX = 2;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_TRACK_INDEX = 3;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_0 = STADIUM_RENDERER_TRAINING_GROUND_TRACK_INDEX * STADIUM_RENDERER_TRAINING_GROUND_RANDOM_RANGE;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_1 = 13;
    private static final int STADIUM_RENDERER_TRAINING_GROUND_EDGE_2 = 13;
    //pitchmap renderer
    private static int[] m_stadiumRendererFlipTable;
    /**
     * Pitch map geometry: 60 slanted stripe lines, 28 band edges down the pitch, and a 2416 x 1136
     * pixel area giving a 151 x 71 tile map. The centre line sits at pixel x 1192, the value
     * pitchProjectObject gives for y 16007.
     */
    private static final int STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS = 60;
    private static final int STADIUM_RENDERER_PITCHMAP_NUM_YPOSITIONS = 28;
    private static final int STADIUM_RENDERER_PITCHMAP_TILE_SIZE = 16;
    private static final int STADIUM_RENDERER_PITCHMAP_PITCH_WIDTH = (151 * 16);
    private static final int STADIUM_RENDERER_PITCHMAP_PITCH_HEIGHT = (71 * 16);
    private static final int STADIUM_RENDERER_PITCHMAP_MAP_XSIZE = (STADIUM_RENDERER_PITCHMAP_PITCH_WIDTH / STADIUM_RENDERER_PITCHMAP_TILE_SIZE);
    private static final int STADIUM_RENDERER_PITCHMAP_MAP_YSIZE = (STADIUM_RENDERER_PITCHMAP_PITCH_HEIGHT / STADIUM_RENDERER_PITCHMAP_TILE_SIZE);
    private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X = 1192;
    private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_TOP_OFFSET = 41;
    private static final int STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_BOTTOM_OFFSET = 77;
    /**
     * m_stadiumRendererXStart is a map that contains information about how to
     * draw the pitch texture. each location contains the x offset in the
     * texture sheet, a xstep value which determines how the pitch texture is
     * scaled, that is how many pixels should we use between each pitch step a
     * row change colour y coord. which is the coordinate where the colour
     * changes for shadow/shine
     */
    private static short[] m_stadiumRendererXStart;
    /**
     * Per tile slope in 1/128 pixel per pixel row, signed; 0 marks a flat tile with no slanted
     * line.
     */
    private static byte[] m_stadiumRendererXStep;
    /**
     * Per tile: bit 6 holds the line's phase, bit 7 the band parity at the tile top, and bits 0-5
     * the row inside the tile where the colour changes, 16 for none.
     */
    private static byte[] m_stadiumRendererYChangeColour;
    /**
     * for reading in BMP format indexed colour palette is BGR so blue, green,
     * red
     */
    public static final int PALLETE_OFF = 33;
    /**
     * pallete data starts here
     */
    public static final int PALLETE_DATA_OFF = 41;
    /**
     * Ball image drawn centred on the projected ball position.
     */
    private static SDKImage m_ballImage;
    /**
     * ball x pos at the last ball animation update
     */
    private static int m_ballOldX;
    /**
     * ball y pos at the last ball animation update
     */
    private static int m_ballOldY;
    /**
     * Ball shadow frames start at 64; drawBallShadow adds 0..3 by height, using the three Z limits
     * below.
     */
    private static final int BALL_SHADOW_FRAME = 64;
    private static final int BALL_SPRITE_SIZE = 6;
    private static final int BALL_SHADOW_OFFSET_X = -21;
    private static final int BALL_SHADOW_OFFSET_Y = -50;
    private static int m_ballLastAnimFrame = 0;
    public static final int SOME_SMALL_TOLLERANCE = 50;
    private static final int BALL_LARGE_SHAD_MAX_Z = 512;
    private static final int BALL_MED_SHAD_MAX_Z = 1280;
    private static final int BALL_SMALL_SHAD_MAX_Z = 2048;
    private static DDImage m_cornerFlagsDDImage;
    private static int m_cornerFlagsWidth;
    private static int m_cornerFlagsHeight;
    /**
     * corner flag shadows
     */
    private static DDImage m_cornerFlagsShadowDDImage;
    private static final int CORNER_FLAGS_NUM_FLAGS = 4;
    /**
     * Pitch pixel positions of the four corner flags, projected once in cornerFlagsLoad in the
     * order (0,0), (0,32015), (24622,0), (24622,32015).
     */
    private static int[][] m_cornerFlagsCoordinates;
    /**
     * Pitch positions of the goal parts, read only by sortFrame for their x; the order matches
     * SORT_GOAL_TOP_L + i.
     */
    private static int[][] m_goalPartPositions = {{10948, (0)}, {13674, (0)}, {10948, (32015)}, {13674, (32015)}};
    /**
     * Pitch positions of the corner flags in SORT_CORNER_FLAG_TOP_L + i order; again only x is
     * used for sorting.
     */
    private static int[][] m_cornerFlagsPositions = {{0, 0}, {0, 32015}, {24622, 0}, {24622, 32015}};
    private static final int GOALS_NUM_ELEMENTS = 4;
    private static DDImage m_goalShadowDDImage;
    private static DDImage m_goalDDImage;
    private static int m_goalWidth;
    private static int m_goalHeight;
    private static final int GOAL_SHADOW_X_LEFT = 263;
    private static final int GOAL_SHADOW_X_RIGHT = 1970;
    private static final int GOAL_SHADOW_Y = 223;
    /**
     * Pairs of pitch pixel x,y per goal part, loaded in goalsLoad and read as [i * 2] and [i * 2 +
     * 1].
     */
    private static int[] m_goalCoords;
    private static DDImage m_goalAnimatedNets;
    private static int m_goalAnimatedNetsFrame;
    private static int[] GOAL_ANIMATED_NETS_FRAME_SEQUENCE;
    private static final int GOAL_ANIMATED_NETS_FRAME_SEQUENCE_LENGTH = 7;
    private static final int GOAL_ANIMATED_NETS_UPDATE_EVERY_N_FRAMES = 2;
    private static final int GOAL_ANIMATED_NETS_LEFT_X = 331;
    private static final int GOAL_ANIMATED_NETS_RIGHT_X = 2012;
    private static final int GOAL_ANIMATED_NETS_Y = 180;
    private static final int GOAL_ANIMATED_NETS_FRAME_RECOIL = 0;
    private static final int GOAL_ANIMATED_NETS_FRAME_IDLE = 1;
    private static final int GOAL_ANIMATED_NETS_FRAME_SMALL_BULGE = 2;
    private static final int GOAL_ANIMATED_NETS_FRAME_LARGE_BULGE = 3;
    private static final int GOAL_ANIMATED_NETS_NUM_FRAMES = 4;
    public static boolean m_goalAnimateNet;
    //Sort constants - for drawing objects in the correct order
    //note: players use 0 to 21 as their ID - team and player index are worked out from it
    public static final int SORT_BALL_ID = 30;
    /**
     * Ids above the player range; goalsDraw and cornerFlagsDraw recover the 0..3 index by
     * subtracting the first id of each block.
     */
    public static final int SORT_GOAL_TOP_L = 31;
    public static final int SORT_GOAL_BOT_L = 32;
    public static final int SORT_GOAL_TOP_R = 33;
    public static final int SORT_GOAL_BOT_R = 34;
    public static final int SORT_CORNER_FLAG_TOP_L = 35;
    public static final int SORT_CORNER_FLAG_TOP_R = 36;
    public static final int SORT_CORNER_FLAG_BOT_L = 37;
    public static final int SORT_CORNER_FLAG_BOT_R = 38;
    /**
     * Draw order built by sortFrame: entries 0..21 are players (team * 11 + index), 30 the ball
     * and 31..38 goals and flags.
     */
    public static int[] m_sortTable;
    /**
     * 1 + 4 + 4 + 22 = 31, so every id is placed exactly once per frame.
     */
    public static final int SORT_TABLE_SIZE = 31; // the ball, 4 corner flags, 4 goal parts and 22 players
    //pitch line drawing, constants etc
    private static final int PITCH_LINE_COLOUR_LIGHT_SUNNY = 0xBAE896;
    private static final int PITCH_LINE_COLOUR_LIGHT_RAINY = 0xBAE896;
    private static final int PITCH_LINE_COLOUR_SHADOW = 0xBAE896;
    private static int[] m_pitchLinesNonBitmappedInSunlight1;
    /**
     * Markings in pitch pixel space, loaded as flat int arrays: strips as x,y point pairs, arcs as
     * width,height, centre x,y and start,sweep angle pairs.
     */
    private static int[] m_pitchLinesNonBitmappedInSunlight2;
    private static int[] m_pitchLinesNonBitmappedInSunlight3;
    private static int[] m_pitchLinesNonBitmappedInSunlight4;
    private static int[] m_pitchLinesNonBitmappedInSunlight5;
    private static int[] m_pitchLinesNonBitmappedInShadow;
    private static int[] m_pitchLinesNonBitmappedArcSize;
    private static int[] m_pitchLinesNonBitmappedArcPositions;
    private static int[] m_pitchLinesNonBitmappedArcAngles;
    /**
     * Set once the line files are read, so a second pitchLinesLoad does nothing until
     * pitchLinesUnload clears it.
     */
    private static boolean m_pitchLinesNonBitmappedLoaded;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_GOAL = 0;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_6_YARD = 1;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_18_YARD = 2;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_HORIZONTAL = 3;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_VERTICAL = 4;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_TOP_CORNER = 5;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_BOTTOM_CORNER = 6;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_PENALTY_ARC = 7;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_CIRCLE_TOP = 8;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_CIRCLE_BOTTOM = 9;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_CENTRE_SPOT = 10;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_PENALTY_SPOT = 11;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_GOAL_LINE = 12;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_6YD_TOP = 13;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_6YD_BOTTOM = 14;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_18YD_TOP = 15;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_18YD_BOTTOM = 16;
    public static final int PITCH_LINES_BITMAPPED_SPRITE_JOIN_CENTRELINE = 17;
    private static final int PITCH_LINES_BITMAPPED_NUM_SPRITES = 18;
    private static DDImage[] m_pitchLinesBitmappedDDImage;
    private static String[] m_pitchLinesBitmappedFilenames;
    private static final int PITCH_LINES_BITMAPPED_NUM_DRAWS = 48;
    private static final int PITCH_LINES_BITMAPPED_INDEX_SPRITE = 0;
    private static final int PITCH_LINES_BITMAPPED_INDEX_FRAME = 1;
    private static final int PITCH_LINES_BITMAPPED_INDEX_X = 2;
    private static final int PITCH_LINES_BITMAPPED_INDEX_Y = 3;
    private static final int PITCH_LINES_BITMAPPED_INDEX_WIDTH = 4;
    private static final int PITCH_LINES_BITMAPPED_INDEX_HEIGHT = 5;
    private static final int PITCH_LINES_BITMAPPED_INDEX_DX = 6;
    private static final int PITCH_LINES_BITMAPPED_INDEX_DY = 7;
    private static final int PITCH_LINES_BITMAPPED_NUM_ELEMENTS = 8;
    private static int[] m_pitchLinesBitmappedDrawList;

// </editor-fold>
    public static void gameRenderInit() {
        // Sets the view and allocates m_screenPos, m_camera and m_sortTable; it has to run before
        // load stage 2, whose cornerFlagsLoad projects into m_screenPos.
        m_viewWidth = VIEW_WIDTH;
        m_viewHeight = VIEW_HEIGHT;
        m_viewLeft = VIEW_LEFT;
        m_viewTop = VIEW_TOP;
        m_screenPos = new int[2];
        m_camera = new int[2];
        m_camera[CAM_X] = 445;
        m_camera[CAM_Y] = 195;
        m_sortTable = new int[SORT_TABLE_SIZE];
    }

    /**
     * Runs one loading stage per call. Stage 0 must come before stage 1, since the player palettes
     * are built from the kit colours stage 0 writes.
     */
    public static void load(int loadStage) {
        // Any exception or error, out of memory included, is caught and reported only through
        // MainFrame.m_loadError = 1; a stage that fails part way leaves the fields it already set.
        try {
            switch (loadStage) {
                case 0:
                    setTeamColours();
                    break;
                case 1:
                    playersLoad();
                    break;
                case 2:
                    playerAnimationLoad();
                    goalsLoad();
                    cornerFlagsLoad();
                    pitchLinesLoad();
                    break;
                case 3:
                    stadiumRendererLoad();
                    ballLoad();
                    break;
            }
        } catch (Exception e) {
            MainFrame.m_loadError = 1;
        } catch (OutOfMemoryError e) {
            MainFrame.m_loadError = 1;
        } catch (Error e) {
            MainFrame.m_loadError = 1;
        }
    }

    /**
     * Drops references in roughly the reverse order of loading; pitchLinesUnload also clears the
     * loaded flag so the line files are read again next time.
     */
    public static void unload() {
        ballUnload();
        stadiumRendererUnload();
        pitchLinesUnload();
        cornerFlagsUnload();
        goalsUnload();
        playerAnimationUnload();
        playersUnload();
    }

    /**
     * Match message slots 6 and 3 give the home kit and its type, 7 and 4 the away ones.
     * checkKitClashes fills resultKitUsed with the kit choice for each side, and getKitColours
     * then writes each team's five colours into m_kitColours.
     */
    private static void setTeamColours() {
        short homeKit = GameLogic.m_gameCurrentMatchMessage[6];
        short homeKitType = GameLogic.m_gameCurrentMatchMessage[3];
        short awayKit = GameLogic.m_gameCurrentMatchMessage[7];
        short awayKitType = GameLogic.m_gameCurrentMatchMessage[4];
        int[] resultKitUsed = {0, 0};
        XMLMenuSystem.checkKitClashes(homeKit, homeKitType, awayKit, awayKitType, resultKitUsed);
        XMLMenuSystem.getKitColours(m_kitColours[0], homeKit, homeKitType, resultKitUsed[0]);
        XMLMenuSystem.getKitColours(m_kitColours[1], awayKit, awayKitType, resultKitUsed[1]);
    }

    /**
     * Clips to the view before rendering and logs rather than rethrows any exception, so a failure
     * drops the rest of that frame's drawing without reaching the caller.
     */
    public static void draw(SDKGraphics g) {
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        try {
            renderScene(g);
        } catch (Exception e) {
            DDDebug.msg("render exception " + e);
        }
    }

    /**
     * Turns the camera centre into the view's top-left using half sizes 120 and 109. If that is
     * negative the camera moves by the same amount and the scroll pins to zero: camera x 100 gives
     * -20, so the camera becomes 120 and m_scrollX 0. No upper limit is applied.
     */
    public static void updateCamera() {
        m_scrollX = m_camera[CAM_X] - (m_viewWidth >> 1);
        m_scrollY = m_camera[CAM_Y] - (m_viewHeight >> 1);
        if (m_scrollX < 0) {
            m_camera[CAM_X] -= m_scrollX;
            m_scrollX = 0;
        }
        if (m_scrollY < 0) {
            m_camera[CAM_Y] -= m_scrollY;
            m_scrollY = 0;
        }
    }

    /**
     * The order sets the layering: backdrop, lines, goal and flag shadows, then all sorted shadows
     * before any sorted object, so no shadow lands on a player, ball, goal or flag. The sorted
     * pass is skipped while no player data is present.
     */
    public static void renderScene(SDKGraphics g) {
        stadiumRendererDraw(g);
        pitchLinesDraw(g);
        goalsDrawShadows(g);
        cornerFlagsDrawShadows(g);
        if (Highlights.m_playerStorage != null) {
            drawSortTableShadows(g);
            drawSortTable(g);
        }
    }

    /**
     * Vector version of the markings, drawn through getScreenPosition so it follows the flips and
     * the camera.
     */
    public static void drawPitch(SDKGraphics g) {
        drawPitchLines(g);
        draw18YardBox(g);
        draw5YardBox(g);
        drawCentreCircle(g);
    }

    /**
     * Draws the touchlines as a closed loop of four segments and then the halfway line at y 16007.
     * Each segment runs from the point just projected back to the previous one, which is why x,y
     * are copied out before each new projection.
     */
    public static void drawPitchLines(SDKGraphics g) {
        int x;
        int y;
        g.setColor(COLOUR_WHITE);
        //long1
        getScreenPosition(0, 0, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(0, 32015, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //short1
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(24622, 32015, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //long2
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(24622, 0, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //short2
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(0, 0, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //centre line
        getScreenPosition(0, 16007, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(24622, 16007, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

    }

    /**
     * Draws both goal frames as three lines each, between x 10948 and 13674, centred on 12311
     * (half of 24622), reaching 884 units behind each end line.
     */
    public static void drawGoals(SDKGraphics g) {
        int x;
        int y;
        g.setColor(COLOUR_WHITE);
        //draw goal 1
        getScreenPosition(10948, 0, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(10948, -884, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(13674, -884, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(13674, 0, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);


        //draw goal 2
        getScreenPosition(10948, 32015, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(10948, 32899, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(13674, 32899, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(13674, 32015, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

    }

    /**
     * Penalty areas: x 6641 to 17981, also centred on 12311, 4633 deep from each end line, so the
     * far one spans y 27382 to 32015.
     */
    public static void draw18YardBox(SDKGraphics g) {
        int x;
        int y;
        g.setColor(COLOUR_WHITE);
        //draw goal 1
        getScreenPosition(6641, 0, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(6641, 4633, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(17981, 4633, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(17981, 0, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);


        //draw goal 2
        getScreenPosition(6641, 32015, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(6641, 27382, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(17981, 27382, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(17981, 32015, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
    }

    /**
     * Goal areas: x 9214 to 15408, 1543 deep, the far one from y 30472.
     */
    public static void draw5YardBox(SDKGraphics g) {
        int x;
        int y;
        g.setColor(COLOUR_WHITE);
        //draw goal 1
        getScreenPosition(9214, 0, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(9214, 1543, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(15408, 1543, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(15408, 0, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);


        //draw goal 2
        getScreenPosition(9214, 32015, 0);
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(9214, 30472, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);

        //top
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(15408, 30472, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
        //line 3
        x = m_screenPos[POS_X];
        y = m_screenPos[POS_Y];
        getScreenPosition(15408, 32015, 0);
        g.drawLine(m_screenPos[POS_X], m_screenPos[POS_Y], x, y);
    }

    /**
     * Projects opposite corners of the bounding square, x 9214 to 15408 and y 12910 to 19104
     * around 16007, and draws a full ellipse through them. If the projection puts the first corner
     * to the right, the corners swap so width and height stay positive.
     */
    public static void drawCentreCircle(SDKGraphics g) {
        int x1, y1, x2, y2;

        g.setColor(COLOUR_WHITE);
        getScreenPosition(9214, 12910, 0);
        x1 = m_screenPos[POS_X];
        y1 = m_screenPos[POS_Y];
        getScreenPosition(15408, 19104, 0);
        x2 = m_screenPos[POS_X];
        y2 = m_screenPos[POS_Y];
        if (x1 < x2) {
            g.drawArc(x1, y1, x2 - x1, y2 - y1, 0, 360);
        } else {
            g.drawArc(x2, y2, x1 - x2, y1 - y2, 0, 360);
        }
    }

    /**
     * Draws a player as a square in the scoring team's colour or the other team's, plus a 4 x 4
     * black tick for heading. player[7] is split into eight 32-unit sectors: (240 + 15) >> 5 = 7,
     * while 250 gives 265 >> 5 = 8, wrapped by & 7 to 0.
     */
    public static void drawSinglePlayer(SDKGraphics g, int[] player, int team) {
        getScreenPosition(player[0], player[1], 0);
        g.setColor((team == Highlights.m_scoringTeam) ? COLOUR_TEAM_1_NORMAL : COLOUR_TEAM_2_NORMAL);
        g.fillRect(m_screenPos[POS_X] - RECT_PLAYER_SIZE / 2, m_screenPos[POS_Y] - RECT_PLAYER_SIZE / 2, RECT_PLAYER_SIZE, RECT_PLAYER_SIZE);
        //draw direction marker
        g.setColor(COLOUR_BLACK);
        int or8 = (player[7] + 15 >> 5) & 7;
        int[] hflip = {4, 3, 2, 1, 0, 7, 6, 5};
        int[] vflip = {0, 7, 6, 5, 4, 3, 2, 1};
        // The tables mirror the sector as the position flips do: hflip keeps sectors 2 and 6 and
        // swaps the others across them, vflip keeps 0 and 4.
        if (Highlights.m_hflip) {
            or8 = hflip[or8];
        }
        if (Highlights.m_vflip) {
            or8 = vflip[or8];
        }
        // Offsets, indexed by sector, put the tick on the side of the square the heading points
        // to.
        int[] dx = {0, 0, -2, -4, -4, -4, -2, 0};
        int[] dy = {-2, 0, 0, 0, -2, -4, -4, -4};
        g.fillRect(m_screenPos[POS_X] + dx[or8], m_screenPos[POS_Y] + dy[or8], 4, 4);
    }

    /**
     * Draws each entry of m_sortTable in order, so the sort decides overlap. Players outside the
     * view widened by 20 pixels each side and 40 above and below are skipped; each is projected
     * with its height player[2].
     */
    public static void drawSortTable(SDKGraphics g) {
        for (int i = 0; i < SORT_TABLE_SIZE; i++) {
            if (m_sortTable[i] >= SORT_BALL_ID) {
                switch (m_sortTable[i]) {
                    case SORT_BALL_ID:
                        drawBall(g);
                        break;
                    case SORT_GOAL_TOP_L:
                    case SORT_GOAL_BOT_L:
                    case SORT_GOAL_TOP_R:
                    case SORT_GOAL_BOT_R:
                        goalsDraw(g, m_sortTable[i] - SORT_GOAL_TOP_L);
                        break;
                    case SORT_CORNER_FLAG_TOP_L:
                    case SORT_CORNER_FLAG_TOP_R:
                    case SORT_CORNER_FLAG_BOT_L:
                    case SORT_CORNER_FLAG_BOT_R:
                        cornerFlagsDraw(g, m_sortTable[i] - SORT_CORNER_FLAG_TOP_L);
                        break;
                }
            } else {
                int teamIndex = m_sortTable[i] / 11;
                int playerIndex = m_sortTable[i] % 11;
                int[] player = Highlights.m_playerStorage[teamIndex][playerIndex];
                int frame = playerCalculateDisplayFrame(player);
                getScreenPosition(player[0], player[1], player[2]);
                if (m_screenPos[POS_X] > m_viewLeft - PLAYER_BORDER_WIDTH && m_screenPos[POS_X] < m_viewLeft + m_viewWidth + PLAYER_BORDER_WIDTH && m_screenPos[POS_Y] > m_viewTop - PLAYER_BORDER_HEIGHT && m_screenPos[POS_Y] < m_viewTop + m_viewHeight + PLAYER_BORDER_HEIGHT) {
                    // playType packs the action's group column into bits 6-7, bit 5 for squad
                    // index 0 and bit 8 for the team that did not score; e.g. group 1, index 0,
                    // non-scoring team gives 0x40 | 0x20 | 0x100 = 0x160.
                    int playType = ((playersAnimControl[player[4]][PLAYERS_ANIMATION_GROUP]) & 0x3) << 6;
                    if (playerIndex == 0) {
                        playType |= 0x20;
                    }
                    if (teamIndex != Highlights.m_scoringTeam) {
                        playType |= 0x0100;
                    }
                    playerDraw(g, m_screenPos[POS_X], m_screenPos[POS_Y], frame, playType, false);
                }

            }
        }
    }

    /**
     * Same walk as drawSortTable but for shadows, run first so every shadow lies under every
     * object. Players are projected at height 0 to keep shadows on the ground;
     * playerCalculateDisplayFrame is called here for its clamp of negative player[6] to 0.
     */
    public static void drawSortTableShadows(SDKGraphics g) {
        for (int i = 0; i < SORT_TABLE_SIZE; i++) {

            if (m_sortTable[i] >= SORT_BALL_ID) {
                switch (m_sortTable[i]) {
                    case SORT_BALL_ID:
                        drawBallShadow(g);
                        break;
                }
            } else {
                int teamIndex = m_sortTable[i] / 11;
                int playerIndex = m_sortTable[i] % 11;
                int[] player = Highlights.m_playerStorage[teamIndex][playerIndex];
                playerCalculateDisplayFrame(player);
                getScreenPosition(player[0], player[1], 0);
                if (m_screenPos[POS_X] > m_viewLeft - PLAYER_BORDER_WIDTH && m_screenPos[POS_X] < m_viewLeft + m_viewWidth + PLAYER_BORDER_WIDTH && m_screenPos[POS_Y] > m_viewTop - PLAYER_BORDER_HEIGHT && m_screenPos[POS_Y] < m_viewTop + m_viewHeight + PLAYER_BORDER_HEIGHT) {
                    int shadowFrame = 0;
                    // For action ids 16, 33 and 27 the shadow follows the body: frame = sector * 8
                    // + (player[6] >> 1 & 7), e.g. heading 64 gives (64 + 16) >> 5 = 2 and step 5
                    // gives 2, so frame 18; every other action uses frame 0.
                    if (player[4] == 16 || player[4] == 33 || player[4] == 27) {
                        shadowFrame = (((player[7] + 16 >> 5) & 0x07) * 8) + ((player[6] >> 1) & 0x07);
                    }
                    playerDrawShadow(g, m_screenPos[POS_X], m_screenPos[POS_Y], shadowFrame);
                }

            }
        }
    }

    /**
     * Draws all 22 players in storage order with no culling and without the index-0 bit, so
     * overlap follows team then squad order rather than depth.
     */
    public static void drawPlayers(SDKGraphics g) {
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 11; j++) {
                int[] player = Highlights.m_playerStorage[i][j];
                int frame = playerCalculateDisplayFrame(player);
                getScreenPosition(player[0], player[1], player[2]);
                int playType = ((playersAnimControl[player[4]][PLAYERS_ANIMATION_GROUP]) & 0x3) << 6;
                if (i != Highlights.m_scoringTeam) {
                    playType |= 0x0100;
                }
                playerDraw(g, m_screenPos[POS_X], m_screenPos[POS_Y], frame, playType, false);
            }
        }
    }

    /**
     * The 6-pixel ball sprite is centred by moving it 3 pixels up and left; the ball height
     * storage[2] raises it on screen.
     */
    public static void drawBall(SDKGraphics g) {
        g.setColor(COLOUR_BALL);
        getScreenPosition(Highlights.m_ballStorage[0], Highlights.m_ballStorage[1], Highlights.m_ballStorage[2]);
        g.drawImage(m_ballImage, m_screenPos[POS_X] - BALL_SPRITE_SIZE / 2, m_screenPos[POS_Y] - BALL_SPRITE_SIZE / 2, G_TOP | G_LEFT);
    }

    /**
     * Picks one of four shadow sizes from ball height: below 512 frame 64, below 1280 frame 65,
     * below 2048 frame 66, else 67, so height 1000 gives 65. The shadow is projected at height 0,
     * centred across, lifted by a quarter of its height and moved by the fixed offsets.
     */
    public static void drawBallShadow(SDKGraphics g) {
        getScreenPosition(Highlights.m_ballStorage[0], Highlights.m_ballStorage[1], 0);
        int shadow = 0;
        //work out size of shadow
        if (Highlights.m_ballStorage[2] < BALL_LARGE_SHAD_MAX_Z) {
            shadow = 0;
        } else if (Highlights.m_ballStorage[2] < BALL_MED_SHAD_MAX_Z) {
            shadow = 1;
        } else if (Highlights.m_ballStorage[2] < BALL_SMALL_SHAD_MAX_Z) {
            shadow = 2;
        } else {
            shadow = 3;
        }
        m_Player_shadowDDImage.drawFrame(g, (m_screenPos[POS_X] - (m_Player_shadowDDImage.getFrameWidth(BALL_SHADOW_FRAME) >> 1) + BALL_SHADOW_OFFSET_X), (m_screenPos[POS_Y] - (m_Player_shadowDDImage.getFrameHeight(BALL_SHADOW_FRAME) >> 2) + BALL_SHADOW_OFFSET_Y), BALL_SHADOW_FRAME + shadow, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);

    }

//sets m_screenPos to x,y,z converted to pitch pixel coords
    public static void getPixelPosition(int x, int y, int z) {

        // hflip mirrors along the pitch length and vflip across its width before projection;
        // results stay in pitch pixel space, the same space as m_scrollX and the corner flag
        // coordinates.
        if (Highlights.m_hflip) {
            y = 32015 - y;
        }
        if (Highlights.m_vflip) {
            x = 24622 - x;
        }
        pitchProjectObject(x, y, z);

    }

    /**
     * Converts to view coordinates by taking off the camera's top-left (camera minus half the
     * view, which equals m_scrollX/Y after updateCamera) and adding the view origin, matching
     * where the backdrop buffer is placed.
     */
    private static void getScreenPosition(int x, int y, int z) {
        getPixelPosition(x, y, z);
        m_screenPos[POS_X] -= m_camera[CAM_X] - (m_viewWidth / 2);
        m_screenPos[POS_X] += m_viewLeft;
        m_screenPos[POS_Y] -= m_camera[CAM_Y] - (m_viewHeight / 2);
        m_screenPos[POS_Y] += m_viewTop;
    }

//<editor-fold defaultstate="collapsed" desc="Player Code">
    /**
     * load in ball built into players. sprite sheet set out same way as player
     * base, only difference is frame IDs.
     */
    private static void ballBuiltInToPlayerImagesLoad() {
        // One sheet per group, laid out like the base player sheets but with ball frame ids;
        // playerDraw reads it only when hasBall is set.
        m_ballbuiltintoplayerDDImages = new DDImage[NUM_GROUPS];
        m_ballbuiltintoplayerDDImages[GROUP_GOALIE] = DDImage.createSprite("/ball_goalkeeper.spr");
        m_ballbuiltintoplayerDDImages[GROUP_COMMON] = DDImage.createSprite("/ball_common.spr");
        m_ballbuiltintoplayerDDImages[GROUP_OUTFIELD] = DDImage.createSprite("/ball_outfield.spr");
    }

    private static void ballBuiltInToPlayerImagesUnload() {
        m_ballbuiltintoplayerDDImages = null;
    }

    /**
     * Builds the player palettes from the kit colours and loads the layered sheets.
     * combinedPalette holds 93-byte palette blocks side by side, first ordered home kit, away kit
     * and a main palette with every kit part in a skin colour. The buffer is rewritten between
     * sheets, so each createSprite call sees the blocks as they stand at that call.
     */
    private static void playersLoad() {
        skinColours = new int[]{0xFFD7A1, 0x895E4F, 0xC49A78, 0xA5B3BA};
        hairColours = new int[]{0xEEDD66, 0x775441, 0x222222, 0xC17B28};

        m_playerDDImages = new DDImage[NUM_GROUPS][LAYER_BOOTS + 1];
        m_playerSpecialDDImages = new DDImage[NUM_SPECIAL_LAYERS];
        int[] kitColours = new int[NUM_COLOUR_GROUPS];
        byte[] homeKitPalette;

        // Boots use boot colour row 0 in every palette built here.
        kitColours[COLOUR_SHOES] = PLAYER_BOOTS_BLACK;

        kitColours[COLOUR_STRIPES] = m_kitColours[1][0];
        kitColours[COLOUR_SHIRT] = m_kitColours[1][1];
        kitColours[COLOUR_SHORTS] = m_kitColours[1][2];
        kitColours[COLOUR_SLEEVES] = m_kitColours[1][3];
        kitColours[COLOUR_SOCKS] = m_kitColours[1][4];

        // Resource path prefix for the sheet and lookup names.
        String fp = "/";

        // home, away and main palettes side by side
        byte[] combinedPalette = new byte[PLAYERS_NUM_PALETTE_ENTRIES * 3 * 4];

        //create colours for the two kits
        kitColours[COLOUR_STRIPES] = m_kitColours[0][0];
        kitColours[COLOUR_SHIRT] = m_kitColours[0][1];
        kitColours[COLOUR_SHORTS] = m_kitColours[0][2];
        kitColours[COLOUR_SLEEVES] = m_kitColours[0][3];
        kitColours[COLOUR_SOCKS] = m_kitColours[0][4];
        // The one kitColours array is reused for every palette, so a group set for one palette
        // carries into the next unless overwritten.
        homeKitPalette = playerCreateKitPalette(kitColours);
        kitColours[COLOUR_STRIPES] = m_kitColours[1][0];
        kitColours[COLOUR_SHIRT] = m_kitColours[1][1];
        kitColours[COLOUR_SHORTS] = m_kitColours[1][2];
        kitColours[COLOUR_SLEEVES] = m_kitColours[1][3];
        kitColours[COLOUR_SOCKS] = m_kitColours[1][4];
        byte[] awayKitPalette = playerCreateKitPalette(kitColours);

        //main palette uses the skin colour for all kit parts
        kitColours[COLOUR_STRIPES] = skinColours[3];
        kitColours[COLOUR_SHIRT] = skinColours[3];
        kitColours[COLOUR_SHORTS] = skinColours[3];
        kitColours[COLOUR_SLEEVES] = skinColours[3];
        kitColours[COLOUR_SOCKS] = skinColours[3];

        // With all five kit groups set to skinColours[3], this palette differs from the kit
        // palettes only in those groups.
        byte[] mainPalette = playerCreateKitPalette(kitColours);

        System.arraycopy(homeKitPalette, 0, combinedPalette, 0 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);
        System.arraycopy(awayKitPalette, 0, combinedPalette, 1 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);
        System.arraycopy(mainPalette, 0, combinedPalette, 2 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);

        // The goalkeeper sheet gets only the main palette; the outfield and base sheets get the
        // shared buffer with differing count arguments.
        m_playerDDImages[GROUP_GOALIE][LAYER_ALL] = DDImage.createSprite(fp + "goalkeeper_pg0" + 0 + ".spr", mainPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);
        m_playerDDImages[GROUP_OUTFIELD][LAYER_ALL] = DDImage.createSprite(fp + "outfield_pg0" + 0 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 2, false); //outfield pages
        m_playerDDImages[GROUP_COMMON][LAYER_ALL] = DDImage.createSprite(fp + "player_base_pg0" + 0 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 3, false); //base pages

        //this is special image ie. one we only use to draw the legs onto
        m_playerSpecialDDImages[LAYER_SPECIAL_CLOTHES] = DDImage.createSprite("/legs_pg0" + 0 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 2, false);

        //create colours for arms
        kitColours[COLOUR_ARMS] = skinColours[2];
        byte[] armsPalette = playerCreateKitPalette(kitColours);
        kitColours[COLOUR_ARMS] = skinColours[3];
        mainPalette = playerCreateKitPalette(kitColours);

        // Arms sheets: block 0 gets arms in skinColours[2], block 1 arms in skinColours[3], and
        // block 2 keeps the main palette written earlier.
        System.arraycopy(mainPalette, 0, combinedPalette, 1 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);
        System.arraycopy(armsPalette, 0, combinedPalette, 0 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);

        m_playerDDImages[GROUP_GOALIE][LAYER_ARMS] = DDImage.createSprite(fp + "goalkeeper_pg0" + 1 + ".spr", mainPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);
        m_playerDDImages[GROUP_OUTFIELD][LAYER_ARMS] = DDImage.createSprite(fp + "outfield_pg0" + 1 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //outfield pages
        m_playerDDImages[GROUP_COMMON][LAYER_ARMS] = DDImage.createSprite(fp + "player_base_pg0" + 1 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 2, false); //base pages

        //create colours for skin
        kitColours[COLOUR_SKIN] = skinColours[2];
        // Skin sheets: only block 0 is rewritten, now with skin set to skinColours[2]; blocks 1
        // and 2 keep the arms-pass palettes.
        System.arraycopy(playerCreateKitPalette(kitColours), 0, combinedPalette, 0 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);

        m_playerDDImages[GROUP_GOALIE][LAYER_SKIN] = DDImage.createSprite(fp + "goalkeeper_pg0" + 2 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);
        m_playerDDImages[GROUP_OUTFIELD][LAYER_SKIN] = DDImage.createSprite(fp + "outfield_pg0" + 2 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //outfield pages
        m_playerDDImages[GROUP_COMMON][LAYER_SKIN] = DDImage.createSprite(fp + "player_base_pg0" + 2 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //base pages

        m_playerSpecialDDImages[LAYER_SPECIAL_SKIN] =
                DDImage.createSprite("/legskin.spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);

        //create colours for hair
        kitColours[COLOUR_HAIR] = hairColours[2];
        // Hair sheets: block 0 is rebuilt with hair set to hairColours[2], keeping the skin
        // setting from the pass before.
        System.arraycopy(playerCreateKitPalette(kitColours), 0, combinedPalette, 0 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);

        m_playerDDImages[GROUP_GOALIE][LAYER_HAIR] = DDImage.createSprite(fp + "goalkeeper_pg0" + 3 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);
        m_playerDDImages[GROUP_OUTFIELD][LAYER_HAIR] = DDImage.createSprite(fp + "outfield_pg0" + 3 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //outfield pages
        m_playerDDImages[GROUP_COMMON][LAYER_HAIR] = DDImage.createSprite(fp + "player_base_pg0" + 3 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //base pages

        //create colours for boots
        kitColours[COLOUR_SHOES] = PLAYER_BOOTS_BLACK;
        // Shoes are already row 0, so block 0 is rebuilt with the same colours the hair pass left.
        System.arraycopy(playerCreateKitPalette(kitColours), 0, combinedPalette, 0 * PLAYERS_NUM_PALETTE_ENTRIES * 3, PLAYERS_NUM_PALETTE_ENTRIES * 3);

        m_playerDDImages[GROUP_GOALIE][LAYER_BOOTS] = DDImage.createSprite(fp + "goalkeeper_pg0" + 4 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);
        m_playerDDImages[GROUP_OUTFIELD][LAYER_BOOTS] = DDImage.createSprite(fp + "outfield_pg0" + 4 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //outfield pages
        m_playerDDImages[GROUP_COMMON][LAYER_BOOTS] = DDImage.createSprite(fp + "player_base_pg0" + 4 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false); //base pages

        m_playerSpecialDDImages[LAYER_SPECIAL_BOOTS] = DDImage.createSprite("/legs_pg0" + 1 + ".spr", combinedPalette, SPRITE_TRANS_NONE, PLAYERS_NUM_PALETTE_ENTRIES, 1, false);

        /*the following uses a lookup table to work out which players special pic should be
         * drawn on a frame by frame basis
         */
        playersAnimSpecialFrames = new short[NUM_GROUPS][];
        // Lookup tables for the legs overlay, one per group, indexed by player frame id in
        // playerDraw.
        playersAnimSpecialFrames[GROUP_GOALIE] = DDFile.loadFileShorts(fp + "goalkeeper_lookup");
        playersAnimSpecialFrames[GROUP_OUTFIELD] = DDFile.loadFileShorts(fp + "outfield_lookup");
        playersAnimSpecialFrames[GROUP_COMMON] = DDFile.loadFileShorts(fp + "player_base_lookup");

        m_playerWidth = m_playerDDImages[GROUP_GOALIE][LAYER_SKIN].getFrameWidth(0);
        m_playerHeight = m_playerDDImages[GROUP_GOALIE][LAYER_ALL].getFrameHeight(0);
        m_Player_shadowDDImage = DDImage.createSprite("/shadows.spr");
    }

    private static void playersUnload() {
        m_playerDDImages = null;
        m_playerSpecialDDImages = null;
        m_Player_shadowDDImage = null;
    }

    /**
     * Parses player.anim with a single read position, so every field must be read or skipped in
     * file order and the layout below must match the reads. Two-byte values are little-endian, low
     * byte first.
     */
    public static void playerAnimationLoad() {

        //player.anim file layout
        //header: BYTE number of directions, two BYTEs, BYTE version, BYTE flags (version >= 2 only)
        //SHORT total number of actions, SHORT per action, SHORT total number of directions
        //foreach action
        //{	BYTE directions bitmask, group, playstyle, action time, duration, tempo
        //	SHORT number of frames (only when the frame count is shared)
        //	foreach direction
        //	{	BYTE direction
        //		SHORT number of frames (only when not shared)
        //		SHORT extra data length (only when extra data is present)
        //		frame ids, one or two BYTEs each
        //		extra data (skipped)
        //	}
        //}
        String filename = "/player.anim";
        int count = 0;
        int extraDataLength = 0;
        int pos = 0;
        byte[] playersAnimData = DDFile.loadFileBytes(filename, DDFile.getFileLength(filename));
        int numDirections = playersAnimData[pos++] & 0xFF;
        int animFromLow = (playersAnimData[pos++] & 0xFF);
        int animFromHigh = (playersAnimData[pos++] & 0xFF);
        int version = playersAnimData[pos++] & 0xFF;
        int singleByteFrames = 0;
        int hasExtraData = 1;
        int sharedFrameCount = 0;
        // Only version 2 or later has the flags byte: bit 0 one-byte frame ids, bit 2 a shared
        // frame count, and bit 1 clear means no extra data. Older files keep two-byte ids, extra
        // data and per-direction counts.
        if (version >= 2) {
            int flags = playersAnimData[pos++] & 0xFF;
            if ((flags & 1) != 0) {
                singleByteFrames = 1;
            }
            if ((flags & 2) == 0) {
                hasExtraData = 0;
            }
            if ((flags & 4) != 0) {
                sharedFrameCount = 1;
            }
        }
        animFromLow = (playersAnimData[pos++] & 0xFF);
        animFromHigh = (playersAnimData[pos++] & 0xFF);
        // The action count sizes both tables, and each action gets eight direction slots.
        int numActions = animFromLow | (animFromHigh << 8);

        playersAnimControl = new byte[numActions][PLAYERS_ANIMATION_NUM_OBJECTS];
        playersAnimFrameSequences = new short[numActions][8][];

        animFromLow = (playersAnimData[pos++] & 0xFF);
        animFromHigh = (playersAnimData[pos++] & 0xFF);
        int totalActions = animFromLow | (animFromHigh << 8);

        // Skips one short per action without reading it.
        for (int l = 0; l < numActions; l++) {
            pos += 2;
        }
        animFromLow = (playersAnimData[pos++] & 0xFF);
        animFromHigh = (playersAnimData[pos++] & 0xFF);
        numDirections = animFromLow | (animFromHigh << 8);

        short maxFrames = 0;
        // Per action: six control bytes, then one block per direction bit set in the mask.
        for (int i = 0; i < numActions; i++) {
            for (int j = 0; j < PLAYERS_ANIMATION_NUM_OBJECTS; j++) {
                if (j != PLAYERS_ANIMATION_NUM_FRAMES) {
                    playersAnimControl[i][j] = playersAnimData[pos++];
                }
            }

            // With a shared count the frame count follows the control bytes once per action;
            // otherwise each direction has its own and the first listed is stored in the control
            // row.
            if (sharedFrameCount != 0) {
                animFromLow = (playersAnimData[pos++] & 0xFF);
                animFromHigh = (playersAnimData[pos++] & 0xFF);
                count = animFromLow | (animFromHigh << 8);
                playersAnimControl[i][PLAYERS_ANIMATION_NUM_FRAMES] = (byte) count;
            }

            // countSetBits is evaluated each pass, but the mask does not change inside the loop,
            // so it runs once per set bit.
            for (int j = 0; j < DDMath.countSetBits(playersAnimControl[i][PLAYERS_ANIMATION_DIRECTIONS] & 0xFF); j++) {

                // Each block names its own direction 0-7, which picks the slot, so blocks need not
                // come in order.
                int direction = (playersAnimData[pos++] & 0xFF);
                if (sharedFrameCount == 0) {
                    animFromLow = (playersAnimData[pos++] & 0xFF);
                    animFromHigh = (playersAnimData[pos++] & 0xFF);
                    count = animFromLow | (animFromHigh << 8);
                    if (j == 0) {
                        playersAnimControl[i][PLAYERS_ANIMATION_NUM_FRAMES] = (byte) count;
                    }
                }
                if (hasExtraData != 0) {
                    animFromLow = (playersAnimData[pos++] & 0xFF);
                    animFromHigh = (playersAnimData[pos++] & 0xFF);
                    extraDataLength = animFromLow | (animFromHigh << 8);
                }
                // The slot gets a fresh array of count ids, so its length is the frame count for
                // that direction.
                playersAnimFrameSequences[i][direction] = new short[count];
                for (int k = 0; k < count; k++) {
                    animFromLow = (playersAnimData[pos++] & 0xFF);
                    if (singleByteFrames != 0) {
                        animFromHigh = 0;
                    } else {
                        animFromHigh = (playersAnimData[pos++] & 0xFF);
                    }
                    // Frame ids combine high << 8 | low; with one-byte ids the high part is 0.
                    playersAnimFrameSequences[i][direction][k] = (short) (animFromHigh << 8 | animFromLow);
                    if (maxFrames < playersAnimFrameSequences[i][direction][k]) {
                        maxFrames = playersAnimFrameSequences[i][direction][k];
                    }
                }
                // Extra data is passed over byte by byte using the length read before the frames.
                if (hasExtraData != 0) {
                    for (int l = 0; l < extraDataLength; l++) {
                        pos++;
                    }
                }
            }
        }
        // Rewrites a positive action time as frames remaining to the end: duration 10 and time 4
        // become 6. animationGetFramesUntilAction then gives 2 * 10 - 2 * 6 = 8, twice the time
        // read from the file.
        for (int i = 0; i < numActions; i++) {
            if (playersAnimControl[i][PLAYERS_ANIMATION_ACTION_TIME] > 0) {
                playersAnimControl[i][PLAYERS_ANIMATION_ACTION_TIME] = (byte) (playersAnimControl[i][PLAYERS_ANIMATION_ACTION_DURATION] - playersAnimControl[i][PLAYERS_ANIMATION_ACTION_TIME]);

            }
        }
    }

    public static void playerAnimationUnload() {
        playersAnimFrameSequences = null;
        playersAnimControl = null;
    }

    /**
     * create the palette for the kit
     */
    public static byte[] playerCreateKitPalette(int[] kitColours) {
        // Fills entries from index 1 (byte 3) on, leaving entry 0 black: stripes 1-3, shirt 4-6,
        // shorts 7-9, sleeves 10-12, socks 13-15, arms 16-18, skin 19-24, shoes 25-27, hair 28-30.
        // Each entry is written R, G, B from a 0xRRGGBB input.
        int colourN = 0;
        int count = 3;
        byte[] tempPalette = new byte[PLAYERS_NUM_PALETTE_ENTRIES * 3];
        for (int j = 0; j < NUM_COLOUR_GROUPS; j++) {
            int tN = 3;
            if (j == COLOUR_SKIN) {
                tN = 6;
            }
            for (int k = 0; k < tN; k++) {
                for (int i = 0; i < 3; i++) {
                    int value = 0;
                    if (j != COLOUR_SHOES) {
                        // Shade k darkens each channel by (50 - 10k) * k, that is 0, 40 and 60, so
                        // a channel of 128 gives 128, 88, 68.
                        value = (kitColours[colourN] >> ((2 - i) * 8)) & 0xFF;
                        // Skin has six shades; bright channels (over 80) drop 25 per shade and
                        // darker ones 15, so 200 gives 200, 175 down to 75, and 60 gives 60, 45,
                        // 30, 15, 0, 0 after the clamp.
                        if (j == COLOUR_SKIN) {
                            if (value > 80) {
                                value = value - (25 * k); /*the delta controls how different the skin shades are */
                            } else {
                                value = value - (15 * k);
                            }
                        } else {
                            int adjustment = ((50 - (10 * k)) * k);
                            value = value - adjustment;
                        }
                        if (value < 0) {
                            value = 0;
                        }
                    } else {
                        // Boots copy three stored shades from BOOT_COLOURS row
                        // kitColours[COLOUR_SHOES]; the byte is written back unchanged.
                        value = ((BOOT_COLOURS[(kitColours[colourN] * 9) + (k * 3) + i]));
                    }
                    if (count < 93) {
                        tempPalette[count + i] = (byte) (value & 0xFF);
                    }
                }
                count += 3;
            }
            colourN++;
        }
        return (tempPalette);
    }

    /**
     * Draws one player as stacked layer frames at x,y using the same frame id, then the legs
     * overlay and optionally the ball.
     */
    public static void playerDraw(SDKGraphics g, int x, int y, int frameId, int playType, boolean hasBall) {

        try {
            int bootsPalette = 0;
            int offX = 0;
            int offY = 0;

            //playType packs the team palette, animation group, special player flag and layer palettes
            int kitPalette = ((playType >> 8) & 1);
            // Bits: 8 kit palette, 6-7 group, 5 special player, 3-4 hair palette, 1-2 skin
            // palette, 0 read as useAnim; so 0x160 is group 1, special, kit palette 1.
            int groupId = (playType >> 6) & 3;
            int differentPlayer = (playType >> 5) & 1;
            int hairPalette = (playType >> 3) & 3;
            int skinPalette = (playType >> 1) & 3;
            int useAnim = playType & 1;
            int armsPalette = skinPalette;
            // A special player overrides the kit and arms palettes whatever bit 8 said: in the
            // goalkeeper group both become 0, otherwise kit 2 and arms 1. So 0x160 ends with kit
            // palette 2 and arms 1.
            if (differentPlayer != 0) {
                if (groupId == GROUP_GOALIE) {
                    kitPalette = 0;

                    armsPalette = 0;
                } else {
                    kitPalette = 2;


                    armsPalette = 1;
                }
            }
            int c = 0;

            //draw layers and apply offests
            m_playerDDImages[groupId][LAYER_CLOTHES].drawFrame(g, x + offX, y, frameId, kitPalette, 0, c);
            m_playerDDImages[groupId][LAYER_ARMS].drawFrame(g, x + offX, y, frameId, armsPalette, 0, c);
            m_playerDDImages[groupId][LAYER_SKIN].drawFrame(g, x + offX, y, frameId, skinPalette, 0, c);
            m_playerDDImages[groupId][LAYER_HAIR].drawFrame(g, x + offX, y, frameId, hairPalette, 0, c);
            m_playerDDImages[groupId][LAYER_BOOTS].drawFrame(g, x + offX, y, frameId, bootsPalette, 0, c);

            // The overlay is drawn only when the lookup value is below the table length, moved by
            // -25, -52 to line up with the body.
            if (playersAnimSpecialFrames[groupId][frameId] < playersAnimSpecialFrames[groupId].length) {
                m_playerSpecialDDImages[LAYER_SPECIAL_CLOTHES].drawFrame(g, x + PLAYER_LEGS_OFFSET_X, y + PLAYER_LEGS_OFFSET_Y, playersAnimSpecialFrames[groupId][frameId], kitPalette, 0, c);
                m_playerSpecialDDImages[LAYER_SPECIAL_SKIN].drawFrame(g, x + PLAYER_LEGS_OFFSET_X, y + PLAYER_LEGS_OFFSET_Y, playersAnimSpecialFrames[groupId][frameId], skinPalette, 0, c);
                m_playerSpecialDDImages[LAYER_SPECIAL_BOOTS].drawFrame(g, x + PLAYER_LEGS_OFFSET_X, y + PLAYER_LEGS_OFFSET_Y, playersAnimSpecialFrames[groupId][frameId], bootsPalette, 0, c);
            }

            if (hasBall) {
                m_ballbuiltintoplayerDDImages[groupId].drawFrame(g, x + offX, y + offY, frameId, 0, 0, c);
            }
        } catch (Exception e) {
            // Any exception, a frame id past a lookup table included, is logged and the player
            // left part drawn.
            DDDebug.msg("JP Exception drawing player: " + e);
        }

    }

    private static void playerDrawShadow(SDKGraphics g, int x, int y, int frame) {
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        m_Player_shadowDDImage.drawFrame(g, x - PLAYER_SHADOW_OFFSET_X, y - PLAYER_SHADOW_OFFSET_Y, frame, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);

    }

    /**
     * Returns the sprite frame for a player from its action id player[4], heading player[7] and
     * step counter player[6]. Heading rounds to the nearest of eight 32-unit sectors, e.g. 20
     * gives (20 + 16) >> 5 = 1, then the flip tables mirror it as in drawSinglePlayer.
     */
    private static int playerCalculateDisplayFrame(int[] player) {
        int id = player[4];
        int dir = ((player[7] + 16) >> 5) & 0x7;
        int a;
        int[] hflip = {4, 3, 2, 1, 0, 7, 6, 5};
        int[] vflip = {0, 7, 6, 5, 4, 3, 2, 1};
        if (Highlights.m_hflip) {
            dir = hflip[dir];
        }
        if (Highlights.m_vflip) {
            dir = vflip[dir];
        }
        // Negative counters are clamped in place, which also changes the caller's player data.
        if (player[6] < 0) {
            player[6] = 0;
        }
        // Sequence step = counter / tempo, tempo being twice the stored byte; counter 9 at tempo 4
        // gives step 2.
        int nextstep = player[6] / animationGetTempo(player[4]);
        int frame = -1;
        a = 0;
        //search outwards from the wanted direction for one that has a sequence
        do {
            // Tries dir, then dir + 1 before dir - 1, then dir + 2 and so on, all mod 8; with slot
            // 3 empty and slots 4 and 2 filled, slot 4 wins. The loop ends only when a frame is
            // found, so every action used needs a direction with a non-empty sequence.
            try {
                if (playersAnimFrameSequences[id][(dir + a) & 0x7] != null) {
                    frame = playersAnimFrameSequences[id][(dir + a) & 0x7][nextstep];

                } else if (playersAnimFrameSequences[id][(dir - a) & 0x7] != null) {
                    frame = playersAnimFrameSequences[id][(dir - a) & 0x7][nextstep];

                } else {
                    a++;
                }
            } catch (Exception e) {
                // a step past the end of the sequence shows its last frame
                nextstep--;
            }

        } while (frame == -1);
        return (frame);
    }

    /**
     * increase the animation frame
     */
    public static void playerUpdateAnimation(int[] player) {
        // Advances the counter one tick; once counter / tempo reaches the frame count, a LOOP
        // action restarts at 0 and any other holds at its last tick. With 5 frames at tempo 4,
        // tick 20 becomes 0, or 19, which still maps to step 4.
        int typ = player[GameAIConstants.OBJECT_PLAYER_ANIM];
        player[GameAIConstants.OBJECT_PLAYER_ANIMFRAME]++;
        if ((player[GameAIConstants.OBJECT_PLAYER_ANIMFRAME] / animationGetTempo(typ)) >= animationGetNumFrames(typ)) {
            if (animationGetPlayStyle(typ) == PLAYERS_ANIMATION_SEQUENCE_LOOP) {
                player[GameAIConstants.OBJECT_PLAYER_ANIMFRAME] = 0;
            } else {
                player[GameAIConstants.OBJECT_PLAYER_ANIMFRAME] = (animationGetNumFrames(typ) * animationGetTempo(typ)) - 1;
            }
        }
    }

    /**
     * For a positive file time, playerAnimationLoad has stored duration minus time, so this
     * returns twice the time read from the file.
     */
    public static int animationGetFramesUntilAction(int action) {
        return (animationGetDuration(action) - animationGetActionTime(action));
    }

    /**
     * The scaled accessors double their byte, so stored times, durations and tempos count pairs of
     * ticks.
     */
    public static int animationGetActionTime(int action) {
        return (playersAnimControl[action][PLAYERS_ANIMATION_ACTION_TIME] * 2);
    }

    public static int animationGetTempo(int action) {
        return (playersAnimControl[action][PLAYERS_ANIMATION_ACTION_TEMPO] * 2);
    }

    public static int animationGetNumFrames(int action) {
        return playersAnimControl[action][PLAYERS_ANIMATION_NUM_FRAMES];
    }

    public static int animationGetPlayStyle(int action) {
        return (playersAnimControl[action][PLAYERS_ANIMATION_CONTROL_TYPE]);
    }

    public static int animationGetDuration(int action) {
        return (playersAnimControl[action][PLAYERS_ANIMATION_ACTION_DURATION] * 2);
    }
//</editor-fold>

    public static void pitchProjectObject(int x, int y, int z) {
        y = 32015 - y;
        // Scales pitch x 0..24622 to about 0..99834. The next line bends it for perspective: 0
        // stays 0, 99840 stays 99840, halfway 49920 drops to 41242. The width line then uses a
        // half-width of 164736 minus (H1 - depth) * 129 >> 8, 114426 at depth 0 and 164736 at full
        // depth; the >> 4 before multiplying by up to 16008 keeps the product inside an int.
        int _x = (x * IPROJECTION_IYSCALE) >> 8;
        // depth along the pitch length becomes the screen y
        x = ((1024 - ((PROJECTION_H1 - _x) << 10) / IPROJECTION_YSCALE) * _x) >> 10;
        // position across the pitch is scaled by the width at that depth
        y = ((((16007 - y) * (((PROJECTION_W2 / 2) - (((PROJECTION_H1 - x) * IPROJECTION_YXSCALE) >> 8)) >> 4)) / 16007) << 4) + (PROJECTION_W2 / 2);

        // Both results are 8.8, so >> 8 gives pixels before the origin 152, 16 and the 1.5 scale;
        // corner (0,0) lands at 522, 24. Height then lifts the point: z 1000 gives 1000 * -5251 >>
        // 16 = -81 pixels, the shift rounding down.
        m_screenPos[POS_X] = (y >> 8) + PROJECTION_BX;
        m_screenPos[POS_Y] = (x >> 8) + PROJECTION_BY;
        m_screenPos[POS_X] = (m_screenPos[POS_X] * 150) / 100;	//scale
        m_screenPos[POS_Y] = ((m_screenPos[POS_Y] * 150) / 100);
        m_screenPos[POS_Y] += (z * SOP_ZY_MULTIPLIER) >> 16;

    }

//<editor-fold defaultstate="collapsed" desc="Stadium Renderer Code">
    private static void stadiumRendererLoad() {
        // Loads the backdrop: recolours the pitch image's crowd palette, loads its tile map and
        // the grass texture, builds the slope tables and sets up the scroll buffer.
        SDKImage tempImage = null;
        short[] tempMap = null;
        SDKImage tempImage2 = null;
        //set what kit colours each of the four sides of the crowd should use and make sure they are different
        m_stadiumRendererTeamsColours = new int[4];
        //long side gets home teams colours
        m_stadiumRendererTeamsColours[0] = GameLogic.m_teamColourList[GameLogic.homeTeamColourID];
        m_stadiumRendererTeamsColours[1] = GameLogic.m_teamColourList[GameLogic.homeTeamColourID];
        //short side gets away team colours
        m_stadiumRendererTeamsColours[2] = GameLogic.m_teamColourList[GameLogic.awayTeamColourID];
        m_stadiumRendererTeamsColours[3] = GameLogic.m_teamColourList[GameLogic.awayTeamColourID];

        //if both colours of a side match, replace the second by dark grey for bright colours or light grey otherwise
        for (int i = 0; i < 2; i += 1) {
            // Pairs 0-1 and 2-3 are compared; both entries of a pair start equal here, so each
            // second entry is replaced: a bright colour (R + G + B over 384) by dark grey, others
            // by light grey. White sums to 765 and pairs with 0x444444.
            if (m_stadiumRendererTeamsColours[i << 1] == m_stadiumRendererTeamsColours[(i << 1) + 1]) {
                if (((m_stadiumRendererTeamsColours[i << 1] >> (0 * 8)) & 0xFF) + ((m_stadiumRendererTeamsColours[i << 1] >> (1 * 8)) & 0xFF) + ((m_stadiumRendererTeamsColours[i << 1] >> (2 * 8)) & 0xFF) > 384) {
                    m_stadiumRendererTeamsColours[(i << 1) + 1] = 0x444444;
                } else {
                    m_stadiumRendererTeamsColours[(i << 1) + 1] = 0xF7F7F7;
                }
            }
        }

        //load pitch image and sections
        String pitchName = "/pitch";
        // The PNG bytes are patched in memory before decoding, so the crowd takes these colours.
        tempImage = stadiumRendererCreateCrowdImage(DDFile.loadFileBytes(pitchName + ".png"), DDFile.getFileLength(pitchName + ".png"), m_stadiumRendererTeamsColours, false);
        //load map
        tempMap = DDFile.loadFileShorts(pitchName + ".chr");

        //grass texture offsets in pixels
        STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS = new byte[]{32, 0, 32, 16, 32, 32, 32, 48, 48, 48, 48, 16, 0, 48, 0, 16};

        //load grass images
        tempImage2 = SDKUtils.createImage(DDFile.loadFileBytes("/grass.png"), 0, DDFile.getFileLength("/grass.png"));

        m_stadiumRendererGrassLightPalette = 0;
        m_stadiumRendererGrassDarkPalette = 0;

        //generate renderer data so as to save per frame processing
        stadiumRendererPitchMapGenerate();

        //generate flip table
        m_stadiumRendererFlipTable = new int[]{0, 2, 1, 3};

        // Runs after the slope tables exist; the map width set inside is the stride used to index
        // them.
        stadiumRendererCreate(tempImage, tempMap, tempImage2);
    }

    private static void stadiumRendererUnload() {
        m_stadiumRendererBufferGraphics = null;
        m_stadiumRendererBuffer = null;
        m_stadiumRendererTwoDTilesheet = null;
        m_stadiumRendererTwoDTilemap = null;
        m_stadiumRendererThreeDTilesheet = null;
        stadiumRendererPitchMapGeneratorUnload();
    }

    /**
     * Creates the black 256 x 240 buffer and stores the sheets. Setting both last offsets to
     * Integer.MAX_VALUE makes the first stadiumRendererDraw see a jump of more than eight tiles
     * and repaint the whole buffer.
     */
    private static void stadiumRendererCreate(SDKImage twoDTilesheet, short[] twoDTilemap, SDKImage threeDTilesheet) {
        //create scroll buffer
        {
            m_stadiumRendererBuffer = SDKUtils.createImage(TILED_IMG_X, TILED_IMG_Y);
            m_stadiumRendererBufferGraphics = m_stadiumRendererBuffer.getGraphics();
            m_stadiumRendererBufferGraphics.setColor(COLOUR_BLACK);
            m_stadiumRendererBufferGraphics.fillRect(0, 0, m_stadiumRendererBuffer.getWidth(), m_stadiumRendererBuffer.getHeight());
        }
        m_stadiumRendererLastXOffset = Integer.MAX_VALUE;
        m_stadiumRendererLastYOffset = Integer.MAX_VALUE;

        m_stadiumRendererTwoDTilesheet = twoDTilesheet;
        m_stadiumRendererTwoDTilemap = twoDTilemap;
        m_stadiumRendererThreeDTilesheet = threeDTilesheet;

        //the 3d map uses the full width of the pitch map
        m_stadiumRendererThreeDMapWidth = STADIUM_RENDERER_PITCHMAP_MAP_XSIZE;

    }

    /**
     * Fills the whole view with one flat pitch colour.
     */
    public static void stadiumRendererDrawPlainPitch(SDKGraphics g) {
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        g.setColor(COLOUR_PLAIN_PITCH);
        g.fillRect(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
    }

    /**
     * Keeps the backdrop in a wrap-around buffer of 16 columns by 15 rows: world tile column c
     * sits at buffer column c mod 16 and row r at row r mod 15. Each frame repaints only the tile
     * columns or rows that scrolled into view, then draws the buffer four times to cover the wrap
     * seams.
     */
    private static void stadiumRendererDraw(SDKGraphics g) {
        int screenX;
        int screenY;
        int imageY;
        int longestDim = TILED_SCR_X;
        int shortestDim = TILED_SCR_Y;
        int longestDimImage = TILED_IMG_X;
        int shortestDimImage = TILED_IMG_Y;
        int offSetX;
        int offSetY;
        int tilesToFill;
        int rowsToFill;
        int flipFlags;
        int gx;
        int i;
        int j;
        screenX = m_scrollX;
        screenY = m_scrollY;

        // Works in a space shifted down by 224 pixels, the 2D map's height; since 224 is a
        // multiple of 16, screenY >> 4 is the scroll row plus 14, which the pitch indices later
        // take back off.
        screenY += shortestDim;

        //get buffer offset
        offSetX = screenX % longestDimImage;
        offSetY = screenY % shortestDimImage;

        //get number of tiles that need to be drawn
        tilesToFill = (screenX >> TILESHIFT) - (m_stadiumRendererLastXOffset >> TILESHIFT);
        rowsToFill = (screenY >> TILESHIFT) - (m_stadiumRendererLastYOffset >> TILESHIFT);

        if (tilesToFill < 0) {
            tilesToFill = -tilesToFill;
        }
        if (rowsToFill < 0) {
            rowsToFill = -rowsToFill;
        }

        //redraw the whole buffer after a large jump
        if (tilesToFill > 8 || rowsToFill > 8) {
            // A jump of more than eight tiles either way repaints all 16 columns of 15 rows
            // through the column path.
            tilesToFill = (longestDimImage >> TILESHIFT);
            rowsToFill = 0;
        }

        // Tile drawing leaves the buffer clip on one tile or strip, so it is reset to the whole
        // buffer first.
        m_stadiumRendererBufferGraphics.setClip(0, 0, m_stadiumRendererBuffer.getWidth(), m_stadiumRendererBuffer.getHeight());

        //horizontal scrolling
        if (tilesToFill > 0) {
            // Start at the buffer column and row holding the view's top-left tile.
            gx = (offSetX >> TILESHIFT) * TILE_SIZE;
            imageY = offSetY & ~TILEMASK;
            int tempIndex = (screenY >> TILESHIFT) * STADIUM_RENDERER_TWOD_MAP_WIDTH + (screenX >> TILESHIFT);
            int screenXStd = (screenY >> TILESHIFT) * m_stadiumRendererThreeDMapWidth + (screenX >> TILESHIFT);

            // Moving right, the filled columns are the rightmost tilesToFill of the 16: screenX
            // 100 to 116 is one column, and gx = 112 + 240 = 352 wraps to 96, buffer column 6 for
            // world column 22.
            if (screenX > m_stadiumRendererLastXOffset) {
                gx += longestDim - (tilesToFill - 1) * TILE_SIZE;
                if (gx >= longestDimImage) {
                    gx -= longestDimImage;
                }
                tempIndex += (longestDim >> TILESHIFT) - (tilesToFill - 1);
                screenXStd += (longestDim >> TILESHIFT) - (tilesToFill - 1);
            }

            // The pitch index goes back 15 rows and the inner loop adds one row before each draw,
            // so the first row drawn is the view's top row.
            screenXStd -= 15 * m_stadiumRendererThreeDMapWidth;
            int tempIndex2 = tempIndex;
            int screenXStd2 = screenXStd;

            for (i = 0; i < tilesToFill; i++) {
                int twoDTile = tempIndex2;
                int threeDTile = screenXStd2;
                // Each new column is filled for all 15 buffer rows, wrapping imageY at 240.
                for (j = (shortestDimImage >> TILESHIFT); j > 0; j--) {

                    threeDTile += m_stadiumRendererThreeDMapWidth;

                    //draw 3d tile
                    stadiumRendererDrawThreeDTile(m_stadiumRendererBufferGraphics, gx, imageY, threeDTile);

                    // 2D tiles are drawn only when the index is inside the 150 x 14 map; tile n
                    // comes from sheet column n / 16 and row n % 16, so tile 17 is read at 16, 16.
                    if (twoDTile < (STADIUM_RENDERER_TWOD_MAP_WIDTH * STADIUM_RENDERER_TWOD_MAP_HEIGHT) && twoDTile >= 0) {
                        // draw 2d tile
                        int tileData = (m_stadiumRendererTwoDTilemap[twoDTile]) & DATA_MASK;
                        int flip = (tileData & PITCH_FLIP_FLAG) >> PITCH_FLIP_SHFT;
                        tileData = (tileData & PITCH_FLIP_MASK) << TILESHIFT;

                        flipFlags = m_stadiumRendererFlipTable[flip];

                        m_stadiumRendererBufferGraphics.setClip(gx, imageY, TILE_SIZE, TILE_SIZE);
                        m_stadiumRendererBufferGraphics.drawRegion(m_stadiumRendererTwoDTilesheet, (tileData & 0xFF00) >> TILESHIFT, (tileData & 255), TILE_SIZE, TILE_SIZE, flipFlags, gx, imageY, G_TOP | G_LEFT);
                    }

                    twoDTile += STADIUM_RENDERER_TWOD_MAP_WIDTH;
                    imageY += TILE_SIZE;
                    if (imageY >= shortestDimImage) {
                        imageY = 0;
                    }
                }
                gx += TILE_SIZE;
                if (gx >= longestDimImage) {
                    gx = 0;
                }
                tempIndex2++;
                screenXStd2++;
            }
        }

        //vertical scrolling
        if (rowsToFill > 0) {
            gx = (offSetX >> TILESHIFT) * TILE_SIZE;
            imageY = offSetY & ~TILEMASK;
            int tempIndex = (screenY >> TILESHIFT) * STADIUM_RENDERER_TWOD_MAP_WIDTH + (screenX >> TILESHIFT);
            int screenXStd = (screenY >> TILESHIFT) * m_stadiumRendererThreeDMapWidth + (screenX >> TILESHIFT);
            // Moving down, the filled rows are the bottom rowsToFill of the 15, so one new row is
            // relative row 14; indices move down by the same number of map rows.
            if (screenY > m_stadiumRendererLastYOffset) {
                imageY += shortestDim - (rowsToFill - 1) * TILE_SIZE;
                if (imageY >= shortestDimImage) {
                    imageY -= shortestDimImage;
                }
                tempIndex += ((shortestDim >> TILESHIFT) - (rowsToFill - 1)) * STADIUM_RENDERER_TWOD_MAP_WIDTH;
                screenXStd += ((shortestDim >> TILESHIFT) - (rowsToFill - 1)) * m_stadiumRendererThreeDMapWidth;
            }

            int tempIndex2 = tempIndex;
            // The pitch index goes back 14 rows here and one column back before the pre-increment
            // in the loop, so the first tile drawn is the row's left column.
            int screenXStd2 = screenXStd - (14 * m_stadiumRendererThreeDMapWidth);

            for (i = 0; i < rowsToFill; i++) {
                int twoDTile = tempIndex2;
                int threeDTile = screenXStd2;
                threeDTile--;
                for (j = (longestDimImage >> TILESHIFT); j > 0; j--) {

                    //draw 3d tile
                    stadiumRendererDrawThreeDTile(m_stadiumRendererBufferGraphics, gx, imageY, ++threeDTile);

                    if ((twoDTile < STADIUM_RENDERER_TWOD_MAP_WIDTH * STADIUM_RENDERER_TWOD_MAP_HEIGHT) && twoDTile >= 0) {
                        int tileData = (m_stadiumRendererTwoDTilemap[twoDTile]) & DATA_MASK;
                        int flip = (tileData & PITCH_FLIP_FLAG) >> PITCH_FLIP_SHFT;
                        tileData = (tileData & PITCH_FLIP_MASK) << TILESHIFT;

                        flipFlags = m_stadiumRendererFlipTable[flip];
                        // draw 2d tile
                        m_stadiumRendererBufferGraphics.setClip(gx, imageY, TILE_SIZE, TILE_SIZE);
                        m_stadiumRendererBufferGraphics.drawRegion(m_stadiumRendererTwoDTilesheet, (tileData & 0xFF00) >> TILESHIFT, (tileData & 255), TILE_SIZE, TILE_SIZE, flipFlags, gx, imageY, G_TOP | G_LEFT);
                    }

                    twoDTile++;
                    gx += TILE_SIZE;
                    if (gx >= longestDimImage) {
                        gx = 0;
                    }
                }
                imageY += TILE_SIZE;
                if (imageY >= shortestDimImage) {
                    imageY = 0;
                }
                tempIndex2 += STADIUM_RENDERER_TWOD_MAP_WIDTH;
                screenXStd2 += m_stadiumRendererThreeDMapWidth;
            }
        }

        // Four copies offset by 256 and 240 cover the wrap seams; the clip set by draw keeps them
        // to the view.
        g.drawImage(m_stadiumRendererBuffer, m_viewLeft - offSetX, m_viewTop - offSetY, G_TOP | G_LEFT);
        g.drawImage(m_stadiumRendererBuffer, m_viewLeft - offSetX + longestDimImage, m_viewTop - offSetY, G_TOP | G_LEFT);
        g.drawImage(m_stadiumRendererBuffer, m_viewLeft - offSetX, m_viewTop - offSetY + shortestDimImage, G_TOP | G_LEFT);
        g.drawImage(m_stadiumRendererBuffer, m_viewLeft - offSetX + longestDimImage, m_viewTop - offSetY + shortestDimImage, G_TOP | G_LEFT);

        // Stored for the next frame's tile count.
        m_stadiumRendererLastXOffset = screenX;
        m_stadiumRendererLastYOffset = screenY;

    }

    /**
     * Rewrites the first palette entries of a PNG held in memory with shades of the team colours,
     * recomputes the chunk CRC and decodes it; crowdRawData is changed in place. With
     * shadeDecreaseOnly false four colours are used, so teamColours needs four entries, else two.
     */
    private static SDKImage stadiumRendererCreateCrowdImage(byte[] crowdRawData, int dataLength, int[] teamColours, boolean shadeDecreaseOnly) {
        int colourIndex = 0;
        int offset3B = 0;
        int numColours;
        int paletteBase;

        if (shadeDecreaseOnly) {
            numColours = 2;
        } else {
            numColours = 4;
        }

        paletteBase = DDImage.pngFindPLTE(crowdRawData, dataLength);

        for (int k = 0; k < numColours; k++) {
            for (int i = 0; i < 4; i++) {
                for (int t = 0; t < 3; t++) {

                    int raw = teamColours[colourIndex] >> ((2 - t) * 8) & 0xFF;

                    // Shade i darkens each channel by (45 - 3i) * i * 1000 / 1200, that is 0, 35,
                    // 65 and 90, so 200 becomes 200, 165, 135, 110; results below 0 clamp to 0.
                    int darkVal = raw - (((45 - (3 * i)) * i * 1000) / 1200);

                    if (darkVal < 0) {
                        darkVal = 0;
                    }

                    // Entries go out as consecutive R, G, B bytes, 16 entries (48 bytes) for four
                    // colours; PNG chunks carry a CRC over their data, which is why it is
                    // recomputed afterwards.
                    crowdRawData[paletteBase + offset3B + t] = (byte) (darkVal & 0xFF);
                }
                offset3B += 3;
            }
            colourIndex++;
        }

        // recalculate CRC
        DDImage.pngCalcCRC(crowdRawData, paletteBase);
        return SDKUtils.createImage(crowdRawData, 0, dataLength);
    }

//precalculates texture scaling and rotated map
    private static void stadiumRendererPitchMapGenerate() {
        // Builds per tile slope tables for the 151 x 71 pitch map: 60 slanted lines are walked
        // down the map, each tile a line crosses records where it enters and its slope, and tiles
        // between lines are then filled flat.
        int[] startY = new int[STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS];
        int[] endX0 = new int[STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS];
        int[] endX1 = new int[STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS];
        int i, j;
        //ymap positions
        startY[0] = 0;
        // Pixel rows where the stripe colour changes down the pitch; bands widen towards the
        // bottom, from 19 pixels to about 54.
        startY[1] = 19;
        startY[2] = 42;
        startY[3] = 63;
        startY[4] = 85;
        startY[5] = 109;
        startY[6] = 133;
        startY[7] = 157;
        startY[8] = 183;
        startY[9] = 208;

        startY[10] = 237;
        startY[11] = 265;
        startY[12] = 294;
        startY[13] = 327;
        startY[14] = 358;
        startY[15] = 391;
        startY[16] = 427;
        startY[17] = 463;
        startY[18] = 502;
        startY[19] = 541;

        startY[20] = 583;
        startY[21] = 627;
        startY[22] = 672;
        startY[23] = 718;
        startY[24] = 766;
        startY[25] = 816;
        startY[26] = 867;
        startY[27] = 925;
        startY[28] = 979;

        // Allocates the three tables, which must exist before they are marked and filled below.
        stadiumRendererPitchMapGeneratorLoad();

        //set start and end x positions, mirrored about the centre line
        for (i = 0; i < 30; i++) {
            endX0[i] = STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X - i * STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_TOP_OFFSET - 20;
            endX1[i] = STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X - i * STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X_BOTTOM_OFFSET - 38;
        }

        for (i = 0; i < 30; endX0[i + 30] = STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X + (STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X - endX0[i]), endX1[i + 30] = STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X + (STADIUM_RENDERER_PITCHMAP_CENTRE_LINE_X - endX1[i]), i++);

        //mark every map entry as unset
        for (i = STADIUM_RENDERER_PITCHMAP_MAP_XSIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE; i-- > 0; m_stadiumRendererXStart[i] = Short.MAX_VALUE);

        int xStart;
        int xStep;
        int topY;
        boolean flipY;

        //generate lut
        for (i = 0; i < STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS; i++) {

            // x moves by xStep per tile row in 16.16, the line's run divided over 71 rows; the
            // loop goes one row past the bottom so the last tile can still fill its upper
            // neighbour.
            xStep = ((endX1[i] - endX0[i]) << 16) / STADIUM_RENDERER_PITCHMAP_MAP_YSIZE;
            xStart = endX0[i] << 16;


            //rotate texture and set initial xsteps and thin strip and topy change point
            for (j = 0; j < STADIUM_RENDERER_PITCHMAP_MAP_YSIZE + 1; xStart += xStep, j++) {

                // Alternate lines swap stripe phase, and the right half uses the opposite parity
                // to the left.
                if (i < (STADIUM_RENDERER_PITCHMAP_NUM_XPOSITIONS / 2)) {
                    flipY = (i & 0x1) == 0x1;
                } else {
                    flipY = !((i & 0x1) == 0x1);
                }

                // Points left of 0 or at or past 2416 pixels are outside the map and skipped.
                if (xStart < 0 || (xStart >> 16) >= STADIUM_RENDERER_PITCHMAP_PITCH_WIDTH) {
                    continue;
                }

                int pixel = (j * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + ((xStart >> 16) / STADIUM_RENDERER_PITCHMAP_TILE_SIZE);

                if (j < STADIUM_RENDERER_PITCHMAP_MAP_YSIZE) {
                    m_stadiumRendererXStart[pixel] = (short) ((xStart % (1 << 20)) >> 9 << 0);
                    m_stadiumRendererXStep[pixel] = (byte) ((((endX1[i] - endX0[i]) << 7) / (STADIUM_RENDERER_PITCHMAP_TILE_SIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE)));

                    topY = flipY ? 1 : 0;

                    topY += stadiumRendererFindStartColourY(j, startY) * 2;

                    // Colour byte: bit 6 the line's phase, bit 7 the band parity at the tile top,
                    // bits 0-5 the row of the next band edge.
                    m_stadiumRendererYChangeColour[pixel] = (byte) ((topY << 6) | stadiumRendererFindChangeColourY(j, startY));
                }

                // A tile above that has no data yet takes this line's data too, its start moved
                // back 16 rows of slope so it describes the line at that tile's top.
                if (j > 0) {
                    //set data in the row above if it is not already set
                    if (m_stadiumRendererXStart[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] == Short.MAX_VALUE) {
                        m_stadiumRendererXStart[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = (short) ((xStart % (1 << 20)) >> 9 << 0);
                        m_stadiumRendererXStep[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = (byte) ((((endX1[i] - endX0[i]) << 7) / (STADIUM_RENDERER_PITCHMAP_TILE_SIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE)));
                        topY = flipY ? 1 : 0;

                        m_stadiumRendererXStart[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] -= m_stadiumRendererXStep[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] * STADIUM_RENDERER_PITCHMAP_TILE_SIZE;

                        topY += stadiumRendererFindStartColourY(j - 1, startY) * 2;

                        m_stadiumRendererYChangeColour[pixel - STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = (byte) ((topY << 6) | stadiumRendererFindChangeColourY(j - 1, startY));
                    }
                }
            }

        }

        //go through rows to check for blank pixels
        for (i = 0; i < STADIUM_RENDERER_PITCHMAP_MAP_YSIZE; i++) {

            //check start
            if (m_stadiumRendererXStart[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] == Short.MAX_VALUE && m_stadiumRendererXStart[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE + 1] != Short.MAX_VALUE) {
                // Column 0 left unset beside a set tile becomes flat (start 0x800, 16 pixels in
                // 1/128, step 0); it copies the neighbour's colour, toggling the phase bit when
                // that neighbour is flat too.
                m_stadiumRendererXStart[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = 0x800;
                m_stadiumRendererXStep[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = 0;
                if (m_stadiumRendererXStep[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE + 1] == 0) {
                    m_stadiumRendererYChangeColour[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = (byte) (m_stadiumRendererYChangeColour[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE + 1] ^ 0x40);
                } else {
                    m_stadiumRendererYChangeColour[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE] = m_stadiumRendererYChangeColour[i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE + 1];
                }
            }

            // Scanning right, an unset tile after a set one becomes flat, and being set it carries
            // the fill on to the row's end. A flat run keeps one colour and the first flat tile
            // after a slanted one takes the opposite phase. Unset tiles before a row's first set
            // tile stay unset and are drawn green.
            for (j = 1; j < STADIUM_RENDERER_PITCHMAP_MAP_XSIZE; j++) {
                if (m_stadiumRendererXStart[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j] == Short.MAX_VALUE && m_stadiumRendererXStart[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j - 1] != Short.MAX_VALUE) {
                    m_stadiumRendererXStart[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j] = 0x800;
                    m_stadiumRendererXStep[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j] = 0;

                    if (m_stadiumRendererXStep[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j - 1] == 0) {
                        m_stadiumRendererYChangeColour[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j] = (m_stadiumRendererYChangeColour[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j - 1]);
                    } else {
                        m_stadiumRendererYChangeColour[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j] = (byte) (m_stadiumRendererYChangeColour[(i * STADIUM_RENDERER_PITCHMAP_MAP_XSIZE) + j - 1] ^ 0x40);
                    }
                }
            }

        }

    }

    private static void stadiumRendererPitchMapGeneratorLoad() {
        //dimensions STADIUM_RENDERER_PITCHMAP_MAP_XSIZE*STADIUM_RENDERER_PITCHMAP_MAP_YSIZE

        m_stadiumRendererXStart = new short[STADIUM_RENDERER_PITCHMAP_MAP_XSIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE];
        m_stadiumRendererXStep = new byte[STADIUM_RENDERER_PITCHMAP_MAP_XSIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE];
        m_stadiumRendererYChangeColour = new byte[STADIUM_RENDERER_PITCHMAP_MAP_XSIZE * STADIUM_RENDERER_PITCHMAP_MAP_YSIZE];

    }

    private static void stadiumRendererPitchMapGeneratorUnload() {

        m_stadiumRendererXStart = null;
        m_stadiumRendererXStep = null;
        m_stadiumRendererYChangeColour = null;

    }

    /**
     * Returns the stripe parity at the top of tile row yPos: the number of band edges at or above
     * its first pixel, mod 2. Row 3 starts at pixel 48 and edges 0, 19 and 42 lie at or above it,
     * so it returns 1.
     */
    private static int stadiumRendererFindStartColourY(int yPos, int[] startJ) {
        yPos *= STADIUM_RENDERER_PITCHMAP_TILE_SIZE;

        int i = STADIUM_RENDERER_PITCHMAP_NUM_YPOSITIONS;
        for (; i > 0; i--) {
            if (yPos >= startJ[i - 1]) {
                return (i & 0x1);
            }
        }

        //should never get here
        return 0;
    }

    /**
     * Returns the offset inside tile row yPos of a band edge strictly within it, 1 to 15, or 16
     * when none is; row 2 covers 32-47 and edge 42 gives 10. An edge exactly on the tile top
     * counts toward the start colour instead.
     */
    private static int stadiumRendererFindChangeColourY(int yPos, int[] startJ) {
        yPos *= STADIUM_RENDERER_PITCHMAP_TILE_SIZE;

        int i = STADIUM_RENDERER_PITCHMAP_NUM_YPOSITIONS;
        for (; i > 0; i--) {
            if (startJ[i - 1] - yPos > 0 && startJ[i - 1] - yPos < STADIUM_RENDERER_PITCHMAP_TILE_SIZE) {
                return startJ[i - 1] - yPos;
            }
        }

        //no colour change inside this tile
        return STADIUM_RENDERER_PITCHMAP_TILE_SIZE;

    }

    /**
     * Draws one pitch map tile into the backdrop buffer from its slope data. Flat tiles show a 16
     * x 16 window of the grass image; slanted ones are drawn as eight 2-pixel strips, each moved
     * sideways by the slope so the stripe edge leans.
     */
    private static void stadiumRendererDrawThreeDTile(SDKGraphics g, int screenX, int screenY, int tile) {
        // Indices outside 0 .. width * 42 are filled with the plain pitch colour.
        if (tile < 0 || tile >= (m_stadiumRendererThreeDMapWidth * (STADIUM_RENDERER_THREED_MAP_HEIGHT))) {

            g.setColor(COLOUR_PLAIN_PITCH);
            g.fillRect(screenX, screenY, STADIUM_RENDERER_PITCHMAP_TILE_SIZE, STADIUM_RENDERER_PITCHMAP_TILE_SIZE);

            return;
        }

        SDKImage img = GameRender.m_stadiumRendererThreeDTilesheet;

        int byteStart = m_stadiumRendererXStart[tile];

        byte byteStep = m_stadiumRendererXStep[tile];

        // Rebuilds the colour byte as 0..255 from the signed byte, e.g. (byte) 0xCA = -54 gives 74
        // + 128 = 202; bits 6-7 become an even texture index 0..6 and bits 0-5 the change row.
        int temp = (((m_stadiumRendererYChangeColour[tile]) & 0x7F) + ((m_stadiumRendererYChangeColour[tile]) & 0x80));
        int tempColour = (temp >> 5) & 0x06;
        int tempY = (temp & 0x3F);

        int xPos;
        int j;
        // Tiles never given data are filled green.
        if (byteStart == Short.MAX_VALUE) {
            g.setColor(COLOUR_GREEN);
            g.fillRect(screenX, screenY, STADIUM_RENDERER_PITCHMAP_TILE_SIZE, STADIUM_RENDERER_PITCHMAP_TILE_SIZE);
        } else //draw rotated slices
        {
            if (byteStep == 0) {
                g.setClip(screenX, screenY, STADIUM_RENDERER_PITCHMAP_TILE_SIZE, STADIUM_RENDERER_PITCHMAP_TILE_SIZE);
                // Flat tiles use the offset pairs from index 8 on and shift the image down by the
                // change row.
                g.drawImage(img, screenX - STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS[tempColour + 8 + 0], screenY - (STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS[tempColour + 8 + 1] - tempY), G_TOP | G_LEFT);
            } else {
                for (j = 0; j < STADIUM_RENDERER_PITCHMAP_TILE_SIZE; j += 2) {
                    // In the strip holding the change row the colour flips by toggling bit 2 of
                    // the index, the band parity, for this and every later strip.
                    if (tempY == j || tempY == j + 1) {
                        tempColour ^= 0x04;
                    }
                    g.setClip(screenX, screenY + j, STADIUM_RENDERER_PITCHMAP_TILE_SIZE, 2);

                    // byteStart >> 7 turns the 1/128-pixel start into pixels; it grows by two rows
                    // of slope per strip.
                    xPos = screenX + ((byteStart >> 7)
                            - STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS[tempColour + (0)]);

                    g.drawImage(img, xPos, screenY - (STADIUM_RENDERER_GRASS_TEXTURE_OFFSETS[tempColour + 1]), G_TOP | G_LEFT);

                    byteStart += byteStep << 1;
                }
            }
        }
    }
//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="Ball Rendering Code">

    private static void ballLoad() {
        m_ballImage = DDFile.loadImage("/sfball.png");
    }

    private static void ballUnload() {
        m_ballImage = null;
    }

    private static void ballUpdateAnimation() {
        // Resets the ball frame in storage slot 9 and records the current ball x,y;
        // m_ballLastAnimFrame therefore always takes 0.
        Highlights.m_ballStorage[9] = 0;

        m_ballOldX = Highlights.m_ballStorage[0];
        m_ballOldY = Highlights.m_ballStorage[1];
        m_ballLastAnimFrame = Highlights.m_ballStorage[9];
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Corner flags">
    private static void cornerFlagsLoad() {
        m_cornerFlagsDDImage = DDImage.createSprite("/corner_flag.spr");
        m_cornerFlagsWidth = m_cornerFlagsDDImage.getFrameWidth(0);
        m_cornerFlagsHeight = m_cornerFlagsDDImage.getFrameHeight(0);
        m_cornerFlagsShadowDDImage = DDImage.createSprite("/corner_shad.spr");
        m_cornerFlagsCoordinates = new int[CORNER_FLAGS_NUM_FLAGS][POS_Y + 1];
        // Projected once with pitchProjectObject, without flips or camera, so these are fixed
        // pitch pixel positions that draws offset by m_scrollX/Y. This needs m_screenPos from
        // gameRenderInit.
        pitchProjectObject(0, 0, 0);
        m_cornerFlagsCoordinates[0][POS_X] = m_screenPos[POS_X];
        m_cornerFlagsCoordinates[0][POS_Y] = m_screenPos[POS_Y];
        pitchProjectObject(0, 32015, 0);
        m_cornerFlagsCoordinates[1][POS_X] = m_screenPos[POS_X];
        m_cornerFlagsCoordinates[1][POS_Y] = m_screenPos[POS_Y];
        pitchProjectObject(24622, 0, 0);
        m_cornerFlagsCoordinates[2][POS_X] = m_screenPos[POS_X];
        m_cornerFlagsCoordinates[2][POS_Y] = m_screenPos[POS_Y];
        pitchProjectObject(24622, 32015, 0);
        m_cornerFlagsCoordinates[3][POS_X] = m_screenPos[POS_X];
        m_cornerFlagsCoordinates[3][POS_Y] = m_screenPos[POS_Y];

    }

    private static void cornerFlagsUnload() {
        m_cornerFlagsShadowDDImage = null;
        m_cornerFlagsDDImage = null;
        m_cornerFlagsCoordinates = null;
    }

    private static void cornerFlagsDraw(SDKGraphics g, int i) {
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        // Frame i per flag, placed by its top-left at the stored pixel position minus the scroll.
        m_cornerFlagsDDImage.drawFrame(g, m_viewLeft + m_cornerFlagsCoordinates[i][POS_X] - m_scrollX, m_viewTop + (m_cornerFlagsCoordinates[i][POS_Y]) - m_scrollY,
                i, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);
    }

    private static void cornerFlagsDrawShadows(SDKGraphics g) {
        int left;
        int top;
        int i;
        int shadowOffset = 0;
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        //check if onscreen
        for (i = 0; i < CORNER_FLAGS_NUM_FLAGS; i++) {
            // Skips a flag whose shadow box lies wholly off the view; the shadow is anchored by
            // its top-right corner, so it extends left of the flag point.
            left = m_cornerFlagsCoordinates[i][POS_X] - m_scrollX;
            if (left + m_cornerFlagsShadowDDImage.getFrameWidth(0) < 0 || left > (m_viewWidth)) {
                continue;
            }

            top = m_cornerFlagsCoordinates[i][POS_Y] - m_scrollY;
            if (top + m_cornerFlagsShadowDDImage.getFrameHeight(0) < 0 || top > (m_viewHeight)) {
                continue;
            }
            m_cornerFlagsShadowDDImage.drawFrame(g, m_viewLeft + left + shadowOffset, m_viewTop + top, i, SPRITE_TRANS_NONE, G_TOP | G_RIGHT, 0);
        }
    }

//</editor-fold>
//<editor-fold defaultstate="collapsed" desc="Goals">
    private static void goalsLoad() {
        m_goalShadowDDImage = DDImage.createSprite("/net_shadow.spr");
        m_goalDDImage = DDImage.createSprite("/nets.spr");
        // Goal part pixel positions, two ints per part.
        m_goalCoords = DDFile.loadFileInts("/ad21.bin");
        m_goalWidth = m_goalDDImage.getFrameWidth(0);
        m_goalHeight = m_goalDDImage.getFrameHeight(0);

    }

    private static void goalsUnload() {
        m_goalCoords = null;
        m_goalDDImage = null;
        m_goalShadowDDImage = null;
    }

    private static void goalsDraw(SDKGraphics g, int i) {
        // Frame i at the stored pixel position minus the scroll, top-left anchored.
        m_goalDDImage.drawFrame(g, m_viewLeft + m_goalCoords[i << 1] - m_scrollX, m_viewTop + m_goalCoords[(i << 1) + 1] - m_scrollY, i, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);
    }

    private static void goalsDrawShadows(SDKGraphics g) {
        int x, shadowWidth;
        //bottom shadow
        int y = GOAL_SHADOW_Y - m_scrollY;
        // Both shadows share row 223; if that is off the view neither is drawn, otherwise each
        // side is culled by its own x and drawn with frame 0 (left) or 1 (right).
        if (y < -m_goalShadowDDImage.getFrameHeight(0) || y > m_viewHeight) {
            return;
        }
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        shadowWidth = m_goalShadowDDImage.getFrameWidth(0);
        x = GOAL_SHADOW_X_LEFT - m_scrollX;
        if (x >= -shadowWidth && x <= m_viewWidth) {
            m_goalShadowDDImage.drawFrame(g, (m_viewLeft + x), (m_viewTop + y), 0, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);
        }
        x = GOAL_SHADOW_X_RIGHT - m_scrollX;
        if (x >= -shadowWidth && x <= m_viewWidth) {
            m_goalShadowDDImage.drawFrame(g, (m_viewLeft + x), (m_viewTop + y), 1, SPRITE_TRANS_NONE, G_TOP | G_LEFT, 0);
        }
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Sort Table">

    public static void sortFrame() {
        // Builds m_sortTable as an insertion sort on pitch x, the axis that becomes screen depth,
        // so lower x is drawn first; sortA holds each entry's key. A new entry goes before the
        // first key that is greater or equal, so on equal keys the one added later comes first.
        int count = 0;

        int sortA[] = new int[GameRender.SORT_TABLE_SIZE];

        int cc;

        //add ball
        m_sortTable[count] = GameRender.SORT_BALL_ID;
        // The ball goes in first; with the ball at x 5000, the flags at x 0 go before it, the
        // flags at 24622 after, and goal parts at 10948 and 13674 between them.
        sortA[count] = (Highlights.m_ballStorage[0]);
        count++;

        //add corner flags
        for (int i = 0; i < GameRender.CORNER_FLAGS_NUM_FLAGS; i++) {
            for (cc = 0; cc < count; cc++) {
                if (GameRender.m_cornerFlagsPositions[i][0] <= sortA[cc]) {
                    break;
                }
            }
            // Entries from the insert point up move one place; count stays at most 30 before an
            // insert, so index count is inside the array.
            if (cc < count) {
                for (int z = count; z > cc; z--) {
                    m_sortTable[z] = m_sortTable[z - 1];
                    sortA[z] = sortA[z - 1];
                }
            }
            m_sortTable[cc] = GameRender.SORT_CORNER_FLAG_TOP_L + i;
            sortA[cc] = (GameRender.m_cornerFlagsPositions[i][0]);
            count++;
        }

        //add goals
        for (int i = 0; i < GameRender.GOALS_NUM_ELEMENTS; i++) {
            for (cc = 0; cc < count; cc++) {
                if (GameRender.m_goalPartPositions[i][0] <= sortA[cc]) {
                    break;
                }
            }
            if (cc < count) {
                for (int z = count; z > cc; z--) {
                    m_sortTable[z] = m_sortTable[z - 1];
                    sortA[z] = sortA[z - 1];
                }
            }
            m_sortTable[cc] = GameRender.SORT_GOAL_TOP_L + i;
            sortA[cc] = (GameRender.m_goalPartPositions[i][0]);
            count++;
        }

        //add all players in x order
        for (int team = 0; team < 2; team++) {
            for (int cPlayer = 0; cPlayer < 11; cPlayer++) {
                for (cc = 0; cc < count; cc++) {
                    if ((Highlights.m_playerStorage[team][cPlayer][0] <= sortA[cc])) {
                        break;
                    }
                }

                if (cc < count) {
                    for (int z = count; z > cc; z--) {
                        m_sortTable[z] = m_sortTable[z - 1];
                        sortA[z] = sortA[z - 1];
                    }
                }
                // Player ids are team * 11 + squad index, split again by drawSortTable.
                m_sortTable[cc] = (team * 11) + cPlayer;
                sortA[cc] = (Highlights.m_playerStorage[team][cPlayer][0]);
                count++;

            }
        }

        // Mirroring x reverses depth, so the table is reversed into sortA and copied back. Goal
        // and flag ids swap top and bottom (flags 35 with 37 and 36 with 38, goals 31 with 32 and
        // 33 with 34); the ball (30, not above 30) and players keep their ids.
        if (Highlights.m_vflip) {
            //reverse the order and swap ball, goal and corner ids to their flipped counterparts
            for (int z = 0; z < SORT_TABLE_SIZE; z++) {
                sortA[(SORT_TABLE_SIZE - 1) - z] = m_sortTable[z];
                if (m_sortTable[z] > GameRender.SORT_BALL_ID) {
                    switch (sortA[(SORT_TABLE_SIZE - 1) - z]) {
                        case SORT_CORNER_FLAG_BOT_L:
                            sortA[(SORT_TABLE_SIZE - 1) - z] -= 2;
                            break;
                        case SORT_CORNER_FLAG_BOT_R:
                            sortA[(SORT_TABLE_SIZE - 1) - z] -= 2;
                            break;
                        case SORT_CORNER_FLAG_TOP_L:
                            sortA[(SORT_TABLE_SIZE - 1) - z] += 2;
                            break;
                        case SORT_CORNER_FLAG_TOP_R:
                            sortA[(SORT_TABLE_SIZE - 1) - z] += 2;
                            break;
                        case SORT_GOAL_TOP_L:
                            sortA[(SORT_TABLE_SIZE - 1) - z]++;
                            break;
                        case SORT_GOAL_TOP_R:
                            sortA[(SORT_TABLE_SIZE - 1) - z]++;
                            break;
                        case SORT_GOAL_BOT_L:
                            sortA[(SORT_TABLE_SIZE - 1) - z]--;
                            break;
                        case SORT_GOAL_BOT_R:
                            sortA[(SORT_TABLE_SIZE - 1) - z]--;
                            break;
                    }
                }
            }

            System.arraycopy(sortA, 0, m_sortTable, 0, SORT_TABLE_SIZE);
        }

    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Pitch Markings">
    private static void pitchLinesLoad() {
        pitchLinesLoadNonBitmapped();
    }

    private static void pitchLinesLoadNonBitmapped() {
        if (!m_pitchLinesNonBitmappedLoaded) {
            m_pitchLinesNonBitmappedInSunlight1 = DDFile.loadFileInts("/ad05.bin");
            m_pitchLinesNonBitmappedInSunlight2 = DDFile.loadFileInts("/ad06.bin");
            m_pitchLinesNonBitmappedInSunlight3 = DDFile.loadFileInts("/ad07.bin");
            m_pitchLinesNonBitmappedInSunlight4 = DDFile.loadFileInts("/ad08.bin");
            m_pitchLinesNonBitmappedInSunlight5 = DDFile.loadFileInts("/ad09.bin");
            m_pitchLinesNonBitmappedInShadow = DDFile.loadFileInts("/ad10.bin");
            m_pitchLinesNonBitmappedArcSize = DDFile.loadFileInts("/ad11.bin");
            m_pitchLinesNonBitmappedArcPositions = DDFile.loadFileInts("/ad12.bin");
            m_pitchLinesNonBitmappedArcAngles = DDFile.loadFileInts("/ad13.bin");
            m_pitchLinesNonBitmappedLoaded = true;
        }
    }

    private static void pitchLinesLoadBitmapped() {
    }

    private static void pitchLinesUnload() {
        m_pitchLinesNonBitmappedInSunlight1 = null;
        m_pitchLinesNonBitmappedInSunlight2 = null;
        m_pitchLinesNonBitmappedInSunlight3 = null;
        m_pitchLinesNonBitmappedInSunlight4 = null;
        m_pitchLinesNonBitmappedInSunlight5 = null;
        m_pitchLinesNonBitmappedInShadow = null;
        m_pitchLinesNonBitmappedArcSize = null;
        m_pitchLinesNonBitmappedArcPositions = null;
        m_pitchLinesNonBitmappedArcAngles = null;
        m_pitchLinesNonBitmappedLoaded = false;
    }

    private static void pitchLinesDraw(SDKGraphics g) {
        g.setClip(m_viewLeft, m_viewTop, m_viewWidth, m_viewHeight);
        pitchLinesDrawNonBitmapped(g);
    }

    /**
     * Draws the markings from the loaded arrays: one 7-point strip in the shadow colour, one of 7
     * and four of 4 points in the sunlight colour, then ten arcs, the first two in the shadow
     * colour.
     */
    private static void pitchLinesDrawNonBitmapped(SDKGraphics g) {
        //in shadow
        g.setColor(PITCH_LINE_COLOUR_SHADOW);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInShadow, 0, 14);

        //in sun light
        g.setColor(PITCH_LINE_COLOUR_LIGHT_SUNNY);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight1, 0, 14);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight2, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight3, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight4, 0, 8);
        pitchLinesDrawLineStripArray(g, m_pitchLinesNonBitmappedInSunlight5, 0, 8);

        //arcs, the last three are filled
        g.setColor(PITCH_LINE_COLOUR_SHADOW);
        for (int i = 0; i < 10; i++) {
            if (i == 2) {
                g.setColor(PITCH_LINE_COLOUR_LIGHT_SUNNY);
            }
            // Arc data holds centres, so half the size is taken off to get the box corner; the box
            // is culled against the scroll window in pitch pixel space before moving to screen.
            int x = m_pitchLinesNonBitmappedArcPositions[i << 1] - (m_pitchLinesNonBitmappedArcSize[i << 1] >> 1);
            int y = m_pitchLinesNonBitmappedArcPositions[(i << 1) + 1] - (m_pitchLinesNonBitmappedArcSize[(i << 1) + 1] >> 1);
            int width = m_pitchLinesNonBitmappedArcSize[i << 1];
            int height = m_pitchLinesNonBitmappedArcSize[(i << 1) + 1];
            int startAngle = m_pitchLinesNonBitmappedArcAngles[i << 1];
            int arcAngle = m_pitchLinesNonBitmappedArcAngles[(i << 1) + 1];
            if (x + width >= m_scrollX && x <= m_scrollX + m_viewWidth && y + height >= m_scrollY
                    && y <= m_scrollY + m_viewHeight) {
                int left = x + m_viewLeft;
                int top = y + m_viewTop;
                if (i < 7) {
                    g.drawArc(left - m_scrollX, top - m_scrollY, width, height, startAngle, arcAngle);
                } else {
                    g.fillArc(left - m_scrollX, top - m_scrollY, width, height, startAngle, arcAngle);
                }
            }
        }
    }

    private static void pitchLinesDrawBitmapped(SDKGraphics g) {
    }

    /**
     * Treats count ints from start as count / 2 points joined in order, so count 14 gives six
     * segments from i = 0, 2 up to 10. A segment is skipped only when both ends lie beyond the
     * same edge of the view; the rest are drawn and trimmed by the clip.
     */
    private static void pitchLinesDrawLineStripArray(SDKGraphics g, int[] array, int start, int count) {
        int x1, y1, x2, y2;
        for (int i = start; i < (start + count - 2); i += 2) {
            x1 = array[i] - m_scrollX;
            y1 = array[i + 1] - m_scrollY;
            x2 = array[i + 2] - m_scrollX;
            y2 = array[i + 2 + 1] - m_scrollY;
            if (((x1 < 0) && (x2 < 0)) || ((x1 > (m_viewWidth)) && (x2 > (m_viewWidth)))) {
                continue;
            }
            if (((y1 < 0) && (y2 < 0)) || ((y1 > (m_viewHeight)) && (y2 > (m_viewHeight)))) {
                continue;
            }
            x1 += m_viewLeft;
            x2 += m_viewLeft;
            y1 += m_viewTop;
            y2 += m_viewTop;
            g.drawLine(x1, y1, x2, y2);
        }


    }

//</editor-fold>

}
