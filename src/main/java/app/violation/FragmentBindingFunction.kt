/*
 * Wraps the violation details binding factory as a function value.
 */
package app.violation

import android.view.View
import com.telnorio.ewano.databinding.FragmentViolationDetailsBinding

/**
 * Function reference to [FragmentViolationDetailsBinding.bind].
 */
object FragmentBindingFunction : (View) -> FragmentViolationDetailsBinding {
    /**
     * Throws if a required child id is missing from view.
     */
    override fun invoke(view: View): FragmentViolationDetailsBinding { return FragmentViolationDetailsBinding.bind(view) }
}
