/*
 * Builds the result fragment's view binding. It first checks every required view id, then hands
 * the root view to FragmentResultBinding.bind. BINDER exposes this as a function value that takes
 * the root view. A missing id fails with a NullPointerException that names the resource.
 */
package app.prilera.activation

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentResultBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.CustomizationCardView
import com.telnorio.ewano.util.view.LoadingButton

// Binds the result fragment layout
class ResultBindingFactory {
    /**
     * Held in a companion so that BINDER and bind are reached through the class without an
     * instance.
     */
    companion object {
        /**
         * A function-typed value, so callers can pass binding creation around without naming bind.
         */
        val BINDER = { view: View -> bind(view) }

        // Error for a required view missing from the layout
        private fun missingView(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // Looks up every required view in order and builds the binding
        private fun bind(view: View): FragmentResultBinding {
            // Lookups stop at the first missing id, so the error names only that one. Lookups
            // whose result is discarded still enforce that the view is present.
            val nextButton = view.findViewById<LoadingButton>(R.id.bt_next) ?: throw missingView(view, R.id.bt_next)
            // Views kept in locals are not passed on, because the binding is built from the root
            // view below.
            view.findViewById<CardView>(R.id.cv_fatherFamily_id) ?: throw missingView(view, R.id.cv_fatherFamily_id)
            view.findViewById<ConstraintLayout>(R.id.cv_supervisor_id) ?: throw missingView(view, R.id.cv_supervisor_id)
            val firstCheckBox = view.findViewById<AppCompatCheckBox>(R.id.cv_telphone_id) ?: throw missingView(view, R.id.cv_telphone_id)
            val loadingButton = view.findViewById<CustomizationCardView>(R.id.cv_termsAndConditions_id) ?: throw missingView(view, R.id.cv_termsAndConditions_id)
            val loadingButton2 = view.findViewById<AppCompatCheckBox>(R.id.opcion_checkbox) ?: throw missingView(view, R.id.opcion_checkbox)
            view.findViewById<TextView>(R.id.tv_tel) ?: throw missingView(view, R.id.tv_tel)
            val hypermarketRewardLayout = view.findViewById<TextView>(R.id.tv_tel2) ?: throw missingView(view, R.id.tv_tel2)
            view.findViewById<TextView>(R.id.tv_telError) ?: throw missingView(view, R.id.tv_telError)
            view.findViewById<TextView>(R.id.tvx_fatherFamily) ?: throw missingView(view, R.id.tvx_fatherFamily)
            val summaryDialog = view.findViewById<TextView>(R.id.tvx_fatherFamilyBody) ?: throw missingView(view, R.id.tvx_fatherFamilyBody)
            val supervisorView = view.findViewById<TextView>(R.id.tvx_supervisor) ?: throw missingView(view, R.id.tvx_supervisor)
            val supervisorBodyView = view.findViewById<TextView>(R.id.tvx_supervisorBody) ?: throw missingView(view, R.id.tvx_supervisorBody)
            view.findViewById<TextView>(R.id.tvx_taxpayersSuperintendence) ?: throw missingView(view, R.id.tvx_taxpayersSuperintendence)
            view.findViewById<WebView>(R.id.wv_termsAndConditions) ?: throw missingView(view, R.id.wv_termsAndConditions)
            view.findViewById<LinearLayout>(R.id.wv_termsAndConditions_link) ?: throw missingView(view, R.id.wv_termsAndConditions_link)
            // Throws ClassCastException when the root view is not a FrameLayout, before the
            // binding is built.
            view as FrameLayout
            return FragmentResultBinding.bind(view)
        }
    }
}
