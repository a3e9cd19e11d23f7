package com.melrenex.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base: inflates getLayoutId() and hands the root view to initViews.
 */
public abstract class ZHBaseFragment extends Fragment {
    public abstract int getLayoutId();

    public abstract void initViews(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Shows or hides the hosting BaseActivity's progress dialog.
     */
    public void setProgressVisibility(boolean bShow) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setProgressVisibility(bShow);
        }
    }
}
