/*
 * Watches one fragment input, chosen by kind, and pushes each edit into the view model. Kind 1
 * handles the expiry date through ExpireDateSetter on the view lifecycle scope. Kind 0 handles the
 * bank password, and any other kind handles the dynamic password. Only afterTextChanged does any
 * work.
 */
package app.balance

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.launch

internal class CardBalanceTextWatcher(
    private val kind: Int,
    private val fragment: CardBalanceFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            1 -> {
                if (editable == null) return
                val expireDate = editable.toString()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    ExpireDateSetter(fragment, expireDate)()
                }
            }
            0 -> {
                val amount = editable?.toString()
                // At five characters the bank password is complete, so focus leaves it. The card
                // is then reset if none is selected; otherwise focus moves to the dynamic
                // password.
                if ((amount?.length ?: 0) == 5) {
                    fragment.binding.bankPasswordLayout.inputLayout.clearFocus()
                    if (fragment.viewModel.selectedCard.value == null)
                        fragment.resetCard()
                    else
                        fragment.binding.dynamicPasswordLayout.inputLayout.requestFocus()
                }
                fragment.viewModel.apply {
                    val value = editable.toString()
                    // Values shorter than three characters are stored as empty, so "12" becomes
                    // "". passwordModified still receives the raw text.
                    this.amount = if (value.length < 3) "" else value
                    viewModelScope.launch {
                        passwordModified(value)
                    }
                }
            }
            else -> {
                if (editable == null) return
                val otp = editable.toString()
                fragment.viewModel.apply {
                    // Fewer than five characters stores an empty dynamic password, so "1234"
                    // becomes "". dynamicPasswordModified still gets the raw text.
                    dynamicPassword = if (otp.length >= 5) otp else ""
                    viewModelScope.launch {
                        dynamicPasswordModified(otp)
                    }
                }
            }
        }
    }
}
