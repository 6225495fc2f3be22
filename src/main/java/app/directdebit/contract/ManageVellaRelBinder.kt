/*
 * Turns the root view of the manage direct debit screen into a FragmentManageDirectDebitBinding,
 * after checking that every required child view is present. ManageVellaRelBinder is itself a
 * function from View to that binding, and the companion's BINDER is the one shared instance that
 * callers pass around. invoke looks the children up one at a time in a fixed order and keeps the
 * id being searched in a local, so the first absent view stops the walk and is named in a
 * NullPointerException. Only when every lookup succeeds does it hand the root to
 * FragmentManageDirectDebitBinding.bind.
 */
package app.directdebit.contract

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentManageDirectDebitBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial

class ManageVellaRelBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentManageDirectDebitBinding {

    override fun invoke(view: View): FragmentManageDirectDebitBinding {
        // Holds the id currently looked up; reported when that view is absent.
        var missingId = 2131362147
        // The labelled run block lets any failed lookup leave early with return@lookup. The
        // success path returns from invoke directly, so execution falls out of the block to the
        // throw below only when a view is missing.
        run lookup@{
            val maxAmountLettersTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            // missingId is updated before each search, which keeps the message accurate. If
            // maxAmountTv is absent, the walk stops with missingId already holding its id, so the
            // exception names that resource and not the previous one.
            missingId = 2131362149
            val maxAmountTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131362223
            // Some lookups discard their result, but they still fail the whole bind when the view
            // is absent, so these children are required as well.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131362228
            val bankLogoIv = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131362229
            val bankNameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131362421
            val statusCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@lookup
            missingId = 2131362599
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = 2131362604
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = 2131362605
            val statusSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, missingId) ?: return@lookup
            missingId = 2131362705
            val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@lookup
            missingId = 2131362791
            val iconIv = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131362817
            val expiryDateTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
            missingId = 2131362860
            val actionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = 2131362861
            val actionIconIv = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131362980
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            // The toolbar and container roots are found as plain Views and then passed to
            // IncludedLayoutBinding.bind and ContainerBinding.bind.
            val toolbar = IncludedLayoutBinding.bind(toolbarView)
            missingId = 2131363264
            val containerView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            val container = ContainerBinding.bind(containerView)
            missingId = 2131363332
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131363467
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131363634
            val errorLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = 2131363686
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@lookup
            missingId = 2131363699
            ViewBindings.findChildViewById<LoadingButton>(view, missingId) ?: return@lookup
            missingId = 2131363959
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup
            missingId = 2131363970
            val pendingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131364162
            val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException here even when every child was found.
            view as FrameLayout
            return FragmentManageDirectDebitBinding.bind(view)
        }
        // getResourceName turns the numeric id into its resource name for the message. That id
        // belongs to the lookup that returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * JvmField exposes BINDER to Java callers as a static field of the class, with no getter.
         */
        @kotlin.jvm.JvmField
        val BINDER = ManageVellaRelBinder(1, FragmentManageDirectDebitBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentManageDirectDebitBinding;", 0)
    }
}
