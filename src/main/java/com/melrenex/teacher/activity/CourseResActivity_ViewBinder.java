/*
 * bind hands the target, finder and source to a new CourseResActivity_ViewBinding and returns it
 * as the Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseResActivity_ViewBinder implements ViewBinder<CourseResActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseResActivity target, Object source) {
    return new CourseResActivity_ViewBinding<>(target, finder, source);
  }
}
