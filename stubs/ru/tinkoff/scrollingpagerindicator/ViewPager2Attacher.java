// Stand-in for the scrollingpagerindicator library (not served here): keeps the indicator's dot
// count and current dot in step with a ViewPager2.
package ru.tinkoff.scrollingpagerindicator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Attacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager2> {
  private ViewPager2 pager;
  private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      update();
    }
  };
  private ScrollingPagerIndicator indicator;

  @Override
  public void attachToPager(ScrollingPagerIndicator indicator, ViewPager2 pager) {
    this.indicator = indicator;
    this.pager = pager;
    pager.registerOnPageChangeCallback(callback);
    update();
  }

  @Override
  public void detachFromPager() {
    pager.unregisterOnPageChangeCallback(callback);
  }

  private void update() {
    indicator.setDotCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
    indicator.setCurrentPosition(pager.getCurrentItem());
  }
}
