/*
 * Adds vertical gaps between the items of a vertical RecyclerView, with optional gaps above the
 * first item and below the last.
 */
package com.evtara.fws.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的条目间距
 */
public class HFLinePaddingVerComDecoration extends RecyclerView.ItemDecoration {

    private final int mPadding;
    private final boolean mHeaderFooter;

    /**
     * @param paddingDp    条目之间的间距(dp)
     * @param headerFooter 第一项之上、最后一项之下是否也留间距
     */
    public HFLinePaddingVerComDecoration(int paddingDp, boolean headerFooter) {
        // Converted with the system display metrics, not the list's context.
        mPadding = (int) (paddingDp * Resources.getSystem().getDisplayMetrics().density);
        mHeaderFooter = headerFooter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position returns -1, so it gets a top gap only when
        // mHeaderFooter is true.
        int position = parent.getChildAdapterPosition(view);
        // Every item except the first gets a top gap, so gaps fall between items. Three items with
        // headerFooter false get two gaps.
        if (position > 0 || mHeaderFooter) {
            outRect.top = mPadding;
        }
        // The bottom gap goes only on the last adapter item.
        if (mHeaderFooter && position == state.getItemCount() - 1) {
            outRect.bottom = mPadding;
        }
    }
}
