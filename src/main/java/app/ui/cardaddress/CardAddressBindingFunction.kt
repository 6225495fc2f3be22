/*
 * Turns the card address layout's root view into a FragmentCardAddressBinding. invoke looks up
 * seven child views in a fixed order and stops at the first one not found. It builds the binding
 * only when all of them exist. The class holds no state, so the single INSTANCE in the companion
 * serves every call.
 */
package app.ui.cardaddress

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentCardAddressBinding
import com.telnorio.ewano.util.view.LoadingButton
import androidx.viewbinding.ViewBindings

class CardAddressBindingFunction : Function1<View, FragmentCardAddressBinding> {
  /**
   * All constructor arguments are ignored; nothing is stored from them.
   */
  constructor(arity: Int,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int) {
  }

  // Looks up each required child view; the id of the first missing one is reported.
  override fun invoke(p1: View): FragmentCardAddressBinding {
    // id is reassigned just before each lookup, so when a branch fails it names the view that was
    // missing rather than an earlier one that was found.
    var id = 2131362104
    val recyclerView = ViewBindings.findChildViewById(p1, 2131362104) as RecyclerView?
    if (recyclerView != null) {
      id = 2131362813
      val textView = ViewBindings.findChildViewById(p1, 2131362813) as TextView?
      if (textView != null) {
        id = 2131362935
        // The FrameLayout here and the NestedScrollView below are only checked for presence;
        // neither is passed to the binding.
        if (ViewBindings.findChildViewById(p1, 2131362935) as FrameLayout? != null) {
          id = 2131363267
          val button = ViewBindings.findChildViewById(p1, 2131363267) as LoadingButton?
          if (button != null) {
            id = 2131363276
            val lockScreen = ViewBindings.findChildViewById<View>(p1, 2131363276)
            if (lockScreen != null) {
              id = 2131363452
              if (ViewBindings.findChildViewById(p1, 2131363452) as NestedScrollView? != null) {
                id = 2131363663
                val receivedAnotherLocationBtn = ViewBindings.findChildViewById(p1, 2131363663) as TextView?
                if (receivedAnotherLocationBtn != null) {
                  // the root view must be a ConstraintLayout
                  p1 as ConstraintLayout
                  return FragmentCardAddressBinding(p1, recyclerView, textView, button, lockScreen, receivedAnotherLocationBtn)
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to the resources would make this call throw instead.
    val message = "Missing required view with ID: " + p1.resources.getResourceName(id)
    throw NullPointerException(message)
  }

  companion object {
    @JvmField
    public val INSTANCE: CardAddressBindingFunction = CardAddressBindingFunction(1, FragmentCardAddressBinding::class.java, "bind",
      "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentCardAddressBinding;", 0)
  }
}
