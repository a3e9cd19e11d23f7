/*
 * Butter Knife binder for DetectJsonFileActivity: bind wraps target, finder and source in a new
 * DetectJsonFileActivity_ViewBinding and returns it as the Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetectJsonFileActivity_ViewBinder implements ViewBinder<DetectJsonFileActivity> {
  @Override
  public Unbinder bind(Finder finder, DetectJsonFileActivity target, Object source) {
    return new DetectJsonFileActivity_ViewBinding<>(target, finder, source);
  }
}
