/*
 * Builds the wallet-to-wallet fragment's binding from an inflated root view by looking up each
 * required child by resource ID, throwing a NullPointerException for the first one that is absent.
 * Lookups run in ascending ID order, so reordering them changes which missing view gets reported.
 * Views kept in local values become constructor arguments, the included layout is wrapped in its
 * own binding class, and the rest are only verified. One shared instance is exposed through the
 * companion for callers that need a View-to-binding function.
 */
package app.wallet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.databinding.FragmentWalletToWalletBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

/**
 * Implementing Function1 lets an instance be passed wherever a plain (View) ->
 * FragmentWalletToWalletBinding function is expected; the class has no fields, so one instance can
 * serve any number of views.
 */
class WalletToWalletBinder : Function1<View, FragmentWalletToWalletBinding> {

    /**
     * Binds the wallet-to-wallet fragment layout, throwing for the first
     * required view that is missing.
     */

    override fun invoke(view: View): FragmentWalletToWalletBinding {

        // Each typed lookup follows the same pattern. findChildViewById searches the root's
        // children and their descendants, not the root itself. A missing view yields null, and the
        // elvis then throws with the ID turned into its package:type/name form by getResourceName.
        // A view that exists but has another class throws ClassCastException instead of this
        // message.
        val walletIncreaseInputLayout = ViewBindings.findChildViewById(view, 2131362141) as WalletIncreaseInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362141)
                )
            )
        val recyclerView = ViewBindings.findChildViewById(view, 2131362162) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362162)
                )
            )
        val appBarLayout = ViewBindings.findChildViewById(view, 2131362171) as AppBarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362171)
                )
            )
        val loadingButton = ViewBindings.findChildViewById(view, 2131362308) as LoadingButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362308)
                )
            )
        val materialButton = ViewBindings.findChildViewById(view, 2131362310) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362310)
                )
            )
        // firstTextView, secondTextView and thirdTextView are the only three of the seven TextView
        // lookups passed on to the binding.
        val firstTextView = ViewBindings.findChildViewById(view, 2131362369) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362369)
                )
            )
        // Because findChildViewById never returns the root, this ConstraintLayout is a descendant
        // distinct from the root that is cast at the end.
        val constraintLayout = ViewBindings.findChildViewById(view, 2131362496) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362496)
                )
            )
        // Views below without a name are only checked for presence
        ViewBindings.findChildViewById(view, 2131362538) as CollapsingToolbarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362538)
                )
            )
        ViewBindings.findChildViewById(view, 2131362608) as CoordinatorLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362608)
                )
            )
        ViewBindings.findChildViewById(view, 2131362654) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362654)
                )
            )
        // The included layout's root is fetched without a cast, so any View class is accepted
        // here.
        val includedView = ViewBindings.findChildViewById(view, 2131362980)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131362980)
                )
            )
        // bind runs mid-sequence, so any exception it throws surfaces before the later IDs are
        // checked.
        val includedLayout = IncludedLayoutBinding.bind(includedView)
        ViewBindings.findChildViewById(view, 2131363008) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363008)
                )
            )
        ViewBindings.findChildViewById(view, 2131363207) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363207)
                )
            )
        ViewBindings.findChildViewById(view, 2131363280) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363280)
                )
            )
        val nationalCodeInputLayout = ViewBindings.findChildViewById(view, 2131363435) as NationalCodeCreditInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363435)
                )
            )
        val nestedScrollView = ViewBindings.findChildViewById(view, 2131363775) as NestedScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363775)
                )
            )
        val secondTextView = ViewBindings.findChildViewById(view, 2131363828) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363828)
                )
            )
        ViewBindings.findChildViewById(view, 2131363915) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363915)
                )
            )
        ViewBindings.findChildViewById(view, 2131363916) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131363916)
                )
            )
        val thirdTextView = ViewBindings.findChildViewById(view, 2131364192) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131364192)
                )
            )
        ViewBindings.findChildViewById(view, 2131364224) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131364224)
                )
            )
        ViewBindings.findChildViewById(view, 2131364250) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131364250)
                )
            )
        ViewBindings.findChildViewById(view, 2131364340) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131364340)
                )
            )
        // The root must itself be a ConstraintLayout; this cast throws ClassCastException
        // otherwise, and it is reached only after every child lookup has passed.
        view as ConstraintLayout

        // Arguments follow the order in which the views were looked up, twelve in all; the
        // presence-only views are not passed.
        return FragmentWalletToWalletBinding(
            walletIncreaseInputLayout,
            recyclerView,
            appBarLayout,
            loadingButton,
            materialButton,
            firstTextView,
            constraintLayout,
            includedLayout,
            nationalCodeInputLayout,
            nestedScrollView,
            secondTextView,
            thirdTextView,
        )
    }

    /**
     * One binder can be shared because invoke reads only its parameter.
     */
    companion object {

        @JvmStatic
        val BINDING_FACTORY: Function1<View, FragmentWalletToWalletBinding> =
            app.wallet.WalletToWalletBinder()
    }
}
