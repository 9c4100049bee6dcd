/*
 * Defines, as named int constants, the numbers the match AI shares. These are slot indices that
 * lay out object, player, ball and team records, bit flags for objects, balls, players, teams,
 * movement, passes and dives, and code numbers for player and team states, animations, shots,
 * passes and other choices. Records are built in layers: nine base slots come first, and player or
 * ball slots continue from index 9. Each block ends with a _SIZE count one past its last index.
 * Each flag group uses powers of two, so several flags can share one int and be tested with a
 * bitwise AND.
 */
package com.telrivel;

/**
 * Every field of an interface is implicitly public, static and final, so each value here is a
 * compile-time constant. A class that implements the interface can use the names without
 * qualifying them. No methods are declared, so implementing it adds no behaviour.
 */
public interface GameAIConstants {

	// base object fields
	public int BASE_OBJECT_POSITION_X						=0;
	/**
	 * Base slots 0 to 8 are common to both layouts below, which start at index 9.
	 * BASE_OBJECT_SIZE, 9, is one past the last base index and is also the first index that the
	 * player and ball blocks use.
	 */
	public int BASE_OBJECT_POSITION_Y						=1;
	public int BASE_OBJECT_POSITION_Z						=2;
	public int BASE_OBJECT_VELOCITY_X						=3;
	public int BASE_OBJECT_VELOCITY_Y						=4;
	public int BASE_OBJECT_VELOCITY_Z						=5;
	public int BASE_OBJECT_FLAGS							=6;
	public int BASE_OBJECT_COLLISION_RADIUS				=7;
	public int BASE_OBJECT_COLLISION_HEIGHT					=8;
	public int BASE_OBJECT_SIZE								=9;

	// player fields (follow the base object fields)
	public int OBJECT_PLAYER_ID								=9;
	/**
	 * Player slots run from 9 up to 79, so OBJECT_PLAYER_SIZE, 80, is the length needed for base
	 * and player fields together. The player and ball blocks overlap from index 9 onward. Index 10
	 * is the menu id for a player but the last-touch player for a ball, so code must know which
	 * kind of record it holds before reading any slot past 8.
	 */
	public int OBJECT_PLAYER_MENU_ID						=10;
	public int OBJECT_PLAYER_SQUAD_ID						=11;
	public int OBJECT_PLAYER_TEAM							=12;
	public int OBJECT_PLAYER_SHIRT_NUMBER					=13;
	public int OBJECT_PLAYER_UPFIELD_DIRECTION				=14;
	public int OBJECT_PLAYER_MOVE_TARGET_X					=15;
	public int OBJECT_PLAYER_MOVE_TARGET_Y					=16;
	public int OBJECT_PLAYER_MOVE_FLAGS						=17;
	public int OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_X	=18;
	public int OBJECT_PLAYER_MOVE_TARGET_ORIGINAL_COPY_Y	=19;
	public int OBJECT_PLAYER_MOVE_TIMER						=20;
	public int OBJECT_PLAYER_DESIRED_DIRECTION				=21;
	public int OBJECT_PLAYER_DIRECTION						=22;
	public int OBJECT_PLAYER_CURRENT_PROPORTIONAL_SPEED		=23;
	public int OBJECT_PLAYER_DEFLECTION_COUNTER				=24;
	public int OBJECT_PLAYER_FORMATION_POS_X				=25;
	public int OBJECT_PLAYER_FORMATION_POS_Y				=26;
	public int OBJECT_PLAYER_IDLECOUNT						=27;
	public int OBJECT_PLAYER_STATE							=28;
	public int OBJECT_PLAYER_NEXTSTATE						=29;
	public int OBJECT_PLAYER_OUTOFPLAY_TIMER				=30;
	public int OBJECT_PLAYER_STATE_RANDOM					=31;
	public int OBJECT_PLAYER_PASS_TARGET_PLAYER				=32;
	public int OBJECT_PLAYER_PASS_TARGET_PLAYER_ALTERNATE	=33;
	public int OBJECT_PLAYER_PASS_TARGET_TIMER				=34;
	public int OBJECT_PLAYER_BALL_DIRECTION					=35;
	public int OBJECT_PLAYER_BALL_DISTANCE_METRES			=36;
	public int OBJECT_PLAYER_OFFSIDE_LAST_BALL_EVENT		=37;
	/**
	 * The attribute slots 38 to 54 form one unbroken run of seventeen indices, so they can be
	 * copied or cleared as a single contiguous range.
	 */
	public int OBJECT_PLAYER_STAT_SHOT_ACCURACY				=38;
	public int OBJECT_PLAYER_STAT_SHOT_POWER				=39;
	public int OBJECT_PLAYER_STAT_HEADER_ACCURRACY			=40;
	public int OBJECT_PLAYER_STAT_HEADER_POWER				=41;
	public int OBJECT_PLAYER_STAT_DRIBBLING					=42;
	public int OBJECT_PLAYER_STAT_BALLCONTROL				=43;
	public int OBJECT_PLAYER_STAT_PACE						=44;
	public int OBJECT_PLAYER_STAT_PASSING					=45;
	public int OBJECT_PLAYER_STAT_TACKLING					=46;
	public int OBJECT_PLAYER_STAT_STRENGTH					=47;
	public int OBJECT_PLAYER_STAT_URGENCY					=48;
	public int OBJECT_PLAYER_STAT_SPEED						=49;
	public int OBJECT_PLAYER_STAT_TYPE						=50;
	public int OBJECT_PLAYER_STAT_AGILITY					=51;
	public int OBJECT_PLAYER_STAT_BOOKINGS					=52;
	public int OBJECT_PLAYER_STAT_DESCRIPTION				=53;
	public int OBJECT_PLAYER_STAT_FINISHING					=54;
	public int OBJECT_PLAYER_FORMATION_TYPE					=55;
	public int OBJECT_PLAYER_DRIBBLECOUNT					=56;
	public int OBJECT_PLAYER_MARK_PLAYER					=57;
	public int OBJECT_PLAYER_MARK_DIST						=58;
	public int OBJECT_PLAYER_MARK_TIMER						=59;
	public int OBJECT_PLAYER_MARK_STAGE						=60;
	public int OBJECT_PLAYER_MENU_BOOKINGS					=61;
	public int OBJECT_PLAYER_ANIMFRAME						=62;
	public int OBJECT_PLAYER_ANIM							=63;
	public int OBJECT_PLAYER_ANIM_COUNT						=64;
	/**
	 * The per-match counters 65 to 78 form a second unbroken run of fourteen indices, separate
	 * from the attribute run above.
	 */
	public int OBJECT_PLAYER_PSTAT_COUNT_PASSES				=65;
	public int OBJECT_PLAYER_PSTAT_COUNT_CROSSES			=66;
	public int OBJECT_PLAYER_PSTAT_COUNT_SHOT_ONTARGET		=67;
	public int OBJECT_PLAYER_PSTAT_COUNT_SHOT_OFFTARGET		=68;
	public int OBJECT_PLAYER_PSTAT_COUNT_GOALS				=69;
	public int OBJECT_PLAYER_PSTAT_COUNT_TACKLES			=70;
	public int OBJECT_PLAYER_PSTAT_COUNT_FOULS				=71;
	public int OBJECT_PLAYER_PSTAT_COUNT_YELLOWCARD			=72;
	public int OBJECT_PLAYER_PSTAT_COUNT_OWNGOALS			=73;
	public int OBJECT_PLAYER_PSTAT_COUNT_CLEANSHEET			=74;
	public int OBJECT_PLAYER_PSTAT_COUNT_FINALSCORE			=75;
	public int OBJECT_PLAYER_PSTAT_POSSESSION				=76;
	public int OBJECT_PLAYER_PSTAT_COUNT_AERIAL				=77;
	public int OBJECT_PLAYER_PSTAT_COUNT_SPRINT				=78;
	/**
	 * FATIGUE at 79 is the last player slot, which is why OBJECT_PLAYER_SIZE is 80. A new player
	 * slot would take 80 and push the size to 81; otherwise records sized from the constant would
	 * be one slot short.
	 */
	public int OBJECT_PLAYER_FATIGUE						=79;
	public int OBJECT_PLAYER_SIZE							=80;

