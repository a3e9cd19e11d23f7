/*
 * Binds the views of a ClassWorkNoticeSendActivity to its fields with ButterKnife and routes
 * clicks on six of them to the activity's onClick. The constructor looks up each view by id in the
 * given source through the Finder and casts it to the field's type. For each clickable view it
 * also keeps the view in a private field, so unbind can later detach the listener. unbind reverses
 * the work: it nulls every field the constructor set, clears each stored listener and drops the
 * target, so it can succeed only once per binding.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.FlowLayout;

public class ClassWorkNoticeSendActivity_ViewBinding<T extends ClassWorkNoticeSendActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind, and
   * unbind checks it to tell whether the binding is still live.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; all are
   * set in the constructor and nulled in unbind.
   */
  private View view2131624204;

  private View view2131624208;

  private View view2131624209;

  private View view2131624212;

  private View view2131624207;

  private View view2131624350;

  /**
   * Every lookup is required: if an id is missing from source or the view has the wrong type, the
   * Finder fails with an exception naming the quoted field. The layout must therefore contain all
   * twenty bound ids.
   */
  public ClassWorkNoticeSendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field and
    // stored so its listener can be cleared later.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view2131624204 = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the one onClick, which must tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = finder.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_hide_hint, "field 'imgHideHint' and method 'onClick'");
    target.imgHideHint = finder.castView(view, R.id.img_hide_hint, "field 'imgHideHint'", ImageView.class);
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast; they need no stored field because
    // unbind has no listener to remove from them.
    target.layoutHint = finder.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", RelativeLayout.class);
    target.layoutWork = finder.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", LinearLayout.class);
    target.etNotice = finder.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_notice, "field 'tvSendNotice' and method 'onClick'");
    target.tvSendNotice = finder.castView(view, R.id.tv_send_notice, "field 'tvSendNotice'", TextView.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutNotice = finder.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.tvWorkTitle = finder.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.layoutTags = finder.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
    target.tvClassDetail = finder.findRequiredViewAsType(source, R.id.tv_class_detail, "field 'tvClassDetail'", TextView.class);
    target.tvGuideDetail = finder.findRequiredViewAsType(source, R.id.tv_guide_detail, "field 'tvGuideDetail'", TextView.class);
    target.imgWork = finder.findRequiredViewAsType(source, R.id.img_work, "field 'imgWork'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_send_work, "field 'tvSendWork' and method 'onClick'");
    target.tvSendWork = finder.castView(view, R.id.tv_send_work, "field 'tvSendWork'", TextView.class);
    view2131624350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
    target.tvClassGuideTitle = finder.findRequiredViewAsType(source, R.id.tv_class_guide_title, "field 'tvClassGuideTitle'", TextView.class);
    target.layoutWorkDetailContent = finder.findRequiredViewAsType(source, R.id.layout_work_detail_content, "field 'layoutWorkDetailContent'", LinearLayout.class);
    target.parentLayout = finder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, fails here instead of writing to
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.layoutTitle = null;
    target.tvHistory = null;
    target.tvWork = null;
    target.tvNotice = null;
    target.imgHideHint = null;
    target.layoutHint = null;
    target.layoutWork = null;
    target.etNotice = null;
    target.tvSendNotice = null;
    target.layoutNotice = null;
    target.tvWorkTitle = null;
    target.layoutTags = null;
    target.tvClassDetail = null;
    target.tvGuideDetail = null;
    target.imgWork = null;
    target.tvSendWork = null;
    target.tvClassDetailTitle = null;
    target.tvClassGuideTitle = null;
    target.layoutWorkDetailContent = null;
    target.parentLayout = null;

    // Listeners are removed from the stored views so their anonymous classes no longer reference
    // the target.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
