/*
 * Shows a four-page introduction unless the stored SHOW_GUIDE flag, which defaults to true, is
 * already false; in that case it goes straight to the splash screen. A page indicator follows the
 * pager and gives way to a start button on the last page. Skipping or starting clears the flag and
 * opens the login screen, so later launches skip the guide.
 */
package com.melrenex.teacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.VPGuideAdapter;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.SPUtil;
import com.melrenex.teacher.widget.CirclePageIndicatorView;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.vp_ind)
    CirclePageIndicatorView vpInd;
    @BindView(R.id.btn_start_app)
    ImageView btnStartApp;

    private VPGuideAdapter mAdapter;

    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    public void initViews() {
        boolean showGuide = SPUtil.getInstance().getValue(SPUtil.SHOW_GUIDE, true);
        if (!showGuide) {
            IntentActivityUtil.toActivity(this, SplashActivity.class);
            finish();
        } else {
            // The count of 4 here and the last-page index 3 below must both match the number of
            // pages VPGuideAdapter supplies.
            vpInd.setTotalPage(4);
            mAdapter = new VPGuideAdapter(this);
            vpGuide.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    vpInd.setCurrentPage(position);
                    // On the last page, index 3, the indicator is hidden and the start button
                    // shown; any other page reverses this.
                    vpInd.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                    btnStartApp.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpInd.setCurrentPage(0);
        }
    }

    @OnClick({R.id.img_pass, R.id.btn_start_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pass:
            case R.id.btn_start_app:
                // Both buttons share this path. The flag is cleared before the login screen opens,
                // so the next launch skips the guide.
                SPUtil.getInstance().setValue(SPUtil.SHOW_GUIDE, false);
                IntentActivityUtil.toActivity(this, LoginActivity.class);
                finish();
                break;
        }
    }
}
