/*
 * Builds a VehiclePriceBinding from a ConstraintLayout root by checking four ids in order. One of
 * them is an included layout that is bound through IncludedLayoutBinding. The first id not found
 * stops the search and is reported by resource name in a NullPointerException.
 */
package app.carprice

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.IncludedLayoutBinding
import app.ui.binding.VehiclePriceBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

object VehiclePriceBinder : Function1<View, VehiclePriceBinding> {
  public override fun invoke(rootView: View): VehiclePriceBinding {
    var missingId: Int
    // No cast is applied, so the included layout's root may be any View subclass.
    val effectiveOffInsurInfo: View? = ViewBindings.findChildViewById(rootView, 2131362980)
    if (effectiveOffInsurInfo == null) {
      missingId = 2131362980
    } else {
      // The included layout's binding is created as soon as its root is found, before the three
      // later ids are checked.
      val effectiveOffInsurInfoBinding: IncludedLayoutBinding =
          IncludedLayoutBinding.bind(effectiveOffInsurInfo)
      val includeToolbar: LinearLayout? = ViewBindings.findChildViewById(rootView, 2131362987) as LinearLayout?
      if (includeToolbar == null) {
        missingId = 2131362987
      } else {
        val mcvFailedInquiry: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131363095) as MaterialCardView?
        if (mcvFailedInquiry == null) {
          missingId = 2131363095
        } else {
          val tvError: TextView? = ViewBindings.findChildViewById(rootView, 2131364231) as TextView?
          if (tvError == null) {
            missingId = 2131364231
          } else {
            // Reached only when all four ids were found. A root of another class throws
            // ClassCastException here.
            val root: ConstraintLayout = rootView as ConstraintLayout
            return VehiclePriceBinding(
                effectiveOffInsurInfoBinding = effectiveOffInsurInfoBinding,
                mcvFailedInquiry = mcvFailedInquiry, tvError = tvError)
          }
        }
      }
    }
    // missingId is set on every path that reaches this point.
    val missingResourceName: String = rootView.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
  }
}
