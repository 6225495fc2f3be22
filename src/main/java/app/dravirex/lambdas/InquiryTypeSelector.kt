/*
 * Turns a choice from the inquiry menu into the matching screen action for DraviRexFragment. The
 * detail and aggregate inquiries each open a bottom sheet that shows the view model's commission
 * and is given a DraviRexAction that starts the payment. Paying a bill navigates away, and the
 * latest-inquiry choice asks the view model to load it.
 */
package app.dravirex.lambdas

import androidx.navigation.fragment.findNavController
import app.cardselection.InquiryType
import app.helpers.navigateWithDirection
import com.telnorio.ewano.ui.bottom_sheet.AggregateInquiryBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.VehicleViolationInquiryBSH
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment

/**
 * The kind chosen at construction sets how the argument is read. Kind 0 casts it to Boolean and
 * any other kind casts it to InquiryType, so an argument of another type throws
 * ClassCastException.
 */
class InquiryTypeSelector(private val fragment: DraviRexFragment, private val kind: Int) :
    kotlin.jvm.functions.Function1<kotlin.Any, kotlin.Any> {
    override fun invoke(p1: kotlin.Any) {
        when (kind) {
            0 -> {
                p1 as Boolean
            }
            else -> {
                val inquiryType = p1 as InquiryType
                // Inquiry types not listed here fall into the empty else branch and nothing
                // happens.
                when (inquiryType) {
                    InquiryType.VIOLATION_DETAILS -> {
                        // The sheet is shown with the current commission and starts the matching
                        // payment through DraviRexAction kind 2; the all-inquiry sheet below
                        // uses kind 3.
                        VehicleViolationInquiryBSH(
                            fragment.viewModel.commission,
                            DraviRexAction(fragment, 2)
                        ).show(fragment.childFragmentManager, null)
                    }

                    InquiryType.ALL_INQUIRY -> {
                        AggregateInquiryBottomSheet(
                            fragment.viewModel.commission,
                            DraviRexAction(fragment, 3)
                        ).show(fragment.childFragmentManager, null)
                    }

                    // Bill payment leaves this screen through the navigation graph instead of
                    // opening a sheet.
                    InquiryType.PAY_BILL -> {
                        fragment.findNavController().navigateWithDirection(
                            DraviRexFragmentDirections.actionToBelviNiaBillFragment()
                        )
                    }

                    InquiryType.LATEST_INQUIRY -> {
                        fragment.viewModel.loadLastViolationsInquiry()
                    }
                    else -> {

                    }
                }
            }

        }
    }
}
