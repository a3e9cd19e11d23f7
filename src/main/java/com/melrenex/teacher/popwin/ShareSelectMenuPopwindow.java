/*
 * Shows a bottom menu with two share targets. Each target forwards the constructor's shareType to
 * the Activity's ShareListener and then closes the menu. The height comes from a single dimension
 * resource, and doShow places the menu at the bottom and half-fades the Activity's window until it
 * is dismissed.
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
import com.melrenex.teacher.listener.ShareListener;

public class ShareSelectMenuPopwindow extends PopupWindow {
	private LinearLayout layout_share_wx, layout_share_qq;
	
	private View mMenuView;

	public ShareSelectMenuPopwindow(Activity context, final int shareType) {
		super(context);

		// The Activity must implement ShareListener, or this cast throws ClassCastException; both
		// click listeners capture this local reference.
		final ShareListener mListener = (ShareListener) context;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_share, null);

		layout_share_wx = (LinearLayout) mMenuView.findViewById(R.id.layout_share_wx);
		layout_share_qq = (LinearLayout) mMenuView.findViewById(R.id.layout_share_qq);
		
		layout_share_wx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// shareType is passed through unchanged, and this class never inspects it.
				mListener.shareToWX(shareType);
				dismiss();
			}
		});
		layout_share_qq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListener.shareToQQ(shareType);
				dismiss();
			}
		});
		
		int totalHgt = context.getResources().getDimensionPixelSize(R.dimen.hgt_share_pop);
		
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的大小
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(totalHgt);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Calling doShow again replaces the dismiss listener and dims the window again; each dismissal
	 * sets alpha to 1 rather than to any earlier value.
	 */
	public void doShow(final Activity mCtx, ViewGroup group) {
		// 设置popwindow消失时的监听事件
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mCtx.getWindow()
						.getAttributes();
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
