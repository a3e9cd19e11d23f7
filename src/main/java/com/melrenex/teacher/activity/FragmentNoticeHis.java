/*
 * Shows the current class's notice history as a paged, pull-to-refresh list. onViewCreated first
 * shows the list cached on disk, then fetches page 1. A swipe-refresh resets pageIdx to 1 and
 * doLoadMoreAction raises it; both then call getNoticeList, which replaces or extends noticeDescs
 * and writes it back to the cache. noticeDescs is the one list shared by the adapter, the cache
 * and the delete path, and pageIdx is stepped back when a page fails. Notices posted by the
 * signed-in teacher get a withdraw button that deletes the notice on the server after confirmation
 * and then drops it from the list.
 */
package com.melrenex.teacher.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.FileStoreUtils;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.TimeUtils;
import com.melrenex.teacher.widget.endlessrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FragmentNoticeHis extends ZHBasePullMoreFragment {

	private RecyclerView recycle_data;
	private SwipeRefreshLayout layout_swiperefresh;
	/**
	 * Backing list for the adapter; readCacheData swaps in a newly parsed list, so every change is
	 * pushed to mAdapter through resetData rather than relying on the original reference.
	 */
	private ArrayList<ClassNoticeItem> noticeDescs = new ArrayList<ClassNoticeItem>();
	
	private CommonBaseAdapter<ClassNoticeItem> mAdapter;	
	private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
	/**
	 * 1-based number of the page last requested; refresh sets it to 1, each load-more adds 1, and
	 * a failed page above 1 is stepped back so the next load-more asks for it again.
	 */
	private int pageIdx = 1;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_work;
	}

	@Override
	public void initViews(View rootView) {
		recycle_data = (RecyclerView) rootView.findViewById(R.id.recycle_data);
		layout_swiperefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.layout_swiperefresh);

		layout_swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				pageIdx = 1;
				getNoticeList();
			}
		});
		
		// The adapter must exist before it is wrapped and set, and readCacheData later calls
		// mAdapter directly, so this setup has to come first.
		setDivideLine();
		createDataAdapter();		    
	    mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
	    
	    recycle_data.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
		// mOnScrollListener is inherited from ZHBasePullMoreFragment.
		recycle_data.addOnScrollListener(mOnScrollListener);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		readCacheData();
	}

	/**
	 * Shows the cached list for the current class (the notice cache slot) at once, then always
	 * fetches page 1 from the server. mAdapter must already exist here, or resetData throws.
	 */
	private void readCacheData(){
		String cacheString = FileStoreUtils.getClassDataFromFile(getActivity(), CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_NOTICE);
		if (!TextUtils.isEmpty(cacheString)) {
			noticeDescs = MainApplication.getGson().fromJson(cacheString,
	                 new TypeToken<List<ClassNoticeItem>>(){}.getType());
	        	mAdapter.resetData(noticeDescs);
		}
		
		layout_swiperefresh.setRefreshing(true);
		getNoticeList();
	}

	private void getNoticeList() {
		Call<RspData<ArrayList<ClassNoticeItem>>> noticeCall;

		noticeCall = RetrofitConfig.createService().getNoticeList(
				CommonData.mUserInfo.token,
				CommonData.mCurClass.class_id,
				pageIdx);		
		noticeCall.enqueue(new retrofit.Callback<RspData<ArrayList<ClassNoticeItem>>>() {

			@Override
			public void onResponse(Response<RspData<ArrayList<ClassNoticeItem>>> response,
					Retrofit retrofit) {
				layout_swiperefresh.setRefreshing(false);
				hideFooterView();
				if (CommonUtil.checkRspResult(response.body())) {
					ArrayList<ClassNoticeItem> resultData = response.body().data;
					// An empty first page leaves the list on screen, for example the cached one,
					// untouched and only shows a toast; an empty later page takes the else branch,
					// adds nothing and is saved again.
					if (pageIdx == 1 && resultData.size() == 0) {
						CommonUtil.showToast(R.string.str_class_pics_none);
					} else {
						// Page 1 replaces the list, so a refresh drops both cached and
						// earlier-loaded items; later pages append, e.g. two pages of 10 give 20
						// items.
						if(pageIdx == 1)
							noticeDescs.clear();
						noticeDescs.addAll(resultData);
						mAdapter.resetData(noticeDescs);
						
						// The whole accumulated list is written back to the notice slot, so the cache grows
						// with every page loaded.
						FileStoreUtils.saveClassDataToFile(getActivity(), 
									noticeDescs, CommonData.mCurClass.class_id, FileStoreUtils.CACHE_TYPE_CLASS_NOTICE);
					}
				} else {
					// A non-2xx HTTP status has no body; its status text is shown instead.
					CommonUtil.showToast(response.body() == null ? response.message() : response.body().msg);
					// Same step back as in onFailure: a rejected page 3 leaves pageIdx at 2, so
					// the next load-more asks for page 3 again, while page 1 never drops below 1.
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
		// Ten per page, the same figure DataMoreThanPageCnt compares against.
		return 10;
	}

	@Override
	public void doLoadMoreAction() {
		pageIdx ++;
		getNoticeList();
	}

	@Override
	public RecyclerView getRecyclerView() {
		return recycle_data;
	}

	@Override
	protected boolean DataMoreThanPageCnt() {
		// True only when more than 10 notices are held, e.g. 11 after a second page; exactly 10
		// gives false.
		return noticeDescs.size() > 10;
	}
	
	/**
	 * Adds a 1-pixel light grey separator between rows and sets a vertical linear layout.
	 */
	private void setDivideLine(){
		// Add Divide Line Decoration
	    final DividerLine dividerLine = new DividerLine(1);
	    dividerLine.setSize(1);
	    dividerLine.setColor(0xFFDDDDDD);

	    recycle_data.addItemDecoration(dividerLine);
		recycle_data.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
	}
	
	private void createDataAdapter() {
		// Built only once, over whatever noticeDescs holds at that moment; a later initViews keeps
		// the existing adapter.
		if (mAdapter == null) {
			mAdapter = new CommonBaseAdapter<ClassNoticeItem>(getActivity(), 
							R.layout.layout_class_notice_item, noticeDescs) {
				@Override
				public void convert(ViewHolder holder, final ClassNoticeItem classItem, int position) {
					holder.setText(R.id.tv_teacher_name, 
							StringUtil.CpStrStrPara(R.string.str_class_teacher, classItem.teacher_name));
					// add_time is multiplied by 1000 with a long literal, turning seconds into
					// milliseconds as a long before the elapsed-time text is built.
					holder.setText(R.id.tv_item_time, TimeUtils.getTimeElapse(classItem.add_time * 1000l));

					// 加载头像
					Glide.with(getActivity())
							.load(CommonUtil.getPhotoUrl(classItem.teacher_photo))
							.transform(new GlideCircleTransform(getActivity()))
							.into((ImageView) holder.getView(R.id.img_teacher_avatar));

					holder.setText(R.id.tv_item_content, classItem.content);
					
					// Withdraw shows only when the notice's teacher_id equals the signed-in user's
					// id; it is set on every bind because rows are recycled.
					holder.getView(R.id.tv_withdraw)
									.setVisibility(classItem.teacher_id == CommonData.mUserInfo.id ? View.VISIBLE : View.GONE);
					
					// The listener is set again on each bind so it captures this row's item and
					// not one left from a recycled row.
					holder.getView(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							deleteNotice(classItem);
						}
					});
				}
			};
		}
	}
	
	/**
	 * Only the confirm button sends the delete, with the user token and the notice id. On success
	 * the item is removed from noticeDescs by equals and the adapter is reset; the disk cache
	 * stays as it is until the next successful page load rewrites it.
	 */
	private void deleteNotice(final ClassNoticeItem delItem){
		CommonDlgUtil.showMsgConfirmDlg(getActivity(), R.string.str_del_notice_dlg, 
									true, new DlgActionListener() {
			
			@Override
			public void confirmBtnClick() {
				setProgressVisibility(true);

				Call<RspData> deleteNoticeCall = RetrofitConfig.createService().deleteNotice(
								CommonData.mUserInfo.token, delItem.id);
				deleteNoticeCall.enqueue(new retrofit.Callback<RspData>() {

					@Override
					public void onResponse(Response<RspData> response,
							Retrofit retrofit) {
						layout_swiperefresh.setRefreshing(false);
						hideFooterView();
						// The server message, or the HTTP status text without a body, is shown
						// whether or not the delete succeeded.
						CommonUtil.showToast(response.body() == null ? response.message() : response.body().msg);
						if (CommonUtil.checkRspResult(response.body())) {
							noticeDescs.remove(delItem);
							mAdapter.resetData(noticeDescs);
						}

						setProgressVisibility(false);
					}

					@Override
					public void onFailure(Throwable t) {
						layout_swiperefresh.setRefreshing(false);
						hideFooterView();

						CommonUtil.showToast(t.getMessage());
						setProgressVisibility(false);
					}
				});
			}
			
			@Override
			public void cancelBtnClick() {				
			}
		});
	}
}
