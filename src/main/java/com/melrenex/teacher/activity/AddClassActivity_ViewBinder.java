/*
 * Binds an AddClassActivity by returning a new AddClassActivity_ViewBinding for the finder and
 * source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddClassActivity_ViewBinder implements ViewBinder<AddClassActivity> {
  @Override public Unbinder bind(Finder finder, AddClassActivity target, Object source) {
    return new AddClassActivity_ViewBinding<>(target, finder, source);
  }
}
