package app.belvinia.bill

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment

/**
 * Fragment results for the car bill screen: kind 0 "PAYMENT_CONFIRMED" (a paid bill is confirmed
 * with the balances the payment used), kind 1 "BACK_FROM_PAYMENT_TO_CONFIG_UI" (back from the
 * payment screen: the loading view is hidden so the form can be used again).
 */
class BelviNiaBillResultCallback(val fragment: BelviNiaBillFragment, val kind: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val paymentResult: PaymentNavigationResul? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                    }
                paymentResult?.let { payment ->
                    if (payment.status) {
                        fragment.viewModel.submitBill(fragment.viewModel.paymentId, payment.usedBalances)
                    }
                }
            }
            else -> BelviNiaBillFragment.setLoadingVisible(fragment, false)
        }
    }
}
