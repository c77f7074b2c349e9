/*
 * Assigns MergeActivity's grid and title views from a source view. Clicks on back, add and merge
 * all go to the one onClick method. The three clickable views are kept so that unbind can detach
 * their listeners and clear the target's fields. Construct the binder only after the layout is
 * set.
 */
package com.braterex.videoaddtext.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.videoaddtext.R;

/**
 * Wires MergeActivity's grid and title fields and its back, add and merge buttons to views of
 * activity_merge; unbind releases them.
 */
public class MergeActivity_ViewBinding implements Unbinder {
  private MergeActivity target;

  private View backClickView;

  private View addClickView;

  private View mergeClickView;

  public MergeActivity_ViewBinding(MergeActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MergeActivity_ViewBinding(final MergeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has the wrong type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    // The debouncing listener ignores repeat clicks on any bound view until the main looper
    // re-enables clicks after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge, "method 'onClick'");
    mergeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MergeActivity target = this.target;
    // A second call to unbind fails at once, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    mergeClickView.setOnClickListener(null);
    mergeClickView = null;
  }
}
