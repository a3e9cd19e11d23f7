/*
 * Shows the current class from CommonData.mCurClass: its school name, its class name and a QR code
 * built from a string resource filled with the class ID. The two invite views each open a share
 * popup, with share type 0 for teachers and 1 for parents. shareToWX and shareToQQ send the share
 * through WeChat or QQ and record an analytics event for it. The QQ result comes back through
 * onActivityResult to a static listener, which only logs it. CommonData.mCurClass must be set
 * before initViews runs.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.ShareListener;
import com.melrenex.teacher.popwin.ShareSelectMenuPopwindow;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.QRCodeUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.wx.QQShareUtils;
import com.melrenex.teacher.wx.WechatShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ClassQrcodeActivity extends BaseActivity implements View.OnClickListener, ShareListener {

    @BindView(R.id.layout_container)
    LinearLayout layout_container;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.img_class_qrcode)
    ImageView imgClassQrcode;
    @BindView(R.id.tv_invite_teacher)
    TextView tvInviteTeacher;
    @BindView(R.id.tv_invite_parent)
    TextView tvInviteParent;

    /**
     * Created in invalidateView; until then it is null and onActivityResult skips QQ result
     * handling.
     */
    private Tencent mTencent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_qrcode;
    }

    @Override
    public void initViews() {
        invalidateView();
    }

    private void invalidateView() {
        tvSchoolName.setText(CommonData.mCurClass.school_name);
        tvClassName.setText(CommonData.mCurClass.class_name);
        // The QR content comes only from the string resource and class_id, so every user of the
        // same class gets the same code.
        String classUrl = StringUtil.CpStrIntPara(R.string.str_class_qrcode_content, CommonData.mCurClass.class_id);
        imgClassQrcode.setImageBitmap(QRCodeUtil.createQRImageWithoutMargin(classUrl));
        // The photo is loaded only when the class has a non-empty photo value.
        if (!TextUtils.isEmpty(CommonData.mCurClass.photo)) {
            Glide.with(this).load(CommonUtil.getPhotoUrl(CommonData.mCurClass.photo)).into(imgClassQrcode);
        }
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    /**
     * Any other view ID falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_invite_teacher, R.id.tv_invite_parent})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_teacher:
                showSharePop(0);
                break;
            case R.id.tv_invite_parent:
                showSharePop(1);
                break;
        }
    }

    private void showSharePop(int shareType) {
        // The share type picked in onClick (0 or 1) goes to the popup, which is shown over
        // layout_container.
        ShareSelectMenuPopwindow sharePop = new ShareSelectMenuPopwindow(this, shareType);
        sharePop.doShow(this, layout_container);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            // The QQ SDK needs this result to report how the share ended to qqShareListener.
            Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
        }
    }

    /**
     * It is static, so it holds no reference to an activity instance, and each callback only
     * writes a debug log.
     */
    private static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            CommonUtil.trackLogDebug("onCancel");
        }
        @Override
        public void onComplete(Object response) {
            CommonUtil.trackLogDebug("onComplete: " + response.toString());
        }
        @Override
        public void onError(UiError e) {
            CommonUtil.trackLogDebug("onError: " + e.errorMessage, "e");
        }
    };

    @Override
    public void shareToWX(int shareType) {
        WechatShareUtils.getInstance().sendToWeiXin(this, shareType);
        // The last argument marks the channel: 0 here for WeChat, 1 in shareToQQ.
        UMengEventAnalyticsUtils.ShareEvent(this, shareType, 0);
    }

    @Override
    public void shareToQQ(int shareType) {
        QQShareUtils.share(mTencent, this,qqShareListener, shareType);
        UMengEventAnalyticsUtils.ShareEvent(this, shareType, 1);
    }
}
