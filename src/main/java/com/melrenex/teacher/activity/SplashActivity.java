/*
 * Launch screen that first asks the server whether this version needs an update, then decides
 * where to go. With a stored login flag and token it signs in by token when online, or falls back
 * to the user saved in a file when offline; otherwise it heads to login. Each route ends by
 * posting one delayed message to mHandler, whose code 0, 1 or 2 opens login, main or profile
 * completion and then finishes this screen.
 */
package com.melrenex.teacher.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.UserInfo;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.update.UpdateHelperUtil;
import com.melrenex.teacher.update.UpdateResult;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;

public class SplashActivity extends BaseActivity {
	/**
	 * 闪屏页驻留时间
	 */
	private int delayTime = 2000;

	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	public void initViews() {
		// 检查app是否需要更新
		CheckUpdate();
	}

	/**
	 * 检查app是否需要更新
	 */
	private void CheckUpdate() {
		Call<RspData<UpdateResult>> updateCall = RetrofitConfig.createService().checkUpdateVerison(
				"android",
				1,
				CommonUtil.getVersionName());
		updateCall.enqueue(new APICallback<RspData<UpdateResult>>(this) {
			@Override
			public void onSuccess(RspData<UpdateResult> responseData) {
				UpdateResult rsp = responseData.data;
				// A null body or is_update of 2 or more goes straight to the login check; a lower
				// value shows the update dialog, and the login check then runs only from
				// onFinishUpdateEvent.
				if (rsp == null || rsp.is_update >= 2) {
					// 检查更新为空，或是否需要更新 >= 2（表示不需要更新）
					CheckLoginState();	// 检查用户登录状态
				} else {
					UpdateHelperUtil.getInstance().showUpdateDlg(SplashActivity.this, rsp);
				}
			}

			// Errors and failures both continue to the login check, so the update endpoint never
			// blocks launch.
			@Override
			public void onError(String error) {
				// 更新失败不提示
				CheckLoginState();
			}

			@Override
			public void onFail(RspData<UpdateResult> responseData) {
				// 更新失败不提示
				CheckLoginState();
			}
		});
	}

	private void doLogin(String token) {
		Call<RspData<UserInfo>> loginCall = RetrofitConfig.createService().loginUserToken(token);
		loginCall.enqueue(new APICallback<RspData<UserInfo>>(this) {
			@Override
			public void onSuccess(RspData<UserInfo> responseData) {
				// 设置已登录状态
				SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, true);
				CommonData.mUserInfo = responseData.data;
				UMengEventAnalyticsUtils.LoginEvent();
				// The name decides the target: an empty or null name posts code 2 (profile
				// completion), otherwise code 1 (main screen).
				FileStoreUtils.saveUserDataToFile(SplashActivity.this, responseData.data);
				// 尚未完善资料，进入完善资料页面
				mHandler.sendEmptyMessageDelayed(TextUtils.isEmpty(responseData.data.name) ? 2 : 1, delayTime);
			}

			@Override
			public void onFail(RspData<UserInfo> responseData) {
				// 进入登录页面
				mHandler.sendEmptyMessageDelayed(0, delayTime);
                CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
				// 进入登录页面
				mHandler.sendEmptyMessageDelayed(0, delayTime);
			}
		});
	}

	/**
	 * 启动后检查用户登录状态
	 */
	private void CheckLoginState() {
		// Signing in needs both the flag and a token; the flag alone with no token goes to login
		// after a shortened 1000 ms wait.
		boolean userHasLogin = SPUtil.getInstance().getValue(SPUtil.HAS_LOGIN, false);
		if (userHasLogin) {
			String token = SPUtil.getInstance().getValue(SPUtil.USER_TOKEN, null);
			if (token == null) {
				// 进入登录页面，不驻留登录页面
				delayTime = 1000;
				mHandler.sendEmptyMessageDelayed(0, delayTime);
			} else if (CommonUtil.bHasNetwork()) {
				doLogin(token);	// 启动登录
			} else {
				// 无网络
				CommonUtil.showToast(R.string.str_error_no_network);

				// Offline, the user saved by saveUserDataToFile is parsed from JSON; an empty file
				// or a user without a name goes to login, otherwise to the main screen, e.g. a
				// saved user named "A" reaches main with no server check.
				String data = FileStoreUtils.getUserDataFromFile(this);
				if (TextUtils.isEmpty(data)) {
					mHandler.sendEmptyMessageDelayed(0, delayTime);
				} else {
					CommonData.mUserInfo = MainApplication.getGson().fromJson(data, UserInfo.class);
					if (CommonData.mUserInfo == null || TextUtils.isEmpty(CommonData.mUserInfo.name))
						mHandler.sendEmptyMessageDelayed(0, delayTime);
					else
						mHandler.sendEmptyMessageDelayed(1, delayTime);
				}
			}
		} else {
			// 进入登录页面，不驻留登录页面
			delayTime = 1000;
			// Not signed in: login opens after the shortened 1000 ms wait.
			mHandler.sendEmptyMessageDelayed(0, delayTime);
		}
	}

	/**
	 * Handles the single delayed navigation message; a code outside 0 to 2 opens nothing but still
	 * finishes the screen.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					IntentActivityUtil.toActivity(SplashActivity.this, LoginActivity.class);
					break;
				case 1:
					IntentActivityUtil.toActivity(SplashActivity.this, MainActivity.class);
					break;
				case 2:
					IntentActivityUtil.toActivity(SplashActivity.this, RegProfileActivity.class);
					break;
			}

			// Nulling the handler marks navigation as done, so onDestroy skips removing messages.
			mHandler = null;
			finish();
			return true;
		}
	});

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving during the delay opens no next screen.
		if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFinishUpdateEvent(Events.FinishUpdateEvent event) {
		// True resumes the launch flow at the login check; false closes the splash screen without
		// opening another.
		if (event.getUpdateState())
			CheckLoginState();
		else
			finish();
	}
}
