/*
 * Turns each gift product response into UI on the fragment: Loading shows the spinner, while Error
 * and Success hide it first. A successful list then picks the next step: several products open a
 * bottom sheet to choose from, one or none navigate straight to the product list screen, and a
 * null list shows the redeem failure message.
 */
package privoto

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.ui.bottom_sheet.PrivoToBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import kotlinx.coroutines.flow.FlowCollector

class PrivoToStateCollector(private val fragment: PrivoToFragment) : FlowCollector<ResponseState<List<GiftProductEntity>>> {
    override suspend fun emit(value: ResponseState<List<GiftProductEntity>>) {
        when (value) {
            is ResponseState.Success -> {
                value.data.toString()
                fragment.showLoading(false)
                val products = value.data
                if (products != null) {
                    // With two or more products, the sheet lists them under the view model's
                    // category name and is tagged "PrivoToFragment".
                    if (products.size > 1) {
                        PrivoToBSH(value.data ?: emptyList(), fragment.viewModel.giftCardCategoryName, PrivoToSheetCallback(fragment, 0)).show(fragment.childFragmentManager, "PrivoToFragment")
                    } else {
                        // With an empty list the id falls back to an empty string, so [] navigates
                        // with giftProductId "".
                        val productId = products.getOrNull(0)?.id ?: ""
                        val categoryName = fragment.viewModel.giftCardCategoryName
                        val action = PrivoToPlpAction(categoryName, productId)
                        fragment.navigateTo(action)
                    }
                } else {
                    val failureMessage = fragment.getString(R.string.msg_redeem_failure)
                    fragment.showMessage(failureMessage)
                }
            }
            is ResponseState.Error -> {
                fragment.showLoading(false)
                fragment.showLocalException(value.localException!!)
            }
            ResponseState.Loading -> {
                fragment.showLoading(true)
            }
        }
    }
}
