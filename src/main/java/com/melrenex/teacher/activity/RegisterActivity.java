/*
 * Registers a user by phone number and SMS code. The verify-code widget reports through
 * GetVerifyCodeListener whether its phone entry is usable and asks for a code, which is requested
 * over Retrofit. The code field's watcher and that callback each set one flag, and the register
 * button is enabled only when both are set. Tapping it checks the terms box and the inputs, then
 * calls the register endpoint. On success the returned user and token are stored, a RegSucEvent is
 * posted and the profile screen opens.
 */
package com.melrenex.teacher.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.melrenex.teacher.widget.CommonVerifyCodeLayout;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

public class RegisterActivity extends BaseActivity implements GetVerifyCodeListener {
	@BindView(R.id.check_read)
	CheckBox checkRead;
	@BindView(R.id.tv_reg_error)
	TextView tvRegError;
	@BindView(R.id.tv_register)
	TextView tvRegister;
	@BindView(R.id.layout_tel_code)
	CommonVerifyCodeLayout layoutTelCode;
	@BindView(R.id.et_telcode)
	EditText etTelcode;
	@BindView(R.id.tv_terms)
	TextView tvTerms;

	private String strPhone;
	private String strSMSCode;

	/**
	 * Set only in setVerifyBtnEnablity, by the verify-code layout; checkLoginEnable combines it
	 * with verCodeEnable.
	 */
	public boolean verPhoneEnable = false;     // 手机号是否可用
	public boolean verCodeEnable = false;     // 验证码是否可用

	public int getLayoutId() {
		return R.layout.activity_register;
	}

	public void initViews() {
		layoutTelCode.setVerifyListener(this);
		// Starts with the error line hidden.
		setErrorVisibility("");

		tvRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doRegister();
			}
		});

		etTelcode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Any non-empty code counts; length and content are not checked here.
				verCodeEnable = editable.toString().length() > 0;
				checkLoginEnable();
			}
		});

		// Applies the initial state: both flags are false, so the button starts disabled.
		checkLoginEnable();
	}

	@Override
	public void setVerifyBtnEnablity(boolean bEnable) {
		verPhoneEnable = bEnable;
		checkLoginEnable();
	}

	private void checkLoginEnable() {
		// Both flags must be true, e.g. a usable phone with an empty code field leaves the button
		// disabled.
		tvRegister.setEnabled(verPhoneEnable && verCodeEnable);
	}

	private void doRegister() {
		setErrorVisibility("");

		// The terms check comes first, so with the box unchecked no input is read or validated.
		if (!checkRead.isChecked()) {
			setErrorVisibility(R.string.str_reg_agree_terms);
			return;
		}

		// Kept in fields because register() builds its request from them.
		strPhone = layoutTelCode.getContent();
		strSMSCode = CommonUtil.getEditTextStr(etTelcode);

		if (validateInput(strPhone, strSMSCode)) {
			register();
		}
	}

	/**
	 * Reports only the first missing value, phone before code, and returns true only when both are
	 * non-empty.
	 */
	private boolean validateInput(String phone, String smscode) {
		if (CommonUtil.isNullOrEmpty(phone))
			setErrorVisibility(R.string.input_your_phone);
		else if (CommonUtil.isNullOrEmpty(smscode))
			setErrorVisibility(R.string.input_your_smscode);
		else
			return true;

		return false;
	}

	private void setErrorVisibility(String msg) {
		if (TextUtils.isEmpty(msg)) {
			// INVISIBLE rather than GONE keeps the error line's space, so the layout does not
			// shift.
			tvRegError.setVisibility(View.INVISIBLE);
		} else {
			tvRegError.setVisibility(View.VISIBLE);
			tvRegError.setText(msg);
		}
	}

	/**
	 * Unlike the String overload, always shows the line, with the text resolved through
	 * StringUtil.
	 */
	private void setErrorVisibility(int strID) {
		tvRegError.setVisibility(View.VISIBLE);
		tvRegError.setText(StringUtil.CpStrGet(strID));
	}

	/**
	 * 获取验证码
	 */
	@Override
	public void doGetVerifyCode() {
		setErrorVisibility("");
		getIdentifyingCode(getPhoneNumber());
	}

	@Override
	public String getPhoneNumber() {
		return layoutTelCode.getContent();
	}

	private void getIdentifyingCode(String strPhone) {
		CommonUtil.hideIMM(this);

		Call<RspData<SMSCodeRsp>> verifyCodeCall = RetrofitConfig.createService().getSMSCode(strPhone, "1");
		verifyCodeCall.enqueue(new APICallback<RspData<SMSCodeRsp>>(this) {
			@Override
			public void onSuccess(RspData<SMSCodeRsp> responseData) {
				// 获取验证码成功不作提示
			}

			@Override
			public void onFail(RspData<SMSCodeRsp> responseData) {
				// Only 400 and 404 show the server's own message; any other failure code shows the
				// generic network error.
				if (responseData.code == 400 || responseData.code == 404)
					setErrorVisibility(responseData.msg);
				else
					setErrorVisibility( R.string.str_error_network);

				// Puts the code button back in its normal state so the user can ask again.
				layoutTelCode.resetCodeBtn();
			}

			@Override
			public void onError(String error) {
				setErrorVisibility(R.string.str_error_network);
				layoutTelCode.resetCodeBtn();
			}
		});
	}

	private void register() {
		// Each of the three outcomes below hides the progress again.
		setProgressVisibility(true);
		CommonUtil.hideIMM(this);

		Call<RspData<UserInfo>> regCall = RetrofitConfig.createService().registerUser(strPhone, strSMSCode);
		regCall.enqueue(new APICallback<RspData<UserInfo>>(this) {
			@Override
			public void onSuccess(RspData<UserInfo> responseData) {
				setProgressVisibility(false);

				// 进入完善资料页面
				IntentActivityUtil.toActivity(RegisterActivity.this, RegProfileActivity.class);

				// 注册成功后发通知
				EventBus.getDefault().post(new Events.RegSucEvent());

				// Persists the same login flag and token that SplashActivity reads, so a later
				// launch can sign in by token.
				SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
				CommonData.mUserInfo = responseData.data;
				SPUtil.getInstance().setValue(SPUtil.USER_TOKEN, responseData.data.token);
				FileStoreUtils.saveUserDataToFile(RegisterActivity.this, responseData.data);

				// Closes the register screen; the profile screen started above stays open.
				finish();
			}

			@Override
			public void onFail(RspData<UserInfo> responseData) {
				setProgressVisibility(false);

				if (responseData.code == 400 || responseData.code == 404)
					setErrorVisibility(responseData.msg);
				else
					setErrorVisibility( R.string.str_error_network);
			}

			@Override
			public void onError(String error) {
				setErrorVisibility( R.string.str_error_network);
				setProgressVisibility(false);
			}
		});
	}

	@Override
	public void showErrorString(int strId) {
		setErrorVisibility(strId);
	}

	@OnClick(R.id.tv_terms)
	public void onClick() {
		IntentActivityUtil.toActivityStr2Param(this, WebviewSiteActivity.class, getString(R.string.str_setting_terms), CommonUtil.getTermsUrl());
	}
}
