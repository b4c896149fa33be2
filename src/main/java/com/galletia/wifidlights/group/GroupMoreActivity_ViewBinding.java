/*
 * Connects GroupMoreActivity's layout to its fields and its click handler. The constructor finds
 * each view by id and stores it in the activity. It also sends clicks on the four clickable views
 * to onViewClicked. Those clickable views are kept here too, so unbind can remove their listeners.
 * unbind then clears every field, and it can run only once.
 */
package com.galletia.wifidlights.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class GroupMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private GroupMoreActivity target;

  private View backIMView;

  private View modifyGroupNameTVView;

  private View modifyGroupDeviceTVView;

  private View deleteGroupTVView;

  @UiThread
  public GroupMoreActivity_ViewBinding(GroupMoreActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMoreActivity_ViewBinding(final GroupMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this field and method, if the layout has no such id.
    // castView throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. It
    // passes the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTV has no click handler, so only its field is set and no view is kept for unbind.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyGroupNameTV, "field 'modifyGroupNameTV' and method 'onViewClicked'");
    target.modifyGroupNameTV = Utils.castView(view, R.id.modifyGroupNameTV, "field 'modifyGroupNameTV'", TextView.class);
    modifyGroupNameTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyGroupDeviceTV, "field 'modifyGroupDeviceTV' and method 'onViewClicked'");
    target.modifyGroupDeviceTV = Utils.castView(view, R.id.modifyGroupDeviceTV, "field 'modifyGroupDeviceTV'", TextView.class);
    modifyGroupDeviceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteGroupTV, "field 'deleteGroupTV' and method 'onViewClicked'");
    target.deleteGroupTV = Utils.castView(view, R.id.deleteGroupTV, "field 'deleteGroupTV'", TextView.class);
    deleteGroupTVView = view;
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
    GroupMoreActivity target = this.target;
    // target is set to null first, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.titleTV = null;
    target.modifyGroupNameTV = null;
    target.modifyGroupDeviceTV = null;
    target.deleteGroupTV = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target.
    backIMView.setOnClickListener(null);
    backIMView = null;
    modifyGroupNameTVView.setOnClickListener(null);
    modifyGroupNameTVView = null;
    modifyGroupDeviceTVView.setOnClickListener(null);
    modifyGroupDeviceTVView = null;
    deleteGroupTVView.setOnClickListener(null);
    deleteGroupTVView = null;
  }
}
