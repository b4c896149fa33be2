/*
 * Connects ForgetOneActivity's fields to its layout views. The constructor looks up each required
 * view under source, casts it into the activity's field and routes clicks on backIM and regNextTV
 * to onViewClicked. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls the activity's fields and can succeed only once.
 */
package com.galletia.wifidlights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetOneActivity_ViewBinding implements Unbinder {
  private ForgetOneActivity target;

  private View backIMView;

  private View regNextTVView;

  @UiThread
  public ForgetOneActivity_ViewBinding(ForgetOneActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetOneActivity_ViewBinding(final ForgetOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout lacking
    // backIM fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.regEmailET = Utils.findRequiredViewAsType(source, R.id.regEmailET, "field 'regEmailET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regNextTV, "field 'regNextTV' and method 'onViewClicked'");
    target.regNextTV = Utils.castView(view, R.id.regNextTV, "field 'regNextTV'", TextView.class);
    regNextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetOneActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.regEmailET = null;
    target.regNextTV = null;
    target.titleTV = null;

    // Removing the listeners drops their captured reference to the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    regNextTVView.setOnClickListener(null);
    regNextTVView = null;
  }
}
