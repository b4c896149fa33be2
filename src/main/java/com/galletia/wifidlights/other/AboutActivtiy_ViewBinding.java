/*
 * Connects AboutActivtiy's layout to its five fields. Clicks on the back icon and the two web rows
 * go to onViewClicked. Those three views are kept so unbind can remove their listeners before it
 * clears every field. unbind can run only once.
 */
package com.galletia.wifidlights.other;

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

public class AboutActivtiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private AboutActivtiy target;

  private View backIMView;

  private View aboutGalletiaRView;

  private View privacyRView;

  @UiThread
  public AboutActivtiy_ViewBinding(AboutActivtiy target) {
    // Looks views up under the window's decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivtiy_ViewBinding(final AboutActivtiy target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout, and castView throws if
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener ignores repeated taps until the current click has been handled, then
    // passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only view: its field is set, but it gets no listener and no kept reference.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aboutGalletiaR, "field 'aboutGalletiaR' and method 'onViewClicked'");
    target.aboutGalletiaR = Utils.castView(view, R.id.aboutGalletiaR, "field 'aboutGalletiaR'", RelativeLayout.class);
    aboutGalletiaRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyR, "field 'privacyR' and method 'onViewClicked'");
    target.privacyR = Utils.castView(view, R.id.privacyR, "field 'privacyR'", RelativeLayout.class);
    privacyRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // versionTV is display-only as well and is found by lookup alone.
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.versionTV, "field 'versionTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivtiy target = this.target;
    // target is set to null before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.aboutGalletiaR = null;
    target.privacyR = null;
    target.versionTV = null;

    // The listeners hold the activity through target, so they are removed before the view
    // references are dropped.
    backIMView.setOnClickListener(null);
    backIMView = null;
    aboutGalletiaRView.setOnClickListener(null);
    aboutGalletiaRView = null;
    privacyRView.setOnClickListener(null);
    privacyRView = null;
  }
}
