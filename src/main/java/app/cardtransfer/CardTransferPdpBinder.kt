/*
 * Builds the binding for the card-transfer confirmation screen from an inflated root view by
 * looking up each child by resource ID. Every lookup must succeed, or a NullPointerException
 * naming the missing resource is thrown, so the layout and these IDs have to stay in sync. The
 * views the screen works with are passed in a fixed order to the binding constructor, and the rest
 * are only checked to exist. The included app bar is wrapped in its own binding.
 */
package app.cardtransfer

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.ui.view.GenericNumberTextFiled
import com.telnorio.ewano.ui.view.GenericTextFiled
import com.telnorio.ewano.ui.view.LoadingTimerButton
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.binding.CardTransferPdpBinding
import app.ui.binding.IncludedLayoutBinding
import androidx.viewbinding.ViewBindings

object CardTransferPdpBinder {
    /**
     * Expects view to be the layout's root, and each lookup searches its descendants. The first
     * missing ID aborts the whole bind, so a partly filled binding is never returned.
     */
    fun bind(view: View): CardTransferPdpBinding {
        // The cast is to a nullable type, so a missing view passes through as null and the elvis
        // operator turns it into the NullPointerException. A view of the wrong type instead fails
        // the cast with a ClassCastException.
        val sourceCardText = ViewBindings.findChildViewById(view, 2131362156) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362156)}")
        val destinationCardText = ViewBindings.findChildViewById(view, 2131362160) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362160)}")
        val amountText = ViewBindings.findChildViewById(view, 2131362218) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362218)}")
        // This is an existence check only: the result is not kept, but a missing view still fails
        // the bind.
        ViewBindings.findChildViewById(view, 2131362225) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362225)}")
        val ownerNameText = ViewBindings.findChildViewById(view, 2131362229) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362229)}")
        val confirmBtn = ViewBindings.findChildViewById(view, 2131362558) as LoadingButton? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362558)}")
        val cvv2Field = ViewBindings.findChildViewById(view, 2131362668) as GenericNumberTextFiled? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362668)}")
        val expireDateField = ViewBindings.findChildViewById(view, 2131362849) as GenericTextFiled? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362849)}")
        val otpTimerButton = ViewBindings.findChildViewById(view, 2131362951) as LoadingTimerButton? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362951)}")
        // There is no cast here because this view is handed straight to
        // IncludedLayoutBinding.bind.
        val appBarView = ViewBindings.findChildViewById(view, 2131362980) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362980)}")
        val appBarBinding = IncludedLayoutBinding.bind(appBarView)
        ViewBindings.findChildViewById(view, 2131363047) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363047)}")
        ViewBindings.findChildViewById(view, 2131363048) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363048)}")
        val descriptionText = ViewBindings.findChildViewById(view, 2131363592) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363592)}")
        ViewBindings.findChildViewById(view, 2131363776) as ScrollView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363776)}")
        val dynamicPasswordField = ViewBindings.findChildViewById(view, 2131363799) as GenericNumberTextFiled? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363799)}")
        ViewBindings.findChildViewById(view, 2131364070) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364070)}")
        ViewBindings.findChildViewById(view, 2131364392) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364392)}")
        // Throws ClassCastException if the passed view is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // The arguments are positional, so their order must match the parameter order of the
        // CardTransferPdpBinding constructor.
        return CardTransferPdpBinding(
            sourceCardText, destinationCardText,
            amountText, ownerNameText,
            confirmBtn, cvv2Field,
            expireDateField, otpTimerButton,
            appBarBinding,
            descriptionText,
            dynamicPasswordField
        )
    }
}
