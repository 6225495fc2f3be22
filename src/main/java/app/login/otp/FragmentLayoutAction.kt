/*
 * Runs one of two actions on the mobile-number login screen, chosen by kind. Kind 0 puts the
 * confirm button into loading and blocks focus and clicks on the layout. It then measures the
 * screen and asks the device use case for a device id inside the view model's scope. Each emitted
 * result goes to LoginResultCollector kind 0. Any other kind does nothing and returns the fragment
 * itself.
 */
package app.login.otp

import android.util.DisplayMetrics
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.remote.apiModel.device.DeviceInfoReq
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentLayoutAction(
    private val fragment: LoginEnterMobileNumberFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? {
        when (kind) {
            0 -> {
                fragment.binding.button.setLoading(true)
                fragment.binding.layout.isFocusable = false
                fragment.binding.layout.isClickable = false
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                // Screen width and height are read here, before launch and on the calling thread,
                // so the coroutine captures only two Ints and never touches the activity.
                // requireActivity throws if the fragment is detached.
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenWidth = displayMetrics.widthPixels
                val activity2 = fragment.requireActivity()
                val displayMetrics2 = DisplayMetrics()
                activity2.windowManager.defaultDisplay.getMetrics(displayMetrics2)
                val screenHeight = displayMetrics2.heightPixels
                // The coroutine belongs to viewModelScope, not to the fragment's view, so it keeps
                // running after the view is destroyed until the view model's scope is cancelled.
                viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchersWithSupervisorJob()) {
                    withContext(viewModel.dispatchers.mainDispatchers()) {
                        val deviceInfo = SendDeviceInfoReq(
                            DeviceInfoReq(
                                appVersion = "3.9.4",
                                screenWidth = screenWidth.toString(),
                                screenHeight = screenHeight.toString(),
                            ),
                        )
                        // Building the request and collecting both run on the main dispatcher.
                        // collect suspends until the response flow completes.
                        val response = viewModel.deviceUseCase.getDeviceId(deviceInfo, 30904)
                        response.collect(LoginResultCollector(viewModel, 0))
                    }
                }
                return Unit
            }
            else -> return fragment
        }
    }
}
