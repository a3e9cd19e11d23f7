/*
 * Binds a ClassWorkNoticeSendActivity by constructing its matching view binding from the given
 * finder and source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassWorkNoticeSendActivity_ViewBinder implements ViewBinder<ClassWorkNoticeSendActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassWorkNoticeSendActivity target, Object source) {
    return new ClassWorkNoticeSendActivity_ViewBinding<>(target, finder, source);
  }
}
