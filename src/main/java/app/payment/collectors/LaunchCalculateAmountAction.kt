/*
 * Passes the order uid, item details, promo codes and the view model's v to k.calculate, then
 * emits only that flow's first value to D.
 */
package app.payment.collectors

import androidx.lifecycle.viewModelScope
import c9.k
import com.telnorio.ewano.ui.fragments.payment.PaymentFragmentViewModel
import kotlinx.coroutines.flow.first
// Starts the amount calculation in the view model scope and emits its result to D
class LaunchCalculateAmountAction(
    private val viewModel: PaymentFragmentViewModel,
    private val orderUid: String,
    private val itemDetails: ArrayList<CalculateAmountRequestDetail>?,
    private val promoCode: ArrayList<PromoCodeRequestDetail>?
) {
    suspend operator fun invoke() {
        itemDetails.toString()
        viewModel.viewModelScope.k {
            // Null item details become an empty list, while null promo codes are passed through
            // unchanged.
            viewModel.D.emit(
                viewModel.k.calculate(
                    orderUid,
                    itemDetails ?: ArrayList(),
                    promoCode,
                    viewModel.v
                ).first()
            )
        }
    }
}
