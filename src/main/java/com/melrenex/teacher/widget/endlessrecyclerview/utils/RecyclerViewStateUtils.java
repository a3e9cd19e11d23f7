/*
 * Keeps a LoadingFooter as the footer of a HeaderAndFooterRecyclerViewAdapter and reads or changes
 * its state. The five-argument setter creates the footer on demand. The two-argument setter and
 * the getter work only on a footer already present; when the adapter has none or is of another
 * type, the setter does nothing and the getter reports Normal.
 */
package com.melrenex.teacher.widget.endlessrecyclerview.utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.melrenex.teacher.widget.endlessrecyclerview.weight.LoadingFooter;

/**
 * The footer state of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewStateUtils {
    /**
     * Adds the footer on first use; a list shorter than one page gets none.
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // Unlike getFooter, this cast requires the adapter to be a
        // HeaderAndFooterRecyclerViewAdapter.
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        // Example: pageSize 10 with 7 inner items returns here, which also leaves an existing
        // footer's state unchanged.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) return;
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            footer = new LoadingFooter(activity);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        // Only the error state takes taps, so a tap can retry; every other state clears the
        // listener.
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        // Scrolls to the last position, the footer, so the new state is in view.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer != null) footer.setState(state);
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        // No footer counts as Normal, the state in which a footer is hidden.
        return footer == null ? LoadingFooter.State.Normal : footer.getState();
    }

    private static LoadingFooter getFooter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) return null;
        return (LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView();
    }
}
