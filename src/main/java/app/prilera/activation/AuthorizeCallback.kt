/*
 * Runs one of two actions for the authorize step, chosen by the action code given at construction.
 * Code 0 opens a year-limited date picker and code 1 starts the identify request on an IO
 * coroutine. Any other code does nothing and returns the fragment.
 */
package app.prilera.activation

import androidx.lifecycle.viewModelScope
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel
import com.telnorio.ewano.util.widgets.persianDatePickerLibrary.PersianDate
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class AuthorizeCallback(private val fragment: AuthorizeFragment, private val action: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Codes 0 and 1 return Unit, so callers that need the fragment only get it back from the
     * fallback branch.
     */
    override fun invoke(): Any = when (action) {
        0 -> {
            val picker = PersianDateUtils(fragment.requireContext())
            val currentYear = PersianDate().year
            // Latest selectable year is 16 years before the current Persian year
            val maxYear = currentYear - 16
            // For example, if the current year is 1403, maxYear is 1387 and the default is
            // 1387/12/30 when isLeapYear(1387) holds, else 1387/12/29.
            val defaultDate = if (PersianDate().isLeapYear(maxYear)) {
                "%04d/%02d/%02d".format(maxYear, 12, 30)
            } else {
                ("%04d/%02d/%02d".format(maxYear, 12, 29))
            }
            // Null, blank or whitespace-only input falls back to the default date, so the picker
            // always opens on some date.
            val currentDate = fragment.binding.dateInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: defaultDate
            // The picker's result goes to AuthorizeFragmentCallbacks with action 2, not back into
            // this class.
            picker.showDatePickerLimited(fragment.requireContext(), currentDate, maxYear, AuthorizeFragmentCallbacks(fragment, 2))
            Unit
        }
        1 -> {
            fragment.binding.submitButton.setLoading(true)
            val viewModel: AuthorizeViewModel = fragment.viewModel
            // The body uses the view model's values as they are at click time, so fields must be
            // set before this action runs.
            val body = IdentifyRequestBody(viewModel.idNumber, viewModel.birthDate, viewModel.serialNumber)
            // viewModelScope cancels the request if the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                identifyUserCoroutine(viewModel, body)
            }
            Unit
        }
        else -> fragment
    }
}
