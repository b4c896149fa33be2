/*
 * Connects LoginActivity's fields and click handler to the views of its layout. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the target. Six
 * clickable views get a DebouncingOnClickListener that forwards every click to
 * target.onViewClicked. unbind undoes all of this once: it nulls the target's fields and removes
 * the click listeners from the views it saved.
 */
package com.galletia.wifidlights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds views for one LoginActivity and keeps the clickable views so their listeners can be
 * removed later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable view references are kept apart from the target's fields so unbind can detach
   * listeners after the target's fields are nulled.
   */
  private View loginTVView;

  private View signUpTVView;

  private View forgetTVView;

  private View eyeImView;

  private View skipBView;

  private View appUrlIMView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.userNameET = Utils.findRequiredViewAsType(source, R.id.userNameET, "field 'userNameET'", EditText.class);
    target.userPasET = Utils.findRequiredViewAsType(source, R.id.userPasET, "field 'userPasET'", EditText.class);
    // Looks the view up as a plain View first, because the same view is both cast into the field
    // and used for the click listener.
    view = Utils.findRequiredView(source, R.id.loginTV, "field 'loginTV' and method 'onViewClicked'");
    target.loginTV = Utils.castView(view, R.id.loginTV, "field 'loginTV'", TextView.class);
    loginTVView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the clicked view on,
    // so onViewClicked can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signUpTV, "field 'signUpTV' and method 'onViewClicked'");
    target.signUpTV = Utils.castView(view, R.id.signUpTV, "field 'signUpTV'", TextView.class);
    signUpTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetTV, "field 'forgetTV' and method 'onViewClicked'");
    target.forgetTV = Utils.castView(view, R.id.forgetTV, "field 'forgetTV'", TextView.class);
    forgetTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeIm, "field 'eyeIm' and method 'onViewClicked'");
    target.eyeIm = Utils.castView(view, R.id.eyeIm, "field 'eyeIm'", ImageView.class);
    eyeImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipB, "field 'skipB' and method 'onViewClicked'");
    target.skipB = Utils.castView(view, R.id.skipB, "field 'skipB'", Button.class);
    skipBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appUrlIM, "field 'appUrlIM' and method 'onViewClicked'");
    target.appUrlIM = Utils.castView(view, R.id.appUrlIM, "field 'appUrlIM'", ImageView.class);
    appUrlIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The overlay only needs a field, not a click listener, so it is bound by type in one step.
    target.advertiseR = Utils.findRequiredViewAsType(source, R.id.advertiseR, "field 'advertiseR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails fast instead of touching views twice.
    this.target = null;

    target.userNameET = null;
    target.userPasET = null;
    target.loginTV = null;
    target.signUpTV = null;
    target.forgetTV = null;
    target.eyeIm = null;
    target.skipB = null;
    target.appUrlIM = null;
    target.advertiseR = null;

    // Removing each listener stops a late click from calling onViewClicked on a target whose
    // fields are now null.
    loginTVView.setOnClickListener(null);
    loginTVView = null;
    signUpTVView.setOnClickListener(null);
    signUpTVView = null;
    forgetTVView.setOnClickListener(null);
    forgetTVView = null;
    eyeImView.setOnClickListener(null);
    eyeImView = null;
    skipBView.setOnClickListener(null);
    skipBView = null;
    appUrlIMView.setOnClickListener(null);
    appUrlIMView = null;
  }
}
