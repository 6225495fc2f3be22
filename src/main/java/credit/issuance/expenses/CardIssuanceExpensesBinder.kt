/*
 * Binds the card issuance expenses layout in two steps. First it confirms that each required child
 * view is present under its ID. Then it hands the root to the generated binding class. Any lookup
 * that comes back null ends the binding with a NullPointerException naming the missing resource,
 * so a broken layout fails on first bind and not later. The root must be a ConstraintLayout,
 * because it is cast before bind is called.
 */
package credit.issuance.expenses

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCardIssuanceExpensesBinding
import com.telnorio.ewano.util.view.LoadingButton

internal object CardIssuanceExpensesBinder {
    /**
     * Takes the inflated root view and returns its binding. The views are checked in a fixed
     * order, so the first missing one is the one reported. The cast throws ClassCastException if
     * the root is any other view type.
     */
    val BINDER: (View) -> FragmentCardIssuanceExpensesBinding = { view ->
        view.findViewById<TextView>(R.id.txtCardBodyCommercialType) ?:
                view.missingView(R.id.txtCardBodyCommercialType)
        val textCardBodyCommercialTypePrice =
            view.findViewById<TextView>(R.id.txtCardBodyCommercialTypePrice) ?:
                    view.missingView(R.id.txtCardBodyCommercialTypePrice)
        val textCardBodyCreditPrice =
            view.findViewById<TextView>(R.id.txtCardBodyCreditPrice) ?:
                    view.missingView(R.id.txtCardBodyCreditPrice)
        val textCardBodyCreditType =
            view.findViewById<TextView>(R.id.txtCardBodyCreditType) ?:
                    view.missingView(R.id.txtCardBodyCreditType)
        val layoutCardBackCommercial =
            view.findViewById<LinearLayout>(R.id.layoutCardBackCommercial) ?:
                    view.missingView(R.id.layoutCardBackCommercial)
        val layoutCardBackCredit =
            view.findViewById<LinearLayout>(R.id.layoutCardBackCredit) ?:
                    view.missingView(R.id.layoutCardBackCredit)
        view.findViewById<ImageView>(R.id.imageTours) ?:
                view.missingView(R.id.imageTours)
        val layoutCardBackground =
            view.findViewById<ConstraintLayout>(R.id.layoutCardBackground) ?:
                    view.missingView(R.id.layoutCardBackground)
        val buttonContinue =
            view.findViewById<LoadingButton>(R.id.buttonContinue) ?:
                    view.missingView(R.id.buttonContinue)
        view.findViewById<LottieAnimationView>(R.id.lottieAnimationView) ?:
                view.missingView(R.id.lottieAnimationView)
        view.findViewById<TextView>(R.id.txtBodyCommercialContent0) ?:
                view.missingView(R.id.txtBodyCommercialContent0)
        view.findViewById<TextView>(R.id.txtBodyCommercialContent1) ?:
                view.missingView(R.id.txtBodyCommercialContent1)
        view.findViewById<TextView>(R.id.txtBodyCommercialContent2) ?:
                view.missingView(R.id.txtBodyCommercialContent2)
        view.findViewById<TextView>(R.id.txtBodyCreditTitle) ?:
                view.missingView(R.id.txtBodyCreditTitle)
        view as ConstraintLayout
        FragmentCardIssuanceExpensesBinding.bind(view)
    }

    /**
     * Returning Nothing lets each elvis branch type-check as the non-null view. getResourceName
     * gives the full package:type/name form and throws Resources.NotFoundException for an unknown
     * ID.
     */
    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
