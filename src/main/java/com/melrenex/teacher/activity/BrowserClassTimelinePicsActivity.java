/*
 * Full-screen pager for browsing a list of class timeline pictures, opened at a chosen picture.
 * initViews reads the picture list and a zero-based start index from the launching intent. It
 * builds the title from the one-based position and the total. A page-change listener then keeps
 * the title and the circle indicator in step with the pager.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.photo.HackyViewPager;
import com.melrenex.teacher.photo.ImageViewPagerAdapter;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CirclePageIndicatorView;
import com.melrenex.teacher.widget.CommonTitleLayout;

import java.util.ArrayList;

public class BrowserClassTimelinePicsActivity extends BaseActivity {
    @BindView(R.id.picvp)
    HackyViewPager picvp;
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.vpindicatior)
    CirclePageIndicatorView vpindicatior;

    private int size;
    private ArrayList<String> datas;
    /**
     * One-based position of the opening picture, while the intent carries it zero-based.
     */
    private int idx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_class_pics;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initViews() {
        datas = getIntent().getStringArrayListExtra(IntentActivityUtil.STRINGARRAY_PARAM);
        // The string list extra must be present, since size() is called on it directly.
        size = datas.size();
        // Example: an intent index of 2 gives idx 3, so the title is built from 3 and the list
        // size, and the pager below opens at page 2.
        idx = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME, 0) + 1;
        layoutTitle.setTitle(StringUtil.CpStrInt2Para(R.string.str_browser_class_idx, idx, size));
        vpindicatior.setTotalPage(size);

        picvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position + 1 matches the one-based idx used for the
                // first title.
                layoutTitle.setTitle(StringUtil.CpStrInt2Para(R.string.str_browser_class_idx, position + 1, size));
                vpindicatior.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), getIntent().getStringArrayListExtra(IntentActivityUtil.STRINGARRAY_PARAM));
        picvp.setAdapter(adapter);

        picvp.setCurrentItem(idx - 1);
        vpindicatior.setCurrentPage(idx - 1);
    }
}
