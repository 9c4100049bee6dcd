/*
 * Holds a fixed set of build-time switches and numeric settings as public static final boolean and
 * int constants, with no methods, no instance state and nothing computed at run time. Each value
 * is a primitive set from a literal, which makes it a Java compile-time constant. Other classes in
 * com.telrivel that read one get the value copied into their own compiled code, so an edit here
 * only takes effect in classes recompiled with it. Code guarded by a false flag is still compiled
 * and type-checked but never runs, so flipping a flag changes which guarded code runs and leaves
 * no stored data behind.
 */
package com.telrivel;

/**
 * The class is package-private, so only types in com.telrivel can name these constants. No
 * constructor is declared, so Java supplies a default one, but every member is static and no
 * instance is needed to read any of them.
 */
class FeatureAttributes {
    /**
     * The first two declarations, this flag set to true and the int after it, are the only values
     * before SOUND_VOLUME that are not false or zero.
     */
    public static final boolean FEATURE_MULTILANGUAGE = true;
    /**
     * An int setting rather than a flag: readers get exactly the literal 1000, not a value derived
     * at run time, and changing it means recompiling every class that reads it.
     */
    public static final int FEATURE_LANGUAGECODE = 1000;

    /**
     * From here through FORCE_LANGUAGE_SELECT every flag is false and the one int, LOWER_TEAM_BAR,
     * is 0, so any code these guard is inactive in this configuration.
     */
    public static final boolean FEATURE_WIDER_BUTTONS = false;
    public static final boolean QUITGAMEMENU_GAP = false;
    public static final boolean QUITGAMEMENU_GAP_3 = false;
    /**
     * Int settings such as this one default to 0 here; a primitive int has no separate unset
     * state, so readers cannot tell 0 from a deliberate choice.
     */
    public static final int LOWER_TEAM_BAR = 0;
    /**
     * Declares two boolean constants in a single statement. Both get the same public static final
     * modifiers and both are false, but each is still its own constant, and changing one leaves
     * the other as written.
     */
    public static final boolean LOWER_TEXT_TEAM_SELECT = false,
            LOWER_TEXT_TEAM_SELECT_2 = false;
    public static final boolean MANUAL_GARBAGE_COLLECTION = false;
    public static final boolean RESET_DISPLAY_AFTER_INTERRUPT = false;

    public static final boolean HANDLING_11 = false;

    public static final boolean LARGE_CHECK_0_INFO = false;
    public static final boolean NO_ROOM_FOR_0_INFO = false;

    public static final boolean FORCE_LANGUAGE_SELECT = false;

    /**
     * Holds 70. Only this constant and FEATURE_LANGUAGECODE have a nonzero value among the int
     * settings in this class; every other int is 0.
     */
    public static final int SOUND_VOLUME = 70;

    /**
     * This flag and the int that follows are off and zero together; they are separate constants,
     * so one can be changed without the other.
     */
    public static final boolean UNLOAD_RELOAD_SOUNDS_ON_PLAY = false;
    public static final int UNLOAD_RELOAD_SELECTED_SOUND_ON_PLAY = 0;

    /**
     * All four SOUND_FORMAT flags are false. They are independent literals, so nothing in this
     * class rejects setting several of them to true at once.
     */
    public static final boolean SOUND_FORMAT_AMR = false;
    public static final boolean SOUND_FORMAT_MMF = false;
    public static final boolean SOUND_FORMAT_MIDI = false;
    public static final boolean SOUND_FORMAT_TONE = false;

    public static final boolean SINGLE_RMS_FILE = false;

    public static final boolean WIDE_FILLRECT_SWATCHES = false;

    public static final boolean MENUS_LARGE_TIER_368_HIGH = false;

    public static final boolean NO_NOTFORSALE = false;

    public static final boolean SOUND_PRELOAD = false;
    public static final boolean UNSUPPORTED_MODE_EXIT = false;
    public static final boolean NO_GAP_INTERACT_SCREEN = false;

    public static final boolean FEATURE_RMS_FULL_MENU = false;

    public static final boolean LANDSCAPE_FINANCES_FIX = false;

    public static final boolean MENU_NO_SOUND_OPTION = false;

    public static final boolean LG_ARC_DRAWING_FIX = false;
    public static final boolean NOKIA_TONE_HTC = false;

    /**
     * One of the few flags set to true. Code reading it takes the guarded path in every run of
     * this build.
     */
    public static final boolean FEATURE_SLOW_SEARCH = true;

    public static final boolean REGULAR_SYSTEM_GC_IN_PAINT = false;

