/*
 * Submits the MPG body through the view model's use case and feeds each emitted state to a
 * StateCollector given the view model and body.
 */
package app.mpg

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** Launches the MPG submit collection. */
class MpgSubmitter(
    private val viewModel: MpgViewModel,
    private val submitBody: MpgSubmitRequestBody,
) {

    suspend fun submit() {
        viewModel.mpgUseCase.submit(submitBody).collect(StateCollector(17, viewModel, submitBody))
    }
}
