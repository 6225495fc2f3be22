/*
 * Builds the success-of-report-loss-card binding from an inflated root view. Each required child
 * is looked up by resource ID, and binding fails as soon as one is absent. The nested toolbar and
 * container children are bound through their own bind functions. Every lookup throws when its view
 * is missing, even where the result is not passed to the binding constructor. BINDER is a shared
 * stateless instance that fits wherever a (View) to binding function is expected.
 */
package app.card.lossreport

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentSuccessOfReportLossCardBinding
import com.telnorio.ewano.databinding.ToolbarBinding
import com.google.android.material.button.MaterialButton

/** @noinspection all*/
// region Implementation
class ReportLossResultBinder : (View) -> FragmentSuccessOfReportLossCardBinding {
    // region Companion
    companion object {
        val BINDER = ReportLossResultBinder()
    }
    // endregion

    // region Other
    override fun invoke(view: View): FragmentSuccessOfReportLossCardBinding {
        // A missing child yields null, which the elvis turns into a NullPointerException naming
        // the resource; a child of another type throws ClassCastException instead.
        val id_lottie_layout = ViewBindings.findChildViewById(view, 2131362572) as ConstraintLayout? ?: throw missingId(view, 2131362572)
        val id_reissue_layout = ViewBindings.findChildViewById(view, 2131362573) as ConstraintLayout? ?: throw missingId(view, 2131362573)
        // The toolbar child is bound as a nested ToolbarBinding rooted at the found view.
        val id_result_toolbar = ViewBindings.findChildViewById(view, 2131362980)?.let(ToolbarBinding::bind) ?: throw missingId(view,
                2131362980)
        val id_success_message_cashflow = ViewBindings.findChildViewById(view, 2131363046) as ImageView? ?: throw missingId(view,
                2131363046)
        val id_success_message_cashflow_before = ViewBindings.findChildViewById(view, 2131363058) as ImageView? ?: throw missingId(view,
                2131363058)
        val id_success_message_frame = ViewBindings.findChildViewById(view, 2131363266)?.let(ContainerBinding::bind) ?: throw missingId(view,
                2131363266)
        val id_success_message_text_detail = ViewBindings.findChildViewById(view, 2131363692) as MaterialButton? ?: throw missingId(view,
                2131363692)
        val id_success_message_text_detail_before = ViewBindings.findChildViewById(view, 2131363701) as MaterialButton? ?:
                throw missingId(view, 2131363701)
        val id_success_message_title = ViewBindings.findChildViewById(view, 2131364061) as TextView? ?: throw missingId(view, 2131364061)
        // Throws ClassCastException unless the root itself is a ConstraintLayout.
        view as ConstraintLayout
        return FragmentSuccessOfReportLossCardBinding(id_result_toolbar, id_success_message_frame,
                id_success_message_text_detail, id_success_message_text_detail_before)
    }

    /**
     * For an ID the resources do not know, getResourceName throws Resources.NotFoundException, and
     * that exception is thrown in place of this one.
     */
    private fun missingId(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    // endregion
}
// endregion
