/*
 * Butter Knife entry point: bind hands the activity and view source to a new
 * CreateClassActivity_ViewBinding, which fills the view fields.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateClassActivity_ViewBinder implements ViewBinder<CreateClassActivity> {
  @Override public Unbinder bind(Finder finder, CreateClassActivity target, Object source) {
    return new CreateClassActivity_ViewBinding<>(target, finder, source);
  }
}
