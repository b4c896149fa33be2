/*
 * Attaches four RelativeLayout views by id to the fields of HomeFragment, and routes a click on
 * any of them to its onViewClicked. The constructor fills the fields and sets the listeners.
 * unbind nulls those fields, removes the listeners and drops its own references. A second unbind
 * throws, because target is already cleared.
 */
package com.galletia.wifidlights.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private HomeFragment target;

  private View rgbCLightLView;
  private View rgbIcicleLView;
  private View d40sLView;
  private View g50LView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id, so all four ids must be present in the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.rgbCLightL, "field 'rgbCLightL' and method 'onViewClicked'");
    target.rgbCLightL = Utils.castView(view, R.id.rgbCLightL, "field 'rgbCLightL'", RelativeLayout.class);
    rgbCLightLView = view;
    // The debouncing listener forwards the clicked view, and HomeFragment tells the four apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rgbIcicleL, "field 'rgbIcicleL' and method 'onViewClicked'");
    target.rgbIcicleL = Utils.castView(view, R.id.rgbIcicleL, "field 'rgbIcicleL'", RelativeLayout.class);
    rgbIcicleLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d40sL, "field 'd40sL' and method 'onViewClicked'");
    target.d40sL = Utils.castView(view, R.id.d40sL, "field 'd40sL'", RelativeLayout.class);
    d40sLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.g50L, "field 'g50L' and method 'onViewClicked'");
    target.g50L = Utils.castView(view, R.id.g50L, "field 'g50L'", RelativeLayout.class);
    g50LView = view;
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
    HomeFragment target = this.target;
    // Makes a repeated unbind fail fast instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgbCLightL = null;
    target.rgbIcicleL = null;
    target.d40sL = null;
    target.g50L = null;

    // Clears each listener before dropping the view reference, so a kept view no longer calls the
    // fragment.
    rgbCLightLView.setOnClickListener(null);
    rgbCLightLView = null;
    rgbIcicleLView.setOnClickListener(null);
    rgbIcicleLView = null;
    d40sLView.setOnClickListener(null);
    d40sLView = null;
    g50LView.setOnClickListener(null);
    g50LView = null;
  }
}
