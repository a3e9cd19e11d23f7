/*
 * Splits a course's classes into pager tabs of COURSE_DETAIL_PAGE_CLASS_CNT classes each. Every
 * tab is an ItemFragment given its 1-based from and end class numbers as arguments, and its title
 * is the same range formatted through str_class_range.
 */
package com.melrenex.teacher.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrenex.teacher.R;
import com.melrenex.teacher.activity.ItemFragment;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.StringUtil;

public class CourseTabPageIndicatorAdapter extends FragmentPagerAdapter {
    private CourseItem detailItem;
    public CourseTabPageIndicatorAdapter(FragmentManager fm, CourseItem courseDetailItem) {
        super(fm);
        detailItem = courseDetailItem;
    }

    @Override
    public Fragment getItem(int position) {
        ItemFragment f = new ItemFragment();
        Bundle args = new Bundle();
        args.putInt("from", getFromIdx(position));
        args.putInt("end", getEndIdx(position));
        f.setArguments(args);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return StringUtil.CpStrInt2Para(R.string.str_class_range,
                getFromIdx(position), getEndIdx(position));
    }

    private int getFromIdx(int position) {
        // With a page size of 10, position 0 starts at class 1 and position 2 at class 21.
        return position * CommonData.COURSE_DETAIL_PAGE_CLASS_CNT + 1;
    }

    private int getEndIdx(int position) {
        // The last page ends at the course's class count, so 25 classes give 1–10, 11–20 and
        // 21–25.
        if (position == getCount() - 1) {
            return detailItem.courseClassCnt;
        } else {
            return (position + 1) * CommonData.COURSE_DETAIL_PAGE_CLASS_CNT;
        }
    }

    @Override
    public int getCount() {
        // Rounds up: with a page size of 10, (25 + 9) / 10 = 3 pages, and zero classes give zero
        // pages.
        return (detailItem.courseClassCnt + CommonData.COURSE_DETAIL_PAGE_CLASS_CNT - 1)/CommonData.COURSE_DETAIL_PAGE_CLASS_CNT;
    }
}
