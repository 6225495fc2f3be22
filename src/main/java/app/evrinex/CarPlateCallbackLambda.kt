/*
 * Routes one callback argument by caseIndex. In the first two cases a false flag deletes the
 * passed plate through the view model's PlateDeleter on the IO dispatcher. In the other case a
 * checkbox state sets a debt's active flag, then the payment adapter's selection, and then its
 * recalculation callback.
 */
package app.evrinex

import androidx.lifecycle.viewModelScope
import app.dravirex.lambdas.PlateDeleter
import app.ui.adapter.PaymentListAdapter
import app.ui.callbacks.CheckBoxState
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.launch
import privoto.FragmentCallbackAdapter

// Shared single-argument callback: plate dialogs of the toll and violation screens, and debt selection state
class CarPlateCallbackLambda(
    private val target: Any,
    private val arg: Any,
    private val amount: Int,
    private val caseIndex: Int  // 0 = EvriNexFragment, 1 = DraviRexFragment, other = debt selection state
) : (Any?) -> Unit {

    /**
     * value must match caseIndex: a Boolean for cases 0 and 1, and a CheckBoxState otherwise. Any
     * other type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isAddClick = value as Boolean
                val tolls = target as EvriNexFragment
                val logTag = tolls.logTag
                if (!isAddClick) {
                    // Delete the plate in the background
                    val vm = tolls.viewModel
                    val plateItem = arg as PlateItem
                    // A plate without an ID still launches the deletion, with an empty string as
                    // its ID.
                    val id = plateItem.plate.id ?: ""
                    val cents = amount
                    val suspendFun = PlateDeleter(vm, id, cents)
                    val scope = vm.viewModelScope
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, not when the fragment's view goes away.
                    scope.launch(vm.coroutineDispatchers.ioDispatchers(), block = suspendFun)
                }
            }
            1 -> {
                val isAddClick = value as Boolean
                val violation = target as DraviRexFragment
                val logTag = violation.logTag
                if (!isAddClick) {
                    // Delete the plate in the background
                    val vm = violation.viewModel
                    val plateItem = arg as PlateItem
                    // This case matches case 0 except that the view model comes from
                    // DraviRexFragment.
                    val id = plateItem.plate.id ?: ""
                    val cents = amount
                    val suspendFun = PlateDeleter(vm, id, cents)
                    val scope = vm.viewModelScope
                    scope.launch(vm.coroutineDispatchers.ioDispatchers(), block = suspendFun)
                }
            }
            else -> {
                // Updates checkbox state, updates selection, recalculates items
                val checkBoxState = value as CheckBoxState
                val stateIndex = checkBoxState.ordinal
                val debt = target as DebtEntity
                // Ordinal 3 sets the debt active and ordinal 1 clears it. Any other ordinal keeps
                // the current flag. For example, ordinal 2 leaves an active debt active.
                when (stateIndex) {
                    3 -> debt.paymentStatus.active = true
                    1 -> debt.paymentStatus.active = false
                }
                // The flag is read after the assignment above, so the selection receives the new
                // value.
                val isActive = debt.paymentStatus.active
                val adapter = arg as PaymentListAdapter
                // The selection is updated before updateSelectionState and the calculation
                // callback run, so both of them see this debt's change.
                adapter.selectionState.update(amount, 1, isActive)
                adapter.updateSelectionState()
                val items = adapter.items
                (adapter.onCalculating as FragmentCallbackAdapter).invoke(items)
            }
        }
    }
}
