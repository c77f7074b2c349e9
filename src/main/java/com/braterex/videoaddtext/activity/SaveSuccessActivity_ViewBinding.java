/*
 * Connects SaveSuccessActivity to its layout. The constructor finds required views by id, assigns
 * them to the activity's fields, and sends clicks from four views to the activity's onClick
 * through debouncing listeners. It keeps its own references to the clickable views so that unbind
 * can remove their listeners and clear the activity's fields. unbind may run once, after which the
 * activity holds none of these views.
 */
package com.braterex.videoaddtext.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.videoaddtext.R;

public class SaveSuccessActivity_ViewBinding implements Unbinder {
  private SaveSuccessActivity target;

  private View rightBtnClickView;

  private View videoImageClickView;

  private View backClickView;

  private View shareAllClickView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public SaveSuccessActivity_ViewBinding(SaveSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveSuccessActivity_ViewBinding(final SaveSuccessActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when a view is missing or has another type, naming the field
    // in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.savePathView = Utils.findRequiredViewAsType(source, R.id.path, "field 'savePathView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtView' and method 'onClick'");
    target.rightBtView = Utils.castView(view, R.id.right_btn, "field 'rightBtView'", ImageButton.class);
    rightBtnClickView = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_image, "field 'videoImageView' and method 'onClick'");
    target.videoImageView = Utils.castView(view, R.id.video_image, "field 'videoImageView'", ImageView.class);
    videoImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // back and share_all have no field, only a click handler, so only the view holding the
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_all, "method 'onClick'");
    shareAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveSuccessActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.savePathView = null;
    target.rightBtView = null;
    target.videoImageView = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listener classes.
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    videoImageClickView.setOnClickListener(null);
    videoImageClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareAllClickView.setOnClickListener(null);
    shareAllClickView = null;
  }
}
