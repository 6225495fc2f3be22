/*
 * Handles fragment results for the toll payment screen, choosing by caseIndex. Case 0 reads a
 * PaymentNavigationResul from the bundle. A confirmed status submits the toll inquiry in the view
 * model's scope, and anything else navigates back. Every other index sets the activity title from
 * the fragment's class name.
 */
package app.evrinex

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.core.os.BundleCompat
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import kotlinx.coroutines.launch
import java.util.Objects

// Fragment result listener of the toll payment screen
class EvriNexPaymentResultListener(
    private val fragment: EvriNexPLPFragment,
    private val caseIndex: Int  // 0 = payment result, other = remaining result
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            0 -> {
                Objects.toString(bundle)
                
                // From API 33 the typed BundleCompat lookup is used. Older versions read it
                // untyped and cast it safely, so an entry of another type also yields null.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(bundle, "PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                } else {
                    val key = "PAYMENT_CONFIRMED"
                    // On old versions a missing entry yields null and takes
                    // the failure branch.
                    bundle.getParcelable<Parcelable>(key) as? PaymentNavigationResul
                }
                
                Objects.toString(result)
                
                val resultObj = result
                
                // Continue only when the payment succeeded
                if (resultObj != null && resultObj.status) {
                    val plpVm = fragment.viewModel
                    val plateItemEntity = fragment.viewModel.selectedPlate
                    val plateId = plateItemEntity?.plate?.id
                    val usedBalances = resultObj.usedBalances
                    // The plate ID is null when no plate is selected, and it is passed on
                    // unchanged.
                    plpVm.viewModelScope.launch(plpVm.coroutineDispatchers.ioDispatchers()) { SubmitTollInquiryAction(plpVm, plateId, usedBalances).invoke() }
                } else {
                    // Navigate back when failed
                    fragment.navigateBack()
                }
                // This runs after both branches, so the listener is cleared whether the payment
                // succeeded or not.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)
            }
            else -> {
                val screenTag = fragment.screenTag
                // The title is the decapitalized class name, so renaming the class changes the
                // title shown.
                fragment.setActivityTitle(EvriNexPLPFragment::class.classNameDecapitalized)
            }
        }
    }
}
