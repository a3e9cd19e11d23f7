/*
 * Shows the teacher's point total and a paged history of point entries, with pull-to-refresh and
 * load-more on scroll. Every successful response writes gold into the shared user record and the
 * total label. Page 1 replaces the list and later pages are appended. pageIdx is shared by
 * refresh, the scroll listener and the callbacks: refresh sets it to 1, scrolling raises it before
 * a request, and a failed later page lowers it again. The rule link opens a separate rules screen.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CommonBaseAdapter;
import com.melrenex.teacher.adapter.DividerLine;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.TeacherJFItem;
import com.melrenex.teacher.pojo.TeacherJFList;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.widget.endlessrecyclerview.EndlessRecyclerOnScrollListener;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.melrenex.teacher.widget.endlessrecyclerview.utils.RecyclerViewStateUtils;
import com.melrenex.teacher.widget.endlessrecyclerview.weight.LoadingFooter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import retrofit.Call;

public class JFActivity extends BaseActivity {

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_total_jf)
    TextView tvTotalJf;
    @BindView(R.id.recycle_jf)
    RecyclerView recycleJf;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout layoutSwiperefresh;

    /**
     * Holds a label for each entry type, loaded in initViews and indexed by an entry's type
     * together with imgJFType.
     */
    private String[] arrJFType;
    private int pageIdx = 1;
    private CommonBaseAdapter<TeacherJFItem> mAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private ArrayList<TeacherJFItem> mJFData = new ArrayList<TeacherJFItem>();
    /**
     * Holds an icon per entry type, so type must be 0 to 5 and arrays_jf_type needs a label for
     * each such type. Types 0 to 2 share one icon.
     */
    private int[] imgJFType = {
            R.drawable.icon_jf_detail_p10,
            R.drawable.icon_jf_detail_p10,
            R.drawable.icon_jf_detail_p10,
            R.drawable.icon_jf_detail_p20,
            R.drawable.icon_jf_detail_p30,
            R.drawable.icon_jf_detail_m30
    };

    public int getLayoutId() {
        return R.layout.activity_jf_detail;
    }

    public void initViews() {
        // Shows the last known total at once; the first response overwrites it.
        tvTotalJf.setText("" + CommonData.mUserInfo.gold);
        arrJFType = getResources().getStringArray(R.array.arrays_jf_type);

        setDivideLine();
        createDataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recycleJf.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recycleJf.setLayoutManager(new LinearLayoutManager(this));
        recycleJf.addOnScrollListener(mOnScrollListener);
        layoutSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIdx = 1;
                getJiFenData();
            }
        });
        // Turns the spinner on by hand, because this first load is not started by a pull.
        layoutSwiperefresh.setRefreshing(true);
        getJiFenData();
    }

    private void getJiFenData() {
        setProgressVisibility(true);
        // Sends only the token and the page number.
        Call<RspData<TeacherJFList>> jfCall = RetrofitConfig.createService().listTeacherJiFen(CommonData.mUserInfo.token, pageIdx);
        jfCall.enqueue(new APICallback<RspData<TeacherJFList>>(this) {
            @Override
            public void onSuccess(RspData<TeacherJFList> responseData) {
                layoutSwiperefresh.setRefreshing(false);
                hideFooterView();

                TeacherJFList rsp = responseData.data;
                // Writes gold into the shared user record, so other code reading CommonData sees
                // the new total.
                CommonData.mUserInfo.gold = rsp.gold;
                tvTotalJf.setText("" + CommonData.mUserInfo.gold);
                // Page 1 takes over the returned list object instead of copying into the old one,
                // and resetData then points the adapter at it. Later pages append to whichever
                // list is current.
                if (pageIdx == 1) {
                    mJFData.clear();
                    mJFData = rsp.data;
                } else {
                    mJFData.addAll(rsp.data);
                }

                mAdapter.resetData(mJFData);
            }

            @Override
            public void onFail(RspData<TeacherJFList> responseData) {
                // The indicators are reset and a failed next page is asked for again on the next
                // scroll; the list stays as it was.
                layoutSwiperefresh.setRefreshing(false);
                hideFooterView();
                if (pageIdx > 1) pageIdx--;
            }

            @Override
            public void onError(String error) {
                layoutSwiperefresh.setRefreshing(false);
                hideFooterView();
                // Handles errors like onFail and also shows the error text as a toast.
                if (pageIdx > 1) pageIdx--;
                CommonUtil.showToast(error);
            }
        });
    }

    private void createDataAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommonBaseAdapter<TeacherJFItem>(this, R.layout.layout_teacher_jf_item, mJFData) {
                @Override
                public void convert(ViewHolder holder, TeacherJFItem jfItem, int position) {
                    // Uses the entry's type as an index into both the label and icon arrays.
                    holder.setText(R.id.tv_jf_type, arrJFType[jfItem.type]);
                    holder.setText(R.id.tv_jf_date, jfItem.time);
                    holder.setImageResource(R.id.img_jf_type, imgJFType[jfItem.type]);
                }
            };
        }
    }

    private void setDivideLine() {
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recycleJf.addItemDecoration(dividerLine);
        recycleJf.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Ignores a scroll to the end while the footer already shows Loading, so a burst of scrolling
     * sends at most one request.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recycleJf);
            if (state == LoadingFooter.State.Loading) {
                CommonUtil.trackLogDebug("the state is Loading, just wait..");
                return;
            }

            // Fetches the next page only when the first visible row is not row 0 and more than 10
            // entries are loaded. With 10 rows nothing more is requested; with 11 rows scrolled
            // past row 0, page 2 is fetched.
            if (moreThanOnePage() && mJFData.size() > 10) {
                // 当前页面大于1页
                showLoadFooterView();
                pageIdx++;
                getJiFenData();
            }
        }
    };

    /**
     * Returns true only for a LinearLayoutManager whose first visible position is not 0. The -1
     * that findFirstVisibleItemPosition gives when no rows are laid out also counts as true.
     */
    private boolean moreThanOnePage() {
        boolean result = false;
        RecyclerView.LayoutManager layoutManager = recycleJf.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
            if (firstVisibleItem != 0) {
                result = true;
            }
        }
        return result;
    }

    private void showLoadFooterView() {
        // Sets the footer to Loading, which the scroll listener checks before it starts another
        // request.
        RecyclerViewStateUtils.setFooterViewState(this, recycleJf, 10, LoadingFooter.State.Loading, null);
    }

    public void hideFooterView() {
        //加载完成，显示正常状态其实就是隐藏footView
        RecyclerViewStateUtils.setFooterViewState(recycleJf, LoadingFooter.State.Normal);
    }

    public void showEndFooterView() {
        RecyclerViewStateUtils.setFooterViewState(recycleJf, LoadingFooter.State.TheEnd);
    }

    public void showErrorFooterView() {
        RecyclerViewStateUtils.setFooterViewState(recycleJf, LoadingFooter.State.NetWorkError);
    }

    @OnClick(R.id.tv_rule)
    public void onClick() {
        IntentActivityUtil.toActivity(this, JFRuleActivity.class);
    }
}
