/*
 * Looks up SpeedActivity's five layout views by id, assigns them to its fields and nulls them in
 * unbind. No listeners are attached here, because the activity sets its own seek bar and touch
 * listeners after binding.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class SpeedActivity_ViewBinding implements Unbinder {
  private SpeedActivity target;

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target) {
    // Defaults the search root to the window's decor view, which holds the content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.sliderTV = Utils.findRequiredViewAsType(source, R.id.sliderTV, "field 'sliderTV'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.sliderPop = Utils.findRequiredViewAsType(source, R.id.sliderPop, "field 'sliderPop'", LinearLayout.class);
    target.sliderR = Utils.findRequiredViewAsType(source, R.id.sliderR, "field 'sliderR'", RelativeLayout.class);
    target.sliderdetailTV = Utils.findRequiredViewAsType(source, R.id.sliderdetailTV, "field 'sliderdetailTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTV = null;
    target.seekBar = null;
    target.sliderPop = null;
    target.sliderR = null;
    target.sliderdetailTV = null;
  }
}
