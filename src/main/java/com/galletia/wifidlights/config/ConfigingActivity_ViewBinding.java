/*
 * Fills ConfigingActivity's three step images and its CompletedView progress view from a root
 * view, and fails with a message naming the field if an id is missing. There are no click
 * handlers, so no listeners are kept. unbind nulls the four fields and throws
 * IllegalStateException on a second call.
 */
package com.galletia.wifidlights.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.view.CompletedView;

public class ConfigingActivity_ViewBinding implements Unbinder {
  private ConfigingActivity target;

  @UiThread
  public ConfigingActivity_ViewBinding(ConfigingActivity target) {
    // The decor view is the search root, so the content must be set first, as ConfigingActivity
    // does by binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigingActivity_ViewBinding(ConfigingActivity target, View source) {
    this.target = target;

    target.configOneIM = Utils.findRequiredViewAsType(source, R.id.configOneIM, "field 'configOneIM'", ImageView.class);
    target.confiTwoIM = Utils.findRequiredViewAsType(source, R.id.confiTwoIM, "field 'confiTwoIM'", ImageView.class);
    target.confiThreeIM = Utils.findRequiredViewAsType(source, R.id.confiThreeIM, "field 'confiThreeIM'", ImageView.class);
    target.tasksView = Utils.findRequiredViewAsType(source, R.id.tasks_view, "field 'tasksView'", CompletedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.configOneIM = null;
    target.confiTwoIM = null;
    target.confiThreeIM = null;
    target.tasksView = null;
  }
}
