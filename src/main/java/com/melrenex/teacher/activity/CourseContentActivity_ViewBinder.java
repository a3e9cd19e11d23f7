package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseContentActivity_ViewBinder implements ViewBinder<CourseContentActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseContentActivity target, Object source) {
    return new CourseContentActivity_ViewBinding<>(target, finder, source);
  }
}
