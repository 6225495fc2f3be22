/*
 * Handles a fragment result, chosen by variant. Variant 0 reads a payment result from the bundle.
 * If the payment succeeded, it shows the loader, records the used balances and submits the three
 * form fields. Its response comes back through messageEventsReadOnly to ResponseStateCollector
 * variant 2. Every other variant only resets the activity title.
 */
package app.ui.coroutines

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.FragmentResults
import app.helpers.classNameDecapitalized
import app.timer.notification.parcelableFromBundle
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment.Companion.setLoadingVisible

class PaymentResultListener(
    private val fragment: DrivingNegativeScoreFragment,
    private val variant: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (variant) {
            0 -> {
                // Below Android 13 the result is read under the "PAYMENT_CONFIRMED" key and cast
                // to a nullable type, so a missing entry skips submission.
                val result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) bundle.getParcelable<Parcelable>(
                        "PAYMENT_CONFIRMED"
                    ) as PaymentNavigationResul? else bundle.parcelableFromBundle() as PaymentNavigationResul?
                result.toString()
                // The request body captures the form field values at the moment the result
                // arrives. It is built even when no submission follows.
                val map = SubmitNegativeScoreRequestBody(
                    fragment.mVM.nationalCode.value,
                    fragment.mVM.phoneNumber.value,
                    fragment.mVM.certificateNumber.value
                )
                // A null result or a status of false skips both loading and submission; only
                // status true goes on.
                if (result?.status == true) {
                    fragment.setLoadingVisible(true)
                    // Balances are appended rather than replaced, so repeated successful results
                    // add to the same list. ResponseStateCollector variant 2 later sends this list
                    // in the confirm request.
                    fragment.mVM.usedBalances.addAll(result.usedBalances)
                    fragment.mVM.submitState(map)
                }
                // This runs on both outcomes, after submitState has started when the status was
                // true.
                FragmentResults.clearResultListener(fragment)
            }

            1 -> {
                val tag = fragment.logTag
                // Variant 1 and any other variant both set the title to the value that
                // classNameDecapitalized gives for the fragment class.
                fragment.setActivityTitle(
                    (DrivingNegativeScoreFragment::class).classNameDecapitalized()
                )
            }

            else -> {
                val tag = fragment.logTag
                fragment.setActivityTitle(
                    (DrivingNegativeScoreFragment::class).classNameDecapitalized()
                )
            }
        }
    }
}
