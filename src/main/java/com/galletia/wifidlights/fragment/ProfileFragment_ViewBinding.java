/*
 * Fills a ProfileFragment's view fields from a source view and sends clicks on the three clickable
 * views to the fragment's onViewClicked; unbind undoes both. The constructor looks up each
 * required view by id and casts it to the widget type the field expects. It keeps the clickable
 * views in its own fields so that unbind can later detach their listeners. Each binding can be
 * unbound once, and a second call throws.
 */
package com.galletia.wifidlights.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These three fields are the views that got a click listener, and unbind needs them to remove
   * those listeners.
   */
  private View headLView;

  private View faqRView;

  private View aboutRView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.backIM = Utils.findRequiredViewAsType(source, R.id.backIM, "field 'backIM'", ImageView.class);
    target.headIm = Utils.findRequiredViewAsType(source, R.id.headIm, "field 'headIm'", ImageView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
    // The lookup and the cast are separate steps because the same view both fills the field and
    // receives a listener. If the view is missing, the description string is used in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.headL, "field 'headL' and method 'onViewClicked'");
    target.headL = Utils.castView(view, R.id.headL, "field 'headL'", LinearLayout.class);
    headLView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another too closely, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faqR, "field 'faqR' and method 'onViewClicked'");
    target.faqR = Utils.castView(view, R.id.faqR, "field 'faqR'", RelativeLayout.class);
    faqRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutR, "field 'aboutR' and method 'onViewClicked'");
    target.aboutR = Utils.castView(view, R.id.aboutR, "field 'aboutR'", RelativeLayout.class);
    aboutRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.tapNameTV = Utils.findRequiredViewAsType(source, R.id.tapNameTV, "field 'tapNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The null target doubles as the "already unbound" flag, so a repeated unbind fails here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are touched, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.backIM = null;
    target.headIm = null;
    target.emailTV = null;
    target.headL = null;
    target.faqR = null;
    target.aboutR = null;
    target.titleTV = null;
    target.tapNameTV = null;

    headLView.setOnClickListener(null);
    headLView = null;
    faqRView.setOnClickListener(null);
    faqRView = null;
    aboutRView.setOnClickListener(null);
    aboutRView = null;
  }
}
