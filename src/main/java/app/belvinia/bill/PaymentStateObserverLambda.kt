package app.belvinia.bill

import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Enables the confirm button of the car bill screen only while both the bill number and the
 * payment number are filled (BelviNiaBillVM.canSubmit).
 */
class PaymentStateObserverLambda(
    val fragment: BelviNiaBillFragment,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.canSubmit.collect { canSubmit ->
            fragment.binding.d.isEnabled = canSubmit
        }
    }
}