    public static final int ADD_TIMING = 0;

    public static final boolean NARROW_LOADING_BAR = false;

    public static final int TOO_LOW_0_INFO = 0;

    /**
     * Also true. Together with FEATURE_SLOW_SEARCH above, these are the only true flags between
     * the sound settings and the league flags.
     */
    public static final boolean FEATURE_DO_NOT_SEARCH_PLAYER_BY_VALUE = true;

    /**
     * FEATURE_7_LEAGUES and FEATURE_10_LEAGUES_REMOVE are both true, while FEATURE_1_LEAGUE,
     * FEATURE_2_LEAGUES and FEATURE_5_LEAGUES below are false. The class does not tie these
     * together; their combination is fixed only by these literals.
     */
    public static final boolean FEATURE_7_LEAGUES = true;
    public static final boolean FEATURE_10_LEAGUES_REMOVE = true;
    public static final boolean FEATURE_VIBRATE = false;

    public static final boolean REDUCED_SIZE_HUB_ICONS = false;

    public static final boolean UPPER_HEADER_TXT_MATCH_SCREEN = false;

    public static final boolean FEATURE_1_LEAGUE = false;
    public static final boolean FEATURE_2_LEAGUES = false;
    public static final boolean FEATURE_3100_COLOUR_SCHEME = false;
    public static final boolean FEATURE_5_LEAGUES = false;

    public static final boolean FEATURES_TTP5142 = false;

    public static final boolean FEATURE_DISABLE_BUTTONS = false;

    public static final boolean FEATURE_PAUSE_AFTER_LOADING_INTERRUPT = false;

    public static final boolean USE_WHISTLE_FOR_CONFIRMATION = false;

    public static final boolean HIGHER_HEADER_BOTTOM_BAR = false;

    public static final boolean LEAGUE_WIDTH_12 = false;

    public static final boolean FEATURE_DISABLE_KEYS = false;

    public static final boolean FEATURE_MOVE_TEAM_NAME_HEADER_1PX_LEFT = false;

    public static final boolean CRAMPED_HUB = false;

    /**
     * MOREGAMES is true, while MOREGAMES_NO_IMAGES further down stays false; they are separate
     * constants.
     */
    public static final boolean MOREGAMES = true;

    public static final boolean FORCE_SOFTKEY_DRAW = false;

    public static final boolean FEATURE_NO_BUSY_ICON = false;

    public static final boolean FEATURE_POSESSION_BAR_NOT_SMOOTH = false;

    public static final boolean FEATURE_SHORTER_DIALOGS = false;

    public static final boolean FEATURE_NO_AGE = false;

    public static final boolean FEATURE_BLACKBERRY = false;
    public static final boolean BOX_SPACING_3 = false;
    public static final boolean BOX_SPACING_1 = false;
    public static final boolean BIGGER_SOFTKEY_BAR = false;
    public static final boolean FEATURE_THIN_PLAYMENU_TITLE = false;
    public static final boolean FEATURE_SQUASH_MAINMENU_VERTICALLY = false;

    public static final boolean FEATURE_CORRECT_PREVIOUS_RESULTS = false;

    public static final boolean FEATURE_NO_TRANSFER_SEARCH_HEADER = false;

    public static final boolean FEATURE_TOUCHSCREEN = false;

    public static final boolean FEATURE_ADD_ARROWS_FINANCES = false;
    public static final boolean FEATURE_ARROWS_CLOSER_MAIL_ICON = false;

    public static final boolean FEATURE_SMALLFONT_HEADER_TITLE = false;
    public static final boolean FEATURE_USE_SMALLFONT_FOR_SCORE = false;

    public static final boolean FEATURE_SHORT_TEAM_NAMES = false;

    public static final boolean FEATURE_FULL_KEYBOARD = false;

    public static final boolean FEATURE_DOUBLE_BUFFER = false;

    public static final boolean FEATURE_DOUBLE_SCREEN = false;

    public static final boolean FEATURE_FORCE_LOAD_MESSAGE_HANDLER = false;

    public static final boolean FEATURE_FULL_DOMESTIC_CUP = false;

    public static final boolean FEATURE_BLACKBERRY_HELP_TEXT = false;

    public static final boolean FEATURE_EUROPEAN_CUP = false;

    /**
     * FEATURE_RELEGATION and FEATURE_INTERNATIONAL_TEAMS are both true, in a stretch where the
     * neighbouring flags are false.
     */
    public static final boolean FEATURE_RELEGATION = true;
    public static final boolean FEATURE_INTERNATIONAL_TEAMS = true;

