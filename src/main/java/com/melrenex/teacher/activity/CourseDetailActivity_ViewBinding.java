/*
 * Butter Knife binding for CourseDetailActivity: it binds the course-name text, the course-content
 * image and the course RecyclerView, making the text and the image clickable through
 * target.onClick(View). unbind nulls the three activity fields, detaches both click listeners
 * through the views kept here, and clears target so the binding can be undone only once.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  private View tvCourseNameView;

  private View imgCourseContentView;

  public CourseDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName' and method 'onClick'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    tvCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views call the same onClick and differ only in the View argument passed.
    view = finder.findRequiredView(source, R.id.img_course_content, "field 'imgCourseContent' and method 'onClick'");
    target.imgCourseContent = finder.castView(view, R.id.img_course_content, "field 'imgCourseContent'", ImageView.class);
    imgCourseContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // courseView gets no listener, so there is no saved View for it and unbind only nulls the
    // field.
    target.courseView = finder.findRequiredViewAsType(source, R.id.courseView, "field 'courseView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseName = null;
    target.imgCourseContent = null;
    target.courseView = null;

    tvCourseNameView.setOnClickListener(null);
    tvCourseNameView = null;

    imgCourseContentView.setOnClickListener(null);
    imgCourseContentView = null;

    this.target = null;
  }
}
