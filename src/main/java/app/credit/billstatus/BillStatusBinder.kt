/*
 * Checks that an inflated view tree holds every child view the credit bill status screen needs,
 * then builds the screen's view binding from it. The invoke method looks each id up in turn and
 * keeps the id it is checking in a local variable. The first lookup that returns null breaks out
 * of the loop, and the code after it throws with that id's resource name. Only when every lookup
 * succeeds is the root view cast and passed to FragmentCreditBillStatusBinding.bind.
 */
package app.credit.billstatus

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCreditBillStatusBinding

/**
 * The object implements a function type, so it can be called like a function with the root view.
 */
object BillStatusBinder : (View) -> FragmentCreditBillStatusBinding {

    override fun invoke(view: View): FragmentCreditBillStatusBinding {
        // id of the view being looked up, reported when it is missing
        var id = 2131362168
        // The do-while with a false condition runs exactly once, so the labeled break can jump
        // straight to the throw.
        missing@ do {
            (ViewBindings.findChildViewById(view, id) as LottieAnimationView?) ?: break@missing
            id = 2131362254
            val rvBills = (ViewBindings.findChildViewById(view, id) as RecyclerView?) ?: break@missing
            id = 2131362328
            val btnRetry = (ViewBindings.findChildViewById(view, id) as LoadingButton?) ?: break@missing
            id = 2131362497
            val main = (ViewBindings.findChildViewById(view, id) as ConstraintLayout?) ?: break@missing
            id = 2131362511
            val layoutRetry = (ViewBindings.findChildViewById(view, id) as LinearLayout?) ?: break@missing
            id = 2131362814
            (ViewBindings.findChildViewById(view, id) as LinearLayout?) ?: break@missing
            id = 2131363264
            // This child is looked up without a cast and then bound as an included layout through
            // ContainerBinding.
            val shimmerView = ViewBindings.findChildViewById(view, id) ?: break@missing
            val incShimmer = ContainerBinding.bind(shimmerView)
            id = 2131364239
            (ViewBindings.findChildViewById(view, id) as TextView?) ?: break@missing
            // the root view has to be a ConstraintLayout
            view as ConstraintLayout
            // Returning here skips the throw below, so the throw is reached only after a break.
            return FragmentCreditBillStatusBinding.bind(view)
        } while (false)
        // At this point id still holds the id that failed, so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
