package com.ea.sdk;

import java.util.Vector;

/**
 *
 * SDKSoundManager if the base class for managing playback of the sounds inside
 * of the SDK.It is a threaded class(i.e. has it's own thread) to playback the
 * sounds.
 *
 */
 
/*
  NOTE: *** The SDK needs to be instantiated with a loader ***
        to read resources.  Use setLoader(ResourceLoader loader)
        with an instance of your resource loader before attempting
        to play sounds.
*/
 
public class SDKSoundManager extends Thread {

    /**
      * Loop count indicating that the sound must be looped forever.
      */
    public static final int LOOP_FOREVER = -1;

    public static final int IMMEDIATE_PLAYBACK = 0;
    public static final int IGNORE_PLAYBACK = 1;

    /** Maximum volume specified in the autoconstants */
    private static int maxVolume = SDKAutoConstants.getMaxSoundVolume();

    /** Instance of the sound manager*/
    private static final SDKSoundManager instance = new SDKSoundManagerMIDP2();

    /** Queue of sound requests(the order of execution between playback and stop
     * depends upon the elements in the queue*/
    protected Vector queue = new Vector();

    /**Starting up with the max volume */
    protected int soundVolume = maxVolume;

    /** Construct indicating whether we are supporting .xwav format */
    protected boolean xWavSupported = false;

    /** Id of the current selected sound (-1 if none) */
    protected int currentSound = -1;

    /** Playback configuration. By default playback instantiated immediately */
    private int playbackType = IMMEDIATE_PLAYBACK;

    /** Set up indicating the number of loops for the current loop */
    protected int loopCount = 1;
    /**
     * Read only when a queued play request is serviced, so a disabled manager drops play requests
     * rather than deferring them.
     */
    private boolean soundEnabled = true;

    /** Player to play the sound (the type depends upon the MIDP profile) */
    protected Object player;

    /** Loader to read the resources */
    private ResourceLoader resourceLoader = null;

    /** Cache of the sounds to improve the performace */
    private Vector cachedResources = new Vector();

    /** Cache of the sound for the ID's */
    private Vector cachedIds = new Vector();
    
    private boolean cacheFlag = false;

    public final static SDKSoundManager getManager() {
        return instance;
    }
    /**
     * Setting the playback type to either < IGNORE > or < IMMEDIATE_PLAYBACK
     *
     * @param policy Playback policy
     */
    public void setPlaybackType(int policy) {
        // Not validated; any value other than IGNORE_PLAYBACK behaves as immediate playback.
        playbackType = policy;
    }
    
    /**
     * Returns if vibration is supported for the implementation
     * 
     */
    public boolean isVibrationSupported() {
        return SDKAutoConstants.getSupportsVibration();
    }

    /**
     * Set the number of loops to play the current sound (see the LOOP_FOREVER
     * constant)
     *
     * @param count Loop count
     */
    public void setCurrentLoop(int count) {
        // Only logs, and only in debug builds; the count is stored unchanged either way.
        if (SDKConfig.getDebugEnabled()) {
            if (count < 1) {
                if (count != LOOP_FOREVER) {
                    SDKUtils.log("SDKSound::setCurrentLoop::count: " + count
                            + " will result in undefined behavior",SDKUtils.ERRORLEVEL);
                        }
            }
        }
        loopCount = count;
    }

    /**
     * Set the volume of the sound (percent 0-100)
     *
     * @param v Volume
     */
    public void setSoundVolume(int v) {
        // Integer scaling with no clamping, e.g. maxVolume 80 and v 33 gives 26.
        this.soundVolume = (maxVolume * v) / 100;
    }

    /**
     * Get the current volume of the sound*
     */
    public int getSoundVolume() {
        // Rounds down, so a value may not survive a round trip: 26 * 100 / 80 gives 32, not 33.
        // maxVolume must be nonzero.
        return this.soundVolume * 100 / maxVolume;
    }

