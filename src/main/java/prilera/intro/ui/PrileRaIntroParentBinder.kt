/*
 * Turns an inflated intro parent screen into its FragmentPrileRaIntroParentBinding. invoke checks
 * six required children one after another: a ConstraintLayout, two MaterialButtons, a header, a
 * ScrollingPagerIndicator and a ViewPager2. It throws a NullPointerException naming the first
 * missing ID, so the order of checks decides which ID appears when several are missing. Only after
 * every check passes is the root handed to the generated bind.
 */
package prilera.intro.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.databinding.FragmentPrileRaIntroParentBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PrileRaIntroParentBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<View, FragmentPrileRaIntroParentBinding> {
    companion object {
        /**
         * Single shared instance; the constructor arguments describe the bind function but are not
         * stored.
         */
        @JvmField
        val INSTANCE = PrileRaIntroParentBinder(
            1,
            FragmentPrileRaIntroParentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentPrileRaIntroParentBinding;",
            0
        )
    }

    override fun invoke(view: View): FragmentPrileRaIntroParentBinding {
        // This first ConstraintLayout is only tested for presence and is never kept.
        if ((ViewBindings.findChildViewById(view, 2131362276) as ConstraintLayout?) != null) {
            val firstButton = ViewBindings.findChildViewById(view, 2131362321) as MaterialButton?
            if (firstButton != null) {
                val secondButton = ViewBindings.findChildViewById(view, 2131362335) as MaterialButton?
                if (secondButton != null) {
                    // The root is cast here, after both buttons are found, so a root that is not a
                    // ConstraintLayout fails with ClassCastException only once those two checks
                    // pass.
                    view as ConstraintLayout
                    val headerView = ViewBindings.findChildViewById<View>(view, 2131362980)
                    if (headerView != null) {
                        // The header's own layout is bound through HeaderBinding before the
                        // indicator and pager are looked up, so a failure inside
                        // HeaderBinding.bind surfaces ahead of those checks; the resulting binding
                        // is not kept.
                        val header = HeaderBinding.bind(headerView)
                        val scrollingPagerIndicator = ViewBindings.findChildViewById<View>(view, 2131363078) as ScrollingPagerIndicator?
                        if (scrollingPagerIndicator != null) {
                            val viewPager = ViewBindings.findChildViewById(view, 2131364398) as ViewPager2?
                            if (viewPager != null) {
                                // All six children exist at this point, yet the references
                                // gathered above are dropped and the generated bind receives only
                                // the root.
                                return FragmentPrileRaIntroParentBinding.bind(view)
                            } else {
                                val resourceName = view.getResources().getResourceName(2131364398)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        } else {
                            val resourceName = view.getResources().getResourceName(2131363078)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    } else {
                        val resourceName = view.getResources().getResourceName(2131362980)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                } else {
                    val resourceName = view.getResources().getResourceName(2131362335)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            } else {
                val resourceName = view.getResources().getResourceName(2131362321)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } else {
            val resourceName = view.getResources().getResourceName(2131362276)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
