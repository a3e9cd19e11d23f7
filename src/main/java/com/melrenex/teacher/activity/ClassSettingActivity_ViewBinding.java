/*
 * Finds ClassSettingActivity's views by ID in the source, assigns them to its fields, and gives
 * the edit icon and exit view listeners that call the activity's onClick. unbind() clears every
 * field, detaches both listeners and nulls the target, so a second call throws.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class ClassSettingActivity_ViewBinding<T extends ClassSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the img_edit view so unbind() can detach its listener.
   */
  private View view2131624112;

  /**
   * Keeps the tv_exit_class view for the same reason.
   */
  private View view2131624113;

  public ClassSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgSchool = finder.findRequiredViewAsType(source, R.id.img_school, "field 'imgSchool'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view2131624112 = view;
    // Rapid repeat taps are filtered out before onClick, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is a plain View, so no type check is made here, only the presence of the ID.
    target.viewSepLine = finder.findRequiredView(source, R.id.view_sep_line, "field 'viewSepLine'");
    target.tvKinder = finder.findRequiredViewAsType(source, R.id.tv_kinder, "field 'tvKinder'", TextView.class);
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_exit_class, "field 'tvExitClass' and method 'onClick'");
    target.tvExitClass = finder.castView(view, R.id.tv_exit_class, "field 'tvExitClass'", TextView.class);
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSchool = null;
    target.imgEdit = null;
    target.viewSepLine = null;
    target.tvKinder = null;
    target.tvClass = null;
    target.tvExitClass = null;

    // The listeners reference the target, so they are removed before the view references are
    // dropped.
    view2131624112.setOnClickListener(null);
    view2131624112 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;

    this.target = null;
  }
}
