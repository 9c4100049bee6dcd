package com.ea.sdk;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/***
 * SDKMIDlet is the standard MIDlet class.
 * It is responsible for creating a SDKCanvas object and running the application thread.
 * 
 * SDKMIDlet implements Runnable so that the game loop runs in a separate thread.
 * Inside the run() method, the application thread updates the application object and
 * calls repaint() and serviceRepaints() on the canvas.
 */
public class SDKMIDlet extends MIDlet implements Runnable {
	
    // frame rate processing
	/** The desired amount of time between frames, in milliseconds */
	private static long frameInterval		= 1000/SDKConfig.getMaxFPS();
	
	public 	static SDKMIDlet	me;	
	private	static volatile boolean	running = false;	
	
	private	volatile boolean	threadFinished = false;	
	private	volatile boolean	destroyRequested = false;	

	private	SDKCanvas			canvas = null;					
	private long	fpsWindowStart  = System.currentTimeMillis();
	private long	updateTimeTotal = 0;
	private short	frameCount = 0;
	long	paintTimeTotal = 0;
			

	boolean	paused 			= false;	

	private	long	pauseStartTime		= 0;
	long 	pausedDuration 		= 0;

	/** Whether the game loop thread has already been initialized */
	private boolean threadStarted = false;

    // Log prefix, only set when debug is enabled
    private static String logPrefix = null;
    static {
    	SDKAutoConstants.getWatchdogExtraTime();
        if (SDKConfig.getDebugEnabled()) {
            logPrefix = "SDKMIDlet::";
        }
    } // end:static
	
	
    /**
     * Constructor for SDKMIDlet.
     */
	public SDKMIDlet()
	{
		me	= this;
	}


	/**
	 * Framework calls this method to tell us to quit.
	 * 
	 */
	protected void destroyApp(boolean unconditional) {
		if (canvas != null) {
			// The loop is live, so wait for the game thread to leave it; destroyRequested keeps
			// that thread from calling destroyApp back.
			if (running) {
				running = false;
				destroyRequested = true;				
				while (!threadFinished) Thread.yield();
			}
		}
		
		notifyDestroyed();
	}
	
	/**
	 * Called when we must pause the game.
	 */
	protected void pauseApp() {		
	    if (canvas != null) {
	    	pauseGame();
	    } 
	}

	/**
	 * Framework launched us and we are ready to start.
	 * Framework may call this for the first time or again after resuming us.
	 */
	protected void startApp() {
	    if (canvas == null) {		    	
	    	SDKUtils.setMidlet(this);	    	
	    	canvas = new SDKCanvas();		    	
    		Display.getDisplay(this).setCurrent(canvas);
    		canvas.setFullScreenMode(true);		    		
    		// the loop runs from now, so that a destroyApp before the thread starts waits for it
    		running = true;
    		threadFinished = false;
    		destroyRequested = false;
	        Thread thread = new Thread(this);	        
	        thread.start();	        
	    } else {	    	
	        resumeGame();
	    }	    		
	}

	/**
	 * Called when we must resume the game.
	 */
	final void resumeGame() {
	    if (paused) {
			pausedDuration += (System.currentTimeMillis()-pauseStartTime);			
			SDKCanvas.disableInput(0);
	        if (canvas.application != null) {
	        	canvas.application.resume();
	        }
	        paused = false;		        
	    }
	}

