package com.ea.sdk;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * This is the subclass of sound manager which supports playback using the MIDP 2.0
 * stack and the Manager.createPlayer API.
 */
public class SDKSoundManagerMIDP2 extends SDKSoundManager {
    
    /**
     * Initializes a new instance of a MIDP2 Sound Manager
     */
    SDKSoundManagerMIDP2()
    {
	    super();
		//See if we support WAV files
		String types[] = Manager.getSupportedContentTypes( null );
		for( int i = 0; i < types.length; ++i )
		{
			if( types[ i ].equals( "audio/x-wav" ) )
			{
				wavSupported = true;
				break;
			}
		} 
    }
    
    /**
	 * Sets the playback volume for all sounds played by this SDKSoundManager. The range of
	 * <code>volume</code> is determined by the underlying platform, especially the maximum sound
	 * volume.
	 *
	 * @param volume	the desired volume to set - a range from 0 to 100
	 */
    public void setSoundVolume( int volume )
    {
   		super.setSoundVolume( volume );
 		Player player = null;
 		
 		// Only the current player changes now; others take soundVolume when startSound starts
 		// them.
 		if( currentSound == -1 ) return;
 		if( ( player = (Player)getPlayer(currentSound)) == null) return;	 
 		VolumeControl volCtrl = (VolumeControl) player.getControl( "VolumeControl" );
 		volCtrl.setLevel( soundVolume );
 		
    }
    /**
     * <code>createPlayer</code> instantiates a MIDP 2 Player object using a byte array. 
     *
     * @param initialResource The byte array holding the data used to create player
     * 
     * @return A player instantiated from the byte array
     */
    protected Object createPlayer( byte[] initialResource )
    {
    	//Try to recognize the content type of the audio
    	//by checking its headers
    	String contentType=null;
    	// The format is picked from the first byte of the file header: AMR starts with "#!AMR",
    	// WAV with "RIFF", MIDI with "MThd". Null or empty data falls to the default and yields no
    	// player.
    	switch (initialResource == null || initialResource.length == 0 ? 0 : initialResource[0]) {
    	case '#': contentType= "audio/amr"; break;
    	// "audio/x-wav" only when the constructor found it among the platform's types, else
    	// "audio/wav".
    	case 'R': contentType= (wavSupported ? "audio/x-wav" : "audio/wav"); break;
    	case 'M': contentType= "audio/midi"; break;
    	}
    	
    	if(contentType == null) {
    		if(SDKConfig.getDebugEnabled()) {
    			SDKUtils.log("SDKSound"+ "createPlayer::Content type of the sound not recognized", SDKUtils.ERRORLEVEL);
    		}
    		return null;
    	}
    	if (SDKConfig.getDebugEnabled()) {
        	SDKUtils.log("SDKSound"+ "createPlayer::A valid content type detected :"+ contentType, SDKUtils.INFOLEVEL);
    	}

		Player player=null;
		ByteArrayInputStream inputStream;
		try
		{
			//create the player with the given data
			inputStream = new ByteArrayInputStream( initialResource );
			player = Manager.createPlayer( inputStream, contentType );
			inputStream.close();
		} 
		catch( Exception e )
		{
	    	if(SDKConfig.getDebugEnabled()) {
	    		SDKUtils.log("SDKSound"+ "createPlayer::Exception while trying to create player: "+e.getMessage(), SDKUtils.ERRORLEVEL);	
		    }
		}
		return player;
    }
 
    public void loadSound(int soundID)
    {
    	super.loadSound(soundID);
		Player player = null;
		try {
			player=(Player)getPlayer(soundID);
			// Also runs for an already loaded sound, where realize returns at once; a null player
			// throws here and is only logged.
			player.realize();
		} catch( Exception e )
		{
	    	if(SDKConfig.getDebugEnabled()) {
	    		SDKUtils.log("SDKSound"+ " An error occured while trying to prefecth the sound  :"
	    				+soundID+" "+e.getMessage(), SDKUtils.WARNLEVEL);	
		    }
		}
    	
    }
    
    
    protected void  startSound(int soundID) {
		Player player = null;		
 		//get the player with the data
    	if((player = (Player)getPlayer(soundID)) == null) 	return; 
    	// Kept apart from start so a failure here does not block playback; media time 0 restarts
    	// from the beginning.
    	try {
    		//set the loop context
    		player.setLoopCount(loopCount);
    		//set media time
    		player.setMediaTime( 0 );
    	} catch( Exception e ) {}
    	
    	try{
			 //remember the sound now being played, so it can be stopped even if it fails to start
			 currentSound=soundID;
    		 player.start();
    		 //set the volume context
			 VolumeControl volCtrl = (VolumeControl) player.getControl( "VolumeControl" );
			 volCtrl.setLevel( soundVolume );	   
    	} catch( Exception e ){
		      	
		  }	
	}
    
	protected void 	stopSoundInternal(int soundID) {
		
		if (SDKConfig.getDebugEnabled()) {
        	SDKUtils.log("SDKSound[SDKSoundManagerMIDP2.stopSoundInternal] stop sound ID: "+soundID,SDKUtils.INFOLEVEL);
    	}
    	// Nothing to do if no sound is playing
		if(currentSound==-1)return;
		// Gated on currentSound but stops the ID given; after a successful stop currentSound is
		// cleared even if soundID named another sound.
		Player player=(Player)getPlayer(soundID);
		//check if the player exist
		if (player==null)return;

    	//if the player state is started, we call stop(); a prefetched player is then deallocated
    	try
    	{
    		if(player.getState()==Player.STARTED )
    		{
    			if (SDKConfig.getDebugEnabled()) {
    	        	SDKUtils.log("SDKSound Stop the sound ID :"+soundID,SDKUtils.INFOLEVEL);
    	    	}
    			
    			player.stop();
    		}
    		// stop leaves the player PREFETCHED, so it is deallocated back to REALIZED to free its
    		// resources; the next start prefetches again.
    		if(player.getState()==Player.PREFETCHED ) player.deallocate();
   	    	
    	}catch( Exception e ) {
    		if (SDKConfig.getDebugEnabled()) {
       			SDKUtils.log("SDKSound"+ " An error occured while stopping the sound :"+soundID+":"+e.getMessage(), SDKUtils.ERRORLEVEL);	
    		}
       		// On failure currentSound is kept, so the sound still counts as current.
       		return;
  		} 
       	//reset the current sound
    	currentSound=-1;
    	
	}

	/**
	 * Send vibration to the target.
	 * 
	 * @param time The time for vibration in milliseconds.
     */
	public void vibrate( int time )
	{
		// Multiply before dividing to keep precision: multiplier 3 and divider 2 turn 100 ms into
		// 150 ms.
		time = time * SDKAutoConstants.getVibrationDurationMultiplier() / SDKAutoConstants.getVibrationDurationDivider();
		Display.getDisplay( SDKUtils.midlet ).vibrate( time );
	}
	
	/*
	 * Returns true if the current sound's player is started
	 */
	protected boolean isPlaying()
	{
		if(currentSound==-1)
		{
			return false;
		}
	    // A paused or prefetched player counts as not playing.
	    return ((Player)getPlayer(currentSound)).getState()==Player.STARTED;
	}
}
