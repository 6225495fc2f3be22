/*
 * Handles firstResponseState values: Loading shows the loading indicator, and Error hides it
 * before showing its localException. Success leaves the indicator unchanged, so it stays visible
 * after Loading until an Error or another handler hides it.
 */
package app.mpg

import androidx.core.view.isVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgXResponseHandler(private val fragment: MpgFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val input = value
        if (input is ResponseState.Success<*>) {
            Objects.toString(input.data)
        } else if (input is ResponseState.Error<*>) {
            fragment.binding.loading.isVisible = false
            fragment.showLocalException(input.localException)
            input.localException
        } else if (input == ResponseState.Loading) {
            fragment.binding.loading.isVisible = true
        }
    }
}
