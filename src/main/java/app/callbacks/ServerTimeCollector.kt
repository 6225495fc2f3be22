package app.callbacks

import android.content.Context
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import com.telnorio.ewano.core.domain.time.SplashTimeUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the splash server-time fetch: a successful answer's timestamp is saved as the first
 * known server time; loading and error states leave the saved time as it is.
 */
class ServerTimeCollector(
    private val splashTimeUseCase: SplashTimeUseCase,
    private val viewModel: SplashFragmentViewModel,
    private val context: Context,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val serverTime = ((value as? ResponseState.Success<*>)?.data as? ServerTimeEntity)?.ts
        if (!serverTime.isNullOrEmpty()) splashTimeUseCase.saveTimeForFirstTime(serverTime)
    }
}
