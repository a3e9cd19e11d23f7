/*
 * Screen that shows the app's version: getLayoutId gives BaseActivity the layout, and initViews
 * writes the formatted version text into tvVersion.
 */
package com.melrenex.teacher.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.StringUtil;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        // tvVersion must already be bound when this runs, or setText throws a
        // NullPointerException.
        tvVersion.setText(StringUtil.CpStrStrPara(R.string.str_about_version, MainApplication.APP_VERSION_NAME));
    }
}
