/*
 * Collects a new user's name, sex and optional avatar and saves them as the profile. Tapping the
 * camera icon opens the image-source popup. doPhotoExtras handles the cropped result: it shows a
 * rounded copy and uploads the image as Base64, storing the returned server path in filepath.
 * checkSaveProfile then sends the name, sex and that path with the token. On success it stores the
 * returned UserInfo in CommonData and on disk, then moves to MainActivity.
 */
package com.melrenex.teacher.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.UploadAvatarRsp;
import com.melrenex.teacher.pojo.UserInfo;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.Base64Util;
import com.melrenex.teacher.utils.CircleImageUtil;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CropAvatarUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;

import java.util.HashMap;

import retrofit.Call;

public class RegProfileActivity extends BaseAvatarActivity {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.radio_female)
    RadioButton radioFemale;
    @BindView(R.id.radio_male)
    RadioButton radioMale;
    @BindView(R.id.radiogroup_sex)
    RadioGroup radiogroupSex;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Server path of the uploaded avatar. It stays null until an upload succeeds and is sent as
     * the file parameter either way.
     */
    private String filepath;


    @Override
    public int getLayoutId() {
        return R.layout.activity_regprofile;
    }

    @Override
    public void initViews() {

    }

    @OnClick(R.id.img_camera)
    public void onClick() {
        selectUserAvatar();
    }

    private void selectUserAvatar() {
        CropAvatarUtil.showSelectImageSroucePop(this, layoutContainer);
    }

    @Override
    protected void doPhotoExtras() {
        Bitmap photo = decodeCropUri();
        // The view gets CircleImageUtil's rounded, resized result, while the upload uses the
        // Base64 of the cropped photo itself.
        imgAvatar.setImageBitmap(CircleImageUtil.getRoundedCornerBitmapChangeSize(photo));
        doSaveSelectImg(bmp2ByteString(photo));
    }

    /**
     * The upload starts as soon as an image is chosen, before the profile is saved. Choosing again
     * uploads again, and whichever successful response arrives last sets filepath.
     */
    private void doSaveSelectImg(String bmpStr) {
        setProgressVisibility(true);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("file", bmpStr);
        Call<RspData<UploadAvatarRsp>> avatarCall = RetrofitConfig.createService().uploadUserAvatar(params);
        avatarCall.enqueue(new APICallback<RspData<UploadAvatarRsp>>(this) {
            @Override
            public void onSuccess(RspData<UploadAvatarRsp> responseData) {
                filepath = responseData.data.file;
                setProgressVisibility(false);
            }

            @Override
            public void onFail(RspData<UploadAvatarRsp> responseData) {
                CommonUtil.showToast(responseData.msg);
                setProgressVisibility(false);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
                setProgressVisibility(false);
            }
        });
    }


    private String bmp2ByteString(Bitmap bmp) {
        return Base64Util.bitmapToBase64(bmp);
    }

    /**
     * Only the name is validated: an empty name stops with a toast before any request. Sex is sent
     * as 1 when radioMale is checked and 0 otherwise, so no selection counts as 0.
     */
    public void checkSaveProfile(View view) {
        final String realName = CommonUtil.getEditTextStr(etName);
        if (TextUtils.isEmpty(realName)) {
            CommonUtil.showToast(R.string.str_input_real_name);
            return;
        }

        CommonUtil.hideIMM(this);
        setProgressVisibility(true);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("name", realName);
        params.put("sex", radioMale.isChecked() ? 1 : 0);
        // Null if no avatar upload has succeeded yet, including while one is still in flight.
        params.put("file", filepath);

        Call<RspData<UserInfo>> profileCall = RetrofitConfig.createService().modifyUserInfo(params);
        profileCall.enqueue(new APICallback<RspData<UserInfo>>(this) {
            @Override
            public void onSuccess(RspData<UserInfo> responseData) {
                IntentActivityUtil.toActivity(RegProfileActivity.this, MainActivity.class);
                // The server's UserInfo replaces the in-memory user data and is written to a file
                // through FileStoreUtils before the activity finishes.
                CommonData.mUserInfo = responseData.data;
                FileStoreUtils.saveUserDataToFile(RegProfileActivity.this, responseData.data);
                finish();
            }

            @Override
            public void onFail(RspData<UserInfo> responseData) {
                CommonUtil.showToast(responseData.msg);
                setProgressVisibility(false);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
                setProgressVisibility(false);
            }
        });
    }
}
