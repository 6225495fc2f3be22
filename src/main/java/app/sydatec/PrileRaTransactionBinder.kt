/*
 * Binds the transaction fragment's root view, checking each required child by id and failing with
 * that id's resource name when one is absent. BINDER exposes bind as a function value, so it can
 * be handed to code that expects a view-to-binding factory. The lookups run in a fixed order, so
 * the first missing view in that order is the one reported.
 */
package app.sydatec

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentPrileRaTransactionBinding
import app.ui.binding.HeaderBinding
import com.telnorio.ewano.util.view.LoadingButton

object PrileRaTransactionBinder {

    val BINDER: (View) -> FragmentPrileRaTransactionBinding = { view -> bind(view) }

    private fun bind(view: View): FragmentPrileRaTransactionBinding {
        // The header and container children are found first, and their own bindings are created
        // only from views that exist.
        val id = ViewBindings.findChildViewById(view, R.id.include_header) ?: missing(view, R.id.include_header)
        val header = HeaderBinding.bind(id)
        val containerView = ViewBindings.findChildViewById(view, R.id.container) ?: missing(view, R.id.container)
        val container = ContainerBinding.bind(containerView)
        // The casts are to nullable types, so an absent view gives null and reaches missing()
        // instead of a cast failure; a view of the wrong class still throws ClassCastException.
        val container_not_found = ViewBindings.findChildViewById(view, R.id.container_not_found) as LinearLayout? ?: missing(view, R.id.container_not_found)
        val image_not_found = ViewBindings.findChildViewById(view, R.id.image_not_found) as LottieAnimationView? ?: missing(view, R.id.image_not_found)
        val text_not_found = ViewBindings.findChildViewById(view, R.id.text_not_found) as TextView? ?: missing(view, R.id.text_not_found)
        val button_new_buy = ViewBindings.findChildViewById(view, R.id.button_new_buy) as LoadingButton? ?: missing(view, R.id.button_new_buy)
        val recycler_view = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView? ?: missing(view, R.id.recycler_view)
        // This cast throws ClassCastException unless the view passed in is a FrameLayout.
        val root = view as FrameLayout
        // This line runs only after every check above has passed, and the binding is created from
        // the same root view.
        return FragmentPrileRaTransactionBinding.bind(view)
    }

    /**
     * Because it returns Nothing, each elvis branch type-checks as the expected view type;
     * getResourceName turns the numeric id into its package:type/entry name for the message.
     */
    private fun missing(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
