/*
 * Answers the fragment's callbacks, with caseIndex choosing both the action and the return value.
 * Cases 0 and 2 navigate back. Case 1 advances the view model's current page, or on the last page
 * shows a CarWageInquiryBSH bottom sheet. These three cases return Unit, case 3 returns the
 * fragment's arguments, and any other index returns the fragment itself.
 */
package app.carprice

import cylavan.nav.FragmentActionFunction
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment

class VehicleInquiryLambda(
    val fragment: VehicleInquiryContainerFragment,
    val caseIndex: Int
) : () -> Any {
    override operator fun invoke(): Any = when (caseIndex) {
        0 -> {
            fragment.navigateBack()
            Unit
        }
        1 -> {
            // For example, with 3 pages and current item 1, the value 2 is set; at item 2 the
            // bottom sheet opens instead.
            if (fragment.viewpager.currentItem + 1 < fragment.pages.size) {
                //navigate to next page
                val nextEvent = fragment.viewpager.currentItem + 1
                fragment.viewModel.currentPage.value = nextEvent

            } else {

                val title = fragment.getString(2132017884)
                val carPriceCoreConfigInfo = fragment.viewModel.config.getConfigFromMemoryOrLocal()
                    .configuration.coreServices.carPrice.config.carPriceCoreConfigInfo
                val carWageInquiryBSH =
                    CarWageInquiryBSH(FragmentActionFunction(fragment, 9), title, carPriceCoreConfigInfo)

                carWageInquiryBSH.show(fragment.childFragmentManager, "CarWageInquiryBSH")
            }
            Unit
        }
        2 -> {
            fragment.navigateBack()
            Unit
        }
        // Null arguments throw instead of returning null, so this case always yields a Bundle.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
