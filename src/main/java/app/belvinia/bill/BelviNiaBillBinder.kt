package app.belvinia.bill

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.BillNumberInput
import com.telnorio.ewano.util.view.LoadingButton

/**
 * Binding of fragment_belvinia_bill under the names the car bill screen reads: [a] the bill
 * (reference) number, [e] the payment number, [b] the toolbar, [c] the loading overlay, [d] the
 * confirm button and [f] the QR scan button. Every view is required.
 */
class BelviNiaBillBinder(
    val rootView: ConstraintLayout,
    val a: BillNumberInput,
    val b: Toolbar,
    val c: Loading,
    val d: LoadingButton,
    val e: BillNumberInput,
    val f: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The toolbar: [b] its title, [c] its back button. */
    class Toolbar(val root: View, val b: TextView, val c: ImageView)

    /** The loading overlay, shown while the bill is submitted. */
    class Loading(val a: View)

    companion object {
        val bindFunction: (View) -> BelviNiaBillBinder = ::bind

        fun bind(view: View): BelviNiaBillBinder {
            fun <T : View> required(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val toolbar = required<View>(R.id.bill_toolbar)
            return BelviNiaBillBinder(
                view as ConstraintLayout,
                required(R.id.bill_number_input),
                Toolbar(toolbar, required(R.id.bill_toolbar_title), required(R.id.bill_toolbar_back)),
                Loading(required(R.id.bill_loading)),
                required(R.id.bill_confirm_button),
                required(R.id.payment_number_input),
                required(R.id.bill_scan_button),
            )
        }
    }
}
