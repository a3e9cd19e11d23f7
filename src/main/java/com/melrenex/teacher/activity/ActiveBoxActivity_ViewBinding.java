/*
 * Fills every bound view field of an ActiveBoxActivity from source and wires its two buttons to
 * target.onClick. Each lookup fails, with the quoted field text in the error, if the view is
 * missing or of the wrong type. The clickable views are kept in fields so unbind can remove their
 * listeners. unbind clears the target's fields, detaches the listeners and drops the target. A
 * second call throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class ActiveBoxActivity_ViewBinding<T extends ActiveBoxActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_process view so unbind can remove its click listener.
   */
  private View view2131624070;

  private View view2131624071;

  public ActiveBoxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvBoxKinder = finder.findRequiredViewAsType(source, R.id.tv_box_kinder, "field 'tvBoxKinder'", TextView.class);
    target.tvBoxActiveResult = finder.findRequiredViewAsType(source, R.id.tv_box_active_result, "field 'tvBoxActiveResult'", TextView.class);
    target.imgActiveBox = finder.findRequiredViewAsType(source, R.id.img_active_box, "field 'imgActiveBox'", ImageView.class);
    View view;
    // The view is fetched once and then cast, so the same instance both fills btnProcess and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.btn_process, "field 'btnProcess' and method 'onClick'");
    target.btnProcess = finder.castView(view, R.id.btn_process, "field 'btnProcess'", Button.class);
    view2131624070 = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_class, "field 'btnToClass' and method 'onClick'");
    target.btnToClass = finder.castView(view, R.id.btn_to_class, "field 'btnToClass'", Button.class);
    view2131624071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBoxActiveMsg = finder.findRequiredViewAsType(source, R.id.tv_box_active_msg, "field 'tvBoxActiveMsg'", TextView.class);
    target.btnHelp = finder.findRequiredViewAsType(source, R.id.btn_help, "field 'btnHelp'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBoxKinder = null;
    target.tvBoxActiveResult = null;
    target.imgActiveBox = null;
    target.btnProcess = null;
    target.btnToClass = null;
    target.tvBoxActiveMsg = null;
    target.btnHelp = null;

    view2131624070.setOnClickListener(null);
    view2131624070 = null;
    view2131624071.setOnClickListener(null);
    view2131624071 = null;

    this.target = null;
  }
}
