/*
 * Connects ConnectInApActivity's three fields to its layout. A click on the back icon goes to
 * onViewClicked. Only that view is kept, so unbind can remove its listener and then clear the
 * fields. unbind can run only once.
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

public class ConnectInApActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private ConnectInApActivity target;

  private View backIMView;

  @UiThread
  public ConnectInApActivity_ViewBinding(ConnectInApActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectInApActivity_ViewBinding(final ConnectInApActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id, or if that view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on. The debouncing
        // listener still ignores repeated taps until this one has been handled.
        target.onViewClicked();
      }
    });
    // Both text views are found by lookup only. They get no listener and no kept reference.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.descontentTV = Utils.findRequiredViewAsType(source, R.id.descontentTV, "field 'descontentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectInApActivity target = this.target;
    // target is set to null first, so a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.descontentTV = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
  }
}
