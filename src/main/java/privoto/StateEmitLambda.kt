/*
 * Pushes the given gift category response state into the view model's stateFlow; products go
 * through responseFlow in ResponseStateEmitLambda instead.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM

class StateEmitLambda(private val viewModel: PrivoToFragmentVM, private val responseState: ResponseState<List<GiftCategoryEntity>>) {
    suspend operator fun invoke() {
        viewModel.stateFlow.emit(responseState)
    }
}
