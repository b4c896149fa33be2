/*
 * Connects ForgetTwoActivity's nine view fields to its layout. The constructor finds each required
 * view under source and casts it to the field's type. Clicks on backIM, getTV, forgetOkTV and
 * eyeIm go to the activity's onViewClicked, which picks the action by view id. The four clickable
 * views are held here so unbind can remove their listeners after nulling every activity field.
 * unbind can succeed only once.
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

public class ForgetTwoActivity_ViewBinding implements Unbinder {
  private ForgetTwoActivity target;

  private View backIMView;

  private View getTVView;

  private View forgetOkTVView;

  private View eyeImView;

  @UiThread
  public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target) {
    // Searching from the decor view reaches every view placed by setContentView, so binding must
    // come after the layout is set, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetTwoActivity_ViewBinding(final ForgetTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // DebouncingOnClickListener filters a click that follows another too quickly, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing view or one of the wrong type fails here, with the quoted field name in the
    // message.
    target.bingEmailTV = Utils.findRequiredViewAsType(source, R.id.bingEmailTV, "field 'bingEmailTV'", TextView.class);
    target.verCodeET = Utils.findRequiredViewAsType(source, R.id.verCodeET, "field 'verCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getTV, "field 'getTV' and method 'onViewClicked'");
    target.getTV = Utils.castView(view, R.id.getTV, "field 'getTV'", TextView.class);
    getTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userPasET = Utils.findRequiredViewAsType(source, R.id.userPasET, "field 'userPasET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetOkTV, "field 'forgetOkTV' and method 'onViewClicked'");
    target.forgetOkTV = Utils.castView(view, R.id.forgetOkTV, "field 'forgetOkTV'", TextView.class);
    forgetOkTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.desTV = Utils.findRequiredViewAsType(source, R.id.desTV, "field 'desTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eyeIm, "field 'eyeIm' and method 'onViewClicked'");
    target.eyeIm = Utils.castView(view, R.id.eyeIm, "field 'eyeIm'", ImageView.class);
    eyeImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetTwoActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.bingEmailTV = null;
    target.verCodeET = null;
    target.getTV = null;
    target.userPasET = null;
    target.forgetOkTV = null;
    target.titleTV = null;
    target.desTV = null;
    target.eyeIm = null;

    // Each anonymous listener captures target, so clearing the listeners releases the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    getTVView.setOnClickListener(null);
    getTVView = null;
    forgetOkTVView.setOnClickListener(null);
    forgetOkTVView = null;
    eyeImView.setOnClickListener(null);
    eyeImView = null;
  }
}
