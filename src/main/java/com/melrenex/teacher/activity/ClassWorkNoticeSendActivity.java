/*
 * Lets a teacher send the current class either the latest homework or a free-text notice, using
 * two tabs that swap the work and notice panels. On start it loads the homework list and shows the
 * first entry's title, tags, detail sections and picture. Sending work on success hides that
 * preview. The notice button stays disabled until the text holds a non-blank character, and a
 * successful send clears the field. A hint stays visible until the user closes it, and that choice
 * is stored through SPUtil.
 */
package com.melrenex.teacher.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.pojo.GetJFRsp;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Call;

public class ClassWorkNoticeSendActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.layout_hint)
    RelativeLayout layoutHint;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.layout_work)
    LinearLayout layoutWork;
    @BindView(R.id.layout_work_detail_content)
    LinearLayout layoutWorkDetailContent;
    @BindView(R.id.img_hide_hint)
    ImageView imgHideHint;
    @BindView(R.id.img_work)
    ImageView imgWork;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;
    @BindView(R.id.tv_class_guide_title)
    TextView tvClassGuideTitle;
    @BindView(R.id.tv_class_detail_title)
    TextView tvClassDetailTitle;
    @BindView(R.id.tv_class_detail)
    TextView tvClassDetail;
    @BindView(R.id.tv_guide_detail)
    TextView tvGuideDetail;
    @BindView(R.id.tv_send_work)
    TextView tvSendWork;

    @BindView(R.id.layout_notice)
    LinearLayout layoutNotice;
    @BindView(R.id.tv_send_notice)
    TextView tvSendNotice;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    /**
     * True while the work panel is shown; it starts true to match tvWork being activated in
     * initViews.
     */
    private boolean curWorkSeled = true;
    /**
     * First entry of the homework list. It is set only when the server returns at least one item,
     * and initWorkView reads it.
     */
    private ClassWorkPojo dayWorkPojo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_to_parent;
    }

    @Override
    public void initViews() {
        etNotice.clearFocus();
        // The send button starts disabled. The watcher below enables it once the text has a
        // non-space character: "  " keeps it off, " a" turns it on.
        tvSendNotice.setEnabled(false);
        etNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String strContent = editable.toString();
                tvSendNotice.setEnabled(strContent.trim().length() > 0);
            }
        });
        layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_contact_title, CommonData.mCurClass.class_name));
        tvWork.setActivated(true);

        // Defaults to true, so the hint shows until the close icon stores false.
        boolean showHint = SPUtil.getInstance().getValue(SPUtil.CLASS_WORK_HINT, true);
        layoutHint.setVisibility(showHint ? View.VISIBLE : View.GONE);

        getWorkFromServer();
    }

    /**
     * 获取作业列表并显示第一条
     */
    private void getWorkFromServer() {
        setProgressVisibility(true);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        // No page parameter is sent, unlike the history list, and only the first returned entry is
        // used.
        params.put("classid", CommonData.mCurClass.class_id);

        Call<RspData<ArrayList<ClassWorkPojo>>> dayWorkCall = RetrofitConfig.createService().getWorkList(params);

        dayWorkCall.enqueue(new APICallback<RspData<ArrayList<ClassWorkPojo>>>(this) {
            @Override
            public void onSuccess(RspData<ArrayList<ClassWorkPojo>> rspData) {

                ArrayList<ClassWorkPojo> resultData = rspData.data;

                // A null or empty list leaves the preview as laid out and dayWorkPojo unset.
                if (resultData != null && resultData.size() != 0) {
                    dayWorkPojo = resultData.get(0);
                    initWorkView();
                }
            }

            @Override
            public void onFail(RspData<ArrayList<ClassWorkPojo>> rspData) {
                // Code 499 hides the detail panel without a toast; any other failure code shows
                // the server message.
                if(rspData.code == 499)
                    layoutWorkDetailContent.setVisibility(View.GONE);
                else {
                    CommonUtil.showToast(rspData.msg);
                }
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(error);
            }
        });
    }

    private void initWorkView(){
        // Description entries are read by fixed position: 0 is the title, 1 the comma-separated
        // tags, and 2 and 3 the class detail and guide sections, each with its own title.
        tvWorkTitle.setText(dayWorkPojo.getHomeworkdescription().get(0).getContent());
        // All spaces are removed before splitting, so "math, reading" gives the tags "math" and
        // "reading".
        String workTags = dayWorkPojo.getHomeworkdescription().get(1).getContent().replaceAll(" ", "");
        if (!TextUtils.isEmpty(workTags)) {
            String[] tags = workTags.split(",");
            // Old tag views are cleared only when new tags exist; an empty tag string leaves the
            // container as it was.
            layoutTags.removeAllViews();
            for (String tag : tags) {
                // Inflated without attaching, so that layoutTags supplies the layout params, then
                // added explicitly below.
                TextView txtTagName = (TextView) getLayoutInflater().inflate(R.layout.view_show_post_tag, layoutTags, false);
                txtTagName.setText(StringUtil.CpStrStrPara(R.string.str_pics_tag, tag));
                layoutTags.addView(txtTagName);
            }
        }
        tvClassDetailTitle.setText(dayWorkPojo.getHomeworkdescription().get(2).getTitle());
        tvClassDetail.setText(dayWorkPojo.getHomeworkdescription().get(2).getContent());
        tvClassGuideTitle.setText(dayWorkPojo.getHomeworkdescription().get(3).getTitle());
        tvGuideDetail.setText(dayWorkPojo.getHomeworkdescription().get(3).getContent());

        Glide.with(this).load(dayWorkPojo.getHomeworkcontent().getPicurl()).into(imgWork);

        // The progress indicator started in getWorkFromServer is turned off here, after the
        // preview is filled.
        setProgressVisibility(false);
    }

    @OnClick({R.id.tv_history, R.id.tv_work, R.id.tv_notice, R.id.img_hide_hint, R.id.tv_send_work, R.id.tv_send_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                IntentActivityUtil.toActivity(this, ClassWorkNoticeHistoryActivity.class);
                break;
            case R.id.tv_send_notice:
                sendNotice();
                break;
            case R.id.tv_work:
                clickWorkItem(true);
                break;
            case R.id.tv_notice:
                clickWorkItem(false);
                break;
            case R.id.img_hide_hint:
                // Storing false keeps the hint hidden on later visits, because initViews reads
                // this key.
                SPUtil.getInstance().setValue(SPUtil.CLASS_WORK_HINT, false);
                layoutHint.setVisibility(View.GONE);
                break;
            case R.id.tv_send_work:
                sendClassWork();
                break;
        }
    }

    private void sendClassWork(){
        setProgressVisibility(true);

        // The request carries only the token and class id, with no homework id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);

        Call<RspData<GetJFRsp>> sendWorkCall = RetrofitConfig.createService().sendWork(params);

        sendWorkCall.enqueue(new APICallback<RspData<GetJFRsp>>(this) {
            @Override
            public void onSuccess(RspData<GetJFRsp> rspData) {
                // Success hides the preview panel; a failure keeps it and shows a toast.
                layoutWorkDetailContent.setVisibility(View.GONE);
            }

            @Override
            public void onFail(RspData<GetJFRsp> rspData) {
                CommonUtil.showToast(rspData.msg);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(error);
            }
        });
     }

    private void sendNotice() {
        String noticeStr = CommonUtil.getEditTextStr(etNotice);
        // An empty string only shows a toast and sends nothing.
        if (TextUtils.isEmpty(noticeStr))
            CommonUtil.showToast(R.string.str_error_notice_empty);
        else {
            setProgressVisibility(true);

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", CommonData.mUserInfo.token);
            params.put("classid", CommonData.mCurClass.class_id);
            params.put("content", CommonUtil.getEditTextStr(etNotice));

            Call<RspData> sendNoticeCall = RetrofitConfig.createService().sendNotice(params);

            sendNoticeCall.enqueue(new APICallback<RspData>(this) {
                @Override
                public void onSuccess(RspData rspData) {
                    CommonUtil.showToast(rspData.msg);
                    // Clearing the text fires the watcher, which disables the send button again.
                    etNotice.setText("");
                }

                @Override
                public void onFail(RspData rspData) {
                    CommonUtil.showToast(rspData.msg);
                }

                @Override
                public void onError(String error) {
                    CommonUtil.showToast(error);
                }
            });
        }
    }

    private void clickWorkItem(boolean selectedWork) {

        // Taps on the active tab are ignored. Otherwise both tab states and both panel
        // visibilities change together, so exactly one panel is visible.
        if (curWorkSeled != selectedWork) {
            curWorkSeled = selectedWork;
            tvWork.setActivated(curWorkSeled);
            tvNotice.setActivated(!curWorkSeled);
            layoutWork.setVisibility(curWorkSeled ? View.VISIBLE : View.GONE);
            layoutNotice.setVisibility(curWorkSeled ? View.GONE : View.VISIBLE);
        }
    }
}
