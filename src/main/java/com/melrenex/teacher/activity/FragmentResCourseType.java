/*
 * Builds a tabbed pager of course categories from the bundled asset course1.json. Each parsed
 * entry gets its own CourseTypeFragment holding that entry's course list, plus a tab titled from
 * arrays_course_type by the entry's type. The fragments and the full title array go to
 * CourseFragmentAdapter, and setupWithViewPager then links tabs and pages.
 */
package com.melrenex.teacher.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CourseFragmentAdapter;
import com.melrenex.teacher.pojo.SingleCourseItem;
import com.melrenex.teacher.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentResCourseType extends ZHBaseFragment {

	/**
	 * Holds only the last fragment made in the loop; every fragment is kept in list_fragment.
	 */
	private CourseTypeFragment courseTypeFragment;
	private ArrayList<SingleCourseItem> allCourseData;		
		
	private TabLayout tab_fragment_title;
    private ViewPager vp_fragment_pager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> list_fragment;

	public int getLayoutId(){
		return R.layout.fragment_res_course;
	}

	public void initViews(View rootView){
		tab_fragment_title = (TabLayout) rootView.findViewById(R.id.tab_fragment_title);
        vp_fragment_pager = (ViewPager) rootView.findViewById(R.id.vp_fragment_pager);
		
		String strCourse = JsonUtils.getStrFromAssets("course1.json");
		allCourseData = MainApplication.getGson()
						.fromJson(strCourse, new TypeToken<List<SingleCourseItem>>(){}.getType());
				        
        list_fragment = new ArrayList<Fragment>();
        
        String[] tabTitles = getResources().getStringArray(R.array.arrays_course_type);
        
        tab_fragment_title.setTabMode(TabLayout.MODE_FIXED);
        for(SingleCourseItem item : allCourseData){			
        	courseTypeFragment = new CourseTypeFragment();
        	courseTypeFragment.setCourseData(item.course);
        	list_fragment.add(courseTypeFragment);
        	
		    // The entry's type indexes the title array directly, so it must be below the array's
		    // length.
		    tab_fragment_title.addTab(tab_fragment_title.newTab().setText(tabTitles[item.type]));
        }       	        
        // The adapter gets every title in the array, not only those of parsed types;
        // setupWithViewPager then rebuilds the tabs from the adapter, replacing the ones added in
        // the loop.
        mAdapter = new CourseFragmentAdapter(getActivity().getSupportFragmentManager(),
				list_fragment, tabTitles);
		vp_fragment_pager.setAdapter(mAdapter);
		//将ViewPager和TabLayout绑定
		tab_fragment_title.setupWithViewPager(vp_fragment_pager);		
	}
}
