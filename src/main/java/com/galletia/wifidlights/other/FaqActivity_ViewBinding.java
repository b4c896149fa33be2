/*
 * Binds FaqActivity's back icon, title and userAPTV row to its fields. The two clickable views get
 * debouncing listeners that forward to onViewClicked and are kept here so that unbind can detach
 * them. unbind nulls the fields and listeners and may run only once.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  private View backIMView;
  private View userAPTVView;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // The decor view is the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(final FaqActivity target, View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views fail here with a message naming the field and its click
    // method.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs only a typed lookup because no click handler is bound to it.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userAPTV, "field 'userAPTV' and method 'onViewClicked'");
    target.userAPTV = Utils.castView(view, R.id.userAPTV, "field 'userAPTV'", TextView.class);
    userAPTVView = view;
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
    FaqActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.userAPTV = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    userAPTVView.setOnClickListener(null);
    userAPTVView = null;
  }
}
