/*
 * Turns each bill submission state into screen changes: every state first sets the loading view,
 * then an error is shown or a success is packed into a payment model. The payment details travel
 * as JSON inside ViolationPaymentObject, so whatever reads them must parse the same
 * BelviNiaBillObjectModel shape.
 */
package app.belvinia.bill

import com.google.gson.Gson
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.BelviNiaBillObjectModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the bill submission states (BelviNiaBillVM.errors): the loading view follows Loading, an
 * Error is shown, and a submitted bill opens the payment screen with the payment id and amount,
 * nested as BelviNiaBillFragment reads them back (ViolationPaymentObject holding a
 * BelviNiaBillObjectModel).
 */
class BelviNiaBillStateCollector(
    val fragment: BelviNiaBillFragment,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the errors flow is collected, returning only when that flow
     * completes or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errors.collect { state ->
            BelviNiaBillFragment.setLoadingVisible(fragment, state is ResponseState.Loading)
            // Loading was set just above, so an Error or Success has already hidden the overlay
            // before its message or navigation.
            when (state) {
                is ResponseState.Error -> fragment.showLocalException(state.localException)
                is ResponseState.Success -> {
                    // A success without data ends only this emission; collection goes on with the
                    // next state.
                    val data = state.data as BillPaymentSubmitEntity? ?: return@collect
                    // The amount text becomes the payment amount; text that is not a whole number,
                    // such as "12.5", falls back to 0.
                    val paymentModel = PaymentModelEntity(
                        paymentType = PaymentType.draviRex,
                        amount = data.amount.toLongOrNull() ?: 0L,
                        title = fragment.getString(R.string.car_violation),
                        objectModel = ViolationPaymentObject(
                            type = PaymentType.belviNiaBill,
                            objectModel = Gson().toJson(
                                BelviNiaBillObjectModel(amount = data.amount, payId = data.paymentId),
                                BelviNiaBillObjectModel::class.java
                            )
                        )
                    )
                    fragment.navigateTo(ActionToPayment(paymentModel))
                }
                else -> {}
            }
        }
    }
}
