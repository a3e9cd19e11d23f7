/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. There is no QQ app
 * here, so a share is logged (tag Tencent) and ends at once with an error to its listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i("Tencent", "share not sent, no QQ app: " + params.getString("targetUrl") + " | "
                + params.getString("title") + " | " + params.getString("summary"));
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }
}
