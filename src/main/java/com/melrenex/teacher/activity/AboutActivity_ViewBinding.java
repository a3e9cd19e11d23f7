/*
 * Butter Knife binding that sets AboutActivity.tvVersion from the layout when constructed and
 * clears it in unbind.
 */
package com.melrenex.teacher.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup throws instead of returning null when the id is missing or the view is
    // not a TextView.
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    this.target = null;
  }
}
