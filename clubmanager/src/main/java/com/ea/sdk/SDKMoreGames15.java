/*
 * Shows a browsable screen of other products, built from a packed byte array and from application
 * descriptor properties, and lets the user open a buy or catalogue URL for the chosen entry.
 * Callers supply fonts and product data first, then call reset, which builds the entry list
 * through initialize and lays out the first entry. After that, processKey collects key bits,
 * update consumes them to move between three states (browsing, confirming the URL request, showing
 * a message), and paint draws the current state. Positions are cached in fields by layout, which
 * reruns on each entry change and on a resize while active. Key-sequence cheats, held in static
 * fields, rewrite the descriptor properties that initialize reads.
 */
package com.ea.sdk;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * Abstract base that a concrete screen extends: subclasses must return entry images from getImage
 * and may override the background, the exit hook, the softkey setters and the URL request.
 */
public abstract class SDKMoreGames15 implements SDKKeys {
    /**
     * Slot indexes into the array given to setFonts; FONT_COUNT is the number of slots the drawing
     * code reads from.
     */
    public static final int NORMAL_FONT = 0;
    public static final int UNSELECTED_BUTTON_FONT = 1;
    public static final int SELECTED_BUTTON_FONT = 2;
    public static final int SOFTKEY_FONT = 3;
    public static final int TITLE_FONT = 4;
    public static final int FONT_COUNT = 5;

    /**
     * Arrow geometry from configuration: arrowSpan is the arrow size plus its animation travel,
     * and layout narrows the body wrap width by half of it when there is no image.
     */
    private static final byte arrowAnimMax = SDKConfig.getMoreGamesArrowAnimMax();
    private static final byte arrowSize = SDKConfig.getMoreGamesArrowSize();
    private static final byte arrowSpan = (byte) ((0 + arrowSize) + arrowAnimMax);
    /**
     * Static cheat values indexed by cheat type: 0 forces the implementation, 1 and 2 hide
     * catalogue or buy URIs, 3 limits the product count, 4 rotates the product list; -1 means
     * unset.
     */
    private static final byte[] cheatValues = new byte[5];
    /**
     * Static, so it is shared by all instances; once true, reset and isAvailable rerun initialize
     * each time so that changed cheat values take effect.
     */
    private static boolean cheatActive = false;

    /**
     * Last digit keys typed while inactive, packed four bits each as digit plus one; being a
     * short, it holds only the latest four.
     */
    private short cheatKeys = 0;
    /**
     * 0 while collecting a key sequence, 1 while waiting for the single value digit of the matched
     * cheat type.
     */
    private int cheatStep = 0;
    private int cheatType = -1;
    /**
     * Bitmask accumulated by processKey while active and cleared at the end of each update, so a
     * key acts at most once.
     */
    private int keysPressed = 0;
    private boolean drawSoftKeys = true;
    private SDKString leftSoftkeyText = null;
    private SDKString rightSoftkeyText = null;
    private MIDlet midlet = null;
    private Object[] fonts = null;
    private boolean active = false;
    private SDKImage image = null;
    /**
     * Position in gameIndexes; selectedGame holds the productNames index found there, or -1 for
     * the generic entry.
     */
    private int selectedIndex = 0;
    private int selectedGame = 0;
    /**
     * URL chosen when update enters state 1 and requested when the left softkey confirms.
     */
    private String platformUrl = null;
    /**
     * 0 focuses the first (buy) button, 1 the second button, 2 means neither button is shown.
     */
    private int focusedButton = 0;
    private boolean showFirstButton = true;
    private boolean showSecondButton = true;
    private String[] productNames = null;
    private short[] titleIds = null;
    private short[] secondaryButtonIds = null;
    private short[] bodyIds = null;
    /**
     * gameIndexes, buyUris and catUris are parallel, one slot per advertised entry; a gameIndexes
     * value of -1 marks the generic "LOG" entry.
     */
    private int[] gameIndexes = null;
    private String[] buyUris = null;
    private String[] catUris = null;
    /**
     * 0 means unavailable; 1, 2 and 3 follow the "static", "wap" and "wapstatic" values of MG_Impl
     * as mapped in initialize.
     */
    private int implType = 0;
    /**
     * 0 browses entries, 1 asks to confirm the URL request, 2 shows a message with only a back
     * key.
     */
    private int state = 0;
    private boolean hasHeader = false;
    /**
     * Results of SDKUtils.wrapString; element 0 is used as the line count when these are drawn or
     * measured.
     */
    private short[] state2Lines = null;
    private short[] state1Lines = null;
    private short[] bodyLines = null;
    private SDKString bodyText = null;
    private SDKString titleText = null;
    private SDKString button2Text = null;
    private int headerHeight = 0;
    private int buttonWidth = 0;
    /**
     * Counts down by one on each browsing paint and wraps back to arrowAnimMax, animating the
     * arrows.
     */
    private int arrowOffset = arrowAnimMax;
    private int imageY = 0;
    private int arrowY = 0;
    private int bodyY = 0;
    private int button1Y = 0;
    private int button2Y = 0;
    private int softkeyHeight = 0;
    /**
     * Eleven label string ids read from the tail of the product data; reset resolves them into
     * labels. Their uses: 0 state-2 message, 1 to 3 generic body, button and title, 4 state-1
     * message, 5 and 6 browse softkeys, 7 and 8 confirm softkeys, 9 header, 10 first button.
     */
    private short[] labelIds = new short[11];
    private SDKString[] labels = new SDKString[11];
    private int screenHeight = -1;
    private int screenWidth = -1;
    /**
     * Return codes of processKey; RESULT_REFRESH_MENU is returned after a cheat sequence
     * completes, so the caller can redraw its menu.
     */
    public static final byte RESULT_OK = 0;
    public static final byte RESULT_REFRESH_MENU = 1;
    /**
     * Drawing color in effect when paint began; each colored fill restores it so that text is
     * drawn in the caller's color.
     */
    private int savedColor = 0;