	// ball fields (follow the base object fields)
	public int OBJECT_BALL_ANIMFRAME						=9;
	/**
	 * The ball block is five slots, 9 to 13, so OBJECT_BALL_SIZE is 14. A player constant above 13
	 * used on a ball record falls outside a record sized by OBJECT_BALL_SIZE.
	 */
	public int OBJECT_BALL_LASTTOUCHPLAYER					=10;
	public int OBJECT_BALL_DRIBBLEAIMDIR					=11;
	public int OBJECT_BALL_IDLETIMER						=12;
	public int OBJECT_BALL_STARTIMER						=13;
	public int OBJECT_BALL_SIZE								=14;

	// game team fields
	public int TEAM_FLAGS									=0;
	/**
	 * Team records number their own slots from 0, independent of the object blocks: twenty slots,
	 * 0 to 19, with TEAM_SIZE 20. Slot 3 keeps its number under its current name, so the slots
	 * after it keep their positions.
	 */
	public int TEAM_KEPTBALLTIMER							=1;
	public int TEAM_POSSESSIONTIMER							=2;
	public int TEAM_DEFENSIVELINE_redundant					=3;
	public int TEAM_FORMATION								=4;
	public int TEAM_STRAGEGY								=5;
	public int TEAM_STAT_SCORE								=6;
	public int TEAM_STAT_POSSESSION							=7;
	public int TEAM_STAT_SHOTSTOTAL							=8;
	public int TEAM_STAT_SHOTSONTARGET						=9;
	public int TEAM_STAT_FOULSCOMMITTED						=10;
	public int TEAM_STAT_REDCARDS							=11;
	public int TEAM_STAT_YELLOWCARDS						=12;
	public int TEAM_STAT_FREEKICKS							=13;
	public int TEAM_STAT_RATING								=14;
	public int TEAM_STAT_PENALTY_SCORE						=15;
	public int TEAM_STAT_PASSES								=16;
	public int TEAM_STAT_TACKLES_WON						=17;
	public int TEAM_STAT_AERIAL								=18;
	public int TEAM_STAT_INJURIES							=19;
	public int TEAM_SIZE									=20;

	// ************************************* game specific persistent team flags  ************************************
	public int TFLAG_PITCHSIDE                       =1;
	/**
	 * The three team flag bits are 1, 2 and 4, so they fit together in one int. Each value list
	 * below is written as the bit already in place rather than as 0 or 1, so a masked value
	 * compares directly. For a flags value of 6: 6 & 1 is 0 (PITCH_SIDE_BOTTOM), 6 & 2 is 2
	 * (CONTROL_SOURCE_HUMAN) and 6 & 4 is 4 (FORMATION_POSSESSION_WITHBALL).
	 */
	public int TFLAG_CONTOL_TYPE                     =2;
	public int TFLAG_FORMATION_POSSESSION             =4;

	// ************************************* values for game specific persistent team flags  ****************************************
	/********* TFLAG_PITCHSIDE values ****************/
	public int   PITCH_SIDE_BOTTOM  = 0;
	public int   PITCH_SIDE_TOP     = 1;

	/********* TFLAG_CONTOL_TYPE values **************/
	public int   CONTROL_SOURCE_AI                 = 0;
	public int   CONTROL_SOURCE_HUMAN              = 2;

	/********* TFLAG_FORMATION_POSSESSION values *****/
	public int   FORMATION_POSSESSION_WITHOUTBALL   =0;
	/**
	 * WITHBALL equals the TFLAG_FORMATION_POSSESSION bit, 4, so setting it is an OR and clearing
	 * it is an AND with the bit's complement. WITHOUTBALL is that bit absent.
	 */
	public int   FORMATION_POSSESSION_WITHBALL      =4;

		/**
		 * GOALKEEPER_PLAYER_ID and PTYPE_GOALKEEPER are both 0 but belong to different number
		 * sets. One is a player id; the other is a type from the 0 to 3 list that follows. They
		 * compare equal only by coincidence of value.
		 */
		public int GOALKEEPER_PLAYER_ID = 0;

	// player types
	public int PTYPE_GOALKEEPER = 0;
	public int PTYPE_DEFENDER = 1;
	public int PTYPE_MIDFIELDER = 2;
	public int PTYPE_FORWARD = 3;


	// proportional speed values
	public int PROPORTIONAL_SPEED_RUN         = 256;
	/**
	 * Read against the run value of 256, sprint at 360 is about 1.41 times a run, jog at 180 about
	 * 0.70 and walk at 47 about 0.18. The turning minimum is derived rather than written out: 256
	 * / 4 is 64. It therefore follows any change to PROPORTIONAL_SPEED_RUN.
	 */
	public int PROPORTIONAL_SPEED_JOG         = 180;
	public int PROPORTIONAL_SPEED_WALK        = 47;
	public int PROPORTIONAL_SPEED_TURN_MIN    = (PROPORTIONAL_SPEED_RUN)/4;
	public int PROPORTIONAL_SPEED_STUMBLE     =  32;
	public int PROPORTIONAL_SPEED_SPRINT      = 360;
	public int PROPORTIONAL_SPEED_SIDE_STEP	  = 42;

	public int SPEED_SCALE_DRIBBLE            = 200; // minimum speed scalar when dribbling = 200/256
	/**
	 * On the same 200/256 reading given for the dribble scale, 190 comes to about 0.74 and 64 to
	 * exactly a quarter.
	 */
	public int SPEED_SCALE_INJURED            = 190;
	public int SPEED_SCALE_QUICK_STOP         = 64;

	// main player state

	public int	 PSTATE_IDLE										= 0;
		
	/**
	 * Player states are plain code numbers, not bits, so they are compared for equality rather
	 * than masked. They run from 0 to 192, but 30 and 110 have no name here. The _redundant
	 * entries still occupy their numbers; giving one of those numbers to a new state would make
	 * two names equal.
	 */
	public int   PSTATE_RUNTOPOS										= 1;
	public int	 PSTATE_RUNTOCURSOR_redundant							= 2;
	public int   PSTATE_RUN_ON_TO_PITCH								= 3;
	public int   PSTATE_RUN_TO_KICKOFF									= 4;
	public int PSTATE_RUN_TO_TAKE_KICKOFF								= 5;
	public int PSTATE_RUN_TO_RECIEVE_KICKOFF							= 6;
	public int	 PSTATE_RUN_TO_SHAKE_HANDS							= 7;
	public int	 PSTATE_PASS_BALL_redundant								= 8;
	public int PSTATE_DRIBBLE										= 9;
	public int PSTATE_PASSED_TO										= 10;
	public int PSTATE_RUN_TO_SET_PIECE								= 11;
	public int PSTATE_WAITING_TO_TAKE_SET_PIECE						= 12;
	public int PSTATE_HUMAN_CONTROL									= 13;
	public int PSTATE_TACKLED											= 14;
	public int PSTATE_GOAL_KICK										= 15;
	public int PSTATE_WAIT_SHORT_PASS_FROM_GOAL						= 16;
	public int PSTATE_RUN_TO_SHORT_PASS_FROM_GOAL						= 17;
	public int	 PSTATE_CORNER_KICK								= 18;
	public int	 PSTATE_TAKEN_CORNER_KICK_redundant							= 19;
	public int PSTATE_RUNTO_WALL										= 20;
	public int	 PSTATE_IN_WALL									= 21;

	public int PSTATE_DEFEND_SET_PIECE									= 22;
	public int	 PSTATE_THROW_IN									= 23;
	public int PSTATE_WAIT_TO_TAKE_KICK_OFF							= 24;
	public int PSTATE_WAIT_TO_RECIEVE_KICK_OFF							= 25;

	public int	 PSTATE_GOALKEEPER_FORMATION						= 26;
	public int	 PSTATE_GOALKEEPER_RUSH_DRIBBLER									= 27;
	public int	 PSTATE_GOALKEEPER_DIVE_AT_FEET									= 28;
	public int	 PSTATE_GOALKEEPER_DROP_KICK_WAIT 									= 29;		
	public int	 PSTATE_WAIT_SHOT									= 31;
	public int PSTATE_180											= 32;

