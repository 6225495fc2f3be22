package app.ui.binding

import androidx.recyclerview.widget.RecyclerView

/** Binding of the vehicle parts status layout, built by app.carprice.VehiclePartsStatusBinder. */
class VehiclePartsStatusBinding(
    val partsListRecycler: RecyclerView,
    val partsStatusListRecycler: RecyclerView,
)
