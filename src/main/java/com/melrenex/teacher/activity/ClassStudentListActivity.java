/*
 * Shows the students of one class, whose name and id arrive as intent extras, and lets the teacher
 * add a student by name. doGetLatestStudent fetches the list into studentInfoList, and
 * showStudents builds a fresh adapter over that same list whenever it changes. Adding a student
 * posts the name to the server and then fetches the whole list again. EventBus handlers run on the
 * main thread and respond to three events: they redraw after a rename, drop a deleted student, or
 * clear a relation flag on CommonData.mCurSelStudent. A row tap sets that field before opening
 * StudentDetailActivity.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.StudentItem;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;

public class ClassStudentListActivity extends BaseActivity
{
	@BindView(R.id.layout_title) CommonTitleLayout layoutTitle;
	@BindView(R.id.student_list) RecyclerView studentList;
	@BindView(R.id.tv_add_student) TextView tvAddStudent;
	@BindView(R.id.et_student_name) EditText etStudentName;
	
	/**
	 * Backing list handed to every adapter. It is refilled in place rather than replaced, so any
	 * adapter built over it reads the current contents.
	 */
	private ArrayList<StudentItem> studentInfoList = new ArrayList<>();
	private CommonAdapter<StudentItem> mAdapter;
	/**
	 * Class id from the INT_PARAME extra, or 0 when the extra is missing. It is sent with both the
	 * fetch and the add request.
	 */
	public int classId;

	@Override public int getLayoutId() { return R.layout.activity_class_students; }

	@Override public void initViews()
	{
		layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_student, getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM)));
		classId = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME, 0);

		// 出始设置list view
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
		studentList.setLayoutManager(listLayoutManager);

		doGetLatestStudent(false);

		etStudentName.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{ }

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{ }

			@Override public void afterTextChanged(Editable editable)
			{ addStudentBtnState(); }
		});

		// Sets the button state once for the starting text, since the watcher only fires on later
		// edits.
		addStudentBtnState();
	}

	/**
	 * The add button is enabled only while CommonUtil.getEditTextStr returns a non-empty string.
	 * For example, "" disables it and "Li" enables it.
	 */
	private void addStudentBtnState()
	{ tvAddStudent.setEnabled(CommonUtil.getEditTextStr(etStudentName).length() > 0); }

	/**
	 * When failFinishActivity is true, a server failure or a network error also closes the screen.
	 * Both callers in this class pass false, so errors here only show a toast.
	 */
	private void doGetLatestStudent(final boolean failFinishActivity)
	{
		setProgressVisibility(true);

		Call<RspData<List<StudentItem>>> getStudentsCall = RetrofitConfig.createService()
				.getClassStudentsInfo(CommonData.mUserInfo.token, classId);
		getStudentsCall.enqueue(new APICallback<RspData<List<StudentItem>>>(this)
		{
			@Override public void onSuccess(RspData<List<StudentItem>> responseData)
			{
				// Clearing and refilling keeps the same list object that the adapter was built
				// over.
				studentInfoList.clear();
				studentInfoList.addAll(responseData.data);
				showStudents();
			}

			@Override public void onFail(RspData<List<StudentItem>> responseData)
			{
				CommonUtil.showToast(responseData.msg);
				if (failFinishActivity)
					finish();
			}

			@Override public void onError(String error)
			{
				CommonUtil.showToast(R.string.str_error_network);
				if (failFinishActivity)
					finish();
			}
		});
	}

	/**
	 * Each call creates a new adapter, so every row rebinds; the event handlers below rely on this
	 * to make their changes visible.
	 */
	private void showStudents()
	{
		// 设置学生列表
		mAdapter = null;
		mAdapter = new CommonAdapter<StudentItem>(this, R.layout.view_class_student_item, studentInfoList)
		{
			@Override public void convert(ViewHolder holder, final StudentItem studentInfo, int position)
			{
				// 名字
				holder.setText(R.id.tv_name, studentInfo.name);
				// The name view is activated only when sex equals 1.
				holder.getView(R.id.tv_name).setActivated(studentInfo.sex == 1);
				Glide.with(ClassStudentListActivity.this).load(CommonUtil.getPhotoUrl(studentInfo.photo))
						.placeholder(R.drawable.icon_default_student_avatar)
						.transform(new GlideCircleTransform(ClassStudentListActivity.this))
						.into((ImageView) holder.getView(R.id.img_student));

				// 是否有爸爸，妈妈，抚养人
				holder.getView(R.id.img_mom).setActivated(studentInfo.is_m == 1);
				// Each parent icon, including img_mom on the line above, is activated only when
				// its flag is 1: is_m drives img_mom, is_f drives img_dad and is_q drives
				// img_kinfolk.
				holder.getView(R.id.img_dad).setActivated(studentInfo.is_f == 1);
				holder.getView(R.id.img_kinfolk).setActivated(studentInfo.is_q == 1);

				holder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener()
				{
					@Override public void onClick(View view)
					{
						// The stored item is the list element itself, so later edits to
						// CommonData.mCurSelStudent show up here when the list is redrawn.
						CommonData.mCurSelStudent = studentInfo;
						IntentActivityUtil.toActivity(ClassStudentListActivity.this, StudentDetailActivity.class);
					}
				});
			}
		};

		studentList.setAdapter(mAdapter);
	}

	@OnClick(R.id.tv_add_student) public void onClick()
	{
		// 添加学生
		String addName = CommonUtil.getEditTextStr(etStudentName);
		// Repeats the button rule in case a click arrives while the text is empty.
		if (TextUtils.isEmpty(addName))
		{
			CommonUtil.showToast(R.string.str_err_input_student_name);
			return;
		}

		doAddStudentCall(addName);
	}

	private void doAddStudentCall(String addName)
	{
		CommonUtil.hideIMM(this);

		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("classid", classId);
		params.put("name", addName);
		Call<RspData> addStudentCall = RetrofitConfig.createService().addStudentInClass(params);
		addStudentCall.enqueue(new APICallback<RspData>(this)
		{
			@Override public void onSuccess(RspData responseData)
			{
				// Clearing the field fires the watcher, which disables the add button again. The
				// list is then fetched anew rather than patched locally.
				etStudentName.setText("");
				CommonUtil.showToast(responseData.msg);
				UMengEventAnalyticsUtils.TeacherAddStudentEvent(ClassStudentListActivity.this);
				doGetLatestStudent(false);
			}

			@Override public void onFail(RspData responseData)
			{
				CommonUtil.showToast(responseData.msg);
			}

			@Override public void onError(String error)
			{
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeStudentNameEvent(Events.ChgStudentNameEvent event)
	{ showStudents(); }

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDelStudentEvent(Events.DelStudentSucEvent event)
	{
		// Walks the list with a manual index. The break right after remove is required, because
		// continuing a for-each over a modified ArrayList throws ConcurrentModificationException.
		// If no id matches, nothing changes.
		int studentId = event.getDelStudentId();
		int idx = 0;
		for (StudentItem item : studentInfoList)
		{
			if (item.id == studentId)
			{
				studentInfoList.remove(idx);
				// Removing the last student closes the screen instead of showing an empty list.
				if (studentInfoList.size() == 0)
					finish();
				else
					showStudents();
				break;
			}

			idx++;
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void DelStudentRelationSucEvent(Events.DelStudentRelationSucEvent event)
	{
		// The change is made to CommonData.mCurSelStudent, not to an entry looked up by id. Type 1
		// clears is_f, type 2 clears is_m, and any other value clears is_q; for example, type 5
		// clears is_q.
		int relType = event.getDelStudentParentType();
		switch (relType)
		{
			case 1:
				CommonData.mCurSelStudent.is_f = 0;
				break;

			case 2:
				CommonData.mCurSelStudent.is_m = 0;
				break;

			default:
				CommonData.mCurSelStudent.is_q = 0;
				break;
		}

		showStudents();
	}
}
