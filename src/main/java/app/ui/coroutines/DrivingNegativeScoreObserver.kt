/*
 * Applies one incoming value to the fragment, chosen by variant. Variants 2, 3 and all others
 * write text into the view model's national code, phone number and certificate number. A value of
 * the wrong type throws ClassCastException at the cast.
 */
package app.ui.coroutines

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class DrivingNegativeScoreObserver(
    private val fragment: DrivingNegativeScoreFragment,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                val it = p0 as Boolean
                val tag = fragment.logTag
            }

            1 -> {
                val it = p0 as Boolean
                // Each call runs setupViewListener on the confirm button, whatever the Boolean is.
                BaseFragment.setupViewListener(fragment.binding.confirmBtn)
            }

            2 -> {
                val it = p0 as String
                fragment.mVM.nationalCode.value = it
            }

            3 -> {
                val it = p0 as String
                fragment.mVM.phoneNumber.value = it
            }

            else -> {
                // Any variant outside 0–3, such as 4, writes the certificate number.
                val it = p0 as String
                fragment.mVM.certificateNumber.value = it
            }
        }
    }
}
