/*
 * Title-bar compound view with a title text and a right-hand action text. Taps on the action text
 * go to the hosting context's TitleViewListener.onRightMenuPress. The title can be set from
 * attribute 0 of the CommonTitleItem styleable.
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
import com.melrenex.teacher.listener.TitleViewListener;

public class CommonTitleTextLayout extends RelativeLayout {
    private TextView common_titleview_text;
    private TextView tv_action;
    private TitleViewListener mListener;

    public CommonTitleTextLayout(Context context) {
        this(context, null);
    }

    public CommonTitleTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must implement TitleViewListener; an Activity that does not will fail with a
        // ClassCastException when this view is inflated.
        mListener = (TitleViewListener) context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_common_title_view_rtitle, null);

        addView(view);

        tv_action = (TextView) findViewById(R.id.tv_action);
        common_titleview_text = (TextView) findViewById(R.id.common_titleview_text);

        // Every tap on the action text is passed straight to the host through onRightMenuPress.
        tv_action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRightMenuPress();
            }
        });

        TypedArray typeArray =  context.obtainStyledAttributes(attrs, R.styleable.CommonTitleItem);
        String strTitle = typeArray.getString(0);
        // When the attribute is missing, the title keeps the inflated layout's text.
        if (strTitle != null)
            common_titleview_text.setText(strTitle);

        typeArray.recycle();
    }
}
