/*
 * An ImageView whose height is forced to equal the width its parent allows, so it always measures
 * as a square.
 */
package com.selvolix.aipeiwan.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a zero minimum, getDefaultSize yields the spec size for EXACTLY or AT_MOST and 0
		// for UNSPECIFIED; this first pass exists only to read the width.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		// 高度和宽度一样
		widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * 1), MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * 1), MeasureSpec.EXACTLY);
		// Both specs are now EXACTLY the width: a 300px-wide slot allowing up to 1000px of height
		// measures 300 by 300.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
