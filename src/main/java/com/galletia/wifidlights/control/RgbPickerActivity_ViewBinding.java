/*
 * Binds the views of RgbPickerActivity's layout to the activity's fields and sends clicks from 19
 * of those views to the activity's single onViewClicked method. The constructor looks each id up
 * under a root view in a fixed order, casts it to the declared type and stores it on the target.
 * For every clickable view it also keeps the view in a field of its own. unbind uses those fields
 * to detach the listeners, clears the target's fields, and marks the binding as used up so it
 * cannot be cleared twice.
 */
package com.galletia.wifidlights.control;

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
import com.galletia.wifidlights.view.CircularCoverView;
import com.galletia.wifidlights.view.MultiColorPickerView;

public class RgbPickerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind. A null value is what marks the
   * bindings as cleared, so a second unbind call throws instead of running again.
   */
  private RgbPickerActivity target;

  /**
   * Each of the 19 fields ending in View holds a view that got a click listener, so unbind can
   * remove that listener. Views bound without a click handler, such as singleColorIM or rgbPop,
   * have no field here because there is nothing to detach.
   */
  private View singleColorTVView;

  private View multiColorTVView;

  private View sixRView;

  private View sevenRView;

  private View oneIMView;

  private View twoIMView;

  private View threIMView;

  private View fourIMView;

  private View fiveIMView;

  private View oneColorBackIMView;

  private View twoColorBackIMView;

  private View threeColorBackIMView;

  private View fourColorBackIMView;

  private View fiveColorBackIMView;

  private View similarOneIMView;

  private View similarTwoIMView;

  private View similarThreeIMView;

  private View similarFourIMIMView;

  private View similarFiveIMView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity hierarchy. This must run after the activity has set its content view, or the first
   * lookup throws.
   */
  @UiThread
  public RgbPickerActivity_ViewBinding(RgbPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RgbPickerActivity_ViewBinding(final RgbPickerActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws an IllegalStateException. The quoted
    // description is used only to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.singleColorTV, "field 'singleColorTV' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView. If the layout declares another
    // class for this id, binding fails here rather than at first use.
    target.singleColorTV = Utils.castView(view, R.id.singleColorTV, "field 'singleColorTV'", TextView.class);
    singleColorTVView = view;
    // ButterKnife's DebouncingOnClickListener debounces rapid repeat taps. Every listener in this
    // constructor forwards to the same target.onViewClicked, which has to tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need to be stored on the target.
    target.singleColorIM = Utils.findRequiredViewAsType(source, R.id.singleColorIM, "field 'singleColorIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.multiColorTV, "field 'multiColorTV' and method 'onViewClicked'");
    target.multiColorTV = Utils.castView(view, R.id.multiColorTV, "field 'multiColorTV'", TextView.class);
    multiColorTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiColorIM = Utils.findRequiredViewAsType(source, R.id.multiColorIM, "field 'multiColorIM'", ImageView.class);
    // The six colour circles must be CircularCoverView instances in the layout, or the cast inside
    // findRequiredViewAsType throws while binding.
    target.oneColorIM = Utils.findRequiredViewAsType(source, R.id.oneColorIM, "field 'oneColorIM'", CircularCoverView.class);
    target.twoColorIM = Utils.findRequiredViewAsType(source, R.id.twoColorIM, "field 'twoColorIM'", CircularCoverView.class);
    target.threeColorIM = Utils.findRequiredViewAsType(source, R.id.threeColorIM, "field 'threeColorIM'", CircularCoverView.class);
    target.fourColorIM = Utils.findRequiredViewAsType(source, R.id.fourColorIM, "field 'fourColorIM'", CircularCoverView.class);
    target.fiveColorIM = Utils.findRequiredViewAsType(source, R.id.fiveColorIM, "field 'fiveColorIM'", CircularCoverView.class);
    target.sixColorIM = Utils.findRequiredViewAsType(source, R.id.sixColorIM, "field 'sixColorIM'", CircularCoverView.class);
    // sixR is cast to RelativeLayout, but sevenR below is cast to LinearLayout. Each id's declared
    // class in the layout has to match its own cast.
    view = Utils.findRequiredView(source, R.id.sixR, "field 'sixR' and method 'onViewClicked'");
    target.sixR = Utils.castView(view, R.id.sixR, "field 'sixR'", RelativeLayout.class);
    sixRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sevenColorIM = Utils.findRequiredViewAsType(source, R.id.sevenColorIM, "field 'sevenColorIM'", CircularCoverView.class);
    view = Utils.findRequiredView(source, R.id.sevenR, "field 'sevenR' and method 'onViewClicked'");
    target.sevenR = Utils.castView(view, R.id.sevenR, "field 'sevenR'", LinearLayout.class);
    sevenRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleColorL = Utils.findRequiredViewAsType(source, R.id.singleColorL, "field 'singleColorL'", LinearLayout.class);
    // The five circles oneIM through fiveIM follow the same pattern: look up, cast to
    // CircularCoverView, keep the view for unbind, then route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.oneIM, "field 'oneIM' and method 'onViewClicked'");
    target.oneIM = Utils.castView(view, R.id.oneIM, "field 'oneIM'", CircularCoverView.class);
    oneIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoIM, "field 'twoIM' and method 'onViewClicked'");
    target.twoIM = Utils.castView(view, R.id.twoIM, "field 'twoIM'", CircularCoverView.class);
    twoIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threIM, "field 'threIM' and method 'onViewClicked'");
    target.threIM = Utils.castView(view, R.id.threIM, "field 'threIM'", CircularCoverView.class);
    threIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourIM, "field 'fourIM' and method 'onViewClicked'");
    target.fourIM = Utils.castView(view, R.id.fourIM, "field 'fourIM'", CircularCoverView.class);
    fourIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveIM, "field 'fiveIM' and method 'onViewClicked'");
    target.fiveIM = Utils.castView(view, R.id.fiveIM, "field 'fiveIM'", CircularCoverView.class);
    fiveIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgbPop and rgbPickerR are only stored on the target and get no click listener.
    target.rgbPop = Utils.findRequiredViewAsType(source, R.id.rgbPop, "field 'rgbPop'", LinearLayout.class);
    target.rgbPickerR = Utils.findRequiredViewAsType(source, R.id.rgbPickerR, "field 'rgbPickerR'", RelativeLayout.class);
    // Only the first five colour-back views are clickable. sixColorBackIM and sevenColorBackIM
    // further down are bound without listeners and have no view field.
    view = Utils.findRequiredView(source, R.id.oneColorBackIM, "field 'oneColorBackIM' and method 'onViewClicked'");
    target.oneColorBackIM = Utils.castView(view, R.id.oneColorBackIM, "field 'oneColorBackIM'", RelativeLayout.class);
    oneColorBackIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoColorBackIM, "field 'twoColorBackIM' and method 'onViewClicked'");
    target.twoColorBackIM = Utils.castView(view, R.id.twoColorBackIM, "field 'twoColorBackIM'", RelativeLayout.class);
    twoColorBackIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeColorBackIM, "field 'threeColorBackIM' and method 'onViewClicked'");
    target.threeColorBackIM = Utils.castView(view, R.id.threeColorBackIM, "field 'threeColorBackIM'", RelativeLayout.class);
    threeColorBackIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourColorBackIM, "field 'fourColorBackIM' and method 'onViewClicked'");
    target.fourColorBackIM = Utils.castView(view, R.id.fourColorBackIM, "field 'fourColorBackIM'", RelativeLayout.class);
    fourColorBackIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiveColorBackIM, "field 'fiveColorBackIM' and method 'onViewClicked'");
    target.fiveColorBackIM = Utils.castView(view, R.id.fiveColorBackIM, "field 'fiveColorBackIM'", RelativeLayout.class);
    fiveColorBackIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sixColorBackIM = Utils.findRequiredViewAsType(source, R.id.sixColorBackIM, "field 'sixColorBackIM'", RelativeLayout.class);
    target.sevenColorBackIM = Utils.findRequiredViewAsType(source, R.id.sevenColorBackIM, "field 'sevenColorBackIM'", RelativeLayout.class);
    // multiColorPickerView is bound by type only. Any interaction it has is not wired through
    // onViewClicked here.
    target.multiColorPickerView = Utils.findRequiredViewAsType(source, R.id.multiColorPickerView, "field 'multiColorPickerView'", MultiColorPickerView.class);
    // The five similar-colour circles are the last clickable group. The ids are used exactly as
    // declared, so renaming one means changing the id, the field name and the message together.
    view = Utils.findRequiredView(source, R.id.similarOneIM, "field 'similarOneIM' and method 'onViewClicked'");
    target.similarOneIM = Utils.castView(view, R.id.similarOneIM, "field 'similarOneIM'", CircularCoverView.class);
    similarOneIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similarTwoIM, "field 'similarTwoIM' and method 'onViewClicked'");
    target.similarTwoIM = Utils.castView(view, R.id.similarTwoIM, "field 'similarTwoIM'", CircularCoverView.class);
    similarTwoIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similarThreeIM, "field 'similarThreeIM' and method 'onViewClicked'");
    target.similarThreeIM = Utils.castView(view, R.id.similarThreeIM, "field 'similarThreeIM'", CircularCoverView.class);
    similarThreeIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similarFourIMIM, "field 'similarFourIMIM' and method 'onViewClicked'");
    target.similarFourIMIM = Utils.castView(view, R.id.similarFourIMIM, "field 'similarFourIMIM'", CircularCoverView.class);
    similarFourIMIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.similarFiveIM, "field 'similarFiveIM' and method 'onViewClicked'");
    target.similarFiveIM = Utils.castView(view, R.id.similarFiveIM, "field 'similarFiveIM'", CircularCoverView.class);
    similarFiveIMView = view;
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
    RgbPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 34 view fields on the activity. Code in the activity that reads these fields after
    // unbind will get null.
    target.singleColorTV = null;
    target.singleColorIM = null;
    target.multiColorTV = null;
    target.multiColorIM = null;
    target.oneColorIM = null;
    target.twoColorIM = null;
    target.threeColorIM = null;
    target.fourColorIM = null;
    target.fiveColorIM = null;
    target.sixColorIM = null;
    target.sixR = null;
    target.sevenColorIM = null;
    target.sevenR = null;
    target.singleColorL = null;
    target.oneIM = null;
    target.twoIM = null;
    target.threIM = null;
    target.fourIM = null;
    target.fiveIM = null;
    target.rgbPop = null;
    target.rgbPickerR = null;
    target.oneColorBackIM = null;
    target.twoColorBackIM = null;
    target.threeColorBackIM = null;
    target.fourColorBackIM = null;
    target.fiveColorBackIM = null;
    target.sixColorBackIM = null;
    target.sevenColorBackIM = null;
    target.multiColorPickerView = null;
    target.similarOneIM = null;
    target.similarTwoIM = null;
    target.similarThreeIM = null;
    target.similarFourIMIM = null;
    target.similarFiveIM = null;

    // Removes each anonymous listener, since each one captures target. After this the views no
    // longer hold a reference to the activity through their click handlers.
    singleColorTVView.setOnClickListener(null);
    singleColorTVView = null;
    multiColorTVView.setOnClickListener(null);
    multiColorTVView = null;
    sixRView.setOnClickListener(null);
    sixRView = null;
    sevenRView.setOnClickListener(null);
    sevenRView = null;
    oneIMView.setOnClickListener(null);
    oneIMView = null;
    twoIMView.setOnClickListener(null);
    twoIMView = null;
    threIMView.setOnClickListener(null);
    threIMView = null;
    fourIMView.setOnClickListener(null);
    fourIMView = null;
    fiveIMView.setOnClickListener(null);
    fiveIMView = null;
    oneColorBackIMView.setOnClickListener(null);
    oneColorBackIMView = null;
    twoColorBackIMView.setOnClickListener(null);
    twoColorBackIMView = null;
    threeColorBackIMView.setOnClickListener(null);
    threeColorBackIMView = null;
    fourColorBackIMView.setOnClickListener(null);
    fourColorBackIMView = null;
    fiveColorBackIMView.setOnClickListener(null);
    fiveColorBackIMView = null;
    similarOneIMView.setOnClickListener(null);
    similarOneIMView = null;
    similarTwoIMView.setOnClickListener(null);
    similarTwoIMView = null;
    similarThreeIMView.setOnClickListener(null);
    similarThreeIMView = null;
    similarFourIMIMView.setOnClickListener(null);
    similarFourIMIMView = null;
    // The last of the 19 kept views. Any clickable binding added to the constructor needs a
    // matching field and a matching pair of lines here.
    similarFiveIMView.setOnClickListener(null);
    similarFiveIMView = null;
  }
}
