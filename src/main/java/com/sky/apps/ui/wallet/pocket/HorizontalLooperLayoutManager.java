package com.sky.apps.ui.wallet.pocket;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays children out in a row; while looping is true, the last position wraps to 0 and 0 wraps to
 * the last.
 */
public class HorizontalLooperLayoutManager extends RecyclerView.LayoutManager {


    public boolean looping = true;

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d("LooperLayoutManager", "scrollHorizontallyBy: ");
        // fill must attach the new child before the offset so it moves along with the rest; hidden
        // children are recycled last.
        int willScroll = fill(dx, recycler);
        if (willScroll == 0) return 0;

        // Children shift opposite to the scroll: dx=50 passes -50.
        int finalOffset = willScroll * -1;
        this.offsetChildrenHorizontal(finalOffset);
        recycleHiddenViews(dx, recycler);
        return willScroll;
    }

    public final int fill(int dx, RecyclerView.Recycler recycler){

        Log.d("LooperLayoutManager", "fill: ");
        View lastItem;
        // Adds children until the leading edge is covered after the scroll by dx. A dx of 0 takes
        // the left branch.
        int willScroll = dx;
        int nextPosition;

        // Scroll to right
        if (dx > 0) {
            lastItem = this.getChildAt(this.getChildCount()-1);
            if (lastItem == null) return 0;
            int lastPos = this.getPosition(lastItem);
            // Example: last right edge 1000, width 1080, new width 300 puts the new child at
            // 1000..1300.
            while (willScroll != 0 && lastItem.getRight() - dx < this.getWidth()) {
                View newItem=null;

                if (lastPos == this.getItemCount()-1) {
                    if (this.looping) {
                        newItem = recycler.getViewForPosition(0);
                    } else {
                        willScroll = 0;
                    }
                } else {
                    nextPosition = lastPos+1;
                    newItem = recycler.getViewForPosition(nextPosition);
                }

                if (newItem == null) return willScroll;

                this.addView(newItem);
                this.measureChildWithMargins(newItem, 0, 0);
                int newItemWidth = this.getDecoratedMeasuredWidth(newItem);
                int newItemHeight = this.getDecoratedMeasuredHeight(newItem);

                layoutDecorated(newItem, lastItem.getRight(), 0, lastItem.getRight()+ newItemWidth, newItemHeight); //Lay down the new child to draw on the screen
                // A child with no width moves the right edge no further, so stop adding.
                if (newItemWidth == 0) break;
                lastItem = newItem;
                lastPos = this.getPosition(newItem);
            }

            // Scroll to left
        } else {
            View firstItem = this.getChildAt(0);
            if (firstItem == null) return 0;
            int firstPos = this.getPosition(firstItem);
            // Example: first left edge 0, new width 300 puts the new child at -300..0.
            while (willScroll != 0 && firstItem.getLeft() - dx >= 0) {
                View newItem = null;

                if (firstPos == 0) {
                    if (this.looping) {
                        newItem = recycler.getViewForPosition(this.getItemCount()-1);
                    } else {
                        willScroll = 0;
                    }
                } else {
                    nextPosition = firstPos-1;
                    newItem = recycler.getViewForPosition(nextPosition);
                }

                if (newItem == null) return 0;

                this.addView(newItem, 0);
                this.measureChildWithMargins(newItem, 0, 0);
                int newItemWidth = this.getDecoratedMeasuredWidth(newItem);
                int newItemHeight = this.getDecoratedMeasuredHeight(newItem);

                layoutDecorated(newItem, firstItem.getLeft() - newItemWidth, 0, firstItem.getLeft(), newItemHeight);
                // A child with no width moves the left edge no further, so stop adding.
                if (newItemWidth == 0) break;
                firstItem = newItem;
                firstPos = this.getPosition(newItem);
            }
        }

        return willScroll;
    }

    /**
     * Recycles children that have been scrolled completely out of view.
     */
    public final void recycleHiddenViews(int dx, RecyclerView.Recycler recycler){
        Log.d("LooperLayoutManager", "recyclerHideView: ");
        for (int i = this.getChildCount() - 1; i >= 0; i--) {
            View child = this.getChildAt(i);
            if (child != null) {
                // Scrolling right drops children wholly left of 0; otherwise it drops those
                // starting past the width.
                if (dx > 0) {
                    if (child.getRight() < 0) {
                        this.removeAndRecycleView(child,recycler);
                        Log.d("LooperLayoutManager", "Cycle: Remove a view child Count=" + getChildCount());
                    }
                } else {
                    if (child.getLeft() > this.getWidth()) {
                        this.removeAndRecycleView(child,recycler);
                        Log.d("LooperLayoutManager", "Cycle: Remove a view child Count=" + getChildCount());
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d("LooperLayoutManager", "onLayoutChildren: ");
        // Nothing to lay out for an empty data set
        if (this.getItemCount() <= 0) return;
        if (state.isPreLayout()) return;
        this.detachAndScrapAttachedViews(recycler);

        View view;
        int itemLeft = 0;
        // Lay out items from the left until the width is filled
        for(int i=0; i < this.getItemCount(); i++) {
            view = recycler.getViewForPosition(i);

            this.addView(view);
            this.measureChildWithMargins(view, 0, 0);

            int itemWidth = getDecoratedMeasuredWidth(view);
            int itemHeight = getDecoratedMeasuredHeight(view);
            int itemRight = itemLeft + itemWidth;

            layoutDecorated(view,itemLeft,0,itemRight,itemHeight);
            // The child that crosses the width is still laid out; width 1000 with widths of 400 gives 0..400,
            // 400..800, 800..1200.
            if (itemRight > this.getWidth()) break; //If the visible width is filled then break
            itemLeft += itemWidth;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

}
