/*
 * Sends the identify request through the view model's use case and suspends while a StateCollector
 * with action 11 receives each emitted value.
 */
package app.prilera.activation

import app.cardselection.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel

suspend fun identifyUserCoroutine(viewModel: AuthorizeViewModel, bodyIdentify: IdentifyRequestBody) =
    viewModel.prileRaUseCase.identifyUser(bodyIdentify).collect(StateCollector(viewModel, 11))
