/*
 * Builds FragmentCreditIntroDetailBinding from a root View by looking up four required children by
 * ID in order and stopping at the first missing one. Each lookup is nested in the previous one's
 * success branch, so only one ID is ever recorded in missingId; the end of invoke turns it into a
 * resource name and throws NullPointerException. The container is checked for presence but not
 * passed on, while the ScrollView root is passed first, ahead of the title, image and description
 * views.
 */
package app.ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.FragmentCreditIntroDetailBinding

internal class CreditIntroDetailBinder private constructor() :
  Function1<View, FragmentCreditIntroDetailBinding> {
  companion object {
    /**
     * A single stateless instance is shared, since invoke reads and writes no fields.
     */
    internal val INSTANCE = CreditIntroDetailBinder()
  }

  override fun invoke(view: View): FragmentCreditIntroDetailBinding  {
    // Stays zero only when every lookup succeeds, and that path returns before the throw.
    var missingId = 0
    val titleTv = view.findViewById<TextView>(2131362721)
      if (titleTv == null) {
        missingId = 2131362721
      } else {
        val imageView = view.findViewById<ImageView>(2131363046)
          if (imageView == null) {
            missingId = 2131363046
          } else {
            val detail_container = view.findViewById<ConstraintLayout>(2131363721)
            if (detail_container == null) {
              missingId = 2131363721
            } else {
              val descriptionTv = view.findViewById<TextView>(2131364112)
                if (descriptionTv == null) {
                  missingId = 2131364112
                } else {
                  // the root must be a ScrollView
                  view as ScrollView
                  // The root was cast to ScrollView just above, so a root of any other type fails
                  // with ClassCastException before this point.
                  return FragmentCreditIntroDetailBinding(
                    view,
                    titleTv,
                    imageView,
                    descriptionTv,
                  )
                }
              }
            }
          }
    // Only reached after a lookup failed, so missingId holds the first absent view's ID and
    // getResourceName turns it into a readable name for the message.
    val resourceName = view.resources.getResourceName(missingId);
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
