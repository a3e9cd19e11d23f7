/*
 * Finds ClassQrcodeActivity's views by ID in the source and assigns them to its fields. It also
 * gives the teacher and parent invite views click listeners that call the activity's onClick.
 * unbind() reverses this in one pass and throws if it is called a second time.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class ClassQrcodeActivity_ViewBinding<T extends ClassQrcodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_invite_teacher view so unbind() can remove its listener.
   */
  private View view2131624107;

  /**
   * Keeps the tv_invite_parent view for the same reason.
   */
  private View view2131624106;

  public ClassQrcodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails, naming the field, if the layout lacks the ID or the view has a
    // different type.
    target.layout_container = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.tvClassName = finder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = finder.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.imgClassQrcode = finder.findRequiredViewAsType(source, R.id.img_class_qrcode, "field 'imgClassQrcode'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_teacher, "field 'tvInviteTeacher' and method 'onClick'");
    target.tvInviteTeacher = finder.castView(view, R.id.tv_invite_teacher, "field 'tvInviteTeacher'", TextView.class);
    view2131624107 = view;
    // Both listeners call the same onClick, which picks share type 0 or 1 from the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_parent, "field 'tvInviteParent' and method 'onClick'");
    target.tvInviteParent = finder.castView(view, R.id.tv_invite_parent, "field 'tvInviteParent'", TextView.class);
    view2131624106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_container = null;
    target.tvClassName = null;
    target.tvSchoolName = null;
    target.imgClassQrcode = null;
    target.tvInviteTeacher = null;
    target.tvInviteParent = null;

    // The listeners hold the target, so they are detached before the references are dropped.
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624106.setOnClickListener(null);
    view2131624106 = null;

    this.target = null;
  }
}
