/*
 * Binds three required TextViews of TakeImgActivity by resource id, stores them in the activity's
 * fields and sends each click on them to the activity's one onViewClicked(View). That method
 * receives the clicked view, so it can tell the three apart. The one-argument constructor searches
 * the activity's window decor view. unbind may run only once; it clears the fields and click
 * listeners.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class TakeImgActivity_ViewBinding implements Unbinder {
  private TakeImgActivity target;

  private View takePhotoTVView;

  private View selectTVView;

  private View cancelIMTVView;

  @UiThread
  public TakeImgActivity_ViewBinding(TakeImgActivity target) {
    // The whole window is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeImgActivity_ViewBinding(final TakeImgActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method in the exception thrown when the
    // id is missing from the tree.
    view = Utils.findRequiredView(source, R.id.takePhotoTV, "field 'takePhotoTV' and method 'onViewClicked'");
    target.takePhotoTV = Utils.castView(view, R.id.takePhotoTV, "field 'takePhotoTV'", TextView.class);
    // This reference is kept apart from the activity's field so that unbind can still detach the
    // listener after that field is cleared.
    takePhotoTVView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTV, "field 'selectTV' and method 'onViewClicked'");
    target.selectTV = Utils.castView(view, R.id.selectTV, "field 'selectTV'", TextView.class);
    selectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelIMTV, "field 'cancelIMTV' and method 'onViewClicked'");
    target.cancelIMTV = Utils.castView(view, R.id.cancelIMTV, "field 'cancelIMTV'", TextView.class);
    cancelIMTVView = view;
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
    TakeImgActivity target = this.target;
    // A second call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhotoTV = null;
    target.selectTV = null;
    target.cancelIMTV = null;

    takePhotoTVView.setOnClickListener(null);
    takePhotoTVView = null;
    selectTVView.setOnClickListener(null);
    selectTVView = null;
    cancelIMTVView.setOnClickListener(null);
    cancelIMTVView = null;
  }
}
