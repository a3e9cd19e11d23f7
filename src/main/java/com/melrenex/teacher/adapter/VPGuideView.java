/*
 * One guide page: the (Activity, int) constructor inflates layout_guide_page and shows the given
 * drawable in its image view. The other two constructors leave the frame empty and set neither
 * mCtx nor bgImageId.
 */
package com.melrenex.teacher.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melrenex.teacher.R;

public class VPGuideView extends FrameLayout {
	private Context mCtx;
	private int bgImageId;
	private ImageView mImage;
	
	public VPGuideView(Activity c, AttributeSet attrs) {
        super(c, attrs);
    }
	
	public VPGuideView(Activity c, int image) {
        super(c);
        mCtx = c;
        bgImageId = image;
        
        setupViews();
    }
	
	public VPGuideView(Activity c) {
        super(c);
    }
	
	private void setupViews() {
		// A null root means layout attributes on the inflated root are ignored, and addView gives
		// it the frame's default size.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_page, null);
		
		mImage = (ImageView) v.findViewById(R.id.img_content);
		mImage.setImageResource(bgImageId);
		
		this.addView(v);
	}
}
