/*
 * Connects RegOneActivity's eight view fields to the views with matching ids and sends clicks on
 * the back icon, Next, privacy and rewards views to its onViewClicked. The constructor runs the
 * lookups one after another and throws at the first id that is missing or has the wrong widget
 * type, so a layout that drops a view fails here rather than later with a null field. unbind may
 * run only once; it nulls the activity's fields, then detaches and forgets the four clickable
 * views.
 */
package com.galletia.wifidlights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegOneActivity_ViewBinding implements Unbinder {
  private RegOneActivity target;

  /**
   * The four clickable views are held here, apart from the activity's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View backIMView;
  private View regNextTVView;
  private View secrkteTVView;
  private View joinShopTVView;

  @UiThread
  public RegOneActivity_ViewBinding(RegOneActivity target) {
    // Uses the decor view as the search root, which covers the layout set by setContentView, so
    // binding has to follow that call, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegOneActivity_ViewBinding(final RegOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIM, "field 'backIM' and method 'onViewClicked'");
    target.backIM = Utils.castView(view, R.id.backIM, "field 'backIM'", ImageView.class);
    backIMView = view;
    // Each debounced listener holds a reference to target until unbind replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email field gets no listener here; RegOneActivity sets its key listener itself in
    // onCreate.
    target.regEmailET = Utils.findRequiredViewAsType(source, R.id.regEmailET, "field 'regEmailET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regNextTV, "field 'regNextTV' and method 'onViewClicked'");
    target.regNextTV = Utils.castView(view, R.id.regNextTV, "field 'regNextTV'", TextView.class);
    regNextTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secrkteTV, "field 'secrkteTV' and method 'onViewClicked'");
    target.secrkteTV = Utils.castView(view, R.id.secrkteTV, "field 'secrkteTV'", TextView.class);
    secrkteTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.firstnameET = Utils.findRequiredViewAsType(source, R.id.firstnameET, "field 'firstnameET'", EditText.class);
    target.lastnameET = Utils.findRequiredViewAsType(source, R.id.lastnameET, "field 'lastnameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.joinShopTV, "field 'joinShopTV' and method 'onViewClicked'");
    target.joinShopTV = Utils.castView(view, R.id.joinShopTV, "field 'joinShopTV'", TextView.class);
    joinShopTVView = view;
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
    RegOneActivity target = this.target;
    // Enforces the once-only rule: after the first call target is null and the saved views below
    // have already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIM = null;
    target.regEmailET = null;
    target.regNextTV = null;
    target.secrkteTV = null;
    target.titleTV = null;
    target.firstnameET = null;
    target.lastnameET = null;
    target.joinShopTV = null;

    backIMView.setOnClickListener(null);
    backIMView = null;
    regNextTVView.setOnClickListener(null);
    regNextTVView = null;
    secrkteTVView.setOnClickListener(null);
    secrkteTVView = null;
    joinShopTVView.setOnClickListener(null);
    joinShopTVView = null;
  }
}
