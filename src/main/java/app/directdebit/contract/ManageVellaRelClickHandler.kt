/*
 * Runs the user actions of the direct debit management screen, one per case index, so a single
 * class can serve as the no-argument callback for clicks, dialogs and bottom sheets. Each call
 * reads the fragment's navigation arguments and view model values at the moment it runs, not when
 * the handler is built. The delete dialog and the edit-or-delete sheet create further handlers for
 * cases 4 and 5. Those cases open the edit screen or launch deletion in the view model's scope.
 * Case 8 returns the fragment's arguments, and unknown indexes return the fragment itself.
 */
package app.directdebit.contract

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.EditOrDeleteBSH
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Actions of [ManageVellaRelFragment], selected by [caseIndex].
 */
class ManageVellaRelClickHandler(private val fragment: ManageVellaRelFragment, private val caseIndex: Int) : Function0<Any?> {

    // The delete dialog's confirm runs the deletion (case 5).
    private fun onDeleteConfirmed() = ManageVellaRelClickHandler(fragment, 5)()

    override operator fun invoke(): Any? = with(fragment) {
        when (caseIndex) {
            // Case 0 opens the info screen, and any exception from that navigation is caught so
            // the call simply returns Unit.
            0 -> { try { navigateTo(DirectDebitInfoFragment()) } catch (e: Exception) { }; Unit }
            // Case 1 leaves the screen in one of three ways, chosen by how the screen was entered.
            // From a deep link it goes to the main nav graph, and from a plain entry it pops back
            // to the more host. From payment it first posts an empty result and then navigates.
            // All three then select the MORE service on MainActivity.
            1 -> {
                if (navArgs.isFromDLink) {
                    findNavController().navigate(R.id.action_to_Nav_NavView, null, null, null)
                    (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
                } else {
                    if (!navArgs.isFromPayment) {
                        findNavController().popBackStack(R.id.more_host, false)
                        (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
                    } else {
                        // The result under this key is posted before navigating away from the
                        // screen.
                        setFragmentResult("vellarel_activation", bundleOf())
                        findNavController().navigate(R.id.action_to_Nav_NavView, null, null, null)
                        (requireActivity() as MainActivity).navigateToService(StaticService.MORE)
                    }
                }
                Unit
            }

            2 -> {
                // The callback gets a dismissed flag, and only a false flag runs the deletion
                // through case 5.
                DialogHelper.showConfirmDialog(WeakReference(requireContext()), "حذف پیمان", "آیا از حذف پیمان خود مطمئن هستید؟", getString(R.string.delete), getString(R.string.cancel), false, { dismissed -> if (!dismissed) onDeleteConfirmed() })
                Unit
            }
            3 -> {
                navArgs.directDebitModel.toString()
                // Case 3 opens the edit screen in renew mode (isEdit false, isRenew true), and a
                // null contract id becomes an empty string. The limits are cast to Number, so a
                // null limit throws here.
                navigateTo(
                    ActionToEditVellarel(viewModel.contractId.value ?: "", viewModel.bankCode.value, (viewModel.maxDailyAmount.value as Number).toLong(), (viewModel.expiryDuration.value as Number).toInt(), false, true))
                Unit
            }

            4 -> {
                // Case 4 is the edit-mode counterpart of case 3 and passes the contract id
                // unchanged.
                navigateTo(
                    ActionToEditVellarel(viewModel.contractId.value, viewModel.bankCode.value, (viewModel.maxDailyAmount.value as Number).toLong(), (viewModel.expiryDuration.value as Number).toInt(), true, false))
                Unit
            }
            // Case 5 copies viewModel and selectedId into locals before launching, so the
            // coroutine uses the values from the moment of the call.
            5 -> { val v = viewModel; val id = selectedId; v.viewModelScope.launch { ContractDeleteAction(v, id)() }; Unit }

            6 -> {
                // The sheet's edit and delete actions are new handlers for cases 4 and 5 on the
                // same fragment.
                val sheet = EditOrDeleteBSH()
                sheet.editAction = ManageVellaRelClickHandler(this, 4)
                sheet.deleteAction = ManageVellaRelClickHandler(this, 5)
                sheet.showSafely(childFragmentManager)
                Unit
            }
            7 -> {
                // Case 7 reads the switch's checked state at call time and passes it to
                // ContractStateSwitchLambda with a contract id. The id is selectedId when the
                // screen was entered from activation, otherwise the passed model's id or an empty
                // string. The !! throws if the activity has no such switch.
                if (navArgs.isFromActivation) { val v = viewModel; val id = selectedId; val isActive = requireActivity().findViewById<SwitchMaterial>(R.id.switchActivation)!!.isChecked; v.viewModelScope.launch { ContractStateSwitchLambda(isActive, v, id)() } }
                else { val v = viewModel; val id = navArgs.directDebitModel?.id ?: ""; val isActive = requireActivity().findViewById<SwitchMaterial>(R.id.switchActivation)!!.isChecked; v.viewModelScope.launch { ContractStateSwitchLambda(isActive, v, id)() } }
                Unit
            }
            // Case 8 throws IllegalStateException when the fragment has no arguments.
            8 -> arguments ?: throw IllegalStateException("Fragment ${this} has null arguments")
            else -> this
        }
    }
}
