/*
 * Routes one form or view-model callback to the fragment's view model or views, with the integer
 * id fixed at construction choosing the branch. Text is trimmed before storage for ids 2 to 6 but
 * not for id 7 or the fallback branch. Ids 4 to 6 assign the trimmed text to a view-model property
 * and then launch a coroutine in viewModelScope with the same text.
 */
package addressrecord

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import kotlinx.coroutines.launch
import app.ui.dialog.isValidPostalCode

// Callback for the address form; [id] selects which event or input field this instance handles.
class AddressRecordFieldListener(
    private val fragment: CreditAddressRecordFragment,
    private val id: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts value to the type it expects, so a value of another type for that id
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                value as Boolean
                BaseFragment.stopLoading(fragment.binding.recordAddressBtn)
            }
            1 -> {
                // Navigation with the fixed action id happens only when the Boolean is false; true
                // does nothing.
                if (!(value as Boolean)) {
                    fragment.navigate(ActionOnlyNavDirections(2131361949))
                }
            }
            2 -> {
                val text = value as String
                fragment.viewModel.setAddress(text.trim())
            }
            3 -> {
                val text = value as String
                fragment.viewModel.setPlaque(text.trim())
            }
            4 -> {
                val vm = fragment.viewModel
                val text = (value as String).trim()
                vm.buildingNumber = text
                // The property is set synchronously before the coroutine is launched, so it
                // already holds the new text while the launched work is pending.
                vm.viewModelScope.launch { BuildingNumberUpdateLambda(vm, text)(this) }
            }
            5 -> {
                val vm = fragment.viewModel
                val text = (value as String).trim()
                vm.unitNumber = text
                vm.viewModelScope.launch { UnitNumberUpdateLambda(vm, text)(this) }
            }
            6 -> {
                val vm = fragment.viewModel
                val text = (value as String).trim()
                vm.floorNumber = text
                vm.viewModelScope.launch { FloorNumberUpdateLambda(vm, text)(this) }
            }
            7 -> {
                val text = value as String
                fragment.viewModel.setPhoneNumber(text)
            }
            else -> {
                // Any id outside 0 to 7, including a negative one, lands in this branch.
                val text = value as String
                fragment.viewModel.setPostalCode(text)
                // The error shown on the postal code layout is cleared only when the code is
                // valid.
                if (isValidPostalCode(text)) {
                    fragment.binding.postalCodeField.inputLayout.error = null
                } else {
                    // An invalid code is not kept in the view model.
                    fragment.viewModel.setPostalCode("")
                }
            }
        }
    }
}
