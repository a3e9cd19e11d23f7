package com.melrenex.teacher.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import com.melrenex.teacher.pojo.KinderClass;

import java.util.List;

/**
 * Builds one VPClassItemView per KinderClass and keeps the live pages in mViewArray keyed by
 * position.
 */
public class VPClassAdapter extends PagerAdapter {
    private SparseArray<VPClassItemView> mViewArray;
    private Activity mContext;
    private List<KinderClass> mItems;

    public VPClassAdapter(Activity context, List<KinderClass> mData) {
        mContext = context;
        mViewArray = new SparseArray<VPClassItemView>();
        mItems = mData;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its own key, because instantiateItem returns the view it added.
        return view == o;
    }

    // Destroy a previously created page.
    @Override
    public void destroyItem(View container, int position, Object object) {
        VPClassItemView itemView = (VPClassItemView) object;//强转为你放入container中的布局类型
        // The page leaves the event bus before its children are cleared, so it gets no further
        // events once destroyed.
        itemView.removeEventBus();
        itemView.removeAllViews();
        ((ViewPager) container).removeView(itemView);
        mViewArray.remove(position);//移除集合中
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved and restoreState ignores its input, so pages are always rebuilt from
        // mItems.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    // Called when a change in the shown pages has been completed.  At this
    // point you must ensure that all of the pages have actually been added or
    // removed from the container as appropriate.
    @Override
    public void finishUpdate(View container) {

    }

    // Called when the a change in the shown pages is going to start being made.
    @Override
    public void startUpdate(View container) {
    }

    // Create the page for the given position and add it to the pager.
    @Override
    public Object instantiateItem(View container, int position) {
        // A new view is created on every call; a destroyed page is never reused.
        VPClassItemView itemView = new VPClassItemView(mContext, mItems.get(position));
        mViewArray.put(position, itemView);
        ((ViewPager)container).addView(itemView);
        return itemView;
    }
}
