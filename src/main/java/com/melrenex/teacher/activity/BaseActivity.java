/*
 * Shared base for the app's AppCompat screens. onCreate sets the layout from getLayoutId, binds
 * views, creates the progress dialog and registers on the event bus. It calls initViews last, so
 * subclasses can use bound views and the dialog there. onResume and onPause keep isResumeState in
 * step and report to MobclickAgent. setProgressVisibility acts only while the screen is resumed.
 * onDestroy unregisters from the bus and dismisses the dialog.
 */
package com.melrenex.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melrenex.teacher.listener.TitleViewListener;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.EventBusUtil;
import com.melrenex.teacher.utils.Events;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements TitleViewListener {
    public ProgressDialog  mProgressDialog;
    public boolean isResumeState = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind( this ) ;

        mProgressDialog = CommonUtil.newProgressDlg(this);
        EventBusUtil.registerEventBus(this);
        initViews();
    }

    //界面销毁时取消事件监听
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregisterEventBus(this);
        CommonUtil.dismissProgressDlg(mProgressDialog);
    }

    @Override
    public void onBackIconPress() {
        finish();
    }

    @Override
    public void onRightActionPress() {
    }

    @Override
    public void onRightMenuPress() {
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Subscribe
    public void handleNoEvent(final Events.NoEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumeState = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumeState = false;
        MobclickAgent.onPause(this);
    }

    public void setProgressVisibility(boolean bShow) {
        // Calls made while paused are ignored. A hide requested after onPause therefore leaves the
        // dialog showing.
        if(isResumeState && mProgressDialog != null) {
            if (bShow) {
                mProgressDialog.show();
            } else {
                // hide keeps the dialog for reuse; it is dismissed only in onDestroy.
                mProgressDialog.hide();
            }
        }
    }

    public void setProgressMsg(int resId) {
        setProgressMsg(getString(resId));
    }

    /**
     * Setting a message also asks for the dialog to be shown, subject to the resumed check.
     */
    public void setProgressMsg(String strMsg) {
        mProgressDialog.setMessage(strMsg);
        setProgressVisibility(true);
    }
}
