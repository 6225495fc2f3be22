/*
 * Suspend block that reads the QR scanner core config from the shared config use case, from memory
 * or local storage, and emits it on the view model's event flow.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.PosQrBSHVm
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

internal class QrConfigEmitLambda(private val vm: PosQrBSHVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val qrScannerCoreConfig =
            vm.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.qrScanner.qrScannerCoreConfig
        // string form is computed but not used
        Objects.toString(qrScannerCoreConfig)
        vm.eventFlow.emit(qrScannerCoreConfig)
    }
}
