/*
 * Gives every RecyclerView item equal spacing on its left and right, and widens the outer side of
 * the first and last items.
 */
package app.ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Applied to both the left and the right of every item.
     */
    public final int spacing;
    public final int spanCount;

    public SpacingItemDecoration(int i, int i2) {
        this.spacing = i;
        this.spanCount = i2;
    }

    /** Adds extra space before the first and after the last item, mirrored for right-to-left layouts. */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        boolean z = view.getLayoutDirection() == 1;
        int i = this.spacing;
        rect.right = i;
        rect.left = i;
        // spacing plus i2 always equals spanCount * 2, so an edge side's width depends only on
        // spanCount: spacing 8 and spanCount 12 give i2 = 16 and an edge of 24.
        int i2 = (this.spanCount * 2) - i;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter, no item counts as last. A single-item list matches both checks, so
        // both of its sides get the edge width.
        boolean z2 = adapter != null && childAdapterPosition == adapter.getItemCount() - 1;
        if (z2) {
            if (z) {
                rect.left = this.spacing + i2;
            } else {
                rect.right = this.spacing + i2;
            }
        }
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            if (z) {
                rect.right = this.spacing + i2;
            } else {
                rect.left = this.spacing + i2;
            }
        }
    }
}
