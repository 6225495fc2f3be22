package app.credit.detail

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import kotlinx.coroutines.launch

/**
 * Maps a boolean result to an action, chosen by branch: 0 reacts to false, any other value reacts
 * to true.
 */
class DetailBooleanCallback(
    private val fragment: CreditDetailFragment,
    private val branch: Int,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (branch) {
            // Branch 0 cancels the credit on a false result; any other branch continues on a true result.
            0 -> if (!p1) {
                val viewModel = fragment.viewModel
                // The cancel request runs on the view model's IO dispatcher with a supervisor job.
                viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchersWithSupervisorJob()) {
                    viewModel.CancelCreditCoroutine()
                }
            }

            else -> if (p1) {
                // Only a true result confirms; false is ignored on this branch.
                fragment.onConfirmed()
            }
        }
    }
}
