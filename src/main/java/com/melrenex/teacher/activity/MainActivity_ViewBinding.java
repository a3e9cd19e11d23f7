/*
 * Looks up the views of a MainActivity layout through a ButterKnife Finder, stores them in the
 * activity's fields, and attaches a click listener to fifteen of them that hands every click to
 * the activity's single onClick(View) method. The constructor does all binding at once, so the
 * layout must already be present in source when it runs. unbind() reverses this: it nulls the
 * thirty-two activity fields, detaches the fifteen listeners through the view references kept
 * here, and then drops the target. The target reference doubles as the state flag, so unbind() may
 * succeed only once per binding.
 */
package com.melrenex.teacher.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CirclePageIndicatorView;
import com.melrenex.teacher.widget.VpSwipeRefreshLayout;

/**
 * T lets the same binding serve MainActivity or a subclass of it, because every field it writes is
 * reached through the target's type.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind() finishes. The null check in unbind() relies on it
   * to reject a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind() can still reach it after the
   * matching activity field has been nulled. Without them, the listeners could not be removed.
   */
  private View view2131624171;

  private View view2131624173;

  private View view2131624075;

  private View view2131624077;

  private View view2131624295;

  private View view2131624297;

  private View view2131624299;

  private View view2131624301;

  private View view2131624302;

  private View view2131624300;

  private View view2131624176;

  private View view2131624180;

  private View view2131624181;

  private View view2131624111;

  private View view2131624182;

  /**
   * source is whatever the Finder searches, such as the activity or a root view. Each required
   * lookup throws if its id is absent, so dropping any bound view from the layout fails here
   * rather than with a later NullPointerException. Binding stops at the first failure and leaves
   * the fields after it unset.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. It names both the field and
    // the method, so the error points at the binding that could not be satisfied.
    view = finder.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type. For example, if img_menu became a TextView, construction would fail at this step.
    target.imgMenu = finder.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    view2131624171 = view;
    // The anonymous listener captures the final constructor parameter target, not this.target. It
    // therefore keeps the activity reachable for as long as the view holds the listener.
    // DebouncingOnClickListener passes a click to doClick and suppresses repeat clicks until the
    // main thread re-enables it. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same method with the clicked view. onClick must tell them
        // apart by the view or its id, so a new clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    // For views with no listener, findRequiredViewAsType finds and casts in one call. The view is
    // not kept in a field here, because unbind() has nothing to detach from it.
    target.imgMsg = finder.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = finder.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    view2131624173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateHintStep1 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step1, "field 'tvCreateHintStep1'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_create_class, "field 'tvCreateClass' and method 'onClick'");
    target.tvCreateClass = finder.castView(view, R.id.tv_create_class, "field 'tvCreateClass'", TextView.class);
    view2131624075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreateHintStep2 = finder.findRequiredViewAsType(source, R.id.tv_create_hint_step2, "field 'tvCreateHintStep2'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_scan_class, "field 'tvScanClass' and method 'onClick'");
    target.tvScanClass = finder.castView(view, R.id.tv_scan_class, "field 'tvScanClass'", TextView.class);
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassTeacher = finder.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tvClassTeacher'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_class_teacher, "field 'layoutClassTeacher' and method 'onClick'");
    target.layoutClassTeacher = finder.castView(view, R.id.layout_class_teacher, "field 'layoutClassTeacher'", LinearLayout.class);
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassStudent = finder.findRequiredViewAsType(source, R.id.tv_class_student, "field 'tvClassStudent'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_class_student, "field 'layoutClassStudent' and method 'onClick'");
    target.layoutClassStudent = finder.castView(view, R.id.layout_class_student, "field 'layoutClassStudent'", LinearLayout.class);
    view2131624297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_start, "field 'layoutClassStart' and method 'onClick'");
    target.layoutClassStart = finder.castView(view, R.id.layout_class_start, "field 'layoutClassStart'", RelativeLayout.class);
    view2131624299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_pics, "field 'layoutClassPics' and method 'onClick'");
    target.layoutClassPics = finder.castView(view, R.id.layout_class_pics, "field 'layoutClassPics'", LinearLayout.class);
    view2131624301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_notice, "field 'layoutClassNotice' and method 'onClick'");
    target.layoutClassNotice = finder.castView(view, R.id.layout_class_notice, "field 'layoutClassNotice'", LinearLayout.class);
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_work, "field 'layoutClassWork' and method 'onClick'");
    target.layoutClassWork = finder.castView(view, R.id.layout_class_work, "field 'layoutClassWork'", LinearLayout.class);
    view2131624300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The types named here must match the layout's tags. layoutNoClass, for example, is only valid
    // while layout_no_class is a ScrollView, and ptrLayout needs the custom VpSwipeRefreshLayout.
    target.layoutNoClass = finder.findRequiredViewAsType(source, R.id.layout_no_class, "field 'layoutNoClass'", ScrollView.class);
    target.mainpagevpindicator = finder.findRequiredViewAsType(source, R.id.mainpagevpindicator, "field 'mainpagevpindicator'", CirclePageIndicatorView.class);
    target.mainpagerecvp = finder.findRequiredViewAsType(source, R.id.mainpagerecvp, "field 'mainpagerecvp'", ViewPager.class);
    target.layoutTeacherClass = finder.findRequiredViewAsType(source, R.id.layout_teacher_class, "field 'layoutTeacherClass'", LinearLayout.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view2131624176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgUserSex = finder.findRequiredViewAsType(source, R.id.img_user_sex, "field 'imgUserSex'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJfToday = finder.findRequiredViewAsType(source, R.id.tv_jf_today, "field 'tvJfToday'", TextView.class);
    // The field tvJifen is bound to R.id.tv_jf_all, so the field name and the id do not share a
    // stem. The message string and the null in unbind() use the field name, and the lookup and
    // cast use the id.
    view = finder.findRequiredView(source, R.id.tv_jf_all, "field 'tvJifen' and method 'onClick'");
    target.tvJifen = finder.castView(view, R.id.tv_jf_all, "field 'tvJifen'", TextView.class);
    view2131624180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_training, "field 'tvTraining' and method 'onClick'");
    target.tvTraining = finder.castView(view, R.id.tv_training, "field 'tvTraining'", TextView.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view2131624111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer and its navigation panel carry no listener here. Any opening or closing of the
    // drawer is handled by the activity through these fields.
    target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", LinearLayout.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.ptrLayout = finder.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", VpSwipeRefreshLayout.class);
  }

  /**
   * Runs in three steps: it nulls the activity's fields, detaches and forgets the kept views, and
   * finally clears target. If target were cleared first, the null check would no longer guard
   * against a second call that runs part way.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // On a second call target is already null, so the call throws at once. It never reaches the
    // view fields, which would also be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the activity stop referring to views of a layout that may be
    // discarded. The activity must not touch them after unbinding.
    target.imgMenu = null;
    target.imgMsg = null;
    target.imgScan = null;
    target.tvCreateHintStep1 = null;
    target.tvCreateClass = null;
    target.tvCreateHintStep2 = null;
    target.tvScanClass = null;
    target.tvClassTeacher = null;
    target.layoutClassTeacher = null;
    target.tvClassStudent = null;
    target.layoutClassStudent = null;
    target.layoutClassStart = null;
    target.layoutClassPics = null;
    target.layoutClassNotice = null;
    target.layoutClassWork = null;
    target.layoutNoClass = null;
    target.mainpagevpindicator = null;
    target.mainpagerecvp = null;
    target.layoutTeacherClass = null;
    target.layoutContent = null;
    target.imgAvatar = null;
    target.imgUserSex = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvJfToday = null;
    target.tvJifen = null;
    target.tvTraining = null;
    target.tvClass = null;
    target.tvSetting = null;
    target.navigationView = null;
    target.drawer = null;
    target.ptrLayout = null;

    // The view fields are non-null here because the constructor assigned all fifteen before
    // returning. Setting the listener to null removes the object that captured target, which
    // breaks the path from each view back to the activity. Nulling the field then releases the
    // view from this binding.
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624075.setOnClickListener(null);
    view2131624075 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624301.setOnClickListener(null);
    view2131624301 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624300.setOnClickListener(null);
    view2131624300 = null;
    view2131624176.setOnClickListener(null);
    view2131624176 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624111.setOnClickListener(null);
    view2131624111 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;

    // Marks the binding as spent. Any later unbind() takes the IllegalStateException path above.
    this.target = null;
  }
}
