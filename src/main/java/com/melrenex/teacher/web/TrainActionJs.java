/*
 * Bridge object exposed to a WebView's JavaScript so the training page can ask the teacher to
 * confirm watching a video. showDlgToWatchVideo stores the video name and shows a dialog, and
 * confirming it calls checkTeacherJiFen, which fetches the teacher's JiFen balance from the
 * server. A balance below 30 leads to showGetJFDlg; otherwise the page's playvideo function runs
 * with the user token and a training event is logged. Cancelling either dialog moves the WebView
 * back, and playVideoName carries the name from the bridge call to the later callback.
 */
package com.melrenex.teacher.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.activity.JFRuleActivity;
import com.melrenex.teacher.listener.DlgActionListener;
import com.melrenex.teacher.pojo.RspJFData;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TrainActionJs {
    private Activity curActivity;
    /**
     * Written by showDlgToWatchVideo and read when the video starts, for the analytics event.
     */
    private String playVideoName;
    private WebView webView;

    public TrainActionJs(Activity act, WebView wv) {
        curActivity = act;
        webView = wv;
    }

    /**
     * JavaScript calls land here on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void showDlgToWatchVideo(String videoName) {
        // The argument must contain '='; only the text between the first and second '=' is kept,
        // so "name=Lesson1" gives "Lesson1".
        playVideoName = videoName.split("=")[1];
        CommonDlgUtil.showMsgCancelConfirmDlg(curActivity, R.string.str_watch_video_hint, R.string.str_watch_video_goon,
                new DlgActionListener() {
                    @Override
                    public void confirmBtnClick() {
                        checkTeacherJiFen();
                    }

                    @Override
                    public void cancelBtnClick() {
                        webView.goBack();
                    }
                }
        );
    }

    private void checkTeacherJiFen() {
        // The request is queued from the UI thread; enqueue then delivers the callbacks
        // asynchronously.
        curActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Call<RspJFData> jfCall = RetrofitConfig.createService().getTeacherJiFen(
                        CommonData.mUserInfo.token);

                jfCall.enqueue(new Callback<RspJFData>() {
                    @Override
                    public void onResponse(Response<RspJFData> response, Retrofit retrofit) {
                        // Only code 200 counts as success; any other code or HTTP status shows the
                        // network error toast.
                        if (response.body() != null && response.body().code == 200) {
                            // 30 is the threshold: a balance of 29 shows the earn-points dialog,
                            // while 30 or more plays the video.
                            if (response.body().data < 30) {
                                showGetJFDlg();
                            } else {
                                // WebView.loadUrl must run on the UI thread, so the call is posted
                                // there.
                                curActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs the page's own playvideo function, passing the
                                        // token as a quoted string.
                                        webView.loadUrl("javascript:playvideo('" + CommonData.mUserInfo.token + "')");
                                        UMengEventAnalyticsUtils.TeacherTrainEvent(curActivity, playVideoName);
                                    }
                                });
                            }
                        } else {
                            CommonUtil.showToast(R.string.str_error_network);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport failures show the same toast as a bad response.
                        CommonUtil.showToast(R.string.str_error_network);
                    }
                });
            }
        });
    }

    private void showGetJFDlg() {
        CommonDlgUtil.showMsgCancelConfirmDlg(curActivity, R.string.str_watch_video_jf_no_enough, R.string.str_watch_video_jf_get,
                new DlgActionListener() {
                    @Override
                    public void confirmBtnClick() {
                        // Sends the teacher to the points-rules screen and closes the current
                        // activity.
                        IntentActivityUtil.toActivity(curActivity, JFRuleActivity.class);
                        curActivity.finish();
                    }

                    @Override
                    public void cancelBtnClick() {
                        webView.goBack();
                    }
                });
    }
}
