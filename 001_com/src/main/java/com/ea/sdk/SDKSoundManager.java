package com.ea.sdk;

import java.util.Vector;

/**
 * The superclass for the sound manager class. The singleton sound manager is retrieved by calling
 * <code>SDKSoundManager.getManager()</code> and can be used to load, play, stop and loop sounds
 * and to control the volume. This class expects resources to be <code>byte[]</code> arrays
 * provided by a <code>ResourceLoader</code> and played by the underlying platform.
 */
public class SDKSoundManager {
	/** The configuration option which sets playback to always be immediate */
	public static final int  IMMEDIATE_PLAYBACK = 0;
	
	/** The configuration option which sets playback to be ignored if the SoundManager is playing a 
	 * sound when the request for its playback is received */
	public static final int  IGNORE_PLAYBACK = 1;

	/** Loop count value which loops a sound forever */
	public static final int  LOOP_FOREVER = -1;

	/** The maximum sound volume. Volume will range from 0 to MAX_SOUND_VOLUME */
	private static int	maxSoundVolume = SDKAutoConstants.getMaxSoundVolume();

	/** Global singleton instance of sound manager */
	private static final SDKSoundManager instance = new SDKSoundManagerMIDP2();

	/** The current volume setting of this SDKSoundManager */
	protected int	soundVolume = maxSoundVolume;
	
	/** Whether the WAV format is supported */
	protected boolean wavSupported = false;
	
	/** The current sound index being played */
	protected int currentSound = -1;

	/** The number of times a sound should be looped */
	protected int loopCount = 1;
	
	/**
	 * The general behavior of the sound player if a sound request
	 * is made while the player is in playing state.
	 * The default value is IMMEDIATE_PLAYBACK.
	 */
	private int playbackType = IMMEDIATE_PLAYBACK;
	
	/**
	 * The enabled sound configuration.
	 */
	 private boolean soundEnabled =true;
	

	 /** Loaded sounds, each entry is { Integer soundID, Object player } */
	 private Vector loadedSounds =new Vector();
	    
	    /** The user provided resource loader */
	    private ResourceLoader resourceLoader = null;
	    
    /**
     * Returns the singleton instance of this class
     * @return The singleton SDKSoundManager
     */
    public static final SDKSoundManager getManager( ) {
    	// The singleton is always the MIDP2 subclass, created when this class is initialized.
    	return instance;
    }
    
    /** 
     * Sets the playback type: <code>SDKSoundManager#IGNORE_PLAYBACK</code>
     * or <code>SDKSoundManager#IMMEDIATE_PLAYBACK</code>
     */
    public void setPlaybackType(int playbackType)
    {
    	// Not validated: any value other than IGNORE_PLAYBACK acts as immediate playback.
    	this.playbackType = playbackType;
    }
   
    
    /****
     * Determines if vibration is supported by the target or not.
     *
     * @returns True if the target supports vibration 
     */
    public boolean isVibrationSupported( )
    {
		return SDKAutoConstants.getSupportsVibration();
    }    
    
    /**
	 * Sets the loop count used for the next sound playback.
	 *
	 * @param loop	the number of times to play the sound, or LOOP_FOREVER
	 */
    public void setCurrentLoop( int loop )
    {
		if (SDKConfig.getDebugEnabled()) {
			if (loop < 1 && loop != LOOP_FOREVER) {
				SDKUtils.log("SDKSound::setCurrentLoop::count: "+loop+" will result in undefined behavior",SDKUtils.ERRORLEVEL);
			}
		}
		// Values below 1 other than LOOP_FOREVER are stored as given; the warning above appears
		// only with debug enabled.
		loopCount = loop;
    } // end:setCurrentLoop( int )
    
    
 
    /**
	 * Sets the playback volume for all sounds played by this SDKSoundManager. The range of
	 * <code>volume</code> is determined by the underlying platform, especially the maximum sound
	 * volume.
	 *
	 * @param volume	the desired volume to set - a range from 0 to 100
	 */
    public void setSoundVolume( int volume )
    {
		// Stored on the platform scale: with a maximum of 255, volume 50 gives 127, and
		// getSoundVolume then returns 127*100/255 = 49, so values do not round-trip exactly.
		soundVolume = (maxSoundVolume * volume) / 100;
    }
    
    /**
	 * Retrieves the current sound volume for this SDKSoundManager. The range of
	 * <code>volume</code> is determined by the underlying platform, especially the maximum sound
	 * volume.
	 *
	 * @return			the volume of this sound, in the range from 0 to 100
	 */
    public int getSoundVolume( )
    {
    	return (soundVolume * 100) / maxSoundVolume;
    }    
	
