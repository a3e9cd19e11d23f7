/*
 * Shows the current class's school and class names and lets the teacher edit them or leave the
 * class. The edit icon opens one of two dialogs, chosen by CommonUtil.unbindBoxToClass on
 * CommonData.mCurClass: if that returns true, both school and class names can be changed;
 * otherwise only the class name. Confirming checks the input and sends an updateClass request. On
 * success, the new names are written into CommonData.mCurClass, a ClassModifyEvent is posted and
 * the labels are redrawn. Leaving the class asks for confirmation, sends quitClass, then returns
 * RESULT_OK and finishes.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class ClassSettingActivity extends BaseActivity {

    @BindView(R.id.img_school)
    ImageView imgSchool;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_kinder)
    TextView tvKinder;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.view_sep_line)
    View viewSepLine;
    @BindView(R.id.tv_exit_class)
    TextView tvExitClass;
    /**
     * These are reassigned each time a dialog is built, so the confirm handlers read the fields of
     * the dialog that was opened last.
     */
    private EditText ed_kindergarder;
    private EditText ed_class_name;

    /**
     * Working copies of the names. The confirm handlers fill them from the dialog, and the success
     * callback copies them back into CommonData.mCurClass, so they must keep the submitted values
     * until the response arrives.
     */
    public String strSchool;
    public String strClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_seting;
    }

    @Override
    public void initViews() {
        strSchool = CommonData.mCurClass.school_name;
        strClass = CommonData.mCurClass.class_name;
        invalidateView();
    }

    @OnClick({R.id.img_edit, R.id.tv_exit_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                // Reset from the saved class each time, so a dialog opens with the stored names
                // even after an earlier edit failed validation and left these fields changed or
                // empty.
                strClass = CommonData.mCurClass.class_name;
                strSchool = CommonData.mCurClass.school_name;
                if (CommonUtil.unbindBoxToClass(CommonData.mCurClass)) {
                    showChgUnbindClassDlg();
                } else {
                    showChgBindClassDlg();
                }
                break;
            case R.id.tv_exit_class:
                showExitClassDlg();
                break;
        }
    }

    private void showChgBindClassDlg() {
        View view = getLayoutInflater().inflate(R.layout.dlg_chg_bindclass_setting, null);
        final Dialog dlg = CommonUtil.createCustomDlg(this, view);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even when validation fails; the user then sees only the toast.
                doChgBindClassInfo();
                dlg.dismiss();
            }
        });
        ed_class_name = (EditText) view.findViewById(R.id.ed_class_name);
        ed_class_name.setText(strClass);
        // Class names allow at most 20 characters and no emoji, the same limits as the school name
        // field in the other dialog.
        ed_class_name.setFilters(new InputFilter[]{CommonUtil.emojiFilter, new InputFilter.LengthFilter(20)});

        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    private void showChgUnbindClassDlg() {
        View view = getLayoutInflater().inflate(R.layout.dlg_chg_unbindclass_setting, null);
        final Dialog dlg = CommonUtil.createCustomDlg(this, view);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doChgUnbindClassInfo();
                dlg.dismiss();
            }
        });
        ed_kindergarder = (EditText) view.findViewById(R.id.ed_kindergarder);
        ed_class_name = (EditText) view.findViewById(R.id.ed_class_name);
        ed_kindergarder.setText(strSchool);
        ed_class_name.setText(strClass);
        ed_class_name.setFilters(new InputFilter[]{CommonUtil.emojiFilter, new InputFilter.LengthFilter(20)});
        ed_kindergarder.setFilters(new InputFilter[]{CommonUtil.emojiFilter, new InputFilter.LengthFilter(20)});
        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    /**
     * School name is checked first, so if both fields are empty only the school name error is
     * shown and no request is sent.
     */
    private void doChgUnbindClassInfo() {
        strSchool = CommonUtil.getEditTextStr(ed_kindergarder);
        if (TextUtils.isEmpty(strSchool)) {
            CommonUtil.showToast(R.string.str_error_input_kindername);
            return;
        }
        strClass = CommonUtil.getEditTextStr(ed_class_name);
        if (TextUtils.isEmpty(strClass)) {
            CommonUtil.showToast(R.string.str_error_input_classname);
            return;
        }
        // If both names equal the stored ones, it returns before showing progress or sending
        // anything. For example, submitting the shown values unchanged makes no network call.
        if (strSchool.equals(CommonData.mCurClass.school_name)
                && strClass.equals(CommonData.mCurClass.class_name)) {
            return;
        }
        setProgressVisibility(true);
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        params.put("schoolname", strSchool);
        params.put("name", strClass);

        updateClass(params);
    }

    /**
     * Only the class name is sent here. strSchool keeps the value reset in onClick, so the success
     * callback writes back the unchanged school name.
     */
    private void doChgBindClassInfo() {
        strClass = CommonUtil.getEditTextStr(ed_class_name);
        // There is no unchanged-name check on this path, so confirming the same class name still
        // sends a request.
        if (TextUtils.isEmpty(strClass)) {
            CommonUtil.showToast(R.string.str_error_input_classname);
            return;
        }
        CommonUtil.hideIMM(this);
        setProgressVisibility(true);
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        params.put("name", strClass);

        updateClass(params);
    }


    /**
     * Shared by both edit paths; the params differ only in that the unbound path adds schoolname.
     */
    private void updateClass(HashMap<String, Object> params) {
        Call<RspData<KinderClass>> updateCall = RetrofitConfig.createService().updateClass(params);
        updateCall.enqueue(new APICallback<RspData<KinderClass>>(this) {
            @Override
            public void onSuccess(RspData<KinderClass> responseData) {
                CommonUtil.showToast(R.string.str_update_class_suc);
                // Writing into the shared CommonData.mCurClass and posting the event tells other
                // screens holding the current class to see the new names.
                CommonData.mCurClass.class_name = strClass;
                CommonData.mCurClass.school_name = strSchool;
                EventBus.getDefault().post(new Events.ClassModifyEvent());
                invalidateView();
            }

            @Override
            public void onFail(RspData<KinderClass> responseData) {
                // A server-side rejection shows the server's message; onError covers failures that
                // show a network error.
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
            }
        });

    }

    /**
     * Shows the working copies, which after a successful update equal the values just stored in
     * mCurClass.
     */
    private void invalidateView() {
        tvKinder.setText(strSchool);
        tvClass.setText(strClass);
    }

    private void showExitClassDlg() {
        View view = getLayoutInflater()
                .inflate(R.layout.dlg_exit_class, null);
        final Dialog dlg = CommonUtil.createCustomDlg(this, view);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        TextView tv_exit_msg = (TextView) view.findViewById(R.id.tv_exit_msg);
        // The confirmation text is built with the current class name.
        tv_exit_msg.setText(
                StringUtil.CpStrStrPara(R.string.str_exit_class_confirm,CommonData.mCurClass.class_name));

        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so the progress display is
                // not hidden behind it.
                dlg.dismiss();
                doExitClass();
            }
        });
        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    private void doExitClass() {
        setProgressVisibility(true);
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);

        Call<RspData> quitClassCall = RetrofitConfig.createService().quitClass(params);
        quitClassCall.enqueue(new APICallback<RspData>(this) {
            @Override
            public void onSuccess(RspData responseData) {
                // Removes the stored preference keyed by the class box's ap_name; box_info must be
                // non-null here or this throws before the result is set.
                SPUtil.getInstance().remove(CommonData.mCurClass.box_info.ap_name);
                CommonUtil.showToast(R.string.str_exit_class_suc);
                // RESULT_OK tells the caller that the class was left, and finish() closes this
                // screen.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(RspData responseData) {
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
            }
        });
    }
}
