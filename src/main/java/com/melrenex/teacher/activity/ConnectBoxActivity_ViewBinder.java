/*
 * bind hands the target, finder and source to a new ConnectBoxActivity_ViewBinding and returns it
 * as the Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectBoxActivity_ViewBinder implements ViewBinder<ConnectBoxActivity> {
  @Override
  public Unbinder bind(Finder finder, ConnectBoxActivity target, Object source) {
    return new ConnectBoxActivity_ViewBinding<>(target, finder, source);
  }
}
