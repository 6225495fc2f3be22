package app.passport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import kotlinx.coroutines.flow.FlowCollector

class PassportInquiryErrorCollector(private val fragment: PassportFragment): FlowCollector<ResponseState<Any>> {
    override suspend fun emit(state: ResponseState<Any>) {

        //state in flow is a sealed class[ResponseState] which trigger three ways for ui based on the following variety
        when {
            //in case of success response
            state is ResponseState.Success -> {
                state.data.toString()
                fragment.showLoading(false)

                val inquiryEntity: PassportInquiryEntity? =
                    (state.data as PassportInquiryEntity?).apply { this.toString() }
                fragment.navigateTo(
                    PassportFragmentDirections
                        .actionPassportToReport(inquiryEntity)
                )
            }
            //in case of error response
            state is ResponseState.Error -> {

                state.localException.toString()
                // Unlike the inquiry collector, an error still opens the report screen, with a
                // null inquiry.
                fragment.navigateTo(
                    PassportFragmentDirections
                        .actionPassportToReport(inquiry = null)
                )
                // Loading is hidden after navigation is requested.
                fragment.showLoading(false)
            }
            //in case of loading state
            state == ResponseState.Loading -> {
                fragment.showLoading(true)
            }
        }
    }
}
