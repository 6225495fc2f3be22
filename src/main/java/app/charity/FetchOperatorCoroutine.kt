package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the charity PDP fetches; kind 0 is the step amounts, 1 the category, 2 participation.
 */
class FetchOperatorCoroutine(private val vm: CharityPDPFragmentVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The step amounts come as the config model itself (the config mapping emits it bare).
        if (kind == 0 && value is CharityConfigModel) return emitCharityPdpConfig(vm, value)
        val state = value as ResponseState<*>
        when (kind) {
            0 -> {
                val data = state.data
                if (state is ResponseState.Success<*> && data is CharityConfigModel) {
                    emitCharityPdpConfig(vm, data)
                } else {
                    ResponseStateEmitter(vm, state)
                }
            }
            1 -> ResponseStateEmitter(vm, state)
            else -> ResponseStateSender(vm, state)
        }
    }
}
