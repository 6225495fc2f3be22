/*
 * Routes several of MpgFragment's callbacks through one class. The index given at construction
 * picks a branch of invoke, and every interface method funnels into invoke(p1). The branches
 * handle the back press, a boolean event that resets the OTP button and launches
 * clearCacheCoroutine, a typed card number, a request-type reset, and a card picked from the saved
 * list. Each branch casts p1 to the type its caller delivers and then writes directly to the
 * fragment's view model and binding.
 */
package app.mpg

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener

class MpgEventFunction(private val fragment: MpgFragment, private val index: Int) : (Any?) -> Unit, () -> Unit,
    Observer<Any?>, OnSuccessListener<Any?> {

    /** The screen hands this one object to a LiveData, a task, the back press and the card sheet. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun onSuccess(result: Any?) = invoke(result)

    /**
     * Passing null suits only branch 0 and the default branch, whose casts accept null. The other
     * branches cast to non-null types and would throw.
     */
    override fun invoke() = invoke(null)

    /**
     * The cast at the top of each branch is the only check that the right kind of value arrived. A
     * mismatched index and value therefore throws ClassCastException.
     */
    override fun invoke(p1: Any?): Unit = when (index) {
        0 -> {
            p1 as androidx.activity.OnBackPressedCallback?
            fragment.handleEvent()
            Unit
        }

        1 -> {
            val event = p1 as Boolean
            // False does nothing. True puts the button back in Normal style, sets its timer value
            // back to 120 and clears the cache for one card number.
            if (event) {
                // Resets the button and drops the stored countdown of the current card number.
                val mpgFragmentVM = fragment
                mpgFragmentVM.viewModel.isOtpTimerRunning = false
                mpgFragmentVM.binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Normal)
                val loadingButton2 = mpgFragmentVM.binding.btnMpgEmitOtp
                loadingButton2.setLbTimerValue(120)

                val p3 = mpgFragmentVM.viewModel
                val value = mpgFragmentVM.viewModel.selectedCard.value as BankCardEntity?
                val p4 = value?.cardNumber ?: mpgFragmentVM.viewModel.cardNumber.value as String
                p3.viewModelScope.launch { clearCacheCoroutine(p3, p4) }
            }
            Unit
        }

        2 -> {
            val string = p1 as String
            val mpgFragment = fragment

            // A full card number containing '*' is a masked saved card.
            if (string.length == 16) {
                if (string.contains('*')) {
                    mpgFragment.viewModel.cardNumber.value = ""
                    MpgFragment.onCardNumberChanged(mpgFragment, string)
                    mpgFragment.binding.swSaveCard.setEnabled(false)
                } else {
                    mpgFragment.binding.swSaveCard.setEnabled(true)
                }
            } else {
                mpgFragment.binding.swSaveCard.setEnabled(true)
            }
            if (string.length == 16) {
                if (!string.contains("*")) {
                    val viewModel2 = mpgFragment.viewModel
                    viewModel2.selectedCard.value = null
                    val viewModel3 = mpgFragment.viewModel
                    viewModel3.cardNumber.value = string
                    MpgFragment.onCardNumberChanged(mpgFragment, string)
                }
            }
            // Only a 16-character value moves on. The screen scrolls to the CVV field, focuses its
            // input and launches the origin-card collection.
            if (string.length == 16) {
                val scrollView = mpgFragment.binding.scrollView
                scrollView.smoothScrollTo(0, mpgFragment.binding.etCvv.getY().toInt())
                val v = mpgFragment.binding.etCvv.textInput
                v.requestFocus()
                mpgFragment.lifecycleScope.g(CardTransferCollector(mpgFragment, null))
            }
            Unit
        }

        3 -> {
            p1 as Boolean
            fragment.viewModel.setRequestType(MpgRequestType.NORMAL)
            Unit
        }

        4 -> {
            val event = p1 as BankCardEntity
            val fragHolder = fragment

            fragHolder.viewModel.selectedCard.value = event
            fragHolder.viewModel.cardNumber.value = ""

            // Dashes are stripped before the number is shown, so "1234-5678-1234-5678" appears as
            // "1234567812345678".
            val str = event.cardNumber.replace("-", "")
            fragHolder.binding.bankCardInput.textInput.setText(str)

            val expireDate = event.expireDate
            val isValid = expireDate.isNotEmpty() && expireDate.length == 5 &&
                expireDate.contains('/')

            if (isValid) {
                // For example, "12/34" passes the check, so "12" goes to the year field and "34"
                // to the month field.
                val year = expireDate.take(2)
                val month = expireDate.takeLast(2)

                if (year.isNotEmpty()) {
                    fragHolder.binding.tvCardExpireDateYear.textInput.setText(year)
                }
                if (month.isNotEmpty()) {
                    fragHolder.binding.tvCardExpireDateMonth.textInput.setText(month)
                }
            }

            val value = fragHolder.viewModel.selectedCard.value as BankCardEntity?
            MpgFragment.onCardNumberChanged(fragHolder, value?.cardNumber ?: "")
            Unit
        }

        else -> {
            p1 as Void?
            val tag = fragment.logTag
            Unit
        }
    }
}

/**
 * The card-number step: with a full card number typed, the screen collects its origin cards again
 * (OriginBankCardsLoader, as on the screen's start), launched in the fragment's scope.
 */
private typealias CardTransferCollector = OriginBankCardsLoader
/**
 * Launches the block in this scope and passes it the new coroutine's own scope.
 */
private fun androidx.lifecycle.LifecycleCoroutineScope.g(block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = launch { block(this) }
