/*
 * Handles results delivered to the home host fragment, with kind choosing how the untyped result
 * is read. It can be a Boolean for the credit account hider mode, a QR string for a third-party
 * lookup, a bill or a gift card voucher, or a GalnoDexEntity that starts a payment. The
 * third-party flow spans two calls: kind 1 stores the scanned code in pendingQrCode before
 * loading, and the fallback branch later reads it back to build the payment request.
 */
package home.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.helpers.clearSavedStateHandle
import app.helpers.removeGroupSeparators
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPaymentModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteRequest
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

class HomeQrResultHandler(
    private val fragment: HomeHostFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    // kind selects which result this handler reacts to
    override fun invoke(result: Any?) {
        // An unknown kind falls through to the third-party QR payment branch, which casts the
        // result to GalnoDexEntity.
        when (kind) {
            0 -> {
                // A null or non-Boolean result throws at this cast.
                val boolean = result as Boolean
                fragment.viewModel.resetHiderModeForCreditAccount(boolean)
            }
            1 -> {
                val qrData = result as String?
                fragment.clearSavedStateHandle("THIRD_PARTY_QR")
                fragment.showLoading(true)
                // The code is saved before loadGalnoDex because the fallback branch builds its
                // GalnoDexRemoteRequest from pendingQrCode, not from the entity it receives. A
                // null result throws here before any loading starts.
                fragment.viewModel.pendingQrCode = qrData!!
                fragment.viewModel.loadGalnoDex(qrData)
            }
            2 -> {
                val qrData = result as String?
                fragment.clearSavedStateHandle("BILL_QR")
                // Keeps the first 13 characters as the bill id, so a 30-character code keeps
                // indices 0 to 12. A string shorter than 13 throws
                // StringIndexOutOfBoundsException.
                val billId = qrData!!.substring(0, 13)
                fragment.setFragmentResult("BILL_QR", bundleOf(Pair("BILL_QR", billId)))
                // The same billId is passed to the utility bill action. Its title is null if any
                // link in the configuration chain is null.
                fragment.navigateTo(
                    ActionToUtilityBill(
                        fragment.viewModel.configuration?.coreServices?.serviceBill?.title,
                        billId
                    )
                )
            }
            3 -> {
                val qrData = result as String?
                fragment.clearSavedStateHandle("voucher.ewano.app")
                var sanitized = qrData!!.replace("https://", "")
                sanitized = sanitized.replace("http://", "")
                fragment.showLoading(true)
                fragment.viewModel.loadGiftCardDetails(sanitized)
            }
            else -> {
                // A result of any other type throws here.
                val callback = result as GalnoDexEntity
                val remoteRequest = GalnoDexRemoteRequest(
                    fragment.viewModel.pendingQrCode
                )
                // The payment carries the entity's clientId plus a request wrapping the QR code
                // saved by kind 1.
                val paymentData = GalnoDexPaymentModel(callback.clientId, remoteRequest)
                // The amount string has its group separators removed and is parsed with toLong,
                // which throws if what remains is not a whole number.
                fragment.navigateTo(
                    ActionToPayment(
                        PaymentModelEntity(
                            paymentType = PaymentType.THIRD_PARTY_QR,
                            amount = callback.amount.removeGroupSeparators().toLong(),
                            title = callback.branchTitle,
                            objectModel = paymentData,
                        )
                    )
                )
            }
        }
    }
}
