/*
 * Compound profile row showing a title and a content value. The title comes from attribute 0 of
 * the CommonTitleItem styleable set in XML. The content is set by either setContent overload.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenex.teacher.R;

public class CommonProfileLayout extends RelativeLayout {
    private TextView tv_title;
    private TextView tv_content;

    public CommonProfileLayout(Context context) {
        this(context, null);
    }

    public CommonProfileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonProfileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so the XML root's layout attributes are not
        // applied.
        View view = inflater.inflate(R.layout.layout_profile_item_view, null);

        addView(view);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);

        TypedArray typeArray =  context.obtainStyledAttributes(attrs, R.styleable.CommonTitleItem);
        String strTitle = typeArray.getString(0);
        // When the attribute is missing, the title keeps whatever text the inflated layout gives
        // it.
        if (strTitle != null)
            tv_title.setText(strTitle);

        typeArray.recycle();
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * TextView.setText(int) treats the value as a string resource id, so pass an id here, not a
     * number to display.
     */
    public void setContent(int content) {
        tv_content.setText(content);
    }
}
