/*
 * Routes a compound button's checked change to one of several screens, chosen by the integer kind
 * given at construction. Each branch casts target to the type its kind expects, so a mismatched
 * pair throws ClassCastException on the first toggle. Kinds 0 and 1 act only on pressed buttons.
 * The other kinds react to every change, and kinds above 9 call target as a function of the new
 * state.
 */
package app.violation

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.balance.EnabledFlagSetter
import app.cardtransfer.SetLoadingStateLambda
import app.car.violation.PaymentStatusDispatcher
import app.helpers.setViewEnabled
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

/**
 * Checked-change listener shared by several screens; [kind] selects the behaviour and
 * [target] is the fragment, chip or callback it acts on.
 */
class CheckedChangeListener(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
           /**
            * Only the Function1 type is checked by the last branch's cast, so a function with
            * other parameter types fails when invoked, not here.
            */
           @Suppress("UNCHECKED_CAST")
           override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) { when(kind) {
            // Requiring isPressed means a setChecked call from code runs this listener without
            // changing any item, so only a user toggle selects or clears all.
            0 -> { val f = target as DraviRexPLPFragment; if (buttonView.isPressed) {
                    f.viewModel.violationDetails.forEach { it.isChecked = isChecked }
                    f.viewModel.fetchViolations()
                    f.adapter.notifyDataSetChanged()
               }
            }
            // Only the item list that matches the screen's violationStatus is toggled. For any
            // other status no items change, but the dispatcher is still launched and the adapter
            // still refreshed.
            1 -> { val f = target as LastInquiryViolationDetailsFragment; if (buttonView.isPressed) {
                    val vm = f.viewModel; val state = f.violationStatus; state.toString()
                    when (state) { ViolationPaymentStatus.COMPLETED -> vm.completedItems.forEach { it.isChecked = isChecked }
                        ViolationPaymentStatus.FAILED -> vm.failedItems.forEach { it.isChecked = isChecked }
                        ViolationPaymentStatus.SUBMITTED -> vm.submittedItems.forEach { it.isChecked = isChecked }
                        else -> Unit
                    };  vm.viewModelScope.launch { PaymentStatusDispatcher(state, vm).dispatch() }
                    // This refresh runs right away and does not wait for the dispatcher coroutine
                    // launched above.
                    f.adapter.notifyDataSetChanged()
               }
            }
            // Checking enables the submit button and switches the terms text to one colour
            // resource; unchecking does the reverse.
            2 -> { val f = target as LorbeRelAndContractFragment
                    if (isChecked) {
                        f.binding.submitButton.setLbIsEnable(true)
                        f.binding.acceptTermsText.setTextColor(ContextCompat.getColor(f.requireContext(), 2131099803))
                    } else { f.binding.acceptTermsText.setTextColor(ContextCompat.getColor(f.requireContext(), 2131099810))
                        f.binding.submitButton.setLbIsEnable(false)
                    }
            }
            3 -> (target as LoginEnterMobileNumberFragment).viewModel.termsAccepted.value = isChecked
            4 -> { val f = target as CardTransferFragment; val vm = f.viewModel
                    // The flag is set synchronously, before the launched block that gets the same
                    // value runs.
                    vm.isFirstLoad = isChecked
                    vm.viewModelScope.launch(block = SetLoadingStateLambda(vm, isChecked))
            }
            // The biometric status is saved only when passwordStatus is true, and the saved value
            // is the isLoading value just written, which equals isChecked.
            5 -> { val f = target as PasswordSettingFragment; f.viewModel.isLoading.value = isChecked
                    if (f.viewModel.savePasswordUseCase.passwordStatus)
                    { f.viewModel.savePasswordUseCase.saveBiometricStatus(f.viewModel.isLoading.value) }
            }
            6 -> { val f = target as Chip
                    f.onCheckedChangeListenerInternal?.onCheckedChanged(f, isChecked)
                    f.onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }
            // Runs in the view lifecycle scope, so it is cancelled with the view.
            7 -> { val f = target as CardBalanceFragment; f.viewLifecycleOwner.lifecycleScope.launch { EnabledFlagSetter(f, isChecked)() } }
            // Kinds 8 and 9 follow one pattern: store the state in the view model, then enable or
            // disable the text field and its layout together.
            8 -> { val f = target as OperatorBillPDPFragment
                    f.viewModel.isEnabled = isChecked
                    f.binding.textInput.textInput.setViewEnabled(isChecked)
                    f.binding.textInput.inputLayout.setViewEnabled(isChecked)
            }
            9 -> { val f = target as ServiceBillPDPFragment
                    f.viewModel.isReady = isChecked
                    f.binding.billTitleInput.textInput.setViewEnabled(isChecked)
                    f.binding.billTitleInput.inputLayout.setViewEnabled(isChecked)
            }
            else -> (target as Function1<Boolean, Unit>).invoke(isChecked)
        }
    }
}

// Chip keeps both listeners private and has no getter; kind 6 is not created by the app (the library's own dispatch).
private val Chip.onCheckedChangeListenerInternal: com.google.android.material.internal.MaterialCheckable.OnCheckedChangeListener<Chip>? get() = null
private val Chip.onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? get() = null
