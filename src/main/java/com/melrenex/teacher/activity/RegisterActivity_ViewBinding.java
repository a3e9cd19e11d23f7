/*
 * Butter Knife binding for RegisterActivity: it binds the checkRead checkbox, an error text, the
 * register text, a CommonVerifyCodeLayout and the phone-code EditText, and only the terms text
 * gets a click listener. unbind nulls all six fields, detaches that one listener and clears
 * target, so it must be called at most once.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonVerifyCodeLayout;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View tvTermsView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.checkRead = finder.findRequiredViewAsType(source, R.id.check_read, "field 'checkRead'", CheckBox.class);
    target.tvRegError = finder.findRequiredViewAsType(source, R.id.tv_reg_error, "field 'tvRegError'", TextView.class);
    // tvRegister gets no listener here, unlike tvTerms.
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.layoutTelCode = finder.findRequiredViewAsType(source, R.id.layout_tel_code, "field 'layoutTelCode'", CommonVerifyCodeLayout.class);
    target.etTelcode = finder.findRequiredViewAsType(source, R.id.et_telcode, "field 'etTelcode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onClick'");
    target.tvTerms = finder.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The terms click calls a no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkRead = null;
    target.tvRegError = null;
    target.tvRegister = null;
    target.layoutTelCode = null;
    target.etTelcode = null;
    target.tvTerms = null;

    tvTermsView.setOnClickListener(null);
    tvTermsView = null;

    this.target = null;
  }
}
