/*
 * Turns each wallet balance response into a title on the reload channel: success emits the
 * matching balance's title, error emits an empty string, and loading emits nothing.
 */
package app.shop.list

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

// Emits the title of the balance whose id matches balanceId, or "" if there is none
internal class WalletTitleCollector(private val viewModel: ShopListViewModel, private val balanceId: String) :
    FlowCollector<ResponseState<WalletBalanceEntity>> {
    override suspend fun emit(value: ResponseState<WalletBalanceEntity>) {
        when (value) {
            is ResponseState.Success -> {
                Objects.toString(value.data)
                val balances = value.data?.balances
                var bestOption: WalletBalancesEntity? = null
                // This is a linear search on each element's balanceId field, not its id. The first
                // match is kept and later elements are never examined.
                bestOption = if (balances != null) {
                    val iterator = balances.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only after the last element failed to match, so no stale
                            // element is returned.
                            bestOption = null
                            break
                        }
                        bestOption = iterator.next()
                        if (bestOption?.balanceId == balanceId) {
                            break
                        }
                    }
                    bestOption
                } else {
                    null
                }
                // A match whose title is null also emits an empty string.
                viewModel.reloadEventsChannel.emit(bestOption?.title ?: "")
            }

            is ResponseState.Error -> {
                value.localException
                // Errors emit the same empty string as a missing match.
                viewModel.reloadEventsChannel.emit("")
            }

            ResponseState.Loading -> Unit
        }
    }

}
