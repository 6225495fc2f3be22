/*
 * Turns the inflated root view of the map screen into a FragmentMapBinding by finding eight child
 * views by id. All eight must exist, but only the address text, the accept button, the
 * set-location button and the bound header reach the binding; the rest are only checked for
 * presence. Any absence ends in a NullPointerException naming the first missing id, so a layout
 * that drops or renames one of these views fails at bind time rather than later.
 */
package app.map

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.FragmentMapBinding
import app.ui.binding.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.card.MaterialCardView

object MapBindingFunction : (View) -> FragmentMapBinding {
    override fun invoke(view: View): FragmentMapBinding {
        val root: View = view
        val btnAcceptLocation: MaterialCardView? = ViewBindings.findChildViewById(root, R.id.btnAcceptLocation)
        val txtAddress: TextView? = ViewBindings.findChildViewById(root, R.id.txtAddress)
        val mapView: View? = ViewBindings.findChildViewById(root, R.id.mapView)
        val buttonAccept: LoadingButton? = ViewBindings.findChildViewById(root, R.id.buttonAccept)
        val buttonSetSelectedLocation: MaterialCardView? = ViewBindings.findChildViewById(root, R.id.buttonSetSelectedLocation)
        val mapFragment: FrameLayout? = ViewBindings.findChildViewById(root, R.id.mapFragment)
        val guideline: Guideline? = ViewBindings.findChildViewById(root, R.id.guideline)
        val layoutHeader: View? = ViewBindings.findChildViewById(root, R.id.layout_header)
        if (btnAcceptLocation != null) {
            if (txtAddress != null) {
                if (mapView != null) {
                    if (buttonAccept != null) {
                        if (buttonSetSelectedLocation != null) {
                            if (mapFragment != null) {
                                if (guideline != null) {
                                    if (layoutHeader != null) {
                                        // The included header layout gets its own binding, which
                                        // is then nested in the screen binding.
                                        val headerBinding = HeaderBinding.bind(layoutHeader)
                                        // The cast result is unused, but it requires the root to
                                        // be a ConstraintLayout; any other root type fails here
                                        // with a ClassCastException.
                                        root as ConstraintLayout
                                        return FragmentMapBinding(
                                            txtAddress,
                                            buttonAccept,
                                            buttonSetSelectedLocation,
                                            headerBinding
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The branches follow the same order as the nested checks, so only the first missing view
        // is reported; for example, if both txtAddress and guideline are absent, the message names
        // txtAddress.
        val missingId = when {
            btnAcceptLocation == null -> R.id.btnAcceptLocation
            txtAddress == null -> R.id.txtAddress
            mapView == null -> R.id.mapView
            buttonAccept == null -> R.id.buttonAccept
            buttonSetSelectedLocation == null -> R.id.buttonSetSelectedLocation
            mapFragment == null -> R.id.mapFragment
            guideline == null -> R.id.guideline
            else -> R.id.layout_header
        }
        // getResourceName yields the full package-qualified id name, which identifies the view in
        // the error message.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }
}
