/*
 * Runs after a confirmation prompt: when confirmed, it activates the direct debit contract from
 * the Inactive state's data, passing an empty id if that data is null.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment

class DirectDebitConfirmCallback(private val fragment: WalletIncreaseFragment, private val state: DirectDebitState) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val viewModel = fragment.viewModel
            val data = (state as DirectDebitState.Inactive).data
            viewModel.activateDirectDebitContract(data?.id ?: "")
        }
    }
}
