// Stand-in for ExoPlayer's ExoPlaybackException (the real ExoPlayer can't render on this host).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * ExoPlayer offers no public message constructor, only static factories.
     */
    public ExoPlaybackException(String message) {
        super(message);
    }
}