    public static final boolean FEATURE_NARROW_EVENTS_SCREEN = false;
    /**
     * FEATURE_TWO_SOUNDS and FEATURE_ONE_SOUND_AND_TONE are false while FEATURE_NO_CROWD_SOUNDS is
     * true; the values are set independently and not checked against each other here.
     */
    public static final boolean FEATURE_TWO_SOUNDS = false;
    public static final boolean FEATURE_ONE_SOUND_AND_TONE = false;
    public static final boolean FEATURE_NO_CROWD_SOUNDS = true;

    /**
     * True, as is FEATURE_WIDER_FIXTURE_LEGEND two declarations later, while
     * FEATURE_VERTICALLY_REALIGN_REDUCED_MENUS between them is false.
     */
    public static final boolean FEATURE_REDRAW_LOGO_AFTER_INTERRUPT = true;

    public static final boolean FEATURE_VERTICALLY_REALIGN_REDUCED_MENUS = false;

    public static final boolean FEATURE_WIDER_FIXTURE_LEGEND = true;

    /**
     * Although its name starts like the boolean flags, this is an int set to 0, so readers get a
     * number, not true or false.
     */
    public static final int FEATURE_SHIFT_LEFT_SOFTKEY_LABEL_LEFT = 0;

    /**
     * These four int settings are all 0, and the three booleans after them are false.
     */
    public static final int FEATURE_SLEEP_IN_POINTER_RELEASED = 0;
    public static final int SLEEP_VIBRA_ON_OFF = 0;
    public static final int ALT_VIBRA_TIME = 0;
    public static final int FEATURE_SLEEP_ON_OFF = 0;
    public static final boolean SLEEP_WHEN_RESUMIMNG = false;
    public static final boolean SLOW_RMS_MESSAGE = false;
    public static final boolean INTERRUPT_PAINT_TIMER = false;

    public static final boolean FEATURE_SWAPSOFTKEYS = false;
    public static final boolean FEATURE_FORCE_NO_ALPHA = false;
    public static final boolean FEATURE_STATIC_MENU_ICONS = false;

    public static final boolean NO_RMS_DELETE_ON_SAVE = false;

    public static final boolean FEATURE_REDUCE_PALETTES = false;
    /**
     * The REMOVE_n_FIXTURE_ROWS flags are declared out of numeric order, with 3, 2, 1 and 4 here
     * and 5 and 6 further down. All six are false, and declaration order has no effect on their
     * values because each is a constant literal.
     */
    public static final boolean FEATURE_REMOVE_3_FIXTURE_ROWS = false;
    public static final boolean FEATURE_REMOVE_2_FIXTURE_ROWS = false;
    public static final boolean FEATURE_REMOVE_1_FIXTURE_ROWS = false;
    public static final boolean FEATURE_REMOVE_4_FIXTURE_ROWS = false;
    public static final boolean FEATURE_NO_ENVELOPES = false;
    public static final boolean FEATURE_REDUCED_COMMENTARY = false;
    public static final boolean FEATURE_SMALLER_MESSAGE_HEADER = false;
    public static final boolean FEATURE_NO_AUTOSAVE = false;
    /**
     * The only int setting in this long run of booleans; it is 0.
     */
    public static final int FEATURE_DELAY_BETWEEN_KEY_PRESSING = 0;
    public static final boolean FEATURE_SHORTER_TEXT = false;
    public static final boolean FEATURE_NO_FUNDS_SUBHEADER = false;
    public static final boolean DEFINE_SHORTEN_DEFAULT_TEXTBOX = false;
    public static final boolean FEATURE_REMOVE_5_FIXTURE_ROWS = false;
    public static final boolean FEATURE_REMOVE_6_FIXTURE_ROWS = false;
    public static final boolean FEATURE_NO_SUB_HEADER_IN_TRANSFER_CRITERIA = false;
    public static final boolean FEATURE_ALLOW_LINEUP_RESET = false;
    public static final boolean FEATURE_NO_HEADERS = false;
    public static final boolean FEATURE_NO_MAIN_HEADERS = false;
    public static final boolean FEATURE_NO_NATIONALITY = false;
    public static final boolean FEATURE_NON_ANIMATING_DATETIME = false;
    public static final boolean FEATURE_NO_ALPHABETICAL_SORTING = false;
    /**
     * The seven REMOVE_n_LEAGUE_TABLE_ROWS flags, 1 through 7, are declared in order and all
     * false. They are independent, so nothing here stops several being true at once.
     */
    public static final boolean FEATURE_REMOVE_1_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_2_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_3_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_4_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_5_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_6_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_REMOVE_7_LEAGUE_TABLE_ROWS = false;
    public static final boolean FEATURE_NO_QUICK_PLAY_MODE = false;
    public static final boolean FEATURE_NO_FRIENDLY_MODE = false;

