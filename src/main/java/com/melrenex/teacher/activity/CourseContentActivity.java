/*
 * Shows a course's description text. The title comes from the STRING_PARAM extra, and the
 * STRING_PARAM2 extra is a note name that CourseUtil.getCourseNote resolves to a file, whose text
 * JsonUtils.getStrFromFile reads into the view. It also reacts to the peer closing the socket with
 * a confirm dialog.
 */
package com.melrenex.teacher.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.JsonUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseContentActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_content;
    }

    @Override
    public void initViews() {
        String courseName = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM);
        layoutTitle.setTitle(courseName);
        String jsonName = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM2);
        String strCourse = JsonUtils.getStrFromFile(CourseUtil.getCourseNote(jsonName));
        tvCourseDesc.setText(strCourse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCloseMsgEvent(SocketEvents.RecvCloseMsgEvent event){
        // Several activities handle this same close event, so only the activity that is currently
        // resumed shows the dialog, and the user sees just one.
        if (MainApplication.getInstance().resumeActivity() == this) {
            CommonDlgUtil.showMsgConfirmDlg(CourseContentActivity.this, R.string.str_peer_socket_close, false, null);
        }
    }
}
