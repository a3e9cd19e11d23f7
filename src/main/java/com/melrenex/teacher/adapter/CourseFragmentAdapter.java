/*
 * Pager adapter whose pages are the given fragments and whose tab titles come from the title
 * array.
 */
package com.melrenex.teacher.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per course-type fragment, titled from the course-type names.
 */
public class CourseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public CourseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the title array.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by modulo, so with fewer titles than fragments they repeat: with 3 titles,
        // page 4 shows titles[1]. An empty array makes this throw ArithmeticException.
        return titles[position % titles.length];
    }
}
