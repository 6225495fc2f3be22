/*
 * Builds a device-info request from the given screen size and sends it through a device use case
 * resolved from the Hilt entry point. Each result is written to the log by the Logger collector.
 */
package app.splash

import android.content.Context
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.core.data.source.remote.apiModel.device.DeviceInfoReq
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun launchDeviceInfoLambda(
    context: Context,
    viewModel: SplashFragmentViewModel,
    screenWidth: Int,
    screenHeight: Int
) {
    // Resolving the use case, building the request and collecting all run on the view model's main
    // dispatcher, and the function resumes only after collection ends.
    withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
        val deviceUseCase: DeviceUseCase =
            EntryPointAccessors.fromApplication(context, AppComponent::class.java).deviceUseCase
        viewModel.logTag
        // Width and height are sent as decimal strings, so a width of 1080 becomes "1080".
        val request = SendDeviceInfoReq(
            DeviceInfoReq(
                appVersion = "3.9.4",
                screenWidth = screenWidth.toString(),
                screenHeight = screenHeight.toString()
            )
        )
        deviceUseCase.getDeviceId(request, 30904, false).collect(
            Logger(viewModel, context)
        )
    }
}

/** Writes each device-info result under the view model's log tag. */
private class Logger(private val viewModel: SplashFragmentViewModel, private val context: Context) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With the %s format, a null value is logged as the text "null" and does not fail.
        Timber.tag(viewModel.logTag).d("device info: %s", value)
    }
}
