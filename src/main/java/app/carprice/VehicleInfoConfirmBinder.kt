/*
 * Builds a VehicleInfoConfirmBinding from a ScrollView-rooted view by finding three RecyclerViews
 * and one MaterialCardView in a fixed order. Each lookup runs only if the previous one found its
 * view. The first miss records its id, and control drops to the end, where that id's resource name
 * goes into a NullPointerException.
 */
package app.carprice

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VehicleInfoConfirmBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

object VehicleInfoConfirmBinder : Function1<View, VehicleInfoConfirmBinding> {
  public override fun invoke(rootView: View): VehicleInfoConfirmBinding {
    var missingId: Int
    // A null result marks the id as missing, while a view of another class makes the cast throw
    // ClassCastException.
    val bodyPartsListRecycler: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362453) as RecyclerView?
    if (bodyPartsListRecycler == null) {
      missingId = 2131362453
    } else {
      val partsStatusListRecycler: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362544) as RecyclerView?
      if (partsStatusListRecycler == null) {
        missingId = 2131362544
      } else {
        val usagePeriodListRecycler: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131364377) as RecyclerView?
        if (usagePeriodListRecycler == null) {
          missingId = 2131364377
        } else {
          val vehicleInfoCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131364379) as MaterialCardView?
          if (vehicleInfoCard == null) {
            missingId = 2131364379
          } else {
            // Reached only when all four views were found. A root that is not a ScrollView throws
            // ClassCastException here.
            val root: ScrollView = rootView as ScrollView
            return VehicleInfoConfirmBinding(
                bodyPartsListRecycler = bodyPartsListRecycler,
                partsStatusListRecycler = partsStatusListRecycler,
                usagePeriodListRecycler = usagePeriodListRecycler, vehicleInfoCard =
                vehicleInfoCard)
          }
        }
      }
    }
    // Every path that reaches this point has assigned missingId exactly once.
    val missingResourceName: String = rootView.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
  }
}
