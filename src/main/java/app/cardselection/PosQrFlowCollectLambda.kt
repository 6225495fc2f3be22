/*
 * Suspend block that collects the POS QR view model's events flow, handing each value to a
 * StateCollector built with the sheet and 5.
 */
package app.cardselection

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import kotlinx.coroutines.CoroutineScope

internal class PosQrFlowCollectLambda(private val sheet: PosQrBSH) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.events.collect(StateCollector(sheet, 5))
    }
}
