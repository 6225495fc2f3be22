/*
 * Binds the service bill detail screen's layout. Before it builds the generated binding, it looks
 * up a fixed set of child views by id and throws on the first one that is missing, so a layout
 * that lacks any of them fails at bind time. The class also works as a function from View to
 * binding, and the companion keeps one shared INSTANCE.
 */
package app.bill2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.BillTitleInput
import com.telnorio.ewano.util.view.LoadingButton

import com.telnorio.ewano.databinding.LayoutLoadingViewBinding
import com.telnorio.ewano.databinding.FragmentServiceBillPdpBinding
import com.telnorio.ewano.databinding.LayoutCardsToolbarBinding

class ServiceBillPdpBindingFactory : (View) -> FragmentServiceBillPdpBinding {
    override fun invoke(p1: View): FragmentServiceBillPdpBinding = bind(p1)

    fun bind(view: View): FragmentServiceBillPdpBinding {
        // Lookups run in this order, so the error names the first absent id in this list, not
        // every missing one.
        val btnPay = requireView<LoadingButton>(view, R.id.btn_pay)
        val cbInfo = requireView<AppCompatCheckBox>(view, R.id.cb_info)
        requireView<ConstraintLayout>(view, R.id.cl_content)
        val daTitleInput = requireView<BillTitleInput>(view, R.id.billTitleInput)
        val flInfo = requireView<FrameLayout>(view, R.id.flInfo)
        val infoFlag = requireView<TextView>(view, R.id.info_flag)
        // The found toolbar and loading container views are passed to their own binding classes'
        // bind methods, which check those layouts' children in the same way.
        val inlHeader = LayoutCardsToolbarBinding.bind(requireView<View>(view, R.id.toolbar))
        requireView<ImageView>(view, R.id.iv_repeat_pay)
        requireView<ImageView>(view, R.id.iv_shahin_logo)
        requireView<ImageView>(view, R.id.iv_shahin_logo2)
        val ivShahinLogo3 = requireView<ImageView>(view, R.id.iv_shahin_logo3)
        val container = LayoutLoadingViewBinding.bind(requireView<View>(view, 2131363264))
        val textView1 = requireView<TextView>(view, 2131364180)
        val textView2 = requireView<TextView>(view, 2131364184)
        val textView3 = requireView<TextView>(view, 2131364194)
        requireView<TextView>(view, 2131364195)
        requireView<TextView>(view, 2131364213)
        requireView<TextView>(view, 2131364224)
        val textView4 = requireView<TextView>(view, 2131364279)
        requireView<TextView>(view, 2131364280)
        val textView5 = requireView<TextView>(view, 2131364281)
        val textView6 = requireView<TextView>(view, 2131364282)
        val textView7 = requireView<TextView>(view, 2131364302)
        requireView<View>(view, 2131364392)
        // The cast throws ClassCastException if the root view is not a ConstraintLayout.
        view as ConstraintLayout
        // The generated binding holds the views the screen reads besides the ones looked up above.
        return FragmentServiceBillPdpBinding.bind(view)
    }

    // Fails on the first child view that the layout is missing.
    private fun <T : View> requireView(view: View, id: Int): T =
        ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    companion object {
        // The factory holds no fields, so one instance serves every bind.
        val INSTANCE = ServiceBillPdpBindingFactory()
    }
}
