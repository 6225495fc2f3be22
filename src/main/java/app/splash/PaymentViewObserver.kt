package app.splash

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a remote result on to the splash view model's flows: kind 1 the hashed config (null when
 * the load failed, loading is skipped), any other kind the profile state.
 */
class PaymentViewObserver(private val viewModel: SplashFragmentViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> viewModel.initEvents.emit(value as HashedConfigEntity?)
            else -> viewModel.profileEvents.emit(value as ResponseState<*>)
        }
    }
}
