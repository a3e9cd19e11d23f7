/*
 * Screen for adding a class by either creating one or scanning a class code. The create option
 * starts CreateClassActivity for a result, and the scan option starts QRScanActivity with
 * TO_JOINT_CLASS. Whichever child returns RESULT_OK makes this screen return RESULT_OK and close.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;

/**
 * 添加班级页面
 *
 */
public class AddClassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the two child screens; onActivityResult does not tell them apart.
     */
    public static final int REQUEST_CREATE_CLASS = 10;
    public static final int REQUEST_SCAN_CLASS = 20;

    @BindView(R.id.tv_create_hint_step1)
    TextView tvCreateHintStep1;

    @BindView(R.id.tv_create_class)
    TextView tvCreateClass;

    @BindView(R.id.tv_create_hint_step2)
    TextView tvCreateHintStep2;

    @BindView(R.id.tv_scan_class)
    TextView tvScanClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @Override
    public void initViews() {
        // Both hints are built through CpStrHtmlColor from their string resources.
        tvCreateHintStep1.setText(StringUtil.CpStrHtmlColor(R.string.str_create_class_step1));
        tvCreateHintStep2.setText(StringUtil.CpStrHtmlColor(R.string.str_create_class_step2));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, is passed up as RESULT_OK. Other results go to
        // the superclass and this screen stays open.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return ;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick( { R.id.tv_create_class, R.id.tv_scan_class } )
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_class:
                IntentActivityUtil.toActivityForResult(this, CreateClassActivity.class, REQUEST_CREATE_CLASS);
                break;

            case R.id.tv_scan_class:
                IntentActivityUtil.toActivityForResultIntParam(this, QRScanActivity.class, REQUEST_SCAN_CLASS,
                        IntentActivityUtil.TO_JOINT_CLASS);
                break;
        }
    }
}
