/*
 * Function object that binds a view to ViolationInquiryBinding, with one shared instance kept in
 * the companion.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.databinding.ViolationInquiryBinding

class VehicleViolationInquiryBindingFunction : (View) -> ViolationInquiryBinding {
    override fun invoke(view: View): ViolationInquiryBinding = ViolationInquiryBinding.bind(view)

    companion object {
        val binder = VehicleViolationInquiryBindingFunction()
    }
}
