// Stand-in for the dotsindicator library (not served here): one dot per page of a ViewPager, the
// current page's dot opaque and the others faded.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

public class DotsIndicator extends LinearLayout {
  public DotsIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewPager(ViewPager pager) {
    removeAllViews();
    int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    // Dots here always get a fixed 8dp size and fixed color, ignoring the layout attributes (such
    // as dotsColor and dotsSize) that the real library reads.
    int size = Math.round(8 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < count; i++) {
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      dot.setColor(0xFF3F51B5);
      View view = new View(getContext());
      view.setBackground(dot);
      LayoutParams params = new LayoutParams(size, size);
      params.setMargins(size / 2, 0, size / 2, 0);
      addView(view, params);
    }
    select(pager.getCurrentItem());
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        select(position);
      }
    });
  }

  private void select(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
    }
  }
}
