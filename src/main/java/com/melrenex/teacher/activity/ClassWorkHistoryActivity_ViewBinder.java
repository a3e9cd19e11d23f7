/*
 * Binds a ClassWorkHistoryActivity by creating the view binding that fills its three view fields;
 * the returned Unbinder clears them again.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassWorkHistoryActivity_ViewBinder implements ViewBinder<ClassWorkHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassWorkHistoryActivity target, Object source) {
    return new ClassWorkHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
