/*
 * Adds load-more paging to a fragment's RecyclerView. mOnScrollListener runs when the list reaches
 * its next page and, unless a load is already showing, asks the subclass whether more data exists
 * before starting a load. The footer row's state, read and set through RecyclerViewStateUtils, is
 * the flag shared by the listener and the subclass. showLoadFooterView sets Loading, and until
 * hideFooterView, showEndFooterView or showErrorFooterView resets the footer, the listener ignores
 * further triggers.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.widget.endlessrecyclerview.EndlessRecyclerOnScrollListener;
import com.melrenex.teacher.widget.endlessrecyclerview.utils.RecyclerViewStateUtils;
import com.melrenex.teacher.widget.endlessrecyclerview.weight.LoadingFooter;

public abstract class ZHBasePullMoreFragment extends ZHBaseFragment {
    public abstract RecyclerView getRecyclerView();
    protected abstract boolean DataMoreThanPageCnt();
    public abstract int getMaxPageCnt();
    public abstract void doLoadMoreAction();
    private void showLoadFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), getRecyclerView(),
                getMaxPageCnt(), LoadingFooter.State.Loading, null);
    }

    public void hideFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(),
                LoadingFooter.State.Normal);
    }

    public void showEndFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(),
                LoadingFooter.State.TheEnd);
    }

    public void showErrorFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(),
                LoadingFooter.State.NetWorkError);
    }

    /**
     * Treats the list as longer than one page only when the first visible position is not 0,
     * meaning it has been scrolled. While position 0 is still visible, or with a layout manager
     * that is not linear, it returns false and no load starts.
     */
    private boolean moreThanOnePage() {
        boolean rc = false;

        RecyclerView rv = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition != 0) { // 没有第一个完整数据是第一次加载
                rc = true;
            }

        }
        return rc;
    }

    public EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // 1. first check load status
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(getRecyclerView());
            // Returning while Loading keeps at most one load-more request running.
            if (state == LoadingFooter.State.Loading) {
                CommonUtil.trackLogDebug("the state is Loading, just wait..");
                return;
            }

            // 2.check if more than one page, false for only one page don't care data more than page
            if (moreThanOnePage()) {
                if (DataMoreThanPageCnt()) {
                    showLoadFooterView();
                    doLoadMoreAction();
                }
            }
        }
    };
}
