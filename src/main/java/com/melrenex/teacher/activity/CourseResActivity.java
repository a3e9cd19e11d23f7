/*
 * Two-tab screen that swaps a course fragment and a matter fragment inside id_content. The
 * activated state of each tab's text view marks which tab is current, and switchContent hides the
 * old fragment and either adds or shows the new one. It also shows a confirm dialog when the peer
 * closes the socket, but only while this screen is resumed.
 */
package com.melrenex.teacher.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.socket.SocketEvents;
import com.melrenex.teacher.utils.CommonDlgUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseResActivity extends BaseActivity
        implements View.OnClickListener {
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_res_course)
    TextView tvResCourse;
    @BindView(R.id.tv_res_matter)
    TextView tvResMatter;
    @BindView(R.id.id_content)
    FrameLayout idContent;

    private Fragment courseFragment;
    private Fragment matterFragment;
    private FragmentManager mFragmentMan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_res;
    }

    @Override
    public void initViews() {
        mFragmentMan = getSupportFragmentManager();

        initData();
    }

    private void initData(){
        // Both fragments are created up front, but only the course fragment is added. The matter
        // fragment is added the first time its tab is chosen.
        courseFragment = new FragmentResCourse();
        matterFragment = new FragmentResMatter();
        tvResCourse.setActivated(true);
        mFragmentMan.beginTransaction().add(R.id.id_content, courseFragment).commit();
    }

    /**
     * from must be the fragment currently shown. to is added on first use and only shown
     * afterwards, so each fragment is created once and kept instead of being rebuilt on every
     * switch.
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.id_content, to)
                    .commit();
        } else {
            transaction.hide(from).show(to)
                    .commit();
        }
    }

    @Override
    @OnClick({R.id.tv_res_course, R.id.tv_res_matter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_res_course:
                // Clicking the tab that is already active does nothing, so no transaction runs.
                if (!tvResCourse.isActivated()) {
                    tvResCourse.setActivated(true);
                    tvResMatter.setActivated(false);
                    switchContent(matterFragment, courseFragment);
                }
                break;
            case R.id.tv_res_matter:
                if (!tvResMatter.isActivated()) {
                    tvResMatter.setActivated(true);
                    tvResCourse.setActivated(false);
                    switchContent(courseFragment, matterFragment);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvCloseMsgEvent(SocketEvents.RecvCloseMsgEvent event){
        // Only the resumed activity shows the dialog, matching the other course screens that
        // handle this event.
        if (MainApplication.getInstance().resumeActivity() == this) {
            CommonDlgUtil.showMsgConfirmDlg(CourseResActivity.this, R.string.str_peer_socket_close, false, null);
        }
    }
}
