package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: the number of columns that the
 * RecyclerView stand-in lays its items out in.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Accepts a span count below 1, which the library rejects.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
