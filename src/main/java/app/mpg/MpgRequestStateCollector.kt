/*
 * Reflects request states on the pay button. Loading turns its spinner on. Error turns the spinner
 * off and shows the exception through the fragment. Success changes nothing visible.
 */
package app.mpg

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgRequestStateCollector(fragment: MpgFragment) : FlowCollector<Any?> {
    val lf0 = fragment

    override suspend fun emit(value: Any?) {
        // Any value that is not a ResponseState throws a ClassCastException here.
        val responseState = value as ResponseState<*>
        if (responseState is ResponseState.Success) {
            Objects.toString(responseState.data)
        } else if (responseState is ResponseState.Error) {
            val iv = lf0.binding.btnMpgPay
            iv.setLoading(false)
            lf0.showLocalException(responseState.localException)
            responseState.localException
        } else if (responseState == ResponseState.Loading) {
            val iv2 = lf0.binding.btnMpgPay
            iv2.setLoading(true)
        }
    }
}
