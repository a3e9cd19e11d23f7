/*
 * Supplies four guide pages to a ViewPager, one VPGuideView per drawable in mItems.
 * instantiateItem builds a page and adds it to the container, and destroyItem clears and removes
 * it. Because the page view itself is the key object, isViewFromObject compares by identity. No
 * pager state is saved or restored.
 */
package com.melrenex.teacher.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import com.melrenex.teacher.R;

public class VPGuideAdapter extends PagerAdapter {
	private Activity mContext;
	private int[] mItems = {	R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3, R.drawable.bg_guide_4};
	/**
	 * Holds only the pages currently instantiated, keyed by position; destroyItem removes each
	 * entry.
	 */
	private SparseArray<VPGuideView> mViewArray;
	
	public VPGuideAdapter(Activity context) {
		mContext = context;
		mViewArray = new SparseArray<VPGuideView>();
	}
	
	@Override
	public int getCount() {
		// The page count follows the length of mItems, four here.
		return mItems.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		VPGuideView pageView = new VPGuideView(mContext, mItems[position]);
		
		mViewArray.put(position, pageView);
	    ((ViewPager) container).addView(pageView);
	    
	    return pageView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		VPGuideView pageView = (VPGuideView) object;
		
		pageView.removeAllViews();
		((ViewPager) container).removeView(pageView);
		mViewArray.remove(position);
	}
	
	@Override
	public Parcelable saveState() {
		// Returning null saves no state, and restoreState does nothing with any state it receives.
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
	
}