	public int PSTATE_INTERCEPT_PASS									= 33;
	public int PSTATE_CHASE_BALL										= 34;		// used if ball is loose
	public int PSTATE_BAD_PASSED_TO_NEEDS_RUN_redundant								= 35;
	public int	 PSTATE_HOLD_POSITION								= 36;
	public int PSTATE_redundant____6								= 37;
	public int PSTATE_SHOOT_BALL										= 38;
	public int PSTATE_GOALKEEPER_DIVE_AND_SAVE							= 39;
	public int	 PSTATE_GOALKEEPER_DIVE_AND_SAVE_WITH_BALL						= 40;
	public int	 PSTATE_GOALKEEPER_redundant_1									= 41;

	public int	 PSTATE_GOALKEEPER_redundant_2								= 42;
	public int	 PSTATE_GOALKEEPER_redundant_3							= 43;
	public int	 PSTATE_GOALKEEPER_ONE_HANDED_DIVE_AND_PARRY						= 44;
	public int	 PSTATE_GOALKEEPER_redundant								= 45;

	public int	 PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE								= 46;
	public int	 PSTATE_GOALKEEPER_LOW_DIVE_AND_SAVE_WITH_BALL						= 47;
	public int	 PSTATE_GOALKEEPER_DIVE_RIGHT_ONE_HANDED_x_redundant								= 48;
	public int	 PSTATE_GOALKEEPER_TIP_OVER_BAR									= 49;

	public int	 PSTATE_GOALKEEPER_DIVE_AND_PARRY_WIDE							= 50;
	public int	 PSTATE_DIVE_RIGHT_AND_PARRY_WIDE_x_redundant					= 51;

	public int	 PSTATE_GOALKEEPER_PARRY_NO_DIVE							= 52;

	public int	 PSTATE_GOALKEEPER_BEATEN_DIPPING_SHOT							= 53;
	public int	 PSTATE_GOALKEEPER_CATCH_BALL_FROM_SHOT							= 54;
	public int	 PSTATE_GOALKEEPER_BEATEN_HIGH								= 55;
	public int	 PSTATE_GOALKEEPER_BEATEN_LOW									= 56;
	public int	 PSTATE_GOALKEEPER_BEATEN_LOBBED								= 57;
	public int	 PSTATE_GOALKEEPER_RECOGNISES_BAD_SHOT										= 58;

	public int  PSTATE_STANDING_TACKLE										= 59;
	public int	 PSTATE_STUMBLE										= 60;
	public int	 PSTATE_STANDING_TACKLE_AND_FOUL_redundant									= 61;
	public int	 PSTATE_PLAYER_FOULED_redundant											= 62;
	public int	 PSTATE_PENALTY											= 63;

	public int	 PSTATE_HEADER_LIGHT_redundant											= 64;
	public int	 PSTATE_redundant_7											= 65;
	public int  PSTATE_STANDING_HEADER_SHOOT									= 66;
	public int  PSTATE_AFTER_HEADER											= 67;
	public int  PSTATE_MILL_AROUND_IN_BOX									= 68;

	public int PSTATE_RUSH_INTO_SHOOT_ZONE									= 69;

	public int PSTATE_CONTROL_BALL											= 70;
	public int PSTATE_FORMATION_RUNTO_POS									= 71;
	public int PSTATE_HARD_TACKLED											= 72;
	public int PSTATE_RUN_OFF_PITCH											= 73;
	public int PSTATE_DEJECTED												= 74;	
	public int PSTATE_RED_CARDED											= 75;	
	public int PSTATE_YELLOW_CARDED											= 76;	
	public int PSTATE_VOLLEY												= 77; 
	public int PSTATE_AFTER_VOLLEY											= 78;

	public int PSTATE_GOALKEEPER_PICKUP_FREE_BALL							= 79;
	public int PSTATE_GOALKEEPER_SMOTHER_BALL							= 80;
	public int PSTATE_INJURY												= 81;
	public int	 PSTATE_CELEBRATE								= 82;	 // for goal celebration etc
	public int	 PSTATE_CELEBRATE_KNEES								= 83;	 // for goal celebration etc
	public int PSTATE_INERT												= 84;
	public int PSTATE_redundant9											=85;
	public int PSTATE_redundant8											=86;
	public int PSTATE_redundant6											=87 ;
	public int	 PSTATE_RUNNING_HEADER								= 88;
	public int	 PSTATE_OVERLAPPING_RUN									= 89;
	public int  PSTATE_GET_UP_OFF_FLOOR								    = 90;
	public int	 PSTATE_SLIDE_TACKLE									= 91;
	public int	 PSTATE_DIVING_HEADER									= 92;

	public int	 PSTATE_MARK_PLAYER_WITH_BALL									= 93;
	public int	 PSTATE_STRUGGLE_FOR_BALL									    = 94;
	public int	 PSTATE_redundant_8											    = 95;
	public int  PSTATE_OVERHEAD_KICK							   		= 96;
	public int  PSTATE_VOLLEY_PASS							   			= 97;
	public int  PSTATE_STEPOVER_redundant							   	= 98;
	public int  PSTATE_CELEBRATE_RUN									= 99;
	public int  PSTATE_CELEBRATE_JUMP									= 100;
	public int  PSTATE_CELEBRATE_RUN_AND_JUMP							= 101;

	public int  PSTATE_GOALKEEPER_COVER_LOOSE_BALL_GOAL					= 102;
	public int  PSTATE_GOALKEEPER_COVER_LOOSE_BALL_CORNER					= 103;
	public int  PSTATE_redundant											= 104;
	public int  PSTATE_GET_BACK_ON_SIDE										= 105;
	public int  PSTATE_RUN_TO_CROSS_POSITION								= 106;
	public int  PSTATE_CELEBRATION_HUG										= 107;
	public int  PSTATE_redundant5									= 108;
	public int  PSTATE_GOALKEEPER_CATCH_BALL_FLOOR_unused							= 109;
	public int	 PSTATE_SCISSOR_KICK_redundant								= 111;
	public int PSTATE_GOALKEEPER_CATCH_BALL_HIGH							= 112;
	public int PSTATE_GOALKEEPER_CATCH_BALL_HIGH_WITH_BALL					= 113;
	public int PSTATE_GOALKEEPER_BEATEN_HANDS_ON_HEAD						= 114;
	public int PSTATE_THROUGH_BALL_redundant									= 115;
	public int	 PSTATE_ATTACKING_SET_PIECE							= 116;
	
	public int PSTATE_RUN_TO_MARKPLAYER				        		= 117;
	public int	 PSTATE_MARK_SETPIECE							    = 118;
	public int PSTATE_RUN_READY_FOR_ONE_TWO				        			= 119;
	public int PSTATE_JOSTLE											= 120;
	public int PSTATE_SUBSTITUTION_LEAVE_PITCH								= 121;
	public int PSTATE_SUBSTITUTION_WAIT_TO_ENTER_PITCH						= 122;
	public int PSTATE_SUBSTITUTION_RUNONTO_PITCH							= 123;
	public int PSTATE_GOALKEEPER_RECEIVE_CROSS								= 124;
	public int PSTATE_GOALKEEPER_CATCH_CROSS								= 125;
	public int PSTATE_GOALKEEPER_PUNCH_CROSS								= 126;
	public int  PSTATE_CELEBRATE_RUN_ONEHAND							= 127;
	public int  PSTATE_CELEBRATE_CHESTSLIDE								= 128;
	public int  PSTATE_CELEBRATE_RUN_AND_SLIDE							= 129;

