/*
 * Exposes the generated binding's bind function as a reusable view-to-binding converter.
 */
package app.car.violation

import android.view.View
import com.telnorio.ewano.databinding.CarViolationLastInquiryContainerBinding as FragmentLastInquityContainerBinding

object LastInquiryContainerBinder {
  val BINDER: (View) -> FragmentLastInquityContainerBinding = FragmentLastInquityContainerBinding::bind
}
