/*
 * Uploads bytes, a File or a gallery image Uri to Qiniu under a time-based key and reports the
 * outcome to a QiniuUploadListener. The three doQNUpload overloads share one lazily built, chunked
 * UploadManager, and each wraps the listener in a QiniuUpHandler. That handler turns the SDK's
 * status and JSON body into a key or an error string. getBucketName reads the bucket from an
 * upload token's encoded policy.
 */
package com.melrenex.teacher.qiniu;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.melrenex.teacher.utils.CommonUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUploadUtil {

	/**
	 * Built on first use by getUploadManager, then shared by every upload in the process.
	 */
	private static UploadManager uploadManager = null;//七牛上传公共

	//初始化七牛
	private static UploadManager getUploadManager(){
		
		if (uploadManager == null) {
			// With a zero threshold any non-empty upload is chunked, so a 600 KB file goes as 256,
			// 256 and 88 KB pieces.
			Configuration config = new Configuration.Builder()
			.chunkSize(256 * 1024)  //分片上传时，每片的大小
			.putThreshhold(0)  // 启用分片上传阀值
			.build();
			// 重用uploadManager。一般地，只需要创建一个uploadManager对象
			uploadManager = new UploadManager(config);
		}
		return uploadManager;
	}

	/**
	 * Adapts the SDK's completion callback to the listener: a 200 status yields the body's key,
	 * anything else the body's error text.
	 */
	private static class QiniuUpHandler implements UpCompletionHandler {

		private QiniuUploadListener mListener;
		private String mStrBucketName;
		
		public QiniuUpHandler(QiniuUploadListener li, String name) {
			mListener = li;
			mStrBucketName = name;
		}
		
		/* (non-Javadoc)
		 * @see com.qiniu.android.storage.UpCompletionHandler#complete(java.lang.String, com.qiniu.android.http.ResponseInfo, org.json.JSONObject)
		 */
		@Override
		public void complete(String key, ResponseInfo info, JSONObject resp) {
			
			try {
				// A null resp (a network error or timeout) is reported as a failure with the SDK's error.
				if (info.statusCode == 200) {
					
					if (resp != null){

						// getString throws if the body lacks key, and the catch below then reports
						// the fixed message error.
						String strFileNameKey = resp.getString("key");
						mListener.PictureFileUploadSucc(strFileNameKey);
					}
				}else {
					if (resp != null) {
						String strError = resp.getString("error");
						mListener.PictureFileUploadFail(strError);
					} else {
						mListener.PictureFileUploadFail(info.error);
					}
				}
			} catch (JSONException e) {
				mListener.PictureFileUploadFail("error");
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * @param listener
	 * @param sourceBytes 上传的数据
	 * @param strUpToken 服务器端返回的上传到七牛的Token
	 * @param bucketName 放入七牛的公共空间名
	 * 将 byte[] 上传到七牛
	 */
	public static void doQNUpload(QiniuUploadListener listener, byte[] sourceBytes, String strUpToken, String bucketName) {

		//生成 上传到服务器的文件名key
		String strUploadKey = getUploadKey();

		getUploadManager().put(sourceBytes,strUploadKey,strUpToken, new QiniuUpHandler(listener, bucketName), null);
	}
	
	/**
	 * @param listener
	 * @param data 上传的文件的Uri
	 * @param strUpToken 服务器端返回的上传到七牛的Token
	 * @param bucketName 放入七牛的公共空间名
	 * 将图片文件上传到七牛
	 */
	public static void doQNUpload(Activity mActivity, QiniuUploadListener listener, Uri data, String strUpToken, String bucketName) {
			
		//生成 上传到服务器的文件名key
		String strUploadKey = getUploadKey();
				
		// The Uri is first resolved to a file path by a media query, so it must point at a row
		// with a DATA column.
		getUploadManager().put(uri2File(mActivity,data), strUploadKey, strUpToken, new QiniuUpHandler(listener, bucketName), null);
	}
	

	/**
	 * @param listener
	 * @param file 上传的文件
	 * @param strUpToken 服务器端返回的上传到七牛的Token
	 * @param bucketName 放入七牛的公共空间名
	 * 上传图片文件file到七牛
	 */
	public static void doQNUpload(QiniuUploadListener listener,File file, String strUpToken, String bucketName) {

		//生成 上传到服务器的文件名key
		String strUploadKey = getUploadKey();
				
		getUploadManager().put(file, strUploadKey, strUpToken, new QiniuUpHandler(listener, bucketName), null);
	}

	/**
	 * 生成上传到服务器的文件名称
	 * @return
	 */
	public static String getUploadKey(){
		// Only millisecond resolution: a clock reading of 1234 gives lebao_1234, and two uploads
		// in that millisecond share it.
		return "lebao_" + System.currentTimeMillis();
	}

	/** 获取图片的路径地址
	 * @return
	 */
	public static Uri getTempUri() {
		return CommonUtil.getOutputMediaFileUri();
	}

	/**get Qiniu Bucket from qiniu token
	 * @param token
	 * @return bucket name
	 */
	public static String getBucketName(String token){
		String bucketName;
		try {
			// The policy is the third colon-separated part of the token; a token with fewer parts
			// throws and takes the fallback below.
			String put_policyString = token.split(":")[2];
			String jsonString = new String(Base64.decode(put_policyString,
					Base64.URL_SAFE | Base64.NO_WRAP), "utf-8");
			JSONObject put_jsonPolicy = new JSONObject(jsonString);
			// Keeps only the scope text before the first colon, so a scope of photos:a.jpg and one
			// of photos both give photos.
			bucketName = put_jsonPolicy.optString("scope").split(":")[0];
			CommonUtil.trackLogDebug("Scope", bucketName);
		} catch (Exception e) {
			bucketName = "<bucketName>";
			e.printStackTrace();
		}
		return bucketName;
	}
	
	private static File uri2File(Activity mActivity, Uri uri) {  
		
		String[] proj = { MediaStore.Images.Media.DATA };  
		// managedQuery leaves the cursor's lifecycle to the activity, so it is not closed here.
		Cursor actualimagecursor = mActivity.managedQuery(uri,proj,null,null,null);
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is read; an empty result makes the getString call below throw.
		actualimagecursor.moveToFirst();
		String img_path = actualimagecursor.getString(actual_image_column_index);
		File file = new File(img_path);

		return  file;
	}

}
