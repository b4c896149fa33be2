/*
 * Binds TimerListActivity's views by id and sends clicks on the back and add views to its
 * onViewClicked. The list, title and empty-state views are bound without click handlers, since the
 * activity sets their listeners or contents itself. unbind clears every bound field and removes
 * both click listeners.
 */
package com.galletia.wifidlights.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

/**
 * ButterKnife.bind in TimerListActivity.onCreate produces this binder once the layout is set.
 */
public class TimerListActivity_ViewBinding implements Unbinder {
  private TimerListActivity target;

  private View backIMView;
  private View addTimeView;

  @UiThread
  public TimerListActivity_ViewBinding(TimerListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerListActivity_ViewBinding(final TimerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // Clicks are debounced and passed to onViewClicked, which acts on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The ListView gets no listener here; the activity sets its item click and long-click
    // listeners in onCreate.
    target.timersList = Utils.findRequiredViewAsType(source, R.id.timersList, "field 'timersList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addTimeTV, "field 'addTimeTV' and method 'onViewClicked'");
    target.addTimeTV = Utils.castView(view, R.id.addTimeTV, "field 'addTimeTV'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timersEmptyL = Utils.findRequiredViewAsType(source, R.id.timersEmptyL, "field 'timersEmptyL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerListActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.timersList = null;
    target.addTimeTV = null;
    target.timersEmptyL = null;

    // Only the two clicked views have listeners to remove; the other fields are just nulled.
    backIMView.setOnClickListener(null);
    backIMView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
