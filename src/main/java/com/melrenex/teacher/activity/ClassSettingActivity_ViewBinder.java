/*
 * Creates the binding for ClassSettingActivity; its returned Unbinder later clears the bound
 * fields and the two click listeners.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassSettingActivity_ViewBinder implements ViewBinder<ClassSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassSettingActivity target, Object source) {
    return new ClassSettingActivity_ViewBinding<>(target, finder, source);
  }
}
