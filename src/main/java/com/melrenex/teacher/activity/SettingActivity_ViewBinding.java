/*
 * Butter Knife binding for SettingActivity: it binds six clickable controls, four
 * CommonProfileLayout rows (error, about, terms, clear) and two texts (logout, debug), and sends
 * each one's clicks to the single target.onClick(View). Every control is kept in its own private
 * View field besides the activity field, because unbind nulls the activity fields first and still
 * has to remove each listener afterwards. unbind finally clears target, so a second call throws
 * IllegalStateException. Adding a control means adding a field, a lookup with listener in the
 * constructor, and both the nulling and the listener removal in unbind.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonProfileLayout;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View layoutSettingClearView;

  private View layoutSettingTermsView;

  private View layoutSettingAboutView;

  private View tvLogoutView;

  private View tvDebugView;

  private View layoutSettingErrorView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each control follows the same three steps: find it as a required View, cast it to the
    // field's type, and remember it for unbind.
    view = finder.findRequiredView(source, R.id.layout_setting_error, "field 'layoutSettingError' and method 'onClick'");
    target.layoutSettingError = finder.castView(view, R.id.layout_setting_error, "field 'layoutSettingError'", CommonProfileLayout.class);
    layoutSettingErrorView = view;
    // The listener captures the final target parameter, so it keeps calling this activity until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_about, "field 'layoutSettingAbout' and method 'onClick'");
    target.layoutSettingAbout = finder.castView(view, R.id.layout_setting_about, "field 'layoutSettingAbout'", CommonProfileLayout.class);
    layoutSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_terms, "field 'layoutSettingTerms' and method 'onClick'");
    target.layoutSettingTerms = finder.castView(view, R.id.layout_setting_terms, "field 'layoutSettingTerms'", CommonProfileLayout.class);
    layoutSettingTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_debug, "field 'tvDebug' and method 'onClick'");
    target.tvDebug = finder.castView(view, R.id.tv_debug, "field 'tvDebug'", TextView.class);
    tvDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutSettingClear is bound last but its listener is removed first in unbind; the order is
    // free because each view is handled independently.
    view = finder.findRequiredView(source, R.id.layout_setting_clear, "field 'layoutSettingClear' and method 'onClick'");
    target.layoutSettingClear = finder.castView(view, R.id.layout_setting_clear, "field 'layoutSettingClear'", CommonProfileLayout.class);
    layoutSettingClearView = view;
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

    target.layoutSettingError = null;
    target.layoutSettingAbout = null;
    target.tvLogout = null;
    target.layoutSettingTerms = null;
    target.tvDebug = null;
    target.layoutSettingClear = null;

    // Removing the listener matters because each one holds target; target.layoutSettingClear is
    // already null here, so the saved view is used.
    layoutSettingClearView.setOnClickListener(null);
    layoutSettingClearView = null;

    layoutSettingTermsView.setOnClickListener(null);
    layoutSettingTermsView = null;

    layoutSettingAboutView.setOnClickListener(null);
    layoutSettingAboutView = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;

    tvDebugView.setOnClickListener(null);
    tvDebugView = null;

    layoutSettingErrorView.setOnClickListener(null);
    layoutSettingErrorView = null;

    this.target = null;
  }
}
