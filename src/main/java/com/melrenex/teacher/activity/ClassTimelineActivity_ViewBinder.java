/*
 * A Butter Knife binder factory: bind creates a ClassTimelineActivity_ViewBinding, which finds the
 * activity's views and wires its click handlers.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassTimelineActivity_ViewBinder implements ViewBinder<ClassTimelineActivity> {
  @Override public Unbinder bind(Finder finder, ClassTimelineActivity target, Object source) {
    return new ClassTimelineActivity_ViewBinding<>(target, finder, source);
  }
}
