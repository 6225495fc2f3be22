/*
 * Requests a third-party token with a fixed client ID and group, and passes each emitted state to
 * a StateCollector.
 */
package profile

import app.cardselection.StateCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM

suspend fun ThirdPartyTokenCollector(viewModel: ProfileFragmentVM) {
    val params = ThirdPartyGenerationTokenRequest(
        "YOUR_CLIENT_ID",
        "exampleGroup"
    )
    // collect suspends until the token flow completes.
    viewModel.thirdPartyUseCase.generateToken(params).collect(StateCollector(viewModel, 13))
}
