/*
 * Wires DeviceMoreActivity's views to its fields and click handler. The constructor finds each
 * required view under the source view, casts it into the matching target field, and gives each of
 * the six clickable views a debouncing listener that forwards to onViewClicked. It keeps its own
 * reference to each clickable view so that unbind can detach the listeners later. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class DeviceMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DeviceMoreActivity target;

  /**
   * Held only so that unbind can remove this listener after the target's field has been nulled.
   */
  private View backIMView;
  private View modifyNameTVView;
  private View deviceInfoTVView;
  private View updateFirmTVView;
  private View deleteTVView;
  private View deviceShareTVView;

  @UiThread
  public DeviceMoreActivity_ViewBinding(DeviceMoreActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMoreActivity_ViewBinding(final DeviceMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot open the same dialog or
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound without a listener because it has no @OnClick.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyNameTV, "field 'modifyNameTV' and method 'onViewClicked'");
    target.modifyNameTV = Utils.castView(view, R.id.modifyNameTV, "field 'modifyNameTV'", TextView.class);
    modifyNameTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceInfoTV, "field 'deviceInfoTV' and method 'onViewClicked'");
    target.deviceInfoTV = Utils.castView(view, R.id.deviceInfoTV, "field 'deviceInfoTV'", TextView.class);
    deviceInfoTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateFirmTV, "field 'updateFirmTV' and method 'onViewClicked'");
    target.updateFirmTV = Utils.castView(view, R.id.updateFirmTV, "field 'updateFirmTV'", TextView.class);
    updateFirmTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTV, "field 'deleteTV' and method 'onViewClicked'");
    target.deleteTV = Utils.castView(view, R.id.deleteTV, "field 'deleteTV'", TextView.class);
    deleteTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceShareTV, "field 'deviceShareTV' and method 'onViewClicked'");
    target.deviceShareTV = Utils.castView(view, R.id.deviceShareTV, "field 'deviceShareTV'", TextView.class);
    deviceShareTVView = view;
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
    DeviceMoreActivity target = this.target;
    // A second call to unbind throws instead of hitting the view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.modifyNameTV = null;
    target.deviceInfoTV = null;
    target.updateFirmTV = null;
    target.deleteTV = null;
    target.deviceShareTV = null;

    // Detaching the listeners stops them from calling into the activity after it is unbound.
    backIMView.setOnClickListener(null);
    backIMView = null;
    modifyNameTVView.setOnClickListener(null);
    modifyNameTVView = null;
    deviceInfoTVView.setOnClickListener(null);
    deviceInfoTVView = null;
    updateFirmTVView.setOnClickListener(null);
    updateFirmTVView = null;
    deleteTVView.setOnClickListener(null);
    deleteTVView = null;
    deviceShareTVView.setOnClickListener(null);
    deviceShareTVView = null;
  }
}
