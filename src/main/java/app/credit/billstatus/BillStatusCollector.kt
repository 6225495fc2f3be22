/*
 * Collects the view model's state and updates the fragment for each state. Because collectLatest
 * is used, a new state cancels any handling of the previous one that is still running. On success
 * the loading indicator and the button spinner are stopped and the items are shown. On an error
 * that is not skipped, they are also stopped, the exception is shown and the retry layout is
 * enabled.
 */
package app.credit.billstatus

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.CreditBillStatusViewModel
import kotlinx.coroutines.flow.collectLatest
import java.util.Objects

suspend fun BillStatusCollector(fragment: CreditBillStatusFragment) = fragment.viewModel
    .state.collectLatest {
        when (it) {
            is ResponseState.Loading -> fragment.toggleLoading(true)
            is ResponseState.Success -> {

                fragment.toggleLoading(false)

                fragment.binding.button.setLoading(false)

                Objects.toString(it.data)

                // Every success hides the retry state and replaces the items, an empty list too.
                fragment.updateRetryState(false)
                fragment.adapter.setItems(it.data)
            }
            is ResponseState.Error -> {

                Objects.toString(it.localException)

                // When the exception's localCode equals the fragment's position, the error is
                // ignored completely, so the indicator and the spinner keep their current state.
                // For example, with position 3 and localCode 3, nothing on screen changes.
                val shouldSkip = it.localException?.localCode == fragment.position

                if (shouldSkip.not()) {
                    fragment.toggleLoading(false)
                    fragment.showLocalException(it.localException)
                    fragment.binding.button.setLoading(false)
                    fragment.updateRetryState(true)
                }
            }
        }
}
