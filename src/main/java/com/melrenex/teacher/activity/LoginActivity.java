/*
 * Logs a user in with a phone number and an SMS code. The verify-code layout reports phone
 * validity through setVerifyBtnEnablity and asks for a code through doGetVerifyCode. A text
 * watcher tracks whether a code was typed, and the login button is enabled only while both are
 * true. Tapping it validates the input and posts the login request. On success it stores the login
 * flag, token and user data, opens the profile or main screen, and finishes. Codes 400 and 404
 * show the server's message; other failures show a network error.
 */
package com.melrenex.teacher.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.GetVerifyCodeListener;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.SMSCodeRsp;
import com.melrenex.teacher.pojo.UserInfo;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.CommonVerifyCodeLayout;

import org.greenrobot.eventbus.Subscribe;

import retrofit.Call;

public class LoginActivity extends BaseActivity implements GetVerifyCodeListener {
    /**
     * Refilled from the inputs on each doLogin and read by login() when it builds the request.
     */
    public String strPhone, strSMSCode;
    @BindView(R.id.tv_login_error)
    TextView tvLoginError;
    @BindView(R.id.layout_tel_code)
    CommonVerifyCodeLayout layoutTelCode;

    @BindView(R.id.et_telcode)
    EditText etTelcode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Both start false, so the button stays disabled until a usable phone is reported and the code
     * field is non-empty.
     */
    public boolean verPhoneEnable = false;
    public boolean verCodeEnable = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        layoutTelCode.setVerifyListener(this);
        // An empty string hides the error label as INVISIBLE, so its space is kept.
        setErrorVisibility("");
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        etTelcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so any character, including a space, counts as a
                // typed code.
                verCodeEnable = s.toString().length() > 0;
                checkLoginEnable();
            }
        });
        // Applies the initial disabled state before any input arrives.
        checkLoginEnable();
    }


    private void doLogin() {
        // Clears a stale error before validating again.
        setErrorVisibility("");
        strPhone = layoutTelCode.getContent();
        strSMSCode = CommonUtil.getEditTextStr(etTelcode);
        // The phone is checked first, so when both inputs are empty only the phone prompt is
        // shown.
        if (validateInput(strPhone, strSMSCode)) {
            login();
        }
    }

    /**
     * Returns true only when both strings pass CommonUtil.isNullOrEmpty as non-empty, and shows
     * the matching prompt otherwise. For example, phone "" with code "1234" shows input_your_phone
     * and returns false.
     */
    private boolean validateInput(String phone, String smscode) {
        boolean result = false;
        //验证手机号码
        if (CommonUtil.isNullOrEmpty(phone)) {
            result = false;
            setErrorVisibility(R.string.input_your_phone);
        } else if (CommonUtil.isNullOrEmpty(smscode)) {
            result = false;
            setErrorVisibility(R.string.input_your_smscode);
        }else {
            result = true;
        }
        return result;
    }

    /**
     * String overload: null or empty hides the label, anything else shows it as text. An empty
     * server msg therefore hides the label instead of showing an error.
     */
    private void setErrorVisibility(String msg) {
        if(TextUtils.isEmpty(msg)) {
            tvLoginError.setVisibility(View.INVISIBLE);
        }else{
            tvLoginError.setVisibility(View.VISIBLE);
            tvLoginError.setText(msg);
        }
    }

    /**
     * Resource overload always shows the label, with text resolved through StringUtil.CpStrGet.
     */
    private void setErrorVisibility(int strID) {
        tvLoginError.setVisibility(View.VISIBLE);
        tvLoginError.setText(StringUtil.CpStrGet(strID));
    }

    @Override
    public void setVerifyBtnEnablity(boolean bEnable) {
        verPhoneEnable = bEnable;
        checkLoginEnable();
    }

    private void checkLoginEnable() {
        // Login is enabled only when both the phone and the code flags are true.
        tvLogin.setEnabled(verPhoneEnable && verCodeEnable);
    }

    @Override
    public void doGetVerifyCode() {
        setErrorVisibility("");
        // Requests a code for whatever phone the layout currently holds.
        getIdentifyingCode(getPhoneNumber());
    }

    @Override
    public String getPhoneNumber() {
        return layoutTelCode.getContent();
    }

    @Override
    public void showErrorString(int strId) {
        setErrorVisibility(strId);
    }

    private void getIdentifyingCode(String strPhone){
        CommonUtil.hideIMM(this);
        Call<RspData<SMSCodeRsp>> verifyCodeCall = RetrofitConfig.createService().getSMSCode(strPhone, "");
        verifyCodeCall.enqueue(new APICallback<RspData<SMSCodeRsp>>(this) {
            @Override
            public void onSuccess(RspData<SMSCodeRsp> responseData) {}

            @Override
            public void onFail(RspData<SMSCodeRsp> responseData) {
                // For 400 and 404 the server's msg is shown as is; any other code shows the
                // generic network string.
                if(responseData.code == 400 || responseData.code == 404) {
                    setErrorVisibility(responseData.msg);
                }else {
                    setErrorVisibility(R.string.str_error_network);
                }
                layoutTelCode.resetCodeBtn();
            }

            @Override
            public void onError(String error) {
                // Resets the code button but shows no message, unlike login's onError.
                layoutTelCode.resetCodeBtn();
            }
        });
    }

    /**
     * The public View-taking signature matches the form an XML onClick handler needs.
     */
    public void gotoRegister(View view) {
        IntentActivityUtil.toActivity(this, RegisterActivity.class);
    }

    private void login() {
        CommonUtil.hideIMM(this);
        // The progress shown here is hidden again on each of the three callback paths.
        setProgressVisibility(true);
        Call<RspData<UserInfo>> loginCall = RetrofitConfig.createService().loginUser(strPhone, strSMSCode);
        loginCall.enqueue(new APICallback<RspData<UserInfo>>(this) {
            @Override
            public void onSuccess(RspData<UserInfo> responseData) {
                setProgressVisibility(false);
                // A returned user whose name is null or empty is sent to RegProfileActivity;
                // otherwise the target is MainActivity.
                IntentActivityUtil.toActivity(LoginActivity.this, TextUtils.isEmpty(responseData.data.name)?RegProfileActivity.class:MainActivity.class);
                // Persists the login flag and keeps the user in CommonData.mUserInfo for other
                // screens.
                SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
                CommonData.mUserInfo = responseData.data;
                UMengEventAnalyticsUtils.LoginEvent();

                SPUtil.getInstance().setValue(SPUtil.USER_TOKEN, responseData.data.token);
                // Removes all stored files before writing the new user's data, so nothing from an
                // earlier account remains.
                FileStoreUtils.removeAllFile();
                FileStoreUtils.saveUserDataToFile(LoginActivity.this, responseData.data);
                // Finishing removes the login screen from the back stack.
                finish();
            }

            @Override
            public void onFail(RspData<UserInfo> responseData) {
                setProgressVisibility(false);
                if(responseData.code == 400 || responseData.code == 404) {
                    setErrorVisibility(responseData.msg);
                }else {
                    setErrorVisibility(R.string.str_error_network);
                }
            }

            @Override
            public void onError(String error) {
                setProgressVisibility(false);
                // Transport errors always show the network string, whatever the error text.
                setErrorVisibility(R.string.str_error_network);
            }
        });
    }

    @Subscribe
    public void onRegSucEvent(Events.RegSucEvent regSucEvent) {
        finish();
    }
}
