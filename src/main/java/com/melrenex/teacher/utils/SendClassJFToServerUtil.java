/*
 * Uploads a pending record string kept in SPUtil under ADD_CLASS_JF, using the current user's
 * token. Retrofit's enqueue makes it asynchronous. The stored value is cleared only after
 * CommonUtil.checkRspResult accepts the response, so a failed upload leaves it for a later call.
 */
package com.melrenex.teacher.utils;

import android.text.TextUtils;

import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.RetrofitConfig;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * function: send class jf to server util
 */
public class SendClassJFToServerUtil {
    public static void sendClassJFToServer(){
        String teacherClassHis = SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, "");
        if (!TextUtils.isEmpty(teacherClassHis)){
            Call<RspData> updateJFCall = RetrofitConfig.createService().uploadTeacherClassHis(CommonData.mUserInfo.token, teacherClassHis);
            updateJFCall.enqueue(new Callback<RspData>() {
                @Override
                public void onResponse(Response<RspData> response, Retrofit retrofit) {
                    RspData rsp = response.body();
                    if (CommonUtil.checkRspResult(rsp)){
                        //upload success, clean extra record
                        CommonUtil.trackLogDebug("UPLOAD JF SUCCEED");
                        // Clearing it to an empty string makes the TextUtils.isEmpty check skip
                        // the upload next time.
                        SPUtil.getInstance().setValue(SPUtil.ADD_CLASS_JF, "");
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }
}
