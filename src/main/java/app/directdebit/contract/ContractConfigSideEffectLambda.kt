/*
 * Runs one click handler or value provider of ContractConfigurationFragment, chosen by caseId. The
 * sheet cases refresh the view model's expiry selection, attach a ContractConfigActionLambda
 * callback and show the sheet on the child fragment manager. The request cases launch view model
 * suspend calls in viewModelScope. Case 3 picks the back navigation route, while case 6 and the
 * else branch hand back the arguments and the fragment.
 */
package app.directdebit.contract

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationBSH
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Click handlers and providers of ContractConfigurationFragment, chosen by [caseId]:
 * sheets, contract requests, back navigation, the fragment arguments and the fragment itself.
 */
class ContractConfigSideEffectLambda(
    private val caseId: Int,
    private val fragment: ContractConfigurationFragment,
) : () -> Any? {
    /**
     * Side-effect branches end in Unit, so only case 6 (the arguments Bundle) and the else branch
     * (the fragment) give callers a usable value.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
        BankBSH().apply {
            bankCode = fragment.viewModel.amountDisplay.value as String
            // The case 0 callback reloads the contract with the picked bank code, a duration of -1
            // and the maximum amount.
            bankSheetFactory = ContractConfigActionLambda(0, fragment)
        }.showSafely(fragment.childFragmentManager)
        Unit
            }

            1 -> {
        ContractDurationBSH().apply {
            val vm = fragment.viewModel
            vm.expiryDates.value.toString()
            // The selection is refreshed before expiryDates is read, so the list handed to the
            // sheet carries the current selection flags.
            vm.updateExpirySelection()
            vm.expiryDates.value?.let {
                list = it
            }
            onDurationSelected =
                ContractConfigActionLambda(1, fragment)
        }.showSafely(fragment.childFragmentManager)
        Unit
            }

            2 -> {
        val vm = fragment.viewModel
        // viewModelScope ties the request to the view model's lifetime rather than to the fragment
        // view.
        vm.viewModelScope.launch {
            vm.activateContract()
        }
        Unit
            }

            3 -> {
        // A first-time setup (not renew, not edit) with no callback model, or with
        // activationStatus true, pops up to and including destination 2131363391 and opens the
        // MORE service.
        if (!fragment.isRenewFlow(fragment.args.vellarelCallbackModel) && !fragment.isEditOrRenew() && !fragment.args.isEdit
        ) {
            val callbackModel = fragment.args.vellarelCallbackModel
            if (callbackModel == null || callbackModel.activationStatus) {
                fragment.findNavController().popBackStack(2131363391, true)
                (fragment.activity as MainActivity).navigateToService(StaticService.MORE)
                return Unit
            }
        }
        // In every other flow, a payment screen in the back stack leads to the same exit, and
        // otherwise only one screen is popped.
        if (fragment.isPaymentInBackStack()) {
            fragment.findNavController().popBackStack(2131363391, true)
            (fragment.activity as MainActivity).navigateToService(StaticService.MORE)
        } else {
            fragment.findNavController().popBackStack()
        }
        Unit
            }

            4 -> {
        ContractDurationBSH().apply {
            fragment.viewModel.updateExpirySelection()
            onDurationSelected =
                ContractConfigActionLambda(2, fragment)
            fragment.viewModel.expiryDates.value?.let {
                list = it
            }
        }.showSafely(fragment.childFragmentManager)
        Unit
            }

            5 -> {
        val activationStatus = fragment.args.isFromActivation
        fragment.args.vellarelCallbackModel.toString()
        // The renew flow activates with the bank code and selected days, and the other flows
        // update the contract using savedBank Code.
        if (fragment.isRenewFlow(fragment.args.vellarelCallbackModel)) {
            val vm = fragment.viewModel
            val bankCode = vm.amountDisplay.value as String
            val selectedDays = vm.selectedDays.value.toInt()
            vm.viewModelScope.launch {
                vm.activateContract(bankCode, selectedDays)
            }
        } else {
            val vm = fragment.viewModel
            val id = fragment.savedBankCode
            vm.viewModelScope.launch {
                vm.updateContract(id)
            }
        }
        Unit
            }

            6 -> {
        // A fragment without arguments fails here at once rather than returning null.
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> fragment
        }
    }
}
