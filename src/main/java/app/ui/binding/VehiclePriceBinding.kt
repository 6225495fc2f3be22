package app.ui.binding

import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** Binding of the car price layout, built by app.carprice.VehiclePriceBinder. */
class VehiclePriceBinding(
    val effectiveOffInsurInfoBinding: IncludedLayoutBinding,
    val mcvFailedInquiry: MaterialCardView,
    val tvError: TextView,
)
