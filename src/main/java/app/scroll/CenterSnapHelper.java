/*
 * Snaps a RecyclerView so the view nearest its centre settles in the middle. findSnapView picks
 * that view, calculateDistanceToFinalSnap returns how far to scroll on each axis to centre it, and
 * findTargetSnapPosition turns a fling velocity into a number of items to move from the current
 * snap view. The two OrientationHelper fields are cached per layout manager and shared by all
 * three paths.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends SnapHelper {

    /**
     * Recreated by getHorizontalHelper whenever the layout manager changes; may be read as null
     * before the first call.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, android.view.View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");

        // Index 0 is the x distance and index 1 the y distance; an axis the layout manager cannot
        // scroll gets 0.
        return new int[]{
                (layoutManager).canScrollHorizontally()? distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager)) : 0,
                (layoutManager).canScrollVertically() ? distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager)) : 0
        };
    }
    @Override
    public android.view.View findSnapView(RecyclerView.LayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");

        // When it can scroll both ways, the vertical helper is used.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        // null when the layout manager scrolls in neither direction, or when findCenterView finds
        // no child.
        return null;
    }
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            // Without a ScrollVectorProvider the scroll direction cannot be read, so no target is
            // chosen; -1 means no position.
            return -1;
        }

        int closestPosition;
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }

        View currentSnapView = findSnapView(layoutManager);
        if (currentSnapView == null) {
            return -1;
        }

        int currentPosition = layoutManager.getPosition(currentSnapView);
        if (currentPosition == -1) {
            return -1;
        }

        // The vector toward the last item gives the layout's direction: a negative component means
        // positions grow toward the start, so the item count from the fling is negated.
        PointF pointF = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
        if (pointF == null) {
            return -1;
        }

        int flingDistance = 0;
        if ((layoutManager).canScrollHorizontally()) {
            // Velocity is passed in the x slot only, so estimateFlingDistance sees a zero y
            // component for this axis.
            flingDistance = this.estimateFlingDistance(layoutManager, this.getHorizontalHelper(layoutManager), velocityX, 0);
            if (pointF.x < 0.0f) {
                flingDistance = -flingDistance;
            }
        }

        int verticalDistance = 0;
        if (layoutManager.canScrollVertically()) {
            verticalDistance = this.estimateFlingDistance(layoutManager, this.getVerticalHelper(layoutManager), 0, velocityY);
            if (pointF.y < 0.0f) {
                verticalDistance = -verticalDistance;
            }
        }

        // When it can scroll vertically, only the vertical estimate counts, even if it can also scroll horizontally.
        int calculatedDistance = (layoutManager).canScrollVertically() ? verticalDistance : flingDistance;

        // A fling too short to cross one item rounds to 0, e.g. 40 px at 100 px per item gives
        // 0.4, rounded to 0, and no target is chosen.
        if (calculatedDistance == 0) {
            return -1;
        }

        // Worked example: current position 5, estimate +3 and 6 items give 8, which the clamp
        // below lowers to 5; an estimate of -9 from 5 gives -4, raised to 0.
        closestPosition = currentPosition + calculatedDistance;
        if (closestPosition < 0) {
            closestPosition = 0;
        }

        if (closestPosition >= itemCount) {
            closestPosition = itemCount - 1;
        }
        return closestPosition;
    }
    /**
     * Same computation as CenterScrollHelper.distanceToCenter: the child's decorated centre minus
     * the centre of the usable space.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, android.view.View targetView, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int childCenter = childStart + (helper.getDecoratedMeasurement(targetView) / 2);
        int spaceCenter;
        if (layoutManager.getClipToPadding()) {
            int containerStart = helper.getStartAfterPadding();
            spaceCenter = containerStart + (helper.getTotalSpace() / 2);
        } else {
            spaceCenter = helper.getEnd() / 2;
        }
        return childCenter - spaceCenter;
    }
    public final int estimateFlingDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {


        // calculateScrollDistance runs a fling with these velocities and returns the x and y
        // distances in pixels.
        int[] pos = calculateScrollDistance(velocityX, velocityY);

        float density = computeAverageDensity(layoutManager, helper);
        // A non-positive density gives 0 items, which makes findTargetSnapPosition return -1 for that axis.
        if (density <= 0.0f) {
            return 0;
        }

        // Takes the larger-magnitude component and divides by pixels per item, rounding: a 1500 px
        // fling at 100 px per item gives 15 items.
        return Math.round(
                (Math.abs(pos[0]) > Math.abs(pos[1]) ? pos[0] : pos[1]) / density);
    }

    /**
     * Returns pixels per adapter position across the attached children, or 1.0 when there are no
     * children, none has a position, or the span is 0.
     */
    private float computeAverageDensity(
            RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();

        if (childCount == 0) {
            return 1.0f;
        }

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            android.view.View child2 = child;
            // Min and max are tracked by adapter position, not child index, so the result holds
            // even if children are not in position order.
            int pos = layoutManager.getPosition(child2);
            if (pos == -1) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child2;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child2;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return 1.0f;
        }

        int minimumBound = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
        // The span runs from the smaller decorated start of the two end views to the larger decorated end; 400 px over
        // positions 4..7 gives 100 per item.
        int size = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView)) - minimumBound;

        if (size == 0) {
            return 1.0f;
        }

        return size * 1.0f
                / (maxPos - minPos + 1);
    }

    /**
     * Otherwise returns the child whose decorated centre is nearest the container centre, or null
     * when there are no children.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        // For LinearLayoutManager, child 0 is returned when the first completely visible position is
        // 0, otherwise the last item's view when it is completely visible, before any distance check.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            int first = lm.findFirstCompletelyVisibleItemPosition();
            if (first == 0) {
                return layoutManager.getChildAt(0);
            } else {
                int last = lm.findLastCompletelyVisibleItemPosition();
                if (last == lm.getItemCount() - 1) {
                    return lm.findViewByPosition(last);
                }
            }
        }

        // Reached for other layout managers, or when neither end item is completely visible.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        int helperCenter;
        if (layoutManager.getClipToPadding()) {
            int helperStart = helper.getStartAfterPadding();
            helperCenter = helperStart + (helper.getTotalSpace() / 2);
        } else {
            helperCenter = helper.getEnd() / 2;
        }

        View closestView = null;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            android.view.View child2 = child;
            int childStart = helper.getDecoratedStart(child2);
            int childCenter = childStart + (helper.getDecoratedMeasurement(child2) / 2);
            int distanceFromCenter = Math.abs(childCenter - helperCenter);

            // Strict less-than keeps the earlier child on a tie, e.g. two children both 50 px from
            // the centre.
            if (distanceFromCenter < absClosest) {
                absClosest = distanceFromCenter;
                closestView = child2;
            }
        }

        return closestView;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Compares the helper's layout manager by identity, so a new manager on the same
        // RecyclerView gets a fresh helper.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return verticalHelper;
    }
}
