/*
 * Connects a MainActivity's content frame and three tab text views to its fields, and sends clicks
 * on the three text views to its single onViewClicked method. The constructor looks each view up
 * by id under the given root and throws at once if one is missing or has the wrong widget type.
 * unbind undoes this exactly once: it clears the activity's fields, then detaches the listeners; a
 * second call throws.
 */
package com.galletia.wifidlights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it needs these
   * views to remove their listeners.
   */
  private View homeTVView;
  private View devicesTVView;
  private View profileTVView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.homeTV, "field 'homeTV' and method 'onViewClicked'");
    target.homeTV = Utils.castView(view, R.id.homeTV, "field 'homeTV'", TextView.class);
    homeTVView = view;
    // Each listener captures target, so the view keeps the activity reachable until unbind removes
    // it; all three call the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devicesTV, "field 'devicesTV' and method 'onViewClicked'");
    target.devicesTV = Utils.castView(view, R.id.devicesTV, "field 'devicesTV'", TextView.class);
    devicesTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileTV, "field 'profileTV' and method 'onViewClicked'");
    target.profileTV = Utils.castView(view, R.id.profileTV, "field 'profileTV'", TextView.class);
    profileTVView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idContent = null;
    target.homeTV = null;
    target.devicesTV = null;
    target.profileTV = null;

    homeTVView.setOnClickListener(null);
    homeTVView = null;
    devicesTVView.setOnClickListener(null);
    devicesTVView = null;
    profileTVView.setOnClickListener(null);
    profileTVView = null;
  }
}
