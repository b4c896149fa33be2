/*
 * Wires RenameActivity's title, text field and two buttons from its layout and forwards button
 * clicks to onViewClicked. Both buttons are kept so unbind can remove their listeners. unbind also
 * clears the four fields and throws if called a second time.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class RenameActivity_ViewBinding implements Unbinder {
  private RenameActivity target;

  private View cancelTVView;
  private View okTVView;

  @UiThread
  public RenameActivity_ViewBinding(RenameActivity target) {
    // Defaults the search root to the window's decor view, so views anywhere in the dialog layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenameActivity_ViewBinding(final RenameActivity target, View source) {
    this.target = target;

    View view;
    // The title and text field are only looked up and typed, not kept, because they get no
    // listener.
    target.renameTitleTV = Utils.findRequiredViewAsType(source, R.id.renameTitleTV, "field 'renameTitleTV'", TextView.class);
    target.renameET = Utils.findRequiredViewAsType(source, R.id.renameET, "field 'renameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // The debounced listener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "field 'okTV' and method 'onViewClicked'");
    target.okTV = Utils.castView(view, R.id.okTV, "field 'okTV'", TextView.class);
    okTVView = view;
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
    RenameActivity target = this.target;
    // Setting target to null before clearing the fields makes any later unbind fail at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renameTitleTV = null;
    target.renameET = null;
    target.cancelTV = null;
    target.okTV = null;

    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
  }
}
