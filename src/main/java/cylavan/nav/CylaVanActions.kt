/*
 * Bundles several zero-argument fragment actions into one callable, and the constructor's kind
 * chooses which one runs. Kind 0 navigates back, kind 1 opens the wage inquiry bottom sheet, kind
 * 2 returns the fragment's arguments, and any other kind returns the fragment itself.
 */
package cylavan.nav

import app.helpers.hideKeyboard
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CylaVanActions(
    private val fragment: CylaVanFragment,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.navigateBack()
                Unit
            }
            1 -> {
                fragment.hideKeyboard()
                // The title is a fixed string resource followed by the view model's formatted
                // wage.
                val title = (fragment.getString(2132018709) + fragment.viewModel.formattedWage())
                    ?: (fragment.getString(2132018709) + fragment.getString(2132017199))
                val cylaVanInfo = fragment.viewModel.config.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.cylaVan.config.cylaVanInfo
                // The sheet gets a FragmentActionFunction built with kind 0 as its callback.
                val callback = FragmentActionFunction(fragment, 0)
                CarWageInquiryBSH(callback, title, cylaVanInfo)
                    .show(fragment.childFragmentManager, "CarWageInquiryBSH")
                Unit
            }
            2 -> fragment.requireArguments()
            else -> fragment
        }
    }
}
