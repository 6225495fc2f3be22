/*
 * Handles two callbacks from the national-code bottom sheet, chosen by kind. Kind 0 gets a
 * ResponseState from the confirm request and applies it while the sheet is started. Loading sets
 * the confirm button's spinner. Success hides the keyboard, dismisses the sheet and reports
 * success. Errors show either inline validation or an error message. Any other kind gets the typed
 * text and hides the keyboard once it reaches ten characters.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.helpers.hideKeyboard
import app.helpers.hideSoftKeyboard
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import kotlinx.coroutines.launch

class NationalCodeCallbackLambda(
    private val sheet: GetNationalCodeBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a value that is not a ResponseState throws ClassCastException,
                // and the Boolean type argument is not checked at runtime.
                val state = value as ResponseState<Boolean>
                sheet.viewLifecycleOwner.lifecycleScope.launch {
                    // repeatOnLifecycle runs this block again each time the lifecycle re-enters
                    // STARTED, so the same state can be applied more than once.
                    sheet.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        when (state) {
                            is ResponseState.Success<Boolean> -> {
                                val binding = sheet.binding!!
                                binding.btnConfirm.setLoading(false)
                                sheet.requireContext().hideSoftKeyboard(sheet.binding!!.mainLayout)
                                sheet.dismiss()
                                // The sheet is dismissed before onSuccess receives it, and a null
                                // cancelCallback skips the notification.
                                sheet.cancelCallback?.onSuccess(sheet)
                            }

                            is ResponseState.Loading -> sheet.binding!!.btnConfirm.setLoading(true)
                            is ResponseState.Error -> {
                                sheet.binding!!.btnConfirm.setLoading(false)
                                // A null localException or a null code goes to the else branch.
                                when (state.localException?.localCode) {
                                    // These codes are shown as a validation message on the input
                                    1041, 1042, 1043 -> {
                                        val message =
                                            state.localException?.errorMessage
                                                ?: ""
                                        sheet.updateValidationState(message, false)
                                    }

                                    else -> {
                                        state.localException.toString()
                                        sheet.showErrorMessage(state.localException)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                // A null value or any length other than 10 leaves the keyboard open. For example,
                // nine characters keep it shown and the tenth hides it.
                if ((value as String?)?.length == 10)
                    sheet.requireActivity().hideKeyboard()
            }
        }
    }
}
