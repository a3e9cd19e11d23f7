/*
 * Butter Knife binding for DetectJsonFileActivity: it binds a start button and a result text, and
 * clicking the button calls the no-argument target.onClick(). unbind nulls both fields, detaches
 * the button's listener and clears target; it may run only once.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class DetectJsonFileActivity_ViewBinding<T extends DetectJsonFileActivity> implements Unbinder {
  protected T target;

  private View btnStartView;

  public DetectJsonFileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most bindings here, the clicked view is not passed on, because this onClick takes
        // no arguments.
        target.onClick();
      }
    });
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStart = null;
    target.tvResult = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;

    this.target = null;
  }
}
