/*
 * Handles fragment results for the top-up amount screen. With caseIndex 0 it reads a
 * PaymentNavigationResul stored under "PAYMENT_CONFIRMED". If its status is true, it attaches a
 * SubmitCardChargeRequest built from the fragment's phone number, charge type, category and amount
 * state. It then republishes the result under "DESIRED_TOPUP_PAY_CONFIRMED", shows loading, hides
 * the keyboard and navigates back. Any other caseIndex only sets the screen title.
 */
package app.topup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.FragmentResults
import androidx.fragment.app.setFragmentResult
import app.helpers.classNameDecapitalized
import app.helpers.hideSoftKeyboard
import app.util.toBundle
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import java.util.Objects

class PaymentResultListener(
    val fragment: TopUpCustomPDPAmountFragment,
    val caseIndex: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            0 -> {
                // API 33 and later use the typed lookup. Older versions use the untyped one with a
                // safe cast, so a value of the wrong type becomes null instead of throwing.
                val result: PaymentNavigationResul? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as? PaymentNavigationResul
                    }
                Objects.toString(result)
                if (result != null && result.status) {
                    val amount = fragment.viewModel.amountState.value
                    // This has to be set before the request is built, because the request reads
                    // it. "MCI" gives "DYNAMIC", and any other type gives "NORMAL".
                    fragment.chargeCategory = if (fragment.chargeType == "MCI") "DYNAMIC" else "NORMAL"
                    val request: SubmitCardChargeRequest = SubmitCardChargeRequest(
                        fragment.phoneNumber,
                        fragment.chargeType,
                        fragment.chargeCategory,
                        fragment.viewModel.amountState.value,
                        TransactionInfoRemoteResponse(fragment.phoneNumber)
                    )
                    result.extraObject = request
                    // Hand the confirmed payment back to the screen that asked for it.
                    fragment.setFragmentResult("DESIRED_TOPUP_PAY_CONFIRMED", ("PAYMENT_CONFIRMED" to result).toBundle())
                    // The result is stored before navigating back.
                    fragment.setLoadingVisible(true)
                    fragment.requireContext().hideSoftKeyboard(fragment.viewBinding.root)
                    fragment.navigateBack()
                }
                // This runs whether or not the payment was confirmed.
                FragmentResults.clearResultListener(fragment)
            }
            else -> {
                val tag = fragment.logTag
                fragment.setTitle(TopUpCustomPDPAmountFragment::class.classNameDecapitalized)
            }
        }
    }
}
