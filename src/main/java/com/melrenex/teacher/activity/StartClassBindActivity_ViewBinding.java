/*
 * Butter Knife binding for StartClassBindActivity: it binds the start-class and note texts, which
 * both forward clicks to target.onClick(View), plus a status image without a listener. unbind
 * nulls the three fields, removes both listeners via the saved views and clears target, after
 * which another unbind throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class StartClassBindActivity_ViewBinding<T extends StartClassBindActivity> implements Unbinder {
  protected T target;

  private View btnStartClassView;

  private View btnNoteView;

  public StartClassBindActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_start_class, "field 'btnStartClass' and method 'onClick'");
    // btnStartClass is a TextView despite its name; castView checks the layout's view against that
    // type.
    target.btnStartClass = finder.castView(view, R.id.btn_start_class, "field 'btnStartClass'", TextView.class);
    btnStartClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_note, "field 'btnNote' and method 'onClick'");
    target.btnNote = finder.castView(view, R.id.btn_note, "field 'btnNote'", TextView.class);
    btnNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgStatus needs no saved View since it has no listener to remove.
    target.imgStatus = finder.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStartClass = null;
    target.btnNote = null;
    target.imgStatus = null;

    btnStartClassView.setOnClickListener(null);
    btnStartClassView = null;

    btnNoteView.setOnClickListener(null);
    btnNoteView = null;

    this.target = null;
  }
}
