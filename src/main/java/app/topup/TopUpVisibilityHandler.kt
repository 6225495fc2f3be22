/*
 * Responds to a loading flag for the top-up fragment: kind 0 only reads the fragment's TAG, while
 * any other kind shows the visibility view as an empty view with a back button whenever loading is
 * false.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragment

class TopUpVisibilityHandler(
    private val fragment: TopUpFragment,
    private val kind: Int
) : Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        when (kind) {
            0 -> {
                fragment.TAG
            }
            else -> {
                fragment.TAG
                fragment.binding.visibilityView.setVisible(
                    visible = isLoading.not(),
                    isEmptyView = true,
                    showBackButton = true
                )
            }
        }
    }
}
