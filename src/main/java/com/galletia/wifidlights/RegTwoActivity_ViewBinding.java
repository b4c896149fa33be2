/*
 * Binds RegTwoActivity's back icon, password field, register button, title and eye icon by id, and
 * routes clicks on the back icon, register button and eye icon to onViewClicked. Each lookup
 * throws immediately if its view is missing or is not the expected widget type. unbind clears the
 * five activity fields, then detaches the three listeners through the views saved here, and throws
 * if run again.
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

public class RegTwoActivity_ViewBinding implements Unbinder {
  private RegTwoActivity target;

  /**
   * These copies let unbind reach the clickable views after it has nulled the activity's fields.
   */
  private View backIMView;
  private View regOkTVView;
  private View eyeImView;

  @UiThread
  public RegTwoActivity_ViewBinding(RegTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegTwoActivity_ViewBinding(final RegTwoActivity target, View source) {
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
    // The password field gets no listener here; the activity sets its key listener itself in
    // onCreate.
    target.userPasET = Utils.findRequiredViewAsType(source, R.id.userPasET, "field 'userPasET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regOkTV, "field 'regOkTV' and method 'onViewClicked'");
    target.regOkTV = Utils.castView(view, R.id.regOkTV, "field 'regOkTV'", TextView.class);
    regOkTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eyeIm, "field 'eyeIm' and method 'onViewClicked'");
    target.eyeIm = Utils.castView(view, R.id.eyeIm, "field 'eyeIm'", ImageView.class);
    eyeImView = view;
    // Clicks on the eye icon go through the same onViewClicked, which flips its selected state.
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
    RegTwoActivity target = this.target;
    // Bindings may be cleared only once; this check also keeps the listener removal below from
    // running on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.userPasET = null;
    target.regOkTV = null;
    target.titleTV = null;
    target.eyeIm = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
    regOkTVView.setOnClickListener(null);
    regOkTVView = null;
    eyeImView.setOnClickListener(null);
    eyeImView = null;
  }
}
