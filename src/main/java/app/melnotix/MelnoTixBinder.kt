/*
 * Turns a fragment root view into a FragmentMelnoTixBinding after checking that the expected child
 * views exist. Each lookup finds a child by ID and casts it to its expected type; when the child
 * is absent it calls missing, which throws with the resource name. Two sections are handed to
 * their own binding's bind. The root is then cast to ConstraintLayout, and the result comes from
 * the generated bind call rather than from the views found here, so these lookups act as early
 * failure checks.
 */
package app.melnotix

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentMelnoTixBinding
import app.ui.binding.HeaderBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView

/**
 * Implemented as a function type so BINDER can be passed wherever a View-to-binding factory is
 * expected.
 */
class MelnoTixBinder : (View) -> FragmentMelnoTixBinding {
    override fun invoke(rootView: View): FragmentMelnoTixBinding {
        val id = R.id.ivLogo
        // A found view of the wrong class fails the cast with ClassCastException, while an absent
        // one yields null and reaches missing; the same holds for every typed lookup below.
        val ivLogo = ViewBindings.findChildViewById(rootView, id) as LottieAnimationView? ?: missing(rootView, id)

        val id2 = R.id.nextButton
        val nextButton = ViewBindings.findChildViewById(rootView, id2) as LoadingButton? ?: missing(rootView, id2)

        val id3 = R.id.nextButtonCover
        val nextButtonCover = ViewBindings.findChildViewById(rootView, id3) as FrameLayout? ?: missing(rootView, id3)

        val id4 = R.id.parentConstraint
        val parentConstraint = ViewBindings.findChildViewById(rootView, id4) as ConstraintLayout? ?: missing(rootView, id4)

        val id5 = R.id.parentDetailsCreditInvoiceConstraint
        val parentDetailsCreditInvoiceConstraint =
            ViewBindings.findChildViewById(rootView, id5) as ConstraintLayout? ?: missing(rootView, id5)

        val id7 = R.id.paymentReceiptFragmentHeaderView
        val inflate = ViewBindings.findChildViewById(rootView, id7) ?: missing(rootView, id7)
        val headerBinding = HeaderBinding.bind(inflate)

        val id8 = R.id.paymentReceiptFragmentViewContainer
        val paymentReceiptFragmentViewContainer = ViewBindings.findChildViewById(rootView, id8) as ConstraintLayout? ?: missing(rootView, id8)

        val id9 = R.id.payment_receipt_lcd_view
        val payment_receipt_lcd_view = ViewBindings.findChildViewById(rootView, id9) as ConstraintLayout? ?: missing(rootView, id9)

        val id10 = R.id.printShopCodeLcdCard
        val printShopCodeLcdCard = ViewBindings.findChildViewById(rootView, id10) as MaterialCardView? ?: missing(rootView, id10)

        val id11 = R.id.progressItem
        val progressItem = ViewBindings.findChildViewById(rootView, id11) as ImageView? ?: missing(rootView, id11)

        val id12 = R.id.receipt_container
        val receiptContainer = ViewBindings.findChildViewById(rootView, id12) ?: missing(rootView, id12)
        val containerBinding = ContainerBinding.bind(receiptContainer)

        val id13 = R.id.rvInvoiceItems
        val rvInvoiceItems = ViewBindings.findChildViewById(rootView, id13) as RecyclerView? ?: missing(rootView, id13)

        val id14 = R.id.tvInvoiceMaturityDate
        val tvInvoiceMaturityDate = ViewBindings.findChildViewById(rootView, id14) as TextView? ?: missing(rootView, id14)

        val id15 = R.id.tvInvoiceNumber
        val tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id15) as TextView? ?: missing(rootView, id15)

        val id16 = R.id.tvInvoiceTotalDues
        val tvInvoiceTotalDues = ViewBindings.findChildViewById(rootView, id16) as TextView? ?: missing(rootView, id16)

        val id17 = R.id.tvInvoiceTotalInstallments
        val tvInvoiceTotalInstallments = ViewBindings.findChildViewById(rootView, id17) as TextView? ?: missing(rootView, id17)

        // The root view must be a ConstraintLayout
        rootView as ConstraintLayout

        // The returned binding is built by this bind call alone, and the cast just above throws
        // ClassCastException for any other root type.
        return FragmentMelnoTixBinding.bind(rootView)
    }

    companion object {
        /**
         * Holds no state, so one shared instance can serve every caller.
         */
        val BINDER = MelnoTixBinder()
    }

    /**
     * Returns Nothing so it fits the Elvis branches; getResourceName gives the full
     * package:type/entry name and itself throws Resources.NotFoundException for an unknown ID.
     */
    private fun missing(rootView: View, id: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }
}
