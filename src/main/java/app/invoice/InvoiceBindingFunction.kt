/*
 * Builds the invoice screen's view binding from a root view by first checking that every required
 * child id resolves to a view of the expected type. The checks run in a fixed sequence inside a
 * run block, and the first null lookup leaves the block and falls through to an exception naming
 * that id's resource. Only when all checks pass is the root cast to a ConstraintLayout and handed
 * to the generated binding's bind. The companion holds one shared instance, which works because
 * the class keeps no state between calls.
 */
package app.invoice

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.databinding.LayoutLoadingViewBinding
import com.telnorio.ewano.databinding.FragmentInvoiceBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Used as a plain function from View to binding, so it can be passed wherever a (View) ->
 * FragmentInvoiceBinding is expected.
 */
class InvoiceBindingFunction : Function1<View, FragmentInvoiceBinding> {

    // Looks up each required child view in turn; the id of the first missing one goes into the error
    override fun invoke(p0: View): FragmentInvoiceBinding {
        val p = p0
        // Must be set before each lookup, not after: if that order were swapped, a failure would
        // report the previous, already found id.
        var id = 2131361834
        // run is inline, so return@run only leaves this lambda and drops to the throw, while the
        // plain return at the end leaves invoke itself.
        run {
            // The nullable cast passes null through, but a view that exists with another type
            // makes the cast throw ClassCastException rather than reach the missing-view error.
            val textView1 = ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            id = 2131362118
            val textView2 = ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            id = 2131362168
            ViewBindings.findChildViewById(p, id) as LottieAnimationView? ?: return@run
            id = 2131362244
            val recyclerView1 = ViewBindings.findChildViewById(p, id) as RecyclerView? ?: return@run
            id = 2131362245
            val linearLayout1 = ViewBindings.findChildViewById(p, id) as LinearLayout? ?: return@run
            id = 2131362302
            val button1 = ViewBindings.findChildViewById(p, id) as MaterialButton? ?: return@run
            id = 2131362303
            val button2 = ViewBindings.findChildViewById(p, id) as MaterialButton? ?: return@run
            id = 2131362309
            val constraintLayout1 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362313
            val button3 = ViewBindings.findChildViewById(p, id) as MaterialButton? ?: return@run
            id = 2131362328
            val loadingButton = ViewBindings.findChildViewById(p, id) as LoadingButton? ?: return@run
            id = 2131362333
            val button4 = ViewBindings.findChildViewById(p, id) as MaterialButton? ?: return@run
            id = 2131362422
            val frameLayout = ViewBindings.findChildViewById(p, id) as FrameLayout? ?: return@run
            id = 2131362494
            val constraintLayout2 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362497
            val constraintLayout3 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362506
            val constraintLayout4 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362511
            val constraintLayout5 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362643
            val linearLayout2 = ViewBindings.findChildViewById(p, id) as LinearLayout? ?: return@run
            id = 2131362837
            val constraintLayout6 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131362980
            val headerView = ViewBindings.findChildViewById(p, id) as View? ?: return@run
            // The included header is wrapped in its own binding as soon as it is found, before the
            // remaining lookups run.
            val header = LayoutHeaderBinding.bind(headerView)
            id = 2131362982
            val constraintLayout7 = ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131363113
            ViewBindings.findChildViewById(p, id) as ConstraintLayout? ?: return@run
            id = 2131363116
            ViewBindings.findChildViewById(p, id) as MaterialCardView? ?: return@run
            id = 2131363178
            val imageView1 = ViewBindings.findChildViewById(p, id) as ImageView? ?: return@run
            id = 2131363200
            val imageView2 = ViewBindings.findChildViewById(p, id) as ImageView? ?: return@run
            id = 2131363264
            val containerView = ViewBindings.findChildViewById(p, id) as View? ?: return@run
            val container = LayoutLoadingViewBinding.bind(containerView)
            id = 2131363743
            val recyclerView2 = ViewBindings.findChildViewById(p, id) as RecyclerView? ?: return@run
            id = 2131364225
            val textView3 = ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            id = 2131364239
            ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            id = 2131364313
            val textView4 = ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            id = 2131364320
            val textView5 = ViewBindings.findChildViewById(p, id) as TextView? ?: return@run
            // The root itself must be a ConstraintLayout; any other type throws ClassCastException
            // here, after all child checks have passed.
            p as ConstraintLayout
            // The generated binding also holds the views the screen reads besides these.
            return FragmentInvoiceBinding.bind(p)
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // its own not-found exception if the id is unknown to these resources.
        throw NullPointerException("Missing required view with ID: ".plus(p.resources.getResourceName(id)))
    }

    companion object {
        val BINDER = InvoiceBindingFunction()
    }
}
