/*
 * Connects DeleteActivity's title, message and two button fields to its layout. It sends clicks on
 * both buttons to onViewClicked and keeps those two views. unbind clears the fields and removes
 * both listeners. It throws if it is called a second time.
 */
package com.galletia.wifidlights.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;

public class DeleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private DeleteActivity target;

  private View cancelTVView;

  private View okTVView;

  @UiThread
  public DeleteActivity_ViewBinding(DeleteActivity target) {
    // Binds against the window's decor view, so setContentView has to run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteActivity_ViewBinding(final DeleteActivity target, View source) {
    this.target = target;

    View view;
    // The title and message views are display-only. They are found and cast in one step and get no
    // listener.
    target.deleteTitleTV = Utils.findRequiredViewAsType(source, R.id.deleteTitleTV, "field 'deleteTitleTV'", TextView.class);
    target.deleteContentTV = Utils.findRequiredViewAsType(source, R.id.deleteContentTV, "field 'deleteContentTV'", TextView.class);
    // Throws IllegalStateException if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // The debouncing listener ignores a repeated tap until the current one has been handled, so a
    // double tap on OK reaches onViewClicked only once.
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
    DeleteActivity target = this.target;
    // target is set to null first, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteTitleTV = null;
    target.deleteContentTV = null;
    target.cancelTV = null;
    target.okTV = null;

    // Both buttons' listeners hold the activity through target, so they are removed before their
    // view references are dropped.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
  }
}
