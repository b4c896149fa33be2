/*
 * Wires SettingActivity's layout views into its fields, then undoes the wiring in unbind. Clicks
 * on four of those views go to the activity's single onViewClicked handler. The constructor finds
 * each view by id under the given root, casts it and stores it on the target. It also keeps a
 * private reference to each clickable view so unbind can detach that view's listener later. unbind
 * may run only once after construction, because a second call throws.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them to remove their listeners
   * after the target's fields are nulled.
   */
  private View backIMClick;
  private View modifyThemeClick;
  private View themeDefaultsClick;
  private View deleteThemeClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent from the
    // layout. A missing view therefore fails at bind time rather than showing up later as a null.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a very fast double tap calls onViewClicked once. All four clickable views share
    // that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTV gets no listener, so there is no saved click reference for it.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyThemeTV, "field 'modifyThemeTV' and method 'onViewClicked'");
    target.modifyThemeTV = Utils.castView(view, R.id.modifyThemeTV, "field 'modifyThemeTV'", TextView.class);
    modifyThemeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeDefaultsTV, "field 'themeDefaultsTV' and method 'onViewClicked'");
    target.themeDefaultsTV = Utils.castView(view, R.id.themeDefaultsTV, "field 'themeDefaultsTV'", TextView.class);
    themeDefaultsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteThemeTV, "field 'deleteThemeTV' and method 'onViewClicked'");
    target.deleteThemeTV = Utils.castView(view, R.id.deleteThemeTV, "field 'deleteThemeTV'", TextView.class);
    deleteThemeClick = view;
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
    SettingActivity target = this.target;
    // Clearing this.target first makes a second call fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.modifyThemeTV = null;
    target.themeDefaultsTV = null;
    target.deleteThemeTV = null;

    // Removing the listeners stops the views from holding anonymous listeners that refer to the
    // activity.
    backIMClick.setOnClickListener(null);
    backIMClick = null;
    modifyThemeClick.setOnClickListener(null);
    modifyThemeClick = null;
    themeDefaultsClick.setOnClickListener(null);
    themeDefaultsClick = null;
    deleteThemeClick.setOnClickListener(null);
    deleteThemeClick = null;
  }
}
