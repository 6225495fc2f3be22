/*
 * Handles the top-up screen's fragment results; the index given at construction picks the branch
 * that invoke runs. Index 0 reads a PaymentNavigationResul from the "PAYMENT_CONFIRMED" entry,
 * through BundleParcels on API 33 and above. If its status is true, it turns loading on and
 * submits a SubmitCardChargeRequest, either the one carried in extraObject or one rebuilt from
 * view model state. Index 1 resubmits the carried request without checking status. Any other index
 * resets the activity title.
 */
package app.topup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.PaymentResultHandling
import app.helpers.classNameDecapitalized
import app.timer.notification.BundleParcels
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import java.util.Objects

/**
 * The fragment result listeners of [TopUpFragment], selected by [index].
 */
class TopUpResultCallbacks(@JvmField val fragment: TopUpFragment, @JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                // payment confirmation: submit the charge request
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // The result is read through the helper on API 33 and above, and may be null on
                // every API.
                val navResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    BundleParcels.readPaymentConfirmed(bundle) as PaymentNavigationResul?
                else
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                Objects.toString(navResult)
                // A null result or a false status submits nothing, but the result is still marked
                // handled below.
                if (navResult != null && navResult.status) {
                    val submitCard = if (navResult.extraObject != null) {
                        // Copying the carried amount into amountState keeps the screen in step
                        // with the request actually submitted.
                        fragment.viewModel.amountState.value = (navResult.extraObject as SubmitCardChargeRequest).amount
                        navResult.extraObject as SubmitCardChargeRequest
                    } else {
                        val amount = fragment.viewModel.amountState.value as String
                        var phone = fragment.viewModel.phoneNumberState.value as String
                        // One leading zero is dropped from the request's phone ("0123" becomes
                        // "123"). The TransactionInfoRemoteResponse below still receives the
                        // number as stored.
                        if (phone.startsWith("0")) {
                            phone = phone.substring(1)
                        }
                        val operator = fragment.viewModel.selectedOperator.value as String
                        val response = TransactionInfoRemoteResponse(fragment.viewModel.phoneNumberState.value as String)
                        val chargeType = fragment.viewModel.chargeTypeState.value as String
                        SubmitCardChargeRequest(phone, operator, chargeType, amount, response)
                    }
                    Objects.toString(submitCard)
                    // Loading is switched on before submitting, so the request runs while the
                    // screen shows the loading state.
                    fragment.setLoading(true)
                    fragment.viewModel.submitCardCharge(submitCard, navResult.usedBalances)
                }
                // Runs on every path of this branch, including null and declined results.
                PaymentResultHandling.onResultHandled(fragment)
                return Unit
            }
            1 -> {
                // PIN confirmation: re-submit the charge request
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // This branch requires a result carrying a SubmitCardChargeRequest; a missing
                // result or extra object throws after loading has already been turned on.
                fragment.setLoading(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val navResult = BundleParcels.readPaymentConfirmed(bundle) as PaymentNavigationResul?
                    val vm = fragment.viewModel
                    val extraObject = navResult?.extraObject
                    vm.submitCardCharge(extraObject as SubmitCardChargeRequest, navResult!!.usedBalances)
                } else {
                    val navResult = bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul
                    (navResult.extraObject as SubmitCardChargeRequest).amount
                    val vm = fragment.viewModel
                    vm.submitCardCharge(navResult.extraObject as SubmitCardChargeRequest, navResult.usedBalances)
                }
                return Unit
            }
            else -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                fragment.TAG
                // The title comes from classNameDecapitalized applied to TopUpFragment's class.
                fragment.setActivityTitle(TopUpFragment::class.classNameDecapitalized())
                return Unit
            }
        }
    }
}
