/*
 * Binds the two RecyclerViews of a ScrollView-rooted layout into a VehiclePartsStatusBinding. The
 * first id not found stops the search and is reported by resource name in a NullPointerException.
 */
package app.carprice

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VehiclePartsStatusBinding
import androidx.viewbinding.ViewBindings

object VehiclePartsStatusBinder : Function1<View, VehiclePartsStatusBinding> {
  public override fun invoke(rootView: View): VehiclePartsStatusBinding {
    var missingId: Int
    val partsListRecycler: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362454) as RecyclerView?
    if (partsListRecycler == null) {
      missingId = 2131362454
    } else {
      // Uses the same id as partsStatusListRecycler in VehicleInfoConfirmBinder, and is looked up
      // only after partsListRecycler was found.
      val partsStatusListRecycler: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362544) as RecyclerView?
      if (partsStatusListRecycler == null) {
        missingId = 2131362544
      } else {
        val root: ScrollView = rootView as ScrollView
        return VehiclePartsStatusBinding(partsListRecycler = partsListRecycler,
            partsStatusListRecycler = partsStatusListRecycler)
      }
    }
    val missingResourceName: String = rootView.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
  }
}