	/**
	 * Called when we must pause the game.
	 */
	final void pauseGame() {
	    if (!paused) {
	    	pauseStartTime = System.currentTimeMillis();
   	    	if (canvas.application != null) {	    		
   	    		canvas.application.pause();
   	    	}
	        paused = true;
	        SDKSoundManager.getManager().stopSounds();
	    }			
	}
	
	
	/**
	 * The application main thread running the game loop
	 */
	public void run()
	{		
		long startTime;
		long nextFrameTime;
		long delayTime;	
		
		if (!threadStarted) {
			threadStarted = true;			
			canvas.init();
		}

		// Game loop
		while (running)
		{
	    	// While paused the loop only polls every 500 ms, so exit or destroy still ends it
	    	// within about half a second.
	    	if (paused) {
	    		try {
	    			Thread.sleep( 500 );
	    		} catch( Exception e ) {}
	    		continue;
	    	}
			
			
			nextFrameTime	    = (startTime = System.currentTimeMillis()) + frameInterval;			
					
			// update the main components
			canvas.dispatchKeys ();

	        // An exception from update is swallowed so one bad frame does not end the loop; the
	        // frame is still painted.
	        try {	        	
	        	// The clock handed to the application excludes paused time: after a 3000 ms pause
	        	// it runs 3000 ms behind System.currentTimeMillis().
	        	canvas.application.update( startTime - pausedDuration );
	        }
	        catch( Exception e ) {
                if (SDKConfig.getDebugEnabled()) {
        			SDKUtils.log(logPrefix+"run::Application code threw: "+e.getMessage(), SDKUtils.ERRORLEVEL);
                }
	        }
	        
	        if (SDKConfig.getDebugEnabled()) {	        	
	        	updateTimeTotal	+= (System.currentTimeMillis() - startTime); 
	        } 
	        
	        canvas.repaint();
	        
	        // Blocks until painting finishes, so the delay computed below already includes paint
	        // time.
	        canvas.serviceRepaints();
			
			// Sleep at least 1 ms even when the frame overran its slot, so the thread always
			// yields.
			if ((delayTime = (nextFrameTime - System.currentTimeMillis())) < 1)
			{				
				delayTime = 1;
			}
			try {																				
				Thread.sleep(delayTime);
			} catch( InterruptedException ex ) { }

            if (SDKConfig.getDebugEnabled()) {
            	frameCount ++;		            	
    	    	if (frameCount == 0xff) {    	    	
    	    		int timeDiff = (int) (System.currentTimeMillis() - fpsWindowStart);    	    	
    	    		if (timeDiff > 0) {
    	    			int updatePercent = 	(int) ((100 * updateTimeTotal) / timeDiff);	
    	    			int paintPercent = 	(int) ((100 * paintTimeTotal) / timeDiff);	
    	    			// Two decimals by integer maths: 1234 ms of 10000 gives 12 and
    	    			// (12340000/10000)%100 = 34, printed "12.34"; values below 10 get a
    	    			// leading zero.
    	    			int updatePercentFractional = 	(int) (((10000 * updateTimeTotal) / timeDiff) % 100);	
    	    			int paintPercentFractional = 	(int) (((10000 * paintTimeTotal) / timeDiff) % 100);
    	    			String updatePercentFracString = "" + updatePercentFractional;
    	    			if (updatePercentFractional < 10) updatePercentFracString = "0" + updatePercentFractional;
    	    			String paintPercentFracString = "" + paintPercentFractional;
    	    			if (paintPercentFractional < 10) paintPercentFracString = "0" + paintPercentFractional;
    	    			// Stats cover 255 frames: 255 frames in 12750 ms gives 20.
    	    			int pps = (1000 * frameCount) / timeDiff;    	    		
    	    			SDKUtils.log(logPrefix+"fps="+pps+" updateTime="+updateTimeTotal+"ms ("+updatePercent+"."+updatePercentFracString+"%) paintTime="+paintTimeTotal+"ms ("+paintPercent+"."+paintPercentFracString+"%)", SDKUtils.SUCCESSLEVEL);
    	    		}
    	    		fpsWindowStart = System.currentTimeMillis();
    	    		updateTimeTotal = 0;
    	    		paintTimeTotal = 0;
    	    		frameCount = 0;
    	    	}
            } // end:if
		} // end:while (running)

		canvas.application.exiting();
		// Set only after exiting() returns, so a destroyApp spinning on this flag cannot call
		// notifyDestroyed before the application has finished exiting.
		threadFinished = true;
		// When the loop ended through exit() rather than destroyApp, this thread destroys the
		// MIDlet itself. The flag stops it from re-entering destroyApp after the platform has
		// already called it.
		if (!destroyRequested) destroyApp(false);
	}

	/**
	 * Stops the game loop; the application thread then exits and destroys the MIDlet.
	 */	
	public static void exit()
	{
		// Only clears the flag; the game thread sees it at its next loop check and then calls
		// destroyApp.
		running = false;
	}


    /**
	 * Retrieves the value of a named property.
	 *
	 * @param	key		The name of the property.
	 * @return			The value of the property or null if there is none such.
	 */
	public static String getAppProp( String key ) {
		return me.getAppProperty( key );
	}
	
} // end:SDKMIDlet
