/*
 * Takes the width its parent offers and forces its height to 1.5 times that width. It then
 * measures its children with both sizes set as exact.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melrenex.teacher.utils.CommonUtil;

public class RatioRectLayout extends RelativeLayout {
	/**
	 * These fields are static, so all instances share them and they hold the sizes of whichever
	 * instance was measured last.
	 */
	public static int RATIO_WDH = 0;// 测量得到的宽度
	public static int RATIO_HGT = 0;// 按比例计算的高度
	
	public RatioRectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RatioRectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatioRectLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		
		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		
		int exactWidthSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		
		// 高度为宽度的1.5倍
		RATIO_WDH = childWidthSize;
		// Multiplication binds tighter than the shift, so this is width*3/2 rounded down. A width
		// of 400 gives 600, and any height the parent offered is ignored.
		RATIO_HGT = childWidthSize *3>>1;
		
		CommonUtil.trackLogDebug("WDH = " + RATIO_WDH + ":HGT = " + RATIO_HGT);
		super.onMeasure(exactWidthSpec,
				MeasureSpec.makeMeasureSpec(RATIO_HGT, MeasureSpec.EXACTLY));
	}

}
