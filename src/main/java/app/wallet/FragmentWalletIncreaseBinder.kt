/*
 * Builds the view binding for the wallet increase screen from an already inflated root view.
 * Required children are looked up by resource ID in a fixed order, and the first one that is
 * absent stops the build with a NullPointerException whose message carries that ID's resource
 * name. Two children are passed to their own binding classes before everything is handed, by
 * position, to the FragmentWalletIncreaseBinding constructor. The companion's BINDER exposes the
 * whole lookup as a Function1 from View to binding.
 */
package app.wallet

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentWalletIncreaseBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `FragmentWalletIncreaseBinding.bind(View)`: looks up every required
 * child view and throws a [NullPointerException] naming the first missing one.
 */
class FragmentWalletIncreaseBinder(
    arity: Int,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    ownerClass,
    name,
    signature,
    flags,
),
    Function1<View, FragmentWalletIncreaseBinding> {
    /**
     * The view must be the layout root and a FrameLayout. Because lookups run top to bottom, only
     * the first missing child is ever reported, even if several are absent.
     */
    override fun invoke(view: View): FragmentWalletIncreaseBinding {
        // The nullable cast only absorbs a missing view; a view that exists but has another class
        // throws ClassCastException instead of the NullPointerException below.
        val amountLayout = ViewBindings.findChildViewById(view, 2131362141) as WalletIncreaseInputLayout?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362141)}") }

        val amountsRecycler = ViewBindings.findChildViewById(view, 2131362162) as RecyclerView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362162)}") }

        val appbarLayout = ViewBindings.findChildViewById(view, 2131362171) as AppBarLayout?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362171)}") }

        val loadingView = ViewBindings.findChildViewById(view, 2131362208) as LottieAnimationView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362208)}") }

        val currencyTv = ViewBindings.findChildViewById(view, 2131362372) as TextView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362372)}") }

        val submitButton = ViewBindings.findChildViewById(view, 2131362558) as LoadingButton?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362558)}") }

        // This child is not cast here, so IncludedLayoutBinding.bind is the only check on its type
        // and contents.
        val headerView = ViewBindings.findChildViewById(view, 2131362980)
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362980)}") }
        val header = IncludedLayoutBinding.bind(headerView)

        // The found view is not kept, yet the elvis branch still throws when it is absent, so the
        // layout must contain it.
        ViewBindings.findChildViewById(view, 2131363008) as TextView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363008)}") }

        ViewBindings.findChildViewById(view, 2131363094) as LinearLayout?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363094)}") }

        val containerView = ViewBindings.findChildViewById(view, 2131363270)
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363270)}") }
        val container = ContainerBinding.bind(containerView)

        ViewBindings.findChildViewById(view, 2131363509) as LinearLayout?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363509)}") }

        val scrollView = ViewBindings.findChildViewById(view, 2131363775) as NestedScrollView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363775)}") }

        val priceView = ViewBindings.findChildViewById(view, 2131364423) as TextView?
            ?: run { throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364423)}") }

        // The root's type is checked only after every child lookup, so a wrong root with missing
        // children reports the missing child first.
        view as FrameLayout
        // Arguments are positional: currencyTv and priceView are both TextView, so swapping them
        // would still compile and silently wire the wrong views.
        return FragmentWalletIncreaseBinding(
            amountLayout,
            amountsRecycler,
            appbarLayout,
            loadingView,
            currencyTv,
            submitButton,
            header,
            container,
            scrollView,
            priceView,
        )
    }

    companion object {
        @JvmField
        val BINDER = FragmentWalletIncreaseBinder(
            1,
            FragmentWalletIncreaseBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentWalletIncreaseBinding;",
            0,
        )
    }
}
