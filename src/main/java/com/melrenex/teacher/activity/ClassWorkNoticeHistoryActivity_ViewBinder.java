/*
 * Binds a ClassWorkNoticeHistoryActivity by constructing its matching view binding from the given
 * finder and source, and returns that binding as the Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassWorkNoticeHistoryActivity_ViewBinder implements ViewBinder<ClassWorkNoticeHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassWorkNoticeHistoryActivity target, Object source) {
    return new ClassWorkNoticeHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
