/*
 * Links RegShopActivity's back icon, title, choice image and choice row to its fields by id, and
 * forwards clicks on the back icon and the row to onViewClicked. A lookup throws at once for a
 * missing or wrongly typed view. unbind, allowed once, clears the four fields and then removes and
 * drops both listeners.
 */
package com.galletia.wifidlights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegShopActivity_ViewBinding implements Unbinder {
  private RegShopActivity target;

  private View backIMView;
  /**
   * Held separately because unbind nulls target.regSHopL before it needs this view to remove its
   * listener.
   */
  private View regSHopLView;

  @UiThread
  public RegShopActivity_ViewBinding(RegShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegShopActivity_ViewBinding(final RegShopActivity target, View source) {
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
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // choiceIM gets no listener of its own; its state changes only through clicks on regSHopL.
    target.choiceIM = Utils.findRequiredViewAsType(source, R.id.choiceIM, "field 'choiceIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regSHopL, "field 'regSHopL' and method 'onViewClicked'");
    target.regSHopL = Utils.castView(view, R.id.regSHopL, "field 'regSHopL'", LinearLayout.class);
    regSHopLView = view;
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
    RegShopActivity target = this.target;
    // A second call finds target already null and throws rather than touching views it has
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.choiceIM = null;
    target.regSHopL = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
    regSHopLView.setOnClickListener(null);
    regSHopLView = null;
  }
}
