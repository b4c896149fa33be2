/*
 * Connects MainControlActivity's annotated fields to their views by id and routes clicks on
 * backIM, createThemeTV and moreIM to its onViewClicked through debouncing listeners. The click
 * views are also kept here so unbind can detach their listeners. Construction must happen after
 * the layout is set, since each view is looked up as required.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class MainControlActivity_ViewBinding implements Unbinder {
  private MainControlActivity target;

  private View backIMView;

  private View createThemeTVView;

  private View moreIMView;

  @UiThread
  public MainControlActivity_ViewBinding(MainControlActivity target) {
    // With no explicit root, the activity window's decor view is used for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainControlActivity_ViewBinding(final MainControlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout; the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createThemeTV, "field 'createThemeTV' and method 'onViewClicked'");
    target.createThemeTV = Utils.castView(view, R.id.createThemeTV, "field 'createThemeTV'", TextView.class);
    createThemeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreIM, "field 'moreIM' and method 'onViewClicked'");
    target.moreIM = Utils.castView(view, R.id.moreIM, "field 'moreIM'", ImageView.class);
    moreIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainControlActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.createThemeTV = null;
    target.moreIM = null;
    target.viewpager = null;

    // Listeners are detached before the view references are dropped, so later clicks no longer
    // reach the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    createThemeTVView.setOnClickListener(null);
    createThemeTVView = null;
    moreIMView.setOnClickListener(null);
    moreIMView = null;
  }
}
