/*
 * Butter Knife factory: bind returns a RegProfileActivity_ViewBinding that fills the activity's
 * view fields from the given source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegProfileActivity_ViewBinder implements ViewBinder<RegProfileActivity> {
  @Override public Unbinder bind(Finder finder, RegProfileActivity target, Object source) {
    return new RegProfileActivity_ViewBinding<>(target, finder, source);
  }
}
