/*
 * Looks up TrunOffActivity's okTV and contentTV in the given view tree and stores them in its
 * fields. Clicks on okTV go to the no-argument onViewClicked. Only okTV gets a listener, so only
 * its view is kept here for unbind. unbind clears both fields and may be called once.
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

public class TrunOffActivity_ViewBinding implements Unbinder {
  private TrunOffActivity target;

  private View okTVView;

  @UiThread
  public TrunOffActivity_ViewBinding(TrunOffActivity target) {
    // The decor view covers the whole window, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrunOffActivity_ViewBinding(final TrunOffActivity target, View source) {
    this.target = target;

    View view;
    // Throws if okTV is absent, naming both the field and the click method it serves.
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'onViewClicked'");
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds and casts in one step; contentTV gets no listener.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrunOffActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTV = null;
    target.contentTV = null;

    okTVView.setOnClickListener(null);
    okTVView = null;
  }
}
