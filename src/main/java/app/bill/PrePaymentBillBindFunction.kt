/*
 * Looks up each child view of the pre-payment bill layout by resource id in a fixed order. The
 * header and container views are wrapped in their own bindings, and the results are assembled into
 * a PrePaymentBillBinding. The id variable holds the id being looked up. When a lookup yields
 * null, the nested ifs fall through and the final error names exactly that id. A ConstraintLayout,
 * a RelativeLayout and a TextView are only checked for presence and are not passed to the binding.
 */
package app.bill

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.databinding.PrePaymentBillBinding
import com.telnorio.ewano.ui.view.GreenTickPhonePaymentType
import com.telnorio.ewano.util.view.BillTitleInput
import com.telnorio.ewano.util.view.LoadingButton
import androidx.viewbinding.ViewBindings

/**
 * Binds the pre-payment bill layout; a missing required child view throws
 * a [NullPointerException] naming its resource.
 */
object PrePaymentBillBindFunction : Function1<View, PrePaymentBillBinding> {
  /**
   * Lookups stop at the first missing view, so later ids are never tried and only the first
   * missing one is reported.
   */
  override operator fun invoke(view: View): PrePaymentBillBinding {
    // Each assignment must come before its lookup, because the error after the nest reads whatever
    // id was set last.
    var id = 2131362323
    val button = ViewBindings.findChildViewById(view, id) as LoadingButton?
    if (button != null) {
      id = 2131362349
      val type = ViewBindings.findChildViewById(view, id) as GreenTickPhonePaymentType?
      if (type != null) {
        id = 2131362350
        val type1 = ViewBindings.findChildViewById(view, id) as GreenTickPhonePaymentType?
        if (type1 != null) {
          id = 2131362431
          val box = ViewBindings.findChildViewById(view, id) as AppCompatCheckBox?
          if (box != null) {
            id = 2131362509
            // This view is only checked for presence, and the found view is discarded.
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) != null) {
              id = 2131362830
              val input = ViewBindings.findChildViewById(view, id) as BillTitleInput?
              if (input != null) {
                id = 2131362980
                val headerView = ViewBindings.findChildViewById(view, id) as View?
                if (headerView != null) {
                  // The header's raw view is not kept; the binding receives this HeaderBinding
                  // instead.
                  val header = HeaderBinding.bind(headerView)
                  id = 2131363188
                  val image = ViewBindings.findChildViewById(view, id) as ImageView?
                  if (image != null) {
                    id = 2131363264
                    val containerView = ViewBindings.findChildViewById(view, id) as View?
                    if (containerView != null) {
                      // As with the header, the binding receives a ContainerBinding built from the
                      // found view.
                      val container = ContainerBinding.bind(containerView)
                      id = 2131363676
                      // This view is checked for presence only, like the TextView looked up two
                      // steps later.
                      if ((ViewBindings.findChildViewById(view, id) as RelativeLayout?) != null) {
                        id = 2131363775
                        val scrollView = ViewBindings.findChildViewById(view, id) as ScrollView?
                        if (scrollView != null) {
                          id = 2131364213
                          if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                            id = 2131364285
                            val mobileText = ViewBindings.findChildViewById(view, id) as TextView?
                            if (mobileText != null) {
                              id = 2131364286
                              val text2 = ViewBindings.findChildViewById(view, id) as TextView?
                              if (text2 != null) {
                                id = 2131364302
                                val text3 = ViewBindings.findChildViewById(view, id) as TextView?
                                if (text3 != null) {
                                  // the root view must be a ConstraintLayout
                                  view as ConstraintLayout
                                  // The twelve arguments follow the constructor's order. They
                                  // leave out the three presence-only views, and the root is only
                                  // cast.
                                  return PrePaymentBillBinding(
                                    button, type, type1, box, input,
                                    header, image, container, scrollView, mobileText, text2, text3
                                  )
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. getResourceName turns the numeric id into
    // its resource name for the message.
    val message = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
    throw NullPointerException(message)
  }
}
