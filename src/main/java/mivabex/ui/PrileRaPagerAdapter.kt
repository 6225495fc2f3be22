/*
 * Feeds a ViewPager2 from one list whose element kind depends on the constructor: prebuilt
 * fragments, fragment creators or intro entities. Each constructor fixes mode, and createFragment
 * casts the element at the requested position to match. The list passed in must therefore hold the
 * kind that constructor expects, or a ClassCastException follows.
 */
package mivabex.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaIntroEntity
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroContentFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment

class PrileRaPagerAdapter : FragmentStateAdapter {
    private val mode: Int

    /**
     * The element type depends on mode: Fragment for 2, () -> Fragment for 0 and
     * PrileRaIntroEntity for 1.
     */
    private val fragments: List<Any?>

    /**
     * Every mode gives one page per list element, so an empty list shows no pages.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> fragments.size

        1 -> fragments.size

        else -> fragments.size
    }

    override fun createFragment(position: Int): Fragment = when (mode) {
        // The creator runs on each call, so the pager gets a fresh fragment, for example from one
        // of the ActivationStepFactory instances.
        0 -> (fragments[position] as () -> Fragment).invoke()

        1 -> {
            val it = fragments[position] as PrileRaIntroEntity

            // Null entity fields become empty strings, so the content fragment always receives all
            // three keys.
            PrileRaIntroContentFragment().apply {
                arguments = bundleOf(
                    "image" to (it.imageUrl ?: ""),
                    "title" to (it.title ?: ""),
                    "desc" to (it.description ?: "")
                )
            }
        }

        else -> fragments[position] as Fragment
    }

    constructor(
        fragmentManager: FragmentManager,
        fragments: ArrayList<Fragment>,
        lifecycle: Lifecycle,
    ) : super(fragmentManager, lifecycle) {
        mode = 2
        this.fragments = fragments
    }

    constructor(
        fragment: MivaBexParentFragment,
        fragmentCreators: List<Any?>,
    ) : super(fragment.childFragmentManager, fragment.lifecycle) {
        mode = 0
        this.fragments = fragmentCreators
    }

    constructor(
        fragment: PrileRaIntroParentFragment,
        pages: List<Any?>,
    ) : super(fragment.childFragmentManager, fragment.lifecycle) {
        mode = 1
        this.fragments = pages
    }
}
