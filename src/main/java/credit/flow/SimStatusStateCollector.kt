/*
 * Re-emits Loading unchanged, Error with a non-null exception, and Success as a CreditSimStatus
 * value; any other state kind emits nothing.
 */
package credit.flow

import com.telnorio.ewano.App
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.CreditSimStatus
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CreditSimStatusEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the raw SIM status response into a [CreditSimStatus] state; an unknown status
 * is reported downstream as an error.
 */
class SimStatusStateCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        // A null or non-ResponseState item throws here, outside the try, so the failure reaches
        // the collecting flow.
        val state = item as ResponseState<*>
        handleState(state)
    }

    suspend fun handleState(state: ResponseState<*>) {
        if (state is ResponseState.Loading)
            downstream.emit(state)
        else if (state is ResponseState.Error<*>) {
            // A missing exception becomes a default LocalException, so downstream always receives
            // one.
            val localException: LocalException = state.localException ?: LocalException()
            downstream.emit(ResponseState.Error<Any?>(localException))
        } else if (state is ResponseState.Success<*>)
            try {
                val creditSimStatus: CreditSimStatusEntity? =
                    state.data as CreditSimStatusEntity?
                val status = CreditSimStatus.valueOf(creditSimStatus?.status ?: "")
                downstream.emit(ResponseState.Success<Any?>(status))
                return
            } catch (e: Exception) {
                e.printStackTrace()
                downstream.emit(
                    ResponseState.Error<Any?>(
                        LocalException(
                            errorMessage = App.getmInstance().getString(R.string.something_wrong_in_response)
                        )
                    )
                )
            }
    }
}
