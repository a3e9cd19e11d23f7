/*
 * Shows the activity_jf_rule layout with no view setup of its own.
 */
package com.melrenex.teacher.activity;

import com.melrenex.teacher.R;

public class JFRuleActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_jf_rule;
    }

    @Override
    public void initViews() {

    }
}
