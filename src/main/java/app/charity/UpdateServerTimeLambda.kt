/*
 * Converts a server-time response into a value on the view model's currentDate flow. Success emits
 * the server time, error emits an empty string, and loading emits nothing.
 */
package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

class UpdateServerTimeLambda(
    private val state: ResponseState<*>,
    private val viewModel: CharityFragmentVM
) {
    suspend fun run() {
        // The value starts empty, so the error branch emits an empty string.
        var time = ""
        val dateUtil = viewModel.currentDate
        when (state) {
            is ResponseState.Success<*> -> {
                state.data.toString()
                val result = state.data as AllTimeEntity?
                time = result?.serverTime ?: ""
                dateUtil.emit(time)
            }
            is ResponseState.Error<*> -> {
                state.localException.toString()
                dateUtil.emit(time)
            }
            is ResponseState.Loading -> {}
        }
    }
}
