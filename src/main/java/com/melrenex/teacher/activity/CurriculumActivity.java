/*
 * Shows one day's lessons in a list under a week calendar, for the course type of the connected
 * access point. Before showing anything, initCurriculumData checks a stored schema version. If the
 * version is not 5, it deletes every DateCourse in Realm and runs CurriculumTask, which reloads
 * curriculum.json, stores the version and then calls showCurriculum. showCurriculum picks the
 * course type, decides from stored MD5 values whether lessons may be listed, and sets the calendar
 * range. A date click rebuilds the list, adding a hint header when the day has header entries.
 * Leaving while a box is connected asks for confirmation, then closes the connection through timed
 * handler steps.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.ap.ConnectAPEvent;
import com.melrenex.teacher.ap.ReconnectManager;
import com.melrenex.teacher.db.DatabaseManager;
import com.melrenex.teacher.pojo.ClassCurriculum;
import com.melrenex.teacher.pojo.CurriculumData;
import com.melrenex.teacher.pojo.DateCourse;
import com.melrenex.teacher.pojo.DateCourseClasslist;
import com.melrenex.teacher.pojo.DateCourseHeader;
import com.melrenex.teacher.pojo.RealmString;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.JsonUtils;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.SendClassJFToServerUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.CurriculumClassImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class CurriculumActivity extends BaseActivity implements View.OnClickListener {
    private CommonTitleLayout layout_title;
    private TextView tv_tocourse, tv_expand, tv_collapse;
    private TextView tv_today_hint, tv_hint, tv_hint_detail, tv_suggest, tv_hint_suggestion;
    private LinearLayout layout_empty_datecourse;
    private WeekCalendar weekCalendar;
    private RecyclerView scheduleView;
    private RelativeLayout layout_hint_title;
    private LinearLayout layout_hint_detail;
    private View layout_hint_detail_sep_line;

    /**
     * Remembers whether the hint details are expanded. It starts true and is reapplied each time a
     * new date rebuilds the header.
     */
    private boolean expandHint = true;
    private boolean curInDB = false;// 判断当前返回列表是否在数据库中,如果不在数据库中，则先从本地获取数据
    /**
     * The day being shown. It is null when no course exists for the clicked date or when the MD5
     * check failed; either way the empty layout is shown.
     */
    private DateCourse dateCourse;
    private CommonAdapter<DateCourseClasslist> mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Set by checkNeedShowCourseList and passed to every date lookup, so date clicks query the
     * type of the connected access point.
     */
    private String courseType;
    /**
     * False when the MD5 stored for the access point differs from the curriculum MD5 of its type.
     * Every date click then shows the empty layout.
     */
    private boolean shouldShowCourseList = true;

    // 每类课程对应的图标
    private int[] arrayClassTypeImg = new int[]{R.drawable.icon_class_main, R.drawable.icon_class_main,
            R.drawable.icon_class_micro, R.drawable.icon_class_assist, R.drawable.icon_class_ani};

    @Override
    public int getLayoutId() {
        return R.layout.activity_curriculum;
    }

    @Override
    public void initViews() {
        CommonData.getScreenSize(this);
        // Runs before the views are looked up. On false, the Realm data is being reloaded and
        // CurriculumTask calls showCurriculum itself. Its onPostExecute runs on the main thread
        // after initViews returns, so weekCalendar is already assigned by then.
        curInDB = initCurriculumData();
        layout_title = (CommonTitleLayout) findViewById(R.id.layout_title);
        tv_tocourse = (TextView) findViewById(R.id.tv_tocourse);
        tv_tocourse.setOnClickListener(this);

        initScheduleData();
        layout_empty_datecourse = (LinearLayout) findViewById(R.id.layout_empty_datecourse);
        weekCalendar = (WeekCalendar) findViewById(R.id.weekCalendar);
        // Each click queries Realm for the date and current courseType, or forces null when the
        // MD5 check failed. It then rebuilds the whole adapter, so dates without data fall through
        // to the empty layout.
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                CommonUtil.trackLogDebug("DATE = " + dateTime);
                if (shouldShowCourseList) {
                    dateCourse = DatabaseManager.getInstance().getCourseAtDate(dateTime, courseType);
                } else {
                    dateCourse = null;
                }
                setDateAdapter();
            }
        });
        // 如果不在数据库中，则不设置日期
        if (curInDB) {
            showCurriculum();
        }

    }

    /**
     * Needs the curriculum already in Realm and SPUtil. courseType and shouldShowCourseList must
     * be fixed before the range is set, because date clicks read them.
     */
    private void showCurriculum() {
        checkNeedShowCourseList();
        weekCalendar.setRangeDate(DatabaseManager.getInstance().getDateTimeFromString(true), DatabaseManager.getInstance().getDateTimeFromString(false));
    }


    /**
     * 检查是否需要显示课表
     */
    private void checkNeedShowCourseList() {
        // 1. 获取连接上AP名获取课表MD5
        String strCourseMD5 = SPUtil.getInstance().getValue(CourseUtil.getConnectedAPName(), "");
        // The first character of the stored MD5 value is the course type; without a stored value
        // it is the connected AP's type. It is also kept globally as CONNECT_BOX_TYPE.
        CommonData.CONNECT_BOX_TYPE = courseType = strCourseMD5.isEmpty() ? CourseUtil.getConnectedAPType() : strCourseMD5.substring(0, 1);
        // 获取当前连接的AP课表版本
        String strCurriculumCourseMD5 = SPUtil.getInstance().getValue(SPUtil.getInstance().getCurriculumType(courseType), "");
        CommonUtil.trackLogDebug("SP CUR VERSION  = " + strCourseMD5 + ": CLASS TYPE VERISON = " + strCurriculumCourseMD5);
        // The list is allowed only when the full stored value equals the MD5 stored under the
        // curriculum key for its type. For example, a stored value starting with X gives
        // courseType X, and the list shows only if X's curriculum MD5 is that exact value.
        shouldShowCourseList = strCourseMD5.equals(strCurriculumCourseMD5);
    }

    /**
     * Expects at least two header entries. Entry 0 fills the hint and its details, and entry 1
     * fills the suggestion pair. Either pair is hidden when its title is blank after trimming.
     */
    private void initHintData() {
        List<DateCourseHeader> hintData = dateCourse.getCurriculumheader();
        String mainClassHint = hintData.get(0).getTitle();
        if (mainClassHint.trim().length() == 0) {
            tv_hint.setVisibility(View.GONE);
            tv_hint_detail.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint_detail.setVisibility(View.VISIBLE);
            tv_hint.setText(mainClassHint);
            tv_hint_detail.setText(conbindListString(hintData.get(0).getContent()));
        }
        String minClassHint = hintData.get(1).getTitle();
        if (minClassHint.trim().length() == 0) {
            tv_suggest.setVisibility(View.GONE);
            tv_hint_suggestion.setVisibility(View.GONE);
        } else {
            tv_suggest.setVisibility(View.VISIBLE);
            tv_hint_suggestion.setVisibility(View.VISIBLE);
            tv_suggest.setText(minClassHint);
            tv_hint_suggestion.setText(conbindListString(hintData.get(1).getContent()));
        }
    }

    /**
     * Joins the sentences with line breaks by prefixing each with a newline and then deleting the
     * first character. For two sentences a and b, the builder holds "\na\nb" and "a\nb" is
     * returned. Null or empty content returns "" before deleteCharAt could run on an empty
     * builder.
     */
    private String conbindListString(List<RealmString> content) {
        if (content == null || content.size() == 0) {
            return "";
        }
        StringBuilder builderStr = new StringBuilder();
        int contentSize = content.size();
        for (int i = 0; i < contentSize; i++) {
            builderStr.append("\n").append(content.get(i).getSentence());
        }
        builderStr.deleteCharAt(0);
        return builderStr.toString();
    }

    private void initScheduleData() {
        scheduleView = (RecyclerView) findViewById(R.id.scheduleView);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        scheduleView.setLayoutManager(listLayoutManager);
    }

    /**
     * Builds a new adapter on every call. The old one is dropped first, so the list never shows a
     * previous day's rows when the new day has no class list.
     */
    private void setDateAdapter() {
        mAdapter = null;
        if (dateCourse != null && dateCourse.getClasslist() != null) {
            layout_empty_datecourse.setVisibility(View.GONE);
            scheduleView.setVisibility(View.VISIBLE);
            mAdapter = new CommonAdapter<DateCourseClasslist>(this, R.layout.view_schedule_card, dateCourse.getClasslist()) {
                @Override
                public void convert(final ViewHolder holder, final DateCourseClasslist classItem, int position) {
                    holder.setText(R.id.tv_course_name, classItem.getClassName());
                    //  课程时长
                    holder.setText(R.id.tv_course_time, StringUtil.CpStrStrPara(R.string.str_class_len, classItem.getClassduration()));
                    // 播放按钮
                    if (BoxConnection.statusConnectedBox) {
                        // The play button is wired only while a box connection is flagged. The
                        // flag is read when the row is bound.
                        holder.getView(R.id.img_play_video).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 上课
                                if (CourseUtil.checkClassNoteExist(classItem.getNotePlace())) {
                                    // Play and notes launch the same detail screen for an existing
                                    // note file. The boolean passed here is true for play and
                                    // false for notes.
                                    IntentActivityUtil.toActivityStr2BooleanIntParam(CurriculumActivity.this, ClassDetailActivity.class,
                                            classItem.getClassName(), classItem.getNotePlace(), true, classItem.getClasstype());
                                }
                            }
                        });
                    } else {
                        holder.getView(R.id.img_play_video).setVisibility(View.GONE);
                    }
                    // 备课
                    if (classItem.getClasstype() == 3) {
                        // Rows with classtype 3 get no notes button.
                        holder.getView(R.id.btn_class_notes).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.btn_class_notes).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_class_notes).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CourseUtil.checkClassNoteExist(classItem.getNotePlace())) {
                                    IntentActivityUtil.toActivityStr2BooleanIntParam(CurriculumActivity.this, ClassDetailActivity.class,
                                            classItem.getClassName(), classItem.getNotePlace(), false, classItem.getClasstype());
                                }
                            }
                        });
                    }
                    // classtype indexes the five-entry icon array directly, so it must lie in 0–4.
                    // Types 0 and 1 share the main-class icon.
                    holder.setImageResource(R.id.img_class_type, arrayClassTypeImg[classItem.getClasstype()]);
                    ((CurriculumClassImageView) holder.getView(R.id.img_thumb_course)).setType(classItem.getClasstype());
                    ((CurriculumClassImageView) holder.getView(R.id.img_thumb_course)).setImageBitmap(
                            BitmapFactory.decodeFile(CourseUtil.getThumbPath(classItem.getClassThumb())));
                }
            };
            List<DateCourseHeader> hintData = dateCourse.getCurriculumheader();
            // Without header entries, the plain adapter is used. Otherwise a wrapper carries the
            // hint view as its header.
            if (hintData.size() == 0) {
                scheduleView.setAdapter(mAdapter);
            } else {
                // The wrapper must exist before initHeaderView runs, because that method adds the
                // header to it.
                mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
                initHeaderView();
                scheduleView.setAdapter(mHeaderAndFooterWrapper);
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }

        } else {
            layout_empty_datecourse.setVisibility(View.VISIBLE);
            scheduleView.setVisibility(View.GONE);
        }
    }


    private void initHeaderView() {
        View hintView = LayoutInflater.from(this).inflate(R.layout.layout_datecourse_hint, null);
        layout_hint_title = (RelativeLayout) hintView.findViewById(R.id.layout_hint_title);
        // The title row's params come from its parent inside the inflated layout, so this cast
        // needs a LinearLayout parent. The width is forced to CommonData.SCREENWDH.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_hint_title.getLayoutParams();
        params.width = CommonData.SCREENWDH;
        layout_hint_title.setLayoutParams(params);
        tv_today_hint = (TextView) hintView.findViewById(R.id.tv_today_hint);
        tv_expand = (TextView) hintView.findViewById(R.id.tv_expand);
        tv_expand.setOnClickListener(this);
        tv_hint = (TextView) hintView.findViewById(R.id.tv_hint);
        tv_hint_detail = (TextView) hintView.findViewById(R.id.tv_hint_detail);
        tv_suggest = (TextView) hintView.findViewById(R.id.tv_suggest);
        tv_hint_suggestion = (TextView) hintView.findViewById(R.id.tv_hint_suggestion);
        tv_collapse = (TextView) hintView.findViewById(R.id.tv_collapse);
        tv_collapse.setOnClickListener(this);
        layout_hint_detail = (LinearLayout) hintView.findViewById(R.id.layout_hint_detail);
        layout_hint_detail_sep_line = hintView.findViewById(R.id.layout_hint_detail_sep_line);
        // The remembered expand state is applied before the texts are filled, so a newly picked
        // date keeps the user's last expand or collapse choice.
        showHintLayoutVisibility(expandHint);
        initHintData();
        mHeaderAndFooterWrapper.addHeaderView(hintView);
    }

    /**
     * Expanded shows the details and hides the expand link; collapsed does the reverse.
     * tv_collapse sits inside the detail section's layout and is not toggled here.
     */
    private void showHintLayoutVisibility(boolean show) {
        expandHint = show;
        tv_expand.setVisibility(show ? View.GONE : View.VISIBLE);
        layout_hint_detail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tocourse:
                IntentActivityUtil.toActivity(this, CourseResActivity.class);
                break;
            case R.id.tv_expand:
                showHintLayoutVisibility(true);
                break;
            case R.id.tv_collapse:
                showHintLayoutVisibility(false);
                break;
        }
    }

    /**
     * 判断建表结构是否变化，变化则重建表
     */

    private boolean initCurriculumData() {
        // Stored version 5 means Realm already holds the current curriculum. Any other value,
        // including the default 0 when nothing is stored, deletes all DateCourse rows
        // synchronously and starts CurriculumTask. In that case it returns false so initViews
        // skips showCurriculum.
        boolean hasTable = false;
        // 检查课表表结构是否更新
        if (SPUtil.getInstance().getValue(SPUtil.CURRICULUM_VERSION, 0) == 5) {
            hasTable = true;
        } else {
            // results is final so the transaction callback can delete it. The Realm is closed only
            // after executeTransaction has finished.
            Realm realm = Realm.getDefaultInstance();
            final RealmResults<DateCourse> results = realm.where(DateCourse.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
            realm.close();
            new CurriculumTask().execute();
        }
        return hasTable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        // Back is always consumed, so the default finish never runs and doCloseAction decides
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doCloseAction();
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }

        return consume;
    }

    /**
     * With a box connected, closing needs confirmation and the timed teardown. Otherwise the
     * screen simply finishes.
     */
    private void doCloseAction() {
        if (BoxConnection.statusConnectedBox) {
            showCloseConnectDlg();
        } else {
            finish();
        }
    }

    @Override
    public void onBackIconPress() {
        doCloseAction();
    }

    /**
     * Created lazily and reset to null by either button, so the next request inflates a fresh
     * dialog. A back-key cancel leaves it set, and the same dialog is shown again.
     */
    private Dialog closeClassDlg = null;// 显示关闭连接对话框

    /**
     * 关闭与盒子的连接
     */
    private void closeBoxConnection() {
        /*退出流程：
          1. 显示退出中...
          2. 发送close-msg给盒子;
          3. 延时关闭socket，再关闭wifi并退出
         */
        mProgressDialog.setMessage(getString(R.string.str_progress_reconnect_now));
        setProgressVisibility(true);
        EventBus.getDefault().post(new SocketEvents.CloseMsgEvent());
        BoxConnection.statusSocket = false;// 直接将socket状态置为关闭状态
        // Timeline: the close message is posted now, the socket-close event after 1000 ms, and
        // Wi-Fi is closed 1000 ms after that.
        exitHandler.sendEmptyMessageDelayed(MSG_SEND_CLOSE_SOCKET, 1000);
    }

    private final int MSG_SEND_CLOSE_SOCKET = 1;
    private final int MSG_RECONNECT_NETWORK = 2;
    /**
     * The handler is built while the activity is created, so it uses the main thread's looper and
     * both delayed steps run on the UI thread.
     */
    private Handler exitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND_CLOSE_SOCKET:
                    EventBus.getDefault().post(new SocketEvents.CloseSocektEvent());
                    // 关闭连接后，延时关闭wifi
                    exitHandler.sendEmptyMessageDelayed(MSG_RECONNECT_NETWORK, 1000);
                    break;
                case MSG_RECONNECT_NETWORK:
                    ReconnectManager reconnectManager = new ReconnectManager(CurriculumActivity.this);
                    // statusConnectedBox is cleared whatever CloseWifi returns, but the screen
                    // finishes here only when it returns true.
                    boolean shouldFinish = reconnectManager.CloseWifi();
                    BoxConnection.statusConnectedBox = false;
                    if (shouldFinish) {
                        finish();
                    }
                    break;
            }
            return true;
        }
    });

    private void showCloseConnectDlg() {
        // Both buttons dismiss the dialog and clear the field. Only confirm goes on to close the
        // box connection.
        if (closeClassDlg == null) {
            View view = getLayoutInflater().inflate(R.layout.dlg_show_close_connect, null);
            closeClassDlg = CommonUtil.createCustomDlg(this, view);
            TextView tv_dis_confirm = (TextView) view.findViewById(R.id.tv_dis_confirm);
            tv_dis_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeClassDlg.dismiss();
                    closeClassDlg = null;
                    closeBoxConnection();
                }
            });

            TextView tv_dis_cancel = (TextView) view.findViewById(R.id.tv_dis_cancel);
            tv_dis_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeClassDlg.dismiss();
                    closeClassDlg = null;
                }
            });

        }
        // This guard keeps repeated back presses from showing an already visible dialog again.
        if (!closeClassDlg.isShowing()) {
            closeClassDlg.setCancelable(true);
            closeClassDlg.show();
            CommonUtil.setDlgParams(this, closeClassDlg);
        }
    }

    /**
     * 接收到重新连接AP的通知，关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvReconnectEvent(ConnectAPEvent.ReConnectStatusEvent event) {
        // Any reconnect status event hides the progress shown by closeBoxConnection and closes the
        // screen. The event's contents are not read.
        setProgressVisibility(false);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCloseMsgEvent(SocketEvents.RecvCloseMsgEvent event) {
        // The peer-closed notice appears only when this activity is the resumed one. The socket
        // flag is reset and a socket close is posted in every case.
        if (MainApplication.getInstance().resumeActivity() == this) {
            CommonDlgUtil.showMsgConfirmDlg(this, R.string.str_peer_socket_close, false, null);
        }
        BoxConnection.statusSocket = false;
        EventBus.getDefault().post(new SocketEvents.CloseSocektEvent());
    }

    /**
     * 异步加载课表信息
     */
    private class CurriculumTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            setProgressVisibility(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Parses the bundled curriculum.json and stores its start and end dates. Each group's
            // MD5 is saved under its type's key, and every DateCourse is tagged with its group's
            // boxClassType before all groups are merged into one list.
            String strCourse = JsonUtils.getStrFromAssets("curriculum.json");
            CurriculumData curriculumData = MainApplication.getGson().fromJson(strCourse, CurriculumData.class);
            SPUtil.getInstance().setValue(SPUtil.CURRICULUM_START, curriculumData.startDate);
            SPUtil.getInstance().setValue(SPUtil.CURRICULUM_END, curriculumData.endDate);
            ArrayList<DateCourse> courseData = new ArrayList<>();
            for (ClassCurriculum item : curriculumData.allcontent) {
                // 存储每类课程的课表MD5
                SPUtil.getInstance().setValue(SPUtil.getInstance().getCurriculumType(item.boxClassType), item.courseMD5);
                for (DateCourse courseItem : item.content) {
                    courseItem.setBoxClassType(item.boxClassType);
                }
                courseData.addAll(item.content);
            }
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyToRealmOrUpdate updates rows that share a primary key, so if two groups hold the
            // same key, the one later in the list is what remains.
            realm.copyToRealmOrUpdate(courseData);
            realm.commitTransaction();
            realm.close();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progresses) {

        }

        @Override
        protected void onPostExecute(Void result) {
            // The version is written only after the data is committed. A load that stops early
            // leaves the old version, and the next start deletes and reloads everything again.
            SPUtil.getInstance().setValue(SPUtil.CURRICULUM_VERSION, 5);
            showCurriculum();
            setProgressVisibility(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each destroy of this screen calls SendClassJFToServerUtil.sendClassJFToServer after the
        // base teardown.
        CommonUtil.trackLogDebug("UPLOAD JF SUCCEED 1");
        SendClassJFToServerUtil.sendClassJFToServer();
    }
}
