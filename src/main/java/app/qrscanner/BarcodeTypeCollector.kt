/*
 * Collects the flows that load barcode data and forwards each emitted value to the view model on
 * the main dispatcher. The type given at construction picks the target. 0 emits the state to the
 * payment state flow, and 1 turns it into a wallet balance event. Any other value records the
 * submit reference of a confirm response before handing the state on.
 */
package app.qrscanner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// type selects how an emitted ResponseState is handled on the main dispatcher
internal class BarcodeTypeCollector(val viewModel: QrScannerFragmentVM, val type: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {


                // Every branch casts to ResponseState, so any other emitted value throws
                // ClassCastException.
                value as ResponseState<*>
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) { responseStateEmitter(viewModel, value) }
            }
            1 -> {
                value as ResponseState<*>
                viewModel.logTag
                value.data.toString()
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) { walletBalanceEmitter(viewModel, value) }

            }
            else -> {

                value as ResponseState<*>

                (value.data as ConfirmQrResponseEntity?)?.submitReferenceId?.let {
                    viewModel.note = it
                }
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) { confirmQrResultEmitter(viewModel, value) }

            }
        }
    }
}
