/*
 * Screen that binds a box to the current class and shows the outcome. initViews reads the
 * gotoClass flag and CommonData.bindBoxInfo. An unbound box shows its kindergarten name; an
 * already bound one goes straight to the failure view. btn_process calls activeBox, which sends
 * the token, the BoxConnection access-point values and the class id through Retrofit, and both
 * server outcomes are rendered by showActiveResult. btn_to_class is shown only after a successful
 * bind when gotoClass is set; it opens StartClassBindActivity and closes this screen.
 */
package com.melrenex.teacher.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.socket.BoxConnection;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;

//
// 绑定盒子激活结果页面
//
public class ActiveBoxActivity extends BaseActivity {
	@BindView(R.id.tv_box_kinder)
	TextView tvBoxKinder;
	
	@BindView(R.id.tv_box_active_result)
	TextView tvBoxActiveResult;
	
	@BindView(R.id.img_active_box)
	ImageView imgActiveBox;
	
	@BindView(R.id.btn_process)
	Button btnProcess;
	
	@BindView(R.id.btn_to_class)
	Button btnToClass;
	
	@BindView(R.id.tv_box_active_msg)
	TextView tvBoxActiveMsg;
	
	@BindView(R.id.btn_help)
	Button btnHelp;
	
	/**
	 * Read from the BOOLEAN_PARAME extra, false when the extra is absent; it only decides whether
	 * btnToClass appears after a successful bind.
	 */
	private boolean gotoClass = false;			// 是否跳转到开始上课页面需要绑定
	
	@Override
	public void initViews() {
		gotoClass = getIntent().getBooleanExtra(IntentActivityUtil.BOOLEAN_PARAME, false);
		// Only is_bind == 0 takes the naming path; any other value shows the failure view with
		// str_error_bind_already.
		if( CommonData.bindBoxInfo.getIs_bind() == 0 ) {
			String kindname = null ;
			// An empty school name falls back to str_new_str; otherwise city and school are joined
			// with no separator, so city "A" and school "B" give "AB".
			if( TextUtils.isEmpty( CommonData.bindBoxInfo.getSchool_name() ) ) {
				kindname = StringUtil.CpStrGet( R.string.str_new_str ) ;
			} else {
				kindname = CommonData.bindBoxInfo.getCity() + CommonData.bindBoxInfo.getSchool_name() ;
			}
			tvBoxKinder.setText( StringUtil.CpStrStrPara( R.string.str_active_box_kinder, kindname ) ) ;
		} else {
			showActiveResult(false, getString(R.string.str_error_bind_already));
		}
	}

	private void showActiveResult( boolean activeResult, String errMsg ) {
		CommonUtil.trackLogDebug( "BOXID = " + CommonData.bindBoxInfo.getBox_id() ) ;
		// On success the title shows AP_SSID formatted into str_active_box_id; on failure it shows
		// the plain app_box_name.
		tvBoxKinder.setText( activeResult ? StringUtil.CpStrStrPara( R.string.str_active_box_id, BoxConnection.AP_SSID ) : StringUtil.CpStrGet( R.string.app_box_name ) ) ;
		tvBoxActiveResult.setVisibility( View.VISIBLE );
		tvBoxActiveResult.setText( activeResult ? R.string.str_active_suc: R.string.str_active_fail ) ;
		tvBoxActiveResult.setTextColor( getResources().getColor( activeResult ? R.color.color_80c269 : R.color.color_eb6877 ) );	// 文字的颜色
		imgActiveBox.setImageResource( activeResult ? R.drawable.icon_box_active_suc : R.drawable.icon_box_active_fail ) ;	// 结果图标
		// btnProcess is hidden for both outcomes, so a second bind cannot be started from this
		// screen once a result has been shown.
		btnProcess.setVisibility( View.GONE );
		if( activeResult ) {
			if( gotoClass ) {
				btnToClass.setVisibility( View.VISIBLE );
			}
		} else {
			tvBoxActiveMsg.setVisibility( View.VISIBLE );
			tvBoxActiveMsg.setText( errMsg );
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_active_box;
	}
	
	/**
	 * 执行绑定盒子与班级
	 */
	public void activeBox() {
		setProgressVisibility( true ) ;
		
		HashMap<String, Object> params = new HashMap<>();
		params.put("token", CommonData.mUserInfo.token);
		params.put("mac", BoxConnection.AP_MAC);
		params.put("ip", BoxConnection.AP_IP);
		params.put("port", BoxConnection.AP_PORT);
		params.put("apname", BoxConnection.AP_SSID);
		params.put("appwd", BoxConnection.AP_PWD);
		// An empty AP_CLASS_TYPE is sent as grade "2".
		params.put("grade", TextUtils.isEmpty( BoxConnection.AP_CLASS_TYPE ) ? "2" : BoxConnection.AP_CLASS_TYPE );
		params.put("classid", CommonData.mCurClass.class_id);

		Call<RspData> bindCall = RetrofitConfig.createService().bindBoxToClass( params );
		bindCall.enqueue( new APICallback<RspData>( this ) {
			@Override
			public void onSuccess(RspData responseData) {
				// Even in onSuccess, the shown result comes from checkRspResult.
				// BindResultEvent(true) is posted and the AP info is copied on every onSuccess,
				// independent of that check.
				showActiveResult(CommonUtil.checkRspResult(responseData), responseData.msg);

				EventBus.getDefault().post(new Events.BindResultEvent(true));
				ActiveBoxActivity.this.addClassAPInfo();
			}
			
			@Override
			public void onFail(RspData responseData) {
				showActiveResult(CommonUtil.checkRspResult(responseData), responseData.msg);
			}
			
			@Override
			public void onError(String error) {
				// A network error shows only a toast and leaves btnProcess visible, so the user
				// can press it again.
				CommonUtil.showToast( R.string.str_error_network ) ;
			}
			
		});
	}
	
	private void addClassAPInfo() {
		CommonData.mCurClass.box_info.ap_name = BoxConnection.AP_SSID;
		CommonData.mCurClass.box_info.ap_pwd = BoxConnection.AP_PWD;
		CommonData.mCurClass.box_info.mac = BoxConnection.AP_MAC;
		CommonData.mCurClass.box_info.box_ip = BoxConnection.AP_IP;
		// The port is turned into a string by concatenation, since box_port is assigned a String
		// here.
		CommonData.mCurClass.box_info.box_port = BoxConnection.AP_PORT + "";
	}

	@OnClick( { R.id.btn_process, R.id.btn_to_class } ) 
	public void onClick( View view ) {
		switch( view.getId() ) {
		case R.id.btn_process:
			activeBox() ;
			break;
		case R.id.btn_to_class:
			IntentActivityUtil.toActivity( this, StartClassBindActivity.class ) ;
			this.finish();
			break;
		default:
			break;		
		}
	}
}
