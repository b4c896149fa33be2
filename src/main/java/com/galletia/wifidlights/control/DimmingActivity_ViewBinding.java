/*
 * Assigns DimmingActivity's five annotated fields from views found by id, and nulls them again in
 * unbind. No listeners are attached here; the activity sets its own seek bar and touch listeners.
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

public class DimmingActivity_ViewBinding implements Unbinder {
  private DimmingActivity target;

  /**
   * The window's decor view is the lookup root, so the content view must already be set.
   */
  @UiThread
  public DimmingActivity_ViewBinding(DimmingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DimmingActivity_ViewBinding(DimmingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.sliderTV = Utils.findRequiredViewAsType(source, R.id.sliderTV, "field 'sliderTV'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.sliderPop = Utils.findRequiredViewAsType(source, R.id.sliderPop, "field 'sliderPop'", LinearLayout.class);
    target.sliderR = Utils.findRequiredViewAsType(source, R.id.sliderR, "field 'sliderR'", RelativeLayout.class);
    target.sliderdetailTV = Utils.findRequiredViewAsType(source, R.id.sliderdetailTV, "field 'sliderdetailTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first so a second call throws, then every bound field is nulled.
    DimmingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTV = null;
    target.seekBar = null;
    target.sliderPop = null;
    target.sliderR = null;
    target.sliderdetailTV = null;
  }
}
