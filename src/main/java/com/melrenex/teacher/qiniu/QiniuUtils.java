/*
 * Uploads a File to Qiniu on a background worker and gives an UploadListener either the file with
 * its stored key or an error code. queue moves to the main thread, builds an UploadWorker there
 * and hands it to this instance's AsyncExecutor. The worker starts the upload with a form-upload
 * UploadManager aimed at the configured host, using a time-based key from QiniuUploadUtil.
 */
package com.melrenex.teacher.qiniu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.JsonUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class QiniuUtils {
	private static final String TAG = QiniuUtils.class.getName();
	
	private AsyncExecutor executor = new AsyncExecutor();
	
	public static interface UploadListener {
		void onSuccess(File file, String url);
		void onError(int code);
	}
	
	private QiniuUtils(Context context) {}
	
	/**
	 * Every call returns a new instance with its own executor.
	 */
	public static QiniuUtils from(Context context) {
		return new QiniuUtils(context);
	}
	
	/**
	 * The SDK's own upload hosts, unless the setting qiniu_upload_host (or the system property
	 * teacher.upload.host) names another.
	 */
	private static Configuration uploadConfig() {
		Configuration.Builder builder = new Configuration.Builder();
		String host = System.getProperty("teacher.upload.host", MainApplication.getInstance().getString(R.string.qiniu_upload_host));
		// An empty host keeps the SDK's default zone; a set host is used alone, over plain HTTP.
		if (!host.isEmpty()) {
			builder.zone(new FixedZone(new String[]{host})).useHttps(false);
		}
		return builder.build();
	}

	public void queue(final File file, final UploadListener callback, final String token) {
        // Posting to the main looper builds and submits the worker on the main thread, whatever
        // thread calls queue.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                UploadWorker worker = new UploadWorker(file, token, callback);
                executor.execute(worker);
            }
        });
    }
	
	private class UploadWorker extends AsyncExecutor.Worker<String> {
		private UploadManager uploadManager;
		private File file;
		private UploadListener callback;
		private String token;
		
		public UploadWorker(File file, String token, UploadListener l) {
			super();
			// Each worker builds its own UploadManager with form uploads to the configured host,
			// unlike QiniuUploadUtil's shared chunked one.
			uploadManager = new UploadManager(uploadConfig());
			this.file = file;
			this.token = token;
			this.callback = l;
		}

		@Override
		protected String doInBackground() {
			// put only starts the upload, so returning null does not wait for it; the result comes
			// through the handler.
			uploadManager.put(file, QiniuUploadUtil.getUploadKey(), token,
					new UpCompletionHandler() {

						@Override
						public void complete(String key, ResponseInfo info, JSONObject response) {
							try {
								if (info.statusCode==200) {
									callback.onSuccess(file,JsonUtils.getString("key", response));
								} else {
									callback.onError(info.statusCode);
								}
							} catch (Exception e) {
								e.printStackTrace();
								// Also reached when onSuccess itself throws, so a listener can see
								// onSuccess followed by onError(1).
								callback.onError(1);
							}
						}
					}, null);
			return null;
		}

	}
}
