/*
 * Fills PullCourseActivity's imgCourse and btnRetry from the view source and routes debounced
 * retry clicks to target.onClick. unbind clears both fields and the listener, and it can run only
 * once.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class PullCourseActivity_ViewBinding<T extends PullCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewBtnRetry;

  public PullCourseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgCourse = finder.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
    // btn_retry is looked up once and used both as the field value and as the click target. The
    // description names both uses for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'", TextView.class);
    viewBtnRetry = view;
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCourse = null;
    target.btnRetry = null;

    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;

    this.target = null;
  }
}
