/*
 * Shows a JFPopwindow briefly through jfHandler. Message 0 builds the popup from the subclass's
 * getShowJF value and shows it over getParentViewContainer. It then queues message 1, which
 * dismisses the popup 3000 ms later. Subclasses supply both abstract methods, and onDestroy tears
 * down the handler messages, event bus registration, progress dialog and popup.
 */
package com.melrenex.teacher.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.melrenex.teacher.popwin.JFPopwindow;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.EventBusUtil;

/**
 * JFBaseActivity
 * 积分活动的基类
 */

public abstract class JFBaseActivity extends BaseActivity{
    /**
     * Message 0 chains message 1 after 3000 ms, so sending 0 alone yields a popup that closes
     * itself about three seconds later.
     */
    public Handler jfHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    jfPop = new JFPopwindow(JFBaseActivity.this, getShowJF());
                    jfPop.doShow(JFBaseActivity.this, getParentViewContainer());
                    jfHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case 1:
                    dismissJFPop();
                    break;
            }
        }
    };
    /**
     * Most recent popup built by message 0; null until the first one is shown.
     */
    private JFPopwindow jfPop;

    public JFBaseActivity() {
    }

    protected abstract ViewGroup getParentViewContainer();

    /**
     * When the popup is visible this dismisses it and cancels the pending auto-dismiss, then
     * returns false; true means nothing was showing.
     */
    public boolean isJFPopNotShowing() {
        if(jfPop != null && jfPop.isShowing()) {
            jfPop.dismiss();
            jfHandler.removeMessages(1);
            return false;
        }else {
            return true;
        }
    }

    public void dismissJFPop(){
        CommonUtil.dismissPopWin(jfPop);
    }

    public abstract int getShowJF();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping both message kinds keeps a queued show or dismiss from running after
        // destruction, and the field is nulled afterwards.
        if(jfHandler != null) {
            jfHandler.removeMessages(0);
            jfHandler.removeMessages(1);
            jfHandler = null;
        }
        // Also clears the event bus registration, the progress dialog inherited from BaseActivity,
        // and the popup.
        EventBusUtil.unregisterEventBus(this);
        CommonUtil.dismissProgressDlg(mProgressDialog);
        CommonUtil.dismissPopWin(jfPop);
    }
}
