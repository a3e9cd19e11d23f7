/*
 * Connects the four view fields of ClassStudentListActivity to views found in the given source,
 * routes taps on the add-student text to its onClick, and undoes all of this in unbind. Each
 * lookup is required and typed. The description string names the field for the error raised when
 * an id is missing or has the wrong type.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassStudentListActivity_ViewBinding<T extends ClassStudentListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View viewTvAddStudent;

  public ClassStudentListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.studentList = finder.findRequiredViewAsType(source, R.id.student_list, "field 'studentList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_add_student, "field 'tvAddStudent' and method 'onClick'");
    target.tvAddStudent = finder.castView(view, R.id.tv_add_student, "field 'tvAddStudent'", TextView.class);
    viewTvAddStudent = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etStudentName = finder.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.studentList = null;
    target.tvAddStudent = null;
    target.etStudentName = null;

    viewTvAddStudent.setOnClickListener(null);
    viewTvAddStudent = null;

    this.target = null;
  }
}
