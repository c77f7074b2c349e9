package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * The picker's settings (stand-in, see Matisse); the picker reads the last one started.
 */
public class SelectionCreator {
    public static SelectionCreator current;
    private final Matisse matisse;
    public final Set<MimeType> mimeTypes;
    public int maxSelectable = 1;
    public int gridExpectedSize;
    public float thumbnailScale = 1;
    public ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Always one media type here: only videos are listed. */
    public SelectionCreator showSingleMediaType(boolean single) {
        return this;
    }

    /** The picker always shows how many are ticked. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }

    /** Whether the picker lists this file. */
    public boolean accepts(String name) {
        for (MimeType type : mimeTypes) {
            if (name.toLowerCase().endsWith("." + type.extension)) {
                return true;
            }
        }
        return false;
    }
}
