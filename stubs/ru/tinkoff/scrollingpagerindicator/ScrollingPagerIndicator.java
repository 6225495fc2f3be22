// Stand-in for the scrollingpagerindicator library (not served here): one dot per page of the
// attached pager, the current page's dot opaque and the others faded.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class ScrollingPagerIndicator extends View {
  /** Joins the indicator to a pager of type T and detaches it again. */
  public interface PagerAttacher<T> {
    void attachToPager(ScrollingPagerIndicator indicator, T pager);

    void detachFromPager();
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private PagerAttacher<?> attacher;
  private int dotCount;
  private int current;

  public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFF3F51B5);
  }

  public void attachToPager(ViewPager2 pager) {
    attachToPager(pager, new ViewPager2Attacher());
  }

  public void attachToPager(ViewPager pager) {
    attachToPager(pager, new ViewPagerAttacher());
  }

  public <T> void attachToPager(T pager, PagerAttacher<T> pagerAttacher) {
    if (attacher != null) {
      attacher.detachFromPager();
    }
    attacher = pagerAttacher;
    pagerAttacher.attachToPager(this, pager);
  }

  public void setDotCount(int count) {
    dotCount = count;
    current = Math.min(current, Math.max(count - 1, 0));
    invalidate();
  }

  public void setCurrentPosition(int position) {
    current = position;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float size = 8 * getResources().getDisplayMetrics().density;
    float start = (getWidth() - dotCount * size * 2) / 2f + size;
    for (int i = 0; i < dotCount; i++) {
      paint.setAlpha(i == current ? 255 : 77);
      canvas.drawCircle(start + i * size * 2, getHeight() / 2f, size / 2, paint);
    }
  }
}
