/*
 * Connects GroupAddActivity's views to its fields and sends clicks on its four clickable views to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. The
 * clickable views are kept in fields so that unbind can remove their listeners. unbind clears
 * every field and listener, and a second call throws.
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

public class GroupAddActivity_ViewBinding implements Unbinder {
  private GroupAddActivity target;

  private View backIMView;

  private View saveTVView;

  private View rgbTVView;

  private View OtherTVView;

  @UiThread
  public GroupAddActivity_ViewBinding(GroupAddActivity target) {
    // Binding against the decor view means every id is looked up in the activity's whole content,
    // so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddActivity_ViewBinding(final GroupAddActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, stored in its field and given a listener, so the field
    // and the listener refer to the same view.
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
    view = Utils.findRequiredView(source, R.id.rgbTV, "field 'rgbTV' and method 'onViewClicked'");
    target.rgbTV = Utils.castView(view, R.id.rgbTV, "field 'rgbTV'", TextView.class);
    rgbTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgbChoseIM and otherChoseIM only fill fields and get no listener, so unbind has no view of
    // theirs to detach.
    target.rgbChoseIM = Utils.findRequiredViewAsType(source, R.id.rgbChoseIM, "field 'rgbChoseIM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.OtherTV, "field 'OtherTV' and method 'onViewClicked'");
    target.OtherTV = Utils.castView(view, R.id.OtherTV, "field 'OtherTV'", TextView.class);
    OtherTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.devicesList = Utils.findRequiredViewAsType(source, R.id.devicesList, "field 'devicesList'", ListView.class);
    target.otherChoseIM = Utils.findRequiredViewAsType(source, R.id.otherChoseIM, "field 'otherChoseIM'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.saveTV = null;
    target.rgbTV = null;
    target.rgbChoseIM = null;
    target.OtherTV = null;
    target.devicesList = null;
    target.otherChoseIM = null;

    // Listeners are removed after the fields are nulled, using the views this binding kept.
    backIMView.setOnClickListener(null);
    backIMView = null;
    saveTVView.setOnClickListener(null);
    saveTVView = null;
    rgbTVView.setOnClickListener(null);
    rgbTVView = null;
    OtherTVView.setOnClickListener(null);
    OtherTVView = null;
  }
}
