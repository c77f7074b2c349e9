/*
 * Shows each path in a list owned by the caller as a square thumbnail, loaded by Glide from the
 * local file. When the caller changes that list, it must notify the adapter itself.
 */
package com.braterex.videoaddtext.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The videos picked for merging, as thumbnails. It shows the caller's own list.
 */
public class MergeAdapter extends RecyclerView.Adapter<MergeAdapter.Holder> {
    private final Context context;
    private final List<String> paths;

    public MergeAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Each cell is a quarter of the parent's width, so four fit in a row; for example, a
        // 1080-pixel-wide grid gives 270-pixel squares.
        int size = parent.getWidth() / 4;
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each bind starts a new load into the view, so a recycled view shows the file for its
        // current position.
        Glide.with(context).load(Uri.fromFile(new File(paths.get(position)))).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
