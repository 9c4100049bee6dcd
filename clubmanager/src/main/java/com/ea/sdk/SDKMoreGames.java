package com.ea.sdk;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * Every public and protected method branches on SDKConfig.getSDKMoreGamesVersionIs15(). True runs
 * the code in this class; false forwards the call to delegate. The delegate is created only in the
 * false case, so the flag must give the same answer for the whole life of the object.
 */
public class SDKMoreGames implements SDKKeys
{
    // implementation used when the 1.5 version is disabled
    private SDKMoreGames15      delegate;

    // more games text fonts
    public static final int     NORMAL_FONT                   = 0x0000;
    public static final int     UNSELECTED_BUTTON_FONT        = 0x0001;
    public static final int     SELECTED_BUTTON_FONT          = 0x0002;
    public static final int     SOFTKEY_FONT                  = 0x0003;
    public static final int     TITLE_FONT                    = 0x0004;
    public static final int     FONT_COUNT                    = 0x0005;

    // more games advertising contexts
    public static final String CONTEXT_MAIN_MENU              = "mnu";
    public static final String CONTEXT_END_GAME               = "end";
    public static final String CONTEXT_HALF_TIME              = "hlf";

    // ranges available to the arrows animation
    private static final byte  ARROW_ANIM_MAX                 = SDKConfig.getMoreGamesArrowAnimMax();
    private static final byte  ARROW_SIZE                     = SDKConfig.getMoreGamesArrowSize();
    /**
     * The horizontal room one arrow needs: its size plus its largest animation offset. layout()
     * reserves half of it when no logo is shown.
     */
    private static final byte  ARROW_SPAN                     = (byte)(0 + ARROW_SIZE + ARROW_ANIM_MAX);

    // cheat info entered through key sequences
    private static final byte[] cheatValues                   = new byte[5];
    /**
     * cheatValues is indexed by cheat type: 0 MG_Impl, 1 MG_CATURI, 2 MG_BUYURI, 3 MG_PRODUCTS
     * count, 4 MG_PRODUCTS rotation. -1 means not set. Both fields are static and shared by all
     * instances. Nothing here sets this flag back to false, so after the first cheat every
     * isAvailable() and reset() rebuilds the product list.
     */
    private static boolean     cheatActivated                = false;
    private short              cheatKeyCode                  = 0;
    private int                cheatState                    = 0;
    private int                cheatType                     = -1;

    // current pressed keys
    private int                 pendingKeys                   = 0;

    // softkeys
    private boolean             drawSoftKeys                   = true;
    private SDKString           leftSoftkeyText               = null;
    private SDKString           rightSoftkeyText              = null;

    // more games user data
    private MIDlet              midlet                        = null;
    private Object[]            fonts                         = null;
    private boolean             active                        = false;
    private SDKImage            logoImage                     = null;
    private int                 productIndex                  = 0;
    private int                 currentProduct                = 0;
    private String              clickUrl                      = null;
    private int                 buttonMode                    = 0; // 0=BUY, 1=CATEGORY, 2=NONE

    // more games advertising data
    private boolean             showBuyButton                 = true;
    private boolean             showCatButton                 = true;

    // product data
    private String[]            productIds                    = null;
    private short[]             titleIds                      = null;
    private short[]             catButtonIds                  = null;
    private short[]             descriptionIds                = null;
    private int[]               productRefs                   = null;
    private String[]            buyUris                       = null;
    private String[]            catUris                       = null;
    private int                 implType                      = 0; // 0=OFF,
                                                                   // 1=STATIC,
                                                                   // 2=WAP,
                                                                   // 3=WAPSTATIC

    // more games machine state
    private int                 state                         = 0; // 0=BROWSING,
                                                                   // 1=CONFIRM
                                                                   // 2=ERROR

    // text wrapping info
    private boolean             titleBarVisible               = false;
    private short[]             wrappedMessage                = null;
    private short[]             wrappedPrompt                 = null;
    private short[]             wrappedDescription            = null;

    // displayed text for the selected product
    private SDKString           descriptionText               = null;
    private SDKString           titleText                     = null;
    private SDKString           catButtonText                 = null;

    // layout data
    private int                 titleBarHeight                = 0;
    private int                 buttonWidth                   = 0;
    /**
     * Counts down by one on each browsing-state paint and wraps to ARROW_ANIM_MAX, so one cycle
     * lasts ARROW_ANIM_MAX + 1 painted frames. The arrows shift by half its value, in pixels.
     */
    private int                 arrowFrame                    = SDKMoreGames.ARROW_ANIM_MAX;
    private int                 logoY                         = 0;
    private int                 arrowY                        = 0;
    private int                 descriptionY                  = 0;
    private int                 buyButtonY                    = 0;
    private int                 catButtonY                    = 0;
    private int                 bottomBarHeight               = 0;

    // strings
    private short[]             stringIds                     = new short[11];
    /**
     * stringIds and strings are filled index by index from setProductData() and reset(). Their
     * roles, from how they are used: 0 the error message; 1, 2 and 3 the description, button and
     * title of the LOG entry; 4 the confirm prompt; 5 the softkey over the activate key; 6 the
     * softkey over the back key; 7 and 8 the confirm-dialog softkeys over confirm and cancel; 9
     * the title bar; 10 the buy button.
     */
    private SDKString[]         strings                       = new SDKString[11];

    // copy of screen size
    private int                 screenHeight                  = -1;
    private int                 screenWidth                   = -1;

    // Flags for result value returned from processKey()
    public static final byte    RESULT_OK                     = 0;    // Result
                                                                      // of a
                                                                      // normal
                                                                      // key
                                                                      // flow
    public static final byte    RESULT_REFRESH_MENU           = 1;    // The
                                                                      // menu
                                                                      // should
                                                                      // be
                                                                      // refreshed
    // cache color for temporary changes
    private int                 savedColor                    = 0;

    // ====================================================================
    // Name: constructor
    //
    //      int width: the screen width in pixels
    //      int height: the screen height in pixels
    // ====================================================================
    public SDKMoreGames( int width, int height )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // check for valid screen size
            if( SDKConfig.getDebugEnabled() == true )
            {
                if( width <= 0 || height <= 0 )
                    SDKUtils.log( "SDKMoreGames::constructor was called with zero or negative screen size. Aborting...",
                        SDKUtils.ERRORLEVEL );
            }

            screenWidth = width;
            screenHeight = height;

