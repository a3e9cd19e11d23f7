/*
 * Shows the courses listed in a JSON file on local storage as a three-column grid of cards with
 * name, video count, thumbnail and type icon. initViews reads and parses the file; when the read
 * returns null only a toast is shown and no adapter is set. Tapping a thumbnail stores the course
 * in CommonData.curCourse and opens CourseDetailActivity with true, the screen FragmentResMatter
 * opens with false.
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
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentResCourse extends ZHBaseFragment {

	private RecyclerView courseView;
	private ArrayList<CourseItem> allCourseData;
							
	public int getLayoutId(){
		return R.layout.fragment_res_classtype;
	}

	/**
	 * Indexed directly by CourseItem.type, so types 0 to 4 are valid and 0 and 1 share the main
	 * icon; any other type throws ArrayIndexOutOfBoundsException while the row binds.
	 */
	private int courseTypeIcon[] = {
		R.drawable.icon_course_main_type,
		R.drawable.icon_course_main_type,
		R.drawable.icon_course_micro_type,
		R.drawable.icon_course_supply_type,
		R.drawable.icon_course_ani_type,
	};
	
	public void initViews(View rootView){
		String strCourse = JsonUtils.getStrFromFile(CourseUtil.FILE_AP_COURSE_JSON_PATH);
		// Only null counts as missing; any other string, empty included, goes to Gson.
		if (strCourse == null) {
			CommonUtil.showToast(R.string.str_error_note_miss);
		} 
		else {
			allCourseData = MainApplication.getGson()
								.fromJson(strCourse, new TypeToken<List<CourseItem>>(){}.getType());
			
			courseView = (RecyclerView) rootView.findViewById(R.id.courseView);
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
			courseView.setLayoutManager(gridLayoutManager);
		    
			CommonAdapter adapter = new CommonAdapter<CourseItem>(getActivity(), R.layout.view_course_card, allCourseData) {
		        @Override
		        public void convert(ViewHolder holder, final CourseItem courseItem, int position) {
		            holder.setText(R.id.video_name, courseItem.courseName);
		            holder.setText(R.id.video_cnt, 
		            		StringUtil.CpStrIntPara(R.string.str_course_video_cnt, courseItem.courseClassCnt));
		            
		            RoundedImageView courseThumb = (RoundedImageView) holder.getView(R.id.video_thumb);
		            // Each bind decodes the thumbnail file again at full size; decodeFile returns
		            // null for an unreadable file, which leaves the view without an image.
		            courseThumb.setImageBitmap(BitmapFactory.decodeFile(
                            CourseUtil.getThumbPath(courseItem.courseThumb)));
                                      
		            holder.setImageResource(R.id.img_course_type, courseTypeIcon[courseItem.type]);
		            
		            holder.getView(R.id.video_thumb).setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							// The chosen course reaches the next screen through shared static
							// state, not the intent, so it has to be set before the activity
							// starts.
							CommonData.curCourse = courseItem;
							
							IntentActivityUtil.toActivityBooleanParam(getActivity(), CourseDetailActivity.class, true);
						}
					});
		        }
		    };
		    courseView.setAdapter(adapter);
		}
	}
}
