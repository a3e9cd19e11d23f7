/*
 * Binds the title bar, notice list and swipe-refresh container of the notice history screen into
 * the activity's fields. Each lookup is required and typed, so a missing or mismatched view stops
 * binding with an exception. No view gets a listener here. unbind nulls the three fields and then
 * the target, and it throws if called a second time.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassNoticeHistoryActivity_ViewBinding<T extends ClassNoticeHistoryActivity> implements Unbinder
{
    protected T target;

    public ClassNoticeHistoryActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
        target.recycleData = finder.findRequiredViewAsType(source, R.id.recycle_data, "field 'recycleData'", RecyclerView.class);
        target.layoutSwiperefresh = finder.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'layoutSwiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutTitle = null;
        target.recycleData = null;
        target.layoutSwiperefresh = null;

        this.target = null;
    }
}
