/*
 * Reacts to freeway inquiry response states on the toll fragment. Loading turns the indicator on.
 * An error turns it off and shows the exception. Success opens the freeway details screen with the
 * result and the view model's current plate.
 */
package app.evrinex

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.FreewayInquiryEntity
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class FreewayInquiryCollector(private val fragment: EvriNexFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (state) {
            is ResponseState.Success<*> -> {
                Objects.toString(state.data)
                val plate = fragment.viewModel.plateItem
                // The success payload must be a FreewayInquiryEntity, or this cast fails.
                val entity = state.data as FreewayInquiryEntity
                fragment.navigateTo(
                    ToFreewayDetailsAction(null, entity, plate)
                )
            }
            is ResponseState.Error<*> -> {
                Objects.toString(state.localException)
                fragment.setLoading(false)
                fragment.showLocalException(state.localException)
            }
            ResponseState.Loading -> fragment.setLoading(true)
        }
    }
}
