/*
 * Backs a grid with a list of integer class numbers. Each cell shows its number as text, with its
 * container not activated and its play icon hidden. Cells are recycled through a ViewHolder kept
 * in the view's tag, so getView resets each visual state it touches on every call. setItems only
 * replaces the list, so notifyDataSetChanged is needed afterwards to refresh the grid.
 */
package com.melrenex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;

import java.util.ArrayList;

public class CourseGridAdapter extends BaseAdapter {
    private ArrayList<Integer> courseItems;
    private LayoutInflater mInflater;
    Context context;

    public CourseGridAdapter(Context context, ArrayList<Integer> datas) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.courseItems = datas;
    }

    public ArrayList<Integer> getItems() {
        return courseItems;
    }

    public void setItems(ArrayList<Integer> items) {
        this.courseItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return courseItems != null ? courseItems.size() : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position returns null instead of throwing.
        return (courseItems != null && position >= 0 && position < getCount()) ? courseItems.get
                (position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's own integer value, so class 7 has id 7 and duplicate values share
        // an id; the fallback is 0.
        return (courseItems != null && position >= 0 && position < getCount()) ? courseItems.get
                (position) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.layout_course_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        int idx = courseItems.get(position);
        // Concatenating with "" turns the number into text, so 3 shows "3"; setText(int) would
        // treat the value as a string resource id.
        viewHolder.tv_class_idx.setText("" + idx);
        viewHolder.layout_container.setActivated(false);
        viewHolder.tv_class_idx.setVisibility(View.VISIBLE);
        viewHolder.img_play.setVisibility(View.GONE);

        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout layout_container;
        private TextView tv_class_idx;
        private ImageView img_play;

        ViewHolder(View view) {
            initViews(view);
        }

        private void initViews(View view) {
            layout_container = (RelativeLayout) view.findViewById(R.id.layout_container);
            tv_class_idx = (TextView) view.findViewById(R.id.tv_class_idx);
            img_play = (ImageView) view.findViewById(R.id.img_play);
        }
    }
}
