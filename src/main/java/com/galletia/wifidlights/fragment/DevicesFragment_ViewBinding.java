/*
 * Attaches the layout's views to the fields of DevicesFragment, looked up by id, and routes clicks
 * on alexaIM, deviceTV, groupTV and addTV to onViewClicked. The four clickable views are also kept
 * here, so unbind can remove their listeners. The constructor must run on the UI thread, and
 * unbind may run once only: a second call throws, because target is already null.
 */
package com.galletia.wifidlights.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class DevicesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the mark that bindings are cleared.
   */
  private DevicesFragment target;

  private View alexaIMView;
  private View deviceTVView;
  private View groupTVView;
  private View addTVView;

  @UiThread
  public DevicesFragment_ViewBinding(final DevicesFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no view with this id, so every listed id must exist in
    // fragment_no_group_devices.
    view = Utils.findRequiredView(source, R.id.alexaIM, "field 'alexaIM' and method 'onViewClicked'");
    target.alexaIM = Utils.castView(view, R.id.alexaIM, "field 'alexaIM'", ImageView.class);
    alexaIMView = view;
    // The debouncing listener passes a click to onViewClicked, which picks its action by view id,
    // so all four views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; they are only cast to their declared types and assigned.
    target.devicesEmptyL = Utils.findRequiredViewAsType(source, R.id.devicesEmptyL, "field 'devicesEmptyL'", LinearLayout.class);
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devicesList, "field 'devicesList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.deviceTV, "field 'deviceTV' and method 'onViewClicked'");
    target.deviceTV = Utils.castView(view, R.id.deviceTV, "field 'deviceTV'", TextView.class);
    deviceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceChoseIM = Utils.findRequiredViewAsType(source, R.id.deviceChoseIM, "field 'deviceChoseIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.groupTV, "field 'groupTV' and method 'onViewClicked'");
    target.groupTV = Utils.castView(view, R.id.groupTV, "field 'groupTV'", TextView.class);
    groupTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupChoseIM = Utils.findRequiredViewAsType(source, R.id.groupChoseIM, "field 'groupChoseIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addTV, "field 'addTV' and method 'onViewClicked'");
    target.addTV = Utils.castView(view, R.id.addTV, "field 'addTV'", TextView.class);
    addTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceEmptyTV = Utils.findRequiredViewAsType(source, R.id.deviceEmptyTV, "field 'deviceEmptyTV'", TextView.class);
    target.deviceEmptyDetailTV = Utils.findRequiredViewAsType(source, R.id.deviceEmptyDetailTV, "field 'deviceEmptyDetailTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alexaIM = null;
    target.devicesEmptyL = null;
    target.devicesList = null;
    target.deviceTV = null;
    target.deviceChoseIM = null;
    target.groupTV = null;
    target.groupChoseIM = null;
    target.addTV = null;
    target.deviceEmptyTV = null;
    target.deviceEmptyDetailTV = null;

    // Listeners are removed from the kept views as well as dropping the fields, so the views no
    // longer point back to the fragment.
    alexaIMView.setOnClickListener(null);
    alexaIMView = null;
    deviceTVView.setOnClickListener(null);
    deviceTVView = null;
    groupTVView.setOnClickListener(null);
    groupTVView = null;
    addTVView.setOnClickListener(null);
    addTVView = null;
  }
}
