/*
 * Butter Knife binding for ConnectBoxActivity: it looks up a status text, a status image and three
 * clickable controls (process and help buttons, plus an ImageView used as back), sending every
 * click to target.onClick(View). The clickable views are also kept in private fields so unbind can
 * remove their listeners after the activity's fields are nulled. unbind then clears target, and
 * calling it again throws IllegalStateException.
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

// Generated code from Butter Knife. Do not modify!
public class ConnectBoxActivity_ViewBinding<T extends ConnectBoxActivity> implements Unbinder {
  protected T target;

  private View btnProcessView;

  private View btnBackView;

  private View btnHelpView;

  public ConnectBoxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvConnectStatus = finder.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_process, "field 'btnProcess' and method 'onClick'");
    target.btnProcess = finder.castView(view, R.id.btn_process, "field 'btnProcess'", Button.class);
    btnProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each clickable control; each listener captures target,
    // not view, so reassigning it has no effect on earlier listeners.
    view = finder.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = finder.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStatus = finder.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // btnBack is an ImageView, not a Button; castView throws if the layout holds another type at
    // this id.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConnectStatus = null;
    target.btnProcess = null;
    target.btnHelp = null;
    target.imgStatus = null;
    target.btnBack = null;

    // Detaching the listener stops a late click from calling onClick on an activity whose fields
    // are already null.
    btnProcessView.setOnClickListener(null);
    btnProcessView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    btnHelpView.setOnClickListener(null);
    btnHelpView = null;

    this.target = null;
  }
}
