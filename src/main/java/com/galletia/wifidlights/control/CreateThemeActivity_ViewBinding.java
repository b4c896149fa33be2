/*
 * Connects CreateThemeActivity's views to its fields and sends clicks on the six icons, cancel and
 * OK to its onViewClicked. The constructor looks each view up by id under a root view and keeps
 * the clickable ones so that unbind can later remove their listeners. unbind clears the activity's
 * fields and those listeners and may run only once per binding.
 */
package com.galletia.wifidlights.control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class CreateThemeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CreateThemeActivity target;

  /**
   * These eight views are held only so unbind can detach each click listener.
   */
  private View themeOneClick;
  private View themeTwoClick;
  private View themeThreeClick;
  private View themeFourClick;
  private View themeFiveClick;
  private View themeSixClick;
  private View cancelClick;
  private View okClick;

  @UiThread
  public CreateThemeActivity_ViewBinding(CreateThemeActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast to its field type, remembered and given a listener, in
   * declaration order after the name field.
   */
  @UiThread
  public CreateThemeActivity_ViewBinding(final CreateThemeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes these lookups throw, with the quoted field
    // and method text in the message.
    target.themeNameET = Utils.findRequiredViewAsType(source, R.id.themeNameET, "field 'themeNameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.themeOneIM, "field 'themeOneIM' and method 'onViewClicked'");
    target.themeOneIM = Utils.castView(view, R.id.themeOneIM, "field 'themeOneIM'", ImageView.class);
    themeOneClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on OK or cancel does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeTwoIM, "field 'themeTwoIM' and method 'onViewClicked'");
    target.themeTwoIM = Utils.castView(view, R.id.themeTwoIM, "field 'themeTwoIM'", ImageView.class);
    themeTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeThreeIM, "field 'themeThreeIM' and method 'onViewClicked'");
    target.themeThreeIM = Utils.castView(view, R.id.themeThreeIM, "field 'themeThreeIM'", ImageView.class);
    themeThreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFourIM, "field 'themeFourIM' and method 'onViewClicked'");
    target.themeFourIM = Utils.castView(view, R.id.themeFourIM, "field 'themeFourIM'", ImageView.class);
    themeFourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeFiveIM, "field 'themeFiveIM' and method 'onViewClicked'");
    target.themeFiveIM = Utils.castView(view, R.id.themeFiveIM, "field 'themeFiveIM'", ImageView.class);
    themeFiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.themeSixIM, "field 'themeSixIM' and method 'onViewClicked'");
    target.themeSixIM = Utils.castView(view, R.id.themeSixIM, "field 'themeSixIM'", ImageView.class);
    themeSixClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'onViewClicked'");
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    okClick = view;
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
    CreateThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeNameET = null;
    target.themeOneIM = null;
    target.themeTwoIM = null;
    target.themeThreeIM = null;
    target.themeFourIM = null;
    target.themeFiveIM = null;
    target.themeSixIM = null;
    target.cancelTV = null;
    target.okTV = null;

    // Removing the listeners stops later clicks from reaching the activity after unbinding.
    themeOneClick.setOnClickListener(null);
    themeOneClick = null;
    themeTwoClick.setOnClickListener(null);
    themeTwoClick = null;
    themeThreeClick.setOnClickListener(null);
    themeThreeClick = null;
    themeFourClick.setOnClickListener(null);
    themeFourClick = null;
    themeFiveClick.setOnClickListener(null);
    themeFiveClick = null;
    themeSixClick.setOnClickListener(null);
    themeSixClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
  }
}
