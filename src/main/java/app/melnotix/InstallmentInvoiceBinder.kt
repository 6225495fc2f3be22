/*
 * Builds the installment invoice screen's binding from an inflated root view. Each required child
 * is looked up by ID first, and a missing one stops the build with a NullPointerException whose
 * message carries that ID's resource name. Included sub-layouts are wrapped in their own bindings
 * along the way. Only after every lookup succeeds and the root proves to be a ConstraintLayout is
 * the work handed to InstallmentInvoiceBinding.bind.
 */
package app.melnotix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.databinding.InstallmentInvoiceBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

/**
 * Implementing (View) -> InstallmentInvoiceBinding lets this object be passed wherever a
 * view-to-binding function is expected, or be called directly as InstallmentInvoiceBinder(view).
 */
object InstallmentInvoiceBinder : (View) -> InstallmentInvoiceBinding {
    override fun invoke(view: View): InstallmentInvoiceBinding {
        // The result is discarded, so this lookup only checks that the view exists. The nullable
        // cast throws ClassCastException if the view has another type, which means the
        // NullPointerException branch is reached only when the ID is absent.
        ViewBindings.findChildViewById(view, R.id.animation_view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.animation_view)))
        val body = ViewBindings.findChildViewById(view, R.id.body) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.body)))
        ViewBindings.findChildViewById(view, R.id.bottom_amount) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_amount)))
        // The child at back_button_nav is cast only to View, so any view type passes this check
        // before HeaderBinding.bind wraps it as an included layout.
        val backButtonNav = HeaderBinding.bind(
            ViewBindings.findChildViewById(view, R.id.back_button_nav) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.back_button_nav)))
        )
        ViewBindings.findChildViewById(view, R.id.comparison_layout_Btn) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.comparison_layout_Btn)))
        val footerClickableArea = ViewBindings.findChildViewById(view, R.id.footer_clickable_area) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.footer_clickable_area)))
        ViewBindings.findChildViewById(view, R.id.download_btn) as MaterialCardView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.download_btn)))
        ViewBindings.findChildViewById(view, R.id.download_img) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.download_img)))
        // empty_view is handled the same way, wrapped by ContainerBinding.bind rather than kept as
        // a plain view.
        val emptyView = ContainerBinding.bind(
            ViewBindings.findChildViewById(view, R.id.empty_view) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.empty_view)))
        )
        val installmentsRv = ViewBindings.findChildViewById(view, R.id.installments_rv) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.installments_rv)))
        val btnPay = ViewBindings.findChildViewById(view, R.id.btn_pay) as LoadingButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_pay)))
        val tvCancelReason = ViewBindings.findChildViewById(view, R.id.tv_cancel_reason) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_cancel_reason)))
        // The root of the layout must be a ConstraintLayout
        view as ConstraintLayout
        // All the checks above run before this call, so a bad layout is reported with this
        // binder's messages. The cast just before it throws ClassCastException if the root is any
        // other layout type.
        return InstallmentInvoiceBinding.bind(view)
    }
}
