/*
 * Wires RegProfileActivity's eight view fields from the view source and forwards debounced clicks
 * on the camera icon to target.onClick, which opens the avatar picker. unbind reverses this: it
 * nulls every field, detaches the listener and clears target, so it can run only once.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class RegProfileActivity_ViewBinding<T extends RegProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the camera icon.
   */
  private View viewImgCamera;

  public RegProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    // img_camera is found once and used for both the field and the listener. The description names
    // both uses, so an error for a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onClick'");
    target.imgCamera = finder.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    viewImgCamera = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so quick repeated taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These lookups run after the click wiring; any missing id or wrong type throws with the
    // quoted field name.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.radioFemale = finder.findRequiredViewAsType(source, R.id.radio_female, "field 'radioFemale'", RadioButton.class);
    target.radioMale = finder.findRequiredViewAsType(source, R.id.radio_male, "field 'radioMale'", RadioButton.class);
    target.radiogroupSex = finder.findRequiredViewAsType(source, R.id.radiogroup_sex, "field 'radiogroupSex'", RadioGroup.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.layoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.imgCamera = null;
    target.etName = null;
    target.radioFemale = null;
    target.radioMale = null;
    target.radiogroupSex = null;
    target.tvSave = null;
    target.layoutContainer = null;

    viewImgCamera.setOnClickListener(null);
    viewImgCamera = null;

    this.target = null;
  }
}
