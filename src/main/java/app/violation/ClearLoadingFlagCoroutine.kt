package app.violation

import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the payment-in-progress flag of the violation list.
 */
class ClearLoadingFlagCoroutine(private val fragment: DraviRexPLPFragment) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { fragment.viewModel.paymentInProgress.value = false }
}
