/*
 * Shows the current class's homework list as a paged list with pull-to-refresh. After the view is
 * created, a JSON cache stored per class id is decoded and shown first, and then page 1 is
 * requested from the server. A successful page 1 replaces the rows and a later page is appended;
 * the whole list is then written back to the cache. pageIdx is the shared cursor: refresh sets it
 * to 1, load-more raises it before fetching, and a failed later page lowers it again so the same
 * page is asked for next time. Tapping a row opens the homework detail screen with that item.
 */
package com.melrenex.teacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CommonBaseAdapter;
import com.melrenex.teacher.adapter.DividerLine;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FragmentWorkHis extends ZHBasePullMoreFragment {
    /**
     * Holds the rows that are shown and cached. readCacheData swaps in the decoded cache list, and
     * responses clear and refill it in place; each change reaches the adapter through resetData.
     */
    private ArrayList<ClassWorkPojo> workListData = new ArrayList<ClassWorkPojo>();
    private CommonBaseAdapter<ClassWorkPojo> mAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;

    private RecyclerView recycle_data;
    private SwipeRefreshLayout layout_swiperefresh;

    /**
     * Holds seven day icons indexed by TimeUtils.getWeekDayIdx of an item's date, so that index
     * must fall in 0 to 6.
     */
    private int[] weekTimeIcon = {
            R.drawable.icon_weekday_1,
            R.drawable.icon_weekday_2,
            R.drawable.icon_weekday_3,
            R.drawable.icon_weekday_4,
            R.drawable.icon_weekday_5,
            R.drawable.icon_weekday_6,
            R.drawable.icon_weekday_7
    };
    /**
     * Holds the 1-based page sent as "page". When it is 1, a response rebuilds the list rather
     * than extending it.
     */
    private int pageIdx = 1;

    public int getLayoutId() {
        return R.layout.fragment_class_work;
    }

    /**
     * Creates mAdapter, which readCacheData uses, so this must have run before onViewCreated
     * reaches readCacheData.
     */
    public void initViews(View rootView) {

        recycle_data = (RecyclerView) rootView.findViewById(R.id.recycle_data);
        layout_swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.layout_swiperefresh);
        layout_swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, so the response replaces the rows instead of
                // appending to them.
                pageIdx = 1;
                getClassWorkList();
            }
        });

        setDivideLine();

        createDataAdapter();
        // Wraps the item adapter so that a footer can be shown below the rows; hideFooterView
        // resets that footer.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recycle_data.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        // mOnScrollListener is not declared in this class; it comes from the base fragment.
        recycle_data.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readCacheData();
    }
    /**
     * Shows any cached rows at once. It then always turns the spinner on and fetches the current
     * page, which is 1 on first display, whether or not a cache was found.
     */
    private void readCacheData()
    {
        // The class id and the homework slot must match the key used in saveClassDataToFile, or the
        // cache is never found.
        String cacheString = FileStoreUtils.getClassDataFromFile(getActivity(), CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_HOMEWORK);
        // An empty or null cache string skips decoding, and the list stays as it was.
        if (!TextUtils.isEmpty(cacheString)) {
            workListData = MainApplication.getGson().fromJson(cacheString, new TypeToken<List<ClassWorkPojo>>() {
            }.getType());
            mAdapter.resetData(workListData);
        }

        layout_swiperefresh.setRefreshing(true);
        getClassWorkList();
    }
    /**
     * Sends the token, class id and page as one parameter map. Both callbacks clear the spinner,
     * the footer and the progress view on every outcome.
     */
    private void getClassWorkList()
    {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        params.put("page", pageIdx);
        Call<RspData<ArrayList<ClassWorkPojo>>> classWorkCall = RetrofitConfig.createService().getWorkList(params);
        classWorkCall.enqueue(new Callback<RspData<ArrayList<ClassWorkPojo>>>() {
            @Override
            public void onResponse(Response<RspData<ArrayList<ClassWorkPojo>>> response, Retrofit retrofit) {
                layout_swiperefresh.setRefreshing(false);
                hideFooterView();

                // When checkRspResult accepts the body, an empty page 1 only shows a toast and
                // leaves the current rows, including cached ones, on screen. An empty later page
                // appends nothing but still resets the adapter and rewrites the cache.
                if (CommonUtil.checkRspResult(response.body()))
                {
                    ArrayList<ClassWorkPojo> resultData = response.body().data;
                    if (pageIdx == 1 && resultData.size() == 0)
                    {
                        CommonUtil.showToast(R.string.str_class_pics_none);
                    }
                    else
                    {
                        if (pageIdx == 1)
                        {
                            // Page 1 replaces the old rows; for example, 15 cached rows followed
                            // by a page 1 of 10 leaves 10 rows.
                            workListData.clear();
                        }

                        workListData.addAll(resultData);
                        mAdapter.resetData(workListData);

                        // Saves the full accumulated list, so after pages 1 and 2 have loaded the
                        // cache holds both, and they are shown the next time the screen opens.
                        FileStoreUtils.saveClassDataToFile(getActivity(), workListData, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_HOMEWORK);
                    }
                }
                else
                {
                    // A non-2xx HTTP status has no body; its status text is shown instead.
                    CommonUtil.showToast(response.body() == null ? response.message() : response.body().msg);
                    // Undoes the raise made in doLoadMoreAction so the rejected page is asked for
                    // again; page 1 is never lowered.
                    if (pageIdx > 1) pageIdx--;
                }

                setProgressVisibility(false);
            }

            @Override
            public void onFailure(Throwable t) {
                layout_swiperefresh.setRefreshing(false);
                hideFooterView();
                // The failed page is asked for again by the next load-more.
                if (pageIdx > 1) pageIdx--;
                CommonUtil.showToast(t.getMessage());
                setProgressVisibility(false);
            }
        });
    }

    @Override
    public int getMaxPageCnt() {
        return 10;
    }

    @Override
    public void doLoadMoreAction() {
        // Raises the page before fetching; both failure paths lower it again.
        pageIdx++;
        getClassWorkList();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recycle_data;
    }

    @Override
    protected boolean DataMoreThanPageCnt() {
        // Returns true only past 10 rows; for example, 10 rows give false and 11 rows give true.
        return workListData.size() > 10;
    }

    /**
     * Adds a light grey divider of size 1 and sets a vertical linear layout, which the list needs
     * before it can show rows.
     */
    private void setDivideLine()
    {
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        recycle_data.addItemDecoration(dividerLine);
        recycle_data.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }
    private void createDataAdapter()
    {
        // Builds the adapter only once, so a repeated initViews call keeps the same adapter.
        if(mAdapter == null)
        {
            mAdapter = new CommonBaseAdapter<ClassWorkPojo>(getActivity(), R.layout.layout_class_work_item, workListData) {
                @Override
                public void convert(ViewHolder holder, final ClassWorkPojo workItem, int position) {
                    // Each item needs at least three homeworkdescription entries. Entry 0 becomes
                    // the title and entry 2 the body text; entry 1 is not shown.
                    holder.setText(R.id.tv_work_title, workItem.getHomeworkdescription().get(0).getContent());
                    holder.setText(R.id.tv_item_time, workItem.getDate());
                    holder.setImageResource(R.id.img_week_day, weekTimeIcon[TimeUtils.getWeekDayIdx(workItem.getDate())]);
                    holder.setText(R.id.tv_item_content, workItem.getHomeworkdescription().get(2).getContent());
                    // The final workItem lets each row's listener open the detail screen with the
                    // item bound to that row.
                    holder.getView(R.id.layout_work_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentActivityUtil.toActivitySerializableParam(getActivity(), WorkDetailActivity.class, workItem);
                        }
                    });
                }
            };
        }
    }
}
