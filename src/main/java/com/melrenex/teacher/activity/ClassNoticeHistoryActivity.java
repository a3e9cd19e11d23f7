/*
 * Shows a paged list of the current class's notices, first from a file cache and then from the
 * server. Pull-to-refresh reloads page one, and the load-more hook fetches the next page. pageIdx
 * is the shared cursor: refresh sets it to 1, doLoadMoreAction increments it, and a failed request
 * steps it back. Each successful fetch merges into noticeDescs, resets the adapter and rewrites
 * the cache. Rows posted by the signed-in teacher show a withdraw action that, after confirmation,
 * deletes the notice on the server and removes it locally.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CommonBaseAdapter;
import com.melrenex.teacher.adapter.DividerLine;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.listener.DlgActionListener;
import com.melrenex.teacher.pojo.ClassNoticeItem;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;

/**
 * Relies on CommonData.mCurClass and CommonData.mUserInfo being set before this screen opens; both
 * are read during setup and by every request.
 */
public class ClassNoticeHistoryActivity extends BasePullMoreActivity
{
    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.recycle_data)
    RecyclerView recycleData;
    @BindView(R.id.layout_swiperefresh)
    SwipeRefreshLayout layoutSwiperefresh;

    /**
     * Wraps mAdapter so footer views can appear beside the notice rows; the RecyclerView holds
     * this wrapper, not mAdapter itself.
     */
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;

    /* 老师发送的通知列表 */
    private ArrayList<ClassNoticeItem> noticeDescs = new ArrayList<>();
    /**
     * Created once in createDataAdapter and given the whole list through resetData after every
     * change.
     */
    private CommonBaseAdapter<ClassNoticeItem> mAdapter;

    // 分页加载，当前页号
    private int pageIdx = 1;

    @Override
    public int getActivityLayoutId()
    {
        return R.layout.activity_send_history;
    }

    @Override
    public void initAllViews()
    {
        layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_history_notice, CommonData.mCurClass.class_name));

        layoutSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Refresh always restarts at page one, which makes the success handler clear the
                // old list before adding the fresh page.
                pageIdx = 1;
                getNoticeList();
            }
        });

        setDivideLine();
        createDataAdapter();

        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recycleData.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recycleData.addOnScrollListener(mOnScrollListener);

        readCacheData();
    }

    /**
     * 加载缓存数据，后台主动拉取数据
     */
    private void readCacheData()
    {
        // An empty or missing cache leaves the list as constructed and goes straight to the
        // network; a cached list replaces the noticeDescs reference, so the adapter is reset with
        // the new list.
        String cacheString = FileStoreUtils.getClassDataFromFile(this, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_NOTICE);
        if(!TextUtils.isEmpty(cacheString)) {
            noticeDescs = MainApplication.getGson().fromJson(cacheString, new TypeToken<List<ClassNoticeItem>>(){}.getType());
            mAdapter.resetData(noticeDescs);
        }

        // The spinner is turned on by hand because this first load is not started by a pull
        // gesture.
        layoutSwiperefresh.setRefreshing(true);
        getNoticeList();
    }

    /**
     * 拉取数据
     */
    private void getNoticeList()
    {
        // The result is merged by the page that was requested, even if pageIdx changed meanwhile.
        Call<RspData<ArrayList<ClassNoticeItem>>> noticeCall = RetrofitConfig.createService().getNoticeList(CommonData.mUserInfo.token, CommonData.mCurClass.class_id, pageIdx);
        final int requestedPage = pageIdx;
        noticeCall.enqueue(new APICallback<RspData<ArrayList<ClassNoticeItem>>>(this)
        {
            @Override
            public void onSuccess(RspData<ArrayList<ClassNoticeItem>> responseData)
            {
                layoutSwiperefresh.setRefreshing(false);
                hideFooterView();

                ArrayList<ClassNoticeItem> resultData = responseData.data;
                // An empty first page shows a toast and returns before clearing, so notices
                // already shown, including cached ones, stay on screen and the cache is not
                // rewritten.
                if (requestedPage == 1 && resultData.size() == 0) {
                    CommonUtil.showToast(R.string.str_class_pics_none);
                    return;
                }

                // Only page one replaces the list; later pages append. For example, page 1 with 10
                // items and then page 2 with 4 items leaves 14 items in noticeDescs.
                if(requestedPage == 1) {
                    noticeDescs.clear();
                }

                // 返回不足一页时已到末尾
                if(resultData.size() < CommonData.PAGE_SERVER_DATA_CNT) {
                    showEndFooterView();
                }

                noticeDescs.addAll(resultData);
                mAdapter.resetData(noticeDescs);

                // The whole merged list across all loaded pages is written to the cache, so the
                // next visit starts with every page seen so far.
                FileStoreUtils.saveClassDataToFile(ClassNoticeHistoryActivity.this, noticeDescs, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_NOTICE);
            }

            @Override
            public void onFail(RspData<ArrayList<ClassNoticeItem>> responseData)
            {
                resetRefreshingState();
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error)
            {
                resetRefreshingState();
                CommonUtil.showToast(error);
            }
        });
    }

    /**
     * Undoes the increment from doLoadMoreAction so the next load-more asks for the same page
     * again; page one is never decremented. It reads pageIdx as it is at failure time, not the
     * page that was requested.
     */
    private void resetRefreshingState()
    {
        layoutSwiperefresh.setRefreshing(false);
        hideFooterView();

        if(pageIdx > 1) {
            pageIdx--;
        }
    }

    @Override
    public int getMaxPageCnt()
    {
        return 10;
    }

    @Override
    public void doLoadMoreAction()
    {
        pageIdx++;
        getNoticeList();
    }

    @Override
    public RecyclerView getRecyclerView()
    {
        return recycleData;
    }

    private void setDivideLine()
    {
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        // Opaque light grey: the top byte 0xFF is full alpha in the ARGB color int.
        dividerLine.setColor(0xFFDDDDDD);

        recycleData.addItemDecoration(dividerLine);
        recycleData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void createDataAdapter()
    {
        // Guarded so that a repeat call keeps the existing adapter; the new adapter starts out
        // holding the initial noticeDescs instance.
        if (mAdapter == null) {
            mAdapter = new CommonBaseAdapter<ClassNoticeItem>(this, R.layout.layout_class_notice_item, noticeDescs) {
                @Override
                public void convert(ViewHolder holder, final ClassNoticeItem classItem, int position)
                {
                    holder.setText(R.id.tv_teacher_name, classItem.teacher_name);
                    // add_time is scaled by 1000 in long arithmetic (for example 1500000000
                    // becomes 1500000000000) before TimeUtils formats the elapsed time, so the
                    // product cannot overflow int.
                    holder.setText(R.id.tv_item_time, TimeUtils.getTimeElapse(classItem.add_time * 1000l));
                    Glide.with(ClassNoticeHistoryActivity.this).load(CommonUtil.getPhotoUrl(classItem.teacher_photo)).transform(new GlideCircleTransform(ClassNoticeHistoryActivity.this)).into((ImageView)holder.getView(R.id.img_teacher_avatar));
                    holder.setText(R.id.tv_item_content, classItem.content);
                    // Withdraw is visible only when the notice's teacher_id equals the signed-in
                    // user's id; the click listener is set again on every bind, so a recycled row
                    // always acts on the item it currently shows.
                    holder.getView(R.id.tv_withdraw).setVisibility(classItem.teacher_id == CommonData.mUserInfo.id ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            deleteNotice(classItem);
                        }
                    });
                }
            };
        }
    }

    /**
     * Asks for confirmation first and sends nothing on cancel; every outcome stops the refresh
     * spinner, hides the footer and shows a toast.
     */
    private void deleteNotice(final ClassNoticeItem delItem)
    {
        CommonDlgUtil.showMsgConfirmDlg(this, R.string.str_del_notice_dlg, true, new DlgActionListener()
        {
            @Override
            public void confirmBtnClick()
            {
                setProgressVisibility(true);

                Call<RspData> deleteNoticeCall = RetrofitConfig.createService().deleteNotice(CommonData.mUserInfo.token, delItem.id);
                deleteNoticeCall.enqueue(new APICallback<RspData>(ClassNoticeHistoryActivity.this)
                {
                    @Override
                    public void onSuccess(RspData responseData)
                    {
                        layoutSwiperefresh.setRefreshing(false);
                        hideFooterView();
                        CommonUtil.showToast(responseData.msg);

                        // delItem is the object this row was bound with, so remove(Object) finds
                        // it in noticeDescs before the adapter is reset.
                        noticeDescs.remove(delItem);
                        mAdapter.resetData(noticeDescs);
                    }

                    @Override
                    public void onFail(RspData responseData)
                    {
                        layoutSwiperefresh.setRefreshing(false);
                        hideFooterView();
                        CommonUtil.showToast(responseData.msg);
                    }

                    @Override
                    public void onError(String error)
                    {
                        layoutSwiperefresh.setRefreshing(false);
                        hideFooterView();
                        CommonUtil.showToast(error);
                    }
                });
            }

            @Override
            public void cancelBtnClick()
            {

            }
        });
    }
}