    /**
     * Load the sound resource and create its player, unless it is
     * already the current sound.
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    public void loadSound(int soundId) {
        if (SDKConfig.getDebugEnabled()) {
            SDKUtils.log("SDKSound Loading the sound with the resource Id :" + soundId, SDKUtils.INFOLEVEL);
        }
        // stopSoundInternal resets currentSound to -1 when it succeeds, so a play after a
        // successful stop always reloads.
        if (currentSound != soundId) {

            // load the resource
            byte[] resource = getResource(soundId);
            if (SDKConfig.getDebugEnabled()) {
                if (resource == null) {
                    SDKUtils.log("SDKSound::loadSound::loadResource() returned null for sound " + soundId, SDKUtils.ERRORLEVEL);
                }
            }
            // Create the player
            player = this.createPlayer(resource);
        } else {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKSound Sound ID :" + soundId + "is already loaded(the request is ignored)", SDKUtils.INFOLEVEL);
            }
        }
    }

    /**
      * Unload a sound. Does nothing in this implementation.
      *
      * @param soundId Sound resource index (see the AutoSoundConstants.java)
      */
    public void unloadSound(int soundId) {
    }

    /**
     * Send a playback request into the queue to be executed when it's the
     * selected when it's selected by a thread.
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    public final void playSound(int soundId) {
        // The IGNORE_PLAYBACK check and the enqueue share the queue lock, so a request cannot slip
        // in between them.
        synchronized (queue) {
            if ((playbackType == IGNORE_PLAYBACK)
                && (isPlaying() || !queue.isEmpty())
                   ) {
                return;
            }
            // Requests are {kind, soundId}: kind 0 plays, any other kind stops; see run().
            queue.addElement(new int[] {0, soundId});
            queue.notify();
        }
    }

    /**
      * Send a stop sound request into the queue to be executed when it's the
      * selected by a thread.
      *
      * @param soundId Sound resource index (see the AutoSoundConstants.java)
      */
    public final void stopSound(int soundId) {
        if (SDKConfig.getDebugEnabled()) {
           SDKUtils.log("SDKSound[SDKSoundManager.stopSound] stop sound ID: " + soundId, SDKUtils.INFOLEVEL);
        }
        synchronized (queue) {
			// Stop requests are never dropped, even under IGNORE_PLAYBACK.
			queue.addElement(new int[] {1, soundId});
            queue.notify();
        }
    }

    /**
      * Stop all the sounds (the current sound)
      */
    public void stopSounds() {
        // -1 means no current sound, so nothing is queued.
        if (currentSound == -1) {
            return;
        }
        stopSound(currentSound);
    }

    /**
     * Vibrate (if the device supports it)
     *
     * @param ms Milliseconds
     */
    public void vibrate(int ms) {
    }

    /**
      * Turns sound (actual hardware) on off.
      *
      * @param enabled Sound enabled
      */
    public void setSoundEnabled(boolean enabled) {
        if (SDKConfig.getDebugEnabled()) {
             SDKUtils.log("SDKSound[SDKSoundManager.setSoundEnabled] set sound enabled: " + enabled, SDKUtils.INFOLEVEL);
        }
        soundEnabled = enabled;
        if (!enabled) {
            // The stop is queued, so the sound keeps playing until the worker thread reaches it.
            stopSounds();
        }
    }

    public boolean isSoundEnabled()
    { 
       return soundEnabled; 
    }
    
    
    /**
     * Set the resources loader. The sound manager will use the loader each time
     * the loadResource method is called to remove the dependency between the
     * resources and the SDK.
     *
     * @param loader Resources loader
     */
    public void setLoader(ResourceLoader loader) {
        resourceLoader = loader;
    }

    /**
      * Default constructor(allows extendability). It also starts the thread.
      */
    protected SDKSoundManager() {
        // Field initialisers of this class have already run, so the queue exists before the thread
        // waits on it.
        start();
    }

