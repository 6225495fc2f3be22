/*
 * Runs one of several fragment actions as a no-argument function, picked by type. Type 0 navigates
 * back and type 1 opens the wage inquiry bottom sheet; both return Unit. Type 2 returns the
 * fragment's arguments. Any other type returns the fragment itself.
 */
package app.passport

import cylavan.nav.FragmentActionFunction
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

// type selects which action this instance performs
class PassportActionLambda(private val fragment: PassportFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                fragment.navigateBack()
                Unit
            }
            1 -> {
                fragment.hideKeyboardInFragment()
                // The keyboard is hidden before the sheet opens. The wage text falls back to a
                // string resource when the view model returns null.
                val wageText = fragment.viewModel.getWageText() ?: fragment.getString(2132018244)
                val passportCoreConfigInfo = fragment.viewModel.config.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.passport.config.passportCoreConfigInfo
                CarWageInquiryBSH(FragmentActionFunction(fragment, 7), wageText, passportCoreConfigInfo)
                    .show(fragment.childFragmentManager, "CarWageInquiryBSH")
                Unit
            }
            // Null arguments fail at once with IllegalStateException rather than returning null.
            2 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
