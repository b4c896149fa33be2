/*
 * Connects GroupModifyDeviceActivity's views to its fields and sends clicks on back, save and
 * add-other-device to onViewClicked. The one-argument constructor binds against the activity's
 * decor view. The three clickable views are kept so that unbind can remove their listeners. unbind
 * clears all fields and listeners, and a second call throws.
 */
package com.galletia.wifidlights.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class GroupModifyDeviceActivity_ViewBinding implements Unbinder {
  private GroupModifyDeviceActivity target;

  private View backIMView;

  private View saveTVView;

  private View addOtherDeviceTVView;

  @UiThread
  public GroupModifyDeviceActivity_ViewBinding(GroupModifyDeviceActivity target) {
    // The decor view holds the content set by setContentView, so binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupModifyDeviceActivity_ViewBinding(final GroupModifyDeviceActivity target,
      View source) {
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
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'onViewClicked'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextView.class);
    saveTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // devicesList only fills a field and gets no listener.
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devicesList, "field 'devicesList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addOtherDeviceTV, "field 'addOtherDeviceTV' and method 'onViewClicked'");
    target.addOtherDeviceTV = Utils.castView(view, R.id.addOtherDeviceTV, "field 'addOtherDeviceTV'", TextView.class);
    addOtherDeviceTVView = view;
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
    GroupModifyDeviceActivity target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.saveTV = null;
    target.devicesList = null;
    target.addOtherDeviceTV = null;

    // Listeners are detached through the views this binding kept, because the activity's fields
    // are already null at this point.
    backIMView.setOnClickListener(null);
    backIMView = null;
    saveTVView.setOnClickListener(null);
    saveTVView = null;
    addOtherDeviceTVView.setOnClickListener(null);
    addOtherDeviceTVView = null;
  }
}
