package app.ui.binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telnorio.ewano.ui.view.AmountRialView
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.telnorio.ewano.util.view.LoadingButton

/** Binding of the freeway tolls details layout, built by app.evrinex.FreewayTollsDetailsBinder. */
class FreewayTollsDetailsBinding(
    val vehicleVolumeView: FrameLayout,
    val header: HeaderBinding,
    val paySubmit: LoadingButton,
    val plateView: VehiclePlateView,
    val penaltiesAmountLinearLayout: LinearLayout,
    val penaltiesAmountView: AmountRialView,
    val tollView: AmountRialView,
    val titleText: TextView,
    val paySubmitText: TextView,
)
