/*
 * Turns each paging CombinedLoadStates into fragment UI: the loading indicator, the empty-list
 * message, the footer adapter's status and an error message. Each emission first sets loading from
 * the prepend state, waits 20 ms, then reconciles against the shared view model's loaded item
 * count. It then stores the first error found on the fragment's navigationHelper, which the next
 * emission's loading check reads.
 */
package app.bill

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import footer.FooterLoaderAdapter
import app.helpers.makeInvisible
import app.helpers.makeVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OperatorBillLoadStateCollector(
    private val fragment: OperatorBillFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(loadStates: CombinedLoadStates) {
        handleLoadStates(loadStates)
    }

    private suspend fun handleLoadStates(loadStates: CombinedLoadStates) {
        loadStates.toString()
        val isRefreshSuccess = loadStates.refresh is LoadState.NotLoading
        fragment.sharedViewModel.loadedCount()
        // Loading shows only while prepend can still load and no error was kept from the previous
        // emission.
        if (!loadStates.prepend.endOfPaginationReached && fragment.navigationHelper == null) {
            fragment.updateLoadingState(true)
        } else {
            fragment.updateLoadingState(false)
        }
        // The item count used below is read after this 20 ms pause.
        delay(20L)
        val isEmptySuccess = isRefreshSuccess && fragment.sharedViewModel.loadedCount() == 0
        val loadedCount = fragment.sharedViewModel.loadedCount()
        fragment.binding.statusMessage.text = fragment.getString(R.string.bill_warn_empty_list)
        // Example: refresh NotLoading with 0 items shows the empty message; 3 items hides loading;
        // refresh still Loading with 0 items keeps loading shown.
        if (isEmptySuccess) {
            fragment.binding.loadingAnimation.makeInvisible()
            fragment.binding.statusMessage.makeVisible()
        } else if (loadedCount > 0) {
            fragment.updateLoadingState(false)
        } else {
            fragment.updateLoadingState(true)
        }
        // The append error wins over prepend, prepend over refresh
        val error = when {
            loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
            loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
            loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
            else -> null
        }
        // Stored even when null, so an emission without errors clears it and re-enables the
        // prepend loading check.
        fragment.navigationHelper = error
        val adapter = fragment.adapter.value
        if (error == null) {
            adapter.setStatus(FooterLoaderAdapter.LoadingState.LOADING)
            return
        }
        val throwable = error.error
        throwable.toString()
        adapter.setStatus(FooterLoaderAdapter.LoadingState.RETRY)
        // Assumes every paging error is a LocalException; a null errorMessage falls back to the
        // unknown-error string.
        val message = (throwable as LocalException).errorMessage ?: fragment.getString(R.string.error_unknown)
        fragment.showMessage(message)
        delay(20L)
        fragment.binding.loadingAnimation.makeInvisible()
        fragment.binding.statusMessage.makeVisible()
        fragment.binding.statusMessage.text = fragment.getString(R.string.bill_warn_empty_list)
    }
}