    /**
     * Stores the screen size; the debug check only logs and does not stop construction. Clearing
     * the static cheat values here resets them for every instance but leaves cheatActive as it
     * was.
     */
    public SDKMoreGames15(int width, int height) {
        if (SDKConfig.getDebugEnabled()
            && (width <= 0
                || height <= 0)) {
            SDKUtils.log("SDKMoreGames15::constructor was called with zero or negative screen size. Aborting...", SDKUtils.ERRORLEVEL);
        }
        screenWidth = width;
        screenHeight = height;
        if (SDKConfig.getMoreGamesCheatsEnabled()) {
            for (int i = 0; i < cheatValues.length; ++i) {
                cheatValues[i] = -1;
            }
        }
    }

    public abstract SDKImage getImage(String string);

    /**
     * A resize relays out at once only when active and the size really changed; while inactive the
     * new size is picked up by the layout that reset triggers through selectGame.
     */
    public final void setScreenSize(int width, int height) {
        if (SDKConfig.getDebugEnabled()
            && (width <= 0
                || height <= 0)) {
            SDKUtils.log("SDKMoreGames15setScreenSize:: was called with zero or negative screen size. Aborting...", SDKUtils.ERRORLEVEL);
        }
        boolean sizeChanged = width != screenWidth
            || height != screenHeight;
        screenWidth = width;
        screenHeight = height;
        if (active
            && sizeChanged) {
            layout();
        }
    }

    /**
     * Prepares the screen for display and must follow setProductData and setFonts; the debug
     * checks only log. selectGame(0) reads gameIndexes[0], so this expects isAvailable to be true,
     * which requires implType to be nonzero and therefore at least one entry.
     */
    public void reset() {
        if (SDKConfig.getDebugEnabled()) {
            if (titleIds == null
                || secondaryButtonIds == null
                || bodyIds == null) {
                SDKUtils.log("SDKMoreGames15reset:: was called before seting the product data. Aborting...", SDKUtils.ERRORLEVEL);
            }
            if (!isAvailable()) {
                SDKUtils.log("SDKMoreGames15reset:: was called even though MoreGames is unavailable. Aborting...", SDKUtils.ERRORLEVEL);
            }
            if (fonts == null) {
                SDKUtils.log("SDKMoreGames15reset:: was called before the fonts were set. Aborting...", SDKUtils.ERRORLEVEL);
            }
        }
        // Builds the entry list on the first call and again whenever a cheat is active, since
        // cheats change the properties initialize reads.
        if (gameIndexes == null
            || ((SDKConfig.getMoreGamesCheatsEnabled())
                && cheatActive)) {
            initialize();
        }
        // Labels must be resolved before selectGame, which uses them for the generic entry and the
        // softkeys, and before layout, which measures labels[10].
        for (int i = 0; i < labels.length; ++i) {
            labels[i] = SDKUtils.getString(labelIds[i], null);
        }
        selectedIndex = 0;
        active = true;
        state = 0;
        selectGame(0);
        SDKUtils.setFont(fonts[NORMAL_FONT]);
        // The two message texts are wrapped once here with a 5-pixel margin per side; a later
        // resize does not rewrap them.
        state2Lines = SDKUtils.wrapString(labels[0], null, screenWidth - 10, (short) 124);
        state1Lines = SDKUtils.wrapString(labels[4], null, screenWidth - 10, (short) 124);
    }

