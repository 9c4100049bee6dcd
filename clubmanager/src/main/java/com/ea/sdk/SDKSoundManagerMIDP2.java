/*
 * Plays sounds through the MIDP 2.0 media API on the base class's queue thread, where
 * playSoundInternal calls stopSoundInternal(currentSound), then loadSound, then startSound, in
 * that order. The constructor checks whether the device accepts audio/x-wav, and createPlayer uses
 * that flag to pick a WAV MIME type. loadSound builds the player from the cached bytes, then
 * realizes and prefetches it; startSound rewinds it, plays it and applies the volume;
 * stopSoundInternal stops, deallocates and closes it. The fields currentSound and player are
 * shared by these steps, and setSoundVolume locks the queue to read them safely.
 */
package com.ea.sdk;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
  *
  * SDKSoundManagerMIDP2 is the MIDP 2.0 implementation (concrete) class of
  * the SDKSoundManager.It uses an instance of the MIDP 2.0 Manager class.
  *
  */
public class SDKSoundManagerMIDP2 extends SDKSoundManager {

    /**
    * Default constructor for the class.
    */
    SDKSoundManagerMIDP2() {
        // A null protocol asks for content types across all protocols; only an exact "audio/x-wav"
        // match sets the flag.
        String[] types = Manager.getSupportedContentTypes(null);
			int i = 0;
			while (i < types.length) {
				if (types[i].equals("audio/x-wav")) {
					xWavSupported = true;
					break;
				}
				i++;
			}
    }

    /**
    * Set the volume of the sound (percent 0-100)
    *
    * @param v Volume
    */
    public void setSoundVolume(int v) {
        // The base call scales the percent to the configured maximum, so with a maximum of 80 and
        // v of 50 the level becomes 40; the queue lock keeps the sound thread from closing or
        // replacing the player while the level is applied.
        super.setSoundVolume(v);
        Player tmpPlayer = null;
        synchronized (queue) {
            if (currentSound == -1) {
                return;
            }
            tmpPlayer = (Player) getPlayer(currentSound);
            if (tmpPlayer == null) {
                return;
            }
            ((VolumeControl) tmpPlayer.getControl("VolumeControl")).
                            setLevel(soundVolume);
        }
    }

