package app.passport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * کلاس شنودگر جهت کالکت وضعیت ها و اقدامات متناسب با آن
 * **/
class PassportStateCollector(private val fragment: PassportFragment) : FlowCollector<ResponseState<Any>> {

    override suspend fun emit(state: ResponseState<Any>) {

        //state in flow is a sealed class[ResponseState] which trigger three ways for ui based on the following variety
        when {
            //in case of success response
            state is ResponseState.Success -> {
                // Success touches the data and hides the loading indicator.
                state.data.toString()
                fragment.showLoading(false)
            }
            //in case of error response
            state is ResponseState.Error -> {

                state.localException.toString()
                // The error is shown before the loading indicator is hidden, so the user never
                // sees an idle screen with no message.
                fragment.showLocalException(state.localException)
                fragment.showLoading(false)
            }
            //in case of loading state
            state == ResponseState.Loading -> {
                fragment.showLoading(true)
            }
        }
    }
}
