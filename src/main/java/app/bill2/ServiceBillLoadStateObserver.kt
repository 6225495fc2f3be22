/*
 * Reacts to each paging load-state change of the fragment's billAdapter. It toggles the loading
 * indicator and shows the no-failures text when a finished refresh leaves no rows. It then keeps
 * the first error it finds in sharedPrefs, where the next emission's loading check reads it. With
 * no error it sets the item listener to LOADING and stops; with an error it sets RETRY, shows the
 * error's message and swaps the animation for the status text.
 */
package app.bill2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.transaction.adapter.LoadingState
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ServiceBillLoadStateObserver(
    private val fragment: ServiceBillFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.billAdapter.loadStateFlow.collect(object :
            FlowCollector<CombinedLoadStates> {
            override suspend fun emit(value: CombinedLoadStates) {
                value.toString()

                val isError = value.refresh is LoadState.NotLoading

                val count: Int = fragment. billAdapter.itemCount

                // Loading shows only while earlier pages can still load and no error from an
                // earlier emission is held in sharedPrefs.
                val b = !value.prepend.endOfPaginationReached && fragment.sharedPrefs == null
                fragment.setLoading(b)

                // Waits 20 ms before the item count is read again, so isEmpty and itemCount below
                // use the adapter's count after that pause.
                delay(20)

                // For example, refresh NotLoading with 0 items shows the status text; 5 items
                // hides loading; 0 items while refresh is still Loading keeps loading shown.
                val isEmpty = (value.refresh is LoadState.NotLoading && fragment.billAdapter.itemCount == 0)
                val itemCount = fragment. billAdapter.itemCount


                fragment.binding.let {

                    it. statusMessage.text = fragment.getString(com.telnorio.ewano.R.string.no_failures_msg)

                    if (isEmpty) {
                        it. loadingAnimation.makeInvisible()
                        it. statusMessage.makeVisible()
                    }
                    else if (itemCount > 0) {
                        fragment.setLoading(false)
                    }
                    else {
                        fragment.setLoading(true)
                    }
                }

                // first error found in append, then prepend, then refresh
                val errorState = value.append as? LoadState.Error
                    ?: value.prepend as? LoadState.Error
                    ?: value.refresh as? LoadState.Error


                // A stored error makes the next emission's check (b) false; a null here clears it,
                // so loading can show again.
                fragment.sharedPrefs = errorState

                val error: LoadState.Error?  = errorState
                if (error == null) {
                    fragment.billItemListener.setStatus(LoadingState.LOADING)
                    return
                } else {
                    fragment.billItemListener.setStatus(LoadingState.RETRY)
                }

                error. error.toString()

                // The message comes from the LocalException, with the generic data-load string
                // used when its errorMessage is null.
                val error2 = error. error as LocalException
                val message = error2.errorMessage ?: fragment.getString(com.telnorio.ewano.R.string.error_in_get_data)

                fragment.showMessage(message)

                delay(20)

                fragment.binding.let {
                    it. loadingAnimation.makeInvisible()
                    it. statusMessage.makeVisible()
                    it.statusMessage.text = fragment.getString(com.telnorio.ewano.R.string.no_failures_msg)
                }
            }

        })
    }
}
