/*
 * Finds the ten views of a WorkDetailActivity layout by id in the given source and assigns them to
 * the activity's matching fields when constructed. unbind() nulls the same ten fields and drops
 * the target reference. Construct once, then unbind once, because a second unbind throws.
 */
package com.melrenex.teacher.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.FlowLayout;

public class WorkDetailActivity_ViewBinding<T extends WorkDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    public WorkDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Every lookup is required: a missing id or a view of another type stops construction, and
        // the quoted field name identifies the binding that failed.
        target.tvWorkTitle = finder.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        target.tvWorkDate = finder.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
        target.layoutTags = finder.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
        target.tvClassDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_class_detail_title, "field 'tvClassDetailTitle'", TextView.class);
        target.tvClassDetail = finder.findRequiredViewAsType(source, R.id.tv_class_detail, "field 'tvClassDetail'", TextView.class);
        target.tvClassGuideTitle = finder.findRequiredViewAsType(source, R.id.tv_class_guide_title, "field 'tvClassGuideTitle'", TextView.class);
        target.tvGuideDetail = finder.findRequiredViewAsType(source, R.id.tv_guide_detail, "field 'tvGuideDetail'", TextView.class);
        target.imgWork = finder.findRequiredViewAsType(source, R.id.img_work, "field 'imgWork'", ImageView.class);
        target.tvSendWork = finder.findRequiredViewAsType(source, R.id.tv_send_work, "field 'tvSendWork'", TextView.class);
        target.layoutWorkDetailContent = finder.findRequiredViewAsType(source, R.id.layout_work_detail_content, "field 'layoutWorkDetailContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWorkTitle = null;
        target.tvWorkDate = null;
        target.layoutTags = null;
        target.tvClassDetailTitle = null;
        target.tvClassDetail = null;
        target.tvClassGuideTitle = null;
        target.tvGuideDetail = null;
        target.imgWork = null;
        target.tvSendWork = null;
        target.layoutWorkDetailContent = null;

        // Clearing target last marks the binding as released, so the guard above throws on any
        // later call.
        this.target = null;
    }
}
