// Stand-in for ExoPlayer's SimpleExoPlayer (the real ExoPlayer can't render on this host): it
// fetches and decodes nothing. It takes a media item with a url, is ready one main-looper turn
// after prepare, plays while playWhenReady is set, and ends after DURATION_MS of playing or when
// seeked to its end. It tells its listeners as the real one does.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** How long every video plays. */
    public static final long DURATION_MS = 15_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = () -> seekTo(DURATION_MS);
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private long playingSince;

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        position = 0;
    }

    public void prepare() {
        // With no media item it reports an error and stays idle; ExoPlayer, prepared with an empty
        // playlist, goes to STATE_ENDED instead.
        if (mediaItem == null || mediaItem.uri == null || mediaItem.uri.toString().isEmpty()) {
            ExoPlaybackException error = new ExoPlaybackException("no media to play");
            for (EventListener listener : listeners) listener.onPlayerError(error);
            return;
        }
        update(playWhenReady, STATE_BUFFERING);
        handler.post(() -> {
            if (state == STATE_BUFFERING) update(playWhenReady, STATE_READY);
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        update(playWhenReady, state);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public long getDuration() {
        // Always DURATION_MS, even before prepare, where ExoPlayer gives C.TIME_UNSET until the
        // duration is known.
        return DURATION_MS;
    }

    public long getCurrentPosition() {
        return isPlaying() ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** A position at or past the duration ends the video. */
    public void seekTo(long positionMs) {
        position = Math.min(positionMs, DURATION_MS);
        playingSince = SystemClock.uptimeMillis();
        update(playWhenReady, position >= DURATION_MS ? STATE_ENDED
                : state == STATE_ENDED ? STATE_READY : state);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void update(boolean playWhenReady, int state) {
        position = getCurrentPosition();
        boolean changed = playWhenReady != this.playWhenReady || state != this.state;
        boolean stateChanged = state != this.state;
        this.playWhenReady = playWhenReady;
        this.state = state;
        handler.removeCallbacks(end);
        if (isPlaying()) {
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(end, DURATION_MS - position);
        }
        if (changed) {
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        }
        if (stateChanged) {
            for (EventListener listener : listeners) listener.onPlaybackStateChanged(state);
        }
    }
}
