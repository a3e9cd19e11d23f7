/*
 * Fills the thirteen view fields of ClassWorkSendActivity from a source through a ButterKnife
 * Finder and routes clicks on the history and send views to the activity's onClick. The
 * constructor keeps those two clickable views in private fields. unbind nulls all thirteen fields,
 * removes both listeners and clears the target, and it throws if called a second time.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.FlowLayout;

public class ClassWorkSendActivity_ViewBinding<T extends ClassWorkSendActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener; set in the constructor.
   */
  private View view2131624204;

  private View view2131624350;

  /**
   * Each lookup is required, so a layout missing any of the thirteen ids, or holding a view of the
   * wrong type for one, fails in the constructor. parentLayout is bound here too, and the activity
   * returns it as its view container.
   */
  public ClassWorkSendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view2131624204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorkDate = finder.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
    target.tvWorkTitle = finder.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.layoutTags = finder.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
    target.tvClassDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
    target.tvClassDetail = finder.findRequiredViewAsType(source, R.id.tv_class_detail, "field 'tvClassDetail'", TextView.class);
    target.tvClassGuideTitle = finder.findRequiredViewAsType(source, R.id.tv_class_guide_title, "field 'tvClassGuideTitle'", TextView.class);
    target.tvGuideDetail = finder.findRequiredViewAsType(source, R.id.tv_guide_detail, "field 'tvGuideDetail'", TextView.class);
    target.imgWork = finder.findRequiredViewAsType(source, R.id.img_work, "field 'imgWork'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_send_work, "field 'tvSendWork' and method 'onClick'");
    target.tvSendWork = finder.castView(view, R.id.tv_send_work, "field 'tvSendWork'", TextView.class);
    view2131624350 = view;
    // Debounced, so quick repeated taps on send reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutWorkDetailContent = finder.findRequiredViewAsType(source, R.id.layout_work_detail_content, "field 'layoutWorkDetailContent'", LinearLayout.class);
    target.parentLayout = finder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvHistory = null;
    target.tvWorkDate = null;
    target.tvWorkTitle = null;
    target.layoutTags = null;
    target.tvClassDetailTitle = null;
    target.tvClassDetail = null;
    target.tvClassGuideTitle = null;
    target.tvGuideDetail = null;
    target.imgWork = null;
    target.tvSendWork = null;
    target.layoutWorkDetailContent = null;
    target.parentLayout = null;

    // Removing the listeners drops their references to the target.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624350.setOnClickListener(null);
    view2131624350 = null;

    this.target = null;
  }
}
