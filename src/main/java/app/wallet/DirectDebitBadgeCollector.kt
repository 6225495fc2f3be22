/*
 * Fetches badge data for one direct debit state and passes each emitted value to a
 * ForwardingCollector built with case 10, the view model and that state. invoke suspends until the
 * badge flow completes.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.CoroutineScope

class DirectDebitBadgeCollector(
    private val viewModel: WalletIncreaseFragmentVM,
    private val state: DirectDebitState
) {
    // Collects the direct debit badge data for the given state
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.directDebitBadgeDataUseCase
            .getBadgeData(state)
            .collect(ForwardingCollector(10, viewModel, state))
    }
}
