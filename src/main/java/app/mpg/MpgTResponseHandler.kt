/*
 * Maps each thirdResponseState value onto the loading indicator: Loading shows it, while Success
 * and Error hide it. Error also passes its localException to showLocalException before hiding the
 * indicator.
 */
package app.mpg

import androidx.core.view.isVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgTResponseHandler(private val fragment: MpgFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val input = value
        // Success hides the loading indicator.
        if (input is ResponseState.Success<*>) {
            Objects.toString(input.data)
            fragment.binding.loading.isVisible = false
        } else if (input is ResponseState.Error<*>) {
            input.localException
            fragment.showLocalException(input.localException)
            fragment.binding.loading.isVisible = false
        } else if (input == ResponseState.Loading) {
            fragment.binding.loading.isVisible = true
        }
    }
}
