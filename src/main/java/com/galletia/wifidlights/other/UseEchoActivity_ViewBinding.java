/*
 * Looks up UseEchoActivity's backIM and titleTV in the given view tree and fills the activity's
 * fields. Clicks on the back image go to onViewClicked through a debouncing listener. The back
 * view is also kept here, so that unbind can remove its listener after clearing both fields.
 * unbind may be called once.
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

public class UseEchoActivity_ViewBinding implements Unbinder {
  private UseEchoActivity target;

  private View backIMView;

  @UiThread
  public UseEchoActivity_ViewBinding(UseEchoActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseEchoActivity_ViewBinding(final UseEchoActivity target, View source) {
    this.target = target;

    View view;
    // A missing backIM throws with a message naming the field and its click method.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // titleTV is only looked up and cast; it gets no listener.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseEchoActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
  }
}
