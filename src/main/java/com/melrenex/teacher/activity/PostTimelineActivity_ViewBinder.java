/*
 * bind returns a new PostTimelineActivity_ViewBinding built from the target, finder and source,
 * which ButterKnife keeps as the Unbinder.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostTimelineActivity_ViewBinder implements ViewBinder<PostTimelineActivity> {
  @Override public Unbinder bind(Finder finder, PostTimelineActivity target, Object source) {
    return new PostTimelineActivity_ViewBinding<>(target, finder, source);
  }
}
