/*
 * Butter Knife binding for CourseResActivity: it binds a container, a content FrameLayout and two
 * text tabs, and routes taps on either tab to target.onClick(View). Only the tabs get saved View
 * references, since only they carry listeners that unbind must remove. unbind then nulls the four
 * fields and target, and a second call throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class CourseResActivity_ViewBinding<T extends CourseResActivity> implements Unbinder {
  protected T target;

  private View tvResCourseView;

  private View tvResMatterView;

  public CourseResActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    // The description string names both the field and the method, so an error for a missing view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.tv_res_course, "field 'tvResCourse' and method 'onClick'");
    target.tvResCourse = finder.castView(view, R.id.tv_res_course, "field 'tvResCourse'", TextView.class);
    tvResCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_res_matter, "field 'tvResMatter' and method 'onClick'");
    target.tvResMatter = finder.castView(view, R.id.tv_res_matter, "field 'tvResMatter'", TextView.class);
    tvResMatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // idContent needs no listener, so it is found and cast in one step.
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;
    target.tvResCourse = null;
    target.tvResMatter = null;
    target.idContent = null;

    tvResCourseView.setOnClickListener(null);
    tvResCourseView = null;

    tvResMatterView.setOnClickListener(null);
    tvResMatterView = null;

    this.target = null;
  }
}
