/*
 * Builds the view binding for the activation result layout. It checks the required children in a
 * fixed order before handing over to the generated bind. The id variable holds the id last looked
 * up, so the error names the first absent view. One shared instance is kept in the companion
 * object.
 */
package app.credit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentMivaBexResultBinding
import app.ui.binding.HeaderBinding
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

/** Binds the credit activation result layout; the first missing child view aborts with its resource name. */
class MivaBexResultBinder : Function1<View, FragmentMivaBexResultBinding> {

    override fun invoke(view: View): FragmentMivaBexResultBinding {
        // Updated before each lookup, and the final throw reads it, so every new check has to set
        // it first for the right name to be reported.
        var id: Int = R.id.btnExit

        val button = ViewBindings.findChildViewById(view, id) as MaterialButton?
        if (button != null) {
            id = R.id.header

            val headerView = ViewBindings.findChildViewById<View>(view, id)
            if (headerView != null) {
                val binding: HeaderBinding = HeaderBinding.bind(headerView)

                id = R.id.ivLeftBackgroundCircle

                val leftCircle = ViewBindings.findChildViewById(view, id) as ImageView?
                if (leftCircle != null) {
                    id = R.id.ivRightBackgroundCircle

                    val rightCircle = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (rightCircle != null) {
                        id = R.id.tvBirthdayHint

                        val hintText = ViewBindings.findChildViewById(view, id) as TextView?
                        if (hintText != null) {
                            id = R.id.topSheetImageContainer

                            val imageContainer = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                            if (imageContainer != null) {
                                id = R.id.uploadLayout

                                val uploadLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                                if (uploadLayout != null) {
                                    // The root itself must be a ConstraintLayout; any other root
                                    // type makes this cast throw ClassCastException.
                                    val rootLayout = view as ConstraintLayout
                                    // Reached only when every checked child exists.
                                    return FragmentMivaBexResultBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException if the id is not defined in the
        // view's resources.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    companion object {
        /**
         * The binder holds no fields, so one instance can serve every call.
         */
        val BIND = MivaBexResultBinder()
    }
}
