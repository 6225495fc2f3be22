/*
 * Builds a CardsBinding for the payment configuration layout from its root view. Every listed
 * child is looked up by ID, and a missing one raises a NullPointerException naming that resource.
 * A layout that lacks any of these views therefore fails at bind time rather than later. The root
 * must be a ConstraintLayout.
 */
package app.prilera.activation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardsBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.util.view.CustomizationCardView
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.SuggestionCardView

class PaymentConfigurationBinder : (View) -> CardsBinding {
    override fun invoke(view: View): CardsBinding {
        // Lookups run in a fixed order, so when several views are missing, the exception names the
        // first missing one in this sequence.
        val button = ViewBindings.findChildViewById<LoadingButton>(view, 2131362308)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362308))
        val customizationCard = ViewBindings.findChildViewById<CustomizationCardView>(view, 2131362650)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362650))
        // The root view must be a ConstraintLayout
        view as ConstraintLayout
        // These lookups come after the root cast. A non-ConstraintLayout root therefore throws
        // ClassCastException before they run, even if the views exist.
        val lottie = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363007)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363007))
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363058)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363058))
        val suggestionCard = ViewBindings.findChildViewById<SuggestionCardView>(view, 2131364002)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364002))
        val label = ViewBindings.findChildViewById<TextView>(view, 2131364252)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364252))
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364258)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364258))
        // The arguments are passed by position, so their order must match the CardsBinding
        // constructor: button, customization card, suggestion card, then title text.
        return CardsBinding(button, customizationCard, suggestionCard, titleText)
    }

    companion object {
        /**
         * One shared instance is enough because the binder holds no fields.
         */
        @JvmField
        val INSTANCE = PaymentConfigurationBinder()
    }
}
