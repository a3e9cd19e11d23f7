/*
 * Shows the teachers of one class, fetched once at start using the class id and the title name
 * from intent extras. A failed or errored request shows the network-error toast and closes the
 * screen, so the list is only ever built from a successful response. showTeachers wraps the
 * returned list in a RecyclerView adapter. Each row shows the teacher's name, phone, avatar and a
 * call button that dials that teacher's username.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.TeacherItem;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit.Call;

public class ClassTeacherListActivity extends BaseActivity
{
	@BindView(R.id.layout_title) CommonTitleLayout layoutTitle;
	@BindView(R.id.teacher_list) RecyclerView teacherList;
	
	/**
	 * Holds the list object taken directly from the response. It stays null until the request
	 * succeeds.
	 */
	private List<TeacherItem> teacherInfoList;
	private CommonAdapter<TeacherItem> mAdapter;

	@Override public int getLayoutId() { return R.layout.activity_class_teachers; }

	@Override public void initViews()
	{
		layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_teacher, getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM)));
		// Defaults to 0 when the INT_PARAME extra is absent.
		int classId = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME, 0);

		setProgressVisibility(true);

		Call<RspData<List<TeacherItem>>> getTeachersCall = RetrofitConfig.createService()
				.getClassTeachersInfo(CommonData.mUserInfo.token, classId);
		getTeachersCall.enqueue(new APICallback<RspData<List<TeacherItem>>>(this)
		{
			@Override public void onSuccess(RspData<List<TeacherItem>> responseData)
			{
				teacherInfoList = responseData.data;
				showTeachers();
			}

			@Override public void onFail(RspData<List<TeacherItem>> responseData)
			{
				// A server-side failure shows the generic network-error text here, not the msg
				// from the response.
				CommonUtil.showToast(R.string.str_error_network);
				finish();
			}

			@Override public void onError(String error)
			{
				// A failed call warns and closes the screen too.
				CommonUtil.showToast(R.string.str_error_network);
				finish();
			}
		});
	}

	private void showTeachers()
	{
		// 设置教师列表
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
		// The layout manager is set only once data has arrived, so the RecyclerView has none
		// before the first success.
		teacherList.setLayoutManager(listLayoutManager);

		mAdapter = new CommonAdapter<TeacherItem>(this, R.layout.view_class_teacher_item, teacherInfoList)
		{
			@Override public void convert(ViewHolder holder, final TeacherItem teacherInfo, int position)
			{
				// 名字
				holder.setText(R.id.tv_name, teacherInfo.name);
				// The name view is activated only when sex equals 1.
				holder.getView(R.id.tv_name).setActivated(teacherInfo.sex == 1);

				// 手机号码
				holder.setText(R.id.tv_phone, teacherInfo.username);
				Glide.with(ClassTeacherListActivity.this).load(CommonUtil.getPhotoUrl(teacherInfo.photo))
						.placeholder(R.drawable.icon_defautl_teacher_avatar)
						.transform(new GlideCircleTransform(ClassTeacherListActivity.this))
						.into((ImageView)holder.getView(R.id.img_teacher));
				// Dials the value held in username, which is the same text shown in the phone
				// field.
				holder.getView(R.id.img_call).setOnClickListener(new View.OnClickListener()
				{
					@Override public void onClick(View view)
					{ IntentActivityUtil.callPhone(ClassTeacherListActivity.this, teacherInfo.username); }
				});

				// Both branches set the visibility because rows are recycled, and a reused row
				// would otherwise keep its old state. The match is case-insensitive. INVISIBLE
				// hides the call button on the signed-in user's own row but keeps its space.
				if (teacherInfo.username.equalsIgnoreCase(CommonData.mUserInfo.username))
					holder.getView(R.id.img_call).setVisibility(View.INVISIBLE);
				else
					holder.getView(R.id.img_call).setVisibility(View.VISIBLE);
			}
		};

		teacherList.setAdapter(mAdapter);
	}
}
