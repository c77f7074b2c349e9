/*
 * Shows a CommonAdapterBean as a grid of centred TextViews, each with its icon drawable above its
 * name. A tap reports the view and the holder's current position, and setting a new bean refreshes
 * the whole grid.
 */
package com.braterex.videoaddtext.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.videoaddtext.bean.CommonAdapterBean;

/**
 * A grid of tools, each its icon over its name; a tap reports the entry's position.
 */
public class CropRecyclerViewAdapter extends RecyclerView.Adapter<CropRecyclerViewAdapter.Holder> {
    /**
     * Starts empty, so getItemCount is 0 until a bean is set. The bean's two lists must have the
     * same length, because the item count comes from the names alone.
     */
    private CommonAdapterBean bean = new CommonAdapterBean();
    private OnItemClickedListener listener;
    private int type;

    public interface OnItemClickedListener {
        void onClicked(View view, int position);
    }

    /** The grid's kind; 1, the tools grid, is the only one shown. */
    public void setType(int type) {
        this.type = type;
    }

    public void setCommonAdapterBean(CommonAdapterBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 16, 8, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(bean.getFuncNames().get(position));
        // Each icon is a drawable resource id placed on the top side of the text.
        view.setCompoundDrawablesWithIntrinsicBounds(0, bean.getFuncPics().get(position), 0, 0);
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items move. It is NO_POSITION while the holder is detached.
                listener.onClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getFuncNames().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
