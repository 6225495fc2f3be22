/*
 * Applies an edited expiry date. It stores the date as the view model's pin and launches
 * updateExpireDate without waiting for it. It also marks a first load and copies a non-empty date
 * onto the selected card.
 */
package app.balance

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import kotlinx.coroutines.launch

internal class ExpireDateSetter(
    private val fragment: CardBalanceFragment,
    private val expireDate: String
) {
    suspend operator fun invoke() {
        val f = fragment
        f.viewModel.pin = expireDate
        f.viewModel.viewModelScope.launch {
            f.viewModel.updateExpireDate(expireDate)
        }
        f.viewModel.isFirstLoad = true
        if (expireDate.isNotEmpty())
            f.viewModel.selectedCard.value?.expireDate = expireDate

        // The save checkbox stays checked either way. It is editable only when the date differs
        // from savedExpireDate.
        if (expireDate != f.savedExpireDate) {
            f.binding.saveCheckBox.apply {
                isChecked = true
                isEnabled = true
                isClickable = true
            }
        } else {
            f.binding.saveCheckBox.apply {
                isChecked = true
                isEnabled = false
                isClickable = false
            }
        }
    }
}
