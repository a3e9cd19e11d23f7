/*
 * Lists the classes of the course held in CommonData.curCourse, which must be set before this
 * activity starts, as CourseTypeFragment does. Each card shows the class name, an optional
 * duration and a thumbnail. A play button appears only while the box is connected, and a notes
 * button appears when isShowNote is non-empty. Both buttons open ClassDetailActivity with the
 * class name and note, true for play or false for notes, and the course type. Tapping the course
 * name closes the screen, and the content image opens CourseContentActivity.
 */
package com.melrenex.teacher.activity;

import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.ClassItem;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.img_course_content)
    ImageView imgCourseContent;
    @BindView(R.id.courseView)
    RecyclerView courseView;
    private CommonAdapter<ClassItem>     mAdapter;

    private CourseItem courseDetailItem;
    private ArrayList<ClassItem> courseDetailList;

    /**
     * Read from the BOOLEAN_PARAME extra; CourseTypeFragment passes true.
     */
    private boolean resCourseType = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initViews() {
        courseDetailItem = CommonData.curCourse;
        courseDetailList = courseDetailItem.videoDetails;
        resCourseType = getIntent().getBooleanExtra(IntentActivityUtil.BOOLEAN_PARAME, false);
        // courseDetailItem is the same object as CommonData.curCourse, so forcing type to 5 also
        // changes the shared course for later screens. The type is forwarded to
        // ClassDetailActivity from both card buttons.
        if (!resCourseType)
            courseDetailItem.type = 5;
        // The content image is hidden when there is no description, so its click handler is only
        // reachable when courseDesc has text.
        imgCourseContent.setVisibility(TextUtils.isEmpty(courseDetailItem.courseDesc) ? View.GONE : View.VISIBLE);

        setupData();
    }

    private void setupData(){
        tvCourseName.setText(courseDetailItem.courseName);
        LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseView.setLayoutManager(listLayoutManager);
        mAdapter = new CommonAdapter<ClassItem>(this, R.layout.view_schedule_card, courseDetailList) {
            @Override
            public void convert(ViewHolder holder, final ClassItem classItem, int position){
                holder.setText(R.id.tv_course_name, classItem.className);
                // An empty duration hides the time view. Otherwise it is shown through the
                // str_class_len format.
                if (TextUtils.isEmpty(classItem.videoTime)) {
                    holder.getView(R.id.tv_course_time).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_course_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_course_time, StringUtil.CpStrStrPara(R.string.str_class_len, classItem.videoTime));
                }
                // The thumbnail is decoded from its file each time a row is bound.
                holder.setImageBitmap(R.id.img_thumb_course, BitmapFactory.decodeFile(CourseUtil.getThumbPath(classItem.classThumb)));

                // The connected flag is read when a row is bound, so rows already on screen keep
                // their play-button state until they are bound again.
                if (BoxConnection.statusConnectedBox) {
                    holder.getView(R.id.img_play_video).setVisibility(View.VISIBLE);
                    holder.getView(R.id.img_play_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Navigation happens only if the class note exists; otherwise the tap
                            // does nothing.
                            if (CourseUtil.checkClassNoteExist(classItem.classNote)) {
                                IntentActivityUtil.toActivityStr2BooleanIntParam(CourseDetailActivity.this, ClassDetailActivity.class, classItem.className, classItem.classNote, true, courseDetailItem.type);
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.img_play_video).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(classItem.isShowNote)) {
                    // INVISIBLE rather than GONE keeps the button's space, so card layouts stay
                    // aligned whether or not notes are offered.
                    holder.getView(R.id.btn_class_notes).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.btn_class_notes).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_class_notes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CourseUtil.checkClassNoteExist(classItem.classNote)) {
                                IntentActivityUtil.toActivityStr2BooleanIntParam(CourseDetailActivity.this, ClassDetailActivity.class, classItem.className, classItem.classNote, false, courseDetailItem.type);
                            }
                        }
                    });
                }
            }
        };
        courseView.setAdapter(mAdapter);
    }

    @Override
    @OnClick({R.id.tv_course_name, R.id.img_course_content})
    public void onClick(View view) {
        switch (view.getId()){
            // The course name doubles as a back control.
            case R.id.tv_course_name:
                finish();
                break;
            case R.id.img_course_content:
                // Opens the content screen with the course name and courseDesc, and only if that
                // course note exists.
                if (CourseUtil.checkCourseNoteExist(courseDetailItem.courseDesc)) {
                    IntentActivityUtil.toActivityStr2Param(CourseDetailActivity.this, CourseContentActivity.class, courseDetailItem.courseName, courseDetailItem.courseDesc);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCloseMsgEvent(SocketEvents.RecvCloseMsgEvent event){
        // This is the same foreground check the other course screens use, so only the resumed
        // screen shows the close dialog.
        if (MainApplication.getInstance().resumeActivity() == this) {
            CommonDlgUtil.showMsgConfirmDlg(CourseDetailActivity.this, R.string.str_peer_socket_close, false, null);
        }
    }
}
