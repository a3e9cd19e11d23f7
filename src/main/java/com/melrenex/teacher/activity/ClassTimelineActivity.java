/*
 * Shows a scrolling list of class timeline posts, either every post in the class or only the
 * current teacher's posts, depending on an int intent extra. initAllViews builds the adapter,
 * wraps it for a footer, and shows any cached JSON timeline. An empty or stale cache, or a
 * received PostPicsEvents, sets shouldRefreshAction, and onResume then runs a refresh. Refresh and
 * load-more both fill the shared params map and call doGetClassPics; processDataFromServer then
 * uses isRefreshData to replace or extend the list. Every list change goes through
 * changeAdapterData, which rebinds the adapter and rewrites the cache file.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.adapter.CommonBaseAdapter;
import com.melrenex.teacher.adapter.DividerLine;
import com.melrenex.teacher.glide.GlideCircleTransform;
import com.melrenex.teacher.listener.DlgActionListener;
import com.melrenex.teacher.pojo.ClassPicsTimeLine;
import com.melrenex.teacher.pojo.ClassTimelinePojo;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.retrofit.APICallback;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.CommonTitleLayout;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;

/**
 * 班级圈或者自己的圈
 */
public class ClassTimelineActivity extends BasePullMoreActivity implements DlgActionListener{
    /**
     * Values for the int intent extra. initAllViews treats any value other than TYPE_CLASS as the
     * teacher's own timeline.
     */
    public static final int TYPE_CLASS = 1;
    public static final int TYPE_SELF = 2;


