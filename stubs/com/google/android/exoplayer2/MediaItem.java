// Stand-in for ExoPlayer's MediaItem (the real ExoPlayer can't render on this host): the url of
// a video and its id.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class MediaItem {
    public final String mediaId;
    /**
     * The uri sits on the item itself; ExoPlayer keeps it in a nested properties object, null when
     * no uri was set.
     */
    @Nullable
    public final Uri uri;

    private MediaItem(String mediaId, @Nullable Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }

    public static final class Builder {
        private String mediaId = "";
        @Nullable
        private Uri uri;

        public Builder setUri(@Nullable String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId, uri);
        }
    }
}
