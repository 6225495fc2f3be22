/*
 * Turns an inflated intro content page into its FragmentPrileRaIntroContentBinding. invoke looks
 * up four required children in a fixed order: an ImageView, a ConstraintLayout and two TextViews.
 * It stops at the first one missing by throwing a NullPointerException that names its resource,
 * and only when all are found does it hand the root to the generated bind.
 */
package prilera.intro.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentPrileRaIntroContentBinding
import androidx.viewbinding.ViewBindings

class PrileRaIntroContentBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<View , FragmentPrileRaIntroContentBinding>{
    companion object {
        /**
         * One shared, stateless instance, so callers pass INSTANCE instead of building binders;
         * the constructor arguments are not kept.
         */
        @JvmField
        val INSTANCE = PrileRaIntroContentBinder(1, FragmentPrileRaIntroContentBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentPrileRaIntroContentBinding;", 0)
    }
    override fun invoke(view: View): FragmentPrileRaIntroContentBinding {
        // findChildViewById returns null when no child has the ID, while a child of another type
        // makes this cast throw ClassCastException.
        val imageView = ViewBindings.findChildViewById(view, 2131363046) as ImageView?
        if (imageView != null) {
            val contentLayout = ViewBindings.findChildViewById(view, 2131363714) as ConstraintLayout?
            if (contentLayout != null) {
                val firstText = ViewBindings.findChildViewById(view, 2131364230) as TextView?
                if (firstText != null) {
                    val secondText = ViewBindings.findChildViewById(view, 2131364329) as TextView?
                    if (secondText != null) {
                        // The root itself must be a ConstraintLayout or this cast throws before
                        // bind runs; the children found above serve only as checks and are not
                        // passed on.
                        view as ConstraintLayout
                        return FragmentPrileRaIntroContentBinding.bind(view)
                    } else {
                        // getResourceName gives the full package:type/entry name, so the message
                        // shows which ID was absent.
                        val resourceName = view.getResources().getResourceName(2131364329)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                } else {
                    val resourceName = view.getResources().getResourceName(2131364230)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            } else {
                val resourceName = view.getResources().getResourceName(2131363714)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } else {
            val resourceName = view.getResources().getResourceName(2131363046)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
