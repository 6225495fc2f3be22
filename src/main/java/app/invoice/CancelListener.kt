/*
 * Re-emits the given response state on the view model's side-effect flow, and may suspend while
 * emitting.
 */
package app.invoice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel

internal suspend fun InvoiceViewModel.cancelListener(it: ResponseState<*>) {
    sideEffectsFlow.emit(it)
}
