/*
 * Shows the teacher's home screen. When there are classes, it shows a pager of them with a title
 * and a page indicator; when there are none, it shows a guide for creating one. A side drawer
 * holds the profile and points. Class data comes from the server when a network is present, is
 * cached to a file, and is read back from that file when offline. doGetTeacherClasses feeds
 * classesInfo into showTeacherClassInfo, which then runs initClassLayout or initNoClassLayout.
 * Event-bus subscribers reload classes after binding or unbinding, start or stop the socket
 * service, and finish on logout. Back must be pressed twice within two seconds to leave.
 */
package com.melrenex.teacher.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.VPClassAdapter;
import com.melrenex.teacher.ap.WiFiAdmin;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.TeacherTodayJF;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.ConnectServerSocketService;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.NetworkUtils;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.SendClassJFToServerUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CirclePageIndicatorView;
import com.melrenex.teacher.widget.VpSwipeRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_create_class)TextView tvCreateClass;
    @BindView(R.id.tv_scan_class)TextView tvScanClass;
    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.img_menu)ImageView imgMenu;
    @BindView(R.id.img_scan)ImageView imgScan;
    @BindView(R.id.img_msg)ImageView imgMsg;
    @BindView(R.id.mainpagerecvp)ViewPager mainpagerecvp;
    @BindView(R.id.mainpagevpindicator)CirclePageIndicatorView mainpagevpindicator;

    @BindView(R.id.img_avatar)ImageView imgAvatar;
    @BindView(R.id.tv_name)TextView tvName;
    @BindView(R.id.img_user_sex)ImageView imgUserSex;

    @BindView(R.id.tv_jf_all)TextView tvJifen;
    @BindView(R.id.tv_jf_today)TextView tvJfToday;

    @BindView(R.id.layout_no_class) ScrollView layoutNoClass;
    @BindView(R.id.layout_teacher_class) LinearLayout layoutTeacherClass;
    @BindView(R.id.tv_class_teacher)TextView tvClassTeacher;
    @BindView(R.id.tv_class_student)TextView tvClassStudent;


    @BindView(R.id.tv_create_hint_step1)TextView tvCreateHintStep1;
    @BindView(R.id.tv_create_hint_step2)TextView tvCreateHintStep2;

    @BindView(R.id.layout_content)LinearLayout layoutContent;
    @BindView(R.id.tv_class)TextView tvClass;
    @BindView(R.id.tv_training)TextView tvTraining;
    @BindView(R.id.tv_setting)TextView tvSetting;


    @BindView(R.id.drawer)DrawerLayout drawer;
    @BindView(R.id.navigation_view)LinearLayout navigationView;
    @BindView(R.id.layout_class_student)LinearLayout layoutClassStudent;
    @BindView(R.id.layout_class_teacher)LinearLayout layoutClassTeacher;
    @BindView(R.id.layout_class_start)RelativeLayout layoutClassStart;
    @BindView(R.id.layout_class_work)LinearLayout layoutClassWork;
    @BindView(R.id.layout_class_pics)LinearLayout layoutClassPics;
    @BindView(R.id.layout_class_notice)LinearLayout layoutClassNotice;

    @BindView(R.id.ptr_layout) VpSwipeRefreshLayout ptrLayout;

    /**
     * Index of the class shown in the pager. It is kept across reloads, so a refresh returns to
     * the same class while that index still exists.
     */
    private int pageIdx = 0;
    /**
     * Current class list, replaced whole by each fetch or cache read. It must be non-null before
     * showTeacherClassInfo runs.
     */
    private List<KinderClass> classesInfo;
    private VPClassAdapter mAdapter;

    /**
     * True between a first back press and either the second press or the two-second timeout.
     */
    private boolean bShowExit = false;
    /**
     * Drives the press-back-twice exit: each back press posts message 0, and message 1 is the
     * delayed reset. Example: back at t=0 sets bShowExit and queues message 1 for t=2000; back
     * again at t=1500 flips the flag to false, cancels the reset and finishes. If no second press
     * comes, message 1 at t=2000 clears the flag and the next press starts over.
     */
    private Handler exitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 0:
                    bShowExit = !bShowExit;
                    if(bShowExit){
                        CommonUtil.showToast(R.string.str_exit_again);
                        exitHandler.sendEmptyMessageDelayed(1, 2000);
                    }else{
                        exitHandler.removeMessages(1);
                        // With the handler nulled, onKeyDown finishes directly on any later back
                        // press instead of posting to it.
                        exitHandler = null;
                        finish();
                    }
                    break;
                case 1:
                    bShowExit = false;
                    break;
            }
            return true;
        }
    });

    //生命周期回调函数
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Both layouts stay hidden until showTeacherClassInfo picks the one that fits the loaded
        // list.
        layoutNoClass.setVisibility(View.GONE);
        layoutTeacherClass.setVisibility(View.GONE);

        if (CommonUtil.bHasNetwork()) {//有网络则直接网络请求
            doGetTeacherClasses(true);
        }else{//无网络则获取本地文件信息
            // Reads the JSON cached by an earlier fetch. An empty or missing cache gives an empty
            // list, which leads to the no-class layout.
            String dataClass = FileStoreUtils.getStrFromFile(this, FileStoreUtils.teacherClassFileName());
            if(TextUtils.isEmpty(dataClass))
            {
                classesInfo = new ArrayList<>();
            }else {
                Type listType = new TypeToken<List<KinderClass>>() {}.getType();
                classesInfo = MainApplication.getGson().fromJson(dataClass, listType);
            }
            showTeacherClassInfo();
        }

        //设置当前Wi-Fi网络ID
        setCurNetworkId();

        // Pull-to-refresh refetches without the progress dialog because the swipe indicator
        // already shows activity; each callback path of the fetch turns the indicator off.
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doGetTeacherClasses(false);
            }
        });

        // Shows zero until getTodayJF, called from onResume, replaces it with the server value.
        tvJfToday.setText(StringUtil.CpStrIntPara(R.string.str_teacher_jf,0));
        addClassJFToTeacher();
    }

    /**
     * Fills the drawer header from CommonData.mUserInfo; the avatar is loaded only when a photo
     * path is present and is cropped to a circle.
     */
    private void refreshUserProfile() {
        tvName.setText(CommonData.mUserInfo.name);
        if(!TextUtils.isEmpty(CommonData.mUserInfo.photo)) {
            Glide.with(this).load(CommonUtil.getPhotoUrl(CommonData.mUserInfo.photo)).transform(new GlideCircleTransform(this)).into(imgAvatar);
        }
        // Any sex value other than 1 shows the female icon.
        imgUserSex.setImageResource(CommonData.mUserInfo.sex == 1 ? R.drawable.icon_nav_male : R.drawable.icon_nav_female);
    }

    private void getTodayJF() {
        Call<RspData<TeacherTodayJF>> todayJFCall = RetrofitConfig.createService().getTodayJiFen(CommonData.mUserInfo.token);
        todayJFCall.enqueue(new APICallback<RspData<TeacherTodayJF>>(this) {
            @Override
            public void onSuccess(RspData<TeacherTodayJF> responseData) {
                // Only a successful reply updates the text; onFail and onError leave the current
                // value on screen.
                tvJfToday.setText(StringUtil.CpStrIntPara(R.string.str_teacher_jf,responseData.data.today_incr));
            }

            @Override
            public void onFail(RspData<TeacherTodayJF> responseData) {

            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Runs once per initViews, handing the class points upload to SendClassJFToServerUtil.
     */
    private void addClassJFToTeacher(){
        SendClassJFToServerUtil.sendClassJFToServer();
    }

    /**
     * Records the current Wi-Fi network in shared CommonData fields; with no Wi-Fi the id is set
     * to -1 and the SSID to an empty string.
     */
    private void setCurNetworkId() {
        WifiInfo curWifi = NetworkUtils.getCurWifiInfo(this);
        if(curWifi == null){
            CommonData.WiFi_NetWork_Idx = -1;
            CommonData.WiFi_NetWork_SSID = "";
        }else {
            CommonData.WiFi_NetWork_Idx = curWifi.getNetworkId();
            CommonData.WiFi_NetWork_SSID = curWifi.getSSID();
        }
        CommonUtil.trackLogDebug("CUR WIFI = "+CommonData.WiFi_NetWork_Idx+":"+CommonData.WiFi_NetWork_SSID);
    }

    // 网络请求函数
    private void doGetTeacherClasses(boolean showProgress) {
        // showProgress is true for the first load and for reloads after other screens or events,
        // and false for pull-to-refresh.
        setProgressVisibility(showProgress);
        Call<RspData<List<KinderClass>>> teacherClassesCall = RetrofitConfig.createService().getTeacherClasses(CommonData.mUserInfo.token);
        teacherClassesCall.enqueue(new APICallback<RspData<List<KinderClass>>>(this) {
            @Override
            public void onSuccess(RspData<List<KinderClass>> responseData) {
                ptrLayout.setRefreshing(false);
                classesInfo = responseData.data;
                showTeacherClassInfo();
                //将网络请求信息存到文件中，便于离线情况下使用
                FileStoreUtils.saveObjToFile(MainActivity.this, FileStoreUtils.teacherClassFileName(), responseData.data);
                // The course cleanup runs on a plain background thread so it stays off the main
                // thread; it uses the classesInfo list assigned just above.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CourseUtil.deleteDisconnectClassCourse(classesInfo);
                    }
                }).start();
            }

            @Override
            public void onFail(RspData<List<KinderClass>> responseData) {
                // A 404 code is taken to mean the teacher has no classes, so the list is emptied
                // and the no-class layout shown. Any other failure keeps the previous list and
                // screen unchanged.
                if(responseData.code == 404){
                    classesInfo = new ArrayList<>();
                    showTeacherClassInfo();
                    //若无班级数据，保存到本地文件中
                    FileStoreUtils.saveObjToFile(MainActivity.this, FileStoreUtils.teacherClassFileName(), responseData.data);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CourseUtil.deleteDisconnectClassCourse(classesInfo);
                        }
                    }).start();
                }
                // Placed outside the 404 branch so the swipe indicator stops for every failure
                // code.
                ptrLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                CommonUtil.showToast(R.string.str_error_network);
                ptrLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Picks the layout by list size alone, so classesInfo must not be null here.
     */
    private void showTeacherClassInfo() {
        if(classesInfo.size() == 0){
            layoutNoClass.setVisibility(View.VISIBLE);
            layoutTeacherClass.setVisibility(View.GONE);
            initNoClassLayout();
        }else{
            layoutNoClass.setVisibility(View.GONE);
            layoutTeacherClass.setVisibility(View.VISIBLE);
            initClassLayout();
        }
    }

    private void initNoClassLayout() {
        tvTitle.setText("");

        //1、对话框提示出用户添加班级
        boolean bAddClassHint = SPUtil.getInstance().getValue(SPUtil.CLASS_ADD_HINT, true);
        if(bAddClassHint){
            CommonDlgUtil.showMsgConfirmDlg(this, R.string.str_no_class_hint,true,null);
            SPUtil.getInstance().setValue(SPUtil.CLASS_ADD_HINT, false);
        }

        tvCreateHintStep1.setText(StringUtil.CpStrHtmlColor(R.string.str_create_class_step1));
        tvCreateHintStep2.setText(StringUtil.CpStrHtmlColor(R.string.str_create_class_step2));
        tvClassTeacher.setText(StringUtil.CpStrIntPara(R.string.str_class_teacher_num,0));

        // Hides the progress shown by doGetTeacherClasses; initClassLayout does the same on the
        // other branch.
        setProgressVisibility(false);
    }

    private void initClassLayout() {
        CommonUtil.trackLogDebug("TEACHER CLASS NUM = "+classesInfo.size());
        // The indicator total is reset from the new list on every reload.
        mainpagevpindicator.setTotalPage(classesInfo.size());

        // The list can shrink between fetches. If pageIdx is 3 and only 2 classes remain, it
        // resets to 0, so get(pageIdx) stays in range.
        if(pageIdx >= classesInfo.size()){
            pageIdx = 0;
        }
        tvTitle.setText(classesInfo.get(pageIdx).class_name);

        // A new adapter is built on each reload, so the pager always reflects the current
        // classesInfo.
        mAdapter = new VPClassAdapter(this, classesInfo);
        mainpagerecvp.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mainpagerecvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps pageIdx in step with swipes so a later reload returns to this class.
                pageIdx = i;
                mainpagevpindicator.setCurrentPage(pageIdx);
                tvTitle.setText(classesInfo.get(i).class_name);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Restores the remembered page after the adapter is replaced, so the pager shows that
        // class rather than the first one.
        mainpagevpindicator.setCurrentPage(pageIdx);
        mainpagerecvp.setCurrentItem(pageIdx);
        setProgressVisibility(false);
    }

    @Override
    @OnClick({R.id.tv_create_class, R.id.tv_scan_class, R.id.tv_class, R.id.img_menu, R.id.img_scan, R.id.img_avatar, R.id.tv_jf_all
            , R.id.tv_training, R.id.tv_setting , R.id.layout_class_student, R.id.layout_class_teacher, R.id.layout_class_start
            , R.id.layout_class_work, R.id.layout_class_pics, R.id.layout_class_notice})
    public void onClick(View view) {
        // The network check guards every click, including opening the drawer, so offline only a
        // toast appears.
        boolean bHasNetwork = CommonUtil.bHasNetwork();
        if(!bHasNetwork){
            CommonUtil.showToast(R.string.str_error_no_network);
        }else{
            switch (view.getId()){
                case R.id.tv_create_class:
                    IntentActivityUtil.toActivityForResult(this, CreateClassActivity.class, REQUEST_CREATE_CLASS);
                    break;
                case R.id.tv_scan_class:
                    // Opens the same scan screen as img_scan, but with the TO_JOINT_CLASS int
                    // parameter added.
                    IntentActivityUtil.toActivityForResultIntParam(this, QRScanActivity.class, REQUEST_SCAN_CLASS, IntentActivityUtil.TO_JOINT_CLASS);
                    break;
                case R.id.tv_class:
                    drawer.closeDrawers();
                    IntentActivityUtil.toActivityForResult(this, AddClassActivity.class, REQUEST_CREATE_CLASS);
                    break;
                case R.id.img_menu:
                    drawer.openDrawer(Gravity.LEFT);
                    break;
                case R.id.img_scan:
                    IntentActivityUtil.toActivityForResult(this, QRScanActivity.class, REQUEST_SCAN_CLASS);
                    break;
                case R.id.img_avatar:
                    IntentActivityUtil.toActivity(this, ProfileActivity.class);
                    drawer.closeDrawers();
                    break;
                case R.id.tv_jf_all:
                    drawer.closeDrawers();
                    IntentActivityUtil.toActivity(this, JFActivity.class);
                    break;
                case R.id.tv_training:
                    drawer.closeDrawers();
                    IntentActivityUtil.toTrainInAPPActivity(this, getString(R.string.str_self_training), CommonUtil.getTeacherTrainUrl());
                    break;
                case R.id.tv_setting:
                    drawer.closeDrawers();
                    IntentActivityUtil.toActivity(this, SettingActivity.class);
                    break;
                // These class tiles only show a toast asking the teacher to create a class first.
                case R.id.layout_class_teacher:
                case R.id.layout_class_student:
                case R.id.layout_class_start:
                case R.id.layout_class_work:
                case R.id.layout_class_pics:
                case R.id.layout_class_notice:
                    CommonUtil.showToast(R.string.str_error_create_class_first);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen returning RESULT_OK triggers a class reload whatever the request code; other
        // results go to the base handler.
        if(resultCode== Activity.RESULT_OK) {
            doGetTeacherClasses(true);
        }else{
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    // 接收建立Socket通道事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateSocketEvent(SocketEvents.CreateSocekEvent event){
        Intent socketService = new Intent(this,ConnectServerSocketService.class);
        // The event toggles the socket. When BoxConnection reports it up, the Wi-Fi lock is
        // released and the service stopped; otherwise the lock is taken before the service starts.
        if(BoxConnection.statusSocket){
            WiFiAdmin.releaseWifiLock();//释放Wi-Fi Lock
            stopService(socketService);
        }else {
            WiFiAdmin.acquireWifiLock(this);//获得Wi-Fi Lock
            startService(socketService);
        }
    }

    // 接收重连Socket通道事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectSocketEvent(SocketEvents.ReconnectSocekEvent event){
        Intent socketService = new Intent(this,ConnectServerSocketService.class);
        // Starts the service again without touching the Wi-Fi lock.
        startService(socketService);
    }

    // 接收老师登出成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(Events.LogoutSucEvent event){
        finish();
    }

    // 捕获键盘退出消息
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; other keys fall through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(exitHandler == null)
            {
                finish();
            }else{
                exitHandler.sendEmptyMessage(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 接收Box绑定/解绑班级信息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvBindResultEvent(Events.BindResultEvent event){
        // Only a successful bind result triggers a reload.
        if(event.getResult()) {
            doGetTeacherClasses(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvUnbindResultEvent(Events.ShowUnbindBoxDlgEvent event){
        // Shows a confirmation dialog for the class id carried by the event; the unbind request
        // runs only when the teacher confirms.
        showUnbindClassDlg(event.getUnbindClassId());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvChgClassNameEvent(Events.ClassModifyEvent event){
        // The title comes from CommonData.mCurClass rather than from classesInfo.get(pageIdx).
        tvTitle.setText(CommonData.mCurClass.class_name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoNetworkEvent(Events.NoNetworkEvent event){
        CommonUtil.showToast(R.string.str_error_no_network);
    }

    //解绑班级弹出的对话框
    private void showUnbindClassDlg(final int classId) {
        // Inflated without a parent; CommonUtil.createCustomDlg wraps the view in a dialog.
        View view = getLayoutInflater().inflate(R.layout.dlg_unbind_class, null);
        final Dialog dlg = CommonUtil.createCustomDlg(this, view);

        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        //确认解绑班级
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so the progress indicator
                // shows on the screen itself.
                dlg.dismiss();
                doUnbindAction(classId);
            }
        });

        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    private void doUnbindAction(int classId) {
        setProgressVisibility(true);

        // The unbind request carries the user token and the class id taken from the event.
        Call<RspData> unbindClassCall = RetrofitConfig.createService().unbindBoxToClass(CommonData.mUserInfo.token, classId);
        unbindClassCall.enqueue(new APICallback<RspData>(this) {
            @Override
            public void onSuccess(RspData responseData) {
                CommonUtil.showToast(R.string.str_box_unbind_suc);
                // A successful unbind reloads the class list so the pager drops or updates the
                // unbound class.
                doGetTeacherClasses(true);
                setProgressVisibility(false);
            }

            @Override
            public void onFail(RspData responseData) {
                // A 400 code is handled like success, with the same toast and a class reload.
                // Other failure codes show the server's message.
                if(CommonUtil.getRspCode(responseData) == 400)
                {
                    CommonUtil.showToast(R.string.str_box_unbind_suc);
                    doGetTeacherClasses(true);
                }else {
                    CommonUtil.showToast(responseData.msg);
                }
                setProgressVisibility(false);
            }

            @Override
            public void onError(String error) {
                setProgressVisibility(false);
                CommonUtil.showToast(R.string.str_error_network);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile and today's points are refreshed on every resume, so changes made on other
        // screens appear when returning here.
        refreshUserProfile();
        getTodayJF();
    }

    /**
     * Request code passed to CreateClassActivity and AddClassActivity.
     */
    public static final int REQUEST_CREATE_CLASS = 10;
    /**
     * Request code passed to QRScanActivity; it has the same value as REQUEST_CREATE_CLASS.
     */
    public static final int REQUEST_SCAN_CLASS = 10;
}
