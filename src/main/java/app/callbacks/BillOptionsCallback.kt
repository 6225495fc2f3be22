package app.callbacks

import androidx.lifecycle.lifecycleScope
import app.ui.dialog.DateUtils
import com.telnorio.ewano.core.util.getCorrectPhoneNumber
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.data.enums.BillCallbackType
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.launch

/**
 * A bill options sheet's answer on the operator (kind 1) or the service (kind 2) bill screen:
 * inquiry asks for the bill, edit opens the alias sheet, delete hides the bill from the history
 * (an edit with visible false, the service's only removal); the history reloads after a change.
 */
class BillOptionsCallback(
    private val kind: Int,
    private val fragment: BaseFragment,
    private val bill: BillHistoryEntity,
) : (BillCallbackType, BillHistoryEntity) -> Unit {

    override fun invoke(action: BillCallbackType, entity: BillHistoryEntity) {
        val useCase = if (kind == 1) (fragment as OperatorBillFragment).viewModel.billsUseCase
            else (fragment as ServiceBillFragment).viewModel.billsUseCase
        when (action) {
            BillCallbackType.inquiry -> if (kind == 1) {
                val viewModel = (fragment as OperatorBillFragment).viewModel
                // A history bill's pre-payment learns that it came from the history, keeps its alias and has the number its
                // row shows (OperatorBillStateCollector reads these with the answer).
                fragment.isSelectionPending = true
                fragment.billNumber = entity.alias
                viewModel.currentFilter = entity.transactionInfo.billUniqueId.getCorrectPhoneNumber()
                fragment.lifecycleScope.launch {
                    useCase.inquiryBillById(entity.id).collect { viewModel.navigationEvents.emit(it ?: return@collect) }
                }
            } else (fragment as ServiceBillFragment).viewModel.loadBillDetails(entity.billId)
            BillCallbackType.edit -> GeneralBillEditBSH(entity.billId, entity.id, entity.billType, entity.alias) { _, _ ->
                reload()
            }.show(fragment.childFragmentManager, "GeneralBillEditBSH")
            BillCallbackType.delete -> fragment.lifecycleScope.launch {
                useCase.editBill(entity.id, EditBillRemoteRequest(entity.alias, false)).collect { }
                reload()
            }
        }
    }

    private fun reload() = if (kind == 1) (fragment as OperatorBillFragment).viewModel.loadBills(DateUtils.currentDate())
        else (fragment as ServiceBillFragment).viewModel.loadBills(DateUtils.currentDate())
}
