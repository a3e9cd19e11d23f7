/*
 * Lets ButterKnife bind a ClassStudentListActivity by creating a
 * ClassStudentListActivity_ViewBinding, which looks up its views and attaches its click handler.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassStudentListActivity_ViewBinder
		implements ViewBinder<ClassStudentListActivity> {
	@Override public Unbinder bind(Finder finder, ClassStudentListActivity target, Object source) {
		return new ClassStudentListActivity_ViewBinding<>(target, finder, source);
	}
}
