package app.cardselection

import android.view.View
import com.telnorio.ewano.databinding.BottomSheetVehicleViolationInquiryBinding

/**
 * Binds an inflated view to the vehicle violation inquiry binding.
 */
class VehicleViolationInquiryBindingFunction : (View) -> BottomSheetVehicleViolationInquiryBinding {
    override fun invoke(view: View): BottomSheetVehicleViolationInquiryBinding = BottomSheetVehicleViolationInquiryBinding.bind(view)

    companion object {
        // A single shared instance, since the function holds no state.
        val binder = VehicleViolationInquiryBindingFunction()
    }
}
