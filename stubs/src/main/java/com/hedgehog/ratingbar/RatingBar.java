// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar): a row of star images, the first
// round(star) filled and the rest empty; when clickable, tapping a star sets the rating to it.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private int starCount = 5;
    private float star;
    private float starImageWidth = LayoutParams.WRAP_CONTENT;
    private float starImageHeight = LayoutParams.WRAP_CONTENT;
    private float imagePadding;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private boolean mClickable = true;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        // No layout attributes are read here, so a bar inflated from XML shows 5 stars with no
        // drawables until the setters run. The hedgehog library takes star count, drawables, size
        // and padding from its attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        render();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        render();
    }

    public void setStar(float star) {
        this.star = star;
        render();
    }

    public void setStarImageWidth(float width) {
        starImageWidth = width;
        render();
    }

    public void setStarImageHeight(float height) {
        starImageHeight = height;
        render();
    }

    public void setImagePadding(float padding) {
        imagePadding = padding;
        render();
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        starEmptyDrawable = drawable;
        render();
    }

    public void setStarFillDrawable(Drawable drawable) {
        starFillDrawable = drawable;
        render();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    private void render() {
        removeAllViews();
        // Ratings round to whole stars, so 2.5 fills three. The library can draw a half star for
        // such a value when half stars are enabled.
        int filled = Math.round(star);
        for (int i = 0; i < starCount; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageDrawable(copy(i < filled ? starFillDrawable : starEmptyDrawable));
            LayoutParams params = new LayoutParams(Math.round(starImageWidth), Math.round(starImageHeight));
            params.rightMargin = Math.round(imagePadding);
            final int rating = i + 1;
            image.setOnClickListener(v -> {
                if (mClickable) {
                    setStar(rating);
                }
            });
            addView(image, params);
        }
    }

    private static Drawable copy(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable().mutate();
    }
}
