/*
 * Builds a QQ share request for the given type. The title, summary and target URL come from the
 * CommonUtil share helpers, and the request is passed with the caller's listener to
 * Tencent.shareToQQ.
 */
package com.melrenex.teacher.wx;

import android.app.Activity;
import android.os.Bundle;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareUtils {

	public static final String QQ_APPID = "YOUR_QQ_APPID";
	
	public static void share(Tencent tencent, Activity activity, IUiListener qqShareListener,int type){
	       Bundle params = new Bundle();
	       params.putInt("req_type", 1);
	       params.putString("title", CommonUtil.shareTitle(type));
	       params.putString("summary", CommonUtil.shareContent(type));
	       params.putString("targetUrl", CommonUtil.shareUrl(type));
	       // The preview image and the app name are fixed, so they stay the same for every share
	       // type, while the other three fields vary with type.
	       params.putString("imageUrl", "http://app.example/static/images/ic_launcher.png");
	       params.putString("appName",StringUtil.CpStrGet(R.string.app_name));

	       tencent.shareToQQ(activity, params, qqShareListener);
	}
}