	// penalty shootout keeper states
	public int PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_SAVE							= 130;
	/**
	 * The shootout keeper states 130 to 137 form one unbroken run, so a range test from 130 to 137
	 * picks out exactly these eight.
	 */
	public int PSTATE_SHOOTOUT_KEEPER_DIVE_LOW_BEATEN						= 131;
	public int PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_SAVE						= 132;
	public int PSTATE_SHOOTOUT_KEEPER_DIVE_HIGH_BEATEN						= 133;
	public int PSTATE_SHOOTOUT_KEEPER_TIP_OVER_SAVE							= 134;
	public int PSTATE_SHOOTOUT_KEEPER_TIP_OVER_BEATEN						= 135;
	public int PSTATE_SHOOTOUT_KEEPER_PARRY_SAVE							= 136;
	public int PSTATE_SHOOTOUT_KEEPER_AFTER_DIVE							= 137; 
	public int  PSTATE_GRAPPLING_AND_HAS_BALL	= 138;
	public int  PSTATE_GRAPPLING_DOESNT_HAVE_BALL	= 139;

	public int PSTATE_STATIONARY_180														= 140;
	public int PSTATE_FREE_KICK_PASS														= 141; 
	public int PSTATE_FREE_KICK_SHOOT														= 142; 

	public int PSTATE_DEFEND_RUNNERS_FROM_SET_PIECE											= 143; 
	public int PSTATE_WAIT_SHORT_PASS_FROM_SET_PIECE										= 144; 
	public int PSTATE_WAIT_ATTACKING_RUN				 									= 145; 
	public int PSTATE_ATTACKING_SET_PIECE_LOOP_AROUND										= 146; 
	public int PSTATE_MARK_LONG_PASS_FROM_GOAL_KICK_PLAYER									= 147; 
	public int PSTATE_ATTACKING_SET_PIECE_FIGURE_OF_EIGHT									= 148; 
	public int PSTATE_SETPIECE_ATTACKER_WAIT_BALL_IN_AIR									= 149;  
	public int PSTATE_RUN_JOCKEY_FOR_HIGH_BALL												= 150;  
	public int PSTATE_WAIT_LONG_PASS_FROM_GOAL_KICK											= 151;  
	/**
	 * PSTATE_reundant4 (152) and PSTATE_redundant4 (159) are separate constants with different
	 * values, so the two names are not interchangeable.
	 */
	public int PSTATE_reundant4																= 152; 
	public int PSTATE_SHOVE_PLAYER_FORWARDS													= 153;
	public int PSTATE_TEMP_TACKLE_STUMBLE													= 154;	
	public int PSTATE_RUNNING_CONTROL_BALL													= 155;  
	public int PSTATE_redundant1																= 156;  
	public int PSTATE_redundant2																= 157;  
	public int PSTATE_redundant3																= 158;  
	public int PSTATE_redundant4																= 159;  
	public int PSTATE_GOALKEEPER_CLEARANCE													= 160;
	public int PSTATE_RUNNING_HEADER_SHOOT													= 161;
	public int PSTATE_redundant5aaaaa															= 162;
	public int PSTATE_FIRST_TIME_GROUND_PASS												= 163;
	public int PSTATE_FIRST_TIME_VOLLEY_PASS												= 164;
	public int PSTATE_FIRST_TIME_HEADER_PASS												= 165;
	public int PSTATE_GROUND_CLEARANCE														= 166;
	public int PSTATE_HEADER_CLEARANCE														= 167;
	public int PSTATE_CONTROL_GROUND_BALL													= 168;
	public int PSTATE_CONTROL_BALL_WITH_JUMPING_CHEST										= 169;
	public int PSTATE_CONTROL_BALL_WITH_CHEST												= 170;
	public int PSTATE_GOALKEEPER_NARROW_THE_ANGLE											= 171;
	public int PSTATE_CROSS_BALL_INTO_PENALTY_AREA											= 172;
	public int PSTATE_GOALKEEPER_DROP_KICK													= 173;
	public int PSTATE_GOALKEEPER_THROW_BALL_OUT												= 174;
	public int PSTATE_SLIDE_TO_INTERCEPT_BALL												= 175;
	public int PSTATE_RUN_ONTO_INTERCEPTION													= 176;
	public int PSTATE_KEEPER_INTERCEPT_PASS													= 177;
	public int PSTATE_GOALKEEPER_PUNCH_BALL_AWAY											= 178;							 
	public int PSTATE_GOALKEEPER_CATCH_BODY													= 179;
	public int PSTATE_GOALKEEPER_VOLLEY_CLEARANCE											= 180;							 
	public int PSTATE_GOALKEEPER_LOW_CATCH													= 181;
	public int PSTATE_RUN_READY_FOR_THROUGH_BALL											= 182;	
	public int PSTATE_RUN_ONTO_OVER_THE_TOP_THROUGH_BALL									= 183;
	public int PSTATE_RUN_TO_JOSTLE_FOR_BALL												= 184;  
	public int PSTATE_WAIT_SHORT_PASS_FROM_THROW_IN											= 185; 
	public int PSTATE_RUN_TO_SHORT_PASS_FROM_THROW_IN										= 186;
	public int PSTATE_SUBSTITUTION_LEFT_PITCH												= 187;
	public int PSTATE_GOALKEEPER_CATCH_SHOT_FROM_DISTANCE									= 188;
	public int PSTATE_GOALKEEPER_CATCH_BALL_ABOVE_HEAD										= 189;	
	public int PSTATE_PASS_BALL_SHORT									= 190;
	public int PSTATE_PASS_BALL_LONG									= 191;
	/**
	 * 192 is the highest state number here, so a table indexed directly by state number needs 193
	 * rows to reach it.
	 */
	public int PSTATE_FAILED_JUMP_FOR_HEADER						= 192;



	// object flags
	public int   OFLAG_UNMOVABLE            = 1;	
	public int   OFLAG_TRAJECTORY           = 2;


	// ball flags
	public int   BFLAG_IN_PASS              = 4;
	/**
	 * Ball flags start at 4 because 1 and 2 are the object flags, so both sets fit in one word
	 * without sharing a bit. No ball flag uses 512 or 2048. Ball and player flags reuse the same
	 * bits (4, 8, 16 and more appear in both). A ball flag tested against a player's flags
	 * therefore reads an unrelated player bit.
	 */
	public int   BFLAG_IN_CROSS             = 8;
	public int   BFLAG_IN_SHOT              = 16;
	public int   BFLAG_POSSESSED            = 32;
	public int   BFLAG_IN_GOAL              = 64;
	public int   BFLAG_NO_COLLISION         = 128;
	public int   BFLAG_GROUND_PASS          = 256;
	public int   BFLAG_NO_FRICTION          = 1024;
	public int   BFLAG_CROSS_NOBODY         = 4096;
	public int	 BFLAG_DONT_DRAW			= 8192;



	// *****************************************  persistent player flags ***************************************************

	public int   PFLAG_GRAPPLE_RIGHT            = 4;
	public int   PFLAG_GRAPPLE_LEFT             = 8;
	public int   PFLAG_HAND_UP                  = 16;
	public int   PFLAG_BALL_COLLISION           = 32;
	public int   PFLAG_COLLISION_DISABLED       = 64;
	public int   PFLAG_PRESERVE_CURR_DIRECTION  = 128;

