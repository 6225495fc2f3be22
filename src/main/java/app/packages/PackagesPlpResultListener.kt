/*
 * Fragment result callback for the packages screen, picked by type code. Type 0 reads a payment
 * result from the bundle. On a successful result it builds a package submit request from the
 * fragment's phone number, operator and selected package, marks the fragment as submitting, and
 * passes the request with the used balances to the view model. Any other type forwards to the
 * fragment's own result handling under its class tag.
 */
package app.packages

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.timer.notification.PaymentResultReader as PaymentBundles
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.TransactionInfoRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import java.util.Objects
import util.ClassTags

class PackagesPlpResultListener(private val fragment: PackagesPLPFragment, private val type: Int) :
    (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                // Android 13 and later read the result through PaymentBundles; older releases read
                // the PAYMENT_CONFIRMED parcelable from the bundle directly.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PaymentBundles.getPaymentResult(bundle) as PaymentNavigationResul?
                } else {
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                }
                Objects.toString(result)
                if (result != null && result.status) {
                    fragment.viewModel.selectedPackage.value.id
                    var number = fragment.phoneNumber
                    // Drops one leading zero for the request number, e.g. 05551234 becomes
                    // 5551234, while the transaction info keeps the unstripped number.
                    if (number.startsWith("0")) {
                        number = number.substring(1)
                    }
                    val operatorName = fragment.operatorName
                    val packageId = fragment.viewModel.selectedPackage.value.id
                    val phoneNumber = fragment.phoneNumber
                    val titleName = fragment.viewModel.selectedPackage.value.titleName
                    val transactionInfo = TransactionInfoRemoteResponse(phoneNumber, title = titleName)
                    val request = PackageSubmitRequest(number, operatorName, packageId, transactionInfo)
                    fragment.setSubmitting(true)
                    fragment.viewModel.submitPackage(request, result.usedBalances)
                }
                // Runs for failed or missing results too, not only after a submit.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)
            }

            else -> {
                fragment.handleFragmentResult(ClassTags.tagOf(PackagesPLPFragment::class))
            }
        }
    }
}
