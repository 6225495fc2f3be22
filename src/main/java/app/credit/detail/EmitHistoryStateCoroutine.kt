/*
 * Suspending helper that emits any ResponseState, payload type unchecked, into the view model's
 * mutableHistoryFlow.
 */
package app.credit.detail

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragmentViewModel

suspend fun CreditDetailFragmentViewModel.EmitHistoryStateCoroutine(responseState: ResponseState<*>) {
    mutableHistoryFlow.emit(responseState)
}