	// ********************************************** engine flags **********************************************
	public int   PFLAG_DRAW_BALL_IN_PLAYER_FRAME     = 256;
	/**
	 * Player bits double from 4 up to 33554432, which is 2 to the 25th and well inside a signed
	 * 32-bit int. 2 to the 31st would be the int's sign bit, so bits near the top need care with
	 * comparisons and shifts.
	 */
	public int   PFLAG_SPRINT_AS_PART_OF_MOVE        = 512;
	public int   PFLAG_SLIDE_COLLIDING_WITH_TARGET   = 1024;
	public int   PFLAG_STANDING_TACKLE_COLLIDE       = 2048;
	public int   PFLAG_NOPROCESS_VELOCITY            = 4096;
	public int   PFLAG_GOTO_GRAPPLE_STATE            = 8192;
	public int   PFLAG_TURN                          = 16384;
	public int   PFLAG_AUTO_ACCELERATE               = 32768;
	public int   PFLAG_MOVE_OPPOSITE_DIR             = 65536;
	public int   PFLAG_PLAYER_COLLISION_DISABLE_FOR_DEFLECTION = 131072;
	public int   PFLAG_INJURED                       = 262144;
	public int   PFLAG_STARPLAYER                    = 524288;
	public int	 PFLAG_SUB_OFF 									= 1048576;
	public int	 PFLAG_SUB_ON 									= 2097152; 
	public int	 PFLAG_SUBBED_OFF 								= 4194304; 
	public int	 PFLAG_180_WITHOUT_BALL							= 8388608; 
	public int	 PFLAG_TACKLE_COLLIDE_BALL							= 16777216; 
	public int	 PFLAG_TACKLE_COLLIDE_PLAYER						= 33554432; 
	/**
	 * The masks work out as follows. The substitution mask is 1048576 | 2097152 | 4194304 =
	 * 7340032. The persistent mask adds injured 262144 and star player 524288, giving 8126464. The
	 * tackle mask is 16777216 | 33554432 = 50331648. flags & ~PFLAG_MASK_TACKLE_COLLISIONS clears
	 * both tackle bits, and flags & PFLAG_MASK_PERSISTENT_FLAGS keeps only the five persistent
	 * ones.
	 */
	public int	 PFLAG_MASK_SUBSTITUTIONS			= (PFLAG_SUB_OFF|PFLAG_SUB_ON|PFLAG_SUBBED_OFF);
	public int	 PFLAG_MASK_PERSISTENT_FLAGS			= (PFLAG_SUB_OFF | PFLAG_SUB_ON | PFLAG_SUBBED_OFF | PFLAG_INJURED | PFLAG_STARPLAYER);
	public int	 PFLAG_MASK_TACKLE_COLLISIONS	= (PFLAG_TACKLE_COLLIDE_BALL | PFLAG_TACKLE_COLLIDE_PLAYER);


	// pass flags
	public int PASS_FLAGS_TO_FEET                = (1);
	/**
	 * Pass flags are the seventeen powers of two from 1 to 65536 with none skipped, so any mix of
	 * them ORs into one int without overlap. The brackets around each value change nothing.
	 */
	public int PASS_FLAGS_TO_CHEST               = (2);
	public int PASS_FLAGS_TO_HEAD                = (4);
	public int PASS_FLAGS_THROUGH_BALL           = (8);
	public int PASS_FLAGS_FORCE_THROUGH_BALL     = (16);
	public int PASS_FLAGS_CROSS_BALL             = (32);
	public int PASS_FLAGS_FAILED_CROSS           = (64);
	public int PASS_FLAGS_TO_KEEPER_JUMP         = (128);
	public int PASS_FLAGS_ONE_TWO                = (256);
	public int PASS_FLAGS_TO_VOLLEY              = (512);
	public int PASS_FLAGS_TO_JUMPING_HEADER      = (1024);
	public int PASS_FLAGS_TO_OVERHEAD_KICK       = (2048);
	public int PASS_FLAGS_USE_MICROGAME_HEIGHT   = (4096);
	public int PASS_FLAGS_THROW_IN               = (8192);
	public int PASS_FLAGS_TO_DIVING_HEADER		 = (16384);
	public int PASS_FLAGS_SET_PIECE				 = (32768);
	public int PASS_FLAGS_TO_STANDING_HEADER     = (65536);

	/**
	 * The two turn senses are -1 and 1, so negating one gives the other and the sign alone tells
	 * them apart.
	 */
	public int TURN_ANTICLOCKWISE = -1;
	public int TURN_CLOCKWISE     = 1;

	/***** state table entries *****/
	public int STATE_TABLE_ANIM				= 0;
	/**
	 * A state table entry has four fields, indices 0 to 3, with STATE_TABLE_ENTRY_SIZE 4. If
	 * entries sit end to end in one int array, state s starts at s * 4. State 9's next-state field
	 * is then at 9 * 4 + 3 = 39. A new field needs the size raised as well.
	 */
	public int STATE_TABLE_FLAGS			= 1;
	public int STATE_TABLE_OOP				= 2;
	public int STATE_TABLE_NEXT_STATE		= 3;
	public int STATE_TABLE_ENTRY_SIZE		= 4;

	/***** state table flags *****/
	public int STFLAG_ZERO_VELOCITY							= 1;
	/**
	 * State table flags are the twelve powers of two from 1 to 2048 with none reused, so the flags
	 * field of one entry can hold any combination.
	 */
	public int STFLAG_RUN_TO_POS							= 2;
	public int STFLAG_RUN_TO_FORMATION_POS					= 4;
	public int STFLAG_SET_FORMATION_POS						= 8;
	public int STFLAG_SET_AS_SET_PIECE_TAKER				= 16;
	public int STFLAG_SET_ANIM_OOP							= 32;
	public int STFLAG_SET_ANIM_OOP_EXTENDED					= 64;
	public int STFLAG_SET_ANIM_RANDOM_START_FRAME			= 128;
	public int STFLAG_PRESERVE_MOVE_TARGET_FLAGS			= 256;
	public int STFLAG_PRESERVE_PLAYER_FLAGS					= 512;
	public int STFLAG_SET_NO_PROCESS_VELOCITY				= 1024;
	public int STFLAG_SET_PRESERVE_CURR_DIRECTION			= 2048;

	public int BALLRADIUS                      = 102; 
	public int PLAYERRADIUS                    = 217;
	public int PLAYER_HEIGHT_CHEST             = 384;
	public int PLAYER_HEIGHT_HEAD              = 486;
	/**
	 * The throw-in ball height is defined as the head height, 486, so it follows any change to
	 * PLAYER_HEIGHT_HEAD. The waist height, 243, is exactly half of 486.
	 */
	public int PLAYER_THROWIN_BALL_HEIGHT	 = PLAYER_HEIGHT_HEAD;
	public int PLAYER_HEIGHT_WAIST             = 243;


	// *************************************** movement flags ***************************************

	public int MFLAG_TARGET_RUNTO_POS                    =1;
	/**
	 * The target bits 1, 2, 4, 8 and 16 OR together into MFLAG_MASK_GOTO_TARGET, which is 31.
	 * flags & MFLAG_MASK_GOTO_TARGET is nonzero whenever any of the five target sources is set.
	 * The bits from 64 upward lie outside that mask.
	 */
	public int MFLAG_TARGET_FORMATION_POS                =2;
	public int MFLAG_TARGET_BALL_POS     		       =4;
	public int MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS   =8;
	public int MFLAG_TARGET_PASS_TARGET_POS              = 16;
	public int MFLAG_MOVE_USING_DESIRED_DIR_BUT_FACE_IN_NORM_DIR   = 32;
	public int MFLAG_MASK_GOTO_TARGET                    = (MFLAG_TARGET_RUNTO_POS | MFLAG_TARGET_FORMATION_POS | MFLAG_TARGET_BALL_POS  | MFLAG_TARGET_BALL_TRAJECTORY_TARGET_POS | MFLAG_TARGET_PASS_TARGET_POS);
	public int MFLAG_USE_TARGET_TIMER                    = 32;

	public int MFLAG_RUN_DIRECTLY_THERE                  =64;
	public int MFLAG_SPEED_INVERSE_BALL_DIST             =128;
	public int MFLAG_FORCE_PERM_UPDATE		             =256;

	public int MFLAG_SPRINT                              = 512;
	public int MFLAG_KEEPER_SPRINT                    	 = 1024;
	public int MFLAG_USE_PRECISE_TARGET                  = 2048;	
	public int MFLAG_CURRENT_DESIRED_DIRECTION			 = 4096;
	public int MFLAG_USE_PRE_SET_PROPORTIONAL_SPEED      = 8192;

	// substitutions
	public int MAX_SUBSTITUTIONS_PER_GAME  = 3;
	/**
	 * Three substitutions times two players per substitution gives six player entries when each
	 * substitution is kept as an off/on pair. SUB_OFF_ID 0 and SUB_ON_ID 1 are the two positions
	 * within such a pair, both below PLAYERS_PER_SUBSTITUTION.
	 */
	public int SUB_OFF_ID				= 0;
	public int SUB_ON_ID				= 1;
	public int PLAYERS_PER_SUBSTITUTION = 2;

	public int KEEPER_PUNCH_CROSS_RADIUS	= 1543;
	public int KEEPER_JUMP_FRAMES			= 2;


