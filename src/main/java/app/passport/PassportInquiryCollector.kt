package app.passport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import kotlinx.coroutines.flow.FlowCollector

class PassportInquiryCollector(private val fragment: PassportFragment): FlowCollector<ResponseState<Any>> {
    override suspend fun emit(state: ResponseState<Any>) {

        //state in flow is a sealed class[ResponseState] which trigger three ways for ui based on the following variety
        when {
            //in case of success response
            state is ResponseState.Success -> {
                state.data.toString()
                // Loading is hidden before the report screen is navigated to.
                fragment.showLoading(false)

                // A null payload is passed on as is, and the report screen gets a null inquiry.
                val gigInquiryEntity: PassportInquiryEntity? =
                    (state.data as PassportInquiryEntity?).apply { this.toString() }
                fragment.navigateTo(
                    PassportFragmentDirections
                        .actionPassportToReport(gigInquiryEntity)
                )

            }
            //in case of error response
            state is ResponseState.Error -> {

                // An error shows the exception and hides the loading indicator.
                state.localException.toString()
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
