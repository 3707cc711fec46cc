package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame layout that spans the grid's width inside its horizontal padding.
 */
class PaddedFrameLayout extends FrameLayout {
    final ViewGridViewWithHeaderAndFooter gridView;

    public PaddedFrameLayout(ViewGridViewWithHeaderAndFooter gridview, Context context) {
        super(context);
        gridView = gridview;
    }

    @Override
    protected void onLayout(boolean frameLayoutChanged, int l, int t, int r, int b) {
        /**
         * Make sure X position of the children starts at the grid's left padding.
         */
        int columnLeft = gridView.getPaddingLeft() + getPaddingLeft();
        // Shifts the frame only when its left edge differs. For example, grid padding 16 plus own
        // padding 8 with l = 0 moves it right by 24.
        if(columnLeft != l)
            offsetLeftAndRight(columnLeft - l);
        super.onLayout(frameLayoutChanged, l, t, r, b);
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec){
        // Width becomes the grid's width minus its horizontal padding, with the incoming mode
        // kept. For example, 1080 - 32 - 32 = 1016. The height spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(gridView.getMeasuredWidth()-gridView.getPaddingLeft()-gridView.getPaddingRight(), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }

}
