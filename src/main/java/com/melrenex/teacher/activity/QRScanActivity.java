/*
 * Scans QR codes from the camera or from a picked image and acts on the decoded text according to
 * scanType from the launching intent. Every result goes through processQrcodeText, which ignores
 * further scans for three seconds using the processing flag and a delayed handler message.
 * Start-class and bind-box codes accepted by BoxConnection fetch the box's school info and open
 * ActiveBoxActivity. Join-class codes accepted by JoinClass send a join request and return
 * RESULT_OK or RESULT_CANCELED. Any other combination only shows an error toast.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.BoxSchoolInfo;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.JoinClass;
import com.melrenex.teacher.utils.QRCodeUtil;
import com.melrenex.teacher.utils.UriPathUtil;
import com.melrenex.teacher.widget.CommonTitleLayout;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;

public class QRScanActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.layout_scan)
    CompoundBarcodeView layoutScan;
    /**
     * Read from INT_PARAME in initViews (0 if absent) and compared in processQrcodeText to choose
     * the action. A value that matches none of the three targets makes every scan end in the error
     * toast.
     */
    public int scanType = -1;
    @BindView(R.id.tv_scan_picture)
    TextView tvScanPicture;

    /**
     * Request code checked in onActivityResult to recognise the image picker's result.
     */
    private int REQUEST_CODE_PICK_IMAGE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initViews() {
        // Continuous decoding calls scanCallBack for every code seen, not just the first, so
        // processQrcodeText needs its busy flag.
        layoutScan.decodeContinuous(scanCallBack);
        layoutScan.setStatusText("");
        scanType = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner view follows the activity lifecycle: it resumes here and pauses in onPause.
        layoutScan.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        layoutScan.pause();
    }

    /**
     * Only the decoded text is used; candidate result points are ignored.
     */
    private BarcodeCallback scanCallBack = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            processQrcodeText(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Set when a scan is accepted and cleared only by mHandler three seconds later, not when the
     * network call ends. Scans inside that window are dropped.
     */
    private boolean processing = false;


    /**
     * Any message clears processing; only processQrcodeText sends to it, with a what of 0.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            processing = false;
            return true;
        }
    });

    private void processQrcodeText(String msg) {
        CommonUtil.trackLogDebug("SCAN RESULT = " + msg);
        // The empty check comes before the busy check, so an empty result shows the toast even
        // while another scan is in progress.
        if (TextUtils.isEmpty(msg)) {
            CommonUtil.showToast(R.string.str_err_qrcode_img);
            return;
        }

        if (processing) {
            return;
        }

        processing = true;
        // The 3000 ms reset is armed before dispatching, so even an unrecognised code blocks new
        // scans for three seconds.
        mHandler.sendEmptyMessageDelayed(0, 3000);
        // Thanks to the short-circuit &&, each parse runs only when scanType matches. The request
        // that follows reads BoxConnection.AP_MAC or JoinClass.ClassIdInQrcode rather than msg
        // itself.
        if (scanType == IntentActivityUtil.TO_START_CLASS && BoxConnection.parseScanString(msg)) {
            getBoxInfo(true);
        }else if (scanType == IntentActivityUtil.TO_BIND_BOX && BoxConnection.parseScanString(msg)) {
            getBoxInfo(false);
        } else if (scanType == IntentActivityUtil.TO_JOINT_CLASS && JoinClass.parseScanString(msg)) {
            doJoinClass();
        } else {
            CommonUtil.showToast(R.string.str_err_qrcode_img);
        }
    }

    /**
     * startClass is passed unchanged as ActiveBoxActivity's boolean extra, so the bind-box and
     * start-class flows share this request. The response data is stored in CommonData.bindBoxInfo
     * before the next screen opens.
     */
    private void getBoxInfo(final boolean startClass){
        setProgressVisibility(true);
        Call<RspData<BoxSchoolInfo>> boxSchoolCall = RetrofitConfig.createService().getBoxSchool(
                CommonData.mUserInfo.token,
                BoxConnection.AP_MAC);
        boxSchoolCall.enqueue(new APICallback<RspData<BoxSchoolInfo>>(this) {
            @Override
            public void onSuccess(RspData<BoxSchoolInfo> responseData) {
                CommonData.bindBoxInfo = responseData.data;
                IntentActivityUtil.toActivityBooleanParam(QRScanActivity.this,ActiveBoxActivity.class,startClass);
                finish();
            }

            @Override
            public void onFail(RspData<BoxSchoolInfo> responseData) {
                // On a server failure the scanner stays open, so another code can be tried once
                // the three-second block ends.
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
            }
        });
    }

    /**
     * Sends the class id from the QR code together with the user token. Success and server failure
     * both finish the activity, with RESULT_OK or RESULT_CANCELED for the caller; a network error
     * leaves it open.
     */
    private void doJoinClass() {
        setProgressVisibility(true);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", JoinClass.ClassIdInQrcode);
        Call<RspData> joinClassCall = RetrofitConfig.createService().joinClass(params);
        joinClassCall.enqueue(new APICallback<RspData>(this) {
            @Override
            public void onSuccess(RspData responseData) {
                CommonUtil.showToast(R.string.str_join_class_suc);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(RspData responseData) {
                CommonUtil.showToast(responseData.msg);
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
            }
        });
    }

    @Override
    public void onRightMenuPress() {
        // The title's right menu acts as a close button.
        finish();
    }

    // 选择本地图片二维码
    public void selectPicToQrcode(View view) {
        // ACTION_OPEN_DOCUMENT exists only from KitKat on, so older versions fall back to
        // ACTION_GET_CONTENT. Either intent is limited to images and wrapped in a chooser.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, getString(R.string.str_scan_from_pic));

        startActivityForResult(wrapperIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked image is decoded to text and fed into the same processQrcodeText path as camera
        // scans, so the same empty and busy checks apply.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            processQrcodeText(QRCodeUtil.parseQRcodeBitmap(UriPathUtil.getPath(this, data.getData())));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending reset so it cannot run after destruction, then drops the handler.
        mHandler.removeMessages(0);
        mHandler = null;
    }
}
