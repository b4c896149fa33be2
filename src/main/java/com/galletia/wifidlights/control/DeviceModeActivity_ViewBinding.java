/*
 * Connects DeviceModeActivity's annotated fields to views looked up by id and sends clicks on the
 * seven toggles to onViewClicked. unbind reverses all of it. Lookups start at the view passed in,
 * or at the window's decor view when only the activity is given. The click views are kept in
 * fields so unbind can detach their listeners, and a second unbind call throws.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class DeviceModeActivity_ViewBinding implements Unbinder {
  private DeviceModeActivity target;

  private View autorateClickView;
  private View chaseClickView;
  private View flowClickView;
  private View stackClickView;
  private View starryClickView;
  private View sparkleClickView;
  private View switchModeClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first, as
   * onCreate does before binding.
   */
  @UiThread
  public DeviceModeActivity_ViewBinding(DeviceModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceModeActivity_ViewBinding(final DeviceModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout. castView fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.autorateTV, "field 'autorateTV' and method 'onViewClicked'");
    target.autorateTV = Utils.castView(view, R.id.autorateTV, "field 'autorateTV'", TextView.class);
    autorateClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view on.
    // onViewClicked uses that view's id to choose the bit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining toggle goes through the same lookup, cast, stored reference and debounced
    // listener for its own id.
    view = Utils.findRequiredView(source, R.id.chaseTV, "field 'chaseTV' and method 'onViewClicked'");
    target.chaseTV = Utils.castView(view, R.id.chaseTV, "field 'chaseTV'", TextView.class);
    chaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flowTV, "field 'flowTV' and method 'onViewClicked'");
    target.flowTV = Utils.castView(view, R.id.flowTV, "field 'flowTV'", TextView.class);
    flowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stackTV, "field 'stackTV' and method 'onViewClicked'");
    target.stackTV = Utils.castView(view, R.id.stackTV, "field 'stackTV'", TextView.class);
    stackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.StarryTV, "field 'StarryTV' and method 'onViewClicked'");
    target.StarryTV = Utils.castView(view, R.id.StarryTV, "field 'StarryTV'", TextView.class);
    starryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sparkleTV, "field 'sparkleTV' and method 'onViewClicked'");
    target.sparkleTV = Utils.castView(view, R.id.sparkleTV, "field 'sparkleTV'", TextView.class);
    sparkleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swtichModeTV, "field 'swtichModeTV' and method 'onViewClicked'");
    target.swtichModeTV = Utils.castView(view, R.id.swtichModeTV, "field 'swtichModeTV'", TextView.class);
    switchModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pop-up and backdrop get no click listener here; onCreate attaches the touch listener to
    // the backdrop itself.
    target.deviceModePop = Utils.findRequiredViewAsType(source, R.id.deviceModePop, "field 'deviceModePop'", LinearLayout.class);
    target.deviceModeR = Utils.findRequiredViewAsType(source, R.id.deviceModeR, "field 'deviceModeR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first so a repeated call throws. Then the activity's view fields are
    // nulled and each click listener is removed, so the views stop pointing at the activity.
    DeviceModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autorateTV = null;
    target.chaseTV = null;
    target.flowTV = null;
    target.stackTV = null;
    target.StarryTV = null;
    target.sparkleTV = null;
    target.swtichModeTV = null;
    target.deviceModePop = null;
    target.deviceModeR = null;

    autorateClickView.setOnClickListener(null);
    autorateClickView = null;
    chaseClickView.setOnClickListener(null);
    chaseClickView = null;
    flowClickView.setOnClickListener(null);
    flowClickView = null;
    stackClickView.setOnClickListener(null);
    stackClickView = null;
    starryClickView.setOnClickListener(null);
    starryClickView = null;
    sparkleClickView.setOnClickListener(null);
    sparkleClickView = null;
    switchModeClickView.setOnClickListener(null);
    switchModeClickView = null;
  }
}
