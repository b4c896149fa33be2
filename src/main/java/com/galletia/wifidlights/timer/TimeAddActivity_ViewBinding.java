/*
 * Binds TimeAddActivity's views by id and routes clicks on the back, start-time, end-time and save
 * views to its onViewClicked. The constructor looks up each required view, casts it into the
 * activity's field and keeps the clickable ones so unbind can later clear both the fields and
 * their listeners.
 */
package com.galletia.wifidlights.timer;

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

/**
 * ButterKnife.bind in TimeAddActivity.onCreate produces this binder, so the layout must be set
 * first or the required-view lookups fail.
 */
public class TimeAddActivity_ViewBinding implements Unbinder {
  private TimeAddActivity target;

  /**
   * The clickable views are kept here because unbind has to remove their listeners after the
   * activity's fields are cleared.
   */
  private View backIMView;
  private View starTimeView;
  private View endTimeView;
  private View timeSaveView;

  @UiThread
  public TimeAddActivity_ViewBinding(TimeAddActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeAddActivity_ViewBinding(final TimeAddActivity target, View source) {
    this.target = target;

    View view;
    // A required view fails the lookup if the id is missing; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // DebouncingOnClickListener passes each click to onViewClicked, which switches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the two time labels are bound without listeners; the activity only sets their
    // text.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.starTimeR, "field 'starTimeR' and method 'onViewClicked'");
    target.starTimeR = Utils.castView(view, R.id.starTimeR, "field 'starTimeR'", RelativeLayout.class);
    starTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeR, "field 'endTimeR' and method 'onViewClicked'");
    target.endTimeR = Utils.castView(view, R.id.endTimeR, "field 'endTimeR'", RelativeLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSaveTV, "field 'timeSaveTV' and method 'onViewClicked'");
    target.timeSaveTV = Utils.castView(view, R.id.timeSaveTV, "field 'timeSaveTV'", TextView.class);
    timeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.startTimeTV, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.endTimeTV, "field 'endTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeAddActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.starTimeR = null;
    target.endTimeR = null;
    target.timeSaveTV = null;
    target.startTimeTV = null;
    target.endTimeTV = null;

    // The saved views lose their listeners, so later clicks no longer reach the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    starTimeView.setOnClickListener(null);
    starTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    timeSaveView.setOnClickListener(null);
    timeSaveView = null;
  }
}
