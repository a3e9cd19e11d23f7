/*
 * Binds a StartClassBindActivity by handing its target, finder and source to
 * StartClassBindActivity_ViewBinding.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartClassBindActivity_ViewBinder implements ViewBinder<StartClassBindActivity> {
  @Override
  public Unbinder bind(Finder finder, StartClassBindActivity target, Object source) {
    return new StartClassBindActivity_ViewBinding<>(target, finder, source);
  }
}
