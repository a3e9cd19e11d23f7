/*
 * Binding entry point for StudentDetailActivity; bind builds a StudentDetailActivity_ViewBinding
 * that wires the views into the target.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentDetailActivity_ViewBinder implements ViewBinder<StudentDetailActivity> {
  @Override public Unbinder bind(Finder finder, StudentDetailActivity target, Object source) {
    return new StudentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
