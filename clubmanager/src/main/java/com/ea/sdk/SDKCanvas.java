package com.ea.sdk;

import javax.microedition.lcdui.game.GameCanvas;

import com.telrivel.MainFrame;

/**
* Full screen canvas of the SDK: owns the application, turns the device's
* key codes into {@link SDKKeys} bits and paints the application into the
* back buffer.
*/
public class SDKCanvas extends GameCanvas implements SDKKeys {

	/** The application. */
	SDKApplication application = null;

	/**
	 * Wraps the Graphics of the canvas's back buffer; set in init.
	 */
	private SDKGraphics graphics = null;

	/** Keys pressed since the last frame. */
	private static int pendingKeys = 0;

	/** Keys are ignored until this time. */
	private static long inputEnabledTime = 0;

	public SDKCanvas() {
		// false keeps key events coming through keyPressed instead of suppressing them.
		super(false);
	}

	/**
	 * Ignores the keys for the given time and drops the ones not yet handed
	 * on.
	 */
	static synchronized void disableInput(int milliseconds) {
		// Drops keys already collected so nothing pressed before the pause reaches the game
		// afterwards.
		pendingKeys = 0;
		inputEnabledTime = System.currentTimeMillis() + milliseconds;
	}

	/** One-time initialisation, on the game thread. */
	void init() {
		graphics = SDKUtils.createGraphics();
		((SDKGraphicsMIDP2) graphics).graphics = getGraphics();
		// Created only after the graphics exist, so the game can paint from its first frame.
		application = new MainFrame();
	}

	/** Hands the keys pressed since the last frame on to the application. */
	void dispatchKeys() {
		int keys;
		// Taking and clearing the bits under the lock means a key pressed during dispatch lands in
		// the next frame, not lost.
		synchronized (SDKCanvas.class) {
			keys = pendingKeys;
			pendingKeys = 0;
		}
		if (keys != 0) {
			application.keyPressed(keys);
		}
	}

	void myPaint() {
		long start = System.currentTimeMillis();
		SDKUtils.setGraphics(graphics);
		application.paint(graphics);
		SDKMIDlet.me.paintTime += System.currentTimeMillis() - start;
	}

	protected void keyPressed(int keyCode) {
		int key = getKey(keyCode);
		synchronized (SDKCanvas.class) {
			if (System.currentTimeMillis() >= inputEnabledTime) {
				// ORed in, so several keys in one frame all arrive, but two presses of the same
				// key merge into one.
				pendingKeys |= key;
			}
		}
	}

	/** The {@link SDKKeys} bit of a device key code, 0 for none. */
	int getKey(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			// Relies on K_0..K_9 being consecutive bits: KEY_NUM3 gives K_0 << 3.
			return K_0 << (keyCode - KEY_NUM0);
		}
		switch (keyCode) {
		case KEY_STAR:
			return K_STAR;
		case KEY_POUND:
			return K_POUND;
		// Softkey codes are checked before game actions so they are never read as a game action.
		case -6:
			return SDKAutoConstants.getReversedSoftkeys() ? K_RSK : K_LSK;
		case -7:
			return SDKAutoConstants.getReversedSoftkeys() ? K_LSK : K_RSK;
		case -8:
			return K_CLEAR;
		}
		// Checked last, so a number key that doubles as a game action (2 as UP, say) still reports
		// the number.
		switch (getGameAction(keyCode)) {
		case UP:
			return K_UP;
		case DOWN:
			return K_DOWN;
		case LEFT:
			return K_LEFT;
		case RIGHT:
			return K_RIGHT;
		case FIRE:
			return K_CENTER;
		}
		return 0;
	}

	protected void hideNotify() {
		SDKMIDlet.me.pause();
	}

	protected void showNotify() {
		SDKMIDlet.me.resume();
	}
}
