/*
 * Shares a single file through one ACTION_SEND chooser. The Builder gathers the activity, content
 * type, uri and title, and build wraps it. shareBySystem reads those fields only when it is
 * called.
 */
package com.braterex.videoaddtext.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system's share chooser.
 */
public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read a content uri that it could not
        // otherwise open.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(builder.contentType)
                .putExtra(Intent.EXTRA_STREAM, builder.shareFileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        builder.activity.startActivity(Intent.createChooser(intent, builder.title));
    }

    /**
     * Each setter returns the builder so calls chain. Any setter left uncalled leaves its field
     * null, and that null goes into the intent as it is.
     */
    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The new Share2 keeps a reference to this builder, so setters called after build still
         * change what is shared.
         */
        public Share2 build() {
            return new Share2(this);
        }
    }
}
