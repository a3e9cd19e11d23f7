package com.melrenex.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melrenex.teacher.adapter.CourseGridAdapter;

import java.util.ArrayList;

/**
 * One tab of a course: a grid of its classes, numbered from the "from" to the "end" argument.
 */
public class ItemFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Integer> classes = new ArrayList<>();
        for (int i = getArguments().getInt("from"); i <= getArguments().getInt("end"); i++) {
            classes.add(i);
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        grid.setAdapter(new CourseGridAdapter(getActivity(), classes));
        return grid;
    }
}
