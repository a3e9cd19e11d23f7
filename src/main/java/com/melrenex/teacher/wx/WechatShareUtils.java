/*
 * Shares a web page to WeChat through one shared instance. getInstance creates the instance
 * lazily, and sendToWeiXin builds a page message for the given type from the CommonUtil share
 * helpers and sends it. The public api and req fields keep the client and the request from the
 * most recent send.
 */
package com.melrenex.teacher.wx;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatShareUtils {

	public static final String WX_APPID = "YOUR_WX_APPID";

	public IWXAPI api;
	public SendMessageToWX.Req req;

	private static WechatShareUtils instance = null;


	private WechatShareUtils(){}

	public static WechatShareUtils getInstance(){

		// The null check and the creation sit inside the class lock, so two threads cannot both
		// see null and build separate instances.
		synchronized (WechatShareUtils.class) {
			if(instance == null){
				instance = new WechatShareUtils();
			}
		}

		return instance;
	}

	/**
	 * 微信分享网页
	 * @param context 获取资源文件时使用
	 * @param type 分享内容类型
	 */
	public void sendToWeiXin(Context context, int type){
		// Each call creates and registers a new client, which replaces the one stored by the
		// previous call.
		api = WXAPIFactory.createWXAPI(context, WX_APPID, true);
		api.registerApp(WX_APPID);

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = CommonUtil.shareUrl(type);
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = CommonUtil.shareTitle(type);
		msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
		msg.description = CommonUtil.shareContent(type);
		req = new SendMessageToWX.Req();
		// The current time in milliseconds gives each request its own transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// 分享到微信会话
		req.scene = 0;
		api.sendReq(req);
	}
}
