/*
 * Checks that a fragment root view holds every child view the layout needs before it produces the
 * view binding. The checks run in a fixed order inside a single-pass loop. The first lookup that
 * returns null leaves the loop, and the id tried last becomes a resource name in the thrown
 * exception. Callers pass the shared companion instance wherever a View-to-binding function is
 * expected.
 */
package app.credit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.AddressSectionBinding
import com.telnorio.ewano.databinding.FragmentMivaBexBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView

/**
 * Function reference to FragmentMivaBexBinding.bind; throws when a required child view is missing.
 */
class MivaBexBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<View, FragmentMivaBexBinding> {

    /**
     * Returns FragmentMivaBexBinding.bind on the same root view only after every lookup below has
     * succeeded; the local values only decide whether to throw. A root that is not a
     * ConstraintLayout fails the cast near the end with ClassCastException instead of the
     * missing-view exception.
     */
    override fun invoke(p0: View): FragmentMivaBexBinding {
        // id of the view currently being looked up, reported if it is missing
        var id = 2131362105
        // do-while(false) runs the body once, so break@search acts as a jump to the throw below
        // while id still holds the lookup that failed.
        search@ do {
            // Each cast is to a nullable type, so a missing view yields null rather than a cast
            // exception; a view of the wrong class would still throw ClassCastException.
            if ((ViewBindings.findChildViewById(p0, id) as TextView?) == null) break@search
            id = 2131362106
            if ((ViewBindings.findChildViewById(p0, id) as MaterialCardView?) == null) break@search
            id = 2131362343
            if ((ViewBindings.findChildViewById(p0, id) as MaterialCardView?) == null) break@search
            id = 2131362488
            if ((ViewBindings.findChildViewById(p0, id) as ConstraintLayout?) == null) break@search
            id = 2131362603
            val tvHeader = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131362606
            val tvHeaderDescription = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131362972
            if ((ViewBindings.findChildViewById(p0, id) as Guideline?) == null) break@search
            id = 2131362980
            val addressView = ViewBindings.findChildViewById(p0, id) as View? ?: break@search
            // The address section is bound from its own container view, so AddressSectionBinding
            // resolves its inner children, not the checks in this method.
            val addressSection = AddressSectionBinding.bind(addressView)
            id = 2131363027
            if ((ViewBindings.findChildViewById(p0, id) as ImageView?) == null) break@search
            id = 2131363090
            if ((ViewBindings.findChildViewById(p0, id) as ConstraintLayout?) == null) break@search
            id = 2131363091
            if ((ViewBindings.findChildViewById(p0, id) as MaterialCardView?) == null) break@search
            id = 2131363219
            val layoutInfo = ViewBindings.findChildViewById(p0, id) as LinearLayout? ?: break@search
            id = 2131363227
            val layoutPostalCode = ViewBindings.findChildViewById(p0, id) as LinearLayout? ?: break@search
            id = 2131363267
            // The custom LoadingButton is checked like the platform widgets; its class must match
            // or the cast throws.
            val loadingButton = ViewBindings.findChildViewById(p0, id) as LoadingButton? ?: break@search
            id = 2131363731
            val tvDescription = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131363775
            val scrollView = ViewBindings.findChildViewById(p0, id) as ScrollView? ?: break@search
            id = 2131363800
            if ((ViewBindings.findChildViewById(p0, id) as ConstraintLayout?) == null) break@search
            id = 2131364112
            if ((ViewBindings.findChildViewById(p0, id) as TextView?) == null) break@search
            id = 2131364177
            val tvAddress = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364178
            val tvAddressTitle = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364201
            val tvBirthPlace = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364237
            val tvBirthPlaceLabel = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364244
            val tvFatherName = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364245
            val tvFullName = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364253
            val tvSsnPlace = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364264
            val tvNationalCode = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364287
            val tvPostalCode = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364300
            val tvRegisterAddress = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364319
            val tvSsn = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            id = 2131364375
            val tvNote = ViewBindings.findChildViewById(p0, id) as TextView? ?: break@search
            // The root is cast only after all child checks pass, so a missing child is reported
            // before a wrong root type.
            val root = p0 as ConstraintLayout
            return FragmentMivaBexBinding.bind(p0)
        } while (false)
        // Reached only through a break. For example, if every lookup passes until the
        // LoadingButton lookup returns null, the message names that LoadingButton id and not the
        // first id. getResourceName throws Resources.NotFoundException for an id it cannot
        // resolve.
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(id))
    }

    /**
     * The shared instance describes bind as taking one argument (arity 1) on
     * FragmentMivaBexBinding, matching the signature string.
     */
    companion object {
        @JvmField
        val INSTANCE = MivaBexBinder(
            1,
            FragmentMivaBexBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentMivaBexBinding;",
            0
        )
    }
}
