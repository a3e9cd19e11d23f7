/*
 * Makes header and footer rows in a grid span mSpanSize columns, while each ordinary item takes
 * one column. It asks the adapter's isHeader and isFooter checks for each position.
 */
package com.melrenex.teacher.widget.endlessrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * 设置添加Header 和 Footer后 GridLayoutManager 如何处理排列
 * <p>
 * 重写getSpanSize 方法
 *
 */

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position)
                || adapter.isFooter(position);

        // If mSpanSize is 3 on a three-column grid, a header at position 0 fills the whole row.
        return isHeaderOrFooter ? mSpanSize : 1;
    }

}
