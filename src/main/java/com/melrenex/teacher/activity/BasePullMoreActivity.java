/*
 * Base screen for a RecyclerView list that asks its subclass for the next page when the user
 * scrolls to the end. Subclasses supply the layout id, view setup, recycler view, maximum page
 * count and load action, and getLayoutId and initViews just forward to them. mOnScrollListener is
 * the entry point. It ignores the trigger while the footer is in Loading state. Otherwise it
 * requires that the list is scrolled off its first item and holds more than 10 items, then shows
 * the loading footer and calls doLoadMoreAction. Further triggers are dropped while the footer
 * stays Loading, so the subclass must later call hideFooterView, showEndFooterView or
 * showErrorFooterView.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.widget.endlessrecyclerview.EndlessRecyclerOnScrollListener;
import com.melrenex.teacher.widget.endlessrecyclerview.utils.RecyclerViewStateUtils;
import com.melrenex.teacher.widget.endlessrecyclerview.weight.LoadingFooter;

public abstract class BasePullMoreActivity extends BaseActivity {
    public abstract RecyclerView getRecyclerView();

    //设置实际层布局
    public abstract int getActivityLayoutId();

    //初始化view控件，用于子类覆盖
    public abstract void initAllViews();

    //获取最大页数
    public abstract int getMaxPageCnt();

    @Override
    public int getLayoutId() {
        return getActivityLayoutId();
    }

    @Override
    public void initViews() {
        //初始化子类view
        initAllViews();
    }


    private void showLoadFooterView() {
        RecyclerViewStateUtils.setFooterViewState(this, getRecyclerView(), getMaxPageCnt(), LoadingFooter.State.Loading, null);
    }

    public void hideFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), LoadingFooter.State.Normal);
    }

    public void showEndFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), LoadingFooter.State.TheEnd);
    }

    public void showErrorFooterView() {
        RecyclerViewStateUtils.setFooterViewState(getRecyclerView(), LoadingFooter.State.NetWorkError);
    }


    //子类加载更多Runnable
    public abstract void doLoadMoreAction();


    /**
     * Reads the adapter's count directly, so an adapter must already be set; the result is true
     * only for 11 or more items.
     */
    public boolean itemCntMoreThanPageCnt() {
        return getRecyclerView().getAdapter().getItemCount() > 10;
    }

    //判断是否大于一页
    private boolean moreThanOnePage() {
        boolean morethanOnePage = false;
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            // Any layout manager that is not a LinearLayoutManager leaves the result false, which
            // blocks loading. An empty list gives -1 here, which counts as scrolled, but the item
            // count check in onLoadNextPage still rejects it.
            int firstPos = linearManager.findFirstVisibleItemPosition();
            //如果第一个可见的item位置不为0，表示超过一页，允许加载更多
            if (firstPos != 0)
                morethanOnePage = true;
        }
        return morethanOnePage;
    }

    ////滑到末尾自动加载下一页//////
    public EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Checked first so that a repeated end-of-list callback during a running load does not
            // start a second request.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(getRecyclerView());
            if (state == LoadingFooter.State.Loading) {
                CommonUtil.trackLogDebug("the state is Loading, just wait..");
                return;
            }
            //请求更多数据必须要在数据大于1页的情况
            if (moreThanOnePage() && itemCntMoreThanPageCnt()) {
                showLoadFooterView();
                doLoadMoreAction();
            }
        }
    };
}
