// Stand-in for the scrollingpagerindicator library (not served here): keeps the indicator's dot
// count and current dot in step with a ViewPager.
package ru.tinkoff.scrollingpagerindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerAttacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager> {
  private ViewPager pager;
  private ScrollingPagerIndicator indicator;
  private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      update();
    }
  };

  @Override
  public void attachToPager(ScrollingPagerIndicator indicator, ViewPager pager) {
    this.indicator = indicator;
    this.pager = pager;
    pager.addOnPageChangeListener(listener);
    update();
  }

  @Override
  public void detachFromPager() {
    pager.removeOnPageChangeListener(listener);
  }

  private void update() {
    indicator.setDotCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
    indicator.setCurrentPosition(pager.getCurrentItem());
  }
}
