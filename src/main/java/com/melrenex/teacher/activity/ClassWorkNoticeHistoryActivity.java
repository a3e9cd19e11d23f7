/*
 * Hosts two history fragments, work and notice, in one container and switches between them from
 * two tabs. initViews creates both fragments but adds only the work one. switchContent hides the
 * visible fragment and either adds the other on first use or shows it again, so a hidden fragment
 * stays attached rather than being recreated. curWorkSeled tracks the active tab, which turns a
 * tap on the current tab into a no-op.
 */
package com.melrenex.teacher.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassWorkNoticeHistoryActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;

    private Fragment workFragment, noticeFragment;
    private FragmentManager mFragmentMan;

    /**
     * True while the work tab is selected, matching the fragment that initData adds first.
     */
    private boolean curWorkSeled = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_history;
    }

    @Override
    public void initViews() {
        tvWork.setActivated(true);

        mFragmentMan = getSupportFragmentManager();
        initData();
    }

    private void initData(){
        workFragment = new FragmentWorkHis();
        noticeFragment = new FragmentNoticeHis();

        tvWork.setActivated(true);

        // Only the work fragment is added here; the notice fragment is added by switchContent the
        // first time its tab is chosen.
        mFragmentMan.beginTransaction().add(R.id.layout_content, workFragment).commit();
    }

    /**
     * from has to be the fragment now on screen; it is hidden, not removed.
     */
    public void switchContent(Fragment from, Fragment to) {

        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!to.isAdded()) { // 先判断是否被add过
            transaction.hide(from).add(R.id.layout_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
    }

    @OnClick({R.id.tv_work, R.id.tv_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_work:
                clickWorkItem(true);
                break;
            case R.id.tv_notice:
                clickWorkItem(false);
                break;
        }
    }

    private void clickWorkItem(boolean selectedWork) {
        if (curWorkSeled != selectedWork) {
            curWorkSeled = selectedWork;
            tvWork.setActivated(curWorkSeled);
            tvNotice.setActivated(!curWorkSeled);
            if(curWorkSeled)
                switchContent(noticeFragment, workFragment);
            else
                switchContent(workFragment, noticeFragment);
        }
    }
}
