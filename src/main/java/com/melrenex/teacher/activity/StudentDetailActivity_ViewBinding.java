/*
 * Fills StudentDetailActivity's annotated fields with views found in source, and fails if any
 * required view is absent. It also hooks the menu icon's click to target.onClick. unbind undoes
 * all of this by nulling the fields and removing the click listener, and it can run only once.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class StudentDetailActivity_ViewBinding<T extends StudentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the menu icon.
   */
  private View view2131624171;

  public StudentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.imgStudentAvatar = finder.findRequiredViewAsType(source, R.id.img_student_avatar, "field 'imgStudentAvatar'", ImageView.class);
    target.tvStudentName = finder.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentBirth = finder.findRequiredViewAsType(source, R.id.tv_student_birth, "field 'tvStudentBirth'", TextView.class);
    target.recycleRelations = finder.findRequiredViewAsType(source, R.id.recycle_relations, "field 'recycleRelations'", RecyclerView.class);
    View view;
    // The menu view is looked up once and used both as the imgMenu field and as the click source.
    view = finder.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = finder.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    view2131624171 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.imgStudentAvatar = null;
    target.tvStudentName = null;
    target.tvStudentBirth = null;
    target.recycleRelations = null;
    target.imgMenu = null;

    view2131624171.setOnClickListener(null);
    view2131624171 = null;

    this.target = null;
  }
}
