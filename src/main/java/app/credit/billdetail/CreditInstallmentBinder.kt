/*
 * Checks each required child of an installment screen's root view by ID, then returns that
 * screen's binding for the root. The checks run in a fixed order and stop at the first missing
 * view with a NullPointerException naming its resource. A layout that drops or renames one of
 * these IDs therefore fails here at bind time, not later at first use. The object is itself a
 * function from View to binding, so it can be passed wherever such a function is expected.
 */
package app.credit.billdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCreditInstallmentBinding

public object CreditInstallmentBinder : (View) -> FragmentCreditInstallmentBinding {
    override fun invoke(p1: View): FragmentCreditInstallmentBinding {
        val id = R.id.emptyLayout
       
        // only checked for presence, not passed to the binding
        val view = ViewBindings.findChildViewById(p1, id) as LottieAnimationView? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id)}")
        
        val id2 = R.id.loadMore
       
        // Each cast is to a nullable type but not a safe cast, so a view found under this ID with
        // another class throws ClassCastException instead of the missing-view error.
        val view2 = ViewBindings.findChildViewById(p1, id2) as LoadingButton? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id2)}")
        
        val id3 = R.id.nested
       
        val view3 = ViewBindings.findChildViewById(p1, id3) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id3)}")
        
        val id4 = R.id.nestedFilter
       
        val view4 = ViewBindings.findChildViewById(p1, id4) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id4)}")
        
        val id5 = R.id.nestedScrollView
       
        val view5 = ViewBindings.findChildViewById(p1, id5) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id5)}")
        
        val id6 = R.id.emptyContainer
       
        val view6 = ViewBindings.findChildViewById(p1, id6) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id6)}")
        
        val id7 = R.id.installmentRvRv
       
        val view7 = ViewBindings.findChildViewById(p1, id7) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id7)}")
        
        val id8 = R.id.viewLayout
       
        // This lookup has no cast, so any view class is accepted before ContainerBinding.bind
        // receives it.
        val findViewById = ViewBindings.findChildViewById(p1, id8) ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id8)}")
        val containerBinding = ContainerBinding.bind(findViewById)
        val id9 = R.id.title_toolbar
       
        // only checked for presence, not passed to the binding
        val view8 = ViewBindings.findChildViewById(p1, id9) as TextView? ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(id9)}")
        // The root itself must be a ConstraintLayout; any other root class fails this cast with
        // ClassCastException.
        val constraintLayout = p1 as ConstraintLayout
        // The returned binding comes from the binding class's own bind on the same root, so every
        // lookup above runs as a check before it.
        val fragmentCreditInstallmentBinding =
            FragmentCreditInstallmentBinding.bind(p1)
        return fragmentCreditInstallmentBinding
    }
}
