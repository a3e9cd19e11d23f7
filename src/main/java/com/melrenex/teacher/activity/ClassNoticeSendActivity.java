/*
 * Lets a teacher write a notice for the current class and send it to the server, or open the
 * notice history screen. The send button stays disabled until the text holds a non-blank
 * character. A successful send clears the box and records an analytics event, while a failure only
 * shows a toast.
 */
package com.melrenex.teacher.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;

import java.util.HashMap;

import retrofit.Call;

public class ClassNoticeSendActivity extends BaseActivity
{
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.tv_send_notice)
    TextView tvSendNotice;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_send_notice;
    }

    @Override
    public void initViews()
    {
        layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_sendnotice_title, CommonData.mCurClass.class_name));

        // Starts with the send button off to match the empty text box; the watcher below keeps the
        // two in step from then on.
        etNotice.clearFocus();
        tvSendNotice.setEnabled(false);
        etNotice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                String strContent = editable.toString();
                // trim makes whitespace-only input count as empty; for example, three spaces leave
                // the button disabled.
                if(strContent.trim().length() > 0) {
                    tvSendNotice.setEnabled(true);
                } else {
                    tvSendNotice.setEnabled(false);
                }
            }
        });
    }

    /**
     * Both ids route to this one method, so the switch on getId picks the action; any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.tv_history, R.id.tv_send_notice})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.tv_history: // 查看历史
                IntentActivityUtil.toActivity(this, ClassNoticeHistoryActivity.class);
                break;

            case R.id.tv_send_notice: // 发送班级通知
                sendNotice();
                break;
        }
    }

    /**
     * 发送通知
     */
    private void sendNotice()
    {
        // Guards the request independently of the button state: an empty string shows a toast and
        // no request is made.
        String noticeStr = CommonUtil.getEditTextStr(etNotice);
        if(TextUtils.isEmpty(noticeStr)) {
            CommonUtil.showToast(R.string.str_error_notice_empty);
            return;
        }

        setProgressVisibility(true);

        // The request is a key-value form with the keys token, classid and content, taken from the
        // signed-in user, the current class and the text box.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        params.put("content", CommonUtil.getEditTextStr(etNotice));
        Call<RspData> sendNoticeCall = RetrofitConfig.createService().sendNotice(params);
        sendNoticeCall.enqueue(new APICallback<RspData>(this)
        {
            @Override
            public void onSuccess(RspData responseData)
            {
                CommonUtil.showToast(responseData.msg);
                // Clearing the text fires afterTextChanged, which disables the send button until
                // new text is typed.
                etNotice.setText("");

                UMengEventAnalyticsUtils.SendNoticeEvent(ClassNoticeSendActivity.this);
            }

            @Override
            public void onFail(RspData responseData)
            {
                // On failure the text is left in the box, so the same notice can be sent again.
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error)
            {
                CommonUtil.showToast(error);
            }
        });
    }

}
