/*
 * Connects MainActivity's fourteen menu buttons to its onClick method and can disconnect them
 * again. The constructor finds each view by id under a root view, keeps a reference, and installs
 * a debouncing listener that forwards the tap to target.onClick. unbind drops the target and
 * removes every listener and reference. It may run only once.
 */
package com.braterex.videoaddtext.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.videoaddtext.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view field exists so unbind can remove that view's listener and release it.
   */
  private View addTextView;

  private View addTakeVideoView;

  private View videoEditView;

  private View speedView;

  private View videoTongkuangView;

  private View videoHebingView;

  private View videoPipView;

  private View removeWatermarkerView;

  private View videoExtractView;

  private View videoCompressionView;

  private View audioExtractView;

  private View videoCropView;

  private View myVideoView;

  private View settingView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is not found under source, and the last argument is the
   * text it uses to name the missing binding. Every view gets the same pattern: look up, store,
   * and attach a listener that calls the one onClick.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_text, "method 'onClick'");
    addTextView = view;
    // The debouncing listener ignores further clicks on any such listener until a reset posted to
    // the main thread runs. A quick double tap therefore does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; MainActivity.onClick switches on its id to choose the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_take_video, "method 'onClick'");
    addTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_edit, "method 'onClick'");
    videoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed, "method 'onClick'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tongkuang, "method 'onClick'");
    videoTongkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_hebing, "method 'onClick'");
    videoHebingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pip, "method 'onClick'");
    videoPipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_watermarker, "method 'onClick'");
    removeWatermarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_extract, "method 'onClick'");
    videoExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_compression, "method 'onClick'");
    videoCompressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_extract, "method 'onClick'");
    audioExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_crop, "method 'onClick'");
    videoCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video, "method 'onClick'");
    myVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local and nulls the field first, so a second call throws
   * IllegalStateException rather than touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, so the view no longer refers back to
    // the activity through the forwarding listener.
    addTextView.setOnClickListener(null);
    addTextView = null;
    addTakeVideoView.setOnClickListener(null);
    addTakeVideoView = null;
    videoEditView.setOnClickListener(null);
    videoEditView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    videoTongkuangView.setOnClickListener(null);
    videoTongkuangView = null;
    videoHebingView.setOnClickListener(null);
    videoHebingView = null;
    videoPipView.setOnClickListener(null);
    videoPipView = null;
    removeWatermarkerView.setOnClickListener(null);
    removeWatermarkerView = null;
    videoExtractView.setOnClickListener(null);
    videoExtractView = null;
    videoCompressionView.setOnClickListener(null);
    videoCompressionView = null;
    audioExtractView.setOnClickListener(null);
    audioExtractView = null;
    videoCropView.setOnClickListener(null);
    videoCropView = null;
    myVideoView.setOnClickListener(null);
    myVideoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
