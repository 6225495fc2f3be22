/*
 * Wraps the generated bind call in a function object that turns a view into a
 * FragmentVehicleInquiryContainerBinding, and BINDER holds one shared instance of it.
 */
package app.carprice

import android.view.View
import com.telnorio.ewano.databinding.FragmentVehicleInquiryContainerBinding

class VehicleInquiryBinder : (View) -> FragmentVehicleInquiryContainerBinding {
    override fun invoke(p1: View): FragmentVehicleInquiryContainerBinding {
        return FragmentVehicleInquiryContainerBinding.bind(p1)
    }

    companion object {
        val BINDER = VehicleInquiryBinder()
    }
}
