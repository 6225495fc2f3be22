/*
 * Checks that the gift card pre-payment layout has each expected child view, with the expected
 * view class, and then returns the generated binding for it. invoke looks up the ids one after
 * another under the root view and stops at the first one that is absent, throwing the
 * NullPointerException that missingView builds. The header and loading sections are wrapped in
 * their own bindings along the way. Because the object is itself a function from View to binding,
 * it can be passed wherever such a factory is expected.
 */
package privoto

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.LayoutLoadingViewBinding
import com.telnorio.ewano.databinding.FragmentGiftCardPrePaymentBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.ItemCounter
import com.telnorio.ewano.util.view.LoadingButton

// Binds the gift card pre-payment layout; views that are not kept are only checked for presence.
object GiftCardPrePaymentBinder : (View) -> FragmentGiftCardPrePaymentBinding {
  /**
   * Returns only after all twenty-two id lookups, the two nested bindings and the root cast
   * succeed; any failure throws before a binding is returned.
   */
  override fun invoke(view: View): FragmentGiftCardPrePaymentBinding {
    val id = R.id.counter
    // findChildViewById searches the root's descendants for the id, and a null result throws via
    // missingView. A view of another class throws ClassCastException from the nullable cast. The
    // lookups run in the order written, so if both counter and button are missing, only counter is
    // reported.
    val counter = ViewBindings.findChildViewById(view, id) as ItemCounter? ?: throw view.missingView(id)

    val id2 = R.id.button
    val button = ViewBindings.findChildViewById(view, id2) as LoadingButton? ?: throw view.missingView(id2)

    val id3 = R.id.guidelineEnd
    ViewBindings.findChildViewById(view, id3) as ConstraintLayout? ?: throw view.missingView(id3)

    val id4 = R.id.guidelineStart
    val guidelineStart = ViewBindings.findChildViewById(view, id4) as ConstraintLayout? ?: throw view.missingView(id4)

    val id5 = R.id.imagePicker
    ViewBindings.findChildViewById(view, id5) as CardView? ?: throw view.missingView(id5)

    val id6 = R.id.loadingNavShape
    ViewBindings.findChildViewById(view, id6) ?: throw view.missingView(id6)

    val id7 = R.id.layoutActionbarCommon
    val layoutActionbarCommon = ViewBindings.findChildViewById(view, id7) ?: throw view.missingView(id7)
    // The header is a nested layout, so it is passed to its own generated binding, which checks
    // that layout's children in the same way.
    val headerBinding = LayoutHeaderBinding.bind(layoutActionbarCommon)

    val id8 = R.id.loadingAnimation
    val loadingAnimation = ViewBindings.findChildViewById(view, id8) as ImageView? ?: throw view.missingView(id8)

    val id9 = R.id.layoutLoadingPage
    val layoutLoadingPage = ViewBindings.findChildViewById(view, id9) ?: throw view.missingView(id9)
    val containerBinding = LayoutLoadingViewBinding.bind(layoutLoadingPage)

    val id10 = R.id.titleText
    val titleText = ViewBindings.findChildViewById(view, id10) as TextView? ?: throw view.missingView(id10)

    val id11 = R.id.addressTextView
    ViewBindings.findChildViewById(view, id11) as TextView? ?: throw view.missingView(id11)

    val id12 = R.id.amount
    val amount = ViewBindings.findChildViewById(view, id12) as TextView? ?: throw view.missingView(id12)

    val id13 = R.id.descriptionTextView
    val descriptionTextView = ViewBindings.findChildViewById(view, id13) as TextView? ?: throw view.missingView(id13)

    val id14 = R.id.keywordTextView
    ViewBindings.findChildViewById(view, id14) as TextView? ?: throw view.missingView(id14)

    val id15 = R.id.label
    val label = ViewBindings.findChildViewById(view, id15) as TextView? ?: throw view.missingView(id15)

    val id16 = R.id.linkTextView
    ViewBindings.findChildViewById(view, id16) as TextView? ?: throw view.missingView(id16)

    val id17 = R.id.offerLineOfBusiness
    val offerLineOfBusiness = ViewBindings.findChildViewById(view, id17) as TextView? ?: throw view.missingView(id17)

    val id18 = R.id.packageName
    ViewBindings.findChildViewById(view, id18) as TextView? ?: throw view.missingView(id18)

    val id19 = R.id.priceTextView
    val priceTextView = ViewBindings.findChildViewById(view, id19) as TextView? ?: throw view.missingView(id19)

    val id20 = R.id.siteNameTextView
    ViewBindings.findChildViewById(view, id20) as TextView? ?: throw view.missingView(id20)

    val id21 = R.id.subtitle
    val subtitle = ViewBindings.findChildViewById(view, id21) as TextView? ?: throw view.missingView(id21)

    val id22 = R.id.unitTextView
    ViewBindings.findChildViewById(view, id22) as TextView? ?: throw view.missingView(id22)

    // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
    // here, even after every child check has passed.
    val layoutWhiteBoxIllustration = view as ConstraintLayout

    // The generated binding also holds the views the screen reads besides these.
    return FragmentGiftCardPrePaymentBinding.bind(view)
  }

  /**
   * Builds the exception instead of throwing it, so each call site can throw it after the elvis
   * operator. getResourceName gives the full package:type/name form and throws
   * Resources.NotFoundException for an unknown id.
   */
  private fun View.missingView(id: Int): NullPointerException {
    val resourceName = getResources().getResourceName(id)
    return NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
