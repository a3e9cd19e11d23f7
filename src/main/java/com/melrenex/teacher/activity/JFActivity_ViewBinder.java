/*
 * Creates the JFActivity_ViewBinding for a JFActivity and returns it as its Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JFActivity_ViewBinder implements ViewBinder<JFActivity> {
  @Override public Unbinder bind(Finder finder, JFActivity target, Object source) {
    return new JFActivity_ViewBinding<>(target, finder, source);
  }
}
