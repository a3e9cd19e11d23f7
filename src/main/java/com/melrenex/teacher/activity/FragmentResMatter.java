/*
 * Shows the material items listed in a JSON file on local storage as a two-column grid of
 * icon-and-name tiles. initViews reads and parses the file, or only shows a toast when the read
 * returns null. Tapping a tile stores the item in CommonData.curCourse and opens
 * CourseDetailActivity with false, where FragmentResCourse passes true for the same screen.
 */
package com.melrenex.teacher.activity;

import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.JsonUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentResMatter extends ZHBaseFragment {

	/**
	 * Parsed as the same CourseItem type as courses, though only courseName and courseThumb are
	 * used here.
	 */
	private ArrayList<CourseItem> matterCourse;

	private RecyclerView courseView;
							
	public int getLayoutId(){
		return R.layout.fragment_res_classtype;
	}

	public void initViews(View rootView){
		String strMatters = JsonUtils.getStrFromFile(CourseUtil.FILE_AP_MATTER_JSON_PATH);
		if (strMatters == null) {
			CommonUtil.showToast(R.string.str_error_note_miss);
		} 
		else {
			matterCourse = MainApplication.getGson()
								.fromJson(strMatters, new TypeToken<List<CourseItem>>(){}.getType());
			
			courseView = (RecyclerView) rootView.findViewById(R.id.courseView);
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
			courseView.setLayoutManager(gridLayoutManager);
		                    
			CommonAdapter adapter = new CommonAdapter<CourseItem>(getActivity(), R.layout.view_matter_item, matterCourse) {
				     
				        @Override
				        public void convert(ViewHolder holder, final CourseItem matterItem, int position) {
				        	holder.setText(R.id.tv_name, matterItem.courseName);
				        	// The icon is decoded from its local thumbnail path on every bind; an
				        	// unreadable file gives null and an empty image.
				        	holder.setImageBitmap(R.id.img_icon, 
				        			BitmapFactory.decodeFile(CourseUtil.getThumbPath(matterItem.courseThumb)));
				       
				            // The whole tile container takes the click, where the course grid
				            // listens only on the thumbnail.
				            holder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {				
								@Override
								public void onClick(View v) {
									CommonData.curCourse = matterItem;
									
									IntentActivityUtil.toActivityBooleanParam(getActivity(), CourseDetailActivity.class, false);
								}
							});
				        }
		    };
		    courseView.setAdapter(adapter);
		}
	}
}
