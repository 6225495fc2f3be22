/*
 * Handles secondResponseState values: Loading shows the loading indicator, and Error shows its
 * localException and then hides the indicator. Success does not touch the indicator, so after
 * Loading it stays visible until an Error or another handler hides it.
 */
package app.mpg

import androidx.core.view.isVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgVResponseHandler(private val fragment: MpgFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val input = value
        if (input is ResponseState.Success<*>) {
            Objects.toString(input.data)
        } else if (input is ResponseState.Error<*>) {
            fragment.showLocalException(input.localException)
            fragment.binding.loading.isVisible = false
            input.localException
        } else if (input == ResponseState.Loading) {
            fragment.binding.loading.isVisible = true
        }
    }
}
