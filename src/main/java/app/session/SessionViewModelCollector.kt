/*
 * Routes each state from a session use-case flow to one of three view model flows picked by kind:
 * 0 goes to the event flow, 1 to the error flow, and any other value to the results flow. Every
 * emission first switches onto the main dispatcher, and emit suspends until the view model flow
 * accepts it.
 */
package app.session

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.setting.SessionFragmentVM
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Forwards each result to the view model flow selected by kind, on the main dispatcher.
class SessionViewModelCollector(
    private val viewModel: SessionFragmentVM,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        // Items must be non-null ResponseState values; anything else makes this cast throw, and
        // the exception propagates out of collect.
        val value = item as ResponseState<*>
        when (this.kind) {
            0 -> {
                withContext(this.viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel._event.emit(value)
                }
                val className = this.viewModel.className
                value.data.toString()
            }
            1 -> {
                val className2 = this.viewModel.className
                value.toString()
                withContext(this.viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel._error.emit(value)
                }
            }
            else -> {
                withContext(this.viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel._results.emit(value)
                }
                val test = this.viewModel
                Gson().toJson(value.data)
            }
        }
    }
}