    @BindView(R.id.layout_title)
    CommonTitleLayout layoutTitle;
    @BindView(R.id.tv_change_type)
    TextView tvChangeType;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.img_post)
    ImageView imgPost;
    @BindView(R.id.layoutRecyclePics)
    RecyclerView layoutRecyclePics;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    /**
     * Created once in createDataAdapter. After that, its rows are swapped through resetData rather
     * than by building a new adapter.
     */
    private CommonBaseAdapter<ClassTimelinePojo> mAdapter;
    /**
     * Holds the post picked for deletion between the confirm dialog and the delete request
     * callback.
     */
    private ClassTimelinePojo delTimeline;
    /**
     * Holds the latest page returned by the server until processDataFromServer merges it.
     */
    private ClassPicsTimeLine serverPicsTimeLine;
    private LayoutInflater inflater;
    /**
     * Starts as its own empty list. Once cache or server data arrives it is reassigned to
     * picsTimeLine.getTimeline(), so both usually point to the same list.
     */
    private ArrayList<ClassTimelinePojo> adapterPicsList = new ArrayList<>();
    private boolean showClassPicsType = false;
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * The model that saveDataToFile writes. Load-more appends each new page into its timeline.
     */
    private ClassPicsTimeLine picsTimeLine = new ClassPicsTimeLine();
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Consumed and cleared in onResume, so a refresh requested while paused runs once the screen
     * is visible again.
     */
    private boolean shouldRefreshAction = false;
    /**
     * Set true only by refreshLatestClassPics, and reset to false after every processed response.
     */
    private boolean isRefreshData = false;  //记录是更多数据还是刷新数据动作

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_timeline;
    }

    @Override
    public void initAllViews() {
        // If the extra is missing, it defaults to TYPE_CLASS, so the class view is shown.
        showClassPicsType = getIntent().getIntExtra(IntentActivityUtil.INT_PARAME, TYPE_CLASS) == TYPE_CLASS;
        inflater = LayoutInflater.from(this);
        if (showClassPicsType) {
            layoutTitle.setTitle(StringUtil.CpStrStrPara(R.string.str_class_pics_title, CommonData.mCurClass.class_name));
        } else {
            layoutTitle.setTitle(R.string.str_class_pics_my_title);
            // In self mode the change-type button is hidden, because that button only opens the
            // self mode.
            tvChangeType.setVisibility(View.GONE);
        }
        // setDivideLine also sets a vertical LinearLayoutManager; the one set a few lines below
        // replaces it.
        setDivideLine();
        // The adapter must exist before it is wrapped, and before readCacheData calls
        // mAdapter.resetData.
        createDataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        layoutRecyclePics.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        layoutRecyclePics.setLayoutManager(new LinearLayoutManager(this));
        layoutRecyclePics.addOnScrollListener(mOnScrollListener);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLatestClassPics();
            }
        });
        // Reads the cache last, because it needs mAdapter. An actual server refresh waits for
        // onResume.
        readCacheData();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_class_timeline;
    }

    @Override
    public int getMaxPageCnt() {
        return 20;
    }

    @Override
    public void doLoadMoreAction() {
        // Uses the add_time of the last shown post as the endtime cursor for the next older page,
        // so the list must not be empty here.
        getMoreClassPicsData(adapterPicsList.get(adapterPicsList.size() - 1).getAdd_time());
    }

    @Override
    public boolean itemCntMoreThanPageCnt() {
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return layoutRecyclePics;
    }

    private void readCacheData() {
        // The cache is keyed by class id and mode, so the class timeline and the self timeline are
        // stored separately.
        String cacheString = FileStoreUtils.getClassTimelineDataToFile(this, CommonData.mCurClass.class_id, showClassPicsType);
        if (TextUtils.isEmpty(cacheString)) {
            shouldRefreshAction = true;
        }else {
            picsTimeLine = MainApplication.getGson().fromJson(cacheString, ClassPicsTimeLine.class);
            adapterPicsList = picsTimeLine.getTimeline();
            // An empty cached list also forces a refresh. Either way, the cached posts are shown
            // while the request runs.
            if (TimeUtils.TwoDaysAway(picsTimeLine.getRefreshtime()) || adapterPicsList.size() == 0) {  //超过两天刷新最新数据
                shouldRefreshAction = true;
            }
            mAdapter.resetData(adapterPicsList);
        }
    }

    private void setDivideLine() {
        // Adds a 1 pixel light grey line between posts.
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFDDDDDD);
        layoutRecyclePics.addItemDecoration(dividerLine);
        layoutRecyclePics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @OnClick({R.id.tv_change_type, R.id.img_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_type:
                //显示自己发布的班级圈
                IntentActivityUtil.toActivityIntParam(this, ClassTimelineActivity.class, TYPE_SELF);
                break;
            case R.id.img_post:
                // Lets the user pick up to MAX_POST_PICS images, then hands the chosen MediaBeans
                // to PostTimelineActivity.
                RxGalleryFinal.with(this)
                        .image()
                        .multiple()
                        .maxSize(CommonData.MAX_POST_PICS)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                // Copies the result into an ArrayList, the type the parcelable
                                // array helper takes.
                                ArrayList<MediaBean> selectedPics = new ArrayList<MediaBean>();
                                selectedPics.addAll(imageMultipleResultEvent.getResult());
                                IntentActivityUtil.toActivityParcelableArrayParam(ClassTimelineActivity.this,PostTimelineActivity.class, selectedPics);
                            }
                        })
                        .openGallery();
                break;
            default:
                break;
        }
    }

    private void createDataAdapter() {
        if (mAdapter == null) {
            // The adapter starts out with whatever adapterPicsList holds at this moment, which is
            // the initial empty list.
            mAdapter = new CommonBaseAdapter<ClassTimelinePojo>(this, R.layout.layout_class_timeline_item, adapterPicsList) {
                @Override
                public void convert(ViewHolder holder, final ClassTimelinePojo classItem, int position) {
                    // Rows are recycled, so both branches set visibility explicitly. Otherwise a
                    // hidden description could stay hidden on a reused row.
                    if (TextUtils.isEmpty(classItem.getDes())) {
                        holder.getView(R.id.tv_pics_content).setVisibility(View.GONE);
                    }else {
                        holder.getView(R.id.tv_pics_content).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_pics_content, classItem.getDes());
                    }
                    holder.setText(R.id.tv_teacher_name, classItem.getTeacher_name());
                    // add_time is in seconds, and the 1000L keeps the product a long. For example,
                    // 1,500,000,000 s becomes 1,500,000,000,000 ms.
                    holder.setText(R.id.tv_pics_created, TimeUtils.getTimeElapse(classItem.getAdd_time() * 1000L));
                    // Only the current teacher's own posts get a delete button; the else branch
                    // hides it again on recycled rows.
                    if (classItem.getTeacher_id() == CommonData.mUserInfo.id) {
                        holder.getView(R.id.tv_del_pics).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_del_pics).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteClassPicsId(classItem);
                            }
                        });
                    }else {
                        holder.getView(R.id.tv_del_pics).setVisibility(View.GONE);
                    }
                    ViewGroup layoutTags = (ViewGroup) holder.getView(R.id.layout_tags);
                    // Clears tags left over from the post this row showed before, then inflates
                    // one view per tag.
                    layoutTags.removeAllViews();
                    if (classItem.getTag() != null) {
                        for (String tag : classItem.getTag()) {
                            TextView tagView = (TextView) inflater.inflate(R.layout.view_show_post_tag, layoutTags, false);
                            tagView.setText(StringUtil.CpStrStrPara(R.string.str_pics_tag, tag));
                            layoutTags.addView(tagView);
                        }
                    }
                    Glide.with(ClassTimelineActivity.this).load(CommonUtil.getPhotoUrl(classItem.getTeacher_photo()))
                            .transform(new GlideCircleTransform(ClassTimelineActivity.this))
                            .into((ImageView) holder.getView(R.id.img_teacher_avatar));
                    final RecyclerView picRecycle = (RecyclerView) holder.getView(R.id.layout_postpics);
                    // A null url list hides the picture grid; an empty list still shows the grid,
                    // with no cells.
                    if (classItem.getUrl() == null) {
                        picRecycle.setVisibility(View.GONE);
                        picRecycle.removeAllViews();
                    }else {
                        picRecycle.setVisibility(View.VISIBLE);
                        doShowClassPic(picRecycle, classItem.getUrl());
                    }
                }
            };
        }
    }

    private void deleteClassPicsId(ClassTimelinePojo delItem) {
        // Remembers the post, then opens a confirm dialog with this activity as the listener, so
        // the answer comes back through confirmBtnClick or cancelBtnClick.
        delTimeline = delItem;
        CommonDlgUtil.showMsgConfirmDlg(this, R.string.str_del_classpics, true, this);
    }

    private void doShowClassPic(RecyclerView picRecycle, final ArrayList<String> pics) {
        // Each bind creates a fresh three-column grid and a new adapter for this post's urls.
        picRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        picRecycle.setAdapter(new CommonAdapter<String>(this, R.layout.layout_class_single_pic, pics) {
            @Override
            public void convert(ViewHolder holder, String photoUrl, final int position) {
                // The query suffix is used only for the grid cell; tapping opens the browser
                // activity with the unmodified pics list and the tapped position.
                String url = photoUrl + "?imageView2/2/w/300/h/300";
                Glide.with(ClassTimelineActivity.this).load(url).into((ImageView)holder.getView(R.id.iv_photo));
                holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentActivityUtil.toActivityStringArrayIntParam(ClassTimelineActivity.this, BrowserClassTimelinePicsActivity.class, pics, position);
                    }
                });
            }
        });
    }

    @Override
    public void confirmBtnClick() {
        setProgressVisibility(true);
        // Sends the delete request with the user's token and the id saved by deleteClassPicsId.
        Call<RspData> delTimelineCall = RetrofitConfig.createService().deleteTimeline(CommonData.mUserInfo.token, delTimeline.getId());
        delTimelineCall.enqueue(new APICallback<RspData>(this) {
            @Override
            public void onSuccess(RspData responseData) {
                swipeRefreshWidget.setRefreshing(false);
                // Removes the post locally instead of refetching; changeAdapterData also rewrites
                // the cache.
                adapterPicsList.remove(delTimeline);
                changeAdapterData();
                if (!showClassPicsType) {  //自己动态才要发
                    // The event carries the deleted id, so onDelTimeLineEvent in another instance
                    // of this activity, such as the class view that opened this one, can drop the
                    // same post.
                    EventBus.getDefault().post(new Events.DelTimeLineEvent(delTimeline.getId()));
                }
            }

            @Override
            public void onFail(RspData responseData) {
                swipeRefreshWidget.setRefreshing(false);
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                swipeRefreshWidget.setRefreshing(false);
                CommonUtil.showToast(error);
            }
        });
    }

    /**
     * Does nothing. delTimeline keeps the old post until the next delete overwrites it.
     */
    @Override
    public void cancelBtnClick() {

    }

    private void refreshLatestClassPics() {
        isRefreshData = true;
        // Clearing the map drops any endtime left by an earlier load-more, so the request asks for
        // the newest page.
        params.clear();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        swipeRefreshWidget.setRefreshing(true);
        doGetClassPics();
    }

    private void doGetClassPics() {
        if (!showClassPicsType) {  //获取自己的班级圈
            // teacherid is added here, so in self mode both refresh and load-more request only
            // this teacher's posts.
            params.put("teacherid", CommonData.mUserInfo.id);
        }
        Call<RspData<ClassPicsTimeLine>> classPicsCall = RetrofitConfig.createService().getClassPics(params);
        classPicsCall.enqueue(new APICallback<RspData<ClassPicsTimeLine>>(this) {
            @Override
            public void onSuccess(RspData<ClassPicsTimeLine> responseData) {
                swipeRefreshWidget.setRefreshing(false);
                // The footer is hidden on success, failure and error alike, so a load-more spinner
                // never stays on screen.
                hideFooterView();
                serverPicsTimeLine = responseData.data;
                processDataFromServer();
            }

            @Override
            public void onFail(RspData<ClassPicsTimeLine> responseData) {
                swipeRefreshWidget.setRefreshing(false);
                hideFooterView();
                CommonUtil.showToast(responseData.msg);
            }

            @Override
            public void onError(String error) {
                swipeRefreshWidget.setRefreshing(false);
                hideFooterView();
                CommonUtil.showToast(error);
            }
        });
    }

    private void processDataFromServer() {
        if (isRefreshData) {
            // Refresh branch. A non-empty page replaces the whole model, and the list scrolls back
            // to the top.
            ArrayList<ClassTimelinePojo> newPicsData = serverPicsTimeLine.getTimeline();
            if (newPicsData != null && newPicsData.size() > 0) {
                picsTimeLine = serverPicsTimeLine;
                adapterPicsList = picsTimeLine.getTimeline();
                changeAdapterData();
                layoutRecyclePics.scrollToPosition(0);
            } else {
                // When the server returns an empty page while posts were shown, the empty response
                // still replaces the model and the list, and the toast is skipped.
                if (picsTimeLine != null && picsTimeLine.getTimeline() != null && picsTimeLine.getTimeline().size() > 0) {
                    //本地有数据就不显示暂无新消息
                    picsTimeLine = serverPicsTimeLine;
                    adapterPicsList = picsTimeLine.getTimeline();
                    changeAdapterData();
                }else {
                    CommonUtil.showToast(R.string.str_class_pics_none);
                }
            }
        }else {
            // Load-more branch. It appends into the existing model, and total comes from the data
            // already held. For example, with total 45 and pages of 20, 20 and 5, the size reaches
            // 45 and the end footer appears.
            picsTimeLine.getTimeline().addAll(serverPicsTimeLine.getTimeline());
            if (picsTimeLine.getTotal() > 0 && (picsTimeLine.getTotal() == picsTimeLine.getTimeline().size())) {  //已经加载到最后一页
                showEndFooterView();
            }
            adapterPicsList = picsTimeLine.getTimeline();
            changeAdapterData();
        }
        // Cleared here, so a later response counts as load-more unless refreshLatestClassPics runs
        // again.
        isRefreshData = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostPicsSucEvent(Events.PostPicsEvents event) {
        // Only sets the flag; the refresh itself runs at the next onResume, for example on return
        // from PostTimelineActivity.
        shouldRefreshAction = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldRefreshAction) {
            refreshLatestClassPics();
            // Cleared after the refresh starts, so later resumes do not send the request again.
            shouldRefreshAction = false;
        }
    }

    private void getMoreClassPicsData(long endTime) {
        // Sends token, class id and the endtime cursor; doGetClassPics adds teacherid in self
        // mode.
        isRefreshData = false;
        params.clear();
        params.put("token", CommonData.mUserInfo.token);
        params.put("classid", CommonData.mCurClass.class_id);
        params.put("endtime", endTime);
        doGetClassPics();
    }

    private void saveDataToFile() {
        // Saves picsTimeLine, including its refresh time, under the same class id and mode key
        // that readCacheData uses.
        FileStoreUtils.saveClassTimelineDataToFile(this, picsTimeLine, CommonData.mCurClass.class_id, showClassPicsType);
    }

    private void changeAdapterData() {
        // Every change to the shown list also rewrites the cache, so the next launch starts from
        // the current list.
        mAdapter.resetData(adapterPicsList);
        saveDataToFile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelTimeLineEvent(Events.DelTimeLineEvent event) {
        //显示老师自己发布圈删除效果，并且刷新数据
        int timelineId = event.getDelTimelineId();
        // Matches by id and removes only the first match. The break right after remove stops the
        // for-each before it advances past the changed list, which would throw
        // ConcurrentModificationException.
        for (ClassTimelinePojo item : picsTimeLine.getTimeline()) {
            if (item.getId() == timelineId) {
                picsTimeLine.getTimeline().remove(item);
                adapterPicsList = picsTimeLine.getTimeline();
                changeAdapterData();
                break;
            }
        }
    }
}
