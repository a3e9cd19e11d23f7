/*
 * Draws a centred horizontal row of filled dots, one per page, with the current page in the select
 * colour and the rest in the unselect colour. Callers set the count with setTotalPage and the
 * highlight with setCurrentPage, and both redraw. The current index starts at -1, so no dot is
 * highlighted until a page is set. Dot size comes from a dimension resource, and the colours come
 * from two styled attributes with resource fallbacks.
 */
package com.melrenex.teacher.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melrenex.teacher.R;

public class CirclePageIndicatorView extends View {
  private int mCurrentPage = -1;
  private int mTotalPage = 0;
  private int mRadius, mSize;
  private int selectColor;
  private int unselectColor;
  private Paint paint;

  public CirclePageIndicatorView(Context context) {
    super(context);
  }

  public CirclePageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The dimension is used as the radius, so each dot is twice that wide.
    mRadius = context.getResources().getDimensionPixelSize(R.dimen.vp_indicator_size);
    mSize = mRadius * 2;

    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    paint.setStyle(Paint.Style.FILL);

    TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndView);
    // Attributes 0 and 1 are the select and unselect colours; only a state list's default colour
    // is used, and an absent attribute falls back to the colour resource.
    ColorStateList curStateList = typeArray.getColorStateList(0);
    selectColor = (curStateList == null) ? getColorFromRes(R.color.color_80c4c1) : curStateList.getDefaultColor();
    curStateList = typeArray.getColorStateList(1);
    unselectColor = (curStateList == null) ? getColorFromRes(R.color.color_d3eae9) : curStateList.getDefaultColor();
    typeArray.recycle();
  }

  private int getColorFromRes(int resID) {
    return getResources().getColor(resID);
  }

  public void setTotalPage(int nPageNum) {
    mTotalPage = nPageNum;

    // Shrinking the count pulls the highlight onto the new last dot; a count of 0 makes it -1.
    if (mCurrentPage >= mTotalPage) {
      mCurrentPage = mTotalPage - 1;
    }

    invalidate();
  }

  public int getCurrentPage() {
    return mCurrentPage;
  }

  public void setCurrentPage(int nPageIndex) {
    // Out-of-range indices are ignored, and the view redraws only when the index actually changes.
    if (nPageIndex >= 0 && nPageIndex < mTotalPage) {
      if (mCurrentPage != nPageIndex) {
        mCurrentPage = nPageIndex;
        invalidate();
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    Rect r = new Rect();
    getDrawingRect(r);

    // The gap between dots equals one dot diameter.
    int space = mSize;
    // Example: width 200, mSize 10 and 3 pages give a row of 3*10 + 2*10 = 50, so x = 75; adding
    // the radius 5 puts the centres at 80, 100 and 120.
    int x = (r.width() - (mSize * mTotalPage + (mTotalPage - 1) * space)) / 2;
    int y = (r.height() - mSize) / 2;
    x += mRadius;
    y += mRadius;

    for (int i = 0; i < mTotalPage; i++) {
      if (i == mCurrentPage) {
        paint.setColor(selectColor);
      } else {
        paint.setColor(unselectColor);
      }

      canvas.drawCircle(x, y, mSize / 2, paint);
      x += mSize + space;
    }
  }
}
