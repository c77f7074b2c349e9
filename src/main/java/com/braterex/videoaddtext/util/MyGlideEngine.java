/*
 * Plugs Glide into the picker's image engine, so each thumbnail is loaded from its uri with Glide.
 */
package com.braterex.videoaddtext.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads the picker's thumbnails with Glide.
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The image is fetched as a resize by resize square, then centerCrop fills the view; the
        // placeholder shows until the image arrives.
        Glide.with(context).load(uri).override(resize, resize).placeholder(placeholder).centerCrop().into(imageView);
    }
}
