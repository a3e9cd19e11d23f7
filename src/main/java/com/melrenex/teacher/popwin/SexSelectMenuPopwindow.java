/*
 * Shows a two-row bottom menu for choosing male or female, passes the choice to the Activity as a
 * boolean, then closes the menu. doShow places the menu at the bottom and half-fades the
 * Activity's window until dismissal restores it.
 */
package com.melrenex.teacher.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.SelectSexListener;

public class SexSelectMenuPopwindow extends PopupWindow
{
	private LinearLayout sex_user_male, sex_user_female;
	private View mMenuView;
	private SelectSexListener mListener;


	public SexSelectMenuPopwindow(Activity context)
	{
		super(context);
		
		// The constructing Activity must implement SelectSexListener, or this cast throws
		// ClassCastException before any view is built.
		mListener = (SelectSexListener)context;
		
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.sex_select_menu_layout, null);
		sex_user_male = (LinearLayout)mMenuView.findViewById(R.id.sex_user_male);
		sex_user_female = (LinearLayout)mMenuView.findViewById(R.id.sex_user_female);

		sex_user_male.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// true means male here; the female row below passes false.
				mListener.selectUserSex(true);
				dismiss();
			}
		});
		sex_user_female.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListener.selectUserSex(false);
				dismiss();
			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的大小
		this.setWidth(LayoutParams.MATCH_PARENT);
		// The height is two rows of the dimension plus 2 px each; a 48 px dimension gives 50 * 2 =
		// 100 px.
		int mDtailMenuHgt = context.getResources().getDimensionPixelSize(R.dimen.team_detail_menu_hgt) + 2;
		int mTotalHgt = mDtailMenuHgt * 2;
		this.setHeight(mTotalHgt);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
	}


	/**
	 * The dismiss listener is set before showing, so every dismissal, including the row clicks,
	 * puts the window alpha back to 1.
	 */
	public void doShow(final Activity mCtx, ViewGroup group)
	{
		// 设置popwindow消失时的监听事件
		setOnDismissListener(new OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				WindowManager.LayoutParams lp = mCtx.getWindow().getAttributes();
				lp.alpha = 1f;
				mCtx.getWindow().setAttributes(lp);
			}
		});
		// 在底部显示
		this.showAtLocation(group, Gravity.BOTTOM, 0, 0);

		// 显示背景灰暗
		WindowManager.LayoutParams lp = mCtx.getWindow().getAttributes();
		lp.alpha = 0.5f;
		mCtx.getWindow().setAttributes(lp);
	}
}