    /**
     * Every flag in this group, and in the ones that follow down to the possession-bar settings,
     * is false.
     */
    public static final boolean FEATURE_WIDESCREEN_320 = false;
    public static final boolean FEATURE_NO_SOFTKEY_IMAGE = false;
    public static final boolean FEATURE_RESET_DISPLAY_ON_ROTATE = false;
    public static final boolean FEATURE_FAT_FINGERS = false;

    public static final boolean FEATURE_NO_STATS_BAR = false;
    public static final boolean FEATURE_NO_PLAYER_DETAILS_HEADER = false;
    public static final boolean FEATURE_NO_TITLEBG_IMAGE = false;
    public static final boolean FEATURE_NO_PAGETITLEBG_IMAGE = false;
    public static final boolean FEATURE_NO_PAGETITLEBG_IMAGE_IS_GREY = false;
    public static final boolean FEATURE_LEFT_ALIGN_MANAGERPROFILEMENU = false;

    public static final boolean FEATURE_EASIER_PAUSE_MENU = false;

    public static final boolean FEATURE_ORIG_HEADER_WIDTH_TEAMRATING = false;
    public static final boolean FEATURE_ABOUT_GAP_SMALLER = false;
    public static final boolean FEATURE_NO_LOGO2_IMAGE = false;
    public static final boolean FEATURE_NO_LOGO3_IMAGE = false;

    public static final boolean FEATURE_NO_HEADER_FONT = false;

    public static final boolean FEATURE_NO_TIME_FONT = false;
    public static final boolean FEATURE_NO_PALETTE_SWAP_ICONS = false;
    public static final boolean FEATURE_NO_PFOOTBALL = false;
    public static final boolean FEATURE_NO_PITCH_AREA = false;
    public static final boolean FEATURE_NO_STAT_SEARCH = false;

    public static final boolean FEATURE_IN_LINE_UP_SHORTER_BLACK_BAR = false;
    public static final boolean FEATURE_SQUARE_SCREEN_HEADER_POS_CORRECTING = false;
    public static final boolean FEATURE_TOUCH_FOOTER_POSITION_FIX = false;
    public static final boolean FEATURE_NO_TEAM_BADGES = false;
    public static final boolean FEATURE_SMALLER_MATCH_CONSOLE = false;

    public static final boolean FEATURE_NO_SUPPORTER_VIEWS = false;
    public static final boolean FEATURE_NO_EVENTS_MENU = false;
    public static final boolean FEATURE_NO_FINANCE_MENU = false;
    public static final boolean FEATURE_NO_PROFILE_HEADER = false;
    public static final boolean FEATURE_NO_GAP_MMENU = false;
    public static final boolean FEATURE_NO_FINANCES_HEADER = false;
    public static final boolean FEATURE_NO_SCENARIO_HEADER = false;
    public static final boolean FEATURE_NO_TRAINING = false;
    public static final boolean FEATURE_NO_TRAINING_HEADER = false;
    public static final boolean FEATURE_NO_FIXTURE_ICONS = false;
    public static final boolean FEATURE_NO_PRIZE_MONEY = false;
    public static final boolean FEATURE_NO_TEAM_TALKS = false;
    public static final boolean FEATURE_NO_ROLE_SPRITES = false;
    public static final boolean FEATURE_NO_DYNAMIC_TEAM_OVERALL_RATING = false;
    public static final boolean FEATURE_NO_GRAPHICS_HUB = false;

    public static final boolean FEATURE_LONGER_WEEK_RESULTS = false;

    public static final boolean FEATURE_LANDSCAPE_WARNING = false;

    /**
     * MULTIPLE_VIBATRION, LOWER_POSSESSION_BAR and POSSESSION_BAR_TO_BG_ADJUSTMENT are int
     * settings, each 0.
     */
    public static final int MULTIPLE_VIBATRION = 0;

    public static final int LOWER_POSSESSION_BAR = 0;

    public static final int POSSESSION_BAR_TO_BG_ADJUSTMENT = 0;

    public static final boolean LESS_BADGES = false;
    public static final boolean FEATURE_NO_MBG = false;
    public static final boolean FEATURE_NO_SPIDERS = false;

    public static final boolean FEATURE_ALPHATRANS = false;

