/*
 * Holds FragmentViolationDetailsBinding::bind as a plain function value that turns a view into its
 * binding.
 */
package app.car.violation

import android.view.View
import com.telnorio.ewano.databinding.FragmentViolationDetailsBinding

object ViolationDetailsBinder {
    val binder: (View) -> FragmentViolationDetailsBinding = FragmentViolationDetailsBinding::bind
}
