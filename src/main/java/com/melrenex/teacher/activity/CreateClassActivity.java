/*
 * Lets a teacher enter a kindergarten name and a class name and send both to the server's
 * createClass call. Both fields are checked for blanks before anything is sent. While the request
 * runs, the keyboard is hidden and progress is shown. On success the screen returns RESULT_OK to
 * its caller and closes; on failure it stays open and shows the server's message or a network
 * error.
 */
package com.melrenex.teacher.activity;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;

import java.util.HashMap;

import retrofit.Call;

public class CreateClassActivity extends BaseActivity {
    @BindView(R.id.ed_kindergarder)
    EditText edKindergarder;
    @BindView(R.id.radio_big)
    RadioButton radioBig;
    @BindView(R.id.radio_middle)
    RadioButton radioMiddle;
    @BindView(R.id.radio_small)
    RadioButton radioSmall;
    @BindView(R.id.radiogroup_sex)
    RadioGroup radiogroupSex;
    @BindView(R.id.ed_class_name)
    EditText edClassName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_createclass;
    }

    @Override
    public void initViews() {
        // 滤除emoji表情和超过20位后的字符
        edKindergarder.setFilters(new InputFilter[]{CommonUtil.emojiFilter, new InputFilter.LengthFilter(20)});
        edClassName.setFilters(new InputFilter[]{CommonUtil.emojiFilter, new InputFilter.LengthFilter(20)});
    }

    public void onCreateClass(View view){
        String kindergarder = CommonUtil.getEditTextStr(edKindergarder);
        // The kindergarten name is checked before the class name, so with both empty only the
        // kindergarten error is shown and no request is sent.
        if(TextUtils.isEmpty(kindergarder)){
            CommonUtil.showToast(R.string.str_error_input_kindername);
            return;
        }
        String className = CommonUtil.getEditTextStr(edClassName);
        if(TextUtils.isEmpty(className)){
            CommonUtil.showToast(R.string.str_error_input_classname);
            return;
        }
        // The keyboard is hidden and progress shown only after both checks pass.
        CommonUtil.hideIMM(this);
        setProgressVisibility(true);
        HashMap<String,Object> params = new HashMap<>();
        // Request keys: token comes from the logged-in user held in CommonData, schoolname carries
        // the kindergarten and name carries the class.
        params.put("token",CommonData.mUserInfo.token);
        params.put("schoolname",kindergarder);
        params.put("name",className);
        Call<RspData<KinderClass>> createClassCall = RetrofitConfig.createService().createClass(params);
        createClassCall.enqueue(new APICallback<RspData<KinderClass>>(this) {

            @Override
            public void onSuccess(RspData<KinderClass> responseData) {
                // RESULT_OK is set before finish so the starting screen receives it and can tell
                // that a class was created.
                setResult(Activity.RESULT_OK);
                CommonUtil.showToast(R.string.str_create_class_suc);
                finish();
            }

            @Override
            public void onFail(RspData<KinderClass> responseData) {
                // A server-side failure shows the response's msg text and leaves the form filled
                // in for another try.
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
            }
        });

    }

}
