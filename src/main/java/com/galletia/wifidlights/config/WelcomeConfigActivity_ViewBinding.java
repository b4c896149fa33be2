/*
 * Connects WelcomeConfigActivity's view fields to the views with matching ids under a root view,
 * and routes clicks on five of them (back, the two layouts and the two text views) to its
 * onViewClicked. blueIM, redIM and titleTV are only assigned. unbind runs once per instance: it
 * nulls the target reference, then every bound field, then detaches each listener through the view
 * reference kept for it.
 */
package com.galletia.wifidlights.config;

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

public class WelcomeConfigActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private WelcomeConfigActivity target;

  /**
   * One reference per clickable view, kept solely so unbind can detach its listener.
   */
  private View backIMView;

  private View smartConfigIMView;

  private View apConfigIMView;

  private View blueTVView;

  private View redTVView;

  @UiThread
  public WelcomeConfigActivity_ViewBinding(WelcomeConfigActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeConfigActivity_ViewBinding(final WelcomeConfigActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id, so a renamed or removed view shows
    // up at bind time.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener swallows a click that follows another too closely, so a double tap
    // opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // Looked up with a type check only; no listener and no stored view reference.
    target.blueIM = Utils.findRequiredViewAsType(source, R.id.blueIM, "field 'blueIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.smartConfigIM, "field 'smartConfigIM' and method 'onViewClicked'");
    target.smartConfigIM = Utils.castView(view, R.id.smartConfigIM, "field 'smartConfigIM'", RelativeLayout.class);
    smartConfigIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redIM = Utils.findRequiredViewAsType(source, R.id.redIM, "field 'redIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apConfigIM, "field 'apConfigIM' and method 'onViewClicked'");
    target.apConfigIM = Utils.castView(view, R.id.apConfigIM, "field 'apConfigIM'", RelativeLayout.class);
    apConfigIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blueTV, "field 'blueTV' and method 'onViewClicked'");
    target.blueTV = Utils.castView(view, R.id.blueTV, "field 'blueTV'", TextView.class);
    blueTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redTV, "field 'redTV' and method 'onViewClicked'");
    target.redTV = Utils.castView(view, R.id.redTV, "field 'redTV'", TextView.class);
    redTVView = view;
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
    WelcomeConfigActivity target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.blueIM = null;
    target.smartConfigIM = null;
    target.redIM = null;
    target.apConfigIM = null;
    target.blueTV = null;
    target.redTV = null;

    // Removing each listener drops the view's hold on the anonymous class, which references the
    // activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    smartConfigIMView.setOnClickListener(null);
    smartConfigIMView = null;
    apConfigIMView.setOnClickListener(null);
    apConfigIMView = null;
    blueTVView.setOnClickListener(null);
    blueTVView = null;
    redTVView.setOnClickListener(null);
    redTVView = null;
  }
}
