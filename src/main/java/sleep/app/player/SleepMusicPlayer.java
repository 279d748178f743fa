/*
 * Keeps a single MediaPlayer with the track's uri, its callback and two flags: prepared once
 * preparation ends, and paused while playback is held. Every exit, whether stop, completion or
 * error, goes through release(), which clears all of that state; the callback is captured first so
 * it can still be told afterwards.
 */
package sleep.app.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

import java.io.IOException;

/**
 * Plays one sleep track at a time over {@link MediaPlayer} and reports to the track's {@link Callback}.
 */
public final class SleepMusicPlayer {

    /** What the player reports about its track. */
    public interface Callback {
        /** The track played to its end. */
        void onComplete(@Nullable Uri uri);

        /** The track could not be loaded or played. */
        void onError(@Nullable Uri uri);

        /** The track was paused or stopped. */
        void onPause(@Nullable Uri uri);
    }

    private MediaPlayer mediaPlayer;
    private Uri uri;
    private Callback callback;
    private boolean prepared;
    private boolean paused;

    /** Starts uri, or resumes it if it is the paused track; another track playing is released first. */
    public void play(Context context, Uri uri, Callback callback) {
        // Same track: a paused one resumes, or, if it is still preparing, clearing paused lets
        // onPrepared start it; a playing one is left alone, and the new callback is not adopted.
        if (mediaPlayer != null && uri.equals(this.uri)) {
            if (paused) {
                paused = false;
                if (prepared) {
                    mediaPlayer.start();
                }
            }
            return;
        }
        // A different track releases the old player silently; its callback receives no onPause.
        release();
        this.uri = uri;
        this.callback = callback;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (!paused) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> finish(false));
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            finish(true);
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad uri fails synchronously, so onError can reach the callback before play()
            // returns.
            finish(true);
        }
    }

    /** Whether uri is the current track and not paused (it may still be loading). */
    public boolean isPlaying(Uri uri) {
        return mediaPlayer != null && uri.equals(this.uri) && !paused;
    }

    public void pause() {
        if (mediaPlayer == null || paused) {
            return;
        }
        paused = true;
        // Before preparation nothing is playing; setting paused is enough, since onPrepared then
        // skips start().
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        callback.onPause(uri);
    }

    public void stop() {
        if (mediaPlayer != null) {
            Callback listener = callback;
            Uri track = uri;
            release();
            // stop reports onPause, not a separate stopped event, and leaves no track current.
            listener.onPause(track);
        }
    }

    private void finish(boolean failed) {
        Callback listener = callback;
        Uri track = uri;
        release();
        if (failed) {
            listener.onError(track);
        } else {
            listener.onComplete(track);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        uri = null;
        callback = null;
        prepared = false;
        paused = false;
    }
}
