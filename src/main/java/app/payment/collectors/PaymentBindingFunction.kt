/*
 * Builds a FragmentPaymentBinding from an inflated payment screen by looking up each required
 * child view in a fixed order and stopping at the first one it cannot find. Before each lookup the
 * id about to be checked is stored in a single variable, so when a lookup fails that variable
 * still names the missing view for the error message. Two of the found views are included layouts
 * and get wrapped in their own bindings. Eight results go to the binding constructor; the other
 * seven views are only checked for presence.
 */
package app.payment.collectors

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.databinding.FragmentPaymentBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Implements (View) -> FragmentPaymentBinding so one object can be passed wherever a
 * view-to-binding function is expected.
 */
class PaymentBindingFunction(
        arity: Int,
        owner: Class<out Any>,
        name: String,
        signature: String,
        flags: Int
) : (View) -> FragmentPaymentBinding {
    /**
     * Checks, in order: card view, options container, debit card list, guideline, shimmer, amount,
     * action button, recent header, recent list, recent view, result text, scroll view, transfer
     * list, then the two transfer texts; each check is nested inside the previous one, so the
     * first null skips all remaining ones.
     */
    override fun invoke(view: View): FragmentPaymentBinding {
        // Starts at the first id checked so that, if the card view itself is missing, the error
        // reports cardView.
        var i = R.id.cardView
        if ((ViewBindings.findChildViewById(view, R.id.cardView) as MaterialCardView?) != null) {
            i = R.id.containerOptions
            val linearLayout = ViewBindings.findChildViewById(view, R.id.containerOptions) as LinearLayout?
            if (linearLayout != null) {
                i = R.id.containerPaymentMethodDebitCards
                val recyclerView = ViewBindings.findChildViewById(view, R.id.containerPaymentMethodDebitCards) as RecyclerView?
                if (recyclerView != null) {
                    i = R.id.guideLine
                    if ((ViewBindings.findChildViewById(view, R.id.guideLine) as Guideline?) != null) {
                        i = R.id.mainShimmer
                        val findViewById: View? = ViewBindings.findChildViewById(view, R.id.mainShimmer)
                        if (findViewById != null) {
                            // The shimmer view is an included layout, so it is wrapped by
                            // IncludedLayoutBinding.bind instead of being passed as a raw view.
                            val bindShimmer1 = IncludedLayoutBinding.bind(findViewById)
                            i = R.id.paymentAmount
                            val findViewById2: View? = ViewBindings.findChildViewById(view, R.id.paymentAmount)
                            if (findViewById2 != null) {
                                // The payment amount container is also an included layout and gets
                                // its own ContainerBinding.
                                val bindPaymentAmount = ContainerBinding.bind(findViewById2)
                                i = R.id.payment_action_button
                                val materialButton = ViewBindings.findChildViewById(view, R.id.payment_action_button) as MaterialButton?
                                if (materialButton != null) {
                                    i = R.id.recentHeader
                                    val textView = ViewBindings.findChildViewById(view, R.id.recentHeader) as TextView?
                                    if (textView != null) {
                                        i = R.id.recentList
                                        val recyclerView2 = ViewBindings.findChildViewById(view, R.id.recentList) as RecyclerView?
                                        if (recyclerView2 != null) {
                                            i = R.id.recentView
                                            if ((ViewBindings.findChildViewById(view, R.id.recentView) as View?) != null) {
                                                i = R.id.resultText
                                                if ((ViewBindings.findChildViewById(view, R.id.resultText) as TextView?) != null) {
                                                    i = R.id.scrollView
                                                    if ((ViewBindings.findChildViewById(view, R.id.scrollView) as ScrollView?) != null) {
                                                        i = R.id.transferToAccounts
                                                        val recyclerView3 = ViewBindings.findChildViewById(view, R.id.transferToAccounts) as RecyclerView?
                                                        if (recyclerView3 != null) {
                                                            i = R.id.txt_transferToAccount
                                                            if ((ViewBindings.findChildViewById(view, R.id.txt_transferToAccount) as TextView?) != null) {
                                                                i = R.id.txt_transferToAmount
                                                                if ((ViewBindings.findChildViewById(view, R.id.txt_transferToAmount) as TextView?) != null) {
                                                                    // The root view has to be a ConstraintLayout
                                                                    view as ConstraintLayout
                                                                    // The cast above throws ClassCastException if the
                                                                    // root is another view type, even after every child
                                                                    // lookup has passed.
                                                                    return FragmentPaymentBinding(linearLayout, recyclerView, bindShimmer1, bindPaymentAmount, materialButton, textView, recyclerView2, recyclerView3)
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
        // Reached only when a lookup returned null; i then holds that view's id. For example, if
        // recentHeader was found but recentList is missing, i was set to R.id.recentList just
        // before the failed check, and getResourceName turns it into the full resource name shown
        // in the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    companion object {
        /**
         * Arity 1 with a bind signature that takes a View and returns the binding, so this single
         * instance can be used as a (View) -> FragmentPaymentBinding reference.
         */
        val INSTANCE = PaymentBindingFunction(1, FragmentPaymentBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentPaymentBinding;", 0)
    }
}
