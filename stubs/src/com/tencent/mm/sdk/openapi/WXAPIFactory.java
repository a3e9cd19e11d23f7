/*
 * Stand-in for the WeChat share SDK (com.tencent.mm.sdk), which no registry serves. There is no
 * WeChat app here, so a share request is logged (tag WXAPI) and not sent, and sendReq answers false.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendMessageToWX.Req) {
                    WXMediaMessage message = ((SendMessageToWX.Req) req).message;
                    String link = message.mediaObject instanceof WXWebpageObject ? ((WXWebpageObject) message.mediaObject).webpageUrl : null;
                    Log.i("WXAPI", "share not sent, no WeChat app: " + link + " | " + message.title + " | " + message.description);
                }
                return false;
            }
        };
    }
}
