/*
 * Binds ShareListActivity's back icon, empty-state layout, list view and add button, and forwards
 * taps on the back icon and the add button to onViewClicked. unbind() clears the four fields and
 * detaches both click listeners, and may run only once.
 */
package com.galletia.wifidlights.sharing;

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

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  private View backIMView;

  private View addShareTVView;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so each is looked up and cast in one call and no view
    // reference is kept for unbind.
    target.emptyShareL = Utils.findRequiredViewAsType(source, R.id.emptyShareL, "field 'emptyShareL'", LinearLayout.class);
    target.shareList = Utils.findRequiredViewAsType(source, R.id.shareList, "field 'shareList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addShareTV, "field 'addShareTV' and method 'onViewClicked'");
    target.addShareTV = Utils.castView(view, R.id.addShareTV, "field 'addShareTV'", TextView.class);
    addShareTVView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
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
    ShareListActivity target = this.target;
    // A repeat unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.emptyShareL = null;
    target.shareList = null;
    target.addShareTV = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    backIMView.setOnClickListener(null);
    backIMView = null;
    addShareTVView.setOnClickListener(null);
    addShareTVView = null;
  }
}
