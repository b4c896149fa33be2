/*
 * Looks up ConfigResultActivity's retry and help text views under a root view and sends clicks on
 * both to onViewClicked(View) through debouncing listeners; the activity switches on the view id.
 * The one-argument constructor searches the decor view, so it must run after setContentView.
 * unbind clears both fields and both listeners, and throws IllegalStateException when the bindings
 * were already cleared.
 */
package com.galletia.wifidlights.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ConfigResultActivity_ViewBinding implements Unbinder {
  private ConfigResultActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View retryTVView;
  private View viewHelpTVView;

  @UiThread
  public ConfigResultActivity_ViewBinding(ConfigResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigResultActivity_ViewBinding(final ConfigResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks retryTV.
    view = Utils.findRequiredView(source, R.id.retryTV, "field 'retryTV' and method 'onViewClicked'");
    target.retryTV = Utils.castView(view, R.id.retryTV, "field 'retryTV'", TextView.class);
    retryTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewHelpTV, "field 'viewHelpTV' and method 'onViewClicked'");
    target.viewHelpTV = Utils.castView(view, R.id.viewHelpTV, "field 'viewHelpTV'", TextView.class);
    viewHelpTVView = view;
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
    ConfigResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.retryTV = null;
    target.viewHelpTV = null;

    retryTVView.setOnClickListener(null);
    retryTVView = null;
    viewHelpTVView.setOnClickListener(null);
    viewHelpTVView = null;
  }
}
