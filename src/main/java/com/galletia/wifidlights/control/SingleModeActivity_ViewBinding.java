/*
 * Binds SingleModeActivity's six layout views to its fields and sends clicks on the four mode
 * buttons to onViewClicked, reversing both in unbind. Each button is found by id under the source
 * root, cast to TextView, stored on the activity and kept privately so its listener can be removed
 * later. The two containers are only looked up and cast. The activity's touch handling and
 * refreshCurrentView read these fields, so binding must finish before they run, and unbind may be
 * called only once.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class SingleModeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private SingleModeActivity target;

  private View autorateClick;
  private View stackClick;
  private View sparkleClick;
  private View swtichModeClick;

  @UiThread
  public SingleModeActivity_ViewBinding(SingleModeActivity target) {
    // Searches the window's decor view, so setContentView must run first, as it does in
    // SingleModeActivity.onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleModeActivity_ViewBinding(final SingleModeActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup throw, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.autorateTV, "field 'autorateTV' and method 'onViewClicked'");
    target.autorateTV = Utils.castView(view, R.id.autorateTV, "field 'autorateTV'", TextView.class);
    autorateClick = view;
    // The debouncing listener ignores a click delivered before the previous one is processed, so a
    // very fast double tap toggles a mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stackTV, "field 'stackTV' and method 'onViewClicked'");
    target.stackTV = Utils.castView(view, R.id.stackTV, "field 'stackTV'", TextView.class);
    stackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sparkleTV, "field 'sparkleTV' and method 'onViewClicked'");
    target.sparkleTV = Utils.castView(view, R.id.sparkleTV, "field 'sparkleTV'", TextView.class);
    sparkleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swtichModeTV, "field 'swtichModeTV' and method 'onViewClicked'");
    target.swtichModeTV = Utils.castView(view, R.id.swtichModeTV, "field 'swtichModeTV'", TextView.class);
    swtichModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers get no click listeners here, because the activity attaches a touch listener
    // to deviceModeR itself.
    target.deviceModePop = Utils.findRequiredViewAsType(source, R.id.deviceModePop, "field 'deviceModePop'", LinearLayout.class);
    target.deviceModeR = Utils.findRequiredViewAsType(source, R.id.deviceModeR, "field 'deviceModeR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleModeActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autorateTV = null;
    target.stackTV = null;
    target.sparkleTV = null;
    target.swtichModeTV = null;
    target.deviceModePop = null;
    target.deviceModeR = null;

    // Detaching the listeners stops the button views from referring to the activity after unbind.
    autorateClick.setOnClickListener(null);
    autorateClick = null;
    stackClick.setOnClickListener(null);
    stackClick = null;
    sparkleClick.setOnClickListener(null);
    sparkleClick = null;
    swtichModeClick.setOnClickListener(null);
    swtichModeClick = null;
  }
}
