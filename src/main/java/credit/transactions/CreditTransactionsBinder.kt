/*
 * Binds the credit transactions fragment layout. It first checks that each required child view
 * exists by id, and the order of these checks decides which missing id is reported. The header and
 * container are also bound to their own bindings along the way. After the checks pass, the work is
 * handed to the generated binding's own bind.
 */
package credit.transactions

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentCreditTransactionsBinding
import app.ui.binding.HeaderBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R

object CreditTransactionsBinder : (View) -> FragmentCreditTransactionsBinding {
  override fun invoke(view: View): FragmentCreditTransactionsBinding {
    val binding = view
    // A missing view ends binding at once, with no partial binding returned.
    val headerView = ViewBindings.findChildViewById(binding, R.id.headerProfile) ?: return fail(binding, R.id.headerProfile)
    val header: HeaderBinding = HeaderBinding.bind(headerView)
    val containerView = ViewBindings.findChildViewById(binding, R.id.jsonVue) ?: return fail(binding, R.id.jsonVue)
    val container: ContainerBinding = ContainerBinding.bind(containerView)
    val lottie = ViewBindings.findChildViewById(binding, R.id.lottieDataNotFound) as LottieAnimationView?
    if (lottie == null) return fail(binding, R.id.lottieDataNotFound)
    val text = ViewBindings.findChildViewById(binding, R.id.lottieDataNotFoundText) as TextView?
    if (text == null) return fail(binding, R.id.lottieDataNotFoundText)
    val recycler = ViewBindings.findChildViewById(binding, R.id.recyclerViewTransactions) as RecyclerView? ?: return fail(binding, R.id.recyclerViewTransactions)
    // This cast throws ClassCastException if the root view is not a ConstraintLayout.
    val root = binding as ConstraintLayout
    return FragmentCreditTransactionsBinding.bind(view)
  }

  /**
   * Returns Nothing, so callers can use it after an elvis operator or as a return value of any
   * type.
   */
  private fun fail(view: View, id: Int): Nothing {
    // getResourceName gives the full package:type/name form, which makes the missing view easy to
    // identify.
    val value = "Missing required view with ID: " + view.getResources().getResourceName(id)
    throw  NullPointerException(value)
  }
}
