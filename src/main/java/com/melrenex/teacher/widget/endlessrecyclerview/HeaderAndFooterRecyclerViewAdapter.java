/*
 * Presents an inner adapter as one list, with header views before its items and footer views after
 * them. Positions fall into three bands (headers, inner items, footers), and the inner adapter's
 * change notices are shifted by the header count so the outer list stays in step. Headers and
 * footers get view types counting up from two reserved bases near Integer.MIN_VALUE, and
 * onCreateViewHolder maps those types back to the stored views; any other type belongs to the
 * inner adapter.
 */
package com.melrenex.teacher.widget.endlessrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows header views before and footer views after its items.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets type MIN_VALUE + i and footer j gets MIN_VALUE + 1000 + j, so the header band
     * holds up to 1000 before it meets the footers; inner view types must stay outside both
     * ranges.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Inner positions are shifted by the header count: with 2 headers, an inner insert at 0
        // becomes an outer insert at 2.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        // Full refresh, since a footer adds positions at the end.
        notifyDataSetChanged();
    }

    public View getFooterView() {
        // Only the first footer is exposed; it is null until one is added.
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // Example: with 1 header and 5 inner items, footers start at position 6.
        return position >= mHeaderViews.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = mInnerAdapter.getItemCount();
        // Example with 1 header and 5 items: position 0 gives MIN_VALUE, position 6 gives
        // MIN_VALUE + 1000 (6 - 1 - 5 = 0), and position 3 asks the inner adapter about its item
        // 2.
        if (isHeader(position)) return TYPE_HEADER_VIEW + position;
        if (isFooter(position)) return TYPE_FOOTER_VIEW + position - mHeaderViews.size() - innerCount;
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are the lowest values, so any type below MIN_VALUE plus the header count is
        // a header, and its offset from the base is the list index.
        if (viewType < TYPE_HEADER_VIEW + mHeaderViews.size())
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW)) {
            };
        // The holder wraps the stored view as it is, so each header or footer view has one holder.
        if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + mFooterViews.size())
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW)) {
            };
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as given; only inner positions are shifted back by the
        // header count and bound by the inner adapter.
        if (!isHeader(position) && !isFooter(position))
            mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }
}
