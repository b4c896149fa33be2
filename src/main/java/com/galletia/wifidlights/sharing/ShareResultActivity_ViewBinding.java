/*
 * Binds ShareResultActivity's six view fields to their layout views and forwards taps on the back
 * icon and the OK button to onViewClicked. The image, title and text views need no listener and
 * are only looked up. unbind() clears all six fields and detaches the two listeners, and may run
 * only once.
 */
package com.galletia.wifidlights.sharing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ShareResultActivity_ViewBinding implements Unbinder {
  private ShareResultActivity target;

  private View backIMView;

  private View shareResultOkView;

  @UiThread
  public ShareResultActivity_ViewBinding(ShareResultActivity target) {
    // The window's decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResultActivity_ViewBinding(final ShareResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks are looked up and cast in one call; a missing id or a view of the wrong
    // type fails here.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.shareResultIM = Utils.findRequiredViewAsType(source, R.id.shareResultIM, "field 'shareResultIM'", ImageView.class);
    target.shareResultTV = Utils.findRequiredViewAsType(source, R.id.shareResultTV, "field 'shareResultTV'", TextView.class);
    target.shareResultContentTV = Utils.findRequiredViewAsType(source, R.id.shareResultContentTV, "field 'shareResultContentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareResultOk, "field 'shareResultOk' and method 'onViewClicked'");
    target.shareResultOk = Utils.castView(view, R.id.shareResultOk, "field 'shareResultOk'", TextView.class);
    shareResultOkView = view;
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
    ShareResultActivity target = this.target;
    // A repeat unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.shareResultIM = null;
    target.shareResultTV = null;
    target.shareResultContentTV = null;
    target.shareResultOk = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    backIMView.setOnClickListener(null);
    backIMView = null;
    shareResultOkView.setOnClickListener(null);
    shareResultOkView = null;
  }
}
