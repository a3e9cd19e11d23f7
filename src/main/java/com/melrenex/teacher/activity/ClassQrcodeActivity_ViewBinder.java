/*
 * Creates the binding for ClassQrcodeActivity; the Unbinder it returns is what later clears the
 * fields and click listeners.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassQrcodeActivity_ViewBinder implements ViewBinder<ClassQrcodeActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassQrcodeActivity target, Object source) {
    return new ClassQrcodeActivity_ViewBinding<>(target, finder, source);
  }
}
