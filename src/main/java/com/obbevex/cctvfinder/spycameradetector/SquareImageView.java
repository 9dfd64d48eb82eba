/*
 * ImageView whose height is forced to equal its measured width, giving a square view whatever
 * height the layout asks for.
 */
package com.obbevex.cctvfinder.spycameradetector;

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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the normal measurement above; for example, a width of 120 px yields
        // a 120 by 120 view.
        int measuredWidth = getMeasuredWidth();

        setMeasuredDimension(measuredWidth, measuredWidth);
    }

}
