/*
 * Lets the user edit their avatar, name and sex, starting from CommonData.mUserInfo. Name and sex
 * changes are held in realName and sexIdx, and are sent only when save is tapped. A new avatar is
 * uploaded straight after cropping as a Base64 string, and the returned file value is stored in
 * filepath for the save request. A successful save replaces CommonData.mUserInfo with the server's
 * copy and closes the screen.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.listener.SelectSexListener;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.UploadAvatarRsp;
import com.melrenex.teacher.pojo.UserInfo;
import com.melrenex.teacher.popwin.SexSelectMenuPopwindow;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.Base64Util;
import com.melrenex.teacher.utils.CircleImageUtil;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CropAvatarUtil;
import com.melrenex.teacher.widget.CommonProfileLayout;

import java.util.HashMap;

import retrofit.Call;

public class ProfileActivity extends BaseAvatarActivity implements SelectSexListener
{
	@BindView(R.id.img_avatar)ImageView imgAvatar;
	@BindView(R.id.layout_user_name)CommonProfileLayout layoutUserName;
	@BindView(R.id.layout_user_sex)CommonProfileLayout layoutUserSex;
	@BindView(R.id.layout_user_pos)CommonProfileLayout layoutUserPos;
	@BindView(R.id.tv_save)TextView tvSave;

	/**
	 * Anchor view for the image source and sex popups, looked up by hand in initViews rather than
	 * bound.
	 */
	private LinearLayout layout_container;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_profile;
	}

	@Override
	public void initViews()
	{
		layout_container = (LinearLayout) findViewById(R.id.layout_container);
		// The avatar is loaded only when a photo value exists, and is drawn as a circle.
		if(!TextUtils.isEmpty(CommonData.mUserInfo.photo))
		{
			Glide.with(this)
					.load(CommonUtil.getPhotoUrl(CommonData.mUserInfo.photo))
					.transform(new GlideCircleTransform(this))
					.into(imgAvatar);
		}

		sexIdx = CommonData.mUserInfo.sex;
		realName = CommonData.mUserInfo.name;

		layoutUserName.setContent(realName);
		// A sex of 1 shows male; any other value shows female.
		layoutUserSex.setContent(sexIdx == 1 ? R.string.str_sex_male : R.string.str_sex_female);
	}

	@OnClick({ R.id.img_avatar, R.id.tv_save, R.id.layout_user_name, R.id.layout_user_sex, R.id.layout_user_pos }) public void onClick(View view)
	{
		int viewId = view.getId();
		switch(viewId)
		{
			case R.id.img_avatar:
				// Opens the image source popup anchored to layout_container.
				CropAvatarUtil.showSelectImageSroucePop(ProfileActivity.this, layout_container);
				break;

			case R.id.tv_save:
				checkSaveProfile();
				break;

			case R.id.layout_user_name:
				showChgUserName();
				break;

			case R.id.layout_user_sex:
				doShowSexSelect();
				break;

			case R.id.layout_user_pos:
				break;
		}
	}

	private void doShowSexSelect()
	{
		// The choice comes back through selectUserSex, since this activity implements
		// SelectSexListener.
		SexSelectMenuPopwindow picPopWin = new SexSelectMenuPopwindow(this);
		picPopWin.doShow(this, layout_container);
	}

	@Override
	protected void doPhotoExtras()
	{
		// A rounded copy is shown at once, while the full cropped bitmap is what gets uploaded.
		Bitmap photo = decodeCropUri();
		imgAvatar.setImageBitmap(CircleImageUtil.getRoundedCornerBitmapChangeSize(photo));
		doSaveSelectImg(bmp2ByteString(photo));
	}

	/**
	 * Server file value from the last successful avatar upload; it is null until one succeeds, and
	 * the save request sends whatever it holds.
	 */
	private String filepath;

	private void doSaveSelectImg(String bmpStr)
	{
		setProgressVisibility(true);
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("file", bmpStr);
		Call<RspData<UploadAvatarRsp>> avatarCall = RetrofitConfig.createService().uploadUserAvatar(params);
		avatarCall.enqueue(new APICallback<RspData<UploadAvatarRsp>>(this) {
			@Override public void onSuccess(RspData<UploadAvatarRsp> responseData) {
				// Only remembers the file value; the profile itself is saved later by
				// checkSaveProfile.
				filepath = responseData.data.file;
			}

			@Override public void onFail(RspData<UploadAvatarRsp> responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}

	private String bmp2ByteString(Bitmap bmp)
	{
		return Base64Util.bitmapToBase64(bmp);
	}

	private String realName;
	/**
	 * Stays -1 until initViews copies the stored sex; after that, 1 means male and 0 female.
	 */
	private int sexIdx = -1;

	public void checkSaveProfile()
	{
		// Hides the soft keyboard before the save request starts.
		CommonUtil.hideIMM(this);

		setProgressVisibility(true);
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("name", realName);
		params.put("sex", sexIdx);
		params.put("file", filepath);
		Call<RspData<UserInfo>> profileCall = RetrofitConfig.createService().modifyUserInfo(params);
		profileCall.enqueue(new APICallback<RspData<UserInfo>>(this) {
			@Override public void onSuccess(RspData<UserInfo> responseData)
			{
				// Replaces the cached user info shared through CommonData with the server's copy.
				CommonData.mUserInfo = responseData.data;
				finish();
			}

			@Override public void onFail(RspData<UserInfo> responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}

	private void showChgUserName()
	{
		View view = getLayoutInflater().inflate(R.layout.dlg_chg_user_name, null);
		final Dialog dlg = CommonUtil.createCustomDlg(this, view);
		ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dlg.dismiss();
			}
		});

		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// ed_user_name is read when the button is clicked; it is assigned further down,
				// before the dialog is shown.
				String newName = CommonUtil.getEditTextStr(ed_user_name);
				if(TextUtils.isEmpty(newName))
				{
					CommonUtil.showToast(R.string.str_input_real_name);
					return;
				}

				// Only local state and the label change; nothing is sent until save.
				realName = newName;

				layoutUserName.setContent(realName);

				dlg.dismiss();
			}
		});

		ed_user_name = (EditText) view.findViewById(R.id.ed_user_name);
		ed_user_name.setText(realName);
		// The cursor goes to the end, or to index 9 when the name is longer than 10 characters. A
		// 12-character name puts it at 9, and a 10-character name at 10.
		ed_user_name.setSelection(realName.length() > 10 ? 9 : realName.length());

		dlg.setCancelable(true);
		dlg.show();
		CommonUtil.setDlgParams(this, dlg);
	}

	private EditText ed_user_name;

	@Override
	public void selectUserSex(boolean bSelectMale)
	{
		// Only updates local state and the label; the change is sent with the next save.
		sexIdx = bSelectMale ? 1 : 0;
		layoutUserSex.setContent(sexIdx == 1 ? R.string.str_sex_male : R.string.str_sex_female);
	}
}
