/*
 * Shows a class's teaching notes from a local JSON file and, when opened with video control,
 * drives video playback on a connected box through socket messages. initViews reads the class
 * name, note location, video-control flag and class type from the intent, fills up to five note
 * sections and wires the seek bar. onResume then sets the titles and enables the buttons according
 * to the box connection state. Button clicks, volume keys and back send protocol strings to the
 * box, while EventBus handlers on the main thread take progress, close and points events from it.
 * Play time is reported in onDestroy once a video list has been sent.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.JFPopDismissListener;
import com.melrenex.teacher.pojo.ClassNoteDetail;
import com.melrenex.teacher.pojo.TeacherClassItem;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.socket.SocketProtocol;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.JsonUtils;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.CommonNotePartLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class ClassDetailActivity extends JFBaseActivity implements View.OnClickListener, JFPopDismissListener {
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.layout_note1)
    CommonNotePartLayout layoutNote1;
    @BindView(R.id.layout_note2)
    CommonNotePartLayout layoutNote2;
    @BindView(R.id.layout_note3)
    CommonNotePartLayout layoutNote3;
    @BindView(R.id.layout_note4)
    CommonNotePartLayout layoutNote4;
    @BindView(R.id.layout_note5)
    CommonNotePartLayout layoutNote5;
    @BindView(R.id.tv_class_note_idx)
    TextView tvClassNoteIdx;
    @BindView(R.id.img_note)
    ImageView imgNote;
    @BindView(R.id.layout_note_content)
    LinearLayout layoutNoteContent;
    @BindView(R.id.img_status_icon)
    ImageView imgStatusIcon;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.img_video_pre)
    ImageView imgVideoPre;
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.img_video_next)
    ImageView imgVideoNext;
    @BindView(R.id.img_video_dim)
    ImageView imgVideoDim;
    @BindView(R.id.layout_controller)
    LinearLayout layoutController;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.seekbar_video)
    SeekBar seekbarVideo;
    @BindView(R.id.tv_video_play_time)
    TextView tvVideoPlayTime;
    @BindView(R.id.tv_video_total_time)
    TextView tvVideoTotalTime;
    @BindView(R.id.layout_video_controller)
    RelativeLayout layoutVideoController;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.view_sep)
    View viewSep;


    private String strClassName;
    private String strClassNotePlace;
    private boolean showVideoControll;
    private List<String> videoPathList;


    /**
     * The five note section views in display order; setNoteContent fills them by index, so notes
     * past the fifth are not shown.
     */
    private int[] layoutNoteIds = {R.id.layout_note1, R.id.layout_note2, R.id.layout_note3, R.id.layout_note4, R.id.layout_note5};
    private boolean videoPlaying = false;

    /**
     * Overwritten in initViews from the intent, with 0 when the extra is absent, and passed to the
     * analytics event in onDestroy.
     */
    private int classType = 1;

    /**
     * Shared scratch buffer for conbindListString, cleared on each call; its text is copied out
     * with toString before being returned.
     */
    private StringBuilder builderStr = new StringBuilder();

    @Override
    protected ViewGroup getParentViewContainer() {
        return parentLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initViews() {
        strClassName = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM);
        //本地文件存放地点
        strClassNotePlace = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM2);
        showVideoControll = getIntent().getBooleanExtra(IntentActivityUtil.BOOLEAN_PARAME, false);
        classType = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME, 0);

        //连接设备才可以播放视频
        if (!BoxConnection.statusConnectedBox && showVideoControll) {
            // This only prompts; the screen still loads when the box is not connected.
            showConnectDlg();
        }

        seekbarVideo = (SeekBar) findViewById(R.id.seekbar_video);

        seekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //监听拖动结束事件,设置视频播放位置
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Example: releasing the bar at progress 42 sends the progress prefix, then "::",
                // then 42.
                String strProgress = SocketProtocol.STATUS_CLASS_VIDEO_PROGRESS + "::" + seekBar.getProgress();
                SocketEvents.sendMsgToBox(strProgress);
            }
        });


        // May call finish when the note file cannot be read or parsed, and initViews still
        // continues with the steps below afterwards.
        setNoteContent();
        layoutController.setVisibility(showVideoControll ? View.VISIBLE : View.GONE);

        //显示积分设置
        if (showVideoControll) {
            // Message 0 goes to jfHandler after 300000 ms, which is five minutes;
            // onRecvJiFenMsgEvent sends the same message at once.
            jfHandler.sendEmptyMessageDelayed(0, 300000);
        }

    }

    private void setNoteContent() {
        // Reads the note JSON for strClassNotePlace and parses it with the app's shared Gson. When
        // the text or the parsed object is null, a toast is shown and the screen closes.
        String strNote = JsonUtils.getStrFromFile(CourseUtil.getClassNote(strClassNotePlace));
        ClassNoteDetail noteDetail = MainApplication.getGson().fromJson(strNote, ClassNoteDetail.class);
        if (strNote == null || noteDetail == null) {
            CommonUtil.showToast(R.string.str_error_no_note);
            finish();
            return;
        }
        videoPathList = noteDetail.getLinkedvideo();

        tvClassNoteIdx.setText(noteDetail.getNotetitle());
        List<ClassNoteDetail.NoteContent> notecontentBeen = noteDetail.getNotecontent();

        // Caps the filled sections at the number of layouts. For example, 7 notes give size 5 and
        // 2 notes give size 2, and the remaining layouts are hidden in the loop.
        int size = Math.min(notecontentBeen.size(), layoutNoteIds.length);

        int cntIdx = 0;
        for (int i = 0; i < layoutNoteIds.length; i++) {
            CommonNotePartLayout layout = (CommonNotePartLayout) findViewById(layoutNoteIds[i]);
            if (i >= size) {
                layout.setVisibility(View.GONE);
                continue;
            }
            //当前
            ClassNoteDetail.NoteContent note = notecontentBeen.get(i);

            // Notes with an empty phase title are hidden and skipped without advancing cntIdx.
            if (TextUtils.isEmpty(note.getPhasetitle())) {
                layout.setVisibility(View.GONE);
                continue;
            }

            // cntIdx counts only shown sections, so the activated look alternates among visible
            // ones. For titles A, empty, B, section A is activated and B is not.
            layout.setActivated(cntIdx % 2 == 0);
            cntIdx++;

            layout.setTitle(note.getPhasetitle());
            layout.setContent(conbindListString(note.getPhasecontent()));


            List<ClassNoteDetail.SectionContent> sectionContents = note.getSectioncontent();

            // Each section's lines are joined into one string, kept in section order.
            if (sectionContents != null && sectionContents.size() > 0) {
                ArrayList<String> sectionArrStrs = new ArrayList<>();
                int sectionSize = sectionContents.size();
                for (int j = 0; j < sectionSize; j++) {
                    sectionArrStrs.add(conbindListString(sectionContents.get(j).getSection()));
                }
                layout.setArraySection(sectionArrStrs);
            }
        }
    }


    /**
     * Joins lines with newlines: each line is appended after a newline and the first newline is
     * then deleted, so lines a and b give a, newline, b. A null or empty list gives an empty
     * string.
     */
    private String conbindListString(List<String> content) {
        if (content == null || content.size() == 0)
            return "";
        builderStr.delete(0, builderStr.toString().length());
        int contentSize = content.size();
        for (int i = 0; i < contentSize; i++) {
            builderStr.append("\n").append(content.get(i));
        }
        builderStr.deleteCharAt(0);
        return builderStr.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the buttons follow the box connection state each time the
        // screen comes back.
        setViewData();
    }

    @Override
    public int getShowJF() {
        return 20;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the box only with video control. super still runs for them, so each
        // also gets its default handling. Back is handled here alone, so the default back handling
        // neither finishes the screen past the popup nor sends the close message again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (showVideoControll)
                EventBus.getDefault().post(new SocketEvents.SendMsgEvent(SocketProtocol.CONTROL_VOLUMN_DOWN));
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (showVideoControll)
                EventBus.getDefault().post(new SocketEvents.SendMsgEvent(SocketProtocol.CONTROL_VOLUMN_UP));
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setViewData() {
        // This runs after setNoteContent, so the class name replaces the note title set there.
        tvClassNoteIdx.setText(strClassName);
        tvCourseName.setText(strClassName);

        imgVideoPlay.setEnabled(BoxConnection.statusConnectedBox);
        imgVideoPre.setEnabled(BoxConnection.statusConnectedBox);
        imgVideoNext.setEnabled(BoxConnection.statusConnectedBox);
        imgVideoDim.setEnabled(BoxConnection.statusConnectedBox);


        // Stays disabled until the box reports progress; onVideoProgressChgEvent enables it.
        seekbarVideo.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backAction();
    }

    private  void backAction(){
        // When isJFPopNotShowing returns false, nothing happens here. Otherwise the close message
        // is sent only in video-control mode and the screen finishes.
        if (isJFPopNotShowing()) {
            if (showVideoControll) {
                //发送关闭 socket消息
                SocketEvents.sendMsgToBox(SocketProtocol.STATUS_CLASS_CLOSE);
            }
            finish();
        }
    }

    @Override
    @OnClick({R.id.tv_course_name, R.id.img_status_icon, R.id.img_video_play, R.id.img_video_pre, R.id.img_video_next, R.id.img_video_dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_name:
                // Unlike backAction, this sends the close message whether or not video control is
                // on, and it ignores the popup state.
                SocketEvents.sendMsgToBox(SocketProtocol.STATUS_CLASS_CLOSE);
                finish();
                break;
            case R.id.img_status_icon:
                //未连接设备时跳转扫码连接
                if (!BoxConnection.statusConnectedBox) {
                    IntentActivityUtil.toActivity(this, QRScanActivity.class);
                }
                break;
            case R.id.img_video_play: //播放 暂停视频
                // The first press with the box connected sends the whole video list and marks
                // playback as started. bHasShow then routes every later press to the play/pause
                // toggle.
                if (BoxConnection.statusConnectedBox && !bHasShow) {//已连接设备且首次播放的情况
                    bHasShow = true;
                    putVideoToBox();
                    videoPlaying = true;
                } else { //已上传视频，执行播放，暂停
                    videoPlaying = !videoPlaying;
                    SocketEvents.sendMsgToBox(videoPlaying ? SocketProtocol.STATUS_CLASS_PLAY : SocketProtocol.STATUS_CLASS_PAUSE);
                }
                // The icon shows the action the next press will take: pause while playing, play
                // while paused.
                imgVideoPlay.setImageResource(videoPlaying ? R.drawable.icon_pause : R.drawable.icon_play);
                break;
            case R.id.img_video_pre:
                // Skipping to another video counts as playing, so the play button switches to its
                // pause icon.
                videoPlaying = true;
                imgVideoPlay.setImageResource(R.drawable.icon_pause);
                SocketEvents.sendMsgToBox(SocketProtocol.STATUS_CLASS_PRE_VIDEO);
                break;
            case R.id.img_video_next:
                videoPlaying = true;
                imgVideoPlay.setImageResource(R.drawable.icon_pause);
                SocketEvents.sendMsgToBox(SocketProtocol.STATUS_CLASS_NEXT_VIDEO);
                break;
            case R.id.img_video_dim:
                SocketEvents.sendMsgToBox(SocketProtocol.STATUS_CLASS_DIM_SCREEN);
                // Flipped after the message is sent, and the icon is picked from the new value.
                dimPage = !dimPage;
                imgVideoDim.setImageResource(dimPage ? R.drawable.icon_show_light : R.drawable.icon_dim_light);
                break;
        }
    }

    /**
     * True after an odd number of dim presses; only the dim button reads it.
     */
    boolean dimPage = false;

    //将视频列表发送给设备
    private void putVideoToBox() {
        // With no linked videos nothing is sent, though onClick still marks playback as started.
        if (videoPathList != null && videoPathList.size() > 0) {
            //发送 视频
            StringBuilder videoBuidler = new StringBuilder();
            // Message layout is the start-play prefix, SPLIT_STR, then the paths joined by
            // VIDEO_SPLIT_STR. The trailing separator is cut off below, so paths p1 and p2 give
            // prefix, SPLIT_STR, p1, VIDEO_SPLIT_STR, p2.
            videoBuidler.append(SocketProtocol.STATUS_CLASS_START_PLAY).append(SocketProtocol.SPLIT_STR);
            for (String videoInfo : videoPathList) {
                videoBuidler.append(videoInfo).append(SocketProtocol.VIDEO_SPLIT_STR);
            }
            int len = videoBuidler.length();
            videoBuidler.delete(len - SocketProtocol.VIDEO_SPLIT_STR.length(), len);
            SocketEvents.sendMsgToBox(videoBuidler.toString());
        }
    }


    private void showConnectDlg() {
        // Dialog offering to connect. The close icon only dismisses it, while the connect text
        // dismisses it and opens QRScanActivity.
        View view = getLayoutInflater().inflate(R.layout.dlg_show_connect_box, null);

        final Dialog dlg = CommonUtil.createCustomDlg(this, view);

        ImageView img_dismiss_dlg = (ImageView) view.findViewById(R.id.img_dismiss_dlg);
        img_dismiss_dlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        TextView tv_conn_box = (TextView) view.findViewById(R.id.tv_conn_box);
        tv_conn_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                IntentActivityUtil.toActivity(ClassDetailActivity.this, QRScanActivity.class);
            }
        });

        dlg.setCancelable(true);
        dlg.show();
        CommonUtil.setDlgParams(this, dlg);
    }

    /**
     * Set once the video list has been sent. It decides whether play presses take the toggle path
     * and whether onDestroy reports play time.
     */
    private boolean bHasShow = false;

    /**
     * Set in onCreate, while finishTimeMills is set in onDestroy; only their difference is used.
     */
    long startTimeMills;
    long finishTimeMills;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoProgressChgEvent(SocketEvents.RecvVideoProgressMsgEvent event) {
        // Progress from the box is what enables the seek bar, and a drag then sends a new position
        // back.
        seekbarVideo.setEnabled(true);
        seekbarVideo.setProgress(event.getVideoProgress());

        tvVideoPlayTime.setText(event.getVideoCurPlayTime());
        tvVideoTotalTime.setText(event.getVideoTotalTime());
    }

    //接收到设备发送过来的关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCloseMsgEvent(SocketEvents.RecvCloseMsgEvent event) {
        // Only the resumed activity shows the dialog, so this screen does not pop it while another
        // screen is in front.
        if (MainApplication.getInstance().resumeActivity() == ClassDetailActivity.this) {
            //弹出提示框
            CommonDlgUtil.showMsgConfirmDlg(ClassDetailActivity.this, R.string.str_peer_socket_close, false, null);
        }
    }

    //接收服务器积分事件，显示积分气泡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvJiFenMsgEvent(SocketEvents.RecvPlayDoneClassActivity event) {

        if (MainApplication.getInstance().resumeActivity() == ClassDetailActivity.this) {
            // The flag is global and is set before showing, so the popup and the record are added
            // only once while the flag stays true, even across screens.
            if (!CommonData.hasShowJiFenPop) {
                CommonData.hasShowJiFenPop = true;

                jfHandler.sendEmptyMessage(0);

                addNewJFRecord();
            }
        }
    }

    private void addNewJFRecord() {
        // The stored value is a JSON list of TeacherClassItem. An empty string starts a new list;
        // the new entry is appended and the whole list is written back.
        String recordStr = SPUtil.getInstance().getValue(SPUtil.ADD_CLASS_JF, "");

        TeacherClassItem item = new TeacherClassItem();
        // Today's date as yyyy/MM/dd, stored with the class id of CommonData.mCurClass, which must
        // already be set.
        item.date = new DateTime().toString("yyyy/MM/dd");
        item.classid = CommonData.mCurClass.class_id;

        ArrayList<TeacherClassItem> recordHis = new ArrayList<>();
        if (!TextUtils.isEmpty(recordStr))
            recordHis = MainApplication.getGson().fromJson(recordStr, new TypeToken<List<TeacherClassItem>>() {
            }.getType());

        recordHis.add(item);
        SPUtil.getInstance().setValue(SPUtil.ADD_CLASS_JF, MainApplication.getGson().toJson(recordHis));
    }

    @Override
    public void onJFPopDismiss() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimeMills = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Play time is reported only when a video list was sent to the box.
        if(bHasShow)
        {
            finishTimeMills = System.currentTimeMillis();
            // Rounds up to whole minutes: 61 s gives (61 + 59) / 60 = 2, 60 s gives 1, and under 1
            // s gives 0.
            long duration = ((finishTimeMills - startTimeMills) / 1000l + 59 )/ 60l;//以分钟为单位
            UMengEventAnalyticsUtils.TeacherClassEvent(this,strClassName,duration,classType);
        }
    }
}
