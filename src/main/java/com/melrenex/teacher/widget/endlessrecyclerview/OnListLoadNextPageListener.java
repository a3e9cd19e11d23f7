/*
 * Callback that receives a view when the next page of entries should load.
 */
package com.melrenex.teacher.widget.endlessrecyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
	
	/**
	 * Load more entries
	 */
	void onLoadNextPage(View view);
	
}
