/*
 * Connects ApConfigActivity's annotated fields to views found under a root view, by default the
 * window's decor view. Clicks on the back, confirm and eye views go to onViewClicked(View) through
 * debouncing listeners, and the activity switches on the view id. unbind nulls the target's six
 * view fields and removes the three listeners. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.galletia.wifidlights.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ApConfigActivity_ViewBinding implements Unbinder {
  private ApConfigActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View backIMView;
  private View confirmConfigTVView;
  private View eyeImView;

  @UiThread
  public ApConfigActivity_ViewBinding(ApConfigActivity target) {
    // The decor view is the search root, so binding must happen after setContentView, as
    // ApConfigActivity does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApConfigActivity_ViewBinding(final ApConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener drops a repeat click that arrives before the current one is handled,
    // so a quick double tap delivers one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields have no click handler, so they are only looked up and cast to EditText.
    target.routerNameET = Utils.findRequiredViewAsType(source, R.id.routerNameET, "field 'routerNameET'", EditText.class);
    target.userPasET = Utils.findRequiredViewAsType(source, R.id.userPasET, "field 'userPasET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmConfigTV, "field 'confirmConfigTV' and method 'onViewClicked'");
    target.confirmConfigTV = Utils.castView(view, R.id.confirmConfigTV, "field 'confirmConfigTV'", TextView.class);
    confirmConfigTVView = view;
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
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApConfigActivity target = this.target;
    // The target field also marks whether unbind has run; it is nulled before clearing, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.routerNameET = null;
    target.userPasET = null;
    target.confirmConfigTV = null;
    target.eyeIm = null;
    target.titleTV = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
    confirmConfigTVView.setOnClickListener(null);
    confirmConfigTVView = null;
    eyeImView.setOnClickListener(null);
    eyeImView = null;
  }
}
