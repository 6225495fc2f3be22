/*
 * Builds the screen's view binding from an inflated root by looking up each child id in a fixed
 * order and casting it to its expected widget type. The first id that is not found ends the run
 * block, and the NullPointerException then names that id's resource. Two children are not cast but
 * are wrapped in their own nested bindings, LayoutMpgHeaderBinding and ContainerBinding. The root
 * itself must be a CoordinatorLayout, and the finished FragmentMpgBinding receives the root first
 * and then the found children.
 */
package app.mpg

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentMpgBinding
import com.telnorio.ewano.databinding.LayoutMpgHeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.telnorio.ewano.ui.view.BankPasswordInputLayout
import com.telnorio.ewano.ui.view.DynamicPasswordInputLayout
import com.telnorio.ewano.ui.view.ExpiryMonthInputLayout
import com.telnorio.ewano.ui.view.ExpiryYearInputLayout
import com.telnorio.ewano.ui.view.LoadingTimerButton
import com.telnorio.ewano.util.view.LoadingButton

/**
 * A function object from a View to FragmentMpgBinding, so BINDER can be passed wherever a (View)
 * -> FragmentMpgBinding is expected.
 */
class MpgBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (View) -> FragmentMpgBinding {
    /**
     * Returns a binding only when every id is found. A view that is found but has another type
     * throws a ClassCastException at its cast instead of the missing-view error.
     */
    override fun invoke(p1: View): FragmentMpgBinding {
        // Holds the id of the view being looked up; named in the error when that view is missing.
        var id = 2131362156
        // run gives the lookups a block to leave with return@run. Leaving early skips the return,
        // so control falls through to the throw with id still holding the id that failed.
        run {
            val aView = ViewBindings.findChildViewById(p1, id) as TextView? ?: return@run
            // For example, if only the first lookup succeeds, id is 2131362158 when the throw
            // runs.
            id = 2131362158
            val bView = ViewBindings.findChildViewById(p1, id) as TextView? ?: return@run
            id = 2131362219
            val cView = ViewBindings.findChildViewById(p1, id) as BankCardInputLayout? ?: return@run
            id = 2131362587
            val dView = ViewBindings.findChildViewById(p1, id) as LinearLayout? ?: return@run
            id = 2131362669
            val eView = ViewBindings.findChildViewById(p1, id) as BankPasswordInputLayout? ?: return@run
            id = 2131362828
            val fView = ViewBindings.findChildViewById(p1, id) as RelativeLayout? ?: return@run
            id = 2131362826
            val gView = ViewBindings.findChildViewById(p1, id) as TextView? ?: return@run
            id = 2131362854
            val hView = ViewBindings.findChildViewById(p1, id) as ExpiryMonthInputLayout? ?: return@run
            id = 2131362856
            val iView = ViewBindings.findChildViewById(p1, id) as ExpiryYearInputLayout? ?: return@run
            id = 2131362980
            // This view is only used to bind a nested header binding, so its exact type is not
            // checked here.
            val jView = ViewBindings.findChildViewById(p1, id) ?: return@run
            // The nested binding is built as soon as its view is found, before any later id is
            // checked.
            val jBinding = LayoutMpgHeaderBinding.bind(jView)
            id = 2131362992
            val kView = ViewBindings.findChildViewById(p1, id) as LinearLayout? ?: return@run
            id = 2131363058
            val lView = ViewBindings.findChildViewById(p1, id) as ImageView? ?: return@run
            id = 2131363270
            val mView = ViewBindings.findChildViewById(p1, id) ?: return@run
            // Like the header, this view is handed to ContainerBinding.bind with no type cast.
            val mBinding = ContainerBinding.bind(mView)
            id = 2131363541
            val nView = ViewBindings.findChildViewById(p1, id) as LoadingButton? ?: return@run
            id = 2131363762
            val oView = ViewBindings.findChildViewById(p1, id) as AppCompatCheckBox? ?: return@run
            id = 2131363775
            val pView = ViewBindings.findChildViewById(p1, id) as ScrollView? ?: return@run
            id = 2131363796
            val qView = ViewBindings.findChildViewById(p1, id) as LoadingTimerButton? ?: return@run
            id = 2131363797
            val rView = ViewBindings.findChildViewById(p1, id) as LinearLayout? ?: return@run
            id = 2131363798
            val sView = ViewBindings.findChildViewById(p1, id) as DynamicPasswordInputLayout? ?: return@run
            id = 2131363822
            val tView = ViewBindings.findChildViewById(p1, id) as AppCompatImageView? ?: return@run
            id = 2131363844
            val vView = ViewBindings.findChildViewById(p1, id) as TextView? ?: return@run
            id = 2131363846
            val uView = ViewBindings.findChildViewById(p1, id) as TextView? ?: return@run
            // The root is cast, not looked up. A root of another type throws a ClassCastException
            // only after all child lookups have passed.
            val wView = p1 as CoordinatorLayout
            // The root comes first; the rest are still checked for presence, so removing one from
            // the layout still fails here.
            return FragmentMpgBinding(
                wView,
                aView,
                bView,
                cView,
                eView,
                hView,
                iView,
                jBinding,
                mBinding,
                nView,
                oView,
                pView,
                qView,
                rView,
                sView,
                tView,
                vView,
                uView
            )
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val BINDER = MpgBindingFunction(
            1,
            FragmentMpgBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentMpgBinding;",
            0,
        )
    }
}