    /**
     * Handles the keys gathered since the last call for the current state, then clears them; at
     * most one action runs per call because each branch breaks.
     */
    public final void update() {
        switch (state) {
            case 0: {
                // Left moves back and wraps: with three entries, index 0 becomes 2. selectGame
                // also loads that entry's texts and image and relays out.
                if ((keysPressed & (K_LEFT | K_4)) != 0
                    && gameIndexes.length > 0) {
                    if (--selectedIndex < 0) {
                        selectedIndex = gameIndexes.length - 1;
                    }
                    selectedGame = gameIndexes[selectedIndex];
                    selectGame(selectedIndex);
                    break;
                }
                // Right moves forward and wraps with a modulo: with three entries, index 2 becomes
                // 3, then 0.
                if ((keysPressed & (K_RIGHT | K_6)) != 0
                    && gameIndexes.length > 0) {
                    ++selectedIndex;
                    selectedIndex %= gameIndexes.length;
                    selectedGame = gameIndexes[selectedIndex];
                    selectGame(selectedIndex);
                    break;
                }
                // Up or down only toggles focus when both buttons are visible; with a single
                // button the focus stays where selectGame put it.
                if (((keysPressed & (K_UP | K_2)) != 0
                     || (keysPressed & (K_DOWN | K_8)) != 0)
                    && gameIndexes.length > 0
                    && showFirstButton
                    && showSecondButton) {
                    if (focusedButton == 1) {
                        focusedButton = 0;
                        break;
                    }
                    focusedButton = 1;
                    break;
                }
                // Back only clears the active flag; the caller is expected to poll isActive and
                // leave the screen.
                if ((keysPressed & (K_RSK | K_BACK)) != 0) {
                    active = false;
                    break;
                }
                // Selecting with focusedButton 2 does nothing, because neither branch below
                // matches.
                if ((keysPressed & (K_LSK | K_CENTER | K_5)) != 0) {
                    if (focusedButton == 0) {
                        platformUrl = buyUris[selectedIndex];
                        if (SDKAutoConstants.getReversedSoftkeys()) {
                            setLeftSoftkeyText(labels[8]);
                            setRightSoftkeyText(labels[7]);
                        } else {
                            setLeftSoftkeyText(labels[7]);
                            setRightSoftkeyText(labels[8]);
                        }
                        state = 1;
                        break;
                    }
                    if (focusedButton == 1) {
                        // With the static implementation, or wapstatic without a catalogue URI,
                        // the second button shows a message instead of requesting a URL.
                        if (implType == 1
                            || (implType == 3
                                && (catUris[selectedIndex] == null
                                    || catUris[selectedIndex].compareTo("") == 0))) {
                            if (SDKAutoConstants.getReversedSoftkeys()) {
                                setLeftSoftkeyText(labels[6]);
                                setRightSoftkeyText(null);
                            } else {
                                setLeftSoftkeyText(null);
                                setRightSoftkeyText(labels[6]);
                            }
                            state = 2;
                            break;
                        }
                        // Otherwise the second button requests the catalogue URI after
                        // confirmation, with the same confirm softkeys as the buy path.
                        if (SDKAutoConstants.getReversedSoftkeys()) {
                            setLeftSoftkeyText(labels[8]);
                            setRightSoftkeyText(labels[7]);
                        } else {
                            setLeftSoftkeyText(labels[7]);
                            setRightSoftkeyText(labels[8]);
                        }
                        platformUrl = catUris[selectedIndex];
                        state = 1;
                    }
                }
                break;
            }
            case 1: {
                // Back returns to browsing with the browse softkey labels 5 and 6, swapped when
                // softkeys are reversed.
                if ((keysPressed & (K_RSK | K_BACK)) != 0) {
                    if (SDKAutoConstants.getReversedSoftkeys()) {
                        setLeftSoftkeyText(labels[6]);
                        setRightSoftkeyText(labels[5]);
                    } else {
                        setLeftSoftkeyText(labels[5]);
                        setRightSoftkeyText(labels[6]);
                    }
                    state = 0;
                    break;
                }
                // Only the left softkey confirms; the exit hook runs before the request so a
                // subclass can prepare for the application leaving.
                if ((keysPressed & K_LSK) == 0) break;
                applicationWillExit();
                platformRequestImpl(platformUrl);
                break;
            }
            case 2: {
                // The message state reacts only to back, restoring the browse softkeys.
                if ((keysPressed & (K_RSK | K_BACK)) == 0) break;
                if (SDKAutoConstants.getReversedSoftkeys()) {
                    setLeftSoftkeyText(labels[6]);
                    setRightSoftkeyText(labels[5]);
                } else {
                    setLeftSoftkeyText(labels[5]);
                    setRightSoftkeyText(labels[6]);
                }
                state = 0;
            }
        }
        // Cleared after every call, so keys pressed between calls are handled once and never
        // replayed.
        keysPressed = 0;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Redraws the whole screen for the current state from the positions computed by layout, then
     * draws the softkey labels along the bottom edge.
     */
    public final void paint(SDKGraphics g) {
        savedColor = g.getColor();
        drawBackground(g);
        g.setColor(savedColor);
        switch (state) {
            case 0: {
                // Example with arrowAnimMax 4: the offset runs 4, 3, 2, 1, 0, 4, and the arrows
                // move by half of it.
                --arrowOffset;
                if (arrowOffset < 0) {
                    arrowOffset = arrowAnimMax;
                }
                // The header band is drawn only when layout found room for it above the content.
                if (hasHeader) {
                    g.setColor(0xFF004D8F);
                    SDKUtils.setFont(fonts[TITLE_FONT]);
                    g.fillRect(0, 0, screenWidth, headerHeight);
                    g.setColor(savedColor);
                    SDKUtils.drawString(labels[9], screenWidth >> 1, 1, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP);
                }
                // With an image, each arrow is centred in the side margin: for a 176-pixel screen
                // and a 120-pixel image the margin is 56, a quarter of that is 14, and with
                // arrowSize 6 the left arrow starts at 11 and the right one at 165.
                if (image != null) {
                    g.drawImage(image, screenWidth >> 1, imageY, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP);
                    // Arrows appear only when there is more than one entry to move to.
                    if (gameIndexes.length > 1) {
                        drawUpArrow(g, (screenWidth - image.getWidth() >> 2) - (arrowSize >> 1), arrowY);
                        drawDownArrow(g, screenWidth - (screenWidth - image.getWidth() >> 2) + (arrowSize >> 1), arrowY);
                    }
                    SDKUtils.setFont(fonts[NORMAL_FONT]);
                    SDKUtils.drawWrappedString(bodyText, bodyLines, 1, bodyLines[0], screenWidth >> 1, bodyY, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP);
                } else {
                    SDKUtils.setFont(fonts[NORMAL_FONT]);
                    SDKUtils.drawString(titleText, screenWidth >> 1, imageY, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP);
                    SDKUtils.drawWrappedString(bodyText, bodyLines, 1, bodyLines[0], screenWidth >> 1, bodyY, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP);
                    if (gameIndexes.length > 1) {
                        drawUpArrow(g, 1, arrowY);
                        drawDownArrow(g, screenWidth - 1, arrowY);
                    }
                }
                if (showFirstButton) {
                    drawButton(g, button1Y, buttonWidth, labels[10], focusedButton == 0);
                }
                if (showSecondButton) {
                    drawButton(g, button2Y, buttonWidth, button2Text, focusedButton == 1);
                }
                break;
            }
            case 1: {
                SDKUtils.setFont(fonts[NORMAL_FONT]);
                // The message is centred vertically in the area above the softkeys, at
                // (screenHeight - softkeyHeight) / 2.
                SDKUtils.drawWrappedString(labels[4], state1Lines, 1, state1Lines[0], screenWidth >> 1, screenHeight - softkeyHeight >> 1, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_VCENTER);
                break;
            }
            case 2: {
                SDKUtils.setFont(fonts[NORMAL_FONT]);
                SDKUtils.drawWrappedString(labels[0], state2Lines, 1, state2Lines[0], screenWidth >> 1, screenHeight - softkeyHeight >> 1, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_VCENTER);
            }
        }
        // Softkey labels are bottom-anchored; adding the leading spacing places the text itself 2
        // pixels above the bottom edge.
        if (drawSoftKeys) {
            SDKUtils.setFont(fonts[SOFTKEY_FONT]);
            if (leftSoftkeyText != null) {
                SDKUtils.drawString(leftSoftkeyText, 2, screenHeight + SDKUtils.getLeadingSpacing() - 2, SDKUtils.ANCHOR_LEFT | SDKUtils.ANCHOR_BOTTOM);
            }
            if (rightSoftkeyText != null) {
                SDKUtils.drawString(rightSoftkeyText, screenWidth - 2, screenHeight + SDKUtils.getLeadingSpacing() - 2, SDKUtils.ANCHOR_RIGHT | SDKUtils.ANCHOR_BOTTOM);
            }
        }
    }

    /**
     * Stores the font array as given, without copying; the checks only log in debug builds. Each
     * slot must hold a font usable for the index constants above.
     */
    public final void setFonts(Object[] newFonts) {
        if (SDKConfig.getDebugEnabled()) {
            if (newFonts != null) {
                for (int i = 0; i < newFonts.length; ++i) {
                    if (newFonts[i] == null) {
                        SDKUtils.log("SDKMoreGames15setFonts:: invalid parameter. The fonts must NOT be null.", SDKUtils.ERRORLEVEL);
                        continue;
                    }
                    // An entry passes if it is an Object[] while bitmap or rectangle fonts are
                    // supported, or a Font while system fonts are supported; anything else is
                    // logged as a warning.
                    if ((!(newFonts[i] instanceof Object[])
                         || !SDKConfig.getBitmapFontSupport()
                         && !SDKConfig.getRectangleFontSupport())
                        && (!(newFonts[i] instanceof Font)
                            || !SDKConfig.getSystemFontSupport())) {
                        SDKUtils.log(new StringBuffer().append("SDKMoreGames15setFonts:: invalid parameter. One of the objects in the fonts array (index ").append(i).append(") does not appear to be a font").toString(), SDKUtils.WARNLEVEL);
                    }
                }
            } else {
                SDKUtils.log("SDKMoreGames15setFonts:: invalid parameter. The font array is NULL.", SDKUtils.ERRORLEVEL);
            }
        }
        fonts = newFonts;
    }

    /**
     * While active, keys are added to keysPressed for update. While inactive, with cheats enabled,
     * number keys drive the cheat sequence and any other key clears it.
     */
    public byte processKey(int key) {
        // Index of the first number key bit set in the key mask, or -1 if none
        byte keyIndex = -1;
        // Treats the ten bits starting at K_0 as the keys 0 to 9 and keeps the lowest one set.
        for (int i = 0; i < 10; ++i) {
            if ((key & K_0 << i) == 0) continue;
            keyIndex = (byte) i;
            break;
        }
        if (SDKConfig.getMoreGamesCheatsEnabled()) {
            // Cheat input is read only while the screen is inactive.
            if (!active) {
                if (keyIndex == -1) {
                    cheatKeys = 0;
                    cheatStep = 0;
                } else {
                    if (cheatStep == 0) {
                        // Storing digit plus one keeps key 0 distinct from an empty slot; the
                        // shift drops the oldest digit once four are held.
                        cheatKeys <<= 4;
                        cheatKeys |= keyIndex + 1;
                        // Each matched sequence either selects a cheat type and waits for its
                        // value digit, or, for type 4, activates at once and asks for a menu
                        // refresh.
                        if (cheatKeys == -26472) {
                            cheatType = 3;
                            cheatStep = 1;
                            return RESULT_OK;
                        }
                        if (cheatKeys == -26461) {
                            cheatValues[4] = 1;
                            cheatActive = true;
                            cheatKeys = 0;
                            if (SDKConfig.getDebugEnabled()) {
                                SDKUtils.log(new StringBuffer().append("SDKMoreGames15processKey::Activated cheat type=").append(4).toString(), SDKUtils.INFOLEVEL);
                            }
                            return RESULT_REFRESH_MENU;
                        }
                        if (cheatKeys == -26475) {
                            cheatType = 0;
                            cheatStep = 1;
                            return RESULT_OK;
                        }
                        if (cheatKeys == -26473) {
                            cheatType = 1;
                            cheatStep = 1;
                            return RESULT_OK;
                        }
                        if (cheatKeys == -26476) {
                            cheatType = 2;
                            cheatStep = 1;
                            return RESULT_OK;
                        }
                        return RESULT_OK;
                    }
                    // Value digits are range-checked per type: type 0 accepts 0 to 3, matching the
                    // cases in getProperty, types 1 and 2 accept 0 to 2, type 3 accepts any digit.
                    // An invalid digit still ends the sequence.
                    if (cheatStep == 1) {
                        boolean isValid = true;
                        if (cheatType == 0) {
                            isValid = keyIndex >= 0
                                && keyIndex <= 3;
                        } else if (cheatType == 2
                                   || cheatType == 1) {
                            isValid = keyIndex >= 0
                                && keyIndex <= 2;
                        }
                        if (isValid) {
                            cheatValues[cheatType] = keyIndex;
                            cheatActive = true;
                            if (SDKConfig.getDebugEnabled()) {
                                SDKUtils.log(new StringBuffer().append("SDKMoreGames15processKey::Activated cheat type=").append(cheatType).append(", value=").append(keyIndex).toString(), SDKUtils.INFOLEVEL);
                            }
                        }
                        cheatStep = 0;
                        cheatKeys = 0;
                        return RESULT_REFRESH_MENU;
                    }
                }
            } else {
                // Soft keys are swapped by reverseKey first, so update always sees the logical
                // left and right keys.
                keysPressed |= SDKMoreGames15.reverseKey(key);
                return RESULT_OK;
            }
        } else if (active) {
            keysPressed |= SDKMoreGames15.reverseKey(key);
        }
        return RESULT_OK;
    }

    /**
     * Parses the packed layout: byte 0 version (expected 0, checked only in debug), byte 1 item
     * count, then per item a length byte and its name bytes, then three blocks of itemCount shorts
     * for title, secondary button and body ids, then eleven label ids.
     */
    public final void setProductData(byte[] data) {
        int index;
        int i;
        if (SDKConfig.getDebugEnabled()
            && data[0] != 0) {
            SDKUtils.log(new StringBuffer().append("SDKMoreGames15setProductData::Binary format version for the moregames data is incorrect. expected=").append(0).append(", actual=").append(data[0]).toString(), SDKUtils.ERRORLEVEL);
        }
        // The index lands on 2, the first name length byte after the version and count.
        index = 1;
        ++index;
        byte itemCount = data[1];
        productNames = new String[itemCount];
        titleIds = new short[itemCount];
        secondaryButtonIds = new short[itemCount];
        bodyIds = new short[itemCount];
        for (int i2 = 0; i2 < itemCount; ++i2) {
            byte len = data[index++];
            // Names are decoded with the platform default encoding; a length byte limits a name to
            // 127 bytes.
            productNames[i2] = new String(data, index, len);
            index += len;
        }
        // One short block takes itemCount * 2 bytes, so for 3 items the title ids use bytes 0 to 5
        // past the names, the button ids 6 to 11 and the body ids 12 to 17.
        int buttonOffset = itemCount << 1;
        int bodyOffset = itemCount << 2;
        for (i = 0; i < itemCount; ++i) {
            titleIds[i] = SDKUtils.readShort(data, index);
            secondaryButtonIds[i] = SDKUtils.readShort(data, index + buttonOffset);
            bodyIds[i] = SDKUtils.readShort(data, index + bodyOffset);
            index += 2;
        }
        // The loop leaves the index at the end of the title block; adding two block sizes skips
        // the button and body blocks to reach the label ids.
        index += bodyOffset;
        for (i = 0; i < labels.length; ++i) {
            labelIds[i] = SDKUtils.readShort(data, index);
            index += 2;
        }
    }

    public final void setDrawSoftKeys(boolean status) {
        drawSoftKeys = status;
    }

    /**
     * May run initialize, which reads productNames and the MIDlet, so setProductData must come
     * first. Reports availability as a nonzero implType.
     */
    public boolean isAvailable() {
        if (gameIndexes == null
            || SDKConfig.getMoreGamesCheatsEnabled()
            && cheatActive) {
            initialize();
        }
        if (implType != 0) {
            return true;
        }
        return false;
    }

    /**
     * Sets the clip to the full screen and clears it to white; subclasses may draw their own
     * background instead.
     */
    protected void drawBackground(SDKGraphics g) {
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0xFFFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /**
     * Hook called just before the URL request; empty here.
     */
    protected void applicationWillExit() {
    }

    protected void setLeftSoftkeyText(SDKString newText) {
        leftSoftkeyText = newText;
    }

    protected void setRightSoftkeyText(SDKString newText) {
        rightSoftkeyText = newText;
    }

    /**
     * Overridable point where the chosen URL is handed to SDKUtils.platformRequest.
     */
    protected void platformRequestImpl(String url) {
        SDKUtils.platformRequest(url);
    }

    /**
     * Stacks the elements upward from the bottom edge (softkeys, 2-pixel margin, second button,
     * first button, body, image or title, header) and then spreads any leftover height. Needs
     * fonts to be set, and focusedButton decides which button font is measured.
     */
    private void layout() {
        // Buttons start at four fifths of the screen width and widen to fit a label plus 6 pixels
        // on each side and one line height for the focus dot.
        buttonWidth = (screenWidth << 2) / 5;
        int height = screenHeight;
        softkeyHeight = 0;
        if (drawSoftKeys) {
            SDKUtils.setFont(fonts[SOFTKEY_FONT]);
            softkeyHeight = SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing();
            height -= softkeyHeight;
        }
        height -= 2;
        // Each visible button takes a 5-pixel gap plus one line of its font.
        if (showSecondButton) {
            height -= 5;
            if (focusedButton == 1) {
                SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
            } else {
                SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
            }
            height -= SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing();
            button2Y = height;
            int width = SDKUtils.getStringSize(button2Text) + 6 + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + 6;
            if (width > buttonWidth) {
                buttonWidth = width;
            }
        }
        if (showFirstButton) {
            height -= 5;
            if (focusedButton == 0) {
                SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
            } else {
                SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
            }
            height -= SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing();
            button1Y = height;
            int width = SDKUtils.getStringSize(labels[10]) + 6 + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing()) + 6;
            if (width > buttonWidth) {
                buttonWidth = width;
            }
        }
        // With both buttons shown, an extra 2-pixel gap goes above the first button and its
        // position is moved up to match.
        if (showSecondButton
            && showFirstButton) {
            height -= 2;
            button1Y = height;
        }
        height -= 2;
        if (image != null) {
            SDKUtils.setFont(fonts[NORMAL_FONT]);
            // With an image, the body wraps at screenWidth - 2, and its height is line count times
            // line size minus one leading.
            bodyLines = SDKUtils.wrapString(bodyText, null, screenWidth - 2, (short) 124);
            height -= (bodyLines[0] * SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing());
            bodyY = height;
            height -= image.getHeight();
            imageY = height;
            arrowY = imageY + (image.getHeight() >> 1);
        } else {
            SDKUtils.setFont(fonts[NORMAL_FONT]);
            // Without an image, the body wrap width leaves half of arrowSpan for the arrows, and
            // one title line replaces the image height.
            bodyLines = SDKUtils.wrapString(bodyText, null, screenWidth - (arrowSpan >> 1), (short) 124);
            height -= bodyLines[0] * SDKUtils.getLineSize();
            bodyY = height;
            height -= SDKUtils.getLineSize();
            imageY = height;
            arrowY = imageY + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing() >> 1);
        }
        --height;
        SDKUtils.setFont(fonts[TITLE_FONT]);
        // The header is one line of the title font plus 1 pixel above and 1 below.
        headerHeight = SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing() + 1 + 1;
        if (height >= headerHeight) {
            hasHeader = true;
            height -= headerHeight;
        } else {
            hasHeader = false;
        }
        // Spread the remaining free space between the screen elements
        if (height > 0) {
            int imageShift = height * 3 / 10;
            int bodyShift = height >> 2;
            int button1Shift = height >> 2;
            imageY -= height - imageShift;
            arrowY -= height - imageShift;
            bodyY -= height - imageShift - bodyShift;
            button1Y -= height - imageShift - bodyShift - button1Shift;
            button2Y -= height - imageShift - bodyShift - button1Shift;
        }
    }