            // zero out cheat flags if cheats enabled
            if( SDKConfig.getMoreGamesCheatsEnabled() == true )
            {
                // Sets every cheat to -1 (not set). cheatValues is static, so each new instance
                // wipes earlier cheats, while cheatActivated keeps its value.
                for( int i = 0; i < cheatValues.length; i++ )
                    cheatValues[ i ] = -1;
            }
        }
        else
        {
            // The anonymous subclass routes the delegate's image requests back through this
            // object's getImage(). A subclass that overrides getImage() therefore supplies images
            // in both modes.
            delegate = new SDKMoreGames15( width, height )
            {
                public SDKImage getImage( String productId )
                {
                    return SDKMoreGames.this.getImage( productId );
                }
            };
        }
    }

    // ====================================================================
    // Name: getImage
    // ====================================================================
    public SDKImage getImage( String productId )
    {
        // Hook for subclasses. A null image makes the product screen use the text title and arrows
        // at the screen edges instead of a logo.
        return null;
    }

    // ====================================================================
    // Name: setScreenSize
    //
    // Make the class aware of a new screen size. The new layout is
    // calculated only if the active flag is true and the new size is
    // different than the old one.
    //
    //      int width: the screen width in pixels
    //      int height: the screen height in pixels
    // ====================================================================
    public final void setScreenSize( int width, int height )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // check for valid screen size
            if( SDKConfig.getDebugEnabled() == true )
            {
                if( width <= 0 || height <= 0 )
                    SDKUtils.log( "SDKMoreGamessetScreenSize:: was called with zero or negative screen size. Aborting...",
                        SDKUtils.ERRORLEVEL );
            }

            boolean globalLayout;

            // An unchanged size needs no new layout. A new size while inactive is only stored; it
            // takes effect at the next reset(), which lays out through selectProduct().
            if( width == screenWidth && height == screenHeight )
                globalLayout = false;
            else
                globalLayout = true;

            screenWidth = width;
            screenHeight = height;

            // re-layout the screen if the class is active and the screen size
            // changed
            if( active == true && globalLayout == true )
                layout();
        }
        else
        {
            delegate.setScreenSize( width, height );
        }
    }

    // ====================================================================
    // Name: reset
    // ====================================================================
    public void reset()
    {
        // Preconditions, which are only logged when debug is enabled: setProductData(),
        // setFonts(), and an isAvailable() that returned true. The product list must not be empty,
        // since selectProduct(0) reads productRefs[0]. Strings are loaded before selectProduct(0)
        // because the LOG entry and the softkeys read them.
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            if( SDKConfig.getDebugEnabled() == true )
            {
                if( titleIds == null || catButtonIds == null
                    || descriptionIds == null )
                {
                    SDKUtils.log( "SDKMoreGamesreset:: was called before seting the product data. Aborting...",
                        SDKUtils.ERRORLEVEL );
                }

                if( isAvailable() == false )
                {
                    SDKUtils
                        .log( "SDKMoreGamesreset:: was called even though MoreGames is unavailable. Aborting...",
                            SDKUtils.ERRORLEVEL );
                }

                if( fonts == null )
                {
                    SDKUtils.log( "SDKMoreGamesreset:: was called before the fonts were set. Aborting...",
                        SDKUtils.ERRORLEVEL );
                }
            }

            // populate the products if not populated already or if a cheat
            // changed the JAD properties since we first initialized them
            if( productRefs == null ||
                ( SDKConfig.getMoreGamesCheatsEnabled() == true && cheatActivated == true ) )
            {
                initProducts();
            }

            // populate strings
            for( int i = 0; i < strings.length; i++ )
                strings[ i ] = SDKUtils.getString( stringIds[ i ], null );

            // reset loader parameters
            productIndex = 0;

            // start browsing from the first product
            active = true;
            state = 0;
            selectProduct( 0 );

            // wrap referral strings
            SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );

            // wrapString returns a short array whose element 0 is the wrapped line count, as
            // paint() and layout() read it. Both texts wrap 5 px inside each screen edge.
            wrappedMessage = SDKUtils.wrapString( strings[ 0 ], null,
                screenWidth - 10, ( short )124 );
            wrappedPrompt = SDKUtils.wrapString( strings[ 4 ],
                null, screenWidth - 10, ( short )124 );
        }
    }

    // ====================================================================
    // Name: reset
    //
    //      String eventType: the More Games advertising context
    // ====================================================================
    public void reset( String eventType )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {}
        else
        {
            delegate.reset();
        }
    }

    // ====================================================================
    // Name: update
    // ====================================================================
    public final void update()
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == false )
        {
            delegate.update();
            return;
        }

        // One update handles at most one action. The else-if chain gives priority to left, then
        // right, up/down, back and activate. pendingKeys is cleared at the end whether or not a
        // key was used.
        switch( state )
        {
        case 0: // product browsing
            // previous product
            if( ( pendingKeys & ( K_LEFT | K_4 ) ) != 0 && productRefs.length > 0 )
            {
                productIndex--;

                // Wraps from the first entry to the last: with three entries, index 0 becomes 2.
                // Moving right, (2 + 1) % 3 returns to 0.
                if( productIndex < 0 )
                    productIndex = productRefs.length - 1;

                currentProduct = productRefs[ productIndex ];

                selectProduct( productIndex );
            }

            // next product
            else if( ( pendingKeys & ( K_RIGHT | K_6 ) ) != 0 && productRefs.length > 0 )
            {
                productIndex++;
                productIndex %= productRefs.length;
                currentProduct = productRefs[ productIndex ];

                selectProduct( productIndex );
            }

            // changes the highlighted button if both buttons are present
            else if( ( pendingKeys & ( K_UP | K_2 | K_DOWN | K_8 ) ) != 0 && productRefs.length > 0 &&
                showBuyButton == true && showCatButton == true )
            {
                if( buttonMode == 1 )
                    buttonMode = 0;
                else
                    buttonMode = 1;
            }
            // returns back to the previous screen
            else if( ( pendingKeys & ( K_RSK | K_BACK ) ) != 0 )
            {
                // Leaving is signalled only by isActive() turning false. The next reset() starts
                // again at the first product.
                active = false;
            }
            // activate the highlighted button
            else if( ( pendingKeys & ( K_LSK | K_CENTER | K_5 ) ) != 0 )
            {
                // With buttonMode 2 neither branch runs, so the activate key does nothing when no
                // button is shown.
                if( buttonMode == 0 )
                {
                    clickUrl = buyUris[ productIndex ];

                    // select the dialog text
                    if( SDKAutoConstants.getReversedSoftkeys() == true )
                    {
                        setLeftSoftkeyText( strings[ 8 ] );
                        setRightSoftkeyText( strings[ 7 ] );
                    }
                    else
                    {
                        setLeftSoftkeyText( strings[ 7 ] );
                        setRightSoftkeyText( strings[ 8 ] );
                    }

                    state = 1;
                }
                else if( buttonMode == 1 )
                {
                    // STATIC never opens a URI, and WAPSTATIC opens one only when a non-empty
                    // category URI exists. Otherwise the error screen is shown with a single back
                    // softkey.
                    if( implType == 1 ||
                        ( implType == 3 && ( catUris[ productIndex ] == null || ( catUris[ productIndex ].compareTo( "" ) == 0 ) ) ) )
                    {
                        // error setup
                        if( SDKAutoConstants.getReversedSoftkeys() == true )
                        {
                            setLeftSoftkeyText( strings[ 6 ] );
                            setRightSoftkeyText( null );
                        }
                        else
                        {
                            setLeftSoftkeyText( null );
                            setRightSoftkeyText( strings[ 6 ] );
                        }

                        state = 2;
                    }
                    else
                    {
                        if( SDKAutoConstants.getReversedSoftkeys() == true )
                        {
                            setLeftSoftkeyText( strings[ 8 ] );
                            setRightSoftkeyText( strings[ 7 ] );
                        }
                        else
                        {
                            setLeftSoftkeyText( strings[ 7 ] );
                            setRightSoftkeyText( strings[ 8 ] );
                        }

                        clickUrl = catUris[ productIndex ];

                        state = 1;
                    }
                }
            }
            break;
        // K_LSK is already remapped by mapKey(), so confirming follows the key under strings[7].
        // Unlike browsing, centre and 5 do not confirm. On confirm, applicationWillExit() runs
        // before platformRequestImpl(); both are protected hooks, and the former does nothing in
        // this mode.
        case 1: // the platform request dialog

            // cancel
            if( ( pendingKeys & ( K_RSK | K_BACK ) ) != 0 )
            {
                // revert to the product screen and its softkeys
                if( SDKAutoConstants.getReversedSoftkeys() == true )
                {
                    setLeftSoftkeyText( strings[ 6 ] );
                    setRightSoftkeyText( strings[ 5 ] );
                }
                else
                {
                    setLeftSoftkeyText( strings[ 5 ] );
                    setRightSoftkeyText( strings[ 6 ] );
                }

                state = 0;

            }
            // confirm
            else if( ( pendingKeys & K_LSK ) != 0 )
            {
                // exit the midlet
                applicationWillExit();

                // invoke the wap browser
                platformRequestImpl( clickUrl );
            }
            break;

        case 2: // platform request not possible
            // cancel
            if( ( pendingKeys & ( K_RSK | K_BACK ) ) != 0 )
            {
                // revert to the product screen and its softkeys
                if( SDKAutoConstants.getReversedSoftkeys() == true )
                {
                    setLeftSoftkeyText( strings[ 6 ] );
                    setRightSoftkeyText( strings[ 5 ] );
                }
                else
                {
                    setLeftSoftkeyText( strings[ 5 ] );
                    setRightSoftkeyText( strings[ 6 ] );
                }

                state = 0;
            }
            break;
        }

        // reset the key input FINALLY
        pendingKeys = 0;
    }

    // ====================================================================
    // Name: isActive
    //
    // Retrieve the stored active flag.
    // ====================================================================
    public final boolean isActive()
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            return active;
        }

        return delegate.isActive();
    }

    // ====================================================================
    // Name: paint
    // ====================================================================
    public final void paint( SDKGraphics g )
    {
        // savedColor holds the caller's colour. The title bar, arrows and buttons set it back
        // after drawing in their own colours, and the softkeys are drawn in it.
        if( SDKConfig.getSDKMoreGamesVersionIs15() == false )
        {
            delegate.paint( g );
            return;
        }

        // grab the original color
        savedColor = g.getColor();

        // draw backgrounds
        drawBackground( g );

        // clear the color
        g.setColor( savedColor );

        switch( state )
        {
        case 0: // product browsing

            // cycle the arrows animation
            arrowFrame--;

            if( arrowFrame < 0 )
                arrowFrame = SDKMoreGames.ARROW_ANIM_MAX;

            // draw the title bar
            if( titleBarVisible == true )
            {
                // draw the background FIRST..
                g.setColor( 0xFF004D8F );
                SDKUtils.setFont( fonts[ SDKMoreGames.TITLE_FONT ] );

                g.fillRect( 0, 0, screenWidth, titleBarHeight );

                // then the text
                g.setColor( savedColor );
                SDKUtils.drawString( strings[ 9 ],
                    ( screenWidth >> 1 ), 1, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP );
            }

            // render the logo and the arrows
            if( logoImage != null )
            {
                g.drawImage( logoImage, screenWidth >> 1, logoY, SDKUtils.ANCHOR_HCENTER
                    | SDKUtils.ANCHOR_TOP );

                if( productRefs.length > 1 )
                {
                    // The arrows sit in the middle of each side margin. A 176 px screen and a 96
                    // px logo leave 40 px per side, so the centre is at 20. The previous arrow,
                    // which extends ARROW_SIZE to the right of its tip, starts at 20 -
                    // ARROW_SIZE/2.
                    drawPrevArrow( g, ( ( screenWidth -
                        logoImage.getWidth() ) >> 2 ) -
                        ( ARROW_SIZE >> 1 ), arrowY );

                    drawNextArrow( g, screenWidth -
                        ( ( screenWidth - logoImage.getWidth() ) >> 2 ) +
                        ( ARROW_SIZE >> 1 ), arrowY );
                }

                SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );
                // wrappedDescription comes from layout(), which selectProduct() runs, so paint()
                // must not come before reset().
                SDKUtils.drawWrappedString( descriptionText,
                    wrappedDescription,
                    1, wrappedDescription[ 0 ], screenWidth >> 1,
                    descriptionY,
                    SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP );
            }
            else
            {
                // use the static title instead
                SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );
                SDKUtils.drawString( titleText,
                    screenWidth >> 1, logoY, SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP );

                // draw the description
                SDKUtils.drawWrappedString( descriptionText,
                    wrappedDescription,
                    1, wrappedDescription[ 0 ], screenWidth >> 1,
                    descriptionY,
                    SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_TOP );

                // draw the arrows
                if( productRefs.length > 1 )
                {
                    drawPrevArrow( g, 1, arrowY );
                    drawNextArrow( g, screenWidth - 1, arrowY );
                }
            }

            // now draw the buttons in ORDER of appearance
            if( showBuyButton == true )
            {
                drawButton( g, buyButtonY,
                    buttonWidth, strings[ 10 ],
                    ( buttonMode == 0 ) );
            }

            if( showCatButton == true )
            {
                drawButton( g, catButtonY,
                    buttonWidth, catButtonText, ( buttonMode == 1 ) );
            }

            break;
        case 1: // platform request confirmation dialog
            SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );

            SDKUtils.drawWrappedString( strings[ 4 ],
                wrappedPrompt, 1, wrappedPrompt[ 0 ], screenWidth >> 1,
                ( screenHeight - bottomBarHeight ) >> 1,
                SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_VCENTER );
            break;

        case 2: // platform request not possible
            SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );

            SDKUtils.drawWrappedString( strings[ 0 ],
                wrappedMessage,
                1,
                wrappedMessage[ 0 ], screenWidth >> 1,
                ( screenHeight - bottomBarHeight ) >> 1,
                SDKUtils.ANCHOR_HCENTER | SDKUtils.ANCHOR_VCENTER );
            break;

        default:
            break;
        }

        // drawing the softkeys FINALLY!!
        if( drawSoftKeys == true )
        {
            SDKUtils.setFont( fonts[ SDKMoreGames.SOFTKEY_FONT ] );

            if( leftSoftkeyText != null )
            {
                // Bottom-anchored text is pushed down by the font's leading, so the blank space
                // under the glyphs falls off-screen and the text sits 2 px above the bottom edge.
                SDKUtils.drawString( leftSoftkeyText, 2, screenHeight +
                    SDKUtils.getLeadingSpacing() - 2, SDKUtils.ANCHOR_LEFT
                    | SDKUtils.ANCHOR_BOTTOM );
            }

            if( rightSoftkeyText != null )
            {
                SDKUtils.drawString( rightSoftkeyText, screenWidth - 2,
                    screenHeight +
                        SDKUtils.getLeadingSpacing() - 2, SDKUtils.ANCHOR_RIGHT
                        | SDKUtils.ANCHOR_BOTTOM );
            }
        }
    }

    // ====================================================================
    // Name: setFonts
    //
    // Set the fonts for displayed text.
    //
    // The fonts array must always have an instance for EVERY defined
    // object.
    //
    //      Object[] fonts: array of fonts
    // ====================================================================
    public final void setFonts( Object[] fonts )
    {
        // Entries are read by index, NORMAL_FONT to TITLE_FONT, so the array needs at least
        // FONT_COUNT entries. Each must be a Font with system fonts enabled, or an Object[] with
        // bitmap or rectangle fonts enabled. Bad entries are only logged, and only with debug
        // enabled; the array is stored as given.
        if( SDKConfig.getSDKMoreGamesVersionIs15() == false )
        {
            delegate.setFonts( fonts );
            return;
        }

        // validate the fonts in debug builds
        if( SDKConfig.getDebugEnabled() == true )
        {
            if( fonts != null )
            {
                for( int i = 0; i < fonts.length; i++ )
                {
                    // validate that it is really fonts
                    if( fonts[ i ] == null )
                    {
                        SDKUtils.log( "SDKMoreGamessetFonts:: invalid parameter. The fonts must NOT be null.", SDKUtils.ERRORLEVEL );
                    }
                    else if( ( !( fonts[ i ] instanceof Object[] ) || ( !SDKConfig.getBitmapFontSupport() && !SDKConfig.getRectangleFontSupport() ) ) &&
                             ( !( fonts[ i ] instanceof Font ) || !SDKConfig.getSystemFontSupport() ) )
                    {
                        SDKUtils.log( "SDKMoreGamessetFonts:: invalid parameter. One of the objects in the fonts array (index "
                                    + i + ") does not appear to be a font",
                            SDKUtils.WARNLEVEL );
                    }
                }
            }
            else
            {
                SDKUtils
                    .log( "SDKMoreGamessetFonts:: invalid parameter. The font array is NULL.", SDKUtils.ERRORLEVEL );
            }
        }

        // assign the fonts
        this.fonts = fonts;
    }

    // ====================================================================
    // Name: processKey
    //
    //      int keyCode: the receieved key
    // ====================================================================
    public byte processKey( int keyCode )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == false )
        {
            return delegate.processKey( keyCode );
        }

        // While active, keys only feed pendingKeys for the next update(). The cheat sequence is
        // read only while inactive.
        if( SDKConfig.getMoreGamesCheatsEnabled() == true )
        {
            // update the pending keys only while active
            if( active == true )
            {
                // convert the keycode to an internal flag before adding
                pendingKeys |= mapKey( keyCode );
            }
            else
            {
                // convert the key code to a nibble value in order to determine
                // which one is which
                int nibbleKey = keyCode;

                byte nibbleKeyValue = -1;
                {
                    if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
                    {
                        // Assumes the digit flags are consecutive bits, with K_0 << i being the
                        // flag for digit i. Any other key leaves the value at -1, which resets the
                        // sequence.
                        for( int i = 0; i < 10; i++ )
                        {
                            if( ( nibbleKey & ( K_0 << i ) ) != 0 )
                            {
                                nibbleKeyValue = ( byte )i;
                                break;
                            }
                        }
                    }
                }
                // key code not valid
                if( nibbleKeyValue == -1 )
                {
                    cheatKeyCode = 0;
                    cheatState = 0;
                }
                // collecting the cheat selection sequence
                else if( cheatState == 0 )
                {
                    // The short keeps only 16 bits, so only the last four digits count. Each digit
                    // is stored as its value plus one, so a 0 still leaves a non-zero nibble; keys
                    // 0 then 1 give 0x12 = 18.
                    cheatKeyCode <<= 4;
                    cheatKeyCode |= nibbleKeyValue + 1;

                    if( cheatKeyCode == -26472 )
                    {
                        cheatType = 3; // MG_PRODUCTS count
                        cheatState = 1;
                    }
                    // activated immediately, no value needed
                    else if( cheatKeyCode == -26461 )
                    {
                        cheatValues[ 4 ] = 1; // MG_PRODUCTS rotation
                        cheatActivated = true;
                        cheatKeyCode = 0;

                        if( SDKConfig.getDebugEnabled() == true )
                        {
                            SDKUtils
                                .log( "SDKMoreGamesprocessKey::Activated cheat type=4", SDKUtils.INFOLEVEL );
                        }
                        return RESULT_REFRESH_MENU;
                    }
                    else if( cheatKeyCode == -26475 )
                    {
                        cheatType = 0; // MG_Impl
                        cheatState = 1;
                    }
                    else if( cheatKeyCode == -26473 )
                    {
                        cheatType = 1; // MG_CATURI
                        cheatState = 1;
                    }
                    else if( cheatKeyCode == -26476 )
                    {
                        cheatType = 2; // MG_BUYURI
                        cheatState = 1;
                    }
                }
                // the cheat type is set, the key is the cheat value
                else if( cheatState == 1 )
                {
                    // Value ranges: MG_Impl 0 to 3, matching the four names readProperty()
                    // returns; both URI cheats 0 to 2; the product count takes any digit. A
                    // rejected value still resets the sequence and asks for a menu refresh.
                    boolean error = false;

                    if( cheatType == 0 )
                    {
                        error = !( nibbleKeyValue >= 0 && nibbleKeyValue <= 3 );
                    }
                    else if( cheatType == 2 ||
                        cheatType == 1 )
                    {
                        error = !( nibbleKeyValue >= 0 && nibbleKeyValue <= 2 );
                    }

                    // no error, proceed with the final action
                    if( error == false )
                    {
                        cheatValues[ cheatType ] = nibbleKeyValue;
                        cheatActivated = true;

                        if( SDKConfig.getDebugEnabled() == true )
                        {
                            SDKUtils.log( "SDKMoreGamesprocessKey::Activated cheat type=" +
                                cheatType + ", value=" + nibbleKeyValue,
                                SDKUtils.INFOLEVEL );
                        }
                    }

                    // reset the variables
                    cheatState = 0;
                    cheatKeyCode = 0;

                    // Tells the caller to refresh, since the next isAvailable() rebuilds the
                    // products under the new cheat.
                    return RESULT_REFRESH_MENU;
                }
            }
        }
        else
        {
            // update the pending keys only while active
            if( active == true )
            {
                // convert the keycode to an internal flag before adding
                pendingKeys |= mapKey( keyCode );
            }
        }

        return RESULT_OK;
    }

    // ====================================================================
    // Name: setProductData
    //
    // Set byte[] array to populate the strings in the UI.
    // The first byte of the array is the format version.
    // Then there's a byte with the number of the categories, followed by
    // the categories names, where every category name is preceeded by
    // 1 byte value corresponding to its length in bytes.
    //
    // The next entries are the string ids of the categories titles, the
    // category buttons, the categories descriptions, and finally the rest
    // of the UI strings, each stored as 2 bytes.
    //
    //      byte[] data: array of bytes holding more games data
    // ====================================================================
    public final void setProductData( byte[] data )
    {
        /*
         * Array should look like this:
         * <version (1 byte)>
         * <number of categories in this array (1 byte)>
         * <length of category name (1 byte)><category name (n bytes)>
         * <length of category name (1 byte)><category name (n bytes)> ...
         * <category title (<number of categories> * 2 bytes)>
         * <category button strings (<number of categories> * 2 bytes)>
         * <category descriptions (<number of categories> * 2 bytes)>
         * <UI strings (11 * 2 bytes)>
         */
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {

            // validate the data version to see if we can support it
            if( SDKConfig.getDebugEnabled() == true )
            {
                // Bytes are signed, so the product count and every name length must be 0 to 127.
                // Names are decoded with the platform default encoding. A wrong version byte is
                // only logged. This method must run before isAvailable() or reset(), because
                // initProducts() reads productIds.
                if( data[ 0 ] != 0 )
                {
                    SDKUtils.log( "SDKMoreGamessetProductData::Binary format version for the moregames data is incorrect. expected=0, actual=" +
                        data[ 0 ],
                        SDKUtils.ERRORLEVEL );
                }
            }

            int pos = 1;

            // read the corresponding values
            int productsCount = data[ pos++ ];

            // first of all, the product names need to be set
            productIds = new String[ productsCount ];
            titleIds = new short[ productsCount ];
            catButtonIds = new short[ productsCount ];
            descriptionIds = new short[ productsCount ];

            // now read the individual strings
            for( int i = 0; i < productsCount; i++ )
            {
                // retrieve the proper length
                int nameLength = data[ pos++ ];

                // retrieve the string itself
                productIds[ i ] = new String( data, pos, nameLength );
                pos += nameLength;
            }

            // now assign the ids
            int catOffset = productsCount << 1;
            int descOffset = productsCount << 2;

            for( int i = 0; i < productsCount; i++ )
            {
                titleIds[ i ] = SDKUtils.readShort(data, pos );
                catButtonIds[ i ] = SDKUtils.readShort(data, pos + catOffset );
                descriptionIds[ i ] = SDKUtils.readShort(data, pos + descOffset );

                pos += 2;
            }

            // store the UI string indices
            pos += descOffset;

            // Exactly 11 UI ids are read, one for each entry of strings.
            for( int i = 0; i < strings.length; i++ )
            {
                stringIds[ i ] = SDKUtils.readShort(data, pos );
                pos += 2;
            }
        }
        else
        {
            delegate.setProductData( data );
        }
    }

    // ====================================================================
    // Name: setDrawSoftKeys
    // ====================================================================
    public final void setDrawSoftKeys( boolean drawSoftKeys )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            this.drawSoftKeys = drawSoftKeys;
        }
        else
        {
            delegate.setDrawSoftKeys( drawSoftKeys );
        }
    }

    // ====================================================================
    // Name: isAvailable
    //
    // Retrieve the stored isAvailable, initialize if undefined
    // ====================================================================
    public boolean isAvailable()
    {
        boolean rval = false;

        // May rebuild the product list, on the first call and after any cheat. Returns true only
        // when MG_Impl named a known mode and at least one advertised entry is known.
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // re-initialize the products if needed
            if( productRefs == null ||
                ( SDKConfig.getMoreGamesCheatsEnabled() == true && cheatActivated == true ) )
            {
                initProducts();
            }

            // more games is enabled
            if( ( implType != 0 ) == true )
            {
                rval = true;
            }

            return rval;
        }

        return delegate.isAvailable();
    }

    // ====================================================================
    // Name: drawBackground
    // ====================================================================
    protected void drawBackground( SDKGraphics g )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // reset the clip and fill the background with white
            g.setClip( 0, 0, screenWidth, screenHeight );
            g.setColor( 0xFFFFFFFF );
            g.fillRect( 0, 0, screenWidth, screenHeight );

        }
        else
        {
            delegate.drawBackground( g );
        }
    }

    // ====================================================================
    // Name: applicationWillExit
    // ====================================================================
    protected void applicationWillExit()
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {}
        else
        {
            delegate.applicationWillExit();
        }
    }

    // ====================================================================
    // Name: setLeftSoftkeyText
    // ====================================================================
    protected void setLeftSoftkeyText( SDKString text )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            leftSoftkeyText = text;
        }
        else
        {
            delegate.setLeftSoftkeyText( text );
        }
    }

    // ====================================================================
    // Name: setRightSoftkeyText
    // ====================================================================
    protected void setRightSoftkeyText( SDKString text )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            rightSoftkeyText = text;
        }
        else
        {
            delegate.setRightSoftkeyText( text );
        }
    }

    // ====================================================================
    // Name: platformRequestImpl
    // ====================================================================
    protected void platformRequestImpl( String url )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // invoke the wap browser
            SDKUtils.platformRequest( url );
        }
        else
        {
            delegate.platformRequestImpl( url );
        }
    }

    // ====================================================================
    // Name: layout
    // ====================================================================
    private void layout()
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // default button width
            buttonWidth = ( screenWidth << 2 ) / 5;

            // stage 1) lay down the softkeys
            int pos = screenHeight;
            bottomBarHeight = 0;

            if( drawSoftKeys == true )
            {
                SDKUtils.setFont( fonts[ SDKMoreGames.SOFTKEY_FONT ] );

                // One text line without its leading; every block height below uses this measure.
                bottomBarHeight = SDKUtils.getLineSize() -
                    SDKUtils.getLeadingSpacing();

                pos -= bottomBarHeight;
            }

            // add some distance to take the borderline into account
            pos -= 2;

            // stage 2) the category open button
            if( showCatButton == true )
            {
                // Each button gets 5 px above it. The category button is placed first, so it ends
                // up below the buy button.
                pos -= 5;

                if( buttonMode == 1 )
                {
                    SDKUtils
                        .setFont( fonts[ SDKMoreGames.SELECTED_BUTTON_FONT ] );
                }
                else
                {
                    SDKUtils
                        .setFont( fonts[ SDKMoreGames.UNSELECTED_BUTTON_FONT ] );
                }

                pos -= ( SDKUtils.getLineSize() - SDKUtils
                    .getLeadingSpacing() );

                catButtonY = pos;

                // Text width plus 6 px padding on each side, plus one line height for the room
                // drawButton() uses for its selection marker on the left. The shared width only
                // grows, so both buttons take the wider value.
                int buttonWidth = ( SDKUtils.getLineSize() -
                    SDKUtils.getLeadingSpacing() +
                    6 + SDKUtils.getStringSize( catButtonText ) + 6 );

                if( buttonWidth > this.buttonWidth )
                    this.buttonWidth = buttonWidth;
            }

            if( showBuyButton == true )
            {
                pos -= 5;

                if( buttonMode == 0 )
                {
                    SDKUtils
                        .setFont( fonts[ SDKMoreGames.SELECTED_BUTTON_FONT ] );
                }
                else
                {
                    SDKUtils
                        .setFont( fonts[ SDKMoreGames.UNSELECTED_BUTTON_FONT ] );
                }

                pos -= ( SDKUtils.getLineSize() - SDKUtils
                    .getLeadingSpacing() );

                buyButtonY = pos;

                int buttonWidth = ( SDKUtils.getLineSize() -
                    SDKUtils.getLeadingSpacing() +
                    6 + SDKUtils.getStringSize( strings[ 10 ] ) + 6 );

                if( buttonWidth > this.buttonWidth )
                    this.buttonWidth = buttonWidth;
            }

            if( showCatButton == true && showBuyButton == true )
            {
                // With both buttons shown, the buy button moves up 2 more pixels.
                pos -= 2;
                buyButtonY = pos;
            }

            pos -= 2;

            // check for optionals
            if( logoImage != null )
            {
                // Wraps 1 px inside each edge. The height taken is the line count times the line
                // size minus one leading, since no gap is needed under the last line.
                SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );

                // wrap the description and see how much space it uses up
                wrappedDescription = SDKUtils.wrapString( descriptionText,
                    null, screenWidth - 2, ( short )124 );

                // align the pos accordingly
                pos -= wrappedDescription[ 0 ] * SDKUtils.getLineSize() -
                    SDKUtils.getLeadingSpacing();
                descriptionY = pos;

                pos -= logoImage.getHeight();
                logoY = pos;
                arrowY = logoY + ( logoImage.getHeight() >> 1 );
            }
            else
            {
                // regular subpage font
                SDKUtils.setFont( fonts[ SDKMoreGames.NORMAL_FONT ] );

                // wrap the description and see how much space it uses up
                // part of the screen size needs to be reserved for the arrows
                // to be rendered
                wrappedDescription = SDKUtils
                    .wrapString( descriptionText, null, screenWidth -
                        ( ARROW_SPAN >> 1 ), ( short )124 );

                // align the pos accordingly
                pos -= wrappedDescription[ 0 ] * SDKUtils.getLineSize();
                descriptionY = pos;

                // One text line above the description holds titleText, and the arrows are centred
                // on that line. The description is wrapped narrower by half of ARROW_SPAN because
                // the arrows sit at the screen edges beside it.
                pos -= SDKUtils.getLineSize();
                logoY = pos;
                arrowY = logoY + ( ( SDKUtils.getLineSize() - SDKUtils
                    .getLeadingSpacing() ) >> 1 );
            }

            pos--;

            // the title bar needs to be considered the LAST unit to layout
            SDKUtils
                .setFont( fonts[ SDKMoreGames.TITLE_FONT ] );

            // The title bar is one line without leading plus 2 px. It is shown only if it fits in
            // the space still free, so on short screens it is the first thing dropped.
            titleBarHeight = ( SDKUtils.getLineSize() -
                SDKUtils.getLeadingSpacing() +
                1 + // some more space
                1 );

            // shrink the available region by the title bar height
            if( pos >= titleBarHeight )
            {
                // the title bar can be fit
                titleBarVisible = true;

                pos -= titleBarHeight;
            }
            else
            {
                // not enough space for the title bar. it will not be
                // shown
                titleBarVisible = false;
            }

            // distribute the remaining free space between the elements
            // instead of a simple vertical correction
            if( pos > 0 )
            {
                // The leftover space is split: 30% stays above the logo, 25% goes between logo and
                // description, 25% between description and buttons, and 20% below the buttons.
                // With pos 40, the logo moves up 28, the description 18 and the buttons 8.
                int margin = ( pos * 3 ) / 10;
                int descriptionShift = pos >> 2;
                int buttonShift = pos >> 2;

                logoY -= pos - margin;
                arrowY -= pos - margin;

                descriptionY -= ( pos - margin - descriptionShift );
                buyButtonY -= ( pos - margin - descriptionShift - buttonShift );
                catButtonY -= ( pos - margin - descriptionShift - buttonShift );
            }
        }
    }

    // ====================================================================
    // Name: initProducts
    // ====================================================================
    private void initProducts()
    {
        // Requires SDKUtils.midlet to hold the SDKMIDlet; SDKMIDlet.startApp() registers it before
        // creating the canvas. An early return leaves productRefs as it was, so on the first run
        // it stays null and the next isAvailable() reads the properties again.
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // Collect the midlet
            midlet = ( SDKMIDlet )SDKUtils.midlet;

            if( SDKConfig.getDebugEnabled() == true )
            {
                if( midlet == null )
                {
                    SDKUtils.log( "SDKMoreGamesinitialize::called before the midlet is set. Aborting...",
                        SDKUtils.ERRORLEVEL );
                }
            }

            // Decide the implementation type
            String propValue = readProperty( "MG_Impl" );

            if( propValue == null )
            {
                implType = 0;
                return;
            }

            // MG_Impl is matched ignoring case. Any other value, such as off, turns More Games
            // off.
            propValue = propValue.toLowerCase();
            if( propValue.equals( "static" ) == true )
            {
                implType = 1;

            }
            else if( propValue.equals( "wapstatic" ) == true )
            {
                implType = 3;

            }
            else if( propValue.equals( "wap" ) == true )
            {
                implType = 2;

            }
            else
            {
                implType = 0;
                return;
            }

            // Collect list of advertised products
            String productList = readProperty( "MG_PRODUCTS" );

            if( productList == null || productList.length() == 0 )
            {
                if( SDKConfig.getDebugEnabled() == true )
                {
                    SDKUtils.log( "SDKMoreGamesinitialize::MG_PRODUCTS property in the JAD file is not set or could not be read. More Games will be disabled.",
                        SDKUtils.WARNLEVEL );
                }

                implType = 0;
                return;
            }

            // First we'll count how many products are actually advertised
            int count = 0;
            // Entries are split on ',' and compared exactly, without trimming, so spaces around
            // commas make an entry unknown. LOG always counts, and a repeated entry counts once
            // per occurrence.
            int p1 = -1, p2 = -1;
            do
            {
                p1 = p2;
                p2 = productList.indexOf( ',', p1 + 1 );
                String productID = null;

                if( p2 == -1 )
                    productID = productList.substring( p1 + 1 );
                else
                    productID = productList.substring( p1 + 1, p2 );

                // the generic category is always valid
                if( productID.equals( "LOG" ) == true )
                {
                    count++;
                    continue;
                }

                // Check if the product is known
                boolean known = false;

                for( int i = 0; i < productIds.length; i++ )
                {
                    if( productIds[ i ].equals( productID ) == false )
                        continue;

                    known = true;
                    break;
                }

                if( known == true )
                    count++;

            } while( p2 != -1 );

            // Even with no known entry, zero-length arrays are allocated below. productRefs is
            // then no longer null, so the list is not read again unless a cheat is active.
            if( count == 0 )
            {
                if( SDKConfig.getDebugEnabled() == true )
                {
                    SDKUtils.log( "SDKMoreGamesinitialize::Found no valid advertised items in the JAD (MG_PRODUCTS property). More Games will be disabled.",
                        SDKUtils.WARNLEVEL );
                }

                implType = 0;
            }

            if( SDKConfig.getDebugEnabled() == true )
            {
                SDKUtils.log( "SDKMoreGamesinitialize::Found " + count +
                    " advertised items",
                    SDKUtils.INFOLEVEL );
            }

            // Initialize the product references and the buy and cat uris
            productRefs = new int[ count ];
            buyUris = new String[ count ];
            catUris = new String[ count ];

            p1 = -1;
            p2 = -1;

            // Second pass over the same list. Every slot gets a known entry, because count only
            // counted those. -1 marks the LOG entry and -2 marks a slot still unmatched.
            for( int i = 0; i < productRefs.length; i++ )
            {
                p1 = p2;
                p2 = productList.indexOf( ',', p1 + 1 );
                String productID = null;
                if( p2 == -1 )
                    productID = productList.substring( p1 + 1 );
                else
                    productID = productList.substring( p1 + 1, p2 );

                // the generic category
                if( productID.equals( "LOG" ) == true )
                {
                    productRefs[ i ] = -1;
                    buyUris[ i ] = null;
                    catUris[ i ] = readProperty( "MG_CATURI_LOG" );

                    if( catUris[ i ] != null )
                        catUris[ i ] = catUris[ i ].trim();

                    if( SDKConfig.getDebugEnabled() == true )
                    {
                        SDKUtils.log( "SDKMoreGamesinitialize::Found Generic Category. CATURI=" +
                            catUris[ i ],
                            SDKUtils.INFOLEVEL );
                    }
                    continue;
                }

                productRefs[ i ] = -2;
                buyUris[ i ] = null;
                catUris[ i ] = null;

                for( int j = 0; j < productIds.length; j++ )
                {
                    if( productIds[ j ].equals( productID ) == false )
                        continue;

                    productRefs[ i ] = j;
                    // URIs are looked up by product id and trimmed. Through readProperty(), a
                    // cheat can hide them.
                    buyUris[ i ] = readProperty( "MG_BUYURI_" + productID );
                    catUris[ i ] = readProperty( "MG_CATURI_" + productID );

                    if( buyUris[ i ] != null )
                        buyUris[ i ] = buyUris[ i ].trim();

                    if( catUris[ i ] != null )
                        catUris[ i ] = catUris[ i ].trim();

                    if( SDKConfig.getDebugEnabled() == true )
                    {
                        SDKUtils.log( "SDKMoreGamesinitialize::Found Game " +
                            productID +
                            ". CATURI=" + catUris[ i ] + " BUYURI=" +
                            buyUris[ i ],
                            SDKUtils.INFOLEVEL );
                    }
                    break;
                }

                // unknown products are skipped, the slot is reused
                if( productRefs[ i ] == -2 )
                {
                    if( SDKConfig.getDebugEnabled() == true )
                    {
                        SDKUtils
                            .log( "SDKMoreGamesinitialize::Game '" + productID +
                                "' mentioned in the JAD (MG_PRODUCTS property) does not exist. Ignoring...",
                                SDKUtils.WARNLEVEL );
                    }
                    // An unknown entry is skipped by retrying the same slot with the next entry.
                    i--;
                }
            }
        }
        else
        {
            delegate.initialize();
        }
    }

    // ====================================================================
    // Name: readProperty
    //
    //      String propName: the property to read
    // ====================================================================
    private String readProperty( String propName )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            if( SDKConfig.getMoreGamesCheatsEnabled() == true )
            {
                // cheats spoof the property values
                if( cheatActivated == true )
                {
                    // With cheats active: a URI cheat value of 2 hides MG_CATURI_* or MG_BUYURI_*
                    // by returning null; an MG_Impl cheat of 0 to 3 replaces that property;
                    // MG_PRODUCTS is trimmed, cut and rotated. Cheats still at -1 fall through to
                    // the JAD value.
                    boolean skipNormalProp = false;

                    // empty the uri values if the cheat value asks for it
                    if( propName.startsWith( "MG_CATURI_" ) == true )
                    {
                        if( cheatValues[ 1 ] == 2 )
                            skipNormalProp = true;
                    }
                    else if( propName.startsWith( "MG_BUYURI_" ) == true )
                    {
                        if( cheatValues[ 2 ] == 2 )
                            skipNormalProp = true;
                    }

                    // spoof MG_Impl
                    if( propName.equals( "MG_Impl" ) == true )
                    {
                        switch( cheatValues[ 0 ] )
                        {
                        case 0:
                            return "off";
                        case 1:
                            return "static";
                        case 2:
                            return "wap";
                        case 3:
                            return "wapstatic";
                        }

                        // spoof MG_PRODUCTS
                    }
                    else if( propName.equals( "MG_PRODUCTS" ) == true )
                    {
                        String propValue = midlet.getAppProperty( propName );

                        // if MG_PRODUCTS does not exist, just fail here
                        if( propValue == null )
                            return null;

                        // no SKUs
                        if( cheatValues[ 3 ] == 0 )
                        {
                            return "";
                        }

                        propValue = propValue.trim();

                        // limit the number of advertised products
                        if( cheatValues[ 3 ] != -1 )
                        {
                            // Keeps the first N entries. With "A,B,C" and N = 2, the second comma
                            // is at index 3, giving "A,B". With N or fewer entries, the list is
                            // unchanged.
                            int chop = -1;

                            for( int i = 0; i < cheatValues[ 3 ]; i++ )
                            {
                                chop = propValue.indexOf( ',', chop + 1 );

                                if( chop == -1 )
                                    break;
                            }

                            if( chop != -1 )
                                propValue = propValue.substring( 0, chop );
                        }

                        // move the first product to the end
                        if( cheatValues[ 4 ] != -1 )
                        {
                            // Rotation runs after the cut: "A,B,C" becomes "B,C,A".
                            int chop = propValue.indexOf( ',', 0 );

                            if( chop != -1 )
                            {
                                propValue = propValue.substring( chop + 1 ) +
                                    ',' +
                                    propValue.substring( 0, chop );
                            }
                        }

                        return propValue;
                    }
                    else if( skipNormalProp == true )
                        return null;
                }

                return midlet.getAppProperty( propName );
            }
            else
            {
                return midlet.getAppProperty( propName );
            }
        }

        return delegate.getProperty( propName );
    }

    // ====================================================================
    // Name: mapKey
    //
    //      int keyCode: the key to convert to a flag
    // ====================================================================
    private int mapKey( int keyCode )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // the softkeys requested to be swapped
            if( SDKAutoConstants.getReversedSoftkeys() == true )
            {
                if( keyCode == K_LSK )
                {
                    keyCode = K_RSK;
                }
                else if( keyCode == K_RSK )
                {
                    keyCode = K_LSK;
                }
            }

            return keyCode;
        }

        return SDKMoreGames15.reverseKey( keyCode );
    }

    // ====================================================================
    // Name: selectProduct
    // ====================================================================
    private void selectProduct( int index )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // index is a slot in productRefs. currentProduct is the index into productIds, or -1
            // for the LOG entry. Every call ends in layout(), since the texts and buttons change
            // the layout.
            currentProduct = productRefs[ index ];

            if( currentProduct != -1 )
            {
                logoImage = getImage( productIds[ currentProduct ] );

                descriptionText = SDKUtils
                    .getString( descriptionIds[ currentProduct ], null );
                catButtonText = SDKUtils.getString( catButtonIds[ currentProduct ], null );
                titleText = SDKUtils.getString( titleIds[ currentProduct ], null );

                // Button rules by implType: STATIC shows only the category button. WAPSTATIC
                // always shows it and adds buy when a non-empty buy URI exists. WAP shows each
                // button only with a non-empty URI, prefers buy, and uses buttonMode 2 when
                // neither is shown.
                switch( implType )
                {
                case 1: // STATIC
                    // no WAP buttons
                    showBuyButton = false;
                    showCatButton = true;
                    buttonMode = 1; // CATEGORY
                    break;
                case 3: // WAPSTATIC
                    showCatButton = true;

                    if( buyUris[ index ] != null &&
                        buyUris[ index ].compareTo( "" ) != 0 )
                    {
                        showBuyButton = true;
                        buttonMode = 0;
                    }
                    else
                    {
                        showBuyButton = false;
                        buttonMode = 1;
                    }
                    break;
                case 2: // WAP
                    // Both buttons may be presented, but only
                    // if the URIs are available
                    showBuyButton = buyUris[ index ] != null &&
                        buyUris[ index ].compareTo( "" ) != 0;

                    showCatButton = catUris[ index ] != null &&
                        catUris[ index ].compareTo( "" ) != 0;

                    // preferentially buy
                    if( showBuyButton == true )
                    {
                        buttonMode = 0; // BUY
                    }
                    // then cat
                    else if( showCatButton == true )
                    {
                        buttonMode = 1; // CATEGORY
                    }
                    // or finally, nothing
                    else
                    {
                        buttonMode = 2; // nothing
                    }
                    break;
                }
            }
            else
            {
                logoImage = getImage( "LOG" );

                descriptionText = strings[ 1 ];
                catButtonText = strings[ 2 ];
                titleText = strings[ 3 ];

                showBuyButton = false;

                // select the category button only if the URIs exist
                if( implType != 2 ||
                    ( catUris[ index ] != null && catUris[ index ].compareTo( "" ) != 0 ) )
                {
                    showCatButton = true;
                    buttonMode = 1; // CATEGORY
                }
                else
                {
                    showCatButton = false;
                    buttonMode = 2; // nothing
                }
            }

            // The activate softkey text, strings[5], is hidden when no button is shown. The back
            // text, strings[6], is always shown, each on the physical side that matches mapKey().
            if( SDKAutoConstants.getReversedSoftkeys() == true )
            {
                if( buttonMode != 2 ) // something available
                {
                    setRightSoftkeyText( strings[ 5 ] );
                }
                else
                {
                    setRightSoftkeyText( null );
                }

                setLeftSoftkeyText( strings[ 6 ] );
            }
            else
            {
                if( buttonMode != 2 ) // something available
                {
                    setLeftSoftkeyText( strings[ 5 ] );
                }
                else
                {
                    setLeftSoftkeyText( null );
                }

                setRightSoftkeyText( strings[ 6 ] );
            }

            layout();
        }
        else
        {
            delegate.selectGame( index );
        }
    }

    // ====================================================================
    // Name: drawPrevArrow
    //
    //      SDKGraphics g: the graphics objec to render with
    //      int x: the target x location where the arrow should be drawn
    //      int y: the target y location where the arrow should be centered on
    // ====================================================================
    private void drawPrevArrow( SDKGraphics g, int x, int y )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // The tip is at x and the arrow widens to the right over ARROW_SIZE px, filled first,
            // then outlined. arrowFrame shifts it toward the screen centre by up to
            // ARROW_ANIM_MAX/2 px.
            x += arrowFrame >> 1;
            g.setColor( 0xFF004D8F );

            for( int i = 0; i <= ARROW_SIZE; i++ )
            {
                g.drawLine( x + i, y - i,
                    x + i, y + i );
            }

            g.setColor( 0xFF6F9DC7 );

            g.drawLine( x, y, x + ARROW_SIZE, y - ARROW_SIZE );
            g.drawLine( x, y, x + ARROW_SIZE, y + ARROW_SIZE );
            g.drawLine( x + ARROW_SIZE, y - ARROW_SIZE, x + ARROW_SIZE, y
                + ARROW_SIZE );

            g.setColor( savedColor );
        }
        else
        {
            delegate.drawUpArrow( g, x, y );
        }
    }

    // ====================================================================
    // Name: drawNextArrow
    //
    //      SDKGraphics g: the graphics objec to render with
    //      int x: the target x location where the arrow should be drawn
    //      int y: the target y location where the arrow should be centered on
    // ====================================================================
    private void drawNextArrow( SDKGraphics g, int x, int y )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // Mirror of drawPrevArrow(): the tip is at x and the arrow widens to the left.
            x -= arrowFrame >> 1;
            g.setColor( 0xFF004D8F );

            for( int i = 0; i <= ARROW_SIZE; i++ )
            {
                g.drawLine( x - i, y - i,
                    x - i, y + i );
            }

            g.setColor( 0xFF6F9DC7 );

            g.drawLine( x, y, x - ARROW_SIZE, y - ARROW_SIZE );
            g.drawLine( x, y, x - ARROW_SIZE, y + ARROW_SIZE );
            g.drawLine( x - ARROW_SIZE, y - ARROW_SIZE, x - ARROW_SIZE, y
                + ARROW_SIZE );

            g.setColor( savedColor );
        }
        else
        {
            delegate.drawDownArrow( g, x, y );
        }
    }

    // ====================================================================
    // Name: drawButton
    //
    //      SDKGraphics g: the graphics object to render with
    //      int y: the target y location to render the button
    //      int width: the button's width
    //      SDKString text: the text to draw on the button
    //      boolean selected: true if selected, false otherwise
    // ====================================================================
    private void drawButton( SDKGraphics g, int y,
        int width, SDKString text,
        boolean selected )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {
            // set the fonts..
            boolean drawRadio = false;

            if( selected == true )
            {
                SDKUtils
                    .setFont( fonts[ SDKMoreGames.SELECTED_BUTTON_FONT ] );
                // The marker is drawn only when the selected and unselected fonts are the same
                // object, since then the font alone cannot show which button is selected.
                drawRadio = ( fonts[ SDKMoreGames.SELECTED_BUTTON_FONT ] ==
                    fonts[ SDKMoreGames.UNSELECTED_BUTTON_FONT ] );
            }
            else
            {
                SDKUtils
                    .setFont( fonts[ SDKMoreGames.UNSELECTED_BUTTON_FONT ] );
            }

            // and the button dimensions
            int lineHeightCorrection = SDKUtils.getLineSize() -
                SDKUtils.getLeadingSpacing();

            // The height is one text line plus 5 px.
            int height = lineHeightCorrection +
                3 + // 2 border + 1 space
                2; // 1 more to make the bottom border appear on next
                   // line

            int x = ( screenWidth - width ) >> 1;

            // draw the border
            g.setColor( 0xFF000000 );
            // Filling the full rectangle in black, then a rectangle 1 px smaller in the button
            // colour, leaves a dark edge on the right and bottom. Light lines are then drawn on
            // the top and left.
            g.fillRect( x, y, width, height );

            // draw the background..
            g.setColor( 0xFF004D8F );
            g.fillRect( x, y, width - 1, height - 1 );

            g.setColor( 0xFF6F9DC7 );
            g.drawLine( x + 1, y + 1, x + width - 2, y + 1 );
            g.drawLine( x + 1, y + 1, x + 1, y + height - 3 );

            // mark the selected button when both fonts are the same
            if( drawRadio == true )
            {
                g.setColor( 0xFFFFFFFF );

                int radioX = x + ( lineHeightCorrection >> 1 ) + 3;
                int radioY = y + ( height >> 1 );

                int radius = ( lineHeightCorrection >> 1 ) - 1;

                for( int i = 0; i <= radius; i++ )
                {
                    g.drawLine( radioX - i, radioY - i,
                        radioX - i, radioY + i );
                }
            }

            g.setColor( savedColor );

            // now render the button text
            SDKUtils.drawString( text, screenWidth >> 1, y + 2,
                SDKUtils.ANCHOR_TOP | SDKUtils.ANCHOR_HCENTER );

        }
        else
        {
            delegate.drawButton( g, y, width, text, selected );
        }
    }

    // ====================================================================
    // Name: pointerReleased
    //
    //      int screenX: the x location where the pointer was released
    //      int screenY: the y location where the pointer was released
    // ====================================================================
    public final void pointerReleased( int screenX, int screenY )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {}
        else
        {
            delegate.pointerReleased( screenX, screenY );
        }
    }

    // ====================================================================
    // Name: pointerPressed
    //
    //      int screenX: the x location where the pointer was initially pressed
    //      int screenY: the y location where the pointer was initially pressed
    // ====================================================================
    public final void pointerPressed( int screenX, int screenY )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {}
        else
        {
            delegate.pointerPressed( screenX, screenY );
        }
    }

    // ====================================================================
    // Name: pointerDragged
    //
    //      int screenX: the current x location of the pointer
    //      int screenY: the current y location of the pointer
    // ====================================================================
    public final void pointerDragged( int screenX, int screenY )
    {
        if( SDKConfig.getSDKMoreGamesVersionIs15() == true )
        {}
        else
        {
            delegate.pointerDragged( screenX, screenY );
        }
    }
}
