/*
 * Shows whether the box is connected and lets the user connect to it or disconnect from it, with
 * the shared static flag BoxConnection.statusConnectedBox deciding both the displayed state and
 * what the main button does. Connecting is asynchronous: ConnectAPManager reports the Wi-Fi result
 * as a ConnectAPStatusEvent, success then posts CreateSocekEvent, and the socket result comes back
 * as CreateSocekResultEvent. A progress dialog opened on the click stays up across these steps and
 * is closed by whichever step ends the attempt. Once the box reports its course version, the
 * screen picks the next activity and finishes itself.
 */
package com.melrenex.teacher.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.ap.ConnectAPEvent;
import com.melrenex.teacher.ap.ConnectAPManager;
import com.melrenex.teacher.ap.ReconnectManager;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectBoxActivity extends BaseActivity
        implements View.OnClickListener {
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.btn_process)
    Button btnProcess;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_connectbox;
    }

    @Override
    public void initViews() {
        initStatus();
    }

    /**
     * Mirrors BoxConnection.statusConnectedBox into the status text, button label and image: when
     * connected the button offers to close the connection, otherwise to confirm connecting. It
     * runs at start and again after closing, so the views match the flag.
     */
    private void initStatus(){
        tvConnectStatus.setText(BoxConnection.statusConnectedBox ? R.string.str_title_conn_suc : R.string.str_title_conn_will);
        btnProcess.setText(BoxConnection.statusConnectedBox ? R.string.str_connect_close : R.string.str_confirm_connect);
        imgStatus.setImageResource(BoxConnection.statusConnectedBox ? R.drawable.bg_p2p_connected : R.drawable.bg_p2p_waiting);
    }

    @Override
    @OnClick({R.id.btn_process, R.id.btn_back, R.id.btn_help})
    public void onClick(View view) {
        // The progress dialog is shown before branching, and the same button connects or
        // disconnects depending on the shared flag.
        switch (view.getId()){
            case R.id.btn_process:
                progressDlgVisibility(true);
                if (BoxConnection.statusConnectedBox){
                    tryToCloseConnectBox();
                }else{
                    tryToConnectBox();
                }
                break;
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_help:

                    break;
        }
    }

    /**
     * Passing true builds a new non-cancelable dialog each time. Passing false dismisses and
     * clears mProgressDialog, so a hide call needs a dialog created by an earlier show call.
     */
    private void progressDlgVisibility(boolean bshow){
        if (bshow){
            // 显示进度提示
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(null);
            mProgressDialog.setMessage(getString(R.string.str_progress_doing_now));
            mProgressDialog.show();
        }else{
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * No result is returned here; the outcome arrives later as a ConnectAPStatusEvent in
     * handleAPConnMsg, which is where the dialog is closed on failure.
     */
    private void tryToConnectBox(){
        CommonUtil.trackLogDebug("tryToConnectBox SSID = " + BoxConnection.AP_SSID);

        ConnectAPManager connectAPManager = new ConnectAPManager(ConnectBoxActivity.this);
        connectAPManager.connect(BoxConnection.AP_SSID,BoxConnection.AP_PWD);
    }

    /**
     * The steps run synchronously in order: ask the socket side to close, clear the socket flag,
     * turn off Wi-Fi, clear the connected flag, then redraw and close the dialog opened by
     * onClick.
     */
    private void tryToCloseConnectBox(){
        // close p2p client
        EventBus.getDefault().post(new SocketEvents.CloseSocektEvent());
        BoxConnection.statusSocket = false;

        // close wifi
        ReconnectManager reconnectManager = new ReconnectManager(ConnectBoxActivity.this);
        reconnectManager.CloseWifi();

        // update status
        BoxConnection.statusConnectedBox = false;
        initStatus();
        progressDlgVisibility(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAPConnMsg(ConnectAPEvent.ConnectAPStatusEvent event){
        final boolean connectSuc = event.getConnStatus();
        // The flag is stored before branching so that initStatus and onClick see the new state. On
        // success the progress dialog stays open until onCreateSocketSucEvent reports the socket
        // result.
        BoxConnection.statusConnectedBox = connectSuc;
        CommonUtil.trackLogDebug("CONNECT AP STATUS = " + connectSuc);
        if (connectSuc){
            // 连接成功后 启动socket
            EventBus.getDefault().post(new SocketEvents.CreateSocekEvent());
        }else{
            progressDlgVisibility(false);

            // Inside this branch connectSuc is false, so each conditional picks the failure text,
            // the retry label and the unconnected image.
            tvConnectStatus.setText(connectSuc ? R.string.str_title_conn_suc : R.string.str_title_conn_fail);
            btnProcess.setText(connectSuc ? R.string.str_connect_close : R.string.str_connect_redo);
            imgStatus.setImageResource(connectSuc ? R.drawable.bg_p2p_connected : R.drawable.bg_p2p_unconnect);

            CommonUtil.showToast(R.string.str_err_connect_box);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateSocketSucEvent(SocketEvents.CreateSocekResultEvent event){
        // The dialog is closed on both outcomes. On success the views are left as they are, and
        // the next step is the course version event.
        progressDlgVisibility(false);
        CommonUtil.trackLogDebug("RECV SOCKET SUC");
        if (!event.getResult()){
            // Without the socket the box is not connected, so the retry button connects again.
            BoxConnection.statusConnectedBox = false;
            tvConnectStatus.setText(R.string.str_title_conn_fail);
            btnProcess.setText(R.string.str_connect_redo);
            imgStatus.setImageResource(R.drawable.bg_p2p_unconnect);
            CommonUtil.showToast(R.string.str_err_connect_box);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCourseVersionEvent(SocketEvents.RecvCourseVersionEvent event){
        // The version is kept in CommonData for later screens. If it equals
        // CourseUtil.NO_COURSE_FILE_MD5, or that course already exists locally, the curriculum
        // opens; otherwise the course is pulled first. finish() removes this screen so back does
        // not return to it.
        CommonData.BOX_COURSE_VERSION = event.getVersion();
        if (CommonData.BOX_COURSE_VERSION.equals(CourseUtil.NO_COURSE_FILE_MD5) || CourseUtil.detectCourseExist(event.getVersion())){
            IntentActivityUtil.toActivity(this, CurriculumActivity.class);
        }else {
            IntentActivityUtil.toActivity(this, PullCourseActivity.class);
        }
        finish();
    }
}
