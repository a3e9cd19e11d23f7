/*
 * Shows a full-screen popup at the top of the window with a points icon, then bursts six small
 * stars outward from it. The constructor picks the icon from cntJF and sets up the window. doShow
 * shows the popup, half-fades the Activity's window and starts the animation chain. The big icon
 * fades and grows first, and only when that animation ends do the stars fly out and a tap on the
 * root layout close the popup. On dismissal the alpha returns to 1 and the Activity, which must
 * implement JFPopDismissListener, is notified.
 */
package com.melrenex.teacher.popwin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.JFPopDismissListener;

import java.util.ArrayList;

public class JFPopwindow extends PopupWindow {
	private View jfView; // 自身视图
	private RelativeLayout layout_jf_pop; // 弹出窗根布局，动画结束后点击关闭
	private ImageView img_jf, img_star1, img_star2, img_star3, img_star4,
			img_star5, img_star6; //积分和积分小星星
	
	private ArrayList<ImageView> jfImgs = new ArrayList<ImageView>();
	
	public JFPopwindow(final Activity context, int cntJF) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		jfView = inflater.inflate(R.layout.layout_show_jf, null);
		
		layout_jf_pop = (RelativeLayout) jfView.findViewById(R.id.layout_jf_pop);

		// 小星星
		img_star1 = (ImageView) jfView.findViewById(R.id.img_star1);
		img_star2 = (ImageView) jfView.findViewById(R.id.img_star2);
		img_star3 = (ImageView) jfView.findViewById(R.id.img_star3);
		img_star4 = (ImageView) jfView.findViewById(R.id.img_star4);
		img_star5 = (ImageView) jfView.findViewById(R.id.img_star5);
		img_star6 = (ImageView) jfView.findViewById(R.id.img_star6);
		
		// 积分大图标
		img_jf  = (ImageView) jfView.findViewById(R.id.img_jf);
		// Only 20 selects the 20-point icon; 10 and any other value, including 0 or negatives,
		// show the 10-point icon.
		if (10 == cntJF) {
			img_jf.setImageResource(R.drawable.icon_get_jf_10);
		} else if (20 == cntJF) {
			img_jf.setImageResource(R.drawable.icon_get_jf_20);
		} else {
			img_jf.setImageResource(R.drawable.icon_get_jf_10);
		}

		// 设置弹出窗体的View
		this.setContentView(jfView);
		// 设置弹出窗体的大小
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.PopupAnimation);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	public void doShow(final Activity mCtx, ViewGroup group) {

		// 设置popwindow消失时的监听事件
		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {

				// The alpha is restored first, and then the cast below throws ClassCastException
				// if mCtx does not implement JFPopDismissListener.
				WindowManager.LayoutParams lp = mCtx.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				mCtx.getWindow().setAttributes(lp);
				((JFPopDismissListener) mCtx).onJFPopDismiss();

			}
		});
		// 在顶部显示
		this.showAtLocation(group, Gravity.TOP, 0, 0);

		// 显示背景灰暗
		WindowManager.LayoutParams lp = mCtx.getWindow().getAttributes();
		lp.alpha = 0.5f;
		mCtx.getWindow().setAttributes(lp);

		// This starts after showAtLocation, so the animations run on views already attached to a
		// shown window.
		setDifferentImageAnimation();
	}

	/**
	 * 设置不同图片的动画效果
	 */
	private void setDifferentImageAnimation() {
		ObjectAnimator jfImgAni = showImageJF();
		jfImgAni.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				showStarAni();
				// The tap-to-close listener is attached only here, so tapping the root layout does
				// nothing until the big icon has finished animating.
				layout_jf_pop.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						JFPopwindow.this.dismiss();
					}
				});
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		// These calls replace the 300 ms delay set in showImageJF, so the icon starts after 200 ms
		// and runs for 600 ms.
		jfImgAni.setDuration(600).setStartDelay(200);
		jfImgAni.start();
	}

	private void showStarAni() {
		// The measured size is read after the icon animation ends, when the icon has been laid
		// out. For a 240 x 180 icon, integer division sends star1 to (-120, 30), star2 to (-80,
		// -70), star3 to (-60, -110), star4 to (48, -80), star5 to (100, -60) and star6 to (120,
		// 100).
		final int imgBigWdh = img_jf.getMeasuredWidth();
		final int imgBigHgt = img_jf.getMeasuredHeight();

		ObjectAnimator star1Ani = doDiffStarAni(img_star1, -imgBigWdh / 2, 30,
				0.8f, 150);
		ObjectAnimator star2Ani = doDiffStarAni(img_star2, -imgBigWdh / 3,
				-imgBigHgt / 2 + 20, 1f, 250);
		ObjectAnimator star3Ani = doDiffStarAni(img_star3, -imgBigWdh / 4,
				-imgBigHgt / 2 - 20, 0.5f, 300);
		ObjectAnimator star4Ani = doDiffStarAni(img_star4, imgBigWdh / 5,
				-imgBigHgt / 2 + 10, 0.8f, 100);
		ObjectAnimator star5Ani = doDiffStarAni(img_star5, imgBigWdh * 5 / 12,
				-imgBigHgt / 3, 0.4f, 500);
		ObjectAnimator star6Ani = doDiffStarAni(img_star6, imgBigWdh / 2, 100,
				1f, 250);

		AnimatorSet set = new AnimatorSet();
		// All six stars start together, and the set ends with the longest one, star5 at 500 ms.
		set.playTogether(star1Ani, star2Ani, star3Ani, star4Ani, star5Ani,
				star6Ani);
		set.start();
	}

	private ObjectAnimator showImageJF() {
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 0.5f,
				1.0f);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 0.5f,
				1.0f);
		PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 0.5f,
				1.0f);
		// Alpha and both scales go from 0.5 to 1 together on the big icon. The animator is
		// returned unstarted so the caller can add its end listener first.
		ObjectAnimator jfAni = ObjectAnimator.ofPropertyValuesHolder(img_jf,
				pvhX, pvhY, pvhZ);
		jfAni.setDuration(600).setStartDelay(300);

		return jfAni;
	}

	/**
	 * 不同的小图标做不同的动画
	 * 
	 * */
	private ObjectAnimator doDiffStarAni(View view, float offsetX,
			float offsetY, float scale, int time) {
		// Each star moves from its laid-out spot to (offsetX, offsetY) and scales to scale over
		// time ms. Alpha only rises from 0.9 to 1.
		PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha",
				0.9f, 1.0f);
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX",
				0, offsetX);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("translationY",
				0, offsetY);

		PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX",
				1.0f, scale);
		PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY",
				1.0f, scale);

		// The animator is returned unstarted; showStarAni groups the six into one AnimatorSet and
		// starts them.
		ObjectAnimator ani = ObjectAnimator.ofPropertyValuesHolder(view, pvhX,
				pvhY, pvhAlpha, pvhScaleX, pvhScaleY).setDuration(time);
		return ani;
	}

}
