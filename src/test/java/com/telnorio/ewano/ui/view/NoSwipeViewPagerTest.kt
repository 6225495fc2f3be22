/*
 * Checks that NoSwipeViewPager moves between pages when code sets its page but takes no part in
 * touches. It gives the pager a three-page adapter, passes one ACTION_DOWN to both touch hooks,
 * expects both to decline and the page to stay at 0, then sets page 2 directly.
 */
package com.telnorio.ewano.ui.view

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(com.telnorio.ewano.AppTestRunner::class)
@Config(application = Application::class)
class NoSwipeViewPagerTest {

    @Test
    fun pagesChangeFromCodeButNotFromTouch() {
        val pager = NoSwipeViewPager(ApplicationProvider.getApplicationContext(), null)
        // Each page is a bare view that also serves as its own key, so isViewFromObject compares
        // by identity.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        val now = SystemClock.uptimeMillis()
        // a plain ViewPager with pages takes a touch that starts on it
        val touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)

        // Both hooks returning false means the pager neither intercepts nor consumes the touch.
        assertFalse(pager.onInterceptTouchEvent(touch))
        assertFalse(pager.onTouchEvent(touch))
        assertEquals(0, pager.currentItem)

        // Page 2 is the last of the three pages.
        pager.currentItem = 2
        assertEquals(2, pager.currentItem)
    }
}
