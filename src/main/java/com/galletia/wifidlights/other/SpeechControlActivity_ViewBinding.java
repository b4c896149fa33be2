/*
 * Binds SpeechControlActivity's back icon, title and two option rows to its layout and sends
 * clicks on the back icon and rows to onViewClicked. The constructor does the lookups and attaches
 * the listeners. unbind clears every field, detaches the three listeners and throws if run twice.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class SpeechControlActivity_ViewBinding implements Unbinder {
  private SpeechControlActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View backIMView;
  private View echoRView;
  private View googleRView;

  @UiThread
  public SpeechControlActivity_ViewBinding(SpeechControlActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechControlActivity_ViewBinding(final SpeechControlActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here at bind time, with the quoted field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up without a listener and is not kept.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.echoR, "field 'echoR' and method 'onViewClicked'");
    target.echoR = Utils.castView(view, R.id.echoR, "field 'echoR'", RelativeLayout.class);
    echoRView = view;
    // Clicks on either row take the same debounced path as the back icon, and onViewClicked tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.googleR, "field 'googleR' and method 'onViewClicked'");
    target.googleR = Utils.castView(view, R.id.googleR, "field 'googleR'", RelativeLayout.class);
    googleRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechControlActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.echoR = null;
    target.googleR = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
    echoRView.setOnClickListener(null);
    echoRView = null;
    googleRView.setOnClickListener(null);
    googleRView = null;
  }
}
