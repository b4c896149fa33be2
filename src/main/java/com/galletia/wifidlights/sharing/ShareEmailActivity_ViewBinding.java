/*
 * Binds ShareEmailActivity's four view fields to their layout views and routes taps on the back
 * icon and the confirm button to onViewClicked. unbind() reverses this. The two clickable views
 * are kept in fields only so that unbind can detach their listeners.
 */
package com.galletia.wifidlights.sharing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ShareEmailActivity_ViewBinding implements Unbinder {
  private ShareEmailActivity target;

  private View backIMView;

  private View shareConfirmTVView;

  @UiThread
  public ShareEmailActivity_ViewBinding(ShareEmailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareEmailActivity_ViewBinding(final ShareEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.shareEmailET = Utils.findRequiredViewAsType(source, R.id.shareEmailET, "field 'shareEmailET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shareConfirmTV, "field 'shareConfirmTV' and method 'onViewClicked'");
    target.shareConfirmTV = Utils.castView(view, R.id.shareConfirmTV, "field 'shareConfirmTV'", TextView.class);
    shareConfirmTVView = view;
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
    ShareEmailActivity target = this.target;
    // A second unbind throws; target is cleared right after this check so a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.shareEmailET = null;
    target.shareConfirmTV = null;

    // Listeners are removed so the views no longer reach the activity through their anonymous
    // click handlers.
    backIMView.setOnClickListener(null);
    backIMView = null;
    shareConfirmTVView.setOnClickListener(null);
    shareConfirmTVView = null;
  }
}