    /**
     * Maps MG_Impl to implType, then reads the comma-separated MG_PRODUCTS list in two passes: the
     * first counts usable names, the second fills gameIndexes, buyUris and catUris.
     */
    void initialize() {
        midlet = (SDKMIDlet) SDKUtils.midlet;
        if (SDKConfig.getDebugEnabled()
            && midlet == null) {
            SDKUtils.log("SDKMoreGames15initialize::called before the midlet is set. Aborting...", SDKUtils.ERRORLEVEL);
        }
        // Without a recognised implementation it returns before touching gameIndexes, so while
        // that is still null every isAvailable call runs this again.
        String impl = getProperty("MG_Impl");
        if (impl == null) {
            implType = 0;
            return;
        }
        String implLower = impl.toLowerCase();
        if (implLower.equals("static")) {
            implType = 1;
        } else {
            if (implLower.equals("wap")) {
                implType = 2;
            } else if (implLower.equals("wapstatic")) {
                implType = 3;
            } else {
                implType = 0;
                return;
            }
        }
        String productsProp = getProperty("MG_PRODUCTS");
        if (productsProp == null
            || productsProp.length() == 0) {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKMoreGames15initialize::MG_PRODUCTS property in the JAD file is not set or could not be read. More Games will be disabled.", SDKUtils.WARNLEVEL);
            }
            implType = 0;
            return;
        }
        // First pass: a piece counts if it is "LOG" or matches a product name. A continue in a
        // do-while jumps to the condition, which ends the loop after the last piece. "A,LOG,B"
        // with only A known counts 2.
        int i = 0;
        int indexPrev = -1;
        do {
            String productName = null;
            int indexCurrent = productsProp.indexOf(',', indexPrev + 1);
            productName = indexCurrent == -1 ? productsProp.substring(indexPrev + 1) : productsProp.substring(indexPrev + 1, indexCurrent);
            indexPrev = indexCurrent;
            if (!productName.equals("LOG")) {
                boolean isValid = false;
                for (int j = 0; j < productNames.length; ++j) {
                    if (!productNames[j].equals(productName)) continue;
                    isValid = true;
                    break;
                }
                if (!isValid) continue;
                ++i;
                continue;
            }
            ++i;
        } while (indexPrev != -1);
        // With no usable pieces the screen is disabled, yet empty arrays are still built below.
        if (i == 0) {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKMoreGames15initialize::Found no valid advertised items in the JAD (MG_PRODUCTS property). More Games will be disabled.", SDKUtils.WARNLEVEL);
            }
            implType = 0;
        }
        if (SDKConfig.getDebugEnabled()) {
            SDKUtils.log(new StringBuffer().append("SDKMoreGames15initialize::Found ").append(i).append(" advertised items").toString(), SDKUtils.INFOLEVEL);
        }
        gameIndexes = new int[i];
        buyUris = new String[gameIndexes.length];
        catUris = new String[gameIndexes.length];
        indexPrev = -1;
        // Second pass: an unknown name steps i back so its slot is reused by the next piece. With
        // "A,X,B" and X unknown, A fills slot 0 and B fills slot 1. Pieces after the last filled
        // slot are not read.
        for (i = 0; i < gameIndexes.length; ++i) {
            String productName = null;
            int indexCurrent = productsProp.indexOf(',', indexPrev + 1);
            productName = indexCurrent == -1 ? productsProp.substring(indexPrev + 1) : productsProp.substring(indexPrev + 1, indexCurrent);
            indexPrev = indexCurrent;
            if (!productName.equals("LOG")) {
                // -2 marks a name not yet matched; it is always replaced or the slot is reused, so
                // no -2 is left in the finished list.
                gameIndexes[i] = -2;
                buyUris[i] = null;
                catUris[i] = null;
                for (int j = 0; j < productNames.length; ++j) {
                    if (!productNames[j].equals(productName)) continue;
                    gameIndexes[i] = j;
                    buyUris[i] = getProperty(new StringBuffer().append("MG_BUYURI_").append(productName).toString());
                    catUris[i] = getProperty(new StringBuffer().append("MG_CATURI_").append(productName).toString());
                    if (buyUris[i] != null) {
                        buyUris[i] = buyUris[i].trim();
                    }
                    if (catUris[i] != null) {
                        catUris[i] = catUris[i].trim();
                    }
                    if (SDKConfig.getDebugEnabled()) {
                        SDKUtils.log(new StringBuffer().append("SDKMoreGames15initialize::Found Game ").append(productName).append(". CATURI=").append(catUris[i]).append(" BUYURI=").append(buyUris[i]).toString(), SDKUtils.INFOLEVEL);
                    }
                    break;
                }
                if (gameIndexes[i] == -2) {
                    if (SDKConfig.getDebugEnabled()) {
                        SDKUtils.log(new StringBuffer().append("SDKMoreGames15initialize::Game '").append(productName).append("' mentioned in the JAD (MG_PRODUCTS property) does not exist. Ignoring...").toString(), SDKUtils.WARNLEVEL);
                    }
                    --i;
                    continue;
                }
                continue;
            }
            // The generic entry has no buy URI; its catalogue URI comes from MG_CATURI_LOG.
            gameIndexes[i] = -1;
            buyUris[i] = null;
            if ((catUris[i] = getProperty("MG_CATURI_LOG")) != null) {
                catUris[i] = catUris[i].trim();
            }
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log(new StringBuffer().append("SDKMoreGames15initialize::Found Generic Category. CATURI=").append(catUris[i]).toString(), SDKUtils.INFOLEVEL);
            }
        }
    }

    /**
     * Reads a descriptor property from the MIDlet; when a cheat is active, some keys are answered
     * from cheatValues instead.
     */
    String getProperty(String key) {
        if (SDKConfig.getMoreGamesCheatsEnabled()) {
            // Active cheats override the JAD properties
            if (cheatActive) {
                // Value 2 of cheat 1 hides every catalogue URI and value 2 of cheat 2 hides every
                // buy URI; other values fall through to the real property.
                if (key.startsWith("MG_CATURI_")) {
                    if (cheatValues[1] == 2) {
                        return null;
                    }
                } else if (key.startsWith("MG_BUYURI_")
                    && cheatValues[2] == 2) {
                    return null;
                }
                // Cheat 0 forces the implementation; "off" is not matched in initialize, so it
                // yields implType 0. An unset value reads the real property.
                if (key.equals("MG_Impl")) {
                    switch (cheatValues[0]) {
                        case 0: {
                            return "off";
                        }
                        case 1: {
                            return "static";
                        }
                        case 2: {
                            return "wap";
                        }
                        case 3: {
                            return "wapstatic";
                        }
                    }
                }
                // Cheat 3 with 0 returns an empty list, which disables the screen; with n it cuts
                // the list at the nth comma. "A,B,C,D" with 2 becomes "A,B", while a list with
                // fewer than n commas is kept whole.
                if (key.equals("MG_PRODUCTS")) {
                    String value = midlet.getAppProperty(key);
                    if (value == null) {
                        return null;
                    }
                    if (cheatValues[3] == 0) {
                        return "";
                    }
                    value = value.trim();
                    if (cheatValues[3] != -1) {
                        int indexPrev = -1;
                        int indexCurrent = -1;
                        int i = 0;
                        while (i < cheatValues[3]) {
                            indexCurrent = value.indexOf(',', indexPrev + 1);
                            if (indexCurrent == -1) break;
                            indexPrev = indexCurrent;
                            ++i;
                        }
                        if (indexCurrent != -1) {
                            value = value.substring(0, indexCurrent);
                        }
                    }
                    // Cheat 4 moves the first entry to the end: "A,B,C" becomes "B,C,A"; a single
                    // entry is returned unchanged.
                    if (cheatValues[4] != -1) {
                        int firstIndex = value.indexOf(',', 0);
                        if (firstIndex == -1) {
                            return value;
                        }
                        value = new StringBuffer().append(value.substring(firstIndex + 1)).append(',').append(value.substring(0, firstIndex)).toString();
                    }
                    return value;
                }
            }
            return midlet.getAppProperty(key);
        }
        return midlet.getAppProperty(key);
    }

    /**
     * Swaps the two soft keys when the device reverses them; only a key value equal to K_LSK or
     * K_RSK alone is swapped, combined masks pass through unchanged.
     */
    static int reverseKey(int key) {
        if (SDKAutoConstants.getReversedSoftkeys()) {
            if (key == K_LSK) {
                key = K_RSK;
            } else if (key == K_RSK) {
                key = K_LSK;
            }
        }
        return key;
    }

    /**
     * Loads the entry at position index, decides per implType which buttons show and which has
     * focus, sets the browse softkeys and relays out, since text and image sizes change per entry.
     */
    void selectGame(int index) {
        selectedGame = gameIndexes[index];
        if (selectedGame != -1) {
            image = getImage(productNames[selectedGame]);
            bodyText = SDKUtils.getString(bodyIds[selectedGame], null);
            button2Text = SDKUtils.getString(secondaryButtonIds[selectedGame], null);
            titleText = SDKUtils.getString(titleIds[selectedGame], null);
            switch (implType) {
                // The static implementation shows only the second button.
                case 1: {
                    showFirstButton = false;
                    showSecondButton = true;
                    focusedButton = 1;
                    break;
                }
                // The wap implementation shows a button for each non-empty URI; with neither,
                // focus becomes 2 and selecting does nothing.
                case 2: {
                    showFirstButton = buyUris[index] != null
                        && buyUris[index].compareTo("") != 0;
                    showSecondButton = catUris[index] != null
                        && catUris[index].compareTo("") != 0;
                    if (showFirstButton) {
                        focusedButton = 0;
                        break;
                    }
                    if (showSecondButton) {
                        focusedButton = 1;
                        break;
                    }
                    focusedButton = 2;
                    break;
                }
                // wapstatic always shows the second button, and adds the buy button only when a
                // buy URI exists.
                case 3: {
                    showSecondButton = true;
                    if (buyUris[index] != null
                        && buyUris[index].compareTo("") != 0) {
                        showFirstButton = true;
                        focusedButton = 0;
                        break;
                    }
                    showFirstButton = false;
                    focusedButton = 1;
                }
            }
        } else {
            // The generic entry uses label texts and the "LOG" image, and hides its button only
            // under wap without a catalogue URI.
            image = getImage("LOG");
            bodyText = labels[1];
            button2Text = labels[2];
            titleText = labels[3];
            showFirstButton = false;
            if (implType == 2
                && (catUris[index] == null
                    || catUris[index].compareTo("") == 0)) {
                showSecondButton = false;
                focusedButton = 2;
            } else {
                showSecondButton = true;
                focusedButton = 1;
            }
        }
        // The action softkey label is cleared when nothing can be selected; reversed devices put
        // it on the right.
        if (SDKAutoConstants.getReversedSoftkeys()) {
            if (focusedButton != 2) {
                setRightSoftkeyText(labels[5]);
            } else {
                setRightSoftkeyText(null);
            }
            setLeftSoftkeyText(labels[6]);
        } else {
            if (focusedButton != 2) {
                setLeftSoftkeyText(labels[5]);
            } else {
                setLeftSoftkeyText(null);
            }
            setRightSoftkeyText(labels[6]);
        }
        layout();
    }

    /**
     * Fills a triangle whose point is at baseX and which widens rightward to arrowSize on each
     * side of y, shifted right by half the animation offset, then outlines it in a lighter color.
     */
    void drawUpArrow(SDKGraphics g, int baseX, int y) {
        baseX += arrowOffset >> 1;
        g.setColor(0xFF004D8F);
        for (int i = 0; i <= arrowSize; ++i) {
            g.drawLine(baseX + i, y - i, baseX + i, y + i);
        }
        g.setColor(0xFF6F9DC7);
        g.drawLine(baseX, y, baseX + arrowSize, y - arrowSize);
        g.drawLine(baseX, y, baseX + arrowSize, y + arrowSize);
        g.drawLine(baseX + arrowSize, y - arrowSize, baseX + arrowSize, y + arrowSize);
        g.setColor(savedColor);
    }

    /**
     * Mirror of drawUpArrow: the point is at baseX and the triangle widens leftward, shifted left
     * by half the animation offset.
     */
    void drawDownArrow(SDKGraphics g, int baseX, int y) {
        baseX -= arrowOffset >> 1;
        g.setColor(0xFF004D8F);
        for (int i = 0; i <= arrowSize; ++i) {
            g.drawLine(baseX - i, y - i, baseX - i, y + i);
        }
        g.setColor(0xFF6F9DC7);
        g.drawLine(baseX, y, baseX - arrowSize, y - arrowSize);
        g.drawLine(baseX, y, baseX - arrowSize, y + arrowSize);
        g.drawLine(baseX - arrowSize, y - arrowSize, baseX - arrowSize, y + arrowSize);
        g.setColor(savedColor);
    }

    /**
     * Draws a centred button one font line plus 5 pixels high. The black fill one pixel wider and
     * taller than the blue fill forms a shadow, and light top and left lines form a highlight.
     */
    void drawButton(SDKGraphics g, int y, int width, SDKString text, boolean focused) {
        boolean needDot = false;
        if (focused) {
            SDKUtils.setFont(fonts[SELECTED_BUTTON_FONT]);
            // Same font for both states: mark the focused button with a dot
            if (fonts[SELECTED_BUTTON_FONT] == fonts[UNSELECTED_BUTTON_FONT]) {
                needDot = true;
            }
        } else {
            SDKUtils.setFont(fonts[UNSELECTED_BUTTON_FONT]);
        }
        int height = SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing() + 3 + 2;
        int x = screenWidth - width >> 1;
        g.setColor(0xFF000000);
        g.fillRect(x, y, width, height);
        g.setColor(0xFF004D8F);
        g.fillRect(x, y, width - 1, height - 1);
        g.setColor(0xFF6F9DC7);
        g.drawLine(x + 1, y + 1, x + width - 2, y + 1);
        g.drawLine(x + 1, y + 1, x + 1, y + height - 3);
        if (needDot) {
            g.setColor(0xFFFFFFFF);
            // The dot is a small left-pointing white triangle near the button's left edge, half a
            // line high, vertically centred.
            int dotX = x + (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing() >> 1) + 3;
            int dotY = y + (height >> 1);
            int dotSize = (SDKUtils.getLineSize() - SDKUtils.getLeadingSpacing() >> 1) - 1;
            for (int i = 0; i <= dotSize; ++i) {
                g.drawLine(dotX - i, dotY - i, dotX - i, dotY + i);
            }
        }
        g.setColor(savedColor);
        SDKUtils.drawString(text, screenWidth >> 1, y + 2, SDKUtils.ANCHOR_TOP | SDKUtils.ANCHOR_HCENTER);
    }

    /**
     * Pointer events have no effect; all navigation goes through processKey.
     */
    public final void pointerPressed(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
    }

    public final void pointerDragged(int x, int y) {
    }
}
