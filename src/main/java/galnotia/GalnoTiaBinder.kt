/*
 * Looks up each required child of a fragment's root view in a fixed order and builds the full
 * layout binding only after all of them are found. The toolbar and card containers are also
 * wrapped in their own bindings along the way. The first lookup that returns null throws a
 * NullPointerException naming that ID's resource entry, so the remaining children are never looked
 * up.
 */
package galnotia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentReportLossOffCardBinding
import app.ui.binding.HeaderBinding

// Binds the report-loss card layout; the first missing child view fails with its resource name.
object GalnoTiaBinder : (@ParameterName("view") View) -> FragmentReportLossOffCardBinding {
  /**
   * The check order decides which view gets reported when several are missing: toolbar, card
   * image, card container, primary button, title, description, secondary button.
   */
  override fun invoke(view: View): FragmentReportLossOffCardBinding {
    // Set only on a failure path, to build the error message for the view that was missing.
    var missingId: Int
    // A non-null toolbar child is wrapped by HeaderBinding; a null one goes to the else branch,
    // which throws instead of returning.
    val fragmentLayoutToolbar = (ViewBindings.findChildViewById(view, 2131362980) as View?).let {
      if (it != null) {
        return@let HeaderBinding.bind(it)
      } else {
        missingId = 2131362980
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }
    }
    val imgCard = ViewBindings.findChildViewById(view, 2131363058) as ImageView?
    if (imgCard == null) {
      missingId = 2131363058
      val resourceName = view.getResources().getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // Follows the toolbar pattern, but wraps the card area with ContainerBinding.
    val layoutCard = (ViewBindings.findChildViewById(view, 2131363266) as View?).let {
      if (it != null) {
        return@let ContainerBinding.bind(it)
      } else {
        missingId = 2131363266
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }
    }
    val primaryButton = ViewBindings.findChildViewById(view, 2131363461) as MaterialButton?
    if (primaryButton == null) {
      missingId = 2131363461
      val resourceName = view.getResources().getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val txtTitle = ViewBindings.findChildViewById(view, 2131364056) as TextView?
    if (txtTitle == null) {
      missingId = 2131364056
      val resourceName = view.getResources().getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val txtDesc = ViewBindings.findChildViewById(view, 2131364061) as TextView?
    if (txtDesc == null) {
      missingId = 2131364061
      val resourceName = view.getResources().getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val secondaryButton = ViewBindings.findChildViewById(view, 2131364457) as MaterialButton?
    if (secondaryButton != null) {
      // The cast requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException before binding.
      val rootLayout = view as ConstraintLayout
      // Binds from the root view itself, once every required child has been confirmed present.
      return FragmentReportLossOffCardBinding.bind(view)
    } else {
      missingId = 2131364457
      val resourceName = view.getResources().getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
  }
}
