package com.ea.sdk;

/**
* The game as the SDK runs it: {@link SDKCanvas} creates it, hands on the
* keys and paints it, and {@link SDKMIDlet}'s loop updates it once a frame.
*/
public abstract class SDKApplication {

	/**
	 * One game tick.
	 * 
	 * @param time
	 *            the current time in milliseconds, less the time spent paused
	 */
	public abstract void update(long time);

	/** Draws the frame. */
	public abstract void paint(SDKGraphics g);

	/**
	 * Keys pressed since the last frame, as {@link SDKKeys} bits; called
	 * before {@link #update(long)}.
	 */
	public abstract void keyPressed(int keys);

	/**
	 * Stops the game; the time spent paused is left out of the time later passed to update.
	 */
	public abstract void pause();

	/**
	 * Restarts the game after pause.
	 */
	public abstract void resume();

	/** Called once when the loop ends, before the MIDlet is destroyed. */
	public abstract void exiting();
}