    /**
	 * Loads a given sound through the resource loader and creates a player for it. If the
	 * request to load is made when the given sound is already loaded, the request is ignored.
	 *
	 * @param soundID	identification of the sound to load
	 */
    public void loadSound( int soundID )
    {
    	if (SDKConfig.getDebugEnabled())
		{
			SDKUtils.log("SDKSound Loading the sound with the resource Id :" +soundID, SDKUtils.INFOLEVEL);
		}

     	int index=findLoadedIndex(soundID);
		// Check if the sound is already loaded
		if(index !=-1)
		{
			if (SDKConfig.getDebugEnabled())
			{
				SDKUtils.log("SDKSound Sound ID :"  + soundID + "is already loaded(the request is ignored)", SDKUtils.INFOLEVEL);
			}

			return;
		}

		// Check if the sound is the current one
     	if (currentSound==soundID){

    	 	if (SDKConfig.getDebugEnabled())
    			{
    				SDKUtils.log("SDKSound Sound ID :"  + soundID + "is already loaded(the request is ignored)", SDKUtils.INFOLEVEL);
    			}
     	return;
     	}

     
        //Load the resource through the loader
		byte []data=getResource(soundID);
		
    	// A failed load is only logged. The entry is still stored with whatever createPlayer
    	// returns, possibly null, so later loadSound calls for this ID return early and getPlayer
    	// yields null.
    	if (SDKConfig.getDebugEnabled() && data == null) {    		
    		SDKUtils.log("SDKSound::loadSound::loadResource() returned null for sound "+soundID,SDKUtils.ERRORLEVEL);
    	}
		//create a player with the given resource
    	//the object is a platform dependent object
		Object player=createPlayer(data);
    	
	 //create and fill the structure holding the loaded sound
    	 Object [] soundEntry=new Object[2];
    	 // Entries are { Integer, player } arrays because the Vector holds objects;
    	 // findLoadedIndex casts on this layout. Once getMaxPlayers entries exist, the oldest one
    	 // by load order is dropped first.
    	 soundEntry[0]=new Integer(soundID);
    	 soundEntry[1]=player;
    	 
    	// Flush an old sound if the size is reached
    	 if(loadedSounds.size() == SDKConfig.getMaxPlayers())
    	 {
    		 //delete the oldest sound
    		 loadedSounds.removeElementAt(0);
    	 }
    	//add the newly loaded sound
    	 loadedSounds.addElement(soundEntry);
    }

    /**
     * Unloads a loaded sound
     */
	public void unloadSound(int soundID) {
		// Stop before removing: the stop path finds the player through getPlayer, which returns
		// null once the entry is gone.
		stopSound(soundID);
		int index=findLoadedIndex(soundID);
		if(index!=-1)loadedSounds.removeElementAt(index);
	}
	
	/*
	 * Unloads a loaded cached sound; does nothing in this class.
	 */
	public void unloadCachedSound(int soundID) {
		
	}

	
    /**
	 * Plays a given loaded sound with given sound ID. If some other sound is playing, the
	 * action taken depends on the playback type set with setPlaybackType.
	 *
	 * @param soundID	the sound identification assigned to that sound when it was 
	 *               previously loaded using loadSound.
	 */
    public final void playSound( int soundID )
    {
    	playSoundInternal(soundID);
	}

    /**
	 * Stops playing a given loaded sound with given sound ID immediately. 
	 *
	 * @param soundID	the sound identification assigned to that sound when it was 
	 *               previously loaded using loadSound.
	 */
    public final void stopSound( int soundID )
    { 
    	
		if (SDKConfig.getDebugEnabled()) {
			SDKUtils.log("SDKSound[SDKSoundManager.stopSound] stop sound ID: "+soundID,SDKUtils.INFOLEVEL);
    	}

    	stopSoundInternal(soundID);
    	
    }

    /**
	 * Stops the sound that is being played
	 */
    public void stopSounds()
    {  
    	// -1 marks that no sound is current.
    	if(currentSound==-1)return;
    	stopSound(currentSound);
    }

    /**
	 * Send vibration to the target.
	 * 
	 * @param time the time for vibration in milliseconds.
     */
	public void vibrate( int time )
	{
		// Does nothing in this class; subclasses override.
	}
	    
	/**
	 * Sets the sound enable flag
	 * @param enabled true if sound should be played.
	 */
	public void setSoundEnabled(boolean enabled)
	{
	
		 if (SDKConfig.getDebugEnabled()) {
			 SDKUtils.log("SDKSound[SDKSoundManager.setSoundEnabled] set sound enabled: "+enabled,SDKUtils.INFOLEVEL);
	    	}

		this.soundEnabled=enabled;
		// Disabling stops the current sound; enabling again does not restart it.
		if (!soundEnabled)this.stopSounds();
	}
	
