/*
 * Puts the same dp gap on all four sides of every item, so neighboring items are separated by
 * twice the gap and the outer edges by one gap.
 */
package com.evtara.fws.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格条目四周的间距
 */
public class SimpleGridPaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mPadding;

    /**
     * @param paddingDp 每个条目四周的间距(dp)
     */
    public SimpleGridPaddingItemDecoration(int paddingDp) {
        // Converted with the system display density.
        mPadding = (int) (paddingDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets are the same for every item, whatever its position.
        outRect.set(mPadding, mPadding, mPadding, mPadding);
    }
}
