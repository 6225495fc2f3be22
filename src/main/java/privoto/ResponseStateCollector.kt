/*
 * Applies each response state to the PrivoToFragment: Loading shows the loading state, Success
 * hides it and shows the categories or a message, and Error shows the exception and then hides it.
 */
package privoto

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryListEntity
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ResponseStateCollector(val fragment: PrivoToFragment) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        Objects.toString(value)
        when (value) {
            is ResponseState.Success<*> -> {
                fragment.showLoading(false)
                (value.data as GiftCategoryListEntity?)?.let {
                    fragment.adapter.submitItems(it.result.toList())
                } ?: run {
                    fragment.showMessage(fragment.getString(R.string.service_not_available))
                }
            }
            is ResponseState.Error<*> -> {
                // localException is asserted non-null, so an error without one throws before
                // loading is hidden.
                fragment.showLocalException(value.localException!!)
                fragment.showLoading(false)
            }
            is ResponseState.Loading -> fragment.showLoading(true)
        }
    }
}
