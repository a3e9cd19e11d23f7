/*
 * Binds LoginActivity's five view fields by id through the Finder. A required view that is missing
 * or of the wrong type makes the lookup fail. unbind nulls the same fields and drops the target,
 * so it may run only once.
 */
package com.melrenex.teacher.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonVerifyCodeLayout;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Kept only so unbind can clear the fields; null after unbind.
   */
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is the text used in the failure message when the view is missing or
    // mistyped.
    target.tvLoginError = finder.findRequiredViewAsType(source, R.id.tv_login_error, "field 'tvLoginError'", TextView.class);
    target.layoutTelCode = finder.findRequiredViewAsType(source, R.id.layout_tel_code, "field 'layoutTelCode'", CommonVerifyCodeLayout.class);
    target.etTelcode = finder.findRequiredViewAsType(source, R.id.et_telcode, "field 'etTelcode'", EditText.class);
    target.tvLogin = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginError = null;
    target.layoutTelCode = null;
    target.etTelcode = null;
    target.tvLogin = null;
    target.tvRegister = null;

    this.target = null;
  }
}
