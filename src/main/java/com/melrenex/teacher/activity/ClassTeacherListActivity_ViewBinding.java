/*
 * Connects the title and list fields of ClassTeacherListActivity to views found in the source,
 * failing if either id is missing or has the wrong type. unbind nulls both fields. Unbinding twice
 * throws, because the first call clears target.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassTeacherListActivity_ViewBinding<T extends ClassTeacherListActivity> implements Unbinder {
  protected T target;

  public ClassTeacherListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.teacherList = finder.findRequiredViewAsType(source, R.id.teacher_list, "field 'teacherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.teacherList = null;

    this.target = null;
  }
}
