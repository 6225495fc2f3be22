/*
 * Validates the national code typed into its sheet and, if it passes, sends it as a profile
 * update, then publishes the outcome through the view model. Mode 0 does this work and returns
 * Unit; any other mode returns the sheet. Empty or invalid input only sets a validation message
 * and returns before the click is logged or any request starts.
 */
package app.cardselection

import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateUtils
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class NationalCodeSubmitAction(
    private val sheet: GetNationalCodeBottomSheet,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                sheet.binding!!.nationalCodeInput.textValue
                val input = sheet.binding!!.nationalCodeInput.textValue
                // Null and empty text both stop here, so the non-null assertion below only ever
                // sees text.
                if (input.isNullOrEmpty()) {
                    sheet.updateValidationState(sheet.getString(R.string.please_enter_national_code), false)
                    return Unit
                }
                val isValidNationalCode = IranValidationUtils.isValidNationalCode(
                    sheet.binding!!.nationalCodeInput.textValue!!
                )
                if (!isValidNationalCode) {
                    sheet.updateValidationState(sheet.getString(R.string.enterd_code_invalid_feedback), false)
                    return Unit
                }
                // Log button click
                (sheet.activity as MainActivity).logClick("confirm_national_code", false)

                val vm = sheet.viewModelDelegate.value
                // The value after DateUtils.normalizeDigits is what gets sent and, on success,
                // stored.
                val s4 = DateUtils.normalizeDigits(sheet.binding!!.nationalCodeInput.textValue)
                val stringStringMap = LinkedHashMap<String, String>().apply {
                    put("nationalCode", s4)
                }
                // The request runs in the view model's scope, so it is cancelled with that view
                // model rather than with this click handler.
                vm.viewModelScope.launch {
                    vm.profileUpdateUseCase.updateProfileAttributes(stringStringMap).onEach {
                        when (it) {
                            is ResponseState.Success<*> -> {
                                // Only a success stores the code through profileDataCheckUseCase;
                                // every state, success or not, is posted to mutableLiveData.
                                vm.profileDataCheckUseCase.setNationalCode(s4)
                                vm.mutableLiveData.value = it
                            }

                            else -> {
                                it.toString()
                                vm.mutableLiveData.value = it
                            }
                        }
                    }.launchIn(vm.viewModelScope)
                }
                return Unit
            }
            else -> return sheet
        }
    }
}
