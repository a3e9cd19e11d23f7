/*
 * Declares the steps of a paged list: setup, pull-to-refresh, requesting more, loading more from a
 * string, and updating.
 */
package com.melrenex.teacher.widget.endlessrecyclerview;

public interface IEndlessRecyclerView {
	public void initRecyclerView();
	public void requestMoreData();
	public void pullToRefreshData();	
	public void loadMoreData(String htmlData);
	public void updateList();
}
