package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the charity list fetch of the charity screen; kind 0 refills the view model's list.
 */
class CharityListCollector(private val viewModel: CharityFragmentVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> CharityStateUpdateLambda(value as ResponseState<*>, viewModel).run()
        }
    }
}
