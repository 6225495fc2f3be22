package com.sky.apps.ui.wallet.pocket;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays children out in a row; while looping is true, the last position wraps to 0 and 0 wraps to
 * the last.
 */
public class HorizontalLooperLayoutManager extends RecyclerView.m {


    public boolean looping = true;

    @Override
    public int P0(int dx, RecyclerView.t recycler, RecyclerView.y state) {
        Log.d("LooperLayoutManager", "scrollHorizontallyBy: ");
        // fill must attach the new child before the offset so it moves along with the rest; hidden
        // children are recycled last.
        int willScroll = fill(dx, recycler);
        if (willScroll == 0) return 0;

        // Children shift opposite to the scroll: dx=50 passes -50.
        int finalOffset = willScroll * -1;
        this.f0(finalOffset);
        recycleHiddenViews(dx, recycler);
        return willScroll;
    }

    public final int fill(int dx, RecyclerView.t recycler){

        Log.d("LooperLayoutManager", "fill: ");
        View lastItem;
        // Adds at most one child per call, and only when a gap would show at the leading edge. A
        // dx of 0 takes the left branch.
        int willScroll = dx;
        int nextPosition;

        // Scroll to right
        if (dx > 0) {
            lastItem = this.z(this.A()-1);
            if (lastItem == null) return 0;
            int lastPos = this.T(lastItem);
            // Example: last right edge 1000, q 1080, new width 300 puts the new child at
            // 1000..1300.
            if (lastItem.getRight() < this.q) {
                View newItem=null;

                if (lastPos == this.L()-1) {
                    if (this.looping) {
                        newItem = recycler.e(0);
                    } else {
                        willScroll = 0;
                    }
                } else {
                    nextPosition = lastPos+1;
                    newItem = recycler.e(nextPosition);
                }

                if (newItem == null) return willScroll;

                this.d(newItem, -1, false);
                this.e0(newItem, 0, 0);
                int newItemWidth = this.H(newItem);
                int newItemHeight = this.G(newItem);

                c0(newItem, lastItem.getRight(), 0, lastItem.getRight()+ newItemWidth, newItemHeight); //Lay down the new child to draw on the screen
            }

            // Scroll to left
        } else {
            View firstItem = this.z(0);
            if (firstItem == null) return 0;
            int firstPos = this.T(firstItem);
            // Example: first left edge 0, new width 300 puts the new child at -300..0.
            if (firstItem.getLeft() >= 0) {
                View newItem = null;

                if (firstPos == 0) {
                    if (this.looping) {
                        newItem = recycler.e(this.L()-1);
                    } else {
                        willScroll = 0;
                    }
                } else {
                    nextPosition = firstPos-1;
                    newItem = recycler.e(nextPosition);
                }

                if (newItem == null) return 0;

                this.d(newItem, 0, false);
                this.e0(newItem, 0, 0);
                int newItemWidth = this.H(newItem);
                int newItemHeight = this.G(newItem);

                c0(newItem, firstItem.getLeft() - newItemWidth, 0, firstItem.getLeft(), newItemHeight);
            }
        }

        return willScroll;
    }

    /**
     * Recycles children that have been scrolled completely out of view.
     */
    public final void recycleHiddenViews(int dx, RecyclerView.t recycler){
        Log.d("LooperLayoutManager", "recyclerHideView: ");
        for (int i = 0; i < this.A(); i++) {
            View child = this.z(i);
            if (child != null) {
                // Scrolling right drops children wholly left of 0; otherwise it drops those
                // starting past q.
                if (dx > 0) {
                    if (child.getRight() < 0) {
                        this.L0(child,recycler);
                        Log.d("LooperLayoutManager", "Cycle: Remove a view child Count=" + A());
                    }
                } else {
                    if (child.getLeft() > this.q) {
                        this.L0(child,recycler);
                        Log.d("LooperLayoutManager", "Cycle: Remove a view child Count=" + A());
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.n w() {
        return new RecyclerView.n(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void z0(RecyclerView.t recycler, RecyclerView.y state) {
        Log.d("LooperLayoutManager", "onLayoutChildren: ");
        // Nothing to lay out for an empty data set
        if (this.L() <= 0) return;
        if (state.g) return;
        this.s(recycler);

        View view;
        int itemLeft = 0;
        // Lay out items from the left until the width is filled
        for(int i=0; i < this.L(); i++) {
            view = recycler.e(i);

            this.c(view);
            this.e0(view, 0, 0);

            int itemWidth = H(view);
            int itemHeight = G(view);
            int itemRight = itemLeft + itemWidth;

            c0(view,itemLeft,0,itemRight,itemHeight);
            // The child that crosses q is still laid out; q 1000 with widths of 400 gives 0..400,
            // 400..800, 800..1200.
            if (itemRight > this.q) break; //If the visible width is filled then break
            itemLeft += itemWidth;
        }
    }

    @Override
    public boolean g() {
        return true;
    }

}
