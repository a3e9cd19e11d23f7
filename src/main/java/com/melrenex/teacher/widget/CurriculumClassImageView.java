/*
 * Draws an image with a coloured strip along its bottom edge and a white label centred inside that
 * strip. Every constructor runs initPaint, which loads the label array, sets up the paints and
 * sets the strip height. setType picks the strip colour and the label text, then requests a
 * redraw. onDraw paints the strip and the label over the image that the superclass has drawn.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonUtil;

public class CurriculumClassImageView extends RoundedImageView {
	private Paint txPaint;       // 文本画笔
	private String[] arrayClassTypeText;// 课程类型显示的文本数组
	private String content = "";// 课程类型文本
	private TextPaint textPaint; // 文本画笔
	private Paint bgPaint;       // 背景画笔
	private Rect boundText = new Rect();// 文本边框
	private int bgcolor ;       // 背景颜色
	private int hgt; // 底部背景高度


	public CurriculumClassImageView(Context context) {
		super(context);
		
		initPaint();
	}

	public CurriculumClassImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initPaint();
	}
	public CurriculumClassImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		
		initPaint();
	}

	private void initPaint() {
		arrayClassTypeText = getResources().getStringArray(R.array.arrays_class_type);
		
		// The strip height is 26 dp converted to pixels, but the label size set below is a raw 40
		// px, so the label and the strip scale differently across screen densities.
		hgt = CommonUtil.dip2px(getContext(), 26);
		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(40);
		
		bgPaint = new Paint();
		bgPaint.setAntiAlias(true);
		
		txPaint = new Paint();
		txPaint.setAntiAlias(true);
		txPaint.setColor(Color.RED);
	}

	/**
	 * Types 1 to 3 each get their own strip colour, and every other value, including 0, gets the
	 * blue default. Type must also be a valid index into the label array, because the label is
	 * read from it directly.
	 */
	public void setType(int type) {
		switch(type){
		case 1:
			bgcolor = 0xffa5c365;
			break;
		case 2:
			bgcolor = 0xffe78773;
			break;
		case 3:
			bgcolor = 0xfff9b556;
			break;
		default:
			bgcolor = 0xff7ab8d6;
			break;
		}

		content = arrayClassTypeText[type];
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		bgPaint.setColor(bgcolor);
		
		// 底部背景
		int wdh = getMeasuredWidth();
		int offsetY = getMeasuredHeight() - hgt;
		RectF textBgRect = new RectF(0, offsetY, wdh, getMeasuredHeight());
		canvas.drawRoundRect(textBgRect, mTopLeftCornerRadius, mTopLeftCornerRadius, bgPaint);

		// 底部文本
		textPaint.getTextBounds(content, 0, content.length(), boundText);
		
		// These two lines centre the text box in the strip. For example, with a width of 300, a
		// strip of 78 and a 100×30 text box, textX is (300-100)/2 = 100 and textY is the view
		// height minus (78-30)/2 = 24.
		int textX = (wdh - boundText.width())/2;
		int textY = getMeasuredHeight() - (hgt - boundText.height())/2;
		textBgRect = new RectF(textX, textY - boundText.height(), textX + boundText.width(), textY);
		
        // 计算文字高度，用于居中显示
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // centerY minus top is half the box height, so baseline is half the box height minus half
        // the font's top-to-bottom span. For example, a box 30 high and a span of 47 give 15 - 23
        // = -8, which moves the text up from the box bottom.
        int baseline = (int) (textBgRect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - textBgRect.top);

       	canvas.drawText(content, textX, textBgRect.bottom+baseline, textPaint);
	}
}
