/*
 * Pushes the given gift product response state into the view model's responseFlow so its
 * collectors receive it.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM

class ResponseStateEmitLambda(private val viewModel: PrivoToFragmentVM, private val state: ResponseState<List<GiftProductEntity>>) {
    suspend operator fun invoke() {
        state.toString()
        viewModel.responseFlow.emit(state)
    }
}
