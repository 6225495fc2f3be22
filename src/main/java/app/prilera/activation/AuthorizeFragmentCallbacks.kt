/*
 * Routes input from the authorize step into its view model, with caseIndex, fixed at construction,
 * choosing one of three handlers. Case 0 checks an ID number, case 1 a birth-date TextEvent, and
 * any other index a picked date string. Results go back as emitted true/false flags or as text
 * state.
 */
package app.prilera.activation

import androidx.lifecycle.lifecycleScope
import app.text.spans.Invalid
import app.text.spans.TextEvent
import app.text.spans.Valid
import app.ui.dialog.PersianDateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import kotlinx.coroutines.launch

// One callback type for the authorize step's inputs; caseIndex selects which input is handled.
class AuthorizeFragmentCallbacks(
    private val fragment: AuthorizeFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val text = p1 as String
                // Only an exact length of 10 is stored; any other length, including empty, leaves
                // idNumber unchanged and emits false.
                if (text.length == 10) {
                    fragment.viewModel.idNumber = text
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.stepEvents.emit(true)
                    }
                } else {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.stepEvents.emit(false)
                    }
                }
            }
            1 -> {
                val event = p1 as TextEvent
                // An event that is neither Valid nor Invalid is ignored, so nothing is stored or
                // emitted.
                if (event is Valid) {
                    fragment.viewModel.birthDate = event.text as String
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.textEvents.emit(true)
                    }
                } else if (event is Invalid) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.viewModel.textEvents.emit(false)
                    }
                }
            }
            else -> {
                val text = p1 as String
                fragment.binding.dateText.setText(text)
                fragment.binding.dateIcon.setImageResource(R.drawable.ic_check_circle)
                fragment.binding.inputView.requestFocus()
                // The text must hold three slash-separated integers; fewer parts throw an index
                // error and non-numeric parts throw NumberFormatException.
                val dateParts = text.split("/")
                // Only the text before the first "T" of the converted result is kept.
                fragment.viewModel.serialNumber = PersianDateUtils().persianToGregorian(
                    dateParts[0].toInt(),
                    dateParts[1].toInt(),
                    dateParts[2].toInt()
                ).split("T")[0]
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.textState.value = text
                }
            }
        }
    }
}
