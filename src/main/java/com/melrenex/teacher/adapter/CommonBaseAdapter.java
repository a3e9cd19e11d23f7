/*
 * RecyclerView CommonAdapter subclass that lets callers swap its whole data list in place.
 */
package com.melrenex.teacher.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * CommonAdapter whose whole list can be replaced.
 */
public abstract class CommonBaseAdapter<T> extends CommonAdapter<T> {
    public CommonBaseAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Replaces the list reference and redraws every row; the passed list is stored as is, not
     * copied.
     */
    public void resetData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
