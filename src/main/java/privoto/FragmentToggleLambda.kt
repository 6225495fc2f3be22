/*
 * For any index but 0, animates the fragment's app bar collapsed on true and expanded on false;
 * index 0 ignores the value.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

class FragmentToggleLambda(private val fragment: PrivoToFragment, private val index: Int) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (index) {
            // Variant 0 ignores the value.
            0 -> {
            }
            else -> {
                fragment.binding.appBarLayout.setExpanded(!value, true)
            }
        }
    }
}
