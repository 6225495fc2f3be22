/*
 * Handles the payment result for the violation list. Kind 0 reads the bundle, always resets the
 * views, and asks for a payment inquiry only on a confirmed result. Other kinds ignore the bundle
 * and reset the activity title.
 */
package app.violation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import java.util.Objects

/**
 * Fragment result listener of the violation list; kind 0 handles the payment result.
 */
class PaymentResultListener(private val fragment: DraviRexPLPFragment, private val kind: Int)
   : Function2<String, Bundle, Unit> { @Suppress("DEPRECATION") override fun invoke(requestKey: String, bundle: Bundle) { when(kind) {
    // API 33 and later use the typed getter, while older versions cast the untyped one. A missing
    // key gives null.
    0 -> { val result: PaymentNavigationResul? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
        else bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
        Objects.toString(result)
        DraviRexPLPFragment.setupViews(fragment)
        // The inquiry reuses violationList, which the pay action filled with the checked ids
        // before navigating.
        if (result != null && result.status) { fragment.viewModel.handlePaymentInquiry(result.usedBalances, LatestInquiryPaymentModel(
                fragment.viewModel.selectedPlate, fragment.viewModel.violationList)) }
    }
    else -> {
        fragment.setActivityTitle(classNameDecapitalized(DraviRexPLPFragment::class))
    }
}
 } }
