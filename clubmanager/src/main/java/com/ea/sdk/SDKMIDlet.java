package com.ea.sdk;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
* Base MIDlet of the SDK: owns the canvas and runs the main
* update/paint loop.
*/
public class SDKMIDlet extends MIDlet implements Runnable {

	/**
	 * Names in this class's debug log lines come from CLASS_NAME, and only when debug is enabled.
	 */
	private final static String CLASS_NAME = "SDKMIDlet";

	// The prefix for debug messages that come from this class
	private static String debugPrefix = null;

	// Target duration of one frame in milliseconds
	private static long frameDelay = 1000 / SDKConfig.getMaxFPS();

	// A ref so that other classes (Applications in particular) can access
	// public data or call public methods
	public static SDKMIDlet me = null;

	// Canvas that does the drawing for us
	private SDKCanvas canvas = null;

	/**
	 * Static so that exit() can stop the loop without an instance. Volatile because destroyApp()
	 * and exit() are called from threads other than the loop thread.
	 */
	private static volatile boolean running = false;

	private volatile boolean finished = false;

	private volatile boolean destroyRequested = false;

	private long startTime = System.currentTimeMillis();

	private long updateTime = 0;

	long paintTime = 0;

	private short frameCount = 0;

	boolean paused = false;
	
	private long pauseStart = 0;
	long pausedTime = 0;
	

	static {
		SDKAutoConstants.getWatchdogExtraTime();
		if (SDKConfig.getDebugEnabled()) {
			debugPrefix = CLASS_NAME + "::";
		}

	}

	public SDKMIDlet() {
		super();
		me = this;
	}

    
	/**
	 * Called by the platform, or by run() after the loop has ended. While the loop still runs,
	 * this clears running and waits for run() to set finished, so exiting() has been called before
	 * notifyDestroyed(). destroyRequested keeps run() from calling back in here.
	 */
	protected void destroyApp(boolean unconditional) {
		if (canvas != null && running) {
			running = false;
			destroyRequested = true;
			while (!finished) {
				Thread.yield();
			}
		}
		notifyDestroyed();

	}

	protected void pauseApp() {
		if (canvas != null) {
			pause();
		}
	}
    
    private boolean started = false;
	protected void startApp() {
		if (canvas == null) {
			SDKUtils.setMidlet(this);
			
			canvas = new SDKCanvas();
			Display.getDisplay(this).setCurrent(canvas);
			canvas.setFullScreenMode(true);
			// the loop runs from now, so that a destroyApp before the thread starts waits for it
			running = true;
			finished = false;
			destroyRequested = false;
            new Thread(this).start();
		} else {
			resume();
		}
	}

	/**
	 * Called when we need to resume after a pause.
	 */
	final void resume() {
		if (paused) {
			// Adds up every paused interval, so update() gets a clock that does not jump forward
			// after a resume.
			pausedTime += System.currentTimeMillis() - pauseStart;
			SDKCanvas.disableInput(0);
			if( canvas.application != null ) {
				canvas.application.resume();
			}
			paused = false;
		}
	}

	/**
	 * Called when our application needs to go into pause mode.
	 */
	final void pause() {
		if (!paused) {
			pauseStart = System.currentTimeMillis();
			
			if( canvas.application != null ) {
				canvas.application.pause();
			}

			paused = true;
			SDKSoundManager.getManager().stopSounds();
		}
	}

	/**
	 * This is the main loop that all SDK applications will run.
	 */
	public void run() {
      
		// On the first run initialize the canvas
		if( !started ) {
			started = true;
			canvas.init();
		}

		while (running) {
			if (paused) {
				// While paused, check the pause flag again every half second
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
			} else {

				long frameStart;
                long frameGoal;
				// We'll need to know the time to determine how long to sleep
                frameGoal = ((frameStart = System.currentTimeMillis()) + frameDelay);
        
                canvas.dispatchKeys();

                // The application sees wall time minus all paused time; after 4000 ms of pauses it
                // gets frameStart - 4000. Exceptions are only logged, so one failing frame does
                // not end the loop.
                try {
                    // Update the application
					canvas.application.update(frameStart - pausedTime);
                } catch (Exception e) {
					if (SDKConfig.getDebugEnabled()) {
                        SDKUtils.log(debugPrefix + "run::Application code threw: "
								+ e.getMessage(), SDKUtils.ERRORLEVEL);
					}
				}
				if (SDKConfig.getDebugEnabled()) {
					updateTime += System.currentTimeMillis() - frameStart;
				}
				canvas.myPaint();
				canvas.flushGraphics();

				// do what we can to sleep just the right amount of
				// time so that we get our desired FPS
				long sleepTime = frameGoal - System.currentTimeMillis();
				try {
					// Thread.sleep rejects negative values. A frame that ran over still sleeps 1
					// ms so that other threads get to run.
					Thread.sleep(sleepTime < 1 ? 1 : sleepTime);
				} catch (InterruptedException e) {
				}
				if (SDKConfig.getDebugEnabled()) {
					frameCount++;
					if (frameCount == 255) {
						int elapsedTime = (int) (System.currentTimeMillis() - startTime);
						if (elapsedTime > 0) {
							int updatePercent = (int) (100 * updateTime / elapsedTime);
							int paintPercent = (int) (100 * paintTime / elapsedTime);
							// Hundredths of the percentage: 1234 ms of 5000 ms gives 2468 % 100 =
							// 68. Values below 10 get a leading zero, so the log shows 24.68%.
							int upd100s = (int) (10000 * updateTime / elapsedTime % 100);
							int paint100s = (int) (10000 * paintTime / elapsedTime % 100);
							String upd100sStr = "" + upd100s;
							if (upd100s < 10) {
								upd100sStr = "0" + upd100s;
							}
							String paint100sStr = "" + paint100s;
							if (paint100s < 10) {
								paint100sStr = "0" + paint100s;
							}

							// For example, 255 frames over 12750 ms gives 20.
							int fps = 1000 * frameCount / elapsedTime;
							SDKUtils.log(debugPrefix + "fps=" + fps + " updateTime=" + updateTime
									+ "ms (" + updatePercent + "." + upd100sStr + "%) paintTime="
									+ paintTime + "ms (" + paintPercent + "." + paint100sStr + "%)",
                					SDKUtils.SUCCESSLEVEL);
						}
						startTime = System.currentTimeMillis();
						updateTime = 0;
						paintTime = 0;
						frameCount = 0;
					}
				}
			}
		}

		canvas.application.exiting();
		finished = true;

		// Go through the shutdown sequence unless destroyApp()
		// already requested it.
		if (!destroyRequested) {
			// Reached after exit(). destroyApp(false) skips its wait because running is already
			// false, and goes straight to notifyDestroyed().
			destroyApp(false);
		}
	}

	public static void exit() {
		running = false;
	}
    
    public static String getAppProp(String id) {
        return me.getAppProperty(id); 
    }
    
}
