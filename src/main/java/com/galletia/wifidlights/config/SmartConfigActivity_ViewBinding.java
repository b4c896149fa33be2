/*
 * Connects SmartConfigActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the back, confirm and eye views to its onViewClicked. The constructor fills the
 * fields; unbind reverses this by nulling them and detaching the three click listeners whose views
 * it kept. unbind works once per instance, and the fields stay null afterwards, so the activity
 * must not use them after unbinding.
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

public class SmartConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private SmartConfigActivity target;

  /**
   * Kept only so unbind can remove the listener; views without a listener need no reference here.
   */
  private View backIMView;

  private View eyeImView;

  private View confirmConfigTVView;

  @UiThread
  public SmartConfigActivity_ViewBinding(SmartConfigActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartConfigActivity_ViewBinding(final SmartConfigActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the id, so a layout change fails here at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener swallows a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with a type check: these views get no listener, so no reference is kept for
    // unbind.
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
    target.configContentTV = Utils.findRequiredViewAsType(source, R.id.configContentTV, "field 'configContentTV'", TextView.class);
    target.configIM = Utils.findRequiredViewAsType(source, R.id.configIM, "field 'configIM'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartConfigActivity target = this.target;
    // A second call fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.routerNameET = null;
    target.userPasET = null;
    target.confirmConfigTV = null;
    target.eyeIm = null;
    target.titleTV = null;
    target.configContentTV = null;
    target.configIM = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    confirmConfigTVView.setOnClickListener(null);
    confirmConfigTVView = null;
    eyeImView.setOnClickListener(null);
    eyeImView = null;
  }
}
