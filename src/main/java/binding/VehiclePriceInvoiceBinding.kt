package binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.button.MaterialButton

/**
 * Binding of the vehicle price invoice layout, built by app.carprice.VehiclePriceInvoiceBinder
 * (which checks the layout's other views and keeps only these, in this order).
 */
class VehiclePriceInvoiceBinding(
    val firstButton: MaterialButton,
    val secondButton: MaterialButton,
    val thirdButton: MaterialButton,
    val lineChart: LineChart,
    val firstLayout: ConstraintLayout,
    val secondLayout: ConstraintLayout,
    val frameLayout: FrameLayout,
    val containerBinding: ContainerBinding,
    val firstText: TextView,
    val secondText: TextView,
    val thirdText: TextView,
    val fourthText: TextView,
    val fifthText: TextView,
    val sixthText: TextView,
    val seventhText: TextView,
)
