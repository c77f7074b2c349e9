package com.braterex.videoaddtext.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.videoaddtext.R;

/**
 * Wires the fourteen MainActivity buttons to MainActivity.onClick. Each view is kept in a field so
 * unbind can detach its listener; field names follow the resource ids.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f08006e;

  private View view7f08006d;

  private View view7f0803b9;

  private View view7f08024f;

  private View view7f0803c7;

  private View view7f0803be;

  private View view7f0803c1;

  private View view7f0801f6;

  private View view7f0803ba;

  private View view7f0803b6;

  private View view7f080079;

  private View view7f0803b7;

  private View view7f0801ac;

  private View view7f080230;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as in
    // MainActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every id in the @OnClick
    // list must exist in activity_main.
    view = Utils.findRequiredView(source, R.id.add_text, "method 'onClick'");
    view7f08006e = view;
    // The debouncing listener stops a rapid double tap from calling onClick twice, so one tap
    // starts only one screen or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_take_video, "method 'onClick'");
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_edit, "method 'onClick'");
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed, "method 'onClick'");
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tongkuang, "method 'onClick'");
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_hebing, "method 'onClick'");
    view7f0803be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pip, "method 'onClick'");
    view7f0803c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_watermarker, "method 'onClick'");
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_extract, "method 'onClick'");
    view7f0803ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_compression, "method 'onClick'");
    view7f0803b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_extract, "method 'onClick'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_crop, "method 'onClick'");
    view7f0803b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video, "method 'onClick'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind sees the cleared state and throws.
    this.target = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view7f08006e.setOnClickListener(null);
    view7f08006e = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f0803be.setOnClickListener(null);
    view7f0803be = null;
    view7f0803c1.setOnClickListener(null);
    view7f0803c1 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f0803ba.setOnClickListener(null);
    view7f0803ba = null;
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f0803b7.setOnClickListener(null);
    view7f0803b7 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
  }
}
