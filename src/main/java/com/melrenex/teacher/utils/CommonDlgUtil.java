/*
 * Shows three kinds of custom dialogs on an Activity: a single-confirm message, a message with
 * cancel and confirm that reports both choices, and a confirm/cancel variant that reports only
 * confirm. Overloads taking resource ids resolve them through StringUtil.CpStrGet and pass the
 * text on to the String versions. Each dialog is built from a layout with
 * CommonUtil.createCustomDlg, shown, then sized with setDlgParams. A null listener is allowed;
 * buttons then only dismiss.
 */
package com.melrenex.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.DlgActionListener;

public class CommonDlgUtil
{
	public static void showMsgConfirmDlg(Activity mCtx, int dlgStr, final boolean canCancleable, final DlgActionListener listner)
	{
		showMsgConfirmDlg(mCtx, StringUtil.CpStrGet(dlgStr), canCancleable, listner);
	}
	
	/**
	 * The close button dismisses without telling the listener; only confirm calls confirmBtnClick.
	 * canCancleable decides whether the back key can close it.
	 */
	public static void showMsgConfirmDlg(Activity mCtx, String dlgStr, final boolean canCancleable, final DlgActionListener listner)
	{
		View view = mCtx.getLayoutInflater().inflate(R.layout.dlg_exit_class, null);
		final Dialog dlg = CommonUtil.createCustomDlg(mCtx, view);
		
		ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
			}
		});
		
		TextView tv_exit_msg = (TextView)view.findViewById(R.id.tv_exit_msg);
		tv_exit_msg.setText(dlgStr);
		
		TextView tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
				if(null != listner)
				{
					listner.confirmBtnClick();
				}
			}
		});
		
		dlg.setCancelable(canCancleable);
		dlg.show();
		CommonUtil.setDlgParams(mCtx, dlg);
	}
	
	public static void showMsgCancelConfirmDlg(Activity mCtx, int dlgStr, final DlgActionListener listner)
	{
		showMsgCancelConfirmDlg(mCtx, StringUtil.CpStrGet(dlgStr), listner);
	}
	
	public static void showMsgCancelConfirmDlg(Activity mCtx, int dlgStr, int confirmBtnStr, final DlgActionListener listner)
	{
		showMsgCancelConfirmDlg(mCtx, StringUtil.CpStrGet(dlgStr), StringUtil.CpStrGet(confirmBtnStr), listner);
	}
	
	public static void showMsgCancelConfirmDlg(Activity mCtx, String dlgStr, final DlgActionListener listner)
	{
		// An empty confirm label keeps the layout's own button text because of the isEmpty check
		// below.
		showMsgCancelConfirmDlg(mCtx, dlgStr, "", listner);
	} 

	public static void showMsgCancelConfirmDlg(Activity mCtx, String dlgStr, String confirmBtnStr,final DlgActionListener listner)
	{
		View view = mCtx.getLayoutInflater().inflate(R.layout.dlg_common_cancel_confirm, null);
		final Dialog dlg = CommonUtil.createCustomDlg(mCtx, view);
		
		ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Only this close button reports cancelBtnClick; the cancel text button below
				// dismisses without telling the listener.
				dlg.dismiss();
				if(null != listner)
				{
					listner.cancelBtnClick();
				}
			}
		});
		
		TextView tv_exit_msg = (TextView)view.findViewById(R.id.tv_exit_msg);
		tv_exit_msg.setText(dlgStr);
		
		TextView tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
			}
		});
		
		TextView tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
		// Example: passing "" leaves the layout's label unchanged, while any other text replaces
		// it.
		if(!TextUtils.isEmpty(confirmBtnStr))
		{
			tv_confirm.setText(confirmBtnStr);

		}
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
				if(null != listner)
				{
					listner.confirmBtnClick();
				}
			}
		});
		// The back key cannot close it, so every exit goes through one of the three handlers.
		dlg.setCancelable(false);
		dlg.show();
		CommonUtil.setDlgParams(mCtx, dlg);
	}
	
	public static void showConfirmCancelDlg(Activity mCtx, int dlgStrId, int item2Id, final DlgActionListener listner)
	{
		showConfirmCancelDlg(mCtx, StringUtil.CpStrGet(dlgStrId), StringUtil.CpStrGet(item2Id), listner);
	}
	
	public static void showConfirmCancelDlg(Activity mCtx, int dlgStrId, final DlgActionListener listner)
	{
		// Falls back to the str_confirm resource as the confirm label.
		showConfirmCancelDlg(mCtx, StringUtil.CpStrGet(dlgStrId), StringUtil.CpStrGet(R.string.str_confirm), listner);
	}
	
	/**
	 * item2Str is always applied as the confirm label, so unlike showMsgCancelConfirmDlg an empty
	 * string clears it. Close and cancel both dismiss without telling the listener; only confirm
	 * calls confirmBtnClick.
	 */
	public static void showConfirmCancelDlg(Activity mCtx, String dlgStr, String item2Str,  final DlgActionListener listner)
	{
		View view = mCtx.getLayoutInflater().inflate(R.layout.dlg_common_confirm_cancel, null);
		final Dialog dlg = CommonUtil.createCustomDlg(mCtx, view);
		
		ImageView img_close = (ImageView)view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
			}
		});
		
		TextView tv_exit_msg = (TextView)view.findViewById(R.id.tv_exit_msg);
		tv_exit_msg.setText(dlgStr);
		
		TextView tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
			}
		});
		
		TextView tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
		tv_confirm.setText(item2Str);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dlg.dismiss();
				if(null != listner)
				{
					listner.confirmBtnClick();
				}
			}
		});
		// Not cancelable, so the user has to use one of the three buttons.
		dlg.setCancelable(false);
		dlg.show();
		CommonUtil.setDlgParams(mCtx, dlg);
	}
}
