/*
 * Feeds a view pager one fragment per URL in the list it is given: getItem packs the URL at that
 * position into the arguments of a fresh ImageFragment, and that fragment loads it with Glide into
 * a plain ImageView when its view is built. The list is held by reference, so the count and the
 * pictures follow whatever the caller's list holds.
 */
package com.melrenex.teacher.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen picture per URL.
 */
public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<String> urls;

    public ImageViewPagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The "url" key must match the one ImageFragment reads back; arguments are kept when
        // Android recreates the fragment, so the picture reloads after a restore.
        args.putString("url", urls.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            Glide.with(this).load(getArguments().getString("url")).into(imageView);
            return imageView;
        }
    }
}
