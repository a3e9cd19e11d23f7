/*
 * Shows courses in a three-column grid. Each card has the name, class count and thumbnail. The
 * list is supplied through setCourseData and handed to the adapter when initViews runs. Tapping a
 * thumbnail stores that course in CommonData.curCourse and opens CourseDetailActivity with true,
 * which makes it keep the course's own type.
 */
package com.melrenex.teacher.activity;

import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CourseUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CourseTypeFragment extends ZHBaseFragment {
    private RecyclerView courseView;
    private ArrayList<CourseItem>     data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_res_classtype;
    }

    @Override
    public void initViews(View view) {
        courseView = (RecyclerView) view.findViewById(R.id.courseView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        courseView.setLayoutManager(gridLayoutManager);
        // The adapter receives the list data refers to at this moment.
        courseView.setAdapter(new CommonAdapter<CourseItem>(getActivity(), R.layout.view_course_card, data) {
            @Override
            public void convert(ViewHolder holder, final CourseItem courseItem, int position) {
                holder.setText(R.id.video_name, courseItem.courseName);
                holder.setText(R.id.video_cnt, StringUtil.CpStrIntPara(R.string.str_course_video_cnt, courseItem.courseClassCnt));
                holder.setImageBitmap(R.id.video_thumb, BitmapFactory.decodeFile(CourseUtil.getThumbPath(courseItem.courseThumb)));
                holder.getView(R.id.video_thumb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CourseDetailActivity reads its course from CommonData.curCourse, so the
                        // course must be stored before the activity is started.
                        CommonData.curCourse = courseItem;
                        IntentActivityUtil.toActivityBooleanParam(getActivity(), CourseDetailActivity.class, true);
                    }
                });
            }
        });
    }

    /**
     * Must be called before initViews, because assigning a new list afterwards changes only this
     * field and not the list the adapter already holds.
     */
    public void setCourseData(ArrayList<CourseItem> courseData){
        data = courseData;
    }
}
