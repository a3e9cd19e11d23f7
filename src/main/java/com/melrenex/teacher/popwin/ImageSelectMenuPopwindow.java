/*
 * Shows a full-width bottom menu with camera, gallery and cancel rows, and each row closes the
 * menu after it acts. The camera and gallery rows start another activity for a result through the
 * Activity given to the constructor, so that Activity receives the outcome. doShow must be called
 * afterwards to place the menu at the bottom and half-fade the Activity's window until the menu is
 * dismissed.
 */
package com.melrenex.teacher.popwin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonUtil;

import java.io.File;

/**
 * Bottom menu for picking an image by camera or gallery. Results go to the given Activity's
 * onActivityResult: request code 102 for the camera, 101 for the gallery.
 */
public class ImageSelectMenuPopwindow extends PopupWindow
{
	private LinearLayout mTeam_icon_camera, mTeam_icon_gallery, mTeam_icon_cancel;
	private View mMenuView;

	public ImageSelectMenuPopwindow(final Activity context, final File tempFile)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.icon_select_menu_layout, null);
		mTeam_icon_camera = (LinearLayout)mMenuView.findViewById(R.id.team_icon_camera);
		mTeam_icon_gallery = (LinearLayout)mMenuView.findViewById(R.id.team_icon_sdcard);
		mTeam_icon_cancel = (LinearLayout)mMenuView.findViewById(R.id.team_detail_menu_cancel);

		mTeam_icon_cancel.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		mTeam_icon_camera.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the photo into tempFile, so the caller
				// reads the picture from that file rather than from the result Intent.
				intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
				// 请求码 102：拍照
				context.startActivityForResult(intent_camera, 102);
				dismiss();
			}
		});
		mTeam_icon_gallery.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent_sdcard = new Intent(Intent.ACTION_PICK, null);
				intent_sdcard.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				// 请求码 101：从相册选择
				context.startActivityForResult(intent_sdcard, 101);
				dismiss();
			}
		});

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的大小
		this.setWidth(LayoutParams.MATCH_PARENT);
		// The height is three times the dimension plus 2 px, plus 6 dp converted to pixels; a 48
		// px dimension gives 50 * 3 = 150 px plus the 6 dp.
		int mDtailMenuHgt = context.getResources().getDimensionPixelSize(R.dimen.team_detail_menu_hgt) + 2;
		int mTotalHgt = mDtailMenuHgt * 3 + CommonUtil.dip2px(context, 6.0F);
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
	 * puts the window alpha back to 1 after this method lowers it to 0.5.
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
