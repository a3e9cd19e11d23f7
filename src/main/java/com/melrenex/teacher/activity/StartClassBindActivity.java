/*
 * Runs the start-class flow for a class whose box is already bound. Tapping start shows a progress
 * dialog. If the phone is already on the box's access point, it goes straight to socket creation;
 * otherwise ConnectAPManager joins the AP using the SSID and password in
 * CommonData.mCurClass.box_info. EventBus handlers on the main thread then carry the flow. A
 * joined AP posts CreateSocekEvent, and a failed join shows a help dialog linking to Wi-Fi
 * settings, with a retry in onResume after the user returns. Once the box sends its course
 * version, the screen opens either the curriculum or the course download and finishes.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.ap.ConnectAPEvent;
import com.melrenex.teacher.ap.ConnectAPManager;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.NetworkUtils;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 已绑盒子
 */

public class StartClassBindActivity extends BaseActivity {

    @BindView(R.id.btn_start_class)
    TextView btnStartClass;
    @BindView(R.id.btn_note)
    TextView btnNote;
    @BindView(R.id.img_status)
    ImageView imgStatus;

    /**
     * Set only by the help dialog's Wi-Fi settings link; onResume reads it to retry the connection
     * once after the user comes back, then clears it.
     */
    private boolean isWaitingWiFiSetting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_startclass_bind;
    }

    @Override
    public void initViews() {
        CourseUtil.setDefaultFolder();

        // 如果当前没有课堂笔记，"课堂笔记"按钮隐藏
        boolean visibilityStatus = false;
        // Both conditions must hold: a non-empty value stored under the box's AP name, and class
        // notes detected; e.g. an empty stored value keeps the button INVISIBLE even when notes
        // exist, and INVISIBLE still reserves its layout space.
        if (!TextUtils.isEmpty(SPUtil.getInstance().getValue(
                CommonData.mCurClass.box_info.ap_name, "")) &&
                CourseUtil.detectClassNotes()) {
            visibilityStatus = true;
        }
        btnNote.setVisibility(visibilityStatus?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWaitingWiFiSetting){
            startClassAction();
            // Cleared after the retry so later resumes from other screens do not start another
            // connection attempt.
            isWaitingWiFiSetting =false;
        }
    }

    /**
     * 接收WiFi连接状态，连接成功则创建Socket
     * @param event WiFi连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAPConnMsg(ConnectAPEvent.ConnectAPStatusEvent event){
        boolean connectSuc = event.getConnStatus();
        // Mirrors the same flag startClassAction sets on its direct-connect path, so both paths
        // leave BoxConnection.statusConnectedBox in the same state.
        BoxConnection.statusConnectedBox = connectSuc;	// 变量统一
        CommonUtil.trackLogDebug("CONNECT AP STATUS = "+connectSuc);
        if (connectSuc){
            connectAPSucAction();

        }else{
            progressDlgVisibility(false);
            // In this branch connectSuc is false, so the unconnected image is the one chosen.
            imgStatus.setImageResource(connectSuc? R.drawable.bg_p2p_connected:R.drawable.bg_p2p_unconnect);
            showHelpDlg();
        }
    }

    /**
     * 如果连接出错，显示对话框
     */
    private void showHelpDlg() {
        View txtEntryView = getLayoutInflater().inflate(R.layout.layout_dlg_set_wifi, null);
        final Dialog dlg = CommonUtil.createCustomDlg(this, txtEntryView);

        TextView tv_wifi_name = (TextView) txtEntryView.findViewById(R.id.tv_wifi_name);
        tv_wifi_name.setText(CommonData.mCurClass.box_info.ap_name);

        TextView tv_hint_wifi = (TextView) txtEntryView.findViewById(R.id.tv_hint_wifi);
        tv_hint_wifi.setText(StringUtil.CpStrStrPara(R.string.str_connect_wifi_hint_2,
                CommonData.mCurClass.box_info.ap_name));

        TextView tv_wifi_setting = (TextView) txtEntryView.findViewById(R.id.tv_wifi_setting);
        tv_wifi_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving so onResume starts the connection again when the user returns
                // from Settings.
                isWaitingWiFiSetting = true;

                // Settings.ACTION_WIFI_SETTINGS opens the system Wi-Fi settings screen, where the
                // user can join the AP named in the dialog by hand.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dlg.dismiss();
            }
        });

        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    /**
     * 创建Socket通道后操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateSocketResultEvent(SocketEvents.CreateSocekResultEvent event){
        // The progress dialog is hidden on both outcomes; on success the screen stays put and
        // waits for RecvCourseVersionEvent to move on.
        progressDlgVisibility(false);
        if (!event.getResult()){
            imgStatus.setImageResource(R.drawable.bg_p2p_unconnect);
            CommonUtil.showToast(R.string.str_err_connect_box);
        }
    }

    /**
     * 接收当前课程版本:
     * socket连接成功，接收教学盒课程版本号后，自动获取课程信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCourseVersionEvent(SocketEvents.RecvCourseVersionEvent event){

        CommonUtil.trackLogDebug("RECV VERSION");

        UMengEventAnalyticsUtils.ClassConnectedBoxEvent(this);

        // 存放的是教学盒内部课程版本号
        CommonData.BOX_COURSE_VERSION = event.getVersion();

        // 1）如果盒子有课程，但平板没课程，先去下载课程
        // 2）其他情况进入课堂
        if (CommonData.BOX_COURSE_VERSION.equals(CourseUtil.NO_COURSE_FILE_MD5) ||
                CourseUtil.detectCourseExist(event.getVersion()))
            IntentActivityUtil.toActivity(this, CurriculumActivity.class);
        else
            IntentActivityUtil.toActivity(this, PullCourseActivity.class);
        // Finishing here means Back from the next screen does not return to this start screen.
        finish();
    }

    @OnClick({R.id.btn_start_class, R.id.btn_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_class:
                // The message set here is soon replaced, because startClassAction sets the
                // connecting message on the same mProgressDialog.
                progressDlgVisibility(true);

                UMengEventAnalyticsUtils.TryConnectBoxEvent(this);
                startClassAction();
                break;
            case R.id.btn_note:
                onlyShowNote();
                break;
        }
    }

    /**
     * 显示or隐藏 进度条
     */
    private void progressDlgVisibility(boolean show){
        if (show){
            // hide keeps the Dialog object so mProgressDialog can be shown again on the next
            // attempt, which dismiss would not.
            mProgressDialog.setMessage(getString(R.string.str_progress_doing_now));
            mProgressDialog.show();
        }else{
            // 连接完毕后，隐藏对话框
            mProgressDialog.hide();
        }
    }

    private void onlyShowNote() {
        // Opens the curriculum screen without connecting to the box, so notes can be viewed
        // offline.
        IntentActivityUtil.toActivity(this, CurriculumActivity.class);
        finish();
    }

    /**
     * 尝试连接WiFi
     */
    private void startClassAction(){
        mProgressDialog.setMessage(getString(R.string.str_progress_connect_now));
        setProgressVisibility(true);

        // 尝试连接盒子WiFi
        CommonUtil.trackLogDebug("tryToConnectBox SSID = "+CommonData.mCurClass.box_info.ap_name);
        // Already on the box's AP: skip ConnectAPManager and set the flag just as handleAPConnMsg
        // would on success.
        if (NetworkUtils.isPhoneConnectedAP(StartClassBindActivity.this))
        {
            BoxConnection.statusConnectedBox = true;	// 标志正确，只是为了统一处理
            connectAPSucAction();
        }
        else
        {
            // handleAPConnMsg handles the ConnectAPStatusEvent that reports whether joining this
            // access point worked.
            ConnectAPManager connectAPManager = new ConnectAPManager(this);
            connectAPManager.connect(CommonData.mCurClass.box_info.ap_name, CommonData.mCurClass.box_info.ap_pwd);
        }
    }

    /**
     * 成功连接盒子WiFi后，创建Socket通道
     */
    private void connectAPSucAction(){
        // 创建SocketClient
        EventBus.getDefault().post(new SocketEvents.CreateSocekEvent());
    }
}
