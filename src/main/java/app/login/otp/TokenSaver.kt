/*
 * Activates the stored session with a request holding the device info id and the given code, and
 * passes each emitted result to a VellaRelFlowCollector of kind 0.
 */
package app.login.otp

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun TokenSaver(viewModel: LoginOtpFragmentViewModel, code: String) {
    viewModel.sessionUseCase
        .activateSession(
            viewModel.sessionUseCase.getSessionId(),
            ActiveSessionReq(
                viewModel.deviceUseCase.getDeviceInfoId(),
                code
            )
        ).collect(VellaRelFlowCollector(viewModel, 0))
}
