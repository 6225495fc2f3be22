/*
 * A NestedScrollView whose touch scrolling can be switched off, and which reports nested scrolls
 * starting and stopping to one optional listener. When scrollingEnabled is false, both touch hooks
 * return false without calling the parent class. The view then neither intercepts nor consumes
 * touches, so child views still receive them. Starting a nested scroll sends state 1 through
 * dispatchScrollState, and stopping one sends 0.
 */
package com.sky.apps.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {
  public ScrollListener scrollListener;

  public boolean scrollingEnabled = true;

  @SuppressLint("LongLogTag")
  public LockableNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Log.d("LockableNestedScrollView", "LockableNestedScrollView: ");
  }


  public void setScrollingEnabled(boolean enabled) {
    scrollingEnabled = enabled;
  }

  // state is 1 when nested scrolling starts and 0 when it stops
  public final void dispatchScrollState(int state) {
    Log.d("BBD", "dispatchScrollState: ");
    ScrollListener listener = scrollListener;
    if (listener != null) {
      listener.onScrollStateChanged(state);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Don't do anything with intercepted touch events if
    // we are not scrolling
    return scrollingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollingEnabled && super.onTouchEvent(ev);
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int axes) {
    Log.d("BBD", "onStartNestedScroll: ");
    // Sent before the parent class decides whether to accept, so 1 is reported even when this view
    // declines the nested scroll. It can also be reported a second time alongside
    // startNestedScroll.
    dispatchScrollState(1);
    return super.onStartNestedScroll(child, target, axes);
  }

  @Override
  public boolean startNestedScroll(int axes) {
    Log.d("BBD", "startNestedScroll: ");
    // Type 0 is ViewCompat.TYPE_TOUCH; the listener gets 1 whatever the super call returns.
    boolean b = super.startNestedScroll(axes, 0);
    dispatchScrollState(1);
    return b;
  }

  @Override
  public void stopNestedScroll() {
    Log.d("BBD", "stopNestedScroll: ");
    super.stopNestedScroll();
    dispatchScrollState(0);
  }

  public interface ScrollListener {
    void onScrollStateChanged(int scrollState);
  }

  @SuppressLint("LongLogTag")
  public void setScrollListener(ScrollListener notifyingInterface) {
    Log.d("LockableNestedScrollView", "setScrollListener: ");
    this.scrollListener = notifyingInterface;
  }
}