	// ************************ player anim table **************************
	public int PANIM_STILL          = 0;
	/**
	 * Animation numbers are indices, not bits, so each value names one animation. The general set
	 * runs from 0 to 83 with no gaps.
	 */
	public int PANIM_CHEST          = 1;
	public int PANIM_CONTROL        = 2;
	public int PANIM_FALL           = 3;
	public int PANIM_GETUP          = 4;

	public int PANIM_GK_CROUCH      = 5;
	public int PANIM_GK_HIGH_DIVE   = 6;
	public int PANIM_GK_PARRY       = 7;
	public int PANIM_GK_ONE_HANDED_SAVE = 8;
	public int PANIM_GK_DROPKICK     = 9;
	public int PANIM_GK_LOWDIVE     = 10;

	public int PANIM_GK_WALK_WITH_BALL = 11;
	public int PANIM_GK_PUNCH			= 12;
	public int PANIM_GK_THROW			= 13;
	public int PANIM_GK_TIP_OVER		= 14;


	public int PANIM_HEADER         = 15;
	public int PANIM_RUN			= 16;
	public int PANIM_PASS			= 17;
	public int PANIM_PASS_HIGH 		= 18;
	public int PANIM_SHOOT          = 19;
	public int PANIM_OVERHEAD_KICK  = 20;
	public int PANIM_VOLLEY         = 21;
	public int PANIM_SLIDE_TACKLE   = 22;
	public int PANIM_DIVING_HEADER  = 23;

	public int PANIM_STUMBLE        = 24;

	public int PANIM_STEPOVER       = 25;

	public int PANIM_360_TURN_ANTI_CLOCKWISE = 26;
	public int PANIM_JOSTLE_BACK             = 27;
	public int PANIM_JOSTLE_FORWARD          = 28;
	public int PANIM_SIDESTEP_TO_PLAYERS_LEFT			= 29;
	public int PANIM_SIDESTEP_TO_PLAYERS_RIGHT		= 30;
	public int PANIM_STANDING_TACKLE                = 31;
	public int PANIM_INJURY							= 32;

	public int PANIM_SPRINT                  = 33; 

	public int PANIM_RUNNING_HEADER 		= 34;
	public int PANIM_THROWIN				= 35;

	public int PANIM_DEJECTED_HANDS_ON_HEAD					= 36; 
	public int PANIM_DEJECTED_SITTING_ON_FLOOR				= 37; 
	public int PANIM_DEJECTED_SITTING_ON_KNEES				= 38; 
	public int PANIM_DEJECTED_SQUATTING						= 39; 
	public int PANIM_DEJECTED_LAID_ON_FLOOR					= 40; 
	public int PANIM_DEJECTED_BENDING_DOWN					= 41; 
	public int PANIM_DEJECTED_HEAD_DOWN						= 42;
	public int PANIM_CELEBRATION_HUG						= 43;
	public int PANIM_CELEBRATION_JUMP						= 44; 
	public int PANIM_CELEBRATION_RUN						= 45; 
	public int PANIM_FATIGUED 								= 46; 
	public int PANIM_SETPIECE 								= 47;
	public int PANIM_180								= 48;  

	public int PANIM_GRAPPLE_LEFT_ARM_OUT					= 49;  
	public int PANIM_GRAPPLE_RIGHT_ARM_OUT					= 50;
	public int PANIM_HAND_UP								= 51;
	public int PANIM_INJURED_RUN							= 52;  

	public int PANIM_GK_HIGH_CATCH				    		= 53;
	public int PANIM_GK_STRAIGHT_CATCH				   		= 54;
	public int PANIM_GK_UNTHREATENING_SHOT_RESPONCE			= 55;
	public int PANIM_GK_STAND_WITH_BALL		   				= 56;
	public int PANIM_360_TURN_CLOCKWISE							= 57;
	public int PANIM_GK_NO_SAVE_DEJECTED		   			= 58;
	public int PANIM_PENALTY_MISS		   					= 59;

	public int PANIM_JOG                                    = 60;
	public int PANIM_WALK									= 61;
	public int PANIM_JOCKEY									= 62;
	public int PANIM_JOCKEY_FORWARD							= 63;
	public int PANIM_JOCKEY_BACK							= 64;

	public int PANIM_90_TURN_CLOCKWISE						= 65;    
	public int PANIM_90_TURN_ANTICLOCKWISE					= 66; 
	public int PANIM_FOOT_ON_BALL							= 67; 
	public int PANIM_SIDEFOOT_SHOT							= 68; 
	public int PANIM_SLIDE_TACKLE_RIGHT_FOOT				= 69;  
	public int PANIM_SLIDE_TACKLE_LEFT_FOOT					= 70;
	public int PANIM_SHOOT_LEFT_FOOT						= 71; 
	public int PANIM_45_TURN_CLOCKWISE						= 72; 
	public int PANIM_45_TURN_ANTICLOCKWISE					= 73;  
	public int PANIM_CHIP_SHOT								= 74;
	public int PANIM_STATIONARY_180							= 75;
	public int PANIM_VOLLEY_LEFT_FOOT						= 76;
	public int PANIM_CONTROL_HIGH_PASS                   	= 77;
	public int PANIM_STANDING_180							= 78;
	public int PANIM_RUNNING_180							= 79;
	public int PANIM_GROUND_CONTROL							= 80; 
	public int PANIM_PASS_HIGH_LEFT_FOOT			   		= 81;

	public int PANIM_JUMPING_CHEST_CONTROL					= 82;
	public int PANIM_GK_DIVE_FORWARD						= 83;

	// penalty shootout anim indices (these reuse the numbers 60-67)
	public int PANIM_SHOOTOUT_GK_WAIT                        = 60;
	/**
	 * Because of that reuse, one number names two animations. 60 is both PANIM_JOG and
	 * PANIM_SHOOTOUT_GK_WAIT, and 67 is both PANIM_FOOT_ON_BALL and PANIM_SHOOTOUT_GK_CATCH_LOW.
	 * Which one a value means depends on which set the reader is using.
	 */
	public int PANIM_SHOOTOUT_GK_DIVE_HIGH            	= 61;
	public int PANIM_SHOOTOUT_GK_DIVE_LOW            	= 62;
	public int PANIM_SHOOTOUT_GK_PARRY            	    = 63;
	public int PANIM_SHOOTOUT_GK_TIP_OVER				= 64;

	public int PANIM_SHOOTOUT_GK_DIVE_HIGH_SHORT         = 65;
	public int PANIM_SHOOTOUT_GK_DIVE_LOW_SHORT          = 66;
	public int PANIM_SHOOTOUT_GK_CATCH_LOW				 = 67;


	/**
	 * 68 is one past 67, the highest shootout index.
	 */
	public int TOTAL_NO_OF_ANIMATIONS			= 68;





	// ************************ player dives and parries **************************
	public int 	 DIVE_TYPE_DIVE_AND_SAVE =1	;
	/**
	 * Dive types start at 1, so 0 is not a dive type.
	 */
	public int 	 DIVE_TYPE_DIVE_AND_TIP_OVER =2;
	public int 	 DIVE_TYPE_DIVE_AND_MISS =3;

	/**
	 * A dive table entry has five fields, 0 to 4, with DIVE_TABLE_ENTRY_SIZE 5. Two of the fields
	 * hold next states: one for ending without the ball and one for ending with it. With entries
	 * end to end, entry 3's flags field is at 3 * 5 + 4 = 19.
	 */
	public int DIVE_TABLE_DIVE_TYPE        = 0;
	public int DIVE_TABLE_HANDS_OFF_ARRAY_ID    = 1;
	public int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITHOUT_BALL = 2;
	public int DIVE_TABLE_GOAL_KEEPER_NEXT_STATE_WITH_BALL = 3;
	public int DIVE_TABLE_DIVE_FLAGS        = 4;
	public int DIVE_TABLE_ENTRY_SIZE        = 5;

