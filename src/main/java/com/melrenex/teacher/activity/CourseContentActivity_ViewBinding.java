/*
 * The constructor looks up the three required views by id and assigns them to the target
 * activity's fields. unbind clears those fields and drops the target.
 */
package com.melrenex.teacher.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class CourseContentActivity_ViewBinding<T extends CourseContentActivity> implements Unbinder {
  protected T target;

  public CourseContentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.tvCourseDesc = finder.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;
    target.layoutTitle = null;
    target.tvCourseDesc = null;

    this.target = null;
  }
}
