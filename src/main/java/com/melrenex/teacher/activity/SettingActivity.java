/*
 * Settings screen that shows the image cache size and routes taps to clearing that cache, the
 * terms page, the about screen, logout and a hidden debug page. Clearing and logout each go
 * through a cancel/confirm dialog first. A confirmed logout calls the server with the current
 * user's token and, on success, opens login, drops the stored login flag and token, posts
 * LogoutSucEvent, empties the image cache and deletes stored user files. A ClearCacheEvents event
 * blanks the size label.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.DlgActionListener;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.GlideCacheUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.widget.CommonProfileLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.layout_setting_error)
	CommonProfileLayout layoutSettingError;
	@BindView(R.id.layout_setting_about)
	CommonProfileLayout layoutSettingAbout;
	@BindView(R.id.tv_logout)
	TextView tvLogout;
	@BindView(R.id.layout_setting_terms)
	CommonProfileLayout layoutSettingTerms;
	@BindView(R.id.tv_debug)
	TextView tvDebug;
	@BindView(R.id.layout_setting_clear)
	CommonProfileLayout layoutSettingClear;

	/**
	 * Counts taps on the debug label for the life of this activity; it is never reset.
	 */
	private int clickDebugCnt = 0;

	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	public void initViews() {
		// The size is read once here; afterwards the label changes only through onClearCacheEvent.
		layoutSettingClear.setContent(GlideCacheUtil.getInstance().getCacheSize());
	}

	@OnClick({R.id.layout_setting_clear, R.id.layout_setting_terms, R.id.layout_setting_about, R.id.tv_logout, R.id.tv_debug, R.id.layout_setting_error})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_setting_clear:
				showClearCacheDlg();
				break;
			case R.id.layout_setting_terms:
				IntentActivityUtil.toActivityStr2Param(this, WebviewSiteActivity.class, getResources().getString(R.string.str_setting_terms), CommonUtil.getTermsUrl());
				break;
			case R.id.layout_setting_about:
				IntentActivityUtil.toActivity(SettingActivity.this, AboutActivity.class);
				break;
			case R.id.tv_logout:
				showLogoutDlg();
				break;
			case R.id.tv_debug:
				checkShowDebugPage();
				break;
		}
	}

	private void showClearCacheDlg() {
		CommonDlgUtil.showMsgCancelConfirmDlg(this, R.string.str_wait_clearcache, new DlgActionListener() {
			@Override
			public void confirmBtnClick() {
				// Only clears the disk cache; this method does not touch the size label.
				GlideCacheUtil.getInstance().clearImageDiskCache();
			}

			@Override
			public void cancelBtnClick() {
			}
		});
	}

	private void showLogoutDlg() {
		CommonDlgUtil.showMsgCancelConfirmDlg(this, R.string.str_wait_logout, new DlgActionListener() {
			@Override
			public void confirmBtnClick() {
				doLogout();
			}

			@Override
			public void cancelBtnClick() {
			}
		});
	}

	private void checkShowDebugPage() {
		// Pre-increment means the seventh tap opens the page; later taps push the count past 7 and
		// open nothing more.
		if (++clickDebugCnt == 7)
			IntentActivityUtil.toActivity(this, DetectJsonFileActivity.class);
	}

	private void doLogout() {
		setProgressVisibility(true);

		// Reads the token from CommonData.mUserInfo, so a user must already be loaded when logout
		// is confirmed.
		Call<RspData> logoutCall = RetrofitConfig.createService().logoutUser(CommonData.mUserInfo.token);
		logoutCall.enqueue(new APICallback<RspData>(this) {
			@Override
			public void onSuccess(RspData responseData) {
				// Local state is cleared only after the server accepts the logout; on failure or
				// error only a toast shows and the stored login stays.
				IntentActivityUtil.toActivity(SettingActivity.this, LoginActivity.class);

				SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, false);
				SPUtil.getInstance().remove(SPUtil.USER_TOKEN);

				EventBus.getDefault().post(new Events.LogoutSucEvent());
				GlideCacheUtil.getInstance().clearImageDiskCache();
				RemoveUserData();
				finish();
			}

			@Override
			public void onFail(RspData responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(error);
			}
		});
	}

	private void RemoveUserData() {
		FileStoreUtils.removeAllFile();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onClearCacheEvent(Events.ClearCacheEvents events) {
		// Runs on the main thread because it changes a view.
		this.layoutSettingClear.setContent("");
	}
}
