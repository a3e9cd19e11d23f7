/*
 * Shows the details of one class homework passed in through the launching intent: initViews reads
 * a ClassWorkPojo extra and fills the bound views from its date, its description list and its
 * picture URL. The description list is read by fixed position: entry 0 is the title text, entry 1
 * a comma-separated tag string, and entries 2 and 3 the class detail and guide title/content
 * pairs. The send button is hidden, so the screen only displays the work.
 */
package com.melrenex.teacher.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.FlowLayout;

/**
 * 默认课程作业详情
 */

public class WorkDetailActivity extends BaseActivity {

    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_work_date)
    TextView tvWorkDate;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;
    @BindView(R.id.tv_class_detail_title)
    TextView tvClassDetailTitle;
    @BindView(R.id.tv_class_detail)
    TextView tvClassDetail;
    @BindView(R.id.tv_class_guide_title)
    TextView tvClassGuideTitle;
    @BindView(R.id.tv_guide_detail)
    TextView tvGuideDetail;
    @BindView(R.id.img_work)
    ImageView imgWork;
    @BindView(R.id.tv_send_work)
    TextView tvSendWork;
    @BindView(R.id.layout_work_detail_content)
    LinearLayout layoutWorkDetailContent;

    private String[] weekArrays;

    private ClassWorkPojo dayWorkPojo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initViews() {
        weekArrays = getResources().getStringArray(R.array.arrays_week_day);
        layoutWorkDetailContent.setVisibility(View.VISIBLE);
        // The extra must be present and hold at least four description entries, otherwise this
        // line or the get(n) calls below throw.
        dayWorkPojo = (ClassWorkPojo) getIntent().getSerializableExtra(IntentActivityUtil.OBJECT_PARAME);
        tvSendWork.setVisibility(View.GONE);
        tvWorkDate.setText(TimeUtils.workDateDesc(dayWorkPojo.getDate()));
        // The weekday index picks a name from the arrays_week_day resource, which is passed with
        // entry 0's content into the str_work_title string.
        tvWorkTitle.setText(StringUtil.CpStrStr2Para(R.string.str_work_title,
                weekArrays[TimeUtils.getWeekDayIdx(dayWorkPojo.getDate())],
                dayWorkPojo.getHomeworkdescription().get(0).getContent()));

        // All spaces are stripped before splitting, so "a, b" gives the tags "a" and "b"; an empty
        // or all-space string adds no tag views.
        String strtags = dayWorkPojo.getHomeworkdescription().get(1).getContent().replaceAll(" ", "");
        if (!TextUtils.isEmpty(strtags)) {
            String[] tags = strtags.split(",");
            // Cleared first so the layout holds only this work's tags.
            layoutTags.removeAllViews();
            for (String tag : tags) {
                // The layout is inflated against layoutTags for its layout params but not
                // attached, because addView below attaches it.
                TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.view_show_post_tag, layoutTags,
                        false);
                tvTag.setText(StringUtil.CpStrStrPara(R.string.str_pics_tag, tag));
                layoutTags.addView(tvTag);
            }
        }
        tvClassDetailTitle.setText(dayWorkPojo.getHomeworkdescription().get(2).getTitle());
        tvClassDetail.setText(dayWorkPojo.getHomeworkdescription().get(2).getContent());
        tvClassGuideTitle.setText(dayWorkPojo.getHomeworkdescription().get(3).getTitle());
        tvGuideDetail.setText(dayWorkPojo.getHomeworkdescription().get(3).getContent());
        Glide.with(this).load(dayWorkPojo.getHomeworkcontent().getPicurl()).into(imgWork);
    }

}
