/*
 * Shows one student's profile to a teacher and lets the teacher manage it. initViews fills the
 * header from the shared CommonData.mCurSelStudent, then getStudentDetailInfo fetches the full
 * detail, whose relations list backs a swipeable RecyclerView. Swiping a relative's row reveals a
 * delete option; it goes through a confirm dialog and doDelRelationAction, which changes the local
 * list only after the server agrees. The menu icon opens a popup with rename and delete-student
 * actions, each behind its own dialog and request. Successful changes are posted on EventBus, and
 * a rename also rewrites the shared student object's name in place.
 */
package com.melrenex.teacher.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.R;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.pojo.RelationInfo;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.StudentDetail;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.nikhilpanju.recyclerviewenhanced.OnActivityTouchListener;
import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

/**
 * Implements RecyclerTouchListenerHelper so the swipe listener can register a touch callback
 * through setOnActivityTouchListener, which dispatchTouchEvent then feeds with every touch.
 */
public class StudentDetailActivity extends BaseActivity implements RecyclerTouchListener.RecyclerTouchListenerHelper{

	@BindView(R.id.layout_title)
	CommonTitleLayout layoutTitle;
	@BindView(R.id.img_student_avatar)
	ImageView imgStudentAvatar;
	@BindView(R.id.tv_student_name)
	TextView tvStudentName;
	@BindView(R.id.tv_student_birth)
	TextView tvStudentBirth;
	@BindView(R.id.recycle_relations)
	RecyclerView recycleRelations;
	@BindView(R.id.img_menu)
	ImageView imgMenu;