	// flags
	public int DFLAG_CHECK_SHOT_INTERUPTED	= 1;
	/**
	 * Dive flags are twenty-one distinct powers of two from 1 to 1048576. DFLAG_LEFT (256) and
	 * DFLAG_RIGHT (512) are separate bits, so the flags word alone does not rule out both being
	 * set.
	 */
	public int DFLAG_FACE_INCOMING_DIRECTION= 2;
	public int DFLAG_MOVE_BALL_TOO			= 4;
	public int DFLAG_FACE_CENTER			= 8;
	public int DFLAG_IGNOR_COLLISION	    = 16;
	public int DFLAG_ADD_TO_REPLAY			= 32;
	public int DFLAG_RESET_FREE_KICK	    = 64;
	public int DFLAG_HOLD_BALL_AFTER_ACTION_TIME = 128;
	public int DFLAG_LEFT                    = 256;
	public int DFLAG_RIGHT					 = 512;
	public int DFLAG_HIGH_DIVE 				= 1024;

	public int DFLAG_GET_UP_FROM_FLOOR 		= 2048;

	// action time flags
	public int DFLAG_ACTION_TIME_PARRY_VERTICAL               = 4096; 
	/**
	 * The action-time bits are not one contiguous range, because DFLAG_DELAY_DIVE_START takes
	 * 65536 between them. The six ACTION_TIME values OR to 4096 + 8192 + 16384 + 32768 + 131072 +
	 * 262144 = 454656.
	 */
	public int DFLAG_ACTION_TIME_KEEPER_TOUCHES_BALL          = 8192;
	public int DFLAG_ACTION_TIME_PARRY_HORIZONTAL             = 16384;
	public int DFLAG_ACTION_TIME_PARRY_ULTRA_HORIZONTAL       = 32768; 
	public int DFLAG_DELAY_DIVE_START						  = 65536; 
	public int DFLAG_ACTION_TIME_PARRY_ULTRA_VERTICAL       = 131072;
	public int DFLAG_ACTION_TIME_PARRY_BACK_INTO_PLAY       = 262144;

	public int DFLAG_DELAY_SET_POSSESSION_UNTIL_ANIM_TIME   = 524288;

	public int DFLAG_NEEDS_BALL_IN_FRAME_TO_BE_SET   = 1048576;



	/**************player marking and tackling*****************/

	public int MARKING_STAGE_ONE___RUN_TO_MARK_POSITION         = 1;
	/**
	 * Marking stages count from 1 to 3, leaving 0 outside every stage.
	 */
	public int MARKING_STAGE_TWO___RUN_TO_MARK_HOLD_POSITION    = 2;
	public int MARKING_STAGE_THREE___RUN_TO_MAKE_TACKLE         = 3;


	// ***************************************  shot types  *****************************************

	public int SHOT_TYPE_DIVE_AND_SAVE					= 1;
	/**
	 * Shot type codes run from 1 to 19 with none repeated, so 0 is not a shot type.
	 */
	public int SHOT_TYPE_TIP_OVER_BAR                   = 2;
	public int SHOT_TYPE_DIVE_AND_PARRY_WIDE			= 3;
	public int SHOT_TYPE_PARRY_NO_DIVE                  = 4;
	public int SHOT_TYPE_CATCH_ABOVE_HEAD				= 5;
	public int SHOT_TYPE_ONE_HANDED_PARRY				= 6;
	public int SHOT_TYPE_LOW_DIVE_AND_SAVE              = 7;
	public int SHOT_TYPE_BEAT_KEEPER_LOW				= 8;
	public int SHOT_TYPE_BEAT_KEEPER_HIGH				= 9;
	public int SHOT_TYPE_BEAT_KEEPER_LOB				= 10;
	public int SHOT_TYPE_BEAT_KEEPER_DIPPING_SHOT		= 11;
	public int SHOT_TYPE_TOTAL_MISS						= 12;
	public int SHOT_TYPE_CLOSE_MISS						= 13;
	public int SHOT_TYPE_OPEN_GOAL_SHOT					= 14;
	public int SHOT_TYPE_HIT_POST            			= 15;
	public int SHOT_TYPE_HIT_BAR              			= 16;
	public int SHOT_TYPE_BEAT_KEEPER_NO_DIVE			= 17;
	public int SHOT_TYPE_OVER_BAR              			= 18;
	public int SHOT_TYPE_TOO_FAR_FROM_GOAL              = 19;

	/**
	 * Written as 40 * 64, the minimum cross distance is 2560.
	 */
	public int	MIN_CROSS_DIST 									= 40 * 64;


	// shot kinds to perform
	public int PERFORM_MICROBAR_SHOT = 0; 
	/**
	 * The PERFORM_ codes run from 0 to 6 and overlap the SHOT_TYPE_ codes above in value. A
	 * PERFORM_ number and a SHOT_TYPE_ number are therefore not comparable.
	 */
	public int PERFORM_LOB_SHOT      = 1; 
	public int PERFORM_SIDE_FOOT_SHOT = 2;
	public int PERFORM_TARGETED_SHOT = 3; 
	public int PERFORM_HEADER_SHOT   = 4; 
	public int PERFORM_VOLLEY_SHOT   = 5;
	public int PERFORM_FIRST_TIME_SHOT	= 6;

	/**
	 * 20 * 64 gives a backline distance of 1280. THROUGHBALL_MIN_PASSTIME is a plain 4 rather than
	 * a multiple of 64.
	 */
	public int THROUGHBALL_BACKLINE_DIST 			= 20 * 64;
	public int THROUGHBALL_MIN_PASSTIME			= 4;
	/**
	 * Every int is at most Integer.MAX_VALUE, so a duration tested with <= against it always
	 * passes. Adding a positive amount to it in int arithmetic wraps to a negative number, so it
	 * should be compared against, not added to.
	 */
	public int THROUGHBALL_MAX_AVAILABLE_DURATION = Integer.MAX_VALUE;
	/**
	 * The two shot flags are separate bits, 1 and 2, and can be combined: a side-footed lob is 3.
	 */
	public int SHOT_FLAG_LOB                     = 1;
	public int SHOT_FLAG_SIDE_FOOTED             = 2; 

	public int MIN_GOALKEEPER_DIVE_DIST = 0 * 64;
	/**
	 * The in-play dive range runs from 0 * 64 = 0 to 8 * 64 = 512. The shootout limit, 18 * 64 =
	 * 1152, is more than twice the in-play limit.
	 */
	public int MAX_GOALKEEPER_DIVE_DIST = 8 * 64;
	public int SHOOTOUT_MAX_GOALKEEPER_DIVE_DIST = 18 * 64;

	// values for RunOntoBall
	public int RUN_ONTO_BALL_SHOOT		= 0;
	/**
	 * RunOntoBall choices are codes 0 to 5, compared for equality rather than masked.
	 */
	public int RUN_ONTO_BALL_CLEARANCE	= 1;
	public int RUN_ONTO_BALL_CROSS		= 2;
	public int RUN_ONTO_BALL_PASS		= 3;
	public int RUN_ONTO_BALL_LONG_PASS  = 4;  
	public int RUN_ONTO_BALL_AERIAL_SPECIAL  = 5;   


	// team states
	public int   TSTATE_IDLE            	 = 0;
	/**
	 * Team states are codes 0 to 8, not bits, so a team state is one value rather than a
	 * combination.
	 */
	public int   TSTATE_KICKOFF         	= 1;
	public int   TSTATE_CELEBRATE       	= 2;
	public int	 TSTATE_CONCEDED_GOAL	= 3 ;
	public int   TSTATE_RUN_OUT_OF_TUNNEL   = 4;
	public int	 TSTATE_SCENAREO			=  5;
	public int	 TSTATE_HALFTIME			=  6;
	public int	 TSTATE_DEJECTED			=  7;
	public int	 TSTATE_GOAL_KICK			=  8;

	// set piece takers
	public int CORNER_TAKER       = 0;
	/**
	 * The three taker codes 0 to 2 can index a three-entry list of set piece takers.
	 */
	public int FREE_KICK_TAKER    = 1;
	public int PENALTY_TAKER      = 2;


