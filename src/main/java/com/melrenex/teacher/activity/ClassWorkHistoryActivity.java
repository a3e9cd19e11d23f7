/*
 * Lists the homework sent to the current class, page by page, in a pull-to-refresh list.
 * initAllViews wires up the refresh gesture, divider, adapter and scroll listener. readCacheData
 * then paints the last saved list before asking the server for page 1. getClassWorkList builds its
 * request from the shared pageIdx: a swipe resets it to 1, doLoadMoreAction raises it, and
 * resetRefreshingState lowers it again after a failed request. Each successful response is merged
 * into workListData, handed to the adapter and written back to the per-class cache.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CommonBaseAdapter;
import com.melrenex.teacher.adapter.DividerLine;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;

/**
 * The base class drives paging through getMaxPageCnt, doLoadMoreAction and getRecyclerView;
 * mOnScrollListener and hideFooterView are inherited from it.
 */
public class ClassWorkHistoryActivity extends BasePullMoreActivity {
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.recycle_data)
    RecyclerView recycleData;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout layoutSwiperefresh;

    /**
     * Holds every loaded page in server order. The adapter is built over this list, but
     * readCacheData may swap in a new instance, so every change is pushed with resetData.
     */
    private ArrayList<ClassWorkPojo> workListData = new ArrayList<ClassWorkPojo>();
    private CommonBaseAdapter<ClassWorkPojo> mAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;

    /**
     * One icon per weekday, indexed by TimeUtils.getWeekDayIdx, so that index has to fall in 0..6.
     */
    private int[] weekTimeIcon = new int[]{R.drawable.icon_weekday_1, R.drawable.icon_weekday_2, R.drawable.icon_weekday_3, R.drawable.icon_weekday_4,
            R.drawable.icon_weekday_5, R.drawable.icon_weekday_6, R.drawable.icon_weekday_7};

    /**
     * The page number is 1-based and sent as "page", so the first request fetches the first page.
     */
    private int pageIdx = 1;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_send_history;
    }

    @Override
    public void initAllViews() {
        // CommonData.mCurClass has to be set before this screen opens: its name fills the title,
        // and its id keys both the request and the cache file.
        layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_history_work, CommonData.mCurClass.class_name));
        layoutSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1, so the success handler clears the list before
                // adding the results.
                pageIdx = 1;
                getClassWorkList();
            }
        });
        setDivideLine();

        createDataAdapter();
        // The adapter has to exist before it is wrapped; the RecyclerView shows the wrapper, not
        // mAdapter directly.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recycleData.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        // Paging requests reach this class through doLoadMoreAction, called from the base class's
        // scroll handling.
        recycleData.addOnScrollListener(mOnScrollListener);

        // Runs last because readCacheData calls mAdapter.resetData, which needs the adapter
        // created above.
        readCacheData();
    }

    /**
     * Shows the cached list for the current class (the homework slot, the same slot the save
     * uses), then always starts a fresh first-page request with the spinner on.
     */
    private void readCacheData(){
        String str = FileStoreUtils.getClassDataFromFile(this, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_HOMEWORK);
        if(!TextUtils.isEmpty(str)) {
            // This assigns a new list to the field, and later pages are appended to it rather than
            // to the list the adapter was built with, hence the resetData call.
            workListData = MainApplication.getGson().fromJson(str, new TypeToken<List<ClassWorkPojo>>() {
            }.getType());
            mAdapter.resetData(workListData);
        }
        // setRefreshing does not fire onRefresh, so the request is started explicitly on the next
        // line.
        layoutSwiperefresh.setRefreshing(true);
        getClassWorkList();
    }

    /**
     * 获得推送的作业列表
     */
    private void getClassWorkList() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        // Sends pageIdx as it stands when the call is built.
        params.put("page", pageIdx);

        Call<RspData<ArrayList<ClassWorkPojo>>> classWorkCall = RetrofitConfig.createService().getWorkList(params);
        // The result is merged by the page that was requested, even if pageIdx changed meanwhile.
        final int requestedPage = pageIdx;

        classWorkCall.enqueue(new APICallback<RspData<ArrayList<ClassWorkPojo>>>(this) {
            @Override
            public void onSuccess(RspData<ArrayList<ClassWorkPojo>> rspData) {
                // The pull spinner and the load-more footer are cleared on every outcome, not only
                // on success.
                layoutSwiperefresh.setRefreshing(false);
                hideFooterView();
                ArrayList<ClassWorkPojo> resultData = rspData.data;

                // 首次加载且无数据，则弹出提示
                if (requestedPage == 1 && resultData.size() == 0) {
                    CommonUtil.showToast(R.string.str_class_pics_none);
                }else {
                    if (requestedPage == 1) {
                        // Page 1 replaces the list so that a refresh does not duplicate items. For
                        // example, after pages 1 and 2 are loaded, a pull leaves only the fresh
                        // page 1 items.
                        workListData.clear();
                    }
                    workListData.addAll(resultData);
                    mAdapter.resetData(workListData);
                    // The whole accumulated list, all pages together, is saved, so the cached copy
                    // grows with each page loaded.
                    FileStoreUtils.saveClassDataToFile(ClassWorkHistoryActivity.this, workListData, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_HOMEWORK);
                }
            }

            @Override
            public void onFail(RspData<ArrayList<ClassWorkPojo>> rspData) {
                resetRefreshingState();
                CommonUtil.showToast(rspData.msg);
            }

            @Override
            public void onError(String error) {
                resetRefreshingState();
                CommonUtil.showToast(error);
            }
        });
    }

    /**
     * Undoes the step made by doLoadMoreAction so the same page is asked for again next time, and
     * never goes below 1. Example: scrolling from page 2 requests page 3; if it fails, pageIdx
     * returns to 2.
     */
    private void resetRefreshingState(){
        layoutSwiperefresh.setRefreshing(false);
        hideFooterView();
        if(pageIdx > 1)
            pageIdx--;
    }

    @Override
    public int getMaxPageCnt() {
        // A fixed limit of 10 handed to the base class's paging.
        return 10;
    }

    @Override
    public void doLoadMoreAction() {
        // The page is raised before the request; if that request fails, resetRefreshingState
        // lowers it again.
        pageIdx++;
        getClassWorkList();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The list the base class watches for scrolling.
        return recycleData;
    }

    /**
     * 设置分隔线
     */
    private void setDivideLine() {

        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);

        recycleData.addItemDecoration(dividerLine);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleData.setLayoutManager(layoutManager);
    }

    private void createDataAdapter() {
        // Guarded so that repeated calls keep the first adapter, which the header/footer wrapper
        // already holds.
        if (mAdapter == null) {
            mAdapter = new CommonBaseAdapter<ClassWorkPojo>(ClassWorkHistoryActivity.this, R.layout.layout_class_work_item, workListData) {
                @Override
                public void convert(ViewHolder holder, final ClassWorkPojo workItem, int position) {
                    // The description list is read by position: entry 0 gives the title and entry
                    // 2 the body. The send screen uses the same slots for its title and class
                    // detail.
                    holder.setText(R.id.tv_work_title, workItem.getHomeworkdescription().get(0).getContent());
                    holder.setText(R.id.tv_item_time, TimeUtils.workDateDesc(workItem.getDate()));
                    holder.setImageResource(R.id.img_week_day, weekTimeIcon[TimeUtils.getWeekDayIdx(workItem.getDate())]);
                    holder.setText(R.id.tv_item_content, workItem.getHomeworkdescription().get(2).getContent());

                    holder.getView(R.id.layout_work_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tapped item is passed as the parameter to WorkDetailActivity.
                            IntentActivityUtil.toActivitySerializableParam(ClassWorkHistoryActivity.this, WorkDetailActivity.class, workItem);
                        }
                    });
                }
            };
        }
    }
}
