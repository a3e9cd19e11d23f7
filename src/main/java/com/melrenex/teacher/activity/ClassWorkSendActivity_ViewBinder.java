/*
 * Creates the ButterKnife binding for a ClassWorkSendActivity by passing target, finder and source
 * to ClassWorkSendActivity_ViewBinding, whose constructor does every lookup.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassWorkSendActivity_ViewBinder implements ViewBinder<ClassWorkSendActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassWorkSendActivity target, Object source) {
    return new ClassWorkSendActivity_ViewBinding<>(target, finder, source);
  }
}
