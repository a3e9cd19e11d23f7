/*
 * Shows a looping drop animation while a CourseSocketRaw thread fetches course data from the box,
 * then reacts to the EventBus results. A successful GetBoxCourseEvent starts a ZipExtractorTask on
 * CourseUtil.BASE_COURSE_AP_PATH that reports back through mHandler. Extraction success opens
 * CurriculumActivity; any failure stops the animation and shows a retry button. isPullingCourse
 * gates leaving: while it is true, the back key and the title back icon do nothing. After a
 * failure, leaving posts a close event, marks the socket down and, one second later, tries to
 * close Wi-Fi before finishing.
 */
package com.melrenex.teacher.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.ap.ConnectAPEvent;
import com.melrenex.teacher.ap.ReconnectManager;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.CourseSocketRaw;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.ZipExtractorTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PullCourseActivity extends BaseActivity {
    @BindView(R.id.img_course)
    ImageView imgCourse;
    @BindView(R.id.btn_retry)
    TextView btnRetry;

    /**
     * Shared by initViews and the retry click; its end listener restarts it, so it keeps cycling
     * until clearAnimation is called.
     */
    private TranslateAnimation courseAni;

    public static final int MSG_RETRACTOR_SUC = 1;
    public static final int MSG_RETRACTOR_FAIL = 0;
    public static final int MSG_QUIT_PULL_COURSE = 2;

    /**
     * Starts true because initViews begins the pull at once. Only failPullCourse sets it false,
     * and a retry sets it true again.
     */
    private boolean isPullingCourse = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pull_course;
    }

    @Override
    public void initViews() {
        // Moves the image straight down by hgt_course_pull_margin pixels over 2000 ms. With
        // fillAfter false, the image jumps back to its start when each pass ends.
        courseAni = new TranslateAnimation(0,
                0, 0, getResources().getDimensionPixelSize(R.dimen.hgt_course_pull_margin));
        courseAni.setDuration(2000);
        courseAni.setFillAfter(false);

        courseAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting from the end callback makes the animation loop until clearAnimation
                // stops it.
                imgCourse.startAnimation(courseAni);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgCourse.startAnimation(courseAni);
        getCourseFromBox();
    }

    /**
     * Each call starts a new CourseSocketRaw thread and returns nothing; onGetCourseFromBox
     * handles the outcome.
     */
    private void getCourseFromBox() {
        CourseSocketRaw socketRaw = new CourseSocketRaw();
        socketRaw.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the looping animation so the end listener no longer restarts it once the activity
        // is gone.
        imgCourse.clearAnimation();
    }

    /**
     * Runs on the main thread. A true result hands the course archive path to a ZipExtractorTask
     * together with mHandler, and its messages decide the next screen. A false result marks the
     * pull as failed at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCourseFromBox(SocketEvents.GetBoxCourseEvent event){
        if(event.getResult()){
            ZipExtractorTask task = new ZipExtractorTask(CourseUtil.BASE_COURSE_AP_PATH,mHandler);
            task.execute();
        }else {
            failPullCourse();
        }
    }

    /**
     * Shared by a failed fetch and a failed extraction. Clearing isPullingCourse makes back
     * navigation work again, and the retry button becomes the way to restart.
     */
    private void failPullCourse(){
        CommonUtil.showToast(R.string.str_err_get_course_from_box);
        isPullingCourse=false;
        imgCourse.clearAnimation();
        btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the extraction outcome from ZipExtractorTask and the delayed MSG_QUIT_PULL_COURSE
     * from closeBoxConnection. It is built without a Looper, so it runs on the looper of the
     * thread that creates the activity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_RETRACTOR_FAIL:// 解压失败
                    failPullCourse();
                    break;
                case MSG_RETRACTOR_SUC:// 解压成功
                    IntentActivityUtil.toActivity(PullCourseActivity.this,CurriculumActivity.class);
                    finish();
                    mHandler = null;
                    break;
                case MSG_QUIT_PULL_COURSE:
                    // CloseWifi's result decides whether to finish here; otherwise finishing is
                    // left to onRecvReconnectEvent.
                    ReconnectManager reconn = new ReconnectManager(PullCourseActivity.this);
                    boolean reconnectSucFlag = reconn.CloseWifi();
                    // Cleared whatever CloseWifi returns, so a later back-key press finishes
                    // directly instead of closing the connection again.
                    BoxConnection.statusConnectedBox = false;
                    if(reconnectSucFlag){
                        finish();
                    }
                break;
            }
            return true;
        }
    });

    /**
     * The back key is always consumed. During a pull it does nothing; after a failure it closes
     * the box connection if one is marked open, otherwise it finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(!isPullingCourse){
                if(BoxConnection.statusConnectedBox){
                    closeBoxConnection();
                }else {
                    finish();
                }
            }
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Unlike the back key, the title back icon calls closeBoxConnection without checking
     * statusConnectedBox.
     */
    @Override
    public void onBackIconPress() {
        if(!isPullingCourse){
            closeBoxConnection();
        }
    }

    /**
     * Shows the reconnect progress dialog, posts CloseMsgEvent, marks the socket down, then queues
     * MSG_QUIT_PULL_COURSE for 1000 ms later.
     */
    private void closeBoxConnection(){
        mProgressDialog.setMessage(getString(R.string.str_progress_reconnect_now));
        setProgressVisibility(true);
        EventBus.getDefault().post(new SocketEvents.CloseMsgEvent());
        BoxConnection.statusSocket = false;
        mHandler.sendEmptyMessageDelayed(MSG_QUIT_PULL_COURSE, 1000);
    }

    /**
     * Hides the progress dialog and finishes whenever a reconnect status event arrives, without
     * looking at its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvReconnectEvent(ConnectAPEvent.ReConnectStatusEvent event){
        setProgressVisibility(false);
        finish();
    }

    /**
     * Restarts the pull. The deletion runs on its own thread and is not awaited, so
     * getCourseFromBox starts the new fetch with no ordering between the two.
     */
    @OnClick(R.id.btn_retry)
    public void onClick() {
        isPullingCourse = true;
        btnRetry.setVisibility(View.GONE);
        imgCourse.startAnimation(courseAni);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads CommonData.mCurClass.box_info.ap_name, so a current class with box info
                // must be set before a retry.
                CourseUtil.delFolder(CourseUtil.BASE_COURSE_AP_FOLDER_PATH + CommonData.mCurClass.box_info.ap_name);
            }
        }).start();

        getCourseFromBox();
    }
}
