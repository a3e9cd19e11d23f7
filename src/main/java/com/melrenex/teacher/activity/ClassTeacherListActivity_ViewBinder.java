/*
 * Lets ButterKnife bind a ClassTeacherListActivity by creating a
 * ClassTeacherListActivity_ViewBinding, which looks up its title and list views.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassTeacherListActivity_ViewBinder
		implements ViewBinder<ClassTeacherListActivity> {
	@Override public Unbinder bind(Finder finder, ClassTeacherListActivity target, Object source) {
		return new ClassTeacherListActivity_ViewBinding<>(target, finder, source);
	}
}
