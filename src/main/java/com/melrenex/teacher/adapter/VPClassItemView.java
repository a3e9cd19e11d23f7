/*
 * Shows one class as a card page and routes taps on it to other screens. Only the (Activity,
 * KinderClass) constructor inflates the layout, fills its labels from the KinderClass through
 * initData, and registers the view on the event bus, so removeEventBus must later be called to
 * unregister it. Several taps first store the item in CommonData.mCurClass, which hands the class
 * to the started activity; the teacher and student lists get the class name and id as parameters
 * instead. Every tap is dropped, apart from posting a NoNetworkEvent, while CommonUtil.bHasNetwork
 * reports no network.
 */
package com.melrenex.teacher.adapter;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.activity.ClassNoticeSendActivity;
import com.melrenex.teacher.activity.ClassQrcodeActivity;
import com.melrenex.teacher.activity.ClassSettingActivity;
import com.melrenex.teacher.activity.ClassStudentListActivity;
import com.melrenex.teacher.activity.ClassTeacherListActivity;
import com.melrenex.teacher.activity.ClassTimelineActivity;
import com.melrenex.teacher.activity.ClassWorkSendActivity;
import com.melrenex.teacher.activity.QRScanActivity;
import com.melrenex.teacher.activity.StartClassBindActivity;
import com.melrenex.teacher.activity.StartClassUnbindActivity;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.EventBusUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VPClassItemView extends FrameLayout implements View.OnClickListener {
	private Activity mCtx;
	private TextView tv_class_name;
	private TextView tv_kinder_name;
	private ImageView img_qrcode;
	private ImageView img_edit;
	private TextView tv_box_status_unbind;
	private TextView tv_box_status_bind;
	private TextView tv_box_name;
	
	private LinearLayout layout_class_teacher;
	private TextView tv_class_teacher;
	private LinearLayout layout_class_student;
	private TextView tv_class_student;
	
	private RelativeLayout layout_class_start;  // 视频直播
	private LinearLayout layout_class_pics;  // 班级故事
	private LinearLayout layout_class_notice; // 班级通知
	private LinearLayout layout_class_work;  // 老师作业
	
	/**
	 * The class shown on this card, read by initData on each refresh and handed on through
	 * CommonData.mCurClass or as parameters.
	 */
	private KinderClass itemData;
	
	public VPClassItemView(Activity c, AttributeSet attrs) {
        super(c, attrs);
    }
	
	/**
	 * Views must exist before registering, because a ClassModifyEvent calls initData, which writes
	 * to them.
	 */
	public VPClassItemView(Activity c, KinderClass d) {
        super(c);
        mCtx = c;
        itemData = d;
        
        setupViews();
        EventBusUtil.registerEventBus(this);
    }
	
	public VPClassItemView(Activity c) {
        super(c);
    }
	
	private void setupViews() {
		// With a null root, layout attributes on the inflated root are not applied; addView then
		// gives it FrameLayout's default match-parent size.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_teacher_single_class, null);
		
		initViews(v);
		
		this.addView(v);
	}
	
	private void initViews(View v) {
		tv_class_name = (TextView) v.findViewById(R.id.tv_class_name);
		tv_kinder_name = (TextView) v.findViewById(R.id.tv_kinder_name);
		
		img_qrcode = (ImageView) v.findViewById(R.id.img_qrcode);
		img_qrcode.setOnClickListener(this);
		
		img_edit = (ImageView) v.findViewById(R.id.img_edit);
		img_edit.setOnClickListener(this);
		
		tv_box_name = (TextView) v.findViewById(R.id.tv_box_name);
		
		tv_box_status_unbind = (TextView) v.findViewById(R.id.tv_box_status_unbind);
		tv_box_status_unbind.setOnClickListener(this);
		tv_box_status_bind = (TextView) v.findViewById(R.id.tv_box_status_bind);
		tv_box_status_bind.setOnClickListener(this);
		
		tv_class_teacher = (TextView) v.findViewById(R.id.tv_class_teacher);
		layout_class_teacher = (LinearLayout) v.findViewById(R.id.layout_class_teacher);
		layout_class_teacher.setOnClickListener(this);
		
		tv_class_student = (TextView) v.findViewById(R.id.tv_class_student);
		layout_class_student = (LinearLayout) v.findViewById(R.id.layout_class_student);
		layout_class_student.setOnClickListener(this);
		
		layout_class_start = (RelativeLayout) v.findViewById(R.id.layout_class_start);
		layout_class_start.setOnClickListener(this);
		layout_class_pics = (LinearLayout) v.findViewById(R.id.layout_class_pics);
		layout_class_pics.setOnClickListener(this);
	    layout_class_notice = (LinearLayout) v.findViewById(R.id.layout_class_notice);
	    layout_class_notice.setOnClickListener(this);
	    layout_class_work = (LinearLayout) v.findViewById(R.id.layout_class_work);
	    layout_class_work.setOnClickListener(this);
	    
		// Runs last because initData writes to every label found above.
		initData();
	}
	
	private void initData() {
		// Exactly one of the two box status labels is visible: the unbind label when
		// unbindBoxToClass is true, the bind label otherwise.
		tv_box_status_unbind.setVisibility( CommonUtil.unbindBoxToClass(itemData) ? View.VISIBLE : View.GONE );
		tv_box_status_bind.setVisibility( CommonUtil.unbindBoxToClass(itemData) ? View.GONE : View.VISIBLE );
		// The bound branch reads box_info.ap_name, so it relies on box_info being set whenever
		// unbindBoxToClass returns false.
		tv_box_name.setText( CommonUtil.unbindBoxToClass(itemData) ? StringUtil.CpStrGet(R.string.str_class_no_box) 
				: StringUtil.CpStrHtmlColor(StringUtil.CpStrStrPara(R.string.str_class_box_name, itemData.box_info.ap_name)) );
		tv_class_name.setText(itemData.class_name);
		tv_kinder_name.setText(itemData.school_name);
		
		tv_class_teacher.setText(StringUtil.CpStrIntPara(R.string.str_class_teacher_num, itemData.teacher_count));
		// A zero count gets its own string; for example 0 uses str_class_student_0, while 12
		// formats str_class_student_num with 12.
		tv_class_student.setText(itemData.student_count == 0 ? getResources().getString(R.string.str_class_student_0) 
				: StringUtil.CpStrIntPara(R.string.str_class_student_num, itemData.student_count));
	}

	@Override
	public void onClick(View v) {
		// The network check comes before the switch, so with no network no tap opens a screen or
		// posts a box dialog event.
		if (!CommonUtil.bHasNetwork()) {
			EventBus.getDefault().post(new Events.NoNetworkEvent());
		} else {
			switch (v.getId()) {
			case R.id.img_edit:
	    		CommonData.mCurClass = itemData;
	    		// The settings screen is started for a result, which returns to mCtx's
	    		// onActivityResult with request code 32.
	    		IntentActivityUtil.toActivityForResult(mCtx, ClassSettingActivity.class, 32);
				break;
			case R.id.layout_class_teacher:
				// The list screens receive the class name and id directly and do not need
				// mCurClass.
				IntentActivityUtil.toActivityStrIntParam(mCtx, ClassTeacherListActivity.class, itemData.class_name, itemData.class_id);
				break;
			case R.id.layout_class_student:
				IntentActivityUtil.toActivityStrIntParam(mCtx, ClassStudentListActivity.class, itemData.class_name, itemData.class_id);
				break;
			case R.id.layout_class_start:
				CommonData.mCurClass = itemData;
				// The same tile opens a different start screen depending on whether a box is bound
				// to the class.
				if ( CommonUtil.unbindBoxToClass(itemData) ) {
					IntentActivityUtil.toActivity(mCtx, StartClassUnbindActivity.class);
				} else {
					IntentActivityUtil.toActivity(mCtx, StartClassBindActivity.class);
				}
				
				break;
			case R.id.layout_class_work:
				// Homework needs a box with a MAC address; otherwise a toast is shown and
				// mCurClass is left unchanged.
				if ( itemData.box_info != null && itemData.box_info.mac != null ) {
					CommonData.mCurClass = itemData;
			    	IntentActivityUtil.toActivity(mCtx, ClassWorkSendActivity.class);
				} else {
					CommonUtil.showToast(R.string.str_error_bind_box_first);
				}
		    	
				break;
			case R.id.layout_class_pics:
				CommonData.mCurClass = itemData;
				IntentActivityUtil.toActivity(mCtx, ClassTimelineActivity.class);
				break;
			case R.id.layout_class_notice:
				CommonData.mCurClass = itemData;
				IntentActivityUtil.toActivity(mCtx, ClassNoticeSendActivity.class);
				break;
			case R.id.img_qrcode:
				CommonData.mCurClass = itemData;
				IntentActivityUtil.toActivity(mCtx, ClassQrcodeActivity.class);
				break;
			case R.id.tv_box_status_unbind:
				CommonData.mCurClass = itemData;
				// The scanner is opened in TO_BIND_BOX mode, with the class to bind taken from
				// mCurClass.
				IntentActivityUtil.toActivityIntParam(mCtx, QRScanActivity.class, IntentActivityUtil.TO_BIND_BOX);
				break;
			case R.id.tv_box_status_bind:
				// Tapping the bound label opens no screen; it posts the class id so an event
				// subscriber can show the unbind dialog.
				EventBus.getDefault().post(new Events.ShowUnbindBoxDlgEvent(itemData.class_id));
				break;
			
			}
		}
	}
	
	/**
	 * Counterpart to the registration in the two-argument constructor.
	 */
	public void removeEventBus() {
		EventBusUtil.unregisterEventBus(this);
	}
	
	/**
	 * Refreshes on every ClassModifyEvent without checking which class it concerns; initData
	 * re-reads itemData.
	 */
	@Subscribe
	public void onModifyEvent(Events.ClassModifyEvent event) {
		initData();
	}
}
