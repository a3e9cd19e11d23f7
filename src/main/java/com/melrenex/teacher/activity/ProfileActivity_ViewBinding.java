/*
 * Butter Knife binding for ProfileActivity: it binds the avatar image, three CommonProfileLayout
 * rows (name, sex, position) and a save text, and each of these five views forwards its clicks to
 * target.onClick(View). Each view is also stored in a private field of its own so unbind can
 * detach the listener after the activity's fields are set to null. unbind removes the listeners in
 * an order unrelated to binding order, which works since each is independent, then clears target;
 * calling it twice throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonProfileLayout;

// Generated code from Butter Knife. Do not modify!
public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  protected T target;

  private View imgAvatarView;

  private View tvSaveView;

  private View layoutUserNameView;

  private View layoutUserSexView;

  private View layoutUserPosView;

  public ProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The avatar is both a typed field and a click target, so it is found with findRequiredView
    // and cast afterwards instead of using findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_name, "field 'layoutUserName' and method 'onClick'");
    // The whole CommonProfileLayout row takes the click; a view of another type at this id makes
    // castView throw.
    target.layoutUserName = finder.castView(view, R.id.layout_user_name, "field 'layoutUserName'", CommonProfileLayout.class);
    layoutUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_sex, "field 'layoutUserSex' and method 'onClick'");
    target.layoutUserSex = finder.castView(view, R.id.layout_user_sex, "field 'layoutUserSex'", CommonProfileLayout.class);
    layoutUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_pos, "field 'layoutUserPos' and method 'onClick'");
    target.layoutUserPos = finder.castView(view, R.id.layout_user_pos, "field 'layoutUserPos'", CommonProfileLayout.class);
    layoutUserPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing view throws from the constructor partway through, leaving the views bound before
    // it with their listeners set.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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

    target.imgAvatar = null;
    target.layoutUserName = null;
    target.layoutUserSex = null;
    target.layoutUserPos = null;
    target.tvSave = null;

    // The saved views are needed here because the target's fields were nulled just above.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    layoutUserNameView.setOnClickListener(null);
    layoutUserNameView = null;

    layoutUserSexView.setOnClickListener(null);
    layoutUserSexView = null;

    layoutUserPosView.setOnClickListener(null);
    layoutUserPosView = null;

    this.target = null;
  }
}
