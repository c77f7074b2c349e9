/*
 * Connects TextVideoActivity to its layout: the constructor looks up the text surface for the
 * activity's field, then gives the back, text, background and next views click listeners that all
 * forward to the activity's single onClick. Each clicked view is kept so unbind can detach its
 * listener and drop every reference.
 */
package com.braterex.videoaddtext.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braterex.videoaddtext.R;

import su.levenetc.android.textsurface.TextSurface;

public class TextVideoActivity_ViewBinding implements Unbinder {
  private TextVideoActivity target;

  private View ivBackView;

  private View textView;

  private View textBgView;

  private View nextTvView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public TextVideoActivity_ViewBinding(TextVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextVideoActivity_ViewBinding(final TextVideoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent, with the quoted text naming the field or
    // method in the message.
    target.textSurface = Utils.findRequiredViewAsType(source, R.id.text_surface, "field 'textSurface'", TextSurface.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "method 'onClick'");
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bg, "method 'onClick'");
    textBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextVideoActivity target = this.target;
    // A second unbind throws here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurface = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    textView.setOnClickListener(null);
    textView = null;
    textBgView.setOnClickListener(null);
    textBgView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