	private CommonAdapter<RelationInfo> mAdapter;
	/**
	 * Null until getStudentDetailInfo succeeds; addViews, the relation dialog and setAdapterData
	 * all read it, and showDelStudentDlg falls back to the list's name while it is still null.
	 */
	private StudentDetail studentDetailInfo;
	private PopupWindow menuPopWindow;
	/**
	 * Reassigned each time the rename dialog is built; the confirm handler reads this field, so it
	 * refers to the most recently built dialog's input.
	 */
	private EditText ed_user_name;
	/**
	 * Created in initViews and attached to the list only between onResume and onPause.
	 */
	private RecyclerTouchListener onTouchListener;
	/**
	 * Stays null until the swipe listener calls setOnActivityTouchListener.
	 */
	private OnActivityTouchListener touchListener;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_student_detail;
	}

	@Override
	public void initViews(){
		
		// Requires CommonData.mCurSelStudent to be set before this screen opens; the avatar is
		// loaded only when a photo path exists, otherwise the layout's own image stays.
		if(!TextUtils.isEmpty(CommonData.mCurSelStudent.photo)){
			Glide.with(this).load(CommonUtil.getPhotoUrl(CommonData.mCurSelStudent.photo)).
			transform(new GlideCircleTransform(this)).into(imgStudentAvatar);
		}
		
		tvStudentName.setText(CommonData.mCurSelStudent.name);
		// The activated state is on only for sex value 1; any other value, including 0, clears it.
		if(CommonData.mCurSelStudent.sex == 1)
			tvStudentName.setActivated(true);
		else
			tvStudentName.setActivated(false);
		
		// Only the tv_del view acts as a swipe option; tapping it reports the row position, which
		// indexes studentDetailInfo.relations.
		onTouchListener = new RecyclerTouchListener(this, recycleRelations);
		onTouchListener
				.setSwipeOptionViews(R.id.tv_del)
				.setSwipeable(R.id.layout_front, R.id.layout_back,
						new RecyclerTouchListener.OnSwipeOptionsClickListener() {
							@Override
							public void onSwipeOptionClicked(int viewID, int position) {
								showDelStudentRelationDlg(position);
							}
						});

		// Name and avatar show at once from the shared object, while birthday and relatives wait
		// for this request.
		getStudentDetailInfo();
	}
	
	//获取学生信息
	private void getStudentDetailInfo(){
		setProgressVisibility(true);
		Call<RspData<StudentDetail>> getStudentDetailCall = 
				RetrofitConfig.createService().getStudentInfo(CommonData.mUserInfo.token, CommonData.mCurSelStudent.id);
		getStudentDetailCall.enqueue(new APICallback<RspData<StudentDetail>>(this) {
			@Override
			public void onSuccess(RspData<StudentDetail> responseData) {
				// On failure or network error this field stays null and the list never gets an
				// adapter, so there are no rows to swipe.
				studentDetailInfo = responseData.data;
				addViews();
			}

			@Override
			public void onFail(RspData<StudentDetail> responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}
	
	/**
	 * Runs only after a successful detail fetch; the layout manager is set here, so the
	 * RecyclerView has none until the data arrives.
	 */
	private void addViews(){
		//初始化学生生日
		tvStudentBirth.setText(studentDetailInfo.birthday);
		
		LinearLayoutManager listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recycleRelations.setLayoutManager(listLayoutManager);
		
		setAdapterData();
	}
	
	/**
	 * Maps relation type to an icon: 1 gives the dad icon, 2 the mom icon, and any other value,
	 * e.g. 0 or 3, the generic relative icon.
	 */
	private int getRelationRes(int type){
		int resId;
		switch(type){
		case 1:
			resId = R.drawable.icon_student_dad_has;
			break;
		case 2:
			resId = R.drawable.icon_student_mom_has;
			break;
		default:
			resId = R.drawable.icon_student_folk_has;
			break;
		}
		
		return resId;
	}
	
	/**
	 * Same type mapping as getRelationRes, but for the confirm message: 1 dad, 2 mom, anything
	 * else the relatives text.
	 */
	private int getDelRelationStrRes(int type){
		int resId;
		switch(type){
		case 1:
			resId = R.string.str_student_del_dad;
			break;
		case 2:
			resId = R.string.str_student_del_mom;
			break;
		default:
			resId = R.string.str_student_del_folks;
			break;
		}
		
		return resId;
	}
	
	//提示删除某个亲属
	private void showDelStudentRelationDlg(final int pos){
		// The entry is captured now, so the confirm handler acts on this relation's id and type
		// after the dialog has closed.
		final RelationInfo delInfo = studentDetailInfo.relations.get(pos);
		
		View view = getLayoutInflater().inflate(R.layout.dlg_del_student_relations, null);
		final Dialog dlg = CommonUtil.createCustomDlg(this, view);
		ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
		
		TextView tv_del_content = (TextView)view.findViewById(R.id.tv_del_content);
		// The type-specific template is filled with the student's name from the fetched detail.
		tv_del_content.setText(StringUtil.CpStrStrPara(getDelRelationStrRes(delInfo.type), studentDetailInfo.name));
		
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
				// The dialog closes before the request is sent, so a failure shows only a toast
				// and the row stays in the list.
				doDelRelationAction(delInfo.id, pos, delInfo.type);
			}
		});

		dlg.setCancelable(true);
		dlg.show();
		CommonUtil.setDlgParams(this, dlg);
	}
	
	//删除学生亲属
	private void doDelRelationAction(int parentId, final int pos, final int type){
		Call<RspData> removeParentCall = 
				RetrofitConfig.createService().removeStudentParent(CommonData.mUserInfo.token, parentId);
		removeParentCall.enqueue(new APICallback<RspData>(this) {
			@Override
			public void onSuccess(RspData responseData) {
				// The local list changes only on success; setAdapterData then builds a fresh
				// adapter over the shortened list instead of notifying the old one.
				studentDetailInfo.relations.remove(pos);
				setAdapterData();
				
				// Carries the removed relation's type so subscribers can tell which kind of
				// relative was removed.
				EventBus.getDefault().post(new Events.DelStudentRelationSucEvent(type));
			}

			@Override
			public void onFail(RspData responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}
	
	/**
	 * Each call replaces mAdapter with a new CommonAdapter over studentDetailInfo.relations, so it
	 * must not run before the detail has loaded.
	 */
	private void setAdapterData () {
		
		mAdapter = new CommonAdapter<RelationInfo>(this,
				R.layout.view_class_student_relation_item, studentDetailInfo.relations) {
			@Override
			public void convert(ViewHolder holder, final RelationInfo relationItem, int position) {
				
				holder.setText(R.id.tv_name, relationItem.name);
				holder.setText(R.id.tv_phone, relationItem.iphone);
				holder.setImageResource(R.id.img_relation, getRelationRes(relationItem.type));
				
				// Glide loads the relative's avatar only when a photo path is present.
				if(!TextUtils.isEmpty(relationItem.photo)){
					Glide.with(StudentDetailActivity.this).load(CommonUtil.getPhotoUrl(relationItem.photo)).
					transform(new GlideCircleTransform(StudentDetailActivity.this)).into((ImageView)holder.getView(R.id.img_rel_avatar));
		
				}

				holder.getView(R.id.img_call).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						IntentActivityUtil.callPhone(StudentDetailActivity.this, relationItem.iphone);
					}
				});
			}
		};
		
		recycleRelations.setAdapter(mAdapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Attaching only while resumed keeps swipe handling off when the screen is in the
		// background; this relies on initViews having already created onTouchListener.
		recycleRelations.addOnItemTouchListener(onTouchListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		recycleRelations.removeOnItemTouchListener(onTouchListener);
	}
	
	/**
	 * Bound to the menu icon; each tap builds a new popup.
	 */
	@OnClick(R.id.img_menu)
	public void onClick() {
		showPopMenu();
	}
	
	//显示菜单项
	private void showPopMenu(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);  
        View mMenuView = inflater.inflate(R.layout.view_pop_student_menu, null);  
        TextView tv_chg_name = (TextView) mMenuView.findViewById(R.id.tv_chg_name);
        TextView tv_del_student = (TextView) mMenuView.findViewById(R.id.tv_del_student);
        
        tv_chg_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// menuPopWindow is read when the item is tapped, after the assignment below has
            	// run, so it refers to this popup.
            	menuPopWindow.dismiss();
            	showChgStudentNameDlg();
            }
        });
        
        tv_del_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	menuPopWindow.dismiss();
            	showDelStudentDlg();
            }
        });
        
       // The height is two menu rows plus 10 extra pixels; for example, a 48 px row gives 48 * 2 +
       // 10 = 106 px.
       int totalHgt = getResources().getDimensionPixelSize(R.dimen.hgt_student_menu_item) * 2 + 10;
        
        //实例化一个PopupWindow
        menuPopWindow = new PopupWindow();
        menuPopWindow.setContentView(mMenuView);
        menuPopWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.wdh_student_menu_pop));
        menuPopWindow.setHeight(totalHgt);
        menuPopWindow.setFocusable(true);
        // A non-null background, together with focusable, lets the popup close on an outside touch
        // or the Back key.
        menuPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // The offset is negated below, so the popup opens shifted left of the icon's left edge by
        // this amount.
        int offsetX = getResources().getDimensionPixelOffset(R.dimen.offset_student_menu_pop);
        // 显示PopupWindow
        menuPopWindow.showAsDropDown(imgMenu, -offsetX, 0);
    }
	
	//修改学生姓名对话框
	private void showChgStudentNameDlg(){
		View view = getLayoutInflater().inflate(R.layout.dlg_chg_user_name, null);
		final Dialog dlg = CommonUtil.createCustomDlg(this, view);
		ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
		
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ed_user_name is assigned further down, before the dialog shows, so it is set by
				// the time confirm can be tapped.
				String newName = CommonUtil.getEditTextStr(ed_user_name);
				// Empty input keeps the dialog open with a prompt; otherwise the request starts
				// and the dialog closes without waiting for the reply.
				if(TextUtils.isEmpty(newName)){
					CommonUtil.showToast(R.string.str_input_real_name);
					return;
				}else{
					doChgStudentNameAction(newName);
					dlg.dismiss();
				}
			}
		});
		
		ed_user_name = (EditText) view.findViewById(R.id.ed_user_name);
		ed_user_name.setText(CommonData.mCurSelStudent.name);
		// Prefilled with the current name, with the cursor at its end.
		ed_user_name.setSelection(CommonData.mCurSelStudent.name.length());

		dlg.setCancelable(true);
		dlg.show();
		CommonUtil.setDlgParams(this, dlg);
	}
	
	//修改学生姓名
	private void doChgStudentNameAction(final String newName){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("sid", CommonData.mCurSelStudent.id);
		params.put("name", newName);
		
		Call<RspData> updateStudentCall = 
				RetrofitConfig.createService().updateStudent(params);
		updateStudentCall.enqueue(new APICallback<RspData>(this) {
			@Override
			public void onSuccess(RspData responseData) {
				CommonData.mCurSelStudent.name = newName;
				tvStudentName.setText(CommonData.mCurSelStudent.name);
				
				EventBus.getDefault().post(new Events.ChgStudentNameEvent());
			}

			@Override
			public void onFail(RspData responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}
	
	//提示删除学生
	private void showDelStudentDlg(){
		// Reuses the unbind-class dialog layout, with its message replaced by the student-delete
		// template.
		View view = getLayoutInflater().inflate(R.layout.dlg_unbind_class, null);
		final Dialog delDlg = CommonUtil.createCustomDlg(this, view);
		ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				delDlg.dismiss();
			}
		});
		
		TextView tv_exit_msg = (TextView)view.findViewById(R.id.tv_exit_msg);
		// The list's name serves while the detail has not arrived.
		tv_exit_msg.setText(StringUtil.CpStrStrPara(R.string.str_student_del_content, studentDetailInfo == null ? CommonData.mCurSelStudent.name : studentDetailInfo.name));
		
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delDlg.dismiss();
				doDelStudentAction();
			}
		});

		delDlg.setCancelable(true);
		delDlg.show();
		CommonUtil.setDlgParams(this, delDlg);
	}
	
	//删除学生
	private void doDelStudentAction(){
		Call<RspData> removeStudentCall = 
				RetrofitConfig.createService().removeStudent(CommonData.mUserInfo.token, CommonData.mCurSelStudent.id);
		removeStudentCall.enqueue(new APICallback<RspData>(this) {
			@Override
			public void onSuccess(RspData responseData) {
				CommonUtil.showToast(responseData.msg);
				//发送学生删除事件
				EventBus.getDefault().post(new Events.DelStudentSucEvent(CommonData.mCurSelStudent.id));
				StudentDetailActivity.this.finish();
			}

			@Override
			public void onFail(RspData responseData) {
				CommonUtil.showToast(responseData.msg);
			}

			@Override
			public void onError(String error) {
				CommonUtil.showToast(R.string.str_error_network);
			}
		});
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		CommonUtil.trackLogDebug("touchListener = " + touchListener);
		if (touchListener != null) {
			// Hands every touch on the activity to the swipe listener before normal dispatch, so
			// it also sees touches outside the list.
			touchListener.getTouchCoordinates(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void setOnActivityTouchListener(OnActivityTouchListener listener) {
		CommonUtil.trackLogDebug("setOnActivityTouchListener");
		// Called by RecyclerTouchListener through the helper interface; from then on
		// dispatchTouchEvent forwards touches to it.
		touchListener = listener;
	}
	
}
