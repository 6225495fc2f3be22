/*
 * A function object that turns a fragment's root View into a FragmentPrileRaExitResultBinding. It
 * looks up each required child by resource id and throws NullPointerException with that resource's
 * name as soon as one is absent. It binds the toolbar and container sub-layouts, casts the root to
 * ConstraintLayout, and then hands the same view to the binding class's own bind. The companion's
 * INSTANCE is built with arity 1 and the bind method's descriptor.
 */
package app.prilera.result

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentPrileRaExitResultBinding
import databinding.ToolbarBinding

/** Binds the exit result layout; throws when a required child view is missing. */
@Suppress("SpellCheckingInspection")
class PrileRaResultBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> FragmentPrileRaExitResultBinding {
    /**
     * Lookups run in declaration order, so the first missing id throws and the later ids are never
     * checked.
     */
    override fun invoke(p1: View): FragmentPrileRaExitResultBinding {
        val view = p1
        val btnCrashCoolDown: MaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(view, 2131362839) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362839)))
        // The toolbar is fetched as a plain View because ToolbarBinding.bind resolves its inner
        // children itself.
        val toolbar: View =
            ViewBindings.findChildViewById<View>(view, 2131362980) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362980)))
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        val btnSendCoolDown: ImageView =
            ViewBindings.findChildViewById<ImageView>(view, 2131363046) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363046)))

        // As with the toolbar, the container is passed whole to ContainerBinding.bind, which binds
        // its own children.
        val container: View =
            ViewBindings.findChildViewById<View>(view, 2131363264) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363264)))
        val containerBinding = ContainerBinding.bind(container)
        val layoutNeedHelp: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, 2131363696) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363696)))
        // Throws ClassCastException if the root is not a ConstraintLayout, before any binding
        // object is returned.
        val rootView: ConstraintLayout = view as ConstraintLayout
        // The returned binding comes from the generated bind on the same root, not from the local
        // values found above.
        return FragmentPrileRaExitResultBinding.bind(p1)
    }
    companion object {
        @JvmField
        val INSTANCE: PrileRaResultBindFunction = PrileRaResultBindFunction(1, FragmentPrileRaExitResultBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentPrileRaExitResultBinding;",
            0)
    }
}
