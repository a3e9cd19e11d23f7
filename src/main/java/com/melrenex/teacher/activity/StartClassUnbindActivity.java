/*
 * Start-class screen for a class with no bound box. initViews fills the class name and two
 * binding-step hints as HTML-colored text. The scan view opens the QR scanner and closes this
 * screen. A successful BindResultEvent, received on the main thread, also closes it.
 */
package com.melrenex.teacher.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师启动课堂
 * 未绑盒子
 */

public class StartClassUnbindActivity extends BaseActivity{

    @BindView(R.id.tv_scan_class)
    TextView tvScanClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_create_hint_step1)
    TextView tvCreateHintStep1;
    @BindView(R.id.tv_create_hint_step2)
    TextView tvCreateHintStep2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_startclass_unbind;
    }

    @Override
    public void initViews() {
        // 扫码绑定
        tvClassName.setText(StringUtil.CpStrHtmlColor(
                StringUtil.CpStrStrPara(R.string.str_start_class_tobind,
                CommonData.mCurClass.class_name)));
        // Both step hints are plain string resources passed through CpStrHtmlColor; only the
        // class-name line takes a parameter, the current class's name.
        tvCreateHintStep1.setText(StringUtil.CpStrHtmlColor(R.string.str_start_class_bind_step1));
        tvCreateHintStep2.setText(StringUtil.CpStrHtmlColor(R.string.str_start_class_bind_step2));
    }

    @OnClick(R.id.tv_scan_class)
    public void onClick() {
        // The scanner receives TO_START_CLASS as its int parameter. This screen then finishes, so
        // Back from the scanner does not return here.
        IntentActivityUtil.toActivityIntParam(this, QRScanActivity.class,
                IntentActivityUtil.TO_START_CLASS);
        finish();
    }

    // 绑定成功后自动退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvBindResultEvent(Events.BindResultEvent event){
        // A failed bind leaves the screen open so the user can scan again.
        if (event.getResult())
            finish();
    }
}
