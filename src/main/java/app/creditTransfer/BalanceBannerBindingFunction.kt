/*
 * Checks that a view tree holds every child the balance banner layout needs, looking each one up
 * by resource id and casting it to its expected class, then builds the BalanceBannerBinding from
 * the same root. The lookups run in a fixed order, and the first missing id ends the call with a
 * NullPointerException naming that id's resource. A broken layout therefore reports one id per
 * call. Two nested sections are passed to EmptyAction.bind and ContainerBinding.bind along the
 * way.
 */
package app.creditTransfer

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.BalanceBannerBinding
import app.ui.binding.ContainerBinding
import app.ui.binding.EmptyAction
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

/**
 * A stateless singleton used as a (View) -> BalanceBannerBinding function, so it can be passed
 * wherever a binding factory is expected. It keeps no reference to the views it checks.
 */
object BalanceBannerBindingFunction : (View) -> BalanceBannerBinding {
    /**
     * Binds [BalanceBannerBinding] to an existing view whose root is a ConstraintLayout.
     * Throws for the first required child view that is missing.
     */
    override fun invoke(view: View): BalanceBannerBinding {
        // Inside run, this is the root view that every findChildViewById call searches.
        // ViewBindings returns null when the root is not a ViewGroup, so such a root fails at the
        // very first lookup.
        view.run {
            // Each lookup follows the same pattern. A null result throws with the resource name,
            // while a view that is found but has the wrong class fails the nullable cast with a
            // ClassCastException.
            val bottomSheetCamaradianTimeTxt = ViewBindings.findChildViewById(this, 2131362129) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362129)}")
            val bottomSheetCashTimeTxt = ViewBindings.findChildViewById(this, 2131362371) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362371)}")
            val cashLayout = ViewBindings.findChildViewById(this, 2131362424) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362424)}")
            val cashNameTxt = ViewBindings.findChildViewById(this, 2131362425) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362425)}")
            val cashPriceTxt = ViewBindings.findChildViewById(this, 2131362429) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362429)}")
            val cashUnit = ViewBindings.findChildViewById(this, 2131362633) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362633)}")
            val clearIcon = ViewBindings.findChildViewById(this, 2131362635) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362635)}")
            // This child is handed to EmptyAction.bind instead of being cast, so its class is
            // checked only by that call.
            EmptyAction.bind(
                ViewBindings.findChildViewById(this, 2131362980)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362980)}")
            )
            val emptyView = ViewBindings.findChildViewById(this, 2131363046) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363046)}")
            // Lookups that are not stored still throw when the id is absent or the class differs,
            // so they work purely as layout checks.
            ViewBindings.findChildViewById(this, 2131363073) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363073)}")
            val itemTypeLayout = ViewBindings.findChildViewById(this, 2131363121) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363121)}")
            ViewBindings.findChildViewById(this, 2131363122) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363122)}")
            val itemValueText = ViewBindings.findChildViewById(this, 2131363124) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363124)}")
            ViewBindings.findChildViewById(this, 2131363125) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363125)}")
            ViewBindings.findChildViewById(this, 2131363143) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363143)}")
            val mainLayout = ViewBindings.findChildViewById(this, 2131363217) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363217)}")
            ViewBindings.findChildViewById(this, 2131363248) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363248)}")
            val recyclerView = ViewBindings.findChildViewById(this, 2131363258) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363258)}")
            val rootLayout = ViewBindings.findChildViewById(this, 2131363260) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363260)}")
            // The nested container is bound only after it is found: ?.let skips
            // ContainerBinding.bind on null, and the elvis then throws with this id's name.
            val layoutCashBagTime = ViewBindings.findChildViewById<View>(
                this,
                2131363264
            )?.let { ContainerBinding.bind(it) }
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363264)}")
            val layoutCashSpecial = ViewBindings.findChildViewById(this, 2131363295) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363295)}")
            ViewBindings.findChildViewById(this, 2131363296) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363296)}")
            ViewBindings.findChildViewById(this, 2131363297) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363297)}")
            ViewBindings.findChildViewById(this, 2131363298) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363298)}")
            val manatq = ViewBindings.findChildViewById(this, 2131363373) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363373)}")
            val simCartNumberTxt = ViewBindings.findChildViewById(this, 2131363374) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363374)}")
            ViewBindings.findChildViewById(this, 2131363705) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363705)}")
            // The root itself must be a ConstraintLayout. This cast runs only after the earlier
            // child lookups. For example, a LinearLayout root lacking the first id fails with the
            // NullPointerException for that child, not with a ClassCastException.
            val rootBalance = view as ConstraintLayout
            val sharePriceTxt = ViewBindings.findChildViewById(this, 2131364112) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364112)}")
            ViewBindings.findChildViewById(this, 2131364329) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364329)}")
            // This is reached only when every check above has passed. The returned binding is
            // created from the same root by BalanceBannerBinding.bind.
            return BalanceBannerBinding.bind(view)
        }
    }

}
