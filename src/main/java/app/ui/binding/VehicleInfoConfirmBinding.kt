package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/** Binding of the vehicle info confirm layout, built by app.carprice.VehicleInfoConfirmBinder. */
class VehicleInfoConfirmBinding(
    val bodyPartsListRecycler: RecyclerView,
    val partsStatusListRecycler: RecyclerView,
    val usagePeriodListRecycler: RecyclerView,
    val vehicleInfoCard: MaterialCardView,
)
