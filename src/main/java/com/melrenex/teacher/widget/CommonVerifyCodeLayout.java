/*
 * Verification-code row with an input for the code and a send button. After the phone number
 * supplied by a GetVerifyCodeListener passes checks, the button asks the listener to request a
 * code and starts a 60-second countdown. The countdown runs on mCntDwHdl: each message 0 lowers
 * mCnt, updates the button text and reschedules itself a second later. When the count reaches
 * zero, resetCodeBtn restores the button. The button's enabled state depends on both the input
 * length and whether a countdown message is pending. The listener also shows errors and enables
 * the outer verify button.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.GetVerifyCodeListener;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.StringUtil;

public class CommonVerifyCodeLayout extends RelativeLayout {
    private TextView tv_identifying_code;
    private EditText et_content;
    private GetVerifyCodeListener mListener;
    /**
     * Seconds left in the countdown; 0 when none has started.
     */
    private int mCnt = 0;

    public CommonVerifyCodeLayout(Context context) {
        this(context, null);
    }

    public CommonVerifyCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonVerifyCodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_verifycode_item, null);
        // Makes the inflated row fill this layout in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(view);

        tv_identifying_code = (TextView) view.findViewById(R.id.tv_identifying_code);
        tv_identifying_code.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Until setVerifyListener is called, taps on the button do nothing.
                        if (mListener != null) {
                            String strPhone = mListener.getPhoneNumber();
                            // An empty phone number and a malformed one show different messages;
                            // only a valid number requests a code.
                            if (CommonUtil.isNullOrEmpty(strPhone)) {
                                mListener.showErrorString(R.string.input_your_phone);
                            } else if (!CommonUtil.isMobileNO(strPhone)) {
                                mListener.showErrorString(R.string.input_right_your_phone);
                            } else {
                                mListener.doGetVerifyCode();
                                // The countdown starts as soon as the request is issued, without
                                // waiting for its result.
                                doCountDown();
                            }
                        }
                    }
                }
        );

        et_content = (EditText) view.findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only when the input is exactly 11 characters and no
                // countdown is running. mListener is used here without a check, so
                // setVerifyListener must be called before any text change.
                boolean enabled = (editable.toString().length() == 11);
                // hasMessages(0) stays true while a countdown tick is pending, so typing during
                // the countdown cannot re-enable the button.
                tv_identifying_code.setEnabled(enabled && !mCntDwHdl.hasMessages(0));
                // The outer verify button follows the input length alone, with no regard for the
                // countdown.
                mListener.setVerifyBtnEnablity(enabled);
            }
        });

        // The button starts disabled until a text change enables it.
        tv_identifying_code.setEnabled(false);
    }

    public void setContent(String content) {
        et_content.setText(content);
    }

    public String getContent() {
        return CommonUtil.getEditTextStr(et_content);
    }

    public void setVerifyListener(GetVerifyCodeListener lst) {
        mListener = lst;
    }

    protected void doCountDown() {
        // Drops any pending tick first, so a restart never runs two tick chains that would count
        // down twice as fast.
        mCntDwHdl.removeMessages(0);
        mCnt = 60;
        // The text shows 60 at once; the first tick, a second later, shows 59.
        tv_identifying_code.setText(StringUtil.CpStrIntPara(R.string.resend_identifying_code, mCnt));
        mCntDwHdl.sendEmptyMessageDelayed(0, 1000);

        // The button stays disabled for the whole countdown; resetCodeBtn enables it again.
        setBtnEnable(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A closed screen gets no more ticks.
        mCntDwHdl.removeMessages(0);
    }

    public void setBtnEnable(boolean enable) {
        tv_identifying_code.setEnabled(enable);
    }

    public void resetCodeBtn() {
        // Public, so callers can end the countdown early; it stops the ticks and restores the send
        // text.
        mCntDwHdl.removeMessages(0);
        tv_identifying_code.setText(R.string.str_send_code);
        setBtnEnable(true);
    }

    /**
     * A Handler built with no arguments is tied to the looper of the thread that creates it, so
     * this view must be built on the UI thread.
     */
    Handler mCntDwHdl = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // Trace: after doCountDown mCnt is 60; ticks show 59 down to 1, and the sixtieth tick
            // reaches 0 and resets the button, about 60 seconds in all.
            mCnt --;
            if(mCnt == 0)
            {
                resetCodeBtn();
            }
            else
            {
                tv_identifying_code.setText(StringUtil.CpStrIntPara(R.string.resend_identifying_code, mCnt));
                // Each tick schedules the next one, so removing message 0 ends the chain.
                mCntDwHdl.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
