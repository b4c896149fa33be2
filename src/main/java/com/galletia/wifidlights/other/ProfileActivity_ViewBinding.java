/*
 * Connects ProfileActivity's annotated fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor fills the fields and attaches listeners, and unbind
 * reverses both. unbind may run only once, since a second call finds the target cleared and
 * throws.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind.
   */
  private ProfileActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners without looking them up
   * again.
   */
  private View backIMView;
  private View profileHeadImView;
  private View profileNameETView;
  private View changePasRView;
  private View logOutTvView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Without an explicit root, lookups search the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string in its message if the id is missing, and
    // castView does the same on a wrong view type. A layout mismatch therefore surfaces at bind
    // time instead of as a null later.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // then dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and email views have no click handler, so they are found and typed in one step and
    // not kept for unbind.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profileHeadIm, "field 'profileHeadIm' and method 'onViewClicked'");
    target.profileHeadIm = Utils.castView(view, R.id.profileHeadIm, "field 'profileHeadIm'", ImageView.class);
    profileHeadImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileNameET, "field 'profileNameET' and method 'onViewClicked'");
    target.profileNameET = Utils.castView(view, R.id.profileNameET, "field 'profileNameET'", TextView.class);
    profileNameETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileEmailET = Utils.findRequiredViewAsType(source, R.id.profileEmailET, "field 'profileEmailET'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePasR, "field 'changePasR' and method 'onViewClicked'");
    target.changePasR = Utils.castView(view, R.id.changePasR, "field 'changePasR'", RelativeLayout.class);
    changePasRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutTv, "field 'logOutTv' and method 'onViewClicked'");
    target.logOutTv = Utils.castView(view, R.id.logOutTv, "field 'logOutTv'", TextView.class);
    logOutTvView = view;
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
    ProfileActivity target = this.target;
    // Guards against unbinding twice: target is cleared first, so this check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.profileHeadIm = null;
    target.profileNameET = null;
    target.profileEmailET = null;
    target.changePasR = null;
    target.logOutTv = null;

    // Removing the listeners breaks the link from the views back to the activity.
    backIMView.setOnClickListener(null);
    backIMView = null;
    profileHeadImView.setOnClickListener(null);
    profileHeadImView = null;
    profileNameETView.setOnClickListener(null);
    profileNameETView = null;
    changePasRView.setOnClickListener(null);
    changePasRView = null;
    logOutTvView.setOnClickListener(null);
    logOutTvView = null;
  }
}
