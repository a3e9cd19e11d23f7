/*
 * Shows the current class's daily homework and lets the teacher send it to the class. initViews
 * loads the week-day names, sets the title from the current class and asks the server for the work
 * list. A success, or a failure with code 499, passes the list to initShowWorkDetail, which takes
 * the first item and fills the views through initWorkView. Tapping send posts the same token and
 * class id; on success it locks the send button and, when points were earned, messages the
 * inherited jfHandler. The history text opens the history screen.
 */
package com.melrenex.teacher.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.JFPopDismissListener;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.pojo.GetJFRsp;
import com.melrenex.teacher.pojo.HomeworkdescriptionBean;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Call;

public class ClassWorkSendActivity extends JFBaseActivity implements JFPopDismissListener{
	@BindView(R.id.layout_title)
	CommonTitleLayout layoutTitle;
	@BindView(R.id.tv_history)
	TextView tvHistory;

	@BindView(R.id.tv_work_date)
	TextView tvWorkDate;
	@BindView(R.id.tv_work_title)
	TextView tvWorkTitle;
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
	@BindView(R.id.parent_layout)
	LinearLayout parentLayout;

	/**
	 * The first work item from the server; it is null until the list arrives and is read only by
	 * initWorkView.
	 */
	private ClassWorkPojo dayWorkPojo;
	/**
	 * Week-day names from resources, indexed by TimeUtils.getWeekDayIdx in initWorkView.
	 */
	private String[] weekArrays;

	@Override
	protected ViewGroup getParentViewContainer() {
		return parentLayout;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_send_work;
	}

	@Override
	public void initViews() {

		// Loaded before the request starts so the array is in place when the response fills the
		// title.
		weekArrays=getResources().getStringArray(R.array.arrays_week_day);
		layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_sendwork_title, CommonData.mCurClass.class_name));
		getWorkFromServer();

	}

	@Override
	public int getShowJF() {
		return 10;
	}

	@OnClick({R.id.tv_history, R.id.tv_send_work})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_history:
				IntentActivityUtil.toActivity(ClassWorkSendActivity.this,ClassWorkHistoryActivity.class);
				break;
			case R.id.tv_send_work:
				sendClassWork();
				break;
		}
	}

	/**
	 * 获取作业信息
	 */
	private void getWorkFromServer() {
		// The spinner is hidden by initShowWorkDetail or initWorkView on a usable answer, or by
		// the failure branch below.
		setProgressVisibility(true);

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("classid", CommonData.mCurClass.class_id);
		final Call<RspData<ArrayList<ClassWorkPojo>>> dayWorkCall = RetrofitConfig.createService().getWorkList(params);

		dayWorkCall.enqueue(new APICallback<RspData<ArrayList<ClassWorkPojo>>>(this) {
			@Override
			public void onSuccess(RspData<ArrayList<ClassWorkPojo>> data) {
				// Passing false leaves the send button enabled.
				initShowWorkDetail(data.data, false);
			}

			@Override
			public void onFail(RspData<ArrayList<ClassWorkPojo>> data) {
				// 499: today's work has already been sent
				if (data.code==499){
					// The list still comes back with this code, so the work is shown with the
					// button already locked.
					initShowWorkDetail(data.data, true);
				}else {
					CommonUtil.showToast(data.msg);
					setProgressVisibility(false);
				}
			}

			@Override
			public void onError(String message) {
				CommonUtil.showToast(message);
			}
		});
	}

	/**
	 * Only the first element is used. A null or empty list just hides the spinner and leaves the
	 * detail area untouched, so that area becomes visible only in initWorkView.
	 */
	private void initShowWorkDetail(ArrayList<ClassWorkPojo> works,boolean hasAlreadySended) {
		if (works==null||works.size()==0){
			setProgressVisibility(false);
			return;
		}
		dayWorkPojo=works.get(0);
		initWorkView(hasAlreadySended);
	}

	/**
	 * Reads the homeworkdescription list by fixed position: entry 0 gives the title text and entry
	 * 1 a comma-separated tag list. Entries 2 and 3 give the class detail and guide sections with
	 * their titles, so the list must hold at least four entries.
	 */
	private void initWorkView(boolean hasAlreadySended) {
		tvWorkDate.setText(TimeUtils.workDateDesc(dayWorkPojo.getDate()));
		// The work date picks a week-day name, which is combined with entry 0's content into the
		// title. For example, an index of 2 selects the third entry of weekArrays.
		tvWorkTitle.setText(StringUtil.CpStrStr2Para(R.string.str_work_title,weekArrays[TimeUtils.getWeekDayIdx(dayWorkPojo.getDate())],dayWorkPojo.getHomeworkdescription().get(0).getContent()));

		// All spaces are removed before splitting: "a, b ,c" becomes "a,b,c" and yields three
		// tags, and spaces inside a tag are removed as well.
		String workTags=dayWorkPojo.getHomeworkdescription().get(1).getContent().replaceAll(" ", "");
		if (!TextUtils.isEmpty(workTags)){
			String[] tags = workTags.split(",");
			// Old tags are removed first so a reload does not append duplicates; when the tag
			// string is empty the layout is left unchanged.
			layoutTags.removeAllViews();
			for (String tag : tags) {
				TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.view_show_post_tag, layoutTags, false);
				tvTag.setText(StringUtil.CpStrStrPara(R.string.str_pics_tag, tag));
				layoutTags.addView(tvTag);
			}
		}
		tvClassDetailTitle.setText(dayWorkPojo.getHomeworkdescription().get(2).getTitle());
		tvClassDetail.setText(dayWorkPojo.getHomeworkdescription().get(2).getContent());

		tvClassGuideTitle.setText(dayWorkPojo.getHomeworkdescription().get(3).getTitle());
		tvGuideDetail.setText(dayWorkPojo.getHomeworkdescription().get(3).getContent());

		Glide.with(this).load(dayWorkPojo.getHomeworkcontent().getPicurl()).into(imgWork);
		setProgressVisibility(false);
		// Sets the send button's state before the detail area is revealed.
		sendWorkFinish(hasAlreadySended);
		layoutWorkDetailContent.setVisibility(View.VISIBLE);
	}

	/**
	 * Posts the token and current class id; the button is locked only after a successful response.
	 */
	private void sendClassWork() {
		setProgressVisibility(true);

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("classid", CommonData.mCurClass.class_id);
		final Call<RspData<GetJFRsp>> sendWorkCall = RetrofitConfig.createService().sendWork(params);

		sendWorkCall.enqueue(new APICallback<RspData<GetJFRsp>>(this) {
			@Override
			public void onSuccess(RspData<GetJFRsp> data) {
				sendWorkFinish(true);
				UMengEventAnalyticsUtils.SendWorkEvent(ClassWorkSendActivity.this);
				// A getjf of 0 skips the handler message; a positive value, for example 10, sends
				// message 0 to the inherited jfHandler.
				if (data.data.getjf>0){
					jfHandler.sendEmptyMessage(0);
				}
			}

			@Override
			public void onFail(RspData<GetJFRsp> data) {
				CommonUtil.showToast(data.msg);
			}

			@Override
			public void onError(String message) {
				CommonUtil.showToast(message);
			}
		});
	}
	
	/**
	 * true disables the button and shows the sent text; false enables it and shows the post text.
	 */
	private void sendWorkFinish(boolean hasAlreadySended) {
		tvSendWork.setEnabled(!hasAlreadySended);
		tvSendWork.setText(hasAlreadySended?R.string.str_work_sended:R.string.str_postpics_post);
	}

	@Override
	public void onJFPopDismiss() {
	}
}
