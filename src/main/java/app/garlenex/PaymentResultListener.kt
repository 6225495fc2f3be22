/*
 * Handles a fragment result, with kind choosing the behavior; requestKey is never read. Kind 0
 * reads a payment result from the bundle. When that result lists used balances, kind 0 sends a
 * GetShebaParams event built from the fragment's iban model. Any other kind clears the fragment's
 * saved state.
 */
package app.garlenex

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import compat.parcelableCompat
import helpers.classNameDecapitalized

internal class PaymentResultListener(
    private val fragment: CardInfoFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) { when (kind) {

        0    -> {
                    // API 33 and later use the typed lookup. Older levels use the deprecated
                    // untyped getter under the "PAYMENT_CONFIRMED" key, with a safe cast.
                    val paymentNavigationResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.parcelableCompat<PaymentNavigationResul>()
                    } else {
                        fragment.navArgs.cardInfo.toString()
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as? PaymentNavigationResul
                    }

                    // A bundle without a readable payment result is ignored.
                    if (paymentNavigationResult == null) return

                    val usedBalances = paymentNavigationResult.usedBalances
                    // A null or empty balance list also stops here, so no request is sent.
                    if (usedBalances.isNullOrEmpty()) return

                    // The id and pan come from the fragment's iban model, not from the payment
                    // result.
                    val ibanModel = CardInfoFragment.ibanModelOf(this.fragment)
                    this.fragment.viewModel.handleEvent(
                        GetShebaParams(
                            id = ibanModel.id,
                            pan = ibanModel.pan,
                            usedBalances = usedBalances
                        )
                    )

                }
        else -> { fragment.logTag
                    // The saved-state key is CardInfoFragment's class name with its first letter
                    // lowercased.
                    fragment.clearSavedState(CardInfoFragment::class.classNameDecapitalized())
        }  }

    }

}