	// fatigue
	public int SPRINT_FATIGUE_ADDITION = 2200;
	/**
	 * Only sprinting adds fatigue, 2200 per addition; the other additions are 0. Against
	 * PLAYER_FATIGUE_MAX of 10000, one sprint addition is 22% of the maximum, and five in a row
	 * total 11000, past the maximum unless clamped.
	 */
	public int SLIDE_FATIGUE_ADDITION = 0;
	public int SHOOT_FATIGUE_ADDITION = 0; 
	public int VOLLEY_FATIGUE_ADDITION = 0; 
	public int PASS_FATIGUE_ADDITION = 0;
	public int THROUGHBALL_FATIGUE_ADDITION = 0; 
	public int FALL_FATIGUE_ADDITION = 0;

	public int PLAYER_FATIGUE_MAX			= (10000) ;
	public int SPRINT_DURATION			= 5;
	/**
	 * At 150 per subtraction, fifteen subtractions (2250) are needed to cancel one sprint addition
	 * of 2200.
	 */
	public int STANDARD_FATIGUE_SUBSTRACTION = 150;  
	public int TIRED_FATIGUE_SUBSTRACTION = 0;   
	public int FATIGUE_AFTER_MINUTE = 68; 

	/**
	 * With integer division, 30 / 3 is exactly 10.
	 */
	public int	HUD_FATIGUE_FLASH_DURATION = (30/3);

	/**
	 * Pass types are single codes 0 to 6, not the PASS_FLAGS_ bits above. PASS_TYPE_CROSS, 3, is
	 * unrelated to PASS_FLAGS_CROSS_BALL, 32.
	 */
	public int PASS_TYPE_TAPPED			  = 0;
	public int PASS_TYPE_THROUGHBALL	  = 1;
	public int PASS_TYPE_FORCED_THROUGHBALL	  = 2;
	public int PASS_TYPE_CROSS			  = 3;
	public int PASS_TYPE_ACROSS_PITCH	  = 4;
	public int PASS_TYPE_PASS_BACK    	  = 5;
	public int PASS_TYPE_SET_PIECE    	  = 6;

	/**
	 * A pass evaluation record is two slots: the player id at 0 and the direction at 1.
	 */
	public int PASSEVAL_PLAYER_ID		= 0;
	public int PASSEVAL_PLAYER_DIR		= 1;
	public int PASSEVAL_PLAYER_SIZE		= 2;

	// ************************************************************************************
	public int THROUGHBALL_MAX_PLAYERS_TO_CONSIDER =8 ;
	public int THROUGHBALL_EXCLUSION_START	= 0;
	public int THROUGHBALL_EXCLUSION_END		= 1;
	public int THROUGHBALL_EXCLUSION_SIZE		= 2;

	/**
	 * Aim flags are powers of two but skip 4: they go 1, 2, 8, then 16 up to 16384. No AIM_ name
	 * uses bit 4.
	 */
	public int AIM_AT_GOALIE_DIVE_POSITION = 1; 
	public int AIM_ABOVE_GOALIE_HEAD = 2; 
	public int AIM_AT_GOALIE_BODY = 8; 

	public int AIM_AT_GOAL_HIGH =  16;
	public int AIM_AT_GOAL_LOW = 32;
	public int AIM_AT_GOAL_LOB = 64;

	public int AIM_VERY_WIDE_OF_GOAL = 128;
	public int AIM_JUST_WIDE_OF_GOAL = 256;
	public int AIM_AT_GOAL_POST =   512;
	public int AIM_AT_GOAL_BAR =    1024;

	public int AIM_AT_GOAL_TOPCENTRE = 2048;
	public int AIM_BAD_LONG_HIGH_SHOT = 4096;
	public int AIM_OVER_BAR = 8192;
	public int AIM_AT_18_YARD_BOX = 16384;


	/**
	 * A shot table entry has two fields, the keeper state at 0 and flags at 1. The shootout table
	 * also reads its keeper state from field 0.
	 */
	public int SHOT_TABLE_ENTRY_GOALKEEPER_STATE =0;
	public int SHOT_TABLE_ENTRY_FLAGS    = 1;
	public int SHOT_TABLE_ENTRY_SIZE     = 2;

	public int SHOOTOUT_SHOT_TABLE_ENTRY_GOALKEEPER_STATE =0;


	/**
	 * Left, centre and right are 0, 1 and 2, so subtracting 1 gives -1, 0 and +1.
	 */
	public int SHOT_DIRECTION_LEFT            = 0; 
	public int SHOT_DIRECTION_CENTRE          = 1; 
	public int SHOT_DIRECTION_RIGHT           = 2; 

	/**
	 * Clearance kinds are codes 0 to 6, compared for equality.
	 */
	public int CLEARANCE_FROM_SLIDE_TACKLE = 0;
	public int CLEARANCE_KEEPER            = 1;
	public int CLEARANCE_STANDING_PLAYER   = 2;
	public int CLEARANCE_BY_HEADER         = 3;
	public int CLEARANCE_FROM_STANDING_TACKLE  = 4;  
	public int CLEARANCE_BY_KEEPER_PUNCH  = 5;  
	public int CLEARANCE_FROM_HIGH_CONTROL  = 6;  


	/**
	 * The marker distances are multiples of 16384: 320 * 16384 = 5242880, 60 * 16384 = 983040 and
	 * 12 * 16384 = 196608. They decrease from sprint to run to jog. The largest is well inside the
	 * int range of about 2.1 billion, so the products do not overflow.
	 */
	public int MARKER_SPRINT_DIST = (320*16384);  
	public int MARKER_RUN_DIST = (60*16384);  
	public int MARKER_JOG_DIST = (       12*16384);  

	/**
	 * -1 cannot equal any zero-based index, so it marks the lack of a pass target.
	 */
	public int PASS_TARGET_NONE = (-1);

	/**
	 * Pass swerve runs from 512 up to 72 * 64 = 4608, a ratio of nine to one.
	 */
	public int MAX_PASS_SWERVE = (72 * 64);
	public int MIN_PASS_SWERVE = (512);

	/**
	 * 11520 equals 180 * 64, the same value as MAX_PASS_OFFSET_EST_DIST, so both estimates top out
	 * at one distance.
	 */
	public int MAX_PASS_SWEVE_EST_DIST = (11520);

	/**
	 * Shot swerve runs from 512 up to 48 * 64 = 3072, a lower ceiling than the 4608 for passes.
	 */
	public int MAX_SHOT_SWERVE = (48 * 64);
	public int MIN_SHOT_SWERVE = (512);

	/**
	 * Pass offset runs from 128 to 1024, a ratio of eight to one.
	 */
	public int MAX_PASS_OFFSET = (1024);
	public int MIN_PASS_OFFSET = (128);

	public int MAX_PASS_OFFSET_EST_DIST = (180 * 64);


	/**
	 * Left and right are 0 and 1, forwards and backwards 2 and 3. value & 2 separates sideways
	 * from forward or backward moves, and value & 1 picks the side within each pair.
	 */
	public int CALC_MOVE_POSITION_LEFT						= 0;
	public int CALC_MOVE_POSITION_RIGHT						= 1;
	public int CALC_MOVE_POSITION_FORWARDS 					= 2;
	public int CALC_MOVE_POSITION_BACKWARDS 				= 3;  


	/**
	 * Added once a minute, 256 passes PLAYER_FATIGUE_MAX of 10000 in the fortieth minute: 39 * 256
	 * = 9984 and 40 * 256 = 10240.
	 */
	public int   FATIGUE_PER_MIN =  256;




	// ************************ player table values ***********************

	// goalkeeper hand offsets
	public int GOALKEEPERHANDS_XPOS			= 0;
	/**
	 * Hand offsets are three components, x, y and z, at 0 to 2, with GOALKEEPEROFFSETS_SIZE 3.
	 */
	public int GOALKEEPERHANDS_YPOS			= 1;
	public int GOALKEEPERHANDS_ZPOS			= 2;
	public int GOALKEEPEROFFSETS_SIZE		= 3;

	/**
	 * At 8 directions each, the 68 counted animations would need 544 direction entries if each
	 * held one per direction.
	 */
	public int DIRECTIONS_PER_ANIM = 		8;





}
