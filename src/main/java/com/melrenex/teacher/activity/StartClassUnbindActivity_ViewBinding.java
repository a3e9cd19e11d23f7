/*
 * Fills the four TextView fields of a StartClassUnbindActivity by id. The findRequired calls fail
 * when a view is absent. Clicks on the scan view reach target.onClick through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the fields, removes the
 * listener and clears target, so a second unbind throws.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class StartClassUnbindActivity_ViewBinding<T extends StartClassUnbindActivity> implements Unbinder {
  protected T target;

  private View view2131624077;

  public StartClassUnbindActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvClassName = finder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCreateHintStep1 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step1, "field 'tvCreateHintStep1'", TextView.class);
    target.tvCreateHintStep2 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step2, "field 'tvCreateHintStep2'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_scan_class, "field 'tvScanClass' and method 'onClick'");
    target.tvScanClass = finder.castView(view, R.id.tv_scan_class, "field 'tvScanClass'", TextView.class);
    // The scan view is kept so unbind can remove its click listener later.
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvCreateHintStep1 = null;
    target.tvCreateHintStep2 = null;
    target.tvScanClass = null;

    view2131624077.setOnClickListener(null);
    view2131624077 = null;

    this.target = null;
  }
}
