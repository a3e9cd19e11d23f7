package com.melrenex.teacher.retrofit;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.activity.BaseActivity;
import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Dispatches on the body's code field; a non-2xx HTTP status, which has no body, goes to onError.
 * Every path hides the progress indicator.
 */
public abstract class APICallback<T extends RspData> implements Callback<T> {
	private BaseActivity curActivity;

	public APICallback(BaseActivity context) {
		this.curActivity = context;
	}

	@Override
	public void onResponse(Response<T> response, Retrofit retrofit) {
		// A non-2xx HTTP status has no body; it is reported like a failed call.
		if (response.body() == null) {
			onFailure(new IOException(response.message()));
		} else if (response.body().code == 200) {
			onSuccess(response.body());
		} else if (response.body().code == 401) {
			CommonUtil.showToast(response.body().msg);
			IntentActivityUtil.toActivity(curActivity, LoginActivity.class);
			MainApplication.getInstance().finishExceptLoginActivity();
			SPUtil.getInstance().setValue(SPUtil.HAS_LOGIN, false);
			SPUtil.getInstance().remove(SPUtil.USER_TOKEN);

			FileStoreUtils.removeAllFile();

		} else {
			onFail(response.body());
		}
		if (response.body() != null) curActivity.setProgressVisibility(false);
	}

	public abstract void onSuccess(T data);

	public abstract void onFail(T data);

	public abstract void onError(String error);

	@Override
	public void onFailure(Throwable t) {
		// Progress is hidden before onError so a handler that shows it again keeps it visible.
		curActivity.setProgressVisibility(false);
		onError(t.getMessage());
	}
}