    protected Object createPlayer(byte[] resources) {
        String mimetype = null;
        Player tmpPlayer = null;
        // The first byte picks the type from the usual file signatures: '#' for AMR, 'R' for RIFF
        // WAV and 'M' for MIDI. A null or empty array switches on 0, which matches no case and
        // leads to the null return below.
        switch (resources == null || resources.length == 0 ? 0 : resources[0]) {
            case '#':
                mimetype = "audio/amr";
                break;
            case 'R':
                if (xWavSupported) mimetype = "audio/x-wav";
                else mimetype = "audio/wav";
                break;
            case 'M':
                mimetype = "audio/midi";
                break;
        }

        if (mimetype == null) {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKSound" + "createPlayer::" +
                        "Content type of the sound not recognized",SDKUtils.ERRORLEVEL);
            }
            // With a null player, the realize call in loadSound throws and is caught there, and
            // startSound returns early.
            return null;
        }
        if (SDKConfig.getDebugEnabled()) {
            SDKUtils.log("SDKSound" + "createPlayer::" + "A valid content type detected :"+ mimetype,SDKUtils.INFOLEVEL);
        }

        try {
			ByteArrayInputStream bais = new ByteArrayInputStream(resources);
            // Create the player
			tmpPlayer = Manager.createPlayer(bais, mimetype);
			bais.close();
			bais = null;
        } catch (Exception ex) {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKSound" + "createPlayer::" +
                        "Exception while trying to create player: " +  ex.getMessage(), SDKUtils.ERRORLEVEL);
            }
        }

        // Stays null when Manager.createPlayer threw.
        return tmpPlayer;
    }

    /**
     * Load the sound, then realize and prefetch its player.
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    public void loadSound(int soundId) {
        // The base call replaces the player only when soundId is not the current sound; realize
        // and prefetch run either way.
        super.loadSound(soundId);
        try {
            ((Player)getPlayer(soundId)).realize();
            //Calling the prefetch method to enhance the performance
            try{
                ((Player)getPlayer(soundId)).prefetch();
            }catch(Exception ex){
                if (SDKConfig.getDebugEnabled()) {
                    SDKUtils.log("SDKSound" +
                    " An error occured while trying to prefecth the sound  :"+soundId+" "+ ex.getMessage(),  SDKUtils.WARNLEVEL);
                }
                // A failed prefetch leaves the player realized; startSound still tries to start
                // it.
                return;
            }
        } catch (Exception ex) {
                if (SDKConfig.getDebugEnabled()) {
                    SDKUtils.log("SDKSound" +
                    " An error occured while trying to prefecth the sound  :"+soundId+" "+ ex.getMessage(),  SDKUtils.WARNLEVEL);
                }
        }
    }
    
    
    /**
     * Start the playback of the loaded sound with the current loop count and volume
     *
     * @param soundId Sound resource index (see the AutoSoundConstants.java)
     */
    protected void startSound(int soundId) {
        Object tmpPlayer = getPlayer(soundId);
        if (tmpPlayer == null) {
            return;
        }
        // Set loop count
        try {
            ((Player) tmpPlayer).setLoopCount(loopCount);
            ((Player) tmpPlayer).setMediaTime(0);
        } catch (Exception e) {
            // ignored, playback is still attempted
        }

        // play the sound; it is the current sound even if it fails to start, so the next play closes it
        try {
            currentSound = soundId;
            ((Player) tmpPlayer).start();
            ((VolumeControl) ((Player) tmpPlayer).
                   getControl("VolumeControl")).setLevel(soundVolume);
        } catch (Exception ex) {
                return;
        }

    }

    protected void stopSoundInternal(int soundId) {
        Player tmpPlayer;

        if (SDKConfig.getDebugEnabled()) {
           SDKUtils.log("SDKSound[SDKSoundManagerMIDP2.stopSoundInternal] stop sound ID: " + soundId, SDKUtils.INFOLEVEL);
        }
        // Only the current sound can be stopped, so stopping sound 3 while sound 5 plays does
        // nothing.
        if (currentSound == -1 || soundId != currentSound) {
            return;
        }
        tmpPlayer = (Player) getPlayer(soundId);
        if (tmpPlayer == null) {
            return;
        }
        try {
            // A stopped player drops back to PREFETCHED, so the second check deallocates it before
            // close. If any step throws, currentSound keeps its id and the player stays
            // referenced.
            if (tmpPlayer.getState() == Player.STARTED) {
                if (SDKConfig.getDebugEnabled()) {
                    SDKUtils.log("SDKSound Stop the sound ID :" + soundId ,SDKUtils.INFOLEVEL);
                }
                tmpPlayer.stop();
            }
            if (tmpPlayer.getState() == Player.PREFETCHED) {
                tmpPlayer.deallocate();
            }
            tmpPlayer.close();
            player = null;
        } catch (Exception e) {
            if (SDKConfig.getDebugEnabled()) {
                SDKUtils.log("SDKSound" +
                           " An error occured while stopping the sound :" +
                           soundId + ":" + e.getMessage(), SDKUtils.ERRORLEVEL);
            }
            return;
        }
        currentSound = -1;

    }

    /**
    Vibrate (if the device supports it)
    @param ms Milliseconds
    */
    public void vibrate(int ms) {
        // Multiplying before dividing keeps precision; for example, 200 ms with a multiplier of 3
        // and a divider of 2 gives 300 ms.
        int newTime = (ms * SDKAutoConstants.getVibrationDurationMultiplier()) / SDKAutoConstants.getVibrationDurationDivider();
        Display.getDisplay(SDKUtils.midlet).vibrate(newTime);
    }

    protected boolean isPlaying() {
        if (currentSound == -1) {
           return false;
        }
       // This assumes a player exists whenever currentSound is set. It also runs on the caller's
       // thread from playSound, under the queue lock.
       if (((Player)getPlayer(currentSound)).getState() == Player.STARTED) {
           return true;
       }
       return false;
    }
}
