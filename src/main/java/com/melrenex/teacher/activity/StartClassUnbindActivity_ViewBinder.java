/*
 * Binds a StartClassUnbindActivity by creating a StartClassUnbindActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartClassUnbindActivity_ViewBinder implements ViewBinder<StartClassUnbindActivity> {
  @Override
  public Unbinder bind(Finder finder, StartClassUnbindActivity target, Object source) {
    return new StartClassUnbindActivity_ViewBinding<>(target, finder, source);
  }
}
