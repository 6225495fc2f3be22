/*
 * Dispatches a parameterless callback of CardBalanceFragment by kind and runs one fragment action.
 * It returns Unit for most kinds. Kind 6 returns the fragment's arguments, and unknown kinds
 * return the fragment itself.
 */
package app.balance

import app.helpers.makeVisible
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment

internal class CardBalanceCallback(
    private val kind: Int,
    private val fragment: CardBalanceFragment
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            2 -> with(fragment) {
                // Confirms at once when the app bar is collapsed or no refresh is running.
                // Otherwise it reveals the container and sets the collapsed flag, so the next call
                // confirms.
                if (isAppBarCollapsed || !viewModel.isRefreshing.value)
                    this.confirmBalance()
                else {
                    binding.containerBinding.root.makeVisible()
                    isAppBarCollapsed = true
                }
            }
            3 -> with(fragment) {
                if (viewModel.isExpired()) viewModel.syncCards(true, true, false, true)
                else this.continueWithPassword()
            }
            4 -> fragment.navigateBack()
            5 -> fragment.focusCardNumberInput()
            1 -> fragment.resetCard()
            0 -> {
                if (fragment.viewModel.isExpired()) fragment.viewModel.syncCards(true, true, true, false)
                else fragment.continueWithCardInfo()
            }
            6 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment
        }
        return Unit
    }
}
