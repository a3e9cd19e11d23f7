/*
 * Builds a horizontal title bar in code: a back label at the left and a title that fills the
 * remaining width. The title can come from the CommonTitleItem styleable attribute and can be
 * replaced later through either setTitle. A tap on the back label goes to the hosting Context,
 * cast to TitleViewListener.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.TitleViewListener;

/**
 * Title bar with a back button that goes to the hosting TitleViewListener's onBackIconPress.
 */
public class CommonTitleLayout extends LinearLayout {
    private final TextView tvTitle;

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding on every side; at density 2.0 that is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView tvBack = new TextView(context);
        tvBack.setText(R.string.str_back);
        // The hosting Context must implement TitleViewListener, because the cast is made on each
        // tap.
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TitleViewListener) getContext()).onBackIconPress();
            }
        });
        addView(tvBack);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title take all space left after the back label, and its
        // text is centered there.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleItem);
        // Index 0 is the first CommonTitleItem attribute; with no title set it is null and the
        // title stays empty.
        String strTitle = typeArray.getString(0);
        if (strTitle != null)
            tvTitle.setText(strTitle);
        // The TypedArray is recycled once read, so it is not used after this.
        typeArray.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }
}
