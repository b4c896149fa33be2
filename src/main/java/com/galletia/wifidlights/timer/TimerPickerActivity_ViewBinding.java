/*
 * Finds TimerPickerActivity's OK and Cancel labels and its time picker in the view tree and stores
 * them in the activity's fields. Both labels are wired to the activity's onViewClicked through
 * debounced listeners. The label views are also kept here so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.galletia.wifidlights.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

/**
 * Binds TimerPickerActivity's OK and Cancel labels and its time picker, and sends both labels'
 * clicks to onViewClicked.
 */
public class TimerPickerActivity_ViewBinding implements Unbinder {
  private TimerPickerActivity target;

  private View pickerOkVView;

  private View pickerCancelTVView;

  @UiThread
  public TimerPickerActivity_ViewBinding(TimerPickerActivity target) {
    // With no root given, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerPickerActivity_ViewBinding(final TimerPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without the
    // label fails at bind time.
    view = Utils.findRequiredView(source, R.id.pickerOkV, "field 'pickerOkV' and method 'onViewClicked'");
    target.pickerOkV = Utils.castView(view, R.id.pickerOkV, "field 'pickerOkV'", TextView.class);
    pickerOkVView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickerCancelTV, "field 'pickerCancelTV' and method 'onViewClicked'");
    target.pickerCancelTV = Utils.castView(view, R.id.pickerCancelTV, "field 'pickerCancelTV'", TextView.class);
    pickerCancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timerPicker = Utils.findRequiredViewAsType(source, R.id.timerPicker, "field 'timerPicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerPickerActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerOkV = null;
    target.pickerCancelTV = null;
    target.timerPicker = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    pickerOkVView.setOnClickListener(null);
    pickerOkVView = null;
    pickerCancelTVView.setOnClickListener(null);
    pickerCancelTVView = null;
  }
}
