/*
 * Butter Knife binder hook whose bind returns a new ClassDetailActivity_ViewBinding for the given
 * target and source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * 需要根据本地的课程内容进行显示
 */

public final class ClassDetailActivity_ViewBinder implements ViewBinder<ClassDetailActivity> {
  @Override public Unbinder bind(Finder finder, ClassDetailActivity target, Object source) {
    return new ClassDetailActivity_ViewBinding<>(target, finder, source);
  }
}
