/*
 * Binds an ActiveBoxActivity by returning a new ActiveBoxActivity_ViewBinding for the finder and
 * source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveBoxActivity_ViewBinder implements ViewBinder<ActiveBoxActivity> {
  @Override public Unbinder bind(Finder finder, ActiveBoxActivity target, Object source) {
    return new ActiveBoxActivity_ViewBinding<>(target, finder, source);
  }
}
