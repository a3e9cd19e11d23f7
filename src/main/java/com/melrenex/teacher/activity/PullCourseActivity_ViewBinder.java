/*
 * Butter Knife factory: bind returns a PullCourseActivity_ViewBinding that wires the activity's
 * views from the given source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PullCourseActivity_ViewBinder implements ViewBinder<PullCourseActivity> {
  @Override public Unbinder bind(Finder finder, PullCourseActivity target, Object source) {
    return new PullCourseActivity_ViewBinding<>(target, finder, source);
  }
}
