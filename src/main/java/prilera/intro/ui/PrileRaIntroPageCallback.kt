/*
 * Listens to a ViewPager2 in one of two roles fixed by the constructor used. Built from the intro
 * fragment and its page list, it updates the fragment's buttons as pages are selected. Built from
 * a LinearLayoutManager, its scroll branch moves and shrinks the attached pages. The type field
 * routes each callback to the matching branch.
 */
package prilera.intro.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import java.util.Locale
import kotlin.math.abs

class PrileRaIntroPageCallback : ViewPager2.OnPageChangeCallback {
    var pages: Any? = null
    val pagerView: Any
    val type: Int

    constructor(layoutManager: LinearLayoutManager) : super() {
        type = 1
        pagerView  = layoutManager
    }

    constructor(fragment: PrileRaIntroParentFragment, pages: List<*>) : super() {
        type = 0
        pagerView = fragment
        this.pages = pages
    }

    override fun onPageScrollStateChanged(i: Int) {
        when (type) {
            0 -> this.onPageReleased(i)
            else -> this.onPageSettled(i)
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (type) {
            1 -> {
                val negatedOffset = -offset
                var index = 0
                // The scroll transform runs only while pages holds a non-null PageTransformer;
                // otherwise scrolling leaves the pages untouched.
                if ((pages as ViewPager2.PageTransformer?) != null) {
                    val layoutManager = pagerView as LinearLayoutManager
                    var page: View?
                    // Shifts and shrinks every attached page by its distance from the current one
                    while (index < layoutManager.childCount) {
                        page = layoutManager.getChildAt(index)
                        // A null child is reported as an IllegalStateException giving the index
                        // and the child count at that moment.
                        if (page == null) {
                            val locale = Locale.US
                            throw IllegalStateException(
                                "LayoutManager returned a null child at pos " + index + "/" + layoutManager.childCount + " while transforming pages"
                            )
                        }
                        // pageOffset is the page's distance from the scroll point. With position 2
                        // and offset 0.4, the page at position 3 gets 0.6, so it moves 90 px left
                        // and its scaleY becomes 0.85. Page 2 gets -0.4, so it moves 60 px right
                        // at scale 0.9.
                        val pageOffset = (layoutManager.getPosition(page).toFloat() - position.toFloat() + negatedOffset)
                        val translation = -150.toFloat() * pageOffset
                        page.setTranslationX(translation)
                        val scaleDrop = 0.25f * abs(pageOffset)
                        page.setScaleY(1.0f - scaleDrop)
                        index++
                    }
                }
            }
        }
    }

    override fun onPageSelected(i: Int) {
        when (this.type) {
            0 -> {
                val prileRaIntroParentFragment = pagerView as PrileRaIntroParentFragment
                val currentTag = prileRaIntroParentFragment.TAG
                // On the last page the second button hides and the first button switches to
                // another label, while any earlier page shows both. With three pages only index 2
                // counts as last; an empty list has lastIndex -1, so no index matches.
                if (i == (pages as List<*>).lastIndex) {
                     val lastPageTag = prileRaIntroParentFragment.TAG
                    prileRaIntroParentFragment.binding.secondButton.setVisibility(View.GONE)
                    prileRaIntroParentFragment.binding.firstButton.setText(prileRaIntroParentFragment.getString(2132017504))
                } else {
                    prileRaIntroParentFragment.binding.secondButton.setVisibility(View.VISIBLE)
                    prileRaIntroParentFragment.binding.firstButton.setText(prileRaIntroParentFragment.getString(2132018153))
                }
            }
        }
    }

    private fun onPageReleased(i: Int) {

    }

    private fun onPageSettled(i: Int) {

    }
}
