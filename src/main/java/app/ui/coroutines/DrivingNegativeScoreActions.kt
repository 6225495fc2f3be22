/*
 * Runs one action on the driving-negative-score fragment, chosen by variant: navigate back, open
 * the inquiry bottom sheet, return the fragment's arguments, or return the fragment itself.
 * Variants 0 and 1 return Unit.
 */
package app.ui.coroutines

import app.helpers.hideKeyboardInFragment
import cylavan.nav.FragmentActionFunction
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment

class DrivingNegativeScoreActions(
    private val fragment: DrivingNegativeScoreFragment,
    private val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                fragment.navigateBack()
            }

            1 -> {
                fragment.hideKeyboardInFragment()
                // The sheet title comes from the view model, falling back to the string resource
                // when that returns null.
                val main = fragment.mVM.getDrivingNegativeScoreTitle()
                    ?: fragment.getString(R.string.carPointViolationPenaltiesReport)

                // The extra sheet text is read from the configuration held in memory or local
                // storage.
                val shairad = fragment.mVM.configUseCase.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.cylaVan.config.cylaVanInfo

                // The sheet's callback opens the payment with the request (FragmentActionFunction 6).
                CarWageInquiryBSH(
                    FragmentActionFunction(fragment, 6),
                    main,
                    shairad
                ).show(fragment.childFragmentManager, "CarWageInquiryBSH")
            }

            2 -> {
                // Variant 2 requires arguments: a fragment created without them throws
                // IllegalStateException.
                val arguments = fragment.arguments ?: throw IllegalStateException(
                    "Fragment $fragment has null arguments"
                )
                return arguments
            }

            else -> {
                // Any variant other than 0–2, such as 5, returns the fragment itself.
                return fragment
            }
        }
        return Unit
    }
}
