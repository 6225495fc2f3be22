/*
 * Builds a FragmentReferralNumberBinding from an inflated root view by looking up each required
 * child by its resource ID and failing as soon as one is absent. The lookups run in a fixed order,
 * so the first missing view is the one reported. The included toolbar gets its own nested binding.
 * The root must be a ConstraintLayout, and that is checked before the binding is built.
 */
package app.login.otp

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentReferralNumberBinding
import com.telnorio.ewano.databinding.ToolbarBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout

object ReferralBindingFunction : (View) -> FragmentReferralNumberBinding {
    override fun invoke(rootView: View): FragmentReferralNumberBinding {
        // Each lookup throws NullPointerException naming the missing ID's resource name, so a
        // layout mismatch fails here rather than later when the view is used.
        val R_id_btnCheck = rootView.findViewById<LoadingButton>(2131362315)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131362315)
            ))
        val R_id_btnUserManual = rootView.findViewById<Button>(2131362319)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131362319)
            ))
        val R_id_include = rootView.findViewById<android.view.View>(2131362980)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131362980)
            ))
        // The found include view is handed to ToolbarBinding.bind, and the resulting nested
        // binding is passed to the constructor.
        val bindingToolbarBinding = ToolbarBinding.bind(R_id_include)
        // Only required to be present; the binding does not keep it
        val R_id_mImageView = rootView.findViewById<ImageView>(2131363190)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131363190)
            ))
        val R_id_phoneNumberInputLayout = rootView.findViewById<MobileInputLayout>(2131363375)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131363375)
            ))
        val R_id_tv_learn = rootView.findViewById<TextView>(2131364329)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                2131364329)
            ))
        // Throws ClassCastException if the root is not a ConstraintLayout; the cast result itself
        // is not stored.
        rootView as ConstraintLayout
        return FragmentReferralNumberBinding(
            R_id_btnCheck,
            R_id_btnUserManual,
            bindingToolbarBinding,
            R_id_phoneNumberInputLayout,
            R_id_tv_learn)
    }
}