	/**
	 * Retrieves the sound enabled flag
	 * @return boolean true if sound should be played.
	 */
	public boolean isSoundEnabled()
	{
		return soundEnabled;
	}
	
    /**
     * Initializes a new instance of the sound manager
     */
    protected SDKSoundManager( )
    {
    }

	/**
	 * Sets the loader for the sound resources. This function must be called before
	 * calling <code>loadSound()</code>. A sound loader should implement the ResourceLoader interface
	 * and be passed here as a parameter.
	 *
	 * @param loader	An object that implements the ResourceLoader interface.
	 */
	public void setLoader(ResourceLoader loader)
	{
		resourceLoader = loader;
	}

   /**
    * Gets the sound file from the resource loader
    * @param resource The resource index associated to this sound
    * @returns The sound data associated to the given resource index
    */
   protected byte[] getResource(int resource) {
	   byte[] musicData;
	   if(SDKConfig.getDebugEnabled() && resourceLoader == null) {
    		SDKUtils.log("SDKSound:getResource:No loader set. ***** Don't forget to do setLoader() first! *****",SDKUtils.ERRORLEVEL);
    	}
    	// setLoader must have been called first; with no loader the debug log above is written and
    	// this call throws NullPointerException.
    	musicData = resourceLoader.loadResource(resource);
	   return musicData;
   }
        
    /**
     * <code>createPlayer</code> instantiates a player object using a byte array. It 
     * Should be implemented by classes that inherit from it
     * 
     * @param initialResource Byte array holding data to be used to create the player. 
     * 
     * @return A player initialized with the data byte array.
     */
    protected Object createPlayer( byte[] initialResource )
    {
    	return null;
    }
 
    /**
     * Linear scan returning the first matching index, or -1; loadSound never stores an ID twice,
     * so the match is unique.
     */
    private int 	findLoadedIndex(int soundID)
	{
		Object [] soundEntry=null;
		int count=loadedSounds.size();
		//iterate through all the loaded sounds
		for( int i = 0; i < count; i++)
		{
			soundEntry=(Object[])loadedSounds.elementAt(i);
			int soundEntryID=((Integer)soundEntry[0]).intValue();
			//check the sound id
			if(soundEntryID==soundID)return i;
		}
		return -1;
	}

    protected boolean isPlaying()
    {
    	return false;
    }
    
    /*
     * Start the playback of the sound
     */
    protected void  startSound(int soundID)
    {

    }
 
    //ignore the playback if the Ignore mode is enabled and some sound is already playing
    protected void 	playSoundInternal(int soundID)
    {
    	// Order matters: the previous sound is stopped before startSound overwrites currentSound,
    	// and loadSound returns early when the ID is already loaded.
    	if (SDKConfig.getDebugEnabled()) {
        	SDKUtils.log("SDKSound Try to start the playback for sound :"+soundID,SDKUtils.INFOLEVEL);
    	}
		// With sound disabled the request is dropped, not queued.
		if(!soundEnabled)return;
		// IGNORE_PLAYBACK drops the request only while isPlaying() is true, and this base class
		// always reports false.
		if(isPlaying() && playbackType==IGNORE_PLAYBACK)
    	{
    		if (SDKConfig.getDebugEnabled()) {
    			SDKUtils.log("SDKSound The request of playing sound : "+ soundID+ "is ignored .The sound configuration is set to IGNORE",SDKUtils.INFOLEVEL);
    		}
    		return;
    	}
    
    	// before overwriting the currentSound
    	//stop the last played sound on the manager if it s not stopped
    	stopSoundInternal(currentSound);
    	// if the current sound is not already loaded, load it
    	loadSound(soundID);
    
    	//play the sound on the manager
    	startSound(soundID);
    
    }

    /**
     * Returns a player for a given soundID. Player must be previously loaded through loadSound
     * @param soundID The ID of the sound which the player must be returned 
     * @return The Internal player associated to the soundID
     */
	protected Object getPlayer(int soundID) {
		// Returns null both when the ID is not loaded and when its stored player is null. This
		// warning is logged even with debug disabled.
		Object[] soundEntry=null;
		Object player=null;

		int index =findLoadedIndex(soundID);		
		if (index==-1)
		{      
	    	SDKUtils.log("SDKSound Attempt to manipulate a sound which is not loaded - ID: " 
	    			+soundID + ". The request will be ignored. Please load the sound before attempting to start/stop it.",SDKUtils.WARNLEVEL);   
	    	return null;
		}
		else
		{
			soundEntry=(Object [])loadedSounds.elementAt(index);
			player=soundEntry[1];
		}
		return player;
	}
	
	/**
	 * Stop the playback of the sound with given soundID if it is already 
	 * associated to the sound manager
	 * @param soundID The ID of the sound the playback has to be stopped
	 */
	protected void stopSoundInternal(int soundID) {
	}    
}
