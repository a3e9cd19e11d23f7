/*
 * Butter Knife binder hook whose bind returns a new BrowserClassTimelinePicsActivity_ViewBinding,
 * which fills the activity's view fields from source and later clears them.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 *     类时间轴相片放大
 */

public final class BrowserClassTimelinePicsActivity_ViewBinder implements ViewBinder<BrowserClassTimelinePicsActivity> {
  @Override public Unbinder bind(Finder finder, BrowserClassTimelinePicsActivity target,
      Object source) {
    return new BrowserClassTimelinePicsActivity_ViewBinding<>(target, finder, source);
  }
}
