package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragment

/**
 * The charity list toolbar's click actions, chosen by [kind]: 3 is the back button (the screen is left).
 */
class MoreButtonClickAction(private val fragment: CharityFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.navigateBack()
        }
    }
}
