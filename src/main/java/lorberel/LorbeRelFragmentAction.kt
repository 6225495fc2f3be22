/*
 * Zero-argument callback that dispatches on action to a fragment operation. Modes 0 and 1 start
 * rule or contract verification, 2 to 4 navigate back, and 5 shows an accept-contract dialog. Mode
 * 6 returns the navigation arguments, and any other value returns the fragment itself. Side-effect
 * modes return Unit, so every call yields a non-null Any.
 */
package lorberel

import actions.FragmentAction
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import java.lang.ref.WeakReference

class LorbeRelFragmentAction(
    private val fragment: LorbeRelAndContractFragment,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        with(fragment) {
            when (action) {
                0 -> viewModel.verifyRules()
                1 -> viewModel.verifyContract()
                2 -> navigateBack()
                3 -> navigateBack()
                4 -> navigateBack()
                // Confirming the dialog runs FragmentAction with mode 7.
                5 -> DialogHelper.showDialog(
                    weakRef = WeakReference(requireActivity()),
                    title = getString(R.string.accept_contract),
                    description = getString(R.string.accept_contract_confirmation),
                    dismissText = getString(R.string.confirm),
                    confirmText = getString(R.string.decline),
                    onConfirm = FragmentAction(this, 7)
                )
                // Navigation arguments of the fragment
                6 -> return arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                else -> return this
            }
            // Only modes 0 to 5 reach this point, and whatever their calls returned is discarded.
            return Unit
        }
    }
}
