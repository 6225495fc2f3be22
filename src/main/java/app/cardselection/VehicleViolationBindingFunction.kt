/*
 * Function object that binds an inflated view to BottomSheetVehicleViolationBinding. The companion
 * holds one shared instance to pass wherever a binder is expected.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.databinding.BottomSheetVehicleViolationBinding

class VehicleViolationBindingFunction : (View) -> BottomSheetVehicleViolationBinding {
    override fun invoke(view: View): BottomSheetVehicleViolationBinding {
        return BottomSheetVehicleViolationBinding.bind(view)
    }

    companion object {
        val binder = VehicleViolationBindingFunction()
    }
}
