/*
 * Keeps the screen awake while JW Player plays by turning the window's FLAG_KEEP_SCREEN_ON on and
 * off. The constructor registers the handler for play, pause, complete and ad-error events. A play
 * event sets the flag, and each of the other three clears it.
 */
package app.jw;

import android.view.Window;
import android.view.WindowManager;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.AdErrorEvent;
import com.longtailvideo.jwplayer.events.CompleteEvent;
import com.longtailvideo.jwplayer.events.PauseEvent;
import com.longtailvideo.jwplayer.events.PlayEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Event handler that prevents the screen from turning off during video playback
 */
public class KeepScreenOnHandler implements 
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, AdvertisingEvents.OnAdErrorListener {

    /**
     * Window whose keep-screen-on flag is toggled; it is set once in the constructor.
     */
    private Window mWindow;

    public KeepScreenOnHandler(JWPlayerView player, Window window) {
        player.addOnPlayListener(this);
        player.addOnPauseListener(this);
        player.addOnCompleteListener(this);
        player.addOnAdErrorListener(this);

        mWindow = window;
    }

    /**
     * Adding a flag that is already set, or clearing one that is already clear, has no further
     * effect, so repeated events are harmless.
     */
    private void updateWakeLock(boolean playing) {
        if (playing) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // A failed ad stops playback of the ad, so the screen may sleep again.
        updateWakeLock(false);

    }

    @Override
    public void onComplete(CompleteEvent completeEvent) {
        // At the end of playback the flag is cleared, so the screen times out normally.
        updateWakeLock(false);

    }

    @Override
    public void onPause(PauseEvent pauseEvent) {

        updateWakeLock(false);
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        // Fires whenever playback starts or resumes, so the flag comes back after every pause.
        updateWakeLock(true);

    }
}