    /**
     * Load the resource, using the cache when it was loaded before
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    protected byte[] getResource(int soundId) {
	// cachedIds and cachedResources are parallel vectors: an ID and its data share one index.
	Integer i = new Integer(soundId);
	if (cachedIds.contains(i)) {
	    // Entries stay until unloadCachedSound removes them.
	    return((byte[]) (cachedResources.elementAt(cachedIds.indexOf(i))));
	}

	if(SDKConfig.getDebugEnabled()){
	    if(resourceLoader == null){
		SDKUtils.log("SDKSound:getResource:No loader set. ***** Don't forget to do setLoader() first! *****", SDKUtils.ERRORLEVEL);
	    }
	}
	byte [] resourceData;
	// resourceLoader must be set with setLoader first; the null check above only logs.
	resourceData = resourceLoader.loadResource(soundId);

	// A null result is cached too, so later calls return null without asking the loader again.
	cachedResources.addElement(resourceData);
	cachedIds.addElement(new Integer(soundId));

	return(resourceData);
    }

    /**
     * Delete a cached sound.
     *
     * @param resourceId ID (index) of the resource to uncache.
     */
    public void unloadCachedSound(int resourceId){
	Integer i=new Integer(resourceId);
	int index = cachedIds.indexOf(i);
	if (index == -1) {
	    return;
	}
	// Both vectors lose the same index so they stay aligned.
	cachedResources.removeElementAt(index);
	cachedIds.removeElementAt(index);
    }

    /**
     * Create the player
     *
     * @param resources Data from the media file
     */
    protected Object createPlayer(byte[] resources) {
        return null;
    }

    /**
      * Playback and stop sounds accoring to the queue. A playback (or stop)
      * request is handled only when the requests that are above it are
      * executed. To be more precise, the order in which requests are serviced
      * is handled according to the FIFO queue. Each time that the queue is
      * empty, the thread sleeps until receives a new request.
      */
    public void run() {
		// Requests are handled while holding the queue lock, so playSound and stopSound callers
		// block until the current request finishes.
		while (true) {
            synchronized (queue){
                while(!queue.isEmpty()){

                    int[] thisSoundRequest = (int[]) (queue.elementAt(0));
                    if (thisSoundRequest[0] == 0) {
                        playSoundInternal(thisSoundRequest[1]);
                    } else {
                        stopSoundInternal(thisSoundRequest[1]);
                    }
                    // The head is removed only after it is handled, so under IGNORE_PLAYBACK the
                    // queue is non-empty during handling and new play requests are dropped.
                    queue.removeElementAt(0);
                }
                try {
                    // wait releases the lock; an interrupt only re-runs the loop.
                    queue.wait();  // put this thread to sleep until someone notifies it.
                } catch(InterruptedException e){}
      
            }
        }
    }

    /**
     * Check if a sound is playing atm
     */
    protected boolean isPlaying() {
        return false;
    }

    /**
     * Play the sound depending upon playback configuration
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    protected void playSoundInternal(int soundId) {
        if (SDKConfig.getDebugEnabled()) {
           SDKUtils.log("SDKSound Try to start the playback for sound :" + soundId, SDKUtils.INFOLEVEL);
        }
        if (!soundEnabled) {
            return;
        }
        if (isPlaying()) {
            if (playbackType == IGNORE_PLAYBACK) {
                if (SDKConfig.getDebugEnabled()) {
                    SDKUtils.log("SDKSound The request of playing sound : " + soundId + "is ignored .The sound configuration is set to IGNORE", SDKUtils.INFOLEVEL);
                }
                return;
            }
        }
        // Under immediate playback the current sound is cut off; -1 is ignored by the stop.
        stopSoundInternal(currentSound);
        loadSound(soundId);
        startSound(soundId);
    }

    /**
     * Start the playback of the loaded sound
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    protected void startSound(int soundId) {
    }

    /**
     * Get the player
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    protected Object getPlayer(int soundId) {
        // soundId is not used: there is a single player.
        return player;
    }

    /**
      * Stop the sound depending upon the resource
      *
      * @param soundId Sound resource index (see AutoSoundConstants.java)
      */
    protected void stopSoundInternal(int soundId) {
    }
}