    public static final boolean FEATURE_LANDSCAPE_WARNING_TOP_LEFT = false;

    public static final boolean FEATURE_NO_PLAYER_DETAILS_SPIDER = false;

    public static final boolean FEATURE_PHONE_HAS_RESERVED_SOFTKEY_AREA = false;

    public static final boolean FEATURE_NO_PERFORMANCE_TEXT = false;
    public static final boolean FEATURE_NO_PREVIOUS_RESULTS = false;

    public static final boolean FEATURE_SHORTEN_LINEUPS = false;

    public static final boolean FEATURE_NO_KEYENTRY = false;

    public static final boolean FEATURE_NO_PREMATCH_COMMENTARY = false;
    public static final boolean MOREGAMES_NO_IMAGES = false;

    public static final boolean FEATURE_TIGHT_MAKE_OFFER_MENU = false;
    public static final boolean FEATURE_NO_EVENT_TYPE_TEXT = false;

    public static final boolean FEATURE_NO_MANAGER_OF_THE_MONTH = false;

    /**
     * The two DUAL_CONTROLS flags are both false. As separate constants, they could both be set to
     * true without any check in this class.
     */
    public static final boolean FEATURE_DUAL_CONTROLS_NO_SOFTKEYS = false;
    public static final boolean FEATURE_DUAL_CONTROLS_WITH_SOFTKEYS = false;

    public static final boolean FEATURE_DISABLE_DPAD = false;

    public static final boolean FEATURE_NO_CHEATS = false;

    public static final boolean LOWER_SPIDER_GRPAH = false;

    public static final boolean FEATURE_NO_HEADER_SELECT_NAME = false;

    public static final boolean FEATURE_DONT_SHOW_FIXTURE_TYPE_IN_TEAMFIXTURE = false;

    /**
     * True, unlike the flags around it, so code it guards runs in this build.
     */
    public static final boolean FEATURE_SHOW_SAVING_MESSAGE = true;

    public static final boolean FEATURE_DOUBLE_TOUCH = false;

    /**
     * FEATURE_NO_HIGHLIGHTS and FEATURE_NO_MENU_SHADOWS are the last true flags. Every declaration
     * after them, down to the end of the class, is false.
     */
    public static final boolean FEATURE_NO_HIGHLIGHTS = true;
    public static final boolean FEATURE_NO_MENU_SHADOWS = true;
    public static final boolean DRAW_LANDSCAPE_WARNING_DYNAMICALLY = false;
    public static final boolean FEATURE_NO_ARROWS_IN_MATCHDAY_STATS = false;
    public static final boolean FEATURE_NO_EXTRA_ROLES = false;
    public static final boolean FEATURE_NO_FATIGUE_BAR = false;
    public static final boolean FEATURE_NO_GAP_IN_OPTIONS_MENU = false;
    public static final boolean FEATURE_NO_GOALDIFFERENCE = false;
    public static final boolean FEATURE_NO_JOYSTICK_DIAGONALS = false;
    public static final boolean FEATURE_NO_MANAGER_PROFILE_SCREEN = false;
    public static final boolean FEATURE_NO_MANAGER_QUESTIONS = false;
    public static final boolean FEATURE_NO_MATCHSCREEN_TABS = false;
    public static final boolean FEATURE_NO_MATCH_SHADOWS = false;
    public static final boolean FEATURE_NO_MISC_IMAGES = false;
    public static final boolean FEATURE_NO_MSG_ICON = false;
    public static final boolean FEATURE_NO_PALETTE_SWAP_BACKGROUND = false;
    public static final boolean FEATURE_NO_PLAYER_RATING_AND_FATIGUE = false;
    public static final boolean FEATURE_NO_PRESEASON_FRIENDLY = false;
    public static final boolean FEATURE_NO_TACTICS_IMAGES = false;
    public static final boolean FEATURE_NO_TOUCH_BUTTONS_ON_MESSAGE_LIST = false;
    public static final boolean FEATURE_PORTRAIT_WARNING = false;
    public static final boolean FEATURE_SEARCH_SINGLE_ITEM_BUG = false;
    public static final boolean FEATURE_SLIMLINE_MATCH_HEADER = false;
    public static final boolean FEATURE_VIBRATE_AFTER_SOUND = false;
    public static final boolean FEATURE_WHITE_CONSOLE_FONT = false;
    /**
     * The final constant. Any new setting added after it needs a literal initialiser to stay a
     * compile-time constant like the rest.
     */
    public static final boolean SHOW_WAIT_MSG = false;
}
