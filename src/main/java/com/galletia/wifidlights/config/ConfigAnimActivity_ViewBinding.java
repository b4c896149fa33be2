/*
 * Binds ConfigAnimActivity's skip button and slider layout from a root view and wires the skip
 * button to the no-argument onViewClicked through a debouncing listener. unbind nulls both fields,
 * removes that listener, and throws if called a second time.
 */
package com.galletia.wifidlights.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ConfigAnimActivity_ViewBinding implements Unbinder {
  private ConfigAnimActivity target;

  /**
   * Held only so unbind can clear the skip button's click listener.
   */
  private View skipBView;

  @UiThread
  public ConfigAnimActivity_ViewBinding(ConfigAnimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAnimActivity_ViewBinding(final ConfigAnimActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skipB, "field 'skipB' and method 'onViewClicked'");
    target.skipB = Utils.castView(view, R.id.skipB, "field 'skipB'", Button.class);
    skipBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.sliderR = Utils.findRequiredViewAsType(source, R.id.sliderR, "field 'sliderR'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAnimActivity target = this.target;
    // A null target means unbind already ran, so the fields and listener are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipB = null;
    target.sliderR = null;

    skipBView.setOnClickListener(null);
    skipBView = null;
  }
}
