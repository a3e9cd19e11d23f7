/*
 * Binds CreateClassActivity's annotated view fields by finding each id in the given source and
 * assigning the typed view. unbind nulls those same fields and the stored target. unbind is
 * one-shot.
 */
package com.melrenex.teacher.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class CreateClassActivity_ViewBinding<T extends CreateClassActivity> implements Unbinder {
  protected T target;

  public CreateClassActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails at bind time, and the
    // quoted field name appears in the error.
    target.edKindergarder = finder.findRequiredViewAsType(source, R.id.ed_kindergarder, "field 'edKindergarder'", EditText.class);
    target.radioBig = finder.findRequiredViewAsType(source, R.id.radio_big, "field 'radioBig'", RadioButton.class);
    target.radioMiddle = finder.findRequiredViewAsType(source, R.id.radio_middle, "field 'radioMiddle'", RadioButton.class);
    target.radioSmall = finder.findRequiredViewAsType(source, R.id.radio_small, "field 'radioSmall'", RadioButton.class);
    target.radiogroupSex = finder.findRequiredViewAsType(source, R.id.radiogroup_sex, "field 'radiogroupSex'", RadioGroup.class);
    target.edClassName = finder.findRequiredViewAsType(source, R.id.ed_class_name, "field 'edClassName'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edKindergarder = null;
    target.radioBig = null;
    target.radioMiddle = null;
    target.radioSmall = null;
    target.radiogroupSex = null;
    target.edClassName = null;

    this.target = null;
  }
}
