/*
 * Suspend block that collects the sheet view model's isLoading flow into a
 * GeneralRequestOtpCollector built with case 1, suspending while the flow stays active.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSH
import kotlinx.coroutines.CoroutineScope

internal class OtpFlowCollectLambda(private val sheet: GeneralRequestOtpBSH) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.isLoading.collect(GeneralRequestOtpCollector(sheet, 1))
    }
}
