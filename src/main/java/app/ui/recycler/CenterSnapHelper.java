/*
 * Snaps a horizontal RecyclerView so the chosen child's start ends a quarter of its width from the
 * left edge, using a decelerating smooth scroll. findSnapView picks the child whose decorated
 * start is nearest the start padding. calculateDistanceToFinalSnap computes the horizontal scroll
 * for it, and the scroller from createScroller reuses that distance once its target is found.
 * createScroller needs the context that attachToRecyclerView stores.
 */
package app.ui.recycler;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends LinearSnapHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Set on attach and cleared on detach; createScroller returns null while it is null.
     */
    public Context context;
    /**
     * Created lazily as a horizontal helper from the first layout manager seen, then reused by
     * later calls.
     */
    public OrientationHelper helper;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(view, "targetView");
        // Index 1, the vertical distance, stays 0.
        int[] iArr = new int[2];
        if (this.helper == null) {
            this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper orientationHelper = this.helper;
        Intrinsics.checkNotNull(orientationHelper);
        // 0 is left-to-right and 1 is right-to-left; for right-to-left, the start edge i2 is the
        // view's right side.
        int layoutDirection = view.getLayoutDirection();
        int i = 0;
        int i2 = 0;
        if (layoutDirection != 0) {
            if (layoutDirection == 1) {
                i2 = view.getRight();
                i = view.getLeft();
            }
        } else {
            i2 = view.getLeft();
            i = view.getRight();
        }
        int decoratedStart = orientationHelper.getDecoratedStart(view);
        // If the decorated start lies more than one pixel before the start edge, no offset is kept
        // and the view start scrolls to 0. Otherwise the offset is a quarter of the width. For
        // example, left 100, right 300 and decorated start 100 give i3 = 0, offset 50 and distance
        // 50, which leaves the view start at 50.
        int i3 = decoratedStart - i2;
        iArr[0] = decoratedStart - (i3 < -1 ? 0 : (int) Math.abs((i - i2) * 0.25f));
        return iArr;
    }

    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        // Layout managers that cannot report a scroll vector fall back to the parent's scroller;
        // while detached there is no context, so no scroller is made.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return super.createScroller(layoutManager);
        } else if (this.context == null) {
            return null;
        } else {
            return new LinearSmoothScroller(this.context) {
                @Override
                public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    Intrinsics.checkNotNullParameter(view, "targetView");
                    Intrinsics.checkNotNullParameter(state, "state");
                    Intrinsics.checkNotNullParameter(action, "action");
                    // Recomputes the distance by this helper's rule once the target is laid out;
                    // the decelerating duration is clamped between 1 and 1000 ms.
                    int[] calculateDistanceToFinalSnap = CenterSnapHelper.this.calculateDistanceToFinalSnap(layoutManager, view);
                    int i = calculateDistanceToFinalSnap[0];
                    action.update(i, calculateDistanceToFinalSnap[1], Math.max(1, Math.min(1000, calculateTimeForDeceleration(Math.abs(i)))), new DecelerateInterpolator());
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                    // Milliseconds per pixel: at 480 dpi this is about 0.208, so 1000 pixels take
                    // about 208 ms before deceleration is applied.
                    return 100.0f / displayMetrics.densityDpi;
                }
            };
        }
    }

    /** Picks the child whose start is closest to the start padding. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (this.helper == null) {
            this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper orientationHelper = this.helper;
        Intrinsics.checkNotNull(orientationHelper);
        View view = null;
        if (layoutManager.getChildCount() == 0) {
            return null;
        }
        // The comparison is strict, so ties keep the earlier child: starts 0 and 32 with padding
        // 16 are both 16 away, and the first one wins.
        int i = Integer.MAX_VALUE;
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        int childCount = layoutManager.getChildCount();
        if (childCount > 0) {
            int i2 = 0;
            do {
                View childAt = layoutManager.getChildAt(i2);
                int abs = Math.abs(orientationHelper.getDecoratedStart(childAt) - startAfterPadding);
                if (abs < i) {
                    view = childAt;
                    i = abs;
                }
                i2++;
            } while (i2 < childCount);
        }
        return view;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Stored for createScroller; detaching with null clears it, so no scroller is built
            // afterwards.
            this.context = recyclerView.getContext();
            Scroller scroller = new Scroller(this.context, new DecelerateInterpolator());
        } else {
            this.context = null;
        }
        super.attachToRecyclerView(recyclerView);
    }
}
