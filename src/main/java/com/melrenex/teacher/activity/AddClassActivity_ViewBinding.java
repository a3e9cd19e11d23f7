/*
 * Fills the four view fields of an AddClassActivity from source. It sends clicks on
 * tv_create_class and tv_scan_class to target.onClick through debouncing listeners. A missing or
 * wrongly typed view fails with the quoted field text. unbind nulls the fields, removes both
 * listeners and drops the target.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class AddClassActivity_ViewBinding<T extends AddClassActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_create_class view so unbind can detach its listener.
   */
  private View view2131624075;

  private View view2131624077;

  public AddClassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvCreateHintStep1 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step1, "field 'tvCreateHintStep1'", TextView.class);
    View view;
    // Fetched once and then cast, so one instance fills tvCreateClass and carries the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onClick'");
    target.tvCreateClass = finder.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateHintStep2 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step2, "field 'tvCreateHintStep2'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_scan_class, "field 'tvScanClass' and method 'onClick'");
    target.tvScanClass = finder.castView(view, R.id.tv_scan_class, "field 'tvScanClass'", TextView.class);
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreateHintStep1 = null;
    target.tvCreateClass = null;
    target.tvCreateHintStep2 = null;
    target.tvScanClass = null;

    view2131624075.setOnClickListener(null);
    view2131624075 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;

    this.target = null;
  }
}
