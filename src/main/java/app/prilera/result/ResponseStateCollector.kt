/*
 * Handles each ResponseState from the fragment's result flow by switching its loading indicator.
 * Loading turns it on, Success turns it off, and Error turns it off and shows the local exception.
 */
package app.prilera.result

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment
import kotlinx.coroutines.flow.FlowCollector

class ResponseStateCollector(val fragment: PrileRaExitResultFragment) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        // The else branch lets any other ResponseState subtype pass without touching the fragment.
        when(value) {
            is ResponseState.Success -> {
                value.data.toString()
                fragment.setLoading(false)
            }
            is ResponseState.Error -> {
                value.localException
                fragment.setLoading(false)
                fragment.showLocalException(value.localException)
            }
            ResponseState.Loading -> fragment.setLoading(true)
            else -> {}
        }
    }
}
