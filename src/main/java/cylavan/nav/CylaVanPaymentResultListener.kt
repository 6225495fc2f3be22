/*
 * Handles fragment result callbacks, and kind chooses the behaviour. Kind 0 reads a payment result
 * from the bundle. When that result reports success, it gives the view model a plate submit
 * request along with the used balances. Any other kind sets the activity title from the fragment
 * class's decapitalized name.
 */
package cylavan.nav

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.SessionHelper
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class CylaVanPaymentResultListener(
    private val fragment: CylaVanFragment,
    private val kind: Int
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    public override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        when (kind) {
            0 -> {
                // Android 13 (Tiramisu) added the typed getParcelable overload, so older releases
                // use the untyped one and cast the result.
                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                } else {
                    // A missing entry on older releases yields null.
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                }
                // A confirmed payment submits the plate request with the balances that were used
                if (result != null && result.status) {
                    // The body is built from the view model's current id and phone field values,
                    // with the fixed type PLATE.
                    val submitRequestBody = ShayradSubmitRequestBody(
                        fragment.viewModel.idField.value,
                        fragment.viewModel.phoneField.value,
                        "PLATE"
                    )
                    fragment.viewModel.onResultFromPaymentFlow(submitRequestBody, PaymentConfirmUsedBalances(result.usedBalances))
                }
                // This runs whether or not a confirmed result was found.
                SessionHelper.clearResultListener(fragment)
            }
            else -> fragment.setActivityTitle(CylaVanFragment::class.classNameDecapitalized)
        }
    }
}
