package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the gift request states on to the view model's flows: kind 0 the category list states
 * (stateFlow), kind 1 the product list states of one category (responseFlow).
 */
class ActionCallback(private val viewModel: PrivoToFragmentVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) StateEmitLambda(viewModel, value as ResponseState<List<GiftCategoryEntity>>)()
        else ResponseStateEmitLambda(viewModel, value as ResponseState<List<GiftProductEntity>>)()
    }
}
